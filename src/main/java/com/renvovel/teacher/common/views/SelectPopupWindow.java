package com.renvovel.teacher.common.views;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.login.beans.RoomBean;
import com.renvovel.teacher.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bottom picker: a title (setType), 取消 / 确定, and one or more wheels side by side, each a list
 * of choices under a label. getValues maps each wheel's label to the index picked in it, e.g.
 * {"年": 0, "月": 2, "日": 14}. The wheels open at the indexes given to the add methods.
 * <p>
 * The screen behind is dimmed while the picker shows; the callers restore it on dismiss.
 */
public class SelectPopupWindow extends PopupWindow {

    public interface OnClickOk {
        void dismiss();
    }

    public interface OnClickCancel {
        void dismiss();
    }

    private final Activity activity;
    private final TextView tv_type;
    private final LinearLayout ll_wheels;
    private final Map<String, Integer> values = new HashMap<>();
    private final Map<String, ListView> wheels = new HashMap<>();
    private OnClickOk onClickOk;
    private OnClickCancel onClickCancel;

    public SelectPopupWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_select_window, null);
        tv_type = (TextView) view.findViewById(R.id.tv_type);
        ll_wheels = (LinearLayout) view.findViewById(R.id.ll_wheels);
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickOk != null) {
                    onClickOk.dismiss();
                } else {
                    SelectPopupWindow.this.dismiss();
                }
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCancel != null) {
                    onClickCancel.dismiss();
                } else {
                    SelectPopupWindow.this.dismiss();
                }
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
    }

    public void setType(String type) {
        tv_type.setText(type);
    }

    public void setOnClickOk(OnClickOk onClickOk) {
        this.onClickOk = onClickOk;
    }

    public void setOnClickCancel(OnClickCancel onClickCancel) {
        this.onClickCancel = onClickCancel;
    }

    /**
     * The index picked in each wheel, by label. Still readable after the picker is dismissed.
     */
    public Map<String, Integer> getValues() {
        return values;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        activity.getWindow().setAttributes(lp);
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * One wheel of the given choices. showLabel puts the label above it (used when several wheels
     * stand side by side).
     */
    public void addWheelView(String label, String[] datas, boolean showLabel, int index) {
        addWheel(label, datas, showLabel, index, null);
    }

    /**
     * Year, month and day wheels ("年", "月", "日"). Days run from 1 to the length of the picked
     * month, so the day index is the day less one.
     */
    public void addYMD(String[] yDatas, String[] mDatas, int year, int month, int day) {
        addDate(yDatas, mDatas, year, month, day);
    }

    /**
     * Year, month and day wheels as above; hDatas, hour and min are not shown. time, when not
     * null, is a saved time in seconds at which the wheels open instead.
     */
    public void addYMD(String[] yDatas, String[] mDatas, String[] hDatas, int year, int month, int day,
                       int hour, int min, Number time) {
        if (time != null) {
            Calendar c = calendarOf(time);
            year = indexOfNumber(yDatas, c.get(Calendar.YEAR), year);
            month = indexOfNumber(mDatas, c.get(Calendar.MONTH) + 1, month);
            day = c.get(Calendar.DAY_OF_MONTH) - 1;
        }
        addDate(yDatas, mDatas, year, month, day);
    }

    /**
     * Year, month, day, hour and minute wheels ("年", "月", "日", "时", "分"). time, when not
     * null, is a saved time in seconds at which the wheels open instead of the given indexes.
     */
    public void addYMDHM(String[] yDatas, String[] mDatas, String[] hDatas, String[] minDatas,
                         int year, int month, int day, int hour, int min, Number time) {
        if (time != null) {
            Calendar c = calendarOf(time);
            year = indexOfNumber(yDatas, c.get(Calendar.YEAR), year);
            month = indexOfNumber(mDatas, c.get(Calendar.MONTH) + 1, month);
            day = c.get(Calendar.DAY_OF_MONTH) - 1;
            hour = indexOfNumber(hDatas, c.get(Calendar.HOUR_OF_DAY), hour);
            min = indexOfNumber(minDatas, c.get(Calendar.MINUTE), min);
        }
        addDate(yDatas, mDatas, year, month, day);
        addWheel("时", hDatas, true, hour, null);
        addWheel("分", minDatas, true, min, null);
    }

    /**
     * Grade and class wheels ("年级", "班级"). The class wheel lists the rooms of the picked grade,
     * rooms being keyed by grade number as CommonUtils.getGradeIndexByString gives it; picking
     * another grade starts the class wheel at its first room.
     */
    public void addGradeClass(final String[] gradeDatas, int selectedGrade, int selectedClass,
                              final Map<String, ArrayList<RoomBean>> rooms) {
        final int grade = clamp(selectedGrade, gradeDatas.length);
        addWheel("年级", gradeDatas, true, grade, new Runnable() {
            @Override
            public void run() {
                setItems("班级", roomNames(gradeDatas, values.get("年级"), rooms), 0);
            }
        });
        addWheel("班级", roomNames(gradeDatas, grade, rooms), true, selectedClass, null);
    }

    private void addDate(final String[] yDatas, final String[] mDatas, int year, int month, int day) {
        Runnable refreshDays = new Runnable() {
            @Override
            public void run() {
                setItems("日", days(yDatas, mDatas), values.get("日"));
            }
        };
        addWheel("年", yDatas, true, year, refreshDays);
        addWheel("月", mDatas, true, month, refreshDays);
        addWheel("日", days(yDatas, mDatas), true, day, null);
    }

    private void addWheel(final String label, String[] datas, boolean showLabel, int index,
                          final Runnable onPicked) {
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        if (showLabel) {
            TextView tv_label = (TextView) LayoutInflater.from(activity)
                    .inflate(R.layout.item_select_wheel_label, column, false);
            tv_label.setText(label);
            column.addView(tv_label);
        }
        ListView wheel = new ListView(activity);
        wheel.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        wheel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                values.put(label, position);
                if (onPicked != null) {
                    onPicked.run();
                }
            }
        });
        int height = (int) (200 * activity.getResources().getDisplayMetrics().density);
        column.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        ll_wheels.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.put(label, wheel);
        setItems(label, datas, index);
    }

    /**
     * Gives a wheel new choices and picks index in them (the last one when index is past the end,
     * the first when it is below zero).
     */
    private void setItems(String label, String[] datas, int index) {
        ListView wheel = wheels.get(label);
        wheel.setAdapter(new ArrayAdapter<>(activity, R.layout.item_select_wheel, datas));
        int picked = datas.length == 0 ? 0 : Math.max(0, Math.min(index, datas.length - 1));
        if (datas.length > 0) {
            wheel.setItemChecked(picked, true);
            wheel.setSelection(Math.max(0, picked - 2));
        }
        values.put(label, picked);
    }

    private static int clamp(int index, int length) {
        return length == 0 ? 0 : Math.max(0, Math.min(index, length - 1));
    }

    private String[] roomNames(String[] gradeDatas, int grade, Map<String, ArrayList<RoomBean>> rooms) {
        List<RoomBean> list = null;
        if (gradeDatas.length > 0 && rooms != null) {
            list = rooms.get(CommonUtils.getGradeIndexByString(gradeDatas[grade]));
        }
        if (list == null) {
            return new String[0];
        }
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getName();
        }
        return names;
    }

    /**
     * "1" to "28", "29", "30" or "31" for the year and month picked so far (31 days when they are
     * not numbers).
     */
    private String[] days(String[] yDatas, String[] mDatas) {
        int count = 31;
        try {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(Integer.parseInt(yDatas[pickedOf("年")].trim()),
                    Integer.parseInt(mDatas[pickedOf("月")].trim()) - 1, 1);
            count = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        } catch (RuntimeException e) {
            // not numbers: keep 31
        }
        String[] days = new String[count];
        for (int i = 0; i < count; i++) {
            days[i] = String.valueOf(i + 1);
        }
        return days;
    }

    private int pickedOf(String label) {
        Integer picked = values.get(label);
        return picked == null ? 0 : picked;
    }

    private static Calendar calendarOf(Number seconds) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(seconds.longValue() * 1000L);
        return c;
    }

    /**
     * The index of the choice whose number is value ("05" and "5" both match 5), else fallback.
     */
    private static int indexOfNumber(String[] datas, int value, int fallback) {
        for (int i = 0; i < datas.length; i++) {
            try {
                if (Integer.parseInt(datas[i].trim()) == value) {
                    return i;
                }
            } catch (NumberFormatException e) {
                // not a number: no match
            }
        }
        return fallback;
    }
}
