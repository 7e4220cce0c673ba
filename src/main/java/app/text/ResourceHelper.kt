/*
 * Converts answers between the form screens' raw input and typed answer values, in both
 * directions. parseInput reads TypedInput text or Chosen codes according to the question kind and
 * hands dates to parseDateInput; validateRange re-parses through it before checking limits;
 * toJsonElement turns a stored answer back into the input shape the screens show. In parseInput,
 * empty input is a successful null answer, not an error.
 */
package app.text

import app.form.Ask
import app.form.DayAnswer
import app.form.DecimalAnswer
import app.form.FormAction
import app.form.IntegerAnswer
import app.form.ManyAnswer
import app.form.OneAnswer
import app.form.Question
import app.form.QuestionKind
import app.form.TextAnswer
import app.ui2.BadResult
import app.ui2.Chosen
import app.ui2.DATE_FORMAT
import app.ui2.GoodResult
import app.ui2.PairingInput
import app.ui2.ParseResult
import app.ui2.TypedInput
import java.math.BigDecimal
import java.math.BigInteger
import java.time.LocalDate
import java.time.format.DateTimeParseException
import java.util.regex.Pattern

/** The answer-input rules of the form screens: typed text and choices read as answers, and range checks. */
class ResourceHelper {
  companion object {
    fun parseDateInput(input: String): ParseResult {
      val parts = input.trim().split('/')
      val fallback = "Escriba la fecha como DD/MM/AAAA, por ejemplo 24/11/2026."
      // Anything but three non-empty digit groups with a four-digit year gets the generic message,
      // as 5/3/26 does.
      val expected = parts.takeIf { it.size == 3 }?.takeIf { it.all { part -> part.isNotEmpty() && part.all { ch -> ch.isDigit() } } }?.takeIf { it[2].length == 4 }?.map { it.toInt() } ?: return BadResult(fallback)
      val day = expected[0]
      val month = expected[1]
      val year = expected[2]
      if (month !in 1..12) return BadResult("El mes debe ser de 1 a 12.")
      if (year !in 1900..2100) return BadResult("Revise el año.")
      return try {
        // Day validity is left to the parser: 5/3/2026 is padded to 05/03/2026, and a
        // DateTimeParseException becomes the day message.
        DayAnswer(LocalDate.parse("%02d/%02d/%04d".format(day, month, year), DATE_FORMAT)).let(::GoodResult)
      } catch (_: DateTimeParseException) {
        BadResult("El día $day no existe en ese mes.")
      }
    }
    fun toJsonElement(answer: FormAction?): PairingInput? = when (answer) {
      is Ask -> {
        val question = answer.question
        when (val state = question.value) {
          // An unanswered question shows no selection for ONE and MANY kinds and empty text for
          // the rest.
          null -> if (question.kind == QuestionKind.ONE || question.kind == QuestionKind.MANY) Chosen(listOf()) else TypedInput("")
          is OneAnswer -> Chosen(listOf(state.code))
          is ManyAnswer -> Chosen(state.codes)
          is DayAnswer -> TypedInput(state.date.format(DATE_FORMAT))
          is DecimalAnswer -> TypedInput(
              if (state.number.signum() == 0) {
                // Zero becomes a scale-0 zero so 0.00 displays as 0; other values lose trailing
                // zeros, so 12.50 shows 12.5 and 100 shows 100 through toPlainString.
                BigDecimal(BigInteger.ZERO, 0)
              } else {
                state.number.stripTrailingZeros()
              }.toPlainString()
          )
          is IntegerAnswer -> TypedInput(state.number.toString())
          is TextAnswer -> TypedInput(state.text)
        }
      }
      else -> null
    }
    
    fun validateRange(question: Question, input: PairingInput?): String? {
      // Read once so both date bounds are resolved against the same day.
      val today = LocalDate.now()
      val range = question.limits ?: return null
      // Input that fails to parse or yields no answer is not range-checked here.
      val answer = (parseInput(question, input) as? GoodResult)?.answer ?: return null
      val ok = when (answer) {
        is IntegerAnswer -> range.accepts(answer.number.toBigDecimal())
        is DecimalAnswer -> range.accepts(answer.number)
        is DayAnswer -> {
          val from = range.resolveFrom(today)
          (from == null || answer.date >= from) && range.resolveTo(today).let { to -> to == null || answer.date <= to }
        }
        else -> true
      }
      // A question's own rangeMessage wins; otherwise the range description is lowercased at its
      // first character and wrapped in Fuera del rango.
      return if (ok) null else question.rangeMessage ?: range.describe(today).replaceFirstChar { it.lowercase() }.let { "Fuera del rango: $it." }
    }

    fun parseInput(q: Question, raw: PairingInput?): ParseResult {
      val text = (raw as? TypedInput)?.text.orEmpty().trim()
      val chosen = (raw as? Chosen)?.codes.orEmpty()
    
      return when (q.kind) {
        QuestionKind.LONG_TEXT,
        QuestionKind.OTHER,
        QuestionKind.TEXT -> GoodResult(text.takeIf { it.isNotEmpty() }?.let { TextAnswer(it) })
        QuestionKind.INTEGER ->
            if (text.isEmpty()) {
              GoodResult(null)
            } else {
              // toLongOrNull also rejects values beyond the Long range, giving the same message.
              text.toLongOrNull()?.let { IntegerAnswer(it) }?.let { GoodResult(it) }
                  ?: BadResult("Escriba solo un número entero, sin letras ni unidades.")
            }
        QuestionKind.DECIMAL ->
            if (text.isEmpty()) {
              GoodResult(null)
            } else {
              // A comma becomes a dot before the pattern check: 11,2 reads as 11.2, while .5, 1e3
              // or 1.2.3 are rejected.
              text
                  .trim()
                  .replace(',', '.')
                  .takeIf { Pattern.compile("-?\\d+(\\.\\d+)?").matcher(it).matches() }
                  ?.let(::BigDecimal)
                  ?.let { GoodResult(DecimalAnswer(it)) }
                  ?: BadResult(
                      "Escriba solo el número, con punto o coma decimal (11,2 o 11.2), sin unidades."
                  )
            }
        QuestionKind.DATE ->
            if (text.isEmpty()) {
              GoodResult(null)
            } else {
              parseDateInput(text)
            }
        // Only the first chosen code is kept; no codes means no answer.
        QuestionKind.ONE -> GoodResult(chosen.firstOrNull()?.let { OneAnswer(it) })
        QuestionKind.MANY -> GoodResult(chosen.takeIf { it.isNotEmpty() }?.let(::ManyAnswer))
        // Consent and notes never carry an answer value.
        QuestionKind.NOTE,
        QuestionKind.CONSENT -> GoodResult(null)
      }
    }
  }
}
