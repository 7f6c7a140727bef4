// Stand-in for the MNImageBrowser library (not served): shows the images of MNImageBrowser.show full
// screen in a pager, with a "2/5" indicator; a tap on an image closes it.
package com.maning.imagebrowserlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.List;

public class MNImageBrowserActivity extends Activity {
    private static ViewGroup.LayoutParams match() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // This stub reads only the image list, engine, start position, indicator visibility and
        // shade view. It ignores the transform, indicator type and screen orientation settings,
        // which the library applies.
        final ImageBrowserConfig config = MNImageBrowser.current;
        if (config == null) {
            finish();
            return;
        }
        final List<String> images = config.getImageList();
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        final TextView indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        indicator.setPadding(0, 0, 0, 48);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                FrameLayout page = new FrameLayout(MNImageBrowserActivity.this);
                ImageView image = new ImageView(MNImageBrowserActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> finish());
                ProgressBar progress = new ProgressBar(MNImageBrowserActivity.this);
                page.addView(image, match());
                page.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                config.getImageEngine().loadImage(MNImageBrowserActivity.this, images.get(position), image, progress);
                container.addView(page, match());
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + images.size());
            }
        });
        int position = Math.max(0, Math.min(config.getCurrentPosition(), images.size() - 1));
        pager.setCurrentItem(position, false);
        indicator.setText((position + 1) + "/" + images.size());
        indicator.setVisibility(config.isIndicatorHide() ? View.GONE : View.VISIBLE);
        root.addView(pager, match());
        root.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        View shade = config.getCustomShadeView();
        if (shade != null) {
            if (shade.getParent() instanceof ViewGroup) ((ViewGroup) shade.getParent()).removeView(shade);
            root.addView(shade, match());
        }
        setContentView(root);
    }
}
