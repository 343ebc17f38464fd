/*
 * Puts one subscription from the loaded list into the account state and clears the loading and
 * error flags.
 */
package com.t.book.features.account.presentation

import android.util.Log
import com.t.book.core.model.model.UserSubscription

internal class GetUserSubscriptionsHandler(
    private val viewModel: AccountViewModel
)  : (List<UserSubscription>) -> Unit  {

    override fun invoke(userSubscriptions: List<UserSubscription>) {
        Log.e("@@@@", "onData userSubscription $userSubscriptions")
        viewModel.mState.value =
            viewModel
                .mState
                .value!!
                .copy(
                    subscription = userSubscriptions.firstOrNull(),
                    isLoading = false,
                    isError = false
                )
    }

}
