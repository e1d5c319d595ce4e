/*
 * Checks and requests read access to external storage for one activity. requestExternalPermission
 * asks with a fixed request code, and the activity's permission result callback should pass its
 * arguments to resultGranted, which returns true only for that code with the storage permission
 * granted; on denial it shows a toast.
 */
package com.jaldanix.www.agricet2018.helper;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;

public class PermissionsDelegate{

    private final Activity activity;
    /**
     * resultGranted compares against this code to ignore results from other permission requests.
     */
    private  static final int REQUEST_CODE = 10;

    public PermissionsDelegate(Activity activity) {
        this.activity = activity;
    }

    public boolean hasExternalPermission() {
        int permissionCheckStorage = ContextCompat.checkSelfPermission(activity, READ_EXTERNAL_STORAGE);
        return permissionCheckStorage == PackageManager.PERMISSION_GRANTED;
    }


    public void requestExternalPermission() {
        ActivityCompat.requestPermissions(
                activity,
                new String[] { READ_EXTERNAL_STORAGE},
                REQUEST_CODE
        );
    }

    /**
     * Returns false for a foreign request code, an empty result, or a first permission that is not
     * READ_EXTERNAL_STORAGE; only the first entry is checked.
     */
    public boolean resultGranted(
            int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode != REQUEST_CODE) {
            return false;
        }

        if (grantResults.length < 1) {
            return false;
        }

        if (!permissions[0].equals(READ_EXTERNAL_STORAGE)){
            return false;
        }

        if (grantResults[0] == PackageManager.PERMISSION_GRANTED){
            return true;
        }

        Toast.makeText(activity, "Please allow read permission to continue", Toast.LENGTH_SHORT).show();
        return false;
    }


}
