package com.t.book.rudolph

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import backend.BackendServer
import com.t.book.core.model.network.NetworkBaseValues
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.util.DataSource

/** Launches MainActivity as the launcher does, on a Wi-Fi network, and lets time pass on the main looper. */
object AppStartTestSupport {

    /**
     * The replacement backend. Each test's App builds its network singletons before the test
     * class is made, so the server and the URL setting come first (@BeforeClass).
     */
    fun startBackend(): BackendServer = BackendServer(File("stubs/content")).start().also {
        previousApiUrl = System.setProperty(NetworkBaseValues.API_URL_PROPERTY, it.apiUrl)
    }

    /** The URL setting goes back to what the build gave the tests. */
    fun stopBackend(server: BackendServer) {
        previousApiUrl?.let { System.setProperty(NetworkBaseValues.API_URL_PROPERTY, it) }
            ?: System.clearProperty(NetworkBaseValues.API_URL_PROPERTY)
        server.stop()
    }

    private var previousApiUrl: String? = null

    fun launch(online: Boolean = true): ActivityController<MainActivity> {
        if (online) connectWifi()
        playAppSounds()
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /**
     * Robolectric's media player plays only sources it was told about. MainActivity's music
     * (audio/music_*) lasts ten minutes, since each turn of a looping track doubles its shadow's
     * pending events; its click (audio/click) lasts 0.1 s. A source is named by its sound's place in
     * the app's package. Returns each sound's file name by its source.
     */
    fun playAppSounds(): Map<DataSource, String> {
        DataSource.setFileDescriptorTransform { _, offset -> "app package at $offset" }
        val assets = RuntimeEnvironment.getApplication().assets
        val sounds = assets.list("audio")!!.filter { it.startsWith("music_") || it == "click.mp3" }
        return sounds.associateBy { name ->
            assets.openFd("audio/$name").use { DataSource.toDataSource(it.fileDescriptor, it.startOffset, it.length) }
        }.onEach { (source, name) ->
            ShadowMediaPlayer.addMediaInfo(source, ShadowMediaPlayer.MediaInfo(if (name == "click.mp3") 100 else 600_000, 0))
        }
    }

    /** Robolectric's active network has no capabilities (is offline) until it is given some. */
    fun connectWifi() {
        val context = RuntimeEnvironment.getApplication()
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, capabilities)
    }

    fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Uploads answer on OkHttp's threads and go on on the main looper, which runs until done() or 5 s pass. */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The splash waits 2 s and fades out in 0.5 s; the main menu is then the root. */
    fun launchToMainMenu(): ActivityController<MainActivity> = launch().also { idleFor(3_000) }

    /** The screen on top of the fragment container. */
    fun MainActivity.topScreen(): Fragment? =
        supportFragmentManager.fragments.lastOrNull { it.id == R.id.fragmentContainer }

    /** Texts of the TextViews the user can see under view, in layout order. */
    fun visibleTexts(view: View?): List<String> = when {
        view == null || !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
