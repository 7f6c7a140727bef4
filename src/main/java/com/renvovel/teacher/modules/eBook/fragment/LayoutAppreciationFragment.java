/*
 * initData flattens the teacher's classes from the stored login info into two parallel lists, the
 * rooms and the grade of each, and clears their flags. initView presets the end date to one week
 * ahead and asks the server which classes already run this item. The check callback greys those
 * classes. Taps choose classes within one grade. Confirm checks the classes, the date and the
 * duration in that order and sends the task; a success closes the dialog.
 */
package com.renvovel.teacher.modules.eBook.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.renvovel.teacher.AppContext;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseFragment;
import com.renvovel.teacher.base.BaseResponse;
import com.renvovel.teacher.common.views.MyGridView;
import com.renvovel.teacher.modules.eBook.presenter.CheckAppreciationPresenterImpl;
import com.renvovel.teacher.modules.eBook.presenter.LayoutAppreciationPresenterImpl;
import com.renvovel.teacher.modules.eBook.view.ICheckAppreciationView;
import com.renvovel.teacher.modules.eBook.view.ILayoutAppreciationView;
import com.renvovel.teacher.modules.eBook.vo.CheckAppreciationRequest;
import com.renvovel.teacher.modules.eBook.vo.CheckAppreciationResponse;
import com.renvovel.teacher.modules.eBook.vo.LayoutAppreciationRequest;
import com.renvovel.teacher.modules.login.beans.RoomBean;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.StringUtils;
import com.renvovel.teacher.utils.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 布置赏析: assigns one piece of an e-book (item_id) as a listening task. The dialog first asks
 * which of the teacher's classes already have it running (they cannot be chosen again), then
 * takes the classes of one grade, the last day and the listening time in minutes.
 */
public class LayoutAppreciationFragment extends BaseFragment implements ICheckAppreciationView, ILayoutAppreciationView {

    /**
     * One day in seconds (86400). It is multiplied by 1000 for millisecond clock values and used
     * as it is for the request's end_time, which is in seconds.
     */
    private static final long DAY = 24 * 3600;
    private MyGridView gv_class;
    private EditText et_end_date;
    private EditText et_duration;
    private String item_id;
    /**
     * Filled only in initData. The grid adapter and the click handler index it by position, so it
     * must stay in step with roomGrades.
     */
    private final List<RoomBean> rooms = new ArrayList<>();
    /**
     * The grade of each entry of rooms, at the same position.
     */
    private final List<Integer> roomGrades = new ArrayList<>();
    private ClassAdapter mClassAdapter;

    public static LayoutAppreciationFragment newInstance(String item_id) {
        Bundle args = new Bundle();
        // The key "item_id" must match the one initData reads back.
        args.putString("item_id", item_id);
        LayoutAppreciationFragment fragment = new LayoutAppreciationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            // The title bar is removed only when a dialog exists, and before the base class builds
            // the content view.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_layout_appreciation;
    }

    @Override
    public void initData() {
        item_id = getArguments().getString("item_id");
        // Both lists are cleared together, so running initData again does not duplicate classes or
        // shift the grades out of line.
        rooms.clear();
        roomGrades.clear();
        // Map keys are grade strings converted with StringUtils.toInt. Classes appear in the map's
        // iteration order, grade by grade.
        Map<String, ArrayList<RoomBean>> roomMap = AppContext.getInstance().getLoginInfoFromDb().getRooms();
        if (roomMap != null) {
            for (Map.Entry<String, ArrayList<RoomBean>> grade : roomMap.entrySet()) {
                for (RoomBean room : grade.getValue()) {
                    // Flags are reset so the dialog opens with nothing chosen and nothing greyed
                    // until the check answers.
                    room.setSelect(false);
                    room.setArranged(false);
                    rooms.add(room);
                    roomGrades.add(StringUtils.toInt(grade.getKey()));
                }
            }
        }
        mClassAdapter = new ClassAdapter();
    }

    @Override
    public void initView() {
        View view = getView();
        gv_class = (MyGridView) view.findViewById(R.id.gv_layout_class);
        et_end_date = (EditText) view.findViewById(R.id.et_layout_end_date);
        et_duration = (EditText) view.findViewById(R.id.et_layout_duration);
        gv_class.setAdapter(mClassAdapter);
        // The default last day is seven days from now, e.g. a dialog opened on day D shows D + 7
        // in yyyy-MM-dd.
        et_end_date.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(System.currentTimeMillis() + 7 * DAY * 1000));
        CheckAppreciationRequest request = new CheckAppreciationRequest();
        request.item_id = item_id;
        showProgress(getResources().getString(R.string.wait_moment));
        // The check runs before any choice is made, but taps are accepted while it is pending; its
        // callback deselects any class it greys.
        new CheckAppreciationPresenterImpl(this).checkAppreciation(request);
    }

    @Override
    public void initEvent() {
        gv_class.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RoomBean room = rooms.get(position);
                // Classes that already run this item cannot be chosen.
                if (room.arranged) {
                    return;
                }
                // One task covers the classes of one grade, so a class of another grade starts
                // the choice anew.
                for (int i = 0; i < rooms.size(); i++) {
                    // The grades are boxed Integers, so equals compares their values. For example,
                    // with rooms at grades [3, 3, 4], a tap on position 2 clears the choices at 0
                    // and 1.
                    if (!roomGrades.get(i).equals(roomGrades.get(position))) {
                        rooms.get(i).setSelect(false);
                    }
                }
                // A tap toggles the class, so a second tap on the same class removes it from the
                // choice.
                room.setSelect(!room.isSelect);
                mClassAdapter.notifyDataSetChanged();
            }
        });
        getView().findViewById(R.id.tv_layout_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        getView().findViewById(R.id.tv_layout_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout();
            }
        });
    }

    private void layout() {
        StringBuilder roomIds = new StringBuilder();
        int grade = 0;
        for (int i = 0; i < rooms.size(); i++) {
            if (rooms.get(i).isSelect) {
                // The ids are joined with commas and no trailing separator, e.g. rooms 12 and 15
                // give "12,15".
                roomIds.append(roomIds.length() > 0 ? "," : "").append(rooms.get(i).room_id);
                // The grade comes from the last chosen class; the tap rule keeps every chosen
                // class in one grade.
                grade = roomGrades.get(i);
            }
        }
        // The date is parsed to milliseconds and reduced to seconds; a result of zero or less
        // counts as an unreadable date.
        long day = CommonUtils.parseDateStringToTamps(et_end_date.getText().toString()) / 1000;
        // The listening time is in minutes and must come out above zero.
        int duration = StringUtils.toInt(et_duration.getText().toString());
        // Only the first failing check is reported, in this order: classes, then date, then
        // duration.
        if (roomIds.length() == 0) {
            showToast("请选择班级");
        } else if (day <= 0) {
            showToast("请输入截止日期，如2025-01-31");
        } else if (duration <= 0) {
            showToast("请输入收听时长（分钟）");
        } else {
            LayoutAppreciationRequest request = new LayoutAppreciationRequest();
            request.item_id = item_id;
            request.room_ids = roomIds.toString();
            request.grade = grade;
            request.duration = duration;
            // the task runs to the end of its last day
            request.end_time = day + DAY - 1;
            showProgress(getResources().getString(R.string.wait_moment));
            new LayoutAppreciationPresenterImpl(this).layoutAppreciation(request);
        }
    }

    @Override
    public void checkAppreciationCallBack(CheckAppreciationResponse response) {
        // On a non-zero code the message is shown and no class is greyed, so all classes stay
        // selectable.
        if (response.code != 0) {
            Toast.makeText(getActivity(), response.msg, 0).show();
            return;
        }
        if (response.data != null && !StringUtils.isEmpty(response.data.started_room_ids)) {
            // Ids are split on commas and matched exactly against each room_id.
            List<String> started = Arrays.asList(response.data.started_room_ids.split(","));
            for (RoomBean room : rooms) {
                // Classes not in the list are reset to not arranged, so a later check can also
                // release a class.
                room.setArranged(started.contains(room.room_id));
                if (room.arranged) {
                    // Clears any choice made while the check was pending, so a greyed class is
                    // never sent.
                    room.setSelect(false);
                }
            }
            mClassAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void checkAppreciationError() {
    }

    @Override
    public void layoutAppreciationCallBack(BaseResponse response) {
        // Only a success closes the dialog; on a failure it stays open with the entries intact, so
        // the teacher can try again.
        if (response.code == 0) {
            Toast.makeText(getActivity(), "布置成功", 0).show();
            dismiss();
        } else {
            Toast.makeText(getActivity(), response.msg, 0).show();
        }
    }

    @Override
    public void layoutAppreciationError() {
    }

    /**
     * The teacher's classes: chosen ones blue, ones that already run this piece grey.
     */
    private class ClassAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return rooms.size();
        }

        @Override
        public Object getItem(int position) {
            return rooms.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The cast below requires the root of item_layout_appreciation_class to be a TextView.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_layout_appreciation_class, parent, false);
            }
            TextView tv_class = (TextView) convertView;
            RoomBean room = rooms.get(position);
            // The label is the grade's name from getGradeByIndex followed by the class name.
            String name = CommonUtils.getGradeByIndex(roomGrades.get(position)) + room.name;
            if (room.arranged) {
                tv_class.setText(name + "(已布置)");
                tv_class.setTextColor(ContextCompat.getColor(getActivity(), R.color.disabled_color));
                tv_class.setBackgroundResource(R.drawable.border_blue);
                // A greyed cell is disabled as well, besides ignoring clicks in the tap handler.
                tv_class.setEnabled(false);
            } else if (room.isSelect) {
                tv_class.setText(name);
                tv_class.setTextColor(Color.WHITE);
                tv_class.setBackgroundResource(R.drawable.bg_round_blue);
                tv_class.setEnabled(true);
            } else {
                tv_class.setText(name);
                tv_class.setTextColor(ContextCompat.getColor(getActivity(), R.color.blue_text));
                tv_class.setBackgroundResource(R.drawable.border_blue);
                tv_class.setEnabled(true);
            }
            // The selected state follows isSelect in every branch, so a state-based drawable
            // matches the chosen classes.
            tv_class.setSelected(room.isSelect);
            return convertView;
        }
    }
}
