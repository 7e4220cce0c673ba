package app.sync2

import app.store.CaptureEntity
import app.ui2.statusSpec

/**
 * Where a capture stands, in the order "Mis envíos" lists them (the ordinal sorts, the chips
 * filter); [label] names the chip.
 */
enum class CaptureStatus(val label: String) {
    TO_FIX("Para corregir"),
    DRAFT("Borradores"),
    TO_SEND("Por enviar"),
    WARNING("Con avisos"),
    SENT("Enviados");

    companion object {
        /** The status of [capture]: the order of the status it shows. */
        @JvmStatic
        fun statusOf(capture: CaptureEntity): CaptureStatus = entries[statusSpec(capture).order]
    }
}
