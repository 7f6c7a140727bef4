/*
 * Turns a JSON string into a LoadPracticesResponse through the Gson instance supplied by
 * CommonUtils.
 */
package com.renvovel.teacher.modules.practice;

import com.renvovel.teacher.modules.practice.vo.response.LoadPracticesResponse;
import com.renvovel.teacher.utils.CommonUtils;

public class PracticeJsonUtils {

	private static final String TAG = "PracticeJsonUtils";

    /**
     * 加载练习试题信息解析
     *
     * @param res
     * @return
     */
	public static final LoadPracticesResponse readLoadPracticesResponse(final String res) {
		return CommonUtils.getGson().fromJson(res, LoadPracticesResponse.class);
	}



}
