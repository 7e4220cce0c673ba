/*
 * Sets up the home screen shown after login: it shows the date and user name, opens the form
 * lists, and handles a network switch, a template refresh and logout. onCreate checks the session
 * first and, if it is invalid, returns before any listener is attached. The refresh path disables
 * the buttons, fades in an overlay, runs syncFormData on IO and restores the buttons in a finally
 * block. syncFormData downloads the form list before clearing the local form and question
 * templates, then fetches each form's questions in parallel. The switch state lives in
 * NetworkManager, and that state decides whether the refresh button is visible.
 */
package org.lordalix.mobile_app

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.lordalix.mobile_app.data.LordalixDatabase
import org.lordalix.mobile_app.data.dao.AnswerDao
import org.lordalix.mobile_app.data.dao.FormDao
import org.lordalix.mobile_app.data.dao.QuestionDao
import org.lordalix.mobile_app.data.dto.toQuestion
import org.lordalix.mobile_app.network.FormQuestionsService
import org.lordalix.mobile_app.network.FormService
import org.lordalix.mobile_app.network.NetworkManager
import org.lordalix.mobile_app.ui.login.LoginActivity
import org.lordalix.mobile_app.ui.login.SessionManager
import org.lordalix.mobile_app.utils.getRetrofit

@AndroidEntryPoint(AppCompatActivity::class)
class WelcomeActivity : Hilt_WelcomeActivity() {

    /**
     * Holds the saved internet on/off flag that the switch, the refresh button and
     * showStatusMessage all read.
     */
    private lateinit var networkManager: NetworkManager
    private lateinit var toggleButton: com.google.android.material.switchmaterial.SwitchMaterial
    /**
     * Kept as a field rather than a local because showStatusMessage and the refresh finally block
     * both change its visibility.
     */
    private lateinit var btnRefresh: View
    @Inject
    lateinit var database: LordalixDatabase
    @Inject
    lateinit var formDao: FormDao
    @Inject
    lateinit var answerDao: AnswerDao
    @Inject
    lateinit var questionDao: QuestionDao

    /**
     * Every view is looked up before the session check, but listeners are attached only after it,
     * so an expired session leaves a screen with no actions while forceLogout runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge drawing lets content go under the system bars, so the insets listener below
        // pads the root view back inside them.
        enableEdgeToEdge()
        setContentView(R.layout.activity_welcome)

        // === Inicializamos NetworkManager ===
        networkManager = NetworkManager.getInstance(this)
        toggleButton = findViewById(R.id.connectionButton)

        // === Botón de refresh y overlay de progreso ===
        btnRefresh = findViewById(R.id.btnRefresh)
        val progressOverlay = findViewById<FrameLayout>(R.id.progressOverlay)
        // === Obtener vistas ===
        val btnLogout = findViewById<View>(R.id.btnLogout)
        val dateTextView = findViewById<TextView>(R.id.dateTextView)
        val welcomeTextView = findViewById<TextView>(R.id.welcomeTextView)
        // === Asignar fecha actual ===
        val dateFormat = java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")
        // The pattern pads day and month to two digits, so the ninth day shows as 09.
        val currentDate = java.time.LocalDate.now().format(dateFormat)
        dateTextView.text = currentDate


        // === Ajuste edge-to-edge ===
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The insets are returned unconsumed so child views can still read them.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // === Botones de navegación ===
        val viewFormList = findViewById<View>(R.id.formList)
        val viewSavedList = findViewById<View>(R.id.savedList)

        // === Verificar sesión válida ===
        if (!SessionManager.isSessionValid()) {
            // The return stops onCreate, so no click or switch listener is registered for an
            // invalid session.
            SessionManager.forceLogout(this)
            return
        }

        // === Mostrar nombre del usuario ===
        val username = SessionManager.getUser()?.username ?: "Usuario"
        // Falls back to the placeholder name when getUser() returns null.
        welcomeTextView.text = "Bienvenido, $username"

        // === Listeners de acciones ===
        viewFormList.setOnClickListener {
            val intent = Intent(this, FormListActivity::class.java)
            startActivity(intent)
        }

        viewSavedList.setOnClickListener {
            val intent = Intent(this, SavedFormListActivity::class.java)
            startActivity(intent)
        }

        // === Listener para el botón de refresh ===
        btnRefresh.setOnClickListener {
            // Desactivar botones durante la sincronización
            btnRefresh.isEnabled = false
            // All three controls are disabled so logout, a second refresh or a network toggle
            // cannot start while a sync is writing to the database.
            btnLogout.isEnabled = false
            toggleButton.isEnabled = false

            // lifecycleScope cancels the sync if the activity is destroyed, and the finally block
            // still runs on cancellation.
            lifecycleScope.launch {
                try {
                    // Mostrar progress bar
                    showProgressWithAnimation(progressOverlay, true)

                    // Ejecutar sincronización en IO
                    withContext(Dispatchers.IO) {
                        // Any exception from syncFormData, such as a failed form list or a missing
                        // user, ends up in the catch below with its message shown in a long toast.
                        syncFormData()
                    }

                    // Mostrar mensaje de éxito
                    withContext(Dispatchers.Main) {
                        Toast.makeText(this@WelcomeActivity, getString(R.string.refresh_success), Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    Log.e("REFRESH", "Error al actualizar: ${e.message}", e)
                    withContext(Dispatchers.Main) {
                        Toast.makeText(
                            this@WelcomeActivity,
                            getString(R.string.refresh_error) + ": ${e.message}",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } finally {
                    // Siempre restaurar la UI
                    withContext(Dispatchers.Main) {
                        // The refresh button is re-enabled but then hidden again if the switch was
                        // turned off during the sync.
                        showProgressWithAnimation(progressOverlay, false)
                        btnRefresh.isEnabled = true
                        btnLogout.isEnabled = true
                        toggleButton.isEnabled = true
                        // Restaurar visibilidad del refresh según estado de red
                        btnRefresh.visibility = if (networkManager.isInternetEnabled()) View.VISIBLE else View.GONE
                    }
                }
            }
        }

        // === Cerrar sesión ===
        findViewById<View>(R.id.btnLogout).setOnClickListener {
            // Nothing is deleted until the user taps the positive button; the negative button
            // passes a null listener, which just closes the dialog.
            AlertDialog.Builder(this)
                .setTitle("Cerrar sesión")
                .setMessage("¿Estás seguro de que deseas cerrar sesión?")
                .setPositiveButton("Sí") { _, _ ->
                    lifecycleScope.launch {
                        try {
                            Log.d("LOGOUT", "🧹 Iniciando limpieza completa de BD...")

                            // Only the form and question tables are cleared here, on the IO
                            // dispatcher.
                            withContext(Dispatchers.IO) {
                                // Borrar formularios y preguntas de la BD
                                // SOLO cuando usuario hace logout explícito
                                formDao.clearAllForms()
                                questionDao.clearAllQuestions()

                                Log.d("LOGOUT", "BD limpiada completamente (form, question, filled_form, answer)")
                            }

                            // Limpiar sesión y volver a login
                            SessionManager.clearSession()
                            val intent = Intent(this@WelcomeActivity, LoginActivity::class.java)
                            // CLEAR_TASK together with NEW_TASK removes every activity in the
                            // task, so Back from the login screen cannot return here.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(intent)
                            finish()
                        } catch (e: Exception) {
                            // If clearing fails, the exception skips clearSession and the
                            // navigation, so the user stays logged in on this screen.
                            Log.e("LOGOUT", "Error al cerrar sesión: ${e.message}", e)
                            withContext(Dispatchers.Main) {
                                Toast.makeText(this@WelcomeActivity, "Error: ${e.message}", Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                }
                .setNegativeButton("Cancelar", null)
                .show()
        }

        // === Configurar el toggle button para activar/desactivar red ===
        toggleButton.setOnCheckedChangeListener { _, isChecked ->
            // isChecked = true => activado, false => desactivado
            networkManager.setInternetEnabled(isChecked)
            // Each toggle both saves the flag and updates the refresh button's visibility.
            showStatusMessage(isChecked)
        }

        // Inicializar el switch con el estado guardado al entrar
        val initialState = networkManager.isInternetEnabled()
        // If the saved value differs from the switch's current state, the listener above fires and
        // writes the same value back.
        toggleButton.isChecked = initialState
        // Called directly so the refresh button is correct even when setting isChecked did not
        // change the switch and the listener did not fire.
        showStatusMessage(initialState)
    }

    /**
     * This is the only place outside the refresh finally block that shows or hides the refresh
     * button.
     */
    private fun showStatusMessage(enabled: Boolean) {
        val message = if (enabled) "Internet habilitado" else "Internet deshabilitado"
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        
        // Actualizar visibilidad del botón refresh según estado de internet
        btnRefresh.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /**
     * Must run after login: with no session user it throws before any network or database work.
     */
    private suspend fun syncFormData() {
        val user = SessionManager.getUser()
            ?: throw IllegalStateException("Usuario no autenticado")

        // Preservar answers y filled_forms: solo se actualizan las plantillas
        withContext(Dispatchers.IO) {
            // Descargar antes de borrar: si falla, las plantillas guardadas se conservan
            val formService = getRetrofit().create(FormService::class.java)
            // Each credential is sent as its own request-body part labeled application/json, and
            // the same pattern is repeated per question request.
            val usernameRb = user.username.toRequestBody("application/json".toMediaTypeOrNull())
            val passwordRb = user.password.toRequestBody("application/json".toMediaTypeOrNull())
            val activeFormsRb = "1".toRequestBody("application/json".toMediaTypeOrNull())

            // The form list is fetched before anything is deleted, so a failed download leaves the
            // saved templates as they were.
            val formsResponse = formService.formList(usernameRb, passwordRb, activeFormsRb)
            val forms = formsResponse.body()
            // A success status code alone is not enough: a null body or a false status also aborts
            // the sync.
            if (!formsResponse.isSuccessful || forms == null || !forms.status) {
                throw Exception("Error al obtener formularios: ${formsResponse.message()}")
            }
            // A successful response with null data counts as zero forms, so the clear below still
            // empties the templates.
            val formList = forms.data ?: emptyList()

            // The finally block turns foreign keys back on even if a clear throws, and that
            // exception then reaches the refresh catch.
            try {
                Log.d("SYNC", "🔄 Iniciando sincronización con protección de datos...")

                // Desactivar foreign keys temporalmente
                database.executeRawSql("PRAGMA foreign_keys = OFF")
                Log.d("SYNC", "🔓 Foreign keys desactivadas")

                // Borrar NO el usuario, solo las plantillas
                // PRESERVAR: answerDao, filledFormDao (no tocar)

                formDao.clearAllForms()
                // The answer and filled-form tables are not touched here, so saved user work
                // survives until the orphan cleanup below.
                questionDao.clearAllQuestions()
                Log.d("SYNC", "🧹 Plantillas limpiadas, datos del usuario conservados")
            } finally {
                // Reactivar SIEMPRE
                database.executeRawSql("PRAGMA foreign_keys = ON")
                Log.d("SYNC", "🔒 Foreign keys reactivadas")
            }

            // Insertar formularios
            formDao.upsertAll(formList)
            // Forms are upserted before questions are fetched, so every question's form row is
            // already present.
            Log.d("SYNC", "📥 ${formList.size} formularios sincronizados")

            // Sincronización paralela de preguntas
            val questions = formList.map { form ->
                async {
                    // Each form has its own try, so one failed request gives an empty list instead
                    // of cancelling the sibling async jobs.
                    try {
                        // The request bodies are built inside each async block, so no request
                        // shares a body with another.
                        val questionService = getRetrofit().create(FormQuestionsService::class.java)
                        val userRb = user.username.toRequestBody("application/json".toMediaTypeOrNull())
                        val passRb = user.password.toRequestBody("application/json".toMediaTypeOrNull())
                        val formCodeRb = form.code_form.toRequestBody("application/json".toMediaTypeOrNull())

                        val questionsResponse = questionService.formQuestions(userRb, passRb, formCodeRb)
                        // A successful call whose body status is not true also gives an empty
                        // list.
                        if (questionsResponse.isSuccessful && questionsResponse.body()?.status == true) {
                            questionsResponse.body()?.data?.map { it.toQuestion(form.code_form) } ?: emptyList()
                        } else {
                            emptyList()
                        }
                    } catch (e: Exception) {
                        // With three forms returning 4 questions, an error, and 2 questions,
                        // flatten gives 6 questions in total.
                        Log.e("SYNC", "❌ Error preguntas form ${form.code_form}: ${e.message}")
                        emptyList()
                    }
                }
            }.awaitAll().flatten()

            // Insertar todas las preguntas de una vez
            questionDao.upsertAll(questions)
            // The list is upserted in one call after all requests finish, so nothing is written
            // while they are still running.
            Log.d("SYNC", "✅ ${questions.size} preguntas sincronizadas en paralelo")
            
            // Limpiar registros huérfanos
            val deletedFilledForms = formDao.deleteOrphanedFilledForms()
            // Both calls return counts, and the log line is written only when at least one count
            // is above zero.
            val deletedAnswers = answerDao.deleteOrphanedAnswers()
            if (deletedFilledForms > 0 || deletedAnswers > 0) {
                Log.d("SYNC", "🧹 Limpieza de huérfanos: $deletedFilledForms filled_form, $deletedAnswers answer")
            }
            
            // The totals cover forms and questions only; the orphan counts were logged above.
            Log.d("SYNC", "✅ Sincronización completada: ${formList.size} formularios, ${questions.size} preguntas")
        }
    }

    /**
     * Fades the overlay in over 300 ms or out over 200 ms, and sets GONE only after the fade-out
     * ends.
     */
    private fun showProgressWithAnimation(view: View, show: Boolean) {
        if (show) {
            // Starting from alpha 0 makes the fade-in begin from invisible even if an earlier
            // fade-out was stopped partway.
            view.alpha = 0f
            view.visibility = View.VISIBLE
            view.animate()
                .alpha(1f)
                .setDuration(300)
                .setListener(null)
        } else {
            // The view stays VISIBLE while it fades out, so it keeps its place in the layout until
            // onAnimationEnd.
            view.animate()
                .alpha(0f)
                .setDuration(200)
                .setListener(object : android.animation.AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: android.animation.Animator) {
                        // ViewPropertyAnimator keeps its listener across animations, which is why
                        // the show branch sets it to null; otherwise a later fade-in would end by
                        // hiding the overlay.
                        view.visibility = View.GONE
                    }
                })
        }
    }

    /**
     * Uses the same rule as showStatusMessage, reading the flag from NetworkManager instead of
     * taking it as a parameter.
     */
    private fun updateRefreshButtonVisibility(btnRefresh: View) {
        val isEnabled = networkManager.isInternetEnabled()
        // Mostrar botón solo cuando internet está habilitado
        btnRefresh.visibility = if (isEnabled) View.VISIBLE else View.GONE
    }

}
