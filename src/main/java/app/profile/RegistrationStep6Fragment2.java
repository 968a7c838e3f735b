/*
 * Drives a six-slot photo grid for one registration step: it loads the user's pictures from the
 * server, lets the user add them through an image picker after a permission check, delete them,
 * rotate them in a dialog, and drag them to reorder or pick a main picture, then submits the step
 * and opens the next screen. The list `pictures` is shared by the adapter, the drag callback and
 * the server callbacks, and `response4` supplies the user id for every request. `onCreateView`
 * must run before `onActivityCreated`, which builds the grid before the first load fills it. Each
 * request shows the shared progress dialog and dismisses it on both response and failure.
 * Deleting, applying a rotation and uploading all end by reloading the list.
 */
package app.profile;

import okhttp3.MultipartBody;

import app.api.ApiClient;
import app.api.ApiService;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.DeleteResponseModel;
import cdff.mobileapp.Model.FbUserDetailModel;
import cdff.mobileapp.Model.FirstStepResponseModel;
import cdff.mobileapp.Model.RotateImageResponseModel;
import cdff.mobileapp.Model.UserImageListModel;
import cdff.mobileapp.Model.UserPictureModel;
import cdff.mobileapp.Model.UserPictureUploadModel;
import cdff.mobileapp.container.ImagePickerActivity;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.LoadingDialogHelper;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PermissionConstants;
import cdff.mobileapp.utility.PrefsUtils;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import app.adapters.PictureAdapter;
import app.ui.binding.Step6Binding;
import app.listeners.PictureActionListener;
import app.listeners.PermissionListener;

import com.google.gson.Gson;

import com.squareup.picasso.Picasso;

import retrofit2.Callback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;


public class RegistrationStep6Fragment2 extends Fragment implements View.OnClickListener, PictureActionListener , PermissionListener {


    /**
     * Created in `onCreateView`; the grid and the three text labels filled by `loadUserImages` are
     * reached through it.
     */
    private Step6Binding binding;
    int pictureIndex;
    String pictureIndexText;
    private int startIndex = 0;
    private int endIndex = 1;
    MultipartBody.Part uploadPart;
    /**
     * Read from preferences at start-up and sent only with the submit request.
     */
    private String firebaseToken;
    /**
     * Always six entries once `setupRecyclerView` has run; empty slots are blank
     * `UserPictureModel` objects, and the adapter holds this same list.
     */
    private List pictures;
    PictureAdapter adapter;
    /**
     * Passed in the fragment arguments under "Response"; every request reads the user id from it,
     * so it must be set before any call.
     */
    FirstStepResponseModel response4;
    /**
     * Not used here except to be forwarded to the next fragment.
     */
    FbUserDetailModel fbresponse;

    LoadingDialogHelper sessionHelper;
    TextView btnSubmit;
    /**
     * Created once in `onActivityCreated`; every server call in this class goes through it.
     */
    ApiService api;

    /**
     * Runs after `onCreateView`, so `getView()` and `binding` are already set when the buttons and
     * grid are wired.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        api = ApiClient.getInstance().create(ApiService.class);

        setupSubmitButton();

        firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token","");
        // Must come before `loadUserImages`, whose callback writes into `pictures` and notifies
        // `adapter`.
        setupRecyclerView();

        ((TextView) getView().findViewById(R.id.step_2_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });

        ((ImageView)getView().findViewById(R.id.step_back_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });

        ((ImageView)getView().findViewById(R.id.reg_logo1)).setVisibility(View.INVISIBLE);
        ((RelativeLayout)getView().findViewById(R.id.reg_countbar)).setBackgroundColor(getResources().getColor(R.color.pink));


        // Any exception from the connectivity check or the load start is swallowed, leaving the
        // six empty slots on screen.
        try {
            final NetworkChecker checker = new NetworkChecker(getActivity());

            if (checker.isConnected()) {
                loadUserImages();
            } else {

                AppUiUtils.showNoInternetDialog(getActivity());
            }
        } catch (Exception e) {

        }

    }

    /**
     * Unpacks the arguments before inflating, so that `response4` is ready when
     * `onActivityCreated` starts the first request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        if (bundle != null) {
            try {

                response4 = bundle.getParcelable("Response");
                fbresponse = bundle.getParcelable("FbUserDetail");

            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Passing false leaves attaching the root view to the framework, as fragments require.
        binding = Step6Binding.inflate(inflater,container, false);

        sessionHelper = new LoadingDialogHelper(getActivity());

        View rootView = binding.getRoot();

        return rootView;
    }

    /**
     * Screen tracking runs on every resume; a failure there is ignored so it cannot stop the
     * screen.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {
            AnalyticsTracker.Analytics.trackScreen(getActivity(), "/nativeApp/RegistrationStep6");
        } catch (Exception e) {
        }
    }

    private void setupSubmitButton() {
        btnSubmit = getView().findViewById(R.id.step6_submit);
        btnSubmit.setOnClickListener(this);
    }

    /**
     * Only the submit button is registered with this listener, so other ids fall through without
     * action.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.step6_submit) {

            try {

                final NetworkChecker checker = new NetworkChecker(getActivity());

                if (checker.isConnected()) {
                    submitRegistration();
                } else {

                    AppUiUtils.showNoInternetDialog(getActivity());
                }
            } catch (Exception e) {

            }

        }

    }

    /**
     * Sends the user id as a JSON body to finish this step. With no error message in the reply it
     * opens `SubscriptionFragment`; with an image-limit error it shows that text in a dialog;
     * other errors change nothing on screen. A null body throws inside the try and is swallowed.
     */
    private void submitRegistration() {
        AppUiUtils.showProgressDialog(getActivity());

        HashMap<String,String> params = new HashMap<String,String>();
        params.put("u_id",response4.getUId());

        JSONObject parameter = new JSONObject(params);
        String json = parameter.toString();

        // For a user id "u1" the body becomes the JSON text {"u_id":"u1"} with a UTF-8 JSON media
        // type.
        okhttp3.RequestBody body = null;
        okhttp3.MediaType JSON = okhttp3.MediaType.parse("application/json; charset=utf-8");
        body = okhttp3.RequestBody.create(JSON, json);

        api.fetchFirstStepUuid("TRUE", "30.4", "1", "0", "10", "28", "zz_pg_registration_stepVII.php","",firebaseToken,body).enqueue(new Callback() {
            @Override
            public void onResponse(retrofit2.Call call, retrofit2.Response response) {
                AppUiUtils.dismissDialog();

                Log.e("registrationstep6request===", call.request().url().toString());
                Log.e("registrationstep6response===", new Gson().toJson(response.body()));

                try {


                    // A missing error object counts as success, and the parsed reply is passed on
                    // so the next fragment gets it as "SixthstepResponse".
                    if (((FirstStepResponseModel) response.body()).getErrorMsg() == null) {
                        addFragment(new SubscriptionFragment(),(FirstStepResponseModel) response.body());

                    } else {

                        // Only this one error type gets a dialog; any other error message leaves
                        // the user on this step.
                        if (((FirstStepResponseModel) response.body()).getErrorMsg().getImages_mandatory_limit_error() != null){

                            Dialog dialogRedirect = new Dialog(getActivity());
                            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
                            View dialogView = layoutInflater.inflate(R.layout.dialog_layout_reg, null, false);
                            // Changes the soft-input mode of the host activity's window, not the
                            // dialog's, so the change lasts after the dialog closes.
                            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                            dialogRedirect.setContentView(dialogView);
                            Window window = dialogRedirect.getWindow();
                            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                            window.setGravity(Gravity.CENTER);
                            dialogRedirect.show();
                            // Tapping outside does not close the dialog; the OK button dismisses
                            // it.
                            dialogRedirect.setCanceledOnTouchOutside(false);

                            TextView txtDialogText = dialogView.findViewById(R.id.dialog_text);
                            txtDialogText.setText(((FirstStepResponseModel) response.body()).getErrorMsg().getImages_mandatory_limit_error());

                            TextView btnDialogOk = dialogView.findViewById(R.id.dialog_ok_button);
                            btnDialogOk.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialogRedirect.dismiss();
                                }
                            });


                        }

                    }
                } catch (Exception e) {

                }
            }

            // On a network failure the progress dialog closes and nothing else is shown.
            @Override
            public void onFailure(retrofit2.Call call, Throwable t) {
                try {

                    Log.e("URL",call.request().url().toString());
                    call.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {

                }
            }
        });
    }

    // Dropping a filled picture onto the first slot makes the dragged picture the main one
    ItemTouchHelper.SimpleCallback dragCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END, 0) {
                // Handles a drag of `startedPosition` onto `targetPosition`. Dropping onto filled
                // slot 0 makes the dragged picture main on the server and moves it first. Dropping
                // onto any other filled slot only swaps the two locally. Dropping onto an empty
                // slot does nothing.
                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                    int targetPosition = target.getAdapterPosition();
                    int startedPosition = viewHolder.getAdapterPosition();

                    // A slot counts as filled when it has either a big-image path or an image
                    // name; blank placeholders have neither.
                    if (targetPosition == 0 && (((UserPictureModel) pictures.get(targetPosition)).getUImgBigPath() != null || ((UserPictureModel) pictures.get(targetPosition)).getUImgName() != null)) {


                         // Marks only the dragged slot as main. For a drag from 3 to 0, slot 3
                         // gets "1" and slots 0, 1, 2, 4 and 5 get "0", before the swap moves it
                         // to index 0.
                         for (int i = 0; i <= (pictures.size() - 1); i++) {

                            if (i == (startedPosition)) {
                                 ((UserPictureModel) pictures.get(i)).setUImgMain("1");
                             }else{
                                 ((UserPictureModel) pictures.get(i)).setUImgMain("0");
                            }
                         }


                        if (targetPosition == 0)
                        {
                            // Reads the id and profile value from `startedPosition` before the
                            // swap below, while that index still holds the dragged picture.
                            updatePicture(recyclerView,startedPosition,targetPosition,((UserPictureModel) pictures.get(startedPosition)).getUImgId(),"1",((UserPictureModel) pictures.get(startedPosition)).getUImgProfile());
                        }


                        // The local swap happens at once, without waiting for the server reply to
                        // `updatePicture`.
                        Collections.swap(pictures, startedPosition, targetPosition);
                        recyclerView.getAdapter().notifyItemMoved(startedPosition, targetPosition);

                    }  else {

                        // No server call in this branch; the new order is only local.
                        if (((UserPictureModel) pictures.get(targetPosition)).getUImgBigPath() != null || ((UserPictureModel) pictures.get(targetPosition)).getUImgName() != null)
                        {
                            Collections.swap(pictures, startedPosition, targetPosition);
                            recyclerView.getAdapter().notifyItemMoved(startedPosition, targetPosition);
                        }


                    }

                    // Returns false in every case; the list swap and the move notice above have
                    // already been done here.
                    return false;
                }

                // Swipe directions were set to 0 in the constructor, so no swipe reaches this
                // method.
                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

                }


            };

    /**
     * Sends an update request for one image with its main flag and profile value. Only `image_id`,
     * `image_main` and `image_level` go into the request; the view and the two positions are not
     * used. On a success message it redraws the whole grid.
     */
    private void updatePicture(RecyclerView holder, int startedPosition, int targetPosition, String image_id, String image_main,String image_level) {

        AppUiUtils.showProgressDialog(getActivity());

        api.updateUserImages("TRUE", "30.4", "1", response4.getUId(), "10", "28", "zz_pg_user_image_reg.php","true","update",image_id,image_main,image_level,"","").enqueue(new Callback() {
            @Override
            public void onResponse(retrofit2.Call call, retrofit2.Response response) {
                AppUiUtils.dismissDialog();

                // A null body or a missing success message leaves the grid as the local swap left
                // it.
                if(response.body() != null && ((UserImageListModel) response.body()).getSuccessMsg() != null)
                {
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailure(retrofit2.Call call, Throwable t) {
                call.cancel();
                AppUiUtils.dismissDialog();
            }
        });
    }

    /**
     * Fills the list with six blank slots before the adapter sees it, so the grid always has six
     * cells even before the server replies.
     */
    private void setupRecyclerView() {

        pictures = new ArrayList();

        for (int i = 0; i < 6; i++) {
            UserPictureModel model = new UserPictureModel();
            pictures.add(model);
        }


        // Three columns give two rows for the six slots.
        binding.pictureRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),3));
        binding.pictureRecyclerView.setHasFixedSize(true);
        adapter = new PictureAdapter(getActivity(), pictures, this);
        binding.pictureRecyclerView.setAdapter(adapter);
        binding.pictureRecyclerView.setNestedScrollingEnabled(false);
        // The adapter gets this fragment as listener twice, through its constructor and here.
        adapter.setListener(this);

        // Attaches the drag callback defined above, which moves pictures in the grid.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dragCallback);
        itemTouchHelper.attachToRecyclerView(binding.pictureRecyclerView);

        adapter.notifyDataSetChanged();

    }


    /**
     * Menu actions from a picture cell. Rotate starts the first phase of `rotatePicture` with the
     * given value as image id; delete sends it to `deletePicture` with a fixed position of 1.
     */
    @Override
    public void onItemAction(int itemId,String picturePath) {
        if (itemId == R.id.action_rotate) {
            rotatePicture(picturePath,"init_photo_rotation","",null);
        } else if (itemId == R.id.action_delete) {
            deletePicture(1, picturePath);
        }
    }

    /**
     * The position is passed on, but `deletePicture` sends only the image id.
     */
    @Override
    public void onDeleteClick(int position,String picturePath) {

        deletePicture(position, picturePath);
    }

    /**
     * Asks the server to delete one image by id, shows the server's success or error text as a
     * toast, and reloads the list either way so the grid matches the server.
     */
    private void deletePicture(int position,String image_id) {
        AppUiUtils.showProgressDialog(getActivity());

        api.deleteUserImage("TRUE", "30.4", "1", response4.getUId(), "10", "28", "zz_pg_user_image_reg.php","delete",image_id,"true").enqueue(new Callback() {
            @Override
            public void onResponse(retrofit2.Call call, retrofit2.Response response) {
                AppUiUtils.dismissDialog();
                try {

                    // A null body throws here and is swallowed, so the list is not reloaded in
                    // that case.
                    if (((DeleteResponseModel) response.body()).getErrorMsg() == null) {
                        AppUiUtils.showToast(getActivity(),((DeleteResponseModel) response.body()).getSuccessMsg());
                    } else {
                        AppUiUtils.showToast(getActivity(),((DeleteResponseModel) response.body()).getErrorMsg());
                    }

                    loadUserImages();
                } catch (Exception e) {

                }

            }

            @Override
            public void onFailure(retrofit2.Call call, Throwable t) {
                try {

                    call.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Opens the rotation dialog with a 300×300 preview of the picture at `url`. The `image_id`
     * goes to the dialog buttons so the apply step knows which image to rotate.
     */
    public void showRotateDialog(String url,String image_id) {

        Dialog dialogRedirect = new Dialog(getActivity());
        dialogRedirect.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
        View dialogView = layoutInflater.inflate(R.layout.dialog_photo_rotate, null, false);
        // centerInside fits the whole image inside 300×300 without cropping, keeping its aspect
        // ratio.
        Picasso.get().load(url).centerInside().resize(300, 300).into((ImageView) dialogView.findViewById(R.id.dialog_rotate_pic));
        setupRotateDialog(dialogView, dialogRedirect,image_id);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogRedirect.setContentView(dialogView);
        Window window = dialogRedirect.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialogRedirect.show();

    }

    /**
     * Wires the dialog controls. The left and right buttons and a tap on the preview change only
     * the preview's view rotation. Apply sends the current angle to the server under the id given
     * as `picturePath`. Cancel closes the dialog without any request.
     */
    private void setupRotateDialog(View view, Dialog dialogRedirect,String picturePath) {
        RelativeLayout btnRotateLeft = view.findViewById(R.id.btn_rotate_image_left);
        btnRotateLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                rotateLeft((ImageView) view.findViewById(R.id.dialog_rotate_pic));
            }
        });

        RelativeLayout btnRotateRight = view.findViewById(R.id.image_rotate_right);
        btnRotateRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rotateRight((ImageView) view.findViewById(R.id.dialog_rotate_pic));
            }
        });

        RelativeLayout btnApplyRotation = view.findViewById(R.id.btn_apply_rotation);
        btnApplyRotation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyRotation((ImageView) view.findViewById(R.id.dialog_rotate_pic),picturePath, dialogRedirect);
            }
        });

        RelativeLayout btnRotateCancel = view.findViewById(R.id.layout_rotate_cancel);
        btnRotateCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogRedirect.cancel();
            }
        });

        ImageView rotatableImage = view.findViewById(R.id.dialog_rotate_pic);
        rotatableImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same effect as the rotate-right button.
                rotatableImage.setRotation(rotatableImage.getRotation() + 90);
            }
        });
    }

    /**
     * Runs in two phases chosen by `readerAction`. "init_photo_rotation" fetches a thumbnail URL
     * and opens the dialog. "apply_photo_rotation" sends `degree`, shows the success message,
     * closes `dialog` and reloads the list. Other actions only close the progress dialog.
     */
    private void rotatePicture(String image_id, String readerAction, String degree,Dialog dialog) {
        AppUiUtils.showProgressDialog(getActivity());

        api.rotateUserImage("TRUE", "30.4", "1", response4.getUId(), "10", "28", "zz_pg_user_image.php",readerAction,image_id,degree).enqueue(new Callback() {
            @Override
            public void onResponse(retrofit2.Call call, retrofit2.Response response) {
                AppUiUtils.dismissDialog();

                try {
                    if (readerAction.equalsIgnoreCase("init_photo_rotation"))
                    {
                        showRotateDialog(((RotateImageResponseModel) response.body()).getUserPhotoThumbnailUrl(),image_id);
                    } else if (readerAction.equalsIgnoreCase("apply_photo_rotation")) {
                        Toast.makeText(getActivity(), ((RotateImageResponseModel) response.body()).getSuccessMsg(), Toast.LENGTH_SHORT).show();

                        // `dialog` is null in the init phase, which is why it is only touched in
                        // this branch.
                        dialog.cancel();

                        loadUserImages();
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onFailure(retrofit2.Call call, Throwable t) {
                try {

                    call.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Fetches the user's images and the three label texts from the server, copies the images into
     * the first slots of `pictures`, blanks the remaining slots and redraws.
     */
    private void loadUserImages() {
        AppUiUtils.showProgressDialog(getActivity());

        api.fetchUserImageList("TRUE", "30.4", "1", response4.getUId(), "10", "28", "zz_pg_user_image_reg.php","true").enqueue(new Callback() {
            @Override
            public void onResponse(retrofit2.Call call, retrofit2.Response response) {
                AppUiUtils.dismissDialog();

                Log.e("registrationstep6===", call.request().url().toString());
                Log.e("registrationstep6", new Gson().toJson(response.body()));


                try {
                     // A null body leaves the labels and slots unchanged.
                     if(response.body() != null)
                     {
                         binding.imageTopText.setText(((UserImageListModel) response.body()).getImageTopText());
                         binding.imageTopic.setText(((UserImageListModel) response.body()).getImageTopic());
                         binding.imageBottomText.setText(((UserImageListModel) response.body()).getImageBottomText());

                         // For a reply with 4 images, slots 0 to 3 are replaced and the loop below
                         // blanks slots 4 and 5. An index of six or more would throw inside `set`
                         // and the catch would skip the rest of the update.
                         for (int k = 0; k < ((UserImageListModel) response.body()).getuImageList().size(); k++) {
                             pictures.set(k, ((UserImageListModel) response.body()).getuImageList().get(k));
                         }

                         // clear the slots the server did not fill
                         for (int a = ((UserImageListModel) response.body()).getuImageList().size(); a < pictures.size(); a++) {

                             UserPictureModel model = new UserPictureModel();

                             pictures.set(a, model);
                         }

                         // Passes the server's mandatory image count to the adapter before the
                         // redraw.
                         adapter.setVisibleLimit(((UserImageListModel) response.body()).getImgMandatoryLimit());

                         adapter.notifyDataSetChanged();
                     }
                } catch (Exception e) {

                }

                // Logged on every response, including after a caught exception.
                Log.d("URL", "onResponseException: ");

            }

            @Override
            public void onFailure(retrofit2.Call call, Throwable t) {
                try {

                    Log.e("URL",call.request().url().toString());
                    Log.e("URL", String.valueOf(t.getMessage()));
                    call.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Pops the top back-stack entry, which returns to the previous step when this fragment was
     * added with addToBackStack.
     */
    private void goBack() {
        getFragmentManager().popBackStack();
    }

    /**
     * The angle is the preview's accumulated rotation as a float string, with no normalizing.
     * Right, right, left gives "90.0", and two lefts give "-180.0".
     */
    private void applyRotation(ImageView rotatableImage, String picturePath, Dialog dialog) {

        String degree = String.valueOf(rotatableImage.getRotation());
        rotatePicture(picturePath,"apply_photo_rotation",degree,dialog);
    }

    /**
     * Shows the next fragment on top of this one. It forwards the step response from this
     * fragment's arguments, this step's reply and the stored user details.
     */
    private void addFragment(Fragment fragment, FirstStepResponseModel response6) {
        FragmentManager fm = getFragmentManager();

        Bundle bundle = new Bundle();
        bundle.putParcelable("Response", response4);
        bundle.putParcelable("SixthstepResponse", response6);
        bundle.putParcelable("FbUserDetail", fbresponse);
        fragment.setArguments(bundle);

        FragmentTransaction ft = fm.beginTransaction();
        // `add` keeps this fragment under the new one, and the back-stack entry lets Back remove
        // the new one.
        ft.add(R.id.frame_layout, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Writes an OkHttp body into an okio buffer and returns it as UTF-8 text, logging it as well.
     * A null body gives an empty string, and a write error gives the text "did not work".
     */
    private String requestBodyToString(final okhttp3.RequestBody request) {
        try {
            final okio.Buffer buffer = new okio.Buffer();
            if (request != null) {
                request.writeTo(buffer);
                String bodyText = buffer.readUtf8();
                Log.d("bodyregistrationstep6==",""+bodyText);
                return bodyText;
            } else {
                return "";
            }
        } catch (final IOException e) {
            return "did not work";
        }
    }


    /**
     * Each press turns the preview by 90 degrees; the angle is not wrapped.
     */
    private void rotateLeft(ImageView rotatableImage) {
        rotatableImage.setRotation(rotatableImage.getRotation() - 90);
    }

    private void rotateRight(ImageView rotatableImage) {
        rotatableImage.setRotation(rotatableImage.getRotation() + 90);
    }

    /**
     * Opens the system details screen for this app's own package, where the user can change
     * permissions.
     */
    private void openAppSettings() {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    /**
     * Starts the picker with option 1 and a locked 1:1 crop. It differs from the camera variant
     * only in that value and in having no size limit. Request code 100 is the one
     * `onActivityResult` handles.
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
     * Option 0 with a locked 1:1 crop and a 1000×1000 maximum bitmap size, returned under request
     * code 100.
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
     * Lets the user choose the image source; cancelling does nothing.
     */
    private void showImageSourceDialog() {
        ImagePickerActivity.pickImage(getActivity(), new ImagePickerActivity.ImagePickerCallback() {
            @Override
            public void onCameraSelected() {
                openCameraPicker();
            }

            @Override
            public void onGallerySelected() {
                openGalleryPicker();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Shown when a permission is permanently denied, since the app can no longer ask and only the
     * settings screen can grant it.
     */
    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", (dialog, which) -> {
            dialog.cancel();
            openAppSettings();
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> {
            dialog.cancel();
        });
        builder.show();
    }

    /**
     * The slot index and request code are not used; every upload click starts from the permission
     * check.
     */
    @Override
    public void onUploadClick(int index, String requestCode) {

        requestPermissions();
    }


    /**
     * Asks for the set of permissions that matches the device's API level: the API 33 set from
     * Android 13 (TIRAMISU) on, the legacy set below it. When all are granted it offers the image
     * source; when any is permanently denied it points to settings.
     */
    private void requestPermissions() {
        Dexter.withActivity(getActivity())
                .withPermissions(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? PermissionConstants.PERMISSIONS_API_33
                : PermissionConstants.PERMISSIONS_LEGACY)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            showImageSourceDialog();
                        }

                        if (report.isAnyPermissionPermanentlyDenied()) {
                            showPermissionDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Goes on with the system prompt without showing a rationale of its own.
                        token.continuePermissionRequest();
                    }
                }).check();
    }


    /**
     * Handles picker results. Code 100 reads a URI from the "path" extra and uploads the file
     * after a connectivity check; code 1001 takes the URI from the intent data and uploads without
     * that check. Other codes and non-OK results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = data.getParcelableExtra("path");
                try {
                    // The bitmap result is thrown away. An unreadable URI raises IOException here,
                    // which skips the upload.
                    MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                    // Uses the URI's path as a file path, which works only for file-style URIs.
                    File photo = new File(uri.getPath());

                    final NetworkChecker checker = new NetworkChecker(getActivity());

                    if (checker.isConnected()) {
                        uploadPhoto(photo.toString());
                    } else {

                        AppUiUtils.showNoInternetDialog(getActivity());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // A null data URI is only logged and no upload happens.
                    Uri uri = data.getData();
                    File photo;
                    if (uri != null) {
                        photo = new File((uri.getPath()));
                        uploadPhoto(uri.getPath());

                    } else {
                        Log.w("SinglePhotoPicker", "No photo was selected");
                    }

                }
            }
        }
    }


    /**
     * Uploads the chosen file as a multipart part named "user_photo" plus a second body holding
     * "1". It shows the server's error text or a retry toast on failure, then reloads the list
     * whatever the outcome.
     */
    private void uploadPhoto(String selectedImagePath) {
        AppUiUtils.showProgressDialog(getActivity());

        HashMap<String,String> params = new HashMap<String,String>();
        params.put("u_date","");
        params.put("u_ids",response4.getUId());
        params.put("u_img_profile","1");

        File file2 = new File(selectedImagePath);

        okhttp3.RequestBody requestFile = okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/*"), file2);
        uploadPart = MultipartBody.Part.createFormData("user_photo", file2.getName(), requestFile);

        okhttp3.RequestBody fileNameBody = okhttp3.RequestBody.create( okhttp3.MediaType.parse("application/json; charset=utf-8"), "1" );

        requestBodyToString(fileNameBody);
        api.uploadProfilePicture("TRUE", "30.4", "1", response4.getUId(), "10", "28", "zz_pg_user_image_reg.php", uploadPart,fileNameBody).enqueue(new Callback() {
            @Override
            public void onResponse(retrofit2.Call call, retrofit2.Response response) {
                AppUiUtils.dismissDialog();
                try {

                    Log.e("photouploadrequest===", call.request().url().toString());
                    Log.e("photouploadresponse===", new Gson().toJson(response.body()));

                    // A success message shows no toast. A null body gives "Please Try Again". An
                    // error message is shown when present, and a reply with neither is silent.
                    if (response.body() == null || ((UserPictureUploadModel) response.body()).getSuccess_msg() == null) {

                        if (response.body() == null) {
                            AppUiUtils.showToast(getActivity(),"Please Try Again");
                        }
                        else if (((UserPictureUploadModel) response.body()).getError_msg() != null) {
                            AppUiUtils.showToast(getActivity(),((UserPictureUploadModel) response.body()).getError_msg());
                        }

                    }

                    pictureIndexText = String.valueOf(pictureIndex);

                    // Reloads even after a failed upload, so the grid always shows the server's
                    // current images.
                    loadUserImages();
                } catch (Exception e) {

                }

            }

            @Override
            public void onFailure(retrofit2.Call call, Throwable t) {
                try {

                    Log.e("post URL", call.request().url().toString());
                    Log.e("post Error", String.valueOf(t.getMessage()));
                    call.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {

                }
            }
        });
    }




}
