/*
 * Declares one method that injects dependencies into a given MainActivity.
 */
package com.t.book.rudolph;

public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity MainActivity);
}
