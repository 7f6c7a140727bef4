/*
 * Binds one student submission row in a teacher's review list and lets the teacher pass, reject
 * and rescore it in place. The constructor looks up the child views once; setData then picks the
 * status icon and which of the review buttons, score stepper or award level panel to show from the
 * item's state, the evaluationConfig flag and its level info, and shows either a video cover or an
 * image grid. Click handlers update only this row's views and post a PassOrUnpassEvent on the
 * shared bus with the item id, adapter position, a status code (2 pass, 3 reject) and a score. The
 * score field is shared by the pass, plus and minus handlers, so each change builds on the last
 * value shown.
 */
package com.renvovel.teacher.modules.main.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanlelix.adapter.BaseViewHolder;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.renvovel.teacher.R;
import com.renvovel.teacher.common.views.MultiImageView;
import com.renvovel.teacher.event.BusProvider;
import com.renvovel.teacher.event.PassOrUnpassEvent;
import com.renvovel.teacher.modules.main.vo.StudentUploadResponse;
import com.renvovel.teacher.modules.main.widget.VideoActivity;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.GlideImageEngine;
import com.renvovel.teacher.utils.StringUtils;
import com.renvovel.teacher.utils.glide.GlideRoundTransform;

import java.util.ArrayList;

/**
 * 学生上传的视图
 */

public class StudentUploadViewHolder extends BaseViewHolder<StudentUploadResponse.DataBean.ListBean> {

  /**
   * Context passed in by the adapter; it is used for the rounded cover transform, while navigation
   * and image loading use getContext().
   */
  public Context context;

  TextView content;

  TextView tv_time;

  ImageView iv_state;

  LinearLayout ll_zone;

  ImageView iv_unpass;

  TextView tv_student_name;

  LinearLayout ll_pass_or_unpass;

  TextView tv_unpass;

  TextView tv_pass;

  LinearLayout ll_plus_or_minus;

  ImageView iv_plus;

  TextView tv_score;

  ImageView iv_minus;

  MultiImageView multiImageView;

  FrameLayout fl_video;

  ImageView image_video;
  /**
   * Stored as given: 1 selects the 5-point default scoring range below, 2 or 3 the 10-point one,
   * and any other value makes the pass, plus and minus buttons do nothing.
   */
  int huodong_flag;
  int type;
  LinearLayout ll_level;
  TextView tv_level_name;
  TextView tv_level_score;
  public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;//图片切换动画，默认有

  public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;//指示器,默认数字形式

  public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default;//横竖屏适配

  /**
   * Image urls of the bound item handed to the image browser; rebuilt on every bind that takes the
   * image branch.
   */
  private ArrayList<String> imageList;

  private ImageEngine imageEngine = new GlideImageEngine();

  /**
   * Current score for this row, shared by the pass, plus and minus handlers and reset from the
   * item's score on every bind.
   */
  double score;
  /**
   * When false the score stepper and award level panel stay hidden, though passing still posts a
   * score.
   */
  boolean evaluationConfig;

  /**
   * Views are looked up once here so that setData can rebind recycled rows without searching
   * again.
   */
  public StudentUploadViewHolder(ViewGroup parent, @LayoutRes int resId, int type, Context context, int huodong_flag, boolean evaluationConfig) {
    super(parent, resId);
    this.type = type;
    this.context = context;
    this.huodong_flag = huodong_flag;
    this.evaluationConfig = evaluationConfig;
    multiImageView = (MultiImageView) $(R.id.multiImageView);
    content = (TextView) $(R.id.content);
    tv_time = (TextView) $(R.id.tv_time);
    iv_state = (ImageView) $(R.id.iv_state);
    fl_video = (FrameLayout) $(R.id.fl_video);
    image_video = (ImageView) $(R.id.image_video);

    ll_zone = (LinearLayout) $(R.id.ll_zone);
    iv_unpass = (ImageView) $(R.id.iv_unpass);
    tv_student_name = (TextView) $(R.id.tv_student_name);

    ll_pass_or_unpass = (LinearLayout) $(R.id.ll_pass_or_unpass);

    tv_unpass = (TextView) $(R.id.tv_unpass);
    tv_pass = (TextView) $(R.id.tv_pass);

    ll_plus_or_minus = (LinearLayout) $(R.id.ll_plus_or_minus);

    iv_plus = (ImageView) $(R.id.iv_plus);
    tv_score = (TextView) $(R.id.tv_score);
    iv_minus = (ImageView) $(R.id.iv_minus);

    ll_level = (LinearLayout) $(R.id.ll_level);
    tv_level_name = (TextView) $(R.id.tv_level_name);
    tv_level_score = (TextView) $(R.id.tv_level_score);
  }

  @Override
  public void setData(final StudentUploadResponse.DataBean.ListBean data) {
    super.setData(data);
    // create_time holds seconds as text; multiplying by 1000 converts it to milliseconds before
    // formatting.
    if (!StringUtils.isEmpty(data.getCreate_time())) {
      tv_time.setText(CommonUtils.timestampt3Date(StringUtils.parseLong(data.getCreate_time()) * 1000));
    }

    // Each branch sets every status panel explicitly because the holder is reused for other items;
    // any state other than "1" or "2" is shown as rejected.
    if (data.getState().equals("1")) {//审核中
      iv_state.setImageResource(R.mipmap.iv_check_item);
      iv_unpass.setVisibility(View.GONE);
      ll_pass_or_unpass.setVisibility(View.VISIBLE);
      ll_plus_or_minus.setVisibility(View.GONE);
      ll_level.setVisibility(View.GONE);
    } else if (data.getState().equals("2")) {//通过
      iv_state.setImageResource(R.mipmap.iv_pass_item);
      iv_unpass.setVisibility(View.GONE);
      ll_pass_or_unpass.setVisibility(View.GONE);
      // A passed item shows the award level panel when it has level info, otherwise the score
      // stepper; with evaluationConfig off neither appears.
      if (evaluationConfig) {
        if (data.getLevel_info() != null) {
          ll_level.setVisibility(View.VISIBLE);
          ll_plus_or_minus.setVisibility(View.GONE);
          // Level strings map to country, province, city and county labels, and any other level
          // falls through to the school label. Example: level "city" with prize "2" shows 市级二等奖：
          // and the score followed by 分.
          if (data.getLevel_info().getLevel().equals("country")) {
            tv_level_name.setText("国家级" + getMyPrize(data.getLevel_info().getPrize()));
            tv_level_score.setText(data.getLevel_info().getScore() + "分");
          } else if (data.getLevel_info().getLevel().equals("province")) {
            tv_level_name.setText("省级" + getMyPrize(data.getLevel_info().getPrize()));
            tv_level_score.setText(data.getLevel_info().getScore() + "分");
          } else if (data.getLevel_info().getLevel().equals("city")) {
            tv_level_name.setText("市级" + getMyPrize(data.getLevel_info().getPrize()));
            tv_level_score.setText(data.getLevel_info().getScore() + "分");
          } else if (data.getLevel_info().getLevel().equals("area")) {
            tv_level_name.setText("县级" + getMyPrize(data.getLevel_info().getPrize()));
            tv_level_score.setText(data.getLevel_info().getScore() + "分");
          } else {
            tv_level_name.setText("校级" + getMyPrize(data.getLevel_info().getPrize()));
            tv_level_score.setText(data.getLevel_info().getScore() + "分");
          }
        } else {
          ll_level.setVisibility(View.GONE);
          ll_plus_or_minus.setVisibility(View.VISIBLE);
        }
      } else {
        ll_level.setVisibility(View.GONE);
        ll_plus_or_minus.setVisibility(View.GONE);
      }
    } else {//不通过
      iv_state.setImageResource(R.mipmap.iv_unpass_item);
      iv_unpass.setVisibility(View.VISIBLE);
      ll_plus_or_minus.setVisibility(View.GONE);
      ll_pass_or_unpass.setVisibility(View.GONE);
      ll_level.setVisibility(View.GONE);

    }

    tv_student_name.setText(data.getStudent_name());
    if (StringUtils.isEmpty(data.getRemark())) {
      content.setVisibility(View.GONE);
    } else {
      content.setVisibility(View.VISIBLE);
      content.setText(data.getRemark());
    }

    // Video mode is used only when the url ends in .mp4, compared case-insensitively; otherwise
    // the image grid is shown even if a video url is present.
    if (!StringUtils.isEmpty(data.getVideo_url()) && data.getVideo_url().toLowerCase().endsWith(".mp4")) {
      fl_video.setVisibility(View.VISIBLE);
      multiImageView.setVisibility(View.GONE);
      // The first image, if any, serves as the video cover; with no images no cover is loaded.
      if (data.getImage_list()!=null&&data.getImage_list().size()>0){
        String url = data.getImage_list().get(0);

        Glide.with(getContext()).load(url).asBitmap().transform(new GlideRoundTransform(context,6)).diskCacheStrategy(DiskCacheStrategy.ALL).into(image_video);

      }

      image_video.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent intent = new Intent(getContext(), VideoActivity.class);
          intent.putExtra("video_url", data.getVideo_url());
          getContext().startActivity(intent);
        }
      });
    } else {
      multiImageView.setList(data.getImage_list());
      multiImageView.setVisibility(View.VISIBLE);
      fl_video.setVisibility(View.GONE);
      // A fresh list on each bind keeps the browser from showing another item's images after the
      // holder is recycled.
      imageList = new ArrayList<>();
      if (data.getImage_list() != null) {
        for (int i = 0; i < data.getImage_list().size(); i++) {
          imageList.add(data.getImage_list().get(i));
        }
      }
      multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
          // Taps are ignored when the item has no images, so the browser is never opened on an
          // empty list.
          if (data.getImage_list()!=null&&data.getImage_list().size()>0){
            gotoPop(getContext(), (ImageView) view, imageList, position);//图片浏览
          }
        }
      });
    }

    tv_pass.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // With huodong_flag 1, passing posts status 2 with the limit's default score, or 5.0 when
        // the item has no score limit, and stores that value so plus and minus step from it.
        if (huodong_flag == 1) {
          if (data.getScore_limit() == null) {
            BusProvider.getBusInstance().post(new PassOrUnpassEvent(data.getId(), getAdapterPosition(), 2, 5.0));
            score = 5;
            tv_score.setText(5.0 + "");
          } else {
            BusProvider.getBusInstance().post(new PassOrUnpassEvent(data.getId(), getAdapterPosition(), 2, data.getScore_limit().getDef()));
            score = data.getScore_limit().getDef();
            tv_score.setText(data.getScore_limit().getDef() + "");
          }
          ll_pass_or_unpass.setVisibility(View.GONE);
          if (evaluationConfig) {
            ll_plus_or_minus.setVisibility(View.VISIBLE);
          } else {
            ll_plus_or_minus.setVisibility(View.GONE);
          }
          iv_state.setImageResource(R.mipmap.iv_pass_item);
        } else if (huodong_flag == 2 || huodong_flag == 3) {
          // For 2 or 3, an item with level info is passed with score 0 and shows its award level
          // instead of the stepper; without level info it behaves like flag 1 but defaults to
          // 10.0.
          if (data.getLevel_info() != null) {
            ll_plus_or_minus.setVisibility(View.GONE);
            ll_pass_or_unpass.setVisibility(View.GONE);
            if (evaluationConfig) {
              ll_level.setVisibility(View.VISIBLE);
              if (data.getLevel_info().getLevel().equals("country")) {
                tv_level_name.setText("国家级" + getMyPrize(data.getLevel_info().getPrize()));
                tv_level_score.setText(data.getLevel_info().getScore() + "分");
              } else if (data.getLevel_info().getLevel().equals("province")) {
                tv_level_name.setText("省级" + getMyPrize(data.getLevel_info().getPrize()));
                tv_level_score.setText(data.getLevel_info().getScore() + "分");
              } else if (data.getLevel_info().getLevel().equals("city")) {
                tv_level_name.setText("市级" + getMyPrize(data.getLevel_info().getPrize()));
                tv_level_score.setText(data.getLevel_info().getScore() + "分");
              } else if (data.getLevel_info().getLevel().equals("area")) {
                tv_level_name.setText("县级" + getMyPrize(data.getLevel_info().getPrize()));
                tv_level_score.setText(data.getLevel_info().getScore() + "分");
              } else {
                tv_level_name.setText("校级" + getMyPrize(data.getLevel_info().getPrize()));
                tv_level_score.setText(data.getLevel_info().getScore() + "分");
              }
            } else {
              ll_level.setVisibility(View.GONE);
            }
            // Score 0 is posted here; the score shown comes from the level info.
            BusProvider.getBusInstance().post(new PassOrUnpassEvent(data.getId(), getAdapterPosition(), 2, 0));
            iv_state.setImageResource(R.mipmap.iv_pass_item);
          } else {
            ll_level.setVisibility(View.GONE);

            if (data.getScore_limit() == null) {
              BusProvider.getBusInstance().post(new PassOrUnpassEvent(data.getId(), getAdapterPosition(), 2, 10.0));
              score = 10;
              tv_score.setText(10.0 + "");
            } else {
              BusProvider.getBusInstance().post(new PassOrUnpassEvent(data.getId(), getAdapterPosition(), 2, data.getScore_limit().getDef()));
              score = data.getScore_limit().getDef();
              tv_score.setText(data.getScore_limit().getDef() + "");
            }
            ll_pass_or_unpass.setVisibility(View.GONE);
            if (evaluationConfig) {
              ll_plus_or_minus.setVisibility(View.VISIBLE);
            } else {
              ll_plus_or_minus.setVisibility(View.GONE);
            }
            iv_state.setImageResource(R.mipmap.iv_pass_item);
          }
        }
      }
    });
    tv_unpass.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Rejecting posts status 3 with score 0 and hides the review buttons and the stepper; the
        // iv_unpass marker is not shown until the row is rebound.
        BusProvider.getBusInstance().post(new PassOrUnpassEvent(data.getId(), getAdapterPosition(), 3, 0));
        ll_pass_or_unpass.setVisibility(View.GONE);
        ll_plus_or_minus.setVisibility(View.GONE);
        iv_state.setImageResource(R.mipmap.iv_unpass_item);

      }
    });

    // Runs after the listeners are attached but before any click, so the handlers start from the
    // item's saved score; an empty score counts as 0, while the label shows the raw text.
    if (TextUtils.isEmpty(data.getScore())) {
      score = 0;
    } else {
      score = Double.parseDouble(data.getScore());
    }
    tv_score.setText(data.getScore());

    // The bound is checked before adding 0.5, so increments stop once the score reaches the
    // limit's max, or 5 for huodong_flag 1 and 10 for 2 or 3 without a limit. Example: at 4.5 with
    // flag 1 and no limit, a tap posts 5.0; the next tap does nothing.
    iv_plus.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (huodong_flag == 1) {
          if (data.getScore_limit() == null) {
            if (score >= 5) {
              return;
            }
          } else {
            if (score >= data.getScore_limit().getMax()) {
              return;
            }
          }
          score = score + 0.5;
          BusProvider.getBusInstance().post(new PassOrUnpassEvent(data.getId(), getAdapterPosition(), 2, score));
          tv_score.setText(score + "");
        } else if (huodong_flag == 2 || huodong_flag == 3) {
          if (data.getScore_limit() == null) {
            if (score >= 10) {
              return;
            }
          } else {
            if (score >= data.getScore_limit().getMax()) {
              return;
            }
          }
          score = score + 0.5;
          BusProvider.getBusInstance().post(new PassOrUnpassEvent(data.getId(), getAdapterPosition(), 2, score));
          tv_score.setText(score + "");
        }
      }
    });
    // Mirrors the plus handler: steps down by 0.5 until the score reaches the limit's min, or 0
    // without a limit, posting each new value with status 2.
    iv_minus.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (huodong_flag == 1) {
          if (data.getScore_limit() == null) {
            if (score <= 0) {
              return;
            }
          } else {
            if (score <= data.getScore_limit().getMin()) {
              return;
            }
          }
          score = score - 0.5;
          BusProvider.getBusInstance().post(new PassOrUnpassEvent(data.getId(), getAdapterPosition(), 2, score));
          tv_score.setText(score + "");
        } else if (huodong_flag == 2 || huodong_flag == 3) {
          if (data.getScore_limit() == null) {
            if (score <= 0) {
              return;
            }
          } else {
            if (score <= data.getScore_limit().getMin()) {
              return;
            }
          }
          score = score - 0.5;
          BusProvider.getBusInstance().post(new PassOrUnpassEvent(data.getId(), getAdapterPosition(), 2, score));
          tv_score.setText(score + "");
        }

      }
    });
  }

  /**
   * Opens the full-screen browser at the tapped position, anchored to the tapped thumbnail, using
   * the transition, indicator and orientation settings held in the fields above.
   */
  private void gotoPop(Context context, ImageView imageView, ArrayList<String> imgList, int position) {
    MNImageBrowser.with(context)
            .setTransformType(transformType)
            .setIndicatorType(indicatorType).setIndicatorHide(false)
            .setCustomShadeView(null)
            .setCurrentPosition(position)
            .setImageEngine(imageEngine)
            .setImageList(imgList)
            .setScreenOrientationType(screenOrientationType)
            .show(imageView);
  }

  /**
   * Maps prize codes "1", "2" and "3" to first, second and third prize labels ending in a colon;
   * any other code gets the unknown-prize label.
   */
  public String getMyPrize(String prize) {
    return prize.equals("1") ? "一等奖：" : prize.equals("2") ? "二等奖：" : prize.equals("3") ? "三等奖：" : "未知奖项：";
  }
}
