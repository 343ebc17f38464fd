/*
 * Takes the email from shared user data and clears the loading and error flags.
 */
package com.t.book.features.account.presentation

import android.util.Log
import com.t.book.core.model.model.SharedUserResponse

internal class GetUserSharedResponseHandler(
    private val viewModel: AccountViewModel
)  : (SharedUserResponse?) -> Unit  {

    override fun invoke(response: SharedUserResponse?) {
        Log.e("@@@@", "onData  userResponse $response")
        viewModel.mState.value =
            viewModel
                .mState
                .value!!
                .copy(
                    email = response?.email ?:"",
                    isLoading = false,
                    isError = false
                )
    }

}
