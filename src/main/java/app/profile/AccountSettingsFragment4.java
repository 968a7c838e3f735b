package app.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import cdff.mobileapp.R;
import cdff.mobileapp.container.AccountSettingContainer;
import cdff.mobileapp.container.MenuContainer;
import cdff.mobileapp.container.MyProfileContainerActivity;
import cdff.mobileapp.fragment.MustHavePhotoForContactFragment;
import cdff.mobileapp.fragment.SendWeeklyMatchesFragment;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;

/**
 * Account settings hub: lists the settings pages and opens the tapped one in this fragment's
 * container, with the user from the host screen and the "FromPage" argument passed on as
 * "fromFragment".
 */
public class AccountSettingsFragment4 extends Fragment {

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

    String userId, userType, userGender;
    String fromPage = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            fromPage = arguments.getString("FromPage", "");
        }
        return inflater.inflate(R.layout.account_settings_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        readUser();
        ListView settingsList = view.findViewById(R.id.listView);
        settingsList.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, SETTINGS));
        settingsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                if (new NetworkChecker(getActivity()).isConnected()) {
                    openSetting(settingAt(position));
                } else {
                    AppUiUtils.showNoInternetDialog(getActivity());
                }
            }
        });
    }

    /**
     * The hub opens from the menu screens and from the profile editor; each host holds the user.
     */
    private void readUser() {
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
     * Replaces this hub in its own container and keeps it on the back stack, so Back returns
     * here.
     */
    private void openSetting(Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putString("LoggedInUserID", userId);
        bundle.putString("LoggedInUserType", userType);
        bundle.putString("LoggedInUserGender", userGender);
        bundle.putString("fromFragment", fromPage);
        fragment.setArguments(bundle);
        int containerId = ((View) getView().getParent()).getId();
        getParentFragmentManager().beginTransaction()
                .replace(containerId, fragment)
                .addToBackStack(null)
                .commit();
    }
}
