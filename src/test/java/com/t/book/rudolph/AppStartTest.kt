/*
 * Checks app-wide behaviour of MainActivity under Robolectric against one replacement backend,
 * which is started before the class and stopped after it. The tests cover the day-period
 * background, the analytics session file and its upload (online and offline), push notifications
 * and token posting, migration of a stored language, the pause screen on leaving, screens kept
 * across relaunch and rotation, and which music plays. Each test seeds the app's shared prefs or
 * the book files before launching, then lets looper time pass and checks screens, prefs or what
 * the backend recorded. After each test the backend's recorded sessions and tokens are cleared and
 * the default time zone is restored.
 */
package com.t.book.rudolph

import android.app.NotificationManager
import android.content.Context
import android.media.MediaPlayer
import android.view.View
import com.google.firebase.messaging.RemoteMessage
import com.t.book.core.model.model.DayPeriod
import com.t.book.core.model.model.Language
import com.t.book.core.model.analytics.CRMAnalytics
import com.t.book.core.model.prefs.EncryptedPrefsDataSourceImpl
import com.t.book.core.model.prefs.EncryptedPrefsImpl
import com.t.book.core.presentation.utils.getPageContent
import com.t.book.core.presentation.base.widget.BackgroundImageView
import com.t.book.core.presentation.localization.Localization
import com.t.book.rudolph.AppStartTestSupport.connectWifi
import com.t.book.rudolph.AppStartTestSupport.idleFor
import com.t.book.rudolph.AppStartTestSupport.idleUntil
import com.t.book.rudolph.AppStartTestSupport.launch
import com.t.book.rudolph.AppStartTestSupport.launchToMainMenu
import com.t.book.rudolph.AppStartTestSupport.topScreen
import com.t.book.rudolph.AppStartTestSupport.visibleTexts
import com.t.book.rudolph.navigation.Destinations
import java.io.File
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.SimpleTimeZone
import java.util.TimeZone
import backend.BackendServer
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import unnamed.ExpandedTraceSession
import unnamed.TraceSession

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * This opens the same "shared_prefs" file the app uses, so a test can seed values before
     * launch and read back what the app wrote.
     */
    private val prefs = EncryptedPrefsImpl(context.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE))
    /**
     * The default zone is kept here so that tearDown can undo setLocalHour, which changes the zone
     * for the whole process.
     */
    private val timeZone = TimeZone.getDefault()

    @After
    fun tearDown() {
        TimeZone.setDefault(timeZone)
        // The server is shared by every test in the class, so without these clears the single()
        // calls on sessions and tokens would also see another test's uploads.
        server.sessions.clear()
        server.firebaseTokens.clear()
    }

    companion object {
        private lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            server = AppStartTestSupport.startBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = AppStartTestSupport.stopBackend(server)
    }

    @Test
    fun dayPeriodBackgroundFollowsTheClock() {
        setLocalHour(20)
        val activity = launch().get()
        val background = activity.findViewById<BackgroundImageView>(R.id.background)!!
        assertEquals(DayPeriod.EVENING, background.getDayPeriod())

        setLocalHour(2)
        // The clock is moved to 2 o'clock after launch; the background is expected to switch only
        // after looper time passes, and to store the new period in prefs as its string name.
        idleFor(3_000)

        assertEquals(DayPeriod.NIGHT, background.getDayPeriod())
        assertEquals(DayPeriod.NIGHT.stringName, prefs.dayPeriod)
    }

    @Test
    fun launchEventIsWrittenToTheSessionFileAndUploaded() {
        launch()
        // single() requires exactly one session file after one launch.
        val sessionFile = File(context.filesDir, "session").listFiles()!!.single()
        val launchEvent = ExpandedTraceSession.parseFrom(sessionFile.readBytes()).session.eventsList.first()
        assertEquals(1, launchEvent.id)
        assertEquals("app", launchEvent.name)
        // Only these two parameters are compared; any others on the launch event are ignored.
        assertEquals(mapOf("action" to "launch", "first_time" to "true"), launchEvent.parametersMap.filterKeys {
            it == "action" || it == "first_time"
        })

        // The 31 s go past the session upload time, and idleUntil then waits for a token to appear
        // in the file, which the test takes as the sign that the upload was answered.
        idleFor(31_000)
        idleUntil { ExpandedTraceSession.parseFrom(sessionFile.readBytes()).token.isNotEmpty() }

        // The server must hold sessions under exactly one key, and the first body uploaded there
        // must start with the same launch event.
        val uploaded = TraceSession.parseFrom(server.sessions.values.single().first())
        assertEquals(launchEvent, uploaded.eventsList.first())

        // The next start is not the first; the uploaded session, now empty, is dropped.
        launch()
        val nextSession = File(context.filesDir, "session").listFiles()!!.single()
        val nextLaunch = ExpandedTraceSession.parseFrom(nextSession.readBytes()).session.eventsList.first()
        assertEquals("false", nextLaunch.parametersMap["first_time"])
    }

    @Test
    fun sessionWaitsOfflineAndGoesUpWhenTheNetworkReturns() {
        // With online false, connectWifi is skipped and Robolectric's network has no capabilities,
        // so the app sees itself as offline.
        launch(online = false)
        idleFor(31_000)
        assertTrue(server.sessions.isEmpty())

        connectWifi()
        idleFor(31_000)
        // idleUntil gives up after 5 s without failing, so a missing upload shows up as a failure
        // of single() on the next line.
        idleUntil { server.sessions.isNotEmpty() }

        val uploaded = TraceSession.parseFrom(server.sessions.values.single().first())
        assertEquals("app", uploaded.eventsList.first().name)
    }

    @Test
    fun pushIsShownAsNotificationAndNewTokenIsPosted() {
        launch()
        // The app is launched first so that the service is created in a running app.
        val service = Robolectric.buildService(RudolphFirebaseMessagingService::class.java).create().get()

        service.onMessageReceived(RemoteMessage(RemoteMessage.Notification("Advent", "A new page is ready")))
        service.onNewToken("fcm-token-1")

        val manager = context.getSystemService(NotificationManager::class.java)!!
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Advent", shadowOf(notification).contentTitle)
        assertEquals("A new page is ready", shadowOf(notification).contentText)
        // The notification's channel must exist in the manager, not only be named.
        assertNotNull(manager.getNotificationChannel(notification.channelId))
        assertEquals(
            MainActivity::class.java.name,
            shadowOf(notification.contentIntent).savedIntent.component!!.className
        )
        // The new token must reach the backend as the "token" field of exactly one posted body.
        assertEquals("fcm-token-1", server.firebaseTokens.single().get("token").asString)
    }

    @Test
    fun legacyUaLanguageIsMigratedToUkOnStart() {
        // The legacy value is stored before launch, so the migration can only come from the app's
        // start-up.
        prefs.language = "ua"

        val activity = launchToMainMenu().get()

        assertEquals("uk", prefs.language)
        // The menu must show the Ukrainian Go label, which shows that the migrated language is the
        // one in use.
        assertTrue(visibleTexts(activity.topScreen()!!.view).contains(Localization.Buttons.go(Language.UK)))
    }

    @Test
    fun leavingTheAppWhileReadingOpensThePause() {
        placeBook()
        val controller = launchToMainMenu()
        val activity = controller.get()
        // newRoot replaces the stack with the reader directly, without tapping through the menu.
        activity.destinationsProvider.newRoot(Destinations.reading(1, "origin_vsl", "en"))
        idleFor(2_000)
        assertEquals("Reading", activity.topScreen()!!.tag)

        // Pausing and stopping, then starting and resuming, is how leaving the app and coming back
        // is simulated here.
        controller.pause().stop()
        controller.start().resume()
        idleFor(1_000)

        assertEquals("ReadingPause", activity.topScreen()!!.tag)
    }

    @Test
    fun relaunchAfterLeavingAndTurningThePhoneKeepTheScreen() {
        placeBook()
        // Back counts once the menu's entrance is over; twice leaves the app, whose process lives on.
        val first = launchToMainMenu().also { idleFor(1_000) }
        repeat(2) { first.get().onBackPressedDispatcher.onBackPressed() }
        first.pause().stop().destroy()

        val controller = launchToMainMenu()
        assertEquals("MainMenu", controller.get().topScreen()!!.tag)
        // recreate rebuilds the activity the way a rotation does; the top screen must stay the
        // same.
        controller.recreate()
        idleFor(1_000)
        assertEquals("MainMenu", controller.get().topScreen()!!.tag)
        controller.get().destinationsProvider.newRoot(Destinations.reading(1, "origin_vsl", "en"))
        idleFor(2_000)
        controller.recreate()
        idleFor(1_000)
        // The reader is restored, with no pause screen: turning the phone is not leaving the app.
        assertEquals("Reading", controller.get().topScreen()!!.tag)
    }

    @Test
    fun musicFollowsTheScreenAndButtonsClick() {
        setLocalHour(12)
        placeBook()
        val players = mutableListOf<MediaPlayer>()
        // Every MediaPlayer the app creates is recorded, so the state of each can be checked
        // later.
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        val sounds = AppStartTestSupport.playAppSounds()
        // Started players are mapped to asset file names through their data source; players whose
        // source is not one of the app sounds are dropped.
        fun playing() = players.filter { shadowOf(it).state == ShadowMediaPlayer.State.STARTED }
            .mapNotNull { sounds[shadowOf(it).dataSource] }

        val controller = launchToMainMenu()
        val activity = controller.get()
        assertEquals(listOf("music_day.mp3"), playing())
        // Leaving the app pauses the music; coming back plays it on.
        controller.pause().stop()
        assertEquals(emptyList<String>(), playing())
        controller.start().resume()
        assertEquals(listOf("music_day.mp3"), playing())
        activity.destinationsProvider.newRoot(Destinations.coloringPageSelection("origin_vsl", bookLanguageName = "en"))
        idleFor(2_000)
        assertEquals(listOf("music_coloring.mp3"), playing())
        activity.destinationsProvider.newRoot(Destinations.reading(1, "origin_vsl", "en"))
        idleFor(3_000)
        assertEquals(listOf("music_book.mp3"), playing())

        // A tap clicks; the pause screen's music button clicks too and sets the music off.
        activity.findViewById<View>(com.t.book.features.reading.R.id.pause)!!.performClick()
        // The tap's click plays on top of the book music.
        assertEquals(listOf("music_book.mp3", "click.mp3"), playing())
        idleFor(2_000)
        activity.findViewById<View>(com.t.book.features.reading.R.id.musicButton)!!.performClick()
        // After the music button, the book music has stopped and only the button's click is still
        // playing.
        assertEquals(listOf("click.mp3"), playing())
    }

    private fun placeBook() {
        // The book as a finished download leaves it: base content and the English texts.
        File("stubs/content/origin_vsl").copyRecursively(File(context.filesDir, "resources/origin_vsl"))
        // A returning reader: the reading tutorial was seen before, and the book language picker
        // has set up the English score.
        prefs.isTutorialShown = true
        // The score is prepared from the English page content of the copied book, as a language
        // pick would prepare it.
        EncryptedPrefsDataSourceImpl(prefs, CRMAnalytics(context))
            .prepareScoreIfNeeded("origin_vsl", getPageContent(context, "en", "origin_vsl"), "en")
        // Robolectric's media player plays a narration only when told its length.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(5_000, 0) }
    }

    /** The device clock's hour of day becomes hour, through the time zone. */
    private fun setLocalHour(hour: Int) {
        val utcHour = ZonedDateTime.now(ZoneOffset.UTC).hour
        // Example: for a wanted hour of 20 at UTC hour 5, (20 - 5 + 36) % 24 - 12 = -9, and 5 - 9
        // = -4, which is 20 o'clock local time. Adding 36 keeps the dividend positive, and the
        // result always falls between -12 and 11.
        val offsetHours = (hour - utcHour + 36) % 24 - 12
        // The offset is in milliseconds (3,600,000 per hour), and SimpleTimeZone here has no
        // daylight saving, so the local hour is fixed.
        TimeZone.setDefault(SimpleTimeZone(offsetHours * 3_600_000, "Test"))
    }
}
