/*
 * Opens the snappydb database "teacher" at construction for subclasses to use through db; a failed
 * open throws SnappydbException.
 */
package com.renvovel.teacher.common.db;

import android.content.Context;

import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

/**
 * The snappydb store behind a BaseDB.
 */
public class DBTemplate {

    protected DB db;

    public DBTemplate(Context context) throws SnappydbException {
        db = DBFactory.open(context, "teacher");
    }
}
