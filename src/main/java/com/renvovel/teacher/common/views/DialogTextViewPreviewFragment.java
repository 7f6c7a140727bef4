/*
 * Shows one block of text in a full-screen, borderless dialog that takes part in a shared-element
 * transition. The text and a position come in through the arguments. The position is turned into
 * the transition name of the TextView, so it pairs with the view of the same name on the calling
 * screen. A tap on the content sets a returning flag and then dismisses. While that flag is set,
 * the enter callback drops the shared-element mapping if the text is no longer visible.
 */
package com.renvovel.teacher.common.views;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.SharedElementCallback;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseFragment;

import java.util.List;
import java.util.Map;

public class DialogTextViewPreviewFragment extends BaseFragment {

    @Bind(R.id.tv_preview)      TextView tv_preview;
    @Bind(R.id.ll_content)      LinearLayout ll_content;

    private String text;

    private int position;

    /**
     * Set only by the content click, just before dismissing, so that the callback acts on the
     * return transition and not on the entry.
     */
    private boolean mIsReturning;

    /**
     * On return, getLocalVisibleRect returns false when no part of tv_preview is on screen.
     * Clearing both collections then cancels the shared-element animation instead of animating to
     * a hidden view.
     */
    SharedElementCallback mCallback = new SharedElementCallback() {
        @Override
        public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
            if (mIsReturning) {
                Rect rect = new Rect();
                getDialog().getWindow().getDecorView().getHitRect(rect);
                if (tv_preview == null || !tv_preview.getLocalVisibleRect(rect)) {
                    names.clear();
                    sharedElements.clear();
                }
            }
        }
    };

    /**
     * Stores the string under "text" and the index under "position", the keys that initData reads.
     */
    public static DialogTextViewPreviewFragment newInstance(String paths, int currPositoin) {
        Bundle args = new Bundle();
        args.putString("text",paths);
        args.putInt("position",currPositoin);
        DialogTextViewPreviewFragment fragment = new DialogTextViewPreviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Makes the window transparent, untitled, unpadded and full-screen in both directions
        // before super inflates the content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window win = getDialog().getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);

        // Registers the enter callback before the view exists, so it is in place when the
        // transition maps its elements.
        setEnterSharedElementCallback(mCallback);

        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_textview_preview_dialog_fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Requests immersive full-screen mode, hiding the status and navigation bars, with the
        // sticky flag letting bars reappear only briefly on swipe.
        tv_preview.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void initEvent() {

        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Must be set before dismissing, because the shared-element callback reads it
                // during the exit.
                mIsReturning = true;
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void initData() {

        Bundle bundle = getArguments();

        text = bundle.getString("text");

        position = bundle.getInt("position");
    }

    /**
     * Saves the current position under "extra_current_position" along with the default fragment
     * state.
     */
    public void onSaveInstanceState(Bundle onSaveInstance) {
        super.onSaveInstanceState(onSaveInstance);
        onSaveInstance.putInt("extra_current_position", position);
    }

    @Override
    public void initView() {

        // Transition names exist only from API 21. Position 3 gives "text3".
        if (Build.VERSION.SDK_INT >= 21) {
            tv_preview.setTransitionName("text"+position);
        }
        tv_preview.setText(text);
    }
}
