/*
 * Replaces the pager's usual slide with a fade: each page is shifted back into place and its alpha
 * follows its distance from the centre.
 */
package com.github.appintro;

import android.support.v4.view.ViewPager;
import android.view.View;

class FadePageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        view.setTranslationX(view.getWidth() * -position);

        if (position <= -1.0F || position >= 1.0F) {
            view.setAlpha(0.0F);
            view.setClickable(false);
        } else if (position == 0.0F) {
            view.setAlpha(1.0F);
            view.setClickable(true);
        } else {
            // For example, position 0.3 gives alpha 0.7.
            view.setAlpha(1.0F - Math.abs(position));
        }
    }
}
