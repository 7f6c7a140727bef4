package com.renvovel.teacher.modules.practice.vo.response;

import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.modules.practice.beans.WrongAnswerStudentBean;

import java.util.List;

/**
 * The students who answered one question of a homework or exam wrongly.
 */
public class WrongAnswerStudentsResponse extends CallbackBaseResponse {
    public Data data;

    public static class Data {
        public int stype;//1 音乐 2 美术 3 综合
        public String name;
        public String room_name;
        public List<WrongAnswerStudentBean> students;
    }
}
