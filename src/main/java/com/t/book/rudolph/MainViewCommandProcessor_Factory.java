/*
 * Dagger factory for MainViewCommandProcessor, which takes no constructor arguments.
 */
package com.t.book.rudolph;

import dagger.internal.Factory;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class MainViewCommandProcessor_Factory implements Factory<MainViewCommandProcessor> {
  @Override
  public MainViewCommandProcessor get() {
    return newInstance();
  }

  public static MainViewCommandProcessor_Factory create() {
    // All callers of create() get the same factory object, while get() still builds a new
    // processor on every call.
    return InstanceHolder.INSTANCE;
  }

  public static MainViewCommandProcessor newInstance() {
    return new MainViewCommandProcessor();
  }

  // The JVM initializes this holder only when INSTANCE is first read, which makes the shared
  // factory lazy and thread-safe.
  private static final class InstanceHolder {
    private static final MainViewCommandProcessor_Factory INSTANCE = new MainViewCommandProcessor_Factory();
  }
}
