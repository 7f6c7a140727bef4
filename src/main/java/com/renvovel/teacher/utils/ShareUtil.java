package com.renvovel.teacher.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;

import com.renvovel.teacher.event.BusProvider;
import com.renvovel.teacher.event.ShareSuccessEvent;

/**
 * Stand-in for the social share service (its SDK is not served): shares a page through the
 * system's share sheet instead, an ACTION_SEND chooser of plain text (title, content and link);
 * pictures are not sent. Once the share has been handed on, a ShareSuccessEvent is posted on the
 * bus, so the screens that count shares report it.
 */
public class ShareUtil {

    /**
     * Shares a web page (an ad or push page); img, the page's picture, is not sent.
     */
    public static void shareImageAndUrl(Activity activity, String content, String title, String img, String url) {
        share(activity, content, title, url);
    }

    /**
     * Shares a home ad page; img (a net picture when hasNetImg, else a local file) is not sent.
     */
    public static void shareHomeAction(Activity activity, String content, String title, String img, String url,
                                       boolean hasNetImg) {
        share(activity, content, title, url);
    }

    /**
     * Shares a homework or appreciation task page; the icon is not sent.
     */
    public static void shareHomewrok(Activity activity, String content, String title, Bitmap icon, String url) {
        share(activity, content, title, url);
    }

    private static void share(Activity activity, String content, String title, String url) {
        StringBuilder text = new StringBuilder();
        append(text, title);
        append(text, content);
        append(text, url);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title == null ? "" : title);
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        try {
            activity.startActivity(Intent.createChooser(send, "分享到"));
        } catch (ActivityNotFoundException e) {
            UIHelper.showToast(activity, "没有可分享的应用");
            return;
        }
        BusProvider.getBusInstance().post(new ShareSuccessEvent());
    }

    private static void append(StringBuilder text, String part) {
        if (!StringUtils.isEmpty(part)) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(part.trim());
        }
    }
}
