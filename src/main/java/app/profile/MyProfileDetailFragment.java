/*
 * Shows a user profile for the id supplied by the hosting MyProfileContainerActivity.
 * onActivityCreated reads the id, user type and gender from that activity, sets up consent-gated
 * banner ads, sizes the photo header and wires six tap-to-expand sections. loadProfile sends one
 * Retrofit request, and its callback copies each field of MyProfileResponseModel into the bound
 * views, each in its own try block so one bad field does not stop the rest. onResume and
 * setUserVisibleHint both call loadProfile when a network is present, so apiService and
 * profileUserId must already be set in onActivityCreated. The callback gathers photo URLs, which
 * the photo button later hands to FullImagePagerActivity, and animateExpand and animateCollapse
 * move a section's layout height between its first measured height and its note text's height.
 */
package app.profile;

import com.google.android.gms.ads.AdSize;

import app.api.ApiClient;
import app.api.ApiService;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ui.binding.MyProfileDetailBinding;

import cdff.mobileapp.Model.MyProfileResponseModel;
import cdff.mobileapp.R;
import cdff.mobileapp.container.FullImagePagerActivity;
import cdff.mobileapp.container.LoginContainer;
import cdff.mobileapp.container.MyProfileContainerActivity;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.ConsentManager;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.squareup.picasso.Picasso;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import java.nio.charset.Charset;
import java.util.ArrayList;

import com.google.android.ump.FormError;

public class MyProfileDetailFragment extends Fragment {

    /**
     * Created in onCreateView and used for every view lookup along with getView(), so no method
     * here may run before onCreateView has returned the root.
     */
    private MyProfileDetailBinding binding;

    /**
     * Filled from MyProfileContainerActivity in onActivityCreated. userType "0" enables consent
     * and ads and "1" resets the tab margins. profileUserId goes twice into the profile request
     * and into the analytics screen path. firebaseToken is read from preferences under
     * "firebase_token", with "" when nothing is stored.
     */
    String userGroup, firebaseToken, userType, profileUserId;

    ApiService apiService;

    /**
     * Its selected page index is copied into currentPage by the listener added in
     * onActivityCreated.
     */
    ViewPager viewPager;
    int[] iconResIds = {R.drawable.ic_section_one, R.drawable.ic_section_two, R.drawable.ic_section_three
    , R.drawable.ic_section_four};

    /**
     * Assigned in onActivityCreated before requestUpdate is called, so onConsentChanged can rely
     * on it when consent reports back.
     */
    private ConsentManager consentManager;
    int currentPage = 0;

    /**
     * One open flag per expandable section. Each click listener tests its flag to choose expand or
     * collapse and then flips it. All start as false, so unboxing them in the listeners never
     * meets null.
     */
    Boolean firstSectionOpen=false, secondSectionOpen=false, thirdSectionOpen=false, fourthSectionOpen=false,
            fifthSectionOpen=false, sixthSectionOpen=false;
    /**
     * Recorded on the first expand of each section, while the value is still 0, and reused as
     * every later collapse target. Example: the section measures 120 px on its first tap, so
     * firstCollapsedHeight becomes 120 and later taps keep 120 even though the view is taller by
     * then.
     */
    int firstCollapsedHeight=0, secondCollapsedHeight=0, thirdCollapsedHeight=0, fourthCollapsedHeight=0,
            fifthCollapsedHeight=0, sixthCollapsedHeight=0;

    /**
     * Photo URLs from the most recent response that had at least one photo. A response with an
     * empty photo list leaves the previous entries in place. The photo button reads this list at
     * click time.
     */
    ArrayList photoLinks = new ArrayList();

    private boolean dataLoaded = false;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // attachToRoot is false because the fragment manager attaches the returned root to
        // container itself.
        binding = MyProfileDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads with a progress dialog only while isAdded() is true and the fragment is reported
        // visible, and only while dataLoaded is false.
        if (isAdded() && isVisibleToUser) {
            if (!dataLoaded) {
                try {
                    // Any exception from the connectivity check or the dialog helpers is swallowed
                    // and the screen is left unchanged.
                    if (new NetworkChecker(getActivity()).isConnected())
                        loadProfile(true);
                    else
                        AppUiUtils.showNoInternetDialog(getActivity());
                } catch (Exception ignored) {
                }
            }
        }
    }


    /**
     * Passed to ConsentManager.requestUpdate as the consent result callback. A non-null FormError
     * is only logged with its code and message. Then the current isAdsAllowed answer decides
     * whether the Mobile Ads SDK is started, with a ConsentInitListener for this fragment.
     */
    private void onConsentChanged(FormError consentInfo) {

        if (consentInfo != null) {
            Log.d("CONSENT", String.format("%s: %s", consentInfo.getErrorCode(), consentInfo.getMessage()));
        }

        if (consentManager.isAdsAllowed()) {
            // Runs each time this callback sees ads allowed, using the current activity as the
            // context.
            MobileAds.initialize(getActivity(), new ConsentInitListener(this));
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // If getActivity() is not a MyProfileContainerActivity, the cast throws, the whole block is skipped,
        // and the ids stay null.
        try {
            profileUserId = ((MyProfileContainerActivity)getActivity()).getUserId();
            userType = ((MyProfileContainerActivity)getActivity()).getUserType();
            userGroup = ((MyProfileContainerActivity)getActivity()).getUserGender();

            // Passing the application context, not the activity, keeps the manager from being tied
            // to this activity's lifetime.
            consentManager = ConsentManager.getInstance(getActivity().getApplicationContext());

            // Consent and ads apply only to userType "0". A null userType throws here, and the
            // catch skips the whole ad setup.
            if (userType.equalsIgnoreCase("0")) {
                // isAdsAllowed is checked right after the update is requested, here, and again in
                // onConsentChanged when the update reports back.
                consentManager.requestUpdate(getActivity(), this::onConsentChanged);
                Log.d("usertype", "" + userType);
                if (consentManager.isAdsAllowed()) {
                    // Load an ad.

                    AdView mAdView = new AdView(getActivity());
                    mAdView.setAdSize(AdSize.BANNER);
                    mAdView.setAdUnitId(getResources().getString(R.string.help_banner_ad_unit_id));

                    // The ad is loaded into the layout's adView, which is made visible before its
                    // AdRequest is sent. getView() is non-null here because onActivityCreated runs
                    // after onCreateView has returned the root.
                    AdView adView = getView().findViewById(R.id.adView);
                    adView.setVisibility(View.VISIBLE);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.loadAd(adRequest);
                }
            }
        } catch (Exception ignored) {
        }

         try {
             // For userType "1", ll_tab gets new RelativeLayout params that copy only the old
             // width and height, then all four margins are set to zero. A null userType or a
             // missing view throws, and the stack trace is printed.
             if (userType.equalsIgnoreCase("1")) {
                 RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(((LinearLayout) getView().findViewById(R.id.ll_tab)).getLayoutParams());
                 params.setMargins(0, 0, 0, 0); // left, top, right, bottom
                 ((LinearLayout) getView().findViewById(R.id.ll_tab)).setLayoutParams(params);
             }
         } catch (Exception e) {
             e.printStackTrace();
         }

        // apiService must exist before loadProfile runs, which both setUserVisibleHint and onResume may call.
        apiService = ApiClient.getInstance(getActivity()).create(ApiService.class);

        firebaseToken = PrefsUtils.getString(getActivity(),"firebase_token", "");

        // Sizes the photo header and wires the photo button. photoLinks is read only when the
        // button is clicked, so the button can be wired before any profile has loaded.
        setupLayout();

        viewPager = getView().findViewById(R.id.pager);
        // Only onPageSelected does anything. Its parameter, named state, carries the selected page
        // position, which is stored in currentPage.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageSelected(int state) {
                currentPage = state;
            }
        });

        // All six section listeners follow one pattern. Opening records the collapsed height once,
        // expands to the matching note TextView's measured height and shows the up arrow. Closing
        // shows the down arrow and animates back to the recorded height. Durations are 500 ms for
        // the first section, 200 ms for the second and third, and 300 ms for the rest.
        binding.firstSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!firstSectionOpen) {
                    firstSectionOpen = true;

                    // The height is read on tap, not in onActivityCreated, because the section has
                    // been laid out by the time a user can tap it.
                    if (firstCollapsedHeight == 0) {
                        firstCollapsedHeight = binding.firstSection.getMeasuredHeight();
                    }

                    TextView LVNote = (TextView) getView().findViewById(R.id.LVNote);
                    // The target is the note's own measured height. Example: with the section at
                    // 120 px and LVNote measured at 340 px, the section grows from 120 to 340 px
                    // over 500 ms.
                    final int measuredHeight2 = LVNote.getMeasuredHeight();
                    animateExpand(binding.firstSection, 500, measuredHeight2);

                    binding.firstSectionArrow.setImageResource(R.drawable.ic_arrow_up);

                } else {
                    firstSectionOpen = false;

                    binding.firstSectionArrow.setImageResource(R.drawable.ic_arrow_down);

                    // Returns the section to the height recorded on its first open.
                    animateCollapse(binding.firstSection, 500, firstCollapsedHeight);

                }
            }
        });

        binding.secondSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!secondSectionOpen) {
                    secondSectionOpen = true;

                    if (secondCollapsedHeight == 0) {
                        secondCollapsedHeight = binding.secondSection.getMeasuredHeight();
                    }

                    // MarriedNote's measured height is this section's expanded height.
                    TextView LVNote = (TextView) getView().findViewById(R.id.MarriedNote);
                    final int measuredHeight2 = LVNote.getMeasuredHeight();
                    animateExpand(binding.secondSection, 200, measuredHeight2);

                    binding.secondSectionArrow.setImageResource(R.drawable.ic_arrow_up);

                } else {
                    secondSectionOpen = false;

                    binding.secondSectionArrow.setImageResource(R.drawable.ic_arrow_down);

                    animateCollapse(binding.secondSection, 200, secondCollapsedHeight);

                }
            }
        });

        binding.thirdSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!thirdSectionOpen) {
                    thirdSectionOpen = true;

                    if (thirdCollapsedHeight == 0) {
                        thirdCollapsedHeight = binding.thirdSection.getMeasuredHeight();
                    }

                    // BuiltNote's measured height is this section's expanded height.
                    TextView LVNote = (TextView) getView().findViewById(R.id.BuiltNote);
                    final int measuredHeight2 = LVNote.getMeasuredHeight();
                    animateExpand(binding.thirdSection, 200, measuredHeight2);

                    binding.thirdSectionArrow.setImageResource(R.drawable.ic_arrow_up);

                } else {
                    thirdSectionOpen = false;

                    binding.thirdSectionArrow.setImageResource(R.drawable.ic_arrow_down);

                    animateCollapse(binding.thirdSection, 200, thirdCollapsedHeight);

                }
            }
        });

        binding.fourthSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!fourthSectionOpen) {
                    fourthSectionOpen = true;

                    if (fourthCollapsedHeight == 0) {
                        fourthCollapsedHeight = binding.fourthSection.getMeasuredHeight();
                    }

                    // LDNote's measured height is this section's expanded height.
                    TextView LVNote = (TextView) getView().findViewById(R.id.LDNote);
                    final int measuredHeight2 = LVNote.getMeasuredHeight();
                    animateExpand(binding.fourthSection, 300, measuredHeight2);

                    binding.fourthSectionArrow.setImageResource(R.drawable.ic_arrow_up);

                } else {
                    fourthSectionOpen = false;

                    binding.fourthSectionArrow.setImageResource(R.drawable.ic_arrow_down);

                    animateCollapse(binding.fourthSection, 300, fourthCollapsedHeight);

                }
            }
        });

        binding.fifthSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!fifthSectionOpen) {
                    fifthSectionOpen = true;

                    if (fifthCollapsedHeight == 0) {
                        fifthCollapsedHeight = binding.fifthSection.getMeasuredHeight();
                    }

                    // BasicNote's measured height is this section's expanded height.
                    TextView LVNote = (TextView) getView().findViewById(R.id.BasicNote);
                    final int measuredHeight2 = LVNote.getMeasuredHeight();
                    animateExpand(binding.fifthSection, 300, measuredHeight2);

                    binding.fifthSectionArrow.setImageResource(R.drawable.ic_arrow_up);

                } else {
                    fifthSectionOpen = false;

                    binding.fifthSectionArrow.setImageResource(R.drawable.ic_arrow_down);

                    animateCollapse(binding.fifthSection, 300, fifthCollapsedHeight);

                }
            }
        });

        binding.sixthSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!sixthSectionOpen) {
                    sixthSectionOpen = true;

                    if (sixthCollapsedHeight == 0) {
                        sixthCollapsedHeight = binding.sixthSection.getMeasuredHeight();
                    }

                    // BasicNote2's measured height is this section's expanded height.
                    TextView LVNote = (TextView) getView().findViewById(R.id.BasicNote2);
                    final int measuredHeight2 = LVNote.getMeasuredHeight();
                    animateExpand(binding.sixthSection, 300, measuredHeight2);

                    binding.sixthSectionArrow.setImageResource(R.drawable.ic_arrow_up);

                } else {
                    sixthSectionOpen = false;

                    binding.sixthSectionArrow.setImageResource(R.drawable.ic_arrow_down);

                    animateCollapse(binding.sixthSection, 300, sixthCollapsedHeight);

                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes the profile on every resume without a progress dialog, so coming back to this
        // screen updates the fields quietly. The dialog appears only on the setUserVisibleHint
        // path.
        try {
            if (new NetworkChecker(getActivity()).isConnected())
                loadProfile(false);
            else
                AppUiUtils.showNoInternetDialog(getActivity());
        } catch (Exception ignored) {
        }

        try {
            // If the host cast failed, profileUserId is null and string concatenation puts "null"
            // into the path. Tracker exceptions are swallowed.
            AnalyticsTracker.analytics.trackScreen(getActivity(), "/nativeApp/"+profileUserId+"/MyProfileDetailScreen");
        } catch (Exception ignored) {
        }

    }

    /**
     * Relies on apiService and profileUserId from onActivityCreated. setUserVisibleHint passes
     * true, which shows the dialog, and onResume passes false. The request is enqueued, and
     * Retrofit on Android delivers the callbacks on the main thread, so the views can be updated
     * directly.
     */
    private void loadProfile(Boolean showProgress) {

        if (showProgress)
            AppUiUtils.showProgressDialog(getActivity());

        // The fixed string arguments are passed through unchanged, and profileUserId fills two of
        // the slots.
        Call<MyProfileResponseModel> call = apiService.fetchMyProfile("TRUE","30.4","1",
                profileUserId, "10", "28", "zz_pg_view_profile.php",
                profileUserId, "","");

        call.enqueue(new Callback <MyProfileResponseModel> () {
            @Override
            public void onResponse(Call < MyProfileResponseModel > call,
                                   Response < MyProfileResponseModel > response) {

                // The dialog is dismissed before any check, so it closes even for an error status
                // or an empty body.
                if (showProgress)
                    AppUiUtils.dismissDialog();

                // Captured before the checks. The blocks below use model only after the null-body
                // check has returned early for a null body.
                MyProfileResponseModel model = response.body();

                try {

                    // When response.isSuccessful() is false or the body is null, nothing on screen changes.
                    if (!response.isSuccessful()) {
                        return;
                    }

                    if (response.body() == null) {
                        return;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                try {
                    // A non-empty error message from the server sends the user to LoginContainer
                    // with fromActivity set to "logout", and no fields are filled. If getErrorMsg
                    // returns null, the exception is ignored and the fields are filled as usual.
                    if (!response.body().getErrorMsg().equalsIgnoreCase("")) {
                        AppUiUtils.dismissDialog();

                        Intent intent = new Intent(getActivity(), LoginContainer.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("fromActivity", "logout");
                        // NEW_TASK together with CLEAR_TASK removes the existing task's
                        // activities, including this fragment's host, so Back does not return
                        // here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                        intent.putExtras(bundle);

                        startActivity(intent);
                        return;
                    }
                } catch (Exception ignored) {
                }

                // From here on, each field sits in its own try block. A null getter result or a
                // failed call then leaves only that one view as it was. Picasso throws for an
                // empty URL string, and the catch absorbs that as well.
                try {
                    Picasso.get()
                            .load(model.getUImgName())
                            .placeholder(R.drawable.ic_placeholder_photo)
                            .into(binding.profileHeader.profileImage);
                } catch (Exception ignored) {
                }

                try {
                    binding.profileHeader.usernameText.setText(model.getUUsername());
                } catch (Exception ignored) {
                }

                try {
                    // An empty headline hides the view, but the text is still set. A null headline
                    // throws before either step, so the visibility stays as it was.
                    if (model.getUHeadline().equalsIgnoreCase(""))
                        binding.headlineText.setVisibility(View.GONE);
                    else
                        binding.headlineText.setVisibility(View.VISIBLE);

                    // The text is unescaped and then parsed as HTML, so markup sent by the server
                    // renders as formatting rather than literal tags.
                    binding.headlineText.setText(Html.fromHtml(AppUiUtils.unescapeHtml(model.getUHeadline())));
                } catch (Exception ignored) {
                }

                try {
                    // Null parts print as "null". Example: city null, state "TX" and country "US"
                    // display as "null, TX, US".
                    binding.profileHeader.locationText.setText(model.getUCity() + ", " + model.getUState() + ", " + model.getUCountry());
                } catch (Exception ignored) {
                }

                try {
                    // The badge is loaded and shown only when the flag equals "1", ignoring case.
                    // Otherwise INVISIBLE hides it but keeps its space in the layout, unlike GONE.
                    if (model.getUAdFreeServiceSubscription().equalsIgnoreCase("1")) {
                        Picasso.get()
                                .load(model.getuPremiumBadgeImageUrl())
                                .placeholder(R.drawable.ic_placeholder_photo)
                                .into(binding.profileHeader.premiumBadge);
                        binding.profileHeader.premiumBadge.setVisibility(View.VISIBLE);
                    } else {
                        binding.profileHeader.premiumBadge.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception ignored) {
                }

                try {
                    binding.profileHeader.lastLoginText.setText(model.getULastLoginDate());
                } catch (Exception ignored) {
                }

                try {
                    binding.profileHeader.genderAgeText.setText(model.getUGender() + " - " + model.getUAge());
                } catch (Exception ignored) {
                }

                try {
                    if (model.getUGender().equalsIgnoreCase("Female"))
                        binding.profileHeader.genderIcon.setImageResource(R.drawable.ic_gender_male);
                    else if (model.getUGender().equalsIgnoreCase("Male"))
                        binding.profileHeader.genderIcon.setImageResource(R.drawable.ic_gender_female);
                } catch (Exception ignored) {
                }

                try {
                    binding.maritalText.setText(model.getUMarital());
                } catch (Exception ignored) {
                }

                try {
                    binding.ethnicityText.setText(model.getUEthnicity());
                } catch (Exception ignored) {
                }

                try {
                    // Only a non-empty list clears and refills photoLinks and updates the count
                    // text. An empty list leaves the earlier links and count on screen.
                    if (model.getLinkUPhoto().size() != 0) {
                        photoLinks.clear();
                        for (int i=0; i < model.getLinkUPhoto().size(); i++) {
                            photoLinks.add(model.getLinkUPhoto().get(i));
                        }
                        binding.profileHeader.photoCountText.setText(String.valueOf(model.getLinkUPhoto().size()));
                    }
                } catch (Exception ignored) {
                }

                try {
                    binding.heightText.setText(model.getUHeight());
                } catch (Exception ignored) {
                }

                try {
                    binding.bodyTypeText.setText(model.getUBodyType());
                } catch (Exception ignored) {
                }

                try {
                    binding.hairColorText.setText(model.getUHairColor());
                } catch (Exception ignored) {
                }

                try {
                    binding.eyeColorText.setText(model.getUEyeColor());
                } catch (Exception ignored) {
                }

                try {
                    binding.denominationText.setText(model.getUDenomination());
                } catch (Exception ignored) {
                }

                try {
                    binding.smokeText.setText(model.getUSmoke());
                } catch (Exception ignored) {
                }

                try {
                    binding.drinkText.setText(model.getUDrink());
                } catch (Exception ignored) {
                }

                try {
                    binding.educationText.setText(model.getUEduLevel());
                } catch (Exception ignored) {
                }

                try {
                    binding.professionText.setText(model.getUProfession());
                } catch (Exception ignored) {
                }

                try {
                    binding.childrenHaveText.setText(model.getUChildrenHave());
                } catch (Exception ignored) {
                }

                try {
                    binding.childrenWantText.setText(model.getUChildrenWant());
                } catch (Exception ignored) {
                }

                try {
                    binding.relocateText.setText(model.getURelocate());
                } catch (Exception ignored) {
                }

                try {
                    binding.lookingForText.setText(model.getULookingFor());
                } catch (Exception ignored) {
                }

                // Shows "Any" when getUBlockAge1 is "0" or getUAgeFrom is empty, and otherwise
                // shows getUBlockAge1. If a getter returns null, the catch leaves "" in place.
                String uAgeFrom = "";
                try {
                    if (model.getUBlockAge1().equalsIgnoreCase("0") || model.getUAgeFrom().equalsIgnoreCase(""))
                        uAgeFrom = "Any";
                    else
                        uAgeFrom = model.getUBlockAge1();
                } catch (Exception ignored) {
                }

                // Same rule for the upper bound. Example: block ages "25" and "0" make the range
                // read "25 to Any".
                String uAgeTo = "";
                try {
                    if (model.getUBlockAge2().equalsIgnoreCase("0") || model.getUAgeTo().equalsIgnoreCase(""))
                        uAgeTo = "Any";
                    else
                        uAgeTo = model.getUBlockAge2();
                } catch (Exception ignored) {
                }

                try {
                    // If both bounds stayed "" because of nulls, the text reads " to ".
                    binding.ageRangeText.setText(uAgeFrom + " to " +uAgeTo);
                } catch (Exception ignored) {
                }

                try {
                    binding.churchNameText.setText(model.getUChurchName());
                } catch (Exception ignored) {
                }

                try {
                    binding.churchAttendanceText.setText(model.getUChurchAttendance());
                } catch (Exception ignored) {
                }

                try {
                    // Interests go through the same unescape-then-HTML path as the headline.
                    binding.interestsText.setText(Html.fromHtml(AppUiUtils.unescapeHtml(model.getUInterests())));

                } catch (Exception ignored) {
                }

                try {
                    //All Description data comes from APi in Base64 string format

                    byte[] data = Base64.decode(model.getUDescription().toString(), Base64.DEFAULT);
                    // Base64.DEFAULT accepts line breaks in the input, and the decoded bytes are
                    // read as UTF-8 before the HTML unescaping. Malformed Base64 makes decode
                    // throw IllegalArgumentException, which is caught and leaves the description
                    // unchanged.
                    String text = new String(data, Charset.forName("UTF-8"));
                    Log.i("DESCRIPTION...", text.toString());
                    binding.descriptionText.setText(Html.fromHtml(AppUiUtils.unescapeHtml(text.toString())));

                } catch (Exception ignored) {
                }

                try {
                    Log.i("FIRST DATE...", model.getUFirstDate());
                    binding.firstDateText.setText(Html.fromHtml(AppUiUtils.unescapeHtml(model.getUFirstDate())));
                } catch (Exception ignored) {
                }

                // Each attribute icon loads from a URL in the response. Picasso shows the
                // placeholder until the image arrives.
                try {
                    Picasso.get()
                            .load(model.getU_marital_img())
                            .placeholder(R.drawable.ic_placeholder_photo)
                            .into(binding.maritalIcon);
                } catch (Exception ignored) {
                }

                try {
                    Picasso.get()
                            .load(model.getU_ethnicity_img())
                            .placeholder(R.drawable.ic_placeholder_photo)
                            .into(binding.ethnicityIcon);
                } catch (Exception ignored) {
                }

                try {
                    Picasso.get()
                            .load(model.getU_body_type_img())
                            .placeholder(R.drawable.ic_placeholder_photo)
                            .into(binding.bodyTypeIcon);
                } catch (Exception ignored) {
                }

                try {
                    Picasso.get()
                            .load(model.getU_hair_color_img())
                            .placeholder(R.drawable.ic_placeholder_photo)
                            .into(binding.hairColorIcon);
                } catch (Exception ignored) {
                }

                try {
                    Picasso.get()
                            .load(model.getU_eye_color_img())
                            .placeholder(R.drawable.ic_placeholder_photo)
                            .into(binding.eyeColorIcon);
                } catch (Exception ignored) {
                }

                try {
                    Picasso.get()
                            .load(model.getU_denomination_img())
                            .placeholder(R.drawable.ic_placeholder_photo)
                            .into(binding.denominationIcon);
                } catch (Exception ignored) {
                }

                try {
                    Picasso.get()
                            .load(model.getU_edu_level_img())
                            .placeholder(R.drawable.ic_placeholder_photo)
                            .into(binding.educationIcon);
                } catch (Exception ignored) {
                }

                try {
                    Picasso.get()
                            .load(model.getU_children_have_img())
                            .placeholder(R.drawable.ic_placeholder_photo)
                            .into(binding.childrenHaveIcon);
                } catch (Exception ignored) {
                }

                try {
                    Picasso.get()
                            .load(model.getU_children_want_img())
                            .placeholder(R.drawable.ic_placeholder_photo)
                            .into(binding.childrenWantIcon);
                } catch (Exception ignored) {
                }

                try {
                    Picasso.get()
                            .load(model.getU_relocate_img())
                            .placeholder(R.drawable.ic_placeholder_photo)
                            .into(binding.relocateIcon);
                } catch (Exception ignored) {
                }

                try {
                    // The height icon loads only when the height text is not blank, so a missing
                    // value keeps whatever drawable the icon already had. The same rule covers
                    // smoke, drink, profession and both church icons below.
                    if (!AppUiUtils.isBlank(model.getUHeight())) {
                        Picasso.get()
                                .load(model.getU_height_img())
                                .placeholder(R.drawable.ic_placeholder_photo)
                                .into(binding.heightIcon);
                    }
                } catch (Exception ignored) {
                }

                try {
                    if (!AppUiUtils.isBlank(model.getUSmoke())) {
                        Picasso.get()
                                .load(model.getU_smoke_img())
                                .placeholder(R.drawable.ic_placeholder_photo)
                                .into(binding.smokeIcon);
                    }
                } catch (Exception ignored) {
                }

                try {
                    if (!AppUiUtils.isBlank(model.getUDrink())) {
                        Picasso.get()
                                .load(model.getU_drink_img())
                                .placeholder(R.drawable.ic_placeholder_photo)
                                .into(binding.drinkIcon);
                    }
                } catch (Exception ignored) {
                }

                try {
                    if (!AppUiUtils.isBlank(model.getUProfession())) {
                        Picasso.get()
                                .load(model.getU_profession_img())
                                .placeholder(R.drawable.ic_placeholder_photo)
                                .into(binding.professionIcon);
                    }
                } catch (Exception ignored) {
                }

                try {
                    // The age icon has no blank check and loads whenever the call does not throw.
                    Picasso.get()
                            .load(model.getU_age_img())
                            .placeholder(R.drawable.ic_placeholder_photo)
                            .into(binding.ageIcon);
                } catch (Exception ignored) {
                }

                try {
                    if (!AppUiUtils.isBlank(model.getUChurchName())) {
                        Picasso.get()
                                .load(model.getU_church_img())
                                .placeholder(R.drawable.ic_placeholder_photo)
                                .into(binding.churchNameIcon);
                    }
                } catch (Exception ignored) {
                }

                try {
                    if (!AppUiUtils.isBlank(model.getUChurchAttendance())) {
                        // Church attendance reuses the church image URL for its icon.
                        Picasso.get()
                                .load(model.getU_church_img())
                                .placeholder(R.drawable.ic_placeholder_photo)
                                .into(binding.churchAttendanceIcon);
                    }
                } catch (Exception ignored) {
                }

                try {
                    // The looking-for icon loads without a blank check, like the age icon.
                    Picasso.get()
                            .load(model.getU_looking_for_img())
                            .placeholder(R.drawable.ic_placeholder_photo)
                            .into(binding.lookingForIcon);
                } catch (Exception ignored) {
                }

            }

            @Override
            public void onFailure(Call < MyProfileResponseModel > call, Throwable t) {

                try {
                    call.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception ignored) {
                }

            }
        });
    }

    /**
     * Sizes the photo container from the default display: full width, and three quarters of the
     * height minus 130 raw pixels. Example: a 1080x1920 display gives 1080 x (1440 - 130) = 1080 x
     * 1310.
     */
    private void setupLayout() {

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        int DisplayWidth = display.getWidth();
        int DisplayHeight = display.getHeight();

        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(DisplayWidth - 40, RelativeLayout.LayoutParams.MATCH_PARENT);

        LinearLayout.LayoutParams rlp2 = new LinearLayout.LayoutParams(DisplayWidth, (DisplayHeight * 3 / 4) - 130);
        binding.profileHeader.photoContainer.setLayoutParams(rlp2);

        // All six hidden views in the profile header are set to GONE here, and the last-login text
        // is made visible.
        binding.profileHeader.firstHiddenView.setVisibility(View.GONE);
        binding.profileHeader.secondHiddenView.setVisibility(View.GONE);
        binding.profileHeader.thirdHiddenView.setVisibility(View.GONE);
        binding.profileHeader.fourthHiddenView.setVisibility(View.GONE);
        binding.profileHeader.fifthHiddenView.setVisibility(View.GONE);
        binding.profileHeader.sixthHiddenView.setVisibility(View.GONE);

        binding.profileHeader.lastLoginText.setVisibility(View.VISIBLE);

        binding.profileHeader.photoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FullImagePagerActivity.class);
                // photoLinks is read at click time, so the pager gets the links from the latest
                // response that had photos, or an empty list before any load.
                intent.putStringArrayListExtra("IMAGE_LIST", photoLinks);
                startActivity(intent);
            }
        });

    }

    /**
     * Animates the view's layout height from its current drawn height to targetHeight, with
     * deceleration over duration milliseconds. After the animation, layoutParams.height stays
     * fixed at targetHeight instead of wrapping content.
     */
    public void animateExpand(final View v, int duration, int targetHeight) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(v.getHeight(), targetHeight);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the animated value into layoutParams.height and requests
                // layout, so the parent re-measures the view and the rows below move with it.
                v.getLayoutParams().height = (int) animation.getAnimatedValue();
                v.requestLayout();
            }
        });

        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(duration);
        // Starting from getHeight() means a tap during a running animation begins at the height on
        // screen at that moment.
        valueAnimator.start();
    }

    /**
     * Same height animation, used to shrink a section back to its recorded height. The view is set
     * VISIBLE first so it stays on screen while the height changes. ofInt accepts values in either
     * order, so a targetHeight above the current height makes the view grow instead.
     */
    public void animateCollapse(final View view, int duration, int targetHeight) {
        int prevHeight = view.getHeight();
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofInt(prevHeight, targetHeight);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Writes each frame's height and requests layout, the same as in animateExpand.
                view.getLayoutParams().height = (int) animation.getAnimatedValue();
                view.requestLayout();
            }
        });
        animator.setInterpolator(new DecelerateInterpolator());

        animator.setDuration(duration);
        animator.start();
    }
}
