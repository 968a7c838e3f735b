/*
 * Shows the user's account settings as a list of cards, each of which opens its own settings
 * screen. onCreateView inflates the layout, binds the views with ButterKnife and reads the
 * "FromPage" argument into fromPage. onActivityCreated then takes the user id, type and gender
 * from the host that fromPage selects, runs consent and banner-ad setup for type "0" users, wires
 * the clicks and starts the settings fetch. loadAccountSettings calls the API asynchronously and
 * fills the TextViews from the returned AccountSettings, or sends the user to the login screen
 * when the server reports an error. onResume and onRetry fetch again, and onClick opens the chosen
 * sub-screen through openFragment, which passes the same user values on as arguments.
 */
package cdff.mobileapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import cdff.mobileapp.R;
import cdff.mobileapp.callback.OnRetryListener;
import cdff.mobileapp.container.LoginContainer;
import cdff.mobileapp.container.MenuContainer;
import cdff.mobileapp.container.MyProfileContainerActivity;
import cdff.mobileapp.model.AccountSettings;
import cdff.mobileapp.rest.ApiClient;
import cdff.mobileapp.rest.ApiInterface;
import cdff.mobileapp.utility.AppUtils;
import cdff.mobileapp.utility.ConnectionDetector;
import cdff.mobileapp.utility.ConsentManager;
import cdff.mobileapp.utility.ScreenTracker;
import cdff.mobileapp.utility.SharedPrefUtils;

import com.facebook.FacebookSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.nio.charset.Charset;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * onActivityCreated stores this fragment in the static AppUtils.retryListener field, so a call
 * made through that field lands in onRetry here. As the single View.OnClickListener, it handles
 * every view registered in bindClickListeners, telling them apart by view id.
 */
public class AccountSettingFragment extends Fragment implements View.OnClickListener, OnRetryListener {
    @BindView(R.id.age_range_card_view)
    CardView age_range_cardview;
    @BindView(R.id.block_smoke_drink_card_view)
    CardView block_drink_smokers_cardview;
    @BindView(R.id.block_outside_country_card_view)
    CardView block_users_outsidetstates_cardview;
    @BindView(R.id.block_userlists_card_view)
    CardView blocked_userslist_cardview;
    @BindView(R.id.notify_members_card_view)
    CardView notify_member_cardview;
    @BindView(R.id.must_have_photo_card_view)
    CardView must_have_photo_cardview;
    @BindView(R.id.hide_fav_count_card_view)
    CardView hide_fav_count_cardview;
    @BindView(R.id.email_notifications_card_view)
    CardView email_notifications_cardview;
    @BindView(R.id.allow_member_to_see_online_card_view)
    CardView allow_member_tosee_online_cardview;
    @BindView(R.id.weekly_matches_card_view)
    CardView send_weekly_matches_cardview;
    @BindView(R.id.week_in_reviews_card_view)
    CardView weekly_Reviews_cardview;
    @BindView(R.id.elevate_program_billing_card_view)
    CardView elevate_billing_cardview;
    @BindView(R.id.others_email_card_view)
    CardView other_email_cardview;
    @BindView(R.id.cpy_msg_card_view)
    CardView cpy_msg_cardview;
    @BindView(R.id.change_password_card_view)
    CardView change_password_cardview;

    /**
     * These TextViews show the current values. loadAccountSettings writes most of them, and
     * updateCopyMsgText writes txt_cpymsg.
     */
    @BindView(R.id.txt_block_outside_country_text)
    TextView txt_block_outside_country_text;
    @BindView(R.id.txt_weeklymatches)
    TextView txt_weeklymatches;
    @BindView(R.id.txt_weekinreviews)
    TextView txt_weekinreviews;
    @BindView(R.id.txt_elevatebilling)
    TextView txt_elevatebilling;
    @BindView(R.id.txt_blockoutsidecountryusers)
    TextView txt_blockoutsidecountryusers;
    @BindView(R.id.txt_blocksmoker)
    TextView txt_blocksmoker;
    @BindView(R.id.txt_blockdrinkers)
    TextView txt_blockdrinkers;
    @BindView(R.id.txt_agerangevalue)
    TextView txt_agerangevalue;
    @BindView(R.id.txt_notifymember)
    TextView txt_notifymember;
    @BindView(R.id.txt_musthavephototocontactme)
    TextView txt_musthavephototocontactme;
    @BindView(R.id.txt_hidefavcount)
    TextView txt_hidefavcount;
    @BindView(R.id.txt_emailnotificationsheading)
    TextView txt_emailnotificationsheading;
    @BindView(R.id.txt_recvawink)
    TextView txt_recvawink;
    @BindView(R.id.txt_recvprivatemsg)
    TextView txt_recvprivatemsg;
    @BindView(R.id.txt_addmeasfav)
    TextView txt_addmeasfav;
    @BindView(R.id.txt_othersemail)
    TextView txt_othersemail;
    @BindView(R.id.txt_cpymsg)
    TextView txt_cpymsg;

    /**
     * bindClickListeners makes this link visible only when consentManager reports that privacy
     * options are required. A tap on it opens the consent form rather than a fragment.
     */
    @BindView(R.id.txt_consent_privacypolicy)
    TextView txt_consent_privacypolicy;

    /**
     * Created in onActivityCreated before loadAccountSettings first runs, because that method
     * calls it directly.
     */
    ApiInterface apiService;
    /**
     * onActivityCreated sets the first three from the host container and the token from shared
     * preferences, where a missing key gives "". openFragment copies the id, type and gender into
     * every sub-screen's arguments.
     */
    String loggedInUserId, loggedInUserGender, loggedInUserType, firebaseToken;
    /**
     * Holds the last successful response and is replaced on each successful fetch, so the Base64
     * decode below always runs on freshly received text.
     */
    AccountSettings settings;
    ArrayList<String> ageList = new ArrayList<String>();
    /**
     * Starts as "" and is overwritten from the "FromPage" argument. "home", compared ignoring
     * case, selects MenuContainer and menucontainer; any other value selects
     * MyProfileContainerActivity and editprofile_container.
     */
    String fromPage = "";
    private ConsentManager consentManager;

    /**
     * Adds the fragment on top of the current container rather than replacing it, and records the
     * transaction on the back stack so Back removes it again. Example: fromPage "Home" matches
     * "home" ignoring case, so the fragment goes into menucontainer; fromPage "" sends it to
     * editprofile_container.
     */
    private void openFragment(Fragment fragment) {
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        int container = R.id.menucontainer;
        if (fromPage.equalsIgnoreCase("home")) {
            container = R.id.menucontainer;
        } else {
            container = R.id.editprofile_container;
        }

        ft.add(container, fragment);
        // Arguments are set before commit, so the new fragment can read them once it is created.
        // The page value goes under "fromFragment", a different key from the "FromPage" that
        // onCreateView reads.
        Bundle b = new Bundle();
        b.putString("LoggedInUserID", loggedInUserId);
        b.putString("LoggedInUserType", loggedInUserType);
        b.putString("LoggedInUserGender", loggedInUserGender);
        b.putString("fromFragment", fromPage);
        fragment.setArguments(b);
        ft.addToBackStack(null);
        ft.commit();
    }

    private void loadAccountSettings() {
        // The progress indicator shown here is hidden in both onFailure and onResponse, so each
        // finished request removes it.
        AppUtils.showProgress(K());
        // enqueue runs the request in the background, and the callbacks fire after this method has
        // returned. The fixed string arguments are passed unchanged; only loggedInUserId and
        // firebaseToken vary between calls.
        Call<AccountSettings> call = apiService.getAccountSettings("TRUE", "26.7", "1", "0", "10", "28", "zz_pg_login_func.php", loggedInUserId, "1", "", firebaseToken);
        call.enqueue(new Callback<AccountSettings>() {
            @Override
            public void onFailure(Call<AccountSettings> call, Throwable e) {
                // This cancels the call, hides progress and tells the user the settings could not
                // be loaded. The views keep their previous values.
                try {
                    call.cancel();
                    AppUtils.hideProgress();
                    Toast.makeText(K(), "Unable to load account settings. Please try again.", Toast.LENGTH_SHORT).show();
                } catch (Exception ex) {
                }
            }

            @Override
            public void onResponse(Call<AccountSettings> call, Response<AccountSettings> response) {
                // Every path through the try/catch below assigns fromAge. toAge starts as "Any"
                // and keeps that value unless the server gives a usable upper bound.
                String fromAge;
                String toAge = "Any";
                // Progress is hidden before any parsing, so it disappears even when the code below
                // throws.
                AppUtils.hideProgress();
                try {
                    // A null error object marks success. If body() is null, the outer catch
                    // swallows the NullPointerException and the views keep their old text.
                    if (response.body().getError() == null) {
                        settings = response.body();
                        // The server sends this field Base64-encoded
                        try {
                            // Decodes to bytes, turns them into a UTF-8 string and stores that
                            // back into settings. If decoding throws, the catch keeps the encoded
                            // value.
                            byte[] data1 = Base64.decode(settings.getEncodedText().toString(), Base64.DEFAULT);
                            String text1 = new String(data1, Charset.forName("UTF-8"));
                            settings.setEncodedText(text1);
                        } catch (Exception ex) {
                        }
                        try {
                            // A from-age of "0" or "" shows as "Any", and a null value throws, so
                            // its catch also gives "Any". Example: ageFrom "25" and ageTo "0" give
                            // "25 to Any".
                            if (!settings.getAgeFrom().equalsIgnoreCase("0") && !settings.getAgeFrom().equalsIgnoreCase("")) {
                                fromAge = settings.getAgeFrom();
                            } else {
                                fromAge = "Any";
                            }
                        } catch (Exception e) {
                            fromAge = "Any";
                        }

                        try {
                            if (!settings.getAgeTo().equalsIgnoreCase("0") && !settings.getAgeTo().equalsIgnoreCase("")) {
                                toAge = settings.getAgeTo();
                            }
                        } catch (Exception e) {
                        }

                        // Sits outside the per-field try blocks; both parts of the string are
                        // always set by this point.
                        txt_agerangevalue.setText(fromAge + " to " + toAge);

                        // Each field has its own try, so a failure in one setter does not stop the
                        // remaining views from being filled.
                        try {
                            txt_blocksmoker.setText(settings.getBlockSmokers());
                        } catch (Exception e) {
                        }

                        try {
                            txt_blockdrinkers.setText(settings.getBlockDrinkers());
                        } catch (Exception e) {
                        }

                        try {
                            // The label is a fixed string. The server's block-outside-country
                            // value is only written to the log, not shown.
                            txt_block_outside_country_text.setText("Allow Specific Countries");
                            Log.d("Block users outside of", "" + settings.getBlockOutsideCountry());
                        } catch (Exception e) {
                        }

                        try {
                            txt_blockoutsidecountryusers.setText(settings.getBlockOutsideCountryUsers());
                        } catch (Exception e) {
                        }

                        try {
                            txt_notifymember.setText(settings.getNotifyMember());
                        } catch (Exception e) {
                        }

                        try {
                            txt_musthavephototocontactme.setText(settings.getMustHavePhoto());
                        } catch (Exception e) {
                        }

                        try {
                            txt_hidefavcount.setText(settings.getHideFavCount());
                        } catch (Exception e) {
                        }

                        try {
                            // The email address is embedded in the heading; a null address would
                            // appear as the text "null" through string concatenation.
                            txt_emailnotificationsheading.setText("Send me email notifications at " + settings.getEmail() + " for following Setting");
                        } catch (Exception e) {
                        }

                        try {
                            // "1", compared ignoring case, shows "Yes" and any other string shows
                            // "No". A null value throws, and the view keeps its previous text.
                            if (settings.getReceivePrivateMsg().equalsIgnoreCase("1")) {
                                txt_recvprivatemsg.setText("Yes");
                            } else {
                                txt_recvprivatemsg.setText("No");
                            }
                        } catch (Exception e) {
                        }

                        try {
                            if (settings.getAddMeAsFav().equalsIgnoreCase("1")) {
                                txt_addmeasfav.setText("Yes");
                            } else {
                                txt_addmeasfav.setText("No");
                            }
                        } catch (Exception e) {
                        }

                        try {
                            // Shown as the raw server string, unlike the two Yes/No flags above.
                            txt_recvawink.setText(settings.getReceiveWink());
                        } catch (Exception e) {
                        }

                        try {
                            txt_weeklymatches.setText(settings.getWeeklyMatches());
                        } catch (Exception e) {
                        }

                        try {
                            txt_weekinreviews.setText(settings.getWeekInReview());
                        } catch (Exception e) {
                        }

                        try {
                            txt_elevatebilling.setText(settings.getElevateBilling());
                        } catch (Exception e) {
                        }

                        // This line has no try of its own, so an exception here goes to the outer
                        // catch. It is the last step, so nothing after it is skipped.
                        txt_othersemail.setText(settings.getOthersEmail());
                    } else {
                        try {
                            // Any non-empty error message is treated as a reason to log out:
                            // LoginContainer is started with "fromActivity" set to "logout". An
                            // empty message leaves the screen as it is.
                            if (!response.body().getError().getMessage().toString().equalsIgnoreCase("")) {
                                AppUtils.hideProgress();
                                Intent intent = new Intent(K(), LoginContainer.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("fromActivity", "logout");
                                // NEW_TASK together with CLEAR_TASK clears the existing activity
                                // stack, so Back cannot return to this screen after logout.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Must run after ButterKnife.bind, because the bound fields are set only then. All sixteen
     * views share this fragment as their listener, and onClick separates them by id.
     */
    private void bindClickListeners() {
        age_range_cardview.setOnClickListener(this);
        block_drink_smokers_cardview.setOnClickListener(this);
        block_users_outsidetstates_cardview.setOnClickListener(this);
        blocked_userslist_cardview.setOnClickListener(this);
        notify_member_cardview.setOnClickListener(this);
        must_have_photo_cardview.setOnClickListener(this);
        hide_fav_count_cardview.setOnClickListener(this);
        email_notifications_cardview.setOnClickListener(this);
        allow_member_tosee_online_cardview.setOnClickListener(this);
        send_weekly_matches_cardview.setOnClickListener(this);
        weekly_Reviews_cardview.setOnClickListener(this);
        elevate_billing_cardview.setOnClickListener(this);
        other_email_cardview.setOnClickListener(this);
        cpy_msg_cardview.setOnClickListener(this);
        change_password_cardview.setOnClickListener(this);
        txt_consent_privacypolicy.setOnClickListener(this);
        // This line is not inside a try block, so consentManager must be set before
        // bindClickListeners runs (onActivityCreated sets it first). Otherwise the NullPointerException escapes.
        // INVISIBLE keeps the link's space in the layout; GONE would let the views below it move
        // up.
        txt_consent_privacypolicy.setVisibility(consentManager.isPrivacyOptionsRequired() ? View.VISIBLE : View.INVISIBLE);
    }

    private void updateCopyMsgText() {
        // The copy-message flag comes from shared preferences, not from the server response. A
        // missing key gives false, which shows "No".
        boolean status = SharedPrefUtils.getBoolean(K(), "sharedpref_copymsgtext", false);
        try {
            if (status) {
                txt_cpymsg.setText("Yes");
            } else {
                txt_cpymsg.setText("No");
            }
        } catch (Exception e) {
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The order matters: apiService, firebaseToken and consentManager are set before
        // bindClickListeners and loadAccountSettings use them.
        super.onActivityCreated(savedInstanceState);
        // The field is static, so each new instance replaces the previous listener, and the most
        // recently created fragment receives the retries.
        AppUtils.retryListener = this;
        apiService = ApiClient.getClient(K()).create(ApiInterface.class);
        firebaseToken = SharedPrefUtils.getString(K(), "firebase_token", "");
        consentManager = ConsentManager.getInstance(FacebookSdk.getApplicationContext());
        try {
            // fromPage decides which container type K() is cast to. If the cast throws, the outer
            // catch swallows it and the three user fields stay unset.
            if (fromPage.equalsIgnoreCase("home")) {
                MenuContainer main = (MenuContainer) K();
                loggedInUserId = main.E0();
                loggedInUserType = main.F0();
                loggedInUserGender = main.D0();
                // Only user type "0" goes through consent gathering and the banner ad; every other
                // type skips both.
                if (loggedInUserType.equalsIgnoreCase("0")) {
                    // gatherConsent reports its result through this callback. MobileAds is
                    // initialized inside the callback only when consentManager then allows ad
                    // requests, and any error is logged first.
                    consentManager.gatherConsent(K(), error -> {
                        if (error != null) {
                            Log.d("CONSENT", String.format("%s: %s", error.getErrorCode(), error.getMessage()));
                        }
                        if (consentManager.canRequestAds()) {
                            MobileAds.initialize(K(), initializationStatus -> {
                            });
                        }
                    });
                    Log.d("usertype", "" + loggedInUserType);
                    // This check is outside the callback, so it reads consentManager's state as it
                    // is when gatherConsent returns.
                    if (consentManager.canRequestAds()) {
                        AdView adView = new AdView(K());
                        adView.setAdSize(AdSize.BANNER);
                        adView.setAdUnitId(getResources().getString(R.string.admob_unit_id));

                        AdView mAdView;
                        // The banner placed in the layout under R.id.adView is made visible and
                        // loaded with a default AdRequest.
                        mAdView = (AdView) getView().findViewById(R.id.adView);
                        mAdView.setVisibility(View.VISIBLE);
                        AdRequest.Builder builder = new AdRequest.Builder();
                        AdRequest adRequest = builder.build();
                        mAdView.loadAd(adRequest);
                    }
                }
            } else {
                // Same steps as the home branch, but the values come from C0, D0 and B0 of
                // MyProfileContainerActivity.
                MyProfileContainerActivity main1 = (MyProfileContainerActivity) K();
                loggedInUserId = main1.C0();
                loggedInUserType = main1.D0();
                loggedInUserGender = main1.B0();
                if (loggedInUserType.equalsIgnoreCase("0")) {
                    consentManager.gatherConsent(K(), error -> {
                        if (error != null) {
                            Log.d("CONSENT", String.format("%s: %s", error.getErrorCode(), error.getMessage()));
                        }
                        if (consentManager.canRequestAds()) {
                            MobileAds.initialize(K(), initializationStatus -> {
                            });
                        }
                    });
                    Log.d("usertype", "" + loggedInUserType);
                    if (consentManager.canRequestAds()) {
                        AdView adView = new AdView(K());
                        adView.setAdSize(AdSize.BANNER);
                        adView.setAdUnitId(getResources().getString(R.string.admob_unit_id));

                        AdView mAdView;
                        mAdView = (AdView) getView().findViewById(R.id.adView);
                        mAdView.setVisibility(View.VISIBLE);
                        AdRequest.Builder builder = new AdRequest.Builder();
                        AdRequest adRequest = builder.build();
                        mAdView.loadAd(adRequest);
                    }
                }
            }

        } catch (Exception e) {
        }

        try {
            // Type "1" gets zero margins on the scroll view. The RelativeLayout.LayoutParams copy
            // constructor keeps the old width and height, and only the margins are cleared. If
            // loggedInUserType is null, the exception is caught and printed here.
            if (loggedInUserType.equalsIgnoreCase("1")) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(((ScrollView) getView().findViewById(R.id.ac_scrollview)).getLayoutParams());
                params.setMargins(0, 0, 0, 0);
                ((ScrollView) getView().findViewById(R.id.ac_scrollview)).setLayoutParams(params);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Placed after the try blocks, so the listeners are set even if the host lookup or ad
        // setup failed.
        bindClickListeners();
        try {
            // Connectivity is checked before every fetch. When offline, the no-internet dialog is
            // shown instead of calling the API.
            boolean isNetWorkConnected = new ConnectionDetector(K()).isConnected();
            if (isNetWorkConnected) {
                loadAccountSettings();
            } else {
                AppUtils.showNoInternetDialog(K());
            }
        } catch (Exception e) {
        }
        updateCopyMsgText();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.account_setting_fragment, container, false);
        ButterKnife.bind(this, view);

        // With no arguments, fromPage keeps its "" default, which selects the profile container.
        Bundle bundle = getArguments();
        if (bundle != null) {

            // Bundle.getString returns null when "FromPage" is missing. openFragment and onActivityCreated call
            // equalsIgnoreCase on fromPage, so it must not be null.
            fromPage = bundle.getString("FromPage");

        }
        return view;
    }

    @Override
    public void onClick(View view) {
        Fragment fragment = null;
        // Each card opens one sub-screen, but only when the device is online. When offline,
        // fragment stays null and nothing is opened below. Example: a tap on the age range card
        // while online creates AccountSettingAgeFragment, and openFragment adds it.
        switch (view.getId()) {
            case R.id.age_range_card_view:
                try {
                    boolean isNetWorkConnected = new ConnectionDetector(K()).isConnected();

                    if (isNetWorkConnected) {
                        fragment = new AccountSettingAgeFragment();
                    } else {
                        AppUtils.showNoInternetDialog(K());
                    }
                } catch (Exception e) {
                }
                break;

            case R.id.block_smoke_drink_card_view:
                try {
                    boolean isNetWorkConnected = new ConnectionDetector(K()).isConnected();

                    if (isNetWorkConnected) {
                        fragment = new BlockSmokersandDrinkers();
                    } else {
                        AppUtils.showNoInternetDialog(K());
                    }
                } catch (Exception e) {
                }
                break;

            case R.id.block_outside_country_card_view:
                try {
                    boolean isNetWorkConnected = new ConnectionDetector(K()).isConnected();

                    if (isNetWorkConnected) {
                        fragment = new AllowMessagesCountry();
                    } else {
                        AppUtils.showNoInternetDialog(K());
                    }
                } catch (Exception e) {
                }
                break;

            case R.id.block_userlists_card_view:
                try {
                    boolean isNetWorkConnected = new ConnectionDetector(K()).isConnected();

                    if (isNetWorkConnected) {
                        fragment = new BlockedUserlist();
                    } else {
                        AppUtils.showNoInternetDialog(K());
                    }
                } catch (Exception e) {
                }
                break;

            case R.id.notify_members_card_view:
                try {
                    boolean isNetWorkConnected = new ConnectionDetector(K()).isConnected();

                    if (isNetWorkConnected) {
                        fragment = new NotifyMemberProfileVisitFragment();
                    } else {
                        AppUtils.showNoInternetDialog(K());
                    }
                } catch (Exception e) {
                }
                break;

            case R.id.must_have_photo_card_view:
                try {
                    boolean isNetWorkConnected = new ConnectionDetector(K()).isConnected();

                    if (isNetWorkConnected) {
                        fragment = new MustHavePhotoForContactFragment();
                    } else {
                        AppUtils.showNoInternetDialog(K());
                    }
                } catch (Exception e) {
                }
                break;

            case R.id.hide_fav_count_card_view:
                try {
                    boolean isNetWorkConnected = new ConnectionDetector(K()).isConnected();

                    if (isNetWorkConnected) {
                        fragment = new HideFavCountOnProfileFragment();
                    } else {
                        AppUtils.showNoInternetDialog(K());
                    }

                } catch (Exception e) {
                }
                break;

            case R.id.email_notifications_card_view:
                try {

                    boolean isNetWorkConnected = new ConnectionDetector(K()).isConnected();

                    if (isNetWorkConnected) {
                        fragment = new EmailNotificationsFragment();
                    } else {
                        AppUtils.showNoInternetDialog(K());
                    }

                } catch (Exception e) {
                }
                break;

            case R.id.allow_member_to_see_online_card_view:
                try {
                    boolean isNetWorkConnected = new ConnectionDetector(K()).isConnected();

                    if (isNetWorkConnected) {
                        fragment = new AllowMemberToSeeOnlineFragment();
                    } else {
                        AppUtils.showNoInternetDialog(K());
                    }

                } catch (Exception e) {
                }
                break;

            case R.id.weekly_matches_card_view:
                try {
                    boolean isNetWorkConnected = new ConnectionDetector(K()).isConnected();

                    if (isNetWorkConnected) {
                        fragment = new SendWeeklyMatchesFragment();
                    } else {
                        AppUtils.showNoInternetDialog(K());
                    }
                } catch (Exception e) {
                }
                break;

            case R.id.week_in_reviews_card_view:
                try {
                    boolean isNetWorkConnected = new ConnectionDetector(K()).isConnected();

                    if (isNetWorkConnected) {
                        fragment = new SendWeekReviewsFragment();
                    } else {
                        AppUtils.showNoInternetDialog(K());
                    }
                } catch (Exception e) {
                }

                break;

            case R.id.elevate_program_billing_card_view:
                try {
                    boolean isNetWorkConnected = new ConnectionDetector(K()).isConnected();

                    if (isNetWorkConnected) {
                        fragment = new ElevateBillingFragment();
                    } else {

                        AppUtils.showNoInternetDialog(K());
                    }
                } catch (Exception e) {
                }
                break;

            case R.id.others_email_card_view:
                try {
                    boolean isNetWorkConnected = new ConnectionDetector(K()).isConnected();

                    if (isNetWorkConnected) {
                        fragment = new OthersEmailFragment();
                    } else {

                        AppUtils.showNoInternetDialog(K());
                    }
                } catch (Exception e) {
                }
                break;

            case R.id.cpy_msg_card_view: {
                try {
                    boolean isNetWorkConnected = new ConnectionDetector(K()).isConnected();

                    if (isNetWorkConnected) {
                        fragment = new CopyMsgTextFragment();
                    } else {

                        AppUtils.showNoInternetDialog(K());
                    }
                } catch (Exception e) {
                }
            }

            break;

            case R.id.change_password_card_view:

                try {
                    boolean isNetWorkConnected = new ConnectionDetector(K()).isConnected();

                    if (isNetWorkConnected) {
                        fragment = new ChangePasswordFragment();
                    } else {
                        AppUtils.showNoInternetDialog(K());
                    }
                } catch (Exception e) {
                }
                break;
            // The privacy link needs no network check and opens no fragment. It shows the consent
            // form, and any error from that form appears as a toast.
            case R.id.txt_consent_privacypolicy:
                consentManager.showPrivacyOptionsForm(K(), error -> {
                    if (error != null) {
                        Toast.makeText(K(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            default:
                break;
        }
        // An exception from openFragment, such as committing after the state has been saved, is
        // swallowed, and nothing opens.
        if (fragment != null) {
            try {
                openFragment(fragment);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Each resume records a screen view under this fixed path.
            ScreenTracker.Companion.trackScreen(K(), "/nativeApp/AccountSettingScreen");
        } catch (Exception e) {
        }
        try {
            // Settings are fetched again every time this runs, in addition to the fetch in onActivityCreated. One
            // showing of the screen can therefore issue two requests.
            boolean isNetWorkConnected = new ConnectionDetector(K()).isConnected();
            if (isNetWorkConnected) {
                loadAccountSettings();
            } else {
                AppUtils.showNoInternetDialog(K());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onRetry() {
        try {
            boolean isNetWorkConnected = new ConnectionDetector(K()).isConnected();
            if (isNetWorkConnected) {
                loadAccountSettings();
            } else {
                AppUtils.showNoInternetDialog(K());
            }
        } catch (Exception e) {
        }
        updateCopyMsgText();
    }
}
