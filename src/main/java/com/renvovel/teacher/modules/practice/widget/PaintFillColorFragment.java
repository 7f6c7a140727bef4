/*
 * Shows a coloring exercise as a base picture plus one overlay layer per answer option, stacked in
 * frame layouts and tinted with colors. initData parses the answer JSON, and initView starts a
 * chain of Glide downloads that fills bitmaps in order, base first. Once every image has arrived,
 * setView builds overlay ImageViews from those bitmaps. For comeInType 1, 3 or 5 only
 * correct-answer layers are built; otherwise the student layers are built or rebuilt from saved
 * state. For activity type 5, the submitted answer tints the student layers and a second frame
 * shows the correct colors.
 */
package com.renvovel.teacher.modules.practice.widget;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseTestingFragment;
import com.renvovel.teacher.common.views.MyListView;
import com.renvovel.teacher.modules.practice.beans.PaintFillColorAnswer;
import com.renvovel.teacher.modules.practice.beans.PaintFillColorBean;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.ImageUtils;
import com.renvovel.teacher.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PaintFillColorFragment extends BaseTestingFragment<PaintFillColorAnswer> {

    @Bind(R.id.image_fill)
    ImageView image_fill;
    @Bind(R.id.image_p)
    ImageView image_p;
    @Bind(R.id.list_fill)
    MyListView list_fill;
    @Bind(R.id.fl_fill)
    FrameLayout fl_fill;
    @Bind(R.id.analysis_fl_fill)
    FrameLayout analysis_fl_fill;
    @Bind(R.id.analysis_image_p)
    ImageView analysis_image_p;
    @Bind(R.id.analysis_image_fill)
    ImageView analysis_image_fill;
    /**
     * Index 0 holds the base picture and index k holds the layer for option k-1, so the list needs
     * options + 1 entries before setView can run.
     */
    List<Bitmap> bitmaps;
    /**
     * Counts the bitmaps received in the current download chain and doubles as the index of the
     * next one to fetch.
     */
    int downloadPosition;
    /**
     * One bean per option, in option order. It is created once and reused, so isShow and color
     * survive later setView calls while the ImageViews are recreated.
     */
    List<PaintFillColorBean> fillColorBeanList;
    /**
     * Holds the layers that show the correct color for each option, built in the same option order
     * as fillColorBeanList.
     */
    List<PaintFillColorBean> analysisFillColorBeanList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fill_color;
    }

    /**
     * Assigned only while null, so repeated initData calls keep the first parsed option list.
     */
    List<PaintFillColorAnswer.OptionsBean> optionsBeanList;

    @Override
    public void initData() {
        super.initData();

        // Activity type 5 reads the answer JSON from question_answer; every other type reads it
        // from answer.
        if (mActivity.getType() == 5)
            mAnswer = CommonUtils.getGson().fromJson(practiceBean.question_answer, PaintFillColorAnswer.class);
        else
            mAnswer = CommonUtils.getGson().fromJson(practiceBean.answer, PaintFillColorAnswer.class);

        if (optionsBeanList == null) optionsBeanList = mAnswer.getOptions();

        // A fresh list on each initData, so bitmaps from an earlier chain are not carried into the
        // index math.
        bitmaps = new ArrayList<>();

    }

    @Override
    protected int getPracticeTypeConstants() {
        return 0;
    }

    @Override
    protected String getDownloadUrl() {
        return null;
    }

    @Override
    protected void generateDownloadBean(String url) {

    }

    /**
     * Set while a download chain is running; the placeholder click checks it so a second chain
     * cannot interleave with the first.
     */
    boolean isDownload = false;

    // Loads the base picture first, then each option layer in turn; bitmaps[0] is the base.
    public void downloadBitmap(String url) {
        isDownload = true;
        // DiskCacheStrategy.ALL caches both the source and the transformed image, so a retry after
        // a failure can reuse the images that already loaded.
        Glide
                .with(this)
                .load(url)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // Example with 3 options: after the base arrives the position is 1, and 1
                        // < 4 fetches option 0; after the third option arrives the position is 4,
                        // so setView runs.
                        downloadPosition++;
                        bitmaps.add(resource);
                        if (downloadPosition < mAnswer.getOptions().size() + 1) {
                            downloadBitmap(mAnswer.getOptions().get(downloadPosition - 1).getUrl());
                        } else {
                            setView();
                            isDownload = false;
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        // A failure ends the chain; the bitmaps already loaded stay in the list,
                        // and the placeholder shows a reload image so that a tap can restart.
                        isDownload = false;
                        image_p.setVisibility(View.VISIBLE);
                        image_p.setImageResource(R.mipmap.image_practice_reload);
                        analysis_image_p.setImageResource(R.mipmap.image_practice_reload);
                    }
                });
    }


    @Override
    public void checkIfBackGroundFileExist() {

    }

    @Override
    public void initView() {
        super.initView();
        // Reset before the first call so that the base picture lands at position 0.
        downloadPosition = 0;
        downloadBitmap(mAnswer.getArt_color_pic());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The list is cleared here, while the beans keep references to their own bitmaps.
        bitmaps.clear();
        isDownload = false;
        downloadPosition = 0;
    }

    /**
     * Requires bitmaps to be complete, which is why it is called only from the last
     * onResourceReady of the chain.
     */
    public void setView() {
        image_p.setVisibility(View.GONE);
        image_fill.setImageBitmap(bitmaps.get(0));
        if (mActivity.getType() == 5){
            analysis_image_p.setVisibility(View.GONE);
            analysis_image_fill.setImageBitmap(bitmaps.get(0));
        }

        // These entry types show only the correct-answer layers, built by setRightAnswer.
        if (mTActivity.comeInType == 1 || mTActivity.comeInType == 3 || mTActivity.comeInType == 5) {
            setRightAnswer();

        } else {
            // First pass: each option layer starts hidden and untinted.
            if (fillColorBeanList == null) {
                fillColorBeanList = new ArrayList<>();
                int i = 1;
                for (PaintFillColorAnswer.OptionsBean bean : mAnswer.getOptions()) {
                    PaintFillColorBean fillColorBean = new PaintFillColorBean();
                    ImageView imageView = new ImageView(getContext());
                    imageView.setAdjustViewBounds(true);
                    imageView.setVisibility(View.GONE);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    imageView.setLayoutParams(layoutParams);
                    fillColorBean.imageView = imageView;
                    // i starts at 1 to skip the base bitmap, pairing option k with bitmaps[k+1].
                    fillColorBean.bitmap = bitmaps.get(i);
                    fillColorBean.imageView.setImageBitmap(bitmaps.get(i));
                    fillColorBeanList.add(fillColorBean);
                    // FrameLayout draws later children on top, so the layers stack over the base
                    // in option order.
                    fl_fill.addView(imageView);
                    i++;
                }
            } else {
                // Rebuild pass: each saved bean gets a new ImageView and the newly downloaded
                // bitmap, then its stored visibility and color are applied again.
                int i = 1;
                for (PaintFillColorBean paintFillColorBean : fillColorBeanList) {
                    paintFillColorBean.imageView = null;
                    ImageView imageView = new ImageView(getContext());
                    imageView.setAdjustViewBounds(true);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    imageView.setLayoutParams(layoutParams);
                    imageView.setAdjustViewBounds(true);
                    paintFillColorBean.bitmap = bitmaps.get(i);
                    imageView.setImageBitmap(paintFillColorBean.bitmap);
                    paintFillColorBean.imageView = imageView;
                    if (paintFillColorBean.isShow)
                        paintFillColorBean.imageView.setVisibility(View.VISIBLE);
                    else
                        paintFillColorBean.imageView.setVisibility(View.GONE);
                    if (!StringUtils.isEmpty(paintFillColorBean.color))
                        setColor(paintFillColorBean.imageView, Color.parseColor("#" + paintFillColorBean.color), paintFillColorBean.bitmap);
                    fl_fill.addView(imageView);
                    i++;
                }
            }
        }

        if (mActivity.getType() == 5) {
            // upload_answer is a comma-separated list of color indices in option order, where "-1"
            // marks an unanswered option. For example, "2,-1,0" tints option 0 with color 2,
            // leaves option 1 alone and tints option 2 with color 0.
            if (!StringUtils.isEmpty(practiceBean.upload_answer) && !"-1".equals(practiceBean.upload_answer)) {
                String[] my_answer = practiceBean.upload_answer.split(",");

                for (int i = 0; i < my_answer.length; i++) {
                    if (!("-1".equals(my_answer[i]))) {
                        String color = mAnswer.getOptions().get(i).getColors().get(StringUtils.parseInt(my_answer[i])).getRgb();
                        PaintFillColorBean paintFillColorBean = fillColorBeanList.get(i);
                        paintFillColorBean.imageView.setVisibility(View.VISIBLE);
                        setColor(paintFillColorBean.imageView, Color.parseColor("#" + color),paintFillColorBean.bitmap);
                    }
                }
            }

            // Built once; each layer is tinted with the option color whose index is given by the
            // matching entry of getCorrect().
            if (analysisFillColorBeanList == null) {
                analysisFillColorBeanList = new ArrayList<>();
                int i = 1;
                for (PaintFillColorAnswer.OptionsBean bean : mAnswer.getOptions()) {
                    PaintFillColorBean fillColorBean = new PaintFillColorBean();
                    ImageView imageView = new ImageView(getContext());
                    imageView.setAdjustViewBounds(true);
                    imageView.setVisibility(View.VISIBLE);
                    fillColorBean.color = bean.getColors().get(StringUtils.parseInt(mAnswer.getCorrect().get(i - 1))).getRgb();
                    fillColorBean.isShow = true;
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    imageView.setLayoutParams(layoutParams);
                    fillColorBean.imageView = imageView;
                    fillColorBean.bitmap = bitmaps.get(i);
                    fillColorBean.imageView.setImageBitmap(bitmaps.get(i));
                    setColor(fillColorBean.imageView, Color.parseColor("#" + fillColorBean.color),fillColorBean.bitmap);
                    analysisFillColorBeanList.add(fillColorBean);
                    analysis_fl_fill.addView(imageView);
                    i++;
                }
            } else if (mTActivity.comeInType != 1 && mTActivity.comeInType != 3 && mTActivity.comeInType != 5) {
                for (PaintFillColorBean paintFillColorBean : analysisFillColorBeanList) {
                    paintFillColorBean.imageView = null;
                    ImageView imageView = new ImageView(getContext());
                    imageView.setAdjustViewBounds(true);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    imageView.setLayoutParams(layoutParams);
                    imageView.setAdjustViewBounds(true);
                    imageView.setImageBitmap(paintFillColorBean.bitmap);
                    paintFillColorBean.imageView = imageView;
                    if (paintFillColorBean.isShow)
                        paintFillColorBean.imageView.setVisibility(View.VISIBLE);
                    else
                        paintFillColorBean.imageView.setVisibility(View.GONE);
                    if (!StringUtils.isEmpty(paintFillColorBean.color))
                        setColor(paintFillColorBean.imageView, Color.parseColor("#" + paintFillColorBean.color),paintFillColorBean.bitmap);

                    analysis_fl_fill.addView(imageView);
                }
            }


        }
    }

    @Override
    public void initEvent() {
        super.initEvent();

        // Tapping the placeholder restarts the whole chain from the base picture, but only when no
        // download is in progress.
        image_p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isDownload) {
                    image_p.setImageResource(R.drawable.image_loading_new);
                    analysis_image_p.setImageResource(R.drawable.image_loading_new);
                    isDownload = true;
                    bitmaps.clear();
                    downloadPosition = 0;
                    downloadBitmap(mAnswer.getArt_color_pic());
                }
            }
        });
        // Both placeholders share the retry behavior by delegating to image_p.
        analysis_image_p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                image_p.performClick();
            }
        });

    }

    @Override
    protected String getBanzouUrl() {
        return null;
    }

    /**
     * Hides the list and recording row, then either labels the correct-answer view or shows the
     * score line.
     */
    @Override
    protected void initPerformanceBySubClass() {
        list_fill.setVisibility(View.GONE);
        rl_record.setVisibility(View.GONE);
        if (mTActivity.comeInType == 1 || mTActivity.comeInType == 3 || mTActivity.comeInType == 5) {
            tv_right.setText("正确答案:");
            tv_right.setVisibility(View.VISIBLE);
            ll_sing_answer.setVisibility(View.GONE);
            tv_right_wrong.setVisibility(View.GONE);
            analysis_fl_fill.setVisibility(View.VISIBLE);
        } else {
            tv_result.setVisibility(View.VISIBLE);
            analysis_fl_fill.setVisibility(View.VISIBLE);
            // real_score is rounded to whole points, for example "87.6" gives "88分"; without a
            // score, the accuracy percentage is shown.
            if (!StringUtils.isEmpty(practiceBean.real_score)) {
                float parseFloat = Float.parseFloat(practiceBean.real_score);
                tv_right_wrong.setText(Math.round(parseFloat) + "分");
            } else {
                tv_right_wrong.setText("正确率:  " + practiceBean.accuracy + "%");
            }
            // An answer of "0" overrides the score text with an unanswered label in orange.
            if (practiceBean.answer.equals("0")) {
                tv_right_wrong.setText("未答题");
                tv_right_wrong.setTextColor(getContext().getResources().getColor(R.color.orange));
            } else
                tv_right_wrong.setTextColor(getContext().getResources().getColor(R.color.black_text));
            tv_result.setText("正确答案:");
        }
    }

    /**
     * Returns without change if either argument is null. On Lollipop and later the ImageView's
     * tint list colors its current bitmap; earlier versions wrap a new drawable made from the
     * bitmap, tint it and set it on the view.
     */
    public void setColor(ImageView image,int color,Bitmap bitmap) {
        if(bitmap == null) return;
        if(image == null) return;
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            image.setImageTintList(ColorStateList.valueOf(color));
        } else {
            Drawable drawable = ImageUtils.bitmapToDrawable(bitmap);
            Drawable drawableUp = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(drawableUp, color);
            image.setImageDrawable(drawableUp);
        }
    }

    /**
     * Builds or rebuilds the correct-answer layers in analysis_fl_fill, following the same
     * create-then-reuse pattern as the student layers.
     */
    private void setRightAnswer() {
        if (analysisFillColorBeanList == null) {
            analysisFillColorBeanList = new ArrayList<>();
            int i = 1;
            for (PaintFillColorAnswer.OptionsBean bean : mAnswer.getOptions()) {
                PaintFillColorBean fillColorBean = new PaintFillColorBean();
                ImageView imageView = new ImageView(getContext());
                imageView.setAdjustViewBounds(true);
                imageView.setVisibility(View.VISIBLE);
                // Example: if getCorrect() has "1" for this option, the layer takes the rgb of the
                // option's second color.
                fillColorBean.color = bean.getColors().get(StringUtils.parseInt(mAnswer.getCorrect().get(i - 1))).getRgb();
                fillColorBean.isShow = true;
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                imageView.setLayoutParams(layoutParams);
                fillColorBean.imageView = imageView;
                fillColorBean.bitmap = bitmaps.get(i);
                fillColorBean.imageView.setImageBitmap(bitmaps.get(i));
                setColor(fillColorBean.imageView, Color.parseColor("#" + fillColorBean.color),fillColorBean.bitmap);
                analysisFillColorBeanList.add(fillColorBean);
                analysis_fl_fill.addView(imageView);
                i++;
            }
        } else {
            // Beans keep the bitmaps from their first build, so a rebuild reuses those bitmaps
            // rather than the newly downloaded ones.
            for (PaintFillColorBean paintFillColorBean : analysisFillColorBeanList) {
                paintFillColorBean.imageView = null;
                ImageView imageView = new ImageView(getContext());
                imageView.setAdjustViewBounds(true);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                imageView.setLayoutParams(layoutParams);
                imageView.setAdjustViewBounds(true);
                imageView.setImageBitmap(paintFillColorBean.bitmap);
                paintFillColorBean.imageView = imageView;
                if (paintFillColorBean.isShow)
                    paintFillColorBean.imageView.setVisibility(View.VISIBLE);
                else
                    paintFillColorBean.imageView.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(paintFillColorBean.color))
                    setColor(paintFillColorBean.imageView, Color.parseColor("#" + paintFillColorBean.color),paintFillColorBean.bitmap);
                analysis_fl_fill.addView(imageView);
            }
        }
    }
}
