/*
 * Shows the localized splash labels, then fades out and hands off to the main menu. On view setup
 * it subscribes to the view model's commands and state. Each resume asks the view model to start
 * its timer, and the timer's command calls back into the fade-out. The fade has two steps: the
 * logo and rights label fade over 300 ms, then the root fades over 200 ms, and only the end of the
 * second step navigates.
 */
package com.t.book.features.splash.presentation

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import com.t.book.core.presentation.base.commands.getSimpleFloatAnimator
import com.t.book.core.presentation.base.binding.ViewBindingDelegate
import com.t.book.core.presentation.localization.Localization
import com.t.book.core.presentation.utils.setTextIfDistinct
import com.t.book.features.splash.R
import com.t.book.features.splash.databinding.FragmentSplashBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class SplashFragment : Hilt_SplashFragment(R.layout.fragment_splash) {

    private val viewModel by viewModels<SplashViewModel>()
    private val binding by ViewBindingDelegate(this, FragmentSplashBinding::class.java)

    override fun initUI() {
        super.initUI()
        // Passing this fragment lets the delayed fade-out command run against this instance, tied
        // to the view lifecycle.
        viewModel.observeCommands(viewLifecycleOwner, this)
        observeState()
    }

    private fun observeState() {
        viewModel.state().observe(viewLifecycleOwner) { state ->
            binding.nameLabel.setTextIfDistinct(Localization.Splash.twoBirdStalkStudio(state.currentLanguage))
            binding.rightLabel.setTextIfDistinct(Localization.Splash.allRightsReserved(state.currentLanguage))
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the screen schedules another timer.
        viewModel.startDelay()
    }

    override fun initBackButtonClick() {
        super.initBackButtonClick()

        // The callback is enabled and owned by this fragment, so it consumes back presses while
        // the fragment is active and the fade sequence cannot be cut short.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back press does nothing on the splash screen
                }
            })
    }

    fun startFadeOutButtonsAnimation() {
        // The flag set in onStart keeps repeated commands, such as those from several resumes,
        // from restarting the fade.
        if (!animationOnProgress) {
            getSimpleFloatAnimator(
                alphaViewList = listOf(binding.logoContainer, binding.rightLabel),
                onStart = {
                    animationOnProgress = true
                },
                onEnd = {
                    startFadeOutBackgroundAnimation()
                },
                duration = 300,
                values = *floatArrayOf(1f, 0f)
            )
                .start()
        }
    }

    private fun startFadeOutBackgroundAnimation() {
        getSimpleFloatAnimator(
            alphaViewList = listOf(binding.root),
            onEnd = {
                viewModel.navigateToMainMenu()
            },
            duration = 200,
            values = *floatArrayOf(1f, 0f)
        )
            .start()
    }

}
