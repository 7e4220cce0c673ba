/*
 * Retrofit contract for login: posts username and password as multipart parts and returns the raw
 * response, so callers check the status themselves.
 */
package org.lordalix.mobile_app.network

import okhttp3.RequestBody

import org.lordalix.mobile_app.data.dto.LoginResponse

import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface AuthService {
    @Multipart
    @POST("api/login")
    suspend fun login(
        @Part("username") username: RequestBody,
        @Part("password") password: RequestBody
    ): Response<LoginResponse>
}
