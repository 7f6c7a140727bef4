/*
 * Holds one practice question with its content, answers, scores, timing and grading fields, all
 * plain Strings and ints. It is Parcelable: the Parcel constructor reads all 50 fields, 37 strings
 * and 13 ints, in exactly the order writeToParcel writes them, and no tags mark the values, so the
 * two lists must change together. It is also Cloneable, and clone returns a field-by-field copy.
 */
package com.renvovel.teacher.modules.practice.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 练习对象
 */
public class PracticeBean implements Parcelable, Cloneable {
    public String content;//题干
    public String id;//id
    public String creator;//创建人
    public String unit_name;
    public int  state;
    public String create_account;

    public String name;//该题分类（填空，作画）
    public int type;// 小节题（0：整个小节有答案，1：每个小题都有答案）
    public int index;//第几题、小节索引
    public String qid;//题目 id
    public String full_content;//题干非小节
    public String answer;//答案
    public int is_favorite;//是否收藏
    public String paper_id;//试卷id
    public String answer_parse;//答案解析
    public String answer_range;//答案
    public String ttype;

    public String real_score;
    public String knowledge_article;
    public String accuracy;//准确率
    public String used_time;//使用时长
    public String question_answer;//问题答案
    public String correct;

    public String create_time;//创建时间

    public String teacher_remark;//老师评分
    public String teacher_image_remark;//"老师批语",
    public String question_score; //每一小节的分数
    public String making_explain;
    public String upload_answer;
    /**
     * {"type":"0","ttype":"","correct":["暑假"],"answer":"暑假","answer_demo":"","difficult":"1","enable":"1","answer_parse":"","subjective":"","serial_number":"1"}
     */
    public String serial_number;

    public String paper_range;//年级
    public String semester;//学期
    public String offline_type; //离线的type
    public String loss_num;//扣分制丢分几率
    public String score_rate;//对应正确题目的速率
    public String set_score;//对的个数

    public int practice_id;
    public int practice_type;

    public String grade;//该题难度级别
    public int difficult; //难度

    public int request;

    public String custom_select;//0:默认题目(显示问题)1:选择题目(隐藏问题)2:歌曲目的题目(显示问题)3:絮语
    public int custom_select_index;//自定义选题类型的index
    public String sub_id;
    public int addPreviewType;

    /**
     * Leaves every field null or 0 except select, which starts as "-1".
     */
    public PracticeBean() {
        super();
    }

    /**
     * Read order follows writeToParcel, not declaration order; for example question_type, declared
     * near the end, is the 13th value read, right after serial_number.
     */
    protected PracticeBean(Parcel in) {
        id = in.readString();
        practice_id = in.readInt();
        paper_id = in.readString();
        real_score = in.readString();
        qid = in.readString();
        upload_answer = in.readString();
        accuracy = in.readString();
        used_time = in.readString();
        question_answer = in.readString();
        answer_range = in.readString();
        correct = in.readString();
        serial_number = in.readString();
        // An int in the middle of a run of strings; reading it with readString, or moving it in
        // only one method, would misalign every later field.
        question_type = in.readInt();
        content = in.readString();
        grade = in.readString();
        paper_range = in.readString();
        create_time = in.readString();
        answer = in.readString();
        answer_parse = in.readString();
        creator = in.readString();
        state = in.readInt();
        semester = in.readString();
        type = in.readInt();
        create_account = in.readString();
        is_favorite = in.readInt();
        time = in.readInt();
        // Replaces the "-1" default with whatever was written, so a select that was null on the
        // sending side arrives as null.
        select = in.readString();
        index = in.readInt();
        practice_type = in.readInt();
        knowledge_article = in.readString();
        stype = in.readInt();
        teacher_remark = in.readString();
        teacher_image_remark = in.readString();
        offline_type = in.readString();
        loss_num = in.readString();
        score_rate = in.readString();
        set_score = in.readString();
        addPreviewType = in.readInt();
        detail = in.readString();
        difficult = in.readInt();
        request = in.readInt();
        making_explain = in.readString();
        question_score = in.readString();
        custom_select = in.readString();
        sub_id = in.readString();
        custom_select_index = in.readInt();
        name = in.readString();
        unit_name = in.readString();
        full_content = in.readString();
        // ttype is the last value in the layout; a field added after it must also be written after
        // dest.writeString(ttype).
        ttype = in.readString();

    }

    public static final Creator<PracticeBean> CREATOR = new Creator<PracticeBean>() {
        @Override
        public PracticeBean createFromParcel(Parcel in) {
            return new PracticeBean(in);
        }

        @Override
        public PracticeBean[] newArray(int size) {
            return new PracticeBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirrors the constructor value for value: each writeInt here pairs with a readInt there,
        // and each writeString with a readString.
        dest.writeString(id);
        dest.writeInt(practice_id);
        dest.writeString(paper_id);
        dest.writeString(real_score);
        dest.writeString(qid);
        dest.writeString(upload_answer);
        dest.writeString(accuracy);
        dest.writeString(used_time);
        dest.writeString(question_answer);
        dest.writeString(answer_range);
        dest.writeString(correct);
        dest.writeString(serial_number);
        dest.writeInt(question_type);
        dest.writeString(content);
        dest.writeString(grade);
        dest.writeString(paper_range);
        dest.writeString(create_time);
        dest.writeString(answer);
        dest.writeString(answer_parse);
        dest.writeString(creator);
        dest.writeInt(state);
        dest.writeString(semester);
        dest.writeInt(type);
        dest.writeString(create_account);
        dest.writeInt(is_favorite);
        dest.writeInt(time);
        dest.writeString(select);
        dest.writeInt(index);
        dest.writeInt(practice_type);
        dest.writeString(knowledge_article);
        dest.writeInt(stype);
        dest.writeString(teacher_remark);
        dest.writeString(teacher_image_remark);
        dest.writeString(offline_type);
        dest.writeString(loss_num);
        dest.writeString(score_rate);
        dest.writeString(set_score);
        dest.writeInt(addPreviewType);

        dest.writeString(detail);
        dest.writeInt(difficult);

        dest.writeInt(request);
        dest.writeString(making_explain);
        dest.writeString(question_score);

        dest.writeString(custom_select);
        dest.writeString(sub_id);
        dest.writeInt(custom_select_index);

        dest.writeString(name);
        dest.writeString(unit_name);
        dest.writeString(full_content);
        dest.writeString(ttype);


    }

    /**
     * Declared after writeToParcel but parcelled as an int between is_favorite and select.
     */
    public int time;//答题时间
    public int question_type;//题型

    public String select = "-1";//判断题，选择正误后标识正误 1正确，0错误
    public String detail; //文本内容

    /**
     * Parcelled as an int right after knowledge_article.
     */
    public int stype;//听抽题的类型 1：听音辨音 2：听音记谱 3：看谱唱名 4：音练 5:其他

    @Override
    public PracticeBean clone() {
        PracticeBean practicebean = null;
        try {
            practicebean = (PracticeBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return practicebean;
    }
}
