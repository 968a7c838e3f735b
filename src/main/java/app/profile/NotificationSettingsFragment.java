/*
 * Shows up to three notification switches whose labels and states come from the server, and sends
 * each toggle back as an update request. The view binding is created in onCreateView, and
 * onActivityCreated then builds the API service, reads user data from the host activity, may show
 * a banner ad, wires the back controls and switch listeners, and starts the fetch. fetchSettings
 * stores the server list in notificationItems and fills the switches by index. Each switch
 * listener passes its entry's eventId to updateSetting. When a toggle cannot be sent, or its
 * request fails, the switch is reverted through setCheckedSilently so that no second request goes
 * out.
 */
package app.profile;

import com.google.android.gms.ads.AdSize;

import app.api.ApiClient;
import app.api.ApiService;
import app.ui.binding.AdThreeCheckBinding;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.ChangeNotificationSettingsResponseModel;
import cdff.mobileapp.Model.MenuNotificationResponseModel;
import cdff.mobileapp.container.MenuContainer;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import java.io.IOException;
import java.util.List;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NotificationSettingsFragment extends Fragment {
    /**
     * Set in onCreateView and read by the listeners and network callbacks, so none of them may run
     * before the view is inflated.
     */
    private AdThreeCheckBinding binding;
    ApiService apiService;
    String userId,userSessionId,firebaseToken,userType;
    /**
     * Null until a fetch succeeds. Entries 0, 1 and 2 map in order to the first, second and third
     * switch, and each entry is read as a MenuNotificationResponseModel.
     */
    List notificationItems;
    /**
     * Holds the body of the latest successful update response.
     */
    ChangeNotificationSettingsResponseModel changeSettingsResponse;

    /**
     * Detaches the listener before changing the checked state, so onCheckedChanged does not fire
     * and send another request, and then reattaches it. This is how a failed or blocked toggle is
     * reverted.
     */
    private void setCheckedSilently(CompoundButton button, CompoundButton.OnCheckedChangeListener listener, boolean checked) {
        button.setOnCheckedChangeListener(null);
        button.setChecked(checked);
        button.setOnCheckedChangeListener(listener);
    }

    /**
     * Sends the new state of the first switch for entry 0 as "1" or "0". If the list has not
     * loaded yet or is too short, the exception is caught, the switch is switched back and nothing
     * is sent.
     */
    CompoundButton.OnCheckedChangeListener firstSwitchListener = new CompoundButton.OnCheckedChangeListener() {
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            try {
                NetworkChecker networkChecker=new NetworkChecker(getActivity());
                if(networkChecker.isNetworkAvailable()) {
                    // This listener is only attached to firstSwitch, so this reads the same new
                    // state that isChecked carries.
                    if (binding.firstSwitch.isChecked())
                    {

                        updateSetting(((MenuNotificationResponseModel)notificationItems.get(0)).eventId, "1");
                    }
                    else
                    {
                        updateSetting(((MenuNotificationResponseModel)notificationItems.get(0)).eventId, "0");
                    }
                }
                else
                {
                    // Here "this" is the anonymous listener itself, the same object held in
                    // firstSwitchListener, so the right listener is reattached after the revert.
                    setCheckedSilently(buttonView, this, !isChecked);
                    AppUiUtils.showNoInternetMessage(getActivity());
                }
            } catch (Exception unused) {
                setCheckedSilently(buttonView, this, !isChecked);
                Toast.makeText(getActivity(), "Could not update setting", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Works like the first switch listener but uses entry 1 and secondSwitch. A null list or one
     * with fewer than two entries throws, and the catch reverts the switch.
     */
    CompoundButton.OnCheckedChangeListener secondSwitchListener = new CompoundButton.OnCheckedChangeListener() {
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            try {
                NetworkChecker networkChecker=new NetworkChecker(getActivity());
                if(networkChecker.isNetworkAvailable()) {
                    if (binding.secondSwitch.isChecked())
                    {

                        updateSetting(((MenuNotificationResponseModel)notificationItems.get(1)).eventId, "1");
                    }
                    else
                    {
                        updateSetting(((MenuNotificationResponseModel)notificationItems.get(1)).eventId, "0");
                    }
                }
                else
                {
                    setCheckedSilently(buttonView, this, !isChecked);
                    AppUiUtils.showNoInternetMessage(getActivity());
                }
            } catch (Exception unused) {
                setCheckedSilently(buttonView, this, !isChecked);
                Toast.makeText(getActivity(), "Could not update setting", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Works like the first switch listener but uses entry 2 and thirdSwitch. It needs at least
     * three loaded entries, or the catch reverts the switch.
     */
    CompoundButton.OnCheckedChangeListener thirdSwitchListener = new CompoundButton.OnCheckedChangeListener() {
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            try {
                NetworkChecker networkChecker=new NetworkChecker(getActivity());
                if(networkChecker.isNetworkAvailable()) {
                    if (binding.thirdSwitch.isChecked())
                    {

                        updateSetting(((MenuNotificationResponseModel)notificationItems.get(2)).eventId, "1");
                    }
                    else
                    {
                        updateSetting(((MenuNotificationResponseModel)notificationItems.get(2)).eventId, "0");
                    }
                }
                else
                {
                    setCheckedSilently(buttonView, this, !isChecked);
                    AppUiUtils.showNoInternetMessage(getActivity());
                }
            } catch (Exception unused) {
                setCheckedSilently(buttonView, this, !isChecked);
                Toast.makeText(getActivity(), "Could not update setting", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both fetchSettings and updateSetting send their calls through this service, so it is
        // built before any listener is attached or any request is started.
        apiService = ApiClient.getClient(getActivity()).create(ApiService.class);
        // Falls back to an empty token when none is stored. The token is sent with every request
        // from this screen.
        firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");

        // Records this screen as the current page. markOtherPage overwrites the value when the
        // user navigates back.
        PrefsUtils.putString(getContext(), "sharedpref_currentpage", "menu_notifications");
        try {
            // The casts assume the host is a MenuContainer. Any exception here, including a null
            // userType at the check below, is swallowed, which skips the ad setup and can leave
            // userId unset for later requests.
            userId = ((MenuContainer) getActivity()).getUserId();
            userType = ((MenuContainer) getActivity()).getUserType();
            userSessionId = ((MenuContainer) getActivity()).getUserId();
            // Only userType "0", compared without case, gets the banner.
            if (userType.equalsIgnoreCase("0")) {
                Log.d("usertype", "" + userType);
                BaseAdView mAdView = new AdView(getActivity());
                mAdView.setAdSize(AdSize.BANNER);
                mAdView.setAdUnitId(getResources().getString(R.string.adThree));
                MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
                // The ad that is shown is the adThree view from the inflated layout. It is made
                // visible and loaded with a default request.
                AdView mAdView1 = (AdView) getView().findViewById(R.id.adThree);
                mAdView1.setVisibility(View.VISIBLE);
                AdRequest adRequest1 = new AdRequest.Builder().build();
                mAdView1.loadAd(adRequest1);

            }
        } catch (Exception ignored) {
        }

        // Both the back icon and the back title run the same navigation.
        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateBack();
            }
        });

        binding.backTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateBack();
            }
        });

        // The listeners are attached before the fetch starts, so a toggle made while the list is
        // still loading lands in the listener's catch and is reverted.
        binding.firstSwitch.setOnCheckedChangeListener(firstSwitchListener);
        binding.secondSwitch.setOnCheckedChangeListener(secondSwitchListener);
        binding.thirdSwitch.setOnCheckedChangeListener(thirdSwitchListener);

        // Without a network the switches keep their layout defaults and notificationItems stays
        // null, so the switch listeners switch back and send nothing.
        try {
            NetworkChecker networkChecker=new NetworkChecker(getActivity());
            if(networkChecker.isNetworkAvailable()) {
                fetchSettings("fetch_setting");
            }
            else
            {
                AppUiUtils.showNoInternetMessage(getActivity());
            }
        } catch (Exception unused) {
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false for attachToRoot because the fragment manager adds the returned root to the
        // container itself.
        binding = AdThreeCheckBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    private void navigateBack() {
        // Pops this fragment first and then marks the current page as another page.
        getParentFragmentManager().popBackStack();
        markOtherPage();


    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // Reports the screen path each time the fragment resumes. Any tracking failure is
            // swallowed so it cannot affect the screen.
            AnalyticsTracker.INSTANCE.trackScreen(getActivity(),
                    "/nativeApp/NotificationsSettingScreen");

        } catch (Exception ignored) {

        }

    }


    /**
     * Writes the body into an okio Buffer and reads it back as UTF-8 for the debug log. It returns
     * an empty string for a null body and "did not work" if writing fails. fetchSettings calls it
     * only for the log.
     */
    private String logRequestBody(RequestBody request) {
        try {
            final Buffer buffer = new Buffer();

            if (request != null) {
                request.writeTo(buffer);
            } else {
                return "";
            }
            String body = buffer.readUtf8();
            Log.d("requestbodynotification==", "" + body);
            return body;
        } catch (IOException e) {
            return "did not work";
        }
    }



    private void markOtherPage() {
        PrefsUtils.putString(getActivity(), "sharedpref_currentpage", "othrpage");
    }


    /**
     * Posts {"user_id", "status": action} and shows a progress indicator that both callbacks hide.
     * Only the action "fetch_setting" fills the switches from the reply.
     */
    private void fetchSettings(final String action) {
        AppUiUtils.showProgress(getActivity());
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("user_id", userId);
            jsonObject.put("status", action);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Serialises the JSON object to a string and sends it with a JSON UTF-8 media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (jsonObject.toString()));
        logRequestBody(requestBody);

        // updateSetting sends the same fixed leading arguments and the same script name. Only the
        // endpoint method and the JSON body differ.
        Call call = apiService.fetchMenuNotifications("TRUE", "30.4", "1", "0"
                , "10", "28", "zz_pg_user_notification_settings.php", userId, "", firebaseToken, requestBody);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                try {
                    call.cancel();
                    AppUiUtils.hideProgress();
                    Toast.makeText(getActivity(), "Could not load notification settings", Toast.LENGTH_SHORT).show();
                } catch (Exception ignored) {
                }

            }

            @Override
            public void onResponse(Call call, Response response) {
                // The progress indicator is hidden before parsing, so a parse error caught below
                // still clears it.
                AppUiUtils.hideProgress();
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null && action.equalsIgnoreCase("fetch_setting")) {

                            // Entries after the third are ignored. With fewer than three entries,
                            // the remaining switches keep their layout text and state.
                            notificationItems = (List) response.body();

                            for (int i = 0; i < notificationItems.size(); i++) {
                                if(i==0)
                                {
                                    binding.firstSwitch.setText(((MenuNotificationResponseModel)notificationItems.get(i)).name);
                                    // A value of "1", compared without case, checks the switch,
                                    // and any other value unchecks it. A null value throws, the
                                    // catch swallows it, and the loop stops at that entry.
                                    if(((MenuNotificationResponseModel)notificationItems.get(i)).isSwitchedOn.equalsIgnoreCase("1"))
                                    {
                                        binding.firstSwitch.setChecked(true);

                                    }
                                    else
                                    {
                                        binding.firstSwitch.setChecked(false);
                                    }
                                }
                                else if(i==1)
                                {
                                    binding.secondSwitch.setText(((MenuNotificationResponseModel)notificationItems.get(i)).name);
                                    if(((MenuNotificationResponseModel)notificationItems.get(i)).isSwitchedOn.equalsIgnoreCase("1"))
                                    {
                                        binding.secondSwitch.setChecked(true);

                                    }
                                    else
                                    {
                                        binding.secondSwitch.setChecked(false);
                                    }
                                }
                                else if(i==2)
                                {
                                    binding.thirdSwitch.setText(((MenuNotificationResponseModel)notificationItems.get(i)).name);
                                    if(((MenuNotificationResponseModel)notificationItems.get(i)).isSwitchedOn.equalsIgnoreCase("1"))
                                    {
                                        binding.thirdSwitch.setChecked(true);

                                    }
                                    else
                                    {
                                        binding.thirdSwitch.setChecked(false);
                                    }
                                }

                            }
                        }
                    }

                } catch (Exception ignored) {
                }

            }
        });
    }


    /**
     * Posts user_id, status "update_setting", event_id and IsSwitchedOn. For example, turning the
     * second switch on sends entry 1's eventId with IsSwitchedOn "1".
     */
    private void updateSetting(String eventId,String isSwitchedOn) {
        AppUiUtils.showProgress(getActivity());
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("user_id", userId);
            jsonObject.put("status", "update_setting");
            jsonObject.put("event_id", eventId);
            jsonObject.put("IsSwitchedOn", isSwitchedOn);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The body is built the same way as in fetchSettings.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (jsonObject.toString()));
        Call call = apiService.updateNotificationSettings("TRUE", "30.4", "1", "0"
                , "10", "28", "zz_pg_user_notification_settings.php", userId, "", firebaseToken, requestBody);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                try {
                    call.cancel();
                    AppUiUtils.hideProgress();
                    // These arrays pair each switch with its listener by index, in the same order
                    // as notificationItems.
                    CompoundButton[] switches = {binding.firstSwitch, binding.secondSwitch, binding.thirdSwitch};
                    CompoundButton.OnCheckedChangeListener[] listeners = {firstSwitchListener, secondSwitchListener, thirdSwitchListener};
                    // The loop stops at whichever is smaller, three or the list size. The switch
                    // whose entry matches eventId is set to the opposite of the requested value: a
                    // failed "1" leaves it unchecked, and a failed "0" leaves it checked.
                    for (int i = 0; i < switches.length && i < notificationItems.size(); i++) {
                        if (eventId.equals(((MenuNotificationResponseModel) notificationItems.get(i)).eventId)) {
                            // The silent set restores the earlier state without firing the
                            // listener, so the revert does not trigger another update request.
                            setCheckedSilently(switches[i], listeners[i], !"1".equals(isSwitchedOn));
                        }
                    }
                    // Any exception in the revert, such as a null list, is swallowed, and the
                    // message is then skipped as well.
                    Toast.makeText(getActivity(), "Could not update setting", Toast.LENGTH_SHORT).show();
                } catch (Exception ignored) {
                }

            }

            @Override
            public void onResponse(Call call, Response response) {
                AppUiUtils.hideProgress();
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {

                            // Stores the reply in a field and reads its successMsg into a local
                            // variable.
                            changeSettingsResponse=(ChangeNotificationSettingsResponseModel)response.body();
                            String showMsg=changeSettingsResponse.successMsg;

                        }
                    }

                } catch (Exception ignored) {
                }

            }
        });
    }

}
