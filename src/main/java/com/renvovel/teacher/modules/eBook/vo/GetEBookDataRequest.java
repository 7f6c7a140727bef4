/*
 * Paged request: page starts at 1, and the four other ints start at 0.
 */
package com.renvovel.teacher.modules.eBook.vo;

import com.renvovel.teacher.base.BaseRequest;

public class GetEBookDataRequest extends BaseRequest {

    public int grade;
    public int page = 1;
    public int paper_range;
    public int stype;
    public int ttype;

}
