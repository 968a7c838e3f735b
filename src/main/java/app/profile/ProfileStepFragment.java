/*
 * Runs the photo step of a registration that follows a Google one-tap sign-in. The fragment reads
 * a step-one response and a Google user from its arguments, uploads the Google picture on start,
 * and loads the user's photo list into a RecyclerView. Users add photos through a permission
 * check, a camera or gallery picker and onActivityResult. They rotate or delete existing photos
 * through the adapter callback, and each change reloads the list from the server. The continue
 * button posts step two with the photo count, and on Success the fragment logs in, stores session
 * fields in preferences and opens the home activity; photoCount is written by reloadPhotos and
 * read by submitStepTwo, and apiService, stepOneResponse and googleUser must be set before any
 * request runs.
 */
package app.profile;

import app.adapters.PictureThumbAdapter;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.api.ApiClient;
import app.api.ApiService;

import app.listeners.PictureActionListener;

import app.ui.binding.ListItemBinding;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.DeleteResponseModel;
import cdff.mobileapp.Model.FbUserDetailModel;
import cdff.mobileapp.Model.FirstStepResponseModel;
import cdff.mobileapp.Model.LoginResponseModel;
import cdff.mobileapp.Model.RotateImageResponseModel;
import cdff.mobileapp.Model.UserPictureUploadModel;
import cdff.mobileapp.container.HomeContainer;
import cdff.mobileapp.container.ImagePickerActivity;
import cdff.mobileapp.utility.PermissionConstants;
import cdff.mobileapp.container.LoginSignUPContainer;
import cdff.mobileapp.utility.AdFreeHelper;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.ItemDividerDecoration;
import cdff.mobileapp.utility.LoadingDialogHelper;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as its own click listener for the continue button and as the PictureActionListener that
 * PictureThumbAdapter calls back with rotate or delete choices. Each request method shows the
 * shared progress dialog before enqueueing and dismisses it in both the failure and the response
 * callback.
 */
public class ProfileStepFragment extends Fragment implements View.OnClickListener, PictureActionListener {

    /**
     * Parsed from the "Response" argument in onCreateView. Its getUId() is the user id passed to
     * every photo endpoint and to step two, so each of those methods throws if it runs while this
     * is null.
     */
    FirstStepResponseModel stepOneResponse;
    /**
     * Created in onActivityCreated, so no request method can run before that callback.
     */
    ApiService apiService;
    /**
     * Bound in bindContinueButton, which routes its clicks to this fragment's onClick.
     */
    TextView continueButton;
    /**
     * String form of photoCount, refreshed in submitStepTwo and after each upload response.
     */
    String photoCountText;
    /**
     * Read from the firebase_token preference in onActivityCreated, with an empty string as the
     * default, and sent with the step-two request.
     */
    private String firebaseToken;
    LoadingDialogHelper loadingHelper;
    /**
     * Multipart part holding the file sent by the latest uploadPhoto call, under the form field
     * user_photo.
     */
    MultipartBody.Part imagePart;
    /**
     * Read from the GoogleUserDetail argument. It supplies the picture path uploaded on start and
     * the one-tap token sent with the upload, step two and login requests.
     */
    FbUserDetailModel googleUser;
    int uploadCount = 0;
    private int retryCount = 0;
    private int pageIndex = 1;
    /**
     * Number of items in the adapter after the last reloadPhotos that got a list; it stays 0 until
     * a list arrives.
     */
    int photoCount;
    /**
     * View binding inflated in onCreateView. Its list hosts the photo thumbnails, and subtitleText
     * starts the permission and picker flow.
     */
    private ListItemBinding binding;

    /**
     * Pops this fragment off the back stack and returns to the previous step; both the back button
     * and the skip icon use it.
     */
    private void closeFragment() {
        getFragmentManager().popBackStack();
    }

    /**
     * Serializes a RequestBody by writing it into an Okio buffer and reading it back as UTF-8. A
     * null body yields an empty string, and an IOException from writeTo yields the literal "did
     * not work" instead of propagating. For example, the body built from "1" in uploadPhoto reads
     * back as "1".
     */
    private String requestBodyToString(RequestBody requestBody) {

        try {
            final RequestBody copy = requestBody;
            final okio.Buffer buffer = new okio.Buffer();
            if (copy != null)
                copy.writeTo(buffer);
            else
                return "";
            String body = buffer.readUtf8();
            Log.d("bodyonetapstep2==", "" + body);
            return body;
        } catch (final IOException e) {
            return "did not work";
        }
    }

    private void loginWithGoogleOneTap(FbUserDetailModel fbUserDetailModel) {
        // The token is read from preferences again here, with an empty default. It goes into the
        // JSON body as pns_registration_id and is also passed as a separate call argument.
        String google_reg_id = PrefsUtils.getString(getActivity(), "firebase_token", "");
        AppUiUtils.showProgressDialog(getActivity());
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("u_username", fbUserDetailModel.getEmail());
        map.put("u_google_user_id", fbUserDetailModel.getU_googleonetaptoken());
        map.put("pns_registration_id", google_reg_id);

        // If any step in this block throws, the empty catch leaves the remaining device keys out
        // of the map and the login still proceeds.
        try {
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            // The width and height are joined as WIDTHxHEIGHT, so 1080 and 2220 give "1080x2220".
            int Width = display.getWidth();
            int Height = display.getHeight();
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            String version = Build.VERSION.RELEASE;
            map.put("u_ScreenResolution", Width + "x" + Height);
            map.put("device_manufacture", manufacturer);
            map.put("device_os", version);
            map.put("device_model", model);

        } catch (Exception e) {
        }
        // The map becomes one flat JSON object of string values. Its key order follows HashMap
        // iteration, not insertion order.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());

        apiService.submitLoginPost("TRUE", "30.4", "1", "0", "10", "28", "zz_pg_login_func.php", "", google_reg_id, requestBody).enqueue(new Callback<LoginResponseModel>() {
            // On a network failure the call is cancelled and the progress dialog closed. Nothing
            // is shown to the user and the screen stays as it is.
            @Override
            public void onFailure(Call<LoginResponseModel> call, Throwable t) {
                try {
                    call.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {
                }
            }

            @Override
            public void onResponse(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {
                // The dialog is dismissed before the body is inspected, so it closes on every
                // response, including error codes where response.body() is null.
                AppUiUtils.dismissDialog();
                Log.e("googleonetapstep2login", call.request().url().toString());
                Log.e("googleonetapstep2login", new Gson().toJson(response.body()));

                // A null body, null status or null field makes a call inside this try throw. The
                // catch then shows a Please Try Again toast if the fragment is still attached.
                try {
                    // Status "Active", in any case, completes sign-in: preferences are filled, the
                    // login/signup container is finished, and home is opened.
                    if (response.body().getUStatus().equalsIgnoreCase("Active")) {
                        Log.e("SSS", response.body().toString());

                        // AdFreeHelper.initialize runs only when the subscription value is exactly "0",
                        // ignoring case.
                        if (response.body().getUAdFreeServiceSubscription().equalsIgnoreCase("0")) {
                            AdFreeHelper.initialize(getActivity().getApplicationContext());

                        }
                        // sharedpref_email and sharedpref_emailname both receive the email. The
                        // user type is recorded as sharedpref_userfb on this path.
                        PrefsUtils.putString(getActivity(), "sharedpref_email", response.body().getUEmail().toString());
                        PrefsUtils.putString(getActivity(), "sharedpref_emailname", response.body().getUEmail().toString());
                        PrefsUtils.putString(getActivity(), "token", response.body().getU_token().toString());
                        PrefsUtils.putString(getActivity(), "sharedpref_fbid", fbUserDetailModel.getId());
                        PrefsUtils.putString(getActivity(), "sharedpref_usertype", "sharedpref_userfb");
                        PrefsUtils.putString(getActivity(), "sharedpref_subscriptiontype", response.body().getUAdFreeServiceSubscription());
                        // Marks a fresh session and resets isrewardedshow to false.
                        PrefsUtils.putBoolean(getActivity(), "isnewsession", true);
                        PrefsUtils.putBoolean(getActivity(), "isrewardedshow", false);
                        PrefsUtils.putString(getActivity(), "drawar_profile_name", response.body().getUUsername());
                        PrefsUtils.putString(getActivity(), "drawar_profile_age", response.body().getUser_age());
                        PrefsUtils.putString(getActivity(), "drawar_profile_image", response.body().getUImgName());
                        PrefsUtils.putString(getActivity(), "drawar_profile_country", response.body().getCountryName());
                        PrefsUtils.putString(getActivity(), "drawar_profile_state", response.body().getUState());
                        PrefsUtils.putString(getActivity(), "drawar_profile_city", response.body().getUCity());

                        // LoginSignUPContainer.activity is a static reference. When it is set,
                        // that activity is finished first; openHome then starts HomeContainer and
                        // finishes the host activity as well.
                        if (LoginSignUPContainer.activity != null)
                            LoginSignUPContainer.activity.finish();

                        // Analytics errors are swallowed here, so they cannot stop openHome from
                        // running.
                        try {
                            AnalyticsTracker.Analytics.trackScreen(getActivity(), "/nativeApp/" + response.body().getUId() + "/GoogleOnetapRegistrationstep2");
                        } catch (Exception e) {
                        }
                        openHome(response.body());
                    } else if (response.body().getUStatus().equalsIgnoreCase("Inactive") || response.body().getUStatus().equalsIgnoreCase("Banned") || response.body().getUStatus().equalsIgnoreCase("Suspended")) {
                        Log.e("SCREEN", "inside Inactive/ban/suspended");
                        if (response.body().getErrorMsg().getuUsename() != null) {
                            String error = response.body().getErrorMsg().getuUsename().trim();

                            Dialog dialog = new Dialog(getActivity());
                            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            @SuppressLint("InflateParams") View dialogView = layoutInflater.inflate(R.layout.dialog_success, null, false);
                            // Changes the soft-input mode of the host activity's window, not the
                            // dialog's window.
                            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                            dialog.setContentView(dialogView);
                            Window window = dialog.getWindow();
                            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            window.setGravity(Gravity.CENTER);
                            dialog.show();
                            // Touches outside the dialog are ignored, so the OK button is the way
                            // to close it.
                            dialog.setCanceledOnTouchOutside(false);

                            final TextView ok_button = (TextView) dialogView.findViewById(R.id.dialog_success_okay_button);
                            TextView text = (TextView) dialogView.findViewById(R.id.dialog_success_text);
                            text.setText(error);
                            ok_button.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {

                                    // OK finishes the host activity, which ends registration for
                                    // this account, and then dismisses the dialog.
                                    getActivity().finish();

                                    dialog.dismiss();

                                }
                            });

                        }
                    }
                } catch (Exception e) {
                    if (getActivity() != null)
                        Toast.makeText(getActivity(), "Please Try Again", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Asks the server to delete the named photo for the step-one user. It shows the server's
     * success or error message in the shared dialog layout, then reloads the list so that the
     * thumbnails and photoCount match the server.
     */
    private void deletePhoto(String photo_name) {
        AppUiUtils.showProgressDialog(getActivity());

        apiService.deleteUserImage("TRUE", "30.4", "1", stepOneResponse.getUId(), "10", "28", "zz_pg_user_image.php", "delete", photo_name, "true").enqueue(new Callback<DeleteResponseModel>() {
            @Override
            public void onFailure(Call<DeleteResponseModel> call, Throwable t) {
                try {

                    call.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {
                }
            }

            @Override
            public void onResponse(Call<DeleteResponseModel> call, Response<DeleteResponseModel> response) {

                AppUiUtils.dismissDialog();
                try {
                    // A null error message counts as success and shows getSuccessMsg(). Otherwise
                    // the error text is shown.
                    if (response.body().getErrorMsg() == null) {
                        Dialog dialog = new Dialog(getActivity());
                        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        @SuppressLint("InflateParams") View dialogView = layoutInflater.inflate(R.layout.dialog_success, null, false);
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        dialog.setContentView(dialogView);
                        Window window = dialog.getWindow();
                        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        window.setGravity(Gravity.CENTER);
                        dialog.show();
                        dialog.setCanceledOnTouchOutside(false);

                        final TextView ok_button = (TextView) dialogView.findViewById(R.id.dialog_success_okay_button);
                        TextView text = (TextView) dialogView.findViewById(R.id.dialog_success_text);
                        text.setText(response.body().getSuccessMsg());
                        ok_button.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {

                                dialog.dismiss();
                            }
                        });


                    } else {
                        Dialog dialog = new Dialog(getActivity());
                        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        @SuppressLint("InflateParams") View dialogView = layoutInflater.inflate(R.layout.dialog_success, null, false);
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        dialog.setContentView(dialogView);
                        Window window = dialog.getWindow();
                        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        window.setGravity(Gravity.CENTER);
                        dialog.show();
                        dialog.setCanceledOnTouchOutside(false);

                        final TextView ok_button = (TextView) dialogView.findViewById(R.id.dialog_success_okay_button);
                        TextView text = (TextView) dialogView.findViewById(R.id.dialog_success_text);
                        text.setText(response.body().getErrorMsg());
                        ok_button.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {

                                dialog.dismiss();
                            }
                        });
                    }
                    // Runs after either dialog is shown. If the body was null, the exception skips
                    // this call and the list is not refreshed.
                    reloadPhotos();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Wires the rotation dialog's controls to one ImageView. Left, right and taps on the image
     * change only its on-screen rotation, in 90-degree steps. Apply sends the accumulated angle to
     * the server, and cancel closes the dialog without sending a request.
     */
    private void bindRotationDialog(View tableLayout, Dialog dialog, String photo_name) {

        ((RelativeLayout) tableLayout.findViewById(R.id.left_rotate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rotateLeft(((ImageView) tableLayout.findViewById(R.id.image_view)));
            }
        });

        ((RelativeLayout) tableLayout.findViewById(R.id.right_rotate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rotateRight(((ImageView) tableLayout.findViewById(R.id.image_view)));
            }
        });

        ((RelativeLayout) tableLayout.findViewById(R.id.apply_rotate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyRotation(((ImageView) tableLayout.findViewById(R.id.image_view)), photo_name, dialog);
            }
        });

        ((RelativeLayout) tableLayout.findViewById(R.id.cancel_rotate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        ((ImageView) tableLayout.findViewById(R.id.image_view)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ImageView) tableLayout.findViewById(R.id.image_view)).setRotation(((ImageView) tableLayout.findViewById(R.id.image_view)).getRotation() + 90);
            }
        });
    }

    /**
     * Fetches the user's picture list and replaces the RecyclerView's adapter with a new
     * PictureThumbAdapter that reports item actions back to this fragment. The callback is
     * untyped, so the body is cast to a raw List; a body of another type makes the cast throw, and
     * the catch keeps the old list and count.
     */
    private void reloadPhotos() {
        AppUiUtils.showProgressDialog(getActivity());
        apiService.fetchUserPictureList("TRUE", "30.4", "1", stepOneResponse.getUId(), "10", "28", "zz_pg_user_image.php", "true").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                try {

                    call.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {
                }
            }

            @Override
            public void onResponse(Call call, Response response) {

                AppUiUtils.dismissDialog();
                try {

                    // Any returned list, even an empty one, rebuilds the adapter and updates
                    // photoCount.
                    if (response.body() != null) {
                        // The layout manager is recreated on every reload. setHasFixedSize tells
                        // RecyclerView that item changes do not change the list's own size.
                        binding.list.setLayoutManager(new LinearLayoutManager(getActivity()));
                        binding.list.setHasFixedSize(true);
                        PictureThumbAdapter photosAdapter = new PictureThumbAdapter(getActivity(), (List) response.body(), ProfileStepFragment.this);
                        binding.list.setAdapter(photosAdapter);
                        binding.list.setNestedScrollingEnabled(false);
                        // The divider is added only when no decoration exists, because every call
                        // to addItemDecoration would stack one more divider per reload.
                        if (binding.list.getItemDecorationCount() == 0) {
                            final ItemDividerDecoration ItemDecoration = new ItemDividerDecoration(getActivity(), LinearLayoutManager.VERTICAL);
                            binding.list.addItemDecoration(ItemDecoration);
                        }

                        // Taken from the fresh adapter, so a returned list of 4 photos sets
                        // photoCount to 4, and an empty list sets it back to 0.
                        photoCount = photosAdapter.getItemCount();
                        Log.d("photocount===", "" + photoCount);
                        photosAdapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Serves two phases of one endpoint, chosen by rotation_screen_number. init_photo_rotation
     * fetches a thumbnail URL and opens the rotation dialog. apply_photo_rotation sends the chosen
     * angle, toasts the result, closes the dialog and reloads the list. Any other value sends the
     * request but ignores the reply.
     */
    private void rotatePhoto(String photo_name, final String rotation_screen_number, String rotation_degree, final Dialog dialog) {
        AppUiUtils.showProgressDialog(getActivity());
        apiService.rotateUserImage("TRUE", "30.4", "1", stepOneResponse.getUId(), "10", "28", "zz_pg_user_image.php", rotation_screen_number, photo_name, rotation_degree).enqueue(new Callback<RotateImageResponseModel>() {
            @Override
            public void onFailure(Call<RotateImageResponseModel> call, Throwable t) {
                try {

                    call.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {
                }
            }

            @Override
            public void onResponse(Call<RotateImageResponseModel> call, Response<RotateImageResponseModel> response) {

                AppUiUtils.dismissDialog();
                try {
                    // In the init phase the dialog argument is null; it is only used in the apply
                    // phase.
                    if (rotation_screen_number.equalsIgnoreCase("init_photo_rotation")) {
                        showFullPhoto(response.body().getUserPhotoThumbnailUrl(), photo_name);
                    } else if (rotation_screen_number.equalsIgnoreCase("apply_photo_rotation")) {
                        Toast.makeText(getActivity(), response.body().getSuccessMsg(), Toast.LENGTH_SHORT).show();
                        // The rotation dialog is closed before the list reloads with the server's
                        // rotated thumbnail.
                        dialog.cancel();
                        reloadPhotos();
                    }

                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Packs the login fields into a bundle under the extra userbundle, starts HomeContainer and
     * finishes the host activity, so this screen does not stay behind home.
     */
    private void openHome(LoginResponseModel response) {
        Intent intent = new Intent(getActivity(), HomeContainer.class);
        Bundle bundle = new Bundle();
        bundle.putString("user_id", response.getUId());
        bundle.putString("user_type", response.getUAdFreeServiceSubscription());
        bundle.putString("user_gender", response.getUGender());
        bundle.putString("salessattus", response.getSaleStatus());
        bundle.putString("salesdescription", response.getSaleDescription());
        intent.putExtra("userbundle", bundle);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Calls getView(), so it only works after onCreateView has returned; onActivityCreated calls
     * it.
     */
    private void bindContinueButton() {
        continueButton = (TextView) getView().findViewById(R.id.continue_button);
        continueButton.setOnClickListener(this);
    }

    /**
     * Closes the permission dialog, then opens this app's system settings page.
     */
    private void onGotoSettings(DialogInterface dialog, int which) {
        dialog.cancel();
        openAppSettings();
    }

    private static void onCancelSettings(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    /**
     * Launches ImagePickerActivity with option 0, a locked 1:1 aspect ratio and the bitmap capped
     * at 1000 by 1000. The result comes back to onActivityResult under request code 100.
     */
    private void openCameraPicker() {
        Intent intent = new Intent(getActivity(), ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 0);
        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y", 1);
        // setting maximum bitmap width and height
        intent.putExtra("set_bitmap_max_width_height", true);
        intent.putExtra("max_width", 1000);
        intent.putExtra("max_height", 1000);
        startActivityForResult(intent, 100);
    }

    /**
     * Works like the camera path, but with option 1 and no size cap. It shares request code 100,
     * so onActivityResult handles both results the same way.
     */
    private void openGalleryPicker() {
        Intent intent = new Intent(getActivity(), ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 1);
        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y", 1);
        startActivityForResult(intent, 100);
    }

    /**
     * Opens the system app-details screen for this package. Request code 101 is not handled in
     * onActivityResult.
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    /**
     * Rotation accumulates and is never wrapped: after four right turns getRotation is 360, not 0,
     * and that float is what applyRotation sends.
     */
    private void rotateRight(ImageView image_view) {
        image_view.setRotation(image_view.getRotation() + 90);
    }

    /**
     * Left turns subtract 90, so one left turn from the start gives -90.
     */
    private void rotateLeft(ImageView image_view) {
        image_view.setRotation(image_view.getRotation() - 90);
    }

    /**
     * Through Dexter, requests PermissionConstants.PERMISSIONS_API_33 on API 33 and later and
     * PERMISSIONS_LEGACY on earlier versions.
     */
    private void requestCameraPermissions() {
        Dexter.withActivity(getActivity())
                .withPermissions(
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? PermissionConstants.PERMISSIONS_API_33 : PermissionConstants.PERMISSIONS_LEGACY
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Continues the request immediately without showing a custom rationale.
                token.continuePermissionRequest();
            }

            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // The two checks run independently. A full grant opens the picker choice, and any
                // permanent denial opens the settings dialog. A partial denial that is not
                // permanent does nothing.
                if (report.areAllPermissionsGranted()) {
                    pickImage();
                }
                // check for permanent denial of any permission
                if (report.isAnyPermissionPermanentlyDenied()) {
                    showPermissionDialog();
                }
            }
        }).check();
    }

    /**
     * Posts u_id, an optional u_photo_upload flag and the one-tap token as JSON for registration
     * step two. On Success it signs in through loginWithGoogleOneTap, and any other status without
     * an error finishes the host activity. An error that carries u_photo_upload text shows that
     * text in a dialog.
     */
    private void submitStepTwo() {

        AppUiUtils.showProgressDialog(getActivity());
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("u_id", stepOneResponse.getUId());
        // photoCount changes whenever reloadPhotos gets a list, so this is the count from the
        // last load. For example, 3 gives "3" and adds u_photo_upload "Yes", while
        // the initial 0 gives "0" and leaves the key out of the body.
        photoCountText = String.valueOf(photoCount);

        Log.d("photocounting===", "" + photoCountText);

        if (!photoCountText.equalsIgnoreCase("0")) {
            map.put("u_photo_upload", "Yes");
        }
        // googleUser supplies the one-tap token here. If it is null this line throws before any
        // request is sent, and onClick's catch logs the exception.
        map.put("u_google_user_id", googleUser.getU_googleonetaptoken());
        Log.e("googleonetabstep2==", new JSONObject(map).toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());

        // Sends the firebaseToken field loaded in onActivityCreated, whereas loginWithGoogleOneTap
        // reads the preference again.
        apiService.fetchFirstStepUuid("TRUE", "30.4", "1", "0", "10", "28", "zz_pg_registration_step2_onetab.php", "", firebaseToken, requestBody).enqueue(new Callback<FirstStepResponseModel>() {
            @Override
            public void onFailure(Call<FirstStepResponseModel> call, Throwable t) {
                try {
                    Log.e("FailureURL", call.request().url().toString());
                    Log.e("FailureRes", String.valueOf(t.getMessage()));
                    call.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {
                }
            }

            @Override
            public void onResponse(Call<FirstStepResponseModel> call, Response<FirstStepResponseModel> response) {
                AppUiUtils.dismissDialog();
                Log.e("regstep2request===", call.request().url().toString());
                Log.e("registep2response===", new Gson().toJson(response.body()));
                try {

                    if (response.body().getErrorMsg() == null) {

                        if (response.body().getStatus().equalsIgnoreCase("Success")) {
                            // Login reuses googleUser, so the email and token it sends match the
                            // account registered here.
                            loginWithGoogleOneTap(googleUser);
                        } else {
                            getActivity().finish();
                        }

                    } else {
                        // Only a u_photo_upload error gets a dialog. Other error fields end here
                        // with no message shown.
                        if (response.body().getErrorMsg().getU_photo_upload() != null) {
                            Dialog dialog = new Dialog(getActivity());
                            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            @SuppressLint("InflateParams") View dialogView = layoutInflater.inflate(R.layout.dialog_success, null, false);
                            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                            dialog.setContentView(dialogView);
                            Window window = dialog.getWindow();
                            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            window.setGravity(Gravity.CENTER);
                            dialog.show();
                            dialog.setCanceledOnTouchOutside(false);

                            final TextView ok_button = (TextView) dialogView.findViewById(R.id.dialog_success_okay_button);
                            TextView text = (TextView) dialogView.findViewById(R.id.dialog_success_text);
                            text.setText(response.body().getErrorMsg().getU_photo_upload());
                            ok_button.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {

                                    dialog.dismiss();
                                }
                            });
                        }

                    }

                } catch (Exception e) {
                    if (getActivity() != null)
                        Toast.makeText(getActivity(), "Please Try Again", Toast.LENGTH_SHORT).show();
                }
            }

        });


    }

    private void prepareLayout() {
    }

    /**
     * Shows ImagePickerActivity's chooser. The camera and gallery choices each start the matching
     * picker for a result, and cancelling does nothing.
     */
    private void pickImage() {

        ImagePickerActivity.launch(getActivity(), new ImagePickerActivity.ImagePickerCallback() {
            @Override
            public void onCameraSelected() {
                openCameraPicker();
            }

            @Override
            public void onGallerySelected() {
                openGalleryPicker();
            }

            @Override
            public void onPickerCancelled() {

            }
        });
    }

    /**
     * Shown when a permission is permanently denied, because the system no longer prompts for it.
     * GOTO SETTINGS opens the app settings and Cancel only closes the dialog.
     */
    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", (dialog, which) -> onGotoSettings(dialog, which));
        builder.setNegativeButton("Cancel",
                (dialog, which) -> onCancelSettings(dialog, which));
        builder.show();

    }

    /**
     * Uploads the file at photoPath as the multipart field user_photo, along with an ajax part
     * holding "1" and a part holding the one-tap token. It then shows the server's success text,
     * its error text, or Please Try Again for an empty body, and reloads the list.
     */
    private void uploadPhoto(String photoPath) {

        AppUiUtils.showProgressDialog(getActivity());

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("u_date", "");
        map.put("u_ids", stepOneResponse.getUId());
        map.put("u_img_profile", "1");
        File photoFile = new File(photoPath);
        Log.d("FFF", photoFile.getName());
        Log.d("FFF", photoFile.getAbsolutePath());
        final RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), photoFile);
        imagePart = MultipartBody.Part.createFormData("user_photo", photoFile.getName(), requestBody);
        Log.d("mbody===", "" + imagePart.toString());
        RequestBody ajax = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "1");
        RequestBody profile = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), googleUser.getU_googleonetaptoken());
        String resultString = requestBodyToString(ajax);
        apiService.uploadUserPictureMultipart("TRUE", "30.4", "1", stepOneResponse.getUId(), "10", "28", "zz_pg_user_image.php", imagePart, ajax, profile).enqueue(new Callback<UserPictureUploadModel>() {
            @Override
            public void onFailure(Call<UserPictureUploadModel> call, Throwable t) {
                try {
                    Log.d("URL", call.request().url().toString());
                    call.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {
                }
            }

            @Override
            public void onResponse(Call<UserPictureUploadModel> call, Response<UserPictureUploadModel> response) {
                AppUiUtils.dismissDialog();
                try {
                    Log.d("photouploadresponse===", new Gson().toJson(response.body()));
                    // The branches cover success text, error text and an empty body. A body with
                    // neither message shows no dialog but the list still reloads.
                    if (response.body() != null && response.body().getSuccess_msg() != null) {
                        Dialog dialog = new Dialog(getActivity());
                        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        @SuppressLint("InflateParams") View dialogView = layoutInflater.inflate(R.layout.dialog_success, null, false);
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        dialog.setContentView(dialogView);
                        Window window = dialog.getWindow();
                        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        window.setGravity(Gravity.CENTER);
                        dialog.show();
                        dialog.setCanceledOnTouchOutside(false);

                        final TextView ok_button = (TextView) dialogView.findViewById(R.id.dialog_success_okay_button);
                        TextView text = (TextView) dialogView.findViewById(R.id.dialog_success_text);
                        text.setText(response.body().getSuccess_msg());
                        ok_button.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {

                                dialog.dismiss();
                            }
                        });

                    } else if (response.body() != null && response.body().getError_msg() != null) {
                        Dialog dialog = new Dialog(getActivity());
                        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        @SuppressLint("InflateParams") View dialogView = layoutInflater.inflate(R.layout.dialog_success, null, false);
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        dialog.setContentView(dialogView);
                        Window window = dialog.getWindow();
                        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        window.setGravity(Gravity.CENTER);
                        dialog.show();
                        dialog.setCanceledOnTouchOutside(false);

                        final TextView ok_button = (TextView) dialogView.findViewById(R.id.dialog_success_okay_button);
                        TextView text = (TextView) dialogView.findViewById(R.id.dialog_success_text);
                        text.setText(response.body().getError_msg());
                        ok_button.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {

                                dialog.dismiss();
                            }
                        });

                    } else if (response.body() == null) {
                        Dialog dialog = new Dialog(getActivity());
                        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        @SuppressLint("InflateParams") View dialogView = layoutInflater.inflate(R.layout.dialog_success, null, false);
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        dialog.setContentView(dialogView);
                        Window window = dialog.getWindow();
                        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        window.setGravity(Gravity.CENTER);
                        dialog.show();
                        dialog.setCanceledOnTouchOutside(false);

                        final TextView ok_button = (TextView) dialogView.findViewById(R.id.dialog_success_okay_button);
                        TextView text = (TextView) dialogView.findViewById(R.id.dialog_success_text);
                        text.setText("Please Try Again");
                        ok_button.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {

                                dialog.dismiss();
                            }
                        });

                    }
                    // photoCountText takes the count from before this upload. reloadPhotos then
                    // updates photoCount when the new list arrives.
                    photoCountText = String.valueOf(photoCount);
                    reloadPhotos();
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * Sends the preview's accumulated rotation as a float string, so two right turns send "180.0"
     * and one left turn sends "-90.0".
     */
    private void applyRotation(ImageView image_view, String photo_name, Dialog dialog) {
        rotatePhoto(photo_name, "apply_photo_rotation", String.valueOf(image_view.getRotation()), dialog);
    }

    /**
     * Called by PictureThumbAdapter with the id of the chosen menu item. Rotate starts the init
     * phase of rotatePhoto, delete removes the photo, and any other id is ignored.
     */
    @Override
    public void onItemAction(int option, String photo_name) {
        if (option == R.id.rotate) {
            rotatePhoto(photo_name, "init_photo_rotation", "", null);
        } else if (option == R.id.delete) {
            deletePhoto(photo_name);
        }
    }

    /**
     * Builds a dialog with no title around the image_rotation layout. Picasso scales the server
     * thumbnail to fit inside 300 by 300 while keeping its aspect ratio, and the rotate, apply and
     * cancel controls are bound before the dialog is shown.
     */
    public void showFullPhoto(String url, String photo_name) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View tableLayout = layoutInflater.inflate(R.layout.image_rotation, null, false);
        Picasso.get().load(url).centerInside().resize(300, 300).into(((ImageView) tableLayout.findViewById(R.id.image_view)));
        bindRotationDialog(tableLayout, dialog, photo_name);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.setContentView(tableLayout);
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.show();

    }

    /**
     * Runs after onCreateView, so getView() and binding are available here. The order matters:
     * apiService is created before uploadPhoto and reloadPhotos use it, and each time this method
     * runs it uploads the Google picture before the first list load.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        apiService = ApiClient.getClient().create(ApiService.class);
        bindContinueButton();
        firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");

        // getPicture() is used as a local file path, which uploadPhoto wraps in a File.
        uploadPhoto(googleUser.getPicture().toString());
        prepareLayout();

        // Both the back button and the skip icon only pop the back stack; neither one submits step
        // two.
        TextView btn1 = (TextView) getView().findViewById(R.id.registration_step_three_back_button);
        btn1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                closeFragment();
            }
        });
        ImageView skip_image = (ImageView) getView().findViewById(R.id.register_skip_icon_image);
        skip_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeFragment();
            }
        });

        // A tap on the subtitle starts the add-photo flow: permissions, then the picker choice,
        // then onActivityResult.
        binding.subtitleText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                requestCameraPermissions();
            }
        });
        ImageView privacy_image = (ImageView) getView().findViewById(R.id.register_privacy_image);
        privacy_image.setVisibility(View.INVISIBLE);
        RelativeLayout relLayout = (RelativeLayout) getView().findViewById(R.id.header);
        relLayout.setBackgroundColor(getResources().getColor(R.color.colorToolBar));
        // reloadPhotos runs only when NetworkChecker reports a connection. Otherwise a no-internet
        // dialog is shown and the list stays empty until a later reload.
        try {
            // check internet connection
            if (new NetworkChecker(getActivity()).isConnected()) {
                reloadPhotos();

            } else {
                AppUiUtils.showNoInternetDialog(getActivity());
            }

        } catch (Exception e) {
        }
    }

    /**
     * Handles picker results on request code 100, where the chosen image URI arrives in the extra
     * "path" and its path is uploaded when the device is online. Other request codes and results
     * other than RESULT_OK are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = data.getParcelableExtra("path");
                Bitmap bitmap = null;
                try {
                    // If loading the bitmap throws an IOException, the upload is skipped and the
                    // stack trace is printed.
                    bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                    // The URI's path is turned directly into a File, so uploadPhoto needs it to be
                    // a readable file path.
                    File file1 = new File(uri.getPath());
                    if (new NetworkChecker(getActivity()).isConnected()) {
                        uploadPhoto(file1.toString());

                    } else {
                        AppUiUtils.showNoInternetDialog(getActivity());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Only the continue button is handled. Step two is submitted only when the device is online,
     * and any exception is logged rather than propagated.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.continue_button) {
            Log.e("BTN1...", "btn1111");
            try {
                // check internet connection
                if (new NetworkChecker(getActivity()).isConnected()) {
                    submitStepTwo();
                } else {
                    AppUiUtils.showNoInternetDialog(getActivity());
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("BTN3...", "btn333333");
            }
        }
    }

    /**
     * Reads the step-one response and the Google user from the arguments Response and
     * GoogleUserDetail, then inflates the view binding. A missing bundle leaves both fields null.
     * If either parcelable is null, the log calls inside the try throw and the catch swallows the
     * exception.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final Bundle bundle = getArguments();
        if (bundle != null) {
            try {
                stepOneResponse = (FirstStepResponseModel) bundle.getParcelable("Response");
                googleUser = (FbUserDetailModel) bundle.getParcelable("GoogleUserDetail");
                Log.e("TTT", stepOneResponse.getUId());
                Log.e("TTT", googleUser.getPicture());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The binding root is a RelativeLayout, and it is returned as this fragment's view.
        binding = ListItemBinding.inflate(inflater, container, false);
        RelativeLayout relLayout = binding.getRoot();
        loadingHelper = new LoadingDialogHelper(getActivity());

        return relLayout;
    }

    /**
     * Reports a screen view each time the fragment resumes; tracking errors are ignored.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            AnalyticsTracker.Analytics.trackScreen(getActivity(), "/nativeApp/GoogleOneTapRegistrationStep2Fragment");
        } catch (Exception e) {
        }
    }
}
