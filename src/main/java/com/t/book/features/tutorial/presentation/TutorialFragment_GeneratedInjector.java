/*
 * A Dagger component implements this to fill a TutorialFragment's injected fields.
 */
package com.t.book.features.tutorial.presentation;

public interface TutorialFragment_GeneratedInjector {
  void injectTutorialFragment(TutorialFragment tutorialFragment);
}
