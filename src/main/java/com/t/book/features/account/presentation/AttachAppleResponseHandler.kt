/*
 * After a successful Apple attach, loads the shared user data through the view model.
 */
package com.t.book.features.account.presentation

import com.t.book.core.model.network.model.attach.response.AttachAppleResponse

internal class AttachAppleResponseHandler(
    private val viewModel: AccountViewModel
)  : (AttachAppleResponse?) -> Unit  {

    override fun invoke(response: AttachAppleResponse?) {
        // A null response does nothing, so isLoading stays at whatever progress set.
        if (response != null) {
            viewModel.getUserShared()
        }
    }

}
