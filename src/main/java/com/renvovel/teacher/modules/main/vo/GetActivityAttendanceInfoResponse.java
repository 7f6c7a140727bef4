package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;

import java.util.List;

/**
 * Reply of URLs.mobileTeacherActivityAttendanceInfo: one page of the classes taking part in an art
 * activity, each with its head count and how many students joined.
 */
public class GetActivityAttendanceInfoResponse extends CallbackBaseResponse {

    public JoinInfoBean join_info;

    public static class JoinInfoBean {
        public List<DataBean> data;

        public static class DataBean {
            public String name;         // 班级
            public int total_num;       // 班级人数
            public int attendance;      // 参与人数
            public int absenteeism;     // 未参与人数
            public int rate;            // 参与率 (0-100)

            public String getName() {
                return name;
            }

            public int getTotal_num() {
                return total_num;
            }

            public int getAttendance() {
                return attendance;
            }

            public int getAbsenteeism() {
                return absenteeism;
            }

            public int getRate() {
                return rate;
            }
        }
    }
}
