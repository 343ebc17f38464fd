/*
 * Shows a dialog that promotes two other apps. Each entry has a button whose text is "open" if
 * that app is installed and "get" if it is not. The fragment asks the package manager whether each
 * of the view model's two packages exists and passes the answers to the view model at setup and on
 * every resume. It then renders the view model's LiveData state into localized texts, icons and
 * "new" labels. Views fade in when the dialog opens and fade out when it closes. The shared
 * animationOnProgress flag blocks animations and clicks while one runs, and the fade-out finishes
 * by calling the view model's onBackPressed.
 */
package com.t.book.features.ourproducts.presentation

import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import com.t.book.core.presentation.base.binding.ViewBindingDelegate
import com.t.book.core.presentation.base.commands.getSimpleFloatAnimator
import com.t.book.core.presentation.localization.Localization
import com.t.book.core.presentation.utils.setTextIfDistinct
import com.t.book.features.ourproducts.R
import com.t.book.features.ourproducts.databinding.FragmentOurProductsBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class OurProductsFragment : Hilt_OurProductsFragment(R.layout.fragment_our_products) {

    private val binding: FragmentOurProductsBinding by ViewBindingDelegate(this, FragmentOurProductsBinding::class.java)
    private val viewModel: OurProductsViewModule by viewModels()

    /**
     * Install status is pushed to the view model before observeState subscribes, so the first
     * state rendered already picks "open" or "get". The views are hidden before the fade-in
     * starts, which keeps them from showing at full opacity for a frame.
     */
    override fun initUI() {
        super.initUI()

        viewModel.prepareIsFirstInstalled(checkIsFirstAppInstalled())
        viewModel.prepareIsSecondInstalled(checkIsSecondAppInstalled())
        viewModel.setBackgroundSaturation(0f)

        hideContent()
        startDialogInAnimation()
        viewModel.observeCommands(viewLifecycleOwner, this)
        observeState()
    }

    /**
     * Checks install status again on each resume, so an app installed from the store while the
     * user was away switches its button from "get" to "open".
     */
    override fun onResume() {
        super.onResume()
        viewModel.prepareIsFirstInstalled(checkIsFirstAppInstalled())
        viewModel.prepareIsSecondInstalled(checkIsSecondAppInstalled())
    }

    private fun observeState() {
        viewModel.state().observe(viewLifecycleOwner) { state ->
            binding.firstAppIcon.setImageResource(viewModel.firstPromoImageResource)
            binding.secondAppIcon.setImageResource(viewModel.secondPromoImageResource)
            binding.label.setTextIfDistinct(Localization.OurProducts.ourProducts(state.selectedLanguage))
            binding.firstAppName.setTextIfDistinct(viewModel.getFirstAppName(state.selectedLanguage))
            binding.firstAppDescription.setTextIfDistinct(viewModel.getFirstAppDescription(state.selectedLanguage))

            // The button label depends only on the install flag in the state.
            if (state.isFirstAppInstalled)
                binding.firstAppNavigateToStoreButton.setTextIfDistinct(Localization.OurProducts.open(state.selectedLanguage))
            else
                binding.firstAppNavigateToStoreButton.setTextIfDistinct(Localization.OurProducts.get(state.selectedLanguage))

            binding.secondAppAppName.setTextIfDistinct(viewModel.getSecondAppName(state.selectedLanguage))
            binding.secondAppDescription.setTextIfDistinct(viewModel.getSecondAppDescription(state.selectedLanguage))

            if (state.isSecondAppInstalled)
                binding.secondAppNavigateToStoreButton.setTextIfDistinct(Localization.OurProducts.open(state.selectedLanguage))
            else
                binding.secondAppNavigateToStoreButton.setTextIfDistinct(Localization.OurProducts.get(state.selectedLanguage))

            binding.firstAppNewLabel.setTextIfDistinct(
                Localization.OurProducts
                .newApp(state.selectedLanguage)
                .uppercase(Locale.ROOT))

            // Only this package is marked with the "new" label
            if (viewModel.firstAppPackage != "com.t.color.rudolph")
                binding.firstAppNewLabel.visibility = View.GONE
            else
                binding.firstAppNewLabel.visibility = View.VISIBLE

            binding.secondAppNewLabel.setTextIfDistinct(
                Localization.OurProducts
                .newApp(state.selectedLanguage)
                .uppercase(Locale.ROOT))

            if (viewModel.secondAppPackage != "com.t.color.rudolph")
                binding.secondAppNewLabel.visibility = View.GONE
            else
                binding.secondAppNewLabel.visibility = View.VISIBLE
        }
    }

    /**
     * getApplicationInfo throws when the package is not found, and the catch turns that into
     * false. Any other exception also yields false. On API 33 and later the ApplicationInfoFlags
     * overload is used; older versions take the plain int flags.
     */
    private fun checkIsFirstAppInstalled(): Boolean {
        val uri = viewModel.firstAppPackage

        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                requireActivity().packageManager.getApplicationInfo(uri, PackageManager.ApplicationInfoFlags.of(0L))
            else
                requireActivity().packageManager.getApplicationInfo(uri, 0)

            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Same check as checkIsFirstAppInstalled, applied to the second package.
     */
    private fun checkIsSecondAppInstalled(): Boolean {
        val uri = viewModel.secondAppPackage

        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                requireActivity().packageManager.getApplicationInfo(uri, PackageManager.ApplicationInfoFlags.of(0L))
            else
                requireActivity().packageManager.getApplicationInfo(uri, 0)

            true
        } catch (e: Exception) {
            false
        }
    }

    override fun initBackButtonClick() {
        super.initBackButtonClick()
        // The callback is registered enabled and tied to this fragment's lifecycle. System back
        // therefore never pops the dialog directly: it notifies the view model and runs the
        // fade-out. onSystemBackPressed is called even when the fade-out is skipped because
        // another animation is running.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.onSystemBackPressed()
                    startDialogOutAnimation()
                }
            }
        )
    }

    /**
     * Fades the listed views from alpha 0 to 1 over 300 ms. This is the only place
     * prepareClickEvent is called, so the buttons get working listeners only after the fade-in
     * ends. This view list must match the one in hideContent, or a view would stay invisible.
     */
    private fun startDialogInAnimation() {
        if (animationOnProgress) return

        val alphaValues = floatArrayOf(0f, 1f)

        getSimpleFloatAnimator(
            listOf(
                binding.closeButton,
                binding.label,

                binding.firstAppDescription,
                binding.firstAppNavigateToStoreButton,
                binding.firstAppIcon,
                binding.firstAppName,

                binding.secondAppDescription,
                binding.secondAppNavigateToStoreButton,
                binding.secondAppIcon,
                binding.secondAppAppName,

                binding.firstAppNewLabel,
                binding.secondAppNewLabel
            ),
            duration = 300L,
            values = *alphaValues,
            onStart = {
                animationOnProgress = true
                disableClickEvent()
            },
            onEnd = {
                animationOnProgress = false
                prepareClickEvent()
            }
        ).start()
    }

    /**
     * Fades the same views from 1 to 0. onEnd does not clear animationOnProgress or restore
     * listeners. Later back presses and close clicks therefore return early while the view model
     * handles the exit.
     */
    private fun startDialogOutAnimation() {
        if (animationOnProgress) return

        val alphaValues = floatArrayOf(1f, 0f)

        getSimpleFloatAnimator(
            listOf(
                binding.closeButton,
                binding.label,

                binding.firstAppDescription,
                binding.firstAppNavigateToStoreButton,
                binding.firstAppIcon,
                binding.firstAppName,

                binding.secondAppDescription,
                binding.secondAppNavigateToStoreButton,
                binding.secondAppIcon,
                binding.secondAppAppName,

                binding.firstAppNewLabel,
                binding.secondAppNewLabel
            ),
            duration = 300L,
            values = *alphaValues,
            onStart = {
                animationOnProgress = true
                disableClickEvent()
            },
            onEnd = {
                viewModel.onBackPressed()
            }
        ).start()
    }

    /**
     * Sets the starting alpha for the fade-in.
     */
    private fun hideContent() {
        binding.closeButton.alpha = 0f
        binding.label.alpha = 0f

        binding.firstAppDescription.alpha = 0f
        binding.firstAppNavigateToStoreButton.alpha = 0f
        binding.firstAppIcon.alpha = 0f
        binding.firstAppName.alpha = 0f

        binding.secondAppDescription.alpha = 0f
        binding.secondAppNavigateToStoreButton.alpha = 0f
        binding.secondAppIcon.alpha = 0f
        binding.secondAppAppName.alpha = 0f

        binding.firstAppNewLabel.alpha = 0f
        binding.secondAppNewLabel.alpha = 0f
    }

    /**
     * Replaces the listeners with empty lambdas instead of clearing them. The views stay
     * clickable, but taps do nothing during an animation.
     */
    private fun disableClickEvent() {
        binding.closeButton.setOnClickListener {  }
        binding.firstAppNavigateToStoreButton.setOnClickListener {  }
        binding.secondAppNavigateToStoreButton.setOnClickListener {  }
    }

    /**
     * Each listener checks animationOnProgress again in case a tap arrives after an animation has
     * started. Only the close button starts the fade-out. The store buttons leave the dialog
     * visible and defer to the view model.
     */
    private fun prepareClickEvent() {
        binding.closeButton.setOnClickListener {
            if (animationOnProgress) return@setOnClickListener
            viewModel.startClickSound()
            viewModel.onCloseButtonClicked()
            startDialogOutAnimation()
        }

        binding.firstAppNavigateToStoreButton.setOnClickListener {
            if (animationOnProgress) return@setOnClickListener
            viewModel.startClickSound()
            viewModel.onFirstNavigateToStoreButtonClicked()
        }

        binding.secondAppNavigateToStoreButton.setOnClickListener {
            if (animationOnProgress) return@setOnClickListener
            viewModel.startClickSound()
            viewModel.onSecondNavigateToStoreButtonClicked()
        }
    }
}
