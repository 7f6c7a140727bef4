// Stand-in for the grant permission library (not served): asks Android for runtime permissions and
// calls the action back. A request that needs the user's answer completes when the activity hands
// its onRequestPermissionsResult to notifyPermissionsChange.
package com.anthonycr.grant;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PermissionsManager {
    private static final int REQUEST_CODE = 0x6772; // any code; results are matched by permission
    private static final PermissionsManager INSTANCE = new PermissionsManager();

    private final List<Pending> pending = new ArrayList<>();

    private static final class Pending {
        final PermissionsResultAction action;
        final Set<String> missing;

        Pending(PermissionsResultAction action, Set<String> missing) {
            this.action = action;
            this.missing = missing;
        }
    }

    public static PermissionsManager getInstance() {
        return INSTANCE;
    }

    /**
     * Calls action.onGranted() at once when every permission is already granted; otherwise asks
     * Android for the missing ones and calls back once their results are notified.
     */
    public synchronized void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions,
                                                                    PermissionsResultAction action) {
        if (activity == null) return;
        Set<String> missing = new HashSet<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            if (action != null) action.onGranted();
            return;
        }
        if (action != null) pending.add(new Pending(action, missing));
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    /** Hands the system's answer to the waiting actions: a denial ends an action with onDenied. */
    public synchronized void notifyPermissionsChange(String[] permissions, int[] results) {
        List<PermissionsResultAction> granted = new ArrayList<>();
        List<Object[]> denied = new ArrayList<>();
        for (Iterator<Pending> it = pending.iterator(); it.hasNext(); ) {
            Pending p = it.next();
            String deniedPermission = null;
            for (int i = 0; i < permissions.length && i < results.length; i++) {
                if (!p.missing.contains(permissions[i])) continue;
                if (results[i] == PackageManager.PERMISSION_GRANTED) {
                    p.missing.remove(permissions[i]);
                } else if (deniedPermission == null) {
                    deniedPermission = permissions[i];
                }
            }
            if (deniedPermission != null) {
                it.remove();
                denied.add(new Object[]{p.action, deniedPermission});
            } else if (p.missing.isEmpty()) {
                it.remove();
                granted.add(p.action);
            }
        }
        for (PermissionsResultAction a : granted) a.onGranted();
        for (Object[] d : denied) ((PermissionsResultAction) d[0]).onDenied((String) d[1]);
    }
}
