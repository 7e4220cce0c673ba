/*
 * Drives FormEntryHelper through a small control form. The tests walk its prompts to the end,
 * parse typed and chosen input through ResourceHelper, check required and constraint rules, fill
 * and write the data, and reopen a draft with prefilled values. openForm opens control.xml with
 * the media folder beside it in the test resources. answer first moves to a question by path,
 * because checkAnswer judges the current prompt. nextPrompt advances from wherever the form
 * stands, so each test's steps depend on what came before.
 */
package app.form

import app.text.ResourceHelper
import app.ui2.BadResult
import app.ui2.Chosen
import app.ui2.GoodResult
import app.ui2.TypedInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.math.BigDecimal
import java.time.LocalDate

/** The form engine on src/test/resources/form/control.xml, a small XForm with a CSV in its media folder. */
class FormEngineTest {

    @Test
    fun walksTheFormAndDescribesItsLimits() {
        val form = openForm()
        // jumpTo(null) gives the first prompt. The next function returns null after a Finished
        // step, so the list ends with Finished.
        val steps = generateSequence(form.jumpTo(null)) { if (it is Finished) null else form.nextPrompt() }.toList()
        // unit_id is never shown; the repeat is offered and, without an answer, stepped over.
        assertEquals(
            listOf("nombre TEXT", "sexo ONE", "fecha_nacimiento DATE", "fecha_visita DATE", "peso_kg DECIMAL",
                "talla_cm DECIMAL", "hermanos INTEGER", "signos MANY", "codigo TEXT", "aviso NOTE", "+Hijo", "end"),
            steps.map { if (it is Ask) "${it.question.name} ${it.question.kind}" else if (it is AddRepeat) "+${it.label}" else "end" })
        val questions = steps.filterIsInstance<Ask>().map { it.question }
        // A fixed day keeps the described limits stable; fecha_visita's lower bound comes out 30
        // days before it.
        val today = LocalDate.of(2026, 3, 10)
        assertEquals(
            mapOf("fecha_nacimiento" to "Hasta hoy", "fecha_visita" to "Desde el 08/02/2026 hasta hoy",
                "peso_kg" to "Mayor que 0 y hasta 40", "hermanos" to "Desde 0 y menor que 20"),
            questions.filter { it.limits != null }.associate { it.name to it.limits.describe(today) })
        // signos needs at least two options selected.
        assertEquals(2, questions.single { it.name == "signos" }.minSelected)
    }

    @Test
    fun eachAnswerKindIsParsedOrRefusedWithItsMessage() {
        val form = openForm()
        val q = generateSequence(form.jumpTo(null)) { if (it is Finished) null else form.nextPrompt() }
            .filterIsInstance<Ask>().associate { it.question.name to it.question }
        // parse yields GoodResult or BadResult. answer and refusal cast the result, so an
        // unexpected outcome fails with ClassCastException.
        fun parse(name: String, text: String) = ResourceHelper.parseInput(q.getValue(name), TypedInput(text))
        fun answer(name: String, text: String) = (parse(name, text) as GoodResult).answer
        fun refusal(name: String, text: String) = (parse(name, text) as BadResult).message

        assertEquals(TextAnswer("Ana"), answer("nombre", "  Ana "))
        // Text input is trimmed, and blank text parses to a null answer.
        assertEquals(null, answer("nombre", " "))
        assertEquals(IntegerAnswer(3), answer("hermanos", "3"))
        assertEquals("Escriba solo un número entero, sin letras ni unidades.", refusal("hermanos", "3 hermanos"))
        // A decimal comma is accepted, so "11,2" parses to 11.2.
        assertEquals(DecimalAnswer(BigDecimal("11.2")), answer("peso_kg", "11,2"))
        assertEquals("Escriba solo el número, con punto o coma decimal (11,2 o 11.2), sin unidades.", refusal("peso_kg", "11 kg"))
        // Dates are read as day/month/year with single digits allowed. An impossible day, a month
        // over 12 and year-first order each get their own message.
        assertEquals(DayAnswer(LocalDate.of(2026, 3, 5)), answer("fecha_nacimiento", "5/3/2026"))
        assertEquals("El día 31 no existe en ese mes.", refusal("fecha_nacimiento", "31/02/2024"))
        assertEquals("El mes debe ser de 1 a 12.", refusal("fecha_nacimiento", "01/13/2024"))
        assertEquals("Escriba la fecha como DD/MM/AAAA, por ejemplo 24/11/2026.", refusal("fecha_nacimiento", "2024-01-01"))
        assertEquals(OneAnswer("F"), (ResourceHelper.parseInput(q.getValue("sexo"), Chosen(listOf("F"))) as GoodResult).answer)
        assertEquals(ManyAnswer(listOf("tos", "fiebre")), (ResourceHelper.parseInput(q.getValue("signos"), Chosen(listOf("tos", "fiebre"))) as GoodResult).answer)

        // Out of range: the form's own message, else the limits described.
        assertEquals("El peso va de 0 a 40 kg.", ResourceHelper.validateRange(q.getValue("peso_kg"), TypedInput("50")))
        // The upper bound of hermanos is exclusive: 20 is refused and 19 passes.
        assertEquals("Fuera del rango: desde 0 y menor que 20.", ResourceHelper.validateRange(q.getValue("hermanos"), TypedInput("20")))
        assertEquals(null, ResourceHelper.validateRange(q.getValue("hermanos"), TypedInput("19")))
        // Tomorrow, formatted with the app's date format, falls outside the "hasta hoy" limit.
        assertEquals("Fuera del rango: hasta hoy.", ResourceHelper.validateRange(q.getValue("fecha_nacimiento"), TypedInput(LocalDate.now().plusDays(1).format(app.ui2.DATE_FORMAT))))
    }

    @Test
    fun requiredAndConstraintAreRefusedAndSinDatoLetsARequiredQuestionPass() {
        val form = openForm()
        form.jumpTo(null)
        val required = "Esta pregunta es obligatoria. Si no se sabe, marque «Sin dato»."
        // The form stands on nombre, which is required, so an empty answer is refused with the
        // "Sin dato" hint.
        assertEquals(Invalid(required), form.checkAnswer(null))
        // Adding the path to excludedNames marks the question as "Sin dato", which lets a required
        // question pass empty.
        form.excludedNames.add("/data/nombre")
        assertEquals(Valid.INSTANCE, form.checkAnswer(null))
        assertEquals(Invalid("El peso va de 0 a 40 kg."), answer(form, "/data/peso_kg", DecimalAnswer(BigDecimal("50"))))
        // 25 breaks a constraint that has no message of its own, so the generic text is returned.
        assertEquals(Invalid("La respuesta no es válida para esta pregunta."), answer(form, "/data/hermanos", IntegerAnswer(25)))

        // At the end only the required question without "Sin dato" is listed, and the summary
        // shows the one marked.
        assertEquals(listOf("Sexo: $required"), form.validationErrors().map { "${it.second}: ${it.third}" })
        // The summary lists nombre by its label with the value "Sin dato" and an empty repeat
        // context.
        assertEquals(listOf(Answered(arrayListOf<String>(), "Nombre del niño", "Sin dato")), form.summaryRows())
    }

    @Test
    fun filledFormWritesItsAnswersWithPulldataAndOneRepeat() {
        val form = openForm()
        for ((path, value) in listOf(
            "/data/nombre" to TextAnswer("Ana"), "/data/sexo" to OneAnswer("F"),
            "/data/fecha_nacimiento" to DayAnswer(LocalDate.of(2025, 1, 15)), "/data/peso_kg" to DecimalAnswer(BigDecimal("9.5")),
            "/data/signos" to ManyAnswer(listOf("tos", "fiebre")), "/data/codigo" to TextAnswer("C02"))) {
            assertEquals(path, Valid.INSTANCE, answer(form, path, value))
        }
        // The repeat is added once, then skipped.
        var step = form.promptAt(form.findFormIndexByPath("/data/codigo"))
        while (step !is AddRepeat) step = form.nextPrompt()
        // newRepeat creates one Hijo instance, and its question reports the repeat label as
        // context.
        form.controller.newRepeat()
        val child = form.nextPrompt() as Ask
        assertEquals(listOf("Hijo"), child.question.context)
        assertEquals(Valid.INSTANCE, form.checkAnswer(TextAnswer("Luis")))
        // After the child's answer the repeat is offered again with count 1. The next step ends
        // the form without adding a second child.
        assertEquals(1, (form.nextPrompt() as AddRepeat).count)
        assertEquals(Finished.INSTANCE, form.nextPrompt())

        val xml = String(form.writeData())
        // comunidad is never answered here; pulldata fills it from the media CSV. The many-choice
        // answer is written space-separated.
        for (element in listOf("<nombre>Ana</nombre>", "<sexo>F</sexo>", "<fecha_nacimiento>2025-01-15</fecha_nacimiento>",
            "<peso_kg>9.5</peso_kg>", "<signos>tos fiebre</signos>", "<comunidad>Santa Rosa</comunidad>",
            "<hijo><nombre_hijo>Luis</nombre_hijo></hijo>")) {
            assertTrue(xml, xml.contains(element))
        }
    }

    @Test
    fun draftReopensAtItsFirstErrorAndPrefillsByFieldName() {
        val draft = openForm()
        assertEquals(Valid.INSTANCE, answer(draft, "/data/nombre", TextAnswer("Ana")))
        val dir = File(FormEngineTest::class.java.getResource("/form/control.xml")!!.toURI()).parentFile
        // The third argument reopens the form with the draft's written XML as its data.
        val form = FormEntryHelper.open(File(dir, "control.xml"), File(dir, "media"), String(draft.writeData()))
        // The saved draft starts at its missing required answer; an explicit index wins.
        assertEquals("sexo", ((form.start(null, true) as Ask).question.name))
        assertEquals("peso_kg", ((form.start(form.findFormIndexByPath("/data/peso_kg"), true) as Ask).question.name))

        // Answers go to the questions of their last name segment; the draft's own answer stays.
        val xml = form.prefill(mapOf("unit_id" to TextAnswer("U7"), "sexo" to OneAnswer("M"), "signos" to ManyAnswer(listOf("tos"))))
        // nombre comes from the draft although it is not in the map, and unit_id is filled
        // although it is never shown.
        for (element in listOf("<unit_id>U7</unit_id>", "<nombre>Ana</nombre>", "<sexo>M</sexo>", "<signos>tos</signos>")) {
            assertTrue(xml, xml.contains(element))
        }
    }

    companion object {
        /**
         * Resolves the test resource to a file and opens it with the media folder next to it.
         */
        fun openForm(): FormEntryHelper {
            val dir = File(FormEngineTest::class.java.getResource("/form/control.xml")!!.toURI()).parentFile
            return FormEntryHelper.open(File(dir, "control.xml"), File(dir, "media"))
        }

        fun answer(form: FormEntryHelper, path: String, value: Answer): Any {
            // Returns what checkAnswer returns, either Valid.INSTANCE or an Invalid, typed Any so
            // that tests compare it with assertEquals.
            form.promptAt(form.findFormIndexByPath(path))
            return form.checkAnswer(value)
        }
    }
}
