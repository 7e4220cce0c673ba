/*
 * Carries a username and password together with an integer activeForms value.
 */
package org.lordalix.mobile_app.data.dto

data class FormRequest(
    val username: String,
    val password: String,
    val activeForms: Int)
