package cdff.mobileapp.utility;

import android.Manifest;

/**
 * The runtime permissions asked for before a photo is taken or picked: camera plus photo access, which is
 * READ_MEDIA_IMAGES from Android 13 (TIRAMISU, API 33) on and READ_EXTERNAL_STORAGE before.
 */
public class PermissionConstants {

    public static final String[] PERMISSIONS_TIRAMISU = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES
    };

    public static final String[] PERMISSIONS_API_33 = PERMISSIONS_TIRAMISU;

    public static final String[] PERMISSIONS_LEGACY = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
}
