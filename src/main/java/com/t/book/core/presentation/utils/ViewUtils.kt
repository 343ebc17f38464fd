/*
 * Helpers for the book page screens: reading window size, decoding asset or downloaded images at a
 * reduced size, and sizing and placing background, layer, text and repeat views inside a
 * RelativeLayout container. Each scaled decoder first reads only the image bounds, picks a
 * power-of-two inSampleSize with calculateSampleSizeWidth, then sets inDensity and inTargetDensity
 * so the decoder rescales the subsampled pixels to the requested dimension. The placement helpers
 * read the laid-out sizes of the background and container, so they only give real offsets after
 * layout. Positions are fractions of the background width, shifted by half the space the container
 * has beyond the background.
 */
package com.t.book.core.presentation.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.os.Build
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.DisplayMetrics
import android.util.Log
import android.util.Size
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.t.book.core.model.model.DayPeriod
import com.t.book.core.model.model.audio.Content
import com.t.book.core.presentation.model.layer.Layer
import com.t.book.core.presentation.utils.analytics.Logger
import com.t.book.core.presentation.utils.wordtouch.WordClickItem
import com.t.book.core.presentation.utils.wordtouch.setWordsClickListener
import com.t.book.core.theme.R
import java.io.File
import java.io.IOException
import java.io.InputStream

private const val TAG = "ViewUtils"

/**
 * Only takes effect when the animator is a SimpleItemAnimator; with change animations off,
 * notifyItemChanged rebinds the item in place instead of cross-fading it.
 */
fun RecyclerView.disableItemChangeAnimation() {
    (this.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
}

/**
 * On API 30 and above the height comes from the current window bounds; older versions fall back to
 * the deprecated default display metrics.
 */
fun Activity.getScreenHeight(): Int {
    Logger.d(TAG, "getScreenHeight")
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = windowManager.currentWindowMetrics
        windowMetrics.bounds.height()
    } else {
        DisplayMetrics().let {
            windowManager.defaultDisplay.getMetrics(it)
            it.heightPixels
        }
    }
}

@Suppress("DEPRECATION")
fun Activity.getScreenWidth(): Int {
    Logger.d(TAG, "getScreenWidth")
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = windowManager.currentWindowMetrics
        windowMetrics.bounds.width()
    } else {
        DisplayMetrics().let {
            windowManager.defaultDisplay.getMetrics(it)
            it.widthPixels
        }
    }
}

/**
 * Scales by height. Example: a 2000px tall asset with requiredHeight 500 gets sampleSize 4, so it
 * is decoded at 500px; the density ratio (500*4)/2000 is 1, so no further scaling is applied.
 * getImageSize opens the asset without catching, so a missing file throws IOException there,
 * before the guarded open below.
 */
fun Context.getTreeBitmapFromAttribute(fileName: String, requiredHeight: Int): Bitmap {
    Logger.d(TAG, "getBitmapFromAttribute")
    val size = getImageSize(fileName)
    val curDensity = size.height

    val sampleSize = calculateSampleSizeWidth(curDensity, requiredHeight)

    val opt = BitmapFactory.Options()

    with(opt) {
        this.inSampleSize = sampleSize
        this.inDensity = curDensity
        this.inTargetDensity = requiredHeight * sampleSize
    }

    // If opening fails the stream stays null, decodeStream gets null and returns null, and the !!
    // below throws NullPointerException.
    var stream: InputStream? = null
    try {
        stream = assets.open(fileName)
    } catch (e: IOException) {
        e.printStackTrace()
    }

    // use closes the stream after decoding.
    return stream.use { BitmapFactory.decodeStream(it, null, opt) }!!

}

/**
 * newRequiredHeight is requiredHeight sent back through a double ratio, so it equals
 * requiredHeight apart from truncation when the product is converted to Int.
 */
fun Context.getBitmapFromAttributeWithHeight(fileName: String, requiredHeight: Int): Bitmap {
    Logger.d(TAG, "getBitmapFromAttributeWithHeight")
    val size = getImageSize(fileName)
    val curDensity = size.height
    val coef = requiredHeight / size.height.toDouble()
    Log.e("@@@", "coef $coef")
    val newRequiredHeight = (size.height * coef).toInt()
    val sampleSize = calculateSampleSizeWidth(curDensity, newRequiredHeight)

    val opt = BitmapFactory.Options()

    with(opt) {
        this.inSampleSize = sampleSize
        this.inDensity = curDensity
        this.inTargetDensity = newRequiredHeight * sampleSize
    }

    var stream: InputStream? = null
    try {
        stream = assets.open(fileName)
    } catch (e: IOException) {
        e.printStackTrace()
    }

    return stream.use { BitmapFactory.decodeStream(it, null, opt) }!!

}

/**
 * Same as the height variant, but the source width is the density base, so the result is
 * requiredSize pixels wide and the height follows the aspect ratio.
 */
fun Context.getBitmapFromAttribute(fileName: String, requiredSize: Int): Bitmap {
    Logger.d(TAG, "getBitmapFromAttribute")
    val size = getImageSize(fileName)
    val curDensity = size.width
    val coef = requiredSize / size.width.toDouble()
    Log.e("@@@", "coef $coef")
    val newRequiredSize = (size.width * coef).toInt()
    val sampleSize = calculateSampleSizeWidth(curDensity, newRequiredSize)

    val opt = BitmapFactory.Options()

    with(opt) {
        this.inSampleSize = sampleSize
        this.inDensity = curDensity
        this.inTargetDensity = newRequiredSize * sampleSize
    }

    var stream: InputStream? = null
    try {
        stream = assets.open(fileName)
    } catch (e: IOException) {
        e.printStackTrace()
    }

    return stream.use { BitmapFactory.decodeStream(it, null, opt) }!!

}

/**
 * A coefficient of 1 or more decodes at full size and never enlarges. Otherwise, for a 1200px wide
 * asset and coefficient 0.3: the target is 360, sampleSize is 2 (600px after subsampling), and the
 * density ratio 720/1200 scales that to 360.
 */
fun Context.getBitmapFromAttribute(fileName: String, coefficient: Double): Bitmap {
    Logger.d(TAG, "getBitmapFromAttribute")
    if (coefficient >= 1) {
        var istr: InputStream? = null
        try {
            istr = assets.open(fileName)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return istr.use { BitmapFactory.decodeStream(it) }
    }
    val size = getImageSize(fileName)
    val curDensity = size.width
    val requiredSize = (size.width * coefficient).toInt()
    val sampleSize = calculateSampleSizeWidth(curDensity, requiredSize)

    val opt = BitmapFactory.Options()

    with(opt) {
        this.inSampleSize = sampleSize
        this.inDensity = curDensity
        this.inTargetDensity = requiredSize * sampleSize
    }

    var stream: InputStream? = null
    try {
        stream = assets.open(fileName)
    } catch (e: IOException) {
        e.printStackTrace()
    }

    return stream.use { BitmapFactory.decodeStream(it, null, opt) }!!

}

/**
 * Decodes at natural size with default options and throws NullPointerException if the asset cannot
 * be opened or decoded.
 */
fun Context.getBitmapFromAttribute(fileName: String): Bitmap {
    var stream: InputStream? = null
    try {
        stream = assets.open(fileName)
    } catch (e: IOException) {
        e.printStackTrace()
    }

    return stream.use { BitmapFactory.decodeStream(it, null, null) }!!

}

/**
 * Reads from a filesystem path rather than assets. Every branch sets inMutable, so callers can
 * draw onto or change the returned bitmap.
 */
fun getBitmapFromDownloadedAssets(path: String, coefficient: Double): Bitmap {
    Logger.d(TAG, "getBitmapFromAttribute")
    if (coefficient >= 1) {
        val opt = BitmapFactory.Options()
        opt.inMutable = true
        return BitmapFactory.decodeFile(path, opt)
    }
    val initialSize = path.getImageSizeByPath()
    Log.e("@@@", "initialSize $initialSize")
    // The width is the base, as in the asset variant: requiredSize pixels wide after density
    // scaling.
    val requiredSize = (initialSize.width * coefficient).toInt()
    val sampleSize = calculateSampleSizeWidth(initialSize.width, requiredSize)

    val opt = BitmapFactory.Options()

    with(opt) {
        this.inSampleSize = sampleSize
        this.inDensity = initialSize.width
        this.inMutable = true
        this.inTargetDensity = requiredSize * sampleSize
    }
    return BitmapFactory.decodeFile(path, opt)

}

/**
 * Takes the target width directly instead of a ratio; the density pair (initial width,
 * requiredWidth*sampleSize) brings the subsampled image to exactly requiredWidth.
 */
fun getBitmapFromDownloadedAssets(path: String, requiredWidth: Int): Bitmap {
    Logger.d(TAG, "getBitmapFromDownloadedAssets")
    val initialSize = path.getImageSizeByPath()
    Log.e("@@@", "initialSize $initialSize")
    val sampleSize =
        calculateSampleSizeWidth(initialSize.width, requiredWidth)

    val opt = BitmapFactory.Options()

    with(opt) {
        this.inSampleSize = sampleSize
        this.inDensity = initialSize.width
        this.inMutable = true
        this.inTargetDensity = requiredWidth * sampleSize
    }
    return BitmapFactory.decodeFile(path, opt)
}

/**
 * Returns 1 when no reduction is needed; otherwise it doubles while half the width divided by the
 * sample is still at least the target, so the subsampled width never drops below requiredWidth.
 * Example: 1000 to 300 gives half 500, 500 >= 300 so 2, 250 < 300 so stop, result 2 (500px).
 * requiredWidth must be positive, since with zero or less the loop condition never becomes false
 * on its own.
 */
fun calculateSampleSizeWidth(currentWidth: Int, requiredWidth: Int): Int {
    var sampleSize = 1

    if (currentWidth > requiredWidth) {
        val halfWidth = currentWidth / 2

        while ((halfWidth / sampleSize) >= requiredWidth) {
            sampleSize *= 2
        }
    }

    return sampleSize
}


/**
 * With inJustDecodeBounds set, decodeStream allocates no pixels and only fills outWidth and
 * outHeight, which are -1 if the asset cannot be decoded; an IOException from assets.open is not
 * caught.
 */
fun Context.getImageSize(fileName: String): Size {
    var stream: InputStream? = null

    stream = assets.open(fileName)

    val o2 = BitmapFactory.Options()
    o2.inJustDecodeBounds = true
    stream.use { BitmapFactory.decodeStream(it, null, o2) }
    return Size(o2.outWidth, o2.outHeight)
}

/**
 * Same bounds-only read for a file path; an unreadable file yields a Size of -1 by -1.
 */
fun String.getImageSizeByPath(): Size {

    val o2 = BitmapFactory.Options()
    o2.inJustDecodeBounds = true
    BitmapFactory.decodeFile(this, o2)
    return Size(o2.outWidth, o2.outHeight)
}

/**
 * Reads the bounds of a layer image stored under the app files directory, in
 * resources/<story>/content/images/layers/p<layerPage>/.
 */
fun Context.getImageSize(story: String, layerPage: Int, fileName: String): Size {
    val o2 = BitmapFactory.Options()
    o2.inJustDecodeBounds = true
    BitmapFactory.decodeFile(
        "${filesDir}${File.separator}resources${File.separator}$story/content/images/layers/p$layerPage/$fileName",
        o2
    )
    return Size(o2.outWidth, o2.outHeight)
}

/**
 * Builds the page text view: spannable text, per-word click handling that ignores null hits, black
 * centered text, and a font size derived from the background width.
 */
fun createTextView(
    backgroundWidth: Int,
    content: Content,
    onWordTargetClicked: (wordClickItem: WordClickItem) -> Unit,
    context: Context
): TextView {
    Logger.d(TAG, "createTextView")
    return TextView(context).apply {
        id = View.generateViewId()
        setText(getFullTextFromContent(content.texts), TextView.BufferType.SPANNABLE)
        // The word list is built from the same full string given to setText, so both describe the
        // same text.
        this.setWordsClickListener(
            getFullTextFromContent(content.texts).getWordsListFromStringForBook()
        ) { clickedWord: WordClickItem? ->
            if (clickedWord != null) {
                onWordTargetClicked(clickedWord)
            }
        }
        setTextColor(ContextCompat.getColor(context, R.color.black))
        gravity = Gravity.CENTER_HORIZONTAL
        // Text is scaled relative to a 375px wide base layout
        val textScaleCoef = backgroundWidth / 375

        // Integer division truncates and the value is applied as pixels: width 1000 or 750 gives
        // coef 2 and 16px, while widths under 375 give 0 and zero-size text.
        val textSizeInDp = 8 * textScaleCoef
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeInDp.toFloat())
        setLineSpacing(context.resources.getDimension(R.dimen._2sdp), 1f)
        typeface = ResourcesCompat.getFont(context, R.font.alegreya_sans_medium)

    }
}

/**
 * Width wins when both are given: the view fills parentWidth and the height keeps the bitmap
 * aspect, e.g. 1080 wide with a 2000x1500 bitmap gives 810 high. With only a height it fits that
 * height, and with neither it returns null.
 */
fun prepareBackgroundImageViewParams(
    backgroundBitmap: Bitmap,
    parentWidth: Int?,
    parentHeight: Int?
): RelativeLayout.LayoutParams? {
    val lp =
        when {
            parentWidth != null -> RelativeLayout.LayoutParams(
                parentWidth,
                (parentWidth.div(
                    backgroundBitmap.width.toDouble()
                ) * backgroundBitmap.height).toInt()
            )
            parentHeight != null -> RelativeLayout.LayoutParams(
                (parentHeight.div(backgroundBitmap.height.toDouble()) * backgroundBitmap.width).toInt(),
                parentHeight
            )
            else -> null
        }
    lp?.addRule(RelativeLayout.CENTER_IN_PARENT)
    return lp
}

/**
 * Scales the layer bitmap by the same factor the displayed background was scaled from its bitmap,
 * rounding to the nearest pixel with the +0.5.
 */
fun prepareLayerInfoImageViewParams(
    layerBitmap: Bitmap,
    layerInfo: Layer,
    backgroundBitmap: Bitmap,
    background: ImageView,
    contentContainer: RelativeLayout
): RelativeLayout.LayoutParams {
    val adjustedCoef = (background.height / backgroundBitmap.height.toDouble())

    val layerParams = RelativeLayout.LayoutParams(
        (adjustedCoef * layerBitmap.width + 0.5).toInt(),
        (adjustedCoef * layerBitmap.height + 0.5).toInt()
    )

    // Both offsets are fractions of the background width. Example: container 1200, background
    // 1000, x 0.25 gives 250 + 100 = 350.
    val leftMargin =
        ((background.width * layerInfo.x).toInt()) + (contentContainer.width - background.width) / 2
    val topMargin =
        ((background.width * layerInfo.y).toInt()) + (contentContainer.height - background.height) / 2

    layerParams.setMargins(leftMargin, topMargin, 0, 0)
    return layerParams
}

/**
 * Gives the view a generated id so it can be referenced in RelativeLayout rules.
 */
fun createRepeatImageView(onRepeatButtonClicked: () -> Unit, context: Context): ImageView {
    return ImageView(context).apply {
        setImageResource(R.drawable.ic_repeat)
        id = View.generateViewId()
        setOnClickListener {
            onRepeatButtonClicked()
        }
    }
}

/**
 * A square 24sdp button whose position is point added to the text view's own margins plus 2sdp, so
 * point is treated as an offset from the text view's top-left corner. A text view without margin
 * params counts as margin 0.
 */
fun prepareRepeatImageViewParams(
    context: Context,
    point: Point,
    textView: TextView
): RelativeLayout.LayoutParams {
    val params = RelativeLayout.LayoutParams(
        context.resources.getDimension(R.dimen._24sdp).toInt(),
        context.resources.getDimension(R.dimen._24sdp).toInt()
    )

    params.leftMargin = point.x +
            ((textView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) +
            context.resources.getDimension(R.dimen._2sdp).toInt()

    params.topMargin = point.y +
            ((textView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
            context.resources.getDimension(R.dimen._2sdp).toInt()

    return params
}

/**
 * Wrap-content text placed like the layers: both fractions multiply backgroundWidth and the
 * background is assumed centered in the container.
 */
fun createTextViewParams(
    backgroundWidth: Int,
    content: Content,
    backgroundHeight: Int,
    contentContainer: RelativeLayout
): RelativeLayout.LayoutParams {
    Logger.d(TAG, "createTextViewParams")
    val textViewParams = RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT,
    )

    val topMargin =
        ((backgroundWidth * content.position.y).toInt()) + (contentContainer.height - backgroundHeight) / 2
    val leftMargin =
        ((backgroundWidth * content.position.x).toInt()) + (contentContainer.width - backgroundWidth) / 2
    textViewParams.setMargins(leftMargin, topMargin, 0, 0)
    return textViewParams
}

/**
 * The first view is measured unconstrained, so its natural size is used rather than its laid-out
 * size. The check is only that its bottom-right corner is at or beyond the second view's top-left
 * corner, and any zero coordinate counts as no overlap.
 */
fun isViewOverlapping(firstView: View, secondView: View): Boolean {
    val firstPosition = IntArray(2)
    val secondPosition = IntArray(2)
    firstView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    firstView.getLocationOnScreen(firstPosition)
    secondView.getLocationOnScreen(secondPosition)
    val firstRight = firstView.measuredWidth + firstPosition[0]
    val firstBottom = firstView.measuredHeight + firstPosition[1]
    val secondLeft = secondPosition[0]
    val secondTop = secondPosition[1]
    return firstRight >= secondLeft &&
            firstBottom >= secondTop &&
            firstRight != 0 &&
            firstBottom != 0 &&
            secondLeft != 0 &&
            secondTop != 0
}

/**
 * Crops the image to the screen aspect ratio and returns (height, width). Example: screen
 * 1920x1080 landscape (aspect 1.78) and a 2000x1000 image (aspect 2) keep the height and cut the
 * width to 1777.
 */
fun getMaxImageSize(
    screenHeight: Int,
    screenWidth: Int,
    imageHeight: Int,
    imageWidth: Int
): Pair<Int, Int> {
    var newImageWidth = imageWidth
    var newImageHeight = imageHeight
    val coef = screenWidth.toDouble().div(screenHeight)
    val coefToBeat = imageWidth.toDouble().div(imageHeight)
    if (coefToBeat > coef) {
        val diff = (imageWidth.toDouble() - (imageHeight * coef)).div(imageWidth.toDouble())
        newImageWidth = (imageWidth * (1 - diff)).toInt()
    } else {
        val diff = (imageHeight.toDouble() - (imageWidth.div(coef))).div(imageHeight.toDouble())
        newImageHeight = (imageHeight * (1 - diff)).toInt()
    }
    return Pair(newImageHeight, newImageWidth)
}

/**
 * The view must already be measured: the bitmap takes measuredWidth and measuredHeight, and
 * Bitmap.createBitmap throws if either is 0. Translating by the scroll offsets draws the scrolled
 * content from the bitmap origin.
 */
fun View.convertViewToDrawable(): Bitmap {
    val bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.translate(-scrollX.toFloat(), -scrollY.toFloat())
    draw(canvas)
    return bitmap
}

/**
 * The empty listener replaces any earlier handler, so the view still takes clicks but does nothing
 * with them.
 */
fun ImageView.prepareEmptyPageImageView() {
    this.background = null
    this.setImageDrawable(null)
    this.setOnClickListener { }
}

fun TextView.prepareEmptyCollectibleView() {
    text = " "
}

/**
 * The horizontal padding is half of what is left when 36sdp is taken from 14% of the width. The
 * vertical padding is half of what is left when 36sdp is taken from half the height that
 * calculateMaxDimensions leaves unused, which it is given 82% of the width.
 */
fun calculatePadding(parentWidth: Int, parentHeight: Int, context: Context): Pair<Int, Int> {
    val reactiveCollectibleRectangleSize = calculateMaxDimensions(
        (0.82 * parentWidth).toInt(),
        parentHeight
    )
    val coefficientX = (0.14 * parentWidth).toInt()
    val coefficientY = (parentHeight - reactiveCollectibleRectangleSize.second)

    val padding = Pair(
        (coefficientX - context.resources.getDimension(R.dimen._36sdp).toInt()) / 2,
        (coefficientY / 2 - context.resources.getDimension(R.dimen._36sdp).toInt()) / 2
    )
    return padding
}

/**
 * Compares plain strings, so spans are ignored, and it skips setText when the content already
 * matches.
 */
fun TextView.setTextIfDistinct(text: String) {
    if (this.text.toString() != text) {
        this.text = text
    }
}

fun TextView.underline() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

/**
 * Each link is searched from just after the previous link's start, so pairs must be passed in text
 * order and a repeated phrase maps to successive occurrences. A phrase that is not found gives
 * index -1, and setSpan then throws.
 */
fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
    val spannableString = SpannableString(this.text)
    var startIndexOfLink = -1
    this.highlightColor = Color.TRANSPARENT // prevent TextView change background when highlight
    links.forEach { link ->
        val clickableSpan = object : ClickableSpan() {
            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.color = ContextCompat.getColor(this@makeLinks.context, R.color.purple)
                textPaint.isUnderlineText = true
            }

            override fun onClick(view: View) {
                // Collapses the selection to the start so the tapped link does not stay selected.
                // The cast holds because the text is set as SPANNABLE below.
                Selection.setSelection((view as TextView).text as Spannable, 0)
                view.invalidate()
                link.second.onClick(view)
            }
        }

        startIndexOfLink = this.text.toString().indexOf(link.first, startIndexOfLink + 1)
        spannableString.setSpan(
            clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    this.movementMethod =
        LinkMovementMethod.getInstance() // without LinkMovementMethod, link can not click
    this.setText(spannableString, TextView.BufferType.SPANNABLE)
}

/**
 * The when is exhaustive over the enum, so a new DayPeriod value will not compile until it gets a
 * color.
 */
fun DayPeriod.getTextColor(context: Context): Int {
    return when (this) {
        DayPeriod.DAY -> ContextCompat.getColor(context, R.color.menu_day)
        DayPeriod.MORNING -> ContextCompat.getColor(context, R.color.menu_morning)
        DayPeriod.EVENING -> ContextCompat.getColor(context, R.color.menu_evening)
        DayPeriod.NIGHT -> ContextCompat.getColor(context, R.color.menu_night)
    }
}
