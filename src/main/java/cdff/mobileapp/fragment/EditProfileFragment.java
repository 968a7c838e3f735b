/*
 * Shows the profile editor menu: eight fixed labels in a RecyclerView. Tapping a row adds the
 * matching editor fragment into editprofile_container and pushes it on the back stack, so Back
 * returns to this menu. Rows 1, 4, 5 and 6 share EditProfileEdittextFragment, which is told the
 * field by a "position" argument equal to the row index; the other rows open their own fragments.
 * Each row checks the network first and shows a dialog instead when offline. onActivityCreated
 * also gathers ad consent and loads a banner for user type "0", and zeroes the list's margins for
 * type "1".
 */
package cdff.mobileapp.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cdff.mobileapp.R;
import cdff.mobileapp.adapter.ProfileMenuAdapter;
import cdff.mobileapp.container.MyProfileContainerActivity;
import listeners.ItemClickListener;
import cdff.mobileapp.model.ProfileMenuItem;
import cdff.mobileapp.utility.DialogUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.ConsentManager;

import com.facebook.FacebookSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public class EditProfileFragment extends Fragment {

    @BindView(R.id.edit_profile_recycler)
    RecyclerView rcv;
    String userType;

    ArrayList<ProfileMenuItem> menuItems = new ArrayList<>();
    /**
     * The row index equals the index into the labels array in setupRecycler, so reordering the
     * labels changes which editor opens. For example, index 4, "Interests", opens the text editor
     * with position 4.
     */
    ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {


            try {
                if (position == 0) {
                    final NetworkChecker networkChecker = new NetworkChecker(K());

                    if (networkChecker.isConnected() == true) {
                        replaceFragment(new EditGeneralInfoFragment());
                    } else {
                        //try internet connect
                        DialogUtils.showNoInternetDialog(K());
                    }
                } else if (position == 1 || position == 4 || position == 5 || position == 6) {
                    //send args to make edittext bigger for these fields
                    final NetworkChecker networkChecker = new NetworkChecker(K());

                    if (networkChecker.isConnected() == true) {
                        // The position passed here must match the branches for 1, 4, 5 and 6 in
                        // EditProfileEdittextFragment, or the editor shows no heading and saves
                        // nothing.
                        Fragment frag = new EditProfileEdittextFragment();

                        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", position);
                        frag.setArguments(bundle);
                        // Using add rather than replace keeps this menu underneath; the editor's
                        // closeEditor pops this back-stack entry.
                        transaction.add(R.id.editprofile_container, frag);
                        transaction.addToBackStack(null);
                        transaction.commit();
                    } else {
                        //try internet connect
                        DialogUtils.showNoInternetDialog(K());
                    }
                } else if (position == 3) {
                    //Church info
                    final NetworkChecker networkChecker = new NetworkChecker(K());

                    if (networkChecker.isConnected() == true) {
                        replaceFragment(new EditChurchInfoFragment());
                    } else {
                        //try internet connect
                        DialogUtils.showNoInternetDialog(K());
                    }
                } else if (position == 2) {
                    //Basic Information
                    final NetworkChecker networkChecker = new NetworkChecker(K());

                    if (networkChecker.isConnected() == true) {
                        replaceFragment(new BasicEditInfoFragment());
                    } else {
                        //try internet connect
                        DialogUtils.showNoInternetDialog(K());
                    }
                } else if (position == 7)
                {
                    final NetworkChecker networkChecker = new NetworkChecker(K());

                    if (networkChecker.isConnected() == true) {
                        replaceFragment(new AccountSettingFragment());
                    } else {
                        //try internet connect
                        DialogUtils.showNoInternetDialog(K());
                    }


                }
            } catch (Exception ex) {

            }

        }
    };

    private void reserved() {
    }

    /**
     * Despite the name, this adds the fragment over the menu and records it on the back stack,
     * exactly like the text-editor branch.
     */
    private void replaceFragment(Fragment frag) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.add(R.id.editprofile_container, frag);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void setupRecycler() {
        // The loop below reads exactly 8 labels, so the array length and the loop bound must
        // change together.
        String[] labels = {"General", "Headline", "Basic", "Church Info", "Interests", "About Me", "First Date", "Account Settings"};

        //Empty our list first
        menuItems.clear();

        //Now add our items to the menuItems ArrayList
        for (int i = 0; i < 8; i++) {
            ProfileMenuItem menuItem = new ProfileMenuItem();
            String num = i + "";
            menuItem.title = labels[i];
            menuItems.add(menuItem);
        }

        try {
            //Create the Adapter
            ProfileMenuAdapter menuAdapter = new ProfileMenuAdapter(K(), menuItems, itemClickListener);

            //Set LayoutManager and Item Animator
            LinearLayoutManager layoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
            rcv.setLayoutManager(layoutManager);
            rcv.setItemAnimator(new DefaultItemAnimator());

            //Set the Adapter
            rcv.setAdapter(menuAdapter);

        } catch (Exception ex) {

        }
    }//setupRecycler ends

    /**
     * Obtained in onActivityCreated from the application context.
     */
    private ConsentManager consentManager;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The menu is filled before the ad block, which has its own catch, so a failure in the ad
        // code cannot leave the list empty.
        setupRecycler();
        reserved();

        try {
            userType = ((MyProfileContainerActivity) K()).getUserType();

            consentManager = ConsentManager.getInstance(K().getApplicationContext());
            // For free users, consent is gathered and the SDK is initialized from the callback
            // when ads are allowed. The banner below checks canRequestAds separately, at this
            // point in the method.
            if (userType.equalsIgnoreCase("0")) {
                // Load an ad into the AdMobView


                consentManager.gatherConsent(K(), formError -> {
                    // Consent gathering finished
                    if (formError != null) {
                        // Log the error.
                        Log.d("CONSENT", String.format("%s: %s", formError.a(), formError.b()));
                    }
                    // A form error is only logged; initialization still depends only on
                    // canRequestAds.
                    if (consentManager.canRequestAds()) {
                        // Init the SDK
                        MobileAds.initialize(K(), new OnInitializationCompleteListener() {
                            @Override
                            public void onInitializationComplete(InitializationStatus initializationStatus) {

                            }
                        });
                    }
                });

                Log.d("usertype", "" + userType);

                if (consentManager.canRequestAds()) {


                    AdView adView = new AdView(K());
                    adView.setAdSize(AdSize.BANNER);
                    adView.setAdUnitId(getResources().getString(R.string.admob_unit_id));


                    AdView mAdView;

                    // The banner used is the layout's adView, which is made visible only on this
                    // path.
                    mAdView = getView().findViewById(R.id.adView);

                    mAdView.setVisibility(View.VISIBLE);
                    com.google.android.gms.ads.AdRequest adRequest =
                            new AdRequest.Builder().build();
                    mAdView.loadAd(adRequest);
                }
            }

        } catch (Exception ex) {

        }

        try {
            // Type "1" users get zero margins on the list. A null userType throws here, and the
            // exception is printed rather than rethrown.
            if (userType.equalsIgnoreCase("1"))
            {
                RelativeLayout.LayoutParams params
                        = new RelativeLayout.LayoutParams(
                        (getView().findViewById(R.id.edit_profile_recycler)).getLayoutParams());
                params.setMargins(0, 0, 0, 0);//setMargins(int left, int top, int right, int bottom)
                (getView().findViewById(R.id.edit_profile_recycler)).setLayoutParams(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }//catchend

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent,
                    Bundle savedInstanceState) {//unused bundle

        // ButterKnife binds rcv here, before onActivityCreated uses it in setupRecycler.
        View fragment = inflater.inflate(R.layout.edit_profile_fragment, parent, false);
        ButterKnife.bind(this, fragment);
        return fragment;
    }//oncreateview ends
}
