// Stand-in for com.yanzhenjie.permission.PermissionListener (AndPermission library; no served
// version has the API the app calls). Receives the outcome of a permission request.
package com.yanzhenjie.permission;

import java.util.List;

public interface PermissionListener {

    /** Every requested permission was granted. */
    void onSucceed(int requestCode, List<String> grantPermissions);

    /** At least one requested permission was denied; the list holds the denied ones. */
    void onFailed(int requestCode, List<String> deniedPermissions);
}
