/*
 * Supplies AdapterSubscriptionsDetailLocalization instances, which take no dependencies, so one
 * shared factory serves every caller of create().
 */
package com.t.book.rudolph.glue.subscriptions.details.localization;

import dagger.internal.Factory;

public final class AdapterSubscriptionsDetailLocalization_Factory implements Factory<AdapterSubscriptionsDetailLocalization> {
  @Override
  public AdapterSubscriptionsDetailLocalization get() {
    return newInstance();
  }

  public static AdapterSubscriptionsDetailLocalization_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdapterSubscriptionsDetailLocalization newInstance() {
    return new AdapterSubscriptionsDetailLocalization();
  }

  /**
   * Holder idiom: the JVM initialises INSTANCE lazily and thread-safely the first time create()
   * touches this class, and every later create() returns that same factory.
   */
  private static final class InstanceHolder {
    private static final AdapterSubscriptionsDetailLocalization_Factory INSTANCE = new AdapterSubscriptionsDetailLocalization_Factory();
  }
}
