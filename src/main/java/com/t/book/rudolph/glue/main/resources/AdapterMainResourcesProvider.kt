/*
 * Supplies the main feature with a fixed drawable resource id for its personages image, so it
 * never returns null.
 */
package com.t.book.rudolph.glue.main.resources

import com.t.book.features.main.resources.MainResourcesProvider
import com.t.book.rudolph.R

import javax.inject.Inject

class AdapterMainResourcesProvider @Inject constructor() : MainResourcesProvider {
    override fun getPersonagesImageResource(): Int? {
        return R.drawable.cat
    }
}
