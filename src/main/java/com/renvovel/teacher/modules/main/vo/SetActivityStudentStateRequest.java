/*
 * Request setting one activity-student entry's state and score. score is a double, so fractional
 * scores fit, while id and state are ints.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

public class SetActivityStudentStateRequest extends BaseRequest{
    /**
     * activity_student_id :                 // 活动学生id
     * score :                               // 分数
     * state :                               // 打卡状态
     */

    public int activity_student_id;
    public double score;
    public int state;

}
