package com.renvovel.teacher.utils;

/**
 * The newest client version, as the version check (URLs.CHECK_UPDATE) gives it in its data:
 * {"code":0,"msg":"","data":{"version_code":17,"version_name":"1.4.3","url":"…apk","content":"…"}}.
 */
public class UpdateInfo {
    /** Compared with the installed versionCode. */
    public int version_code;
    public String version_name;
    /** Where the apk is downloaded from. */
    public String url;
    /** What is new. */
    public String content;
}
