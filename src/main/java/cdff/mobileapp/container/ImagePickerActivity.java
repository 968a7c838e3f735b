/*
 * Works in two parts. Callers show the options dialog through showImagePickerOptions or one of its
 * aliases and get the choice by callback; the activity itself is started with the option and the
 * crop and size extras. onCreate launches the camera or gallery. onActivityResult decodes the
 * returned image, shapes it with fitToRequest, writes it with save and finishes with the file Uri
 * or RESULT_CANCELED. cameraUri is the only state carried from launching the camera to its result,
 * and it is saved across recreation.
 */
package cdff.mobileapp.container;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a photo with the camera ("image_picker_option" 0) or picks one from the gallery (1),
 * optionally crops it to "aspect_ratio_x":"aspect_ratio_Y" and caps it at "max_width" x
 * "max_height", and returns a file Uri of the JPEG under the "path" result extra.
 */
public class ImagePickerActivity extends AppCompatActivity {

    /**
     * The camera/gallery choice made in the options dialog. Callers name the cancel callback
     * differently; all four are called when the dialog is cancelled.
     */
    public interface ImagePickerCallback {
        void onCameraSelected();

        void onGallerySelected();

        default void onCancelled() {
        }

        default void onCancel() {
        }

        default void onDismissed() {
        }

        default void onPickerCancelled() {
        }
    }

    /**
     * The request codes tell onActivityResult which source returned.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;
    /**
     * Longest side a picked photo is decoded at before cropping and scaling.
     */
    private static final int DECODE_LIMIT = 2048;

    /**
     * The media store entry the camera writes into; it stays null when none could be created and
     * for gallery picks.
     */
    private Uri cameraUri;

    /**
     * Asks whether to take a photo or choose one from the gallery.
     */
    public static void showImagePickerOptions(Activity activity, final ImagePickerCallback callback) {
        String[] options = {"Take a picture", "Choose from gallery"};
        new AlertDialog.Builder(activity)
                .setTitle("Set profile image")
                .setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 is the first option, the camera; any other index means the
                        // gallery.
                        if (which == 0) {
                            callback.onCameraSelected();
                        } else {
                            callback.onGallerySelected();
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // All four cancel callbacks run, so whichever one a caller overrides is
                        // reached; the rest do nothing by default.
                        callback.onCancelled();
                        callback.onCancel();
                        callback.onDismissed();
                        callback.onPickerCancelled();
                    }
                })
                .show();
    }

    /**
     * Same as showImagePickerOptions; the name UserPhotosFragment uses.
     */
    public static void show(Activity activity, ImagePickerCallback callback) {
        showImagePickerOptions(activity, callback);
    }

    /**
     * Same as showImagePickerOptions; the name RegistrationStep6Fragment2 uses.
     */
    public static void pickImage(Activity activity, ImagePickerCallback callback) {
        showImagePickerOptions(activity, callback);
    }

    /**
     * Same as showImagePickerOptions; the name ProfileStepFragment uses.
     */
    public static void launch(Activity activity, ImagePickerCallback callback) {
        showImagePickerOptions(activity, callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the camera or gallery is already open, so only cameraUri is restored and
        // the pending result is awaited.
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable("camera_uri");
            return;
        }
        int option = getIntent().getIntExtra("image_picker_option", -1);
        if (option == 0) {
            openCamera();
        } else if (option == 1) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, REQUEST_GALLERY);
        } else {
            // An absent or unknown option, which reads as -1 by default, ends the activity at once
            // as cancelled.
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * The camera writes the full-size photo to a new media store entry; without one it returns
     * only a thumbnail.
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "picked_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // insert may fail or return null; the camera then starts without an output target.
            cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            cameraUri = null;
        }
        if (cameraUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        }
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("camera_uri", cameraUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap = null;
        if (resultCode == RESULT_OK) {
            try {
                // A camera result is decoded from cameraUri when one exists and falls back to the
                // thumbnail in the "data" extra only when it does not.
                if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
                    bitmap = decode(data.getData());
                } else if (requestCode == REQUEST_CAMERA && cameraUri != null) {
                    bitmap = decode(cameraUri);
                } else if (requestCode == REQUEST_CAMERA && data != null && data.getExtras() != null) {
                    bitmap = (Bitmap) data.getExtras().get("data");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The temporary media store entry is deleted after decoding, whether or not the capture
        // succeeded, so the photo survives only as the cache JPEG written below.
        if (requestCode == REQUEST_CAMERA && cameraUri != null) {
            try {
                getContentResolver().delete(cameraUri, null, null);
            } catch (Exception e) {
            }
        }
        // A cancelled pick, a failed decode and an unknown request all return RESULT_CANCELED.
        if (bitmap == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try {
            File file = save(fitToRequest(bitmap));
            Intent result = new Intent();
            // The result is a file Uri in the app's cache directory.
            result.putExtra("path", Uri.fromFile(file));
            setResult(RESULT_OK, result);
        } catch (IOException e) {
            e.printStackTrace();
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // The first pass reads only the dimensions without allocating pixels, which is why the
        // stream is opened twice.
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size while one more halving would still leave the longest side at or
        // above DECODE_LIMIT. For a 5000x3000 photo, 5000/2 = 2500 ≥ 2048 gives size 2, then
        // 5000/4 = 1250 stops, so it decodes at 2500x1500. Unreadable bounds leave the size at 1.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= DECODE_LIMIT) {
            options.inSampleSize *= 2;
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            // decodeStream returns null for data it cannot decode, and onActivityResult then
            // reports a cancel.
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    /**
     * Centre-crops to the requested aspect ratio when "lock_aspect_ratio" is set, then scales down
     * to fit "max_width" x "max_height" when "set_bitmap_max_width_height" is set.
     */
    private Bitmap fitToRequest(Bitmap bitmap) {
        Intent request = getIntent();
        if (request.getBooleanExtra("lock_aspect_ratio", false)) {
            // Missing ratio extras default to 1, a square crop; the second key is spelled with an
            // upper-case Y.
            int ratioX = request.getIntExtra("aspect_ratio_x", 1);
            int ratioY = request.getIntExtra("aspect_ratio_Y", 1);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // A zero or negative ratio skips cropping rather than dividing by zero.
            if (ratioX > 0 && ratioY > 0) {
                // The long products compare the two ratios without int overflow. For 4000x3000 at
                // 1:1, 4000 > 3000, so width becomes 3000 and the crop starts at x = (4000 − 3000)
                // / 2 = 500, y = 0.
                if ((long) width * ratioY > (long) height * ratioX) {
                    width = height * ratioX / ratioY;
                } else {
                    height = width * ratioY / ratioX;
                }
                bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2,
                        (bitmap.getHeight() - height) / 2, width, height);
            }
        }
        if (request.getBooleanExtra("set_bitmap_max_width_height", false)) {
            // A missing limit defaults to the current size, so that side does not constrain the
            // scale.
            int maxWidth = request.getIntExtra("max_width", bitmap.getWidth());
            int maxHeight = request.getIntExtra("max_height", bitmap.getHeight());
            // The smaller factor keeps both sides within their limits and keeps the shape:
            // 3000x3000 with limits 1000x800 gives min(0.333, 0.267) = 0.267, or 800x800.
            float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
            // Only shrinks, so a bitmap already within the limits is kept as it is; Math.max keeps
            // each side at least one pixel.
            if (scale < 1f) {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            }
        }
        return bitmap;
    }

    private File save(Bitmap bitmap) throws IOException {
        // The millisecond timestamp gives each pick its own file name in the cache directory.
        File file = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // Written as JPEG at quality 90.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
