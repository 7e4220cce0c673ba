/*
 * Retrofit contract that submits answers for one form as a multipart POST. It sends the
 * credentials, form code and answers as separate parts and returns the raw response.
 */
package org.lordalix.mobile_app.network

import okhttp3.RequestBody

import org.lordalix.mobile_app.data.dto.AnswerResponse

import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface AnswerService {
    @Multipart
    @POST("api/manifold")
    suspend fun sendAnswers(
        @Part("username") username: RequestBody,
        @Part("password") password: RequestBody,
        @Part("code_form") codeForm: RequestBody,
        @Part("answers") answers: RequestBody
    ): Response<AnswerResponse>
}
