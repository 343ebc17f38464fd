/*
 * Supplies the our-products feature with two promo image drawable IDs from the core theme module,
 * each returned as a fixed constant.
 */
package com.t.book.rudolph.glue.ourproducts.resources

import com.t.book.core.theme.R
import com.t.book.features.ourproducts.resources.OurProductsResourcesProvider
import javax.inject.Inject

class AdapterOurProductsResourcesProvider @Inject constructor() :
    OurProductsResourcesProvider {

    override val firstAppPromoImageResource: Int
        get() = R.drawable.rudolph_coloring
    override val secondAppPromoImageResource: Int
        get() = R.drawable.skrynia
}
