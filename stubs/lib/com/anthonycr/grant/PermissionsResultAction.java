// Stand-in for the grant permission library (not served): what to do once the asked permissions are
// granted, or when one is denied.
package com.anthonycr.grant;

public abstract class PermissionsResultAction {
    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
