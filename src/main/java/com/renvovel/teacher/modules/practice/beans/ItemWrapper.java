/*
 * Wraps any item with its index, a status that starts at 0, and an enalbe flag that starts false.
 */
package com.renvovel.teacher.modules.practice.beans;

public class ItemWrapper<T> {
    public int index;
    public T item;
    /**
     * 0，初始状态，1，正确
     */
    public int status = 0;

    public boolean enalbe;

    public ItemWrapper(int index, T item) {

        this.index = index;
        this.item = item;

    }

}
