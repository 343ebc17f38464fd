/*
 * Runs a sign-in screen that fades its content in, lets the user start Google sign-in, and fades
 * out before leaving. initUI hides the views and starts an entry animation. That animation chains
 * into a button animation, and only the end of the second one wires the click listeners. A tap on
 * the Google button builds sign-in options from the view model's server auth code and launches the
 * Google intent. The result's account hands its server auth code back to the view model. The flags
 * animationOnProgress and navigationOnProgress gate the close button and system back, so exit runs
 * at most once.
 */
package com.t.book.features.signin.presentation

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.t.book.core.presentation.base.binding.ViewBindingDelegate
import com.t.book.core.presentation.base.commands.getSimpleFloatAnimator
import com.t.book.core.presentation.localization.Localization
import com.t.book.core.presentation.utils.calculatePadding
import com.t.book.core.presentation.utils.makeLinks
import com.t.book.core.presentation.utils.setTextIfDistinct
import com.t.book.features.signin.R
import com.t.book.features.signin.databinding.FragmentSignInBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SignInFragment : Hilt_SignInFragment(R.layout.fragment_sign_in) {

    private val viewModel by viewModels<SignInViewModel>()

    private val binding by ViewBindingDelegate(this, FragmentSignInBinding::class.java)

    override fun initUI() {
        viewModel.setBackgroundSaturation(0f)
        // Alpha is zeroed before the entry animation starts, so the views do not appear at full
        // opacity before it runs.
        hideAllContent()
        startInAnimation()

        // Posted so it runs after layout. Read earlier, the root's width and height would still be
        // 0.
        binding.root.post {
            val width = binding.root.width
            val height = binding.root.height
            // The first value of the returned pair becomes the close button's end margin and the
            // second its top margin.
            val (left, top) = calculatePadding(width, height, requireContext())
            val lp = (binding.closeButton.layoutParams as ConstraintLayout.LayoutParams)
            lp.marginEnd = left
            lp.topMargin = top
            binding.closeButton.layoutParams = lp
        }

        viewModel.observeCommands(viewLifecycleOwner, this)
        observeState()
    }

    private fun observeState() {
        // Every state emission reapplies all localized texts for the emitted language, so a
        // language change updates the whole screen.
        viewModel.state().observe(viewLifecycleOwner) {
            binding.signInToSingleAccountLabel.setTextIfDistinct(
                Localization.SignIn.signInToSingleAccountLabel(it.currentLanguage)
            )
            binding.googleButtonLabel.setTextIfDistinct(
                Localization.SignIn.signInWithGoogle(it.currentLanguage)
            )

            binding.privacyPolicyLabel.apply {
                setTextIfDistinct(
                    Localization.SignIn.agreeToOurPrivacyPolicy(it.currentLanguage)
                )
                // The highlighted phrase is paired with a listener that reports privacy policy
                // taps to the view model.
                makeLinks(
                    Pair(
                        Localization.SignIn.highlightedPrivacyPolicy(it.currentLanguage),
                        View.OnClickListener {
                            viewModel.onPrivacyPolicyClicked()
                        }
                    )
                )
            }

            if (it.isProgress) {
                // GONE rather than INVISIBLE removes the progress container from layout while no
                // request is running.
                binding.progressBarContainer.visibility = View.VISIBLE
            } else {
                binding.progressBarContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Registered in a property initializer so registration happens while the fragment is created,
     * as the Activity Result API requires.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The result intent is parsed only on RESULT_OK. Other results are logged and
                // nothing else changes.
                val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                handleSignInResult(task)
            } else {
                Log.e("@@@", result.data?.dataString.toString())
                Log.e("@@@", result.resultCode.toString())
                Log.e("@@@", result.data?.extras.toString())
            }
        }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        Log.e("@@@", "handleSignInResult")
        try {
            // getResult with ApiException rethrows the task's failure, which lands in the catch
            // below.
            val account: GoogleSignInAccount = completedTask.getResult(ApiException::class.java)
            Log.e("@@@", "account received")
            // The server auth code exists because requestServerAuthCode was set on the options in
            // prepareClickEvent.
            viewModel.signInWithGoogle(account.serverAuthCode!!)
        } catch (e: Exception) {
            Log.e("@@@", "signInResult:failed code=" + e.message)
            Toast.makeText(requireContext(), "failed code= " + e.message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Empty listeners replace the real ones, so taps during animations do nothing until
     * prepareClickEvent runs again.
     */
    private fun disableClickEvent() {
        binding.closeButton.setOnClickListener { }
        binding.signInWithGoogle.setOnClickListener { }
    }

    private fun prepareClickEvent() {
        binding.closeButton.setOnClickListener {
            // navigationOnProgress is set right after the exit starts, so a second tap is ignored
            // even once the animation ends.
            if (!animationOnProgress && !navigationOnProgress) {
                viewModel.startClickSound()
                viewModel.onCloseButtonClicked()
                // Navigation back is deferred to the end of the exit animation.
                startBackAnimation {
                    viewModel.onBackPressed()
                }
                navigationOnProgress = true
            }
        }

        binding.signInWithGoogle.setOnClickListener {
            viewModel.onSignInWithGoogleClicked()
            Log.e("@@@", "viewModel.getServerAuthCode() " +viewModel.getServerAuthCode())
            // The options are rebuilt on each tap, so they use the server auth code current at
            // that moment.
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestServerAuthCode(viewModel.getServerAuthCode())
                .build()
            val mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
            val signInIntent = mGoogleSignInClient.signInIntent

            resultLauncher.launch(signInIntent)
        }
    }

    override fun initBackButtonClick() {
        super.initBackButtonClick()

        // The callback stays enabled, so back presses during animations are consumed and the
        // default back action does not run.
        val callBack = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (animationOnProgress) {
                    return
                }

                if (!navigationOnProgress) {
                    viewModel.onSystemBackPressed()
                    startBackAnimation {
                        viewModel.onBackPressed()
                    }
                    navigationOnProgress = true
                }
            }
        }

        // Passing this fragment as owner ties the callback to its lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this, callBack)
    }

    /**
     * onStart sets animationOnProgress and disables clicks, and nothing here clears the flag
     * again. Once exit starts, this method, the close button and the back callback all return
     * without acting.
     */
    fun  startBackAnimation(onEndEvent: () -> Unit) {
        if (animationOnProgress) {
            return
        }

        // 1 to 0 is the reverse of the entry values.
        val delta = floatArrayOf(1f, 0f)
        getSimpleFloatAnimator(
            listOf(
                binding.appsContainer,
                binding.closeButton,
                binding.signInToSingleAccountLabel,
                binding.privacyPolicyLabel,
                binding.signInWithGoogle
            ),
            resizeViewList = listOf(
                binding.appsContainer,
                binding.closeButton,
                binding.signInToSingleAccountLabel,
                binding.privacyPolicyLabel,
                binding.signInWithGoogle
            ),
            onStart = {
                animationOnProgress = true
                disableClickEvent()
            },
            onEnd = {
                onEndEvent()
            },
            duration = 300,
            values = *delta
        ).start()
    }

    /**
     * The Google button is left out here. It animates separately once these four views finish.
     */
    private fun startInAnimation() {
        if (animationOnProgress) {
            return
        }

        val delta = floatArrayOf(0f, 1f)
        getSimpleFloatAnimator(
            listOf(
                binding.appsContainer,
                binding.closeButton,
                binding.signInToSingleAccountLabel,
                binding.privacyPolicyLabel,
            ),
            onStart = {
                animationOnProgress = true
                disableClickEvent()
            },
            onEnd = {
                showSignInWithGoogleButtonAnimation()
            },
            duration = 300,
            values = *delta
        ).start()
    }

    private fun showSignInWithGoogleButtonAnimation() {
        // Values rise 0 → 1, hold, overshoot to 1.3, dip to 1, rise to 1.1 and settle at 1.0,
        // giving a bounce within 300 ms.
        val delta = floatArrayOf(0f, 0.4f, 0.8f, 1f, 1f, 1.3f, 1f, 1.1f, 1.0f)
        getSimpleFloatAnimator(
            listOf(binding.signInWithGoogle),
            resizeViewList = listOf(binding.signInWithGoogle),
            onEnd = {
                animationOnProgress = false
                prepareClickEvent()
            },
            duration = 300,
            values = *delta
        ).start()
    }

    /**
     * These five are the views the entry and exit animations later drive.
     */
    fun hideAllContent() {
        binding.closeButton.alpha = 0f
        binding.appsContainer.alpha = 0f
        binding.signInToSingleAccountLabel.alpha = 0f
        binding.privacyPolicyLabel.alpha = 0f
        binding.signInWithGoogle.alpha = 0f
    }
}
