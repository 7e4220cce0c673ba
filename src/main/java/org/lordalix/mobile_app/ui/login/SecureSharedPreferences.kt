/*
 * Stores string values in a private preferences file, encrypted with AES-GCM under a key the
 * caller supplies. The timestamped variants also record the write time under the key name plus a
 * _timestamp suffix. Readers of those entries can expire them by age, deleting both the value and
 * its timestamp.
 */
package org.lordalix.mobile_app.ui.login

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64

import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class SecureSharedPreferences(
    private val context: Context,
    private val secretKey: SecretKey
) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("secure_prefs_v3", Context.MODE_PRIVATE)

    fun encryptAndSave(key: String, value: String) {
        val encryptedValue = encrypt(value)
        prefs.edit().putString(key, encryptedValue).apply()
    }

    fun encryptAndSaveWithTimestamp(key: String, value: String) {
        val encryptedValue = encrypt(value)
        val timestamp = System.currentTimeMillis()
        prefs.edit()
            .putString(key, encryptedValue)
            .putLong("${key}_timestamp", timestamp)
            .apply()
    }

    /**
     * decryptValue yields a String or null, so T has to be String. The erased cast never throws
     * here, only later where the caller uses the result.
     */
    fun <T> decrypt(key: String): T? {
        val encryptedValue = prefs.getString(key, null) ?: return null
        val decrypted = decryptValue(encryptedValue)
        @Suppress("UNCHECKED_CAST")
        return decrypted as T?
    }

    fun <T> decryptWithTimestamp(key: String, validityPeriod: Long = 0L): T? {
        val encryptedValue = prefs.getString(key, null) ?: return null
        val timestamp = prefs.getLong("${key}_timestamp", 0L)
        
        // A missing timestamp reads as 0, so with a positive period such an entry counts as
        // expired, and a period of zero or less disables expiry. Example: with a period of
        // 604800000 ms and a value written 8 days ago, elapsed is 691200000, which exceeds the
        // period, so the entry is removed and null is returned.
        if (validityPeriod > 0L && System.currentTimeMillis() - timestamp > validityPeriod) {
            clearKey(key)
            return null
        }
        
        val decrypted = decryptValue(encryptedValue)
        @Suppress("UNCHECKED_CAST")
        return decrypted as T?
    }

    fun getTimestamp(key: String): Long {
        return prefs.getLong("${key}_timestamp", 0L)
    }

    fun clearKey(key: String) {
        prefs.edit()
            .remove(key)
            .remove("${key}_timestamp")
            .apply()
    }

    fun clearAll() {
        prefs.edit().clear().apply()
    }

    // Output is Base64 of the 12-byte IV followed by the ciphertext
    private fun encrypt(data: String): String {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        val iv = cipher.iv
        val encryptedData = cipher.doFinal(data.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(iv + encryptedData, Base64.NO_WRAP)
    }

    /**
     * Reverses encrypt by taking the first 12 bytes as the IV and verifying the 128-bit GCM tag.
     * Malformed Base64, data shorter than the IV, a different key or altered bytes all end in null
     * instead of an exception.
     */
    private fun decryptValue(encryptedData: String): String? {
        return try {
            val decoded = Base64.decode(encryptedData, Base64.NO_WRAP)
            val iv = decoded.copyOfRange(0, 12)
            val encrypted = decoded.copyOfRange(12, decoded.size)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(128, iv))
            String(cipher.doFinal(encrypted), Charsets.UTF_8)
        } catch (_: Exception) {
            null
        }
    }
}
