/*
 * Subclasses JPush's JCommonService without adding any behaviour of its own.
 */
package com.renvovel.teacher.common.Jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
    public PushService() {
    }
}
