/*
 * Provides AdapterBookLanguagePickerData objects with no dependencies; create() always returns the
 * same factory, and each get() builds a new data object.
 */
package com.t.book.rudolph.glue.booklanguagepicker.repositories;

import dagger.internal.Factory;

public final class AdapterBookLanguagePickerData_Factory implements Factory<AdapterBookLanguagePickerData> {
  @Override
  public AdapterBookLanguagePickerData get() {
    return newInstance();
  }

  public static AdapterBookLanguagePickerData_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdapterBookLanguagePickerData newInstance() {
    return new AdapterBookLanguagePickerData();
  }

  /**
   * Lazily holds the one shared factory, created when create() first runs.
   */
  private static final class InstanceHolder {
    private static final AdapterBookLanguagePickerData_Factory INSTANCE = new AdapterBookLanguagePickerData_Factory();
  }
}
