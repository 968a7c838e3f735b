/*
 * Runs the sixth registration screen, where the user manages profile photos and fills in a
 * description, headline, interests, first-date text and a relocate choice before submitting.
 * onCreateView reads the step arguments and inflates the binding. onActivityCreated then creates
 * the API service, binds the buttons and starts the relocate-option and photo-list loads. Adding a
 * photo goes through a permission check, the image picker, onActivityResult and uploadPhoto.
 * Rotating and deleting start in onItemAction, and every change ends in loadPhotos, which
 * refreshes the list and photoCount. submitRegistration reads photoCount and relocateKey, then
 * either opens RegistrationStep6Fragment2 or marks the fields the server rejected.
 */
package app.profile;

import app.adapters.OptionAdapter;
import app.adapters.PictureThumbAdapter;

import app.listeners.OptionSelectListener;
import app.listeners.PictureActionListener;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.api.ApiClient;
import app.api.ApiService;

import app.ui.binding.FragmentStepSixBinding;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.DeleteResponseModel;
import cdff.mobileapp.Model.EList;
import cdff.mobileapp.Model.EthnicityModel;
import cdff.mobileapp.Model.FbUserDetailModel;
import cdff.mobileapp.Model.FirstStepResponseModel;
import cdff.mobileapp.Model.RotateImageResponseModel;
import cdff.mobileapp.Model.UserPictureUploadModel;
import cdff.mobileapp.container.ImagePickerActivity;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.ItemDividerDecoration;
import cdff.mobileapp.utility.LoadingDialogHelper;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PermissionConstants;
import cdff.mobileapp.utility.PrefsUtils;

import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.squareup.picasso.Picasso;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import okio.Buffer;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RegistrationStep6Fragment extends Fragment implements OnClickListener,PictureActionListener,OptionSelectListener {

    /**
     * Found in bindViews and routed to this fragment's onClick, which tells the submit and skip
     * buttons apart by view id.
     */
    TextView submitButton;
    TextView skipButton;
    /**
     * Inflater context saved in onCreateView; loadRelocateOptions uses it to build the relocate
     * list's layout manager and adapter.
     */
    Context context;
    /**
     * List of relocate options filled by loadRelocateOptions; it is separate from
     * binding.photoList, which shows the photos.
     */
    RecyclerView recyclerView;
    /**
     * Read from the "Response" argument in onCreateView. Its getUId goes into every image call and
     * the submit body, so each of those calls needs it non-null.
     */
    FirstStepResponseModel firstStepResponse;
    /**
     * Read from the "FbUserDetail" argument and passed unchanged to the next step's arguments.
     */
    FbUserDetailModel fbUserDetail;
    ApiService apiService;
    LoadingDialogHelper loadingHelper;
    /**
     * Read from preferences in onActivityCreated, with an empty string when the key is absent, and
     * sent with the submit call.
     */
    private String firebaseToken;
    /**
     * Index of the spinner entry last chosen, set by spinnerListener; it starts at 0, the first
     * entry.
     */
    int selectedPosition=0;
    /**
     * Item count from the last non-empty photo list, or 0 after an empty list or before any load;
     * submitRegistration reads it to decide whether a photo counts as uploaded.
     */
    int photoCount;
    /**
     * These values match the image_picker_option extras passed by openCameraPicker (0) and
     * openGalleryPicker (1).
     */
    private int cameraOption = 0;
    private int galleryOption = 1;
    /**
     * View binding created in onCreateView; it gives direct access to the photo list, add button,
     * spinner and text inputs.
     */
    private FragmentStepSixBinding binding;

    /**
     * Key of the relocate option chosen last; it stays empty until onOptionChosen fires and is
     * sent as u_relocate as is.
     */
    String relocateKey="";

    /**
     * Sends the preview's current rotation as the angle; getRotation returns a float, so one right
     * tap gives "90.0" and one left tap gives "-90.0".
     */
    private void applyRotation(ImageView imgView,String userPhotoID,Dialog dialog){
        rotatePhoto(userPhotoID,"apply_photo_rotation", String.valueOf(imgView.getRotation()),dialog);
    }
    /**
     * Returns to the previous registration step by popping the back stack; both back buttons use
     * it.
     */
    private void popFragment(){
        getFragmentManager().popBackStack();
    }
    /**
     * Records the chosen index and turns the shown item's text black; the catch drops the case
     * where the selected view is null or not a TextView.
     */
    AdapterView.OnItemSelectedListener spinnerListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View selectedItemView, int position, long id) {
            selectedPosition=position;
            try{
                ((TextView) binding.optionSpinner.getSelectedView()).setTextColor(getResources().getColor(R.color.font_black));
            }catch (Exception e){}
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }

    };
    /**
     * Asks the server to delete one photo by id and shows the server's success or error text in a
     * dialog. It then reloads the list so the thumbnails and photoCount match the server.
     */
    private void deleteImage(final String userPhotoID){
        AppUiUtils.showProgressDialog(getActivity());
        Call<DeleteResponseModel> call = apiService.deleteUserImage("TRUE", "30.4", "1",
                firstStepResponse.getUId(), "10", "28", "zz_pg_user_image.php","delete",userPhotoID,"true");
        // The request runs in the background and a callback comes back when it ends, so each
        // callback must close the progress dialog shown above.
        call.enqueue(new Callback<DeleteResponseModel>(){

            @Override
            public void onFailure(Call<DeleteResponseModel> call, Throwable t) {
                try {
                    // On failure no message is shown; the call is marked cancelled and the
                    // progress dialog is closed, with any exception dropped.
                    call.cancel();
                    AppUiUtils.dismissDialog();
                }catch (Exception ex){}
            }

            @Override
            public void onResponse(Call<DeleteResponseModel> call, Response<DeleteResponseModel> response) {
                AppUiUtils.dismissDialog();
                try{
                    // A null errorMsg counts as success. A null body makes this getter throw, and
                    // the catch then skips both the dialog and the reload.
                    if (response.body().getErrorMsg() == null) {
                        final Dialog dialog = new Dialog(getActivity());
                        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View dialoglayout = inflater.inflate(R.layout.dialoglayout, null, false);

                        // This changes the host activity's window, not the dialog's, so the screen
                        // resizes when the keyboard opens.
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                        dialog.setContentView(dialoglayout);
                        Window window = dialog.getWindow();
                        // Full screen width, height fitted to the content, centred on screen.
                        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        window.setGravity(Gravity.CENTER);
                        dialog.show();
                        // Set after show; the dialog closes through the OK button or the back key,
                        // not by a tap outside.
                        dialog.setCanceledOnTouchOutside(false);
                        TextView textView = (TextView) dialoglayout.findViewById(R.id.succsessmsg);
                        textView.setText(response.body().getSuccessMsg());
                        TextView buttonOk = (TextView) dialoglayout.findViewById(R.id.okbutton);
                        buttonOk.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();

                            }
                        });
                    } else {

                        // Same dialog layout as the success branch; only the text differs, here
                        // the server's error message.
                        final Dialog dialog = new Dialog(getActivity());
                        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View dialoglayout = inflater.inflate(R.layout.dialoglayout, null, false);

                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                        dialog.setContentView(dialoglayout);
                        Window window = dialog.getWindow();
                        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        window.setGravity(Gravity.CENTER);
                        dialog.show();
                        dialog.setCanceledOnTouchOutside(false);
                        TextView textView = (TextView) dialoglayout.findViewById(R.id.succsessmsg);
                        textView.setText(response.body().getErrorMsg());
                        TextView buttonOk = (TextView) dialoglayout.findViewById(R.id.okbutton);
                        buttonOk.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                    }

                    // Runs after either branch, so the list also refreshes when the server
                    // reported an error.
                    loadPhotos();
                }catch(Exception ex){}
            }
        });
    }
    /**
     * Wires the rotate dialog. Left and right turn the preview by 90 degrees, and tapping the
     * preview also turns it right. Submit sends the final angle and cancel closes without a server
     * call, because the rotation lives only on the ImageView until submit.
     */
    private void setupRotateDialogButtons(View view,final Dialog dialog,final String userPhotoId){
        ((RelativeLayout)view.findViewById(R.id.rotate_left)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap adds to the current rotation; for example right, right, left from 0
                // leaves 90.
                rotateLeft((ImageView)view.findViewById(R.id.img_view));

            }
        });
        ((RelativeLayout)view.findViewById(R.id.rotate_right)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rotateRight((ImageView)view.findViewById(R.id.img_view));
            }
        });
        ((RelativeLayout)view.findViewById(R.id.submit)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the dialog along so rotatePhoto can close it once the server confirms the
                // rotation.
                applyRotation((ImageView)view.findViewById(R.id.img_view),userPhotoId,dialog);
            }
        });
        ((RelativeLayout)view.findViewById(R.id.cancelbutton)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent, and the local rotation is lost with the dialog.
                dialog.cancel();
            }
        });

        ((ImageView)view.findViewById(R.id.img_view)).setOnClickListener(new OnClickListener() {
            // Same effect as the rotate-right button: adds 90 degrees to the preview.
            @Override
            public void onClick(View v) {
                ((ImageView)view.findViewById(R.id.img_view)).setRotation(((ImageView)view.findViewById(R.id.img_view)).getRotation()+90);
            }
        });
    }
    /**
     * Fetches the user's picture list and rebinds binding.photoList with a new PictureThumbAdapter
     * whose action listener is this fragment. It runs at start and after every upload, rotation
     * and delete.
     */
    private void loadPhotos(){
        AppUiUtils.showProgressDialog(getActivity());
        // Raw Call and Callback types are used here, so the body is cast to List below. A null or
        // non-List body throws in the try, leaving the previous list and photoCount in place.
        Call call = apiService.fetchUserPictureList("TRUE", "30.4", "1",
                firstStepResponse.getUId(), "10", "28", "zz_pg_user_image.php","true");
        call.enqueue(new Callback(){

            @Override
            public void onFailure(Call call, Throwable t) {
                try {
                    call.cancel();
                    AppUiUtils.dismissDialog();

                }catch (Exception ex){}
            }

            @Override
            public void onResponse(Call call, Response response) {
                AppUiUtils.dismissDialog();
                try{
                    // Only a non-empty list rebinds the adapter and sets photoCount. An empty list
                    // clears the shown list and resets photoCount to 0.
                    if(((List) response.body()).size()>0){
                        // A new layout manager and adapter replace the previous ones on each load.
                        binding.photoList.setLayoutManager(new LinearLayoutManager(getActivity()));
                        binding.photoList.setHasFixedSize(true);
                        PictureThumbAdapter adapter = new PictureThumbAdapter(getActivity(), (List) response.body(),RegistrationStep6Fragment.this);
                        binding.photoList.setAdapter(adapter);
                        binding.photoList.setNestedScrollingEnabled(false);

                        ItemDividerDecoration itemDecorator = new ItemDividerDecoration(getActivity(), DividerItemDecoration.VERTICAL);
                        // The divider is added only once; loadPhotos runs many times, and each
                        // extra decoration would draw another line between rows.
                        if (binding.photoList.getItemDecorationCount() == 0) {
                            binding.photoList.addItemDecoration(itemDecorator);
                        }
                        // For example, three photos returned give photoCount 3, which makes
                        // submitRegistration add u_photo_upload.
                        photoCount=adapter.getItemCount();
                        Log.d("photocount===",""+photoCount);
                        adapter.notifyDataSetChanged();
                    }else{
                        binding.photoList.setAdapter(null);
                        photoCount=0;
                    }
                }catch(Exception ex){}
            }
        });
    }

    /**
     * Subtracts 90 without wrapping, so the angle can go negative; three left taps from 0 give
     * -270.
     */
    private void rotateLeft(ImageView imgView){
        imgView.setRotation(imgView.getRotation()-90);
    }
    /**
     * Adds 90 without wrapping, so five taps from 0 give 450, which the server receives as
     * "450.0".
     */
    private void rotateRight(ImageView imgView){
        imgView.setRotation(imgView.getRotation()+90);
    }
    /**
     * One endpoint serves two steps, chosen by action. "init_photo_rotation" returns a thumbnail
     * URL and opens the rotate dialog. "apply_photo_rotation" sends the angle, shows the result as
     * a toast, closes the dialog and reloads the photos. Any other action does nothing on
     * response.
     */
    private void rotatePhoto(String userPhotoId, final String action, String angle,final Dialog dialog){
       AppUiUtils.showProgressDialog(getActivity());
        Call<RotateImageResponseModel> call = apiService.rotateUserImage("TRUE", "30.4", "1",
                firstStepResponse.getUId(), "10", "28", "zz_pg_user_image.php",action,userPhotoId,angle);
        call.enqueue(new Callback<RotateImageResponseModel>(){

            @Override
            public void onFailure(Call<RotateImageResponseModel> call, Throwable t) {
                try {
                    call.cancel();
                    AppUiUtils.dismissDialog();
                }catch (Exception ex){}
            }

            @Override
            public void onResponse(Call<RotateImageResponseModel> call, Response<RotateImageResponseModel> response) {
                AppUiUtils.dismissDialog();
                try{
                    // The init step is called with an empty angle and a null dialog; only the
                    // apply branch uses the dialog.
                    if(action.equalsIgnoreCase("init_photo_rotation")){
                        showRotateDialog(response.body().getUserPhotoThumbnailUrl(),userPhotoId);
                    }else if(action.equalsIgnoreCase("apply_photo_rotation")){
                        Toast.makeText(getActivity(), response.body().getSuccessMsg(), Toast.LENGTH_SHORT).show();
                        dialog.cancel();
                        loadPhotos();
                    }
                }catch(Exception ex){}
            }
        });
    }

    /**
     * Loads the relocate dropdown entries and shows them as an OptionAdapter list tagged
     * "relocate"; the user's pick comes back through onOptionChosen.
     */
    private void loadRelocateOptions() {
        Call<EthnicityModel> call5 = apiService.fetchEthnicityGet("TRUE", "30.4", "1",
                "0", "10", "28", "null", "regII","zz_pg_app_dropdown.php","relocate");
        call5.enqueue(new Callback<EthnicityModel>(){

            @Override
            public void onFailure(Call<EthnicityModel> call, Throwable t) {
                // On failure the list stays empty and no message is shown.
                call.cancel();
            }

            @Override
            public void onResponse(Call<EthnicityModel> call, Response<EthnicityModel> response) {
                try{
                    // A null body throws at se.getList(), and the catch leaves the list without an
                    // adapter.
                    EthnicityModel se=response.body();
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    OptionAdapter adapter = new OptionAdapter(context, "relocate",se.getList());
                    adapter.setListener(RegistrationStep6Fragment.this);
                    recyclerView.setAdapter(adapter);
                }catch (Exception e){}
            }
        });
    }

    /**
     * Hides the relocate error label and restores the normal border; submitRegistration calls it
     * before sending so an error from an earlier submit disappears.
     */
    private void hideRelocateError(){
        ((TextView) getView().findViewById(R.id.u_relocate_error)).setVisibility(View.GONE);
        ((RelativeLayout) getView().findViewById(R.id.relocate_container)).setBackgroundResource(R.drawable.edittext_border_color);
    }
    /**
     * Uses getView(), so it must run after onCreateView has returned the root; onActivityCreated
     * calls it.
     */
    private void bindViews() {
        submitButton = (TextView)getView().findViewById(R.id.submitbutton);
        submitButton.setOnClickListener(this);

        skipButton = (TextView)getView().findViewById(R.id.skipbutton);
        skipButton.setOnClickListener(this);
        recyclerView = (RecyclerView)getView().findViewById(R.id.recycler_view);
    }

    /**
     * The order matters here: apiService is created before any server call, and bindViews runs
     * before loadRelocateOptions, which fills recyclerView.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        apiService= ApiClient.getClient().create(ApiService.class);
        bindViews();
        firebaseToken= PrefsUtils.getString(getActivity(), "firebase_token", "");
        // The thread only enqueues the relocate call, which returns at once; Retrofit runs the
        // request and delivers its callback.
        Thread t1 = new Thread(new Runnable() {
            @Override
            public void run() {
                loadRelocateOptions();
            }
        });
        t1.start();
        initPlaceholder();
        ((TextView) getView().findViewById(R.id.backbutton1)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popFragment();
            }
        });
        ((ImageView) getView().findViewById(R.id.backbutton2)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popFragment();
            }
        });
        // Adding a photo starts with the permission check; the picker opens only after every
        // permission is granted.
        binding.addPhotoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermissions();
            }
        });
        ((ImageView)getView().findViewById(R.id.sign_out)).setVisibility(View.INVISIBLE);
        ((RelativeLayout)getView().findViewById(R.id.rlToolbar)).setBackgroundColor(getResources().getColor(R.color.pink));
        // Photos load only when the network check passes. Otherwise a no-internet dialog shows and
        // photoCount stays 0 until a later load. The relocate options are requested either way.
        try {
            NetworkChecker nc = new NetworkChecker(getActivity());
            if (nc.isConnected()) {
                loadPhotos();
            }else{
                AppUiUtils.showNoInternetDialog(getActivity());
            }
        }catch (Exception e){}
    }



    /**
     * Handles the image picker result and uploads the picked photo.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns here early; the settings screen's request 101 also arrives
        // here and matches no case.
        if (resultCode != getActivity().RESULT_OK) return;

        switch (requestCode) {
            // 100 is the request code used by both openCameraPicker and openGalleryPicker.
            case 100:
                // The picker returns the picked image's Uri under the "path" extra.
                Uri uri = data.getParcelableExtra("path");
                try {
                    // Loading the bitmap throws IOException when the Uri can't be read, which
                    // skips the upload and only prints the trace.
                    MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                    // The Uri's path is used directly as the file path for the upload.
                    File f1 = new File(uri.getPath());
                    String filepath = f1.toString();
                    NetworkChecker nc = new NetworkChecker(getActivity());
                    if (nc.isConnected()) {
                        uploadPhoto(filepath);
                    }else{
                        AppUiUtils.showNoInternetDialog(getActivity());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Multipart image part, rebuilt by uploadPhoto on each upload.
     */
    MultipartBody.Part photoPart;
    /**
     * String form of photoCount; submitRegistration compares it to "0".
     */
    String photoCountText;
    /**
     * Adds the next fragment into fragment_container2, on top of this one rather than replacing
     * it, and puts the change on the back stack so back returns here. This fragment's first-step
     * model goes under "Response", the given model under "SixthstepResponse", and fbUserDetail
     * alongside them; on skip the two models are the same object.
     */
    private void addFragmentWithData(Fragment fragment, FirstStepResponseModel firstStepResponse){
        FragmentManager fragmentManager = getFragmentManager();
        Bundle args = new Bundle();
        args.putParcelable("Response", this.firstStepResponse);
        args.putParcelable("SixthstepResponse", firstStepResponse);
        args.putParcelable("FbUserDetail", fbUserDetail);
        fragment.setArguments(args);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fragment_container2, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Writes the body into an okio Buffer and reads it back as UTF-8 to log it. It returns "" for
     * a null body and "did not work" if writing throws; for the upload's description body it logs
     * "1".
     */
    private String requestBodyToString(RequestBody request) {
        try {
            final RequestBody copy = request;
            final Buffer buffer = new Buffer();
            if (copy != null)
                copy.writeTo(buffer);
            else
                return "";
            String body = buffer.readUtf8();
            Log.d("bodyregistrationstep6==", "" + body);
            return body;
        } catch (IOException e) {
            return "did not work";
        }
    }

    private void uploadPhoto(String path) {
        AppUiUtils.showProgressDialog(getActivity());
        Map<String, String> map = new HashMap<>();
        map.put("u_date", "");
        map.put("u_ids", firstStepResponse.getUId());
        map.put("u_img_profile", "1");
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        photoPart = MultipartBody.Part.createFormData("user_photo", file.getName(), requestFile);


        RequestBody description = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),"1");
        requestBodyToString(description);

        Call<UserPictureUploadModel> call2 = apiService.uploadProfilePicture("TRUE", "30.4", "1",
                firstStepResponse.getUId(), "10", "28", "zz_pg_user_image.php",photoPart,description);
        call2.enqueue(new Callback<UserPictureUploadModel>(){

            @Override
            public void onFailure(Call<UserPictureUploadModel> call, Throwable t) {
                try {
                    call.cancel();
                    AppUiUtils.dismissDialog();

                }catch (Exception ex){}
            }

            @Override
            public void onResponse(Call<UserPictureUploadModel> call, Response<UserPictureUploadModel> response) {
                AppUiUtils.dismissDialog();
                try{
                    // There are three shown outcomes: the success message, the error message, or a
                    // fixed retry text for a null body. A body with neither message shows no
                    // dialog but still reloads.
                    if (response.body() != null && response.body().getSuccess_msg() != null) {
                        final Dialog dialog = new Dialog(getActivity());
                        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View dialoglayout = inflater.inflate(R.layout.dialoglayout, null, false);

                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                        dialog.setContentView(dialoglayout);
                        Window window = dialog.getWindow();
                        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        window.setGravity(Gravity.CENTER);
                        dialog.show();
                        dialog.setCanceledOnTouchOutside(false);
                        TextView textView = (TextView) dialoglayout.findViewById(R.id.succsessmsg);
                        textView.setText(response.body().getSuccess_msg());
                        TextView buttonOk = (TextView) dialoglayout.findViewById(R.id.okbutton);
                        buttonOk.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();

                            }
                        });
                    } else if (response.body() != null && response.body().getError_msg() != null) {

                        final Dialog dialog = new Dialog(getActivity());
                        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View dialoglayout = inflater.inflate(R.layout.dialoglayout, null, false);

                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                        dialog.setContentView(dialoglayout);
                        Window window = dialog.getWindow();
                        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        window.setGravity(Gravity.CENTER);
                        dialog.show();
                        dialog.setCanceledOnTouchOutside(false);
                        TextView textView = (TextView) dialoglayout.findViewById(R.id.succsessmsg);
                        textView.setText(response.body().getError_msg());
                        TextView buttonOk = (TextView) dialoglayout.findViewById(R.id.okbutton);
                        buttonOk.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                    } else if (response.body() == null) {
                        final Dialog dialog = new Dialog(getActivity());
                        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View dialoglayout = inflater.inflate(R.layout.dialoglayout, null, false);

                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                        dialog.setContentView(dialoglayout);
                        Window window = dialog.getWindow();
                        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        window.setGravity(Gravity.CENTER);
                        dialog.show();
                        dialog.setCanceledOnTouchOutside(false);
                        TextView textView = (TextView) dialoglayout.findViewById(R.id.succsessmsg);
                        textView.setText("Please Try Again");
                        TextView buttonOk = (TextView) dialoglayout.findViewById(R.id.okbutton);
                        buttonOk.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                    photoCountText=String.valueOf(photoCount);
                    // Reloading after the upload updates photoCount, which the submit step reads.
                    loadPhotos();
                }catch(Exception ex){}
            }
        });
    }

    @Override
    public void onItemAction(int item_chosen,String userPhotoId) {
        if(item_chosen== R.id.rotate){
            rotatePhoto(userPhotoId, "init_photo_rotation", "",null);
        }else if(item_chosen==R.id.delete){
            deleteImage(userPhotoId);
        }
    }
    /**
     * Opens the rotate dialog for the thumbnail the server returned in the init step.
     */
    public void showRotateDialog(String imgUrl,final String userPhotoId) {

        final Dialog dialog = new Dialog(getActivity());
        // Removes the title bar; Android requires this call before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialoglayout = inflater.inflate(R.layout.imagerotatelayout, null, false);

        // Picasso scales the thumbnail to fit within 300 by 300, keeping its proportions, into the
        // preview that the rotate buttons turn.
        Picasso.get().load(imgUrl).centerInside().resize(300,300).into((ImageView)dialoglayout.findViewById(R.id.img_view));
        // The buttons are wired before the dialog is shown, so every control works from the first
        // frame.
        setupRotateDialogButtons(dialoglayout, dialog,userPhotoId);

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.setContentView(dialoglayout);
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.show();
    }
    private void initPlaceholder() {
    }
    @Override
    public void onOptionChosen(EList se,String relocate) {
        if (relocate.equalsIgnoreCase("relocate")) {
            relocateKey = se.getKey();
        }
    }
       @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments, firstStepResponse and fbUserDetail stay null, and later calls that
        // read the user id fail.
        Bundle args = getArguments();

        if (args != null) {
            try{
                firstStepResponse = args.getParcelable("Response");
                fbUserDetail = args.getParcelable("FbUserDetail");
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        context=inflater.getContext();
        // The root is not attached here, because the fragment manager adds it to the container
        // itself.
        binding = FragmentStepSixBinding.inflate(inflater, container, false);
        RelativeLayout rootView = binding.getRoot();

        loadingHelper = new LoadingDialogHelper(getActivity());

        return rootView;
    }
    /**
     * Builds a JSON object of the step's fields and posts it with the firebase token to the step
     * VI endpoint, with text sent as typed, empty values included. For example, photoCount 2 gives
     * photoCountText "2", so u_photo_upload is added; photoCount 0 leaves it out.
     */
    private void submitRegistration() {
        AppUiUtils.showProgressDialog(getActivity());
        hideRelocateError();
        Map<String, String> map = new HashMap<>();
        map.put("u_id", firstStepResponse.getUId());
        map.put("u_description", binding.descriptionInput.getText().toString());
        map.put("u_headline", binding.headlineInput.getText().toString());
        map.put("u_interests",binding.interestsInput.getText().toString());
        map.put("u_first_date", binding.firstDateInput.getText().toString());
        map.put("u_relocate", relocateKey);
        // photoCount is set only by loadPhotos, so it holds the count from the last list loaded.
        photoCountText=String.valueOf(photoCount);
        Log.d("photocounting===",""+photoCountText);
        if (!photoCountText.equalsIgnoreCase("0")) {
            map.put("u_photo_upload", "photouploaded");
        }
        // The map goes out as one JSON string typed application/json; HashMap keeps no key order,
        // so field order in the body may vary.
        RequestBody description = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),new JSONObject(map).toString());

        Call<FirstStepResponseModel> call2 = apiService.fetchFirstStepUuid("TRUE", "30.4", "1",
                "0", "10", "28", "zz_pg_registration_stepVI.php", "", firebaseToken, description);
        call2.enqueue(new Callback<FirstStepResponseModel>(){

            @Override
            public void onFailure(Call<FirstStepResponseModel> call, Throwable t) {
                try {
                    Log.e("URL", call.request().url().toString());
                    call.cancel();
                    AppUiUtils.dismissDialog();
                }catch (Exception ex){}
            }
            @Override
            public void onResponse(Call<FirstStepResponseModel> call, Response<FirstStepResponseModel> response) {
                AppUiUtils.dismissDialog();
                Log.e("regstep6request===",call.request().url().toString());
                Log.e("regstep6response===",new Gson().toJson(response.body()));
                try {
                    // No error object means success, and the server's model is passed to the next
                    // step as "SixthstepResponse".
                    if (response.body().getErrorMsg() == null) {
                        hideRelocateError();
                        addFragmentWithData(new RegistrationStep6Fragment2(),response.body());
                    } else {
                        // Each field with an error shows its message in brackets with a red
                        // border, and each field without one is reset, so errors from an earlier
                        // submit clear.
                        if (response.body().getErrorMsg().getuRelocate() != null) {
                            ((TextView) getView().findViewById(R.id.u_relocate_error)).setVisibility(View.VISIBLE);
                            ((TextView) getView().findViewById(R.id.u_relocate_error)).setText("(" + response.body().getErrorMsg().getuRelocate() + ")");
                            ((RelativeLayout) getView().findViewById(R.id.relocate_container)).setBackgroundResource(R.drawable.edittext_border_color_red);
                        } else {
                            ((TextView) getView().findViewById(R.id.u_relocate_error)).setVisibility(View.GONE);
                            ((RelativeLayout) getView().findViewById(R.id.relocate_container)).setBackgroundResource(R.drawable.edittext_border_color);
                        }
                        if (response.body().getErrorMsg().getuDescription() != null) {
                            ((TextView) getView().findViewById(R.id.u_description_error)).setVisibility(View.VISIBLE);
                            ((TextView) getView().findViewById(R.id.u_description_error)).setText("(" + Html.fromHtml(response.body().getErrorMsg().getuDescription() + ")"));
                            ((EditText) getView().findViewById(R.id.describe_yourself)).setBackgroundResource(R.drawable.edittext_border_color_red);
                        } else {
                            ((TextView) getView().findViewById(R.id.u_description_error)).setVisibility(View.GONE);
                            ((EditText) getView().findViewById(R.id.describe_yourself)).setBackgroundResource(R.drawable.edittext_border);
                        }
                        if (response.body().getErrorMsg().getuHeadline() != null) {
                            // Headline and interests use the EditText's own error popup; passing
                            // the parsed HTML keeps its styling.
                            binding.headlineInput.setError(Html.fromHtml(response.body().getErrorMsg().getuHeadline()));
                        }
                        if (response.body().getErrorMsg().getuInterests() != null) {
                            binding.interestsInput.setError(Html.fromHtml(response.body().getErrorMsg().getuInterests()));
                        }
                        if (response.body().getErrorMsg().getuFirstDate() != null) {
                            ((TextView) getView().findViewById(R.id.u_first_date_error)).setVisibility(View.VISIBLE);
                            ((TextView) getView().findViewById(R.id.u_first_date_error)).setText("(" + response.body().getErrorMsg().getuFirstDate() + ")");
                            ((EditText) getView().findViewById(R.id.first_date)).setBackgroundResource(R.drawable.edittext_border_color_red);
                        } else {
                            ((TextView) getView().findViewById(R.id.u_first_date_error)).setVisibility(View.GONE);
                            ((EditText) getView().findViewById(R.id.first_date)).setBackgroundResource(R.drawable.edittext_border);
                        }
                        // A photo error has no field of its own, so it shows in a dialog with the
                        // server's text.
                        if (response.body().getErrorMsg().getU_photo_upload() != null) {
                            final Dialog dialog = new Dialog(getActivity());
                            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View dialoglayout = inflater.inflate(R.layout.dialoglayout, null, false);

                            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                            dialog.setContentView(dialoglayout);
                            Window window = dialog.getWindow();
                            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                            window.setGravity(Gravity.CENTER);
                            dialog.show();
                            dialog.setCanceledOnTouchOutside(false);
                            TextView textView = (TextView) dialoglayout.findViewById(R.id.succsessmsg);
                            textView.setText(response.body().getErrorMsg().getU_photo_upload());
                            TextView buttonOk = (TextView) dialoglayout.findViewById(R.id.okbutton);
                            buttonOk.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();

                                }
                            });
                        }
                    }
                }catch (Exception ex){
                    // Any exception while handling the response, such as a null body, ends in this
                    // retry toast.
                    Toast.makeText(getActivity(), "Please Try Again", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submitbutton:
                try {
                    NetworkChecker nc = new NetworkChecker(getActivity());
                    if (nc.isConnected()) {
                        submitRegistration();
                    }else{
                        AppUiUtils.showNoInternetDialog(getActivity());
                    }
                }catch (Exception e){}
                break;
            case R.id.skipbutton:
                addFragmentWithData(new RegistrationStep6Fragment2(),firstStepResponse);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            AnalyticsTracker.Analytics.trackScreen(getActivity(), "/nativeApp/RegistrationStep6");
        }catch (Exception e){}
    }

    /**
     * Button handlers of the settings dialog
     */
    private static void onCancelClicked(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private void onSettingsClicked(DialogInterface dialog, int which) {
        // The dialog closes before the settings screen opens.
        dialog.cancel();
        openAppSettings();
    }

    /**
     * Requesting the picker permissions at once
     * This uses multiple permission model from dexter
     * On permanent denial opens settings dialog
     */
    private void requestPermissions() {
        // Chooses the permission set by platform level: API 33 (TIRAMISU) and above use
        // PERMISSIONS_API_33, and older levels use the legacy set.
        Dexter.withActivity(getActivity())
                .withPermissions(
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? PermissionConstants.PERMISSIONS_API_33 : PermissionConstants.PERMISSIONS_LEGACY
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // Both checks run separately. All granted opens the picker, a permanent denial
                // opens the settings dialog, and a plain denial does nothing.
                if (report.areAllPermissionsGranted()) {
                    showImagePicker();
                }

                // check for permanent denial of any permission
                if (report.isAnyPermissionPermanentlyDenied()) {
                    showSettingsDialog();
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Goes straight on to the system prompt without showing a rationale.
                token.continuePermissionRequest();
            }
        }).check();
    }

    /**
     * Showing Alert Dialog with Settings option
     * Navigates user to app settings
     */
    private void showSettingsDialog() {
        // Offers a path to system settings, because a permanently denied permission can no longer
        // be requested from the app.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", (dialog, which) -> {
            RegistrationStep6Fragment.this.onSettingsClicked(dialog, which);
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> {
            RegistrationStep6Fragment.onCancelClicked(dialog, which);
        });
        builder.show();
    }

    /**
     * Opens the picker in camera mode (0) with a locked square crop and output capped at 1000 by
     * 1000; the result arrives in onActivityResult as request 100.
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
     * Opens the picker in gallery mode (1) with the same square crop but no size-cap extras; the
     * result also arrives as request 100.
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
     * Showing multiple select option dialog
     * Camera / Gallery
     */
    private void showImagePicker() {

        // Shows the camera-or-gallery choice; the cancel callback does nothing, so the screen
        // stays as it was.
        ImagePickerActivity.showImagePickerOptions(getActivity(), new ImagePickerActivity.ImagePickerCallback() {
            @Override
            public void onCameraSelected() {
                openCameraPicker();
            }

            @Override
            public void onGallerySelected() {
                openGalleryPicker();
            }

            @Override
            public void onCancelled() {

            }
        });
    }

    // navigating user to app settings
    private void openAppSettings() {
        // Opens this app's details page in system settings, found by a package Uri. Request 101
        // has no case in onActivityResult, so permissions are checked again only when the add
        // button is tapped again.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }
}
