/*
 * Form states, each with a display label; isFinal and canResend sort the states into terminal and
 * resendable groups.
 */
package org.lordalix.mobile_app.data.model

enum class FormStatus(val label: String) {
    INCOMPLETO("Incompleto"),
    BORRADOR("Borrador"),
    VALIDADO("Validado"),
    ENVIADO("Enviado"),
    EN_PROCESO("En proceso"),
    ENVIADO_EXITOSAMENTE("Enviado exitosamente"),
    ERROR("Error"),
    APROBADO("Aprobado"),
    RECHAZADO("Rechazado");

    fun isFinal(): Boolean {
        return this == ENVIADO_EXITOSAMENTE || this == APROBADO || this == RECHAZADO
    }

    /**
     * ENVIADO can be resent but is not final, unlike ENVIADO_EXITOSAMENTE.
     */
    val canResend: Boolean
        get() = this == ERROR || this == ENVIADO
}
