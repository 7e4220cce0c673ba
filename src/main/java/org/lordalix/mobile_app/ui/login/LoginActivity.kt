/*
 * Shows a login screen that checks the typed username, password and chosen server, then stores the
 * server URL and user in SessionManager before any Retrofit client is built. The login listener
 * launches a coroutine on lifecycleScope that posts the credentials to AuthService and, after a
 * successful login, runs a sync on the IO dispatcher. The sync replaces the local form and
 * question tables with the server's copies. The fixed servers list and the spinner share one
 * order, so a spinner position picks its server directly. showProgressWithAnimation fades an
 * overlay in and out around the sync, and the screen moves to WelcomeActivity whether or not the
 * sync succeeds.
 */
package org.lordalix.mobile_app.ui.login

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope

import dagger.hilt.android.AndroidEntryPoint

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.lordalix.mobile_app.R
import org.lordalix.mobile_app.WelcomeActivity
import org.lordalix.mobile_app.data.dao.FormDao
import org.lordalix.mobile_app.data.dao.QuestionDao
import org.lordalix.mobile_app.data.dto.toQuestion
import org.lordalix.mobile_app.data.model.Server
import org.lordalix.mobile_app.data.model.User
import org.lordalix.mobile_app.data.model.entity.Question
import org.lordalix.mobile_app.network.AuthService
import org.lordalix.mobile_app.network.FormQuestionsService
import org.lordalix.mobile_app.network.FormService
import org.lordalix.mobile_app.utils.getRetrofit

/**
 * Activity responsible for handling user login.
 *
 * This activity provides a login form where the user can input their credentials and select a server.
 * It performs the following actions:
 * - Validates input fields
 * - Stores the session and sends login credentials to the authentication service
 * - On success, synchronizes forms and questions
 * - Displays appropriate messages or errors
 *
 * After a successful login and the synchronization attempt, it navigates to [WelcomeActivity].
 *
 * UI State Management:
 * - Displays a progress overlay during synchronization
 * - Provides feedback messages for success or failure states
 *
 * Also toggles password visibility and handles version and date display.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class LoginActivity : Hilt_LoginActivity() {

    /**
     * Hilt injects these during super.onCreate, so they must not be read before that call; only
     * the sync coroutine uses them.
     */
    @Inject lateinit var formDao: FormDao
    @Inject lateinit var questionDao: QuestionDao

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the activity is created in the light configuration.
        AppCompatDelegate.setDefaultNightMode(
            AppCompatDelegate.MODE_NIGHT_NO
        )
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        val usernameEditText = findViewById<EditText>(R.id.usernameEditText)
        val passwordEditText = findViewById<EditText>(R.id.passwordEditText)
        val serverSpinner = findViewById<Spinner>(R.id.serverSpinner)
        val loginButton = findViewById<Button>(R.id.loginButton)
        val messageTextView = findViewById<TextView>(R.id.messageTextView)
        val dateTextView = findViewById<TextView>(R.id.dateTextView)
        val versionTextView = findViewById<TextView>(R.id.versionTextView)
        val progressOverlay = findViewById<FrameLayout>(R.id.progressOverlay)
        val togglePasswordButton = findViewById<ImageButton>(R.id.togglePasswordButton)

        // Show current date and version
        val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
        val currentDate = LocalDate.now().format(formatter)
        versionTextView.text = "1.0"
        dateTextView.text = currentDate

        // Fills the spinner from servers in list order, which lets the login listener treat the
        // selected position as an index into servers.
        fetchServers(serverSpinner)

        // Toggle password visibility
        togglePasswordButton.setOnClickListener {
            // A null transformation method means the password is currently shown as plain text, so
            // this branch hides it again and switches the icon to ic_visibility_off.
            val isPasswordVisible =
                passwordEditText.transformationMethod == null
            passwordEditText.transformationMethod = if (isPasswordVisible) PasswordTransformationMethod.getInstance() else null
            togglePasswordButton.setImageResource(
                if (isPasswordVisible)
                    R.drawable.ic_visibility_off
                else
                    R.drawable.ic_visibility
            )

            // Replacing the transformation method can move the cursor, so it is put back at the
            // end of the text, or at 0 when the text is null.
            passwordEditText.setSelection(passwordEditText.text?.length ?: 0)
        }

        // Login button logic
        loginButton.setOnClickListener {
            // Clears the message from any earlier attempt before this one is checked.
            messageTextView.text = ""
            val username = usernameEditText.text.toString().trim()
            // Both fields are trimmed, so a password typed as " abc " is stored and sent as "abc".
            val password = passwordEditText.text.toString().trim()
            // The adapter holds server names, so the selected item is a display name, not a URL.
            val server = serverSpinner.selectedItem as String

            if (username.isNotEmpty() && password.isNotEmpty() && server.isNotEmpty()) {
                // Valid only while the adapter and servers keep the same order, for example
                // position 1 gives the "Datos" entry.
                val selectedServer = servers[serverSpinner.selectedItemPosition]
                val serverUrl = selectedServer.url

                if (serverUrl.isEmpty()) {
                    messageTextView.text = getString(R.string.invalid_server)
                    return@setOnClickListener
                } else {
                    // These values are stored before the request is sent, so they stay set whether
                    // or not the login succeeds.
                    SessionManager.setServerUrl(serverUrl)
                    SessionManager.setUser(User(username, password))
                }

                // Disabled to stop repeat taps while the coroutine runs; the finally block turns
                // it back on after every outcome, early returns included.
                loginButton.isEnabled = false
                lifecycleScope.launch {
                    try {

                        val authService = getRetrofit().create(AuthService::class.java)

                        // Each credential goes out as its own raw string part labelled
                        // application/json; the text is not JSON-encoded.
                        val usernameBody = username.toRequestBody("application/json".toMediaTypeOrNull())
                        val passwordBody = password.toRequestBody("application/json".toMediaTypeOrNull())

                        val response = authService.login(usernameBody, passwordBody)

                        // Failures are checked in order: a non-2xx status, then an empty body,
                        // then data false. Each one shows its own message and returns without
                        // navigating.
                        if (!response.isSuccessful) {
                            withContext(Dispatchers.Main) {
                                messageTextView.text = getString(R.string.service_error)
                            }
                            return@launch
                        }

                        val loginResponse = response.body()
                        if (loginResponse == null) {
                            withContext(Dispatchers.Main) {
                                messageTextView.text = getString(R.string.null_response)
                            }
                            return@launch
                        }

                        if (!loginResponse.data) {
                            withContext(Dispatchers.Main) {
                                messageTextView.text = getString(R.string.login_failed)
                            }
                            return@launch
                        }

                        // Login successful - now fetch forms and questions and store them locally
                        withContext(Dispatchers.Main) {
                            // The overlay appears only after the server has accepted the
                            // credentials.
                            showProgressWithAnimation(progressOverlay, true)
                        }

                        // The inner try catches every sync error, so a failed sync is only logged
                        // and the code still goes on to WelcomeActivity.
                        withContext(Dispatchers.IO) {
                            try {
                                Log.d("LOGIN_SYNC", "🔄 Iniciando sincronización...")

                                // 2. Obtener formularios desde el servidor
                                val formService = getRetrofit().create(FormService::class.java)

                                val usernameBody =
                                    username.toRequestBody("application/json".toMediaTypeOrNull())
                                val passwordBody =
                                    password.toRequestBody("application/json".toMediaTypeOrNull())
                                // Only the active forms are requested.
                                val activeForms = "1".toRequestBody("application/json".toMediaTypeOrNull())

                                // Sends the same credentials again plus the value "1" as the third
                                // part.
                                val formsResponse = formService.formList(usernameBody, passwordBody, activeForms)

                                // Needs both a 2xx status and status true; otherwise it logs and
                                // leaves the withContext block before anything is cleared.
                                if (!formsResponse.isSuccessful || formsResponse.body()?.status != true) {
                                    return@withContext Log.e("LOGIN_SYNC", "❌ Error descargando formularios: ${formsResponse.message()}")
                                }

                                // A null data list becomes empty, so a successful reply with no
                                // data still clears both tables and stores nothing.
                                val formsList = formsResponse.body()?.data ?: emptyList()

                                Log.d("LOGIN_SYNC", "📥 Descargados ${formsList.size} formularios")

                                // Local forms and questions are cleared only after the form list
                                // downloads, so a failed download keeps the stored data.
                                formDao.clearAllForms()
                                questionDao.clearAllQuestions()

                                // 3. Guardar formularios en DB
                                formDao.upsertAll(formsList)

                                // 4. Para cada formulario, obtener preguntas en PARALELO
                                val questionsDeferred = formsList.map { form ->
                                    async {
                                        // Each form's request catches its own errors and returns
                                        // an empty list, so one failing form cannot make awaitAll
                                        // throw or stop the others.
                                        try {
                                            val formQuestionsService = getRetrofit().create(FormQuestionsService::class.java)

                                            val usernameBody = username.toRequestBody("application/json".toMediaTypeOrNull())
                                            val passwordBody = password.toRequestBody("application/json".toMediaTypeOrNull())
                                            // The form code is sent as the third part, so each
                                            // request asks for one form's questions.
                                            val formCodeBody = form.code_form.toRequestBody("application/json".toMediaTypeOrNull())

                                            val questionsResponse = formQuestionsService.formQuestions(
                                                usernameBody, passwordBody, formCodeBody
                                            )

                                            // A non-2xx reply or a status that is not true also
                                            // gives an empty list, and unlike an exception it logs
                                            // nothing.
                                            if (questionsResponse.isSuccessful) {
                                                val questionsData = questionsResponse.body()
                                                if (questionsData?.status == true) {
                                                    val questionsList = questionsData.data ?: emptyList()
                                                    // Each question is built with its form's code_form,
                                                    // which keeps the link to its parent form.
                                                    return@async questionsList.map { it.toQuestion(form.code_form) }
                                                }
                                            }
                                            emptyList<Question>()
                                        } catch (e: Exception) {
                                            Log.e("LOGIN_SYNC", "❌ Error preguntas form ${form.code_form}: ${e.message}")
                                            emptyList()
                                        }
                                    }
                                }

                                // 5. Esperar a que todas las preguntas se descarguen
                                val allQuestionsLists = questionsDeferred.awaitAll()
                                // Merges the per-form lists; for example, three forms returning 4,
                                // 0 and 2 questions give 6 rows. A form with 0 may have failed.
                                val allQuestions = allQuestionsLists.flatten()

                                // 6. Guardar todas las preguntas en DB
                                questionDao.upsertAll(allQuestions)

                                Log.d("LOGIN_SYNC", "✅ Sincronización completada: ${formsList.size} formularios, ${allQuestions.size} preguntas")

                            } catch (e: Exception) {
                                // An error raised after the clear calls can leave the tables empty
                                // or only partly filled.
                                Log.e("LOGIN_SYNC", "💥 Excepción en sincronización: ${e.message}", e)
                            }
                        }

                        withContext(Dispatchers.Main) {
                            // The fade-out can still be running when finish() is called.
                            showProgressWithAnimation(progressOverlay, false)
                            messageTextView.text = getString(R.string.message_success)
                            // Navigation happens even when the sync failed, and finish() takes the
                            // login screen off the back stack.
                            startActivity(Intent(this@LoginActivity, WelcomeActivity::class.java))
                            finish()
                        }

                    } catch (e: Exception) {
                        // Catches errors outside the sync block, such as an exception from the
                        // login call, and shows a connection error instead.
                        Log.e("LOGIN_DEBUG", "💥 Excepción general: ${e.message}", e)
                        withContext(Dispatchers.Main) {
                            messageTextView.text = getString(R.string.connection_error)
                        }
                    } finally {
                        // lifecycleScope runs on the main thread, so the button can be changed
                        // here without switching context.
                        loginButton.isEnabled = true
                    }
                }
            } else {
                messageTextView.text = getString(R.string.error_empty_fields)
            }
        }
    }

    /**
     * Fades in over 300 ms from alpha 0. setListener(null) clears a hide listener left by an
     * earlier fade-out, which would otherwise set GONE when this animation ends. Hiding fades out
     * over 200 ms and sets GONE only after the fade ends.
     */
    fun showProgressWithAnimation(view: View, show: Boolean) {
        if (show) {
            view.alpha = 0f
            view.visibility = View.VISIBLE
            view.animate()
                .alpha(1f)
                .setDuration(300)
                .setListener(null)
        } else {
            view.animate()
                .alpha(0f)
                .setDuration(200)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        view.visibility = View.GONE
                    }
                })
        }
    }

    /**
     * Set up when the activity is constructed, so it is ready in onCreate even though it is
     * declared below it; its order is the spinner's order.
     */
    private val servers = listOf(
        Server("Principal", "https://app.example"),
        Server("Datos", "https://datos.app.example"),
        Server("Pruebas", "https://pruebs.app.example")
    )

    /**
     * Only the names go into the adapter; the URLs stay in servers and are looked up by position.
     */
    private fun fetchServers(serverSpinner: Spinner) {
        val serverNames = servers.map { it.name }
        val adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item,
            serverNames
        )
        // Sets the list layout used when the spinner is open; the closed spinner uses
        // simple_spinner_item.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        serverSpinner.adapter = adapter
    }

}
