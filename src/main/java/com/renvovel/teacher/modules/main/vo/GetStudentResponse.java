package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.modules.main.bean.StudentInfoBean;

import java.util.List;

/**
 * A class's students for an attendance date, with the subject's score settings.
 */
public class GetStudentResponse extends CallbackBaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<StudentInfoBean> student_list;
        private ScoreArrBean score_arr;
        /**
         * "1" when the school set scores for the subject; "0" hides the score buttons.
         */
        private String has_conf;

        public List<StudentInfoBean> getStudent_list() {
            return student_list;
        }

        public ScoreArrBean getScore_arr() {
            return score_arr;
        }

        public String getHas_conf() {
            return has_conf;
        }
    }

    /**
     * A lesson score's default, minimum and maximum.
     */
    public static class ScoreArrBean {
        private float def;
        private float min;
        private float max;

        public float getDef() {
            return def;
        }

        public float getMin() {
            return min;
        }

        public float getMax() {
            return max;
        }
    }
}
