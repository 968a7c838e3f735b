/*
 * Shows another member's profile inside a host activity: onCreateView inflates a ProfileBinding,
 * then onActivityCreated reads the viewer's ids from the host, sets up ads, the photo gallery, the
 * report menu and the header buttons, and calls loadProfile when a connection is found.
 * loadProfile fills the binding from the server response and stores the profile, its image URL,
 * its user id and its name in fields that the superlike, message, favorite and report flows read
 * later, so those flows depend on a finished load. The superlike path runs checkSuperLikes, then
 * showSuperLikeDialog or openSuperLikeScreen, and showSuperLikeDialog leads to sendSuperLike. The
 * shared rewarded-ad manager reports back through the ActionHandler methods, where a reward
 * reveals the last-login text and is passed on to the host.
 */
package app.profile;

import com.google.android.gms.ads.AdSize;

import listener.ActionHandler;
import listeners.ProfileActionCallback;
import listeners.ProfileHostListener;

import popup.ReportDialog;
import popup.ReportOption;

import app.api.ApiClient;
import app.api.ApiService;

import app.ui.binding.ProfileBinding;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.AddFavoriteResponseModel;
import cdff.mobileapp.Model.MessageListResponseModel;
import cdff.mobileapp.Model.MyProfileResponseModel;
import cdff.mobileapp.Model.SendSuperLikeResponseModel;
import cdff.mobileapp.Model.SuperLikeCountResponseModel;
import cdff.mobileapp.container.DetailContainer;
import cdff.mobileapp.container.FullImagePagerActivity;
import cdff.mobileapp.container.LoginContainer;
import cdff.mobileapp.container.OneToOneConversationContainer;
import cdff.mobileapp.container.SubscriptionContainer;
import cdff.mobileapp.container.SuperlikeContainer;
import cdff.mobileapp.container.ViewProfileAbuseReportContainer;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;
import cdff.mobileapp.utility.RewardedAdManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.squareup.picasso.Picasso;

import java.nio.charset.Charset;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ActionHandler so the shared RewardedAdManager can call back into this fragment;
 * onRewardEarned, onRewardedAdClosed and onAdLoadFailed are the callbacks it receives while this
 * fragment is the registered listener.
 */
public class ProfileDetailFragment2 extends Fragment implements ActionHandler {
    /**
     * Android re-creates fragments through a public no-argument constructor, so all setup happens
     * in the lifecycle methods instead of here.
     */
    public ProfileDetailFragment2() { }

    /**
     * The viewer's id, copied from the DetailContainer host in onActivityCreated; each of the four
     * API calls here sends it, and it is also part of the analytics screen path in onResume.
     */
    String loggedInUserId;
    /**
     * "0" turns on the banner ad and, when the rewarded-ads preference is "1", puts the watch-ad
     * prompt in place of the last-login date; "1" shows the date directly.
     */
    String userType;
    String userGender;
    /**
     * Id of the profile being viewed, taken from the host's getFromUserId; fetchMyProfile and
     * addFavorite send it as the target.
     */
    String profileUserId;
    /**
     * Read from preference key "firebase_token" with "" as the default, and sent as the last
     * argument of fetchMyProfile.
     */
    String firebaseToken;
    /**
     * Read from preference key "ShowRewardedAdsFlag"; only the value "1", together with userType
     * "0", shows the watch-ad layout.
     */
    String showRewardedAdsFlag;
    ApiService apiService;
    /**
     * Set to the loaded profile's UId and used as the sender in openConversation; it stays null
     * until loadProfile reaches that step.
     */
    String senderUserId;
    /**
     * Created in setupReportDialog and shown from the report_more icon; setup runs after the click
     * listener is attached, which works because a click can only be handled once onActivityCreated
     * has returned.
     */
    private ReportDialog reportDialog;
    /**
     * Holds the last profile response body; it is assigned before the success check, so an
     * unsuccessful response leaves it null, and openAbuseReport then throws inside its caller's
     * try.
     */
    MyProfileResponseModel profileData;
    /**
     * The host activity cast to ProfileActionCallback; after a load it receives the wink status,
     * favorite status and profile id.
     */
    ProfileActionCallback actionCallback;
    /**
     * Shared instance from RewardedAdManager.getInstance; this fragment registers as its listener
     * in onActivityCreated and swaps itself out in onDestroyView.
     */
    RewardedAdManager rewardManager;
    /**
     * The host cast to ProfileHostListener inside a try, so it stays null for a host that does not
     * implement it; onRewardEarned forwards to it.
     */
    ProfileHostListener rewardCallback;

    // === UI binding for profile detail ===
    private ProfileBinding binding;

    /**
     * Looked up by id photo_pager in onActivityCreated; its page listener keeps currentPage in
     * step with the swipes.
     */
    ViewPager photoPager;
    /**
     * Index of the selected page, starting at 0 and updated in onPageSelected.
     */
    int currentPage = 0;
    Boolean firstFlag = Boolean.FALSE;
    Boolean secondFlag = Boolean.FALSE;
    Boolean thirdFlag = Boolean.FALSE;
    Boolean fourthFlag = Boolean.FALSE;
    Boolean fifthFlag = Boolean.FALSE;
    Boolean sixthFlag = Boolean.FALSE;
    int firstCount = 0;
    int secondCount = 0;
    int thirdCount = 0;
    int fourthCount = 0;
    int fifthCount = 0;
    int sixthCount = 0;
    // online / offline status icons
    private int[] onlineStatusIcons = new int[]{R.drawable.ic_status_online, R.drawable.ic_status_offline};
    /**
     * Filled from getUUsername after a load; the superlike dialog heading is "SuperLike " plus
     * this value, so before a load it reads "SuperLike " alone.
     */
    String userName = "";
    /**
     * The profile's main image URL, saved only after the Picasso call for the header image
     * returns, and reused as the picture in the superlike dialog.
     */
    String profileImageUrl = "";
    /**
     * The loaded profile's UId, sent as the target of sendSuperLike; it is "" until loadProfile
     * reaches that step.
     */
    String superlikeTargetId = "";
    /**
     * Radius passed to each BlurMaskFilter that loadProfile puts on a blur text view when the
     * matching profile field is blank.
     */
    private float blurRadius = 6.0F;
    /**
     * Cleared and refilled from getLinkUPhoto when the profile has at least one photo, then passed
     * to FullImagePagerActivity under "IMAGE_LIST".
     */
    ArrayList<String> photoUrls = new ArrayList<>();

    /**
     * Closing the ad changes nothing here; the layout swap happens only in onRewardEarned.
     */
    @Override
    public void onRewardedAdClosed() {
    }

    /**
     * Runs after the user finishes a rewarded ad started from showLastLoginDialog, and unlocks the
     * last-login date for this view.
     */
    @Override
    public void onRewardEarned() {
        // lastLoginText already holds the date set by loadProfile, so making it visible shows the
        // date without another request.
        binding.profileHeader.lastLoginText.setVisibility(View.VISIBLE);
        binding.profileHeader.watchAdLayout.setVisibility(View.GONE);

        // The host is told as well, so it can react to the same reward.
        rewardCallback.onRewardEarned();
        Log.i("TAG", "onRewarded: in profile detail");
    }

    /**
     * Runs after onCreateView, so binding and getView() are available here; it wires every
     * listener and starts the first profile request.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // apiService must exist before loadProfile and the button handlers below, all of which
        // call it.
        apiService  = ApiClient.getClient(getActivity()).create(ApiService.class);
        rewardManager = RewardedAdManager.getInstance(getActivity());
        // Registering here routes the ad callbacks to this fragment until onDestroyView swaps in a
        // no-op listener.
        rewardManager.setListener(this);
        // This cast is outside any try, so a host that does not implement ProfileActionCallback
        // throws ClassCastException here and setup stops.
        actionCallback = (ProfileActionCallback) getActivity();
        try {
            // If the host is not a DetailContainer the cast throws and the catch skips the rest of
            // this block, which leaves the ids null and shows no banner.
            DetailContainer detailContainer = ((DetailContainer) getActivity());
            loggedInUserId = detailContainer.getLoggedInUserId();
            profileUserId = detailContainer.getFromUserId();
            userGender = detailContainer.getLoggedInGender();
            userType = detailContainer.getLoggedInUserType();

            // Only userType "0" gets the banner; for any other value, or a null one that throws
            // into the catch, the banner view keeps its layout visibility.
            if (userType.equalsIgnoreCase("0")){
                Log.d("usertype", "" +userType);

                // banner ad
                BaseAdView mAdView = new AdView(getActivity());
                mAdView.setAdSize(AdSize.BANNER);
                mAdView.setAdUnitId(getResources().getString(R.string.PROFILE_BANNER_ID));
                // The initialization callback is empty and the code does not wait for it; the
                // banner request below is built and sent straight after.
                MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {

                    }
                });
                // The banner that loads is the profile_banner_ad view from the layout, made
                // visible before its request is sent.
                AdView adView = getView().findViewById(R.id.profile_banner_ad);
                adView.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);

            }
        }catch(Exception e){}

        // Both preferences fall back to "" when missing, which sends the visibility check below to
        // its last branch.
        firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");
        showRewardedAdsFlag = PrefsUtils.getString(getActivity(), "ShowRewardedAdsFlag", "");


        try {
            // Example: userType "0" with flag "1" shows the watch-ad prompt; userType "0" with
            // flag "" falls to the else branch and shows the date. A null userType throws, and
            // both views keep their layout defaults.
            if (userType.equalsIgnoreCase("1")) {

                binding.profileHeader.lastLoginText.setVisibility(View.VISIBLE);
                binding.profileHeader.watchAdLayout.setVisibility(View.GONE);

            } else if (userType.equalsIgnoreCase("0") && showRewardedAdsFlag.equalsIgnoreCase("1")) {

                binding.profileHeader.watchAdLayout.setVisibility(View.VISIBLE);
                binding.profileHeader.lastLoginText.setVisibility(View.GONE);

            } else {

                binding.profileHeader.lastLoginText.setVisibility(View.VISIBLE);
                binding.profileHeader.watchAdLayout.setVisibility(View.GONE);
            }
        } catch (Exception e){}

        try{
            // Kept in its own try so a host without ProfileHostListener leaves rewardCallback null
            // without stopping the rest of setup.
            rewardCallback =(ProfileHostListener) getActivity();
        }catch(Exception e){}

        // Runs before the profile request; the gallery button it wires reads photoUrls, which
        // stays empty until loadProfile fills it.
        setupPhotoGallery();

        // The pager itself is looked up on the fragment's root view rather than through the
        // binding.
        photoPager = getView().findViewById(R.id.photo_pager);
        photoPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the position is stored; the scroll callbacks above are left empty.
                currentPage = position;
            }
        });

        try {
            NetworkChecker netCheck = new NetworkChecker(getActivity());
            // When offline, the dialog is shown and the profile is not requested; this method
            // makes no further attempt.
            if (netCheck.isConnected()) {
                loadProfile();
            } else {
                AppUiUtils.showNoInternetDialog(getActivity());
            }
        }catch(Exception e){}



        // The report icon opens a popup anchored to the tapped view, offering the two report
        // options built in setupReportDialog.
        ImageView abuse = (ImageView) getView().findViewById(R.id.report_more);

        abuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // show throws if setupReportDialog failed and left reportDialog null; the
                    // catch turns that into a click that does nothing.
                    reportDialog.show(v);

                }catch (Exception e){}
            }
        });
        try {
            // Built after the icon's listener is attached, which is enough because the listener
            // only reads reportDialog when a click arrives.
            setupReportDialog();

        } catch (Exception e) {

        }
        // The watch-ad prompt opens the dialog that offers either a rewarded ad or a subscription.
        binding.profileHeader.watchAdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLastLoginDialog();
            }
        });

        // Each header button checks the connection first and shows the no-internet dialog instead
        // of sending a request when offline.
        binding.profileHeader.superLikeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    NetworkChecker netCheck = new NetworkChecker(getActivity());
                    if (netCheck.isConnected()) {
                        // checkSuperLikes asks the server for the remaining count before any
                        // compose dialog appears.
                        checkSuperLikes();
                    } else {
                        AppUiUtils.showNoInternetDialog(getActivity());
                    }
                }catch(Exception e){}
            }
        });

        binding.profileHeader.messageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    NetworkChecker netCheck = new NetworkChecker(getActivity());
                    if (netCheck.isConnected()) {

                        // openConversation uses senderUserId, so a tap before the profile loads
                        // passes a null sender.
                        openConversation();

                    } else {
                        AppUiUtils.showNoInternetDialog(getActivity());
                    }
                }catch(Exception e){}
            }
        });
        binding.profileHeader.favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    NetworkChecker netCheck = new NetworkChecker(getActivity());
                    if (netCheck.isConnected()) {
                        // addFavorite updates the heart icon from the response, and the icon
                        // starts from the favorite status loaded with the profile.
                        addFavorite();

                    } else {

                        AppUiUtils.showNoInternetDialog(getActivity());
                    }                }catch(Exception e){}

            }
        });
    }

    /**
     * Clears the "isrewardedadsshowing" preference so that a failed ad load is not recorded as an
     * ad on screen.
     */
    @Override
    public void onAdLoadFailed() {
        PrefsUtils.setBoolean(getActivity(),"isrewardedadsshowing", false);
    }

    /**
     * Only inflates; every view lookup and listener is set up later in onActivityCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ProfileBinding.inflate(inflater, container, false);
        return (binding.getRoot());
    }

    @Override
    public void onDestroyView() {
        // rewardManager is the shared instance from getInstance, so without the swap below it
        // would keep this fragment as its listener after the view is gone.
        super.onDestroyView();
        // RewardedAdManager calls its listener without a null check, so a no-op one replaces this.
        rewardManager.setListener(new ActionHandler() {
        });
    }

    @Override
    public void onResume() {
        // Sends a screen view each time the fragment resumes; for a viewer id of 42 the path is
        // "/nativeApp/42/ViewProfileScreen".
        super.onResume();

        try {
            AnalyticsTracker.INSTANCE.trackScreenView(getActivity(), "/nativeApp/" + loggedInUserId + "/ViewProfileScreen");
        }catch(Exception e){}
    }

    // === Profile data loading ===
    private void loadProfile() {

        // The progress dialog is dismissed at the start of the success callback. The failure
        // callback below logs, cancels and dismisses it.
        AppUiUtils.showProgressDialog(getActivity());

        // Fetches the viewed profile by profileUserId for the viewer loggedInUserId, and sends the
        // firebase token; Retrofit runs it off the main thread and delivers the callbacks back on
        // it.
        apiService.fetchMyProfile("TRUE", "30.4", "1", loggedInUserId,
                        "10", "28", "zz_pg_view_profile.php", profileUserId, "", firebaseToken)
                .enqueue(new Callback<MyProfileResponseModel>() {
                    @Override
                    public void onResponse(Call<MyProfileResponseModel> call, Response<MyProfileResponseModel> response) {
                        // Dismissing first means every early return below, including logout and
                        // the banned layout, leaves no progress dialog open.
                        AppUiUtils.dismissDialog();

                        try {
                            MyProfileResponseModel resp = response.body();
                            // Stored before the success check, so a failed response replaces any
                            // earlier profile with null.
                            profileData = resp;

                            // Rendering runs only for an HTTP success with a body; any other
                            // response ends with just the dialog dismissed.
                            if (response.isSuccessful() && response.body() != null) {
                                try {
                                    // A non-empty error message is treated as an ended session; a
                                    // null message throws into the empty catch and rendering
                                    // continues.
                                    if (!resp.getErrorMsg().equalsIgnoreCase("")) {
                                        AppUiUtils.dismissDialog();
                                        Intent intent = new Intent(getActivity(), LoginContainer.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("fromActivity", "logout");
                                        // NEW_TASK together with CLEAR_TASK clears the existing
                                        // task, so Back from the login screen does not return to
                                        // this profile.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                        return;
                                    }
                                } catch (Exception e) {
                                }

                                try {
                                    // Flag "1" shows the viewed-profile dialog and stops here, so
                                    // none of the profile fields below are filled; its title is
                                    // the server title, a space, then the username.
                                    if (resp.getViewed_profile_flag().toString().equalsIgnoreCase("1")) {

                                        AppUiUtils.showViewedProfileDialog(getActivity(), loggedInUserId, "0", "",
                                                 resp.getViewed_profile_title() + " " + profileData.getUUsername(),resp.getViewed_profile_msg(), profileData.getUImgName(),"profile");
                                        return;
                                    }
                                } catch (Exception e) {
                                }

                                // Both statuses hide the profile content and show the banned
                                // layout; Banned renders the message as HTML, Inactive shows it as
                                // plain text at size 20 (sp). A null status throws into the outer
                                // catch and skips all rendering.
                                if (profileData.getUStatus().equalsIgnoreCase("Banned")) {
                                    binding.profileContentLayout.setVisibility(View.GONE);
                                    binding.bannedLayout.setVisibility(View.VISIBLE);

                                    binding.bannedMessageText.setText(Html.fromHtml(profileData.getUBannedMessage()));
                                    Log.d("bannedtext==", "" + Html.fromHtml(profileData.getUBannedMessage()));
                                    return;
                                }else if (profileData.getUStatus().equalsIgnoreCase("Inactive")) {
                                    binding.profileContentLayout.setVisibility(View.GONE);
                                    binding.bannedLayout.setVisibility(View.VISIBLE);

                                    binding.bannedMessageText.setText(profileData.getUBannedMessage());
                                    binding.bannedMessageText.setTextSize(20);
                                    Log.d("bannedtext==", "" + Html.fromHtml(profileData.getUBannedMessage()));
                                    return;
                                }

                                try {
                                    // Each image and text step below has its own try, so one
                                    // failing field does not stop the fields after it.
                                    Picasso.get().load(profileData.getUImgName())
                                            .placeholder(R.drawable.ic_placeholder_headshot)
                                            .into(binding.profileHeader.profileImage);
                                    profileImageUrl = profileData.getUImgName();
                                } catch (Exception e) {
                                }

                                try {
                                    // The same UId is kept in two fields, superlikeTargetId for
                                    // sendSuperLike and senderUserId for openConversation.
                                    superlikeTargetId = profileData.getUId();
                                } catch (Exception e) {
                                }

                                try {
                                    senderUserId = profileData.getUId();
                                } catch (Exception e) {
                                }

                                try {
                                    binding.profileHeader.usernameText.setText(profileData.getUUsername());
                                    userName = profileData.getUUsername();
                                } catch (Exception e) {
                                }

                                try {
                                    // An empty headline hides its view, but the text is still set
                                    // below.
                                    if (profileData.getUHeadline().equalsIgnoreCase("")) {
                                        binding.headlineText.setVisibility(View.GONE);
                                    } else {
                                        binding.headlineText.setVisibility(View.VISIBLE);
                                    }
                                    // unescapeHtml comes before Html.fromHtml so that
                                    // entity-escaped markup is turned back into tags and rendered
                                    // rather than shown as literal text.
                                    binding.headlineText.setText(Html.fromHtml(AppUiUtils.unescapeHtml(profileData.getUHeadline())));
                                } catch (Exception e) {
                                }

                                try {
                                    // Parts are joined by commas with no spaces, such as
                                    // "Austin,Texas,USA"; a null part is printed as "null" by
                                    // string concatenation.
                                    binding.profileHeader.locationText.setText(
                                            profileData.getUCity() + ","
                                                    + profileData.getUState() + ","
                                                    + profileData.getUCountry());
                                } catch (Exception e) {
                                }

                                try {

                                    // The detail icons from marital status to looking-for load
                                    // without a blank check, while the height, smoke, drink,
                                    // profession and church icons further down load only when
                                    // their field has a value.
                                    Picasso.get().load(profileData.getU_marital_img())
                                            .placeholder(R.drawable.ic_placeholder_headshot)
                                            .into(binding.maritalIcon);
                                }catch(Exception e){}

                                try {
                                    Picasso.get().load(profileData.getU_ethnicity_img())
                                            .placeholder(R.drawable.ic_placeholder_headshot)
                                            .into(binding.ethnicityIcon);
                                }catch(Exception e){}

                                try {
                                    Picasso.get().load(profileData.getU_body_type_img())
                                            .placeholder(R.drawable.ic_placeholder_headshot)
                                            .into(binding.bodyTypeIcon);
                                }catch(Exception e){}

                                try {
                                    Picasso.get().load(profileData.getU_hair_color_img())
                                            .placeholder(R.drawable.ic_placeholder_headshot)
                                            .into(binding.hairColorIcon);
                                }catch(Exception e){}

                                try {
                                    Picasso.get().load(profileData.getU_eye_color_img())
                                            .placeholder(R.drawable.ic_placeholder_headshot)
                                            .into(binding.eyeColorIcon);
                                }catch(Exception e){}

                                try {
                                    Picasso.get().load(profileData.getU_denomination_img())
                                            .placeholder(R.drawable.ic_placeholder_headshot)
                                            .into(binding.denominationIcon);
                                }catch(Exception e){}

                                try {
                                    Picasso.get().load(profileData.getU_edu_level_img())
                                            .placeholder(R.drawable.ic_placeholder_headshot)
                                            .into(binding.educationIcon);
                                }catch(Exception e){}

                                try {
                                    Picasso.get().load(profileData.getU_children_have_img())
                                            .placeholder(R.drawable.ic_placeholder_headshot)
                                            .into(binding.childrenHaveIcon);
                                }catch(Exception e){}

                                try {
                                    Picasso.get().load(profileData.getU_children_want_img())
                                            .placeholder(R.drawable.ic_placeholder_headshot)
                                            .into(binding.childrenWantIcon);
                                }catch(Exception e){}

                                try {
                                    Picasso.get().load(profileData.getU_relocate_img())
                                            .placeholder(R.drawable.ic_placeholder_headshot)
                                            .into(binding.relocateIcon);
                                }catch(Exception e){}

                                try {
                                    Picasso.get().load(profileData.getU_looking_for_img())
                                            .placeholder(R.drawable.ic_placeholder_headshot)
                                            .into(binding.lookingForIcon);
                                }catch(Exception e){}


                                try {

                                    // Status "1", "2" and "3" pick the bronze, silver and gold
                                    // badges; any other value or an exception hides the badge with
                                    // INVISIBLE, which still keeps its space in the header.
                                    if (profileData.getU_slStatus().equalsIgnoreCase("1")) {
                                        binding.profileHeader.superLikeBadge.setImageResource(R.drawable.superlike_bronze);
                                        binding.profileHeader.superLikeBadge.setVisibility(View.VISIBLE);
                                    } else if (profileData.getU_slStatus().equalsIgnoreCase("2")) {
                                        binding.profileHeader.superLikeBadge.setImageResource(R.drawable.superlike_silver);
                                        binding.profileHeader.superLikeBadge.setVisibility(View.VISIBLE);
                                    } else if (profileData.getU_slStatus().equalsIgnoreCase("3")) {
                                        binding.profileHeader.superLikeBadge.setImageResource(R.drawable.superlike_gold);
                                        binding.profileHeader.superLikeBadge.setVisibility(View.VISIBLE);
                                    }else{

                                        binding.profileHeader.superLikeBadge.setVisibility(View.INVISIBLE);
                                    }
                                } catch (Exception e) {
                                    binding.profileHeader.superLikeBadge.setVisibility(View.INVISIBLE);
                                    e.printStackTrace();
                                }

                                try {

                                        // The premium badge image comes from the server URL and is
                                        // shown only when the ad-free subscription flag is "1".
                                        if(profileData.getUAdFreeServiceSubscription().equalsIgnoreCase("1")) {
                                            Picasso.get().load(profileData.getuPremiumBadgeImageUrl())
                                                    .placeholder(R.drawable.ic_placeholder_headshot)
                                                    .into(binding.profileHeader.premiumBadge);

                                            binding.profileHeader.premiumBadge.setVisibility(View.VISIBLE);
                                        } else {
                                            binding.profileHeader.premiumBadge.setVisibility(View.INVISIBLE);
                                        }
                                } catch (Exception e) {
                                }

                                try {
                                    // The date is always written here, but whether it shows
                                    // depends on the visibility chosen in onActivityCreated and
                                    // changed by onRewardEarned.
                                    binding.profileHeader.lastLoginText.setText(profileData.getULastLoginDate());
                                } catch (Exception e) {
                                }

                                try {
                                    // Produces text such as "Female - 30".
                                    binding.profileHeader.genderAgeText.setText(profileData.getUGender() + " - " + profileData.getUAge());
                                } catch (Exception e) {
                                }

                                try {
                                    // Only "Female" and "Male" change the icon; any other value
                                    // keeps the layout's default image.
                                    if (profileData.getUGender().equalsIgnoreCase("Female")) {
                                        binding.profileHeader.genderIcon.setImageResource(R.drawable.ic_woman_gender_symbol);
                                    } else if (profileData.getUGender().equalsIgnoreCase("Male")) {
                                        binding.profileHeader.genderIcon.setImageResource(R.drawable.ic_perfect_man);
                                    }
                                } catch (Exception e) {
                                }



                                try {

                                    Log.d("9999","");

                                    // When AppUiUtils.isBlank reports the field blank, the
                                    // matching blur overlay text is drawn through a
                                    // BlurMaskFilter; the real text view is set either way, and
                                    // every detail field below repeats this pattern.
                                    if (AppUiUtils.isBlank(profileData.getUMarital())) {
                                        binding.maritalBlurText.getPaint().setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
                                        // Changing the Paint's mask filter does not redraw the
                                        // view by itself, so invalidate requests a new draw with
                                        // the blur applied.
                                        binding.maritalBlurText.invalidate();

                                    }

                                    binding.maritalText.setText(profileData.getUMarital());
                                } catch (Exception e) {
                                }

                                try{

                                    if (AppUiUtils.isBlank(profileData.getUEthnicity())) {
                                        binding.ethnicityBlurText.getPaint().setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
                                        binding.ethnicityBlurText.invalidate();

                                    }

                                    binding.ethnicityText.setText(profileData.getUEthnicity());

                                }catch(Exception e){}

                                try {

                                    // Example: three photo URLs replace photoUrls with those three
                                    // and set the count text to "3"; an empty list leaves both the
                                    // earlier list and the count text as they were.
                                    if (profileData.getLinkUPhoto().size() != 0) {
                                        photoUrls.clear();
                                        for (int i = 0; i < profileData.getLinkUPhoto().size(); i++) {

                                            photoUrls.add(profileData.getLinkUPhoto().get(i));
                                        }
                                        binding.profileHeader.photoCountText.setText(String.valueOf(profileData.getLinkUPhoto().size()));
                                    }
                                } catch (Exception e) {
                                }
                                try {

                                    if (AppUiUtils.isBlank((profileData.getUHeight()))) {
                                        binding.heightBlurText.getPaint().setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
                                        binding.heightBlurText.invalidate();

                                    }
                                    binding.heightText.setText((profileData.getUHeight()));
                                } catch (Exception e) {
                                }

                                try {

                                    // The height icon is loaded only when a height is present, so
                                    // a blank field keeps the layout image next to the blurred
                                    // text.
                                    if (!AppUiUtils.isBlank(profileData.getUHeight())) {

                                        Picasso.get().load(profileData.getU_height_img())
                                                .placeholder(R.drawable.ic_placeholder_headshot)
                                                .into(binding.heightIcon);
                                    }

                                }catch(Exception e){}
                                try {

                                    if (AppUiUtils.isBlank(profileData.getUBodyType())) {
                                        binding.bodyTypeBlurText.getPaint().setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
                                        binding.bodyTypeBlurText.invalidate();

                                    }
                                    binding.bodyTypeText.setText((profileData.getUBodyType()));
                                } catch (Exception e) {
                                }

                                try {

                                    if (AppUiUtils.isBlank(profileData.getUHairColor())) {
                                        binding.hairColorBlurText.getPaint().setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
                                        binding.hairColorBlurText.invalidate();

                                    }
                                    binding.hairColorText.setText((profileData.getUHairColor()));
                                } catch (Exception e) {
                                }
                                try {

                                    if (AppUiUtils.isBlank(profileData.getUEyeColor())) {
                                        binding.eyeColorBlurText.getPaint().setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
                                        binding.eyeColorBlurText.invalidate();

                                    }

                                    binding.eyeColorText.setText((profileData.getUEyeColor()));
                                } catch (Exception e) {
                                }
                                try {

                                    if (AppUiUtils.isBlank(profileData.getUDenomination())) {
                                        binding.denominationBlurText.getPaint().setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
                                        binding.denominationBlurText.invalidate();

                                    }
                                    binding.denominationText.setText((profileData.getUDenomination()));
                                } catch (Exception e) {
                                }
                                try {

                                    if (AppUiUtils.isBlank(profileData.getUSmoke())) {
                                        binding.smokeBlurText.getPaint().setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
                                        binding.smokeBlurText.invalidate();

                                    }

                                    binding.smokeText.setText((profileData.getUSmoke()));
                                } catch (Exception e) {
                                }
                                try {

                                    // As with height, the smoke icon loads only for a non-blank
                                    // value.
                                    if(!AppUiUtils.isBlank(profileData.getUSmoke())) {
                                        Picasso.get().load(profileData.getU_smoke_img())
                                                .placeholder(R.drawable.ic_placeholder_headshot)
                                                .into(binding.smokeIcon);
                                    }

                                }catch(Exception e){}

                                try {

                                    if (AppUiUtils.isBlank(profileData.getUDrink())) {

                                        binding.drinkBlurText.getPaint().setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));

                                        binding.drinkBlurText.invalidate();

                                    }

                                    binding.drinkText.setText((profileData.getUDrink()));
                                } catch (Exception e) {
                                }

                                try {

                                   // The drink icon follows the same rule: it loads only when the
                                   // drink field is not blank.
                                   if(!AppUiUtils.isBlank(profileData.getUDrink())){
                                       Picasso.get().load(profileData.getU_drink_img())
                                               .placeholder(R.drawable.ic_placeholder_headshot)
                                               .into(binding.drinkIcon);
                                   }
                                }catch(Exception e){}

                                try {

                                    if (AppUiUtils.isBlank(profileData.getUEduLevel())) {
                                        binding.educationBlurText.getPaint().setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
                                        binding.educationBlurText.invalidate();

                                    }
                                    binding.educationText.setText((profileData.getUEduLevel()));
                                } catch (Exception e) {
                                }
                                try {

                                    if (AppUiUtils.isBlank(profileData.getUProfession())) {

                                        binding.professionBlurText.getPaint().setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
                                        binding.professionBlurText.invalidate();

                                    }
                                    binding.professionText.setText((profileData.getUProfession()));
                                } catch (Exception e) {
                                }
                                try {



                                    // The profession icon loads only when the profession field is
                                    // not blank.
                                    if(!AppUiUtils.isBlank(profileData.getUProfession())){
                                        Picasso.get().load(profileData.getU_profession_img())
                                                .placeholder(R.drawable.ic_placeholder_headshot)
                                                .into(binding.professionIcon);
                                    }
                                }catch(Exception e){}

                                try {
                                    if (AppUiUtils.isBlank(profileData.getUChildrenHave())) {
                                        binding.childrenHaveBlurText.getPaint().setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
                                        binding.childrenHaveBlurText.invalidate();

                                    }
                                    binding.childrenHaveText.setText((profileData.getUChildrenHave()));
                                } catch (Exception e) {
                                }
                                try {
                                    if (AppUiUtils.isBlank(profileData.getUChildrenWant())) {
                                        binding.childrenWantBlurText.getPaint().setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
                                        binding.childrenWantBlurText.invalidate();

                                    }
                                    binding.childrenWantText.setText((profileData.getUChildrenWant()));
                                } catch (Exception e) {
                                }

                                try {

                                    if (AppUiUtils.isBlank(profileData.getURelocate())) {
                                        binding.relocateBlurText.getPaint().setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
                                        binding.relocateBlurText.invalidate();

                                    }
                                    binding.relocateText.setText((profileData.getURelocate()));
                                } catch (Exception e) {
                                }
                                try {
                                    Log.d("ProfileDetail", "onResponse: " + profileData.getULookingFor());


                                    if (AppUiUtils.isBlank(profileData.getULookingFor())) {
                                        binding.lookingForBlurText.getPaint().setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
                                        binding.lookingForBlurText.invalidate();

                                    }
                                    binding.lookingForText.setText((profileData.getULookingFor()));
                                } catch (Exception e) {
                                }

                                String blockage = "Any";
                                String blockage_to = "Any";

                                try {
                                    // Example: BlockAge1 "25" with AgeFrom "25" and BlockAge2 "0"
                                    // gives "25 to Any"; a block value of "0" or an empty age
                                    // field gives "Any", and a null field that throws gives "" on
                                    // that side, such as " to Any".
                                    if (profileData.getUBlockAge1().equalsIgnoreCase("0")) {
                                        blockage = "Any";
                                    } else if (profileData.getUAgeFrom().equalsIgnoreCase("")) {
                                        blockage = "Any";
                                    } else {
                                        blockage = profileData.getUBlockAge1();
                                    }
                                } catch (Exception e) {
                                    blockage = "";
                                }
                                try {
                                    if (profileData.getUBlockAge2().equalsIgnoreCase("0")) {
                                        blockage_to = "Any";
                                    } else if (profileData.getUAgeTo().equalsIgnoreCase("")) {
                                        blockage_to = "Any";
                                    } else {
                                        blockage_to = profileData.getUBlockAge2();
                                    }
                                } catch (Exception e) {
                                    blockage_to = "";
                                }

                                try {
                                    // The range text is always set, using "Any" or "" for a side
                                    // whose value was missing.
                                    binding.ageRangeText.setText(blockage + " to " + blockage_to);
                                } catch (Exception e) {
                                }

                                try {

                                    // The age icon loads unconditionally, unlike the range text
                                    // that can fall back to "Any".
                                    Picasso.get().load(profileData.getU_age_img())
                                            .placeholder(R.drawable.ic_placeholder_headshot)
                                            .into(binding.ageIcon);
                                }catch(Exception e){}

                                try {
                                    if (AppUiUtils.isBlank(profileData.getUChurchName())) {
                                        binding.churchBlurText.getPaint().setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
                                        binding.churchBlurText.invalidate();

                                    }
                                    binding.churchText.setText((profileData.getUChurchName()));
                                } catch (Exception e) {
                                }

                                try {

                                    // The church icon loads only when a church name is present.
                                    if(!AppUiUtils.isBlank(profileData.getUChurchName())){
                                        Picasso.get().load(profileData.getU_church_img())
                                                .placeholder(R.drawable.ic_placeholder_headshot)
                                                .into(binding.churchIcon);
                                    }
                                }catch(Exception e){}
                                try {
                                    if (AppUiUtils.isBlank(profileData.getUChurchAttendance())) {
                                        binding.churchAttendanceBlurText.getPaint().setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
                                        binding.churchAttendanceBlurText.invalidate();

                                    }
                                    binding.churchAttendanceText.setText((profileData.getUChurchAttendance()));
                                } catch (Exception e) {
                                }

                                try {

                                    if(!AppUiUtils.isBlank(profileData.getUChurchAttendance())){
                                        // The attendance icon loads from getU_church_img, the same
                                        // URL as the church icon, and only when attendance is not
                                        // blank.
                                        Picasso.get().load(profileData.getU_church_img())
                                                .placeholder(R.drawable.ic_placeholder_headshot)
                                                .into(binding.churchAttendanceIcon);
                                    }
                                }catch(Exception e){}

                                try {
                                    // Interests pass through the same unescape-then-HTML rendering
                                    // used for the headline.
                                    binding.interestsText.setText(Html.fromHtml(AppUiUtils.unescapeHtml(profileData.getUInterests())));
                                } catch (Exception e) {

                                }
                                // the description arrives Base64 encoded
                                try {

                                    // The decoded bytes are read as UTF-8 and then go through the
                                    // same unescape and HTML steps; input that is not valid Base64
                                    // makes decode throw IllegalArgumentException, and the
                                    // description view is left unchanged.
                                    byte[] data = Base64.decode(profileData.getUDescription().toString(), Base64.DEFAULT);
                                    String description = new String(data, Charset.forName("UTF-8"));
                                    binding.descriptionText.setText(Html.fromHtml(AppUiUtils.unescapeHtml(description.toString())));

                                } catch (Exception e) {

                                }
                                try {

                                    Log.i("FIRST DATE...",profileData.getUFirstDate());

                                    binding.firstDateText.setText(Html.fromHtml(AppUiUtils.unescapeHtml(profileData.getUFirstDate())));
                                } catch (Exception e) {


                                }

                                try {
                                    // An empty status hides the icon; any status containing
                                    // "Online Now" uses the first icon, and anything else uses the
                                    // second.
                                    if (!profileData.getULoginStatus().equalsIgnoreCase("")) {
                                        if (profileData.getULoginStatus().contains("Online Now")) {
                                            binding.profileHeader.onlineStatusIcon.setImageResource(onlineStatusIcons[0]);
                                        } else {
                                            binding.profileHeader.onlineStatusIcon.setImageResource(onlineStatusIcons[1]);
                                        }
                                    } else {
                                        binding.profileHeader.onlineStatusIcon.setVisibility(View.INVISIBLE);
                                    }
                                } catch (Exception e) {
                                }




                                try {
                                    // The host gets the wink status, favorite status and profile
                                    // id so it can update controls outside this fragment.
                                    if(actionCallback != null)
                                    actionCallback.onProfileStatusLoaded(profileData.getUWinkStatus(), profileData.getUFavStatus().toString(), profileData.getUId());
                                } catch (Exception e) {
                                }

                                // The favorite check sits outside an inner try, so a null status
                                // throws into the outer catch; it is the last step, so nothing
                                // else is skipped.
                                if (profileData.getUFavStatus().toString().equalsIgnoreCase("1")) {
                                    binding.profileHeader.favoriteButton.setImageResource(R.drawable.ic_heart_selected);
                                } else {
                                    binding.profileHeader.favoriteButton.setImageResource(R.drawable.ic_heart_outline_white);
                                }

                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(Call<MyProfileResponseModel> call, Throwable throwable) {
                        // On failure the request URL and error message are logged, the call is
                        // cancelled and the progress dialog is dismissed.
                        Log.e("URL", call.request().url().toString());
                        Log.e("URL", "onFailure: " + throwable.getMessage());
                        call.cancel();
                        AppUiUtils.dismissDialog();
                    }

                });
    }

    // === Photo gallery setup ===
    private void setupPhotoGallery() {
        // Display width and height are in pixels and are read from the host activity's window
        // manager.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        final int width = display.getWidth();
        final int heightOfScreen = display.getHeight();
        RelativeLayout.LayoutParams vp = new RelativeLayout.LayoutParams((width - 40), RelativeLayout.LayoutParams.MATCH_PARENT);

        // The photo area takes the full width and three quarters of the screen height minus 130
        // px; on a 1920 px screen that gives 1920 * 3 / 4 - 130 = 1310 px, with the multiply done
        // before the integer divide.
        LinearLayout.LayoutParams parm = new LinearLayout.LayoutParams(width, heightOfScreen * 3 / 4 - 130);
        binding.profileHeader.photoContainer.setLayoutParams(parm);

        binding.profileHeader.openGalleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the full-screen pager with the current photoUrls; before a load this list
                // is empty.
                Intent intent = new Intent(getActivity(), FullImagePagerActivity.class);
                intent.putStringArrayListExtra("IMAGE_LIST", photoUrls);
                startActivity(intent);

            }
        });

    }

    // === Navigation helpers ===
    private void openSubscription() {
        // The subscription screen receives the viewer's id, type and gender inside a bundle stored
        // under "user_bundle".
        Intent i = new Intent(getActivity(), SubscriptionContainer.class);
        Bundle b = new Bundle();
        b.putString("userid", loggedInUserId);
        b.putString("user_type", userType);
        b.putString("user_gender", userGender);
        i.putExtra("user_bundle", b);
        startActivity(i);
    }

    // === Favorites API integration ===
    private void addFavorite() {

        // Sends the favorite request for profileUserId; no progress dialog is shown beforehand,
        // unlike loadProfile and checkSuperLikes.
        apiService.addFavorite("TRUE", "30.4", "1", loggedInUserId,
                "10", "28", "zz_pg_favorites_add.php", profileUserId, "YOUR_DEVICE_ID", "YOUR_PUSH_TOKEN")
                .enqueue(new Callback<AddFavoriteResponseModel>() {
                    @Override
                    public void onResponse(Call<AddFavoriteResponseModel> call, Response<AddFavoriteResponseModel> response) {
                        try {
                            if (response.body() == null) {
                                AppUiUtils.showToast(getActivity(), "Could not update favorite");
                                return;
                            }
                            String message = response.body().getErrMsg();
                            // A message of exactly one space means success and fills the heart
                            // with a burst animation; any other message, including "", shows it as
                            // a toast and resets the outline heart, and a null message throws into
                            // the catch without changing anything.
                            if (!message.equalsIgnoreCase(" ")) {
                                binding.profileHeader.favoriteButton.setImageResource(R.drawable.ic_heart_outline_white);
                                AppUiUtils.showToast(getActivity(), response.body().getErrMsg());
                            } else {

                                binding.profileHeader.favoriteButton.setImageResource(R.drawable.ic_heart_selected);
                                // The animation runs inside the frame_layout_confetti_parent view
                                // of the fragment's layout.
                                AppUiUtils.showHeartBurst(getActivity(), (FrameLayout) getView().findViewById(R.id.frame_layout_confetti_parent), 25, false);

                            }

                        } catch (Exception e) {

                        }

                    }

                    @Override
                    public void onFailure(Call<AddFavoriteResponseModel> call, Throwable throwable) {
                        // A failed favorite request leaves the heart icon as it was.
                        call.cancel();
                        AppUiUtils.dismissDialog();
                    }

                });
    }

    // === Abuse/report flow ===
    private void openAbuseReport(String otherstr) {

        // Reads the id and username from profileData, so it needs a finished load; with a null
        // profile it throws, and the try around each call in setupReportDialog ignores it.
        Intent i = new Intent(getActivity(), ViewProfileAbuseReportContainer.class);
        Bundle bundle = new Bundle();
        bundle.putString("u_id", profileData.getUId());
        bundle.putString("u_username", profileData.getUUsername());
        bundle.putString("loginuser_id", loggedInUserId);
        bundle.putString("user_gender", userGender);
        bundle.putString("user_type", userType);
        // The heading is "Abuse Report" or "Scammer", depending on the option chosen in the report
        // popup.
        bundle.putString("heading", otherstr);
        i.putExtra("bundle", bundle);
        startActivity(i);

    }

    // === Chat/superlike navigation ===
    private void openSuperLikeScreen(String fromUserId) {
        // Opens the superlike screen with the viewer's details; checkSuperLikes is the only caller
        // here and passes "" as fromuserid.
        Intent intent = new Intent(getActivity(), SuperlikeContainer.class);
        Bundle bundle = new Bundle();
        bundle.putString("LoggedInUserID", loggedInUserId);
        bundle.putString("LoggedInUserGender", userGender);
        bundle.putString("LoggedInUserType", userType);
        bundle.putString("fromuserid", fromUserId);
        intent.putExtras(bundle);
        // Started through the host activity, with the bundle placed as the intent's extras.
        getActivity().startActivity(intent);
    }

    /**
     * Builds the compose dialog for a superlike: the heading shows userName, the picture shows
     * profileImageUrl, and the proceed button sends whatever was typed.
     */
    private void showSuperLikeDialog(SuperLikeCountResponseModel superLikeCountResponseModel) {
        final Dialog moreDialog = new Dialog(getActivity());

        LayoutInflater layoutInflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialogview = layoutInflater.inflate(R.layout.superlike_dialogue_layout2, null, false);


        // This sets the soft-input mode on the host activity's window, not on the dialog, so the
        // activity keeps the resize and keyboard-visible mode after the dialog closes.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        moreDialog.setContentView(dialogview);

        Window window = moreDialog.getWindow();
        // The window is set after setContentView so the dialog spans the screen width and wraps
        // its height.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);


        window.setGravity(Gravity.CENTER);

        moreDialog.show();
        // Tapping outside dismisses the dialog and sends nothing.
        moreDialog.setCanceledOnTouchOutside(true);

        TextView heading = dialogview.findViewById(R.id.superlike_heading);
        heading.setText("SuperLike " + userName);

        TextView tvdone = dialogview.findViewById(R.id.proceed_button);
        tvdone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The dialog is dismissed before the text is read; dialogview still holds the
                // EditText, so the typed text is not lost.
                moreDialog.dismiss();

                EditText ed = (EditText) dialogview.findViewById(R.id.upload_profile_txt);

                // The text is sent as typed, so an empty field sends an empty message.
                sendSuperLike(ed.getText().toString());

            }

        });
        TextView benfits = dialogview.findViewById(R.id.superlike_benfits);
        // The benefits line comes from the same count response that let this dialog open.
        benfits.setText(superLikeCountResponseModel.getBottom_text());

        AppCompatImageView ivclose = dialogview.findViewById(R.id.superlike_cancel);
        ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moreDialog.dismiss();
            }
        });

        Log.d("TAG NEW pic URL....",profileImageUrl);
        try {
            ImageView imageView = dialogview.findViewById(R.id.superlike_profile_pic);
            // The picture is resized to 120 by 120 px and center-cropped, with the placeholder
            // shown until it loads.
            Picasso.get()
                    .load(profileImageUrl)
                    .placeholder(R.drawable.ic_placeholder_headshot)
                    .resize(120, 120)
                    .centerCrop()
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    // === Superlike service integration ===
    private void sendSuperLike(String message) {

        // The body is a single-key JSON object; typing "Hi" sends {"superlike_message":"Hi"}.
        JSONObject postData = new JSONObject();
        try {
            postData.put("superlike_message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sent as a JSON request body with a UTF-8 content type alongside the same form of query
        // arguments used by the other calls.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData.toString());
        // The target is superlikeTargetId, which is "" until the profile has loaded.
        apiService.sendSuperLike("TRUE", "30.4", "1", loggedInUserId,
                        "10", "28", "zz_pg_superlikes_add.php", superlikeTargetId, "", "", body)
                .enqueue(new Callback<SendSuperLikeResponseModel>() {
                    @Override
                    public void onResponse(Call<SendSuperLikeResponseModel> call, Response<SendSuperLikeResponseModel> response) {


                        try {
                            if (response.body() == null) {
                                AppUiUtils.showToast(getActivity(), "Something went wrong. Please try again.");
                                return;
                            }
                            String message = response.body().getErrMsg();
                            // The same one-space convention as addFavorite: one space shows the
                            // badge and a bounce animation, and any other message is shown as a
                            // toast.
                            if (!message.equalsIgnoreCase(" ")) {
                                AppUiUtils.showToast(getActivity(), response.body().getErrMsg());

                            } else {
                                // The badge is made visible with whatever image loadProfile last
                                // set, or the layout default if no status matched.
                                binding.profileHeader.superLikeBadge.setVisibility(View.VISIBLE);
                                AppUiUtils.showBounceImage(getActivity(), (FrameLayout) getView().findViewById(R.id.frame_layout_confetti_parent));
                            }

                        } catch (Exception e) {

                        }


                    }

                    @Override
                    public void onFailure(Call<SendSuperLikeResponseModel> call, Throwable throwable) {
                        call.cancel();
                        AppUiUtils.dismissDialog();
                    }

                });
    }

    // === Superlike flow entrypoint ===
    private void checkSuperLikes() {

        // The progress dialog covers the count check; both callbacks dismiss it.
        AppUiUtils.showProgressDialog(getActivity());
        apiService.fetchSuperLikeCountRefresh("TRUE", "30.4", "1", loggedInUserId,
                        "10", "28", "zz_pg_superlikes_check.php", "", "")
                .enqueue(new Callback<SuperLikeCountResponseModel>() {
                    @Override
                    public void onResponse(Call<SuperLikeCountResponseModel> call, Response<SuperLikeCountResponseModel> response) {
                        AppUiUtils.dismissDialog();
                        try {
                            // A count above zero opens the compose dialog; zero or less opens the
                            // superlike screen with an empty fromuserid. A null or non-numeric
                            // count shows an error message instead. The progress dialog is already
                            // dismissed by then.
                            int count;
                            try {
                                count = Integer.parseInt(response.body().getSuperlikes_count());
                            } catch (Exception e) {
                                AppUiUtils.showToast(getActivity(), "Something went wrong. Please try again.");
                                return;
                            }
                            // Example: a count of "2" parses to 2 and opens the compose dialog
                            // with the whole response body; "0" opens the superlike screen
                            // instead.
                            if (count > 0) {
                                showSuperLikeDialog(response.body());

                            } else {
                                openSuperLikeScreen("");

                            }

                            response.body().getErrMsg().equalsIgnoreCase(" ");

                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFailure(Call<SuperLikeCountResponseModel> call, Throwable throwable) {
                        call.cancel();
                        AppUiUtils.dismissDialog();
                    }


                });


    }

    // === UI wiring ===
    Dialog watchAdDialog;
    private void setupReportDialog() {
        // setDefaultBackgroundColor and setDefaultTextColorRes are called on the class rather than
        // on this instance, while the Res setters below apply to this dialog only.
        ReportDialog.setDefaultBackgroundColor(Color.parseColor("#2368B3"));

        // The option ids 1 and 2 are what the click listener below checks to choose the report
        // heading.
        ReportOption abuseOption = new ReportOption(1, "Abuse Report");
        ReportOption scammerOption = new ReportOption(2, "Report Scammer");

        reportDialog = new ReportDialog(getActivity(), 1);
        reportDialog.setBackgroundColorRes(R.color.primary);
        reportDialog.setTextColorRes(R.color.primary_text);
        ReportDialog.setDefaultTextColorRes(R.color.primary_text);
        reportDialog.setCancelable(true);
        // Cancelable, so the popup closes without a selection when dismissed.
        reportDialog.addItems(abuseOption, scammerOption);

        reportDialog.setWidth(-1);

        reportDialog.setOnItemClickListener(new ReportDialog.ReportOptionListener() {
            @Override
            public void onOptionSelected(ReportOption option) {
                option.getTitle();


                // Id 1 opens the report screen with heading "Abuse Report", id 2 with "Scammer";
                // other ids do nothing.
                if (option.getId() == 1) {
                    try {
                        openAbuseReport("Abuse Report");
                    } catch (Exception e) {
                    }
                } else if (option.getId() == 2) {
                    try {
                        openAbuseReport("Scammer");
                    } catch (Exception e) {
                    }
                }

            }

        });
    }

    /**
     * Opens the one-to-one chat by passing a message model whose sender is the viewed profile,
     * whose receiver is the viewer and whose id is "", parcelled under "msglistmodel" inside
     * "user_bundle".
     */
    private void openConversation() {
        MessageListResponseModel message_model = new MessageListResponseModel();
        message_model.setUserSenderId(senderUserId);
        message_model.setUserReceiveId(loggedInUserId);
        message_model.setId("");

        Bundle b = new Bundle();
        b.putString("user_id", loggedInUserId);
        b.putString("user_type", userType);
        b.putString("user_gender", userGender);

        b.putParcelable("msglistmodel", message_model);
        Intent intent = new Intent(getActivity(), OneToOneConversationContainer.class);
        intent.putExtra("user_bundle", b);
        startActivity(intent);

    }

    /**
     * Offers two ways to see the last-login date: tv_message goes to the subscription screen, and
     * play_video_button starts a rewarded ad whose result comes back through onRewardEarned or
     * onAdLoadFailed.
     */
    public void showLastLoginDialog() {
        // Kept in a field so the click handlers below can cancel the dialog they belong to.
        watchAdDialog = new Dialog(getActivity());
        // Android requires window features to be requested before setContentView, so this call
        // must stay first.
        watchAdDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        watchAdDialog.setContentView(R.layout.watch_ad_dialog);

        TextView textView = watchAdDialog.findViewById(R.id.tv_watch_ad);
        textView.setText("Watch full video ad or Elevate in order to see last login date");

        TextView message = watchAdDialog.findViewById(R.id.tv_message);
        message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                watchAdDialog.cancel();
                openSubscription();
            }
        });

        TextView watch_ad = watchAdDialog.findViewById(R.id.play_video_button);
        watch_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                watchAdDialog.cancel();
                // The dialog is cancelled before loading so the ad is not shown behind it.
                rewardManager.loadAd();
            }
        });
        watchAdDialog.show();
        // Outside taps do not close the dialog, but the Back key still cancels it.
        watchAdDialog.setCanceledOnTouchOutside(false);
    }


}
