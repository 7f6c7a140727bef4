package com.renvovel.teacher.common.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * Button that counts down before it can be pressed again (the verification-code button). initText
 * shows the clickbefore label; initTimer disables the button and shows timebefore + seconds left +
 * timeafter once a second for 60 seconds, reporting timeStart, timeGo and, at zero, timeEnd to the
 * TimeCallback. clearTimer stops the count and enables the button again.
 */
public class TimeButton extends AppCompatButton {

    public interface TimeCallback {
        void timeStart();

        void timeEnd();

        void timeGo(long time);
    }

    /** Length of the countdown, in seconds. */
    private static final long LENGTH = 60;

    private String clickbefore = "";
    private String timebefore = "";
    private String timeafter = "";
    private long timeLeft;
    private TimeCallback timeCallback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            timeLeft--;
            if (timeLeft <= 0) {
                clearTimer();
                if (timeCallback != null) {
                    timeCallback.timeEnd();
                }
                return;
            }
            showTime();
            if (timeCallback != null) {
                timeCallback.timeGo(timeLeft);
            }
            handler.postDelayed(this, 1000);
        }
    };

    public TimeButton(Context context) {
        super(context);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTimeCallback(TimeCallback timeCallback) {
        this.timeCallback = timeCallback;
    }

    public void setClickbefore(String clickbefore) {
        this.clickbefore = clickbefore;
    }

    public void setTimebefore(String timebefore) {
        this.timebefore = timebefore;
    }

    public void setTimeafter(String timeafter) {
        this.timeafter = timeafter;
    }

    public void initText() {
        setText(clickbefore);
    }

    public void initTimer() {
        handler.removeCallbacks(tick);
        timeLeft = LENGTH;
        setEnabled(false);
        showTime();
        if (timeCallback != null) {
            timeCallback.timeStart();
        }
        handler.postDelayed(tick, 1000);
    }

    public void clearTimer() {
        handler.removeCallbacks(tick);
        setEnabled(true);
    }

    /**
     * Stops the count, so nothing runs after the screen is gone.
     */
    public void onDestroy() {
        handler.removeCallbacks(tick);
        timeCallback = null;
    }

    private void showTime() {
        setText(timebefore + timeLeft + timeafter);
    }
}
