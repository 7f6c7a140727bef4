/*
 * Evaluation-management config response, read through getData().getConfig() and then one get_$N_M
 * accessor per setting. Gson fills DataBean's config, type and yes fields, and the thirteen String
 * settings in ConfigBean. Their JSON keys, such as "6_2", begin with a digit and so cannot be Java
 * field names; @SerializedName binds each key to a fieldN_M field instead. Every accessor is a
 * plain read or write with no checks, so a key missing from the payload stays null, or 0 or false
 * for the primitives.
 */
package com.renvovel.teacher.modules.main.vo;

import com.google.gson.annotations.SerializedName;
import com.renvovel.teacher.base.CallbackBaseResponse;

/**
 * 评估管理  获取配置
 */

public class GetEvaluationConfigInfoResponse extends CallbackBaseResponse {

    /**
     * Private behind a getter and setter, unlike the public data fields of the sibling responses,
     * so callers must go through getData().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so an instance can be created on its own without an enclosing response
     * object.
     */
    public static class DataBean {

        /**
         * Null when the payload has no config object, so check it before calling any ConfigBean
         * accessor.
         */
        private ConfigBean config;
        /**
         * Primitive, so a missing key reads as 0 and cannot be told apart from a real 0.
         */
        private int type;

        /**
         * Filled from the JSON key "yes"; isYes() is its bean-style boolean getter, and a missing
         * key reads as false.
         */
        private boolean yes;

        public ConfigBean getConfig() {
            return config;
        }

        public void setConfig(ConfigBean config) {
            this.config = config;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isYes() {
            return yes;
        }

        public void setYes(boolean yes) {
            this.yes = yes;
        }

        public static class ConfigBean {

            /**
             * The JSON key is the annotation value, not the field name, so renaming a field leaves
             * the wire key unchanged while editing the annotation changes it.
             */
            @SerializedName("1_1")
            private String field1_1;
            @SerializedName("2_1")
            private String field2_1;
            @SerializedName("3_1")
            private String field3_1;
            @SerializedName("4_1")
            private String field4_1;
            @SerializedName("5_1")
            private String field5_1;
            @SerializedName("6_1")
            private String field6_1;
            /**
             * Sub-keys in one group, such as 6_1 and 6_2 or 8_1 through 8_4, are separate fields;
             * nothing links them or checks that they agree.
             */
            @SerializedName("6_2")
            private String field6_2;
            @SerializedName("7_1")
            private String field7_1;
            @SerializedName("8_1")
            private String field8_1;
            @SerializedName("8_2")
            private String field8_2;
            @SerializedName("8_3")
            private String field8_3;
            @SerializedName("8_4")
            private String field8_4;
            @SerializedName("9_1")
            private String field9_1;

            /**
             * Method names keep the key's digits after get_$ or set_$, because a method name
             * cannot start with a digit either; each one only reads or writes its matching field.
             */
            public String get_$1_1() {
                return field1_1;
            }

            public void set_$1_1(String field1_1) {
                this.field1_1 = field1_1;
            }

            public String get_$2_1() {
                return field2_1;
            }

            public void set_$2_1(String field2_1) {
                this.field2_1 = field2_1;
            }

            public String get_$3_1() {
                return field3_1;
            }

            public void set_$3_1(String field3_1) {
                this.field3_1 = field3_1;
            }

            public String get_$4_1() {
                return field4_1;
            }

            public void set_$4_1(String field4_1) {
                this.field4_1 = field4_1;
            }

            public String get_$5_1() {
                return field5_1;
            }

            public void set_$5_1(String field5_1) {
                this.field5_1 = field5_1;
            }

            public String get_$6_1() {
                return field6_1;
            }

            public void set_$6_1(String field6_1) {
                this.field6_1 = field6_1;
            }

            public String get_$6_2() {
                return field6_2;
            }

            public void set_$6_2(String field6_2) {
                this.field6_2 = field6_2;
            }

            public String get_$7_1() {
                return field7_1;
            }

            public void set_$7_1(String field7_1) {
                this.field7_1 = field7_1;
            }

            public String get_$8_1() {
                return field8_1;
            }

            public void set_$8_1(String field8_1) {
                this.field8_1 = field8_1;
            }

            public String get_$8_2() {
                return field8_2;
            }

            public void set_$8_2(String field8_2) {
                this.field8_2 = field8_2;
            }

            public String get_$8_3() {
                return field8_3;
            }

            public void set_$8_3(String field8_3) {
                this.field8_3 = field8_3;
            }

            public String get_$8_4() {
                return field8_4;
            }

            public void set_$8_4(String field8_4) {
                this.field8_4 = field8_4;
            }

            public String get_$9_1() {
                return field9_1;
            }

            public void set_$9_1(String field9_1) {
                this.field9_1 = field9_1;
            }
        }
    }
}
