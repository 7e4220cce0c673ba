/*
 * Decides whether the app may use the network by combining a switch persisted in shared
 * preferences with the device's live connectivity. A single process-wide instance comes from
 * getInstance. The switch defaults to on when it was never set, and a connection counts only when
 * the switch is on and the active network reports internet capability.
 */
package org.lordalix.mobile_app.network

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class NetworkManager private constructor(private val context: Context) {
    private val sharedPrefs: SharedPreferences = 
        context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
    
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    
    fun isInternetEnabled(): Boolean {
        return sharedPrefs.getBoolean("internet_enabled", true)
    }
    
    fun setInternetEnabled(enabled: Boolean) {
        sharedPrefs.edit().putBoolean("internet_enabled", enabled).apply()
    }
    
    fun hasActiveConnection(): Boolean {
        if (!isInternetEnabled()) return false
        
        return try {
            val activeNetwork = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            // A null active network or null capabilities yields false through the safe call.
            capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        } catch (e: Exception) {
            false
        }
    }
    
    companion object {
        @Volatile
        private var instance: NetworkManager? = null
        
        /**
         * Double-checked locking. The volatile read skips the lock once the instance exists, and
         * the second check stops two threads from each building one. Using applicationContext
         * keeps the singleton from holding an activity.
         */
        fun getInstance(context: Context): NetworkManager {
            return instance ?: synchronized(this) {
                instance ?: NetworkManager(context.applicationContext).also { instance = it }
            }
        }
    }
}
