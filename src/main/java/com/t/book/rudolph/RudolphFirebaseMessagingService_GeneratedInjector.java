/*
 * Declares one method that injects dependencies into a given RudolphFirebaseMessagingService.
 */
package com.t.book.rudolph;

public interface RudolphFirebaseMessagingService_GeneratedInjector {
    void injectRudolphFirebaseMessagingService(
            RudolphFirebaseMessagingService RudolphFirebaseMessagingService);
}
