/*
 * Produces EncryptedPrefs for Dagger by passing a SharedPreferences from the provider to
 * AppModule's provideEncryptedPrefs. The SharedPreferences is fetched on each get() call, not at
 * construction, so building this factory does not touch preferences.
 */
package com.t.book.rudolph.di;

import android.content.SharedPreferences;

import com.t.book.core.model.prefs.EncryptedPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideEncryptedPrefsFactory implements Factory<EncryptedPrefs> {
  private final AppModule module;

  private final Provider<SharedPreferences> sharedPrefsProvider;

  public AppModule_ProvideEncryptedPrefsFactory(AppModule module,
      Provider<SharedPreferences> sharedPrefsProvider) {
    this.module = module;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public EncryptedPrefs get() {
    return provideEncryptedPrefs(module, sharedPrefsProvider.get());
  }

  public static AppModule_ProvideEncryptedPrefsFactory create(AppModule module,
      Provider<SharedPreferences> sharedPrefsProvider) {
    return new AppModule_ProvideEncryptedPrefsFactory(module, sharedPrefsProvider);
  }

  public static EncryptedPrefs provideEncryptedPrefs(AppModule instance,
      SharedPreferences sharedPrefs) {
    // A null from the module method throws NullPointerException instead of reaching the consumers
    // of EncryptedPrefs.
    return Preconditions.checkNotNullFromProvides(instance.provideEncryptedPrefs(sharedPrefs));
  }
}
