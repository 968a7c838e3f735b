/*
 * Shows the twelve account settings, each with its current value under its name, and opens the
 * page for a tapped row when the device is online. onViewCreated first reads the user from
 * whichever host activity holds it and registers this fragment as AppUiUtils.quaternaryStore. It
 * then builds a two-line adapter over SETTINGS and values and calls onAccountUpdated for the first
 * load. onAccountUpdated fetches the member's settings, and showValues copies them into values in
 * SETTINGS order and redraws the list. onDestroyView clears the shared store only while it still
 * points at this instance.
 */
package app.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.api.ApiClient;
import app.api.ApiService;
import app.listeners.AccountListener;
import cdff.mobileapp.Model.LoginResponseModel;
import cdff.mobileapp.R;
import cdff.mobileapp.container.AccountSettingContainer;
import cdff.mobileapp.container.MenuContainer;
import cdff.mobileapp.container.MyProfileContainerActivity;
import cdff.mobileapp.fragment.MustHavePhotoForContactFragment;
import cdff.mobileapp.fragment.SendWeeklyMatchesFragment;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Account settings hub: lists the settings pages, each with its current value, and opens the
 * tapped one over this list in its container, with the user from the host screen and the
 * "FromPage" argument passed on as "fromFragment". It is the AccountListener the pages tell when
 * they saved, and then shows the values anew.
 */
public class AccountSettingsFragment4 extends Fragment implements AccountListener {

    /**
     * Row order is shared with showValues and settingAt: the same index is used for the title, the
     * value and the page, so adding or moving a row means changing all three. For example, index 2
     * "Blocked Users" shows no value and opens BlockUserListFragment.
     */
    private static final String[] SETTINGS = {
            "Age Range",
            "Block Smokers and Drinkers",
            "Blocked Users",
            "Notify Members of My Profile Visits",
            "Must Have a Photo to Contact Me",
            "Allow Members to See When I'm Online",
            "Send Weekly Matches",
            "Email Notifications",
            "Week in Review",
            "Elevate Program Billing",
            "Other Emails",
            "Copy Message Text"
    };

    /**
     * Filled by readUser from the host activity, and left null when the host is none of the three
     * known containers. They are passed on to each page unchanged.
     */
    String userId, userType, userGender;
    /**
     * Stays "" unless the arguments carry "FromPage"; every opened page receives it as
     * "fromFragment".
     */
    String fromPage = "";
    /** The current value of each setting, shown under its name ("" until read). */
    private final String[] values = new String[SETTINGS.length];
    /**
     * Created in onViewCreated before the first fetch, because showValues calls
     * notifyDataSetChanged on it.
     */
    private ArrayAdapter<String> settingsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are optional; the getString default keeps fromPage "" when the key is missing.
        Bundle arguments = getArguments();
        if (arguments != null) {
            fromPage = arguments.getString("FromPage", "");
        }
        return inflater.inflate(R.layout.account_settings_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before onAccountUpdated, which sends userId with the request.
        readUser();
        // Cleared again in onDestroyView, but only while it still refers to this instance.
        AppUiUtils.quaternaryStore = this;
        ListView settingsList = view.findViewById(R.id.listView);
        // simple_list_item_2 has the views text1 and text2. Passing android.R.id.text1 makes the
        // ArrayAdapter write SETTINGS[position] there, and the override fills text2 from values.
        settingsAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_2, android.R.id.text1, SETTINGS) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView reuses convertView when one is given and has already set the
                // title.
                View row = super.getView(position, convertView, parent);
                ((TextView) row.findViewById(android.R.id.text2)).setText(values[position]);
                return row;
            }
        };
        settingsList.setAdapter(settingsAdapter);
        settingsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                // Checked again on each tap; when offline, the dialog shows and no page opens.
                if (new NetworkChecker(getActivity()).isConnected()) {
                    openSetting(settingAt(position));
                } else {
                    AppUiUtils.showNoInternetDialog(getActivity());
                }
            }
        });
        // First load of the values; it comes after setAdapter so that showValues has an adapter to
        // notify.
        onAccountUpdated();
    }

    @Override
    public void onDestroyView() {
        // Another hub may have registered after this one; comparing first keeps that registration
        // in place.
        if (AppUiUtils.quaternaryStore == this) {
            AppUiUtils.quaternaryStore = null;
        }
        super.onDestroyView();
    }

    /** Reads the member's settings and shows their values. */
    @Override
    public void onAccountUpdated() {
        // Calls can arrive from pages after this fragment was removed. isAdded is checked again in
        // the reply, which ApiClient delivers later on the main thread.
        if (!isAdded()) {
            return;
        }
        ApiService apiService = ApiClient.getClient(getActivity()).create(ApiService.class);
        // Sends the member's id and the stored "firebase_token", or "" when none is stored.
        apiService.fetchLoginDetails("TRUE", "30.4", "1", "0", "10", "28", "zz_pg_login_func.php", userId, "1", "",
                PrefsUtils.getString(getActivity(), "firebase_token", "")).enqueue(new Callback<LoginResponseModel>() {
            @Override
            public void onResponse(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {
                // A missing body or a reply with an error message keeps the values already shown;
                // a failed call is ignored as well.
                if (isAdded() && response.body() != null && response.body().getErrorMsg() == null) {
                    showValues(response.body());
                }
            }

            @Override
            public void onFailure(Call<LoginResponseModel> call, Throwable t) {
            }
        });
    }

    private void showValues(LoginResponseModel settings) {
        // Entries follow SETTINGS index for index. Age bounds "18" and "0" show as "18 to Any",
        // index 2 stays "", and index 11 comes from the local preference as "Yes" or "No" rather
        // than from the server.
        String[] shown = {age(settings.getUBlockAge1()) + " to " + age(settings.getUBlockAge2()),
                "Smokers: " + settings.getUBlockSmoke() + ", drinkers: " + settings.getUBlockDrink(), "",
                settings.getUIViewed(), settings.getUBlockWithoutPhoto(), settings.getUAllowOnline(),
                settings.getUWeeklyMatchesEmail(), settings.getUEmail(), settings.getUWeeklyNewsletterEmail(),
                settings.getUElevateProgramAndBilling(), settings.getUSendMeOtherEmail(),
                PrefsUtils.getBoolean(getActivity(), "sharedpref_copymsgtext", false) ? "Yes" : "No"};
        // Copies into the same array that getView reads, so the adapter sees the new values
        // without being rebuilt; both arrays have SETTINGS.length entries.
        System.arraycopy(shown, 0, values, 0, values.length);
        settingsAdapter.notifyDataSetChanged();
    }

    /** An end of the blocked age range: "0" leaves it open. */
    private static String age(String value) {
        // For example, "0" becomes "Any" and "25" stays "25".
        return "0".equals(value) ? "Any" : value;
    }

    /**
     * The hub opens from the menu screens and from the profile editor; each host holds the user.
     */
    private void readUser() {
        // The hosts are tested in this order, and the first one that matches supplies all three
        // fields.
        if (getActivity() instanceof MenuContainer) {
            MenuContainer host = (MenuContainer) getActivity();
            userId = host.getUserId();
            userType = host.getUserType();
            userGender = host.getUserGender();
        } else if (getActivity() instanceof AccountSettingContainer) {
            AccountSettingContainer host = (AccountSettingContainer) getActivity();
            userId = host.getUserId();
            userType = host.getUserType();
            userGender = host.getUserGender();
        } else if (getActivity() instanceof MyProfileContainerActivity) {
            MyProfileContainerActivity host = (MyProfileContainerActivity) getActivity();
            userId = host.getUserId();
            userType = host.getUserType();
            userGender = host.getUserGender();
        }
    }

    /**
     * Positions 0 to 10 each have their own page; position 11, "Copy Message Text", and any other
     * index fall to AccountSettingsFragment.
     */
    private Fragment settingAt(int position) {
        switch (position) {
            case 0:
                return new AccountSettingsFragment2();
            case 1:
                return new BlockSmokeDrinkersFragment();
            case 2:
                return new BlockUserListFragment();
            case 3:
                return new AccountSettingFragment();
            case 4:
                return new MustHavePhotoForContactFragment();
            case 5:
                return new AccountSettingFragment2();
            case 6:
                return new SendWeeklyMatchesFragment();
            case 7:
                return new AccountSettingsFragment3();
            case 8:
                return new WeeklyReviewsFragment();
            case 9:
                return new ElevateProgramSettingsFragment();
            case 10:
                return new OtherEmailSettingsFragment();
            default:
                return new AccountSettingsFragment();
        }
    }

    /**
     * Adds the page over this hub in its own container and keeps it on the back stack, so Back
     * returns here.
     */
    private void openSetting(Fragment fragment) {
        // The user's id, type and gender come from the host, and "fromFragment" comes from this
        // hub's own arguments.
        Bundle bundle = new Bundle();
        bundle.putString("LoggedInUserID", userId);
        bundle.putString("LoggedInUserType", userType);
        bundle.putString("LoggedInUserGender", userGender);
        bundle.putString("fromFragment", fromPage);
        fragment.setArguments(bundle);
        // The page goes into the view that contains this hub's view, found as the parent of
        // getView(). This needs the view to exist, which holds while rows can be tapped.
        int containerId = ((View) getView().getParent()).getId();
        // add rather than replace keeps the hub's view and state under the page, so popping the
        // back stack shows the list as it was.
        getParentFragmentManager().beginTransaction()
                .add(containerId, fragment)
                .addToBackStack(null)
                .commit();
    }
}
