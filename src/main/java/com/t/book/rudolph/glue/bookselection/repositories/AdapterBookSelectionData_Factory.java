/*
 * Provides AdapterBookSelectionData objects without dependencies; every get() returns a new one,
 * while create() reuses one factory.
 */
package com.t.book.rudolph.glue.bookselection.repositories;

import dagger.internal.Factory;

public final class AdapterBookSelectionData_Factory implements Factory<AdapterBookSelectionData> {
  @Override
  public AdapterBookSelectionData get() {
    return newInstance();
  }

  public static AdapterBookSelectionData_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdapterBookSelectionData newInstance() {
    return new AdapterBookSelectionData();
  }

  /**
   * Holds that single factory, created lazily on first access.
   */
  private static final class InstanceHolder {
    private static final AdapterBookSelectionData_Factory INSTANCE = new AdapterBookSelectionData_Factory();
  }
}
