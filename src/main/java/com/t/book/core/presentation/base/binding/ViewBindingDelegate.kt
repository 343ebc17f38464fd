package com.t.book.core.presentation.base.binding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Reified B supplies the binding class, so callers pass no Class argument.
 */
inline fun <reified B : ViewBinding> Fragment.viewBinding(): ViewBindingDelegate<B> {
    return ViewBindingDelegate(this, B::class.java)
}

/**
 * Binds the fragment's view with the binding class's static bind(View) on first read, and drops the
 * binding when the view lifecycle is destroyed, so a new view gets a new binding.
 */
class ViewBindingDelegate<B : ViewBinding>(
    private val fragment: Fragment,
    private val bindingClass: Class<B>,
) : ReadOnlyProperty<Fragment, B> {

    private var binding: B? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): B {
        binding?.let { return it }

        val viewLifecycleOwner = fragment.viewLifecycleOwner
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
                binding = null
            }
        })

        @Suppress("UNCHECKED_CAST")
        val newBinding = bindingClass.getMethod("bind", View::class.java)
            .invoke(null, fragment.requireView()) as B
        binding = newBinding
        return newBinding
    }
}
