/*
 * Shared helpers: a Retrofit factory that logs full request and response bodies, and a View
 * extension that shows or hides a progress indicator.
 */
@file:JvmName("ExtensionsKt")

package org.lordalix.mobile_app.utils

import android.view.View
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.lordalix.mobile_app.ui.login.SessionManager
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

fun getRetrofit(): Retrofit {
    val loggingInterceptor = HttpLoggingInterceptor()
        .apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
    val okHttpClient = OkHttpClient.Builder()
        .addInterceptor(loggingInterceptor)
        .build()

    return Retrofit.Builder()
        .baseUrl(SessionManager.getServerUrl().toString())
        .addConverterFactory(GsonConverterFactory.create())
        .client(okHttpClient)
        .build()
}

fun View.showProgress(show: Boolean) {
    if (show) {
        visibility = View.VISIBLE
        // Draws the view above its siblings; GONE also removes it from layout.
        bringToFront()
    } else {
        visibility = View.GONE
    }
}
