/*
 * Request body that bundles a username, a password and an integer activeForms value.
 */
package org.lordalix.mobile_app.data.model

data class FormRequest(
    val username: String,
    val password: String,
    val activeForms: Int
)
