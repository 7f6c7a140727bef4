/*
 * Integer codes for a download's state, from in progress (0) to failed (2).
 */
package com.renvovel.teacher.common.constants;

/**
 * 声明：下载状态
 */
public class DownLoadType {
    public static final int DOWNLOADING = 0;//下载中
    public static final int DOWNLOADSUCCESS = 1;//下载成功
    public static final int DOWNLOADFAILURE = 2;//下载失败

}
