package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;

/**
 * Reply to saving an activity (draft or published): its code and msg are all the screen reads.
 */
public class PublishResponse extends CallbackBaseResponse {
}
