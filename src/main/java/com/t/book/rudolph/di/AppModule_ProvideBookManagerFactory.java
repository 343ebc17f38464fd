/*
 * Wraps AppModule's provideBookManager as a Dagger factory for the BookManager type. The module
 * method receives an EncryptedPrefsDataSource fetched from the provider on each get() call.
 */
package com.t.book.rudolph.di;

import com.t.book.core.model.model.book.BookManager;
import com.t.book.core.model.prefs.EncryptedPrefsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBookManagerFactory implements Factory<BookManager> {
  private final AppModule module;

  private final Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider;

  public AppModule_ProvideBookManagerFactory(AppModule module,
      Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider) {
    this.module = module;
    this.encryptedPrefsDataSourceProvider = encryptedPrefsDataSourceProvider;
  }

  @Override
  public BookManager get() {
    return provideBookManager(module, encryptedPrefsDataSourceProvider.get());
  }

  public static AppModule_ProvideBookManagerFactory create(AppModule module,
      Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider) {
    return new AppModule_ProvideBookManagerFactory(module, encryptedPrefsDataSourceProvider);
  }

  public static BookManager provideBookManager(AppModule instance,
      EncryptedPrefsDataSource encryptedPrefsDataSource) {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException, so
    // a BookManager returned by this factory is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideBookManager(encryptedPrefsDataSource));
  }
}
