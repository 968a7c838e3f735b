/*
 * Shows three notification checkboxes, whose labels and states come from a server list, and sends
 * each toggle to the server straight away. onCreateView inflates and binds the views.
 * onActivityCreated then loads the user and preferences, attaches the three listeners and fetches
 * the settings into the settings list. Each listener looks up its event id by a fixed index in
 * that list and calls updateSetting. A failed update or a missing connection flips the box back
 * through setCheckedSilently, which stops the listener from firing again. Cancel and Save both
 * just pop the back stack and reset the current-page preference, since changes have already been
 * sent.
 */
package cdff.mobileapp.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cdff.mobileapp.R;
import cdff.mobileapp.model.NotificationSetting;
import cdff.mobileapp.model.NotificationSettingResponse;
import cdff.mobileapp.container.MenuContainer;
import cdff.mobileapp.rest.ApiClient;
import cdff.mobileapp.rest.ApiService;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.DialogUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationsSettingsFragment extends Fragment {

    /**
     * Read from preferences in onActivityCreated, defaulting to "". It is passed with every request this screen
     * makes.
     */
    String firebaseToken;

    @BindView(R.id.checkbox_someone_send_me_msg)
    AppCompatCheckBox checkBox_someone_send_me_msg;

    @BindView(R.id.checkbox_some_send_me_wink)
    AppCompatCheckBox checkBox_some_send_me_wink;

    @BindView(R.id.checkbox_someone_add_me_as_favorite)
    AppCompatCheckBox checkBox_someone_add_me_as_favorite;

    /**
     * Null until the fetch request returns. Its order gives meaning to the indexes: entry 0 drives
     * the message box, 1 the wink box and 2 the favorite box. The listeners and the failure path
     * of updateSetting all depend on that order.
     */
    List<NotificationSetting> settings;

    /**
     * Holds the most recent successful update response. It is written but never read in this
     * class.
     */
    NotificationSettingResponse settingResponse;

    @BindView(R.id.cancelbtn)
    TextView btn_cancel;

    @BindView(R.id.savebtn)
    TextView btn_save;

    /**
     * Both come from the MenuContainer host in onActivityCreated and stay null if the cast there
     * fails. userId goes into every request body and header argument.
     */
    String userId,userType;

    /**
     * Created in onActivityCreated, so any request sent before that point would hit a null
     * reference.
     */
    ApiService apiService;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // the container itself.
        final View inflate = layoutInflater.inflate(R.layout.notifications_settings_fragment, viewGroup, false);
        // Fills the @BindView fields through NotificationsSettingsFragment_ViewBinding. The
        // returned Unbinder is not kept.
        ButterKnife.bind(this, inflate);
        return inflate;
    }


    /**
     * Marks the current page as "othrpage" after getParentFragmentManager().popBackStack() is called.
     */
    private void leaveScreen() {
        getParentFragmentManager().popBackStack();
        markOtherPage();
    }

    /**
     * Detaching the listener first means setChecked does not call onCheckedChanged, so a rollback
     * does not send another update request. The caller must pass the listener that belongs to that
     * button, because that is the one reattached afterwards.
     */
    private void setCheckedSilently(CompoundButton button, CompoundButton.OnCheckedChangeListener listener, boolean checked) {
        button.setOnCheckedChangeListener(null);
        button.setChecked(checked);
        button.setOnCheckedChangeListener(listener);
    }

    /**
     * Uses the checkbox's own state, not isChecked, and sends "1" or "0". If settings hasn't been
     * filled yet, the exception is caught, the checkbox is switched back and no request goes out.
     */
    CompoundButton.OnCheckedChangeListener someoneSendMeMsgListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            try {
                // With no connection, a dialog is shown and the checkbox is switched back.
                if (new NetworkChecker(K()).isConnected()) {
                    if (checkBox_someone_send_me_msg.isChecked()) {
                        updateSetting(settings.get(0).eventId,"1");
                    } else {
                        updateSetting(settings.get(0).eventId,"0");
                    }
                } else {
                    // Reverts to the state before the tap: if the user ticked the box, isChecked
                    // is true and the box is set back to unchecked.
                    setCheckedSilently(buttonView, this, !isChecked);
                    DialogUtils.showNoInternetDialog(K());
                }
            }catch (Exception ex){
                // Reached when settings is still null or has no entry 0, for example when the
                // fetch has not returned yet. It also catches anything the NetworkChecker or
                // update call throws.
                setCheckedSilently(buttonView, this, !isChecked);
                Toast.makeText(K(), "Could not update setting", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Same flow as the message listener, but bound to settings entry 1 and the wink checkbox. It
     * sends "1" or "0" and rolls back silently on no connection or on any exception.
     */
    CompoundButton.OnCheckedChangeListener someSendMeWinkListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            try {
                if (new NetworkChecker(K()).isConnected()) {
                    if (checkBox_some_send_me_wink.isChecked()) {
                        updateSetting(settings.get(1).eventId,"1");
                    } else {
                        updateSetting(settings.get(1).eventId,"0");
                    }
                } else {
                    setCheckedSilently(buttonView, this, !isChecked);
                    DialogUtils.showNoInternetDialog(K());
                }
            }catch (Exception ex){
                setCheckedSilently(buttonView, this, !isChecked);
                Toast.makeText(K(), "Could not update setting", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Same flow again for settings entry 2 and the favorite checkbox. A server list with fewer
     * than three entries makes this listener land in its catch branch.
     */
    CompoundButton.OnCheckedChangeListener someoneAddMeAsFavoriteListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            try {
                if (new NetworkChecker(K()).isConnected()) {
                    if (checkBox_someone_add_me_as_favorite.isChecked()) {
                        updateSetting(settings.get(2).eventId,"1");
                    } else {
                        updateSetting(settings.get(2).eventId,"0");
                    }
                } else {
                    setCheckedSilently(buttonView, this, !isChecked);
                    DialogUtils.showNoInternetDialog(K());
                }
            }catch (Exception ex){
                setCheckedSilently(buttonView, this, !isChecked);
                Toast.makeText(K(), "Could not update setting", Toast.LENGTH_SHORT).show();
            }
        }
    };

    // Reads the request body into a string and logs it.
    private String bodyToString(final RequestBody requestBody) {
        try {
            final Buffer buffer = new Buffer();
            // A null body is not logged and yields "". Otherwise the UTF-8 text is written to the
            // debug log and returned.
            if (requestBody != null) {
                requestBody.writeTo(buffer);
                final String body = buffer.readUtf8();
                Log.d("requestbodynotification==", "" + body);
                return body;
            } else {
                return "";
            }
        } catch (final IOException e) {
            // On a write error, a fixed marker text is returned in place of the body. The only
            // caller discards the return value anyway.
            return "did not work";
        }
    }

    /**
     * Loads the settings list and fills in the checkboxes. In this class it is only called with
     * "fetch_setting", which sends a body like {"user_id":"42","status":"fetch_setting"}. A
     * progress dialog stays up until one of the two callbacks hides it.
     */
    private void requestSettings(final String status) {
        DialogUtils.showProgress(K());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON is sent as the raw request body with a UTF-8 JSON media type, not as form
        // fields.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        // Called only for its debug log of the outgoing body.
        bodyToString(requestBody);
        // Passes the same fixed leading arguments and script name as updateSetting. The two
        // requests differ only in the body's status field and in the type of their response.
        apiService.notificationSettings("TRUE","26.7","1","0","10","28","zz_pg_user_notification_settings.php", userId, "", firebaseToken, requestBody).enqueue(new Callback<List<NotificationSetting>>() {
            @Override
            public void onFailure(Call<List<NotificationSetting>> call, Throwable t) {
                try {
                    call.cancel();
                    DialogUtils.hideProgress();
                    Toast.makeText(K(), "Could not load notification settings", Toast.LENGTH_SHORT).show();
                } catch (Exception e1) {
                }
            }

            @Override
            public void onResponse(Call<List<NotificationSetting>> call, Response<List<NotificationSetting>> response) {
                // The progress dialog is hidden before any parsing, so a malformed response cannot
                // leave it showing.
                DialogUtils.hideProgress();
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            try {
                                // Matches the status this request was sent with. Any other status
                                // value would ignore the response body.
                                if (status.equalsIgnoreCase("fetch_setting")) {
                                    // The server list replaces the field as a whole, so the
                                    // listeners see it from here on.
                                    settings = response.body();

                                    // Each index is mapped to one checkbox. Entries beyond the
                                    // third are ignored, and if there are fewer than three, the
                                    // remaining boxes keep their layout state. Each title becomes
                                    // the checkbox text.
                                    for (int i = 0; i < settings.size(); i++) {
                                        if (i == 0) {
                                            checkBox_someone_send_me_msg.setText(settings.get(i).title);
                                            // Only "1", compared without regard to case, counts as
                                            // on. Any other value unchecks the box. A null
                                            // switchedOn throws, and the inner catch then ends the
                                            // loop, so later boxes are left as they were.
                                            if (settings.get(i).switchedOn.equalsIgnoreCase("1")) {
                                                // The listeners are already attached when this runs,
                                                // so if a box's state changes here, its listener
                                                // fires and calls updateSetting with the fetched
                                                // value.
                                                checkBox_someone_send_me_msg.setChecked(true);
                                            } else {
                                                checkBox_someone_send_me_msg.setChecked(false);
                                            }
                                        } else if (i == 1) {
                                            checkBox_some_send_me_wink.setText(settings.get(i).title);
                                            if (settings.get(i).switchedOn.equalsIgnoreCase("1")) {
                                                checkBox_some_send_me_wink.setChecked(true);
                                            } else {
                                                checkBox_some_send_me_wink.setChecked(false);
                                            }
                                        } else if (i == 2) {
                                            checkBox_someone_add_me_as_favorite.setText(settings.get(i).title);
                                            if (settings.get(i).switchedOn.equalsIgnoreCase("1")) {
                                                checkBox_someone_add_me_as_favorite.setChecked(true);
                                            } else {
                                                checkBox_someone_add_me_as_favorite.setChecked(false);
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                } catch (Exception ex) {

                }
            }
        });
    }

    /**
     * Example body: {"user_id":"42","status":"update_setting","event_id":"7","IsSwitchedOn":"1"}.
     * If the request fails, the checkbox on screen is switched back.
     */
    private void updateSetting(final String eventId,String active) {
        DialogUtils.showProgress(K());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("status", "update_setting");
            jsonObject.put("event_id",eventId);
            jsonObject.put("IsSwitchedOn", active);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        // Goes through the callback with the update response type. Success leaves the checkbox as
        // the user set it.
        apiService.updateNotificationSettings("TRUE","26.7","1","0","10","28","zz_pg_user_notification_settings.php", userId, "", firebaseToken, requestBody).enqueue(new Callback<NotificationSettingResponse>() {
            @Override
            public void onFailure(Call<NotificationSettingResponse> call, Throwable t) {
                try {
                    call.cancel();
                    DialogUtils.hideProgress();
                    // The arrays line up with the settings order, so index i pairs a box with its
                    // own listener. For example, if eventId equals the event id of settings entry
                    // 1 and active is "1", the wink box is set back to unchecked without firing
                    // its listener.
                    AppCompatCheckBox[] boxes = {checkBox_someone_send_me_msg, checkBox_some_send_me_wink, checkBox_someone_add_me_as_favorite};
                    CompoundButton.OnCheckedChangeListener[] listeners = {someoneSendMeMsgListener, someSendMeWinkListener, someoneAddMeAsFavoriteListener};
                    // The loop is bounded by both the three boxes and the list size, so a short
                    // server list cannot cause an out-of-range index.
                    for (int i = 0; i < boxes.length && i < settings.size(); i++) {
                        if (eventId.equals(settings.get(i).eventId)) {
                            setCheckedSilently(boxes[i], listeners[i], !"1".equals(active));
                        }
                    }
                    Toast.makeText(K(), "Could not update setting", Toast.LENGTH_SHORT).show();
                } catch (Exception e1) {
                }
            }

            @Override
            public void onResponse(Call<NotificationSettingResponse> call, Response<NotificationSettingResponse> response) {
                // As in the fetch request, the dialog is hidden first. An unsuccessful HTTP status
                // leaves the box as toggled, and no rollback happens.
                DialogUtils.hideProgress();
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            settingResponse=response.body();
                            String status=settingResponse.status;
                        }
                    }
                } catch (Exception ex) {

                }
            }
        });
    }

    @Override
    public void onActivityCreated(final Bundle bundle) {
        super.onActivityCreated(bundle);
        // Runs after onCreateView, so the bound views already exist. apiService must be set before
        // the fetch further down.
        apiService = ApiClient.getClient(K()).create(ApiService.class);
        firebaseToken = PrefsHelper.getString(K(), "firebase_token", "");
        // Marks this screen as current. leaveScreen overwrites the value with "othrpage" through
        // markOtherPage.
        PrefsHelper.putString(getContext(), "sharedpref_currentpage", "menu_notifications");
        try{
            // If the host is not a MenuContainer, the cast throws, and the empty catch skips the
            // rest of this block. userId and userType then stay null, but the listeners and the
            // fetch below still run.
            MenuContainer menuContainer=(MenuContainer)K();
            userId=menuContainer.getUserId();
            userType=menuContainer.getUserType();
            menuContainer.getUserInfo();
            // Only userType "0" gets the banner. Because equalsIgnoreCase is called on userType, a
            // null value throws and lands in the catch.
            if(userType.equalsIgnoreCase("0")) {
                Log.d("usertype",""+userType);
                BaseAdView mBannerAd = new AdView(K());
                mBannerAd.setAdSize(AdSize.BANNER);
                mBannerAd.setAdUnitId(getResources().getString(R.string.admob_unit_id));

                MobileAds.initialize(K(), new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
                // The visible ad is the adView already in the layout. The ad is loaded right away,
                // without waiting for the initialization callback.
                AdView adView = (AdView) getView().findViewById(R.id.adView);
                adView.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            }

        }catch (Exception ex){

        }
        // Cancel and Save do the same thing. Each toggle was already sent to the server, so
        // leaving the screen is all that remains.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                NotificationsSettingsFragment.this.leaveScreen();
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                NotificationsSettingsFragment.this.leaveScreen();
            }
        });

        // The listeners are attached before the fetch starts, which is why the fetch loop's
        // setChecked calls can trigger them.
        checkBox_someone_send_me_msg.setOnCheckedChangeListener(someoneSendMeMsgListener);
        checkBox_some_send_me_wink.setOnCheckedChangeListener(someSendMeWinkListener);
        checkBox_someone_add_me_as_favorite.setOnCheckedChangeListener(someoneAddMeAsFavoriteListener);

        try {
            // With no connection, the settings are not loaded and settings stays null, so any
            // later toggle lands in its listener's catch and is reverted.
            if (new NetworkChecker(K()).isConnected()) {
                requestSettings("fetch_setting");
            } else {
                DialogUtils.showNoInternetDialog(K());
            }
        } catch (Exception ex) {

        }
    }

    private void markOtherPage() {
        // Overwrites the "menu_notifications" value stored in onActivityCreated.
        PrefsHelper.putString(K(), "sharedpref_currentpage", "othrpage");
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Records a screen view on every resume, not only the first. Any tracking error is
            // swallowed so the screen still shows.
            AnalyticsTracker.instance.trackScreen(K(), "/nativeApp/NotificationsSettingScreen");
        }catch (Exception ex){

        }
    }
}
