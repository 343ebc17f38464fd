/*
 * Shows a reading-progress dialog for one book: a percentage, pages read out of total, and word
 * counts, with an OK button and a reset button. newInstance packs the values into a Bundle, initUI
 * hands them to ProgressViewModel, and observeState renders its LiveData state with localized
 * labels. The dialog content starts transparent and fades in. Click handlers are attached only
 * when the fade-in ends and are cleared whenever an animation starts. Closing by OK or by system
 * back runs a fade-out whose end calls viewModel.onBackPressed.
 */
package com.t.book.features.progress.presentation

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.t.book.core.model.analytics.AlertEvents
import com.t.book.core.model.analytics.AlertType
import com.t.book.core.model.analytics.ButtonType
import com.t.book.core.presentation.base.binding.ViewBindingDelegate
import com.t.book.core.presentation.base.commands.getSimpleFloatAnimator
import com.t.book.core.presentation.localization.Localization
import com.t.book.core.presentation.utils.setTextIfDistinct
import com.t.book.features.progress.R
import com.t.book.features.progress.databinding.FragmentProgressBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProgressFragment : Hilt_ProgressFragment(R.layout.fragment_progress) {
	private val viewModel by viewModels<ProgressViewModel>()
	private val binding by ViewBindingDelegate(this, FragmentProgressBinding::class.java)

	override fun initUI() {
		super.initUI()
		// Bundle.getInt yields 0 for a missing key, so these Ints are null only when the fragment
		// has no arguments at all. getString yields null for a missing key.
		val progress = arguments?.getInt(ARG_PROGRESS)
		val pagesTotal = arguments?.getInt(ARG_PAGES_TOTAL)
		val lastPage = arguments?.getInt(ARG_LAST_PAGE)
		val words = arguments?.getInt(ARG_WORDS)
		val wordsTotal = arguments?.getInt(ARG_WORDS_TOTAL)
		val bookId = arguments?.getString(ARG_BOOK_ID)
		val bookSelectionPage = arguments?.getInt(ARG_PAGE_SELECTION_PAGE)
		val bookLanguageName = arguments?.getString(ARG_BOOK_LANGUAGE_NAME)
		viewModel.prepareData(
			progress,
			pagesTotal,
			lastPage,
			words,
			wordsTotal,
			bookId,
			bookSelectionPage,
			bookLanguageName
		)
		viewModel.setBackgroundSaturation(0F)
		// Every animated view is set to alpha 0 before the 0-to-1 in-animation starts.
		hideContent()
		startDialogInAnimation()
		binding.progressIcon.setImageResource(viewModel.getProgressIcon())
		// Commands are observed with the view lifecycle, so observation stops when the view is
		// destroyed.
		viewModel.observeCommands(viewLifecycleOwner, this)
		observeState()
	}
	
	private fun observeState() {
		with(binding) {
			viewModel.state().observe(viewLifecycleOwner) { state ->
				progressTitle.setTextIfDistinct(Localization.Progress.progress(state.currentLanguage))
				pagesTitle.setTextIfDistinct(Localization.Progress.pages(state.currentLanguage))
				wordsTitle.setTextIfDistinct(Localization.Progress.words(state.currentLanguage))
				okButton.setTextIfDistinct(Localization.Buttons.ok(state.currentLanguage))

				// For example, progress 45, lastPage 12, pagesTotal 30, words 80 and wordsTotal
				// 200 render as "45%", "12/30" and "80/200".
				progressValue.text = "${state.progress}%"
				pagesValue.text = "${state.lastPage}/${state.pagesTotal}"
				wordsValue.text = "${state.words}/${state.wordsTotal}"
				// Without a book id the title keeps whatever text the layout gives it.
				if (state.bookId != null) {
					title.text = viewModel.getBookNameTranslated()
				}
			}
		}
	}

	override fun initBackButtonClick() {
		super.initBackButtonClick()
		// The callback is tied to the fragment's lifecycle and is removed with it. Passing true
		// registers it as enabled.
		requireActivity().onBackPressedDispatcher.addCallback(
			this,
			object : OnBackPressedCallback(true) {
				override fun handleOnBackPressed() {
					// Back is ignored while navigationOnProgress is set.
					if (navigationOnProgress) return
					viewModel.onSystemBackPressed()
					// A second back press during a fade is dropped by the animationOnProgress
					// guard in startDialogOutAnimation.
					startDialogOutAnimation()
				}
			},
		)
	}

	/**
	 * The in-animation's onEnd calls this, so buttons do nothing until the fade-in has finished.
	 */
	fun prepareClickEvent() {
		binding.okButton.setOnClickListener {
			viewModel.startClickSound()
			viewModel.onOkButtonClicked()
			startDialogOutAnimation()
		}
		binding.revertButton.setOnClickListener {
			viewModel.startClickSound()
			val builder = MaterialAlertDialogBuilder(
				requireContext(),
				com.google.android.material.R.style.MaterialAlertDialog_Material3
			)
			builder.setTitle(Localization.Progress.resetYourProgress(viewModel.currentLanguage))
			builder.setCancelable(true)
			// Confirm resets progress and logs the CONFIRM action. Cancel logs CANCEL. Both close
			// the alert with cancel.
			builder.setPositiveButton(Localization.Buttons.confirm(viewModel.currentLanguage)) { di, _ ->
				viewModel.onProgressRevertConfirmed()
				viewModel.addEvent(AlertEvents.Action(AlertType.PROGRESS_RESET, ButtonType.CONFIRM))
				di.cancel()
			}
			builder.setNegativeButton(Localization.Buttons.cancel(viewModel.currentLanguage)) { di, _ ->
				viewModel.startClickSound()
				viewModel.addEvent(AlertEvents.Action(AlertType.PROGRESS_RESET, ButtonType.CANCEL))
				di.cancel()
			}
			builder.show()
			// The Present event is logged after the alert is shown.
			viewModel.addScreenEvent(AlertEvents.Present(AlertType.PROGRESS_RESET))
		}
	}

	/**
	 * Empty listeners replace the real ones, so clicks during an animation are consumed and do
	 * nothing.
	 */
	fun disableClickEvent() {
		binding.okButton.setOnClickListener { }
		binding.revertButton.setOnClickListener { }
	}

	fun updateScoreState() {
		viewModel.updateScoreState()
	}

	/**
	 * onStart sets animationOnProgress and disables clicks. onEnd clears the flag and attaches
	 * handlers, so back and OK are inert for the 200 ms fade-in.
	 */
	private fun startDialogInAnimation() {
		getSimpleFloatAnimator(
			listOf(
				binding.textContainer,
				binding.revertButton,
				binding.progressIcon,
				binding.okButton,
				binding.title
			),
			resizeViewList = listOf(
				binding.textContainer,
				binding.revertButton,
				binding.progressIcon,
				binding.okButton,
				binding.title
			),
			onStart = { this.animationOnProgress = true; disableClickEvent() },
			onEnd = { this.animationOnProgress = false; prepareClickEvent() },
			duration = 200L,
			values = floatArrayOf(0f, 1f)
		).start()
	}

	/**
	 * The out-animation never clears animationOnProgress, so once it starts, clicks stay disabled
	 * and any later close request returns here early.
	 */
	private fun startDialogOutAnimation() {
		if (animationOnProgress) return
		getSimpleFloatAnimator(
			listOf(
				binding.textContainer,
				binding.revertButton,
				binding.progressIcon,
				binding.okButton,
				binding.title
			),
			resizeViewList = listOf(
				binding.textContainer,
				binding.revertButton,
				binding.progressIcon,
				binding.okButton,
				binding.title
			),
			onStart = { animationOnProgress = true; disableClickEvent() },
			onEnd = { viewModel.onBackPressed() },
			duration = 200L,
			values = floatArrayOf(1f, 0f)
		).start()
	}

	private fun hideContent() {
		binding.textContainer.alpha = 0f
		binding.progressIcon.alpha = 0f
		binding.okButton.alpha = 0f
		binding.revertButton.alpha = 0f
		binding.title.alpha = 0f
	}

	companion object {

		private const val ARG_PROGRESS = "progress"

		private const val ARG_PAGES_TOTAL = "pages_total"

		private const val ARG_LAST_PAGE = "last_page"

		private const val ARG_WORDS = "words"

		private const val ARG_WORDS_TOTAL = "words_total"

		private const val ARG_BOOK_ID = "book_id"

		private const val ARG_PAGE_SELECTION_PAGE = "pageSelectionPage"

		private const val ARG_BOOK_LANGUAGE_NAME = "book_language_name"

		/**
		 * The keys written here must match those read in initUI. Every value is always put, so
		 * arguments is never null for fragments built this way.
		 */
		fun newInstance(
			progress: Int,
			pagesTotal: Int,
			lastPage: Int,
			words: Int,
			wordsTotal: Int,
			bookId: String,
			pageSelectionPage: Int,
			bookLanguageName: String
		): ProgressFragment {
			val fragment = ProgressFragment()
			val args = Bundle()
			args.putInt(ARG_PROGRESS, progress)
			args.putInt(ARG_PAGES_TOTAL, pagesTotal)
			args.putInt(ARG_LAST_PAGE, lastPage)
			args.putInt(ARG_WORDS, words)
			args.putInt(ARG_WORDS_TOTAL, wordsTotal)
			args.putString(ARG_BOOK_ID, bookId)
			args.putInt(ARG_PAGE_SELECTION_PAGE, pageSelectionPage)
			args.putString(ARG_BOOK_LANGUAGE_NAME, bookLanguageName)
			fragment.arguments = args
			return fragment
		}

	}
}
