/*
 * Navigation out of the products screen, back to the main menu.
 */
package com.t.book.features.ourproducts.presentation

interface OurProductsRouter {
    fun navigateToMainMenu()
}
