/*
 * Keeps the logged-in user and server URL in encrypted preferences for up to seven days.
 * initialize must run before any other call, because it fetches or creates the Keystore AES key
 * and builds the lateinit store every other method uses. The user is saved as Gson JSON, and reads
 * past the period return null and delete the entry.
 */
package org.lordalix.mobile_app.ui.login

import android.content.Context
import android.content.Intent
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties

import com.google.gson.Gson

import java.security.KeyStore

import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

import org.lordalix.mobile_app.data.model.User

object SessionManager {
    private lateinit var securePrefs: SecureSharedPreferences
    /**
     * 7 × 24 × 60 × 60 × 1000 = 604800000 ms.
     */
    private const val SESSION_VALIDITY_PERIOD = 7L * 24 * 60 * 60 * 1000
    private val gson = Gson()

    fun initialize(context: Context) {
        val secretKey = generateAesKey()
        securePrefs = SecureSharedPreferences(context, secretKey)
    }

    private fun generateAesKey(): SecretKey {
        // Reuse the stored key so data saved in earlier runs stays readable
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        (keyStore.getKey("user_session_key", null) as? SecretKey)?.let { return it }

        // A new key is 256-bit AES limited to GCM without padding, matching the transformation
        // SecureSharedPreferences uses.
        val keyGenParameterSpec = KeyGenParameterSpec.Builder(
            "user_session_key",
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .build()

        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        keyGenerator.init(keyGenParameterSpec)
        return keyGenerator.generateKey()
    }

    fun setUser(user: User) {
        val userJson = gson.toJson(user)
        securePrefs.encryptAndSaveWithTimestamp("user", userJson)
    }

    fun getUser(): User? {
        val userJson = securePrefs.decryptWithTimestamp<String>("user", SESSION_VALIDITY_PERIOD)
        return userJson?.let { gson.fromJson(it, User::class.java) }
    }

    fun setServerUrl(serverUrl: String) {
        securePrefs.encryptAndSaveWithTimestamp("server-url", serverUrl)
    }

    fun getServerUrl(): String? {
        return securePrefs.decryptWithTimestamp<String>("server-url", SESSION_VALIDITY_PERIOD)
    }

    fun isSessionValid(): Boolean {
        // True only when an unexpired user with a non-empty username can be decrypted and parsed.
        return getUser() != null && !getUser()?.username.isNullOrEmpty()
    }

    fun getSessionCreationTime(): Long {
        return securePrefs.getTimestamp("user")
    }

    fun getSessionRemainingTime(): Long {
        // Returns 0 when no user was ever saved, and clamps at 0 once the period has passed.
        // Example: a session created 3 days ago has 4 days left.
        val creationTime = getSessionCreationTime()
        if (creationTime == 0L) return 0L

        val elapsed = System.currentTimeMillis() - creationTime
        return maxOf(0L, SESSION_VALIDITY_PERIOD - elapsed)
    }

    fun clearSession() {
        securePrefs.clearKey("user")
        securePrefs.clearKey("server-url")
    }

    fun forceLogout(context: Context) {
        clearSession()

        val intent = Intent(context, LoginActivity::class.java)
        // CLEAR_TASK with NEW_TASK drops every activity in the current task, so back cannot return
        // past the login screen. NEW_TASK also lets a non-activity context start it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
    }
}
