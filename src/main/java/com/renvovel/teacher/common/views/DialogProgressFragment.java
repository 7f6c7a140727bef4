package com.renvovel.teacher.common.views;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renvovel.teacher.R;

/**
 * Shows the progress of a download (the app update): a bar and the percentage. Progress that
 * arrives before the view exists is kept and shown once it does.
 */
public class DialogProgressFragment extends DialogFragment {

    private ProgressBar progress_bar;
    private TextView tv_progress;
    private int percent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialog_fragment_progress, container, false);
        progress_bar = (ProgressBar) view.findViewById(R.id.progress_bar);
        tv_progress = (TextView) view.findViewById(R.id.tv_progress);
        showPercent();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        progress_bar = null;
        tv_progress = null;
    }

    /**
     * E.g. 512 of 2048 bytes shows 25%. An unknown length (0 or less) shows 0%.
     */
    public void onProgressChange(long currentBytes, long contentLength) {
        percent = contentLength > 0 ? (int) (currentBytes * 100 / contentLength) : 0;
        showPercent();
    }

    private void showPercent() {
        if (progress_bar != null) {
            progress_bar.setProgress(percent);
            tv_progress.setText(percent + "%");
        }
    }
}
