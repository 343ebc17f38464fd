/*
 * Holder for one tutorial page that sizes and fills a TutorialItemBinding from a TutorialItem.
 * Holders are recycled across pages, so bind sets label height and text, icon height, close button
 * visibility and listener, and button text on every call. Because of this, a reused holder keeps
 * nothing from the page it showed before. Which text the main button shows depends on whether the
 * item is the last one and on the seen flag.
 */
package com.t.book.features.tutorial.presentation.rv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.t.book.core.model.model.Language
import com.t.book.core.presentation.localization.Localization
import com.t.book.core.theme.R
import com.t.book.features.tutorial.databinding.TutorialItemBinding
import com.t.book.features.tutorial.presentation.rv.data.TutorialItem

internal class TutorialViewHolder(
    private val mBinding: TutorialItemBinding,
    val isTutorialSeen: Boolean,
    val onButtonClicked: () -> Unit,
    val onCloseButtonClicked: () -> Unit,
    val requiredWidth: Int,
    val language: Language
) : RecyclerView.ViewHolder(mBinding.root) {
    fun bind(item: TutorialItem) {
        // Without a title, the label collapses to 1 px and is cleared, and the icon grows to
        // _128sdp. With a title, the label wraps its content and the icon uses _110sdp.
        if (item.title == null) {
            val params: ViewGroup.LayoutParams = mBinding.label.layoutParams
            params.height = 1
            mBinding.label.layoutParams = params
            mBinding.label.setText("")

            val params2: ViewGroup.LayoutParams = mBinding.icon.layoutParams
            params2.height = mBinding.root.context.resources.getDimensionPixelSize(R.dimen._128sdp)
            mBinding.icon.layoutParams = params2
        } else {
            val params: ViewGroup.LayoutParams = mBinding.label.layoutParams
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            mBinding.label.layoutParams = params
            mBinding.label.text = item.title

            val params2: ViewGroup.LayoutParams = mBinding.icon.layoutParams
            params2.height = mBinding.root.context.resources.getDimensionPixelSize(R.dimen._110sdp)
            mBinding.icon.layoutParams = params2
        }

        val params: ViewGroup.LayoutParams = mBinding.container.layoutParams
        // Every page gets the same width, the one passed in through the adapter.
        params.width = requiredWidth
        mBinding.container.layoutParams = params

        mBinding.description.text = item.description

        mBinding.icon.setImageBitmap(item.imageBitmap)

        // The close button appears only when the tutorial has been seen before. Otherwise it is
        // hidden and given an empty listener, so a recycled holder drops any earlier callback.
        if (isTutorialSeen) {
            mBinding.closeButton.run {
                visibility = View.VISIBLE
                setOnClickListener {
                    onCloseButtonClicked()
                }
            }
        } else {
            mBinding.closeButton.run {
                visibility = View.GONE
                setOnClickListener { }
            }
        }

        // On the last page the button reads ok if the tutorial was seen and start if not; every
        // other page reads next. The same onButtonClicked runs in all cases, so the caller decides
        // what a press does.
        if (item.isLast) {
            mBinding.selectButton.text = if (isTutorialSeen) {
                Localization.Buttons.ok(language)
            } else {
                Localization.Buttons.start(language)
            }
        } else {
            mBinding.selectButton.text = Localization.Buttons.next(language)
        }
        mBinding.selectButton.setOnClickListener {
            onButtonClicked()
        }
    }

    companion object {
        fun newInstance(
            inflater: LayoutInflater,
            parent: ViewGroup,
            isTutorialSeen: Boolean,
            onButtonClicked: () -> Unit,
            onCloseButtonClicked: () -> Unit,
            requiredWidth: Int,
            language: Language
        ): TutorialViewHolder {
            // The view is inflated with attachToParent false, because RecyclerView attaches holder
            // views itself.
            val binding = TutorialItemBinding.inflate(
                inflater,
                parent,
                false
            )
            return TutorialViewHolder(
                binding,
                isTutorialSeen, onButtonClicked, onCloseButtonClicked,
                requiredWidth, language
            )
        }
    }

}
