/*
 * Fills a grid of book cells from a list of EBookBean. Each cell sizes its cover from one width
 * passed in, loads the image with Glide, shows the name and reports taps to a listener that can be
 * set at any time. Replacing the list through setBookList redraws the grid.
 */
package com.renvovel.teacher.modules.eBook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.eBook.bean.EBookBean;
import com.renvovel.teacher.utils.ImageLoaderUtils;
import com.renvovel.teacher.utils.ViewHodler;

import java.util.List;

/**
 * 电子教材首页的教材格子: cover (ivWidth wide, in the ratio of a book) and name; a tap hands the
 * book to the listener.
 */
public class EBookGridAdapter extends BaseAdapter {

    public interface onBookClickListener {
        void BookClickListener(EBookBean bookBean);
    }

    private Context context;
    private List<EBookBean> bookList;
    /**
     * Cover width in pixels, fixed when the adapter is built; getView derives the height from it.
     */
    private int ivWidth;
    private onBookClickListener listener;

    public EBookGridAdapter(Context context, List<EBookBean> bookList, int ivWidth) {
        this.context = context;
        this.bookList = bookList;
        this.ivWidth = ivWidth;
    }

    public void setListener(onBookClickListener listener) {
        this.listener = listener;
    }

    public void setBookList(List<EBookBean> bookList) {
        this.bookList = bookList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells instead of failing.
        return bookList == null ? 0 : bookList.size();
    }

    @Override
    public Object getItem(int position) {
        return bookList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled cell is reused as it is; only a new cell is inflated.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ebook_grid, parent, false);
        }
        ImageView iv_book = ViewHodler.get(convertView, R.id.iv_ebook_cover);
        TextView tv_book = ViewHodler.get(convertView, R.id.tv_ebook_name);
        final EBookBean bean = bookList.get(position);
        ViewGroup.LayoutParams params = iv_book.getLayoutParams();
        params.width = ivWidth;
        // Height is four thirds of the width in integer maths, e.g. a width of 300 gives 400 and a
        // width of 100 gives 133.
        params.height = ivWidth * 4 / 3;
        iv_book.setLayoutParams(params);
        ImageLoaderUtils.displayPHeaderByGlide(context, bean.image, iv_book);
        tv_book.setText(bean.name);
        // The click listener is set again on every bind because a recycled cell would otherwise
        // still hold the previous book. The field listener is read when the tap happens, so a
        // listener set after binding still receives it.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.BookClickListener(bean);
                }
            }
        });
        return convertView;
    }
}
