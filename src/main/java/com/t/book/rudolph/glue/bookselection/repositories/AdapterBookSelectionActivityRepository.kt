/*
 * Lets the book selection feature trigger actions on the main activity without holding a reference
 * to it. Each method wraps its request in an anonymous Command and enqueues it on
 * MainViewCommandProcessor. When the processor executes the command, it passes a view, which is
 * cast to MainActivity before the matching method is called. Arguments such as the package name or
 * saturation value are captured by the command when it is enqueued.
 */
package com.t.book.rudolph.glue.bookselection.repositories

import com.t.book.core.presentation.base.commands.Command
import com.t.book.features.bookselection.domain.BookSelectionActivityRepository
import com.t.book.rudolph.MainActivity
import com.t.book.rudolph.MainViewCommandProcessor
import javax.inject.Inject

class AdapterBookSelectionActivityRepository @Inject constructor(
    private val mainViewCommandProcessor: MainViewCommandProcessor,
) : BookSelectionActivityRepository {

    /**
     * The cast throws ClassCastException if the view passed to execute is not a MainActivity.
     */
    override fun startClickSound() {
        mainViewCommandProcessor.enqueue(object : Command<Any> {
            override fun execute(view: Any) {
                (view as MainActivity).startClickSound()
            }
        })
    }

    override fun showNotificationPermissionRationale() {
        mainViewCommandProcessor.enqueue(object : Command<Any> {
            override fun execute(view: Any) {
                (view as MainActivity).showNotificationPermissionRationale()
            }
        })
    }

    /**
     * The package name is captured now and used only when the command runs.
     */
    override fun openAppPlayStoreByPackageName(packageName: String) {
        mainViewCommandProcessor.enqueue(object : Command<Any> {
            override fun execute(view: Any) {
                (view as MainActivity).openAppPlayStoreByPackageName(packageName)
            }
        })
    }

    /**
     * The value is forwarded as given; no range is enforced here.
     */
    override fun setBackgroundSaturation(value: Float) {
        mainViewCommandProcessor.enqueue(object : Command<Any> {
            override fun execute(view: Any) {
                (view as MainActivity).setBackgroundSaturation(value)
            }
        })
    }


}
