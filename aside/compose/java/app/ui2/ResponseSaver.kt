package app.ui2

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Ejecuta el paso de la captura con el candado tomado y publica el estado
 * que resulte. Si el paso falla, deja en pantalla un mensaje con el tipo de
 * error. Mientras el formulario no esté terminado, manda las respuestas.
 */
private suspend fun saveCapture(
    helper: FormEntryHelper,
    step: suspend (FormEntryHelper) -> FormUiState
) {
    // The lock spans the step and the submission, so captures never overlap.
    capture.withLock {
        val ui = try {
            withContext(Dispatchers.Default) { step(helper) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("Lordalix", "Paso de la captura", e)
            uiState.value.copy(
                message = "No se pudo guardar esta respuesta (${e.javaClass.simpleName}). " +
                    "Revísela e intente otra vez."
            )
        }
        uiState.value = ui
        // After a failure this checks the previous done flag, since the copy keeps it.
        if (!uiState.value.done) {
            submitAnswers()
        }
    }
}
