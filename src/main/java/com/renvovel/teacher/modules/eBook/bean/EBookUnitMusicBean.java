/*
 * One song in a unit, with its position and two separate selection flags.
 */
package com.renvovel.teacher.modules.eBook.bean;

import java.io.Serializable;

public class EBookUnitMusicBean implements Serializable {
    public String musicName;
    public int index;
    public boolean isSelect = false;
    public boolean isSelectLine = false;
}
