// Stand-in for the snappydb library (not served for a JVM): opens a named store under the app's files dir.
package com.snappydb;

import android.content.Context;

import java.io.File;

public class DBFactory {
    private DBFactory() {
    }

    /** Opens (creating if needed) the store files/snappydb/name of the context's app. */
    public static DB open(Context context, String name) throws SnappydbException {
        if (context == null || name == null || name.isEmpty()) {
            throw new SnappydbException("no context or no name");
        }
        File dir = new File(new File(context.getFilesDir(), "snappydb"), name);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new SnappydbException("cannot create " + dir);
        }
        return new DB(dir);
    }
}
