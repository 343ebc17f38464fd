/*
 * Handles a touch on a TextView by mapping the press to a character offset and cutting out the
 * word around it between delimiters. It reports the word through the callback only when that word
 * contains one of the target words. Any exception reports null instead. Other actions and
 * non-matching words return false, so the view still handles them.
 */
package com.t.book.core.presentation.utils.wordtouch

import android.view.MotionEvent
import android.view.View
import android.widget.TextView

class WordsTouchListener(
    private val text: CharSequence,
    private val words: List<CharSequence>,
    private val onTargetClicked: (WordClickItem?) -> Unit
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            try {
                // A view that is not a TextView throws here, which leads to onTargetClicked(null).
                val widget = (view as? TextView)!!
                // A tap outside the text yields -1, which makes extractWord call subSequence with
                // -1. That throws, so it also ends in the null callback.
                val characterOffset = getCharacterOffset(widget, event.x.toInt(), event.y.toInt())
                val result = text.extractWord(
                    index = characterOffset,
                    delimiters = charArrayOf(
                        ' ',
                        '\n',
                        '\t',
                        '.',
                        ',',
                        '?',
                        '!',
                        '(',
                        ')',
                        ':',
                        '”',
                        '“'
                    )
                )
                if (result?.word?.containsOneOf(*words.toTypedArray()) == true) {
                    onTargetClicked(result)
                    // Returning true consumes the press only when it hit a target word.
                    return true
                }
            } catch (exception: Exception) {
                onTargetClicked(null)
            }
        }
        return false
    }


}
