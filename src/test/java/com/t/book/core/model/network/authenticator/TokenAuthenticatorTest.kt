/*
 * Checks the token refresh path through the real API stack of the backend fixture. Before each
 * test, a Google sign-in through the network repository stores a refresh token the server knows.
 * Each test then plants the access token "expired" and calls the user endpoint. With the known
 * refresh token, the call succeeds after exactly one refresh request, and both stored tokens are
 * replaced by ones the server accepts. With an unknown refresh token, the call fails after one
 * refresh attempt, the access token is cleared, and the fragment hook onTokenUpdateError is
 * called.
 */
package com.t.book.core.model.network.authenticator

import android.os.Looper
import com.t.book.core.model.network.BackendFixture
import com.t.book.core.model.network.ContextBody
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TokenAuthenticatorTest {

    private val backend = BackendFixture()
    private lateinit var refreshToken: String

    @Before
    fun signIn() = runBlocking {
        backend.networkRepository.signInGoogleFlow("google-code").toList()
        // The !! fails setup if the sign-in stored no refresh token.
        refreshToken = backend.prefs.getRefreshToken()!!
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun expiredAccessTokenIsRefreshedOnceAndTheCallRepeated() = runBlocking {
        backend.prefs.setAccessAndRefreshTokens("expired", refreshToken)

        val user = backend.api.user(ContextBody(backend.networkUtils.provideRequestContext()))

        assertTrue(user.isSuccess)
        // Exactly one refresh request: the repeated call must not trigger a second refresh.
        assertEquals(1, backend.server.requests.count { it.endsWith("v1/refresh/token") })
        assertNotEquals(refreshToken, backend.prefs.getRefreshToken())
        assertTrue(backend.server.accessTokens.containsKey(backend.prefs.getAccessToken()))
    }

    @Test
    fun refusedRefreshDeletesTheUser() = runBlocking {
        backend.prefs.setAccessAndRefreshTokens("expired", "unknown-refresh-token")

        val user = backend.api.user(ContextBody(backend.networkUtils.provideRequestContext()))
        // Lets work posted to the main looper run before fragmentCalls is checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(user.isFailure)
        assertEquals(1, backend.server.requests.count { it.endsWith("v1/refresh/token") })
        assertNull(backend.prefs.getAccessToken())
        assertEquals(listOf("onTokenUpdateError"), backend.fragmentCalls)
    }
}
