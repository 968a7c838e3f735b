/*
 * Runs the last registration step, where the user fills in a description, headline, interests,
 * first-date text and a relocation choice, manages profile photos, and submits the step to the
 * server. Once the activity exists, it binds the buttons, fetches the relocation dropdown and
 * loads the photos already uploaded. Adding a photo goes from a permission check to a
 * camera/gallery choice, then ImagePickerActivity, onActivityResult, uploadPhoto and a list
 * reload. Photo rows report taps through onPhotoAction to start a two-request rotation or a
 * deletion, and each ends in a reload. The fields response, photoCount, relocateOptions and
 * selectedRelocationIndex are shared across these async callbacks and read together by
 * submitRegistration.
 */
package cdff.mobileapp.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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
import cdff.mobileapp.b.DropdownItem;
import cdff.mobileapp.b.DropdownListResponse;
import cdff.mobileapp.c.PhotoAdapter;
import cdff.mobileapp.container.HomeContainer;
import cdff.mobileapp.container.ImagePickerActivity;
import cdff.mobileapp.container.LoginSignUPContainer;
import cdff.mobileapp.e.PhotoActionListener;
import cdff.mobileapp.rest.ApiClient;
import cdff.mobileapp.rest.ApiService;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PermissionConstants;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.GridSpacingDecoration;
import cdff.mobileapp.utility.ActivityHelper;
import cdff.mobileapp.utility.AppSetup;
import cdff.mobileapp.utility.PrefsHelper;
import cdff.mobileapp.utility.DialogUtils;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

/**
 * Implements View.OnClickListener only for the continue button, and PhotoActionListener so the
 * rows of the PhotoAdapter built in loadUploadedPhotos can send rotate and delete taps back here.
 */
public class RegistrationStep6Fragment extends Fragment implements View.OnClickListener, PhotoActionListener  {

    /**
     * Registration result read from the "Response" argument in onCreateView. Its getUserId() goes
     * into every photo request and into the step submission, so it must be set before any of those
     * run.
     */
    RegistrationResponse response;
    /**
     * Multipart image part rebuilt on each uploadPhoto call from the chosen file and passed to
     * uploadUserPhoto.
     */
    MultipartBody.Part photoPart;

    @BindView(R.id.at_description) EditText description;
    @BindView(R.id.at_headline) EditText headline;
    @BindView(R.id.at_intersts) EditText intersts;
    @BindView(R.id.firstDate) EditText firstDate;
    @BindView(R.id.spinner_relocation) Spinner spinner_relocation;
    @BindView(R.id.rcv_uploadpic) RecyclerView rcv_uploadpic;
    @BindView(R.id.btn_addprofilephoto) TextView btnAddProfilePhoto;
    /**
     * Social sign-in details from the "FbUserDetail" argument. After a submit with no errors, its
     * Facebook id, and then its Google id, decide whether this step ends in a login or in the next
     * registration fragment.
     */
    FbUserDetail fbUserDetail;
    /**
     * Loaded from preferences key "firebase_token" in onActivityCreated, with empty text as the
     * default, and sent with the step submission.
     */
    private String firebaseToken;


    /**
     * Retrofit service created in onActivityCreated. Every network method here enqueues on it, so
     * none can run before that method.
     */
    ApiService apiService;


    /**
     * Spinner position of the chosen relocation, starting at 0. submitRegistration uses it as an
     * index into relocateOptions, which works because extractRelocateNames keeps the item order
     * when building the spinner labels.
     */
    int selectedRelocationIndex = 0;
    /**
     * Items from the relocation dropdown response. This stays null until that response arrives,
     * and also when the request fails.
     */
    List<DropdownItem> relocateOptions;

    /**
     * Looked up in bindContinueButton, and its clicks go to this fragment's onClick.
     */
    TextView continueButton;

    /**
     * photoCount is set by loadUploadedPhotos from each list the server returns, and reset to 0
     * when that list is empty.
     */
    String photoCountText;
    /**
     * submitRegistration turns this count into text and adds the photo-upload flag to the request
     * only when the text is not "0".
     */
    int photoCount;

    /**
     * Puts the registration response under the "Response" argument and adds the fragment into
     * R.id.loginsignup_container on the back stack. Because add is used rather than replace, this
     * step's view stays underneath, and back returns to it.
     */
    private void openFragment(Fragment fragment, RegistrationResponse response) {
        FragmentManager supportFragmentManager = getFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putParcelable("Response",response);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.add(R.id.loginsignup_container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Keeps the chosen spinner position and tints the selected label white. Any exception from the
     * recolouring, such as a selected view that is missing or not a TextView, is swallowed.
     */
    AdapterView.OnItemSelectedListener relocationSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The index is stored before the recolouring, so the selection is kept even if the
            // tint throws.
            selectedRelocationIndex = position;
            try{
                ((TextView) spinner_relocation.getSelectedView()).setTextColor(getResources().getColor(R.color.white));
            } catch (Exception e){ }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Reads the "Response" and "FbUserDetail" parcelables when arguments exist, then inflates the
     * step-6 layout. A failure while reading is only printed, which leaves the fields null for
     * later calls.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;

        Bundle bundle = getArguments();
        if(bundle!=null ){

            try{
                response = bundle.getParcelable("Response");
                fbUserDetail = bundle.getParcelable("FbUserDetail");
            } catch(Exception e) {
                e.printStackTrace();
            }

        }

        view = inflater.inflate(R.layout.fragment_registration_step6, container, false);
        // The @BindView fields are filled here, and every later method that touches the form or
        // the photo list relies on this having run.
        ButterKnife.bind(this, view);

        ActivityHelper activityHelper = new ActivityHelper(getActivity());

        return view;
    }

    /**
     * Relies on onCreateView having produced the view, since getView() is used right away. The API
     * service is created first because the relocation fetch and the photo load both enqueue on it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must come before loadRelocateOptions and loadUploadedPhotos, which use apiService
        // straight away.
        apiService = ApiClient.getInstance().d(ApiService.class);
        bindContinueButton();

        // Read once here for the step submission. The social login methods read the same key again
        // at their own call time.
        firebaseToken = PrefsHelper.getString(getActivity(), "firebase_token","");

        // The relocation request is started from a separate thread. Retrofit's enqueue is
        // asynchronous and on Android delivers its callback on the main thread by default, which
        // is where the spinner adapter is set.
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadRelocateOptions();
            }
        }).start();



        onStepReady();





        ((TextView)getView().findViewById(R.id.text_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the back text and the back arrow pop this step off the stack.
                goBack();
            }
        });

        ((ImageView)getView().findViewById(R.id.btn_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        // Adding a photo starts with the permission check, and the picker opens only once every
        // requested permission is granted.
        btnAddProfilePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermissions();
            }
        });


        ((ImageView)getView().findViewById(R.id.menu_image)).setVisibility(View.INVISIBLE);

        ((RelativeLayout) getView().findViewById(R.id.app_header)).setBackgroundColor(getResources().getColor(R.color.registerHeaderBackground));

        // The photo list is fetched only while online. Otherwise a no-network dialog is shown, and
        // the list stays empty until an upload, delete or rotation triggers a reload. Any
        // exception, including one from NetworkChecker, is ignored.
        try {
            NetworkChecker networkChecker = new NetworkChecker(getActivity());
            if (networkChecker.isConnected())
            {
                loadUploadedPhotos();
            }
            else
            {
                DialogUtils.showNoNetworkDialog(getActivity());
            }
        } catch (Exception e) {

        }



    }

    /**
     * Pops the newest back-stack entry, which removes this fragment that the previous step added.
     */
    private void goBack() {

        FragmentManager fm = getFragmentManager();
        fm.popBackStack();
    }
    private void onStepReady() {



    }
    /**
     * Shows the camera/gallery choice through ImagePickerActivity.showPickerOptions. Cancelling
     * does nothing, so the screen stays as it was.
     */
    private void showImagePicker() {

        ImagePickerActivity.showPickerOptions(getActivity(), new ImagePickerActivity.PickerListener() {
            @Override
            public void onCameraSelected() {
                openCamera();
            }

            @Override
            public void onGallerySelected() {
                openGallery();
            }

            @Override
            public void onCancel() {

            }
        });
    }
    /**
     * Starts ImagePickerActivity in option 0 with request code 100, asking for a locked 1:1 crop
     * and a bitmap bounded to 1000 by 1000. The result comes back to onActivityResult.
     */
    private void openCamera() {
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
     * Starts option 1 with the same request code 100, so camera and gallery results share one
     * handler. No max width or height extras are sent on this path.
     */
    private void openGallery() {
        Intent intent = new Intent(getActivity(), ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 1);

        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y", 1);
        startActivityForResult(intent, 100);
    }
    /**
     * Acts only on request code 100 with RESULT_OK. Code 101 from the settings screen, and any
     * cancelled pick, are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                // The picked image arrives as a Uri under the "path" extra.
                Uri uri = data.getParcelableExtra("path");
                try {
                    // getBitmap throws IOException when the Uri cannot be read. That sends control
                    // to the catch, so no upload starts.
                    MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                    // uri.getPath() is treated as a local file path, and its string form is what
                    // uploadPhoto opens.
                    File fil = new File(uri.getPath());
                    NetworkChecker networkChecker = new NetworkChecker(getActivity());
                    if (networkChecker.isConnected())
                    {
                        uploadPhoto(fil.toString());
                    }
                    else
                    {
                        DialogUtils.showNoNetworkDialog(getActivity());
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Opens the system details page for this app via a "package" Uri built from the package name.
     * The 101 result is not acted on, so permissions are checked again only when the user next
     * taps add photo.
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }
    /**
     * Subtracts 90 from the preview's current rotation with no wrapping. Two left turns from 0
     * give -180, which is the value apply would send.
     */
    private void rotateLeft(ImageView image){
        image.setRotation(image.getRotation()-90);
    }
    /**
     * Adds 90 to the preview rotation with no wrapping. Three right turns from 0 give 270.
     */
    private void rotateRight(ImageView image){
        image.setRotation(image.getRotation()+90);

    }
    /**
     * Picks the permission set by platform level: below SDK 33 it uses the legacy set, otherwise
     * the API 33 set. The rationale callback just continues, so the system prompt shows again.
     */
    private void requestPermissions() {

        Dexter.withActivity(getActivity())
                .withPermissions(Build.VERSION.SDK_INT < 33 ? PermissionConstants.PERMISSIONS_LEGACY : PermissionConstants.PERMISSIONS_API_33)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {

                        token.continuePermissionRequest();
                    }

                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // The two checks are independent. Full grant opens the picker, and any
                        // permanent denial opens the settings prompt. A plain denial that is not
                        // permanent shows nothing.
                        if (report.areAllPermissionsGranted()) {

                            showImagePicker();
                        }

                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {

                            showPermissionDenied();
                        }
                    }
                }).check();
    }
    /**
     * Has to run after the view exists. onClick tells this button apart by R.id.btn_continue.
     */
    private void bindContinueButton() {
        continueButton = (TextView) getView().findViewById(R.id.btn_continue);
        continueButton.setOnClickListener(this);
    }
    /**
     * Wires the rotate dialog. Left and right turn only the on-screen preview by 90 degrees, and
     * tapping the image also turns it right. Apply sends the preview's rotation with the row's
     * photo URL, and cancel closes the dialog without any request.
     */
    private void bindRotateDialog(View dialogView, Dialog dialog, String photoUrl) {

        ((RelativeLayout) dialogView.findViewById(R.id.relative_left)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rotateLeft((ImageView)dialogView.findViewById(R.id.image));
            }
        });
        ((RelativeLayout) dialogView.findViewById(R.id.relative_right)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rotateRight((ImageView)dialogView.findViewById(R.id.image));
            }
        });
        ((RelativeLayout) dialogView.findViewById(R.id.relative_apply)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // photoUrl here is the URL from the tapped row, not the preview URL, so the server
                // gets the photo's own address with the rotation.
                applyPhotoRotation((ImageView)dialogView.findViewById(R.id.image),photoUrl,dialog);
            }
        });
        ((RelativeLayout) dialogView.findViewById(R.id.relative_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        ((ImageView) dialogView.findViewById(R.id.image)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ImageView) dialogView.findViewById(R.id.image)).setRotation(((ImageView) dialogView.findViewById(R.id.image)).getRotation() + 90);
            }
        });
    }
    /**
     * Explains that permissions are needed. The positive button closes the alert and opens the
     * app's settings page, and the negative button only closes it.
     */
    private void showPermissionDenied() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", (dialog, which) -> {
            dialog.cancel();
            openAppSettings();
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());
        builder.show();
    }
/**
 * Empty PhotoActionListener callback, so option changes have no effect on this screen.
 */
@Override
    public void onOptionChanged(int pollId, String question, boolean isMultipleSelection, String optionIds, String optionTexts,int optionType, AppCompatCheckBox checkbox) {


    }

/**
 * Shows loading, builds a multipart part named "user_photo" from the file, and posts it with a
 * small JSON body through uploadUserPhoto. Any reply that does not throw shows one dialog and then
 * reloads the list. A failure only hides loading, with no dialog and no reload.
 */
private void uploadPhoto(final String photo) {
    DialogUtils.showLoading(getActivity());
    HashMap<String, String> json = new HashMap<String, String>();
    json.put("u_date","");
    json.put("u_ids", response.getUserId());
    json.put("u_img_profile","1");

    File file = new File(photo);

    RequestBody filePart = RequestBody.create(MediaType.parse("image/*"), file);

    // The form field name "user_photo" and the file's own name are sent with the bytes.
    photoPart = MultipartBody.Part.createFormData("user_photo", file.getName(), filePart);
    RequestBody someData = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "1");
    // Only used to log the JSON body's text.
    String dataNew = requestBodyToString(someData);

    // The same leading argument sequence, ending in "zz_pg_user_image.php", is used by the rotate,
    // delete and list calls for this user's images, so change them together.
    apiService.uploadUserPhoto("TRUE","26.7","1",response.getUserId(),"10","28","zz_pg_user_image.php",photoPart,someData).enqueue(new Callback<PhotoUploadResponse>() {
        @Override
        public void onFailure(Call<PhotoUploadResponse> call, Throwable t) {
            // On failure the call is cancelled and loading hidden; exceptions from either are
            // ignored.
            try{
                call.cancel();
                DialogUtils.hideLoading();
            } catch (Exception e){
                return;
            }
        }

        @Override
        public void onResponse(Call<PhotoUploadResponse> call, Response<PhotoUploadResponse> response) {
            DialogUtils.hideLoading();
            try{

        // Error text takes precedence: if both an error message and a message are present, only
        // the error is shown. If a() is non-null but both are null, no dialog appears and the list
        // still reloads.
        if(response.a()!=null && response.a().getErrorMessage()!=null ) {

            final Dialog dialog = new Dialog(getActivity());
            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.customdialogphoto, null, false);
            // Changes the soft-input mode of the activity's window, not the dialog's, so the
            // change remains after the dialog closes.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog.setContentView(view);
            Window window = dialog.getWindow();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            dialog.show();
            // Set after show(). Outside taps do not close the dialog, so OK is the visible way
            // out.
            dialog.setCanceledOnTouchOutside(false);


            TextView errorzz = view.findViewById(R.id.txt_errormessage);
            errorzz.setText(response.a().getErrorMessage());
            TextView btn_ok = view.findViewById(R.id.btn_ok);
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });
        } else if(response.a()!=null && response.a().getMessage()!=null) {

            final Dialog dialog = new Dialog(getActivity());
            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.customdialogphoto, null, false);
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog.setContentView(view);
            Window window = dialog.getWindow();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);


            TextView errorzz = view.findViewById(R.id.txt_errormessage);
            errorzz.setText(response.a().getMessage());
            TextView btn_ok = view.findViewById(R.id.btn_ok);
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

        } else if(response.a()==null) {
            final Dialog dialog = new Dialog(getActivity());
            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.customdialogphoto, null, false);
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog.setContentView(view);
            Window window = dialog.getWindow();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);

            TextView errorzz = view.findViewById(R.id.txt_errormessage);
            errorzz.setText("Please Try Again");
            TextView btn_ok = view.findViewById(R.id.btn_ok);
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                }
            });

        }
                // Recorded before the reload finishes, so this text holds the count from before
                // this upload. submitRegistration recomputes it at submit time.
                photoCountText = String.valueOf(photoCount);
                // Runs after every non-throwing response, including error replies, so photoCount
                // follows whatever the server now lists.
                loadUploadedPhotos();
            } catch (Exception e){
                return;
            }

        }
    });

}
    // Writes the request body into a buffer and returns its text, for logging
    private String requestBodyToString(final RequestBody requestBody) {
        // A null body returns empty text, and an IOException while writing returns "did not work"
        // instead of throwing.
        try {
            final Buffer buffer = new Buffer();
            if (requestBody != null) {
                requestBody.writeTo(buffer);

                Log.d("bodyregistrationstep6==", "" + buffer.readUtf8());

            } else {

                return "";
            }
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }
    /**
     * Handles only the continue button. Submission needs a connection, and the catch hides the
     * loading that submitRegistration may already have shown before throwing. For example, this
     * happens when relocateOptions has not loaded and its get call fails.
     */
    @Override
    public void onClick(View view) {
    if (view.getId() == R.id.btn_continue) {

        try {
            NetworkChecker networkChecker = new NetworkChecker(getActivity());
            if (networkChecker.isConnected())
            {
                submitRegistration();
            }
            else
            {
                DialogUtils.showNoNetworkDialog(getActivity());
            }
        } catch (Exception e) {
            DialogUtils.hideLoading();
            Toast.makeText(getActivity(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
        }

    }
}

    /**
     * Handles both steps of a rotation, chosen by the action string. "init_photo_rotation" opens
     * the rotate dialog with the URL from the reply, while keeping the row's URL for the later
     * apply. "apply_photo_rotation" toasts the reply message, cancels the given dialog and reloads
     * the list. Any other action does nothing after hiding loading.
     */
    private void rotatePhoto(final String photoUrl, final String action, final String rotation, final Dialog dialog) {
        DialogUtils.showLoading(getActivity());

        apiService.postPhotoAction("TRUE","26.7","1",response.getUserId(),"10","28","zz_pg_user_image.php",action,photoUrl,rotation).enqueue(new Callback<RotateResponse>() {
            @Override
            public void onFailure(Call<RotateResponse> call, Throwable t) {
                try{
                    call.cancel();
                    DialogUtils.hideLoading();
                } catch (Exception e){
                    return;
                }
            }

            @Override
            public void onResponse(Call<RotateResponse> call, Response<RotateResponse> response) {
                DialogUtils.hideLoading();
                try{

                // The init branch never touches dialog, which is null on this path.
                if(action.equalsIgnoreCase("init_photo_rotation")) {
                        showRotateDialog(response.a().getPhotoUrl(),photoUrl);

                } else if (action.equalsIgnoreCase("apply_photo_rotation")) {
                    // A reply whose a() is null throws here; the catch returns, leaving the rotate
                    // dialog open and the list unreloaded.
                    Toast.makeText(getActivity(), response.a().getMessage(), Toast.LENGTH_SHORT).show();
                    dialog.cancel();
                    loadUploadedPhotos();
                }

                } catch (Exception e){
                    return;
                }

            }
        });
    }
    /**
     * Sends the preview's float rotation as text. Right, right, left from 0 ends at 90f, so the
     * request carries "90.0" as the rotation and "apply_photo_rotation" as the action.
     */
    private void applyPhotoRotation(ImageView image,final String photoUrl, final Dialog dialog){
            rotatePhoto(photoUrl,"apply_photo_rotation",String.valueOf(image.getRotation()),dialog);
    }
    /**
     * Posts a "delete" action for the row's photo URL. Either way, the reply is shown in the
     * message dialog and the list is reloaded.
     */
    private void deletePhoto(final String photoUrl) {
        DialogUtils.showLoading(getActivity());
        apiService.postUserImage("TRUE","26.7","1",response.getUserId(),"10","28","zz_pg_user_image.php","delete",photoUrl,"true").enqueue(new Callback<PhotoActionResponse>() {
            @Override
            public void onFailure(Call<PhotoActionResponse> call, Throwable t) {

                try{
                    call.cancel();
                    DialogUtils.hideLoading();
                } catch (Exception e){
                    return;
                }
            }

            @Override
            public void onResponse(Call<PhotoActionResponse> call, Response<PhotoActionResponse> response) {
                DialogUtils.hideLoading();
                try{
                    // A reply with no error message counts as success and shows its message. If
                    // a() is null, this line throws and the catch skips both the dialog and the
                    // reload.
                    if(response.a().getErrorMessage() == null){

                    Dialog dialog = new Dialog(getActivity());
                    LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View view = layoutInflater.inflate(R.layout.customdialogphoto, null, false);
                    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    dialog.setContentView(view);
                    Window window = dialog.getWindow();
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    window.setGravity(Gravity.CENTER);
                    dialog.show();
                    dialog.setCanceledOnTouchOutside(false);

                    TextView errorzz = view.findViewById(R.id.txt_errormessage);
                    errorzz.setText(response.a().getMessage());
                    TextView btn_ok = view.findViewById(R.id.btn_ok);
                    // Copied into a final local so the anonymous click listener can capture it.
                    final Dialog finalDialog = dialog;
                    btn_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finalDialog.dismiss();
                        }
                    });

                    // Reloading resets the adapter and photoCount, so a deleted last photo brings
                    // photoCount back to 0.
                    loadUploadedPhotos();
                } else {

                    final Dialog dialog = new Dialog(getActivity());
                    LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View view = layoutInflater.inflate(R.layout.customdialogphoto, null, false);
                    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    dialog.setContentView(view);
                    Window window = dialog.getWindow();
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    window.setGravity(Gravity.CENTER);
                    dialog.show();
                    dialog.setCanceledOnTouchOutside(false);

                    TextView errorzz = view.findViewById(R.id.txt_errormessage);
                    errorzz.setText(response.a().getErrorMessage());
                    TextView btn_ok = view.findViewById(R.id.btn_ok);
                    final Dialog finalDialog = dialog;
                    btn_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finalDialog.dismiss();
                        }
                    });


                    loadUploadedPhotos();
                }

    } catch (Exception e){
        return;
    }

                    }
        });
    }

    /**
     * The adapter's rows report the id of the tapped view. txt_rotate starts the rotation init
     * request, txt_delete deletes, and any other id is ignored.
     */
    @Override
    public void onPhotoAction(int action, String photoUrl) {
        if (action == R.id.txt_rotate) {
            // Init needs no rotation value and no open dialog, so it gets empty text and null.
            rotatePhoto(photoUrl,"init_photo_rotation","",null);
        } else if (action == R.id.txt_delete) {
            deletePhoto(photoUrl);
        }
    }
/**
 * photoUrl is the preview address returned by the init request and is loaded into the dialog's
 * image with Picasso. baseUrl is the row's URL, which apply sends back. requestWindowFeature must
 * come before setContentView, as Android requires.
 */
public void showRotateDialog(String photoUrl, String baseUrl) {
        final Dialog dialog = new Dialog(getActivity());

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.rotate_image_layout, null, false);

            RequestCreator picasso = Picasso.get().load(photoUrl);
            picasso.a();
            picasso.j(300,300);
            picasso.into((ImageView) view.findViewById(R.id.image));

        // Controls are wired before show(), so they respond as soon as the dialog appears.
        bindRotateDialog(view,dialog,baseUrl);

        // Like the message dialogs, this changes the activity window's soft-input mode.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.show();

        }


            /**
             * Fetches this user's photo list and rebuilds the RecyclerView from it. It is called
             * on start and after each upload, delete and applied rotation, so photoCount follows
             * the server. With three photos, photoCount becomes the adapter's item count, and
             * submit then adds the upload flag.
             */
            private void loadUploadedPhotos() {
                DialogUtils.showLoading(getActivity());
                // On failure only loading is hidden, so the previous adapter and photoCount stay
                // in place.
                apiService.fetchUploadedPhotos("TRUE","26.7","1",response.getUserId(),"10","28","zz_pg_user_image.php","true").enqueue(new Callback<List<UploadedPhoto>>() {
                    @Override
                    public void onFailure(Call<List<UploadedPhoto>> call, Throwable t) {
                        try{
                            call.cancel();
                            DialogUtils.hideLoading();
                        } catch (Exception e){
                            return;
                        }
                    }

                    @Override
                    public void onResponse(Call<List<UploadedPhoto>> call, Response<List<UploadedPhoto>> response) {
                        DialogUtils.hideLoading();
                        try{
                            // An empty list clears the current adapter and resets photoCount to
                            // 0, so no old photo stays on screen.
                            if (response.a().size() > 0) {
                                // A new vertical LinearLayoutManager and a new adapter are set on
                                // each reload, with this fragment passed as the row listener.
                                rcv_uploadpic.setLayoutManager(new LinearLayoutManager(getActivity()));
                                rcv_uploadpic.setHasFixedSize(true);
                                PhotoAdapter adapter = new PhotoAdapter(getActivity(), response.a(),RegistrationStep6Fragment.this);
                                rcv_uploadpic.setAdapter(adapter);
                                rcv_uploadpic.setNestedScrollingEnabled(false);
                                GridSpacingDecoration gridSpacingDecoration = new GridSpacingDecoration(getActivity(),1);
                                // Each reload builds a new decoration, but it is handed to the
                                // view only while getItemDecorationCount() is 0, so repeated
                                // reloads never add a second one.
                                if (rcv_uploadpic.getItemDecorationCount() == 0) rcv_uploadpic.h(gridSpacingDecoration);
                                // photoCount is taken from the adapter rather than from the list,
                                // and submitRegistration reads it at submit time.
                                photoCount = adapter.getItemCount();
                                Log.d("photocount===","" + photoCount);
                                adapter.refresh();
                            } else {
                                rcv_uploadpic.setAdapter(null);
                                photoCount = 0;
                            }

                        } catch (Exception e){
                            return;
                        }

                    }
                });
            }

            /**
             * Fetches the "relocate" dropdown and fills the spinner with item names in server
             * order. On failure the call is only cancelled, leaving the spinner empty and
             * relocateOptions null.
             */
            private void loadRelocateOptions() {

                apiService.fetchRelocateOptions("TRUE","26.7","1","0","10","28", "null","regII", "zz_pg_app_dropdown_test.php","relocate").enqueue(new Callback<DropdownListResponse>() {
                    @Override
                    public void onFailure(Call<DropdownListResponse> call, Throwable t) {
                        call.cancel();
                    }

                    @Override
                    public void onResponse(Call<DropdownListResponse> call, Response<DropdownListResponse> response) {
                        try{
                            // Any exception, such as a null a(), is swallowed, so the spinner
                            // stays unfilled.
                            relocateOptions = response.a().getItems();
                            ArrayList<String> spinnerArray = extractRelocateNames(relocateOptions);

                            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinnertextview, spinnerArray);
                            // The closed spinner uses spinnertextview, while the open list uses
                            // the platform single-choice row with its radio mark.
                            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                            // The listener is set before the adapter, so the initial selection the
                            // spinner reports once it has an adapter already updates the index and
                            // the tint.
                            spinner_relocation.setOnItemSelectedListener(relocationSelectedListener);
                            spinner_relocation.setAdapter(spinnerArrayAdapter);

                        } catch (Exception e){
                            return;
                        }

                    }
                });
            }

            /**
             * Maps each item to getName() in the same order, so name i labels relocateOptions item
             * i. An empty item list gives an empty list, and a null one throws into the caller's
             * catch.
             */
            private ArrayList<String> extractRelocateNames(List<DropdownItem> countries) {
                synchronized (this) {
                    ArrayList<String> countryNames = new ArrayList<>();
                    countryNames.clear();
                    for(DropdownItem country : countries){
                        countryNames.add(country.getName());
                    }
                    return countryNames;
                }
            }

                /**
                 * Shows loading, clears the relocation error, and sends the form as a JSON map
                 * together with firebaseToken. A null reply gives a toast. A reply with no errors
                 * leads to a social login or to the next fragment. A reply with errors marks each
                 * field the server names.
                 */
                private void submitRegistration() {
                    DialogUtils.showLoading(getActivity());
                    clearRelocateError();
                    HashMap<String, String> json = new HashMap<String, String>();
                    json.put("u_id", response.getUserId());
                    json.put("u_description",description.getText().toString());
                    json.put("u_headline",headline.getText().toString());
                    json.put("u_interests",intersts.getText().toString());
                    json.put("u_first_date",firstDate.getText().toString());
                    // Sends the id of the item at the selected position. This needs
                    // relocateOptions to be loaded, or get throws before any request is made.
                    json.put("u_relocate",relocateOptions.get(selectedRelocationIndex).getId());
                    photoCountText = String.valueOf(photoCount);
                    Log.d("photocounting===", "" + photoCountText);
                    // A photoCount of 2 becomes "2" and adds "u_photo_upload" with
                    // "photouploaded". A count of 0 leaves the key out entirely rather than
                    // sending another value.
                    if(!photoCountText.equalsIgnoreCase("0")) {
                        json.put("u_photo_upload","photouploaded");
                        }



                    // The HashMap becomes one flat JSON object. Key order in the text is not
                    // fixed, since HashMap keeps none.
                    RequestBody someData = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(json).toString());
                    // Unlike the photo calls, this sends "0" where they send the user id, because
                    // the id travels inside the JSON as "u_id".
                    apiService.postRegistrationStep("TRUE","26.7","1","0","10","28","zz_pg_registration_stepVI_new.php","",firebaseToken,someData).enqueue(new Callback<RegistrationResponse>() {
                        @Override
                        public void onFailure(Call<RegistrationResponse> call, Throwable t) {
                            try{
                                call.cancel();
                                DialogUtils.hideLoading();
                            } catch (Exception e){
                                return;
                            }
                        }

                        @Override
                        public void onResponse(Call<RegistrationResponse> call, Response<RegistrationResponse> response) {
                            DialogUtils.hideLoading();
                            try{
                                if (response.a() == null) {
                                    Toast.makeText(getActivity(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if(response.a().getErrors() == null) {
                                    // A non-empty Facebook id wins even when a Google id is also
                                    // set. Only with neither does the flow move to the next
                                    // registration fragment. A null fbUserDetail throws here and
                                    // is swallowed after loading has been hidden.
                                    if(fbUserDetail.getFbId() != null  && !fbUserDetail.getFbId().equalsIgnoreCase("")) {
                                        registerFacebookUser(fbUserDetail);
                                    } else if (fbUserDetail.getGoogleUserId() != null && !fbUserDetail.getGoogleUserId().equalsIgnoreCase("")) {
                                        registerGoogleUser(fbUserDetail);
                                    } else {
                                        clearRelocateError();
                                        // The newly returned registration response becomes the
                                        // next step's "Response" argument.
                                        openFragment(new NextRegistrationStepFragment(), response.a());
                                    }

                                } else {
                                    // A relocation error is shown in parentheses with the error
                                    // background, for example "(msg)". Otherwise the label is
                                    // hidden and the normal background restored.
                                    if (response.a().getErrors().getRelocateError() != null) {
                                        ((TextView) getView().findViewById(R.id.txt_relocateError)).setVisibility(View.VISIBLE);
                                        ((TextView) getView().findViewById(R.id.txt_relocateError)).setText("(" + response.a().getErrors().getRelocateError() + ")");
                                        ((RelativeLayout) getView().findViewById(R.id.relative_relocate)).setBackgroundResource(R.drawable.spinner_rectangle_error);
                                    } else {
                                        ((TextView) getView().findViewById(R.id.txt_relocateError)).setVisibility(View.GONE);
                                        ((RelativeLayout) getView().findViewById(R.id.relative_relocate)).setBackgroundResource(R.drawable.spinner_rectangle);
                                    }

                                    // Server error text is parsed as HTML before being set. Only
                                    // fields named in the reply get an error, and the others are
                                    // left as they are.
                                    if (response.a().getErrors().getDescriptionError() != null) {
                                        description.setError(Html.fromHtml(response.a().getErrors().getDescriptionError()));
                                    }
                                    if (response.a().getErrors().getHeadlineError() != null) {
                                        headline.setError(Html.fromHtml(response.a().getErrors().getHeadlineError()));
                                    }
                                    if (response.a().getErrors().getInterestsError() != null) {
                                        intersts.setError(Html.fromHtml(response.a().getErrors().getInterestsError()));
                                    }
                                    if (response.a().getErrors().getFirstDateError() != null) {
                                        firstDate.setError(Html.fromHtml(response.a().getErrors().getFirstDateError()));
                                    }
                                    // Errors not tied to a field appear in the same modal message
                                    // dialog used for photo replies.
                                    if (response.a().getErrors().getGeneralError() != null) {

                                        final Dialog dialog = new Dialog(getActivity());
                                        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                        View view = layoutInflater.inflate(R.layout.customdialogphoto, null, false);
                                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                        dialog.setContentView(view);
                                        Window window = dialog.getWindow();
                                        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                        window.setGravity(Gravity.CENTER);
                                        dialog.show();
                                        dialog.setCanceledOnTouchOutside(false);


                                        TextView errorzz = view.findViewById(R.id.txt_errormessage);
                                        errorzz.setText(response.a().getErrors().getGeneralError());
                                        TextView btn_ok = view.findViewById(R.id.btn_ok);
                                        btn_ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                    }
                                }

                            } catch (Exception e){
                                return;
                            }

                        }
                    });
                }

    /**
     * Hides the relocation error label and restores the normal spinner background. It runs before
     * each submit, and again on success before moving on.
     */
    private void clearRelocateError() {

        (getView().findViewById(R.id.txt_relocateError)).setVisibility(View.GONE);
        (getView().findViewById(R.id.relative_relocate)).setBackgroundResource(R.drawable.spinner_rectangle);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Screen tracking failures are ignored so they cannot interrupt resume.
        try {
            AnalyticsTracker.instance.trackScreen(getActivity(), "/nativeApp/RegistrationStep6");
        } catch (Exception ex){

        }
    }

            /**
             * Logs in with the Facebook id, username and push token, plus the device details when
             * they can be read. When the reply has no error, it stores the session preferences,
             * finishes LoginSignUPContainer.L when set, tracks the event and opens HomeContainer.
             * A reply carrying an error shows nothing after loading is hidden.
             */
            private void registerFacebookUser(final FbUserDetail fbUserDetail) {

    // Read from preferences at call time; this local shadows the field.
    String firebaseToken = PrefsHelper.getString(getActivity(), "firebase_token","");

    DialogUtils.showLoading(getActivity());

    HashMap<String, String> json = new HashMap<String, String>();
    json.put("u_fbid", fbUserDetail.getFbId());
    json.put("u_fbusername", fbUserDetail.getUsername());
    json.put("pns_registration_id",firebaseToken);


    // If reading the display or build info throws, these keys are left out and the login still
    // goes ahead.
    try {
        WindowManager wm = (WindowManager) getActivity().getWindowManager();
        Display display = wm.getDefaultDisplay();

        int mWidthPixels = display.getWidth();
        int mHeightPixels = display.getHeight();
        String deviceManufacturer = Build.MANUFACTURER;
        String deviceModel = Build.MODEL;
        String deviceOSVersion = Build.VERSION.RELEASE;

        // A 1080 by 2280 display gives "1080x2280", width first.
        json.put("u_ScreenResolution", mWidthPixels + "x" + mHeightPixels);
        json.put("device_manufacture", deviceManufacturer);
        json.put("device_os", deviceOSVersion);
        json.put("device_model", deviceModel);
    } catch (Exception e) {
    }

    RequestBody someData = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(json).toString());


    // The JSON body, not the user-id argument, identifies the account, so "0" is passed where
    // photo calls send the id.
    apiService.loginUser("TRUE", "26.7", "1", "0", "10", "28", "zz_pg_login_func.php", "", firebaseToken,someData).enqueue(new Callback<UserProfile>() {
        @Override
        public void onFailure(Call<UserProfile> call, Throwable t) {
            try{
                call.cancel();
                DialogUtils.hideLoading();
            } catch (Exception e){
                return;
            }
        }

        @Override
        public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
            DialogUtils.hideLoading();
            try {


                if (response.a().getError() == null) {
                    // AppSetup.initialize runs with the application context only when the
                    // subscription type is "0".
                    if (response.a().getSubscriptionType().equalsIgnoreCase("0")) {
                        AppSetup.initialize(getActivity().getApplicationContext());
                    }
                    // The same email is stored under both "sharedpref_email" and
                    // "sharedpref_emailname".
                    PrefsHelper.putString(getActivity(), "sharedpref_email", response.a().getEmail().toString());
                    PrefsHelper.putString(getActivity(), "sharedpref_emailname", response.a().getEmail().toString());

                    PrefsHelper.putString(getActivity(), "token", response.a().getToken().toString());
                    PrefsHelper.putString(getActivity(), "sharedpref_fbid", fbUserDetail.getFbId());
                    PrefsHelper.putString(getActivity(), "sharedpref_usertype", "sharedpref_userfb");
                    PrefsHelper.putString(getActivity(), "sharedpref_subscriptiontype", response.a().getSubscriptionType());
                    // Marks a new session and resets "isrewardedshow" to false before the home
                    // screen opens.
                    PrefsHelper.putBoolean(getActivity(), "isnewsession", true);
                    PrefsHelper.putBoolean(getActivity(), "isrewardedshow", false);
                    PrefsHelper.putString(getActivity(), "ShowAdsountryFlag", response.a().getAdsCountryFlag());
                    PrefsHelper.putString(getActivity(), "ShowRewardedAdsFlag", response.a().getRewardedAdsFlag());
                    PrefsHelper.putInt(getActivity(), "interstitialadsfrequency", response.a().getInterstitialAdsFrequency());

                    //Drawar
                    PrefsHelper.putString(getActivity(), "drawar_profile_name", response.a().getProfileName());
                    PrefsHelper.putString(getActivity(), "drawar_profile_age", response.a().getProfileAge());
                    PrefsHelper.putString(getActivity(), "drawar_profile_image", response.a().getProfileImage());
                    PrefsHelper.putString(getActivity(), "drawar_profile_country", response.a().getProfileCountry());
                    PrefsHelper.putString(getActivity(), "drawar_profile_state", response.a().getProfileState());
                    PrefsHelper.putString(getActivity(), "drawar_profile_city", response.a().getProfileCity());

                    // finish() is called on LoginSignUPContainer.L only when it is not null.
                    if (LoginSignUPContainer.L != null) {
                        LoginSignUPContainer.L.finish();
                    }
                    try {
                        AnalyticsTracker.instance.trackScreen(getActivity(), "/nativeApp/" + response.a().getUserId() + "/FbloginFromRegistrationStep6");
                    } catch (Exception ex) {

                    }


                    // openHomeScreen also finishes this fragment's activity.
                    openHomeScreen(response.a());
                }
            } catch (Exception e) {
                return;
            }

        }
    });
}

    /**
     * Logs in with the Google user id, username and push token, plus device details. The reply's
     * status, compared ignoring case, picks the outcome. "Active" stores the session and opens
     * HomeContainer. "Inactive", "Banned" or "Suspended" show the server message, and OK closes
     * the activity. Any other status shows nothing.
     */
    private void registerGoogleUser(final FbUserDetail fbUserDetail) {

    String firebaseToken = PrefsHelper.getString(getActivity(), "firebase_token","");

    DialogUtils.showLoading(getActivity());

    HashMap<String, String> json = new HashMap<String, String>();
    json.put("u_username", fbUserDetail.getUsername());
    json.put("u_google_user_id", fbUserDetail.getGoogleUserId());
    json.put("pns_registration_id",firebaseToken);


    try {
        WindowManager wm = (WindowManager) getActivity().getWindowManager();
        Display display = wm.getDefaultDisplay();

        int mWidthPixels = display.getWidth();
        int mHeightPixels = display.getHeight();
        String deviceManufacturer = Build.MANUFACTURER;
        String deviceModel = Build.MODEL;
        String deviceOSVersion = Build.VERSION.RELEASE;

        json.put("u_ScreenResolution", mWidthPixels + "x" + mHeightPixels);
        json.put("device_manufacture", deviceManufacturer);
        json.put("device_os", deviceOSVersion);
        json.put("device_model", deviceModel);
    } catch (Exception e) {
    }

    RequestBody someData = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(json).toString());


  // Uses the same login endpoint and arguments as the Facebook path; only the JSON body differs.
  apiService.loginUser("TRUE", "26.7", "1", "0", "10", "28", "zz_pg_login_func.php", "", firebaseToken,someData).enqueue(new Callback<UserProfile>() {
        @Override
        public void onFailure(Call<UserProfile> call, Throwable t) {
            try{
                call.cancel();
                DialogUtils.hideLoading();
            } catch (Exception e){
                return;
            }
        }


        @Override
        public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
            DialogUtils.hideLoading();
            try{

                // A null status throws here and is swallowed after loading has been hidden.
                if (response.a().getStatus().equalsIgnoreCase("Active")) {

                Log.e("SSS",response.a().toString());
                if (response.a().getSubscriptionType().equalsIgnoreCase("0")) {
                    AppSetup.initialize(getActivity().getApplicationContext());
                }
                PrefsHelper.putString(getActivity(), "sharedpref_email", response.a().getEmail().toString());
                    PrefsHelper.putString(getActivity(), "sharedpref_emailname", response.a().getEmail().toString());

                PrefsHelper.putString(getActivity(), "token", response.a().getToken().toString());
                // Stores the Facebook id and the "sharedpref_userfb" user type exactly as the
                // Facebook path does.
                PrefsHelper.putString(getActivity(), "sharedpref_fbid", fbUserDetail.getFbId());
                PrefsHelper.putString(getActivity(), "sharedpref_usertype", "sharedpref_userfb");
                PrefsHelper.putString(getActivity(), "sharedpref_subscriptiontype", response.a().getSubscriptionType());

                PrefsHelper.putBoolean(getActivity(), "isnewsession", true);
                PrefsHelper.putBoolean(getActivity(), "isrewardedshow", false);


                PrefsHelper.putString(getActivity(), "ShowAdsountryFlag", response.a().getAdsCountryFlag());
                PrefsHelper.putString(getActivity(), "ShowRewardedAdsFlag", response.a().getRewardedAdsFlag());
                PrefsHelper.putInt(getActivity(), "interstitialadsfrequency", response.a().getInterstitialAdsFrequency());

                //Drawar
                PrefsHelper.putString(getActivity(), "drawar_profile_name", response.a().getProfileName());
                PrefsHelper.putString(getActivity(), "drawar_profile_age", response.a().getProfileAge());
                PrefsHelper.putString(getActivity(), "drawar_profile_image", response.a().getProfileImage());
                PrefsHelper.putString(getActivity(), "drawar_profile_country", response.a().getProfileCountry());
                PrefsHelper.putString(getActivity(), "drawar_profile_state", response.a().getProfileState());
                PrefsHelper.putString(getActivity(), "drawar_profile_city", response.a().getProfileCity());


                if (LoginSignUPContainer.L != null) {
                    LoginSignUPContainer.L.finish();
                }

                try {
                    // The tracked path includes the returned user id.
                    AnalyticsTracker.instance.trackScreen(getActivity(), "/nativeApp/" + response.a().getUserId() + "/GoogleOnetapRegistrationstep2");
                } catch (Exception ex) {

                }


                openHomeScreen(response.a());

            } else if(response.a().getStatus().equalsIgnoreCase("Inactive") || response.a().getStatus().equalsIgnoreCase("Banned") || response.a().getStatus().equalsIgnoreCase("Suspended")){
                    Log.e("SCREEN", "inside Inactive/ban/suspended");
                    // The dialog appears only when the reply's error has a message. A null error
                    // object throws into the catch.
                    if(response.a().getError().getMessage()!=null) {
                        String bannedmessage = response.a().getError().getMessage().trim();
                        final Dialog dialog = new Dialog(getActivity());
                        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View view = layoutInflater.inflate(R.layout.customdialogphoto, null, false);
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        dialog.setContentView(view);
                        Window window = dialog.getWindow();
                        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        window.setGravity(Gravity.CENTER);
                        dialog.show();
                        dialog.setCanceledOnTouchOutside(false);


                        TextView errorzz = view.findViewById(R.id.txt_errormessage);
                        errorzz.setText(bannedmessage);
                        TextView btn_ok = view.findViewById(R.id.btn_ok);
                        btn_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // OK finishes the hosting activity and then dismisses the dialog.
                                getActivity().finish();
                                dialog.dismiss();
                            }
                        });
                    }

            }

        } catch (Exception e){
            return;
        }

    }
});


}
    /**
     * Packs the user id, subscription type, gender and the two sales fields into a bundle under
     * the "userbundle" extra, then starts HomeContainer. Finishing the current activity removes it
     * from the task, so back from home does not return to registration.
     */
    private void openHomeScreen(UserProfile userProfile) {
    Intent homeIntent = new Intent(getActivity(), HomeContainer.class);
    Bundle bundle = new Bundle();
    bundle.putString("user_id",userProfile.getUserId());
    bundle.putString("user_type",userProfile.getSubscriptionType());
    bundle.putString("user_gender",userProfile.getGender());
    bundle.putString("salessattus", userProfile.getSalesStatus());
    bundle.putString("salesdescription", userProfile.getSalesDescription());
    homeIntent.putExtra("userbundle",bundle);
    startActivity(homeIntent);
    getActivity().finish();
}

}
