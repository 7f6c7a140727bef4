/*
 * Contract for a page indicator view: it is created, given a slide count, told which index is
 * selected, and given its two colours.
 */
package com.github.appintro;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

public interface IndicatorController {
    View newInstance(@NonNull Context context);
    void initialize(int slideCount);
    void selectPosition(int index);
    void setSelectedIndicatorColor(int color);
    void setUnselectedIndicatorColor(int color);
}
