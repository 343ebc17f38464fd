/*
 * Declares the backend's Retrofit endpoints as suspend calls, resolved against the base URL of the
 * Retrofit that creates this interface. Methods returning Result depend on the Result call adapter
 * registered on that Retrofit, so a failure comes back as a failed Result. Methods returning
 * Response give the caller the raw status and body.
 */
package com.t.book.core.model.network

import com.t.book.core.model.model.SharedUserResponse
import com.t.book.core.model.model.UserSubscription
import com.t.book.core.model.network.model.attach.request.AttachAppleBody
import com.t.book.core.model.network.model.attach.response.AttachAppleResponse
import com.t.book.core.model.network.model.firebasetoken.request.FirebaseTokenBody
import com.t.book.core.model.network.model.logerror.LogErrorBody
import com.t.book.core.model.network.model.logevent.LogEventBody
import com.t.book.core.model.network.model.signin.request.SignInBody
import com.t.book.core.model.network.model.signin.response.SignInResponse
import com.t.book.core.model.network.model.signout.request.SignOutBody
import com.t.book.core.model.network.model.user.response.UserResponse
import com.t.book.core.model.network.model.userdelete.request.UserDeleteBody

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface Api {

    @POST("v1/user/signout")
    suspend fun signOut(@Body signOutBody: SignOutBody) : Result<ResponseBody>

    @POST("v1/signin/google")
    suspend fun signInGoogle(@Body signInBody: SignInBody) : Result<SignInResponse>

    @POST("v1/user")
    suspend fun user(@Body contextBody : ContextBody) : Result<UserResponse>

    /**
     * This calls the same endpoint as userActualSubscriptionResult. The actual=true query is
     * written into the relative URL, so every call sends it. Returning Response leaves the caller
     * to check isSuccessful and the status code.
     */
    @POST("v1/user/subscriptions?actual=true")
    suspend fun userActualSubscription(@Body contextBody : ContextBody) : Response<List<UserSubscription>>

    @POST("v1/user/subscriptions?actual=true")
    suspend fun userActualSubscriptionResult(@Body contextBody : ContextBody) : Result<List<UserSubscription>>

    @POST("v1/event")
    suspend fun logEvent(@Body logEventBody: LogEventBody) : Result<ResponseBody>

    @POST("v1/firebase/token")
    suspend fun firebaseToken(@Body firebaseTokenBody: FirebaseTokenBody) : Result<ResponseBody>

    @POST("v1/log/error")
    suspend fun logError(@Body logErrorBody: LogErrorBody) : Result<ResponseBody>

    @POST("v1/user/shared")
    suspend fun userShared(@Body contextBody : ContextBody) : Result<SharedUserResponse>

    @POST("v1/user/attach/apple")
    suspend fun attachApple(@Body attachAppleBody: AttachAppleBody) : Result<AttachAppleResponse>

    @POST("v1/user/detach")
    suspend fun userDetach(@Body contextBody : ContextBody, ) : Result<ResponseBody>

    @HTTP(method = "DELETE", path = "/api/v1/user/delete", hasBody = true)
    suspend fun userDelete(@Body userDeleteBody: UserDeleteBody) : Result<ResponseBody>

    /**
     * The static Content-Type replaces the media type of the pre-encoded body. This overload also
     * sends a token header. With Response<Void>, only the status is usable.
     */
    @Headers("Content-Type: application/protobuf",)
    @POST("v1/analytics/sessions")
    suspend fun uploadSession(
        @Header(value = "bundle_id") bundleID: String,
        @Header(value = "uuid") deviceID: String,
        @Header(value = "token") token: String,
        @Body requestBody: RequestBody,
    ): Response<Void>

    @Headers("Content-Type: application/protobuf")
    @POST("v1/analytics/sessions")
    suspend fun uploadSession(
        @Header(value = "bundle_id") bundleID: String,
        @Header(value = "uuid") deviceID: String,
        @Body requestBody: RequestBody,
    ): Response<Void>

    /**
     * Retrofit percent-encodes the promo code before putting it into the path.
     */
    @POST("v1/user/subscriptions/redeem/{promoCode}")
    suspend fun redeemPromoCode(@Body contextBody: ContextBody, @Path(value = "promoCode") promoCode: String): Result<ResponseBody>

}
