/*
 * Request for artist sayings, starting at page 1 by default.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

public class GetArtistSayingRequest extends BaseRequest {
    public int page = 1;
}
