/*
 * Runs the main menu screen: it fades its content in, renders view-model state, routes button taps
 * to the view model and handles a double-press back exit. initUI hides every animated view and
 * starts a chained fade: the character image, then the labels, then the buttons. Click listeners
 * are attached only when the button animation ends. The animationOnProgress flag blocks clicks,
 * back presses and new animations while any of these runs, and navigationOnProgress keeps
 * navigation taps from firing twice. The list of installed secondary packages is recomputed on
 * start and on every resume, and it drives the promo badge count.
 */
package com.t.book.features.main.presentation

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.t.book.core.model.AppType
import com.t.book.core.model.model.DayPeriod
import com.t.book.core.model.model.Language
import com.t.book.core.model.model.MusicSoundState
import com.t.book.core.presentation.CheckedVersion
import com.t.book.core.presentation.base.binding.ViewBindingDelegate
import com.t.book.core.presentation.base.commands.getSimpleFloatAnimator
import com.t.book.core.presentation.localization.Localization
import com.t.book.core.presentation.utils.getTextColor
import com.t.book.core.presentation.utils.setTextIfDistinct
import com.t.book.features.main.R
import com.t.book.features.main.databinding.FragmentMainBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainFragment : Hilt_MainFragment(R.layout.fragment_main) {
    private val viewModel: MainViewModel by viewModels()
    /**
     * Set by the first accepted back press and cleared 2000 ms later on the main looper. A second
     * press inside that window finishes the activity.
     */
    var doubleBackToExitPressedOnce = false
    private val binding: FragmentMainBinding by ViewBindingDelegate(this, FragmentMainBinding::class.java)

    override fun initUI() {
        // Each package from the view model's secondary list is probed through PackageManager. Only
        // the packages that resolve are passed on.
        viewModel.prepareIsSkryniaInstalled(getInstalledAppsPackages())
        // All animated views start at zero alpha so none of them shows at full opacity before its
        // fade begins.
        hideAllContent()
        // If the fragment was created without newInstance, this defaults to false, so the
        // background helper and saturation are animated as well.
        val isFromSplash = arguments?.getBoolean(ARG_IS_FROM_SPLASH) ?: false
        startInAnimation(isFromSplash)
        changeGuidelineWithCameraInset()
        prepareTextColor(viewModel.getDayPeriod())
        viewModel.hideRecyclerViewIndicatorIfNeeded()

        // A null image resource hides the character view. Otherwise the image is set, but the view
        // stays transparent until startInAnimation fades it in.
        viewModel.getPersonagesImageResource()?.let { image ->
            binding.personagesImage.apply {
                setImageResource(image)
                isVisible = true
            }
        } ?: run {
            binding.personagesImage.isGone = true
        }

        viewModel.observeCommands(viewLifecycleOwner, this)
        observeState()
    }

    private fun observeState() {
        viewModel.state().observe(viewLifecycleOwner) { state ->
            binding.label.setTextIfDistinct(viewModel.getLabelText(state.currentLanguage))
            binding.additionalNameLabel.setTextIfDistinct(viewModel.getAdditionalLabelText(state.currentLanguage))
            binding.goButton.setTextIfDistinct(viewModel.getGoButtonText(state.currentLanguage))

            when (state.musicSoundState) {
                MusicSoundState.MUSIC_SOUND -> {
                    binding.musicButtonDisabled.isGone = true
                    binding.soundButton.setImageResource(com.t.book.core.theme.R.drawable.ic_music_and_sound)
                }

                MusicSoundState.SOUND -> {
                    binding.musicButtonDisabled.isGone = true
                    binding.soundButton.setImageResource(com.t.book.core.theme.R.drawable.ic_sound_only)
                }

                // With everything off, the disabled overlay is drawn over the sound-only icon. The
                // overlay has its own click listener with the same handler.
                MusicSoundState.OFF -> {
                    binding.musicButtonDisabled.isVisible = true
                    binding.soundButton.setImageResource(com.t.book.core.theme.R.drawable.ic_sound_only)
                }
            }

            // The badge is hidden only when some packages are installed and their count equals the
            // secondary list size. Otherwise it shows the missing count: for example, a secondary
            // list of 3 with 1 installed shows "2".
            if (
                state.installedAppsPackages.isNotEmpty() &&
                state.installedAppsPackages.size == viewModel.getSecondaryAppPackageList().size
            ) {
                binding.promoButtonAttention.isGone = true
            } else {
                binding.promoButtonAttention.apply {
                    isVisible = true
                    val count =
                        viewModel.getSecondaryAppPackageList().size - state.installedAppsPackages.size
                    setTextIfDistinct(count.toString())
                }
            }

            // The account button is shown only for the BOOK app type.
            if (viewModel.getAppType() == AppType.BOOK) {
                binding.accountButton.isVisible = true
            } else {
                binding.accountButton.isGone = true
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // While an animation runs, listeners are not attached here. The running animation's onEnd
        // attaches them, so resuming mid-animation cannot enable taps early.
        if (!animationOnProgress) {
            prepareClickEvent()
        }
        viewModel.prepareIsSkryniaInstalled(getInstalledAppsPackages())
    }

    override fun initBackButtonClick() {
        super.initBackButtonClick()

        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back presses are ignored entirely during animations, and the view model is not
                // notified of them.
                if (animationOnProgress) return

                // The view model is told about every accepted press, before the exit decision is
                // made.
                viewModel.onSystemBackPressed()

                if (doubleBackToExitPressedOnce) {
                    requireActivity().finish()
                } else {
                    doubleBackToExitPressedOnce = true

                    Toast.makeText(
                        requireContext(),
                        "${Localization.Main.doubleClickToExit(viewModel.getCurrentLanguage())}",
                        Toast.LENGTH_SHORT
                    ).show()

                    // Presses at 0 s and 1.5 s exit. Presses at 0 s and 2.5 s just show the toast
                    // again, because the flag was reset at 2 s.
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        doubleBackToExitPressedOnce = false
                    }, 2000)
                }
            }
        }

        // Registering with the fragment as lifecycle owner ties the callback to this fragment's
        // lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    private fun hideAllContent() {
        binding.personagesImage.alpha = 0f
        binding.label.alpha = 0f
        binding.additionalNameLabel.alpha = 0f
        binding.soundButton.alpha = 0f
        binding.languageButton.alpha = 0f
        binding.creditsButton.alpha = 0f
        binding.goButton.alpha = 0f
        binding.accountButton.alpha = 0f
        binding.promoButtonContainer.alpha = 0f
        binding.musicButtonDisabled.alpha = 0f
    }

    /**
     * Each listener is replaced with an empty one rather than cleared, so taps are consumed and do
     * nothing until prepareClickEvent runs again.
     */
    fun disableClickEvent() {
        binding.languageButton.setOnClickListener {}
        binding.soundButton.setOnClickListener {}
        binding.creditsButton.setOnClickListener {}
        binding.goButton.setOnClickListener {}
        binding.accountButton.setOnClickListener {}
        binding.promoButtonContainer.setOnClickListener {}
        binding.musicButtonDisabled.setOnClickListener {}
    }

    /**
     * Language, go and credits set navigationOnProgress after acting. Promo and account only check
     * the flag and never set it, so they can fire on repeated taps.
     */
    fun prepareClickEvent() {
        binding.languageButton.setOnClickListener {
            if (!navigationOnProgress) {
                viewModel.onLanguagePickerButtonClicked()
                navigationOnProgress = true
            }
        }

        binding.musicButtonDisabled.setOnClickListener {
            viewModel.onSoundButtonClicked()
        }

        binding.soundButton.setOnClickListener {
            viewModel.onSoundButtonClicked()
        }

        binding.goButton.setOnClickListener {
            if (!navigationOnProgress) {
                viewModel.onBookSelectionClicked()
                navigationOnProgress = true
            }
        }

        binding.creditsButton.setOnClickListener {
            if (!navigationOnProgress) {
                viewModel.onCreditsButtonClicked()
                navigationOnProgress = true
            }
        }

        binding.promoButtonContainer.setOnClickListener {
            if (!navigationOnProgress) {
                viewModel.onOurProductsButtonClicked()
            }
        }

        binding.accountButton.setOnClickListener {
            if (!navigationOnProgress) {
                viewModel.onAccountButtonClicked()
            }
        }
    }

    fun onLanguageChanged(language: Language) {
        viewModel.setCurrentLanguage(language)
    }

    fun startActivityOutAnimationIfNeeded() {
        viewModel.startActivityOutAnimationIfNeeded()
    }

    /**
     * Only toggles the root view's monochrome mode. The disable path also asks the view model to
     * start the activity in animation.
     */
    fun setScreenMonochromeEnabled() {
        binding.root.setMonochromeModeEnabled(true)
    }

    fun setScreenMonochromeDisabled() {
        binding.root.setMonochromeModeEnabled(false)
        viewModel.startActivityInAnimationIfNeeded()
    }

    private fun changeGuidelineWithCameraInset() {
        // Display cutouts are only queried on API 28 and up. Older devices keep the layout
        // margins.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val languageButtonParams: ConstraintLayout.LayoutParams =
                binding.languageButton.layoutParams as ConstraintLayout.LayoutParams
            val languageButtonMarginStart: Int = languageButtonParams.marginStart
            val languageButtonInset: Int? =
                requireActivity().window?.decorView?.rootWindowInsets?.displayCutout?.safeInsetLeft
            // A start margin is replaced only when the cutout's safe left inset is larger. For
            // example, a 24 px margin with an 80 px inset becomes 80, while a 100 px margin stays
            // as it is.
            if (languageButtonInset != null && languageButtonInset > languageButtonMarginStart) {
                languageButtonParams.marginStart = languageButtonInset
                binding.languageButton.layoutParams = languageButtonParams
            }

            val accountButtonParams: ConstraintLayout.LayoutParams =
                binding.accountButton.layoutParams as ConstraintLayout.LayoutParams
            val accountButtonMarginStart: Int = accountButtonParams.marginStart
            val accountButtonInset: Int? =
                requireActivity().window?.decorView?.rootWindowInsets?.displayCutout?.safeInsetLeft
            if (accountButtonInset != null && accountButtonInset > accountButtonMarginStart) {
                accountButtonParams.marginStart = accountButtonInset
                binding.accountButton.layoutParams = accountButtonParams
            }
        }
    }

    fun startOutAnimation(onEnd: () -> Unit) {
        // When an animation is already running, this returns without animating and without ever
        // calling onEnd.
        if (animationOnProgress) return

        // Fades all content from 1 to 0 over 300 ms while backgroundHelper is passed as the
        // reverted list. Clicks are disabled at the start and restored only after the caller's
        // onEnd has run.
        getSimpleFloatAnimator(
            alphaViewList = listOf(
                binding.personagesImage,
                binding.additionalNameLabel,
                binding.label,
                binding.languageButton,
                binding.soundButton,
                binding.creditsButton,
                binding.goButton,
                binding.accountButton,
                binding.promoButtonContainer,
                binding.musicButtonDisabled
            ),
            revertedAlphaViewList = listOf(binding.backgroundHelper),
            onStart = {
                animationOnProgress = true
                disableClickEvent()
                viewModel.startActivityOutAnimationIfNeeded()
            },
            onEnd = {
                animationOnProgress = false
                onEnd()
                prepareClickEvent()
            },
            setBackgroundSaturation = {
                viewModel.setBackgroundSaturation(it)
            },
            duration = 300,
            values = *floatArrayOf(1f, 0f)
        ).start()
    }

    // show animation
    private fun startInAnimation(isFromSplash: Boolean) {
        // Coming from splash, backgroundHelper is not animated and background saturation is left
        // unchanged. Otherwise both follow the fade.
        if (animationOnProgress) return
        getSimpleFloatAnimator(
            alphaViewList = listOf(binding.personagesImage),
            revertedAlphaViewList = if (!isFromSplash) {
                listOf(binding.backgroundHelper)
            } else {
                listOf()
            },
            onStart = {
                animationOnProgress = true
                disableClickEvent()
            },
            onEnd = {
                showLabelsAnimation()
            },
            setBackgroundSaturation = {
                if (!isFromSplash) {
                    viewModel.setBackgroundSaturation(it)
                }
            },
            duration = 300,
            values = *floatArrayOf(0f, 1f)
        ).start()
    }

    private fun showLabelsAnimation() {
        // Alpha and scale both follow these keyframes, overshooting to 1.3 and 1.1 before settling
        // at 1.0. It chains to showButtonsAnimation without clearing animationOnProgress.
        getSimpleFloatAnimator(
            alphaViewList = listOf(binding.additionalNameLabel, binding.label),
            resizeViewList = listOf(binding.additionalNameLabel, binding.label),
            onStart = {
                animationOnProgress = true
                disableClickEvent()
            },
            onEnd = {
                showButtonsAnimation()
            },
            duration = 500,
            values = *floatArrayOf(0f, 0.4f, 0.8f, 1f, 1f, 1.3f, 1.0f, 1.1f, 1.0f),
            scaleMinValue = 0.6f
        ).start()
    }

    private fun showButtonsAnimation() {
        // This is the last step of the in chain, and its onEnd is the only place in the chain that
        // clears animationOnProgress and attaches listeners.
        getSimpleFloatAnimator(
            alphaViewList = listOf(
                binding.languageButton,
                binding.soundButton,
                binding.creditsButton,
                binding.goButton,
                binding.accountButton,
                binding.promoButtonContainer,
                binding.musicButtonDisabled
            ),
            resizeViewList = listOf(
                binding.languageButton,
                binding.soundButton,
                binding.creditsButton,
                binding.goButton,
                binding.accountButton,
                binding.promoButtonContainer,
                binding.musicButtonDisabled
            ),
            onStart = {
                animationOnProgress = true
                disableClickEvent()
                viewModel.startActivityInAnimationIfNeeded()
            },
            onEnd = {
                if (!CheckedVersion.isVersionChecked) {
                    // The update dialog is requested only while the shared CheckedVersion flag
                    // reports that no check has been made.
                    viewModel.startUpdateDialog()
                }
                animationOnProgress = false
                prepareClickEvent()
            },
            duration = 500,
            values = *floatArrayOf(0f, 0.4f, 0.8f, 1f, 1f, 1.3f, 1.0f, 1.1f, 1.0f),
            scaleMinValue = 0.6f
        ).start()
    }

    fun prepareTextColor(dayPeriod: DayPeriod) {
        // Only the additional name label takes its color from the day period. The other views keep
        // their layout colors.
        binding.additionalNameLabel.setTextColor(dayPeriod.getTextColor(requireContext()))
    }

    /**
     * Starts from a full copy of the list and removes every package whose lookup throws, so the
     * original order is kept. For example, for [a, b, c] with only b missing, it returns [a, c].
     */
    fun getInstalledAppsPackages(): List<String> {
        val packages = viewModel.getSecondaryAppPackageList()
        val installedPackages = packages.toMutableList()

        for (packageInfo in packages) {
            try {
                // API 33 and up requires the ApplicationInfoFlags overload. Older versions use the
                // int-flags form with 0.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requireActivity().packageManager.getApplicationInfo(
                        packageInfo,
                        PackageManager.ApplicationInfoFlags.of(0)
                    )
                } else {
                    requireActivity().packageManager.getApplicationInfo(
                        packageInfo,
                        0
                    )
                }
            } catch (e: Exception) {
                installedPackages.remove(packageInfo)
            }
        }
        return installedPackages
    }

    companion object {
        private const val ARG_IS_FROM_SPLASH = "is_from_splash"

        /**
         * The flag is stored in the arguments bundle, which the fragment framework restores on
         * recreation, so the splash choice survives configuration changes.
         */
        fun newInstance(isFromSplash: Boolean): MainFragment {
            return MainFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_IS_FROM_SPLASH, isFromSplash)
                }
            }
        }
    }
}
