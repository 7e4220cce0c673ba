/*
 * Shows one filled form's questions and answers and lets the user send it to the server, open it
 * for editing, or mark it rejected. The form id comes from the ITEM_ID extra, and the FormStatus
 * stored through formDao decides which buttons are visible. The view model's answer list feeds
 * both the adapter and the answersToSend map. Sending posts that map as JSON with the session
 * credentials and form code, then writes ENVIADO_EXITOSAMENTE or ERROR back through
 * updateFormStatus. isSubmitting and isRejecting stop a second tap from starting a parallel send
 * or reject.
 */
package org.lordalix.mobile_app

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import com.google.gson.Gson
import org.lordalix.mobile_app.data.dao.FormDao
import org.lordalix.mobile_app.data.dto.QuestionAnswerViewModel
import org.lordalix.mobile_app.data.model.FormStatus
import org.lordalix.mobile_app.databinding.ActivityQuestionsAnswersBinding
import org.lordalix.mobile_app.network.AnswerService
import org.lordalix.mobile_app.network.NetworkManager
import org.lordalix.mobile_app.ui.login.SessionManager
import org.lordalix.mobile_app.utils.getRetrofit

/**
 * Hilt injects formDao into this activity, and formDao is only read from coroutines started after
 * super.onCreate.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class QuestionsAnswersActivity : Hilt_QuestionsAnswersActivity() {

    private lateinit var adapter: QuestionsAnswersAdapter
    private lateinit var binding: ActivityQuestionsAnswersBinding
    private val viewModel: QuestionAnswerViewModel by viewModels()
    /**
     * Set on the send tap and cleared only by resetSendButton; while it is true, the send and edit
     * buttons ignore taps.
     */
    private var isSubmitting = false
    /**
     * Set on the reject tap and cleared only by resetRejectButton; while it is true, the reject
     * and edit buttons ignore taps.
     */
    private var isRejecting = false
    /**
     * Read once from the launching intent, or -1 when the extra is absent; every DAO and view
     * model lookup uses this value.
     */
    private val filledFormId: Int by lazy { intent.getIntExtra("ITEM_ID", -1) }
    /**
     * Starting value until loadFormStatus or updateFormStatus replaces it with the stored status.
     */
    private var filledFormStatus: FormStatus = FormStatus.INCOMPLETO
    /**
     * Answer values grouped by their orden key, filled by the observer in onCreate; it stays null
     * until the view model first emits a non-null list.
     */
    internal var answersToSend: MutableMap<Double, List<String?>>? = null
    /**
     * Code of the first answer's form; the send handler requires it to be set.
     */
    internal var formCode: String? = null

    @Inject
    lateinit var formDao: FormDao

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuestionsAnswersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Cargar el estado guardado del formulario
        loadFormStatus()

        // Connectivity is checked once here, and later changes only take effect when
        // resetSendButton runs.
        if (NetworkManager.getInstance(this).hasActiveConnection()) {
            binding.sendButton.isEnabled = true
        } else {
            binding.sendButton.isEnabled = false
        }

        // Each emission rebuilds the map from scratch, so the extra entries added below are
        // created again for every new list.
        viewModel.getAnswerWithQuestions(filledFormId).observe(this) { answersQuestions ->
            if (answersQuestions != null) {
                // For example, answers with orden 1.0 valued "a" and "b" plus one with orden 2.0
                // valued null give {1.0: ["a","b"], 2.0: [null]}.
                answersToSend = answersQuestions.groupBy { it.orden }
                    .mapValues { it.value.map { qa -> qa.value } }
                    .toMutableMap()
                // Three entries are added under keys 101.0, 102.0 and 103.0: the current local
                // date-time text, the session username (empty when there is no user) and a fresh
                // random UUID. Each put replaces any answer group that already uses one of these
                // keys.
                val currentDateAndTime = LocalDateTime.now().toString()
                answersToSend?.put(101.0, listOf(currentDateAndTime))
                val username: String = SessionManager.getUser()?.username ?: ""
                answersToSend?.put(102.0, listOf(username))
                val uuid: UUID = UUID.randomUUID()
                answersToSend?.put(103.0, listOf(uuid.toString()))
            }
            // This also runs for a null list, which resets formCode to null.
            formCode = answersQuestions?.firstOrNull()?.code_form
        }

        setupRecyclerView()
        setupButtons()
        loadData()
    }

    /**
     * Carga el estado guardado del formulario desde la BD
     */
    internal fun loadFormStatus() {
        // The DAO read runs in a coroutine, so the buttons may change after onCreate returns. A
        // null row throws at the non-null assertion, and the error is only logged, so the buttons
        // keep their layout state.
        lifecycleScope.launch {
            try {
                val filledForm = formDao.getFilledFormById(filledFormId)
                filledFormStatus = filledForm!!.status

                Log.d("FORM_STATUS", "Estado cargado: ${filledFormStatus.label}")

                updateButtonVisibility(filledFormStatus)

            } catch (e: Exception) {
                Log.e("FORM_STATUS", "Error cargando estado: ${e.message}", e)
            }
        }
    }

    /**
     * Actualiza la visibilidad y estado de los botones
     * según el estado actual del formulario guardado
     */
    private fun updateButtonVisibility(status: FormStatus) {
        // Sent and rejected forms hide all three actions. ERROR and every other status show them,
        // and only the three named cases show a toast.
        when (status) {
            FormStatus.ENVIADO_EXITOSAMENTE -> {
                binding.sendButton.visibility = View.GONE
                binding.editButton.visibility = View.GONE
                binding.deleteButton.visibility = View.GONE

                Toast.makeText(
                    this,
                    "✅ Formulario enviado exitosamente",
                    Toast.LENGTH_SHORT
                ).show()
            }

            FormStatus.RECHAZADO -> {
                binding.sendButton.visibility = View.GONE
                binding.editButton.visibility = View.GONE
                binding.deleteButton.visibility = View.GONE

                Toast.makeText(
                    this,
                    "🚫 Formulario rechazado",
                    Toast.LENGTH_SHORT
                ).show()
            }

            FormStatus.ERROR -> {
                binding.sendButton.visibility = View.VISIBLE
                binding.editButton.visibility = View.VISIBLE
                binding.deleteButton.visibility = View.VISIBLE

                Toast.makeText(
                    this,
                    "⚠️ Error en el envío",
                    Toast.LENGTH_SHORT
                ).show()
            }

            else -> {
                binding.sendButton.visibility = View.VISIBLE
                binding.editButton.visibility = View.VISIBLE
                binding.deleteButton.visibility = View.VISIBLE
            }
        }
    }

    private fun setupRecyclerView() {
        adapter = QuestionsAnswersAdapter()
        binding.questionsRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@QuestionsAnswersActivity)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            // Inside apply the receiver is the RecyclerView, so the activity's adapter field has
            // to be named through this@.
            adapter = this@QuestionsAnswersActivity.adapter
        }
    }

    private fun setupButtons() {
        // ========== BOTÓN ENVIAR ==========
        binding.sendButton.setOnClickListener {
            if (isSubmitting) return@setOnClickListener
            isSubmitting = true

            binding.sendButton.isEnabled = false
            binding.sendButton.text = "Enviando..."

            // The same overlay view is shown here and hidden in finally, whichever branch ran.
            val progressBar = findViewById<android.widget.FrameLayout>(R.id.progressOverlay)
            showProgressWithAnimation(progressBar, true)

            lifecycleScope.launch {
                try {
                    val retrofit = getRetrofit()
                    val service = retrofit.create(AnswerService::class.java)

                    // Each field goes as its own request body with the application/json media
                    // type. A missing session user or formCode throws here, and the catch below
                    // handles it.
                    val usernamePart = SessionManager.getUser()!!.username.toRequestBody("application/json".toMediaTypeOrNull())
                    val passwordPart = SessionManager.getUser()!!.password.toRequestBody("application/json".toMediaTypeOrNull())
                    val formCodePart = formCode!!.toRequestBody("application/json".toMediaTypeOrNull())
                    // Gson writes the Double keys as JSON object names, so key 1.0 becomes "1.0".
                    val answersJson = Gson().toJson(answersToSend)
                    val answersPart = answersJson.toRequestBody("application/json".toMediaTypeOrNull())

                    val response = service.sendAnswers(
                        usernamePart,
                        passwordPart,
                        formCodePart,
                        answersPart
                    )

                    // Success needs both an HTTP 2xx response and status true in the body; a null
                    // body counts as failure.
                    if (response.isSuccessful) {
                        val answerResponse = response.body()
                        if (answerResponse?.status == true) {
                            updateFormStatus(FormStatus.ENVIADO_EXITOSAMENTE)

                            Toast.makeText(
                                this@QuestionsAnswersActivity,
                                "✅ Formulario enviado con éxito",
                                Toast.LENGTH_SHORT
                            ).show()

                            // The one-second pause lets the toast appear before the activity
                            // closes.
                            delay(1000)
                            finish()

                        } else {
                            updateFormStatus(FormStatus.ERROR)
                            val errorMsg = answerResponse?.msg ?: "Error desconocido"

                            Toast.makeText(
                                this@QuestionsAnswersActivity,
                                "❌ Error al enviar: $errorMsg",
                                Toast.LENGTH_SHORT
                            ).show()

                            // Reloading the status runs updateButtonVisibility again, which shows
                            // the buttons and the ERROR toast.
                            resetSendButton()
                            loadFormStatus()
                        }
                    } else {
                        updateFormStatus(FormStatus.ERROR)

                        Toast.makeText(
                            this@QuestionsAnswersActivity,
                            "❌ Error de conexión: ${response.message()}",
                            Toast.LENGTH_SHORT
                        ).show()

                        resetSendButton()
                        loadFormStatus()
                    }

                } catch (e: Exception) {
                    Log.e("SEND_ERROR", "Excepción al enviar: ${e.message}", e)
                    // If updateFormStatus throws again here, that error is already logged and
                    // the rest of this block still runs. The finally block hides the overlay.
                    runCatching { updateFormStatus(FormStatus.ERROR) }

                    Toast.makeText(
                        this@QuestionsAnswersActivity,
                        "❌ Error: ${e.message}",
                        Toast.LENGTH_SHORT
                    ).show()

                    resetSendButton()
                    loadFormStatus()
                } finally {
                    // This also runs after finish, so the overlay fade-out always starts.
                    showProgressWithAnimation(progressBar, false)
                }
            }
        }

        // ========== BOTÓN EDITAR ==========
        binding.editButton.setOnClickListener {
            // Editing is blocked while a send or a reject is in progress.
            if (isSubmitting || isRejecting) return@setOnClickListener

            val context = binding.root.context
            val intent = Intent(context, FormEditActivity::class.java)
            intent.putExtra("ITEM_ID", filledFormId)
            context.startActivity(intent)
        }

        // ========== BOTÓN RECHAZAR ==========
        binding.deleteButton.setOnClickListener {
            if (isRejecting) return@setOnClickListener
            isRejecting = true

            binding.deleteButton.isEnabled = false
            binding.deleteButton.text = "Rechazando..."

            val progressBar = findViewById<android.widget.FrameLayout>(R.id.progressOverlay)
            showProgressWithAnimation(progressBar, true)

            lifecycleScope.launch {
                try {
                    // Rejecting only writes RECHAZADO through the DAO; nothing is sent over the
                    // network.
                    updateFormStatus(FormStatus.RECHAZADO)

                    Toast.makeText(
                        this@QuestionsAnswersActivity,
                        "🚫 Formulario marcado como Rechazado",
                        Toast.LENGTH_SHORT
                    ).show()

                    delay(1000)
                    finish()

                } catch (e: Exception) {
                    Log.e("REJECT_ERROR", "Error al rechazar: ${e.message}", e)

                    Toast.makeText(
                        this@QuestionsAnswersActivity,
                        "❌ Error: ${e.message}",
                        Toast.LENGTH_SHORT
                    ).show()

                    // isRejecting is reset only on failure, because on success the activity
                    // finishes.
                    resetRejectButton()
                } finally {
                    showProgressWithAnimation(progressBar, false)
                }
            }
        }
    }

    internal fun resetSendButton() {
        isSubmitting = false
        binding.sendButton.isEnabled = true
        binding.sendButton.text = "Enviar"

        // Connectivity is checked again, so the button ends up enabled only when there is an
        // active connection.
        if (!NetworkManager.getInstance(this).hasActiveConnection()) {
            binding.sendButton.isEnabled = false
        }
    }

    internal fun resetRejectButton() {
        isRejecting = false
        binding.deleteButton.isEnabled = true
        binding.deleteButton.text = "Rechazar"
    }

    /**
     * Actualiza el estado del formulario en la base de datos
     */
    internal suspend fun updateFormStatus(newStatus: FormStatus) {
        // Reads the stored row, copies it with the new status and a fresh localSavedAt in epoch
        // milliseconds, and writes it back. filledFormStatus changes only after the write returns.
        try {
            val filledForm = formDao.getFilledFormById(filledFormId)
            val updatedForm = filledForm!!.copy(
                status = newStatus,
                localSavedAt = System.currentTimeMillis()
            )

            formDao.updateFilledForm(updatedForm)
            filledFormStatus = newStatus

            Log.d("FORM_STATUS", "Estado actualizado a: ${newStatus.label}")

        } catch (e: Exception) {
            Log.e("FORM_STATUS", "Error actualizando estado: ${e.message}", e)
            // Rethrown so that the caller's catch shows the error and resets its button.
            throw e
        }
    }

    private fun loadData() {
        // The try only covers registering the observer; the callback runs later, outside this
        // catch.
        try {
            // This is a second observer on the same id. Null emissions are skipped, an empty list
            // closes the activity, and otherwise the header uses the first item.
            viewModel.getAnswerWithQuestions(filledFormId).observe(this) { it ->
                if (it == null) return@observe
                if (it.isEmpty()) {
                    finish()
                    return@observe
                }

                // The pattern gives a zero-padded day and month and a four-digit year, computed in
                // the device time zone. The day shown can therefore differ from the UTC day of the
                // stored epoch millis.
                val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
                binding.headerFormCode.text = it.first().code_form
                val date = Instant
                    .ofEpochMilli(it.first().date)
                    .atZone(ZoneId.systemDefault())
                    .toLocalDate()
                    .format(formatter)
                binding.dateFilled.text = date

                adapter.submitList(it)
            }
        } catch (e: Exception) {
            Log.e("LOAD_DATA", "Error al cargar datos: ${e.message}", e)
            Toast.makeText(
                this,
                "❌ Error al cargar los datos",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    internal fun showProgressWithAnimation(view: View, show: Boolean) {
        if (show) {
            view.alpha = 0f
            view.visibility = View.VISIBLE
            // The view's animator keeps its last listener, so it is cleared here. Otherwise the
            // hide listener would set GONE when this fade-in ends.
            view.animate().alpha(1f).setDuration(300).setListener(null)
        } else {
            // Visibility becomes GONE only when the 200 ms fade ends.
            view.animate().alpha(0f).setDuration(200).setListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    view.visibility = View.GONE
                }
            })
        }
    }
}
