/*
 * Checks the saved-forms screens against rows written straight into the database through FormDao
 * after a real login against Stub. Tests seed forms, then open SavedFormListActivity,
 * QuestionsAnswersActivity or FormEditActivity with the row id as the ITEM_ID extra and press
 * buttons. They then read the row back through status, and what Stub recorded through
 * Stub.submissions. Tests that count submissions call Stub.reset first, since that record persists
 * across tests.
 */
package org.lordalix.mobile_app

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.lordalix.mobile_app.data.model.FormStatus
import org.lordalix.mobile_app.data.model.entity.Answer
import org.lordalix.mobile_app.data.model.entity.FilledForm
import org.lordalix.mobile_app.data.model.User
import org.lordalix.mobile_app.databinding.ItemFilledFormBinding
import org.lordalix.mobile_app.network.NetworkManager
import org.lordalix.mobile_app.ui.login.LoginActivity
import org.lordalix.mobile_app.ui.login.SessionManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** Saved forms: list, review (send, reject, edit) and edit, on forms filled through FormDao. */
@RunWith(AppTestRunner::class)
class SavedFormsJobTest {
    /**
     * Set fresh before each test by logIn; its formDao and questionDao are used to seed and read
     * the database.
     */
    private lateinit var app: LoginActivity

    /**
     * goOnline runs after logIn: it clears NetworkManager's kept instance, which login has already
     * used, and gives the active network the internet capability.
     */
    @Before
    fun logInOnline() {
        app = logIn()
        goOnline()
    }

    /** As waitUntil, letting the main looper's clock run (the screens pause before they close). */
    private fun until(condition: () -> Boolean) =
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); condition() }

    /** A CSC-MON form with answers to 202 (orden 2, decimal), 205 (orden 4.1) and 208 (orden 6). */
    private fun seed(status: FormStatus, saved: Long = 1_000L) = runBlocking {
        // saveCompleteForm returns the new row's id as a Long, and toInt turns it into the ITEM_ID
        // the screens take.
        app.formDao.saveCompleteForm(
            FilledForm(0, "CSC-MON", date = 0L, status = status, localSavedAt = saved),
            listOf(Answer(question_id = 202, value = "12.5"), Answer(question_id = 205, value = "Fiebre"), Answer(question_id = 208, value = "Visita normal"))
        ).toInt()
    }

    /**
     * Gives null when no filled form has that id; the edit test reads null as the sent form being
     * gone.
     */
    private fun status(id: Int) = runBlocking { app.formDao.getFilledFormById(id)?.status }

    private inline fun <reified A : android.app.Activity> open(id: Int): ActivityController<A> =
        Robolectric.buildActivity(A::class.java, Intent(app, A::class.java).putExtra("ITEM_ID", id)).setup()

    @Test
    fun savedListShowsFilledFormsByStatusAndOpensTheTappedOne() {
        val lb = runBlocking {
            app.formDao.saveCompleteForm(FilledForm(0, "CSC-LB", 0L, FormStatus.BORRADOR), listOf(Answer(question_id = 102, value = "Ana")))
        }.toInt()
        val sent = seed(FormStatus.ENVIADO_EXITOSAMENTE, saved = 3_000L)
        val failed = seed(FormStatus.ERROR)
        val list = Robolectric.buildActivity(SavedFormListActivity::class.java).setup().get()
        // Collects the row texts under one container by view id; it is re-run on each poll because
        // the rows appear asynchronously.
        val rows = { id: Int -> list.findViewById<LinearLayout>(id).allViews.filter { it.id == R.id.itemFilledTextView }.map { it as TextView }.toList() }
        waitUntil { rows(R.id.containerLB).size == 1 && rows(R.id.containerM).size == 2 }

        assertTrue(rows(R.id.containerLB)[0].text.startsWith("#$lb • Borrador • "))
        val mon = rows(R.id.containerM)
        // Only the first two " • " parts are compared. The failed row is expected before the sent
        // one, even though sent has the lower id and the later localSavedAt (3000 against 1000).
        assertEquals(listOf("#$failed • Error", "#$sent • Enviado exitosamente"), mon.map { it.text.split(" • ").take(2).joinToString(" • ") })
        assertEquals(ContextCompat.getColor(list, R.color.red), mon[0].currentTextColor)
        // The icon sits in the row's parent view, which is bound here as an item layout to reach
        // iconImageView.
        val icon = ItemFilledFormBinding.bind(mon[1].parent as View).iconImageView
        assertEquals(R.drawable.check_circle, shadowOf(icon.drawable).createdFromResId)

        (mon[0].parent as View).performClick()
        val next = shadowOf(list).nextStartedActivity
        assertEquals(QuestionsAnswersActivity::class.java.name, next.component!!.className)
        // Tapping the failed row's parent started QuestionsAnswersActivity carrying that row's id;
        // -1 would mean the extra is missing.
        assertEquals(failed, next.getIntExtra("ITEM_ID", -1))
    }

    @Test
    fun reviewShowsAnswersAndSendsRejectsOrOpensEdit() {
        // Clears Stub's recorded submissions, so single() below sees only this test's send.
        Stub.reset()
        val id = seed(FormStatus.BORRADOR)
        val review = open<QuestionsAnswersActivity>(id).get()
        val recycler = review.findViewById<RecyclerView>(R.id.questionsRecyclerView)
        waitUntil { recycler.adapter!!.itemCount == 3 }
        assertEquals("CSC-MON", review.findViewById<TextView>(R.id.headerFormCode).text.toString())
        // The recycler is measured and laid out by hand so its view holders are bound; otherwise
        // findViewHolderForAdapterPosition can give null.
        recycler.measure(0, 0); recycler.layout(0, 0, 1000, 2000)
        val first = recycler.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Peso actual (kg)", first.findViewById<TextView>(R.id.questionTitleTextView).text.toString())
        assertEquals("12.5", first.findViewById<TextView>(R.id.answerValueTextView).text.toString())

        review.findViewById<Button>(R.id.editButton).performClick()
        val edit = shadowOf(review).nextStartedActivity
        assertEquals(FormEditActivity::class.java.name, edit.component!!.className)
        assertEquals(id, edit.getIntExtra("ITEM_ID", -1))

        review.findViewById<Button>(R.id.sendButton).performClick()
        until { review.isFinishing }
        assertEquals(FormStatus.ENVIADO_EXITOSAMENTE, status(id))
        val sent = Stub.submissions().single().asJsonObject
        assertEquals("CSC-MON", sent["code_form"].asString)
        // Answers are keyed by the question's orden written as a decimal and hold arrays: question
        // 208, of orden 6, is under 6.0.
        assertEquals("Visita normal", sent["answers"].asJsonObject["6.0"].asJsonArray[0].asString)
        val reopened = open<QuestionsAnswersActivity>(id).get()
        waitUntil { reopened.findViewById<View>(R.id.sendButton).visibility == View.GONE }
        assertEquals(View.GONE, reopened.findViewById<View>(R.id.deleteButton).visibility)

        // Refused by the server (wrong password in the session): ERROR, buttons stay; then reject.
        val other = seed(FormStatus.BORRADOR)
        SessionManager.setUser(User("demo", "mala"))
        val refused = open<QuestionsAnswersActivity>(other).get()
        waitUntil { refused.formCode != null }
        refused.findViewById<Button>(R.id.sendButton).performClick()
        waitUntil { status(other) == FormStatus.ERROR && refused.findViewById<Button>(R.id.sendButton).isEnabled }
        // Still one submission: the refused send adds nothing to Stub's record.
        assertEquals(1, Stub.submissions().size())
        // On the review screen, the delete button rejects the form, which ends as RECHAZADO rather
        // than removed.
        refused.findViewById<Button>(R.id.deleteButton).performClick()
        until { refused.isFinishing }
        assertEquals(FormStatus.RECHAZADO, status(other))
    }

    @Test
    fun editSavesLocallyOfflineAndSendsAndDeletesOnline() {
        Stub.reset()
        val id = seed(FormStatus.BORRADOR)
        val network = NetworkManager.getInstance(app)
        // Each call opens a new edit screen on the same form and waits for question 208's field.
        // It then types the given answers by question id (the view tag), presses the action button
        // and waits for the screen to close.
        fun editAndPress(vararg values: Pair<Int, String>): FormEditActivity {
            val edit = open<FormEditActivity>(id).get()
            val field = { q: Int -> edit.findViewById<LinearLayout>(R.id.formContainer).allViews.firstOrNull { it.tag == q } as EditText? }
            waitUntil { field(208) != null }
            values.forEach { (q, value) -> field(q)!!.setText(value) }
            edit.findViewById<Button>(R.id.btnAction).performClick()
            until { edit.isFinishing }
            return edit
        }
        network.setInternetEnabled(false)
        // finally turns internet back on even if the offline edit fails, so the online edit below
        // starts online.
        val offline = try { editAndPress(208 to "Sin red") } finally { network.setInternetEnabled(true) }
        // Offline, the change is kept locally: all three answers read back with only 208's
        // replaced, and nothing reached Stub.
        assertEquals(listOf("12.5", "Fiebre", "Sin red"), runBlocking { offline.answerDao.getOnlyAnswerByFilledForm(id).map { it.value } })
        assertEquals(0, Stub.submissions().size())

        // Online, with a decimal answer changed too.
        editAndPress(202 to "13.5", 208 to "Con red")
        // The changed decimal answer (202, key 2.0) and the changed text answer (208, key 6.0)
        // both arrive in the one submission.
        val sent = Stub.submissions().single().asJsonObject["answers"].asJsonObject
        assertEquals(listOf("13.5", "Con red"), listOf("2.0", "6.0").map { sent[it].asJsonArray[0].asString })
        // null: after the online send, no filled form with this id remains.
        assertEquals(null, status(id))
    }

    @Test
    fun editTakesNumbersAndDatesOfQuestionsWithoutBounds() {
        Stub.reset()
        // Clears result_min and result_max on questions 201 and 202 so the edit screen sees them
        // without bounds; upsertAll writes the copies back.
        runBlocking { app.questionDao.upsertAll(listOf(201, 202).map { app.questionDao.getById(it)!!.copy(result_min = null, result_max = null) }) }
        val id = runBlocking {
            app.formDao.saveCompleteForm(FilledForm(0, "CSC-MON", 0L, FormStatus.BORRADOR), listOf(Answer(question_id = 201, value = "01/02/2026"), Answer(question_id = 202, value = "12.5")))
        }.toInt()
        val edit = open<FormEditActivity>(id).get()
        val fields = { edit.findViewById<LinearLayout>(R.id.formContainer).allViews.filterIsInstance<EditText>().toList() }
        waitUntil { fields().size == 2 }
        val (date, weight) = fields()
        date.requestFocus(); date.setText("15/03/2026"); weight.requestFocus()

        // Text that is no number is refused; a number is taken.
        weight.setText("doce")
        edit.findViewById<Button>(R.id.btnAction).performClick()
        // Nothing is expected to close here, so the clock just runs for a second before checking
        // that the non-number was not sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0, Stub.submissions().size())
        weight.setText("14")
        edit.findViewById<Button>(R.id.btnAction).performClick()
        until { edit.isFinishing }
        val sent = Stub.submissions().single().asJsonObject["answers"].asJsonObject
        assertEquals(listOf("15/03/2026", "14"), listOf("1.0", "2.0").map { sent[it].asJsonArray[0].asString })
    }

    @Test
    fun editKeepsTheFormAndHidesTheProgressWhenSendingFails() {
        val id = seed(FormStatus.BORRADOR)
        val edit = open<FormEditActivity>(id).get()
        waitUntil { edit.questions.size == 3 }
        val overlay = edit.findViewById<View>(R.id.progressOverlay)
        fun pressAndWait(message: String) {
            edit.findViewById<Button>(R.id.btnAction).performClick()
            // Each failure must show the error toast and hide the progress overlay again, leaving
            // the screen open.
            until { ShadowToast.getTextOfLatestToast()?.startsWith(message) == true && overlay.visibility == View.GONE }
            assertFalse(edit.isFinishing)
        }
        // Refused by the server (wrong password), then no server at all.
        SessionManager.setUser(User("demo", "mala"))
        pressAndWait("Ocurrió un error al enviar el formulario: ")
        ShadowToast.reset()
        SessionManager.setServerUrl("https://nadie.example/")
        pressAndWait("Ocurrió un error al enviar el formulario: ")
        // The review screen turned a refused form into ERROR, but failed sends from the edit
        // screen leave it as BORRADOR.
        assertEquals(FormStatus.BORRADOR, status(id))
    }
}
