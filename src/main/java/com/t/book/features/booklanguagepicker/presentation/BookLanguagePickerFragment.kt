/*
 * Shows a horizontal list of a book's language options and handles leaving the screen and the
 * alert dialogs about language downloads and app updates. Each state emission from the view
 * model's LiveData sets the label text and diffs the items into the list adapter. Item clicks, the
 * close button, system back and dialog buttons are forwarded to the view model, and the fragment
 * passes itself to viewModel.observeCommands together with the view lifecycle owner. The flags
 * animationOnProgress and navigationOnProgress decide whether close and back presses are acted on.
 * Each dialog is kept in a field so it is not stacked twice and can be dismissed in onDestroyView.
 */
package com.t.book.features.booklanguagepicker.presentation

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.t.book.core.model.analytics.AlertEvents
import com.t.book.core.model.analytics.AlertType
import com.t.book.core.model.analytics.ButtonType
import com.t.book.core.presentation.base.binding.ViewBindingDelegate
import com.t.book.core.presentation.base.commands.getSimpleFloatAnimator
import com.t.book.core.presentation.base.recyclerview.applyDiffUtil
import com.t.book.core.presentation.localization.Localization
import com.t.book.core.presentation.utils.calculatePadding
import com.t.book.core.presentation.utils.disableItemChangeAnimation
import com.t.book.core.presentation.utils.setTextIfDistinct
import com.t.book.core.presentation.utils.getLanguageInfoVersion
import com.t.book.core.presentation.utils.getPageContent
import com.t.book.features.booklanguagepicker.R
import com.t.book.features.booklanguagepicker.databinding.FragmentBookLanguagePickerBinding
import com.t.book.features.booklanguagepicker.presentation.rv.BookLanguagePickerAdapter
import com.t.book.features.booklanguagepicker.presentation.rv.BookLanguageViewHolder
import com.t.book.features.booklanguagepicker.presentation.rv.data.BookLanguageItem
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BookLanguagePickerFragment: Hilt_BookLanguagePickerFragment(R.layout.fragment_book_language_picker) {

    /**
     * Built through ViewBindingDelegate from the generated binding class, so it should only be
     * read while the fragment's view exists.
     */
    private val binding: FragmentBookLanguagePickerBinding by ViewBindingDelegate(this, FragmentBookLanguagePickerBinding::class.java)
    val viewModel: BookLanguagePickerViewModel by viewModels()
    private var bookLanguagePickerAdapter: BookLanguagePickerAdapter? = null
    /**
     * Each dialog field holds the last dialog created of that kind; the show methods check
     * isShowing on it to avoid opening a second copy.
     */
    private var retryDownloadAlertDialog: AlertDialog? = null
    private var downloadInProgressAlertDialog: AlertDialog? = null
    private var updateRequiredAlertDialog: AlertDialog? = null
    private var downloadConfirmationAlertDialog: AlertDialog? = null

    override fun initUI() {
        super.initUI()
        // The id comes from the arguments set in newInstance; a fragment created any other way
        // passes null here.
        viewModel.prepareData(arguments?.getString(ARG_BOOK_ID))
        viewModel.setBackgroundSaturation(0f)
        // Views are set to alpha 0 before the in-animation starts, so they fade up from invisible
        // instead of flashing at full opacity first.
        hideAllContent()
        startInAnimation()
        viewModel.observeCommands(viewLifecycleOwner, this)
        observeState()
        prepareRecyclerView()

        // Padding depends on the measured root size, so it is applied after layout
        binding.root.post {
            // Uses the root's measured width and height, which is why this runs inside post; the
            // pair's first value becomes the close button's end margin and the second its top
            // margin.
            val padding = calculatePadding(
                parentWidth = binding.root.width,
                parentHeight = binding.root.height,
                requireContext()
            )

            (binding.closeButton.layoutParams as ConstraintLayout.LayoutParams).apply {
                marginEnd = padding.first
                topMargin = padding.second
            }.also { binding.closeButton.layoutParams = it }
        }
    }

    /**
     * Item clicks pass the item along with the version that getLanguageInfoVersion reports for
     * that language name and the current book id.
     */
    fun prepareRecyclerView() {
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        bookLanguagePickerAdapter =
            BookLanguagePickerAdapter(object : BookLanguageViewHolder.Contract {
                override fun onClick(item: BookLanguageItem) {
                    viewModel.onBookClicked(item, getLanguageInfoVersion(requireContext(), item.languageName, viewModel.getBookId()))
                }
            })
        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            isNestedScrollingEnabled = false
            adapter = bookLanguagePickerAdapter
            disableItemChangeAnimation()
        }
    }

    /**
     * Runs the back animation with isBookOpen set, so score preparation starts with the fade; the
     * view model navigates only after both fade stages finish.
     */
    fun navigateToPickMode(bookLanguageName: String) {
        startBackAnimation(
            onEndEvent = {
                viewModel.navigateToPickMode(bookLanguageName)
            },
            isBookOpen = true,
            bookLanguageName = bookLanguageName
        )
    }

    private fun observeState() {
        // observeState is registered before prepareRecyclerView creates the adapter, and the safe
        // call skips the list update while the adapter is still null.
        viewModel.state().observe(viewLifecycleOwner) { state ->
            binding.label.setTextIfDistinct(Localization.BookLanguagePicker.pickLanguage(state.currentLanguage))
            bookLanguagePickerAdapter?.applyDiffUtil(state.items)
        }
    }

    /**
     * Replaces the close listener with a no-op so taps during an animation are ignored;
     * prepareClickEvent installs the real listener again.
     */
    private fun disableClickEvent() {
        binding.closeButton.setOnClickListener {/*DO NOTHING*/ }
    }

    private fun prepareClickEvent() {
        // A press is acted on only when neither flag is set. With a download running, the
        // in-progress dialog opens instead of leaving. In both cases navigationOnProgress is set,
        // so later presses are ignored until a dialog button or removeNavigationOnProgressKey
        // clears it.
        binding.closeButton.setOnClickListener {
            if (!animationOnProgress && !navigationOnProgress) {
                viewModel.startClickSound()
                viewModel.onCloseButtonClicked()
                if (viewModel.isDownloadInProgress()) showDownloadInProgressDialog()
                else startBackAnimation(onEndEvent = { viewModel.onBackPressed() })
                navigationOnProgress = true
            }
        }
    }

    override fun initBackButtonClick() {
        super.initBackButtonClick()
        // Same flow as the close button but reported as a system back press; the callback is tied
        // to this fragment's lifecycle through addCallback.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!animationOnProgress && !navigationOnProgress) {
                    viewModel.onSystemBackPressed()
                    if (viewModel.isDownloadInProgress()) showDownloadInProgressDialog()
                    else startBackAnimation(onEndEvent = { viewModel.onBackPressed() })
                    navigationOnProgress = true
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * Runs two stages: the list fades and shrinks from 1 to 0, then the close button and label
     * fade out, and onEndEvent runs after the second stage. The whole call is skipped if
     * animationOnProgress is already set, and this path sets it without clearing it.
     */
    fun startBackAnimation(
        onEndEvent: () -> Unit,
        isBookOpen: Boolean = false,
        bookLanguageName: String? = null
    ) {
        if (!animationOnProgress) {
            getSimpleFloatAnimator(
                alphaViewList = listOf(binding.recyclerView),
                resizeViewList = listOf(binding.recyclerView),
                onStart = {
                    animationOnProgress = true
                    disableClickEvent()
                    if (isBookOpen && bookLanguageName != null) {
                        // Score preparation runs only for the book-opening path with a language
                        // name, using the page content for that language and book id.
                        viewModel.prepareScoreIfNeeded(getPageContent(requireContext(), bookLanguageName, viewModel.getBookId()), bookLanguageName)
                    }
                },
                onEnd = {
                    startLabelsOutAnimation(onEndEvent)
                },
                duration = ANIMATION_DURATION,
                values = *floatArrayOf(1f, 0f)
            ).start()
        }
    }

    /**
     * The close listener is reinstalled before onEndEvent runs.
     */
    private fun startLabelsOutAnimation(onEndEvent: () -> Unit) {
        getSimpleFloatAnimator(
            alphaViewList = listOf(binding.closeButton, binding.label),
            onEnd = {
                prepareClickEvent()
                onEndEvent()
            },
            duration = ANIMATION_DURATION,
            values = *floatArrayOf(1f, 0f)
        ).start()
    }

    /**
     * Entry sequence: the close button and label fade from 0 to 1, then showStoriesInAnimation
     * brings in the list.
     */
    private fun startInAnimation() {
        if (!animationOnProgress) {
            getSimpleFloatAnimator(
                alphaViewList = listOf(binding.closeButton, binding.label),
                onStart = {
                    animationOnProgress = true
                    disableClickEvent()
                },
                onEnd = {
                    showStoriesInAnimation()
                },
                duration = ANIMATION_DURATION,
                values = *floatArrayOf(0f, 1f)
            ).start()
        }
    }

    private fun showStoriesInAnimation() {
        // The keyframes rise from 0 to 1, hold, overshoot to 1.3, drop back to 1, then go to 1.1
        // and settle on 1 over 500 ms. Only when this ends is animationOnProgress cleared and the
        // close button made active, so input stays blocked for the whole entry sequence.
        getSimpleFloatAnimator(
            alphaViewList = listOf(binding.recyclerView),
            resizeViewList = listOf(binding.recyclerView),
            onEnd = {
                animationOnProgress = false
                prepareClickEvent()
            },
            duration = 500L,
            values = *floatArrayOf(0f, 0.4f, 0.8f, 1f, 1f, 1.3f, 1f, 1.1f, 1f)
        ).start()
    }

    private fun hideAllContent() {
        binding.closeButton.alpha = 0f
        binding.label.alpha = 0f
        binding.recyclerView.alpha = 0f
    }

    /**
     * Clears only the navigation flag, so close and back presses are accepted again once no
     * animation is running.
     */
    fun removeNavigationOnProgressKey() {
        navigationOnProgress = false
    }

    /**
     * The dialog cannot be cancelled from outside, so only its buttons close it. Both buttons log
     * an action event and clear the navigation flag, and only the positive one runs the given
     * callback. The Present event is logged after show.
     */
    fun showLanguageLoadingConfirmationDialog(onPositiveButtonClickedEvent: () -> Unit) {
        if (downloadConfirmationAlertDialog?.isShowing == true) return
        val builder = MaterialAlertDialogBuilder(
            requireContext(),
            com.google.android.material.R.style.MaterialAlertDialog_Material3
        )

        builder.setTitle(viewModel.getLanguageIsNowAvailable(viewModel.selectedLanguage))
        builder.setCancelable(false)
        builder.setPositiveButton(Localization.BookSelection.updateNow(viewModel.selectedLanguage)) { dialog, _ ->
            viewModel.startClickSound()
            viewModel.addEvent(AlertEvents.Action(AlertType.DOWNLOAD_LANGUAGE, ButtonType.UPDATE_NOW))
            onPositiveButtonClickedEvent()
            removeNavigationOnProgressKey()
            dialog.cancel()
        }
        builder.setNegativeButton(Localization.BookSelection.notNow(viewModel.selectedLanguage)) { dialog, _ ->
            viewModel.startClickSound()
            viewModel.addEvent(AlertEvents.Action(AlertType.DOWNLOAD_LANGUAGE, ButtonType.NOT_NOW))
            removeNavigationOnProgressKey()
            dialog.cancel()
        }

        downloadConfirmationAlertDialog = builder.create()
        downloadConfirmationAlertDialog?.show()
        viewModel.addScreenEvent(AlertEvents.Present(AlertType.DOWNLOAD_LANGUAGE))
    }

    /**
     * Yes retries with a version from getLanguageInfoVersion computed when the button is pressed
     * and leaves navigationOnProgress as it is. No clears the flag.
     */
    fun showRetryDownloadDialog(item: BookLanguageItem) {
        if (retryDownloadAlertDialog?.isShowing == true) return
        val builder = MaterialAlertDialogBuilder(
            requireContext(),
            com.google.android.material.R.style.MaterialAlertDialog_Material3
        )

        builder.setTitle(Localization.BookSelection.downloadFailureTitle(viewModel.selectedLanguage))
        builder.setMessage(Localization.BookSelection.downloadFailureMessage(viewModel.selectedLanguage))
        builder.setCancelable(false)
        builder.setPositiveButton(Localization.BookSelection.yes(viewModel.selectedLanguage)) { dialog, _ ->
            viewModel.startClickSound()
            viewModel.addEvent(AlertEvents.Action(AlertType.DOWNLOAD_FAILURE, ButtonType.YES))
            viewModel.retryDownloading(item, getLanguageInfoVersion(requireContext(), item.languageName, viewModel.getBookId()))
            dialog.cancel()
        }
        builder.setNegativeButton(Localization.BookSelection.no(viewModel.selectedLanguage)) { dialog, _ ->
            viewModel.startClickSound()
            viewModel.addEvent(AlertEvents.Action(AlertType.DOWNLOAD_FAILURE, ButtonType.NO))
            removeNavigationOnProgressKey()
            dialog.cancel()
        }

        retryDownloadAlertDialog = builder.create()
        retryDownloadAlertDialog?.show()
        viewModel.addScreenEvent(AlertEvents.Present(AlertType.DOWNLOAD_FAILURE))
    }

    fun dismissRetryDownloadDialogIfNeeded() {
        // Does nothing when no retry dialog exists or it is already closed.
        if (retryDownloadAlertDialog?.isShowing == true) retryDownloadAlertDialog?.dismiss()
    }

    /**
     * Cancel stops the download and leaves the screen through the back animation, keeping
     * navigationOnProgress set. Continue clears the flag and keeps the user on this screen.
     */
    fun showDownloadInProgressDialog() {
        if (downloadInProgressAlertDialog?.isShowing == true) return
        val builder = MaterialAlertDialogBuilder(
            requireContext(),
            com.google.android.material.R.style.MaterialAlertDialog_Material3
        )

        builder.setTitle(Localization.BookSelection.resourcesAreCurrentlyBeingDownloaded(viewModel.selectedLanguage))
        builder.setCancelable(false)
        builder.setPositiveButton(Localization.BookSelection.cancelButton(viewModel.selectedLanguage)) { dialog, _ ->
            viewModel.startClickSound()
            viewModel.addEvent(AlertEvents.Action(AlertType.DOWNLOAD_IN_PROGRESS, ButtonType.CANCEL))
            viewModel.cancelDownloading()
            startBackAnimation(onEndEvent = { viewModel.onBackPressed() })
            dialog.cancel()
        }
        builder.setNegativeButton(Localization.BookSelection.continueButton(viewModel.selectedLanguage)) { dialog, _ ->
            viewModel.startClickSound()
            viewModel.addEvent(AlertEvents.Action(AlertType.DOWNLOAD_IN_PROGRESS, ButtonType.CONTINUE))
            removeNavigationOnProgressKey()
            dialog.cancel()
        }

        downloadInProgressAlertDialog = builder.create()
        downloadInProgressAlertDialog?.show()
        viewModel.addScreenEvent(AlertEvents.Present(AlertType.DOWNLOAD_IN_PROGRESS))
    }

    /**
     * Clears the navigation flag even when no dialog was showing, so callers can use it to unblock
     * back and close presses.
     */
    fun dismissDownloadInProgressDialogIfNeeded() {
        if (downloadInProgressAlertDialog?.isShowing == true) downloadInProgressAlertDialog?.dismiss()
        removeNavigationOnProgressKey()
    }

    /**
     * Update App forwards to onUpdateButtonClicked. Both buttons clear the navigation flag, so the
     * screen stays usable after either choice.
     */
    fun showUpdateRequiredDialog() {
        if (updateRequiredAlertDialog?.isShowing == true) return
        val builder = MaterialAlertDialogBuilder(
            requireContext(),
            com.google.android.material.R.style.MaterialAlertDialog_Material3
        )

        builder.setTitle(Localization.BookSelection.installedResourcesDoNotMatch(viewModel.selectedLanguage))
        builder.setCancelable(false)
        builder.setPositiveButton(Localization.BookSelection.updateApp(viewModel.selectedLanguage)) { dialog, _ ->
            viewModel.startClickSound()
            viewModel.addEvent(AlertEvents.Action(AlertType.APP_UPDATE, ButtonType.UPDATE_APP))
            viewModel.onUpdateButtonClicked()
            removeNavigationOnProgressKey()
            dialog.cancel()
        }
        builder.setNegativeButton(Localization.BookSelection.notNow(viewModel.selectedLanguage)) { dialog, _ ->
            viewModel.startClickSound()
            viewModel.addEvent(AlertEvents.Action(AlertType.APP_UPDATE, ButtonType.NOT_NOW))
            removeNavigationOnProgressKey()
            dialog.cancel()
        }

        updateRequiredAlertDialog = builder.create()
        updateRequiredAlertDialog?.show()
        viewModel.addScreenEvent(AlertEvents.Present(AlertType.APP_UPDATE))
    }

    private fun dismissUpdateRequiredDialogIfNeeded() {
        if (updateRequiredAlertDialog?.isShowing == true) updateRequiredAlertDialog?.dismiss()
    }

    private fun dismissDownloadConfirmationDialogIfNeeded() {
        if (downloadConfirmationAlertDialog?.isShowing == true) downloadConfirmationAlertDialog?.dismiss()
    }

    /**
     * Each open dialog is dismissed when the view goes away. The dialogs are built on the
     * fragment's context, not tied to the view, so they would otherwise stay on screen. This call
     * also clears navigationOnProgress through dismissDownloadInProgressDialogIfNeeded.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dismissRetryDownloadDialogIfNeeded()
        dismissDownloadInProgressDialogIfNeeded()
        dismissUpdateRequiredDialogIfNeeded()
        dismissDownloadConfirmationDialogIfNeeded()
    }

    companion object {
        /**
         * Bundle key shared by newInstance and initUI for the book id.
         */
        private const val ARG_BOOK_ID = "book_id"
        /**
         * Length of each fade stage in the in and back animations; the list's entry bounce uses
         * its own 500 ms.
         */
        private const val ANIMATION_DURATION = 300L

        /**
         * The only place here that sets ARG_BOOK_ID, so it is the way to create the fragment with
         * a non-null book id.
         */
        fun newInstance(bookId: String) =
            BookLanguagePickerFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_BOOK_ID, bookId)
                }
            }
    }
}
