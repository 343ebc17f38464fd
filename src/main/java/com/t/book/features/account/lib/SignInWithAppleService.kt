package com.t.book.features.account.lib

import androidx.fragment.app.FragmentManager
import com.willowtreeapps.signinwithapplebutton.SignInWithAppleResult as LibraryResult
import com.willowtreeapps.signinwithapplebutton.SignInWithAppleService as LibraryService

/**
 * Opens the Sign in with Apple web dialog of the served library under fragmentTag and reports its
 * outcome to callback as a [SignInWithAppleResult].
 */
class SignInWithAppleService(
    fragmentManager: FragmentManager,
    fragmentTag: String,
    configuration: SignInWithAppleConfiguration,
    callback: (SignInWithAppleResult) -> Unit
) {

    private val service = LibraryService(
        fragmentManager,
        fragmentTag,
        configuration.toLibraryConfiguration()
    ) { result ->
        callback(
            when (result) {
                is LibraryResult.Success -> SignInWithAppleResult.Success(result.authorizationCode)
                is LibraryResult.Failure -> SignInWithAppleResult.Failure(result.error)
                is LibraryResult.Cancel -> SignInWithAppleResult.Cancel
            }
        )
    }

    fun show() = service.show()
}
