/*
 * Shows a picture-puzzle question in review form. initData parses the answer JSON into the grid
 * size, the default piece number and the list of chosen piece numbers, and getIntactBitMap relies
 * on those fields, so initData must run before initView. getIntactBitMap loads the full picture
 * with Glide, scales it to fit the available width, cuts it into mColumn by mRow pieces and passes
 * the sizes, indices and pieces to puzzleLayout. The picture and its pieces are kept in fields, so
 * a later call reuses them instead of loading again. A failed load shows a reload image, and
 * clicking it retries; initPerformanceBySubClass chooses between a correct-answer view and a score
 * or accuracy line.
 */
package com.renvovel.teacher.modules.practice.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseTestingFragment;
import com.renvovel.teacher.common.views.ArtPuzzleLayout;
import com.renvovel.teacher.modules.practice.beans.ImagePiece;
import com.renvovel.teacher.modules.practice.beans.PaintPuzzleAnswer;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.DisplayUtil;
import com.renvovel.teacher.utils.ImageSpliterUtils;
import com.renvovel.teacher.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PaintPuzzleFragment extends BaseTestingFragment<PaintPuzzleAnswer> {

    @Bind(R.id.tv_answer)
    TextView tv_answer;
    @Bind(R.id.puzzleLayout)
    ArtPuzzleLayout puzzleLayout;
    @Bind(R.id.iv_puzzle_right_anwer)
    ImageView iv_puzzle_right_anwer;
    @Bind(R.id.image_load)
    ImageView image_load;
    /**
     * Gap in pixels between cells; the cell-size formulas subtract it mColumn+1 times across and
     * mRow+1 times down.
     */
    private int lineWidth = DisplayUtil.dp2px(getContext(), (float) 1);//手绘的间隔线
    private int mColumn;//列数
    private int mRow;//行数
    private List<ImagePiece> mPiecesList;//切割好的图片数据
    private int mWidth;//手绘图片宽
    private int mHight;//手绘图片高
    private float puzzleWidth;
    private float puzzleHight;
    private Bitmap mIntactBitMap;
    private int bitWidth;
    private int bitHeight;
    /**
     * 1-based number of the piece fixed in place; initData pins it only when it is at least 1.
     */
    private int mDefulatIndex;
    /**
     * Piece number per slot, taken from upload_answer or from the answer's correct list; it stays
     * null when neither applies.
     */
    private List<Integer> indexList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_paint_puzzle;
    }

    @Override
    public void initData() {
        super.initData();
        // Activity type 5 reads the question_answer JSON, and every other type reads answer.
        if (mActivity.getType() == 5) {
            mAnswer = CommonUtils.getGson().fromJson(practiceBean.question_answer, PaintPuzzleAnswer.class);
        } else {
            mAnswer = CommonUtils.getGson().fromJson(practiceBean.answer, PaintPuzzleAnswer.class);
        }
        mColumn = StringUtils.parseInt(mAnswer.getPt_art_pic_frag_x());
        mRow = StringUtils.parseInt(mAnswer.getPt_art_pic_frag_y());
        mDefulatIndex = StringUtils.parseInt(mAnswer.getDefault_no());
        // Starting width; getIntactBitMap may shrink it when the picture is taller than it is
        // wide.
        mWidth = DisplayUtil.getWidthInPx(getContext()) - DisplayUtil.dp2px(getContext(), (float) 30);//图片的宽
        //解析上传的答案
        if (!StringUtils.isEmpty(practiceBean.upload_answer) && !"-1".equals(practiceBean.upload_answer)) {
            // upload_answer is a comma-separated list of piece numbers, so "3,1,2" gives [3, 1,
            // 2]; an empty value or "-1" leaves indexList unset.
            String[] indexStr = practiceBean.upload_answer.split(",");
            if (indexStr != null && indexStr.length > 0) {
                indexList = new ArrayList<>();
                for (int i = 0; i < indexStr.length; i++) {
                    indexList.add(StringUtils.parseInt(indexStr[i]));
                }
            }
        }
        // For comeInType 1, 3 or 5, the correct list replaces any parsed upload.
        if (mTActivity.comeInType == 1 || mTActivity.comeInType == 3 || mTActivity.comeInType == 5) {
            indexList = mAnswer.getCorrect();
        }
        // Pins the default piece to its own slot: with default_no 2, [3, 1, 2] becomes [3, 2, 2].
        if ((indexList != null && indexList.size() > 0) && (mDefulatIndex >= 1)) {
            indexList.set(mDefulatIndex - 1, mDefulatIndex);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Kept disabled until a picture is ready; both load paths enable it again.
        tv_answer.setEnabled(false);
        getIntactBitMap();
    }

    /**
     * 获取图片 分割图片
     */
    private void getIntactBitMap() {
        // Pieces are only cut after mIntactBitMap is set, so this branch reuses the cached picture
        // and starts no new load.
        if (mPiecesList != null && mPiecesList.size() != 0) {
            image_load.setVisibility(View.GONE);
            puzzleLayout.setVisibility(View.VISIBLE);
            if (mTActivity.comeInType == 1 || mTActivity.comeInType == 3 || mTActivity.comeInType == 5) {

            } else if (mActivity.getType() == 5) {
                iv_puzzle_right_anwer.setImageBitmap(mIntactBitMap);//设置正确答案图
            }
            bitWidth = mIntactBitMap.getWidth();
            bitHeight = mIntactBitMap.getHeight();
            // Example: with mWidth 1000 and an 800x1200 bitmap, mHight is 1500. That exceeds the
            // width, so mHight becomes 1000 and mWidth becomes 1000*800/1200 = 666 by integer
            // division.
            mHight = mWidth * bitHeight / bitWidth;
            if (mHight > mWidth) {//如果高度大于宽度，高度取宽度，宽度按原图比例缩小
                mHight = mWidth;
                mWidth = mHight * bitWidth / bitHeight;
            }
            // Each cell gets an even share of the span left after the gaps. With mWidth 666,
            // lineWidth 3 and 3 columns, that is (666 - 12) / 3 = 218. mColumn and mRow must be
            // non-zero.
            puzzleWidth = (float) (mWidth - lineWidth * (mColumn + 1)) / mColumn;//单元块的宽
            puzzleHight = (float) (mHight - lineWidth * (mRow + 1)) / mRow;//单元块的高
            tv_answer.setEnabled(true);
            puzzleLayout.setAnalysis(true);
            puzzleLayout.setPuzzleWidth(mColumn, mRow, mWidth, mHight, puzzleWidth, puzzleHight);
            puzzleLayout.setOneRightIndex(mDefulatIndex);
            puzzleLayout.setSelectIndex(indexList);
            puzzleLayout.setBitMap(mPiecesList);
        } else {
            // Glide loads pt_art_pic as a Bitmap, and puzzleLayout is made visible only inside
            // these callbacks.
            Glide.with(this).load(mAnswer.getPt_art_pic()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    image_load.setVisibility(View.GONE);
                    puzzleLayout.setVisibility(View.VISIBLE);
                    tv_answer.setEnabled(true);
                    mIntactBitMap = bitmap;
                    bitWidth = mIntactBitMap.getWidth();
                    bitHeight = mIntactBitMap.getHeight();
                    mHight = mWidth * bitHeight / bitWidth;
                    if (mHight > mWidth) {//如果高度大于宽度，高度取宽度，宽度按原图比例缩小
                        mHight = mWidth;
                        mWidth = mHight * bitWidth / bitHeight;
                    }
                    puzzleWidth = (float) (mWidth - lineWidth * (mColumn + 1)) / mColumn;//单元块的宽
                    puzzleHight = (float) (mHight - lineWidth * (mRow + 1)) / mRow;//单元块的高
                    // The pieces are cut to the computed cell size and stored in mPiecesList,
                    // which sends the next getIntactBitMap call to the cached branch.
                    mPiecesList = ImageSpliterUtils.splitImage(mIntactBitMap, mColumn, mRow, puzzleWidth, puzzleHight);
                    puzzleLayout.setAnalysis(true);
                    puzzleLayout.setPuzzleWidth(mColumn, mRow, mWidth, mHight, puzzleWidth, puzzleHight);
                    puzzleLayout.setOneRightIndex(mDefulatIndex);
                    puzzleLayout.setSelectIndex(indexList);

                    if (mTActivity.comeInType == 1 || mTActivity.comeInType == 3 || mTActivity.comeInType == 5) {
                        iv_puzzle_right_anwer.setImageBitmap(mIntactBitMap);//设置正确答案图
                    } else if (mActivity.getType() == 5) {
                        iv_puzzle_right_anwer.setImageBitmap(mIntactBitMap);//设置正确答案图
                    }

                    // The pieces are set last, after the sizes and indices, in the same order as
                    // the cached branch.
                    puzzleLayout.setBitMap(mPiecesList);
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    // On failure the puzzle is hidden and image_load shows the reload image, which
                    // acts as the retry button.
                    image_load.setVisibility(View.VISIBLE);
                    image_load.setImageResource(R.mipmap.image_practice_reload);
                    puzzleLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void initEvent() {
        super.initEvent();
        image_load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the loading image and runs getIntactBitMap again; after a failure
                // mPiecesList is still empty, so this starts a fresh Glide load.
                image_load.setImageResource(R.mipmap.image_loading_new);
                getIntactBitMap();
            }
        });
    }

    @Override
    protected String getBanzouUrl() {

        return null;
    }

    @Override
    protected void initPerformanceBySubClass() {
        // The answer text and the follow-along recording area are hidden for puzzle questions in
        // every mode.
        tv_answer.setVisibility(View.GONE);
        rl_record.setVisibility(View.GONE);//跟读录音

        // comeInType 1, 3 or 5 shows only the correct-answer image and label; the other cases also
        // show a score or accuracy line.
        if (mTActivity.comeInType == 1 || mTActivity.comeInType == 3 || mTActivity.comeInType == 5) {
            iv_puzzle_right_anwer.setVisibility(View.VISIBLE);
            tv_result.setVisibility(View.VISIBLE);
            tv_result.setText("正确答案:");
            tv_right_wrong.setVisibility(View.GONE);
        } else {
            tv_result.setVisibility(View.VISIBLE);
            iv_puzzle_right_anwer.setVisibility(View.VISIBLE);

            if (!StringUtils.isEmpty(practiceBean.real_score)) {//分数
                // real_score is parsed as a float and rounded, so "87.5" shows as 88分; when
                // real_score is empty, accuracy is shown as a percentage instead.
                float score = Float.parseFloat(practiceBean.real_score);
                tv_right_wrong.setText(Math.round(score) + "分");
            } else {//正确率
                tv_right_wrong.setText("正确率:  " + practiceBean.accuracy + "%");
            }

            // An answer of "0" overwrites the score text just set with 未答题 in orange; any other
            // answer keeps the score in black.
            if (practiceBean.answer.equals("0")) {
                tv_right_wrong.setText("未答题");
                tv_right_wrong.setTextColor(getContext().getResources().getColor(R.color.orange));
            } else {
                tv_right_wrong.setTextColor(getContext().getResources().getColor(R.color.black_text));
            }

            tv_result.setText("正确答案:");
        }

    }

    /**
     * Returns a fixed 0, and the URL and file hooks below return null or do nothing in this
     * fragment.
     */
    @Override
    protected int getPracticeTypeConstants() {
        return 0;
    }

    @Override
    protected String getDownloadUrl() {
        return null;
    }

    @Override
    protected void generateDownloadBean(String outputPath) {

    }

    @Override
    public void checkIfBackGroundFileExist() {

    }
}
