/*
 * Shows the signed-in user's photos in a three-column grid that always has at least six slots, and
 * lets the user reorder, delete, rotate and upload them. Each of these actions is an asynchronous
 * Retrofit call through apiService, wrapped in a progress dialog. A successful delete, applied
 * rotation or upload ends by calling loadPhotos, which refetches the list and hands it to the
 * adapter. The photos list is shared: the drag callback swaps its entries in place, and loadPhotos
 * replaces it. Uploading runs onUploadClick, then a permission check, then a camera or gallery
 * choice, then ImagePickerActivity for request code 100, then onActivityResult, then uploadPhoto.
 */
package app.profile;

import app.adapters.PictureAdapter2;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.api.ApiClient;
import app.api.ApiService;

import app.ui.binding.RecyclerItemBinding;

import app.listeners.PictureActionListener;
import app.listeners.PermissionListener;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.DeleteResponseModel;
import cdff.mobileapp.Model.RotateImageResponseModel;
import cdff.mobileapp.Model.ShowCheckboxOnProfileResponseModel;
import cdff.mobileapp.Model.UserPictureModel;
import cdff.mobileapp.Model.UserPictureUploadModel;
import cdff.mobileapp.container.ImagePickerActivity;
import cdff.mobileapp.container.LoginContainer;
import cdff.mobileapp.container.MyProfileContainerActivity;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.LoadingDialogHelper;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PermissionConstants;
import cdff.mobileapp.utility.PrefsUtils;

import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class UserPhotosFragment extends Fragment implements PictureActionListener, PermissionListener {

    private RecyclerItemBinding binding;
    private int optionCamera = 1;
    private int optionGallery = 2;
    private String uploadHeading, uploadTopic;
    private Integer maxUploadCount;
    LoadingDialogHelper helper;
    /**
     * While this is false, setUserVisibleHint fetches the photo list with a loader whenever the
     * fragment is added and becomes visible.
     */
    private boolean initialLoadDone = false;
    PictureAdapter2 photoAdapter;
    String userId;
    String profileFlag;
    /**
     * Backing list for the grid. initPhotoGrid fills it with six blank models, loadPhotos replaces
     * the reference with each server reply, and onMove swaps entries in it directly.
     */
    ArrayList<UserPictureModel> photos;
    String firebaseToken;
    String accessToken;

    /**
     * Created in onActivityCreated; every network method dereferences it, so none of them can run
     * before that point.
     */
    ApiService apiService;
    // Drag to reorder; dropping a photo on the first slot makes it the main photo.
    ItemTouchHelper.SimpleCallback dragCallback = new ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                    ItemTouchHelper.START | ItemTouchHelper.END, 0) {

        // A slot counts as holding a photo when its big path or its image name is non-null. A move
        // to or from a slot with neither is ignored, so blank slots cannot be reordered.
        @Override
        public boolean onMove(RecyclerView recyclerView,
                              RecyclerView.ViewHolder viewHolder,
                              RecyclerView.ViewHolder target) {

            // These are positions at the moment of the call. A long drag produces several calls,
            // one per neighbour the item passes, each moving it a single step.
            int from = viewHolder.getAdapterPosition();
            int to = target.getAdapterPosition();

            // Example: dragging the photo at index 3 onto index 0 when both hold photos. Index 3's
            // main flag becomes "1" and every other flag becomes "0". The update is sent for index
            // 3's id. The list then swaps 3 and 0, so the old first photo lands at index 3 rather
            // than shifting right.
            if (to == 0 &&
                    (photos.get(to).getUImgBigPath()!= null||photos.get(to).getUImgName()!= null)
                    && (photos.get(from).getUImgBigPath()!= null||photos.get(from).getUImgName()!= null)) {
                Log.d("onMove", "onMove: if");
                // Resets the main flag on every slot, blanks included, so exactly one entry is
                // marked main.
                for (int i = 0; i <= photos.size() - 1; i++) {
                    if (i == from) {
                        photos.get(i).setUImgMain("1");
                    } else {
                        photos.get(i).setUImgMain("0");
                    }
                }
                // Called before the swap, so photos.get(from) is still the moved photo whose id
                // and profile value go to the server.
                updatePhotoOrder(recyclerView, from, to, photos.get(from).getUImgId(), "1", photos.get(from).getUImgProfile());
                // Actual swap
                Collections.swap(photos, from, to);

                // Tells the adapter to animate only this one move; the list was already swapped
                // above, so the two stay in step.
                recyclerView.getAdapter().notifyItemMoved(from, to);

            } else if ((photos.get(to).getUImgBigPath()!= null||photos.get(to).getUImgName()!= null)
                    && (photos.get(from).getUImgBigPath()!= null||photos.get(from).getUImgName()!= null)) {
                // An ordinary reorder between two filled slots. It only changes local order; no
                // server call is made here.
                Log.d("onMove", "onMove: else if");
                Collections.swap(photos, from, to);
                recyclerView.getAdapter().notifyItemMoved(from, to);
            }

            // With false, ItemTouchHelper does not call onMoved, because the swap and the adapter
            // notification were already done above.
            return false; // we manually control
        }

        // The swipe flags passed to the constructor are 0, so ItemTouchHelper never starts a swipe
        // and this is not reached.
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // not used
        }
    };

    // Sends the new main photo to the server.
    private void updatePhotoOrder(RecyclerView recyclerView,
                                  int from,
                                  int to,
                                  String movedId,
                                  String makeMain,
                                  String profileImage) {
     
        // Shown here and dismissed in both callbacks. The local swap has already happened and is
        // not reverted if the call fails.
        AppUiUtils.showProgressDialog(getActivity());

        // The first seven arguments are the same fixed values used by every call in this class;
        // only userId and the last arguments vary per action.
        apiService.updateProfileImages("TRUE","30.4","1",userId,"10",
                "28","zz_pg_user_image.php","true","update",movedId,makeMain,profileImage,"","")
                .enqueue(new Callback<ShowCheckboxOnProfileResponseModel>() {
                    @Override
                    public void onFailure(Call<ShowCheckboxOnProfileResponseModel> call, Throwable t) {
                        call.cancel();
                        AppUiUtils.dismissDialog();
                    }

                    @Override
                    public void onResponse(Call<ShowCheckboxOnProfileResponseModel> call, Response<ShowCheckboxOnProfileResponseModel> response) {
                        AppUiUtils.dismissDialog();
                        // The adapter is redrawn only when the reply carries a success message.
                        // Otherwise the grid keeps the locally swapped order without a full
                        // refresh.
                        if(response.body()!=null && response.body().successMsg!=null){
                            photoAdapter.notifyDataSetChanged();
                        }
                    }
                });

    }

    /**
     * Reads user details from the host activity. If the host is not a MyProfileContainerActivity,
     * the cast throws, the exception is swallowed and the fields stay null.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {
            userId = ((MyProfileContainerActivity) getActivity()).getUserId();
            profileFlag = ((MyProfileContainerActivity) getActivity()).getUserType();

            accessToken = ((MyProfileContainerActivity) getActivity()).getUserGender();


        } catch (Exception e) {

        }

        try {
            // A null profileFlag throws here and is caught, leaving the margins unchanged.
            if (profileFlag.equalsIgnoreCase("1")) {
                // Copies the list's current layout params into RelativeLayout params so that only
                // the margins change, all set to zero.
                RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(((RecyclerView) getView().findViewById(R.id.rvImages)).
                        getLayoutParams());
                p.setMargins(0, 0, 0, 0);
                ((RecyclerView) getView().findViewById(R.id.rvImages)).setLayoutParams(p);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Created only after the user fields are read, so every later request carries the userId
        // obtained above.
        apiService = ApiClient.getClient(getActivity()).create(ApiService.class);
        firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");
        // The six blank slots exist before any reply arrives, so the grid has content even while
        // offline.
        initPhotoGrid();
        loadUploadTexts();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both picker launchers use request code 100. Code 101 from the settings screen is not
        // handled here; returning from it triggers onResume instead.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getParcelableExtra("path");
            Log.d("path===", "" + uri);
            Log.d("path1===", "" + uri.getPath());
            try {
                // Decodes the image only so that an unreadable Uri throws IOException and skips
                // the upload; the bitmap itself is not kept.
                MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);

                // Treats the Uri path as a local file path, which holds for file-scheme Uris such
                // as those the picker returns under "path".
                File file = new File(uri.getPath());
                Log.d("pathfile===", "" + file);
                boolean connected = new NetworkChecker(getActivity()).isConnected();

                if (connected == true)
                    uploadPhoto(file.toString());
                else AppUiUtils.showNoInternetDialog(getActivity());

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is kept in a field because initPhotoGrid and loadUploadTexts reach the views
        // through it later.
        binding = RecyclerItemBinding.inflate(inflater, container, false);
        helper = new LoadingDialogHelper(getActivity());
        return binding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isFragmentVisible) {
        super.setUserVisibleHint(isFragmentVisible);

        // isAdded guards getActivity, since a pager can change visibility before the fragment is
        // attached. Any exception from the network check or the load is swallowed.
        if (this.isAdded() && isFragmentVisible && !initialLoadDone) {
            try {
                boolean connected = new NetworkChecker(getActivity()).isConnected();
                if (connected == true)
                    loadPhotos(Boolean.TRUE);
                else AppUiUtils.showNoInternetDialog(getActivity());
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes without a loader on every resume, including the return from the picker or the
        // settings screen. If the fragment is also becoming visible, each path may send its own
        // request.
        try {
            boolean connected = new NetworkChecker(getActivity()).isConnected();
            if (connected == true)
                loadPhotos(Boolean.FALSE);
            else AppUiUtils.showNoInternetDialog(getActivity());

        } catch (Exception e) {

        }

        try {
            // The tracked screen path embeds userId, so it is
            // "/nativeApp/null/UploadedPhotosScreen" when the id was not read.
            AnalyticsTracker.Analytics.trackScreen(getActivity(), "/nativeApp/" + userId +
                    "/UploadedPhotosScreen");
        } catch (Exception e) {

        }

    }

    /**
     * Preference defaults are 0 and empty strings, so missing values produce blank header texts
     * rather than an error.
     */
    private void loadUploadTexts() {
        maxUploadCount = PrefsUtils.getInt(FacebookSdk.getApplicationContext(), "uploaded_photos_max_count", 0);
        uploadHeading = PrefsUtils.getString(FacebookSdk.getApplicationContext(), "uploaded_photos_heading_text", "");
        uploadTopic = PrefsUtils.getString(FacebookSdk.getApplicationContext(), "uploaded_photos_topic_text", "");
        binding.headingText.setText(uploadHeading);
        binding.topicText.setText(uploadTopic);
    }

    /**
     * Example: before the server replies, six blank models fill two rows of three.
     */
    private void initPhotoGrid() {
        photos = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            UserPictureModel model = new UserPictureModel();
            photos.add(model);
        }

        binding.photoList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.photoList.setHasFixedSize(true);
        photoAdapter = new PictureAdapter2(getActivity(), photos, this);
        binding.photoList.setAdapter(photoAdapter);
        binding.photoList.setNestedScrollingEnabled(false);
        // The constructor and setListener both receive this fragment as the action listener.
        photoAdapter.setListener(this);

        // Attaching the drag callback here enables long-press reordering with the rules in onMove.
        ItemTouchHelper itemTouchHelper =
                new ItemTouchHelper(dragCallback);

        itemTouchHelper.attachToRecyclerView(binding.photoList);
        photoAdapter.notifyDataSetChanged();

    }

    @Override
    public void onItemAction(int actionId, String uImgId) {
        if (actionId == R.id.rotate_image_click) {
            sendRotationRequest(uImgId, "init_photo_rotation", "", null);
        } else if (actionId == R.id.delete_button_click) {
            deletePhoto(0, uImgId);
        }
    }

    @Override
    public void onDeleteClick(int position, String uImgId) {
        deletePhoto(position, uImgId);
    }

    @Override
    public void onUploadClick(int position, String uImgId) {
        // Every upload starts with a permission check; the picker opens only from the permission
        // callback.
        requestPermissions();
    }

    private void requestPermissions() {
        // Android 13 (TIRAMISU) and later request one permission set, and older versions request
        // the legacy set.
        Dexter.withActivity(getActivity())
                .withPermissions(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? PermissionConstants.PERMISSIONS_TIRAMISU
                        : PermissionConstants.PERMISSIONS_LEGACY)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // The two checks are independent. All granted opens the picker, and any
                        // permanent denial opens the settings prompt. A plain, non-permanent
                        // denial does neither.
                        if (report.areAllPermissionsGranted()) showImagePickerOptions();
                        if (report.isAnyPermissionPermanentlyDenied()) showPermissionDialog();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(
                            List<PermissionRequest> permissions,
                            PermissionToken token
                    ) {
                        // Continues without showing a rationale, so the system permission dialog
                        // appears again directly.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    private void showImagePickerOptions() {
        // A dismissed chooser does nothing, so the user returns to the grid without an upload.
        ImagePickerActivity.show(getActivity(), new ImagePickerActivity.ImagePickerCallback() {
            @Override
            public void onCameraSelected() {
                launchCameraPicker();
            }

            @Override
            public void onGallerySelected() {
                launchGalleryPicker();
            }

            @Override
            public void onDismissed() {
            }
        });
    }

    /**
     * Option 0 selects the camera, with a locked 1:1 aspect and output capped at 1000 by 1000
     * pixels.
     */
    private void launchCameraPicker() {
        Intent intent = new Intent(getActivity(), ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 0);
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y", 1);
        intent.putExtra("set_bitmap_max_width_height", true);
        intent.putExtra("max_width", 1000);
        intent.putExtra("max_height", 1000);
        startActivityForResult(intent, 100);
    }

    /**
     * Option 1 selects the gallery with the same 1:1 lock but no size cap. Both results come back
     * through onActivityResult under code 100.
     */
    private void launchGalleryPicker() {
        Intent intent = new Intent(getActivity(), ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 1);
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y", 1);
        startActivityForResult(intent, 100);
    }

    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        // The positive button closes the dialog and opens this app's system settings page.
        builder.setPositiveButton("GOTO SETTINGS", (dialog, which) -> onGotoSettings(dialog, which));
        builder.setNegativeButton("Cancel", (dialog, which) -> onCancelDialog(dialog, which));
        builder.show();
    }

    private static void onCancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private void onGotoSettings(DialogInterface dialog, int which) {
        dialog.cancel();
        openAppSettings();
    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package-scheme Uri points the settings screen at this app's details page.
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    /**
     * On success the whole list is refetched with a loader rather than removing the slot locally,
     * so slot padding and order come from the server.
     */
    private void deletePhoto(int position, String uImgId) {
        AppUiUtils.showProgressDialog(getActivity());
        apiService.deleteUserImage("TRUE", "30.4", "1", userId,
                "10", "28", "zz_pg_user_image.php", "delete",
                uImgId, "true").enqueue(new Callback<DeleteResponseModel>() {
                    @Override
                    public void onFailure(Call<DeleteResponseModel> call, Throwable t) {
                        call.cancel();
                        AppUiUtils.dismissDialog();
                    }

                    @Override
                    public void onResponse(Call<DeleteResponseModel> call, Response<DeleteResponseModel> response) {
                        AppUiUtils.dismissDialog();
                        try {
                            // Success is decided by a null error message, not by the presence of a
                            // success message. A null body throws here and is caught, leaving only
                            // the dismissed dialog.
                            if (response.body().getErrorMsg() == null) {
                                AppUiUtils.showToast(getActivity(), response.body().getSuccessMsg());
                                loadPhotos(Boolean.TRUE);
                            } else {
                                AppUiUtils.showToast(getActivity(), response.body().getErrorMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * showLoader decides both whether the dialog is shown and whether onResponse dismisses it;
     * onFailure dismisses regardless.
     */
    private void loadPhotos(Boolean showLoader) {
        if (showLoader) AppUiUtils.showProgressDialog(getActivity());

        apiService.fetchUserPictureList("TRUE", "30.4", "1", userId,
                "10", "28", "zz_pg_user_image.php", "true")
                .enqueue(new Callback<List<UserPictureModel>>() {
                    @Override
                    public void onFailure(Call<List<UserPictureModel>> call, Throwable t) {
                        try {
                            call.cancel();
                            AppUiUtils.dismissDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onResponse(Call<List<UserPictureModel>> call, Response<List<UserPictureModel>> response) {
                        if (showLoader) AppUiUtils.dismissDialog();
                        try {

                            if (response.body() != null) {
                                try {
                                    // This logout check runs on every Android version. An empty list
                                    // or a null error message throws here, lands in the catch
                                    // below and the reply is still used as photo data.
                                    if (!response.body().get(0).getErrorMsg().equalsIgnoreCase("")) {

                                        // Dismisses the progress dialog a second time before
                                        // leaving, in case the request was started without a
                                        // loader.
                                        AppUiUtils.dismissDialog();
                                        Intent intent = new Intent(getActivity(), LoginContainer.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("fromActivity", "logout");
                                        // Clearing the task means the back button cannot return to
                                        // this screen after logout.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                        return;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Copies the reply into a list that can be padded without changing
                                // the response body.
                                ArrayList<UserPictureModel> rearranged = new ArrayList<>();
                                for (int i = 0; i < response.body().size(); i++) {
                                    rearranged.add(response.body().get(i));
                                }
                                // Ensure empty slots up to 6
                                for (int i = rearranged.size(); i < 6; i++) {
                                    rearranged.add(new UserPictureModel()); // blank model
                                }
                                // With six or more photos, one extra blank is appended, so seven
                                // photos become eight slots. Together with the padding above, the
                                // list always ends with at least one blank slot.
                                if (response.body().size() >= 6) {
                                    rearranged.add(new UserPictureModel());
                                }

                                Log.d("TAG", "before menupulation onResponse: " + new Gson().toJson(rearranged));
                                Log.d("TAG", "before menupulation onResponse: " + (rearranged.size() - 1));

                                // Reassigning the field makes onMove work on the new list from now
                                // on.
                                photos = rearranged;
                                Log.d("TAG", "after menupulation onResponse: " + new Gson().toJson(photos));
                                Log.d("TAG", "after menupulation onResponse: " + (photos.size() - 1));

                                // Send to adapter
                                photoAdapter.setPictures(rearranged);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * actionType picks the flow. With init_photo_rotation the angle is empty, dialog is null and
     * the reply's thumbnail opens the preview. With apply_photo_rotation the passed dialog is
     * closed and the list reloads.
     */
    private void sendRotationRequest(String uImgId, String actionType, String rotAngle, Dialog dialog) {
        AppUiUtils.showProgressDialog(getActivity());
        apiService.rotateUserImage("TRUE", "30.4", "1", userId,
                "10", "28", "zz_pg_user_image.php", actionType,
                uImgId, rotAngle).enqueue(new Callback<RotateImageResponseModel>() {
                    @Override
                    public void onFailure(Call<RotateImageResponseModel> call, Throwable t) {
                        try {
                            call.cancel();
                            AppUiUtils.dismissDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onResponse(Call<RotateImageResponseModel> call, Response<RotateImageResponseModel> response) {
                        AppUiUtils.dismissDialog();

                        try {
                            if (actionType.equalsIgnoreCase("init_photo_rotation")) {
                                // A null body throws here and is caught, so no preview opens and
                                // only the progress dialog is dismissed.
                                showPhotoPreview(response.body().getUserPhotoThumbnailUrl(), uImgId);
                            } else if (actionType.equalsIgnoreCase("apply_photo_rotation")) {
                                Toast.makeText(getActivity(), response.body().getSuccessMsg(), Toast.LENGTH_SHORT).show();
                                dialog.cancel();
                                loadPhotos(Boolean.TRUE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Builds the rotation preview. The thumbnail is scaled to fit within 300 by 300 pixels, and
     * the buttons act on that image view's rotation.
     */
    public void showPhotoPreview(String imageUrl, String uImgId) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.image_rotate_dialog, null, false);

        Picasso.get()
                .load(imageUrl)
                .centerInside()
                .resize(300, 300)
                .into((ImageView) view.findViewById(R.id.rotated_image));

        // Listeners are bound on the inflated view before it becomes the dialog content; they
        // capture this dialog so submit and cancel can close it.
        bindDialogButtons(view, dialog, uImgId);

        getActivity().getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Width is set on the dialog window after setContentView so that it spans the screen
        // width.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * Tapping the image itself also rotates it clockwise, the same as the clockwise button.
     */
    private void bindDialogButtons(View view, Dialog dialog, String uImgId) {
        ((RelativeLayout) view.findViewById(R.id.lnr_anticlockwise)).setOnClickListener(v ->
                rotateLeft(view.findViewById(R.id.rotated_image)));

        ((RelativeLayout) view.findViewById(R.id.lnr_clockwise)).setOnClickListener(v ->
                rotateRight(view.findViewById(R.id.rotated_image)));

        ((RelativeLayout) view.findViewById(R.id.lnr_photo_rotate_submit)).setOnClickListener(v ->
                applyRotation(view.findViewById(R.id.rotated_image), uImgId, dialog));

        ((RelativeLayout) view.findViewById(R.id.lnr_photo_rotate_cancel)).setOnClickListener(v ->
                dialog.cancel());

        ((ImageView) view.findViewById(R.id.rotated_image)).setOnClickListener(v ->
                rotateRight(view.findViewById(R.id.rotated_image)));
    }

    private void rotateLeft(ImageView imageView) {
        // Rotation accumulates on the view and is never wrapped, so three left taps give -270
        // rather than 90.
        imageView.setRotation(imageView.getRotation() - 90f);
    }

    private void rotateRight(ImageView imageView) {
        imageView.setRotation(imageView.getRotation() + 90f);
    }

    private void applyRotation(ImageView imageView, String uImgId, Dialog dialog) {
        // Example: two right taps send "180.0" and one left tap sends "-90.0", because
        // String.valueOf formats the float with a decimal part.
        float rotation = imageView.getRotation();
        sendRotationRequest(uImgId, "apply_photo_rotation",
                String.valueOf(rotation), dialog);
    }

    /**
     * Shows the progress dialog, then sends the picked file as a multipart upload. On success the
     * list is refreshed with loadPhotos.
     */
    private void uploadPhoto(String photo) {
        AppUiUtils.showProgressDialog(getActivity());

        HashMap<String, String> objReq = new HashMap<>();

        objReq.put("u_date", "");
        objReq.put("u_ids", userId);
        objReq.put("u_img_profile", "1");

        File file = null;
        try {
            // A photo path from onActivityResult always yields a File here; a null path would
            // throw and be caught, leaving file null.
            file = new File(photo);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The file goes in a form part named "user_photo" with its own file name and an image
        // media type.
        RequestBody mPhotoBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part mImageFileBody = MultipartBody.Part.
                createFormData("user_photo", file.getName(), mPhotoBody);

        // The flag part is the literal "1", sent as a separate request body next to the image.
        RequestBody mFlagBody = RequestBody.create(MediaType
                .parse("application/json; charset=utf-8"), "1");

        apiService.uploadProfilePicture("TRUE",
                        "30.4",
                        "1",
                        userId,
                        "10",
                        "28",
                        "zz_pg_user_image.php",
                        mImageFileBody, mFlagBody)
                .enqueue(new Callback<UserPictureUploadModel>() {
                    @Override
                    public void onFailure(Call<UserPictureUploadModel> call, Throwable t) {
                        call.cancel();
                        AppUiUtils.dismissDialog();
                    }

                    @Override
                    public void onResponse(Call<UserPictureUploadModel> call, Response<UserPictureUploadModel> response) {

                        // A missing body gives a retry toast and ends the flow without refreshing.
                        if (response.body() == null) {
                            AppUiUtils.showToast(getActivity(), "Please Try Again");
                            AppUiUtils.dismissDialog();
                            return;
                        }

                        Log.e("successmessageresp===", "" + response.body()
                                .getSuccess_msg());

                        // A success message triggers a full reload with a loader. An error message
                        // is shown as a toast, and when neither is present the response is only
                        // logged.
                        if (response.body().getSuccess_msg() != null) {
                            loadPhotos(Boolean.TRUE);
                        } else if (response.body().getError_msg() != null) {
                            AppUiUtils.showToast(getActivity(), response.body()
                                    .getError_msg());
                        }
                        AppUiUtils.dismissDialog();
                    }
                });
    }
}
