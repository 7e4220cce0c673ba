/*
 * Checks ExpressionEvaluator against answers 1 to 6: placeholders such as {3} take an answer's
 * value, and each expression yields a Boolean.
 */
package org.lordalix.mobile_app.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.lordalix.mobile_app.data.model.entity.Answer

class ExpressionEvaluatorTest {
    private fun eval(expression: String) = ExpressionEvaluator.evaluateExpression(expression)

    /**
     * Answer i is stored under question id i, so {1} is Femenino and {3} is 500.
     */
    init {
        ExpressionEvaluator.setAnswers(
            listOf("Femenino", "15/03/1990", "500", "4", "No sabe OR no responde", "D'Angelo")
                .mapIndexed { i, v -> i + 1 to Answer(question_id = i + 1, value = v) }.toMap()
        )
    }

    @Test
    fun quotedStringsAndOrFoldLeftToRight() {
        // Equality here ignores case: Femenino equals femenino.
        assertEquals(true, eval("'{1}' == 'femenino'"))
        assertEquals(false, eval("'{1}' != 'Femenino'"))
        assertEquals(true, eval("'{5}' == 'No sabe OR no responde'"))
        assertEquals(true, eval("'{2}' == '15/03/1990'"))
        assertEquals(false, eval("'{1}' == 'Femenino' AND '{6}' == 'Ana'"))
        assertEquals(true, eval("'{1}' == 'Masculino' OR '{1}' == 'Femenino'"))
        // AND and OR fold left to right: (false OR true) AND ('500' == '1') gives false.
        assertEquals(false, eval("'{1}' == 'Masculino' OR '{1}' == 'Femenino' AND '{3}' == '1'"))
    }

    @Test
    fun arithmeticComparisons() {
        assertEquals(false, eval("{3} / {4} < 100"))
        // 500 / 4 is 125, which passes >= 125 and fails < 100.
        assertEquals(true, eval("{3} / {4} >= 125"))
        assertEquals(true, eval("2+3*2^2 == 14"))
        assertEquals(true, eval("{3} / {4} === 125"))
    }

    @Test
    fun datesAgainstTodayAlsoInsideAnd() {
        val over15 = "java.time.LocalDate.parse('{2}').isBefore(java.time.LocalDate.now().minusYears(15)) == true"
        assertEquals(true, eval("'{1}' == 'Femenino' AND $over15"))
        assertEquals(false, eval("java.time.LocalDate.parse('{2}').isAfter(java.time.LocalDate.now()) == true"))
    }
}
