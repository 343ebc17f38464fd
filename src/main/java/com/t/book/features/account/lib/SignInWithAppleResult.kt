package com.t.book.features.account.lib

/**
 * Outcome of one Sign in with Apple attempt: the authorization code, a failure, or a cancel by the
 * user.
 */
sealed class SignInWithAppleResult {
    data class Success(val authorizationCode: String) : SignInWithAppleResult()

    data class Failure(val error: Throwable) : SignInWithAppleResult()

    object Cancel : SignInWithAppleResult()
}
