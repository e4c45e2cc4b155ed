/*
 * Stand-in for the tellalin media picker (not served): asks for the permission to read the
 * device's pictures and videos.
 */
package com.tellalin.mediapicker.manager;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

public class MediaPermissionManager {

    private static final int REQUEST_CODE = 7301;
    private final Activity activity;
    private PermissionCallback callback;

    public MediaPermissionManager(Activity activity) {
        this.activity = activity;
    }

    public void requestImagePermission(PermissionCallback callback) {
        this.callback = callback;
        if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            callback.onPermissionGranted();
        } else {
            activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE);
        }
    }

    public void handlePermissionResult(int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callback.onPermissionGranted();
        } else {
            callback.onPermissionDenied();
        }
    }

    public interface PermissionCallback {
        void onPermissionGranted();

        void onPermissionDenied();
    }
}
