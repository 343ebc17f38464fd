/*
 * Runs the coloring screen for one book page. initUI stores the page arguments in the view model,
 * then, once the root has been laid out, builds a ColoringView from the page's line art and mask,
 * sizes its dialog text from the scaled background, and fills the base and additional palettes.
 * The view model holds the selected color and id, palette expansion, view mode and undo/redo
 * counters, and observeState turns each state into visibility, tint and layout changes. One touch
 * listener on the palette handles taps, drags between items and drags off the palette, each with
 * one of four preloaded sounds, and onPause saves the additional palette so the next build
 * restores it.
 */
package com.t.book.features.coloring.coloring.presentation

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Rect
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.viewModels
import com.t.book.core.model.model.MusicSoundState
import com.t.book.core.presentation.base.binding.ViewBindingDelegate
import com.t.book.core.presentation.base.commands.getSimpleFloatAnimator
import com.t.book.core.presentation.utils.getBitmapFromAttribute
import com.t.book.core.presentation.utils.getBitmapFromDownloadedAssets
import com.t.book.core.presentation.utils.getImageSizeByPath
import com.t.book.core.presentation.utils.getImagesInfo
import com.t.book.core.presentation.utils.getLine
import com.t.book.core.presentation.utils.getPageContent
import com.t.book.core.presentation.utils.getPalettes
import com.t.book.core.presentation.utils.getScreenHeight
import com.t.book.core.presentation.utils.getScreenWidth
import com.t.book.features.coloring.R
import com.t.book.features.coloring.coloring.domain.ColoringEvents
import com.t.book.features.coloring.coloring.presentation.view.ColoringListener
import com.t.book.features.coloring.coloring.presentation.view.ColoringView
import com.t.book.features.coloring.coloring.presentation.view.PaletteItemView
import com.t.book.features.coloring.databinding.FragmentColoringBinding
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlin.math.abs
import com.t.book.core.theme.R as commonR

/**
 * The view model is scoped to this fragment. initUI, the back callback and the pause, resume and
 * destroy overrides below drive the screen over its lifecycle.
 */
@AndroidEntryPoint
class ColoringFragment : Hilt_ColoringFragment(R.layout.fragment_coloring) {
    private val viewModel: ColoringViewModel by viewModels()
    private val binding by ViewBindingDelegate(this, FragmentColoringBinding::class.java)

    /**
     * Each player is created and prepared in prepareMediaPlayers inside the posted setup and
     * released in onDestroyView. Before setup or after release the start calls reach null and do
     * nothing.
     */
    private var mColorDownMediaPlayer: MediaPlayer? = null
    private var mColorUpMediaPlayer: MediaPlayer? = null
    private var mDropOutMediaPlayer: MediaPlayer? = null
    private var mMixColorsMediaPlayer: MediaPlayer? = null

    /**
     * Default contents of the additional palette, one entry per slot. An empty string makes an
     * empty slot. The last two entries parse to Color.BLACK and Color.WHITE, so they are drawn
     * without a border. The size of this list also sets how many saved colors
     * prepareAdditionalPalette reads back.
     */
    val additionalPalette = listOf(
        "",
        "",
        "",
        "",
        "",
        "",
        "000000",
        "ffffff"
    )

    /**
     * Stays null until the posted setup in initUI runs, and stays null if the page has no line
     * art. Most uses therefore go through safe calls.
     */
    var coloringView: ColoringView? = null
    /**
     * Touch state shared across one gesture. startPoint and touchedView are reset on ACTION_DOWN.
     * isMoved becomes true once a drag passes the threshold and is cleared at the end of
     * ACTION_UP.
     */
    var startPoint = PointF(0f, 0f)
    var isMoved = false
    var touchedView: PaletteItemView? = null

    /**
     * Checks children from the last index down to 0, so when hit rects overlap, the child drawn on
     * top wins. x and y must be in viewGroup's own coordinates, because getHitRect reports each
     * child's bounds in its parent's space. Returns null if no child contains the point.
     */
    fun getViewByCoordinates(viewGroup: ViewGroup, x: Float, y: Float): View? {
        return (viewGroup.childCount - 1 downTo 0)
            .map { viewGroup.getChildAt(it) }
            .firstOrNull {
                val rect = Rect()
                it.getHitRect(rect)
                rect.contains(x.toInt(), y.toInt())
            }
    }

    /**
     * Does something only when the touched item is the selected one. It then clears the selection
     * in the item, the view model and the coloring view together, so none of them keeps a stale
     * color.
     */
    fun clearSelectionFromPalette() {
        if (touchedView?.getIsSelected() == true) {
            touchedView?.disableSelection()
            viewModel.setSelectedColor(null)
            viewModel.setSelectedId(null)
            coloringView?.setMColor(null)
        }
    }

    /**
     * Uses the palette whose id matches the stored base palette id, otherwise the first palette,
     * so getPalettes must return at least one palette or first() throws. An empty color string
     * becomes 0. The first non-empty color is preselected and written to the view model: for
     * colors ["", "ff0000"], the second item is selected with 0xFFFF0000.
     */
    fun prepareBasePalette() {
        binding.basePalette.removeAllViews()

        val palettes = getPalettes(requireContext(), viewModel.getBookName())
        val palette = palettes.find {
            it.id == viewModel.getBasePaletteId()
        } ?: palettes.first()

        val paletteItemSize = resources.getDimensionPixelSize(commonR.dimen._48sdp)
        val paletteItemHeight = resources.getDimensionPixelSize(commonR.dimen._50sdp)

        var isFirstColorSelected = false
        palette.colors.forEach {
            val paletteItemView = PaletteItemView(
                requireContext(),
                if (it == "") 0 else Color.parseColor("#$it"),
                false
            ).apply {
                id = View.generateViewId()
            }

            // The flag keeps the selection to a single item, and empty entries are never selected.
            if (!isFirstColorSelected && it != "") {
                paletteItemView.prepareSelection()
                viewModel.setSelectedColor(Color.parseColor("#$it"))
                viewModel.setSelectedId(paletteItemView.id)
                isFirstColorSelected = true
            }
            val params = LinearLayout.LayoutParams(paletteItemSize, paletteItemHeight)
            binding.basePalette.addView(paletteItemView, params)
        }
    }

    /**
     * Each item is 48sdp wide and 36 + 1 + 6 sdp tall. With nothing saved, the items come from the
     * default list. Otherwise the saved colors are read by index, in the same order onPause wrote
     * them.
     */
    fun prepareAdditionalPalette() {
        binding.additionalPalette.removeAllViews()

        val paletteItemSize = resources.getDimensionPixelSize(commonR.dimen._48sdp)
        val paletteItemHeight = resources.getDimensionPixelSize(commonR.dimen._36sdp) +
                resources.getDimensionPixelSize(commonR.dimen._1sdp) +
                resources.getDimensionPixelSize(commonR.dimen._6sdp)

        val additionalPaletteColors = viewModel.getAdditionalPaletteColors()
        if (additionalPaletteColors.isNullOrEmpty()) {
            additionalPalette.forEach {
                val paletteColor = if (it == "") null else Color.parseColor("#$it")
                // The || short-circuits, so an empty entry is never parsed. For "ffffff" the
                // parsed color equals Color.WHITE, which gives no border.
                val hasBorder = it == "" ||
                        if (Color.parseColor("#$it") == Color.BLACK ||
                            Color.parseColor("#$it") == Color.WHITE
                        ) false else true

                val paletteItemView = PaletteItemView(
                    requireContext(),
                    paletteColor,
                    hasBorder
                ).apply {
                    id = View.generateViewId()
                }

                val params = LinearLayout.LayoutParams(paletteItemSize, paletteItemHeight)
                binding.additionalPalette.addView(paletteItemView, params)
            }
        } else {
            // Runs once per default slot, eight times, so the saved list needs at least that many
            // entries. onPause writes exactly one entry per child of this row.
            repeat(additionalPalette.indices.count()) { index ->
                val paletteColor = additionalPaletteColors[index]
                // A null saved color means an empty slot, and it gets a border just like an empty
                // default entry.
                val hasBorder = paletteColor == null ||
                        !(paletteColor == Color.BLACK ||
                                paletteColor == Color.WHITE)
                val paletteItemView =
                    PaletteItemView(requireContext(), paletteColor, hasBorder).apply {
                        id = View.generateViewId()
                    }

                val params = LinearLayout.LayoutParams(paletteItemSize, paletteItemHeight)
                binding.additionalPalette.addView(paletteItemView, params)
            }
        }
    }

    /**
     * Places the eye button at the top, to the left of the pause button, with 16sdp gaps. clone
     * copies the current constraints, so only these two connections change.
     */
    fun prepareTopVisibilityButtonConstraint() {
        val space = requireContext().resources.getDimensionPixelSize(commonR.dimen._16sdp)
        val set = ConstraintSet()
        set.clone(binding.root)
        set.connect(R.id.changeVisibilityButton, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, space)
        set.connect(R.id.changeVisibilityButton, ConstraintSet.RIGHT, R.id.pauseButton, ConstraintSet.LEFT, space)
        set.applyTo(binding.root)
    }

    /**
     * Places the eye button at the right edge, below the pause button. This is the alternative to
     * the top placement, and biggerPaddingSide chooses between them.
     */
    fun prepareRightVisibilityButtonConstraint() {
        val space = requireContext().resources.getDimensionPixelSize(commonR.dimen._16sdp)
        val set = ConstraintSet()
        set.clone(binding.root)
        set.connect(R.id.changeVisibilityButton, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, space)
        set.connect(R.id.changeVisibilityButton, ConstraintSet.TOP, R.id.pauseButton, ConstraintSet.BOTTOM, space)
        set.applyTo(binding.root)
    }

    /**
     * setPreparedData must run first, because every later getBookName, getPage and getBookLanguage
     * call reads what it stored. A missing page argument reads as 0, because Bundle.getInt returns
     * 0 for an absent key.
     */
    override fun initUI() {
        super.initUI()

        val bookId = arguments?.getString(ARG_BOOK_ID)
        val page = arguments?.getInt(ARG_PAGE)
        val languageName = arguments?.getString(ARG_BOOK_LANGUAGE_NAME)
        viewModel.setPreparedData(bookId, page, languageName)

        viewModel.setBackgroundSaturation(0f)

        viewModel.startBackgroundMusic()

        // Posting waits for layout, so the root width and height used by initSize, the
        // ConstraintSet edits and the save width are known. The media players are prepared before
        // the line check, so sounds exist even when a page without line art returns early and
        // leaves the palettes empty.
        binding.root.post {
            prepareMediaPlayers()
            val line = getLine(requireContext(), viewModel.getBookName(), viewModel.getPage()) ?: return@post
            // Dialogs marked isPrevRelated are dropped. The result is null when the page has no
            // content entry.
            val dialogs = getPageContent(requireContext(), viewModel.getBookLanguage(), viewModel.getBookName())
                .find { it.page == viewModel.getPage() }
                ?.dialogs?.filter { it.isPrevRelated != true }

            coloringView = ColoringView(
                requireContext(),
                line.file,
                line.mask,
                viewModel.getBookName(),
                viewModel.getBookLanguage(),
                line.page
            )

            // From Android P on, the left safe inset of a display cutout shifts the undo/redo
            // container so it clears the cutout. Older versions use 0.
            val cutoutOffset = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                requireActivity().window?.decorView?.rootWindowInsets?.displayCutout?.safeInsetLeft ?: 0
            } else {
                0
            }
            val redoUndoParams = binding.redoUndoContainer.layoutParams as ConstraintLayout.LayoutParams
            redoUndoParams.marginStart = cutoutOffset
            binding.redoUndoContainer.layoutParams = redoUndoParams

            // Each history change updates the undo/redo counters in the view model and restarts
            // the save delay.
            coloringView?.apply {
                initSize(binding.root.width, binding.root.height)
                setColoringListener(object: ColoringListener {
                    override fun onHistoryChanged(cur: Int, size: Int) {
                        viewModel.setRedoUndoHistoryInfo(cur, size)
                        saveHistoryInfo()
                    }
                })
            }
            // first throws if no image info matches the page. The background path is
            // filesDir/resources/<book>/assets/images/<path>/<bgFile>.
            val imagesInfo = getImagesInfo(requireContext(), viewModel.getBookName()).first { it.page == viewModel.getPage() }
            val path = requireContext().filesDir.toString() + File.separator +
                    "resources" + File.separator + viewModel.getBookName() +
                    "/assets/images/" +
                    imagesInfo.path +
                    "/" + imagesInfo.bgFile
            // Scale the background by the screen side that limits it
            val scaledBackground = if ((requireActivity().getScreenHeight().toDouble() / requireActivity().getScreenWidth().toDouble()) <= 0.5) {
                // This branch runs when height/width is at most 0.5. For 1080/2400 = 0.45, the
                // scale is 1080 / image height, about 0.70 for a 1536 px tall image.
                getBitmapFromDownloadedAssets(
                    path,
                    requireActivity().getScreenHeight().toDouble() / path.getImageSizeByPath().height.toDouble()
                )
            } else {
                // Otherwise width limits the image. For 1200/1920 = 0.625, the scale is 1920 /
                // image width.
                getBitmapFromDownloadedAssets(
                    path,
                    requireActivity().getScreenWidth().toDouble() / path.getImageSizeByPath().width.toDouble()
                )
            }
            // Only the scaled width is kept. It becomes the width handed to the coloring view with
            // the page dialogs.
            val width = scaledBackground.width
            coloringView?.setPageContentList(dialogs, width)
            binding.coloringContainer.addView(coloringView)

            // The palettes are built after the coloring view exists. prepareBasePalette writes the
            // preselected color to the view model, and observeState then forwards it to setMColor.
            prepareBasePalette()
            prepareAdditionalPalette()

            if (coloringView?.biggerPaddingSide == ColoringView.PaddingSide.TOP_BOTTOM) {
                prepareTopVisibilityButtonConstraint()
            } else {
                prepareRightVisibilityButtonConstraint()
            }
        }

        // The view model is updated before the coloring view. The coloring view's history listener
        // then reports the new counts back.
        binding.undoButton.setOnClickListener {
            viewModel.startClickSound()
            viewModel.onUndoButtonClicked()
            coloringView?.onUndoButtonClicked()
        }

        binding.redoButton.setOnClickListener {
            viewModel.startClickSound()
            viewModel.onRedoButtonClicked()
            coloringView?.onRedoButtonClicked()
        }

        binding.changeVisibilityButton.setOnClickListener {
            viewModel.startClickSound()
            onChangeVisibilityClicked()
            viewModel.sendColorerEyeButtonEvent()
        }

        binding.expandButton.setOnClickListener {
            viewModel.startClickSound()
            viewModel.onExpandPaletteButtonClicked()
        }

        // Uses the same lookup as prepareBasePalette, so the picker opens with the palette
        // currently shown.
        binding.palletsButton.setOnClickListener {
            viewModel.startClickSound()
            val palettes = getPalettes(requireContext(), viewModel.getBookName())
            val palette = palettes.find {
                it.id == viewModel.getBasePaletteId()
            } ?: palettes.first()
            viewModel.navigateToPalettePickerScreen(palette.id)
        }

        binding.pauseButton.setOnClickListener {
            viewModel.startClickSound()
            viewModel.onPauseButtonClicked()
        }

        // This icon follows the finger while a color is dragged. ACTION_DOWN tints it with the
        // touched item's color.
        binding.movableImageView.setImageBitmap(
            requireContext().getBitmapFromAttribute(
                "palette.png",
                resources.getDimensionPixelSize(commonR.dimen._36sdp)
            )
        )

        // Tap selects a color, dragging onto another item copies or mixes it, dragging out clears it
        binding.paletteView.setOnTouchListener { view, motionEvent ->
            when (motionEvent.actionMasked) {
                // This is a two-level hit test. It first finds the row under the point in
                // paletteView coordinates, then finds the item in that row's coordinates by
                // subtracting the row's x and y. paletteView's children must be LinearLayouts
                // holding PaletteItemViews, or the casts throw. Returning true when nothing is hit
                // still keeps the gesture.
                MotionEvent.ACTION_DOWN -> {
                    startPoint = PointF(motionEvent.x, motionEvent.y)
                    touchedView = null
                    val basePalette = getViewByCoordinates(
                        binding.paletteView,
                        motionEvent.x,
                        motionEvent.y
                    ) as LinearLayout? ?: return@setOnTouchListener true

                    touchedView = getViewByCoordinates(
                        basePalette,
                        motionEvent.x - basePalette.x,
                        motionEvent.y - basePalette.y
                    ) as PaletteItemView? ?: return@setOnTouchListener true

                    touchedView?.paletteColor?.also {
                        binding.movableImageView.setColorFilter(it)
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    // Only items with a real color, neither null nor 0, can be dragged. Moves that
                    // start on an empty slot are ignored, so their ACTION_UP matches none of the
                    // branches.
                    if (touchedView?.paletteColor != null && touchedView?.paletteColor != 0) {
                        if (touchedView == null) {
                            return@setOnTouchListener true
                        }

                        // A drag starts once the pointer has moved at least 5 px on either
                        // axis. A smaller movement stays below the threshold and ends as a tap.
                        if (abs(startPoint.x - motionEvent.x) < 5 && abs(startPoint.y - motionEvent.y) < 5) {
                            return@setOnTouchListener true
                        }

                        if (binding.movableImageView.visibility == View.GONE) {
                            binding.movableImageView.visibility = View.VISIBLE
                        }

                        isMoved = true

                        // The icon is offset by the paletteView and additionalPalette positions
                        // plus the touch point, minus half its size, so it centres on the finger.
                        // With paletteView.x = 100, additionalPalette.x = 0, event x = 40 and an
                        // icon 60 wide, the left margin is 110.
                        val params =
                            binding.movableImageView.layoutParams as ConstraintLayout.LayoutParams
                        params.setMargins(
                            binding.paletteView.x.toInt() + binding.additionalPalette.x.toInt() + motionEvent.x.toInt() - binding.movableImageView.width / 2,
                            binding.paletteView.y.toInt() + binding.additionalPalette.y.toInt() - binding.movableImageView.height / 2 + motionEvent.y.toInt(),
                            0,
                            0
                        )
                        binding.movableImageView.layoutParams = params
                    }
                }

                // The drag icon is hidden in every case. The rest splits into three outcomes:
                // released outside the palette, dropped after a drag, or a plain tap.
                MotionEvent.ACTION_UP -> {
                    binding.movableImageView.visibility = View.GONE

                    // Touch coordinates are relative to paletteView, so its own width and height
                    // are the bounds.
                    if (motionEvent.x < 0 || motionEvent.y < 0
                        || motionEvent.x > binding.paletteView.width
                        || motionEvent.y > binding.paletteView.height
                    ) {
                        if (touchedView?.getIsSelected() == true) {
                            touchedView?.disableSelection()
                            viewModel.setSelectedColor(null)
                            viewModel.setSelectedId(null)
                            coloringView?.setMColor(null)
                        }
                        // The analytics event reads the old color before setColor(null) clears the
                        // item. Only editable items lose their color and play the drop-out sound.
                        if (touchedView?.getIsEditable() == true) {
                            viewModel.addAnalyticsEvent(
                                ColoringEvents.PaletteRemove(
                                    getColorHex(touchedView?.paletteColor)
                                )
                            )
                            touchedView?.setColor(null)
                        }
                        if (touchedView?.isEditable == true) {
                            startDropOutSound()
                        }
                    } else if (isMoved) {

                        // Uses the same two-level hit test as ACTION_DOWN. A drop that lands
                        // between items returns here, before isMoved is cleared.
                        val basePalette = getViewByCoordinates(
                            binding.paletteView,
                            motionEvent.x,
                            motionEvent.y
                        ) as LinearLayout? ?: return@setOnTouchListener true

                        val dropTargetView = getViewByCoordinates(
                            basePalette,
                            motionEvent.x - basePalette.x,
                            motionEvent.y - basePalette.y
                        ) as PaletteItemView? ?: return@setOnTouchListener true

                        // The target must be a different, editable item. An empty target, null or
                        // 0, counts as a copy, and any other target counts as a mix. mixColor
                        // applies both. The non-null assertions rely on isMoved being set only
                        // during a drag of a colored item.
                        if (dropTargetView.id != touchedView!!.id && dropTargetView.getIsEditable()) {
                            if (dropTargetView.paletteColor == null || dropTargetView.paletteColor == 0) {
                                startColorDownSound()
                                viewModel.addAnalyticsEvent(
                                    ColoringEvents.PaletteCopy(
                                        getColorHex(touchedView?.paletteColor)
                                    )
                                )
                            } else {
                                startMixColorsSound()
                                viewModel.addAnalyticsEvent(
                                    ColoringEvents.PaletteMix(
                                        getColorHex(dropTargetView.paletteColor),
                                        getColorHex(touchedView?.paletteColor)
                                    )
                                )
                            }
                            dropTargetView.mixColor(touchedView!!.paletteColor!!)
                            viewModel.sendMixColorsEvent()
                        }

                        // If the drop target is the selected item, its new color becomes the
                        // selected color, so painting continues with the updated shade.
                        val selectedId = viewModel.getSelectedId()
                        if (selectedId != null && selectedId == dropTargetView.id) {
                            viewModel.setSelectedColor(dropTargetView.paletteColor)
                        }
                    } else if (touchedView?.paletteColor != null && touchedView?.paletteColor != 0) {
                        val selectedId = viewModel.getSelectedId()
                        if (touchedView?.id != selectedId && selectedId != null) {
                            binding.root.findViewById<PaletteItemView>(selectedId)!!.disableSelection()
                        }
                        touchedView?.onClick()
                        viewModel.addAnalyticsEvent(
                            ColoringEvents.PaletteSelect(getColorHex(touchedView?.paletteColor))
                        )
                        viewModel.setSelectedColor(touchedView?.paletteColor)
                        viewModel.setSelectedId(touchedView?.id)
                        startColorUpSound()
                    }
                    isMoved = false
                }
            }
            // Every event is consumed, so the palette keeps receiving the rest of the gesture.
            true
        }

        viewModel.closeLoadingScreen()
        viewModel.observeCommands(viewLifecycleOwner, this)
        observeState()
    }

    /**
     * Every state reapplies all the UI. animateVisibilityChanges returns early when the visibility
     * already matches, so repeated states do not restart fades. While buttons are delayed, all six
     * controls hide and view mode is not evaluated.
     */
    private fun observeState() {
        viewModel.state().observe(viewLifecycleOwner) { state ->
            if (state.isInitialLoadingProcess) {
                animateVisibilityChanges(binding.loadingScreen, View.VISIBLE)
            } else {
                animateVisibilityChanges(binding.loadingScreen, View.GONE)
            }

            if (state.isButtonsDelayed) {
                animateVisibilityChanges(binding.paletteView, View.GONE)
                animateVisibilityChanges(binding.expandButton, View.GONE)
                animateVisibilityChanges(binding.redoUndoContainer, View.GONE)
                animateVisibilityChanges(binding.palletsButton, View.GONE)
                animateVisibilityChanges(binding.pauseButton, View.GONE)
                animateVisibilityChanges(binding.changeVisibilityButton, View.GONE)
            } else {
                animateVisibilityChanges(binding.paletteView, View.VISIBLE)
                animateVisibilityChanges(binding.expandButton, View.VISIBLE)
                animateVisibilityChanges(binding.redoUndoContainer, View.VISIBLE)
                animateVisibilityChanges(binding.palletsButton, View.VISIBLE)
                animateVisibilityChanges(binding.pauseButton, View.VISIBLE)
                animateVisibilityChanges(binding.changeVisibilityButton, View.VISIBLE)

                // View mode hides the editing controls but keeps pause and the eye button. It
                // tints the eye button orange and locks touches on the coloring view.
                if (state.isViewModeEnabled) {
                    onViewModeEnable()
                    binding.changeVisibilityButton.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                commonR.color.orange
                            )
                        )
                    coloringView?.setIsTouchLocked(true)
                } else {
                    onViewModeDisable()
                    binding.changeVisibilityButton.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                commonR.color.coloring_background
                            )
                        )
                    coloringView?.setIsTouchLocked(false)
                }
            }

            // A null selection is not forwarded here. Clearing is done directly with
            // setMColor(null) in the touch handler and in clearSelectionFromPalette.
            if (state.selectedColor != null) {
                coloringView?.setMColor(state.selectedColor)
            }

            // When collapsed, the height is set to 0 instead of hiding the row, so its items stay
            // attached and onPause can still read them.
            if (state.isPaletteExpanded) {
                binding.expandButton.setImageResource(R.drawable.ic_collapse)

                val params = binding.additionalPalette.layoutParams
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.additionalPalette.layoutParams = params
            } else {
                binding.expandButton.setImageResource(commonR.drawable.ic_expand)

                val params = binding.additionalPalette.layoutParams
                params.height = 0
                binding.additionalPalette.layoutParams = params
            }

            // Both buttons are reset to white, then the blocked one turns gray. With size 0 both
            // are gray. With size 5, index 0 grays redo and index 5 grays undo. Any other index
            // leaves both white.
            binding.redoButton.setColorFilter(Color.WHITE)
            binding.undoButton.setColorFilter(Color.WHITE)
            if (state.redoUndoHistorySize == 0) {
                binding.undoButton.setColorFilter(Color.GRAY)
                binding.redoButton.setColorFilter(Color.GRAY)
            } else if (state.redoUndoHistoryIndex == 0) {
                binding.redoButton.setColorFilter(Color.GRAY)
            } else if (state.redoUndoHistoryIndex == state.redoUndoHistorySize) {
                binding.undoButton.setColorFilter(Color.GRAY)
            }
        }
    }

    /**
     * Hides the four editing controls. The pause and eye buttons are left unchanged.
     */
    fun onViewModeEnable() {
        animateVisibilityChanges(binding.paletteView, View.GONE)
        animateVisibilityChanges(binding.expandButton, View.GONE)
        animateVisibilityChanges(binding.redoUndoContainer, View.GONE)
        animateVisibilityChanges(binding.palletsButton, View.GONE)
    }

    fun onViewModeDisable() {
        animateVisibilityChanges(binding.paletteView, View.VISIBLE)
        animateVisibilityChanges(binding.expandButton, View.VISIBLE)
        animateVisibilityChanges(binding.redoUndoContainer, View.VISIBLE)
        animateVisibilityChanges(binding.palletsButton, View.VISIBLE)
    }

    /**
     * Outside the initial position, the first press only resets the coloring view, and view mode
     * toggles only from the initial position. A null coloring view falls into the reset branch,
     * which then does nothing.
     */
    private fun onChangeVisibilityClicked() {
        if (coloringView?.isInInitialPosition() == true) {
            viewModel.changeViewMode()
        } else {
            coloringView?.onResetButtonClicked()
        }
    }

    fun getBookName(): String {
        return viewModel.getBookName()
    }

    /**
     * Does nothing without a coloring view. It passes the second history part before the first.
     * The width is the root width minus two 56sdp margins: with a 2400 px root and 140 px margins,
     * it is 2120.
     */
    fun getDataForSave() {
        coloringView?.apply {
            val data = getHistoryData()
            Log.e("@@@", data.first)
            Log.e("@@@", data.second)

            viewModel.saveHistoryFiles(
                requireContext().filesDir.toString(),
                viewModel.getBookName(),
                viewModel.getBookLanguage(),
                getFullBitmapWithText(),
                getFullBitmap(),
                viewModel.getPage(),
                data.second,
                data.first,
                binding.root.width - binding.root.context.resources.getDimensionPixelSize(commonR.dimen._56sdp) * 2,
            )
        }
    }

    /**
     * Called on each history change. It only restarts the view model's delay.
     */
    fun saveHistoryInfo() {
        viewModel.startDelay()
    }

    /**
     * The callback is registered with this fragment as lifecycle owner, so the dispatcher drops it
     * when the fragment is destroyed.
     */
    override fun initBackButtonClick() {
        super.initBackButtonClick()
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onSystemBackPressed()
                // Without a coloring view (setup not run yet, or no line art) nothing is coloured.
                viewModel.navigateToPageSelection(
                    coloringView?.getSizeOfElementsWithMultipleHistoryItems() ?: 0,
                    coloringView?.getCountOfUniqueBoundingRects() ?: 0
                )
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * Requires the coloring view, since both counts are read through non-null assertions.
     */
    fun saveScoreProgress() {
        viewModel.saveScoreProgress(
            coloringView!!.getSizeOfElementsWithMultipleHistoryItems(),
            coloringView!!.getCountOfUniqueBoundingRects()
        )
    }

    /**
     * Stores one entry per additional palette child, in order, with null for empty slots.
     * prepareAdditionalPalette reads the list back by index. Every child must be a PaletteItemView
     * for the cast.
     */
    override fun onPause() {
        super.onPause()
        viewModel.cancelColoringTimingJob()
        val list = ArrayList<Int?>()
        binding.additionalPalette.children.forEach {
            list.add((it as PaletteItemView).getPaletteItemColor())
        }
        viewModel.saveAdditionalPaletteColors(list)
    }

    /**
     * Paired with onPause, so the coloring timer runs only while the fragment is resumed.
     */
    override fun onResume() {
        super.onResume()
        viewModel.startColoringTimingJob()
    }

    /**
     * Each player is released and set to null before super, so any later start call finds null.
     */
    override fun onDestroyView() {
        mColorDownMediaPlayer?.release()
        mColorDownMediaPlayer = null
        mColorUpMediaPlayer?.release()
        mColorUpMediaPlayer = null
        mDropOutMediaPlayer?.release()
        mDropOutMediaPlayer = null
        mMixColorsMediaPlayer?.release()
        mMixColorsMediaPlayer = null
        super.onDestroyView()
    }

    fun setScreenMonochromeEnabled() {
        binding.root.setMonochromeModeEnabled(true)
    }

    fun setScreenMonochromeDisabled() {
        binding.root.setMonochromeModeEnabled(false)
    }

    /**
     * Navigates after 300 ms on the main looper. The coloring view must exist when the delayed
     * block runs.
     */
    fun onPauseDialogPageSelection() {
        Handler(Looper.getMainLooper()).postDelayed(
            {
                viewModel.navigateToPageSelection(
                    coloringView!!.getSizeOfElementsWithMultipleHistoryItems(),
                    coloringView!!.getCountOfUniqueBoundingRects()
                )
            },
            300
        )
    }

    /**
     * Resets the coloring view before the view model.
     */
    fun onPauseDialogRefresh() {
        coloringView?.onReset()
        viewModel.onReset()
    }

    /**
     * Masks off alpha and prints six uppercase hex digits: 0xFF12AB34 gives "#12AB34", 0x0A gives
     * "#00000A" and null gives "null".
     */
    fun getColorHex(colorInt: Int?): String {
        return colorInt?.let { String.format("#%06X", 0xFFFFFF and colorInt) } ?: "null"
    }

    /**
     * Showing sets alpha 0 and VISIBLE at the start, then fades to 1 over 300 ms. Hiding fades
     * from 1 to 0 and sets the target visibility only at the end, so the view stays drawn during
     * the fade.
     */
    private fun animateVisibilityChanges(view: View, visibility: Int) {
        if (view.visibility == visibility) {
            return
        }
        if (visibility == View.VISIBLE) {
            getSimpleFloatAnimator(
                listOf(view),
                onStart = {
                    view.alpha = 0f
                    view.visibility = View.VISIBLE
                },
                onEnd = {},
                duration = 300L,
                values = *floatArrayOf(0f, 1f),
            ).start()
        } else {
            getSimpleFloatAnimator(
                alphaViewList = listOf(view),
                onStart = {},
                onEnd = {
                    view.visibility = visibility
                },
                duration = 300L,
                values = *floatArrayOf(1f, 0f),
            ).start()
        }
    }

    /**
     * Each asset is opened as a descriptor and passed with its start offset and length, because
     * the asset is one range inside a larger file. The descriptor is closed once setDataSource
     * returns, as MediaPlayer permits. Every player plays at 0.2 volume on both channels, does not
     * loop, and is prepared synchronously on the main thread. openFd throws if an asset is missing
     * or stored compressed.
     */
    private fun prepareMediaPlayers() {
        val colorDownFd = requireContext().assets.openFd("audio/color_down.mp3")
        mColorDownMediaPlayer = MediaPlayer().apply {
            setDataSource(colorDownFd.fileDescriptor, colorDownFd.startOffset, colorDownFd.length)
        }
        mColorDownMediaPlayer?.setVolume(0.2f, 0.2f)
        colorDownFd.close()
        mColorDownMediaPlayer?.isLooping = false
        mColorDownMediaPlayer?.prepare()

        val colorUpFd = requireContext().assets.openFd("audio/color_up.mp3")
        mColorUpMediaPlayer = MediaPlayer().apply {
            setDataSource(colorUpFd.fileDescriptor, colorUpFd.startOffset, colorUpFd.length)
        }
        mColorUpMediaPlayer?.setVolume(0.2f, 0.2f)
        colorUpFd.close()
        mColorUpMediaPlayer?.isLooping = false
        mColorUpMediaPlayer?.prepare()

        val dropOutFd = requireContext().assets.openFd("audio/dropout.aac")
        mDropOutMediaPlayer = MediaPlayer().apply {
            setDataSource(dropOutFd.fileDescriptor, dropOutFd.startOffset, dropOutFd.length)
        }
        mDropOutMediaPlayer?.setVolume(0.2f, 0.2f)
        dropOutFd.close()
        mDropOutMediaPlayer?.isLooping = false
        mDropOutMediaPlayer?.prepare()

        val mixColorsFd = requireContext().assets.openFd("audio/mix_colors.mp3")
        mMixColorsMediaPlayer = MediaPlayer().apply {
            setDataSource(mixColorsFd.fileDescriptor, mixColorsFd.startOffset, mixColorsFd.length)
        }
        mMixColorsMediaPlayer?.setVolume(0.2f, 0.2f)
        mixColorsFd.close()
        mMixColorsMediaPlayer?.isLooping = false
        mMixColorsMediaPlayer?.prepare()
    }

    /**
     * Each sound plays unless the music and sound state is OFF. A player that is still null plays
     * nothing.
     */
    fun startDropOutSound() {
        if (viewModel.getMusicSoundState() != MusicSoundState.OFF) {
            mDropOutMediaPlayer?.start()
        }
    }

    fun startColorUpSound() {
        if (viewModel.getMusicSoundState() != MusicSoundState.OFF) {
            mColorUpMediaPlayer?.start()
        }
    }

    fun startColorDownSound() {
        if (viewModel.getMusicSoundState() != MusicSoundState.OFF) {
            mColorDownMediaPlayer?.start()
        }
    }

    fun startMixColorsSound() {
        if (viewModel.getMusicSoundState() != MusicSoundState.OFF) {
            mMixColorsMediaPlayer?.start()
        }
    }

    /**
     * Argument keys written by newInstance and read back in initUI.
     */
    companion object {
        private const val ARG_PAGE = "page"
        private const val ARG_BOOK_ID = "book_id"
        private const val ARG_BOOK_LANGUAGE_NAME = "book_language_name"

        fun newInstance(page: Int, bookId: String, bookLanguageName: String): ColoringFragment {
            val fragment = ColoringFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_PAGE, page)
            bundle.putString(ARG_BOOK_ID, bookId)
            bundle.putString(ARG_BOOK_LANGUAGE_NAME, bookLanguageName)
            fragment.arguments = bundle

            return fragment
        }
    }
}
