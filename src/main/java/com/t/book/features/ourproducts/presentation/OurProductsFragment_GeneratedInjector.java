package com.t.book.features.ourproducts.presentation;

/**
 * The component implements this to fill the injected members of a OurProductsFragment.
 */
public interface OurProductsFragment_GeneratedInjector {
  void injectOurProductsFragment(OurProductsFragment ourProductsFragment);
}
