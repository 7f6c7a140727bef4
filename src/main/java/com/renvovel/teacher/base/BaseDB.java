/*
 * Base for database helpers: the constructor stores the context and creates a DBTemplate on it,
 * letting a SnappydbException propagate.
 */
package com.renvovel.teacher.base;

import android.content.Context;

import com.snappydb.SnappydbException;
import com.renvovel.teacher.common.db.DBTemplate;

public abstract class BaseDB {
    protected DBTemplate template;
    protected Context mContext;

    protected BaseDB(Context context) throws SnappydbException {
        mContext = context;
        template = new DBTemplate(context);
    }
}
