/*
 * Routes one Apple attach Resource to its progress, error and data handlers by passing them to
 * peek.
 */
package com.t.book.features.account.presentation

import com.t.book.core.model.Resource
import com.t.book.core.model.network.model.attach.response.AttachAppleResponse

internal class AttachAppleResourceHandler(
    private val viewModel: AccountViewModel
)  : suspend (Resource<AttachAppleResponse>) -> Unit  {

    override suspend fun invoke(resource: Resource<AttachAppleResponse>) {
        // All three handlers are new objects on each call and share the same view model.
        resource.peek(
            onProgress = AttachAppleProgressHandler(viewModel),
            onError = AttachAppleErrorHandler(viewModel),
            onData = AttachAppleResponseHandler(viewModel)
        )
    }

}
