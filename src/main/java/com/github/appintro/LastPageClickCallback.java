/*
 * Single-method listener interface whose implementers respond in lastClickCallback.
 */
package com.github.appintro;

/**
 *如果最后一页添加了一个点击监听，那么进行回调
 */
public interface LastPageClickCallback {
    void lastClickCallback();
}
