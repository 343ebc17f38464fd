/*
 * Shows a book's coloring pages in a horizontal carousel that snaps to one page at a time, opens
 * the centered page on tap, and exports that page as a PNG to the gallery or a share sheet. initUI
 * passes the fragment arguments to the view model and hides every control, then on a posted call
 * builds the list, observes commands and state, and fades the controls in before the carousel. The
 * animationOnProgress flag is shared by the animation, click and export paths: listeners are
 * cleared during exit animations and exports, then restored after a flash, a refused permission,
 * or two seconds after sharing. Export puts the stored coloring under the line art, draws the
 * page's dialog text on top, and writes the result through MediaStore on Android 10 and later or
 * as a DCIM file on older versions.
 */
package com.t.book.features.coloring.coloringpageselection.presentation

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.TextPaint
import android.util.Log
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.google.android.play.core.review.ReviewManagerFactory
import com.t.book.core.model.model.MusicSoundState
import com.t.book.core.presentation.base.binding.ViewBindingDelegate
import com.t.book.core.presentation.base.commands.getSimpleFloatAnimator
import com.t.book.core.presentation.base.fragment.BaseFragment
import com.t.book.core.presentation.base.recyclerview.applyDiffUtil
import com.t.book.core.presentation.utils.getBitmapFromDownloadedAssets
import com.t.book.core.presentation.utils.getColoringSaveImagePath
import com.t.book.core.presentation.utils.editString
import com.t.book.core.presentation.utils.getFullTextFromContent
import com.t.book.core.presentation.utils.getLines
import com.t.book.core.presentation.utils.getPageContent
import com.t.book.features.coloring.R
import com.t.book.features.coloring.coloring.presentation.view.drawMultilineText
import com.t.book.features.coloring.coloringpageselection.presentation.rv.BoundsOffsetDecoration
import com.t.book.features.coloring.coloringpageselection.presentation.rv.ColoringPageSelectionAdapter
import com.t.book.features.coloring.coloringpageselection.presentation.rv.ColoringPageSelectionLayoutManager
import com.t.book.features.coloring.coloringpageselection.presentation.rv.ColoringPageSelectionViewHolder
import com.t.book.features.coloring.coloringpageselection.presentation.rv.LinearHorizontalSpacingDecoration
import com.t.book.features.coloring.coloringpageselection.presentation.rv.data.ColoringPageItem
import com.t.book.features.coloring.coloringpageselection.presentation.rv.data.toColoringPageItem
import com.t.book.features.coloring.databinding.FragmentColoringPageSelectionBinding

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * Hilt injects this fragment, so it can only be attached to an activity that Hilt also injects.
 */
@AndroidEntryPoint
class ColoringPageSelectionFragment :
    Hilt_ColoringPageSelectionFragment(R.layout.fragment_coloring_page_selection) {

    /**
     * Scoped to this fragment through viewModels(), so it survives configuration changes while the
     * fragment stays alive.
     */
    internal val viewModel: ColoringPageSelectionViewModel by viewModels()

    /**
     * Stays null until prepareRecyclerView runs inside the posted block of initUI, so any list
     * update made before then is dropped by the safe calls.
     */
    private var coloringPageSelectionAdapter: ColoringPageSelectionAdapter? = null

    /**
     * Created and prepared once per initUI, then replayed by startPhotoShutterSound each time an
     * image is saved without sharing.
     */
    private var mPhotoShutterMediaPlayer: MediaPlayer? = null

    /**
     * Records which export button started a permission request, so the permission result callback
     * can repeat the same action.
     */
    enum class ActionButtons {
        SAVE,
        SHARE
    }

    private val binding by ViewBindingDelegate(this, FragmentColoringPageSelectionBinding::class.java)

    /**
     * Argument keys written by newInstance and read back in initUI; the two places must use the
     * same keys.
     */
    companion object {
        private const val ARG_PAGE = "page"
        private const val ARG_BOOK_ID = "book_id"
        private const val ARG_BOOK_LANGUAGE_NAME = "book_language_name"
        private const val ARG_FROM_FULL_COLORED_IMAGE = "from_full_colored_image"

        // Stores the start page, book id, language name and the full-colored-image flag in the
        // fragment arguments, which the system keeps when it recreates the fragment.
        fun newInstance(
            page: Int,
            bookId: String,
            isFromFullColoredImage: Boolean,
            bookLanguageName: String
        ): ColoringPageSelectionFragment {
            return ColoringPageSelectionFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_PAGE, page)
                    putString(ARG_BOOK_ID, bookId)
                    putBoolean(ARG_FROM_FULL_COLORED_IMAGE, isFromFullColoredImage)
                    putString(ARG_BOOK_LANGUAGE_NAME, bookLanguageName)
                }
            }
        }
    }

    override fun initUI() {
        // If there is no arguments Bundle, every value passed here is null. A Bundle without the
        // page key gives 0, and one without the flag key gives false.
        viewModel.setPreparedData(
            arguments?.getString(ARG_BOOK_ID),
            arguments?.getInt(ARG_PAGE),
            arguments?.getBoolean(ARG_FROM_FULL_COLORED_IMAGE),
            arguments?.getString(ARG_BOOK_LANGUAGE_NAME),
        )
        viewModel.setBackgroundSaturation(0.0f)
        viewModel.startBackgroundMusic()
        // Sets every control to alpha 0 before the first frame, matching the 0 start value of the
        // fade-in animations so nothing shows at full opacity first.
        hideContent()
        // Posting waits until the root has been laid out, so binding.root.width and height are
        // real sizes when the adapter is built and the text width is computed. observeCommands
        // runs after the adapter exists, so commands that update the list find it.
        binding.root.post {
            preparePhotoShutterSound()
            prepareRecyclerView()
            updateRecyclerViewData()
            viewModel.observeCommands(viewLifecycleOwner, this)
            observeState()
            startContentInAnimation()
        }
    }

    /**
     * The subscription listener is registered only while the fragment is resumed; onPause removes
     * it, so the two calls must stay paired.
     */
    override fun onResume() {
        super.onResume()
        viewModel.prepareUpdateSubscriptionStatusListener()
    }

    override fun onPause() {
        super.onPause()
        viewModel.removeUpdateSubscriptionStatusListener()
    }

    /**
     * Prepares the player synchronously on the calling thread. The asset descriptor is closed
     * after setDataSource returns because the player keeps its own reference to the data. Volume
     * 0.1 applies to both channels.
     */
    private fun preparePhotoShutterSound() {
        val afd = requireContext().assets.openFd("audio/photoshutter.mp3")
        mPhotoShutterMediaPlayer = MediaPlayer()
        mPhotoShutterMediaPlayer?.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
        mPhotoShutterMediaPlayer?.setVolume(0.1f, 0.1f)
        afd.close()
        mPhotoShutterMediaPlayer?.isLooping = false
        mPhotoShutterMediaPlayer?.prepare()
    }

    /**
     * Reads the book's line entries, records their count as the page count, and has the view model
     * build the items from the lines, the page text, the files directory, a spacing dimension, the
     * font and the available width. The width is the root width minus two 56sdp margins: with a
     * 1080 px root and 56sdp at 150 px, items get 780 px. The result is diffed into the adapter.
     */
    fun updateRecyclerViewData() {
        Log.e("@@@", "updateRecyclerViewData")
        val lines = getLines(requireContext(), viewModel.bookName)
        viewModel.setPagesCount(lines.size)
        val content = getPageContent(
            requireContext(),
            viewModel.getBookLanguage(),
            viewModel.bookName,
        )
        Log.e("@@@@ start", System.currentTimeMillis().toString())
        val coloringPageList = viewModel.getPreparedList(
            lines,
            content,
            requireContext().filesDir.toString(),
            requireContext().resources.getDimension(com.t.book.core.theme.R.dimen._2sdp),
            ResourcesCompat.getFont(
                requireContext(),
                com.t.book.core.theme.R.font.alegreya_sans_medium
            ),
            binding.root.width - (binding.root.context.resources.getDimensionPixelSize(com.t.book.core.theme.R.dimen._56sdp) * 2)
        )
        Log.e("@@@@ end", System.currentTimeMillis().toString())
        coloringPageSelectionAdapter?.applyDiffUtil(coloringPageList)
    }

    /**
     * Rebuilds the items directly from the lines, sorted by page, using the current full-version
     * flag, so each item's lock state reflects the purchase. Unlike updateRecyclerViewData, it
     * does not reset the page count or call getPreparedList.
     */
    fun updateRecyclerViewDataOnPurchase() {
        Log.e("@@@", "updateRecyclerViewDataOnPurchase")
        val lines = getLines(requireContext(), viewModel.bookName).sortedBy { it.page }
        val coloringPageList = lines.map {
            it.toColoringPageItem(
                requireContext(),
                viewModel.bookName,
                viewModel.getIsFullVersion(),
                viewModel.getBookLanguage()
            )
        }
        coloringPageSelectionAdapter?.applyDiffUtil(coloringPageList)
    }

    /**
     * Scrolls the carousel to the page given by preparedId. If no line has that page, the method
     * returns before setPreparedPage is called.
     */
    fun prepareRecyclerViewWithPage(
        linearLayoutManager: LinearLayoutManager,
        snapHelper: PagerSnapHelper
    ) {
        val lines = getLines(requireContext(), viewModel.bookName)
        val coloredDialogLine = lines.find { it.page == viewModel.preparedId } ?: return
        val preparedIndex = lines.indexOf(coloredDialogLine)
        // scrollToPosition alone leaves the item at the start edge, so once it is laid out, the
        // pre-draw step shifts it to where PagerSnapHelper would center it.
        linearLayoutManager.scrollToPosition(preparedIndex)
        binding.recyclerView.doOnPreDraw {
            val targetView = linearLayoutManager.findViewByPosition(preparedIndex) ?: return@doOnPreDraw
            val snapDistance = snapHelper.calculateDistanceToFinalSnap(linearLayoutManager, targetView) ?: return@doOnPreDraw
            // For an item at the left edge whose center is 300 px left of the list center, the
            // snap distance is -300, so the offset becomes 300 and the item is centered.
            linearLayoutManager.scrollToPositionWithOffset(preparedIndex, -snapDistance[0])
        }
        viewModel.setPreparedPage(preparedIndex)
    }

    /**
     * Holds the handler from the most recent share. Each share replaces it with a new one that
     * re-enables clicks later.
     */
    private var clickHandler: Handler? = null

    /**
     * Builds the carousel: layout manager, snapping, the page indicator, spacing and edge
     * decorations, and a scroll listener that reports the settled page. The jump to the prepared
     * page is issued before the adapter is attached, and the layout manager applies that pending
     * scroll on its first layout pass.
     */
    fun prepareRecyclerView() {
        Log.e("@@@", "prepareRecyclerView")
        val linearLayoutManager = ColoringPageSelectionLayoutManager(requireContext())
        val pagerSnapHelper = PagerSnapHelper()
        val itemSpacing = resources.getDimensionPixelSize(com.t.book.core.theme.R.dimen._8sdp)
        if (viewModel.preparedId != null) {
            prepareRecyclerViewWithPage(linearLayoutManager, pagerSnapHelper)
        }
        val contract = object : ColoringPageSelectionViewHolder.Contract {
            // Only a tap on the current (fully visible) page, made while no animation runs, opens
            // the page. Taps on partly visible neighbors are ignored.
            override fun onClick(item: ColoringPageItem) {
                val currentItem = coloringPageSelectionAdapter?.getItem(getCurrentItem()) as ColoringPageItem
                if (currentItem.page == item.page && !animationOnProgress) {
                    viewModel.startClickSound()
                    viewModel.onItemClicked(item)
                }
            }
        }
        // Receives the root size measured in the posted block of initUI, so it must be created
        // after layout.
        coloringPageSelectionAdapter = ColoringPageSelectionAdapter(
            contract,
            binding.root.width,
            binding.root.height
        )
        binding.recyclerView.apply {
            layoutManager = linearLayoutManager
            isNestedScrollingEnabled = false
            adapter = coloringPageSelectionAdapter
            hasFixedSize()
        }
        pagerSnapHelper.attachToRecyclerView(binding.recyclerView)
        binding.pageIndicator.attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.addItemDecoration(LinearHorizontalSpacingDecoration(itemSpacing))
        binding.recyclerView.addItemDecoration(BoundsOffsetDecoration())
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The page is reported only after scrolling stops, so the counter in observeState
                // changes once per swipe rather than on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val currentItem = getCurrentItem()
                    viewModel.setPage(currentItem)
                }
            }
        })
    }

    /**
     * With snapping, the first completely visible position is taken as the current page. The click
     * contract, the export buttons, the scroll listener and saveImageToGallery all use it.
     */
    private fun getCurrentItem(): Int {
        return (binding.recyclerView.layoutManager as ColoringPageSelectionLayoutManager)
            .findFirstCompletelyVisibleItemPosition()
    }

    /**
     * Renders the state: page, time and progress text.
     */
    private fun observeState() {
        viewModel.state().observe(viewLifecycleOwner) {
            if (it.pagesCount != 0) {
                // Shows the page 1-based, so page 0 of 12 reads "1/12". The counter is skipped
                // while the count is 0.
                binding.pageTextView.text = "${(it.page + 1)}/${it.pagesCount}"
            }
            binding.timeTextView.text = it.time
            binding.progressTextView.text = it.progress
        }
    }

    /**
     * onSystemBackPressed runs at once, while onBackPressed runs only after both fade-out
     * animations finish. If an animation is already running, the out-animation call returns early
     * and that press does nothing more. Passing this as the owner removes the callback when the
     * fragment is destroyed.
     */
    override fun initBackButtonClick() {
        super.initBackButtonClick()
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onSystemBackPressed()
                startRecyclerViewOutAnimation {
                    viewModel.onBackPressed()
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * First step of the entry chain: the controls fade in, then the carousel. Clicks are enabled
     * only when the second step ends.
     */
    private fun startContentInAnimation() {
        binding.apply {
            getSimpleFloatAnimator(
                listOf(
                    closeButton,
                    progressIcon,
                    progressTextView,
                    timeTextView,
                    timeIcon,
                    pageIcon,
                    pageTextView,
                    shareImageView,
                    saveImageView
                ),
                duration = 300L,
                values = *floatArrayOf(0f, 1f),
                onEnd = { startRecyclerViewInAnimation() },
            ).start()
        }
    }

    /**
     * When the carousel finishes fading in, the busy flag is cleared, the button listeners are
     * installed and the review flow may start.
     */
    private fun startRecyclerViewInAnimation() {
        binding.apply {
            getSimpleFloatAnimator(
                listOf(
                    recyclerView,
                    pageIndicator
                ),
                duration = 300L,
                values = *floatArrayOf(0f, 1f),
                onEnd = {
                    animationOnProgress = false
                    prepareClickEvent()
                    startReviewProcess()
                },
            ).start()
        }
    }

    /**
     * Last step of the exit chain. Listeners are cleared at its start, and the caller's action
     * runs only after the controls have fully faded out.
     */
    private fun startContentOutAnimation(onEndEvent: () -> Unit) {
        binding.apply {
            getSimpleFloatAnimator(
                listOf(
                    closeButton,
                    progressIcon,
                    progressTextView,
                    timeTextView,
                    timeIcon,
                    pageIcon,
                    pageTextView,
                    shareImageView,
                    saveImageView
                ),
                duration = 300L,
                values = *floatArrayOf(1f, 0f),
                onStart = {
                    animationOnProgress = true
                    disableClickEvent()
                },
                onEnd = onEndEvent,
            ).start()
        }
    }

    /**
     * Carousel fade-out, which then chains into the controls fade-out and finally the caller's
     * action. The busy-flag guard stops a second back press or close tap from starting a second
     * chain.
     */
    private fun startRecyclerViewOutAnimation(onEndEvent: () -> Unit) {
        if (animationOnProgress) return
        binding.apply {
            getSimpleFloatAnimator(
                listOf(
                    recyclerView,
                    pageIndicator
                ),
                duration = 300L,
                values = *floatArrayOf(1f, 0f),
                onStart = {
                    animationOnProgress = true
                    disableClickEvent()
                },
                onEnd = {
                    startContentOutAnimation(onEndEvent)
                },
            ).start()
        }
    }

    private fun hideContent() {
        binding.apply {
            recyclerView.alpha = 0f
            pageIndicator.alpha = 0f
            closeButton.alpha = 0f
            timeTextView.alpha = 0f
            timeIcon.alpha = 0f
            progressIcon.alpha = 0f
            progressTextView.alpha = 0f
            pageIcon.alpha = 0f
            pageTextView.alpha = 0f
            shareImageView.alpha = 0f
            saveImageView.alpha = 0f
        }
    }

    /**
     * Replaces the listeners with empty ones, so taps do nothing while an animation, permission
     * request or export is in progress.
     */
    private fun disableClickEvent() {
        binding.closeButton.setOnClickListener {}
        binding.shareImageView.setOnClickListener {}
        binding.saveImageView.setOnClickListener {}
    }

    /**
     * Installs the real listeners. The close button relies on the guard inside
     * startRecyclerViewOutAnimation, while share and save check the flag themselves and skip
     * locked pages.
     */
    private fun prepareClickEvent() {
        binding.closeButton.setOnClickListener {
            viewModel.startClickSound()
            viewModel.onCloseButtonClicked()
            startRecyclerViewOutAnimation {
                viewModel.onBackPressed()
            }
        }
        binding.shareImageView.setOnClickListener {
            if (animationOnProgress) return@setOnClickListener
            val currentItem = coloringPageSelectionAdapter?.getItem(getCurrentItem()) as ColoringPageItem
            if (currentItem.isLocked) return@setOnClickListener
            viewModel.startClickSound()
            viewModel.sendColorerPagesShareButtonEvent()
            // Set before the permission check so that requestPermissionLauncher can repeat the
            // same action if the user grants the permission.
            lastClickedActionButtons = ActionButtons.SHARE
            checkPermissionIfNeeded { saveImageToGallery(isWithShare = true) }
        }
        binding.saveImageView.setOnClickListener {
            if (animationOnProgress) return@setOnClickListener
            val currentItem = coloringPageSelectionAdapter?.getItem(getCurrentItem()) as ColoringPageItem
            if (currentItem.isLocked) return@setOnClickListener
            viewModel.startClickSound()
            viewModel.sendColorerPagesPhotoButtonEvent()
            lastClickedActionButtons = ActionButtons.SAVE
            checkPermissionIfNeeded { saveImageToGallery(isWithShare = false) }
        }
    }

    fun setScreenMonochromeEnabled() {
        binding.root.setMonochromeModeEnabled(true)
    }

    fun setScreenMonochromeDisabled() {
        binding.root.setMonochromeModeEnabled(false)
    }

    /**
     * Names the exported file from the app identifier, book name, page, language and current time,
     * for example app_b_p3_en_1700000000000.png. The millisecond suffix gives repeated saves of a
     * page different names.
     */
    fun prepareImageName(page: Int): String {
        return viewModel.appIdentifier + "_" +
                viewModel.bookName + "_p" + page + "_" + viewModel.getBookLanguage() + "_" + System.currentTimeMillis() + ".png"
    }

    /**
     * Renders the current page at the line art's full size and hands the bitmap to the save
     * routine for this API level.
     */
    fun saveImageToGallery(isWithShare: Boolean) {
        Log.e("@@@", "saveImageToGallery")
        val index = getCurrentItem()
        val page = (coloringPageSelectionAdapter?.getItem(index) as ColoringPageItem).page
        val lines = getLines(requireContext(), viewModel.bookName)
        val coloringData = lines.find {
            it.page == page
        }
        val content = getPageContent(
            requireContext(),
            viewModel.getBookLanguage(),
            viewModel.bookName
        )
        // Requires a line entry for the current page, because its file name locates the line art
        // under the book's resources.
        val backgroundImage = getBitmapFromDownloadedAssets(
            getBitmapPath(
                requireContext().filesDir.toString(),
                coloringData?.file!!,
                viewModel.bookName
            ),
            coefficient = 1.0
        )
        val font = ResourcesCompat.getFont(
            requireContext(),
            com.t.book.core.theme.R.font.alegreya_sans_medium
        )
        var savedImage: Bitmap? = null
        // The page may not have a saved coloring yet
        try {
            savedImage = getBitmapFromDownloadedAssets(
                getColoringSaveImagePath(requireContext().filesDir.toString(), viewModel.bookName, viewModel.getBookLanguage(), page),
                coefficient = 1.0
            )
        } catch (e: Exception) {
        }
        // Layers, bottom to top: white fill, the stored coloring (if any), the line art, then the
        // dialog text. The line art is drawn after the coloring so its outlines sit on top.
        val bitmap = Bitmap.createBitmap(
            backgroundImage.width,
            backgroundImage.height,
            Bitmap.Config.ARGB_8888
        )
        bitmap.eraseColor(Color.WHITE)
        val canvas = Canvas(bitmap)
        if (savedImage != null) {
            canvas.drawBitmap(savedImage, 0f, 0f, Paint())
        }
        canvas.drawBitmap(backgroundImage, 0f, 0f, Paint())
        val pageContent = content.find { it.page == page }
        val multiplier = backgroundImage.width.toFloat() / backgroundImage.width.toFloat()
        // Text size scales with the image width at 8 per 375 units, so a 1500 px wide image gets
        // 32 px text.
        val textPaint = prepareTextPaint(backgroundImage.width * multiplier / 375 * 8, font)
        // Dialogs marked isPrevRelated are skipped. Each remaining dialog is wrapped to the
        // measured width of its longest text entry.
        pageContent?.dialogs?.filter { it.isPrevRelated != true }?.forEach {
            val largeText = it.texts.maxBy { text -> text.length }
            val width = calculateTextWidth(largeText, textPaint.textSize, font)
            canvas.drawMultilineText(
                getFullTextFromContent(it.texts),
                textPaint,
                width.toInt(),
                backgroundImage.width * multiplier * it.position.x.toFloat(),
                backgroundImage.width * multiplier * it.position.y.toFloat(),
                spacingAdd = requireContext().resources.getDimension(com.t.book.core.theme.R.dimen._2sdp)
            )
        }
        // The source bitmaps are freed once drawn. The composed bitmap is freed after the save
        // routine returns, because both routines compress it synchronously.
        backgroundImage.recycle()
        savedImage?.recycle()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveImageQ(page, bitmap, isWithShare)
        } else {
            saveImage(page, bitmap, isWithShare)
        }
        bitmap.recycle()
    }

    var lastClickedActionButtons: ActionButtons? = null

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, before it is started, as the Activity Result API requires.
     */
    val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                when (lastClickedActionButtons) {
                    ActionButtons.SHARE -> {
                        saveImageToGallery(isWithShare = true)
                    }
                    ActionButtons.SAVE -> {
                        saveImageToGallery(isWithShare = false)
                    }
                    else -> {}
                }
            } else {
                // On refusal the listeners cleared by checkPermissionIfNeeded are restored, so the
                // buttons work again.
                prepareClickEvent()
                Toast.makeText(
                    requireContext(),
                    "Permission required to do this operation todo show custom dialog wit settings link",
                    Toast.LENGTH_LONG
                ).show()
            }
        }

    /**
     * Inserts a MediaStore row under DCIM/<capitalized app identifier>/ and writes the PNG through
     * the returned URI, so no storage permission is involved. DATE_ADDED and DATE_MODIFIED are in
     * seconds and DATE_TAKEN is in milliseconds, hence the division by 1000.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun saveImageQ(page: Int, drawBitmap: Bitmap, isWithShare: Boolean) {
        val fileName = prepareImageName(page)
        val currentTimeMillis = System.currentTimeMillis()
        val contentValues = ContentValues()
        contentValues.apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            put(MediaStore.Images.Media.DATE_ADDED, currentTimeMillis / 1000)
            put(MediaStore.Images.Media.DATE_MODIFIED, currentTimeMillis / 1000)
            put(MediaStore.Images.Media.DATE_TAKEN, currentTimeMillis)
            put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/${viewModel.appIdentifierCapitalized}/")
        }
        val imageUri: Uri? = requireContext().contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            contentValues
        )
        imageUri?.let { uri ->
            val fos: OutputStream = requireContext().contentResolver.openOutputStream(uri) ?: return
            drawBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.close()
            // On success it either opens the share chooser with the MediaStore URI or plays the
            // save flash.
            if (isWithShare) {
                startShareIntent(uri)
            } else {
                startFlashAnimation()
            }
        } ?: run {
            Toast.makeText(requireContext(), "Something went wrong", Toast.LENGTH_SHORT).show()
        }
        Log.e("@@@", "SAVED")
    }

    /**
     * Writes the PNG directly into the public DCIM folder, which needs the storage permission
     * checked in checkPermissionIfNeeded. The folder is created if it is missing.
     */
    private fun saveImage(page: Int, drawBitmap: Bitmap, isWithShare: Boolean) {
        val root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + viewModel.appIdentifierCapitalized
        val myDir = File(root)
        if (!myDir.exists()) {
            myDir.mkdir()
        }
        val name = prepareImageName(page)
        val imageFile = File(root, name)
        val fos = FileOutputStream(imageFile)
        drawBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        fos.flush()
        fos.close()
        // The media-scan broadcast makes the new file appear in gallery apps.
        val mediaScanIntent = Intent(
            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE
        )
        val contentUri = Uri.fromFile(imageFile)
        mediaScanIntent.data = contentUri
        requireContext().sendBroadcast(mediaScanIntent)
        if (isWithShare) {
            // Sharing uses a content URI from FileProvider, because file URIs cannot be passed to
            // other apps from Android 7 on. The authority must match a provider declared under
            // that name.
            val imageUri = FileProvider.getUriForFile(requireContext(), "com.t.book.${viewModel.appIdentifier}.provider", imageFile)
            startShareIntent(imageUri)
        } else {
            startFlashAnimation()
        }
    }

    /**
     * Sends the PNG through a chooser and grants the receiving app read access to the URI. Clicks
     * are restored on a 2000 ms timer rather than on a result from the chooser.
     */
    fun startShareIntent(contentUri: Uri) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/png"
        shareIntent.putExtra(
            Intent.EXTRA_STREAM,
            contentUri
        )
        shareIntent.addFlags(
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
        startActivity(Intent.createChooser(shareIntent, "Share Image"))
        clickHandler = Handler(Looper.getMainLooper())
        clickHandler?.postDelayed({
            prepareClickEvent()
        }, 2000)
    }

    /**
     * Measures text with the same size and font used for drawing, after passing it through
     * editString. The result sets the wrap width for drawMultilineText.
     */
    fun calculateTextWidth(text: String, textSize: Float, typeface: Typeface?): Float {
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        paint.textSize = textSize
        paint.typeface = typeface
        val fixedText = editString(text)
        return paint.measureText(fixedText)
    }

    /**
     * With filesDir F, book b and file 1.png, the result is F/resources/b/assets/lines/1.png.
     */
    fun getBitmapPath(filesDir: String, file: String, bookName: String): String {
        return "$filesDir${File.separator}resources${File.separator}${bookName}/assets/lines/${file}"
    }

    private fun prepareTextPaint(mTextSize: Float, mTypeface: Typeface?): TextPaint {
        return TextPaint().apply {
            textSize = mTextSize
            color = Color.BLACK
            typeface = mTypeface
            isAntiAlias = true
        }
    }

    /**
     * Clears the listeners before anything else. On API 33 and above the action runs without
     * asking for storage permission. On older versions it runs if write permission is already
     * granted, and otherwise the launcher asks for it and its callback repeats the action.
     */
    fun checkPermissionIfNeeded(onPermissionGranted: () -> Unit) {
        disableClickEvent()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onPermissionGranted()
        } else if (ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PERMISSION_GRANTED
        ) {
            onPermissionGranted()
        } else {
            requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * The flash view fades from 1 to 0 over one second. The shutter sound starts with the flash,
     * and clicks come back when it ends.
     */
    private fun startFlashAnimation() {
        getSimpleFloatAnimator(
            listOf(binding.flashView),
            duration = 1000L,
            values = *floatArrayOf(1f, 0f),
            onStart = {
                startPhotoShutterSound()
                animationOnProgress = true
            },
            onEnd = {
                animationOnProgress = false
                prepareClickEvent()
            }
        ).start()
    }

    /**
     * The shutter sound plays only when the music and sound setting is not OFF.
     */
    fun startPhotoShutterSound() {
        if (viewModel.musicSoundState != MusicSoundState.OFF) {
            mPhotoShutterMediaPlayer?.start()
        }
    }

    /**
     * Runs only when the screen was opened from a fully colored image. The in-app review flow is
     * launched at most twice per app version. A new versionName stores the version and resets the
     * count to 0. The count goes up when each launch completes, whether or not a review dialog was
     * shown.
     */
    private fun startReviewProcess() {
        if (!viewModel.getIsFromFullColoredImage()) return
        if (viewModel.getLastReviewProcessVersion() == viewModel.versionName) {
            if (viewModel.getReviewProcessVersionCount() == 2) {
                return
            }
        } else {
            viewModel.setLastReviewProcessVersion(viewModel.versionName)
            viewModel.setReviewProcessVersionCount(0)
        }
        val manager = ReviewManagerFactory.create(requireContext())
        val request = manager.requestReviewFlow()
        // A failed review request is ignored, and the count is left unchanged.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                val result = manager.launchReviewFlow(requireActivity(), reviewInfo)
                result.addOnCompleteListener {
                    viewModel.setReviewProcessVersionCount(viewModel.getReviewProcessVersionCount() + 1)
                }
            }
        }
    }
}
