/*
 * Finds the word under a touch in a TextView. getCharacterOffset turns view coordinates into a
 * character offset through the layout, and extractWord widens that offset to the nearest
 * delimiters on each side. setWordsClickListener installs the listener, and charLocation maps an
 * offset back to a point.
 */
@file:JvmName("WordsTouchListenerKt")

package com.t.book.core.presentation.utils.wordtouch

import android.graphics.Point
import android.widget.TextView

fun CharSequence.extractWord(
    index: Int,
    vararg delimiters: Char
): WordClickItem? {
    var startIndex = index
    // Scans left until it meets a delimiter or reaches 0.
    while (getOrNull(startIndex).isOneOf(*delimiters).not() && startIndex > 0) {
        startIndex--
    }
    // Steps past the delimiter. In "hi there" with index 5, the scan stops at 2, so the start
    // becomes 3.
    if (getOrNull(startIndex).isOneOf(*delimiters)) {
        startIndex++
    }

    var endIndex = index

    // Scans right to the delimiter or to length, giving an exclusive end. For index 5 that is 8,
    // so the word is "there".
    while (getOrNull(endIndex).isOneOf(*delimiters).not() && endIndex < length) {
        endIndex++
    }
    // This happens when the index itself is a delimiter: the start becomes index+1 while the end
    // stays at index.
    if (endIndex < startIndex) return null

    return WordClickItem(
        word = subSequence(startIndex, endIndex).toString().trim(),
        startIndex = startIndex,
        endIndex = endIndex
    )
}

fun getCharacterOffset(textView: TextView, x: Int, y: Int): Int {
    var x = x
    var y = y
    // Converts the view coordinates to layout coordinates.
    x += textView.scrollX - textView.totalPaddingLeft
    y += textView.scrollY - textView.totalPaddingTop
    val layout = textView.layout ?: return -1
    if (layout.lineCount == 0 ||
        y < layout.getLineTop(0) ||
        y >= layout.getLineBottom(layout.lineCount - 1)
    )
        return -1

    val line = layout.getLineForVertical(y)
    if (x < layout.getLineLeft(line) ||
        x >= layout.getLineRight(line)
    ) return -1

    var off = layout.getLineStart(line)
    var off2 = layout.getLineEnd(line)

    // Binary search for the character under the horizontal position within the line
    while (off2 > off + 1) {
        // Narrows to the last offset whose leading edge lies at or left of x.
        val mid = (off2 - off) / 2 + off
        if (x.toFloat() >= layout.getPrimaryHorizontal(mid)) {
            off = mid
        } else {
            off2 = mid
        }
    }
    return off
}

fun CharSequence.containsOneOf(vararg targets: CharSequence): Boolean =
    targets.any {
        contains(it)
    }

fun Char?.isOneOf(vararg symbols: Char): Boolean =
    symbols.any {
        it == this
    }

fun TextView.setWordsClickListener(
    words: List<CharSequence>,
    onTargetClicked: (WordClickItem?) -> Unit
) {
    // The listener keeps the text held at this moment.
    setOnTouchListener(WordsTouchListener(text, words, onTargetClicked))
}

fun TextView.charLocation(offset: Int): Point? {
    val layout = this.layout ?: return null
    val line = layout.getLineForOffset(offset)
    val baseX = layout.getPrimaryHorizontal(offset)
    // Uses the line top, not the baseline, as the y coordinate.
    val baseY = layout.getLineTop(line)

    return Point(baseX.toInt(), baseY)
}
