/*
 * Single-method listener interface whose implementers respond in swipeLeftCallback.
 */
package com.github.appintro;

public interface LastPageSwipeLeftCallback {
    void swipeLeftCallback();
}
