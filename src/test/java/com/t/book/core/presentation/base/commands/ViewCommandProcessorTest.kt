/*
 * Tests how ViewCommandProcessor holds and delivers commands. Commands enqueued before a view is
 * observed, or while the observed owner is below STARTED, are held. They are then delivered in
 * enqueue order once the owner reaches STARTED, and commands enqueued after that run at once. A
 * command held when its view is destroyed goes to the next observed view. TestView records the
 * name of each command it runs, and TestOwner exposes a LifecycleRegistry that the tests move by
 * hand. Sender checks that every way of writing a command reaches the view.
 */
package com.t.book.core.presentation.base.commands

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewCommandProcessorTest {

    class TestView {
        val calls = mutableListOf<String>()
        fun show(name: String) {
            calls += name
        }
    }

    class TestOwner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }

    private fun command(name: String) = object : Command<TestView> {
        override fun execute(view: TestView) = view.show(name)
    }

    @Test
    fun holdsCommandsUntilViewIsStartedThenDeliversInOrder() {
        val processor = ViewCommandProcessor<TestView>()
        val view = TestView()
        val owner = TestOwner()

        processor.enqueue(command("first"))
        processor.enqueue(command("second"))
        // CREATED is below STARTED, so even after observe, "first", "second" and the later "third"
        // are held.
        owner.registry.currentState = Lifecycle.State.CREATED
        processor.observe(owner, view)
        processor.enqueue(command("third"))
        assertEquals(emptyList<String>(), view.calls)

        // Reaching STARTED delivers all three held commands in the order they were enqueued.
        owner.registry.currentState = Lifecycle.State.STARTED
        assertEquals(listOf("first", "second", "third"), view.calls)

        processor.enqueue(command("fourth"))
        assertEquals(listOf("first", "second", "third", "fourth"), view.calls)
    }

    @Test
    fun holdsCommandsWhileStoppedAndHandsThemToTheNextView() {
        val processor = ViewCommandProcessor<TestView>()
        val oldView = TestView()
        val oldOwner = TestOwner()
        processor.observe(oldOwner, oldView)
        // Moving to RESUMED and then back to CREATED models a screen that went to the background,
        // so the next command is held.
        oldOwner.registry.currentState = Lifecycle.State.RESUMED

        oldOwner.registry.currentState = Lifecycle.State.CREATED
        processor.enqueue(command("while stopped"))
        // Destroying the old owner must neither drop the held command nor deliver it to oldView.
        oldOwner.registry.currentState = Lifecycle.State.DESTROYED

        val newView = TestView()
        val newOwner = TestOwner()
        // The new owner is already STARTED when observed, so the held command is delivered during
        // observe.
        newOwner.registry.currentState = Lifecycle.State.STARTED
        processor.observe(newOwner, newView)

        assertEquals(emptyList<String>(), oldView.calls)
        assertEquals(listOf("while stopped"), newView.calls)
    }

    /** Holder with a member of the same name as the view's, as the app's command senders have. */
    inner class Sender(private val processor: ViewCommandProcessor<TestView>) {
        fun show(name: String) {
            // The test expects this call to reach TestView, so inside the block the view's show
            // must win over Sender's method of the same name; otherwise it would enqueue again.
            processor.enqueue(Command<TestView> { show(name) })
        }

        fun sendAllForms() {
            show("builder receiver")
            // The five forms are: builder with receiver, builder with parameter, enqueue with
            // receiver, enqueue with a named parameter, and enqueue with it.
            processor.enqueue(Command { view -> view.show("builder parameter") })
            processor.enqueue { show("receiver") }
            processor.enqueue { view -> view.show("parameter") }
            processor.enqueue { it.show("it") }
        }
    }

    @Test
    fun everyCommandFormReachesTheView() {
        val processor = ViewCommandProcessor<TestView>()
        val view = TestView()
        val owner = TestOwner()
        owner.registry.currentState = Lifecycle.State.STARTED

        // All five are sent before observe, with the owner already STARTED, so they arrive during
        // observe in the order they were sent.
        Sender(processor).sendAllForms()
        processor.observe(owner, view)

        assertEquals(
            listOf("builder receiver", "builder parameter", "receiver", "parameter", "it"),
            view.calls
        )
    }
}
