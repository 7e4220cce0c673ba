/*
 * Computes loadUnitSummary for the given container, form, unit and person, and passes the result
 * to the callback.
 */
package app.ui2

import app.api.Person
import app.store.FormEntity
import app.store.UnitEntity
import app.container.AppContainer

private suspend fun forwardResult(
    callback: (Any?) -> Unit,
    container: AppContainer,
    form: FormEntity,
    unit: UnitEntity,
    person: Person
) {
    // The callback takes Any?, so the receiver must check the value's type itself.
    callback(loadUnitSummary(container, form, unit, person))
}
