/*
 * Tests the our-products screen, reached from the main menu through the math gate. It checks each
 * promoted app's localized title, description and button text. The button reads Get or Open
 * depending on whether the app is installed. Pressing it either opens the store page or launches
 * the installed app. One app is installed before launch, so one button of each kind is covered.
 */
package com.t.book.features.ourproducts.presentation

import android.content.Intent
import com.t.book.core.model.model.Language
import com.t.book.core.presentation.localization.Localization
import com.t.book.features.main.databinding.FragmentMainBinding
import com.t.book.features.ourproducts.databinding.FragmentOurProductsBinding
import com.t.book.rudolph.MenuScreensTestSupport.answerMathGate
import com.t.book.rudolph.MenuScreensTestSupport.install
import com.t.book.rudolph.MenuScreensTestSupport.launchToMainMenu
import com.t.book.rudolph.MenuScreensTestSupport.screen
import com.t.book.rudolph.MenuScreensTestSupport.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OurProductsFragmentTest {

    @Test
    fun bothAppsShowGetOrOpenAndTheButtonOpensTheAppOrItsStorePage() {
        // The second app is installed before launch, so its button reads Open and the first app's
        // button reads Get.
        install("com.t.book.skrynia")
        val activity = launchToMainMenu()
        tap(FragmentMainBinding.bind(activity.screen!!.requireView()).promoButtonContainer)
        answerMathGate(correctly = true)
        val products = FragmentOurProductsBinding.bind((activity.screen as OurProductsFragment).requireView())

        assertEquals(Localization.OurProducts.rudolphColoringTitle(Language.EN), products.firstAppName.text.toString())
        assertEquals(Localization.OurProducts.rudolphColoringDescription(Language.EN), products.firstAppDescription.text.toString())
        assertEquals(Localization.OurProducts.skryniaTitle(Language.EN), products.secondAppAppName.text.toString())
        assertEquals(Localization.OurProducts.skryniaDescription(Language.EN), products.secondAppDescription.text.toString())
        assertEquals(Localization.OurProducts.get(Language.EN), products.firstAppNavigateToStoreButton.text.toString())
        assertEquals(Localization.OurProducts.open(Language.EN), products.secondAppNavigateToStoreButton.text.toString())

        val shadow = shadowOf(activity)
        // Activities started earlier in the test are cleared, so the next started activity is the
        // one this tap launches.
        shadow.clearNextStartedActivities()
        tap(products.firstAppNavigateToStoreButton)
        val store = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // For an app that is not installed, the button starts an ACTION_VIEW intent with a market
        // details URI for its package.
        assertEquals("market://details?id=com.t.color.rudolph", store.dataString)

        tap(products.secondAppNavigateToStoreButton)
        // For the installed app, the button starts an intent that targets the app's own package.
        assertEquals("com.t.book.skrynia", shadow.nextStartedActivity.component?.packageName)
    }
}
