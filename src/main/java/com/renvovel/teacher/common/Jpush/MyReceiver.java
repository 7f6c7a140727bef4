/*
 * Receives JPush broadcasts and routes each one by its action. A registration id is logged. A
 * custom message is forwarded by local broadcast while MainActivity is in the foreground. A
 * notification-received event becomes a system notification whose tap target comes from the JSON
 * extras: code "1001" opens PushDetailActivity with the extra's uri passed as "url", and every
 * other outcome opens MainActivity.
 */
package com.renvovel.teacher.common.Jpush;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;

import com.renvovel.teacher.PushDetailActivity;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.widget.MainActivity;
import com.renvovel.teacher.utils.NotifyUtil;
import com.renvovel.teacher.utils.StringUtils;
import com.zdj.utils.MyLogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {

        // All handling runs inside one try, so a null bundle or any thrown exception ends work on
        // that broadcast without reaching later steps.
        try {
            Bundle bundle = intent.getExtras();
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                MyLogUtil.d("regId=======" + regId);
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {//非通知栏消息处理方案
                int msgId = bundle.getInt("cn.jpush.android.MSG_ID");
                // Custom messages reach the app only through processCustomMessage, which does
                // nothing unless MainActivity is in the foreground.
                processCustomMessage(context, bundle);
                processCustomMessageShowNoti(context, msgId, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {//通知栏消息处理方案
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                showNoti(context, notifactionId, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            }
        } catch (Exception e) {

        }
    }

    //send msg to MainActivity
    private void processCustomMessage(Context context, Bundle bundle) {
        // When MainActivity is not in the foreground the message is dropped, and nothing is queued
        // for later delivery.
        if (MainActivity.isForeground) {
            String message = bundle.getString("cn.jpush.android.MESSAGE");
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            Intent msgIntent = new Intent("com.renvovel.teacher.MESSAGE_RECEIVED_ACTION");
            msgIntent.putExtra("message", message);
            // The extras string is attached only when it parses as a JSON object with at least one
            // key. For example, "{}" or unparsable text leaves the intent with just "message", and
            // the broadcast is still sent.
            if (!ExampleUtil.isEmpty(extras)) {
                try {
                    JSONObject extraJson = new JSONObject(extras);
                    if (extraJson.length() > 0) {
                        msgIntent.putExtra("extras", extras);
                    }
                } catch (JSONException e) {

                }

            }
            // LocalBroadcastManager delivers only inside this process, so a receiver must register
            // for this exact action string to get the message.
            LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
        }
    }

    private void processCustomMessageShowNoti(Context context, int notId, Bundle bundle) {

    }

    private void showNoti(Context context, int notId, Bundle bundle) {
        String message = bundle.getString("cn.jpush.android.MESSAGE");
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        NotifyUtil notifyUtil = new NotifyUtil(context, notId);

        String uri = null;
        String code = null;
        try {
            // A null extras becomes an empty object so that parsing succeeds, and getString then
            // throws for a missing key. Traced: {"uri":"u","code":"1001"} sets both values;
            // {"uri":"u"} sets uri but leaves code null; {"code":"1001"} throws at "uri" first,
            // leaving both null.
            JSONObject object = new JSONObject(extras != null ? extras : "{}");
            if (object != null) {
                uri = object.getString("uri");
                code = object.getString("code");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Intent intent = null;
        // A null or empty code, including one lost to a parse failure, falls back to MainActivity.
        if (!StringUtils.isEmpty(code)) {
            switch (code) {
                case "1001"://消息详情
                    intent = new Intent(context, PushDetailActivity.class);
                    intent.putExtra("url", uri);
                    break;
                default:
                    intent = new Intent(context, MainActivity.class);
                    break;
            }
        } else {
            intent = new Intent(context, MainActivity.class);
        }

        // setFlags replaces any flags already on the intent. SINGLE_TOP reuses the target activity
        // when it is already on top of its task instead of starting another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The request code comes from uptime so that separate notifications get separate
        // PendingIntents. With a shared code and a matching intent, FLAG_UPDATE_CURRENT would
        // overwrite the url extra held by earlier notifications.
        PendingIntent pIntent = PendingIntent.getActivity(context, (int) SystemClock.uptimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        int icon = R.mipmap.ic_launcher;
        String tickerText = "您有一条新通知";
        // Title and text come straight from the push payload, while the ticker is a fixed string.
        String contentTitle = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        String contentText = bundle.getString("cn.jpush.android.ALERT");
        notifyUtil.notify_normal_singline(pIntent, icon, tickerText, contentTitle, contentText, true, true, false);
    }

}
