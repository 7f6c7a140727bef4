/*
 * Groups one reply's appreciation task list and textbook list.
 */
package com.renvovel.teacher.modules.eBook.bean;

import java.util.List;

public class ApprecitaionAndEbookBean {
    public List<AppreciationTaskBean> appreciation_list;
    public List<EBookBean> textbook_list;
}
