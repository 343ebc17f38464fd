/*
 * Runs the Google sign-in flow against BackendFixture's local server, then checks that the first
 * emitted Resource shows progress and the last carries tokens matching those in prefs, with the
 * access token known to the server. tearDown stops the server and restores or clears the API URL
 * property after each test.
 */
package com.t.book.core.model

import com.t.book.core.model.network.BackendFixture
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkRepositoryTest {

    private val backend = BackendFixture()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun googleSignInStoresTheIssuedTokens() = runBlocking {
        // toList() suspends until the flow completes, so every emission is collected before the
        // checks.
        val resources = backend.networkRepository.signInGoogleFlow("google-code-1").toList()

        assertTrue(resources.first().hasProgress())
        val response = resources.last().data!!
        assertEquals(response.accessToken, backend.prefs.getAccessToken())
        assertEquals(response.refreshToken, backend.prefs.getRefreshToken())
        assertTrue(backend.server.accessTokens.containsKey(backend.prefs.getAccessToken()))
        // The stand-in grants no subscription, so none is stored.
        assertNull(backend.prefs.getSubscription())
    }
}
