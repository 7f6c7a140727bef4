/*
 * Declares the success and failure callbacks for a track-record request; only the success path
 * carries data.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.main.vo.GetTrackRecordResponse;

public interface IGetTrackRecordView extends IBaseView{

    void getTrackRecordCallback(GetTrackRecordResponse result);

    void getTrackRecordError();
}
