/*
 * Empty class with no members, fields or methods.
 */
package com.t.book.rudolph;

public final class App_ComponentTreeDeps {
}
