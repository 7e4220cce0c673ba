package app.ui2

import java.time.format.DateTimeFormatter
import java.time.format.ResolverStyle

/**
 * Dates as the screens show and read them. With STRICT and "uuuu", impossible dates such as
 * 31/02/2024 fail to parse instead of being adjusted.
 */
val DATE_FORMAT: DateTimeFormatter =
    DateTimeFormatter.ofPattern("dd/MM/uuuu").withResolverStyle(ResolverStyle.STRICT)
