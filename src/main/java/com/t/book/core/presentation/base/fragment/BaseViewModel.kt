/*
 * Common base for view models; it adds nothing to ViewModel itself.
 */
package com.t.book.core.presentation.base.fragment

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
