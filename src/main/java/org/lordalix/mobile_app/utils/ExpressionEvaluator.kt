/*
 * Evaluates a rule string against the stored answers and returns true or false. setAnswers must
 * run first, because replaceTokens swaps each "{id}" for that answer's text before anything else
 * is read. The result is split on AND/OR found outside quoted text. Each part goes to one of three
 * evaluators, tried in this order: date rules, arithmetic comparisons, then quoted-text equality.
 * The parts are combined strictly left to right.
 */
package org.lordalix.mobile_app.utils

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import kotlin.math.pow
import org.lordalix.mobile_app.data.model.entity.Answer

object ExpressionEvaluator {
    /**
     * Shared by every call until setAnswers replaces it; the evaluator keeps the given map itself
     * rather than a copy.
     */
    private var answers_: Map<Int, Answer> = mutableMapOf()

    /**
     * Setter function based on `question_id` format.
     */
    fun setAnswers(answers: Map<Int, Answer>) {
        answers_ = answers
    }

    private fun replaceTokens(expression: String): String {
        val tokenRegex = Regex("\\{(\\d+)\\}")  // Identifica números entre llaves

        // "{12}" becomes answers_[12].value with no quotes added, each apostrophe turned into ’ so
        // that it cannot end a quoted text; an id missing from the map throws
        // IllegalArgumentException.
        return tokenRegex.replace(expression) { matchResult ->
            // Extrae el valor numérico del token y lo convierte a Int
            val questionId = matchResult.groupValues[1].toInt()

            // Busca el valor en el mapa de respuestas
            val value = answers_[questionId]?.value?.replace('\'', '’')

            // Si se encuentra, reemplaza el token con el valor real, o lanza una excepción
            value ?: throw IllegalArgumentException(
                "Valor no encontrado para question_id $questionId"
            )
        }
    }

    /**
     * The lookahead accepts AND/OR only when an even number of apostrophes follows, that is
     * outside any quoted text, so "'A OR B' == 'x'" stays one part.
     */
    private fun splitLogicalExpressions(fullExpression: String): List<String> {
        // Expresión regular para dividir ignorando los operadores entre comillas simples
        val pattern = "(AND|OR)(?=(?:[^']*'[^']*')*[^']*$)"
        return fullExpression.split(pattern.toRegex())
            .map { it.trim() }
            .filter { it.isNotEmpty() }
    }

    fun evaluateExpression(fullExpression: String): Boolean {
        // Reemplazar los identificadores con valores
        val expressionWithValues = replaceTokens(fullExpression)

        // Dividir la expresión en partes lógicas
        val subExpressions = splitLogicalExpressions(expressionWithValues)

        // Obtener operadores lógicos en orden
        val logicalOperators = "(AND|OR)(?=(?:[^']*'[^']*')*[^']*$)".toRegex().findAll(expressionWithValues).map { it.value }.toList()

        // Evaluar todas las expresiones con lógica de operadores lógicos
        var finalResult = evaluateSingleExpression(subExpressions[0])

        // There is no precedence and no short-circuit: every part is evaluated. "a OR b AND c" is
        // read as (a OR b) AND c.
        for (i in 1 until subExpressions.size) {
            val operator = logicalOperators[i - 1]
            val nextResult = evaluateSingleExpression(subExpressions[i])

            finalResult = when (operator) {
                "AND" -> finalResult && nextResult
                "OR" -> finalResult || nextResult
                else -> throw IllegalArgumentException("Operador lógico no soportado: $operator")
            }
        }

        return finalResult
    }

    private fun evaluateSingleExpression(expression: String): Boolean {
        // The date check must run first. A date rule holds quotes, so it is never arithmetic, and
        // the quoted-text comparison would fail to match it.
        return when {
            isDateExpression(expression) -> evaluateDateExpression(expression)
            isArithmeticExpression(expression) -> evaluateArithmeticComparison(expression)
            else -> evaluateSimpleComparison(expression)
        }
    }

    private fun isDateExpression(expr: String): Boolean {
        return expr.contains("java\\.time\\.LocalDate".toRegex())
    }

    private fun isArithmeticExpression(expr: String): Boolean {
        // Needs both an arithmetic sign and a comparison, and no quotes; quoted text such as
        // "'a' == 'b'" falls through to the simple comparison.
        return !expr.contains('\'') && expr.contains("[+\\-*/^]".toRegex()) &&
               expr.contains("[<>]=?|[!=]=|===?".toRegex())
    }

    private fun evaluateArithmeticComparison(expr: String): Boolean {
        // The lazy left group stops at the first comparison. Longer operators are listed before
        // their prefixes so that ">=" is not read as ">". For example, "6*2 >= 10" gives 12.0 >=
        // 10.0, which is true.
        val comparisonRegex = "(.*?)\\s*(===|==|!=|>=|<=|>|<)\\s*(.*)".toRegex()
        val matchResult = comparisonRegex.find(expr)
            ?: throw IllegalArgumentException("Expresión aritmética mal formada: $expr")

        val leftExpr = matchResult.groupValues[1].trim()
        val operator = matchResult.groupValues[2]
        val rightExpr = matchResult.groupValues[3].trim()

        val leftValue = evaluateArithmetic(leftExpr)
        val rightValue = evaluateArithmetic(rightExpr)

        return when (operator) {
            "==", "===" -> leftValue == rightValue
            "!=" -> leftValue != rightValue
            ">" -> leftValue > rightValue
            ">=" -> leftValue >= rightValue
            "<" -> leftValue < rightValue
            "<=" -> leftValue <= rightValue
            else -> throw IllegalArgumentException("Operador no soportado: $operator")
        }
    }

    /**
     * Recursive-descent parser. pos and ch hold the cursor, and ch is -1 past the end.
     * parseExpression handles + and -, parseTerm handles * and /, and parseFactor handles signs,
     * parentheses, numbers and ^. For example, "2+3*2^2" gives 2+3*4 = 14.0.
     */
    private fun evaluateArithmetic(expr: String): Double {
        return object {
            var pos = -1
            var ch = 0

            fun nextChar() {
                ch = if (++pos < expr.length) expr[pos].code else -1
            }

            fun eat(charToEat: Int): Boolean {
                // Spaces are skipped only here, before each token test, so trailing spaces are
                // used up before parse checks pos.
                while (ch == ' '.code) nextChar()
                if (ch == charToEat) {
                    nextChar()
                    return true
                }
                return false
            }

            fun parse(): Double {
                nextChar()
                val x = parseExpression()
                // Text left over after a complete expression, such as "3 4", is rejected rather
                // than ignored.
                if (pos < expr.length) throw RuntimeException("Carácter inesperado: ${expr[pos]}")
                return x
            }

            fun parseExpression(): Double {
                var x = parseTerm()
                while (true) {
                    when {
                        eat('+'.code) -> x += parseTerm()
                        eat('-'.code) -> x -= parseTerm()
                        else -> return x
                    }
                }
            }

            fun parseTerm(): Double {
                var x = parseFactor()
                while (true) {
                    when {
                        eat('*'.code) -> x *= parseFactor()
                        eat('/'.code) -> x /= parseFactor()
                        else -> return x
                    }
                }
            }

            fun parseFactor(): Double {
                // A sign binds looser than ^ because it recurses into a whole factor, so "-2^2"
                // gives -(2^2) = -4.0.
                if (eat('+'.code)) return parseFactor()
                if (eat('-'.code)) return -parseFactor()

                var x: Double
                val startPos = pos
                if (eat('('.code)) {
                    x = parseExpression()
                    eat(')'.code)
                } else if (ch in '0'.code..'9'.code || ch == '.'.code) {
                    while (ch in '0'.code..'9'.code || ch == '.'.code) nextChar()
                    x = expr.substring(startPos, pos).toDouble()
                } else {
                    throw RuntimeException("Carácter inesperado: ${expr[pos]}")
                }

                // The exponent is itself a factor, so ^ groups to the right: "2^3^2" is 2^9 =
                // 512.0.
                if (eat('^'.code)) x = x.pow(parseFactor())

                return x
            }
        }.parse()
    }

    private fun evaluateDateExpression(expr: String): Boolean {
        // The rule must end by comparing the date call with a literal true or false. The lazy
        // first group keeps only the call, for example
        // "java.time.LocalDate.parse('15/03/2001').isBefore(java.time.LocalDate.now().minusYears(18))".
        val comparisonRegex = "(.*?)\\s*(===?|!==?)\\s*(true|false)".toRegex()
        val matchResult = comparisonRegex.find(expr)
            ?: throw IllegalArgumentException("Expresión de fecha mal formada: $expr")

        val dateExpr = matchResult.groupValues[1]
        val operator = matchResult.groupValues[2]
        val expected = matchResult.groupValues[3].toBoolean()

        val actual = evaluateDateOperation(dateExpr)

        return when (operator) {
            "==", "===" -> actual == expected
            "!=", "!==" -> actual != expected
            else -> throw IllegalArgumentException("Operador no soportado: $operator")
        }
    }

    private fun evaluateDateOperation(expr: String): Boolean {
        // The greedy last group runs to the final ")", so nested calls such as
        // "java.time.LocalDate.now().minusYears(18)" reach evaluateDateExpressionPart whole.
        val pattern = "java\\.time\\.LocalDate\\.parse\\('([^']+)'\\)\\.(isBefore|isAfter|isEqual)\\((.*)\\)"
        val matcher = Regex(pattern).find(expr)
            ?: throw IllegalArgumentException("Expresión de fecha inválida: $expr")

        val dateStr = matcher.groupValues[1]
        val operation = matcher.groupValues[2]
        val compareToExpr = matcher.groupValues[3]

        val date = try {
            // Day first, as in "15/03/2001". Parse failures are rethrown as
            // IllegalArgumentException, matching the other errors.
            val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
            LocalDate.parse(dateStr.removeSurrounding("'"), formatter)
        } catch (e: DateTimeParseException) {
            throw IllegalArgumentException("Formato de fecha inválido: $dateStr")
        }

        val compareToDate = evaluateDateExpressionPart(compareToExpr)

        return when (operation) {
            "isBefore" -> date.isBefore(compareToDate)
            "isAfter" -> date.isAfter(compareToDate)
            "isEqual" -> date.isEqual(compareToDate)
            else -> throw IllegalArgumentException("Operación de fecha no soportada: $operation")
        }
    }

    /**
     * Only dates relative to today are accepted. The modifiers apply in the order written:
     * "now().minusYears(18).plusDays(1)" gives today minus 18 years, plus one day. Amounts are
     * unsigned digits, and other text is ignored.
     */
    private fun evaluateDateExpressionPart(expr: String): LocalDate {
        if (!expr.contains("java.time.LocalDate.now()")) {
            throw IllegalArgumentException("Expresión de fecha no soportada: $expr")
        }

        val modifierRegex = "(minus|plus)(Years|Months|Days)\\((\\d+)\\)".toRegex()
        var date = LocalDate.now()

        modifierRegex.findAll(expr).forEach { matchResult ->
            val operation = matchResult.groupValues[1]
            val unit = matchResult.groupValues[2]
            val amount = matchResult.groupValues[3].toLong()

            date = when (unit) {
                "Years" -> if (operation == "minus") date.minusYears(amount) else date.plusYears(amount)
                "Months" -> if (operation == "minus") date.minusMonths(amount) else date.plusMonths(amount)
                "Days" -> if (operation == "minus") date.minusDays(amount) else date.plusDays(amount)
                else -> date
            }
        }

        return date
    }

    private fun evaluateSimpleComparison(expr: String): Boolean {
        // Quoted texts cannot hold apostrophes, which is why replaceTokens turns them into ’. Only
        // the first match in the part is used.
        val comparisonRegex = "'([^']*)'\\s*(==|!=)\\s*'([^']*)'".toRegex()
        val matchResult = comparisonRegex.find(expr)
            ?: throw IllegalArgumentException("Expresión simple mal formada: $expr")

        val leftValue = matchResult.groupValues[1]
        val operator = matchResult.groupValues[2]
        val rightValue = matchResult.groupValues[3]

        // Case is ignored, so "'Sí' == 'sí'" is true.
        return when (operator) {
            "==" -> leftValue.equals(rightValue, ignoreCase = true)
            "!=" -> !leftValue.equals(rightValue, ignoreCase = true)
            else -> throw IllegalArgumentException("Operador no soportado: $operator")
        }
    }
}
