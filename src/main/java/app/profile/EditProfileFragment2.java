/*
 * Shows the profile hub: a completion progress bar, an avatar, static text and a two-column grid
 * of eight section tiles, each with a status from the server. loadProfile fetches the icon data
 * and hands it to bindProfile, which refills iconItems and builds a new adapter each time. Reloads
 * happen on every resume, when the fragment becomes visible, and when an editor opened from here
 * calls triggerParentFunction. Tile clicks map grid positions to editor fragments added on top in
 * R.id.container with a back stack entry. A non-empty server error message sends the user back to
 * the login screen.
 */
package app.profile;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import app.adapters.FilterAdapter2;
import app.api.ApiClient;
import app.api.ApiService;
import listeners.ItemClickListener;
import listeners.ParentCallback;
import app.ui.binding.ProfileScreenBinding;

import cdff.mobileapp.Model.AdvanceFilterModel;
import cdff.mobileapp.Model.EditProfileIconsResponseModel;
import cdff.mobileapp.R;
import cdff.mobileapp.container.LoginContainer;
import cdff.mobileapp.container.MyProfileContainerActivity;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.ConsentManager;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import com.facebook.FacebookSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.FormError;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class EditProfileFragment2 extends Fragment implements ParentCallback {
    private boolean adsEnabled = false;

    /**
     * Refilled in title order on each bind, so tile position i always matches titles[i], which the
     * click mapping depends on.
     */
    ArrayList<AdvanceFilterModel> iconItems = new ArrayList<>();

    ApiService api;

    /**
     * userId and userType are taken from MyProfileContainerActivity in onActivityCreated.
     */
    String userId, userType, firebaseToken;

    private ProfileScreenBinding binding;
    private ConsentManager consentManager;

    /**
     * Adds rather than replaces, so the hub stays underneath, and records a back stack entry so
     * that back removes the new fragment.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.add(R.id.container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Positions follow the titles array: 0 General, 1 Headline, 2 Basic, 3 Church Info, 4
     * Interests, 5 About Me, 6 First Date, 7 Account Settings; only position 2 opens without a
     * connectivity check.
     */
    ItemClickListener iconClickListener = new ItemClickListener() {
        @Override
        public void onItemClick(View v, int pos) {
            try {
                if (pos == 0) {
                    NetworkChecker networkChecker = new NetworkChecker(EditProfileFragment2.this.getActivity());
                    if (networkChecker.isConnected()) {
                        EditProfileFragment3 generalFragment = new EditProfileFragment3();
                        // Passes this fragment as the ParentCallback whose triggerParentFunction
                        // reloads the profile.
                        generalFragment.setParentListener(EditProfileFragment2.this);
                        showFragment(generalFragment);
                    } else {
                        AppUiUtils.showNoInternetDialog(EditProfileFragment2.this.getActivity());
                    }
                } else if (pos == 1 || pos == 4 || pos == 5 || pos == 6) {
                    NetworkChecker networkChecker = new NetworkChecker(EditProfileFragment2.this.getActivity());
                    if (networkChecker.isConnected()) {
                        EditProfileFragment ef2 = new EditProfileFragment();
                        ef2.setCallback(EditProfileFragment2.this);
                        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                        Bundle args = new Bundle();
                        args.putInt("position", pos);
                        ef2.setArguments(args);
                        transaction.add(R.id.container, ef2);
                        transaction.addToBackStack(null);
                        transaction.commit();
                    } else {
                        AppUiUtils.showNoInternetDialog(EditProfileFragment2.this.getActivity());
                    }
                } else if (pos == 3) {
                    NetworkChecker networkChecker = new NetworkChecker(EditProfileFragment2.this.getActivity());
                    if (networkChecker.isConnected()) {
                        ChurchInfoFragment churchInfoFragment = new ChurchInfoFragment();
                        churchInfoFragment.setParentListener(EditProfileFragment2.this);
                        showFragment(churchInfoFragment);
                    } else {
                        AppUiUtils.showNoInternetDialog(EditProfileFragment2.this.getActivity());
                    }
                } else if (pos == 2) {
                    AdvanceFilterFragment advanceFilterFragment = new AdvanceFilterFragment();
                    showFragment(advanceFilterFragment);
                } else if (pos == 7) {
                    NetworkChecker networkChecker = new NetworkChecker(EditProfileFragment2.this.getActivity());
                    if (networkChecker.isConnected()) {
                        AccountSettingsFragment accountSettingsFragment = new AccountSettingsFragment();
                        showFragment(accountSettingsFragment);
                    } else {
                        AppUiUtils.showNoInternetDialog(EditProfileFragment2.this.getActivity());
                    }
                }
            } catch (Exception ex) {
            }
        }
    };

    /**
     * Shows a progress dialog that both callbacks dismiss; the isLoading argument does not change
     * what the method does.
     */
    private void loadProfile(Boolean isLoading) {
        AppUiUtils.showProgressDialog(EditProfileFragment2.this.getActivity());
        Call<EditProfileIconsResponseModel> call = api.editProfileIcons("TRUE", "30.4", "1",
                this.userId,"10",
                "28", "zz_pg_edit_profile_new_screen.php");

        call.enqueue(new Callback<EditProfileIconsResponseModel>() {
            @Override
            public void onFailure(Call<EditProfileIconsResponseModel> call, Throwable t) {
                try {
                    call.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call<EditProfileIconsResponseModel> call, Response<EditProfileIconsResponseModel> response) {
                AppUiUtils.dismissDialog();
                try {
                    if (response.body() != null) {
                        // A null error message throws here and is caught, so processing falls
                        // through to bindProfile exactly as it does with an empty message.
                        try {
                            // An error message from the server ends the session and returns to login
                                if (!response.body().getErrorMsg().equalsIgnoreCase("")) {
                                    AppUiUtils.dismissDialog();
                                    Intent intent = new Intent(getActivity(), LoginContainer.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("fromActivity", "logout");
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.putExtras(bundle);
                                    startActivity(intent);

                                    // Returning skips bindProfile, so the hub is not redrawn after
                                    // a logout.
                                    return;
                                }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        bindProfile(response.body());
                        Gson gson = new Gson();
                        // Logs the whole response as JSON.
                        Log.d("TAG", "onResponse: " + gson.toJson(response.body()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Unlike the account settings page, this callback only initializes Mobile Ads; the banner
     * itself is loaded in onActivityCreated.
     */
    private void onConsentUpdate(FormError info) {
        if (info != null)
            Log.d("CONSENT", String.format("%s: %s", info.getErrorCode(), info.getMessage()));
        if (consentManager.canRequestAds()) {
            MobileAds.initialize(EditProfileFragment2.this.getActivity(), new EditProfileAdInitListener(this));
        }
    }

    /**
     * Each view update has its own try block, so one missing field does not stop the rest of the
     * binding.
     */
    private void bindProfile(EditProfileIconsResponseModel model) {
        try {
            if (!model.profilecompleted.equalsIgnoreCase("")) {
                // "75%" becomes "75f", which parses as a float
                binding.progressView.setProgressWithAnimation(Float.parseFloat(model.profilecompleted.replace("%", "f")));
            }
        } catch (Exception ignored) {
        }

        try {
            // The raw completion text, such as "75%", is also shown as the name text.
            if (!model.profilecompleted.equalsIgnoreCase("")) {
                binding.nameText.setText(model.profilecompleted);
            }
        } catch (Exception ignored) {
        }
        try {
            binding.textView.setText(model.statictext);
        } catch (Exception ignored) {
        }

        try {
            // Loads the avatar with a placeholder while it loads, resized to 120 by 120 and
            // center-cropped.
            Picasso.get()
                    .load(model.profileurl)
                    .placeholder(R.drawable.defaut_profile)
                    .resize(120, 120)
                    .centerCrop()
                    .into(binding.avatarImage);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        // titles and profileIcons are parallel arrays of eight entries, matching the loop bound of
        // 8 below.
        String[] titles = {"General", "Headline", "Basic", "Church Info", "Interests", "About Me",
                "First Date", "Account Settings"};
        int[] profileIcons = {R.drawable.general_circle, R.drawable.headline_icon,
                R.drawable.bacic_icon, R.drawable.church_info_icon, R.drawable.icon_interests,
                R.drawable.about_me_icon, R.drawable.icon_date_24dp, R.drawable.icon_account_settings};
        iconItems.clear();

        for (int i = 0; i < 8; i++) {
            AdvanceFilterModel item = new AdvanceFilterModel();
            // itemcode is the tile index as a string, from "0" to "7".
            item.itemcode = "" + i;
            item.itemname = titles[i];
            item.src = profileIcons[i];
            // Take the section status reported by the server, if any
            for (int j = 0; j < model.editprofileicons.size(); j++) {
                // Matching ignores case, and when several sections match, the last one's status
                // wins; with no match itemDetail is left unset. This loop has no try block, so a
                // null editprofileicons list aborts the bind before the grid is built, and
                // loadProfile's outer catch takes the exception.
                if (titles[i].equalsIgnoreCase(model.editprofileicons.get(j).section)) {
                    item.itemDetail = model.editprofileicons.get(j).status;
                }
            }
            iconItems.add(item);
        }
        try {
            // A new adapter is built on every bind instead of updating the existing one.
            FilterAdapter2 adapter = new FilterAdapter2(this.getActivity(), this.iconItems, this.iconClickListener);
            // Two spans give the two-column grid of tiles.
            GridLayoutManager layoutManager = new GridLayoutManager(FacebookSdk.getApplicationContext(),2);
            binding.listA.setLayoutManager(layoutManager);
            binding.listA.setItemAnimator(new DefaultItemAnimator());
            binding.listA.setAdapter(adapter);
        } catch (Exception exception) {
        }
    }

    /**
     * Refresh hook for child editors: reloads the profile when online and otherwise shows the
     * no-internet dialog.
     */
    @Override
    public void triggerParentFunction() {
        Log.d("TAG", "triggerParentFunction3: ");
        try {
            NetworkChecker networkChecker = new NetworkChecker(this.getActivity());
            if (networkChecker.isConnected()) {
                loadProfile(true);
            } else {
                AppUiUtils.showNoInternetDialog(this.getActivity());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Creates the API client used by loadProfile; onResume runs after this, so its reload finds
     * the client ready.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.api = ApiClient.getClient(this.getActivity()).create(ApiService.class);
        this.firebaseToken = PrefsUtils.getPref(EditProfileFragment2.this.getActivity(), "firebase_token", "");
                try {
                    // If the host is not MyProfileContainerActivity, the cast throws and the catch
                    // below skips the consent and ad setup; a null userType fails the same way at
                    // the type check.
                    MyProfileContainerActivity activity = (MyProfileContainerActivity) getActivity();
                    if (activity != null) {
                        this.userId = activity.getUserId();
                        this.userType = activity.getUserType();
                    }

                    consentManager = ConsentManager.getInstance(EditProfileFragment2.this.getActivity().getApplicationContext());

                    // Ads are shown to user type "0" only
                    if (userType.equalsIgnoreCase("0")) {

                        // Consent is checked asynchronously, and the following check loads the
                        // layout's banner at once when ads are already allowed.
                        consentManager.checkConsent(EditProfileFragment2.this.getActivity(), this::onConsentUpdate);
                        Log.d("usertype", "" + userType);
                        if (consentManager.canRequestAds()) {
                            BaseAdView adView5 = new AdView(this.getActivity());
                            adView5.setAdSize(AdSize.BANNER);
                            adView5.setAdUnitId(getResources().getString(R.string.admob_banner_test));

                            AdView mAdView5 = (AdView) getView().findViewById(R.id.adView5);
                            mAdView5.setVisibility(View.VISIBLE);
                            AdRequest adRequest = new AdRequest.Builder().build();
                            mAdView5.loadAd(adRequest);
                        }
                    }
                } catch (Exception e) {
                }
            }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = ProfileScreenBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (EditProfileFragment2.this.isAdded()) {
            Log.d("TAG", "setUserVisibleHint: " + "visible");
            if (isVisibleToUser) {
                Log.d("TAG", "setUserVisibleHint: ");
                try {
                    NetworkChecker networkChecker = new NetworkChecker(EditProfileFragment2.this.getActivity());
                    if (networkChecker.isConnected()) {
                        this.loadProfile(true);
                    } else {
                        AppUiUtils.showNoInternetDialog(EditProfileFragment2.this.getActivity());
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            NetworkChecker networkChecker = new NetworkChecker(this.getActivity());
            if (networkChecker.isConnected()) {
                loadProfile(false);
            } else {
                AppUiUtils.showNoInternetDialog(EditProfileFragment2.this.getActivity());
            }
        } catch (Exception unused) {

        }
    }
}
