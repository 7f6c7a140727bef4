/*
 * Binds OtherEBookActivity's filter image and recycler view fields to their views by resource id,
 * and clears both in unbind. The erv_other_book field is looked up under the recyclerView id, and
 * findRequiredView fails, naming the field, if either view is missing.
 */
package com.renvovel.teacher.modules.eBook.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lanlelix.EasyRecyclerView;
import com.renvovel.teacher.R;

public class OtherEBookActivity$$ViewBinder<T extends OtherEBookActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_filter, "field 'img_filter'");
        target.img_filter = (ImageView) finder.castView(view, R.id.img_filter, "field 'img_filter'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'erv_other_book'");
        target.erv_other_book = (EasyRecyclerView) finder.castView(view, R.id.recyclerView, "field 'erv_other_book'");
    }

    @Override
    public void unbind(T target) {
        target.img_filter = null;
        target.erv_other_book = null;
    }
}
