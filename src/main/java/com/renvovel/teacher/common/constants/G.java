/*
 * Collects app-wide constants: fragment tags, bundle and preference keys, activity request codes,
 * and file-system paths that all sit under one storage folder. It also pairs code arrays with
 * description arrays by index, covering instrument, vocal and theory course categories, shop tags,
 * teaching modes and class sizes.
 */
package com.renvovel.teacher.common.constants;

import com.renvovel.teacher.utils.SdCardUtil;

public class G {


    public static final String TOP_FRAG = "top";

    public static final String DEFAULT_FRAG = "recent";
    public static final String NEWS_FRAG = "news";
    public static final String CARS_FRAG = "cars";
    public static final String JOKES_FRAG = "jokes";
    public static final String NBA_FRAG = "nba";
    public static final String LABEL_FRAG = "label";
    public static final String DIR_FRAG = "dir";
    public static final String NOTE_GRAG = "note";

    /**
     * Holds the same value as DEFAULT_FRAG, so a tag written with either constant compares equal.
     */
    public static final String RECENT_FRAG = "recent";


    public static final String BUNDLE = "bundle";
    public static final String FLAG = "flag";

    public static final String USERNAME = "username";
    public static final String PASSWORD = "password";
    public static final String TYPE = "type";
    public static final String P_USERNAME = "P_USERNAME";
    public static final String P_PASSWORD = "P_PASSWORD";
    //安全码
    public static final String AUTH_KEY = "YOUR_AUTH_KEY";
    public static final String APPNAME = "xzmusicroom";
    /**
     * Computed once, when G is first loaded, by calling SdCardUtil, so it is not a compile-time
     * constant. The path fields below are initialized after it in declaration order, and each
     * appends a folder ending in "/" so a file name can be concatenated directly.
     */
    public static final String STORAGEPATH = SdCardUtil.getNormalSDCardPath() + "/" + APPNAME + "/";

    //升级APK保存路径
    public static final String UPDATE_APP_SAVE_PATH = G.STORAGEPATH + "xzmusicroom.apk";
    //图片文件夹
    public static final String APPIMAGE = G.STORAGEPATH + "img/";
    //图片缩略文件夹
    public static final String IMAGETHUMBNAIL = G.STORAGEPATH + "thumbnail/";
    //sd卡录音路径
    public static final String APP_RECORD = G.STORAGEPATH + "record/";
    //错误日志文件夹路径
    public static final String ERROR_LOG = G.STORAGEPATH + "error_log/";
    public static final String APP_MUSIC = G.STORAGEPATH + "music/";
    public static final String APP_Gif = G.STORAGEPATH + "gif/";
    //xml文件夹路径
    public static final String APP_XML = G.STORAGEPATH + "xml/";
    //视频文件夹地址
    public static final String APP_VIDEO = G.STORAGEPATH + "video/";

    public static final String APP_SPLASH = G.STORAGEPATH + "splash/";

    public static final String ISFIRSTPRACTICE = "isfirstpractice";
    /**
     * Each code array pairs by index with its _des array, and the lengths match (10, 9, 5, 8, 2,
     * 4); for example, index 3 pairs "103" with 古筝. In the three course groups the x00 code is the
     * group heading and x99 is the catch-all.
     */
    public static String[] instrumental_music = new String[]{"100", "101", "102", "103", "104", "105", "106", "107", "108", "199"};
    public static String[] instrumental_music_des = new String[]{"器乐培训", "钢琴", "吉他", "古筝", "小提琴", "二胡", "萨克斯", "竹笛", "琵琶", "其他器乐"};

    public static String[] vocal_music = new String[]{"200", "201", "202", "203", "204", "205", "206", "207", "299"};
    public static String[] vocal_music_des = new String[]{"声乐培训", "少儿声乐", "美声", "通俗", "民族", "合唱", "播音主持", "戏曲", "其他声乐"};

    public static String[] theory = new String[]{"300", "301", "302", "303", "399"};
    public static String[] theory_des = new String[]{"理论培训", "视唱练耳", "音乐考级", "舞蹈考级", "其他理论"};

    public static String[] shop_tag = new String[]{"1", "2", "3", "4", "5", "6", "7", "8"};
    public static String[] shop_tag_des = new String[]{"学习反馈", "主题活动", "小班", "资深外教", "免费WIFI", "免费试听", "送教程", "免费停车"};

    public static String[] teach_type = new String[]{"1", "2"};
    public static String[] teach_type_des = new String[]{"老师上门", "学生上门"};

    public static String[] class_mode = new String[]{"1", "2", "3", "4"};
    public static String[] class_mode_des = new String[]{"一对一", "一对多", "小班", "大班"};
    //请求代码
    public static final int ACTION_CAMERA = 1;//相机拍照
    public static final int ACTION_ALBUM = 2;//相册
    public static final int ACTION_BARCODE = 3;//二维码

    public static final int ACTION_RECORDER = 4;//录音
    public static final int ACTION_ADDRESSLIST = 5;//联系人

    /**
     * 铃声
     */
    public static final String RING = "ring";

    /**
     * 震动
     */
    public static final String VIBRATION = "vibration";

}
