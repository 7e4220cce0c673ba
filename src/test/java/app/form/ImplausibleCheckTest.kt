/*
 * Checks that the tables shipped in the app's assets flag an implausible weight for a child aged
 * 12 months, first against weight for age and then against weight for height. The dates are set
 * relative to today, so 375 days always gives 12 months. 30 kg falls outside 4.5 to 15.0 kg. 14 kg
 * is inside that range but above 12.5 kg, the bound for 75 cm. 9.5 kg passes both checks.
 */
package app.form

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.lordalix.mobile_app.AppTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal
import java.time.LocalDate

@RunWith(AppTestRunner::class)
class ImplausibleCheckTest {

    @Test
    fun implausibleWeightIsFlaggedOnTheShippedTables() {
        val assets = RuntimeEnvironment.getApplication().assets
        val tables = BmiConfig.read(assets.open("oms_rangos.csv"), assets.open("oms_peso_talla.csv"), assets.open("oms_imc.csv"))
        val form = FormEngineTest.openForm()
        // 375 days old at the visit: 12 months.
        FormEngineTest.answer(form, "/data/sexo", OneAnswer("F"))
        FormEngineTest.answer(form, "/data/fecha_nacimiento", DayAnswer(LocalDate.now().minusDays(375)))
        FormEngineTest.answer(form, "/data/fecha_visita", DayAnswer(LocalDate.now()))
        FormEngineTest.answer(form, "/data/talla_cm", DecimalAnswer(BigDecimal("75")))
        fun check(kg: String): Implausible? {
            val weight = DecimalAnswer(BigDecimal(kg))
            FormEngineTest.answer(form, "/data/peso_kg", weight)
            // check reads the earlier answers from the form, and the current question is peso_kg
            // because answer just moved there.
            return tables.check(form, (form.currentPrompt() as Ask).question, weight)
        }
        assertEquals(Implausible(MeasureType.WEIGHT, BigDecimal("4.5"), BigDecimal("15.0"), 12, null), check("30"))
        // Within the weight range but heavy for 75 cm.
        assertEquals(Implausible(MeasureType.WEIGHT_FOR_HEIGHT, BigDecimal("6.5"), BigDecimal("12.5"), 12, BigDecimal("75.0")), check("14"))
        assertEquals(null, check("9.5"))
    }
}
