/*
 * Runs the second step of a Google One Tap sign-up. It uploads the photo path passed in the
 * arguments, lists the user's server photos in a RecyclerView, and lets the user add, rotate or
 * delete photos. When Continue is tapped it posts the step-2 registration, then logs in and opens
 * HomeContainer. The user id from the "Response" argument drives every photo call, and the Google
 * details from the "GoogleUserDetail" argument supply the first photo and the Google id.
 * onCreateView must read both arguments and bind the views before onActivityCreated creates
 * apiService and starts any request. photoCount, refreshed by each photo list reply, decides
 * whether the submit reports an uploaded photo.
 */
package cdff.mobileapp.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cdff.mobileapp.R;
import cdff.mobileapp.b.FbUserDetail;
import cdff.mobileapp.b.RegistrationResponse;
import cdff.mobileapp.b.UploadedPhoto;
import cdff.mobileapp.b.PhotoUploadResponse;
import cdff.mobileapp.b.UserProfile;
import cdff.mobileapp.b.PhotoActionResponse;
import cdff.mobileapp.b.RotateResponse;
import cdff.mobileapp.c.PhotoAdapter;
import cdff.mobileapp.container.HomeContainer;
import cdff.mobileapp.container.ImagePickerActivity;
import cdff.mobileapp.container.LoginSignUPContainer;
import cdff.mobileapp.e.PhotoActionListener;
import cdff.mobileapp.rest.ApiClient;
import cdff.mobileapp.rest.ApiService;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.ActivityHelper;
import cdff.mobileapp.utility.DialogUtils;
import cdff.mobileapp.utility.FlyerEventSender;
import cdff.mobileapp.utility.GridSpacingDecoration;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsHelper;

import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

/**
 * Handles clicks itself only for the Continue button, which onClick matches by id. As a
 * PhotoActionListener it receives the rotate and delete taps that PhotoAdapter reports for each
 * listed photo.
 */
public class GoogleOneTapRegistrationStep2Fragment extends Fragment implements View.OnClickListener, PhotoActionListener {

    //widgets
    @BindView(R.id.btn_addprofilephoto)
    TextView btnAddProfilePhoto;
    /**
     * Bound by ButterKnife in onCreateView. loadPhotos gives it a new adapter on every non-empty
     * reply and clears it on an empty one.
     */
    @BindView(R.id.rcv_uploadpic)
    RecyclerView rcv_uploadpic;
    /**
     * Not bound by ButterKnife. bindContinueButton looks it up once the fragment's view exists.
     */
    TextView btnContinue;
    //others
    private String firebaseToken;
    /**
     * Created in onActivityCreated before any request is made. Every network method here
     * dereferences it, so none of them may run earlier.
     */
    ApiService apiService;
    /**
     * Parcelable read from the "Response" argument. Its getUserId is the user id passed to every
     * photo call and the u_id of the step-2 submit. Inside Retrofit callbacks the parameter named
     * response hides this field.
     */
    RegistrationResponse response;
    /**
     * Parcelable read from the "GoogleUserDetail" argument. Its photo path is uploaded as soon as
     * the activity is created, and its Google user id is sent on both the submit and the login.
     */
    FbUserDetail googleUserDetail;
    /**
     * Holds the multipart part built by the most recent uploadPhoto call; each upload overwrites
     * it.
     */
    MultipartBody.Part photoPart;
    /**
     * Set by loadPhotos from each list the server returns, and reset to 0 when that list is
     * empty. submitRegistration reads it to decide whether to send u_photo_upload.
     */
    int photoCount;
    /**
     * Text form of photoCount. submitRegistration rebuilds it and compares it with "0" before
     * sending.
     */
    String photoCountText;

    /**
     * Logs the new account in after a successful step 2. It posts the username, Google id, push
     * token and best-effort device fields as JSON. An "Active" status stores the session in
     * preferences and opens home. "Inactive", "Banned" or "Suspended" shows the server's
     * description, and its OK button closes the host activity.
     */
    private void loginWithGoogle(FbUserDetail userDetail) {
        // The push token falls back to an empty string when nothing is stored under
        // "firebase_token". It is sent both in the JSON body and as a separate call argument.
        String pushNotificationToken = PrefsHelper.getString(getActivity(), "firebase_token", "");
        DialogUtils.showProgressDialog(getActivity());
        Call<UserProfile> call;
        Map<String, String> param= new HashMap<>();
        param.put("u_username", userDetail.getUsername());
        param.put("u_google_user_id", userDetail.getGoogleUserId());
        param.put("pns_registration_id", pushNotificationToken);
        // The screen and device fields are optional. If reading them throws, they are simply left
        // out and the login still goes out with the three fields set above.
        try
        {
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            // Width and height come from the default display in pixels; for example 1080 and 2220
            // produce "1080x2220" for u_ScreenResolution.
            int deviceWidth = display.getWidth();
            int deviceHeight = display.getHeight();
            String manufacturer=android.os.Build.MANUFACTURER;
            String model = android.os.Build.MODEL;
            String osVersion = android.os.Build.VERSION.RELEASE;
            param.put("u_ScreenResolution",deviceWidth+"x"+deviceHeight);
            param.put("device_manufacture",manufacturer);
            param.put("device_os",osVersion);
            param.put("device_model",model);
        }catch (Exception e){}
        // The map becomes one flat JSON object, such as
        // {"u_username":"…","u_google_user_id":"…",…}, sent as a UTF-8 JSON body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new JSONObject(param)).toString());
        call = apiService.loginUser("TRUE", "26.7", "1", "0", "10", "28", "zz_pg_login_func.php", "",pushNotificationToken,requestBody);
        call.enqueue(new Callback<UserProfile>() {
            @Override
            public void onFailure(Call<UserProfile> call, Throwable t) {
                // A transport failure only cancels the call and removes the spinner. The user sees
                // no message and stays on this screen.
                try {
                    call.cancel();
                    DialogUtils.dismissProgressDialog();
                } catch (Exception e){}
            }

            @Override
            public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
                // The spinner is dismissed before the reply is inspected, so it closes whatever
                // the reply holds.
                DialogUtils.dismissProgressDialog();

                Log.e("googleonetapstep2login", call.request().url().toString());

                // Any exception while reading the reply, such as a null value from response.a() or
                // a null status, is swallowed. Nothing further happens in that case.
                try {
                    //checking account status
                    if(response.a().getStatus().equalsIgnoreCase("Active")) {
                        // SUCCESS
                        Log.e("SSS", response.a().toString());
                        // Only subscription type "0" triggers FlyerEventSender.send, and it passes
                        // the application context rather than the activity.
                        if (response.a().getSubscriptionType().equalsIgnoreCase("0")) {
                            FlyerEventSender.send(getActivity().getApplicationContext());
                        }

                        //storing login data
                        PrefsHelper.putString(getActivity(), "sharedpref_email", response.a().getEmail().toString());
                        // Stores the same email string under a second key, next to
                        // "sharedpref_email".
                        PrefsHelper.putString(getActivity(), "sharedpref_emailname", response.a().getEmail().toString());
                        PrefsHelper.putString(getActivity(), "token", response.a().getToken().toString());
                        // Stores the Google user id under "sharedpref_fbid" and marks the user
                        // type as "sharedpref_userfb".
                        PrefsHelper.putString(getActivity(), "sharedpref_fbid", userDetail.getGoogleUserId());
                        PrefsHelper.putString(getActivity(), "sharedpref_usertype", "sharedpref_userfb");
                        PrefsHelper.putString(getActivity(), "sharedpref_subscriptiontype", response.a().getSubscriptionType());

                        // Marks a fresh session and resets the "isrewardedshow" flag before the
                        // profile fields are copied.
                        PrefsHelper.putBoolean(getActivity(), "isnewsession",true);
                        PrefsHelper.putBoolean(getActivity(), "isrewardedshow",false);
                        // Copies the name, age, image, country, state and city from the login
                        // reply into the "drawar_profile_*" preference keys.
                        PrefsHelper.putString(getActivity(), "drawar_profile_name", response.a().getName());
                        PrefsHelper.putString(getActivity(), "drawar_profile_age", response.a().getAge());
                        PrefsHelper.putString(getActivity(), "drawar_profile_image", response.a().getImage());
                        PrefsHelper.putString(getActivity(), "drawar_profile_country", response.a().getCountry());
                        PrefsHelper.putString(getActivity(), "drawar_profile_state", response.a().getState());
                        PrefsHelper.putString(getActivity(), "drawar_profile_city", response.a().getCity());

                        // NAVIGATE TO HOME
                        if (LoginSignUPContainer.instance != null) LoginSignUPContainer.instance.finish();
                        // The screen path embeds the user id, for example
                        // "/nativeApp/123/GoogleOnetapRegistrationstep2". A tracking failure is
                        // ignored so that navigation still happens.
                        try {
                            AnalyticsTracker.Companion.trackScreen(getActivity(), "/nativeApp/" + response.a().getUserId() + "/GoogleOnetapRegistrationstep2");
                        }catch(Exception e){}
                        // Runs after LoginSignUPContainer.instance, when not null, has been
                        // finished. openHome then finishes this fragment's own activity.
                        openHome(response.a());

                    }else if(response.a().getStatus().equalsIgnoreCase("Inactive")||response.a().getStatus().equalsIgnoreCase("Banned")||response.a().getStatus().equalsIgnoreCase("Suspended")){
                        // A dialog is shown only when the error description is non-null; otherwise
                        // the user stays here with no feedback.
                        Log.e("SCREEN","inside Inactive/ban/suspended");
                        if(response.a().getError().getDescription() != null) {
                            String message = response.a().getError().getDescription().trim();
                            //show dialog
                            final Dialog dialog = new Dialog(getActivity());
                            LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View textEntryView = inflater.inflate(R.layout.customdialogphoto, null, false);

                            // Changes the soft-input mode of the host activity's window, not of
                            // the dialog.
                            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE|WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                            dialog.setContentView(textEntryView);
                            Window window = dialog.getWindow();
                            // The dialog spans the full width, wraps its height and is centred.
                            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            window.setGravity(Gravity.CENTER);
                            dialog.show();
                            // Set after show(): touching outside no longer closes the dialog, so
                            // the user has to press OK.
                            dialog.setCanceledOnTouchOutside(false);

                            TextView txterror= (TextView) textEntryView.findViewById(R.id.txt_errormessage);
                            txterror.setText(message);
                            TextView btnok = (TextView) textEntryView.findViewById(R.id.btn_ok);
                            btnok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    //calling dialog on close methos
                                    getActivity().finish();
                                    dialog.dismiss();
                                }
                            });
                        }
                    }
                }catch(Exception e){}
            }
        });
    }

    /**
     * Asks the server to delete one photo of this user, then shows the returned message or error
     * in a dialog. In both branches the photo list is reloaded afterwards.
     */
    private void deletePhoto(String photoId)
    {
        DialogUtils.showProgressDialog(getActivity());
        Call<PhotoActionResponse> call;
        // Passes the "delete" action and the photo id chosen in PhotoAdapter, together with the
        // user id from the registration response.
        call = apiService.photoAction("TRUE","26.7","1", response.getUserId(),"10","28","zz_pg_user_image.php",
                "delete",photoId,"true");
        call.enqueue(new Callback<PhotoActionResponse>() {
            @Override
            public void onFailure(Call<PhotoActionResponse> call, Throwable t) {
                try {
                    call.cancel();
                    DialogUtils.dismissProgressDialog();
                } catch (Exception e){}
            }

            @Override
            public void onResponse(Call<PhotoActionResponse> call, Response<PhotoActionResponse> response) {
                // The spinner is removed before any parsing, so it closes even if the parsing
                // below throws.
                DialogUtils.dismissProgressDialog();

                try {
                    // A null error counts as success and the dialog shows getMessage. In this
                    // reply type, the error branch passes getError straight to setText.
                    if(response.a().getError() == null){
                        final Dialog dialog = new Dialog(getActivity());
                        LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View textEntryView = inflater.inflate(R.layout.customdialogphoto, null, false);

                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE|WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                        dialog.setContentView(textEntryView);
                        Window window = dialog.getWindow();
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        window.setGravity(Gravity.CENTER);
                        dialog.show();
                        dialog.setCanceledOnTouchOutside(false);

                        TextView txterror= (TextView) textEntryView.findViewById(R.id.txt_errormessage);
                        txterror.setText(response.a().getMessage());
                        TextView btnok = (TextView) textEntryView.findViewById(R.id.btn_ok);
                        btnok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //calling dialog on close methos
                                dialog.dismiss();
                            }
                        });
                    }else{
                        final Dialog dialog = new Dialog(getActivity());
                        LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View textEntryView = inflater.inflate(R.layout.customdialogphoto, null, false);

                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE|WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                        dialog.setContentView(textEntryView);
                        Window window = dialog.getWindow();
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        window.setGravity(Gravity.CENTER);
                        dialog.show();
                        dialog.setCanceledOnTouchOutside(false);

                        TextView txterror= (TextView) textEntryView.findViewById(R.id.txt_errormessage);
                        txterror.setText(response.a().getError());
                        TextView btnok = (TextView) textEntryView.findViewById(R.id.btn_ok);
                        btnok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //calling dialog on close methos
                                dialog.dismiss();
                            }
                        });
                    }

                    // Refreshes the list so a deleted photo disappears and photoCount drops. It is
                    // skipped only if an exception was thrown earlier in this block.
                    loadPhotos();

                } catch (Exception e) {}

            }
        });
    }

    /**
     * Wires the rotate dialog. Left and right turn the preview by 90 degrees, and tapping the
     * image also turns it right. Apply sends the preview's angle to the server, and Cancel closes
     * the dialog without a request. Until Apply is pressed, turning changes only the view.
     */
    private void bindRotateControls(final View view, final Dialog dialog, final String id) {

        RelativeLayout linear_left=(RelativeLayout)view.findViewById(R.id.relative_left);
        linear_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up R.id.image again in the dialog layout on each click instead of keeping
                // a reference.
                rotateLeft((ImageView) view.findViewById(R.id.image));
            }
        });

        RelativeLayout linear_right=(RelativeLayout)view.findViewById(R.id.relative_right);
        linear_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rotateRight((ImageView) view.findViewById(R.id.image));
            }
        });

        RelativeLayout relative_apply=(RelativeLayout)view.findViewById(R.id.relative_apply);
        relative_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The angle sent is the preview's accumulated rotation; for example right, right,
                // left gives 90.
                applyRotation((ImageView) view.findViewById(R.id.image), id, dialog);
            }
        });

        RelativeLayout relative_cancel=(RelativeLayout)view.findViewById(R.id.relative_cancel);
        relative_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling discards the local rotation and sends nothing to the server.
                dialog.cancel();
            }
        });

        ImageView image_view=(ImageView)view.findViewById(R.id.image);
        image_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ImageView) view.findViewById(R.id.image)).setRotation(((ImageView) view.findViewById(R.id.image)).getRotation() + 90f);
            }
        });
    }

    /**
     * Fetches the user's photo list and rebuilds the adapter from each reply. It is called at
     * start-up and after every upload, delete and applied rotation, so each of those ends with a
     * fresh list.
     */
    private void loadPhotos() {
        DialogUtils.showProgressDialog(getActivity());
        Call<List<UploadedPhoto>> call;
        // Requests the list for the user id carried by the registration response.
        call = apiService.getUserPhotos("TRUE","26.7", "1", response.getUserId(),"10","28","zz_pg_user_image.php","true");
        call.enqueue(new Callback<List<UploadedPhoto>>() {
            @Override
            public void onFailure(Call<List<UploadedPhoto>> call, Throwable t) {
                try {
                    call.cancel();
                    DialogUtils.dismissProgressDialog();
                } catch (Exception e){}
            }

            @Override
            public void onResponse(Call<List<UploadedPhoto>> call, Response<List<UploadedPhoto>> response) {
                // The spinner is dismissed before the list is checked, so it closes on every
                // reply.
                DialogUtils.dismissProgressDialog();
                try {
                    // An empty list clears the current adapter and resets photoCount to 0, so no
                    // old photo stays on screen.
                    if(response.a().size() > 0)
                    {
                        // SUCCESS
                        rcv_uploadpic.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rcv_uploadpic.setHasFixedSize(true);
                        // Passes this fragment as the listener, so the rotate and delete taps on
                        // each item come back to onPhotoAction.
                        PhotoAdapter adapter = new PhotoAdapter(getActivity(), response.a(), GoogleOneTapRegistrationStep2Fragment.this);
                        rcv_uploadpic.setAdapter(adapter);
                        rcv_uploadpic.setNestedScrollingEnabled(false);
                        GridSpacingDecoration spaceDecoration = new GridSpacingDecoration(getActivity(), 1);
                        // The decoration is added only once to the same RecyclerView.
                        if (rcv_uploadpic.getItemDecorationCount() == 0) rcv_uploadpic.addItemDecoration(spaceDecoration);
                        // The count comes from adapter.getPhotoCount rather than from the list
                        // size. submitRegistration later reads it.
                        photoCount = adapter.getPhotoCount();
                        Log.d("photocount===", photoCount +"");
                        adapter.refresh();
                    }else{
                        // Removing the adapter empties the list on screen when the server returns
                        // no photos.
                        rcv_uploadpic.setAdapter(null);
                        photoCount = 0;
                    }

                } catch (Exception e) {}

            }
        });

    }

    /**
     * Handles both phases of a rotation. "init_photo_rotation", sent with an empty value and a
     * null dialog, returns an image URL that opens the rotate dialog. "apply_photo_rotation", sent
     * with the angle, shows the server message, closes the dialog and reloads the list. The dialog
     * is used only in the apply branch, so a null dialog is acceptable for init.
     */
    private void sendPhotoRotation(final String id, final String action, String value, final Dialog dialog)
    {
        DialogUtils.showProgressDialog(getActivity());
        Call<RotateResponse> call;
        call = apiService.rotatePhoto("TRUE","26.7","1", response.getUserId(),"10","28","zz_pg_user_image.php",
                action,id,value);
        call.enqueue(new Callback<RotateResponse>() {
            @Override
            public void onFailure(Call<RotateResponse> call, Throwable t) {
                try {
                    call.cancel();
                    DialogUtils.dismissProgressDialog();
                } catch (Exception e){}
            }

            @Override
            public void onResponse(Call<RotateResponse> call, Response<RotateResponse> response) {
                DialogUtils.dismissProgressDialog();
                try {
                    // Actions are matched case-insensitively; any other action does nothing after
                    // the spinner closes.
                    if(action.equalsIgnoreCase("init_photo_rotation")) {
                        showRotateDialog(response.a().getImageUrl(), id);

                    }else if(action.equalsIgnoreCase("apply_photo_rotation")) {

                        // Shows the server's message for the applied rotation as a short toast.
                        Toast.makeText(getActivity(), response.a().getMessage(), Toast.LENGTH_SHORT).show();

                        // Closes the rotate dialog opened by showRotateDialog, then reloads the
                        // list so it shows the rotated photo.
                        dialog.cancel();
                        loadPhotos();
                    }
                } catch (Exception e) {}
            }
        });
    }

    /**
     * Packs the user id, subscription type, gender, sales status and sales description into a
     * Bundle under "userbundle" and starts HomeContainer. It then finishes the host activity, so
     * Back from home does not return to registration.
     */
    private void openHome(UserProfile profileResponse)
    {

        Intent intent = new Intent(getActivity(), HomeContainer.class);
        Bundle bundle = new Bundle();
        bundle.putString("user_id", profileResponse.getUserId());
        bundle.putString("user_type", profileResponse.getSubscriptionType());
        bundle.putString("user_gender", profileResponse.getGender());
        bundle.putString("salessattus",profileResponse.getSalesStatus());
        bundle.putString("salesdescription",profileResponse.getSalesDescription());
        intent.putExtra("userbundle", bundle);
        startActivity(intent);

        getActivity().finish();
    }

    /**
     * Must run after onCreateView, because it looks the button up in getView; onActivityCreated
     * calls it at that point.
     */
    private void bindContinueButton()
    {
        btnContinue = (TextView) getView().findViewById(R.id.btn_continue);
        btnContinue.setOnClickListener(this);
    }

    /**
     * Opens ImagePickerActivity with option 0, a locked 1:1 crop and a 1000 by 1000 size cap. Its
     * result returns under request code 100 to onActivityResult, which uploads it.
     */
    private void openCamera()
    {
        Intent intent = new Intent(getActivity(), ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 0);

        // setting 1:1 aspect ratio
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
     * Opens the picker with option 1 and a 1:1 crop but no size cap. It uses the same request code
     * 100, so gallery and camera results share one upload path.
     */
    private void openGallery()
    {
        Intent intent = new Intent(getActivity(), ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 1);

        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y", 1);

        startActivityForResult(intent, 100);
    }

    /**
     * Opens this app's system details page, where permissions can be granted. Request code 101 is
     * not handled in onActivityResult, so nothing re-checks permissions when the user returns.
     */
    private void openAppSettings(){
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a "package:" URI from this app's package name.
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    /**
     * Turns the preview by -90 degrees relative to its current angle. Angles are not wrapped, so
     * four left taps give -360.
     */
    private void rotateLeft(ImageView image) {
        image.setRotation(image.getRotation() - 90f);
    }

    /**
     * Turns the preview by +90 degrees relative to its current angle; for example 90 becomes 180.
     */
    private void rotateRight(ImageView image) {
        image.setRotation(image.getRotation() + 90f);
    }

    /**
     * Requests camera and external storage permission through Dexter. The picker opens only when
     * both are granted, and the settings dialog appears when either is permanently denied. The two
     * checks are independent, so an ordinary denial shows nothing.
     */
    private void requestPermissions() {
        Dexter.withActivity(getActivity())
                .withPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            openImagePicker();
                        }

                        if (report.isAnyPermissionPermanentlyDenied()) {
                            showPermissionDialog();
                        }
                    }

                    @Override public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues the request straight away without showing any rationale to the
                        // user.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Builds the step-2 JSON from u_id, an optional u_photo_upload flag and the Google id, and
     * posts it. A reply with no error and status "Success" leads to loginWithGoogle. No error with
     * any other status finishes the activity. An error with a message shows that message in a
     * dialog.
     */
    private void submitRegistration()
    {
        DialogUtils.showProgressDialog(getActivity());
        Map<String, String> map = new HashMap<>();
        map.put("u_id", response.getUserId());
        // A photoCount of 0 gives "0" and the key is left out; a count of 2 gives "2" and
        // u_photo_upload is sent as "Yes".
        photoCountText=String.valueOf(photoCount);
        Log.d("photocounting===", photoCountText);
        if(!(photoCountText.equalsIgnoreCase("0"))){
            map.put("u_photo_upload","Yes");
        }
        map.put("u_google_user_id",googleUserDetail.getGoogleUserId());

        Log.e("googleonetabstep2==", (new JSONObject(map)).toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new JSONObject(map)).toString());

        Call<RegistrationResponse> call;
        // firebaseToken was read from preferences once in onActivityCreated and is passed next to
        // the JSON body.
        call = apiService.registerStep2("TRUE","26.7", "1", "0","10","28","zz_pg_registration_step2_onetab.php","",firebaseToken,requestBody);
        call.enqueue(new Callback<RegistrationResponse>() {
            @Override
            public void onFailure(Call<RegistrationResponse> call, Throwable t) {
                try {
                    Log.e("FailureURL", call.request().url().toString());
                    // Logs the URL and failure text, then cancels the call and removes the
                    // spinner; the user sees no message.
                    Log.e("FailureRes", t.getMessage());
                    call.cancel();
                    DialogUtils.dismissProgressDialog();
                } catch (Exception e){}
            }

            @Override
            public void onResponse(Call<RegistrationResponse> call, Response<RegistrationResponse> response) {
                DialogUtils.dismissProgressDialog();
                Log.e("regstep2request===", call.request().url().toString());
                // Logs the reply serialized with Gson before it is inspected.
                Log.e("registep2response===", new Gson().toJson(response.a()));

                try {
                    // The error object decides the outcome first; status is read only when there
                    // is no error.
                    if(response.a().getError() == null)
                    {
                        if(response.a().getStatus().equalsIgnoreCase("Success"))
                        {
                            loginWithGoogle(googleUserDetail);
                        }else{
                            // A non-"Success" status with no error closes the host activity
                            // instead of showing a message.
                            getActivity().finish();
                        }
                    }else{
                        // ERROR
                        if(response.a().getError().getMessage() != null)
                        {
                            final Dialog dialog = new Dialog(getActivity());
                            LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View textEntryView = inflater.inflate(R.layout.customdialogphoto, null, false);

                            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE|WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                            dialog.setContentView(textEntryView);
                            Window window = dialog.getWindow();
                            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            window.setGravity(Gravity.CENTER);
                            dialog.show();
                            dialog.setCanceledOnTouchOutside(false);

                            TextView txterror= (TextView) textEntryView.findViewById(R.id.txt_errormessage);
                            txterror.setText(response.a().getError().getMessage());
                            TextView btnok = (TextView) textEntryView.findViewById(R.id.btn_ok);
                            btnok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    //calling dialog on close methos
                                    dialog.dismiss();
                                }
                            });
                        }
                    }
                } catch (Exception e) {}
            }
        });
    }

    private void emptyHook() {
    }

    /**
     * Shows the picker's choice of camera or gallery and routes each choice to openCamera or
     * openGallery. Cancel does nothing.
     */
    private void openImagePicker() {
        ImagePickerActivity.showImagePickerOptions(getActivity(), new ImagePickerActivity.PickerListener() {
            @Override
            public void onCameraClick() {
                openCamera();
            }

            @Override
            public void onGalleryClick() {
                openGallery();
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    /**
     * Explains that permissions are missing and offers to open the app's settings page. Both
     * buttons close the dialog first.
     */
    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", (dialogInterface, i) -> {
            dialogInterface.cancel();
            openAppSettings();
        });

        builder.setNegativeButton("Cancel", (dialogInterface, i) -> dialogInterface.cancel());
        builder.show();
    }

    private void uploadPhoto(String path) {
        DialogUtils.showProgressDialog(getActivity());

        Map<String, String> map = new HashMap<>();
        map.put("u_date", "");
        map.put("u_ids", response.getUserId());
        map.put("u_img_profile", "1");

        // The path comes either from the Google details at start-up or from the picker result in
        // onActivityResult.
        File file = new File(path);
        Log.d("FFF", file.getName());
        Log.d("FFF", file.getAbsolutePath());

        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        // The part uses the file's own name as its upload filename.
        MultipartBody.Part partBody = MultipartBody.Part.createFormData("user_photo",file.getName(), requestFile);
        photoPart = partBody;
        Log.d("mbody===", partBody.toString() +"");
        String data ="1";
        RequestBody file_name = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        String date ="test1";
        RequestBody date1 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), date);
        // Reads the "1" part into a buffer and logs it.
        bodyToString(file_name);
        Call<PhotoUploadResponse> call;
        call = apiService.uploadUserPhoto("TRUE","26.7", "1", response.getUserId(),"10","28","zz_pg_user_image.php",
                photoPart,file_name,date1);
        call.enqueue(new Callback<PhotoUploadResponse>() {
            @Override
            public void onFailure(Call<PhotoUploadResponse> call, Throwable t) {
                try {
                    Log.d("URL", call.request().url().toString());
                    call.cancel();
                    DialogUtils.dismissProgressDialog();
                } catch (Exception e){}
            }

            @Override
            public void onResponse(Call<PhotoUploadResponse> call, Response<PhotoUploadResponse> response) {
                DialogUtils.dismissProgressDialog();
                try {
                    Log.d("photouploadresponse===", new Gson().toJson(response.a()));
                    // If both a message and an error come back, the message wins. A null reply
                    // falls through to the generic "Please Try Again" dialog.
                    if(response.a() != null && response.a().getMessage() != null){
                        final Dialog dialog = new Dialog(getActivity());
                        LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View textEntryView = inflater.inflate(R.layout.customdialogphoto, null, false);

                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE|WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                        dialog.setContentView(textEntryView);
                        Window window = dialog.getWindow();
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        window.setGravity(Gravity.CENTER);
                        dialog.show();
                        dialog.setCanceledOnTouchOutside(false);

                        TextView txterror= (TextView) textEntryView.findViewById(R.id.txt_errormessage);
                        txterror.setText(response.a().getMessage());
                        TextView btnok = (TextView) textEntryView.findViewById(R.id.btn_ok);
                        btnok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //calling dialog on close methos
                                dialog.dismiss();
                            }
                        });
                    }else if(response.a() != null && response.a().getError() != null){
                        final Dialog dialog = new Dialog(getActivity());
                        LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View textEntryView = inflater.inflate(R.layout.customdialogphoto, null, false);

                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE|WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                        dialog.setContentView(textEntryView);
                        Window window = dialog.getWindow();
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        window.setGravity(Gravity.CENTER);
                        dialog.show();
                        dialog.setCanceledOnTouchOutside(false);

                        TextView txterror= (TextView) textEntryView.findViewById(R.id.txt_errormessage);
                        txterror.setText(response.a().getError());
                        TextView btnok = (TextView) textEntryView.findViewById(R.id.btn_ok);
                        btnok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //calling dialog on close methos
                                dialog.dismiss();
                            }
                        });
                    }
                    else if(response.a() == null){
                        final Dialog dialog = new Dialog(getActivity());
                        LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View textEntryView = inflater.inflate(R.layout.customdialogphoto, null, false);

                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE|WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                        dialog.setContentView(textEntryView);
                        Window window = dialog.getWindow();
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        window.setGravity(Gravity.CENTER);
                        dialog.show();
                        dialog.setCanceledOnTouchOutside(false);

                        TextView txterror= (TextView) textEntryView.findViewById(R.id.txt_errormessage);
                        txterror.setText("Please Try Again");
                        TextView btnok = (TextView) textEntryView.findViewById(R.id.btn_ok);
                        btnok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //calling dialog on close methos
                                dialog.dismiss();
                            }
                        });
                    }
                    // Rebuilt from the count set by the previous list reply, because the reload
                    // below updates photoCount only when its own reply arrives.
                    photoCountText=String.valueOf(photoCount);

                    // Runs after every parsed reply, so the list and photoCount catch up with the
                    // upload.
                    loadPhotos();

                } catch (Exception e) {}
            }
        });
    }

    /**
     * The float angle becomes text; for example 90f sends "90.0" and -90f sends "-90.0".
     */
    private void applyRotation(ImageView imageView, String id, Dialog dialog) {
        sendPhotoRotation(id, "apply_photo_rotation", String.valueOf(imageView.getRotation()), dialog);
    }

    /**
     * Returns to the previous fragment on this manager's back stack.
     */
    private void goBack(){
        getFragmentManager().popBackStack();
    }

    /**
     * Writes the body into an okio Buffer and reads it back as UTF-8 for logging. A null body
     * returns "", and an IOException returns "did not work".
     */
    private String bodyToString(final RequestBody request){
        try {
            final RequestBody copy = request;
            final Buffer buffer = new Buffer();
            if (copy != null)
                copy.writeTo(buffer);
            else
                return "";
            final String body = buffer.readUtf8();
            Log.d("bodyonetapstep2==", body + "");
            return body;
        } catch (final IOException e) {
            return "did not work";
        }
    }

    /**
     * Methods implementations from interfaces
     */

    @Override
    public void onPhotoAction(int clickedComponent, String itemId) {
        // clickedComponent is the id of the tapped view. R.id.txt_rotate starts a rotation for the
        // item, R.id.txt_delete deletes it, and any other id is ignored.
        if(clickedComponent == R.id.txt_rotate) {
            sendPhotoRotation(itemId, "init_photo_rotation", "", null);
        }else if(clickedComponent == R.id.txt_delete ){
            deletePhoto(itemId);
        }
    }

    @Override
    public void onOptionChanged(int clickedComponent, String itemId, boolean isChecked, String radioValue, String text, int selectedPosition, AppCompatCheckBox checkBox) {

    }

    /**
     * Others Method
     */

    public void showRotateDialog(String url, final String id){
        // Builds a title-less dialog that shows the image at url with Picasso in R.id.image. It
        // then binds the rotate controls to this dialog and photo id.
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View textEntryView = inflater.inflate(R.layout.rotate_image_layout, null, false);

        RequestCreator load = Picasso.get()
                .load(url);
        load.a();
        load.j(300, 300)
                .into(((ImageView) textEntryView.findViewById(R.id.image))
                );

        // Receives this same dialog, so Apply and Cancel close the dialog the user is looking at.
        bindRotateControls(textEntryView, dialog, id);

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE|WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.setContentView(textEntryView);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        // Unlike the message dialogs, this one is shown without setCanceledOnTouchOutside(false).
        dialog.show();
    }

    /**
     * Class Fragment Methods
     */

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // apiService must exist before uploadPhoto below starts its request, and getView must be
        // non-null for bindContinueButton.
        super.onActivityCreated(savedInstanceState);
        apiService = ApiClient.getClient().create(ApiService.class);
        bindContinueButton();
        firebaseToken = PrefsHelper.getString(getActivity(), "firebase_token", "");
        // Uploads the Google photo each time onActivityCreated runs. Both arguments must be
        // present, because this line dereferences googleUserDetail and uploadPhoto reads the user
        // id from the registration response.
        uploadPhoto(googleUserDetail.getPhotoPath().toString());
        emptyHook();
        ((TextView) getView().findViewById(R.id.text_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        ((ImageView) getView().findViewById(R.id.btn_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        btnAddProfilePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermissions();
            }
        });
        ((ImageView) getView().findViewById(R.id.menu_image)).setVisibility(View.INVISIBLE);
        ((RelativeLayout)getView().findViewById(R.id.app_header)).setBackgroundColor(getResources().getColor(R.color.registerHeaderBackground));

        // A network check guards the first list load; with no connection a no-internet dialog is
        // shown instead.
        try {
            if(new NetworkChecker(getActivity()).isConnected()){
                // Runs alongside the upload's own reload. Both replies rebuild the adapter, and
                // the later reply decides what is shown.
                loadPhotos(); // serch existing photos
            }else{
                DialogUtils.showNoInternetDialog(getActivity());
            }
        }catch (Exception e){}
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only picker results under request code 100 are handled; code 101 from the settings page
        // is ignored.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                // The picker returns its image as a Uri extra under "path".
                Uri uri = data.getParcelableExtra("path");
                try {
                    // Opens the image as a bitmap and discards it. An IOException here skips the
                    // upload and only prints the stack trace.
                    MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);

                    // The upload file is built from the Uri's path component.
                    File file = new File(uri.getPath());

                    if(new NetworkChecker(getActivity()).isConnected()) {

                        uploadPhoto(file.toString());

                    }else{
                        DialogUtils.showNoInternetDialog(getActivity());
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the Continue button is handled; submitRegistration runs only when the network check
        // reports a connection.
        if(v.getId() == R.id.btn_continue) {
            Log.e("BTN1...","btn1111");
        try {
            if(new NetworkChecker(getActivity()).isConnected()){
                    submitRegistration();

                }else{
                    DialogUtils.showNoInternetDialog(getActivity());
                }
            }catch (Exception e){
                e.printStackTrace();
                Log.e("BTN3...","btn333333");
            }}
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads the two parcelables from the arguments. Any exception, including from the log
        // lines, is printed, and fields not yet set stay null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            try {
                response = bundle.getParcelable("Response");
                googleUserDetail = bundle.getParcelable("GoogleUserDetail");
                Log.e("TTT",response.getUserId());
                Log.e("TTT",googleUserDetail.getPhotoPath());
            }catch(Exception exce){exce.printStackTrace();}
        }
        // Inflate the layout for this fragment
        View layout_view = inflater.inflate(R.layout.fragment_registration_google_onetap_step2, container, false);
        // Binds the @BindView fields to this layout; btnAddProfilePhoto and rcv_uploadpic are
        // usable from here on.
        ButterKnife.bind(this, layout_view);
        new ActivityHelper(getActivity());
        return layout_view;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Records the screen view on every resume and ignores any tracking exception.
            AnalyticsTracker.Companion.trackScreen(getActivity(), "/nativeApp/GoogleOneTapRegistrationStep2Fragment");
        }catch (Exception e){}
    }

}
