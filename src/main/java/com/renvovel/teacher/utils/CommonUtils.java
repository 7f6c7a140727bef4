package com.renvovel.teacher.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.gson.Gson;
import com.renvovel.teacher.modules.main.vo.CreatHomeworkOrExamResponse;
import com.renvovel.teacher.modules.practice.beans.PracticeBean;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

/**
 * Shared helpers: the class grade names, date formats, the app's Gson, analytics counts and small
 * view animations.
 */
public class CommonUtils {

    private static final Gson GSON = new Gson();

    /**
     * Class grade names by grade index (the keys of LoginInfo.rooms): 1 to 6 小学, 7 to 9 初中, 10 to
     * 12 高中, 13 to 15 中职.
     */
    private static final String[] GRADE = {"", "一年级", "二年级", "三年级", "四年级", "五年级", "六年级", "七年级", "八年级", "九年级",
            "高一", "高二", "高三", "中职一年级", "中职二年级", "中职三年级"};

    private static final long ANIMATION_MS = 300;

    public static Gson getGson() {
        return GSON;
    }

    /**
     * Counts one use of a feature (key from UMengType) with the analytics service.
     */
    public static void getCountByUmeng(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    /**
     * The name of a class grade index, "" when unknown: 1 gives "一年级", 10 gives "高一".
     */
    public static String getGradeByIndex(int index) {
        return index > 0 && index < GRADE.length ? GRADE[index] : "";
    }

    /**
     * The grade index, as the text key used by LoginInfo.rooms, of a class grade name: "一年级"
     * gives "1"; an unknown name gives "0".
     */
    public static String getGradeIndexByString(String name) {
        for (int i = 1; i < GRADE.length; i++) {
            if (GRADE[i].equals(name)) {
                return String.valueOf(i);
            }
        }
        return "0";
    }

    /**
     * The paper grade code of a position in R.array.creat_homework_grade (position 0 is "不限"):
     * 1 (一年级) gives 4, 7 (七年级) gives 1. See StringUtils.getCreatGradeIndex for the way back.
     */
    public static int getRealGrade(int wheelIndex) {
        if (wheelIndex < 1 || wheelIndex > StringUtils.CREAT_GRADE.length) {
            return -1;
        }
        return StringUtils.CREAT_GRADE[wheelIndex - 1];
    }

    /**
     * The edition names of a comma-separated list of textbook edition codes: "1,2" gives
     * "苏少版,人教版". Unknown codes are left out; an empty list gives "".
     */
    public static String GetPaperRange(String paperRange) {
        StringBuilder names = new StringBuilder();
        if (!StringUtils.isEmpty(paperRange)) {
            for (String code : paperRange.split(",")) {
                String name = StringUtils.getBookType(StringUtils.parseInt(code));
                if (name.length() > 0) {
                    if (names.length() > 0) {
                        names.append(",");
                    }
                    names.append(name);
                }
            }
        }
        return names.toString();
    }

    /**
     * A mainland mobile number (the account may be one).
     */
    public static boolean isMobile(String account) {
        return StringUtils.isTelNumber(account);
    }

    /**
     * The number of questions a created homework or paper got, over all subjects and types; 0 when
     * there are none.
     */
    public static int judgeTotleNum(CreatHomeworkOrExamResponse.Data data) {
        int total = 0;
        if (data != null && data.questions != null) {
            for (LinkedHashMap<Integer, ArrayList<PracticeBean>> types : data.questions.values()) {
                if (types == null) {
                    continue;
                }
                for (ArrayList<PracticeBean> list : types.values()) {
                    if (list != null) {
                        total += list.size();
                    }
                }
            }
        }
        return total;
    }

    /**
     * Removes repeated entries in place, keeping the first of each in order.
     */
    public static <T> void removeDuplicate(List<T> list) {
        LinkedHashSet<T> set = new LinkedHashSet<>(list);
        list.clear();
        list.addAll(set);
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(millis);
    }

    /** millis as "yyyy-MM-dd". */
    public static String parseDate(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    /** millis as "yyyy-MM-dd HH:mm". */
    public static String parseDateTime(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    /** millis as "yyyy/MM/dd HH:mm", the form the activity date pickers build. */
    public static String parseDateTime6(long millis) {
        return format("yyyy/MM/dd HH:mm", millis);
    }

    /** millis as "yyyy-MM-dd". */
    public static String parseDateTimeYMD3(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    /** millis as "yyyy-MM-dd HH:mm". */
    public static String timestampt3Date(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    /**
     * The date days days from today as "yyyy-MM-dd": 0 today, 1 tomorrow.
     */
    public static String currentDateString(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format("yyyy-MM-dd", calendar.getTimeInMillis());
    }

    /**
     * A duration in seconds as "HH:mm:ss": 3725 gives "01:02:05".
     */
    public static String timers2Hms(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    private static Long parse(String text, String... patterns) {
        if (StringUtils.isEmpty(text)) {
            return null;
        }
        for (String pattern : patterns) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(text.trim()).getTime();
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return null;
    }

    /**
     * "yyyy/MM/dd HH:mm" in millis, null when it does not parse.
     */
    public static Long parseDateStrToLong(String text) {
        return parse(text, "yyyy/MM/dd HH:mm");
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd HH:mm" in millis, null when it does not parse.
     */
    public static Long parseDateStringToLong(String text) {
        return parse(text, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm");
    }

    /**
     * The start of a day "yyyy-MM-dd" (month and day may have one digit) in millis, 0 when it does
     * not parse.
     */
    public static long parseDateStringToTamps(String text) {
        Long millis = parse(text, "yyyy-MM-dd");
        return millis == null ? 0 : millis;
    }

    /**
     * On a touch outside the focused text field, hides the soft keyboard.
     */
    public static void hideKeyboard(MotionEvent ev, View focus, Activity activity) {
        if (!(focus instanceof EditText)) {
            return;
        }
        int[] location = {0, 0};
        focus.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        boolean inside = ev.getX() > left && ev.getX() < left + focus.getWidth()
                && ev.getY() > top && ev.getY() < top + focus.getHeight();
        if (!inside) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Opens view from no height to its full height.
     */
    public static void animateExpanding(final View view) {
        view.setVisibility(View.VISIBLE);
        int parentWidth = view.getParent() instanceof View ? ((View) view.getParent()).getWidth() : 0;
        int widthSpec = parentWidth > 0 ? View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        ValueAnimator animator = heightAnimator(view, 0, view.getMeasuredHeight());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setLayoutParams(params);
            }
        });
        animator.start();
    }

    /**
     * Closes view from its height to none, then hides it (GONE).
     */
    public static void animateNoExpanding(final View view) {
        ValueAnimator animator = heightAnimator(view, view.getHeight(), 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setLayoutParams(params);
            }
        });
        animator.start();
    }

    private static ValueAnimator heightAnimator(final View view, int from, int to) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = (Integer) animation.getAnimatedValue();
                view.setLayoutParams(params);
            }
        });
        return animator;
    }

    /**
     * Turns the open/close arrow up (half a turn), for an opened section.
     */
    public static void rotateUpImageAnimation(View view) {
        view.animate().rotation(180f).setDuration(ANIMATION_MS).start();
    }

    /**
     * Turns the open/close arrow back down, for a closed section.
     */
    public static void rotateDownImageAnimation(View view) {
        view.animate().rotation(0f).setDuration(ANIMATION_MS).start();
    }
}
