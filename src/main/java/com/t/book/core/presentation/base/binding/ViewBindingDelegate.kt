package com.t.book.core.presentation.base.binding

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Reified B supplies the binding class, so callers pass no Class argument.
 */
inline fun <reified B : ViewBinding> Fragment.viewBinding(): ViewBindingDelegate<B> {
    return ViewBindingDelegate(this, B::class.java)
}
