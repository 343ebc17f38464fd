/*
 * Routes one shared-user Resource to its progress, error and data handlers through peek.
 */
package com.t.book.features.account.presentation

import com.t.book.core.model.Resource
import com.t.book.core.model.model.SharedUserResponse

internal class GetUserSharedResourceHandler(
    private val viewModel: AccountViewModel
)  : suspend (Resource<SharedUserResponse>) -> Unit  {

    override suspend fun invoke(resource: Resource<SharedUserResponse>) {
        // All three handlers are new objects on each call and share the view model.
        resource.peek(
            onProgress = GetUserSharedProgressHandler(viewModel),
            onError = GetUserSharedErrorHandler(viewModel),
            onData = GetUserSharedResponseHandler(viewModel)
        )
    }

}
