/*
 * Lists the user's blocked accounts in a RecyclerView, unblocks the checked ones and opens a
 * screen for blocking someone new. onCreateView reads the arguments, including which parent the
 * screen came from, and the user type, then inflates the binding. onActivityCreated builds the API
 * service and registers this fragment in the static AppUiUtils.secondaryStore as a Refreshable, so
 * other screens can reload the list through refresh. It then handles consent and the banner, wires
 * the buttons and loads the list if online. onDestroyView removes the registration only while it
 * still points here. Unblocking posts comma-joined block ids and pops back whatever the response.
 */
package app.profile;

import com.google.android.gms.ads.AdSize;

import app.adapters.BlockListAdapter;

import app.api.ApiClient;
import app.api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import okhttp3.ResponseBody;

import com.google.android.ump.FormError;

import app.listeners.Refreshable;

import app.ui.binding.BlockUserListBinding;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cdff.mobileapp.Model.BlockListResponseModel;
import cdff.mobileapp.R;

import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.ConsentManager;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import com.facebook.FacebookSdk;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

public class BlockUserListFragment extends Fragment implements Refreshable {
    String loggedInUserId;
    String loggedInUserGender;
    String userType;
    String firebaseToken;
    /**
     * Read from the "fromFragment" argument; replaceFragment calls equalsIgnoreCase on it, so it
     * must be non-null before the add button is used.
     */
    String sourceFragment;
    /**
     * Null until a response holds at least one row; the unblock tap treats null as having no
     * blocked users.
     */
    BlockListAdapter adapter;
    ApiService apiService;
    ArrayList blockList = new ArrayList();
    private BlockUserListBinding binding;
    private ConsentManager consentManager;

    private void loadBlockList() {

        AppUiUtils.showProgressDialog(getActivity());


        // Used both for the first load and for refresh; it shows the shared progress dialog each
        // time.
        Call<List<BlockListResponseModel>> call = apiService.fetchBlockList("TRUE", "30.4", "1", "0", "10", "28", "zz_pg_account_setting.php", loggedInUserId, "1", "", firebaseToken);


        call.enqueue(new Callback<List<BlockListResponseModel>>() {

            @Override
            public void onFailure(Call<List<BlockListResponseModel>> call, Throwable t) {
                try {
                    call.cancel();
                    AppUiUtils.dismissDialog();
                    // A failed request leaves the rows already on screen in place and shows a
                    // short toast.
                    Toast.makeText(getActivity(), "Could not load blocked users. Please try again.", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {

                }
            }

            @Override
            public void onResponse(Call<List<BlockListResponseModel>> call, Response<List<BlockListResponseModel>> response) {

                AppUiUtils.dismissDialog();


                blockList.clear();
                try {

                    // A null or empty list leaves the current adapter and rows as they were, and
                    // adapter stays null on a first load.
                    if (response.body() != null && response.body().size() != 0) {

                        // A fresh adapter is built for each non-empty response, so checkbox
                        // selections from the previous list do not carry over.
                        adapter = new BlockListAdapter(getActivity(), response.body());

                        binding.recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }


                } catch (Exception e) {

                }


            }


        });


    }

    /**
     * userIds holds block ids joined by commas, for example "12,40,7"; the result is not read.
     */
    private void unblockUsers(String userIds) {

        AppUiUtils.showProgressDialog(getActivity());


        Call<ResponseBody> call = apiService.fetchBlockStatus("TRUE", "30.4", "1", "0", "10", "28", "zz_pg_account_setting.php", loggedInUserId, "2", userIds, "", firebaseToken);


        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                try {
                    call.cancel();
                    AppUiUtils.dismissDialog();
                    Toast.makeText(getActivity(), "Could not unblock users. Please try again.", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {

                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // Runs for any response, including non-2xx ones: the dialog closes and the screen
                // pops without reloading the list.
                AppUiUtils.dismissDialog();
                blockList.clear();
                goBack();

            }


        });


    }

    /**
     * Runs when the consent request finishes. It logs any form error, then starts the Mobile Ads
     * SDK only when ads may be requested.
     */
    private void onConsentUpdated(@Nullable final FormError currentConsentInfo) {
        if (currentConsentInfo != null) {
            Log.d("CONSENT", String.format("%s: %s",
                    currentConsentInfo.getErrorCode(),
                    currentConsentInfo.getMessage()));
        }
        if (consentManager.canRequestAds()) {
            MobileAds.initialize(getActivity(), new BlockUserListAdListener(this));
        }
    }

    private void trackOtherPage() {
        PrefsUtils.saveString(getActivity(), "sharedpref_currentpage", "othrpage");
    }

    /**
     * Adds the fragment on top rather than replacing this one. With "home" as the source it goes
     * into dynamicContentHomeContainer, otherwise into dynamicContentContainer. Because it is on
     * the back stack, Back returns here.
     */
    private void replaceFragment(Fragment fragment) {

        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();

        if (sourceFragment.equalsIgnoreCase("home")) {
            fragmentTransaction.add(R.id.dynamicContentHomeContainer, fragment);
        } else {
            fragmentTransaction.add(R.id.dynamicContentContainer, fragment);

        }
        Bundle bundle = new Bundle();
        bundle.putString("LoggedInUserID", loggedInUserId);
        // Passes the user type read from preferences on to the next screen under
        // "LoggedInUserType".
        bundle.putString("LoggedInUserType", userType);
        bundle.putString("LoggedInUserGender", loggedInUserGender);
        fragment.setArguments(bundle);

        fragmentTransaction.addToBackStack(null);

        fragmentTransaction.commit();
    }

    /**
     * Called by other screens through AppUiUtils.secondaryStore. It reloads without a connectivity
     * check, so when offline the failure toast appears.
     */
    @Override
    public void refresh() {

        loadBlockList();


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        apiService = ApiClient.getClient(getActivity()).create(ApiService.class);
        // Lets other screens ask this list to reload
        AppUiUtils.secondaryStore = this;
        // Read from the "firebase_token" preference, defaulting to "", and sent with every
        // request.
        firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");


        consentManager = ConsentManager.getInstance(getActivity().getApplicationContext());
        // Only user type "0" requests consent and loads a banner.
        if (userType != null && userType.equalsIgnoreCase("0")) {
            consentManager.requestConsentInfo(getActivity(),
                    this::onConsentUpdated);
            Log.d("usertype", "" + userType);
            if (consentManager.canRequestAds()) {


                AdView mAdView = new AdView(getActivity());
                mAdView.setAdSize(AdSize.BANNER);
                mAdView.setAdUnitId(getString(R.string.banner_ad_unit_id1_normal));
                // The banner that is shown and loaded is the host activity's R.id.adView, not a
                // view in this fragment's binding.
                mAdView = (AdView) requireActivity().findViewById(R.id.adView);
                mAdView.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            }
        }


        //Following Code is to set screen tracking current page to action
        PrefsUtils.saveString(getContext(), "sharedpref_currentpage", "accountsetting_blockuserlist");

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });

        binding.unblockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // Three outcomes: no adapter at all, an adapter with nothing checked, or at
                    // least one checked row, which leads to the unblock request.
                    if (BlockUserListFragment.this.adapter != null) {
                        if (adapter.getCheckedItems().size() > 0) {
                            // Comma-separated block ids
                            String userIds = "";
                            // Each checked row adds its blockId; checked rows with ids 12, 40 and
                            // 7 give "12,40,7".
                            for (int i = 0; i <= adapter.getCheckedItems().size() - 1; i++) {

                                // A reference comparison: on the first pass userIds is still the
                                // literal "", so no comma is added. Every later pass holds a newly
                                // concatenated String, so a comma goes first.
                                if (userIds != "") {
                                    userIds = userIds + "," + ((BlockListResponseModel) adapter.getCheckedItems().get(i)).blockId;
                                } else {
                                    userIds = userIds + ((BlockListResponseModel) adapter.getCheckedItems().get(i)).blockId;
                                }
                            }

                            // Checked only after the id string is built; when offline, a dialog is
                            // shown and nothing is sent.
                            NetworkChecker nt = new NetworkChecker(getActivity());
                            if (nt.isConnected()) {
                                unblockUsers(userIds);
                            } else {
                                AppUiUtils.showNoInternetDialog(getActivity());
                            }
                        } else {
                            Toast.makeText(getActivity(), "Please select user for unblock", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), "You do not have users for unblock", Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {

                }


            }
        });

        // The first load runs only when online.
        try {
            NetworkChecker nt = new NetworkChecker(getActivity());
            if (nt.isConnected()) {
                loadBlockList();
            } else {
                AppUiUtils.showNoInternetDialog(getActivity());
            }
        } catch (Exception e) {

        }

        try {
            // Puts the plus icon at the start edge of the add button; a failure leaves the button
            // without an icon.
            binding.addButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_plus, 0, 0, 0);
        } catch (Exception e) {

        }

        binding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens BlockNewUserFragment on top of this list through replaceFragment.
                Fragment fragment = new BlockNewUserFragment();
                replaceFragment(fragment);


            }
        });

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        Bundle args = getArguments();
        if (args != null) {
            try {

                loggedInUserId = args.getString("LoggedInUserID");
                loggedInUserGender = args.getString("LoggedInUserGender");
                // Supplies sourceFragment, which chooses the container replaceFragment adds into.
                sourceFragment = args.getString("fromFragment");
            } catch (Exception ex) {

            }

        }

        // Read before inflating, so userType is set by the time onActivityCreated checks it.
        SharedPreferences sp = FacebookSdk.getApplicationContext().getSharedPreferences("usertypepref", Context.MODE_PRIVATE);
        userType = sp.getString("userType", "");

        binding = BlockUserListBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        return root;
    }

    /**
     * popBackStack is asynchronous, so the page marker is reset before the pop actually happens.
     */
    private void goBack() {
        getParentFragmentManager().popBackStack();

        //Following Code is to set back screen tracking to other application page screen after closing this page.
        trackOtherPage();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check keeps a newer instance's registration intact if that instance registered after
        // this one.
        if (AppUiUtils.secondaryStore == this) {
            AppUiUtils.secondaryStore = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // If the static tracker is null, the exception is swallowed and no screen view is
            // recorded.
            AnalyticsTracker analyticsTracker2 = AnalyticsTracker.analytics;
            analyticsTracker2.trackScreen(getActivity(), "/nativeApp//BlockUserListScreen");
        } catch (Exception e) {

        }

    }
}
