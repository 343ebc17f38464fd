/*
 * serverAuthCode is read from BaseValues on each access; each method passes
 * mainViewCommandProcessor.enqueue a lambda naming an action, and openPrivacyPolicyLink supplies
 * BaseValues.PRIVACY_POLICY_URL as the link.
 */
package com.t.book.rudolph.glue.signin.repositories

import com.t.book.core.presentation.base.commands.enqueue
import com.t.book.features.signin.domain.SignInActivityRepository
import com.t.book.rudolph.MainViewCommandProcessor
import com.t.book.rudolph.data.BaseValues
import javax.inject.Inject

/**
 * Passes the sign-in screen's effects to MainActivity through the command processor.
 */
class AdapterSignInActivityRepository @Inject constructor(
    private val mainViewCommandProcessor: MainViewCommandProcessor
) : SignInActivityRepository {

    override val serverAuthCode: String
        get() = BaseValues.SERVER_AUTH_CODE

    /**
     * The lambda captures value, so the enqueued action gets the saturation passed to this call.
     */
    override fun setBackgroundSaturation(value: Float) {
        mainViewCommandProcessor.enqueue { setBackgroundSaturation(value) }
    }

    override fun startClickSound() {
        mainViewCommandProcessor.enqueue { startClickSound() }
    }

    override fun openPrivacyPolicyLink() {
        mainViewCommandProcessor.enqueue { openLink(BaseValues.PRIVACY_POLICY_URL) }
    }
}
