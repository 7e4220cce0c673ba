/*
 * Loads the form's first question, builds at 0.0, then renders index 0; a null code does nothing.
 */
package org.lordalix.mobile_app

suspend fun FormInActivity.loadForm(formCode: String?) {
    formCode?.let {
        val firstQuestion = questionDao.getFirstByForm(it)
        build(it, firstQuestion, 0.0)
        generateFormUI(0)
    }
}
