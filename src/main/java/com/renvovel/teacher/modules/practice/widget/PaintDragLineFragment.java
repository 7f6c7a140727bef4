/*
 * Shows a drag-line drawing exercise over a picture. The correct lines come from the answer JSON:
 * outside review mode (activity type 5) they are scattered at random for the learner to drag back,
 * and in review mode they are shown next to the learner's uploaded lines. initData must run first,
 * because it fills mAnswer, canvasW, canvasH and the line lists that initView, loadImage and
 * initPerformanceBySubClass read. Coordinates arrive in a 600 by 400 reference space and are
 * scaled to a canvas as wide as the screen minus 30dp, at the same 3:2 ratio.
 */
package com.renvovel.teacher.modules.practice.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseTestingFragment;
import com.renvovel.teacher.common.views.ClickLineView;
import com.renvovel.teacher.common.views.RedLine;
import com.renvovel.teacher.modules.practice.beans.PaintDragLineAnswer;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.DisplayUtil;
import com.renvovel.teacher.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PaintDragLineFragment extends BaseTestingFragment<PaintDragLineAnswer> {
    @Bind(R.id.image_drag_line)
    ImageView image_drag_line;
    @Bind(R.id.tv_answer)
    TextView tv_answer;
    @Bind(R.id.image_p)
    ImageView image_p;
    @Bind(R.id.click_line_view)
    ClickLineView click_line_view;
    @Bind(R.id.fl_drag_line)
    FrameLayout fl_drag_line;
    @Bind(R.id.fl_drag_line1)
    FrameLayout fl_drag_line1;
    @Bind(R.id.analusis_image_p)
    ImageView analusis_image_p;
    @Bind(R.id.analusis_image_drag_line)
    ImageView analusis_image_drag_line;
    @Bind(R.id.analusis_click_line_view)
    ClickLineView analusis_click_line_view;
    /**
     * Canvas size in pixels for the picture and line views, set in initData; canvasH is canvasW *
     * 400 / 600.
     */
    int canvasW;
    int canvasH;
    /**
     * True only after Glide has delivered the bitmap; each loadImage call and each failure reset
     * it, and the tap handlers read it.
     */
    boolean loadImageSuccess = false;
    /**
     * Correct lines in canvas pixels; outside review mode these are the scattered starting
     * positions.
     */
    ArrayList<RedLine> redLines;
    /**
     * Learner's submitted lines, built only in review mode from upload_answer.
     */
    ArrayList<RedLine> myAnswerRedLines;
    /**
     * Single-entry list with the picture URL, handed to the preview dialog at index 0.
     */
    ArrayList<String> urls;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_drag_line;
    }

    @Override
    protected String getDownloadUrl() {
        return null;
    }

    @Override
    protected String getBanzouUrl() {
        return null;
    }


    @Override
    protected int getPracticeTypeConstants() {
        return 0;
    }

    @Override
    protected void generateDownloadBean(String url) {

    }

    /**
     * 初始化数据的地方
     */
    public void initData() {
        // Review mode parses question_answer and every other type parses answer, both as
        // PaintDragLineAnswer JSON.
        super.initData();

        if (mActivity.getType() == 5) {
            mAnswer = CommonUtils.getGson().fromJson(practiceBean.question_answer, PaintDragLineAnswer.class);
        } else {
            mAnswer = CommonUtils.getGson().fromJson(practiceBean.answer, PaintDragLineAnswer.class);
        }

        // Worked example: a 1080px screen at density 3 gives canvasW 1080 - 90 = 990 and canvasH
        // 990 * 400 / 600 = 660.
        canvasW = DisplayUtil.getWidthInPx(getContext()) - DisplayUtil.dp2px(getContext(), 30);
        canvasH = (int) (((float) canvasW) * 400 / 600);

        urls = new ArrayList<>();
        urls.add(mAnswer.getArt_pic());

        // The lines are built once per fragment instance, so a repeated initData keeps the earlier
        // scattered positions instead of drawing new ones.
        if (redLines == null) {
            redLines = new ArrayList<>();
            List<PaintDragLineAnswer.CorrectBean> beanList = mAnswer.getCorrect();
            for (PaintDragLineAnswer.CorrectBean item : beanList) {
                RedLine line = new RedLine();
                line.type = item.getMove();
                // points reads "x1-y1,x2-y2": the first pair becomes the start, the second the
                // stop, and later pairs are ignored. A pair without exactly two parts is skipped,
                // which leaves that end at RedLine's default. With a 990 by 660 canvas, "300-200"
                // scales to 495, 330.
                String p[] = item.getPoints().split(",");
                for (int j = 0; j < p.length; j++) {
                    String pp[] = p[j].split("-");
                    if (pp == null || pp.length != 2) {
                        continue;
                    }
                    if (j == 0) {
                        line.startX = StringUtils.parseFloat(pp[0]) * canvasW / 600;
                        line.startY = StringUtils.parseFloat(pp[1]) * canvasH / 400;
                    }
                    if (j == 1) {
                        line.stopX = StringUtils.parseFloat(pp[0]) * canvasW / 600;
                        line.stopY = StringUtils.parseFloat(pp[1]) * canvasH / 400;
                    }
                }
                redLines.add(line);
            }

            if (mActivity.getType() == 5) {
                myAnswerRedLines = new ArrayList<>();
                // An empty upload_answer or "-1" leaves the list empty. Otherwise lines are
                // separated by ";", points by "," and coordinates by "^", as in "120^80,360^80".
                // Two points make a type 1 line, one point a type 3 line, and other counts keep
                // the default type.
                if (!StringUtils.isEmpty(practiceBean.upload_answer) && !"-1".equals(practiceBean.upload_answer)) {
                    String answerSplit[] = practiceBean.upload_answer.split(";");
                    for (int i = 0; i < answerSplit.length; i++) {
                        String ppLine[] = answerSplit[i].split(",");
                        RedLine line = new RedLine();
                        if (ppLine.length == 2) {
                            line.type = 1;
                        }
                        if (ppLine.length == 1) {
                            line.type = 3;
                        }
                        for (int j = 0; j < ppLine.length; j++) {
                            // The caret is escaped because split takes a regular expression.
                            String pp[] = ppLine[j].split("\\^");
                            if (pp == null || pp.length != 2) {
                                continue;
                            }
                            if (j == 0) {
                                line.startX = StringUtils.parseFloat(pp[0]) * canvasW / 600;
                                line.startY = StringUtils.parseFloat(pp[1]) * canvasH / 400;
                            }
                            if (j == 1) {
                                line.stopX = StringUtils.parseFloat(pp[0]) * canvasW / 600;
                                line.stopY = StringUtils.parseFloat(pp[1]) * canvasH / 400;
                            }
                        }
                        myAnswerRedLines.add(line);
                    }
                }
            } else {
                // Scatters each correct line: type 1 moves only along x, type 2 only along y, and
                // type 3 gets a random start point on the canvas.
                Random rand = new Random();
                for (RedLine item : redLines) {
                    if (item.type == 1) {
                        float maxSX = Math.max(item.startX, item.stopX);
                        float minSX = Math.min(item.startX, item.stopX);

                        // The line moves toward the side with more room, by a random amount below
                        // that room, so it stays on the canvas. Example: ends at 100 and 300 on a
                        // 990 canvas leave 690 on the right and 100 on the left, so both ends
                        // shift right by 0 to 689.
                        float canMoveRightX = canvasW - maxSX;
                        float canMoveLeftX = minSX;

                        if (canMoveRightX >= canMoveLeftX) {
                            int randomX = rand.nextInt((int) canMoveRightX);
                            item.startX += randomX;
                            item.stopX += randomX;
                        } else {
                            int randomX = rand.nextInt((int) canMoveLeftX);
                            item.startX -= randomX;
                            item.stopX -= randomX;
                        }
                    }
                    if (item.type == 2) {
                        float maxSY = Math.max(item.startY, item.stopY);
                        float minSY = Math.min(item.startY, item.stopY);

                        // Same rule vertically against canvasH.
                        float canMoveDownY = canvasH - maxSY;
                        float canMoveTopY = minSY;

                        if (canMoveDownY >= canMoveTopY) {
                            int randomY = rand.nextInt((int) canMoveDownY);
                            item.startY += randomY;
                            item.stopY += randomY;
                        } else {
                            int randomY = rand.nextInt((int) canMoveTopY);
                            item.startY -= randomY;
                            item.stopY -= randomY;
                        }
                    }
                    if (item.type == 3) {
                        item.startX = rand.nextInt(canvasW);
                        item.startY = rand.nextInt(canvasH);
                    }

                    // The old* fields record the scattered position for every type.
                    item.oldstartX = item.startX;
                    item.oldstartY = item.startY;
                    item.oldstopX = item.stopX;
                    item.oldstopY = item.stopY;
                }

            }


        }

    }

    /**
     * 初始化视图的地方
     */
    public void initView() {
        // Starts the picture load. Outside review mode, the top line view gets the canvas bounds,
        // height and scattered lines to work on.
        super.initView();
        loadImage();

        if (mActivity.getType() != 5) {
            click_line_view.setMaxXP(canvasW);
            click_line_view.setMaxYP(canvasH);
            click_line_view.getLayoutParams().height = canvasH;
            click_line_view.setRedLines(redLines);
        }

    }

    /**
     * 初始化事件的地方
     */
    public void initEvent() {
        super.initEvent();

        // Each frame previews the picture once it has loaded and otherwise retries the load. The
        // preview starts from that frame's placeholder view.
        fl_drag_line1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loadImageSuccess) {
                    showPreviewDialog(image_p, urls, 0);
                } else {
                    loadImage();
                }
            }
        });
        fl_drag_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loadImageSuccess) {
                    showPreviewDialog(analusis_image_p, urls, 0);
                } else {
                    loadImage();
                }
            }
        });
    }

    private void loadImage() {
        // Clears the flag and shows the loading image in both frames before the request, so a
        // retry starts from the same state as the first load.
        loadImageSuccess = false;
        image_p.setImageResource(R.mipmap.image_loading_new);
        analusis_image_p.setImageResource(R.mipmap.image_loading_new);
        Glide.with(this).load(mAnswer.getArt_pic()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                loadImageSuccess = true;
                // Matches the picture height to the line views, which are also sized to canvasH.
                image_drag_line.getLayoutParams().height = canvasH;
                image_drag_line.setImageBitmap(bitmap);
                image_p.setVisibility(View.GONE);
                // The analysis frame's copy of the picture is filled only in review mode.
                if (mActivity.getType() == 5) {
                    analusis_image_drag_line.getLayoutParams().height = canvasH;
                    analusis_image_drag_line.setImageBitmap(bitmap);
                    analusis_image_p.setVisibility(View.GONE);
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                // Both frames show the reload image, so a tap on either one can retry.
                loadImageSuccess = false;
                image_p.setVisibility(View.VISIBLE);
                analusis_image_p.setVisibility(View.VISIBLE);
                image_p.setImageResource(R.mipmap.image_practice_reload);
                analusis_image_p.setImageResource(R.mipmap.image_practice_reload);
            }
        });
    }

    @Override
    protected void initPerformanceBySubClass() {
        tv_answer.setVisibility(View.GONE);
        rl_record.setVisibility(View.GONE);

        // Entry types 1, 3 and 5 show only the correct lines, read-only, in the analysis frame.
        if (mTActivity.comeInType == 1
                || mTActivity.comeInType == 3
                || mTActivity.comeInType == 5) {
            analusis_click_line_view.setMaxXP(canvasW);
            analusis_click_line_view.setMaxYP(canvasH);
            analusis_click_line_view.getLayoutParams().height = canvasH;
            analusis_click_line_view.setCanDrag(false);
            analusis_click_line_view.setRedLines(redLines);
            tv_right_wrong.setVisibility(View.GONE);
            tv_right.setVisibility(View.VISIBLE);
            fl_drag_line.setVisibility(View.VISIBLE);
        } else {
            fl_drag_line.setVisibility(View.VISIBLE);
            tv_result.setVisibility(View.VISIBLE);
            // A score takes priority over accuracy: real_score "87.6" shows as 88分.
            if (!StringUtils.isEmpty(practiceBean.real_score)) {
                float scroe = Float.parseFloat(practiceBean.real_score);
                tv_right_wrong.setText(Math.round(scroe) + "分");
            } else {
                tv_right_wrong.setText("正确率:  " + practiceBean.accuracy + "%");
            }
            // An answer of "0" replaces either text with the unanswered label in orange.
            if (practiceBean.answer.equals("0")) {
                tv_right_wrong.setText("未答题");
                tv_right_wrong.setTextColor(getContext().getResources().getColor(R.color.orange));
            } else {
                tv_right_wrong.setTextColor(getContext().getResources().getColor(R.color.black_text));
            }
            tv_result.setText("正确答案:");
            // The top view shows the learner's lines and the analysis view the correct ones, both
            // read-only on the same canvas size.
            click_line_view.setMaxXP(canvasW);
            click_line_view.setMaxYP(canvasH);
            click_line_view.getLayoutParams().height = canvasH;
            click_line_view.setCanDrag(false);
            click_line_view.setRedLines(myAnswerRedLines);

            analusis_click_line_view.setMaxXP(canvasW);
            analusis_click_line_view.setMaxYP(canvasH);
            analusis_click_line_view.getLayoutParams().height = canvasH;
            analusis_click_line_view.setCanDrag(false);
            analusis_click_line_view.setRedLines(redLines);
        }
    }

    @Override
    public void checkIfBackGroundFileExist() {

    }

}
