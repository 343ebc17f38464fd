/*
 * Supplies AdapterOurProductsLocalization objects that need no inputs; create() hands back one
 * shared factory, while get() builds a new localization on each call.
 */
package com.t.book.rudolph.glue.ourproducts.localization;

import dagger.internal.Factory;

public final class AdapterOurProductsLocalization_Factory implements Factory<AdapterOurProductsLocalization> {
  @Override
  public AdapterOurProductsLocalization get() {
    return newInstance();
  }

  public static AdapterOurProductsLocalization_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdapterOurProductsLocalization newInstance() {
    return new AdapterOurProductsLocalization();
  }

  /**
   * Initialised by the JVM on the first use of create(), once and thread-safely.
   */
  private static final class InstanceHolder {
    private static final AdapterOurProductsLocalization_Factory INSTANCE = new AdapterOurProductsLocalization_Factory();
  }
}
