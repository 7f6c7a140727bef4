/*
 * Response for an auxiliary book's content, read through getters only. data.list holds the book's
 * pieces. Each piece carries an id, a name, an introduction in content, a JSON list of recordings
 * in full_content and a ttype kept as a string.
 */
package com.renvovel.teacher.modules.eBook.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;

import java.util.List;

/**
 * An auxiliary book's content: data.list holds its pieces in order. A listening task's content
 * (GetAppreciationContentResponse) is one such piece.
 */
public class GetAuxiliaryBookDetailResponse extends CallbackBaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String name;
            private String content;//介绍
            /**
             * AppreciationPandectFragment parses this into an EnjoyMusicBean array; an empty or
             * null value means no recordings.
             */
            private String full_content;//曲目录音: [{"index","name","audio"}]
            private String ttype;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }

            public String getFull_content() {
                return full_content;
            }

            public String getTtype() {
                return ttype;
            }
        }
    }
}
