/*
 * Home-screen payload: data groups message totals, recent homework, exam and appreciation lists,
 * and summary counts into one HomeInfoAll object.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.modules.eBook.bean.AppreciationTaskBean;
import com.renvovel.teacher.modules.main.bean.RecentExamBean;
import com.renvovel.teacher.modules.main.bean.RecentHomeworkBean;

import java.util.List;

/**
 * 获取首页信息
 */
public class GetHomeInfoResponse extends CallbackBaseResponse {

    public HomeInfoAll data;

    public class HomeInfoAll {
        /**
         * Stored as a long, while student_num, room_num and integral are typed as String and must
         * be parsed before any arithmetic.
         */
        public long system_msg_newest_time;
        public int system_msg_total;

        public List<RecentHomeworkBean> recent_homeworks;

        public List<RecentExamBean> recent_exams;

        public List<AppreciationTaskBean> recent_appreciations;

        public String student_num;

        public String room_num;

        public String integral;
    }
}
