/*
 * Runs a full sync when the user asks and turns its outcome into a message for the screen. sync
 * sets the syncing flag, runs the sync on the IO dispatcher, maps the outcome to a message and
 * then clears the flag. The screen can show progress and the result from the two flows.
 */
package app.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.container.AppContainer
import app.sync2.SyncCompleted
import app.sync2.SyncNoSignal
import app.sync2.SyncSignedOut
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The sync that the user starts, with its message. */
class FormsViewModel(private val container: AppContainer) : ViewModel() {
    private val mutableSyncing = MutableStateFlow(false)
    val syncing: StateFlow<Boolean> = mutableSyncing.asStateFlow()
    private val mutableMessage = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = mutableMessage.asStateFlow()

    /** Returns at once while a sync runs, so one button press cannot start a second one. */
    fun sync() {
        if (mutableSyncing.value) return
        mutableSyncing.value = true
        viewModelScope.launch {
            // withContext suspends until runFullSync returns, then resumes in the view model's
            // scope, where both flows are written.
            val outcome = withContext(Dispatchers.IO) { container.syncManager.runFullSync() }
            mutableMessage.value = when (outcome) {
                SyncNoSignal -> "Sin señal: lo capturado queda en el teléfono."
                SyncSignedOut -> "Vincule el teléfono otra vez."
                is SyncCompleted ->
                    if (outcome.errors.isEmpty()) "Sincronizado." else "Sincronizado con problemas: " + outcome.errors.joinToString("; ")
            }
            // Cleared only after the message is set, so a new sync is accepted only once this
            // outcome's text is in place.
            mutableSyncing.value = false
        }
    }
}
