/*
 * Runs the credits screen as a chain of animations. On entry, getSimpleFloatAnimator runs a
 * background helper image from 0 to 1 while the view model lowers background saturation. The close
 * button, scroll view and build label then go from 0 to 1, credit rows are built, and the scroll
 * view auto-scrolls at a fixed speed. Back press and the close button run the same steps in
 * reverse and end in viewModel.onBackPressed. The animationOnProgress flag is set when a sequence
 * starts, so a second start is ignored while one is running.
 */
package com.t.book.features.credits.presentation

import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import com.t.book.core.presentation.base.binding.ViewBindingDelegate
import com.t.book.core.presentation.base.commands.getSimpleFloatAnimator
import com.t.book.core.presentation.model.credits.InfoItem
import com.t.book.core.presentation.utils.getFullTextFromList
import com.t.book.core.presentation.utils.getScreenHeight
import com.t.book.core.presentation.utils.setTextIfDistinct
import com.t.book.core.theme.R
import com.t.book.features.credits.databinding.FragmentCreditsBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreditsFragment : Hilt_CreditsFragment(com.t.book.features.credits.R.layout.fragment_credits) {

    private val viewModel: CreditsViewModel by viewModels()
    private val binding: FragmentCreditsBinding by ViewBindingDelegate(this, FragmentCreditsBinding::class.java)

    /**
     * Scroll speed in pixels per second: a duration in milliseconds is distance / 80 * 1000, so
     * 4000 px of scrolling lasts 50,000 ms.
     */
    private val defaultSpeed = 80

    /**
     * Current auto-scroll animator. A new one replaces it on every touch release. It is paused and
     * resumed with the fragment lifecycle, and cancelled and cleared in onDestroyView so it does
     * not keep driving a scroll view that no longer exists.
     */
    var mAnimator: ObjectAnimator? = null

    override fun initUI() {
        super.initUI()

        binding.buildVersionLabel.setTextIfDistinct(viewModel.getBuildVersion())
        // Content must start at alpha 0 before the sequence begins, because the content-in step
        // animates these views from 0 to 1.
        hideContent()
        startBackgroundInAnimation()
    }

    override fun onPause() {
        super.onPause()

        mAnimator?.pause()
    }

    override fun onResume() {
        super.onResume()

        mAnimator?.resume()
    }

    override fun initBackButtonClick() {
        super.initBackButtonClick()

        // Enabled from the start, so the default back navigation never runs directly. Leaving the
        // screen happens only in the onEnd of startBackgroundOutAnimation. Registering with the
        // fragment as owner ties the callback to this fragment's lifecycle.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                startContentOutAnimation()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        mAnimator?.cancel()
        mAnimator = null
    }

    /**
     * Returns Unit while another sequence is running, so repeated calls cannot start overlapping
     * animations.
     */
    private fun startBackgroundInAnimation() = if (getAnimationOnProgress()) {
        Unit
    } else {
        viewModel.startActivityOutAnimationIfNeeded()

        // Saturation is 1 minus the animated value, so the background goes from full colour to
        // none over 300 ms; a value of 0.25 gives saturation 0.75. Monochrome mode is switched on
        // only after the fade has finished.
        getSimpleFloatAnimator(
            arrayOf(binding.backgroundHelperImageView).toList(),
            values = *floatArrayOf(0f, 1f),
            onStart = {
                animationOnProgress = true

                disableClickEvent()
            },
            onEnd = {
                viewModel.enableMonochromeMode()

                startContentInAnimation()
            },
            setBackgroundSaturation = { value ->
                viewModel.setBackgroundSaturation(1.0f - value)
            },
            duration = 300,
        ).start()
    }

    /**
     * The flag is not set here because startBackgroundInAnimation already set it. It is cleared
     * only after the content has appeared, which is also when close clicks are re-enabled and the
     * credits start scrolling.
     */
    private fun startContentInAnimation() = getSimpleFloatAnimator(
        arrayOf(
            binding.closeButton,
            binding.scrollView,
            binding.buildVersionLabel,
        ).toList(),
        values = *floatArrayOf(0f, 1f),
        onEnd = {
            animationOnProgress = false

            prepareClickEvent()

            startContentAnimator()
        },
        duration = 100,
    ).start()

    /**
     * The back press and the close button both reach this guard, so a press during any animation
     * does nothing.
     */
    private fun startContentOutAnimation() = if (getAnimationOnProgress()) {
        Unit
    } else {
        getSimpleFloatAnimator(
            arrayOf(
                binding.closeButton,
                binding.scrollView,
                binding.buildVersionLabel,
            ).toList(),
            values = *floatArrayOf(1f, 0f),
            onStart = {
                animationOnProgress = true

                disableClickEvent()
            },
            onEnd = {
                startBackgroundOutAnimation()
            },
            duration = 100,
        ).start()
    }

    /**
     * The value runs from 1 to 0 here, so saturation climbs back from 0 to 1. animationOnProgress
     * is never cleared on this path, so any later back or close request is ignored until the view
     * model navigates away.
     */
    private fun startBackgroundOutAnimation() = getSimpleFloatAnimator(
        arrayOf(binding.backgroundHelperImageView).toList(),
        values = *floatArrayOf(1f, 0f),
        onStart = {
            viewModel.disableMonochromeMode()
        },
        onEnd = { viewModel.onBackPressed() },
        setBackgroundSaturation = { value ->
            viewModel.setBackgroundSaturation(1.0f - value)
        },
        duration = 300,
    ).start()

    /**
     * Appends views to creditsContainer rather than replacing them. Each item adds a title, then
     * either a two-column row (names and description), or a centered names line when there is no
     * description. An item with a description but no names gets only its title. The top padding of
     * one screen height makes the credits start below the visible area; the bottom padding is a
     * quarter of that.
     */
    fun startContentAnimator() {
        // set credits name text
        viewModel.getInfoItems().forEach { item ->
            binding.creditsContainer.addView(prepareLabelTextView(item))

            // Both lists present: names go in the left column and descriptions in the right.
            if (item.description != null && item.names != null) {
                binding.creditsContainer.addView(
                    prepareContainerLayout(
                        descriptionList = item.description!!,
                        namesList = item.names!!,
                    )
                )
            } else {
                if (item.description == null && item.names != null) {
                    binding.creditsContainer.addView(
                        prepareSingleNamesTextView(
                            namesList = item.names!!,
                        )
                    )
                }
            }
        }

        // set padding to credits container
        binding.creditsContainer.setPadding(

            0,
            requireActivity().getScreenHeight(),
            0,
            requireActivity().getScreenHeight() / 4
        )

        // init credits container scroll
        binding.scrollView.post {
            // init height with real value
            val height = binding.scrollView.getChildAt(0).height -
                    (binding.scrollView.height - binding.scrollView.paddingBottom - binding.scrollView.paddingTop)
            // Scroll target is the content height minus the scroll view's inner height. For
            // example, content 5000 px in an 1800 px view with no padding gives 3200. It is
            // clamped to 0 when the content is shorter than the view.
            val value = kotlin.math.max(0, height)
            // Consumes every event by returning true. DOWN pauses scrolling and MOVE is forwarded,
            // so the user can drag freely. UP is not forwarded to the scroll view; it starts a
            // fresh animator from the current scrollY instead.
            binding.scrollView.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        mAnimator?.pause()
                        binding.scrollView.onTouchEvent(event)
                    }
                    MotionEvent.ACTION_UP -> {
                        mAnimator = ObjectAnimator.ofInt(
                            binding.scrollView,
                            "scrollY",
                            value
                        )
                        // The duration is based on the remaining distance, so the speed stays 80
                        // px/s after a drag: at scrollY 1600 with target 3200, this gives 1600 /
                        // 80 * 1000 = 20,000 ms.
                        val duration =
                            (((value - binding.scrollView.scrollY).toDouble()) / defaultSpeed) * 1000L
                        mAnimator?.duration = duration.toLong()
                        mAnimator?.interpolator = LinearInterpolator()
                        mAnimator?.start()
                    }
                    else -> binding.scrollView.onTouchEvent(event)
                }
                true
            }
            // A single target value makes ofInt start from the scroll view's current scrollY,
            // which is 0 at this point.
            mAnimator = ObjectAnimator.ofInt(
                binding.scrollView,
                "scrollY",
                value
            )
            // This is integer division, unlike the touch path: a target of 3210 gives 3210 / 80 =
            // 40, so 40,000 ms.
            val duration = (value / defaultSpeed) * 1000L
            mAnimator?.duration = duration
            mAnimator?.interpolator = LinearInterpolator()
            mAnimator?.start()
        }
    }

    private fun hideContent() {
        binding.closeButton.alpha = 0f
        binding.scrollView.alpha = 0f
        binding.buildVersionLabel.alpha = 0f
    }

    private fun disableClickEvent() {
        // An empty listener makes taps on the close button do nothing while animations run.
        binding.closeButton.setOnClickListener {}
    }

    private fun prepareClickEvent() {
        // Plays the click sound and then runs the same exit sequence as the back press.
        binding.closeButton.setOnClickListener {
            viewModel.startClickSound()
            startContentOutAnimation()
        }
    }

    /**
     * Builds the left column: weight 1 out of the row's weightSum of 2, end-aligned with right
     * padding, so the names sit against the center line.
     */
    private fun prepareNamesTextView(
        namesList: List<String>,
    ) = TextView(requireContext()).also { view ->
        view.layoutParams = LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            1.0f
        )
        view.text = getFullTextFromList(namesList)
        view.setPadding(0, 0, requireContext().resources.getDimensionPixelSize(R.dimen._6sdp), 0)
        view.gravity = Gravity.END
        view.setTypeface(
            ResourcesCompat.getFont(
                requireContext(),
                com.t.book.core.theme.R.font.alegreya_sans_medium,
            ),
            Typeface.BOLD
        )
        view.setTextColor(
            requireContext().getColor(com.t.book.core.theme.R.color.white),
        )
        // Pixel units are used because getDimension already returns pixels; any other unit would
        // scale the size a second time.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.resources.getDimension(com.t.book.core.theme.R.dimen._16ssp))
        view.setLineSpacing(view.resources.getDimension(com.t.book.core.theme.R.dimen._4sdp), 1f)
    }

    /**
     * Builds the right column: the mirror of the names view, start-aligned with left padding, so
     * descriptions begin just right of the center line.
     */
    private fun prepareDescriptionTextView(
        descriptionList: List<String>,
    ) = TextView(requireContext()).also { view ->
        view.layoutParams = LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            1.0f
        )
        view.text = getFullTextFromList(descriptionList)
        view.gravity = Gravity.START
        view.setPadding(requireContext().resources.getDimensionPixelSize(com.t.book.core.theme.R.dimen._6sdp), 0, 0, 0)
        view.setTypeface(
            ResourcesCompat.getFont(
                requireContext(),
                com.t.book.core.theme.R.font.alegreya_sans_medium,
            ),
            Typeface.BOLD
        )
        view.setTextColor(
            requireContext().getColor(com.t.book.core.theme.R.color.white),
        )
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.resources.getDimension(com.t.book.core.theme.R.dimen._16ssp))
        view.setLineSpacing(view.resources.getDimension(com.t.book.core.theme.R.dimen._4sdp), 1f)
    }

    private fun prepareLabelTextView(
        infoItem: InfoItem,
    ) = TextView(requireContext()).also { textView ->
        textView.text = infoItem.title
        textView.gravity = Gravity.CENTER_HORIZONTAL
        textView.setPadding(
            0,
            requireContext().resources.getDimensionPixelSize(R.dimen._16sdp),
            0,
            0
        )
        // A fontSize of 20 selects the larger _20ssp text size; every other value uses _16ssp. The
        // font, colour and line spacing are the same in both branches.
        if (infoItem.fontSize == 20) {
            textView.setTypeface(
                ResourcesCompat.getFont(
                    requireContext(),
                    R.font.alegreya_sans_medium,
                ),
                Typeface.BOLD
            )
            textView.setTextColor(
                requireContext().getColor(com.t.book.core.theme.R.color.white),
            )
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.resources.getDimension(com.t.book.core.theme.R.dimen._20ssp))
            textView.setLineSpacing(textView.resources.getDimension(com.t.book.core.theme.R.dimen._4sdp), 1f)
        } else {
            textView.setTypeface(
                ResourcesCompat.getFont(
                    requireContext(),
                    R.font.alegreya_sans_medium,
                ),
                Typeface.BOLD
            )
            textView.setTextColor(
                requireContext().getColor(com.t.book.core.theme.R.color.white),
            )
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.resources.getDimension(com.t.book.core.theme.R.dimen._16ssp))
            textView.setLineSpacing(textView.resources.getDimension(com.t.book.core.theme.R.dimen._4sdp), 1f)
        }
    }

    /**
     * Names are added before descriptions, so names fill the left half and descriptions the right
     * half of each row.
     */
    private fun prepareContainerLayout(
        descriptionList: List<String>,
        namesList: List<String>,
    ) = LinearLayout(requireContext()).also { layout ->
        layout.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layout.orientation = LinearLayout.HORIZONTAL
        layout.gravity = Gravity.CENTER_HORIZONTAL
        layout.setPadding(0, requireContext().resources.getDimensionPixelSize(R.dimen._4sdp), 0, 0)
        layout.weightSum = 2f

        layout.addView(
            prepareNamesTextView(
                namesList = namesList,
            )
        )

        layout.addView(
            prepareDescriptionTextView(
                descriptionList = descriptionList,
            )
        )
    }

    /**
     * Used when an item has names but no description: one centered line styled like the column
     * text.
     */
    private fun prepareSingleNamesTextView(
        namesList: List<String>,
    ) = TextView(requireContext()).also { view ->
        view.text = getFullTextFromList(namesList)
        view.gravity = Gravity.CENTER_HORIZONTAL
        view.setPadding(0, requireContext().resources.getDimensionPixelSize(R.dimen._4sdp), 0, 0)
        view.setTypeface(
            ResourcesCompat.getFont(
                requireContext(),
                R.font.alegreya_sans_medium,
            ),
            Typeface.BOLD
        )
        view.setTextColor(
            requireContext().getColor(com.t.book.core.theme.R.color.white),
        )
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.resources.getDimension(com.t.book.core.theme.R.dimen._16ssp))
        view.setLineSpacing(view.resources.getDimension(com.t.book.core.theme.R.dimen._4sdp), 1f)
    }
}
