/*
 * Renders a zoomable coloring page and records each fill so it can be undone. The line art sits in
 * baseBitmap and the colors in fullBitmap. A tap is mapped through mMatrix into bitmap pixels, and
 * the region mask under it is looked up in spatialHashMask. The recolored mask becomes
 * additionalItem and fades in. When the fade ends, migrateBitmaps burns it into fullBitmap and,
 * for a new fill, appends it to the history. historyList holds regions in fill order, historyMap
 * holds each region's fills, and historyIndex counts how many entries at the tail of historyList
 * are currently undone.
 */
package com.t.book.features.coloring.coloring.presentation.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.text.TextPaint
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.t.book.core.model.model.audio.Content
import com.t.book.core.model.model.coloring.HistoryItem
import com.t.book.core.presentation.utils.editString
import com.t.book.core.presentation.utils.getBitmapFromDownloadedAssets
import com.t.book.core.presentation.utils.getFullTextFromContent
import com.t.book.core.presentation.utils.getSavedHistoryList
import com.t.book.core.presentation.utils.getSavedHistoryMap
import com.t.book.core.theme.R
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.Calendar
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

class ColoringView(
    context: Context,
    val file: String,
    val mask: String,
    val bookName: String,
    val languageName: String,
    val page: Int
) : View(context) {

    /**
     * Number of entries at the end of historyList that are undone. Undo raises it and redo lowers
     * it. A new fill trims those entries and resets it to 0 in migrateBitmaps.
     */
    private var historyIndex: Int = 0
    /**
     * Fades a new fill in by driving mAlpha from 0 to 255 over 250 ms. It records history when it
     * ends.
     */
    val valueAnimator: ValueAnimator
    /**
     * Runs the same fade for undo and redo, but its end handler paints without recording history.
     */
    val undoRedoValueAnimator: ValueAnimator
    private var isTouchLocked: Boolean = false
    private var startClickTime: Long = 0L
    private var mMinScale = 1.0f       // устанавливается после инициализации размеров, минимальный и изначальный
    private var mMaxScale = 4.0f
    private var startWidthForScale = 0f    // минимальный возможный
    private var startHeightForScale = 0f

    /**
     * Maps bitmap pixels to view pixels. Touch handling reads only its scale and translate
     * entries.
     */
    private var mMatrix = Matrix()
    private var matrixValues = FloatArray(9)
    private var mMode = Mode.COLORING
    /**
     * Currently selected fill color. The value 0 means none is selected, and taps then do not
     * fill.
     */
    private var mColor: Int = 0
    /**
     * Alpha used in onDraw for the pending additionalItem while a fade runs.
     */
    private var mAlpha = 255

    private var isAnimationInProgress: Boolean = false
    private var isPullBackAnimationInProgress: Boolean = false
    private var mPageContentList: List<Content>? = null
    private var mBackgroundForTextWidth: Int = 0
    private var mTextPositionWidthCoefficient: Float = 1f

    /** Helpers  */
    private val mPaint = Paint()
    private val mTextPaint = TextPaint()
    private var redundantXSpace: Float = 0f
    private var redundantYSpace: Float = 0f

    private var baseBitmap: Bitmap
    private var fullBitmap: Bitmap
    private var additionalItem: AdditionalItem? = null
    private val spatialHashMask: SpatialHashMask

    /**
     * Fills per region, in order. The first entry of each list is a placeholder with color -1,
     * added on the region's first fill. It stands for the uncolored state that undo falls back to.
     */
    private val historyMap: MutableMap<Rect, MutableList<HistoryItem>>
    /**
     * Region of every recorded fill in time order. The same Rect repeats once per fill of that
     * region.
     */
    private val historyList: MutableList<Rect>
    private var mParentWidth: Int = 0
    private var mParentHeight: Int = 0
    private var mColoringListener: ColoringListener? = null

    /**
     * Extra margin in pixels, beyond the centering space, that the image may drift from a view
     * edge before the pull-back animation moves it.
     */
    private var borderSize: Int = 0
    /**
     * Current on-screen width that the pinch gesture works with. The scale is this divided by the
     * bitmap width. Both fields are reset to the starting size when the zoom returns to the
     * minimum.
     */
    private var widthForScale: Float = 0f
    private var heightForScale: Float = 0f

    /**
     * Previous positions of up to two pointers, stored as x0, y0, x1, y1. A zero second pair is
     * read as no second finger.
     */
    private var upDownCoordinates = FloatArray(4)
    private var moveCoordinates = FloatArray(4)
    /**
     * Taps shorter than this many milliseconds still count as fills even after the finger moved.
     */
    private val MAX_CLICK_DURATION = 130

    init {
        Log.e("@@@ getBitmapPath", getBitmapPath())
        // Reuses a saved colored PNG for this page when it exists. Otherwise it starts from a
        // white page.
        var colored = if (File(getColoringSaveImagePath(context, bookName, languageName, page)).exists())
            getBitmapFromDownloadedAssets(
                getColoringSaveImagePath(context, bookName, languageName, page), 1.0
            ) else null
        val colorless =
            getBitmapFromDownloadedAssets(getBitmapPath(), 1.0)

        // The line-art bitmap must load, or construction fails here.
        baseBitmap = colorless!!
        // A fresh page is white with the line art drawn over it. Either branch yields a mutable
        // ARGB_8888 copy, so migrateBitmaps can draw into it.
        fullBitmap = if (colored == null) {
            val template = Bitmap.createBitmap(colorless.width, colorless.height, Bitmap.Config.ARGB_8888)
            template.eraseColor(Color.WHITE)
            val canvas = Canvas(template)
            canvas.drawBitmap(baseBitmap, 0f, 0f, null)
            template.copy(Bitmap.Config.ARGB_8888, true)
        } else
            colored.copy(Bitmap.Config.ARGB_8888, true)
        // Starts with empty buckets. onLayout fills them from the mask file.
        spatialHashMask = SpatialHashMask(4, 4, Rect(0, 0, colorless.width, colorless.height), HashMap())

        // Restores the history saved for this book, language and page, or starts empty.
        historyMap = getSavedHistoryMap(context, bookName, languageName, page) as MutableMap<Rect, MutableList<HistoryItem>>? ?: hashMapOf()
        historyList = getSavedHistoryList(context, bookName, languageName, page) as MutableList<Rect>? ?: mutableListOf()

        valueAnimator = ValueAnimator.ofInt(0, 255)
        valueAnimator.addUpdateListener {
            mAlpha = it.animatedValue as Int
            invalidate()
        }
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                isAnimationInProgress = true
            }

            override fun onAnimationEnd(animation: Animator) {
                isAnimationInProgress = false
                // Only this end handler records the fill in history.
                migrateBitmaps(false)
            }
        })
        valueAnimator.duration = 250

        undoRedoValueAnimator = ValueAnimator.ofInt(0, 255)
        undoRedoValueAnimator.addUpdateListener {
            mAlpha = it.animatedValue as Int
            invalidate()
        }
        undoRedoValueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                isAnimationInProgress = true
            }

            override fun onAnimationEnd(animation: Animator) {
                isAnimationInProgress = false
                migrateBitmaps(true)
            }
        })
        undoRedoValueAnimator.duration = 250
    }

    /**
     * Reports which axis has the larger centering margin after initSize.
     */
    val biggerPaddingSide: PaddingSide
        get() = if (redundantXSpace >= redundantYSpace) PaddingSide.LEFT_RIGHT
        else PaddingSide.TOP_BOTTOM

    /**
     * Must run before touch or reset handling, because it sets mMinScale and the centering
     * margins. For example, take a 1080 px wide parent and a 2000 px wide bitmap, and suppose
     * calculateMaxDimensions returns a width of 1000. Then the scale is 0.5, the drawn width is
     * 1000, and redundantXSpace is (1080 - 1000) / 2 = 40.
     */
    fun initSize(parentWidth: Int, parentHeight: Int) {
        mParentWidth = parentWidth
        mParentHeight = parentHeight
        widthForScale = parentWidth.toFloat() - resources.getDimension(R.dimen._32sdp)
        heightForScale = parentHeight.toFloat() - resources.getDimension(R.dimen._32sdp)
        calculateMaxDimensions(widthForScale.toInt(), heightForScale.toInt(), 2.0).run {
            startWidthForScale = first.toFloat()
            startHeightForScale = second.toFloat()
        }
        widthForScale = startWidthForScale
        heightForScale = startHeightForScale

        // The fit scale comes from width only. The same value is applied to both axes, so the
        // bitmap keeps its aspect ratio.
        val fitScale = startWidthForScale / fullBitmap.width

        mMinScale = fitScale
        mMatrix.setScale(mMinScale, mMinScale)

        // Half of the leftover space on each axis centers the bitmap. redundantXSpace is halved
        // two lines below, so both margins are half.
        redundantXSpace = mParentWidth.toFloat() - fullBitmap.width.toFloat() * mMinScale
        redundantYSpace =
            (mParentHeight.toFloat() - fullBitmap.height.toFloat() * mMinScale) * 0.5f
        redundantXSpace *= 0.5f
        mMatrix.postTranslate(redundantXSpace, redundantYSpace)
        borderSize = resources.getDimensionPixelSize(R.dimen._32sdp)
        invalidate()
    }

    /**
     * Builds an export image on a copy, so fullBitmap is left unchanged. The copy gets the line
     * art and page text on top, at the same places onDraw uses.
     */
    fun getFullBitmapWithText(): Bitmap {
        Log.e("@@@@", "getFullBitmapWithText")
        val finalBitmap = fullBitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(finalBitmap)

        mPaint.reset()
        // Draw background Bitmap under everything
        canvas.drawBitmap(baseBitmap, 0F, 0F, mPaint)

        // The coefficient times mBackgroundForTextWidth equals fullBitmap.width, so x is
        // position.x times the bitmap width. y is also scaled by the width, not the height. Each
        // content needs at least one text for maxBy.
        mPageContentList?.forEach { content ->
            val longestText = content.texts.maxBy { it.length }
            val textWidth = calculateTextWidth(longestText, mTextPaint.textSize)
            val text = getFullTextFromContent(content.texts)
            canvas.drawMultilineText(
                text = text,
                textPaint = mTextPaint,
                width = textWidth.toInt(),
                x = content.position.x.toFloat() * (mTextPositionWidthCoefficient * mBackgroundForTextWidth),
                y = (mTextPositionWidthCoefficient * mBackgroundForTextWidth) * content.position.y.toFloat(),
                spacingAdd = context.resources.getDimension(R.dimen._2sdp)
            )
        }
        return finalBitmap
    }

    fun getFullBitmap(): Bitmap {
        Log.e("@@@@", "getFullBitmap")
        return fullBitmap
    }

    /**
     * Returns the region list and the region-to-fills map as JSON, with undone entries left out.
     * Live history is not changed, because the lists are copied first.
     */
    fun getHistoryData(): Pair<String, String> {
        // Complex map key serialization lets the Rect keys be written as JSON objects rather than
        // as their toString text.
        val gson: Gson = GsonBuilder().enableComplexMapKeySerialization().create()

        val tempMap = historyMap.mapValues { it.value.toMutableList() }.toMutableMap()
        val tempList = historyList.toMutableList()
        Log.e("@@@", historyIndex.toString())
        Log.e("@@@", "size ${historyList.size} ${tempList.size}")
        if (tempList.isEmpty()) return Pair(gson.toJson(tempList), gson.toJson(tempMap))

        // Drops the undone tail from the copies. With historyList [A, B, A] and historyIndex 1,
        // the last A is removed, and so is the last item of A's list.
        for (k in 1..historyIndex) {
            Log.e("@@@", "size ${historyList.size} ${tempList.size}")
            val region = tempList.last()
            Log.e("@@@", "region $region")
            Log.e("@@@", "tempMap[region] ${tempMap[region]}")
            tempMap[region]!!.let { it.removeAt(it.lastIndex) }
            tempList.removeAt(tempList.lastIndex)
        }
        return Pair(gson.toJson(tempList), gson.toJson(tempMap))
    }


    enum class PaddingSide {
        TOP_BOTTOM,
        LEFT_RIGHT
    }


    data class IndexedData(
        val boundingRect: Rect,
        val index: Int
    )


    /**
     * Line-art image under filesDir/resources/<bookName>/assets/lines/.
     */
    fun getBitmapPath() =
        context.filesDir.toString() + File.separator + "resources" + File.separator + bookName + "/assets/lines/" + file

    /**
     * Location of the saved colored page. For page 3 this is
     * filesDir/data/<book>/<language>/coloring/save/3.png.
     */
    fun getColoringSaveImagePath(
        context: Context,
        bookName: String,
        languageName: String,
        page: Int
    ): String {
        val mediaStorageDir = context.filesDir
        return (mediaStorageDir.toString() + File.separator + "data" + File.separator + bookName + "/" + languageName + "/coloring/save/" + page + ".png")
    }

    /**
     * Animates the view back to the fitted, centered position over 300 ms. Touch fills are blocked
     * while it runs.
     */
    fun onResetButtonClicked() {
        val startMatrix = mMatrix
        val targetMatrix = Matrix()
        targetMatrix.setValues(matrixValues)
        // setScale replaces the whole matrix, so the target is exactly the initSize result: scale
        // mMinScale, then translate by the margins.
        targetMatrix.setScale(mMinScale, mMinScale)
        targetMatrix.postTranslate(redundantXSpace, redundantYSpace)

        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 300

        animator.addUpdateListener { animation ->
            val fraction = animation.animatedFraction
            mMatrix = interpolateMatrices(startMatrix, targetMatrix, fraction)
            invalidate()
        }

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                isAnimationInProgress = true
                mMode = Mode.MOVE
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            // Resetting the pinch width here means the next pinch starts from the fitted size.
            override fun onAnimationEnd(animation: Animator) {
                isAnimationInProgress = false
                widthForScale = startWidthForScale
                heightForScale = startHeightForScale
                mMode = Mode.COLORING
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        animator.start()
    }

    /**
     * Removes undone entries from the live history before a new fill replaces them. It leaves
     * historyIndex as it is, and migrateBitmaps resets it to 0 when the fill lands.
     */
    fun removeExtraDataAfterUndo() {
        if (historyList.isEmpty()) return

        for (k in 1..historyIndex) {
            val region = historyList.last()
            historyMap[region]!!.let { it.removeAt(it.lastIndex) }
            historyList.removeAt(historyList.lastIndex)
        }
    }

    /**
     * Paints the pending fill into fullBitmap and clears additionalItem. For a new fill
     * (isUndoRedo false) it also records the fill and notifies the listener. It does nothing when
     * no fill is pending.
     */
    fun migrateBitmaps(isUndoRedo: Boolean) {
        Log.e("@@@@", "migrateBitmap")
        val canvas = Canvas(fullBitmap)
        val item = additionalItem ?: return
        // SRC_ATOP keeps fullBitmap's own alpha, so the fill shows only where the page already has
        // pixels.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
        }
        canvas.drawBitmap(
            item.bitmap,
            item.rect.left.toFloat(),
            item.rect.top.toFloat(), paint
        )

        if (!isUndoRedo) {
            // The first fill of a region creates its list with the placeholder entry, and the new
            // fill follows it. With [placeholder], the list becomes [placeholder, fill].
            historyMap[item.rect] =
                (historyMap[item.rect]
                    ?: mutableListOf(
                        HistoryItem(
                            -1,
                            item.point,
                            item.rect
                        )
                    )).apply {
                    this.add(item.toHistoryItem())
                }
            historyList.add(item.rect)
            // A new fill ends any redo chain.
            historyIndex = 0
            mColoringListener?.onHistoryChanged(historyIndex, historyList.size)
        }
        additionalItem = null
    }

    /**
     * Draws in bitmap space under mMatrix. Order matters: colors first, then the fading fill, then
     * the line art on top, so outlines stay visible over the colors.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.save()
        canvas.concat(mMatrix)

        /** User artwork  */
        mPaint.reset()
        canvas.drawBitmap(fullBitmap, 0f, 0f, mPaint)
        // The pending fill is drawn at mAlpha over the committed colors, which gives the fade.
        if (additionalItem != null) {
            mPaint.alpha = mAlpha
            Log.e("@@@", "add draw $mAlpha ${additionalItem!!.color}")
            canvas.drawBitmap(additionalItem!!.bitmap, additionalItem!!.rect.left.toFloat(), additionalItem!!.rect.top.toFloat(), mPaint)
        }

        /** Background  */
        mPaint.reset()
        canvas.drawBitmap(baseBitmap, 0F, 0F, mPaint)

        /** Text  */
        if (mBackgroundForTextWidth != 0 && mTextPaint.textSize == 12f) prepareTextPaint()
        mPageContentList?.forEach { content ->
            val longestText = content.texts.maxBy { it.length }
            val textWidth = calculateTextWidth(longestText, mTextPaint.textSize)
            val text = getFullTextFromContent(content.texts)
            // Text positions are fractions of the bitmap width on both axes. For example, x 0.1 on
            // a 1500 px bitmap gives 150 px.
            canvas.drawMultilineText(
                text = text,
                textPaint = mTextPaint,
                width = textWidth.toInt(),
                x = content.position.x.toFloat() * fullBitmap.width.toFloat(),
                y = (fullBitmap.width.toFloat()) * content.position.y.toFloat(),
                spacingAdd = context.resources.getDimension(R.dimen._2sdp)
            )
        }
        // Restore transformations
        canvas.restore()
    }

    private fun prepareTextPaint() {
        Log.e("@@@", "prepareTextPaint")
        mTextPaint.reset()
        // The text size scales with the page: 8 units per 375 px of width. A 1500 px bitmap gives
        // 32f.
        mTextPaint.textSize = (fullBitmap.width.toFloat() / 375) * 8
        mTextPaint.color = Color.BLACK
        val typeFace = ResourcesCompat.getFont(context, R.font.alegreya_sans_medium)
        mTextPaint.typeface = typeFace
        mTextPaint.isAntiAlias = true
    }

    /**
     * Measures the text with the same font at the given size, after editString, to get the wrap
     * width for drawMultilineText. It builds a new paint on each call.
     */
    fun calculateTextWidth(text: String, textSize: Float): Float {
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            this.textSize = textSize
            val typeFace = ResourcesCompat.getFont(context, R.font.alegreya_sans_medium)
            this.typeface = typeFace
        }
        return textPaint.measureText(editString(text))
    }

    /**
     * Computes the translation that brings a dragged image back within the allowed margin of the
     * view. It reads matrixValues, so the caller must refresh them first.
     */
    fun getNewTranslateForOutBoundsAnimation(): Pair<Float, Float> {
        var curScale = matrixValues[Matrix.MSCALE_X]
        // Scales below 1 use the unscaled margins, so the border never shrinks while zoomed out.
        if (curScale < 1) curScale = 1f
        var targetTranslateX = 0f
        var targetTranslateY = 0f

        val redundantXSpace = redundantXSpace * curScale
        val redundantYSpace = redundantYSpace * curScale

        val defaultAbsoluteDistance = borderSize

        // The allowed gap is the larger centering margin plus borderSize. With margins 40 and 100
        // and a borderSize of 64, the border is 164.
        val border = max(redundantYSpace + defaultAbsoluteDistance, redundantXSpace + defaultAbsoluteDistance)
        val curTransX = matrixValues[Matrix.MTRANS_X]
        val curTransY = matrixValues[Matrix.MTRANS_Y]
        val matrixWidth = matrixValues[Matrix.MSCALE_X] * fullBitmap.width
        val matrixHeight = matrixValues[Matrix.MSCALE_X] * fullBitmap.height
        // This is the empty space to the right of and below the image.
        val visibleViewRectWidth = mParentWidth - matrixWidth - curTransX
        val visibleViewRectHeight = mParentHeight - matrixHeight - curTransY

        // right-bottom corner
        if (visibleViewRectWidth > border || visibleViewRectHeight > border) {
            if (visibleViewRectWidth > border)
                // When the gap to the right is larger than the border, the image moves right by
                // the excess. A gap of 200 with a border of 164 gives +36.
                targetTranslateX += max(0f, visibleViewRectWidth - border)
            if (visibleViewRectHeight > border)
                targetTranslateY += max(0f, visibleViewRectHeight - border)
        }
        // left-top corner
        if (curTransX > border || curTransY > border) {
            if (curTransX > border)
                // When the left gap is larger than the border, the image moves left by the excess.
                // A transX of 250 with a border of 164 gives -86. If the image is smaller than the
                // view, both sides can apply and partly cancel.
                targetTranslateX += min(0f, border - curTransX)
            if (curTransY > border)
                targetTranslateY += min(0f, border - curTransY)
        }
        return Pair(targetTranslateX, targetTranslateY)
    }

    /**
     * Reapplies the oldest undone entry. historyList[size - historyIndex] is that entry. The fill
     * index is lastIndex - undoneCount + 1, where undoneCount includes the entry itself. For
     * example, take [A, B, A] with A = [placeholder, a1, a2] and all 3 undone. Then region is A,
     * undoneCount is 2, and the index is 2 - 2 + 1 = 1, which is a1.
     */
    fun onRedoButtonClicked() {
        if (isAnimationInProgress) return
        if (historyIndex == 0) return

        var region = historyList[(historyList.size - historyIndex)]
        val undoneCount = historyList.takeLast(historyIndex).count { it == region }
        val item = historyMap[region]!![historyMap[region]!!.lastIndex - undoneCount + 1]
        // The fill is rebuilt from the stored point, region and color, using the mask whose
        // bounding rect equals the stored rect.
        val fillBitmap =
            getFillMaskOptimizedAt(item.point.x, item.point.y, item.rect, item.color) ?: return

        additionalItem = item.toAdditionalItem(fillBitmap)
        undoRedoValueAnimator.start()
        // The animation end only paints, so the index changes here.
        historyIndex--
        mColoringListener?.onHistoryChanged(historyIndex, historyList.size)
        invalidate()
    }

    fun onUndoButtonClicked() {
        if (isAnimationInProgress) return
        // Nothing is left to undo once every entry is undone.
        if (historyIndex == historyList.size) return

        historyIndex++
        val region = historyList[(historyList.size - historyIndex)]
        // Counts how many times this region appears in the undone tail, including the entry just
        // undone.
        val undoneCount = historyList.takeLast(historyIndex).count { it == region }
        // The item shown before this entry sits undoneCount below the top of the region's list.
        // With historyList [A, B, A] and A holding [sentinel, a1, a2], the first undo gives
        // historyIndex 1 and A[2 - 1] = a1; the third undo counts two A's in the undone tail and
        // lands on A[0], the sentinel.
        val item = historyMap[region]!![historyMap[region]!!.lastIndex - undoneCount]
        val fillBitmap =
            getFillMaskOptimizedAt(item.point.x, item.point.y, item.rect, item.color) ?: return

        additionalItem = item.toAdditionalItem(fillBitmap)
        undoRedoValueAnimator.start()
        mColoringListener?.onHistoryChanged(historyIndex, historyList.size)
        invalidate()
    }

    /**
     * Starts the fade-in of a new fill, unless the region already shows this color. The color
     * compared is the region's visible fill, skipping undone ones, and for a region's first fill
     * it is the placeholder.
     */
    fun add(rect: Rect, bitmap: Bitmap, point: Point) {
        val lastItem = if (historyList.isNotEmpty()) {
            val region = rect
            val undoneCount = historyList.takeLast(historyIndex).count { it == region }
            // A region not yet in historyMap gives null, so its first fill is always accepted.
            val lastItemForRegion = (historyMap[region])?.get((historyMap[region])!!.lastIndex - undoneCount)
            lastItemForRegion
        } else null

        if (lastItem != null && lastItem.color == mColor) return

        // Undone entries are discarded only when a real new fill follows.
        removeExtraDataAfterUndo()
        additionalItem = AdditionalItem(mColor, bitmap, rect, point)
        valueAnimator.start()
    }

    /**
     * Handles pan, pinch and tap. More than two pointers, or a touch lock, consumes the event and
     * does nothing. Every handled event ends with a redraw.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.pointerCount > 2 || isTouchLocked) return true
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                Log.e("@@@", "MotionEvent.ACTION_DOWN")
                startClickTime = Calendar.getInstance().timeInMillis
                getPointersCoordinates(event, upDownCoordinates)
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                Log.e("@@@", "MotionEvent.ACTION_POINTER_DOWN")
                getPointersCoordinates(event, upDownCoordinates)
            }

            MotionEvent.ACTION_POINTER_UP -> {
                Log.e("@@@", "MotionEvent.ACTION_POINTER_UP")
                // When one of two fingers lifts, the remaining finger's position moves into slot
                // 0. The next single-finger pan delta is then measured from it, so the image does
                // not jump.
                val id0 = event.getPointerId(0)
                val id1 = event.getPointerId(1)
                val id2 = event.getPointerId(event.actionIndex)
                val anotherPointerId = if (id2 == id0) id1 else id0
                val anotherIndex = event.findPointerIndex(anotherPointerId)
                upDownCoordinates[0] = event.getX(anotherIndex)
                upDownCoordinates[1] = event.getY(anotherIndex)
            }

            MotionEvent.ACTION_MOVE -> {
                Log.e("@@@", "ACTION_MOVE")
                // Gestures are ignored while the pull-back runs, so they do not fight its matrix
                // updates.
                if (isPullBackAnimationInProgress) return true
                getPointersCoordinates(event, moveCoordinates)
                val d0 = PointF(upDownCoordinates[0], upDownCoordinates[1])
                val m0 = PointF(moveCoordinates[0], moveCoordinates[1])
                val d1 = PointF(upDownCoordinates[2], upDownCoordinates[3])
                val m1 = PointF(moveCoordinates[2], moveCoordinates[3])

                // Panning follows the first pointer's movement since the last event. Any movement
                // marks the gesture as a move, so a slow release is no longer read as a fill tap.
                val xDiff = (d0.x - m0.x)
                val yDiff = (d0.y - m0.y)
                //Set Mode
                if (abs(xDiff) > 0.0f || abs(yDiff) > 0.0f) mMode = Mode.MOVE
                // Translate movement
                mMatrix.postTranslate(-xDiff, -yDiff)

                // A zero coordinate is the marker for no second pointer. A finger exactly at 0 is
                // therefore treated as absent.
                if (d1.x != 0f && d1.y != 0f && m1.x != 0f && m1.y != 0f) {
                    //two fingers were used
                    if (event.pointerCount == 2) {
                        // The change in finger spread is multiplied by 6 and added to the target
                        // width. The axis with the larger change is the one used. For example, a
                        // horizontal spread growing from 100 to 110 adds 60.
                        val dX = 6 * abs(d0.x - d1.x)
                        val dY = 6 * abs(d0.y - d1.y)
                        val mX = 6 * abs(m0.x - m1.x)
                        val mY = 6 * abs(m0.y - m1.y)

                        if (abs(mX - dX) >= abs(mY - dY)) {
                            widthForScale += mX - dX
                            heightForScale += mX - dX
                        } else {
                            widthForScale += mY - dY
                            heightForScale += mY - dY
                        }
                        // The desired absolute scale is clamped to [mMinScale, mMaxScale]. At the
                        // minimum, the width goes back to the fitted start size.
                        val scale = widthForScale / fullBitmap.width

                        val scaleToSet: Float
                        if (scale > mMaxScale) {
                            scaleToSet = mMaxScale
                            widthForScale = scaleToSet * fullBitmap.width
                            heightForScale = scaleToSet * fullBitmap.height
                        } else if (scale < mMinScale) {
                            scaleToSet = mMinScale
                            widthForScale = startWidthForScale
                            heightForScale = startHeightForScale
                        } else {
                            scaleToSet = scale
                        }

                        //set universal helper value
                        mMatrix.getValues(matrixValues)
                        // postScale multiplies, so the desired absolute scale is divided by the
                        // current one. For example, a current scale of 0.5 and a target of 0.6
                        // gives 1.2.
                        val trueScale = scaleToSet / matrixValues[Matrix.MSCALE_X]
                        //find centre of two fingers
                        val centreX = (m0.x + m1.x) / 2f
                        val centreY = (m0.y + m1.y) / 2f
                        //always zoom in with the centre between fingers
                        mMatrix.postScale(trueScale, trueScale, centreX, centreY)
                    }
                }
                // Current positions become the baseline, so the next move applies only the new
                // delta.
                System.arraycopy(moveCoordinates, 0, upDownCoordinates, 0, moveCoordinates.size)
            }

            MotionEvent.ACTION_UP -> {
                Log.e("@@@", "MotionEvent.ACTION_UP")
                if (isPullBackAnimationInProgress) return true
                // Refreshes matrixValues for the tap mapping and for
                // getNewTranslateForOutBoundsAnimation.
                mMatrix.getValues(matrixValues)
                val dTime = (Calendar.getInstance().timeInMillis - startClickTime)
                // A release counts as a fill tap when no move happened or the touch was short. No
                // fade or reset animation may be running, and a color must be selected.
                if ((mMode == Mode.COLORING || dTime < MAX_CLICK_DURATION) && !isAnimationInProgress && mColor != 0) {
                    // Inverts the matrix's translate and scale to get bitmap pixels. At translate
                    // 40 and scale 0.5, a touch at x 140 maps to x 200.
                    val xInMatrix = (event.getX() - matrixValues[Matrix.MTRANS_X]) / matrixValues[Matrix.MSCALE_X]
                    val yInMatrix = (event.getY() - matrixValues[Matrix.MTRANS_Y]) / matrixValues[Matrix.MSCALE_Y]
                    // A tap outside the bitmap returns early. That skips the pull-back and the
                    // redraw for this release.
                    if (xInMatrix < 0.0f || yInMatrix < 0.0f || yInMatrix > fullBitmap.height.toFloat() || xInMatrix > fullBitmap.width.toFloat()) return true
                    val x = xInMatrix.toInt()
                    val y = yInMatrix.toInt()

                    val fillBitmap = getFillMaskOptimizedAt(x, y) ?: return true
                    add(fillBitmap.first, fillBitmap.second, Point(x, y))
                }

                // The pull-back runs on every other release. Its end handler returns the mode to
                // COLORING, so taps work again.
                val (targetTranslateX, targetTranslateY) = getNewTranslateForOutBoundsAnimation()

                // This is the matrix as it stood before the pull-back. The animator interpolates
                // from it to the target.
                val startMatrix = mMatrix
                val targetMatrix = Matrix()
                targetMatrix.setValues(matrixValues)
                targetMatrix.postTranslate(targetTranslateX, targetTranslateY)

                val animator = ValueAnimator.ofFloat(0f, 1f)
                animator.duration = 300

                animator.addUpdateListener { animation ->
                    val fraction = animation.animatedFraction
                    mMatrix = interpolateMatrices(startMatrix, targetMatrix, fraction)
                    invalidate()
                }

                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        isPullBackAnimationInProgress = true
                        mMode = Mode.MOVE
                    }

                    override fun onAnimationEnd(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })

                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        isPullBackAnimationInProgress = false
                        mMode = Mode.COLORING
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })

                animator.start()
            }
        }
        invalidate()
        return true
    }

    /**
     * Rebuilds a fill for undo and redo. The mask must have exactly the stored bounding rect and a
     * white pixel at the stored point. Otherwise the result is null and the caller stops.
     */
    private fun getFillMaskOptimizedAt(x: Int, y: Int, rect: Rect, color: Int): Bitmap? {
        val boundingRectsAtPosition = spatialHashMask.masksAt(Position(x, y)).find { it.boundingRect == rect }

        boundingRectsAtPosition?.let { indexedData ->
            val maskBitmap = BitmapFactory.decodeByteArray(indexedData.byteArray, 0, indexedData.byteArray.size)
                .copy(Bitmap.Config.ARGB_8888, true)
            // Mask pixels are read in the mask's local coordinates, offset by the rect's top-left
            // corner.
            if (maskBitmap.getPixel(x - indexedData.boundingRect.left, y - indexedData.boundingRect.top) == Color.WHITE) {
                return recolorBitmap(maskBitmap, color)
            }
        }
        return null
    }

    /**
     * Straight-line distance from the tap to the center of the mask's bounding rect. A tap at (53,
     * 54) against a center at (50, 50) gives 5.
     */
    fun ImageData.calculateDistance(x: Int, y: Int): Float {
        val dx = x - boundingRect.centerX().toFloat()
        val dy = y - boundingRect.centerY().toFloat()
        return sqrt(dx.pow(2) + dy.pow(2))
    }


    /**
     * Finds the region under a tap. Of the masks whose rect contains the point, the nearest by
     * rect center is tried first. The first mask that is white at the tap point is recolored with
     * mColor and returned with its rect.
     */
    private fun getFillMaskOptimizedAt(x: Int, y: Int): Pair<Rect, Bitmap>? {
        val boundingRectsAtPosition = spatialHashMask.masksAt(Position(x, y)).filter { it.boundingRect.contains(x, y) }

        // Найдите ближайший boundingRectsAtPosition
        val sortedBoundingRectsByProximity = boundingRectsAtPosition.sortedBy { indexedData ->
            indexedData.calculateDistance(x, y)
        }

        // Each candidate is decoded from bytes into a mutable bitmap, so nested or overlapping
        // rects are resolved by the mask's pixels and not by the rect alone.
        for (indexedData in sortedBoundingRectsByProximity) {
            val maskBitmap = BitmapFactory.decodeByteArray(indexedData.byteArray, 0, indexedData.byteArray.size)
                .copy(Bitmap.Config.ARGB_8888, true)

            if (maskBitmap.getPixel(x - indexedData.boundingRect.left, y - indexedData.boundingRect.top) == Color.WHITE) {
                return Pair(indexedData.boundingRect, recolorBitmap(maskBitmap, mColor))
            }
        }
        return null
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The mask buckets are read and decoded from the mask file on each layout pass. A missing
        // file throws IOException from getInputStreamFromFile.
        spatialHashMask.buckets = decode(getInputStreamFromFile(getMaskPath()))
    }

    fun getMaskPath() =
        context.filesDir.toString() + File.separator + "resources" + File.separator + bookName + "/assets/lines/" + mask

    private fun getInputStreamFromFile(filePath: String): InputStream {
        val file = File(filePath)
        if (!file.exists()) {
            throw IOException("File not found: $filePath")
        }
        return FileInputStream(file)
    }

    /**
     * Null becomes 0, which means no color, so later taps do not fill.
     */
    fun setMColor(newColor: Int?) {
        if (mColor == newColor) return
        mColor = newColor ?: 0
    }

    /**
     * Checks whether the matrix is back at the fitted, centered state. Values are rounded to three
     * decimals so that float error from the animation does not matter.
     */
    fun isInInitialPosition(): Boolean {
        mMatrix.getValues(matrixValues)
        return roundToThreeDecimals(matrixValues[Matrix.MSCALE_X]) == roundToThreeDecimals(mMinScale)
                && roundToThreeDecimals(matrixValues[Matrix.MSCALE_Y]) == roundToThreeDecimals(
            mMinScale
        )
                && roundToThreeDecimals(matrixValues[Matrix.MTRANS_X]) == roundToThreeDecimals(
            redundantXSpace
        )
                && roundToThreeDecimals(matrixValues[Matrix.MTRANS_Y]) == roundToThreeDecimals(
            redundantYSpace
        )
    }

    fun roundToThreeDecimals(value: Float): Float {
        // Multiplies by 1000, rounds, then divides. For example, 0.49996 becomes 0.5.
        val scale = 10.0.pow(3).toInt()
        return (value * scale).roundToInt().toFloat() / scale
    }

    fun setIsTouchLocked(isTouchLocked: Boolean) {
        this.isTouchLocked = isTouchLocked
    }

    fun setColoringListener(coloringListener: ColoringListener) {
        mColoringListener = coloringListener
        // The new listener is sent the current history state at once, so its undo and redo state
        // matches the restored history.
        mColoringListener!!.onHistoryChanged(historyIndex, historyList.size)
    }

    /**
     * Clears the history in memory and rebuilds a white page with line art. The zoom and the saved
     * files are left as they are.
     */
    fun onReset() {
        historyIndex = 0
        historyList.clear()
        historyMap.clear()

        val template = Bitmap.createBitmap(baseBitmap.width, baseBitmap.height, Bitmap.Config.ARGB_8888)
        template.eraseColor(Color.WHITE)
        val canvas = Canvas(template)
        canvas.drawBitmap(baseBitmap, 0f, 0f, null)
        fullBitmap = template.copy(Bitmap.Config.ARGB_8888, true)
        mColoringListener?.onHistoryChanged(historyIndex, historyList.size)
        invalidate()
    }

    fun setPageContentList(pageContentList: List<Content>?, backgroundForTextWidth: Int) {
        mPageContentList = pageContentList
        mBackgroundForTextWidth = backgroundForTextWidth
        // The ratio of bitmap width to background width. A 1500 px bitmap on a 375 wide background
        // gives 4. getFullBitmapWithText multiplies it back to get the bitmap width.
        mTextPositionWidthCoefficient =
            fullBitmap.width.toFloat() / backgroundForTextWidth.toFloat()
    }

    /**
     * One region can be listed in several buckets. The set removes duplicates by Rect equality, so
     * each region counts once.
     */
    fun getCountOfUniqueBoundingRects(): Int {
        val uniqueBoundingRects = mutableSetOf<Rect>()
        for ((_, disorderedDataList) in spatialHashMask.buckets) {
            for (disorderedData in disorderedDataList) {
                uniqueBoundingRects.add(disorderedData.boundingRect)
            }
        }
        return uniqueBoundingRects.size
    }

    /**
     * Counts regions whose visible latest item, with undone entries dropped, is a real fill and
     * not the placeholder. This works on copies, so the live history does not change.
     */
    fun getSizeOfElementsWithMultipleHistoryItems(): Int {
        val tempMap = historyMap.mapValues { it.value.toMutableList() }.toMutableMap()
        val tempList = historyList.toMutableList()

        // The undone tail is trimmed the same way as in getHistoryData.
        for (k in 1..historyIndex) {
            val region = tempList.last()
            tempMap[region]!!.let { it.removeAt(it.lastIndex) }
            tempList.removeAt(tempList.lastIndex)
        }

        // Теперь tempMap и tempList обновленные значения
        return tempMap.count { (k, v) ->
            v.size > 1 && v.last().color != -1
        }
    }
}
