/*
 * Builds produceState blocks that look up a form or draft by key in the container's database and
 * publish the found row, or null, as the state.
 */
package app.ui2

import androidx.compose.runtime.ProduceStateScope
import app.container.AppContainer
import app.store.DraftEntity
import app.store.FormEntity

fun loadState(
    container: AppContainer,
    key: String,
): suspend ProduceStateScope<FormEntity?>.() -> Unit = {
    value = container.database.formDao().findByKey(key)
}

// Without a key the state is set to null.
fun loadDraft(
    key: String?,
    container: AppContainer,
): suspend ProduceStateScope<DraftEntity?>.() -> Unit = {
    value = if (key != null) container.database.draftDao().findByKey(key) else null
}
