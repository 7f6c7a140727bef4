package com.renvovel.teacher.interfaces;

/**
 * A tap on a grid cell, with the cell's item and position.
 */
public interface OnGridItemClickListener<T> {
    void onGridItemClick(T item, int position);
}
