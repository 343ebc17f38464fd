/*
 * Declares one method that injects dependencies into a given App.
 */
package com.t.book.rudolph;

public interface App_GeneratedInjector {
    void injectApp(App App);
}
