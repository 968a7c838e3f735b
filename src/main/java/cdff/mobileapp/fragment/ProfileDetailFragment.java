/*
 * Shows another member's profile and the actions a viewer can take on it. onCreateView inflates
 * and binds the layout. onActivityCreated reads the viewer's ids and account type from the host,
 * sets up the banner ad and the last-login toggle, and wires the card, menu and superlike
 * listeners. It then fetches the profile, and the callback fills the bound views. That callback
 * also stores profileResponse, username, profileImageUrl and targetUserId, which the abuse report,
 * the superlike dialog and sendSuperlike read later, so those actions need the profile to have
 * loaded first. The superlike flow runs checkSuperlikeCount, then either showSuperlikeDialog and
 * sendSuperlike or the superlike screen.
 */
package cdff.mobileapp.fragment;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cdff.mobileapp.R;
import cdff.mobileapp.b.SuperlikeCountResponse;
import cdff.mobileapp.b.ProfileModel;
import cdff.mobileapp.b.SuperlikeAddResponse;
import cdff.mobileapp.container.DetailContainer;
import cdff.mobileapp.container.LoginContainer;
import cdff.mobileapp.container.SubscriptionContainer;
import cdff.mobileapp.container.SuperlikeContainer;
import cdff.mobileapp.container.ViewProfileAbuseReportContainer;
import cdff.mobileapp.e.AdStateListener;
import cdff.mobileapp.e.ProfileUpdateListener;
import cdff.mobileapp.e.RewardListener;
import cdff.mobileapp.e.RewardedAdListener;
import cdff.mobileapp.f.OptionsPopupMenu;
import cdff.mobileapp.f.PopupMenuItem;
import cdff.mobileapp.rest.ApiClient;
import cdff.mobileapp.rest.ApiService;
import cdff.mobileapp.utility.AdManager;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.DialogUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.nio.charset.Charset;

import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself with AdManager in onActivityCreated, so the RewardedAdListener and
 * AdStateListener overrides below receive the ad callbacks and can update this fragment's views.
 */
public class ProfileDetailFragment extends Fragment  implements RewardedAdListener, AdStateListener {

    @BindView(R.id.iv_user_image)
    ImageView iv_user_image;
    @BindView(R.id.img_badgeIcon)
    ImageView img_badgeIcon;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_ages)
    TextView tv_ages;
    @BindView(R.id.tv_heading)
    TextView tv_heading;
    @BindView(R.id.tv_location)
    TextView tv_location;

    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.tv_maritalstatus)
    TextView tv_maritalstatus;
    @BindView(R.id.tv_ethinicity)
    TextView tv_ethinicity;
    @BindView(R.id.tv_height)
    TextView tv_height;
    @BindView(R.id.tv_bodytype)
    TextView tv_bodytype;
    @BindView(R.id.tv_haircolor)
    TextView tv_haircolor;
    @BindView(R.id.tv_eyecolor)
    TextView tv_eyecolor;
    @BindView(R.id.tv_religion)
    TextView tv_religion;
    @BindView(R.id.tv_smoke)
    TextView tv_smoke;
    @BindView(R.id.tv_drink)
    TextView tv_drink;
    @BindView(R.id.tv_education)
    TextView tv_education;
    @BindView(R.id.tv_profession)
    TextView tv_profession;
    @BindView(R.id.tv_havechildren)
    TextView tv_havechildren;
    @BindView(R.id.tv_wantchildren)
    TextView tv_wantchildren;
    @BindView(R.id.tv_relocate)
    TextView tv_relocate;

    @BindView(R.id.tv_churchname)
    TextView tv_churchname;
    @BindView(R.id.tv_churchattendance)
    TextView tv_churchattendance;

    @BindView(R.id.tv_interests)
    TextView tv_interests;
    @BindView(R.id.tv_aboutme)
    TextView tv_aboutme;
    @BindView(R.id.tv_firstdate)
    TextView tv_firstdate;

    @BindView(R.id.tv_lookingfor)
    TextView tv_lookingfor;
    /**
     * banned_layout and unbanned_layout are alternatives: loadProfile hides unbanned_layout and
     * shows banned_layout when the profile status is Banned or Inactive, and leaves both as the
     * layout sets them otherwise.
     */
    @BindView(R.id.banned_layout)
    LinearLayout banned_layout;
    @BindView(R.id.unbanned_layout)
    LinearLayout unbanned_layout;
    @BindView(R.id.tv_bannedText)
    TextView tv_bannedText;

    /**
     * Tapping img_superlike starts the superlike flow. img_superlikebyyou shows one of three
     * superlike-relation icons chosen from the loaded profile, and sendSuperlike makes it visible
     * after a successful send.
     */
    @BindView(R.id.img_superlike)
    ImageView img_superlike;
    @BindView(R.id.img_superlikebyyou)
    ImageView img_superlikebyyou;
    @BindView(R.id.tv_lastlogin)
    TextView tv_lastlogin;
    @BindView(R.id.onlineStatus)
    ImageView onlineStatus;
    /**
     * tv_clickhere takes the place of tv_lastlogin for user type "0" when rewarded ads are
     * enabled. Tapping it opens the elevate dialog, and a rewarded ad swaps the two views back.
     */
    @BindView(R.id.tv_clickhere)
    TextView tv_clickhere;

    /**
     * Each icon switches to dropdown_down when its card shrinks to its heading and back to
     * dropdown_up when the card is restored.
     */
    @BindView(R.id.basic_dropdown_icon)
    ImageView basic_dropdown_icon;
    @BindView(R.id.lookingfor_dropdown_icon)
    ImageView lookingfor_dropdown_icon;
    @BindView(R.id.churchinfo_dropdown_icon)
    ImageView churchinfo_dropdown_icon;
    @BindView(R.id.interests_dropdown_icon)
    ImageView interests_dropdown_icon;
    @BindView(R.id.aboutme_dropdown_icon)
    ImageView aboutme_dropdown_icon;
    @BindView(R.id.firstdate_dropdown_icon)
    ImageView firstdate_dropdown_icon;

    /**
     * The six section cards whose layout heights the click listeners animate between their full
     * height and the height of their heading.
     */
    @BindView(R.id.basicCard)
    CardView basicCard;
    @BindView(R.id.lookingForCard)
    CardView lookingForCard;
    @BindView(R.id.churchInfoCard)
    CardView churchInfoCard;
    @BindView(R.id.interestsCard)
    CardView interestsCard;
    @BindView(R.id.aboutMeCard)
    CardView aboutMeCard;
    @BindView(R.id.firstDateCard)
    CardView firstDateCard;
    /**
     * Built in onActivityCreated and used for all three network calls: the profile fetch, the
     * superlike count check and the superlike add.
     */
    ApiService profileApi;
    /**
     * The object returned by K(), cast without a guard, so it must implement ProfileUpdateListener
     * or onActivityCreated throws. It is told the header title, subtitle and user id once a
     * profile renders.
     */
    ProfileUpdateListener profileListener;
    /**
     * The last profile body received. It is assigned before the success check and stays null until
     * the first response, and openAbuseReport dereferences it.
     */
    ProfileModel profileResponse;

    AdManager adManager;
    /**
     * Cast inside a try block, so it stays null if the object returned by K() does not implement
     * RewardListener.
     */
    RewardListener rewardedAdsHost;
    Dialog elevateDialog;
    /**
     * The ids, type and gender come from the DetailContainer host. The token and ads flag come
     * from preferences and default to "" when absent.
     */
    String loggedInUserId, viewedUserId, userType, firebaseToken, userGender, showRewardedAdsFlag;

    ViewPager viewPager;
    /**
     * Set to the value that the pager listener's c callback receives.
     */
    int currentPage;
    /**
     * One flag per card. A false flag makes the next tap shrink that card to its heading, and a
     * true flag makes it restore the cached full height.
     */
    Boolean basicExpanded=Boolean.FALSE;
    Boolean lookingForExpanded=Boolean.FALSE;
    Boolean churchInfoExpanded=Boolean.FALSE;
    Boolean interestsExpanded=Boolean.FALSE;
    Boolean aboutMeExpanded=Boolean.FALSE;
    Boolean firstDateExpanded=Boolean.FALSE;
    OptionsPopupMenu menuPopup;

    /**
     * The full card heights, captured on the first tap of each card. A value of 0 means "not yet
     * measured", so later taps reuse the first measurement rather than a height the animation has
     * already changed.
     */
    int basicCardHeight=0;
    int lookingForCardHeight=0;
    int churchInfoCardHeight=0;
    int interestsCardHeight=0;
    int aboutMeCardHeight=0;
    int firstDateCardHeight=0;
    /**
     * Index 0 is used when the online status text contains "Online Now", and index 1 for any other
     * non-empty status.
     */
    private int[] onlineStatusIcons = {R.drawable.green_circle, R.drawable.yellow_circle};
    /**
     * Filled from the profile response. They stay "" until then, so a superlike dialog opened
     * before the profile loads shows an empty name and image URL, and the send then goes out with
     * an empty target id.
     */
    String username = "", profileImageUrl = "", targetUserId = "";

    /**
     * Fragments are recreated by the framework through a public no-argument constructor, so this
     * must remain.
     */
    public ProfileDetailFragment() {
    }

    /**
     * Empty implementation of a listener callback, so clearing data has no effect on this screen.
     */
    @Override
    public void onDataCleared() {
    }

    /**
     * Inflates the profile layout without attaching it, then binds the annotated fields to it. The
     * getView() calls in onActivityCreated rely on this view being returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.my_profile_detail_fragment, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Runs after onCreateView, so getView() and the bound fields are available here. Step order
     * matters: the user fields must be read before the visibility logic and the network calls that
     * use them.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        profileApi = ApiClient.getClient(K()).d(ApiService.class);
        adManager = AdManager.getInstance(K());
        adManager.setListener(this);
        // Unlike the other casts, this one is outside any try block, so a host that does not
        // implement ProfileUpdateListener throws here.
        profileListener = (ProfileUpdateListener) K();
        // Any exception in this block, for example a host that is not a DetailContainer or a null
        // user type, is swallowed and leaves the later fields null.
        try {

            DetailContainer detailContainer = (DetailContainer) K();
            loggedInUserId = detailContainer.getLoggedInUserId();
            viewedUserId = detailContainer.getViewedUserId();
            userGender = detailContainer.getUserGender();
            userType = detailContainer.getUserType();

            // Only user type "0" gets the banner. The ad shown and loaded is the adView already in
            // the layout, and it is made visible before the request is sent.
            if (userType.equalsIgnoreCase("0")) {
                Log.d("usertype", "" + userType);
                AdView mAdView = new AdView(K());
                mAdView.setAdSize(AdSize.BANNER);
                mAdView.setAdUnitId(getResources().getString(R.string.admob_unit_id));
                MobileAds.initialize(K(), new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
                AdView myNewProfileAdView = getView().findViewById(R.id.adView);
                myNewProfileAdView.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder().build();
                myNewProfileAdView.loadAd(adRequest);
            }
        } catch (Exception e) {

        }
        // Both values default to "" when the key is missing, so the equalsIgnoreCase checks below
        // cannot throw on them.
        firebaseToken = PrefsHelper.getString(K(), "firebase_token", "");
        showRewardedAdsFlag = PrefsHelper.getString(K(), "ShowRewardedAdsFlag", "");
        // Type "1" shows the last-login text. Type "0" with the ads flag "1" shows the click-here
        // link instead. Any other combination, such as type "0" with the flag "0", shows the
        // last-login text. A null userType throws and is swallowed, leaving both views as the
        // layout sets them.
        try {
            if (userType.equalsIgnoreCase("1")) {
                tv_lastlogin.setVisibility(View.VISIBLE);
                tv_clickhere.setVisibility(View.GONE);
            } else if (userType.equalsIgnoreCase("0") && showRewardedAdsFlag.equalsIgnoreCase("1")) {

                tv_clickhere.setVisibility(View.VISIBLE);
                tv_lastlogin.setVisibility(View.GONE);
            } else {
                tv_lastlogin.setVisibility(View.VISIBLE);
                tv_clickhere.setVisibility(View.GONE);
            }
        }catch (Exception e){}
        try {
            // Guarded so that a host without RewardListener does not stop the rest of the setup.
            rewardedAdsHost = (RewardListener) K();
        } catch (Exception e) {

        }
        // setupLayout has an empty body, so this call changes nothing.
        setupLayout();
        viewPager = (ViewPager) getView().findViewById(R.id.viewPager);
        // Only the c callback does anything: it records the value it receives in currentPage.
        viewPager.c(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void b(int value) {
            }

            @Override
            public void c(int value) {
                currentPage = value;
            }
        });

        // The profile is fetched only when NetworkChecker reports a connection. Otherwise a
        // no-internet dialog appears, and the profile views keep their layout defaults until the
        // fragment is created again.
        try {
            NetworkChecker networkInfoModel = new NetworkChecker(K());
            boolean isConnectedToInternet = networkInfoModel.isConnected();
            if (isConnectedToInternet) {
                loadProfile();
            } else {
                DialogUtils.showNoInternetDialog(K());
            }
        }catch (Exception e){}

        ((ImageView) getView().findViewById(R.id.menu_horizontal)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // menuPopup is built by setupMenu further down. If setupMenu failed, menuPopup is
                // null, and the resulting exception is swallowed, so the tap does nothing.
                try{
                    menuPopup.show(v);
                }catch (Exception e){}
            }
        });

        try {
            // The popup must exist before the menu button can be tapped. It is created after the
            // listener is attached, which is enough because taps only arrive once this method has
            // returned.
            setupMenu();
        }catch (Exception e){}

        // Worked case: a basic card measuring 600px with an 80px heading. The first tap stores 600
        // and animates 600 to 80 over 500 ms with the icon set to dropdown_down. The second tap
        // animates 80 back to 600 with dropdown_up.
        basicCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!basicExpanded){
                    basicExpanded=Boolean.TRUE;
                    // The height is measured only while it is still 0, before any animation has
                    // set a fixed height, so it records the card's laid-out full height.
                    if (basicCardHeight == 0) {
                        basicCardHeight = ((CardView) getView().findViewById(R.id.basicCard)).getMeasuredHeight();
                    }

                    TextView basicHeading = (TextView) getView().findViewById(R.id.heading_basic);
                    // The heading's measured height is the target when shrinking, so only the
                    // title row stays visible.
                    int collapsedHeight = basicHeading.getMeasuredHeight();

                    expandCard(getView().findViewById(R.id.basicCard), 500, collapsedHeight);
                    basic_dropdown_icon.setImageResource(R.drawable.dropdown_down);

                }else{
                    basicExpanded=Boolean.FALSE;
                    basic_dropdown_icon.setImageResource(R.drawable.dropdown_up);
                    // collapseCard animates from the current height back to the full height that
                    // was cached on the first tap.
                    collapseCard(getView().findViewById(R.id.basicCard), 500, basicCardHeight);
                }
            }
        });

        // Same toggle as the basic card, but with a 200 ms animation and the bound field used
        // instead of a lookup.
        lookingForCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!lookingForExpanded){
                    lookingForExpanded=Boolean.TRUE;

                    if (lookingForCardHeight == 0) {
                        lookingForCardHeight = lookingForCard.getMeasuredHeight();
                    }

                    TextView lookingforHeading = (TextView) getView().findViewById(R.id.heading_lookingfor);
                    int collapsedHeight = lookingforHeading.getMeasuredHeight();

                    expandCard(lookingForCard, 200, collapsedHeight);
                    lookingfor_dropdown_icon.setImageResource(R.drawable.dropdown_down);

                }else{
                    lookingForExpanded=Boolean.FALSE;
                    lookingfor_dropdown_icon.setImageResource(R.drawable.dropdown_up);
                    collapseCard(lookingForCard, 200, lookingForCardHeight);

                }
            }
        });

        // Same toggle pattern for the church card, with a 200 ms animation.
        churchInfoCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!churchInfoExpanded){
                    churchInfoExpanded=Boolean.TRUE;
                    if (churchInfoCardHeight == 0) {
                        churchInfoCardHeight = churchInfoCard.getMeasuredHeight();
                    }

                    TextView churchinfoHeading = (TextView) getView().findViewById(R.id.heading_churchinfo);
                    int collapsedHeight = churchinfoHeading.getMeasuredHeight();

                    expandCard(churchInfoCard, 200, collapsedHeight);
                    churchinfo_dropdown_icon.setImageResource(R.drawable.dropdown_down);
                }else{
                    churchInfoExpanded=Boolean.FALSE;
                    churchinfo_dropdown_icon.setImageResource(R.drawable.dropdown_up);
                    collapseCard(churchInfoCard, 200, churchInfoCardHeight);
                }
            }
        });

        // Same toggle pattern for the interests card, with a 300 ms animation.
        interestsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!interestsExpanded){
                    interestsExpanded=Boolean.TRUE;
                    if (interestsCardHeight == 0) {
                        interestsCardHeight = interestsCard.getMeasuredHeight();
                    }

                    TextView interestsHeading = (TextView) getView().findViewById(R.id.heading_interests);
                    int collapsedHeight = interestsHeading.getMeasuredHeight();

                    expandCard(interestsCard, 300, collapsedHeight);
                    interests_dropdown_icon.setImageResource(R.drawable.dropdown_down);
                }else{
                    interestsExpanded=Boolean.FALSE;
                    interests_dropdown_icon.setImageResource(R.drawable.dropdown_up);
                    collapseCard(interestsCard, 300, interestsCardHeight);
                }
            }
        });

        // Same toggle pattern for the about-me card, with a 300 ms animation.
        aboutMeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!aboutMeExpanded){
                    aboutMeExpanded=Boolean.TRUE;
                    if (aboutMeCardHeight == 0) {
                        aboutMeCardHeight = aboutMeCard.getMeasuredHeight();
                    }
                    TextView aboutMeHeading = (TextView) getView().findViewById(R.id.heading_aboutme);
                    int collapsedHeight = aboutMeHeading.getMeasuredHeight();
                    expandCard(aboutMeCard, 300, collapsedHeight);
                    aboutme_dropdown_icon.setImageResource(R.drawable.dropdown_down);
                }else{
                    aboutMeExpanded=Boolean.FALSE;
                    aboutme_dropdown_icon.setImageResource(R.drawable.dropdown_up);
                    collapseCard(aboutMeCard, 300, aboutMeCardHeight);
                }
            }
        });
        // Same toggle pattern for the first-date card, with a 300 ms animation.
        firstDateCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!firstDateExpanded){
                    firstDateExpanded=Boolean.TRUE;
                    if (firstDateCardHeight == 0) {
                        firstDateCardHeight = firstDateCard.getMeasuredHeight();
                    }
                    TextView firstDateHeading = (TextView) getView().findViewById(R.id.heading_firstdate);
                    int collapsedHeight = firstDateHeading.getMeasuredHeight();
                    expandCard(firstDateCard, 300, collapsedHeight);
                    firstdate_dropdown_icon.setImageResource(R.drawable.dropdown_down);
                }else{
                    firstDateExpanded=Boolean.FALSE;
                    firstdate_dropdown_icon.setImageResource(R.drawable.dropdown_up);
                    collapseCard(firstDateCard, 300, firstDateCardHeight);
                }
            }
        });
        // Opens the dialog that offers a subscription or a rewarded ad in exchange for showing the
        // last-login text.
        tv_clickhere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showElevateDialog();
            }
        });

        img_superlike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks connectivity before asking the server for the superlike count. Without a
                // connection, only the no-internet dialog appears.
                try {
                    NetworkChecker networkInfoModel = new NetworkChecker(K());
                    boolean isConnectedToInternet = networkInfoModel.isConnected();
                    if (isConnectedToInternet) {
                        checkSuperlikeCount();
                    } else {
                        DialogUtils.showNoInternetDialog(K());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Has no body, so the call in onActivityCreated has no effect.
     */
    private void setupLayout() {
    }

    /**
     * Animates the view's layout height from its current height to targetHeight. Each frame writes
     * the animated value into LayoutParams.height and requests a layout. The view keeps that fixed
     * pixel height afterwards. Example: from 600 to 80 over 300 ms, decelerating. The interpolator
     * is set twice, and the second call simply replaces the first.
     */
    public void expandCard(final View view, int duration, int targetHeight) {

        ValueAnimator valueAnimator = ValueAnimator.ofInt(view.getHeight(), targetHeight);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(new
                                                ValueAnimator.AnimatorUpdateListener() {
                                                    @Override
                                                    public void onAnimationUpdate(ValueAnimator
                                                                                          valueAnimator) {
                                                        view.getLayoutParams().height =
                                                                (int) valueAnimator.getAnimatedValue();
                                                        view.requestLayout();
                                                    }
                                                });
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }
    /**
     * Does the same height animation as expandCard, from the current height to the given height.
     * It first makes the view visible so that growing it is actually seen. Example: from 80 to 600
     * restores a card that was shrunk earlier.
     */
    public void collapseCard(final View view, int duration, int collapsedHeight) {

        int finalHeight = view.getHeight();
        view.setVisibility(View.VISIBLE);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(finalHeight, collapsedHeight);
        valueAnimator.addUpdateListener(new
                                                ValueAnimator.AnimatorUpdateListener() {
                                                    @Override
                                                    public void onAnimationUpdate(ValueAnimator
                                                                                          valueAnimator) {
                                                        view.getLayoutParams().height =
                                                                (int) valueAnimator.getAnimatedValue();
                                                        view.requestLayout();
                                                    }
                                                });
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(duration);

        valueAnimator.start();
    }


    /**
     * Shows a progress dialog, then queues the profile request. Every branch of the callback
     * dismisses the progress. A successful body is checked in this order: error, then popup flag,
     * then status, and only then are the profile fields filled in.
     */
    private void loadProfile() {
        DialogUtils.showProgress(K());
        // The literal arguments are passed exactly as written. Only the viewer id, the viewed id
        // and the stored token vary between calls.
        retrofit2.Call<ProfileModel> loadProfile = profileApi.viewProfile("TRUE", "26.7", "1",
                loggedInUserId, "10", "28", "zz_pg_view_profile.php", viewedUserId,
                "", firebaseToken);

        loadProfile.enqueue(new retrofit2.Callback<ProfileModel>() {
            @Override
            public void onFailure(retrofit2.Call<ProfileModel> call, Throwable t) {
                // On a transport failure, only the progress dialog is removed. The profile views
                // and profileResponse are left unchanged.
                call.cancel();
                DialogUtils.dismissProgress();
            }

            @Override
            public void onResponse(retrofit2.Call<ProfileModel> call, Response<ProfileModel> response) {
                DialogUtils.dismissProgress();
                try {
                    // Stored before the success check, so an unsuccessful response can leave
                    // profileResponse null.
                    profileResponse = response.a();
                    if (response.isSuccessful() && response.a() != null) {
                        try {
                            // Any non-empty error string is treated as a lost session: the login
                            // screen starts with fromActivity set to "logout" and a cleared task,
                            // and rendering stops. A null error throws and is skipped.
                            if (!response.a().getError().equalsIgnoreCase("")) {
                                DialogUtils.dismissProgress();
                                Intent intent = new Intent(K(), LoginContainer.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("fromActivity", "logout");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                return;
                            }
                        } catch (Exception e) {
                        }
                        try {
                            // A popup flag of "1" shows the server's popup titled with the
                            // username and image, then returns without rendering the profile.
                            if (response.a().getPopupFlag().toString().equalsIgnoreCase("1")) {
                                DialogUtils.showProfilePopup(K(), loggedInUserId, "0", "", response.a().getPopupTitle() + " " + profileResponse.getUsername(), response.a().getPopupMessage(), profileResponse.getImageUrl(), "profile");
                                return;
                            }
                        } catch (Exception e) {
                        }

                        // Banned and Inactive profiles show only the banner text. Banned text is
                        // rendered as HTML. Inactive text is shown as plain text at 20sp, although
                        // the log line still runs it through HTML.
                        if (profileResponse.getStatus().equalsIgnoreCase("Banned")) {
                            unbanned_layout.setVisibility(View.GONE);
                            banned_layout.setVisibility(View.VISIBLE);

                            tv_bannedText.setText(Html.fromHtml(profileResponse.getBannedText()));
                            Log.d("bannedtext==", "" + Html.fromHtml(profileResponse.getBannedText()));
                        } else if (profileResponse.getStatus().equalsIgnoreCase("Inactive")) {
                            unbanned_layout.setVisibility(View.GONE);
                            banned_layout.setVisibility(View.VISIBLE);
                            tv_bannedText.setText(profileResponse.getBannedText());
                            tv_bannedText.setTextSize(20);
                            Log.d("bannedtext==", "" + Html.fromHtml(profileResponse.getBannedText()));
                        } else {
                            // Each field is set inside its own try block, so a missing value only
                            // leaves that one view unchanged and does not stop the fields after
                            // it.
                            try {
                                RequestCreator request = Picasso.get().load(profileResponse.getImageUrl());
                                request.e(R.drawable.broken_image);
                                request.into(iv_user_image);
                                // Saved after the Picasso call, so if building the request throws,
                                // profileImageUrl stays "" for the superlike dialog.
                                profileImageUrl=profileResponse.getImageUrl();

                            } catch (Exception e) {
                            }

                            try {
                                targetUserId = profileResponse.getUserId();
                            } catch (Exception e) {
                            }

                            try {
                                tv_username.setText(profileResponse.getUsername());
                                username = profileResponse.getUsername();
                            } catch (Exception e) {
                            }

                            try {
                                tv_heading.setText(Html.fromHtml(DialogUtils.formatText(profileResponse.getHeading())));
                            } catch (Exception e) {
                            }

                            try {
                                // City, state and country each go on a separate line. A null part
                                // shows up as the text "null" rather than throwing.
                                tv_location.setText(profileResponse.getCity() + "\n" + profileResponse.getState() + "\n" + profileResponse.getCountry());
                            } catch (Exception e) {
                            }

                            try {
                                // Superlike status "1", "2" and "3" each select a different icon.
                                // Any other value, or an exception such as a null status, hides
                                // the icon.
                                if (profileResponse.getSuperlikeStatus().equalsIgnoreCase("1")) {
                                    img_superlikebyyou.setImageResource(R.drawable.superliked_by_you);
                                    img_superlikebyyou.setVisibility(View.VISIBLE);
                                } else if (profileResponse.getSuperlikeStatus().equalsIgnoreCase("2")) {
                                    img_superlikebyyou.setImageResource(R.drawable.superliked_you);
                                    img_superlikebyyou.setVisibility(View.VISIBLE);
                                } else if (profileResponse.getSuperlikeStatus().equalsIgnoreCase("3")) {
                                    img_superlikebyyou.setImageResource(R.drawable.two_way_superlike);
                                    img_superlikebyyou.setVisibility(View.VISIBLE);
                                } else {
                                    img_superlikebyyou.setVisibility(View.INVISIBLE);
                                }
                            } catch (Exception e) {
                                img_superlikebyyou.setVisibility(View.INVISIBLE);
                                e.printStackTrace();
                            }

                            try {
                                // The badge is loaded and shown only when the badge flag is "1".
                                // Otherwise it is hidden, keeping its space in the layout.
                                if (profileResponse.getBadgeFlag().equalsIgnoreCase("1")) {
                                    RequestCreator request = Picasso.get().load(profileResponse.getBadgeIconUrl());
                                    request.e(R.drawable.broken_image);
                                    request.into(img_badgeIcon);
                                    img_badgeIcon.setVisibility(View.VISIBLE);
                                } else {
                                    img_badgeIcon.setVisibility(View.INVISIBLE);
                                }
                            } catch (Exception e) {
                            }
                            try {
                                tv_lastlogin.setText(profileResponse.getLastLogin());
                            } catch (Exception e) {
                            }
                            try {
                                // Gender and age are joined with " | ", for example "Female | 34".
                                tv_gender.setText(profileResponse.getGender() + " | " + profileResponse.getAge());
                            } catch (Exception e) {
                            }
                            try {
                                tv_maritalstatus.setText(profileResponse.getMaritalStatus());
                            } catch (Exception e) {
                            }
                            try {
                                tv_ethinicity.setText(profileResponse.getEthnicity());
                            } catch (Exception e) {
                            }
                            try {
                                tv_height.setText(profileResponse.getHeight());
                            } catch (Exception e) {
                            }
                            try {
                                tv_bodytype.setText(profileResponse.getBodyType());
                            } catch (Exception e) {
                            }
                            try {
                                tv_haircolor.setText(profileResponse.getHairColor());
                            } catch (Exception e) {
                            }
                            try {
                                tv_eyecolor.setText(profileResponse.getEyeColor());
                            } catch (Exception e) {
                            }
                            try {
                                tv_religion.setText(profileResponse.getReligion());
                            } catch (Exception e) {
                            }
                            try {
                                tv_smoke.setText(profileResponse.getSmoke());
                            } catch (Exception e) {
                            }
                            try {
                                tv_drink.setText(profileResponse.getDrink());
                            } catch (Exception e) {
                            }
                            try {
                                tv_education.setText(profileResponse.getEducation());
                            } catch (Exception e) {
                            }
                            try {
                                tv_profession.setText(profileResponse.getProfession());
                            } catch (Exception e) {
                            }
                            try {
                                tv_havechildren.setText(profileResponse.getHaveChildren());
                            } catch (Exception e) {
                            }
                            try {
                                tv_wantchildren.setText(profileResponse.getWantChildren());
                            } catch (Exception e) {
                            }
                            try {
                                tv_relocate.setText(profileResponse.getRelocate());
                            } catch (Exception e) {
                            }
                            try {
                                tv_lookingfor.setText(profileResponse.getLookingFor());
                            } catch (Exception e) {
                            }
                            // Worked case: min age "25" with a non-empty min-age text, and max age
                            // "0". The result is "25 to Any". If a getter throws, that side stays
                            // "" and the text reads, for example, " to 40".
                            String fromAge = "";
                            String toAge = "";
                            try {
                                if (!profileResponse.getMinAge().equalsIgnoreCase("0") && !profileResponse.getMinAgeText().equalsIgnoreCase("")) {
                                    fromAge = profileResponse.getMinAge();
                                } else {
                                    fromAge = "Any";
                                }
                            } catch (Exception e) {
                            }
                            try {
                                if (!profileResponse.getMaxAge().equalsIgnoreCase("0") && !profileResponse.getMaxAgeText().equalsIgnoreCase("")) {
                                    toAge = profileResponse.getMaxAge();
                                } else {
                                    toAge = "Any";
                                }
                            } catch (Exception e) {
                            }

                            try {
                                tv_ages.setText(fromAge + " to " + toAge);
                            } catch (Exception e) {
                            }
                            try {
                                tv_churchname.setText(profileResponse.getChurchName());
                            } catch (Exception e) {
                            }
                            try {
                                tv_churchattendance.setText(profileResponse.getChurchAttendance());
                            } catch (Exception e) {
                            }

                            try {
                                tv_interests.setText(Html.fromHtml(DialogUtils.formatText(profileResponse.getInterests())));
                            } catch (Exception e) {
                            }

                            try {
                                // the about-me text arrives Base64 encoded
                                byte[] dataaaa = Base64.decode(profileResponse.getAboutMe().toString(), Base64.DEFAULT);
                                // Invalid Base64 makes decode throw IllegalArgumentException,
                                // which is caught, so the about-me text keeps its layout value.
                                String texttt_aboutme = new String(dataaaa, Charset.forName("UTF-8"));

                                tv_aboutme.setText(Html.fromHtml(DialogUtils.formatText(texttt_aboutme)));
                            } catch (Exception e) {
                            }
                            try {
                                Log.i("FIRST DATE...", profileResponse.getFirstDate());
                                tv_firstdate.setText(Html.fromHtml(DialogUtils.formatText(profileResponse.getFirstDate())));
                            } catch (Exception e) {
                            }
                            try {
                                // A non-empty status picks the green or the yellow icon. An empty
                                // status hides the indicator. A null status throws and leaves the
                                // icon as the layout sets it.
                                if (!profileResponse.getOnlineStatus().equalsIgnoreCase("")) {
                                    if (profileResponse.getOnlineStatus().contains("Online Now")) {
                                        onlineStatus.setImageResource(onlineStatusIcons[0]);
                                    } else {
                                        onlineStatus.setImageResource(onlineStatusIcons[1]);
                                    }
                                } else {
                                    onlineStatus.setVisibility(View.INVISIBLE);
                                }
                            } catch (Exception e) {
                            }

                            // Runs only for a rendered profile. getHeaderSubtitle().toString()
                            // throws on a null subtitle, and the outer catch swallows that, so the
                            // host is not notified.
                            if (profileListener != null) {
                                profileListener.onProfileLoaded(profileResponse.getHeaderTitle(), profileResponse.getHeaderSubtitle().toString(), profileResponse.getUserId());
                            }

                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Reveals the last-login text and hides the link, the same change that onRewarded makes.
     */
    public void showLastLogin() {
        tv_lastlogin.setVisibility(View.VISIBLE);
        tv_clickhere.setVisibility(View.GONE);
    }

    /**
     * Builds a new dialog on each call and keeps it in a field so that the button listeners can
     * cancel it. Elevate opens the subscription screen, and the other button asks AdManager for a
     * rewarded ad.
     */
    public void showElevateDialog() {
        elevateDialog = new Dialog(K());
        elevateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        elevateDialog.setContentView(R.layout.customelevateandshowadsdialog);
        TextView txt_message = (TextView) elevateDialog.findViewById(R.id.txt_message);
        txt_message.setText("Watch full video ad or Elevate in order to see last login date");
        TextView btn_elevate = (TextView) elevateDialog.findViewById(R.id.btn_elevate);
        btn_elevate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                elevateDialog.cancel();
                openSubscription();
            }
        });
        TextView btn_showads = (TextView) elevateDialog.findViewById(R.id.btn_showads);
        btn_showads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                elevateDialog.cancel();
                adManager.showRewardedAd();
            }
        });
        elevateDialog.show();
        // Taps outside the dialog do not close it, so the user must press one of the two buttons.
        elevateDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The screen path includes the viewer id, which onActivityCreated set before the first
            // resume. Tracking failures are ignored.
            AnalyticsTracker.Companion.trackScreen(K(), "/nativeApp/" + loggedInUserId + "/" + "ViewProfileScreen");
        } catch (Exception e) {
        }
    }

    /**
     * Shows the last-login text in place of the link and passes the reward on to the host.
     * rewardedAdsHost is null if the cast in onActivityCreated failed.
     */
    @Override
    public void onRewarded() {

        tv_lastlogin.setVisibility(View.VISIBLE);
        tv_clickhere.setVisibility(View.GONE);

        rewardedAdsHost.onRewardEarned();
        Log.i("TAG", "onRewarded: in profile detail");
    }

    /**
     * Both arguments are ignored: any upgrade request opens the same subscription screen.
     */
    @Override
    public void onUpgradeRequested(String upgradeType, String upgradeSource) {
        openSubscription();
    }

    @Override
    public void onRewardedAdsClosed() {
        // Resets the stored flag to false when a rewarded ad closes.
        PrefsHelper.putBoolean(K(), "isrewardedadsshowing", false);
    }


    /**
     * Builds the two-item overflow menu. The item ids 1 and 2 are what the click listener below
     * maps to the two report headings.
     */
    private void setupMenu() {
        OptionsPopupMenu.setSelectedColor(Color.parseColor("#2368B3"));

        // Setup menu items
        PopupMenuItem item1 = new PopupMenuItem(1, "Abuse Report");
        PopupMenuItem item2 = new PopupMenuItem(2, "Report Scammer");

        menuPopup = new OptionsPopupMenu(K(), 1);
        menuPopup.setBackgroundColor(R.color.blueColorBackground);
        menuPopup.setTextColor(R.color.white);
        OptionsPopupMenu.setDividerColor(R.color.white);

        menuPopup.setCancelable(true);
        menuPopup.addItems(item1, item2);

        menuPopup.setAlignment(-1);
        menuPopup.setOnItemClickListener(new OptionsPopupMenu.OnPopupItemClickListener() {
            @Override
            public void onItemClick(PopupMenuItem item) {
                item.getTitle();

                // Id 1 opens the report with the heading "Abuse Report", and id 2 with "Scammer".
                // Failures, such as a profile that has not loaded yet, are swallowed.
                if (item.getId() == 1) {
                    try {
                        openAbuseReport("Abuse Report");
                    } catch (Exception e) {
                    }
                } else if (item.getId() == 2) {
                    try {
                        openAbuseReport("Scammer");
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    /**
     * Reads the reported user's id and username from profileResponse, so it throws if no profile
     * has loaded. The extras travel in a nested bundle under the key "bundle".
     */
    private void openAbuseReport(String heading) {
        Intent intent = new Intent(K(), ViewProfileAbuseReportContainer.class);
        Bundle bundle = new Bundle();
        bundle.putString("u_id", profileResponse.getUserId());
        bundle.putString("u_username", profileResponse.getUsername());
        bundle.putString("loginuser_id", loggedInUserId);
        bundle.putString("user_gender", userGender);
        bundle.putString("user_type", userType);
        bundle.putString("heading", heading);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    private void openSubscription() {
        // The viewer's id, type and gender travel in a nested bundle under the key "user_bundle".
        Intent intent = new Intent(K(), SubscriptionContainer.class);
        Bundle bundle = new Bundle();
        bundle.putString("userid", loggedInUserId);
        bundle.putString("user_type", userType);
        bundle.putString("user_gender", userGender);
        intent.putExtra("user_bundle", bundle);
        startActivity(intent);
    }

    /**
     * Asks the server how many superlikes the viewer has left. Any count above zero opens the
     * compose dialog. Zero opens the superlike screen with an empty from-user id.
     */
    private void checkSuperlikeCount() {
        DialogUtils.showProgress(K());
        retrofit2.Call<SuperlikeCountResponse> callNow = profileApi.checkSuperlikes("TRUE", "26.7", "1",
                loggedInUserId, "10", "28", "zz_pg_superlikes_check.php", "", "");
        callNow.enqueue(new retrofit2.Callback<SuperlikeCountResponse>() {
            @Override
            public void onFailure(retrofit2.Call<SuperlikeCountResponse> call, Throwable t) {
                call.cancel();
                DialogUtils.dismissProgress();
            }

            @Override
            public void onResponse(retrofit2.Call<SuperlikeCountResponse> call, Response<SuperlikeCountResponse> response) {
                DialogUtils.dismissProgress();
                try {
                    // Examples: a count of "3" opens the dialog, and "0" opens SuperlikeContainer.
                    // A null body or a non-numeric count throws, and the exception is swallowed,
                    // so nothing happens.
                    if (Integer.parseInt(response.a().getCount()) > 0) {
                        showSuperlikeDialog(response.a().getCount());
                    } else {
                        openSuperlike("");
                    }
                    if (response.a().getMessage().equalsIgnoreCase(" ")) {
                    } else {
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Shows a full-width, centred compose dialog titled with the loaded username. Next dismisses
     * it and sends whatever optional message was typed, and the cross icon only dismisses it.
     */
    private void showSuperlikeDialog(String totalCount) {
        final Dialog dialog = new Dialog(K());
        LayoutInflater inflater = (LayoutInflater) K().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialogView = inflater.inflate(R.layout.customsentsuperlikedialog, null, false);

        // Sets an adjust-resize, keyboard-visible soft-input mode on K().getWindow() so that
        // typing the optional message resizes the layout instead of covering it.
        K().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);

        TextView tv_title = dialogView.findViewById(R.id.superlike_name);
        final String title = "SuperLike " + username;
        tv_title.setText(title);

        TextView bottom_nxtbtn = dialogView.findViewById(R.id.bottom_Next_btn);
        bottom_nxtbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                EditText editOptionalMessage = dialogView.findViewById(R.id.editText_optionalmsg);

                sendSuperlike(editOptionalMessage.getText().toString());
            }
        });
        String departstring = "";
        // Chooses the plural wording for counts above one. For example, "1" gives "1 SuperLike
        // available" and "3" gives "3 SuperLikes available".
        if (Integer.parseInt(totalCount) > 1) {
            departstring = "You have " + totalCount + " SuperLikes available.";
        } else {
            departstring = "You have " + totalCount + " SuperLike available.";
        }

        TextView bottom_title = dialogView.findViewById(R.id.bottom_txt_remainingsuperlike);
        bottom_title.setText(departstring);
        AppCompatImageView img_cancel = (AppCompatImageView) dialogView.findViewById(R.id.firstpopupcrossicon);
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        android.util.Log.d("TAG NEW pic URL....",profileImageUrl);

        // Loads the cached profile image into the dialog's image view. A failure only prints the
        // stack trace, leaving the image view as the dialog layout sets it.
        try {
            RequestCreator request = Picasso.get().load(profileImageUrl);
            request.e(R.drawable.broken_image);
            request.j(120, 120);
            request.b();
            request.into((ImageView) dialogView.findViewById(R.id.imageView));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the message as a JSON field named superlike_message along with targetUserId. An error
     * string equal to a single space counts as success: the superlike icon appears and the server
     * message is shown. Any other error string is shown instead.
     */
    private void sendSuperlike(String message) {
        DialogUtils.showProgress(K());
        JSONObject jsonObject = new JSONObject();
        try {
            // put only throws JSONException for an invalid key or value; in that case the body is
            // sent without the message field.
            jsonObject.put("superlike_message", message);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // The JSON text becomes a request body with a UTF-8 JSON media type, passed as the last
        // argument of addSuperlike.
        okhttp3.RequestBody jsonbody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        retrofit2.Call<SuperlikeAddResponse> callNow = profileApi.addSuperlike("TRUE", "26.7", "1",
                loggedInUserId, "10", "28", "zz_pg_superlikes_add.php", targetUserId, "","", jsonbody);
        callNow.enqueue(new retrofit2.Callback<SuperlikeAddResponse>() {
            @Override
            public void onFailure(retrofit2.Call<SuperlikeAddResponse> call, Throwable t) {
                call.cancel();
                DialogUtils.dismissProgress();
            }

            @Override
            public void onResponse(retrofit2.Call<SuperlikeAddResponse> call, Response<SuperlikeAddResponse> response) {
                DialogUtils.dismissProgress();
                try {
                    if (response.a().getError().equalsIgnoreCase(" ")) {
                        img_superlikebyyou.setVisibility(View.VISIBLE);
                        DialogUtils.showMessage(K(), response.a().getMessage());
                    } else {
                        DialogUtils.showMessage(K(), response.a().getError());
                    }
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * Unlike the other screens, this one puts its extras directly on the intent instead of in a
     * nested bundle, and it starts the activity through K().
     */
    private void openSuperlike(String fromuserid) {
        Intent intent = new Intent(K(), SuperlikeContainer.class);
        Bundle bundle = new Bundle();
        bundle.putString("LoggedInUserID", loggedInUserId);
        bundle.putString("LoggedInUserGender", userGender);
        bundle.putString("LoggedInUserType", userType);
        bundle.putString("fromuserid", fromuserid);
        intent.putExtras(bundle);
        K().startActivity(intent);
    }
}
