/*
 * Shows another member's profile. onCreateView inflates the binding, then onActivityCreated reads
 * the logged-in user's id, gender and type from the host activity, prepares the header, ads and
 * click handlers, and calls loadProfile when the device is online. loadProfile keeps the response
 * in profileResponse and copies userId, userName and profileImageUrl into fields that the super
 * like dialog, sendSuperLike and the report screen read later. A super like runs
 * checkSuperLikeCount, then opens either the compose dialog or SuperlikeContainer. The last-login
 * date is unlocked through RewardedAdManager, which calls back into this fragment until
 * onDestroyView swaps in an empty handler.
 */
package app.profile;

import com.google.android.gms.ads.AdSize;

import listener.ActionHandler;
import listeners.ProfileActionCallback;
import listeners.ProfileHostListener;

import popup.ReportDialog;
import popup.ReportOption;

import app.api.ApiService;
import app.api.ApiClient;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.ui.binding.FragmentProfileDetailBinding;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BlurMaskFilter;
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
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.MyProfileResponseModel;
import cdff.mobileapp.Model.SendSuperLikeResponseModel;
import cdff.mobileapp.Model.SuperLikeCountResponseModel;
import cdff.mobileapp.container.DetailContainer;
import cdff.mobileapp.container.LoginContainer;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the ActionHandler of RewardedAdManager, so the manager's onRewardEarned,
 * onRewardedAdClosed and onAdLoadFailed calls land here from onActivityCreated until onDestroyView
 * replaces the listener.
 */
public class ProfileDetailFragment extends Fragment implements ActionHandler {

    /**
     * Set in onCreateView. Every binding access in this class assumes onCreateView has already
     * run, which holds for onActivityCreated and the listeners it registers.
     */
    private FragmentProfileDetailBinding binding;

    /**
     * The first four come from DetailContainer in onActivityCreated and stay null if the host is
     * not one. In that case the banner setup is skipped by its catch, and the userType check in
     * the header setup throws and is skipped too. The last two are read from PrefsUtils with an
     * empty-string default.
     */
    String loginUserId, profileUserId, userGender, userType, firebaseToken, showRewardedAdsFlag;

    int[] iconResIds = {R.drawable.ic_fav_, R.drawable.ic_fire, R.drawable.ic_online, R.drawable.ic_rewarded_ad};
    ViewPager viewPager;
    String defaultText = "4\" 5'";
    /**
     * Index of the last selected ViewPager page, kept current by the page listener set in
     * onActivityCreated. It stays 0 until a page is selected.
     */
    int currentPage = 0;
    /**
     * Last profile response body. It is assigned before the success check, so it can be null after
     * an error response. callOpenAbuseReportInternal reads it and throws if no profile has loaded
     * yet.
     */
    MyProfileResponseModel profileResponse;
    /**
     * Cast from the host activity without a try, so the host must implement ProfileActionCallback
     * or onActivityCreated throws ClassCastException. loadProfile checks it for null before
     * reporting the wink and favourite status.
     */
    ProfileActionCallback callbackListener;
    /**
     * Cast inside a try, so it stays null when the host does not implement ProfileHostListener.
     * onRewardEarned calls it with no null check, so a reward needs such a host.
     */
    ProfileHostListener rewardHost;
    /**
     * Toggle state for each of the six collapsible cards. False means the next click runs
     * animateExpand toward the heading height, and true means it runs animateCollapse back to the
     * recorded height.
     */
    Boolean section1Expanded = false, section2Expanded = false, section3Expanded = false, section4Expanded = false, section5Expanded = false, section6Expanded = false;
    /**
     * Recorded card heights in pixels, where 0 means not measured yet. A card that really measures
     * 0 is measured again on its next expanding click.
     */
    int section1Height = 0, section2Height = 0, section3Height = 0, section4Height = 0, section5Height = 0, section6Height = 0;

    /**
     * Retrofit service built from ApiClient in onActivityCreated. loadProfile, checkSuperLikeCount
     * and sendSuperLike all enqueue through it, so none of them can run before onActivityCreated.
     */
    ApiService apiService;
    /**
     * Icon pair that loadProfile picks from by the login status text: index 0 when the text
     * contains "Online Now", index 1 otherwise.
     */
    private int[] statusIconIds = {R.drawable.ic_online_icon, R.drawable.ic_offline_icon};
    /**
     * Replaced by a new Dialog on every showRewardedAdDialog call. The two button listeners cancel
     * whichever dialog the field holds when they run.
     */
    Dialog rewardedAdDialog;
    /**
     * Obtained from RewardedAdManager.getInstance and given this fragment as its listener in
     * onActivityCreated, so the results of loadAd come back through onRewardEarned and
     * onRewardedAdClosed.
     */
    RewardedAdManager rewardedAdManager;
    /**
     * Copied out of the profile response by loadProfile and empty until that succeeds.
     * showSuperLikeDialog uses userName for its title and profileImageUrl for its picture.
     * sendSuperLike sends userId as the target, so a super like sent before the profile loads
     * targets an empty id.
     */
    String userName = "", profileImageUrl = "", userId = "";
    /**
     * Radius in pixels of the BlurMaskFilter put on a field's blur view when AppUiUtils.shouldBlur
     * flags its value.
     */
    private float blurRadius = 6f;
    /**
     * Built by showReportOptions during onActivityCreated. If that build threw, the field stays
     * null and the report button's catch absorbs the NullPointerException on tap.
     */
    private ReportDialog reportDialog;

    /**
     * Setup runs in a fixed order: services and ad listener, host values, preferences, header
     * visibility, view pager, profile load, report menu, then the click handlers. getView() is
     * non-null here because onCreateView has already returned the binding root. Several steps sit
     * in their own try, so a failure in one does not stop the rest.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        apiService = ApiClient.getClient(getActivity()).create(ApiService.class);
        rewardedAdManager = RewardedAdManager.getInstance(getActivity());
        rewardedAdManager.setListener(this);

        callbackListener = (ProfileActionCallback) getActivity();
        try {
            DetailContainer container = (DetailContainer) getActivity();
            loginUserId = container.getLoggedInUserId();
            profileUserId = container.getFromUserId();
            userGender = container.getLoggedInGender();
            userType = container.getLoggedInUserType();
            // Only userType "0" gets a banner. The banner shown is the layout's adView, which is
            // made visible and given a default AdRequest right away. The MobileAds.initialize
            // callback is empty, so loading the ad does not wait for initialization to finish.
            if (userType.equalsIgnoreCase("0")) {
                Log.d("usertype", userType + "");
                BaseAdView adView = new AdView(getActivity());
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(getResources().getString(R.string.realProfileBanner));
                MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {

                    }
                });

                AdView adView1 = getView().findViewById(R.id.adView);
                adView1.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView1.loadAd(adRequest);
            }
        } catch (Exception ignored) {

        }


        // Both values are read with an empty-string default. showRewardedAdsFlag then decides,
        // together with userType, whether the last-login date is shown directly or behind the
        // rewarded-ad button.
        firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");
        showRewardedAdsFlag = PrefsUtils.getString(getActivity(), "ShowRewardedAdsFlag", "");

        try {
            // Chooses between the last-login text and the unlock button. userType "1" sees the
            // text, userType "0" with flag "1" sees the button, and every other combination sees
            // the text. For example, userType "0" with flag "0" shows the date directly.
            if (userType.equalsIgnoreCase("1")) {
                binding.header.lastLoginText.setVisibility(View.VISIBLE);
                binding.header.showLastLoginButton.setVisibility(View.GONE);
            } else if (userType.equalsIgnoreCase("0") && showRewardedAdsFlag.equalsIgnoreCase("1")) {
                binding.header.showLastLoginButton.setVisibility(View.VISIBLE);
                binding.header.lastLoginText.setVisibility(View.GONE);
            } else {
                binding.header.lastLoginText.setVisibility(View.VISIBLE);
                binding.header.showLastLoginButton.setVisibility(View.GONE);
            }

        } catch (Exception ignored) {
        }


        try {
            rewardHost = (ProfileHostListener) getActivity();
        } catch (Exception ignored) {
        }


        initPlaceholder();

        viewPager = getView().findViewById(R.id.viewPager);
        // Only onPageSelected does any work; it keeps currentPage in step with the pager.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }
        });
        // The profile is requested only when NetworkChecker reports a connection. Otherwise the
        // no-internet dialog appears and nothing here retries the load, so the fields keep their
        // layout defaults.
        try {
            NetworkChecker networkChecker = new NetworkChecker(getActivity());
            if (networkChecker.isConnected()) {
                loadProfile();
            } else {
                AppUiUtils.showNoInternetDialog(getActivity());
            }
        } catch (Exception ignored) {
        }

        // The report menu is anchored to the tapped view. reportDialog is assigned a few steps
        // later by showReportOptions, which still runs before any tap can arrive.
        ImageView dialogReportBtn = getView().findViewById(R.id.dialogReportBtn);
        dialogReportBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    reportDialog.show(view);
                } catch (Exception ignored) {

                }
            }
        });

        try {
            showReportOptions();
        } catch (Exception ignored) {
        }
        binding.section1Header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first toggle records the card's current measured height, then animates the
                // card to the measured height of its heading text view and turns the arrow down.
                // The next toggle animates back to the recorded height. The height is recorded
                // only once, so later content changes inside the card do not change the collapse
                // target. Section 1 is clicked on its header but measured and animated through the
                // card found by getView(), and runs 500 ms. Sections 2 and 3 run 200 ms, and sections 4
                // to 6 run 300 ms.
                if (section1Expanded == false) {
                    section1Expanded = true;
                    if (section1Height == 0) {
                        CardView cardView = getView().findViewById(R.id.section1);
                        section1Height = cardView.getMeasuredHeight();
                    }

                    int textViewHeight = ((TextView) getView().findViewById(R.id.s1_arrow_heading)).getMeasuredHeight();
                    animateExpand(getView().findViewById(R.id.section1), 500, textViewHeight);
                    binding.section1Arrow.setImageResource(R.drawable.ic_arrow_down);
                } else {
                    section1Expanded = false;
                    binding.section1Arrow.setImageResource(R.drawable.ic_arrow_right);
                    animateCollapse(getView().findViewById(R.id.section1), 500, section1Height);
                }
            }
        });


        // Sections 2 to 6 repeat section 1's toggle, except that each card is both the click
        // target and the view that is measured and animated, and it is reached through the binding
        // rather than findViewById.
        binding.section2Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (section2Expanded == false) {
                    section2Expanded = true;
                    if (section2Height == 0) {
                        View cardView = binding.section2Card;
                        section2Height = cardView.getMeasuredHeight();
                    }

                    // The heading's measured height is read on every expanding click, so the card
                    // animates to whatever height the heading has at that moment.
                    int textViewHeight = ((TextView) getView().findViewById(R.id.s2_arrow_heading)).getMeasuredHeight();
                    animateExpand(binding.section2Card, 200, textViewHeight);
                    binding.section2Arrow.setImageResource(R.drawable.ic_arrow_down);
                } else {
                    section2Expanded = false;
                    binding.section2Arrow.setImageResource(R.drawable.ic_arrow_right);
                    animateCollapse(binding.section2Card, 200, section2Height);
                }
            }
        });

        binding.section3Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (section3Expanded == false) {
                    section3Expanded = true;
                    if (section3Height == 0) {
                        View cardView = binding.section3Card;
                        section3Height = cardView.getMeasuredHeight();
                    }

                    int textViewHeight = ((TextView) getView().findViewById(R.id.s3_arrow_heading)).getMeasuredHeight();
                    animateExpand(binding.section3Card, 200, textViewHeight);
                    binding.section3Arrow.setImageResource(R.drawable.ic_arrow_down);
                } else {
                    section3Expanded = false;
                    binding.section3Arrow.setImageResource(R.drawable.ic_arrow_right);
                    animateCollapse(binding.section3Card, 200, section3Height);
                }
            }
        });

        binding.section4Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (section4Expanded == false) {
                    section4Expanded = true;
                    if (section4Height == 0) {
                        View cardView = binding.section4Card;
                        section4Height = cardView.getMeasuredHeight();
                    }

                    int textViewHeight = ((TextView) getView().findViewById(R.id.s4_arrow_heading)).getMeasuredHeight();
                    animateExpand(binding.section4Card, 300, textViewHeight);
                    binding.section4Arrow.setImageResource(R.drawable.ic_arrow_down);
                } else {
                    section4Expanded = false;
                    binding.section4Arrow.setImageResource(R.drawable.ic_arrow_right);
                    animateCollapse(binding.section4Card, 300, section4Height);
                }
            }
        });

        binding.section5Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (section5Expanded == false) {
                    section5Expanded = true;
                    if (section5Height == 0) {
                        View cardView = binding.section5Card;
                        section5Height = cardView.getMeasuredHeight();
                    }

                    int textViewHeight = ((TextView) getView().findViewById(R.id.s5_arrow_heading)).getMeasuredHeight();
                    animateExpand(binding.section5Card, 300, textViewHeight);
                    binding.section5Arrow.setImageResource(R.drawable.ic_arrow_down);
                } else {
                    section5Expanded = false;
                    binding.section5Arrow.setImageResource(R.drawable.ic_arrow_right);
                    animateCollapse(binding.section5Card, 300, section5Height);
                }
            }
        });

        binding.section6Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (section6Expanded == false) {
                    section6Expanded = true;
                    if (section6Height == 0) {
                        View cardView = binding.section6Card;
                        section6Height = cardView.getMeasuredHeight();
                    }

                    int textViewHeight = ((TextView) getView().findViewById(R.id.s6_arrow_heading)).getMeasuredHeight();
                    animateExpand(binding.section6Card, 300, textViewHeight);
                    binding.section6Arrow.setImageResource(R.drawable.ic_arrow_down);
                } else {
                    section6Expanded = false;
                    binding.section6Arrow.setImageResource(R.drawable.ic_arrow_right);
                    animateCollapse(binding.section6Card, 300, section6Height);
                }
            }
        });


        // Opens the choice between subscribing and watching an ad. A completed ad comes back
        // through onRewardEarned, which reveals the date.
        binding.header.showLastLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRewardedAdDialog();
            }
        });


        // Checks connectivity before asking the server for the remaining super like count. That
        // count decides whether the compose dialog or SuperlikeContainer opens.
        binding.header.superLikeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    NetworkChecker networkChecker = new NetworkChecker(getActivity());
                    if (networkChecker.isConnected()) {
                        checkSuperLikeCount();
                    } else {
                        AppUiUtils.showNoInternetDialog(getActivity());
                    }
                } catch (Exception ignored) {
                }

            }
        });
    }

    /**
     * Does nothing, so after a failed ad load the unlock button stays visible and the user can tap
     * it again.
     */
    @Override
    public void onAdLoadFailed() {
    }

    /**
     * Shows the shared progress dialog, then asks the server for the caller's remaining super
     * likes. Both callbacks dismiss the progress dialog first. Retrofit on Android delivers
     * callbacks on the main thread, so they can touch dialogs and views directly.
     */
    private void checkSuperLikeCount() {
        AppUiUtils.showProgressDialog(getActivity());
        // The leading fixed arguments are the same ones loadProfile and sendSuperLike pass. Only
        // loginUserId and the endpoint name vary, and the last two parameters are sent empty.
        apiService.fetchSuperLikeCountRefresh("TRUE", "30.4", "1", loginUserId, "10", "28", "zz_pg_superlikes_check.php", "", "").enqueue(new Callback<SuperLikeCountResponseModel>() {
            @Override
            public void onFailure(Call<SuperLikeCountResponseModel> call, Throwable t) {
                call.cancel();
                AppUiUtils.dismissDialog();
            }

            @Override
            public void onResponse(Call<SuperLikeCountResponseModel> call, Response<SuperLikeCountResponseModel> response) {

                AppUiUtils.dismissDialog();
                try {
                    // A positive count opens the compose dialog, and zero or less opens
                    // SuperlikeContainer instead. A missing or non-numeric count shows an error
                    // message instead.
                    int count;
                    try {
                        count = Integer.parseInt(response.body().getSuperlikes_count());
                    } catch (Exception e) {
                        AppUiUtils.showHtmlMessageDialog(getActivity(), "Something went wrong. Please try again.");
                        return;
                    }
                    if (count > 0) {
                        showSuperLikeDialog(response.body());
                    } else {
                        // Passes an empty fromuserid, so SuperlikeContainer opens without a
                        // particular member in its extras.
                        openSuperlike("");

                    }

                    response.body().getErrMsg().equalsIgnoreCase(" ");
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Starts SuperlikeContainer with the logged-in user's id, gender and type as flat extras.
     * fromUserId is passed through unchanged, and checkSuperLikeCount passes an empty string.
     */
    private void openSuperlike(String fromUserId) {
        Intent intent = new Intent(getActivity(), SuperlikeContainer.class);
        Bundle bundle = new Bundle();
        bundle.putString("LoggedInUserID", loginUserId);
        bundle.putString("LoggedInUserGender", userGender);
        bundle.putString("LoggedInUserType", userType);
        bundle.putString("fromuserid", fromUserId);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }

    /**
     * Inflates without attaching, because the fragment framework adds the returned root to the
     * container itself. The binding kept here is the one onActivityCreated and all the listeners
     * use.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProfileDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * RewardedAdManager calls this once the ad grants its reward. It swaps the unlock button for
     * the last-login text, whose date loadProfile has already set, and then forwards the event to
     * the host through rewardHost.
     */
    @Override
    public void onRewardEarned() {
        binding.header.lastLoginText.setVisibility(View.VISIBLE);
        binding.header.showLastLoginButton.setVisibility(View.GONE);
        rewardHost.onRewardEarned();
        Log.i("TAG", "onRewarded: in profile detail");
    }

    /**
     * Animates the view's layout height from its current on-screen height to targetHeight, writing
     * each value into LayoutParams and requesting layout on every frame. From the section clicks,
     * a 400 px card whose heading measures 60 px goes from 400 to 60 over the given duration,
     * slowing near the end.
     */
    public void animateExpand(final View view, int duration, int targetHeight) {
        int prevHeight = view.getHeight();
        ValueAnimator valueAnimator;
        valueAnimator = ValueAnimator.ofInt(prevHeight, targetHeight);
        valueAnimator.setInterpolator(new DecelerateInterpolator());

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // After the last frame the height stays a fixed pixel value rather than
                // wrap_content, so the card no longer follows its content size until it is
                // animated again.
                view.getLayoutParams().height = (int) animation.getAnimatedValue();
                view.requestLayout();
            }
        });


        valueAnimator.setInterpolator(new DecelerateInterpolator());

        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    /**
     * Runs the same height animation as animateExpand. The section clicks use it to return a card
     * to its recorded height, for example from 60 px back to 400 px.
     */
    public void animateCollapse(final View view, int duration, int targetHeight) {
        int prevHeight = view.getHeight();
        ValueAnimator valueAnimator;

        // Makes the view visible first, so a card that had been hidden still shows while its
        // height animates.
        view.setVisibility(View.VISIBLE);


        valueAnimator = ValueAnimator.ofInt(prevHeight, targetHeight);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.getLayoutParams().height = (int) animation.getAnimatedValue();
                view.requestLayout();
            }
        });

        valueAnimator.setInterpolator(new DecelerateInterpolator());

        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    private void initPlaceholder() {
    }

    /**
     * Shows the last-login text and hides the unlock button, the same switch onRewardEarned makes,
     * but it does not notify the host.
     */
    public void showRewardedAdSection() {
        binding.header.lastLoginText.setVisibility(View.VISIBLE);
        binding.header.showLastLoginButton.setVisibility(View.GONE);
    }

    /**
     * Reports the screen to AnalyticsTracker on each resume with the logged-in id in the path. For
     * id 42 the path is /nativeApp/42/ViewProfileScreen. If the host values never loaded, string
     * concatenation puts "null" in that position.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            AnalyticsTracker.Analytics.trackScreen(getActivity(),
                    "/nativeApp/" + loginUserId + "/ViewProfileScreen");

        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // RewardedAdManager calls its listener without a null check, so a no-op one replaces this.
        rewardedAdManager.setListener(new ActionHandler() {
        });
    }

    /**
     * Stores false under isrewardedadsshowing whenever the ad closes; nothing here checks whether
     * a reward was earned.
     */
    @Override
    public void onRewardedAdClosed() {
        PrefsUtils.putBoolean(getActivity(), "isrewardedadsshowing", false);
    }

    /**
     * Builds a new dialog without a title from rewarded_dialog_new on every tap. Each button
     * cancels the dialog before acting, and a touch outside does not close it, so the user leaves
     * through one of the two buttons or the back key.
     */
    public void showRewardedAdDialog() {
        rewardedAdDialog = new Dialog(getActivity());
        rewardedAdDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        rewardedAdDialog.setContentView(R.layout.rewarded_dialog_new);

        TextView desc = rewardedAdDialog.findViewById(R.id.desc);
        desc.setText("Watch full video ad or Elevate in order to see last login date");

        TextView elevate = rewardedAdDialog.findViewById(R.id.btn_elevate);
        TextView watch = rewardedAdDialog.findViewById(R.id.btn_watch_video);


        elevate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rewardedAdDialog.cancel();
                openSubscription();
            }
        });

        watch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rewardedAdDialog.cancel();
                // Loading starts only after the dialog is gone. The manager reports the outcome
                // through this fragment's listener methods.
                rewardedAdManager.loadAd();
            }
        });

        rewardedAdDialog.show();
        rewardedAdDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Opens SubscriptionContainer with the user's id, type and gender nested in a bundle under the
     * "user_bundle" extra. openSuperlike, by contrast, puts its values directly into the intent's
     * extras.
     */
    private void openSubscription() {
        Intent intent = new Intent(getActivity(), SubscriptionContainer.class);
        Bundle bundle = new Bundle();
        bundle.putString("userid", loginUserId);
        bundle.putString("user_type", userType);
        bundle.putString("user_gender", userGender);

        intent.putExtra("user_bundle", bundle);
        startActivity(intent);
    }

    /**
     * Posts the message as the JSON body {"superlike_message": text} to the add endpoint,
     * targeting the userId taken from the loaded profile. Both callbacks dismiss the progress
     * dialog before any result is shown.
     */
    private void sendSuperLike(String superlike_message) {

        AppUiUtils.showProgressDialog(getActivity());

        JSONObject postdata = new JSONObject();
        try {
            postdata.put("superlike_message", superlike_message);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Uses OkHttp 3's RequestBody.create(MediaType, String) overload, which encodes the JSON
        // text in the declared UTF-8 charset.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postdata.toString());


        apiService.sendSuperLike("TRUE", "30.4", "1", loginUserId, "10", "28", "zz_pg_superlikes_add.php", userId, "", "", body).enqueue(new Callback<SendSuperLikeResponseModel>() {
            @Override
            public void onFailure(Call<SendSuperLikeResponseModel> call, Throwable t) {
                call.cancel();
                AppUiUtils.dismissDialog();
            }

            @Override
            public void onResponse(Call<SendSuperLikeResponseModel> call, Response<SendSuperLikeResponseModel> response) {

                AppUiUtils.dismissDialog();
                try {
                    // A null body, which Retrofit gives for non-2xx responses, gets the generic
                    // retry message and never reaches the error-message check.
                    if (response.body() == null) {
                        AppUiUtils.showHtmlMessageDialog(getActivity(), "Something went wrong. Please try again.");
                        return;
                    }
                    // This endpoint signals success with an error message of a single space. Any
                    // other text, including an empty one, is shown to the user as HTML. A null
                    // message throws and is swallowed after the progress dialog is already gone.
                    if (!response.body().getErrMsg().equalsIgnoreCase(" ")) {

                        AppUiUtils.showHtmlMessageDialog(getActivity(), response.body().getErrMsg());


                    } else {

                        // Success only makes the badge visible. Its image stays whatever
                        // loadProfile set from the profile's super like status, or the layout's
                        // own drawable if loadProfile set none.
                        binding.header.superLikeBadge.setVisibility(View.VISIBLE);
                        AppUiUtils.showHtmlMessageDialog(getActivity(), response.body().getSuperlike_success_msg());


                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Requests the viewed member's profile and renders it. The response passes several early exits
     * in order: a non-empty error message logs the user out, a viewed-profile flag of "1" shows a
     * dialog instead, and a Banned or Inactive status swaps in the banned layout. Otherwise each
     * field is filled in its own try, so one bad field leaves the others intact, and the host
     * hears the wink and favourite status last.
     */
    private void loadProfile() {

        AppUiUtils.showProgressDialog(getActivity());

        // profileUserId is the member being viewed, and the firebase_token read from preferences
        // goes in the last argument.
        apiService.fetchMyProfile("TRUE", "30.4", "1", loginUserId, "10", "28", "zz_pg_view_profile.php", profileUserId, "", firebaseToken).enqueue(new Callback<MyProfileResponseModel>() {
            @Override
            public void onFailure(Call<MyProfileResponseModel> call, Throwable t) {
                // Logs the request URL and the failure message. Nothing else runs, so the screen
                // keeps its layout defaults.
                Log.e("URL", call.request().url().toString());
                Log.e("URL", "onFailure: " + t.getMessage());
                call.cancel();
                AppUiUtils.dismissDialog();
            }

            @Override
            public void onResponse(Call<MyProfileResponseModel> call, Response<MyProfileResponseModel> response) {
                // Both start empty, so if both age lookups below throw, the range text reads " to
                // ".
                String ageFromVal = "", ageToVal = "";
                AppUiUtils.dismissDialog();

                try {
                    profileResponse = response.body();


                    if (response.isSuccessful() && response.body() != null) {
                        try {
                            // Any non-empty error message ends the session. The login screen
                            // starts with fromActivity "logout", and the new-task and clear-task
                            // flags drop the current task, so back cannot return here. A null
                            // message throws, is caught, and rendering continues as if there were
                            // no error.
                            if (!response.body().getErrorMsg().equalsIgnoreCase("")) {

                                AppUiUtils.dismissDialog();

                                Intent intent = new Intent(getActivity(), LoginContainer.class);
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
                            // A viewed flag of "1" shows the viewed-profile dialog with the title
                            // followed by the username, the message and the photo. It returns
                            // before any field is filled. A null flag throws here and is caught,
                            // so rendering continues.
                            if (response.body().getViewed_profile_flag().toString().equalsIgnoreCase("1")) {

                                //Viewed Profile
                                AppUiUtils.showViewedProfileDialog(getActivity(), loginUserId, "0", "",

                                        response.body().getViewed_profile_title() + " " + profileResponse.getUUsername(),
                                        response.body().getViewed_profile_msg(),
                                        profileResponse.getUImgName(),
                                        "profile");

                                return;
                            }
                        } catch (Exception e) {

                        }

                        // This check has no try of its own. A null status throws to the outer
                        // catch, which skips every field below and the host callback.
                        if (profileResponse.getUStatus().equalsIgnoreCase("Banned")) {
                            binding.profileContent.setVisibility(View.GONE);
                            binding.bannedLayout.setVisibility(View.VISIBLE);
                            binding.bannedMessageText.setText(Html.fromHtml(profileResponse.getUBannedMessage()));
                            Log.d("bannedtext==", Html.fromHtml(profileResponse.getUBannedMessage()) + "");
                            return;
                        } else if (profileResponse.getUStatus().equalsIgnoreCase("Inactive")) {
                            binding.profileContent.setVisibility(View.GONE);
                            binding.bannedLayout.setVisibility(View.VISIBLE);
                            // An Inactive status shows the message as raw text at 20 sp, while
                            // Banned renders it as HTML at the layout's text size.
                            binding.bannedMessageText.setText(profileResponse.getUBannedMessage());
                            binding.bannedMessageText.setTextSize(20);
                            Log.d("bannedtext==", Html.fromHtml(profileResponse.getUBannedMessage()) + "");
                            return;
                        }

                        try {
                            // profileImageUrl is stored only if building the Picasso request did
                            // not throw. The super like dialog reuses it for its picture.
                            Picasso.get().load(profileResponse.getUImgName()).placeholder(R.drawable.placeholder).into(binding.header.profileImage);
                            profileImageUrl = profileResponse.getUImgName();
                        } catch (Exception e) {

                        }

                        try {
                            userId = profileResponse.getUId();
                        } catch (Exception e) {

                        }
                        try {
                            binding.header.usernameText.setText(profileResponse.getUUsername());
                            userName = profileResponse.getUUsername();
                        } catch (Exception e) {

                        }
                        try {
                            binding.header.headlineText.setText(Html.fromHtml(AppUiUtils.formatHtml(profileResponse.getUHeadline())));
                        } catch (Exception e) {

                        }

                        try {
                            // City, state and country go on three lines. Java string concatenation
                            // turns any null part into the text "null".
                            binding.header.locationText.setText(profileResponse.getUCity() + "\n" + profileResponse.getUState() + "\n" + profileResponse.getUCountry());
                        } catch (Exception e) {

                        }
                        try {
                            // Status "1", "2" and "3" map to the gold, silver and bronze badges.
                            // Any other value, or a null one that throws, makes the badge
                            // invisible while it keeps its layout space.
                            if (profileResponse.getU_slStatus().equalsIgnoreCase("1")) {
                                binding.header.superLikeBadge.setImageResource(R.drawable.ic_super_like_gold);
                                binding.header.superLikeBadge.setVisibility(View.VISIBLE);
                            } else if (profileResponse.getU_slStatus().equalsIgnoreCase("2")) {
                                binding.header.superLikeBadge.setImageResource(R.drawable.ic_super_like_silver);
                                binding.header.superLikeBadge.setVisibility(View.VISIBLE);
                            } else if (profileResponse.getU_slStatus().equalsIgnoreCase("3")) {
                                binding.header.superLikeBadge.setImageResource(R.drawable.ic_super_like_bronze);
                                binding.header.superLikeBadge.setVisibility(View.VISIBLE);
                            } else {
                                binding.header.superLikeBadge.setVisibility(View.INVISIBLE);
                            }
                        } catch (Exception e) {
                            binding.header.superLikeBadge.setVisibility(View.INVISIBLE);
                            e.printStackTrace();
                        }

                        try {
                            // Only an ad-free subscription value of "1" loads and shows the
                            // premium badge image. Any other value makes it invisible while it
                            // keeps its space.
                            if (profileResponse.getUAdFreeServiceSubscription().equalsIgnoreCase("1")) {
                                Picasso.get().load(profileResponse.getuPremiumBadgeImageUrl()).placeholder(R.drawable.placeholder).into(binding.header.premiumBadge);

                                binding.header.premiumBadge.setVisibility(View.VISIBLE);
                            } else {
                                binding.header.premiumBadge.setVisibility(View.INVISIBLE);
                            }
                        } catch (Exception ignored) {
                        }

                        try {
                            // The date is set even while the text view is hidden behind the unlock
                            // button, so revealing it later needs no reload.
                            binding.header.lastLoginText.setText(profileResponse.getULastLoginDate());
                        } catch (Exception e) {

                        }

                        try {
                            // Gender and age are joined as "gender | age", and a null part appears
                            // as "null".
                            binding.genderAgeText.setText(profileResponse.getUGender() + " | " + profileResponse.getUAge());
                        } catch (Exception e) {

                        }

                        try {
                            Log.d("9999", "");
                            // Each attribute from here on follows one pattern. When
                            // AppUiUtils.shouldBlur flags the value, the matching blur view gets a
                            // NORMAL BlurMaskFilter of blurRadius and is invalidated so it
                            // redraws, and the text view gets the value either way. A throw in one
                            // attribute skips only that attribute.
                            if (AppUiUtils.shouldBlur(profileResponse.getUMarital())) {
                                binding.maritalStatusBlur.getPaint().setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
                                binding.maritalStatusBlur.invalidate();
                            }
                            binding.maritalStatusText.setText(profileResponse.getUMarital());
                        } catch (Exception e) {

                        }
                        try {
                            if (AppUiUtils.shouldBlur(profileResponse.getUEthnicity())) {
                                binding.ethnicityBlur.getPaint().setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
                                binding.ethnicityBlur.invalidate();
                            }
                            binding.ethnicityText.setText(profileResponse.getUEthnicity());
                        } catch (Exception e) {

                        }
                        try {
                            if (AppUiUtils.shouldBlur(profileResponse.getUHeight())) {
                                binding.heightBlur.getPaint().setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
                                binding.heightBlur.invalidate();
                            }
                            binding.heightText.setText(profileResponse.getUHeight());
                        } catch (Exception e) {

                        }

                        try {
                            if (AppUiUtils.shouldBlur(profileResponse.getUBodyType())) {
                                binding.bodyTypeBlur.getPaint().setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
                                binding.bodyTypeBlur.invalidate();
                            }
                            binding.bodyTypeText.setText(profileResponse.getUBodyType());
                        } catch (Exception e) {

                        }

                        try {
                            if (AppUiUtils.shouldBlur(profileResponse.getUHairColor())) {
                                binding.hairColorBlur.getPaint().setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
                                binding.hairColorBlur.invalidate();
                            }
                            binding.hairColorText.setText(profileResponse.getUHairColor());
                        } catch (Exception e) {

                        }

                        try {
                            if (AppUiUtils.shouldBlur(profileResponse.getUEyeColor())) {
                                binding.eyeColorBlur.getPaint().setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
                                binding.eyeColorBlur.invalidate();
                            }
                            binding.eyeColorText.setText(profileResponse.getUEyeColor());
                        } catch (Exception e) {

                        }

                        try {
                            if (AppUiUtils.shouldBlur(profileResponse.getUDenomination())) {
                                binding.denominationBlur.getPaint().setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
                                binding.denominationBlur.invalidate();
                            }
                            binding.denominationText.setText(profileResponse.getUDenomination());
                        } catch (Exception e) {

                        }

                        try {
                            if (AppUiUtils.shouldBlur(profileResponse.getUSmoke())) {
                                binding.smokeBlur.getPaint().setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
                                binding.smokeBlur.invalidate();
                            }
                            binding.smokeText.setText(profileResponse.getUSmoke());
                        } catch (Exception e) {

                        }

                        try {
                            if (AppUiUtils.shouldBlur(profileResponse.getUDrink())) {
                                binding.drinkBlur.getPaint().setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
                                binding.drinkBlur.invalidate();
                            }
                            binding.drinkText.setText(profileResponse.getUDrink());
                        } catch (Exception e) {

                        }

                        try {
                            if (AppUiUtils.shouldBlur(profileResponse.getUEduLevel())) {
                                binding.educationBlur.getPaint().setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
                                binding.educationBlur.invalidate();
                            }
                            binding.educationText.setText(profileResponse.getUEduLevel());
                        } catch (Exception e) {

                        }

                        try {
                            if (AppUiUtils.shouldBlur(profileResponse.getUProfession())) {
                                binding.professionBlur.getPaint().setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
                                binding.professionBlur.invalidate();
                            }
                            binding.professionText.setText(profileResponse.getUProfession());
                        } catch (Exception e) {

                        }

                        try {
                            if (AppUiUtils.shouldBlur(profileResponse.getUChildrenHave())) {
                                binding.childrenHaveBlur.getPaint().setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
                                binding.childrenHaveBlur.invalidate();
                            }
                            binding.childrenHaveText.setText(profileResponse.getUChildrenHave());
                        } catch (Exception e) {

                        }

                        try {
                            if (AppUiUtils.shouldBlur(profileResponse.getUChildrenWant())) {
                                binding.childrenWantBlur.getPaint().setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
                                binding.childrenWantBlur.invalidate();
                            }
                            binding.childrenWantText.setText(profileResponse.getUChildrenWant());
                        } catch (Exception e) {

                        }

                        try {
                            if (AppUiUtils.shouldBlur(profileResponse.getURelocate())) {
                                binding.relocateBlur.getPaint().setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
                                binding.relocateBlur.invalidate();
                            }
                            binding.relocateText.setText(profileResponse.getURelocate());
                        } catch (Exception e) {

                        }

                        try {
                            Log.d("ProfileDetail", "onResponse: " + profileResponse.getULookingFor());
                            if (AppUiUtils.shouldBlur(profileResponse.getULookingFor())) {
                                binding.lookingForBlur.getPaint().setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
                                binding.lookingForBlur.invalidate();
                            }
                            binding.lookingForText.setText(profileResponse.getULookingFor());
                        } catch (Exception e) {

                        }


                        try {
                            // The lower bound shows "Any" when block age 1 is "0" or the age-from
                            // value is empty, and otherwise shows block age 1. Block age 1 "25"
                            // with age-from "25" gives "25", and block age 1 "0" gives "Any".
                            ageFromVal = profileResponse.getUBlockAge1().equalsIgnoreCase("0")
                                    || profileResponse.getUAgeFrom().equalsIgnoreCase("") ? "Any" : profileResponse.getUBlockAge1();
                        } catch (Exception ignored) {

                        }

                        try {
                            // The upper bound uses the same rule with block age 2 and age-to, so
                            // block ages "25" and "0" together give "25 to Any".
                            ageToVal = (profileResponse.getUBlockAge2().equalsIgnoreCase("0")
                                    || profileResponse.getUAgeTo().equalsIgnoreCase("") ? "Any" : profileResponse.getUBlockAge2());
                        } catch (Exception ignored) {

                        }
                        try {
                            binding.ageRangeText.setText(ageFromVal + " to " + ageToVal);
                        } catch (Exception e) {

                        }


                        try {
                            if (AppUiUtils.shouldBlur(profileResponse.getUChurchName())) {
                                binding.churchNameBlur.getPaint().setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
                                binding.churchNameBlur.invalidate();
                            }
                            binding.churchNameText.setText(profileResponse.getUChurchName());
                        } catch (Exception e) {

                        }

                        try {
                            if (AppUiUtils.shouldBlur(profileResponse.getUChurchAttendance())) {
                                binding.churchAttendanceBlur.getPaint().setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
                                binding.churchAttendanceBlur.invalidate();
                            }
                            binding.churchAttendanceText.setText(profileResponse.getUChurchAttendance());
                        } catch (Exception e) {

                        }


                        try {
                            // Interests, and the first date below, pass through
                            // AppUiUtils.formatHtml before Html.fromHtml, so markup in them is
                            // rendered rather than shown as tags.
                            binding.interestsText.setText(Html.fromHtml(AppUiUtils.formatHtml(profileResponse.getUInterests())));
                        } catch (Exception e) {

                        }

                        try {
                            // The description arrives Base64-encoded and is decoded as UTF-8
                            // before the same HTML formatting. Text that is not valid Base64 makes
                            // decode throw, and the description view keeps its layout text.
                            byte[] b = Base64.decode(profileResponse.getUDescription().toString(), Base64.DEFAULT);
                            String description = new String(b, Charset.forName("UTF-8"));
                            binding.descriptionText.setText(Html.fromHtml(AppUiUtils.formatHtml(description.toString())));
                        } catch (Exception e) {

                        }


                        try {
                            Log.i("FIRST DATE...", profileResponse.getUFirstDate());
                            binding.firstDateText.setText(Html.fromHtml(AppUiUtils.formatHtml(profileResponse.getUFirstDate())));
                        } catch (Exception ignored) {

                        }

                        try {
                            // An empty status hides the icon. Otherwise a case-sensitive search
                            // for "Online Now" anywhere in the text picks the online icon, and any
                            // other text picks the offline one. For example, "Online Now" shows
                            // statusIconIds[0] and "online now" shows statusIconIds[1].
                            if ((!profileResponse.getULoginStatus().equalsIgnoreCase(""))) {
                                if (profileResponse.getULoginStatus().contains("Online Now")) {
                                    binding.header.onlineStatusIcon.setImageResource(statusIconIds[0]);
                                } else {
                                    binding.header.onlineStatusIcon.setImageResource(statusIconIds[1]);
                                }
                            } else {
                                binding.header.onlineStatusIcon.setVisibility(View.INVISIBLE);
                            }
                        } catch (Exception e) {

                        }


                        // Runs only after every field is filled. The favourite status goes through
                        // toString, so a null value throws to the outer catch and the host hears
                        // nothing.
                        if (callbackListener != null) {
                            callbackListener.onProfileStatusLoaded(profileResponse.getUWinkStatus(), profileResponse.getUFavStatus().toString(), profileResponse.getUId());
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * Builds the report menu with two options. Id 1 opens the report screen headed "Abuse Report",
     * id 2 opens it headed "Scammer", and the listener ignores any other id.
     */
    private void showReportOptions() {
        ReportDialog.setDefaultColor(Color.parseColor("#2368B3"));
        ReportOption abuseOption = new ReportOption(1, "Abuse Report");
        ReportOption scammerOption = new ReportOption(2, "Report Scammer");

        reportDialog = new ReportDialog(getActivity(), 1);
        reportDialog.setColorRes(R.color.bg_popup);
        reportDialog.setTextColorRes(R.color.smoke);
        ReportDialog.setDefaultTextColorRes(R.color.smoke);
        reportDialog.setDividerEnabled(true);
        reportDialog.addOptions(abuseOption, scammerOption);
        reportDialog.setTextColor(-1);
        reportDialog.setOnOptionClickListener(new ReportDialog.ReportOptionListener() {
            @Override
            public void onOptionSelected(ReportOption reportOption) {
                reportOption.getTitle();
                if (reportOption.getId() == 1) {
                    try {
                        callOpenAbuseReportInternal("Abuse Report");
                    } catch (Exception ignored) {
                    }
                } else if (reportOption.getId() == 2) {
                    try {
                        callOpenAbuseReportInternal("Scammer");
                    } catch (Exception ignored) {
                    }
                }
            }
        });
    }

    /**
     * Opens ViewProfileAbuseReportContainer with the viewed member's id and username plus the
     * logged-in user's details under the "bundle" extra. It reads profileResponse, so before a
     * successful load it throws and the option listener's catch leaves the tap with no effect.
     */
    private void callOpenAbuseReportInternal(String title) {
        Intent intent = new Intent(getActivity(), ViewProfileAbuseReportContainer.class);
        Bundle bundle = new Bundle();
        bundle.putString("u_id", profileResponse.getUId());
        bundle.putString("u_username", profileResponse.getUUsername());
        bundle.putString("loginuser_id", loginUserId);
        bundle.putString("user_gender", userGender);
        bundle.putString("user_type", userType);
        bundle.putString("heading", title);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }


    /**
     * Builds the compose dialog from custom_dialog_submit_superlike. The title takes userName, the
     * heading takes the bottom text from the count response, and the picture takes
     * profileImageUrl, so the title and picture show only defaults unless loadProfile has already
     * succeeded.
     */
    private void showSuperLikeDialog(SuperLikeCountResponseModel model) {
        final Dialog dialog_m = new Dialog(getActivity());
        LayoutInflater loutInflater1 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View dialogView = loutInflater1.inflate(R.layout.custom_dialog_submit_superlike, null, false);

        // Changes the soft-input mode of the host activity's window, not the dialog's, asking it
        // to resize for the keyboard and to show the keyboard.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        dialog_m.setContentView(dialogView);

        Window window = dialog_m.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        dialog_m.show();
        // Unlike the rewarded-ad dialog, this one closes on a touch outside, which discards any
        // typed message.
        dialog_m.setCanceledOnTouchOutside(true);

        TextView alertDialogTitle = dialogView.findViewById(R.id.alertDialogTitle);
        alertDialogTitle.setText("SuperLike " + userName);

        TextView alertDialogSend = dialogView.findViewById(R.id.alertDialogSend);
        alertDialogSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_m.dismiss();
                // The message is read when Send is tapped and sent as typed, even when it is an
                // empty string.
                sendSuperLike(((EditText) dialogView.findViewById(R.id.alertDialogSuperLikeText)).getText().toString());
            }
        });

        //alertDialogHeading
        TextView alertDialogDesc = dialogView.findViewById(R.id.alertDialogHeading);
        alertDialogDesc.setText(model.getBottom_text());


        AppCompatImageView alertDialogClose = dialogView.findViewById(R.id.alertDialogClose);
        alertDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_m.dismiss();
            }
        });

        Log.d("TAG NEW pic URL....", profileImageUrl);
        try {
            // Loads a 120 by 120 picture, cropped to the centre. Picasso rejects an empty path
            // with IllegalArgumentException, so when no profile has loaded the catch prints the
            // trace and the image view is left as it was.
            Picasso.get().load(profileImageUrl).
                    placeholder(R.drawable.placeholder).resize(120, 120).centerCrop().into(((ImageView) dialogView
                    .findViewById(R.id.dialogImageView)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
