package com.t.book.features.account.lib

/**
 * Settings of the Sign in with Apple web flow, built with [Builder]. The served
 * com.willowtreeapps:signinwithapplebutton library runs the flow; its own configuration takes the
 * scope as text and has no response type, so [toLibraryConfiguration] hands it clientId,
 * redirectUri and the scope text.
 */
class SignInWithAppleConfiguration private constructor(
    val clientId: String,
    val redirectUri: String,
    val scope: String,
    val responseType: String,
) {

    class Builder {
        private lateinit var clientId: String
        private lateinit var redirectUri: String
        private lateinit var scope: String
        private lateinit var responseType: String

        fun clientId(clientId: String) = apply { this.clientId = clientId }

        fun redirectUri(redirectUri: String) = apply { this.redirectUri = redirectUri }

        fun responseType(type: ResponseType) = apply { this.responseType = type.signInText }

        fun scope(scope: Scope) = apply { this.scope = scope.signInText }

        fun build() = SignInWithAppleConfiguration(clientId, redirectUri, scope, responseType)
    }

    /**
     * The response types asked of Apple. The library's flow always asks for "code", which ALL
     * includes, and the app uses only the authorization code.
     */
    enum class ResponseType(val signInText: String) {
        ALL("code id_token"),
    }

    /**
     * The user data asked of Apple.
     */
    enum class Scope(val signInText: String) {
        ALL("name email"),
    }

    internal fun toLibraryConfiguration() =
        com.willowtreeapps.signinwithapplebutton.SignInWithAppleConfiguration(
            clientId = clientId,
            redirectUri = redirectUri,
            scope = scope,
        )
}
