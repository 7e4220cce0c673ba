package app.sync2

import kotlinx.serialization.Serializable

/** A stored notice: from the feed, the version check or the forms sync. */
@Serializable
data class Notice(
    val id: String,
    val kind: String,
    val title: String,
    val text: String = "",
    val link: String? = null,
    val at: String,
    val read: Boolean = false,
)
