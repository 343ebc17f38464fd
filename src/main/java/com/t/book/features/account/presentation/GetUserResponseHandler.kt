/*
 * Stores a loaded user in the account state and clears the loading and error flags.
 */
package com.t.book.features.account.presentation

import com.t.book.core.model.network.model.user.response.UserResponse

internal class GetUserResponseHandler(
    private val viewModel: AccountViewModel
)  : (UserResponse?) -> Unit  {

    override fun invoke(response: UserResponse?) {
        // With a null response nothing is written, so the spinner from the progress step keeps
        // showing and the old user stays.
        if(response != null) {
            viewModel.mState.value =
                viewModel
                    .mState
                    .value!!
                    .copy(
                        user = response,
                        isLoading = false,
                        isError = false
                    )
        }
    }

}
