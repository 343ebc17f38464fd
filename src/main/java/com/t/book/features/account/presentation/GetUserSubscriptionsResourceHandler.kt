/*
 * Routes one subscriptions Resource to its progress, error and data handlers.
 */
package com.t.book.features.account.presentation

import com.t.book.core.model.Resource
import com.t.book.core.model.model.UserSubscription

internal class GetUserSubscriptionsResourceHandler(
    private val viewModel: AccountViewModel
)  : suspend (Resource<List<UserSubscription>>) -> Unit  {

    override suspend fun invoke(resource: Resource<List<UserSubscription>>) {
        // The data handler gets the whole list and picks the first item itself.
        resource.peek(
            onProgress = GetUserSubscriptionsProgressHandler(viewModel),
            onError = GetUserSubscriptionsErrorHandler(viewModel),
            onData = GetUserSubscriptionsHandler(viewModel),
        )
    }

}
