package com.renvovel.teacher.modules.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Homework assignment. stype starts at 1 unless assigned, so an unset instance is treated as type
 * 1.
 */
public class HomeworkBean implements Serializable {

    /**
     * id : 3209
     * room_id : 96
     * name : 新减数测试skip  老减数
     * grade : 1
     * unit : 第一单元 nei  第一单元
     * art_unit : 啊啊啊啊啊啊啊啊
     * l_paper_range
     * l_semester
     * paper_range : 1
     * paper_range_art : 1
     * create_time : 2018-08-15 15:31
     * update_time : 1534488070
     * state : 2
     * homeworks_status : 0
     * homeworks_id : 3115
     * homeworks_name : 新减数测试skip
     * deadline_time : 2018-08-18 10:43:02
     * school_id : 66
     * uid : 64
     * record_num : 26
     * stype : 1 减数  10 结构化
     * semester      //开课学期
     * year          //年度
     * type        测试类型0闭卷答疑1开卷答疑2批阅3闭卷检测（信息技术）
     * <p>
     * record_over : 0      1 提交时间是否到了  0 小于
     * difficult  * 难易度 1 中等 2 较易 3 较难*
     * l_paper_range  * 1 一上 2 一下 3 二上 4 二下 5 三上 6 三下*
     * state  * 剩余 1 还有解压题 2 没有解压题*

     */

    public int    id;
    public int    room_id;
    public String name;
    public String grade;
    public String unit;
    public String art_unit;
    public String paper_range;
    public int    l_paper_range;
    public String year;
    public String semester;
    public int    l_semester;
    public String create_time;
    /**
     * update_time is a boxed Long, while create_time is a formatted string. The two cannot be
     * compared without conversion.
     */
    public Long   update_time;
    /**
     * state is a string, so compare it against "1" or "2" rather than ints.
     */
    public String state;
    public int    homeworks_status;
    public int    homeworks_id;
    public String homeworks_name;
    public String deadline_time;
    public int    school_id;
    public int    uid;
    public int    record_num;
    public int    stype         = 1;
    public int    type;
    public int    paper_range_art;
    public int    record_over;
    /**
     * record_nums is a string here, while record_num and record_over are ints.
     */
    public  String record_nums;
    public Question_conf question_conf;

    /**
     * This Question_conf has no art_offline_conf list. Its Qconf keeps score and total as floats,
     * unlike ExamLibraryBean's version, which uses strings.
     */
    public class Question_conf implements Serializable {
        List<Qconf> music_conf;

        List<Qconf> art_conf;

        public List<Qconf> getMusic_conf() {
            return music_conf;
        }

        public void setMusic_conf(List<Qconf> music_conf) {
            this.music_conf = music_conf;
        }

        public List<Qconf> getArt_conf() {
            return art_conf;
        }

        public void setArt_conf(List<Qconf> art_conf) {
            this.art_conf = art_conf;
        }

        public class Qconf implements Serializable {
            public String name;
            public String question_type;
            public int    number;
            public float  score;
            public float  total;
        }
    }
}
