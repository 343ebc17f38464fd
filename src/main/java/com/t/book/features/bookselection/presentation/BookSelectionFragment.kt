/*
 * Shows a horizontal list of books that the user can pick from, plus a close button and a
 * localized title, and asks the user about downloads and updates through modal dialogs. Book names
 * come in through the fragment arguments and go to the view model. View-model state then drives
 * the title and the adapter's list, while view-model commands drive the dialogs and navigation.
 * Two flags set by the host fragment, animationOnProgress and navigationOnProgress, gate every
 * tap, back press and book click: input is ignored while either is set. Entry plays a chained
 * fade-in (labels, then list), and exit plays the reverse (list, then labels) before running its
 * callback.
 */
package com.t.book.features.bookselection.presentation

import android.os.Bundle
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.t.book.core.model.analytics.AlertEvents
import com.t.book.core.model.analytics.AlertType
import com.t.book.core.model.analytics.ButtonType
import com.t.book.core.model.model.book.Book
import com.t.book.core.presentation.base.binding.ViewBindingDelegate
import com.t.book.core.presentation.base.commands.getSimpleFloatAnimator
import com.t.book.core.presentation.base.recyclerview.applyDiffUtil
import com.t.book.core.presentation.localization.Localization
import com.t.book.core.presentation.utils.disableItemChangeAnimation
import com.t.book.core.presentation.utils.getBookAssetsVersion
import com.t.book.core.presentation.utils.setTextIfDistinct
import com.t.book.features.bookselection.R
import com.t.book.features.bookselection.databinding.FragmentBookSelectionBinding
import com.t.book.features.bookselection.presentation.rv.BookSelectionAdapter
import com.t.book.features.bookselection.presentation.rv.BookSelectionItemDecoration
import com.t.book.features.bookselection.presentation.rv.BookViewHolder
import com.t.book.features.bookselection.presentation.rv.data.BookItem
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BookSelectionFragment :
    Hilt_BookSelectionFragment(R.layout.fragment_book_selection) {
    val viewModel: BookSelectionViewModel by viewModels()
    /**
     * Stays null until prepareRecyclerView runs. observeState is registered one step earlier in
     * initUI, so a state emission that arrives while this is still null updates only the label.
     */
    private var bookSelectionAdapter: BookSelectionAdapter? = null

    /**
     * Lazily bound to the inflated fragment_book_selection layout, so it is usable only between
     * view creation and destruction.
     */
    private val binding: FragmentBookSelectionBinding by ViewBindingDelegate(
        this,
        FragmentBookSelectionBinding::class.java
    )
    /**
     * Each dialog is kept in a field so that a second request is skipped while it is still
     * showing, and so that onDestroyView can dismiss it before the view goes away.
     */
    private var updateRequiredAlertDialog: AlertDialog? = null
    private var downloadConfirmationAlertDialog: AlertDialog? = null
    private var downloadInProgressAlertDialog: AlertDialog? = null
    private var retryDownloadAlertDialog: AlertDialog? = null

    /**
     * Order matters here. The views are set to alpha 0 before the in-animation starts, so nothing
     * flashes at full opacity. The commands and state observers are tied to viewLifecycleOwner, so
     * they stop when the view is destroyed.
     */
    override fun initUI() {
        super.initUI()

        // The list may be null when the fragment was created without newInstance; prepareData
        // receives it as is.
        viewModel.prepareData(arguments?.getStringArrayList(ARG_BOOKS))
        viewModel.setBackgroundSaturation(value = 0f)
        hideAllContent()
        startInAnimation()
        // Passes this fragment as the receiver for view-model commands, bound to the view
        // lifecycle.
        viewModel.observeCommands(viewLifecycleOwner, this)
        observeState()
        prepareRecyclerView()
        // Runs after the root has been laid out; before that, width and height are 0 and the
        // margins would come out negative.
        binding.root.post {
            val padding = calculatePadding(binding.root.width, binding.root.height)
            val params = (binding.closeButton.layoutParams as ConstraintLayout.LayoutParams)
            params.marginEnd = padding.first
            params.topMargin = padding.second
            binding.closeButton.layoutParams = params
        }
    }

    /**
     * Builds the horizontal book list. A tap is ignored while an animation or navigation is in
     * progress. Otherwise the tap sets navigationOnProgress, so further taps are blocked until a
     * dialog button or dismissDownloadInProgressDialogIfNeeded clears it.
     */
    fun prepareRecyclerView() {
        val layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        val contract = object : BookViewHolder.Contract {
            override fun onClick(item: BookItem) {
                if (navigationOnProgress || animationOnProgress) return
                navigationOnProgress = true
                // The asset version is read locally for the tapped book's name and handed to the
                // view model with the item.
                viewModel.onBookClicked(item, requireContext().getBookAssetsVersion(item.bookName))
            }
        }
        bookSelectionAdapter = BookSelectionAdapter(contract)
        with(binding.recyclerView) {
            this.layoutManager = layoutManager
            this.isNestedScrollingEnabled = false
            this.adapter = bookSelectionAdapter
            // Item change animations are turned off so that diff updates do not cross-fade cards.
            disableItemChangeAnimation()
            addItemDecoration(BookSelectionItemDecoration(requireContext()))
        }
    }

    /**
     * The single place in this class that clears the navigation lock. Every dialog button that
     * keeps the user on this screen calls it.
     */
    fun removeNavigationOnProgressKey() {
        navigationOnProgress = false
    }

    /**
     * Returns the close button's end and top margins, centering it in the space
     * left around the book list.
     */
    fun calculatePadding(parentWidth: Int, parentHeight: Int): Pair<Int, Int> {
        // The list area is taken as 82% of the width, and calculateMaxDimensions fits a 2.46:1 box
        // inside it. For a 2000x900 root: 1640 wide, 900*2.46=2214 is over 1640, so the height is
        // 1640/2.46=666.
        val sizepair = calculateMaxDimensions((parentWidth * 0.82).toInt(), parentHeight)
        Log.e("@@@", "sizepair $sizepair")
        // Centers the button in the right-hand 14% strip. If _36sdp resolves to 72 px on a
        // 2000-wide root, the result is (280-72)/2 = 104.
        val padding1 =
            ((parentWidth * 0.14).toInt() - requireContext().resources.getDimension(com.t.book.core.theme.R.dimen._36sdp).toInt()) / 2
        // Half of the empty band above the fitted list, minus the button size, halved. Continuing
        // the example: ((900-666)/2 - 72)/2 = (117-72)/2 = 22, using integer division.
        val padding2 =
            (((parentHeight - sizepair.second) / 2) - requireContext().resources.getDimension(
                com.t.book.core.theme.R.dimen._36sdp
            )
                .toInt()) / 2
        return Pair(padding1, padding2)
    }

    /**
     * Returns the largest size with the given width:height ratio that fits in the parent. For
     * 1000x400: 400*2.46=984 fits, giving (984, 400). For 820x400: 984 is too wide, so the height
     * becomes 820/2.46=333, giving (820, 333). Both results are truncated to Int.
     */
    fun calculateMaxDimensions(
        parentWidth: Int,
        parentHeight: Int,
        aspectRatio: Double = 2.46
    ): Pair<Int, Int> {
        val widthToFit = (parentHeight * aspectRatio).toInt()

        return if (widthToFit <= parentWidth) {
            Pair(widthToFit, parentHeight)
        } else {
            val heightToFit = (parentWidth / aspectRatio).toInt()
            Pair(parentWidth, heightToFit)
        }
    }


    /**
     * On each state emission, the title is rewritten only if its text changed, and the adapter is
     * diffed against the new items. Null items are treated as an empty list.
     */
    private fun observeState() {
        viewModel.state().observe(viewLifecycleOwner) {
            binding.label.setTextIfDistinct(viewModel.getLabelText(it.currentLanguage))
            bookSelectionAdapter?.applyDiffUtil(newList = it.items ?: emptyList())
        }
    }

    /**
     * Dismisses any dialog still on screen so that none outlives the view. Dismissing the
     * in-progress dialog this way also clears navigationOnProgress.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dismissRetryDownloadDialogIfNeeded()
        dismissDownloadInProgressDialogIfNeeded()
        dismissUpdateRequiredDialogIfNeeded()
        dismissDownloadConfirmationDialogIfNeeded()
    }

    /**
     * Installs a no-op listener rather than removing the listener, so taps during animations are
     * swallowed.
     */
    private fun disableClickEvent() {
        binding.closeButton.setOnClickListener { }
    }

    /**
     * Re-arms the close button. If a download is running, the in-progress dialog asks the user
     * first; otherwise the exit animation runs and then goes back. navigationOnProgress is set
     * after the branch in both cases; only the dialog's Continue button releases it.
     */
    private fun prepareClickEvent() {
        binding.closeButton.setOnClickListener {
            if (animationOnProgress || navigationOnProgress) return@setOnClickListener
            viewModel.startClickSound()
            viewModel.onCloseButtonClicked()
            if (viewModel.isDownloadInProgress()) {
                showDownloadInProgressDialog()
            } else {
                startBackAnimation {
                    viewModel.onBackPressed()
                }
            }
            navigationOnProgress = true
        }
    }

    /**
     * Back presses are routed through the same logic as the close button. The callback is
     * registered with this fragment as lifecycle owner and is always enabled, so a back press
     * during an animation or navigation is consumed and does nothing.
     */
    override fun initBackButtonClick() {
        super.initBackButtonClick()
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (animationOnProgress) return
                if (navigationOnProgress) return
                viewModel.onSystemBackPressed()
                if (viewModel.isDownloadInProgress()) {
                    showDownloadInProgressDialog()
                } else {
                    startBackAnimation {
                        viewModel.onBackPressed()
                    }
                }
                navigationOnProgress = true

            }

        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * Exit chain: the list animates from 1 to 0 over 300 ms, then startLabelsOutAnimation handles
     * the button and title, and only after both does onEndEvent run. The call is skipped entirely
     * if an animation is already running.
     */
    fun startBackAnimation(onEndEvent: () -> Unit) {
        if (animationOnProgress) return
        val values = floatArrayOf(1f, 0f)
        getSimpleFloatAnimator(listOf(binding.recyclerView),
            resizeViewList = listOf(binding.recyclerView),
            duration = 300,
            values = *values,
            onStart = {
                animationOnProgress = true
                disableClickEvent()
            },
            onEnd = {
                startLabelsOutAnimation(onEndEvent)
            }).start()
    }

    /**
     * Second half of the exit chain. The close listener is restored before the caller's action
     * runs.
     */
    private fun startLabelsOutAnimation(onEndEvent: () -> Unit) {
        val values = floatArrayOf(1f, 0f)
        val views = listOf(binding.closeButton, binding.label)
        getSimpleFloatAnimator(views,
            duration = 300,
            values = *values,
            onEnd = {
                prepareClickEvent()
                onEndEvent()
            }).start()
    }

    /**
     * First half of the entry chain. It marks an animation in progress and blocks the close button
     * until showStoriesInAnimation finishes.
     */
    private fun startInAnimation() {
        if (animationOnProgress) return
        val values = floatArrayOf(0f, 1f)
        val views = listOf(binding.closeButton, binding.label)
        getSimpleFloatAnimator(views,
            duration = 300,
            values = *values, onStart = {
                animationOnProgress = true
                disableClickEvent()
            },
            onEnd = {
                showStoriesInAnimation()
            }).start()
    }

    private fun showStoriesInAnimation() {
        // Keyframes rise to 1, overshoot to 1.3, then settle through 1.0, 1.1 and 1.0 over 500 ms,
        // giving the list a bounce.
        val values = floatArrayOf(0f, 0.4f, 0.8f, 1f, 1f, 1.3f, 1.0f, 1.1f, 1.0f)
        getSimpleFloatAnimator(listOf(binding.recyclerView),
            resizeViewList = listOf(binding.recyclerView),
            duration = 500,
            values = *values,
            onEnd = {
                animationOnProgress = false
                prepareClickEvent()
                viewModel.showNotificationPermissionIfNeeded()
            }).start()
    }

    private fun hideAllContent() {
        binding.closeButton.alpha = 0f
        binding.label.alpha = 0f
        binding.recyclerView.alpha = 0f
    }

    /**
     * Shown for a book that must be downloaded first. The dialog cannot be cancelled, so the user
     * has to pick a button. Both buttons log an analytics action and clear the navigation lock;
     * only the positive button runs the supplied callback.
     */
    fun showBookLoadingConfirmationDialog(onPositiveButtonClickedEvent: () -> Unit) {
        if (downloadConfirmationAlertDialog?.isShowing == true) return
        val builder =
            MaterialAlertDialogBuilder(
                requireContext(),
                com.google.android.material.R.style.MaterialAlertDialog_Material3
            )
        builder.setTitle(
            viewModel.getYouMustDownloadThisBook(viewModel.selectedLanguage),
        )
        builder.setCancelable(false)
        builder.setPositiveButton(
            viewModel.getDownloadStory(viewModel.selectedLanguage)
        ) { dialog, _ ->
            viewModel.startClickSound()
            viewModel.addEvent(
                AlertEvents.Action(
                    alertType = AlertType.DOWNLOAD_STORY, buttonType = ButtonType.LOAD
                )
            )
            onPositiveButtonClickedEvent.invoke()
            removeNavigationOnProgressKey()
            dialog.cancel()
        }
        builder.setNegativeButton(
            Localization.BookSelection.notNow(viewModel.selectedLanguage)
        ) { dialog, _ ->
            viewModel.startClickSound()
            viewModel.addEvent(
                AlertEvents.Action(
                    alertType = AlertType.DOWNLOAD_STORY, buttonType = ButtonType.NOT_NOW
                )
            )
            removeNavigationOnProgressKey()
            dialog.cancel()
        }
        downloadConfirmationAlertDialog = builder.create()
        downloadConfirmationAlertDialog?.show()
        // The presentation event is logged after show(), once per dialog actually displayed. A
        // repeated request while the dialog is showing returns early and logs nothing.
        viewModel.addScreenEvent(AlertEvents.Present(AlertType.DOWNLOAD_STORY))
    }

    /**
     * Plays the full exit animation, then asks the view model to open the language picker for this
     * book's id.
     */
    fun navigateToPickMode(book: Book) {
        startBackAnimation {
            viewModel.navigateToBookLanguagePicker(book.bookId())
        }
    }

    /**
     * Shown when the installed resources do not match. Update hands off to the view model, Not now
     * just unlocks, and both log an APP_UPDATE action.
     */
    fun showUpdateRequiredDialog() {
        if (updateRequiredAlertDialog?.isShowing == true) return
        val builder =
            MaterialAlertDialogBuilder(
                requireContext(),
                com.google.android.material.R.style.MaterialAlertDialog_Material3
            )
        builder.setTitle(
            Localization.BookSelection.installedResourcesDoNotMatch(viewModel.selectedLanguage)
        )
        builder.setCancelable(false)
        builder.setPositiveButton(
            Localization.BookSelection.updateApp(viewModel.selectedLanguage)
        ) { dialog, _ ->
            viewModel.startClickSound()
            viewModel.addEvent(
                AlertEvents.Action(
                    alertType = AlertType.APP_UPDATE,
                    buttonType = ButtonType.UPDATE_APP
                )
            )
            viewModel.onUpdateButtonClicked()
            removeNavigationOnProgressKey()
            dialog.cancel()
        }
        builder.setNegativeButton(
            Localization.BookSelection.notNow(viewModel.selectedLanguage)
        ) { dialog, _ ->
            viewModel.startClickSound()
            viewModel.addEvent(
                AlertEvents.Action(
                    alertType = AlertType.APP_UPDATE,
                    buttonType = ButtonType.NOT_NOW
                )
            )
            removeNavigationOnProgressKey()
            dialog.cancel()
        }
        updateRequiredAlertDialog = builder.create()
        updateRequiredAlertDialog?.show()
        viewModel.addScreenEvent(AlertEvents.Present(AlertType.APP_UPDATE))
    }


    /**
     * Shown when the user tries to leave while a download runs. Cancel stops the download and
     * exits through the back animation, leaving the navigation lock set. Continue unlocks and
     * stays on the screen.
     */
    fun showDownloadInProgressDialog() {
        if (downloadInProgressAlertDialog?.isShowing == true) return
        val builder =
            MaterialAlertDialogBuilder(
                requireContext(),
                com.google.android.material.R.style.MaterialAlertDialog_Material3
            )
        builder.setTitle(
            Localization.BookSelection.resourcesAreCurrentlyBeingDownloaded(viewModel.selectedLanguage)
        )
        builder.setCancelable(false)
        builder.setPositiveButton(
            Localization.BookSelection.cancelButton(viewModel.selectedLanguage)
        ) { dialog, _ ->
            viewModel.startClickSound()
            viewModel.addEvent(
                AlertEvents.Action(
                    alertType = AlertType.DOWNLOAD_IN_PROGRESS,
                    buttonType = ButtonType.CANCEL
                )
            )
            viewModel.cancelDownloading()
            startBackAnimation {
                viewModel.onBackPressed()
            }
            dialog.cancel()
        }
        builder.setNegativeButton(
            Localization.BookSelection.continueButton(viewModel.selectedLanguage)
        ) { dialog, _ ->
            viewModel.startClickSound()
            viewModel.addEvent(
                AlertEvents.Action(
                    alertType = AlertType.DOWNLOAD_IN_PROGRESS,
                    buttonType = ButtonType.CONTINUE
                )
            )
            removeNavigationOnProgressKey()
            dialog.cancel()
        }
        downloadInProgressAlertDialog = builder.create()
        downloadInProgressAlertDialog?.show()
        viewModel.addScreenEvent(AlertEvents.Present(AlertType.DOWNLOAD_IN_PROGRESS))
    }

    /**
     * Clears the navigation lock even when no dialog was showing.
     */
    fun dismissDownloadInProgressDialogIfNeeded() {
        if (downloadInProgressAlertDialog?.isShowing == true) {
            downloadInProgressAlertDialog?.dismiss()
        }
        removeNavigationOnProgressKey()
    }

    /**
     * Offers to retry a failed download for this item. Yes re-reads the asset version and retries
     * without clearing the navigation lock. No clears the lock.
     */
    fun showRetryDownloadDialog(item: BookItem) {
        if (retryDownloadAlertDialog?.isShowing == true) return
        val builder =
            MaterialAlertDialogBuilder(
                requireContext(),
                com.google.android.material.R.style.MaterialAlertDialog_Material3
            )
        builder.setTitle(
            Localization.BookSelection.downloadFailureTitle(viewModel.selectedLanguage)
        )
        builder.setMessage(
            Localization.BookSelection.downloadFailureMessage(viewModel.selectedLanguage)
        )
        builder.setCancelable(false)
        builder.setPositiveButton(
            Localization.BookSelection.yes(viewModel.selectedLanguage)
        ) { dialog, _ ->
            viewModel.startClickSound()
            viewModel.addEvent(
                AlertEvents.Action(
                    alertType = AlertType.DOWNLOAD_FAILURE,
                    buttonType = ButtonType.YES
                )
            )
            viewModel.retryDownloading(item, requireContext().getBookAssetsVersion(item.bookName))
            dialog.cancel()
        }
        builder.setNegativeButton(
            Localization.BookSelection.no(viewModel.selectedLanguage)
        ) { dialog, _ ->
            viewModel.startClickSound()
            viewModel.addEvent(
                AlertEvents.Action(
                    alertType = AlertType.DOWNLOAD_FAILURE,
                    buttonType = ButtonType.NO
                )
            )
            removeNavigationOnProgressKey()
            dialog.cancel()
        }
        retryDownloadAlertDialog = builder.create()
        retryDownloadAlertDialog?.show()
        viewModel.addScreenEvent(AlertEvents.Present(AlertType.DOWNLOAD_FAILURE))
    }

    fun dismissRetryDownloadDialogIfNeeded() {
        if (retryDownloadAlertDialog?.isShowing == true) {
            retryDownloadAlertDialog?.dismiss()
        }
    }

    private fun dismissUpdateRequiredDialogIfNeeded() {
        if (updateRequiredAlertDialog?.isShowing == true) {
            updateRequiredAlertDialog?.dismiss()
        }
    }

    private fun dismissDownloadConfirmationDialogIfNeeded() {
        if (downloadConfirmationAlertDialog?.isShowing == true) {
            downloadConfirmationAlertDialog?.dismiss()
        }
    }

    companion object {
        private const val ARG_BOOKS = "books"

        /**
         * Stores the book names under ARG_BOOKS; initUI reads them back from there.
         */
        fun newInstance(books: ArrayList<String>): BookSelectionFragment {
            return BookSelectionFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList(ARG_BOOKS, books)
                }
            }
        }
    }
}
