/*
 * Registers BookSelectionViewModel with Hilt through two modules that share one key string, the
 * fully qualified name of the class. BindsModule puts the view model into a string-keyed map in
 * the ViewModel component. KeyModule adds the same string to a set in the activity-retained
 * component. The two strings must stay identical to each other and to the class name; otherwise
 * the map entry and the key no longer refer to the same class.
 */
package com.t.book.features.bookselection.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@Module
@InstallIn(ViewModelComponent.class)
@OriginatingElement(
    topLevelClass = BookSelectionViewModel.class
)
public final class BookSelectionViewModel_HiltModules {
  private BookSelectionViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.t.book.features.bookselection.presentation.BookSelectionViewModel")
    public abstract ViewModel binds(BookSelectionViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @SuppressWarnings("ProvidesMethodOutsideOfModule")
    public static String provide() {
      return "com.t.book.features.bookselection.presentation.BookSelectionViewModel";
    }
  }
}
