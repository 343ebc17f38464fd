/*
 * Hands out AdapterBookLanguagePickerLocalization objects, which need no dependencies, through one
 * shared factory object.
 */
package com.t.book.rudolph.glue.booklanguagepicker.localization;

import dagger.internal.Factory;

public final class AdapterBookLanguagePickerLocalization_Factory implements Factory<AdapterBookLanguagePickerLocalization> {
  @Override
  public AdapterBookLanguagePickerLocalization get() {
    return newInstance();
  }

  public static AdapterBookLanguagePickerLocalization_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdapterBookLanguagePickerLocalization newInstance() {
    return new AdapterBookLanguagePickerLocalization();
  }

  /**
   * Holder idiom: INSTANCE is built the first time create() touches this class, and JVM class
   * initialization makes that happen only once even when threads race.
   */
  private static final class InstanceHolder {
    private static final AdapterBookLanguagePickerLocalization_Factory INSTANCE = new AdapterBookLanguagePickerLocalization_Factory();
  }
}
