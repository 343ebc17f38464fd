package com.t.book.rudolph.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment

fun Destination.newFragmentWithIdArg(): Fragment = newFragment().apply {
	(arguments ?: Bundle()).apply {
		putString(Destination.ARG_ID, toId())
		arguments = this
	}
}
