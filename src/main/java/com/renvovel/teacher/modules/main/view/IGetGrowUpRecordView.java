/*
 * Grow-up record callbacks: a GetGrowUpRecordResponse arrives on success, and getGrowUpRecordError
 * reports failure without arguments.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.main.vo.GetGrowUpRecordResponse;

public interface IGetGrowUpRecordView extends IBaseView {

    void getGrowUpRecordCallback(GetGrowUpRecordResponse response);

    void getGrowUpRecordError();
}
