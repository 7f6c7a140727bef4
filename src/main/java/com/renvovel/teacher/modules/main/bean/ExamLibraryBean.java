/*
 * Describes one exam-library paper: its units, grade, difficulty, type, stype, music and art
 * ranges, semester and name, plus a question_conf block. question_conf holds three lists of Qconf
 * entries, for music, art and offline art, and each entry gives a question type, a count and a
 * per-question score. Every class here implements Serializable, so the whole tree can go through
 * Java serialization as one object.
 */
package com.renvovel.teacher.modules.main.bean;

import java.io.Serializable;
import java.util.List;

public class ExamLibraryBean implements Serializable {

    /**
     * id : 2
     * unit : 第十七课 千年学府
     * art_unit : 第四单元 四大文明古国
     * grade : 2
     * difficult : 2
     * type : 2
     * has_instrument : 0
     * stype : 2
     * paper_range : 3
     * paper_range_art : 4
     * create_time : 2018-09-10
     * name : mock测试
     * cate : 3
     * semester : 2
     * question_conf : {"music_conf":[{"question_type":"1","number":8,"score":1},
     * {"question_type":"2","number":6,"score":6}],"art_conf":[{"question_type":"1",
     * "number":8,"score":"2.2"},{"question_type":"2","number":6,"score":"6.6"}]}
     */

    public int    id;
    public String unit;
    public String art_unit;
    public int    grade;
    public int    difficult;
    public int    type;
    public int    has_instrument;
    public int    stype;
    public int    paper_range;          //音乐范围
    public int    paper_range_art;      //美术范围
    public String create_time;
    public String name;
    public int    cate;//是否有音乐 1 是美术单元 2 是音乐单元 3都有
    public int    semester;             //学期
    /**
     * Question_conf is a non-static inner class, so serializing it also writes the enclosing
     * ExamLibraryBean; that outer bean is Serializable too, so the hidden link does not stop
     * serialization.
     */
    public Question_conf question_conf; //01题测的时候 音乐美术的十道题

    /**
     * The three lists are package-private, so code outside this package reaches them only through
     * the getters and setters, which hand out and store the same list objects without copying.
     */
    public class Question_conf implements Serializable {
        /**
         * music_conf : [{"question_type":"1","number":8,"score":1},
         * {"question_type":"2","number":6,"score":6}]
         * art_conf : [{"question_type":"1","number":8,"score":"2.2"},
         * {"question_type":"2","number":6,"score":"6.6"}]
         * 01闭卷题
         */

        List<Qconf> music_conf;
        List<Qconf> art_conf;
        /**
         * Has no entry in the sample above; like the other two lists it is null until something
         * assigns it.
         */
        List<Qconf> art_offline_conf;//02组卷情况的美术单元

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

        public List<Qconf> getArt_offline_conf() {
            return art_offline_conf;
        }

        public void setArt_offline_conf(List<Qconf> art_offline_conf) {
            this.art_offline_conf = art_offline_conf;
        }

        /**
         * One question group: number is an int count, while score is a string, so the sample's 8
         * questions at "2.2" keeps the score as text; name and total do not appear in the sample.
         */
        public class Qconf implements Serializable {
            /**
             * question_type : 1
             * number : 8
             * score : 1
             */
            public String name;
            public String question_type;
            public int    number;
            public String score;
            public String total;
        }
    }

}
