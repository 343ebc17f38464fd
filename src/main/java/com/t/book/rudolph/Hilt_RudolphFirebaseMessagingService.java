/*
 * Fills RudolphFirebaseMessagingService's fields from the component of a ServiceComponentManager
 * that is created on first use and then reused.
 */
package com.t.book.rudolph;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of RudolphFirebaseMessagingService under @AndroidEntryPoint: injects the service in
 * onCreate, before any message or token reaches it.
 */
public abstract class Hilt_RudolphFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    // The fields are set before super.onCreate; @CallSuper keeps subclasses from skipping this
    // step.
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked under componentManagerLock; the volatile field lets the unlocked read see a
    // finished manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // Repeated calls, from onCreate or elsewhere, fill the fields only once.
    if (!injected) {
      injected = true;
      ((RudolphFirebaseMessagingService_GeneratedInjector) this.generatedComponent()).injectRudolphFirebaseMessagingService(UnsafeCasts.<RudolphFirebaseMessagingService>unsafeCast(this));
    }
  }
}
