/*
 * Joins the app's single activity to MainViewModel, the injected Navigator and Router, and the
 * app-wide FragmentsHelper. onCreate migrates the stored language once per version name, observes
 * the view model's commands and state, registers fragment callbacks that feed FragmentsHelper the
 * current fragment list, and opens splash on a fresh start. The navigator is attached only between
 * onResume and onPause, while the network callback and music follow onStart and onStop. The
 * visible fragments, as FragmentsHelper reports them, choose the music track and whether the
 * reading pause opens; the day period from state picks the backgrounds and the default track.
 */
package com.t.book.rudolph

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.t.book.core.model.FragmentsHelper
import com.t.book.core.model.analytics.AlertEvents
import com.t.book.core.model.analytics.AlertType
import com.t.book.core.model.analytics.AppEvents
import com.t.book.core.model.analytics.ButtonType
import com.t.book.core.model.analytics.URLEvents
import com.t.book.core.model.model.DayPeriod
import com.t.book.core.model.model.Language
import com.t.book.core.model.model.MusicSoundState
import com.t.book.core.presentation.CheckedVersion
import com.t.book.core.presentation.MathExpressionService
import com.t.book.core.presentation.localization.Localization
import com.t.book.core.presentation.model.BackgroundMusic
import com.t.book.core.presentation.model.ContentState
import com.t.book.core.presentation.model.analytics.Events
import com.t.book.core.presentation.model.info.items.ItemInfo
import com.t.book.core.presentation.model.info.items.ItemWordInfo
import com.t.book.rudolph.databinding.ActivityMainBinding
import com.t.book.rudolph.navigation.Destinations
import com.t.book.rudolph.navigation.Navigator
import com.t.book.rudolph.navigation.Router
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import javax.inject.Inject

/**
 * Hosts every screen in fragmentContainer over the two day-period backgrounds, and carries out
 * the app-wide effects the features send through MainViewCommandProcessor: sounds, music, dialogs,
 * links and analytics.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Given this activity and fragmentContainer in onResume and detached again in onPause.
     */
    @Inject
    lateinit var navigator: Navigator

    /**
     * Used here only to set splash as the root on a fresh start.
     */
    @Inject
    lateinit var destinationsProvider: Router

    /**
     * Told of every fragment attach and detach, of language and day-period changes, and asked
     * which screens are visible when music or the reading pause is decided.
     */
    @Inject
    lateinit var fragmentsHelper: FragmentsHelper

    /**
     * Created on first access in onCreate, through the view-model factory supplied by
     * Hilt_MainActivity.
     */
    private val viewModel: MainViewModel by viewModels()

    /**
     * Set in onCreate; every method that touches the backgrounds relies on onCreate having run.
     */
    private lateinit var binding: ActivityMainBinding

    /**
     * Null until the first state arrives, which tells changeDayPeriod to set both backgrounds
     * without a fade.
     */
    private var shownDayPeriod: DayPeriod? = null
    /**
     * Holds only the looping background track; click sounds use their own short-lived players.
     */
    private var musicPlayer: MediaPlayer? = null
    /**
     * Created by the first startUpdateDialog and kept so onDestroy can unregister the listener and
     * the snackbar can call completeUpdate.
     */
    private var appUpdateManager: AppUpdateManager? = null

    /**
     * Registered as a field because result launchers must exist before the activity starts; the
     * permission result itself is ignored.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    /**
     * Any install status other than DOWNLOADED is ignored.
     */
    private val installStateUpdatedListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateDownloadedSnackbar()
        }
    }

    /**
     * Both callbacks pass the full current list rather than the single fragment f, so one helper
     * method covers additions and removals.
     */
    private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
            fragmentsHelper.onBackStackChanged(supportFragmentManager.fragments)
        }

        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
            fragmentsHelper.onBackStackChanged(supportFragmentManager.fragments)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate and before any view is inflated.
        setTheme(R.style.Theme_TSApplication)
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The view model goes first: its init opens the analytics session that every later event
        // is written to. The language migration must run before anything reads the language.
        if (viewModel.getLastMigrationVersion() != BuildConfig.VERSION_NAME) {
            // Example: when the stored version differs from VERSION_NAME, the migration runs and
            // the new name is saved, so it runs again only after the version name changes.
            viewModel.migratePrefsFromUaToUk()
            viewModel.setLastMigrationVersion(BuildConfig.VERSION_NAME)
        }
        viewModel.observeCommands(this, this)
        // changeDayPeriod returns early on an unchanged period, so repeated states with the same
        // period cause no fade.
        viewModel.state().observe(this) { state ->
            changeDayPeriod(state.dayPeriod)
            fragmentsHelper.updateAdditionalNameColor(state.dayPeriod)
        }

        // false: only fragments added directly to supportFragmentManager are reported, not their
        // child fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, false)
        // The app-wide helper may still list a finished activity's fragments: it lists this one's (restored too).
        fragmentsHelper.onBackStackChanged(supportFragmentManager.fragments)
        // Creating a channel whose id already exists adds no second channel, so this can run on
        // every create.
        createNotificationChannel()

        // A restored activity gets its fragments back from saved state, so only a fresh start
        // opens splash as the root.
        if (savedInstanceState == null) {
            destinationsProvider.newRoot(Destinations.splash())
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregisterNetworkCallback in onStop, so the callback runs only while the
        // activity is started.
        viewModel.registerNetworkCallback()
        viewModel.addEvent(AppEvents.Foreground)
        // Resumes the track paused in onStop; before any music has started musicPlayer is null and
        // nothing happens.
        musicPlayer?.start()
    }

    override fun onResume() {
        super.onResume()
        // Paired with detach in onPause, so the navigator has this activity only while it is
        // resumed.
        navigator.attach(this, R.id.fragmentContainer)
    }

    override fun onPause() {
        navigator.detach()
        super.onPause()
    }

    override fun onStop() {
        viewModel.unregisterNetworkCallback()
        viewModel.addEvent(AppEvents.Background)
        // Paused rather than released, so onStart continues the same track from where it stopped.
        musicPlayer?.pause()
        super.onStop()
    }

    override fun onDestroy() {
        viewModel.addEvent(AppEvents.Terminate)
        // appUpdateManager is non-null only if startUpdateDialog ran, which is the only place the
        // listener is registered.
        appUpdateManager?.unregisterListener(installStateUpdatedListener)
        // Frees the looping player with the activity and clears the reference.
        releaseMusicPlayer()
        super.onDestroy()
    }

    /**
     * The new period fades in on the additional background, which then hands it to the main one.
     */
    private fun changeDayPeriod(dayPeriod: DayPeriod) {
        // Only a real change of period fades and may switch music.
        if (shownDayPeriod == dayPeriod) return
        val isFirstPeriod = shownDayPeriod == null
        shownDayPeriod = dayPeriod
        // First period: both layers take it at once, with no fade and no music change.
        if (isFirstPeriod) {
            binding.background.changeDayPeriod(dayPeriod)
            binding.additionalBackground.changeDayPeriod(dayPeriod)
            return
        }
        binding.additionalBackground.changeDayPeriod(dayPeriod)
        // The layer starts transparent over the old period still drawn by background, then turns
        // opaque over DAY_PERIOD_FADE_DURATION, 1000 ms.
        binding.additionalBackground.alpha = 0f
        binding.additionalBackground.invalidate()
        binding.additionalBackground.animate()
            .alpha(1f)
            .setDuration(DAY_PERIOD_FADE_DURATION)
            .withEndAction {
                // Once background also shows the new period, hiding the additional layer again
                // causes no visible jump and readies it for the next fade.
                binding.background.changeDayPeriod(dayPeriod)
                binding.background.invalidate()
                binding.additionalBackground.alpha = 0f
            }
            .start()
        // Only a day-period track follows the period; a COLORING or BOOK track keeps playing.
        // Example: MORNING playing and a change to DAY, with no coloring or reading screen
        // visible, restarts music with the DAY track.
        val currentMusic = viewModel.getCurrentBackgroundMusic()
        if (currentMusic != null && currentMusic.isDayPeriodMusic()) {
            startBackgroundMusic()
        }
    }

    private fun createNotificationChannel() {
        // Notification channels exist only from Android 8 (API 26); earlier versions need none.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        // The same string is used as both the channel id and its visible name.
        val channelId = getString(R.string.reminders_notification_channel)
        val channel = NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT)
        ContextCompat.getSystemService(this, NotificationManager::class.java)
            ?.createNotificationChannel(channel)
    }

    fun startClickSound() {
        // Clicks play in every state but OFF, while background music needs MUSIC_SOUND exactly.
        if (viewModel.getMusicSoundState() == MusicSoundState.OFF) return
        // Each click gets a new player, so quick taps overlap instead of cutting each other off; a
        // missing asset plays nothing.
        val player = createPlayer(CLICK_SOUND_PATH) ?: return
        // The player releases itself when the sound ends, since no field keeps it.
        player.setOnCompletionListener { it.release() }
        player.start()
    }

    fun setBackgroundSaturation(value: Float) {
        // setSaturation(0f) turns the backgrounds grey and 1f leaves colours as they are; both
        // layers get the same filter so a fade between them keeps one tint.
        val colorMatrixColorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(value) })
        binding.background.setCustomColorMatrix(colorMatrixColorFilter)
        binding.additionalBackground.setCustomColorMatrix(colorMatrixColorFilter)
        binding.background.invalidate()
        binding.additionalBackground.invalidate()
    }

    /**
     * With no value the event carries no parameters; with one, it goes under the key value.
     */
    fun logFirebaseButtonEvent(event: Events.Buttons, value: String? = null) {
        FirebaseAnalytics.getInstance(this)
            .logEvent(event.eventName, value?.let { bundleOf(FIREBASE_VALUE_PARAM to it) })
    }

    /**
     * Sets a Firebase user property, which later events carry, rather than logging an event.
     */
    fun logFirebasePropertiesEvent(event: Events.AppProperties, eventValue: String) {
        FirebaseAnalytics.getInstance(this).setUserProperty(event.eventName, eventValue)
    }

    fun logAllPropertiesOnStart(language: String, soundState: String, readingMode: String) {
        logFirebasePropertiesEvent(Events.AppProperties.LANGUAGE, language)
        logFirebasePropertiesEvent(Events.AppProperties.SOUND, soundState)
        logFirebasePropertiesEvent(Events.AppProperties.READING_MODE, readingMode)
    }

    /**
     * Plays the track of the visible screen (or of the day period) while music is on. The same
     * track keeps playing; another one replaces it.
     */
    fun startBackgroundMusic() {
        // Music plays only in MUSIC_SOUND; returning here does not stop a track already playing,
        // which is left to stopBackgroundMusic.
        if (viewModel.getMusicSoundState() != MusicSoundState.MUSIC_SOUND) return
        val backgroundMusic = prepareBackgroundMusic()
        // Example: with BOOK current and its player playing, another call while reading returns
        // here; if the player is paused or null, even the same track is rebuilt.
        if (backgroundMusic == viewModel.getCurrentBackgroundMusic() && musicPlayer?.isPlaying == true) return
        releaseMusicPlayer()
        // Example: DAY gives audio/music_day.mp3. If that asset cannot be opened, musicPlayer
        // stays null yet the track is still stored as current.
        musicPlayer = createPlayer("$MUSIC_FOLDER${backgroundMusic.name.lowercase()}.mp3")?.apply {
            isLooping = true
            start()
        }
        viewModel.setCurrentBackgroundMusic(backgroundMusic)
    }

    /**
     * Clearing the current track also means a later day-period change will not restart music,
     * since changeDayPeriod restarts only a current day-period track.
     */
    fun stopBackgroundMusic() {
        releaseMusicPlayer()
        viewModel.setCurrentBackgroundMusic(null)
    }

    /**
     * Screens are checked in order: coloring screens win over reading, and only when neither shows
     * does the day period choose. Example: EVENING with no coloring or reading screen gives
     * EVENING.
     */
    private fun prepareBackgroundMusic(): BackgroundMusic = when {
        fragmentsHelper.isColoringPageSelectionFragmentVisible() ||
            fragmentsHelper.isPalettePickerFragmentVisible() ||
            fragmentsHelper.isOnlyColoringFragmentVisible() -> BackgroundMusic.COLORING
        fragmentsHelper.isOnlyReadingFragmentVisible() -> BackgroundMusic.BOOK
        else -> when (viewModel.getDayPeriod()) {
            DayPeriod.MORNING -> BackgroundMusic.MORNING
            DayPeriod.DAY -> BackgroundMusic.DAY
            DayPeriod.EVENING -> BackgroundMusic.EVENING
            DayPeriod.NIGHT -> BackgroundMusic.NIGHT
        }
    }

    /**
     * Tells changeDayPeriod whether the current track should follow the new period.
     */
    private fun BackgroundMusic.isDayPeriodMusic(): Boolean =
        this == BackgroundMusic.MORNING || this == BackgroundMusic.DAY ||
            this == BackgroundMusic.EVENING || this == BackgroundMusic.NIGHT

    /**
     * Null when the sound is not among the assets.
     */
    private fun createPlayer(assetPath: String): MediaPlayer? = try {
        // setDataSource lets the caller close the descriptor once it returns, so use closes it
        // after prepare.
        assets.openFd(assetPath).use { descriptor ->
            MediaPlayer().apply {
                // Offset and length select this asset's bytes inside the file the descriptor
                // points into.
                setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
                prepare()
            }
        }
    } catch (e: IOException) {
        // Only an IOException, such as a missing asset, becomes null; other failures from
        // MediaPlayer are not caught here.
        null
    }

    private fun releaseMusicPlayer() {
        // Clearing the field keeps onStart and onStop from touching a released player.
        musicPlayer?.release()
        musicPlayer = null
    }

    /**
     * Parental gate: onSuccess runs only when the adult picks the right sum.
     */
    fun createMathExpressionDialog(onSuccess: () -> Unit) {
        val language = viewModel.getCurrentLanguage()
        // Built per call; the expression text, the offered values and the result all come from
        // this one object.
        val mathExpression = MathExpressionService()
        MaterialAlertDialogBuilder(this, com.google.android.material.R.style.MaterialAlertDialog_Material3)
            // A message would take the place of the answer list, so the question, the note and the
            // sum share a title of their own.
            .setCustomTitle(TextView(this).apply {
                // Bottom padding is 0 so the answer list follows the title directly.
                resources.getDimensionPixelSize(com.t.book.core.theme.R.dimen._16sdp).let { setPadding(it, it, it, 0) }
                text = "${Localization.Dialogs.whatIsTheResult(language)}\n\n" +
                    "${Localization.Dialogs.actionIsBeingCompletedByAnAdult(language)}\n\n${mathExpression.expression} = ?"
            })
            .setItems(mathExpression.values.map { it.toString() }.toTypedArray()) { dialog, which ->
                startClickSound()
                // which is the tapped row, and rows follow the order of values, so it indexes the
                // same list the labels came from.
                val number = mathExpression.values[which]
                // Every pick is logged with its number, right or wrong.
                viewModel.addEvent(AlertEvents.AllowAdultAction(AlertType.ALLOW_ADULT, number))
                dialog.dismiss()
                // The dialog is dismissed first, so onSuccess runs after the gate closes; a wrong
                // pick only closes it.
                if (number == mathExpression.result) onSuccess()
            }
            .show()
        // Logged once per dialog shown.
        viewModel.addScreenEvent(AlertEvents.Present(AlertType.ALLOW_ADULT))
    }

    /**
     * Asks Play once per process for a flexible update; when it has downloaded, a snackbar offers
     * to install it.
     */
    fun startUpdateDialog() {
        // Set before the asynchronous query, so it is true even when the query fails.
        CheckedVersion.isVersionChecked = true
        // The manager and its listener are created once per activity and reused by later calls, so
        // the listener is registered only once.
        val manager = appUpdateManager ?: AppUpdateManagerFactory.create(this).also {
            appUpdateManager = it
            it.registerListener(installStateUpdatedListener)
        }
        // Only success is handled; on failure nothing is shown and CheckedVersion.info keeps its
        // earlier value.
        manager.appUpdateInfo.addOnSuccessListener { info ->
            CheckedVersion.info = info
            // Example: UPDATE_AVAILABLE with FLEXIBLE not allowed gives false, so no update flow
            // starts and CheckedVersion stores false.
            val isUpdateAvailable = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            CheckedVersion.isUpdateDialogShouldBeShown = isUpdateAvailable
            when {
                // An update already downloaded is offered for install directly, without starting
                // the flow again.
                info.installStatus() == InstallStatus.DOWNLOADED -> showUpdateDownloadedSnackbar()
                isUpdateAvailable -> {
                    viewModel.addScreenEvent(AlertEvents.Present(AlertType.APP_UPDATE))
                    // Later download progress reaches installStateUpdatedListener, which shows the
                    // snackbar when it is done.
                    manager.startUpdateFlowForResult(
                        info,
                        this,
                        AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE),
                        UPDATE_REQUEST_CODE
                    )
                }
            }
        }
    }

    private fun showUpdateDownloadedSnackbar() {
        // LENGTH_INDEFINITE keeps the snackbar up until its action is tapped or it is dismissed.
        Snackbar.make(binding.root, R.string.new_version_of_the_app_was_downloaded, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.new_version_update_now) {
                viewModel.addEvent(AlertEvents.Action(AlertType.APP_UPDATE, ButtonType.UPDATE_NOW))
                // appUpdateManager is set whenever this snackbar can appear, since both callers
                // need startUpdateDialog to have run.
                appUpdateManager?.completeUpdate()
            }
            .show()
    }

    fun openLink(link: String) {
        // Logged before the attempt, so a redirect is counted even when no app can open it.
        viewModel.addEvent(URLEvents.Redirect(link))
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: ActivityNotFoundException) {
            // Without an app to handle the link, a localized toast is shown instead of the
            // exception escaping.
            Toast.makeText(
                this,
                Localization.Dialogs.noCompatibleAppsFoundToOpenLink(viewModel.getCurrentLanguage()),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun openAppPlayStoreByPackageName(packageName: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            openLink("https://play.google.com/store/apps/details?id=$packageName")
        }
    }

    fun startAppByPackage(packageName: String) {
        // A null launch intent sends the user to the store page for that package instead.
        packageManager.getLaunchIntentForPackage(packageName)
            ?.let { startActivity(it) }
            ?: openAppPlayStoreByPackageName(packageName)
    }

    /**
     * Android 13 and later only ask after a rationale; earlier versions need no permission.
     */
    fun showNotificationPermissionRationale() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        // A granted permission skips the dialog entirely, so no Present event is logged.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
        ) return
        val language = viewModel.getCurrentLanguage()
        MaterialAlertDialogBuilder(this, com.google.android.material.R.style.MaterialAlertDialog_Material3)
            .setTitle(Localization.Dialogs.turnNotificationsOn(language))
            .setPositiveButton(Localization.Dialogs.allowNotifications(language)) { dialog, _ ->
                startClickSound()
                // Each choice is logged twice: as a view-model event and as a Firebase button
                // event.
                viewModel.addEvent(
                    AlertEvents.Action(AlertType.NOTIFICATION_PERMISSION, ButtonType.ALLOW_NOTIFICATIONS)
                )
                logFirebaseButtonEvent(Events.Buttons.LOCAL_NOTIFICATIONS_ACCEPT_BUTTON)
                dialog.dismiss()
                // The system prompt appears only after the allow button; the launcher ignores its
                // result.
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
            .setNegativeButton(Localization.Dialogs.noThanks(language)) { dialog, _ ->
                startClickSound()
                viewModel.addEvent(AlertEvents.Action(AlertType.NOTIFICATION_PERMISSION, ButtonType.NO_THANKS))
                logFirebaseButtonEvent(Events.Buttons.LOCAL_NOTIFICATIONS_DECLINE_BUTTON)
                dialog.dismiss()
            }
            .show()
        // Counted once per dialog actually shown.
        viewModel.addScreenEvent(AlertEvents.Present(AlertType.NOTIFICATION_PERMISSION))
    }

    fun updateLocalization(language: Language) {
        // Only the fragments are told; nothing else in this activity changes with the language.
        fragmentsHelper.onLanguageChanged(language)
    }

    /**
     * Opens the reading pause only over a lone reading screen (not over a dialog or another
     * screen).
     */
    fun startBookPauseIfNeeded(
        bookId: String?,
        currentPage: Int,
        pagesCount: Int?,
        contentList: List<ContentState>,
        itemsInfo: List<ItemInfo>,
        itemsWordInfo: List<ItemWordInfo>,
        bookLanguageName: String
    ) {
        if (fragmentsHelper.isOnlyReadingFragmentVisible()) {
            // The arguments pass unchanged to the view model, which navigates to the pause dialog.
            viewModel.navigateToPauseDialog(
                bookId,
                currentPage,
                pagesCount,
                contentList,
                itemsInfo,
                itemsWordInfo,
                bookLanguageName
            )
        }
    }

    /**
     * A pause screen closes back to its book or coloring page, whose background is in full colour.
     */
    fun onPauseDialogClose() {
        // 1f restores full saturation on both background layers.
        setBackgroundSaturation(1f)
    }

    companion object {
        /**
         * Milliseconds for the background cross-fade in changeDayPeriod.
         */
        private const val DAY_PERIOD_FADE_DURATION = 1000L
        /**
         * Passed to startUpdateFlowForResult; nothing in this class reads a result for it.
         */
        private const val UPDATE_REQUEST_CODE = 1001
        private const val CLICK_SOUND_PATH = "audio/click.mp3"
        /**
         * Prefix of each track path; the lowercase track name and .mp3 follow it.
         */
        private const val MUSIC_FOLDER = "audio/music_"
        private const val FIREBASE_VALUE_PARAM = "value"
    }
}
