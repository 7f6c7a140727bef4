/*
 * Response whose data wraps the ArtistSayingBean entries in the list field of an inner object.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.modules.main.bean.ArtistSayingBean;

import java.util.List;

public class GetArtistSayingResponse extends CallbackBaseResponse {

    public ArtistSayList data;

    public class ArtistSayList {
        public List<ArtistSayingBean> list;
    }

}
