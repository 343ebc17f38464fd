/*
 * A Dagger component implements this to fill a CollectiblesFragment's injected fields.
 */
package com.t.book.features.collectibles.presentation;

public interface CollectiblesFragment_GeneratedInjector {
  void injectCollectiblesFragment(CollectiblesFragment collectiblesFragment);
}
