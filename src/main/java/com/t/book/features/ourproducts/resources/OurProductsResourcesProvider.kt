/*
 * Two image resource IDs, one per promoted app's promo picture.
 */
package com.t.book.features.ourproducts.resources

interface OurProductsResourcesProvider {
    val firstAppPromoImageResource: Int
    val secondAppPromoImageResource: Int
}
