/*
 * The success callback takes a GetExamContractResponse, while getExamContractError signals failure
 * with no data at all.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.main.vo.GetExamContractResponse;

public interface IGetExamContractView extends IBaseView{

    void getExamContractCallback(GetExamContractResponse response);
    void getExamContractError();
}
