package com.example.baselibrary.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions of one activity. The request uses code 10000; after the answer,
 * getShouldShowRequestPermissionsCode() tells BaseActivity what to do next.
 */
public class PermissionManager {
    private static final int REQUEST_CODE = 10000;
    /** Some permission is still missing and may be asked for again. */
    private static final int ASK_AGAIN = 10001;
    /** Some permission is still missing and the system will not show the dialog again. */
    private static final int DENIED = 1002;
    private static final int GRANTED = 0;

    private final Activity activity;
    private String[] permissions = new String[0];

    private PermissionManager(Activity activity) {
        this.activity = activity;
    }

    public static PermissionManager with(Activity activity) {
        return new PermissionManager(activity);
    }

    public PermissionManager setNecessaryPermissions(String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    public boolean isLackPermission() {
        return !lackingPermissions().isEmpty();
    }

    public void requestPermissions() {
        List<String> lacking = lackingPermissions();
        ActivityCompat.requestPermissions(activity, lacking.toArray(new String[0]), REQUEST_CODE);
    }

    public int getShouldShowRequestPermissionsCode() {
        List<String> lacking = lackingPermissions();
        if (lacking.isEmpty()) {
            return GRANTED;
        }
        for (String permission : lacking) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return ASK_AGAIN;
            }
        }
        return DENIED;
    }

    /**
     * Opens this app's page in the system settings.
     */
    public static void startAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private List<String> lackingPermissions() {
        List<String> lacking = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                lacking.add(permission);
            }
        }
        return lacking;
    }
}
