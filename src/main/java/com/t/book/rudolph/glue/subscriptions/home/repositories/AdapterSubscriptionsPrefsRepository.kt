/*
 * Connects the subscriptions feature's preference interface to EncryptedPrefsDataSource. Each call
 * forwards directly, with no caching or checks of its own.
 */
package com.t.book.rudolph.glue.subscriptions.home.repositories

import com.t.book.core.model.model.Language
import com.t.book.core.model.model.Subscription
import com.t.book.core.model.prefs.EncryptedPrefsDataSource
import com.t.book.features.subscriptions.home.domain.SubscriptionsPrefsRepository
import javax.inject.Inject

class AdapterSubscriptionsPrefsRepository @Inject constructor(
    private val encryptedPrefsDataSource: EncryptedPrefsDataSource
) : SubscriptionsPrefsRepository {

    override fun getLanguage(): Language = encryptedPrefsDataSource.getLanguage()

    /**
     * The restored product list is saved through setPurchases.
     */
    override fun setNonSubscriptionProductsOnRestore(nonSubscriptionProducts: List<String>) =
        encryptedPrefsDataSource.setPurchases(nonSubscriptionProducts)

    /**
     * Saves the single Subscription value passed in.
     */
    override fun setSubscriptions(subscriptions: Subscription) =
        encryptedPrefsDataSource.setSubscription(subscriptions)

}
