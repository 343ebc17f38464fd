/*
 * Exposes the account backend calls as cold flows built on one helper: resourceFlow emits
 * progress, runs the Api call and emits its data or an error. booleanFlow reduces a call's result
 * to true, and onData writes to the encrypted prefs before passing each item on. Nothing runs
 * until a flow is collected, and each collection makes the call again.
 */
package com.t.book.core.model

import com.t.book.core.model.model.SharedUserResponse
import com.t.book.core.model.model.Subscription
import com.t.book.core.model.model.UserSubscription
import com.t.book.core.model.network.Api
import com.t.book.core.model.network.ContextBody
import com.t.book.core.model.network.model.attach.request.AttachAppleBody
import com.t.book.core.model.network.model.attach.response.AttachAppleResponse
import com.t.book.core.model.network.model.logerror.LogErrorBody
import com.t.book.core.model.network.model.signin.request.SignInBody
import com.t.book.core.model.network.model.signin.response.SignInResponse
import com.t.book.core.model.network.model.signout.request.SignOutBody
import com.t.book.core.model.network.model.user.response.UserResponse
import com.t.book.core.model.network.model.userdelete.request.UserDeleteBody
import com.t.book.core.model.network.utils.NetworkUtils
import com.t.book.core.model.prefs.EncryptedPrefsDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Backend calls of the account screens. Each flow emits progress first, then either the data or an
 * error; a call that throws (no connection) ends as an error too.
 */
class NetworkRepository(
    private val encryptedPrefsDataSource: EncryptedPrefsDataSource,
    private val api: Api,
    private val networkUtils: NetworkUtils,
) {

    /**
     * Signs in with the Google server auth code and stores the issued tokens and, when the user
     * has one, the backend subscription.
     */
    fun signInGoogleFlow(serverAuthCode: String): Flow<Resource<SignInResponse>> =
        resourceFlow { api.signInGoogle(SignInBody(networkUtils.provideRequestContext(), serverAuthCode)) }
            .onData { response ->
                encryptedPrefsDataSource.setAccessAndRefreshTokens(response.accessToken, response.refreshToken)
                // A null subscription skips the write, so this step stores nothing for users
                // without one.
                response.subscription?.let {
                    encryptedPrefsDataSource.setSubscription(Subscription(it.productId, it.expirationAt))
                }
            }

    fun logError(key: String, value: String): Flow<Resource<Boolean>> =
        booleanFlow { api.logError(LogErrorBody(networkUtils.provideRequestContext(), key, value)) }

    fun userFlow(): Flow<Resource<UserResponse>> =
        resourceFlow { api.user(contextBody()) }

    fun userSharedFlow(): Flow<Resource<SharedUserResponse>> =
        resourceFlow { api.userShared(contextBody()) }

    /**
     * Unlike sign-in, the subscriptions returned here are passed on without being stored.
     */
    fun userSubscriptionsFlow(): Flow<Resource<List<UserSubscription>>> =
        resourceFlow { api.userActualSubscriptionResult(contextBody()) }

    fun attachAppleFlow(code: String): Flow<Resource<AttachAppleResponse>> =
        resourceFlow { api.attachApple(AttachAppleBody(networkUtils.provideRequestContext(), code)) }

    /**
     * Only whether the call succeeded is kept; the response value is dropped.
     */
    fun userDetachFlow(): Flow<Resource<Boolean>> =
        booleanFlow { api.userDetach(contextBody()) }

    /**
     * Once the backend has deleted the user, the stored tokens and subscription go too.
     */
    fun userDeleteFlow(): Flow<Resource<Boolean>> =
        booleanFlow { api.userDelete(UserDeleteBody(networkUtils.provideRequestContext())) }
            .onData { encryptedPrefsDataSource.deleteUser() }

    fun signOutFlow(): Flow<Resource<Boolean>> =
        booleanFlow {
            // The token is read at collection time, so a refresh done after the flow was built is
            // picked up; with no stored token the body's field stays null.
            val refreshToken: String? = encryptedPrefsDataSource.getRefreshToken()
            // This flow tells the backend only; it leaves the stored tokens in place.
            api.signOut(SignOutBody(networkUtils.provideRequestContext(), refreshToken))
        }

    fun redeemPromoCodeFlow(promoCode: String): Flow<Resource<Boolean>> =
        booleanFlow { api.redeemPromoCode(contextBody(), promoCode) }

    private fun contextBody() = ContextBody(networkUtils.provideRequestContext())

    /**
     * The try turns a thrown exception into Result.failure, so a throwing call and a refused one
     * both end in one error item after progress. For example, no connection gives progress, then
     * error.
     */
    private fun <T> resourceFlow(call: suspend () -> Result<T>): Flow<Resource<T>> = flow {
        emit(Resource.progress())
        val result = try {
            call()
        } catch (exp: Exception) {
            Result.failure(exp)
        }
        // Only success keeps its value; any failure becomes a bare Error with no message or cause.
        emit(result.fold(onSuccess = { Resource(data = it) }, onFailure = { Resource(error = Error()) }))
    }

    /**
     * map touches only success, so a failure passes through and becomes an error in resourceFlow.
     */
    private fun booleanFlow(call: suspend () -> Result<*>): Flow<Resource<Boolean>> =
        resourceFlow { call().map { true } }

    /**
     * Every upstream item is re-emitted, and action runs before a data item goes out, so prefs are
     * written before collectors see the data. The !! relies on isData() meaning data is set.
     */
    private fun <T> Flow<Resource<T>>.onData(action: (T) -> Unit): Flow<Resource<T>> = flow {
        collect { resource ->
            if (resource.isData()) action(resource.data!!)
            emit(resource)
        }
    }
}
