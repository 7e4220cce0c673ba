/*
 * Retrofit contract that fetches the form list. It makes a multipart POST of the credentials plus
 * an active-forms part and returns the raw response for callers to check.
 */
package org.lordalix.mobile_app.network

import okhttp3.RequestBody

import org.lordalix.mobile_app.data.dto.FormResponse

import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface FormService {
    @Multipart
    @POST("api/forms/list")
    suspend fun formList(
        @Part("username") username: RequestBody,
        @Part("password") password: RequestBody,
        @Part("active-forms") activeForms: RequestBody
    ): Response<FormResponse>
}
