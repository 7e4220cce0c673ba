package org.lordalix.mobile_app.network

import okhttp3.RequestBody

import org.lordalix.mobile_app.data.dto.FormQuestionResponse

import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface FormQuestionsService {
    /**
     * The credentials and the form code are all sent as multipart form fields.
     */
    @Multipart
    @POST("api/forms/questions")
    suspend fun formQuestions(
        @Part("username") username: RequestBody,
        @Part("password") password: RequestBody,
        @Part("code_form") codeForm: RequestBody
    ): Response<FormQuestionResponse>
}
