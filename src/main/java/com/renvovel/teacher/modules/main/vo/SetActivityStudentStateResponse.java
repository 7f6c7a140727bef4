package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;

/**
 * Reply to passing or failing a student's upload: its code and msg are all the screen reads.
 */
public class SetActivityStudentStateResponse extends CallbackBaseResponse {
}
