/*
 * Shows a colour-matching painting exercise: the answer JSON becomes option groups, a flat list of
 * fill image URLs and colour-ring analysis rows, and the images are layered in a frame. initData
 * must run before initView, because initView reads mAnswer and the adapters that initData builds.
 * initView starts a chain of Glide downloads that fills bitmaps with the palette base image at
 * index 0, then one bitmap per fill URL in order. When the chain ends, setView stacks one tintable
 * ImageView per fill bitmap over the base image. A failed download turns image_p into a retry
 * button, and initPerformanceBySubClass fills in the analysis panel and the score line.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseTestingFragment;
import com.renvovel.teacher.common.views.MyListView;
import com.renvovel.teacher.modules.practice.adapter.PaintMatchColorAdapter;
import com.renvovel.teacher.modules.practice.adapter.PaintMatchColorAnalysisAdapter;
import com.renvovel.teacher.modules.practice.beans.MatchAnswerColorBean;
import com.renvovel.teacher.modules.practice.beans.MatchColorAnalysisBean;
import com.renvovel.teacher.modules.practice.beans.MatchColorGroupBean;
import com.renvovel.teacher.modules.practice.beans.MatchColorGroupOptionBean;
import com.renvovel.teacher.modules.practice.beans.PaintFillColorBean;
import com.renvovel.teacher.modules.practice.beans.PaintMatchColorAnswer;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.ImageUtils;
import com.renvovel.teacher.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PaintMatchColorFragment extends BaseTestingFragment<PaintMatchColorAnswer> {


    @Bind(R.id.tv_match_color_score)
    TextView tv_match_color_score;

    @Bind(R.id.fl_fill)
    FrameLayout fl_fill;

    @Bind(R.id.image_p)
    ImageView image_p;
    @Bind(R.id.image_fill)
    ImageView image_fill;

    @Bind(R.id.list_fill)
    MyListView list_fill;
    @Bind(R.id.list_match_color_analysis)
    MyListView list_match_color_analysis;

    @Bind(R.id.ll_analysis_match_color)
    LinearLayout ll_analysis_match_color;



    PaintMatchColorAdapter adapter;
    PaintMatchColorAnalysisAdapter analysisAdapter;
    /**
     * Analysis rows: for each group, one title row followed by an adjacent-colour row and a
     * contrast-colour row of five colours each.
     */
    List<MatchColorAnalysisBean> analysisOptionsBeanList;
    List<MatchColorGroupBean> groupBeanList;
    /**
     * The options of all groups in one flat list, in the same order as imageUrls.
     */
    List<MatchColorGroupOptionBean> optionBeanList;
    /**
     * Fill image URLs in flat option order; URL i ends up as bitmaps entry i + 1.
     */
    List<String> imageUrls;
    List<PaintFillColorBean> fillColorBeanList;//魔法调色用的imageView对象集合
    /**
     * Downloaded bitmaps: entry 0 is the palette base image, and entry i is the fill image for
     * imageUrls[i - 1].
     */
    List<Bitmap> bitmaps;
    /**
     * Count of bitmaps received in the current download chain; it also selects the next URL to
     * fetch.
     */
    int downloadPosition;

    /**
     * isDownloading and isDownloadSuccess gate the retry click on image_p.
     */
    boolean isDownloading = false;
    boolean isDownloadSuccess = false;
    boolean canSubmit = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_match_color;
    }

    @Override
    public void initData() {
        super.initData();
        // Activity type 5 reads the question's own answer JSON and, further down, restores the
        // learner's choices from upload_answer; other types read the answer field.
        if (mActivity.getType() == 5) {
            mAnswer = CommonUtils.getGson().fromJson(practiceBean.question_answer, PaintMatchColorAnswer.class);
        } else {
            mAnswer = CommonUtils.getGson().fromJson(practiceBean.answer, PaintMatchColorAnswer.class);
        }

        // The group, option and URL lists are built only on the first call; later calls reuse the
        // existing lists and their beans.
        if (groupBeanList == null) {

           imageUrls=new ArrayList<>();

            groupBeanList = new ArrayList<>();
            optionBeanList = new ArrayList<>();
            // index runs across all groups rather than per group, so image_index and the
            // upload_answer entry line up with imageUrls: groups of 2 and 3 options get indices
            // 0–1 and 2–4.
            int index = 0;
            for (PaintMatchColorAnswer.OptionsBean optionsBean : mAnswer.getOptions()) {

                MatchColorGroupBean matchColorGroupBean = new MatchColorGroupBean();

                matchColorGroupBean.group_name = optionsBean.getText();

                List<MatchColorGroupOptionBean> groupOptionBeanList = new ArrayList<>();
                for (PaintMatchColorAnswer.OptionsBean.OpBean opBean : optionsBean.getOp()) {
                    MatchColorGroupOptionBean groupOptionBean = new MatchColorGroupOptionBean();
                    groupOptionBean.type = opBean.getType();

                    // Type 1 gets the adjacent-colour label and type 2 the contrast-colour label;
                    // any other type leaves color_name unset.
                    if (1 == StringUtils.parseInt(opBean.getType())) {
                        groupOptionBean.color_name = "邻近色";
                    } else if (2 == StringUtils.parseInt(opBean.getType())) {
                        groupOptionBean.color_name = "对比色";
                    }
                    groupOptionBean.name = opBean.getName();
                    groupOptionBean.image_index = index;
                    if (mActivity.getType() == 5) {

                        // An empty or "-1" upload_answer means nothing was answered, so every
                        // option gets color_index -1. Otherwise the comma-separated list must have
                        // at least as many entries as there are options, and entry index gives
                        // that option's colour-ring index.
                        if (StringUtils.isEmpty(practiceBean.upload_answer) || "-1".equals(practiceBean.upload_answer)) {
                            groupOptionBean.color_index = -1;
                        } else {
                            String[] colorIndexs = practiceBean.upload_answer.split(",");
                            groupOptionBean.color_index = StringUtils.parseInt(colorIndexs[index]);
                        }

                    }
                    groupOptionBeanList.add(groupOptionBean);
                    optionBeanList.add(groupOptionBean);
                    index++;
                    imageUrls.add(opBean.getUrl());

                }

                matchColorGroupBean.optionBeanList = groupOptionBeanList;
                groupBeanList.add(matchColorGroupBean);

            }

        }
        // Reached with a null list only when the groups already exist but the URL list does not;
        // the URLs are rebuilt in the same flat option order.
        if(imageUrls==null){
            imageUrls= new ArrayList<>();
            for (PaintMatchColorAnswer.OptionsBean optionsBean : mAnswer.getOptions()) {
                for (PaintMatchColorAnswer.OptionsBean.OpBean opBean : optionsBean.getOp()) {

                    imageUrls.add(opBean.getUrl());
                }
            }
        }

        // Built once: for each group, a title row tinted with the group's base colour, then two
        // rows of five colours around it.
        if(analysisOptionsBeanList==null){
            analysisOptionsBeanList=new ArrayList<>();

            for (int i = 0; i <mAnswer.getOptions().size(); i++) {
                MatchColorAnalysisBean analysisBean=new MatchColorAnalysisBean();
                analysisBean.isTitle=true;
                analysisBean.title="第"+(i+1)+"组（基准色）";
                // getColor holds the base colour's position on the 1-to-12 colour ring as text.
                int baseColorIndex = StringUtils.parseInt(mAnswer.getOptions().get(i).getColor());
                analysisBean.title_color= Color.parseColor(StringUtils.getMatchColorByIndex(baseColorIndex));
                analysisOptionsBeanList.add(analysisBean);

                for (int j = 0; j < 2; j++) {
                    MatchColorAnalysisBean colorRow=new MatchColorAnalysisBean();
                    colorRow.isTitle=false;
                    if(j==0){
                        colorRow.option_color_name="邻近色";
                    }
                    if(j==1){
                        colorRow.option_color_name="对比色";
                    }
                    colorRow.option_colors=new ArrayList<>();
                    //色环下标为1~12，取基准色前后各两格
                    for (int k = 0; k < 5; k++) {
                        if(j==0){
                            // Steps from two positions before the base to two after, wrapping 0
                            // back to 12: base 1 gives 11, 12, 1, 2, 3, and base 12 gives 10, 11,
                            // 12, 1, 2.
                            int linjinColorIndex=  (baseColorIndex + k - 2 +12) %12;

                            if(linjinColorIndex==0){
                                linjinColorIndex=12;
                            }

                            MatchAnswerColorBean neighbourColor=new MatchAnswerColorBean();
                            neighbourColor.color=   Color.parseColor(StringUtils.getMatchColorByIndex(linjinColorIndex));
                           colorRow.option_colors.add(neighbourColor);

                        }
                        if(j==1){

                            int linjinColorIndex=  (baseColorIndex + k - 2+12 )%12;

                            if(linjinColorIndex==0){
                                linjinColorIndex=12;
                            }
                            // The contrast row maps each of the same five neighbour positions
                            // through getDuibiseIndex, so the two rows stay aligned column by
                            // column.
                            int duibiColorIndex= StringUtils.getDuibiseIndex(linjinColorIndex);
                            MatchAnswerColorBean contrastColor=new MatchAnswerColorBean();

                            contrastColor.color=   Color.parseColor(StringUtils.getMatchColorByIndex(duibiColorIndex));
                            colorRow.option_colors.add(contrastColor);




                        }
                    }

                    analysisOptionsBeanList.add(colorRow);

                }

            }

        }

        if (adapter == null) {
            // The adapters are created once; this one receives the group list and the number of
            // fill images.
            adapter = new PaintMatchColorAdapter(groupBeanList, getContext(), index, imageUrls.size());
        }
        if(analysisAdapter==null){
            analysisAdapter=new PaintMatchColorAnalysisAdapter(analysisOptionsBeanList,getContext());

        }

        // bitmaps starts empty on every call, because the download chain appends to it from index
        // 0.
        bitmaps = new ArrayList<>();

    }



    //先下载调色板底图，再依次下载各填色图
    public void downloadBitmap(String url) {
        // Marks a download in flight before the request is made, so a retry click during the chain
        // is ignored.
        isDownloading = true;
        isDownloadSuccess = false;
        Glide.with(this).load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {

                // Position 0 is the base image, so once the base arrives downloadPosition is 1 and
                // imageUrls[0] is fetched next. With 3 URLs, the fourth success leaves
                // downloadPosition at 4, which equals size + 1, and the chain ends in setView.
                downloadPosition++;
                bitmaps.add(bitmap);
                if (imageUrls != null && downloadPosition < imageUrls.size()+1) {
                    downloadBitmap(imageUrls.get(downloadPosition -1));
                } else {
                    // setView runs before the flags change, so isDownloadSuccess becomes true only
                    // after the layers exist.
                    setView();
                    isDownloading = false;
                    isDownloadSuccess = true;
                }

            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                // Any single failure ends the chain; bitmaps keeps the entries already received
                // until the retry click clears them.
                isDownloading = false;
                isDownloadSuccess = false;
                image_p.setVisibility(View.VISIBLE);
                image_p.setImageResource(R.mipmap.image_practice_reload);
            }

        });

    }

    //2种可能 1，重新加载调色板，2首次加载页面
    public void setView() {
        image_p.setVisibility(View.GONE);
       // Entry 0 is always the base image; fill images start at index 1.
       image_fill.setImageBitmap(bitmaps.get(0));

        if(fillColorBeanList==null){
            fillColorBeanList = new ArrayList<>();
            //首次加载页面，根据图片数量 添加imageView
            int bitmapIndex=1;
            for (String s : imageUrls) {

                PaintFillColorBean fillColorBean =new PaintFillColorBean();
                ImageView imageView=new ImageView(getContext());
                imageView.setAdjustViewBounds(true);
                // Each new layer stays hidden until it is made visible, as the stored-answer step
                // below does.
                imageView.setVisibility(View.GONE);
                FrameLayout.LayoutParams layoutParams=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);
                imageView.setLayoutParams(layoutParams);
                fillColorBean.imageView=imageView;
                fillColorBean.bitmap=bitmaps.get(bitmapIndex);
                fillColorBean.imageView.setImageBitmap(bitmaps.get(bitmapIndex));
                fillColorBeanList.add(fillColorBean);
                fl_fill.addView(imageView);
                bitmapIndex++;
            }

        }else {

            // When the bean list already exists, each bean gets a new ImageView and the freshly
            // downloaded bitmap but keeps its own isShow and color_int, so its earlier visibility
            // and tint are applied again.
            int i=1;
            for (PaintFillColorBean paintFillColorBean : fillColorBeanList) {

                paintFillColorBean.imageView=null;
                ImageView imageView=new ImageView(getContext());
                imageView.setAdjustViewBounds(true);
                FrameLayout.LayoutParams layoutParams=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);
                imageView.setLayoutParams(layoutParams);
                imageView.setAdjustViewBounds(true);
                paintFillColorBean.bitmap=bitmaps.get(i);
                imageView.setImageBitmap(paintFillColorBean.bitmap);
                paintFillColorBean.imageView=imageView;
                if(paintFillColorBean.isShow){

                    paintFillColorBean.imageView.setVisibility(View.VISIBLE);
                }else {
                    paintFillColorBean.imageView.setVisibility(View.GONE);

                }
                setColor(paintFillColorBean.imageView,paintFillColorBean.color_int,paintFillColorBean.bitmap);
                fl_fill.addView(imageView);
                i++;

            }


        }

        // For type 5 with a stored answer, each entry that is not "-1" shows the fill layer at the
        // same position and tints it with that ring colour; the number of entries must not exceed
        // the number of fill layers.
        if (mActivity.getType() == 5 && !StringUtils.isEmpty(practiceBean.upload_answer) && !"-1".equals(practiceBean.upload_answer)) {
            String[] my_answer = practiceBean.upload_answer.split(",");
            for (int i = 0; i < my_answer.length; i++) {
                if (!"-1".equals(my_answer[i])) {
                    String color = StringUtils.getMatchColorByIndex(StringUtils.parseInt(my_answer[i]));
                    PaintFillColorBean paintFillColorBean = fillColorBeanList.get(i);
                    paintFillColorBean.imageView.setVisibility(View.VISIBLE);
                    setColor(paintFillColorBean.imageView, Color.parseColor(color), paintFillColorBean.bitmap);
                }

            }
        }
    }

    public void setColor(ImageView image,int color,Bitmap bitmap){

        // Returns without any change when either the bitmap or the view is null.
        if (bitmap==null||image==null){

            return;
        }
        // From Lollipop on, the view's current drawable is tinted through its tint list. Older
        // versions instead wrap a drawable made from the bitmap, tint it, and replace the view's
        // drawable with it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ColorStateList colorStateList = ColorStateList.valueOf(color);
            image.setImageTintList(colorStateList);
        } else {
            Drawable drawable = ImageUtils.bitmapToDrawable(bitmap);
            Drawable drawableUp= DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(drawableUp ,color);
            image.setImageDrawable(drawableUp);
        }
    }

    @Override
    public void initView() {
        super.initView();

        // Resets the chain position so the first bitmap received lands at index 0 as the base
        // image.
        downloadPosition = 0;
        canSubmit = true;
        downloadBitmap(mAnswer.getArt_color_pic());

        list_fill.setAdapter(adapter);
      list_match_color_analysis.setAdapter(analysisAdapter);


    }

    @Override
    public void initEvent() {
        super.initEvent();
        image_p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click acts only as a retry after a failure: it is ignored while a chain is
                // running and once all images have arrived.
                if (isDownloading || isDownloadSuccess) {
                    return;
                }
                image_p.setImageResource(R.drawable.image_loading_new);
                isDownloading = true;
                // Clears partial bitmaps and the position so the restarted chain indexes from the
                // base image again.
                bitmaps.clear();
                downloadPosition = 0;
                downloadBitmap(mAnswer.getArt_color_pic());
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the downloaded bitmaps and resets all chain state.
        bitmaps.clear();
        isDownloading = false;
        isDownloadSuccess = false;
        downloadPosition = 0;
    }



    /**
     * Returns null to the base class. getDownloadUrl does the same, getPracticeTypeConstants
     * returns 0, and the download-bean and background-file hooks do nothing.
     */
    @Override
    protected String getBanzouUrl() {
        return null;
    }

    @Override
    protected void initPerformanceBySubClass() {
       // Always shows the analysis panel and hides the base class's right-or-wrong line.
       ll_analysis_match_color.setVisibility(View.VISIBLE);
        tv_right_wrong.setVisibility(View.GONE);
   //隐藏掉正确错误显示

        if (mTActivity.comeInType == 1 || mTActivity.comeInType == 3||mTActivity.comeInType == 5) {
            // When comeInType is 1, 3 or 5, the score line is hidden and nothing else is set.
            tv_match_color_score.setVisibility(View.GONE);
            return;
        }

        tv_match_color_score.setVisibility(View.VISIBLE);

        // A non-empty real_score must parse as a float and is rounded, so "87.6" shows 88;
        // otherwise the accuracy percentage is shown.
        if (!StringUtils.isEmpty(practiceBean.real_score)) {
            float f = Float.parseFloat(practiceBean.real_score);
            tv_match_color_score.setText("分数:  " + Math.round(f) + "分");
        } else {
            tv_match_color_score.setText("正确率:  " + practiceBean.accuracy + "%");
        }

        // An empty or "0" answer replaces either text with the unanswered label in orange; any
        // other answer gets black text.
        if (StringUtils.isEmpty(practiceBean.answer) || practiceBean.answer.equals("0")) {
            tv_match_color_score.setText("未答题");
            tv_match_color_score.setTextColor(getContext().getResources().getColor(R.color.orange));
        } else {
            tv_match_color_score.setTextColor(getContext().getResources().getColor(R.color.black));
        }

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

    @Override
    public void checkIfBackGroundFileExist() {
    }
}
