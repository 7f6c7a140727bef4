/*
 * Home information payload: data pairs one expert article with a list of inforBean items, each a
 * titled entry with picture and redirect URLs.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.modules.main.bean.ArtistSayingBean;

import java.util.List;

public class GetHomeInformationResponse extends CallbackBaseResponse {
    public HomeInformation data;

    public class HomeInformation {
        public ArtistSayingBean expert_article;
        public List<inforBean> infomation_list;

        public class inforBean{

            public String context;
            /**
             * Boxed Long, so a missing create_time is null rather than 0; unboxing it without a
             * null check throws.
             */
            public Long create_time;
            public int id;
            public String main_picture_url;
            public String redirect_url;
            public String sub_title;
            public String title;
            public String visited_num;
        }
    }
}
