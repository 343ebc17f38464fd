/*
 * Exposes NetworkUtils.isNetworkAvailable to the book selection feature and returns its result
 * unchanged through the feature's own repository interface.
 */
package com.t.book.rudolph.glue.bookselection.repositories

import com.t.book.core.model.network.utils.NetworkUtils
import com.t.book.features.bookselection.domain.BookSelectionNetworkUtilsRepository
import javax.inject.Inject

class AdapterBookSelectionNetworkUtilsRepository @Inject constructor(
    private val networkUtils: NetworkUtils,
) : BookSelectionNetworkUtilsRepository {

    override fun isNetworkAvailable() = networkUtils.isNetworkAvailable()
}
