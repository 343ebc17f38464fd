/*
 * Runs once at process start: it turns on crash reporting and registers build values before
 * anything else. It then asks for the app set ID and hands an identifier to subscriptionManager to
 * set up billing.
 */
package com.t.book.rudolph

import com.google.android.gms.appset.AppSet
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.t.book.core.model.network.BuildConfigValueProvider
import com.t.book.core.model.subscription.SubscriptionManager
import dagger.hilt.android.HiltAndroidApp
import java.util.UUID
import javax.inject.Inject

@HiltAndroidApp
class App : Hilt_App() {

    @Inject
    lateinit var subscriptionManager: SubscriptionManager

    override fun onCreate() {
        super.onCreate()
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        BuildConfigValueProvider.init("com.t.book.rudolph", "2.0.13", false)
        val client = AppSet.getClient(this.applicationContext)
        val appSet = client.getAppSetIdInfo()
        // The success path uses the app set ID. Cancel and failure both fall back to a fresh
        // random UUID, so prepareBillingClient is called in every outcome of the task.
        appSet.addOnSuccessListener { result -> subscriptionManager.prepareBillingClient(result.id) }
        appSet.addOnCanceledListener { subscriptionManager.prepareBillingClient(UUID.randomUUID().toString()) }
        appSet.addOnFailureListener { subscriptionManager.prepareBillingClient(UUID.randomUUID().toString()) }
    }
}
