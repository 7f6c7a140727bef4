package com.renvovel.teacher.utils;

import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * String checks and conversions, and the name tables of the app's codes (textbook editions,
 * paper grades, semesters, subjects, question types, colour ring). The names in the tables are the
 * ones the create-homework and create-paper screens show (res/values/utils.xml arrays), so a name
 * picked there maps back to its code.
 */
public class StringUtils {

    private static final Pattern TEL = Pattern.compile("^1[3-9]\\d{9}$");

    /** Textbook edition codes: index = code, "" where no edition has the code. */
    private static final String[] BOOK = {"", "苏少版", "人教版", "人音版", "人美版", "岭南版", "湘艺版", "", "鲁教版", "湘美版", "上教版"};

    /**
     * Paper grade codes in the wheel order of R.array.creat_homework_grade (after its "不限"):
     * 一年级 to 六年级 are 4 to 9, 七年级 to 九年级 are 1 to 3, as in the filter panels.
     */
    static final int[] CREAT_GRADE = {4, 5, 6, 7, 8, 9, 1, 2, 3};
    private static final String[] CREAT_GRADE_NAME = {"一年级", "二年级", "三年级", "四年级", "五年级", "六年级", "七年级", "八年级", "九年级"};

    /**
     * Music question types: index = question_type. 1 to 8 are the types offered for music
     * (R.array.creat_music_type), 9 to 12 the small instruments that go with 演唱题
     * (R.array.yueqi_data).
     */
    private static final String[] MUSIC_TYPE = {"", "单选题", "多选题", "判断题", "听音题", "节奏题", "演唱题", "模唱题", "唱名题",
            "竖笛", "口琴", "葫芦丝", "陶笛"};
    private static final int YUEQI_FIRST = 9;

    /**
     * Art question types: index = question_type. 1 to 8 are answered in the app
     * (R.array.creat_art_type), 9 and 10 off line (R.array.off_art_type).
     */
    private static final String[] ART_TYPE = {"", "单选题", "多选题", "判断题", "连线题", "填色题", "排序题", "配色题", "拼图题",
            "绘画创作题", "手工制作题"};

    /**
     * The 12-colour ring used by the colour questions: index 1 to 12, 1 yellow, going round by
     * orange, red, violet, blue and green. Opposite colours are 6 steps apart.
     */
    private static final String[] MATCH_COLOR = {"#FFFFFF", "#FFE600", "#FFAA00", "#FF7F00", "#FF4A00", "#E60012", "#C3007A",
            "#6A1B9A", "#3F3FB2", "#0068B7", "#00A0A0", "#009944", "#8FC31F"};

    private static final String[] CN_DIGIT = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /**
     * True for null, "" and text of white space only.
     */
    public static boolean isEmpty(String input) {
        if (input == null || "".equals(input)) {
            return true;
        }
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                return false;
            }
        }
        return true;
    }

    /**
     * A mainland mobile number: 11 digits starting 13 to 19.
     */
    public static boolean isTelNumber(String tel) {
        return tel != null && TEL.matcher(tel.trim()).matches();
    }

    /** str as an int; 0 when it is empty or not a whole number. */
    public static int parseInt(String str) {
        if (isEmpty(str)) {
            return 0;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Same as parseInt. */
    public static int toInt(String str) {
        return parseInt(str);
    }

    /** str as a long; 0 when it is empty or not a whole number. */
    public static long parseLong(String str) {
        if (isEmpty(str)) {
            return 0;
        }
        try {
            return Long.parseLong(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** str as a float; 0 when it is empty or not a number. */
    public static float parseFloat(String str) {
        if (isEmpty(str)) {
            return 0;
        }
        try {
            return Float.parseFloat(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A number without trailing zeros: 10.0 gives "10", 2.20 gives "2.2".
     */
    public static String formatr(float value) {
        return new BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
    }

    /**
     * The whole part of a number given as text: "86.5" gives "86"; empty or not a number gives "0".
     */
    public static String getFloatToIntString(String str) {
        return String.valueOf((int) parseFloat(str));
    }

    /**
     * The whole part of value as text: 86.5 gives "86".
     */
    public static String getIntFromFloat(float value) {
        return String.valueOf((int) value);
    }

    /**
     * A duration in seconds as minutes and seconds, with hours when there are any: 75 gives
     * "1分15秒", 3725 gives "1时2分5秒", 40 gives "40秒".
     */
    public static String new_friendly_time_second(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        if (h > 0) {
            return h + "时" + m + "分" + s + "秒";
        }
        if (m > 0) {
            return m + "分" + s + "秒";
        }
        return s + "秒";
    }

    /**
     * A number from 0 to 99 in Chinese numerals: 3 gives "三", 10 "十", 12 "十二", 20 "二十".
     */
    public static String toChinese(int number) {
        if (number < 10) {
            return CN_DIGIT[Math.max(number, 0)];
        }
        int tens = number / 10 % 10;
        int ones = number % 10;
        return (tens == 1 ? "" : CN_DIGIT[tens]) + "十" + (ones == 0 ? "" : CN_DIGIT[ones]);
    }

    /**
     * The name of a textbook edition code, "" for 0 or an unknown code.
     */
    public static String getBookType(int code) {
        return code > 0 && code < BOOK.length ? BOOK[code] : "";
    }

    /**
     * The code of a textbook edition name; an unknown name gives 1 (苏少版), the default edition.
     */
    public static int dh_getBookType(String name) {
        for (int i = 1; i < BOOK.length; i++) {
            if (BOOK[i].length() > 0 && BOOK[i].equals(name)) {
                return i;
            }
        }
        return 1;
    }

    /**
     * The subject code of a subject name: 音乐 1, 美术 2, 综合 3, anything else 0.
     */
    public static int dh_getSType(String name) {
        if ("音乐".equals(name)) {
            return 1;
        } else if ("美术".equals(name)) {
            return 2;
        } else if ("综合".equals(name)) {
            return 3;
        }
        return 0;
    }

    /**
     * The name of a paper grade code (see CREAT_GRADE); -1 or an unknown code gives "不限".
     */
    public static String getGradeStr(int grade) {
        int index = getCreatGradeIndex(grade);
        return index < 0 ? "不限" : CREAT_GRADE_NAME[index];
    }

    /**
     * The 0-based position of a paper grade code among the grades of R.array.creat_homework_grade
     * (which adds "不限" before them): 4 gives 0 (一年级), 1 gives 6 (七年级); -1 when unknown.
     */
    public static int getCreatGradeIndex(int grade) {
        for (int i = 0; i < CREAT_GRADE.length; i++) {
            if (CREAT_GRADE[i] == grade) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The name of a semester code: 1 上学期, 2 下学期, anything else (-1) 全学年.
     */
    public static String getSemeType(int semester) {
        if (semester == 1) {
            return "上学期";
        } else if (semester == 2) {
            return "下学期";
        }
        return "全学年";
    }

    /** The name of a music question type, "" when unknown. */
    public static String getMusicTestName(int type) {
        return type > 0 && type < MUSIC_TYPE.length ? MUSIC_TYPE[type] : "";
    }

    /** The name of an art question type (online or offline), "" when unknown. */
    public static String getPaintingTestName(int type) {
        return type > 0 && type < ART_TYPE.length ? ART_TYPE[type] : "";
    }

    /** The question_type of a music question type name, "0" when unknown. */
    public static String getMusicQuestionId(String name) {
        return indexOf(MUSIC_TYPE, 1, YUEQI_FIRST, name);
    }

    /** The question_type of a small instrument name, "0" when unknown. */
    public static String getYueQiId(String name) {
        return indexOf(MUSIC_TYPE, YUEQI_FIRST, MUSIC_TYPE.length, name);
    }

    /** The question_type of an art question type name (online or offline), "0" when unknown. */
    public static String getArtQuestionId(String name) {
        return indexOf(ART_TYPE, 1, ART_TYPE.length, name);
    }

    private static String indexOf(String[] names, int from, int to, String name) {
        for (int i = from; i < to; i++) {
            if (names[i].equals(name)) {
                return String.valueOf(i);
            }
        }
        return "0";
    }

    /**
     * The colour ("#RRGGBB") at index 1 to 12 of the colour ring; other indexes give white.
     */
    public static String getMatchColorByIndex(int index) {
        return index >= 1 && index <= 12 ? MATCH_COLOR[index] : MATCH_COLOR[0];
    }

    /**
     * The index of the contrasting colour, opposite on the 12-colour ring: 1 gives 7, 7 gives 1,
     * 12 gives 6.
     */
    public static int getDuibiseIndex(int index) {
        return (index + 6 - 1) % 12 + 1;
    }
}
