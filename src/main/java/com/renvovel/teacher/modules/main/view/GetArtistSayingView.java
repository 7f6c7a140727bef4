/*
 * Success and error callbacks for the artist-saying request; only the success path receives data,
 * as a GetArtistSayingResponse.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.main.vo.GetArtistSayingResponse;

public interface GetArtistSayingView extends IBaseView{

    void getArtistSayingCallBack(GetArtistSayingResponse response);

    void getArtistSayingError();

}
