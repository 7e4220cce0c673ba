package app.sync2

import app.api.ApiClient
import app.api.Member
import app.api.Person
import app.store.CaptureEntity
import app.store.UnitEntity
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** The stored cycles ("cycles"), as the sync writes them. */
object CycleCodec {
    val listSerializer = SyncManager.cyclesSerializer
}

/** A stored unit's people: its head and its members, kept as JSON. */
object UnitCodec {
    val goneSerializer = UnitSync.idListSerializer

    fun head(unit: UnitEntity): Person? =
        unit.mainPerson?.takeIf { it.isNotBlank() }?.let { ApiClient.json.decodeFromString(Person.Companion.serializer(), it) }

    fun members(unit: UnitEntity): List<Member> =
        unit.members?.takeIf { it.isNotBlank() }?.let { ApiClient.json.decodeFromString(UnitSync.stateSerializer, it) }
            ?: emptyList()
}

/** The units that captures create on the phone: the forms that create one ("unit_forms") and their answers. */
object Units {
    val formsSerializer = FormStore.unitFormsSerializer

    // The captured sex answer, lower-cased, to its one-letter code.
    val sexLabels = mapOf("femenino" to "F", "masculino" to "M", "f" to "F", "m" to "M")

    /** A capture's answers as text, nested groups flattened; the first value of a name wins. */
    fun answers(capture: CaptureEntity): Map<String, String> {
        val data = try {
            capture.data?.let { ApiClient.json.parseToJsonElement(it) } as? JsonObject
        } catch (e: Exception) {
            null
        } ?: return emptyMap()
        val fields = LinkedHashMap<String, String>()
        fun collect(json: JsonObject) {
            for ((key, value) in json) {
                if (value is JsonObject) collect(value)
                else if (value is JsonPrimitive && value.content.isNotBlank() && key !in fields) fields[key] = value.content
            }
        }
        collect(data)
        return fields
    }
}
