/*
 * Describes a navigation target: a string id plus a factory that builds its fragment.
 */
package com.t.book.rudolph.navigation

import androidx.fragment.app.Fragment

interface Destination {
	companion object {
		const val ARG_ID = "destination_id"
	}
	fun id(): String
	fun idSuffix(): String? = null
	/**
	 * Example: id "Reading" with suffix "2" gives "Reading_2"; with a null suffix the result is
	 * just the id.
	 */
	fun toId(): String = if (idSuffix() == null) id() else "${id()}_${idSuffix()}"
	fun newFragment(): Fragment
}
