/*
 * One textbook unit with its songs; because it is Serializable, every EBookUnitMusicBean in
 * musicBeans must be too.
 */
package com.renvovel.teacher.modules.eBook.bean;

import java.io.Serializable;
import java.util.List;

public class EBookUnitBean implements Serializable {
    public boolean isSelect = false;
    public String unitName;
    public List<EBookUnitMusicBean> musicBeans;//当前单元歌曲列表
}
