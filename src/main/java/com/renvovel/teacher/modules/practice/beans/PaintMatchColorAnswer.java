/*
 * Holds a colour-matching question: the palette picture and a list of groups. Each group names a
 * base colour and lists options, each with its own layer image and colour type. Its parcel form is
 * the base fields followed by art_color_pic.
 */
package com.renvovel.teacher.modules.practice.beans;

import android.os.Parcel;

import java.util.List;

/**
 * A colour-matching question (配色题): the palette picture and groups, each with a base colour
 * (index on the 12-colour ring) and options to colour with its neighbouring (type 1) or
 * contrasting (type 2) colours.
 */
public class PaintMatchColorAnswer extends BaseAnswer {
    private String art_color_pic;
    private List<OptionsBean> options;

    /**
     * The read must mirror writeToParcel: base fields first, then the one string.
     */
    protected PaintMatchColorAnswer(Parcel in) {
        super(in);
        art_color_pic = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(art_color_pic);
    }

    public static final Creator<PaintMatchColorAnswer> CREATOR = new Creator<PaintMatchColorAnswer>() {
        @Override
        public PaintMatchColorAnswer createFromParcel(Parcel in) {
            return new PaintMatchColorAnswer(in);
        }

        @Override
        public PaintMatchColorAnswer[] newArray(int size) {
            return new PaintMatchColorAnswer[size];
        }
    };

    public String getArt_color_pic() {
        return art_color_pic;
    }

    public List<OptionsBean> getOptions() {
        return options;
    }

    /**
     * One group of the question. Its base colour's place on the ring is kept as a string, so
     * callers must parse it before using it as a number.
     */
    public static class OptionsBean {
        private String text;//组名
        private String color;//基准色（色环 1~12）
        private List<OpBean> op;

        public String getText() {
            return text;
        }

        public String getColor() {
            return color;
        }

        public List<OpBean> getOp() {
            return op;
        }

        /**
         * One option within a group. type is kept as a string, "1" or "2" per its comment, not as
         * a number.
         */
        public static class OpBean {
            private String type;//1 邻近色 2 对比色
            private String name;
            private String url;//该选项的图层

            public String getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
