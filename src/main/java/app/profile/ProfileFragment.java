/*
 * Shows another member's profile inside a DetailContainer host. onCreateView inflates the binding,
 * then onActivityCreated reads the signed-in user's details from the host, connects the shared
 * rewarded-ad manager, decides whether the last-login date is locked, and fetches the profile with
 * loadProfile. The profile response fills the header and photo list and stores firstName,
 * profileImage, viewedUserId and profile, which the super like dialog, sendSuperLike and the abuse
 * report read later, so those actions depend on a finished load. A super like runs
 * checkSuperLikeCount, then showSuperLikeDialog, then sendSuperLike, while the locked date is
 * revealed through onRewardEarned after a rewarded ad.
 */
package app.profile;

import app.adapters.PhotoAdapter;
import app.api.ApiClient;
import app.api.ApiService;
import listener.ActionHandler;
import listeners.ProfileActionCallback;
import listeners.ProfileHostListener;
import popup.ReportDialog;
import popup.ReportOption;
import app.ui.binding.ScrollListBinding;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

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

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the ActionHandler of the shared RewardedAdManager, so the ad callbacks at
 * the end of the class arrive here while the view exists.
 */
public class ProfileFragment extends Fragment implements ActionHandler {
    /**
     * Built in onActivityCreated; every request below passes the same fixed leading arguments
     * followed by a different .php name.
     */
    ApiService apiService;
    RewardedAdManager adManager;
    /**
     * Read from preferences; the date is locked only when this is "1" and userType is "0".
     */
    String adsFlag;

    /**
     * loginUserId, userType and userGender describe the signed-in user and profileUserId is the
     * profile to request; all come from the host and stay null if its cast fails.
     */
    String loginUserId, userType, userGender, profileUserId, firebaseToken;
    ProfileHostListener rewardListener;
    ProfileActionCallback interactionListener;
    /**
     * Index 0 is used when the login status contains "Online Now", index 1 for any other non-empty
     * status.
     */
    private int[] badgeIcons = {
            R.drawable.ic_today_online_green_new,
            R.drawable.ic_gray_cal_new
    };

    /**
     * Empty until loadProfile succeeds; showSuperLikeDialog reads firstName and profileImage, and
     * sendSuperLike targets viewedUserId, the id the server returned rather than profileUserId.
     */
    String firstName = "", profileImage = "", viewedUserId = "";

    private ReportDialog reportDialog;
    /**
     * Assigned as soon as a successful non-null response arrives, before the logout,
     * viewed-profile and status checks, so openAbuseReport can read it even when those checks stop
     * the rendering.
     */
    MyProfileResponseModel profile;
    /**
     * Set in onCreateView, which the fragment lifecycle runs before onActivityCreated, so the view
     * setup there can use it.
     */
    private ScrollListBinding binding;
    /**
     * Rebuilt on every tap of the lock; only the latest instance is kept.
     */
    Dialog adDialog;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // All four lookups share one try, so if the host is not a DetailContainer every field
        // after the failing call stays null.
        try {
            DetailContainer container = (DetailContainer) getActivity();
            loginUserId = container.getLoggedInUserId();
            userType = container.getLoggedInUserType();
            userGender = container.getLoggedInGender();
            profileUserId = container.getFromUserId();
            if (userType.equalsIgnoreCase("0")) {
                Log.d("usertype", userType + "");
            }
        } catch (Exception ignored) {
        }
        apiService = ApiClient.getClient(getActivity()).create(ApiService.class);
        // Sent with the profile request in loadProfile; a missing preference gives "".
        firebaseToken = PrefsUtils.getString(getActivity(),
                "firebase_token", "");

        adsFlag = PrefsUtils.getString(getActivity(), "ShowRewardedAdsFlag", "");
        adManager = RewardedAdManager.getInstance(getActivity());
        adManager.setListener(this);

        // Each cast is tried separately, so a host implementing only one of the two interfaces
        // still supplies that listener while the other stays null.
        try {
            interactionListener = (ProfileActionCallback) getActivity();
        } catch (Exception ignored) {
        }

        try {
            rewardListener = (ProfileHostListener) getActivity();
        } catch (Exception ignored) {
        }

        // userType "1" shows the date, userType "0" with adsFlag "1" shows the lock, and every
        // other combination, such as "0" with flag "0", shows the date.
        if (userType.equalsIgnoreCase("1")) {
            binding.header.lastLoginText.setVisibility(View.VISIBLE);
            binding.header.lastLoginLock.setVisibility(View.GONE);

        } else if (userType.equalsIgnoreCase("0") && adsFlag.equalsIgnoreCase("1")) {
            // Free users with rewarded ads enabled must unlock the last login date
            binding.header.lastLoginLock.setVisibility(View.VISIBLE);
            binding.header.lastLoginText.setVisibility(View.GONE);

        } else{
            binding.header.lastLoginText.setVisibility(View.VISIBLE);
            binding.header.lastLoginLock.setVisibility(View.GONE);
        }

        try {
            NetworkChecker networkChecker = new NetworkChecker(getActivity());
            // Without a connection the profile is never requested and the header keeps its
            // inflated defaults.
            if (networkChecker.isConnected()) {
                loadProfile();
            } else {
                AppUiUtils.showNoInternetDialog(getActivity());
            }
        } catch (Exception ignored) {
        }

        ImageView reportBtn = getView().findViewById(R.id.scroll_report);
        // The lambda reads reportDialog when tapped, not now; setupReportDialog below assigns it
        // before any tap can be delivered on the main thread.
        reportBtn.setOnClickListener(view -> reportDialog.show(view));

        binding.header.lastLoginLock.setOnClickListener(v -> {
            // The lock only opens the choice dialog; the date appears later through onRewardEarned
            // or showContent.
            showAdDialog();
        });

        setupReportDialog();

        binding.header.superLikeButton.setOnClickListener(v -> {

            try {
                NetworkChecker networkChecker = new NetworkChecker(getActivity());
                if (networkChecker.isConnected()) {
                    // A tap starts with the count check, never with the dialog directly.
                    checkSuperLikeCount();
                } else {
                    AppUiUtils.showNoInternetDialog(getActivity());
                }
            } catch (Exception ignored) {
            }

        });
    }

    /* =========================================================
       SUPERLIKE
       ========================================================= */

    private void checkSuperLikeCount() {

        // The spinner stays up until one of the two callbacks dismisses it.
        AppUiUtils.showProgressDialog(getActivity());

        // Apart from the fixed leading arguments, this request carries only loginUserId and two
        // empty strings.
        Call<SuperLikeCountResponseModel> call = apiService.fetchSuperLikeCountRefresh(
                "TRUE",
                "30.4",
                "1",
                loginUserId,
                "10",
                "28",
                "zz_pg_superlikes_check.php", "", "");

        call.enqueue(new Callback<SuperLikeCountResponseModel>() {

            @Override
            public void onFailure(Call<SuperLikeCountResponseModel> call, Throwable t) {
                call.cancel();
                // On a network failure the spinner is removed and nothing else is shown.
                AppUiUtils.dismissDialog();
            }

            @Override
            public void onResponse(Call<SuperLikeCountResponseModel> call, Response<SuperLikeCountResponseModel> response) {

                AppUiUtils.dismissDialog();

                try {
                    // A count above zero lets the user write a super like, while zero or less
                    // opens the superlike screen instead. A null body or a non-numeric count
                    // shows an error message instead.
                    int count;
                    try {
                        count = Integer.parseInt(response.body()
                                .getSuperlikes_count());
                    } catch (Exception e) {
                        AppUiUtils.showHtmlMessageDialog(getActivity(),
                                "Something went wrong. Please try again.");
                        return;
                    }
                    if (count > 0) {

                        // The whole count model is passed on because the dialog shows its bottom
                        // text.
                        showSuperLikeDialog(response.body());

                    } else {
                        // The empty string becomes the fromuserid extra, since
                        // openSuperLikeScreen's parameter hides the field of the same name.
                        openSuperLikeScreen("");
                    }

                    response.body().getErrMsg().equalsIgnoreCase(" ");

                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Posts the super like for viewedUserId, so it relies on loadProfile having stored that id.
     */
    private void sendSuperLike(String message) {

        AppUiUtils.showProgressDialog(getActivity());

        // The body holds one key; a message "Hi" becomes {"superlike_message":"Hi"}.
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("superlike_message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The charset in the media type makes OkHttp encode the JSON text as UTF-8.
        RequestBody jsonObject = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonRequest.toString());
        Call<SendSuperLikeResponseModel> call = apiService.sendSuperLike(
                "TRUE",
                "30.4",
                "1",
                loginUserId,
                "10",
                "28",
                "zz_pg_superlikes_add.php",
                viewedUserId,
                "",
                "",
                jsonObject);

        call.enqueue(new Callback<SendSuperLikeResponseModel>() {

            @Override
            public void onFailure(Call<SendSuperLikeResponseModel> call, Throwable t) {

                call.cancel();
                AppUiUtils.dismissDialog();
            }

            @Override
            public void onResponse(Call<SendSuperLikeResponseModel> call, Response<SendSuperLikeResponseModel> response) {

                AppUiUtils.dismissDialog();

                try {
                    // Retrofit leaves body() null for an unsuccessful HTTP status, so that case
                    // also gets the generic message.
                    if (response.body() == null) {
                        AppUiUtils.showHtmlMessageDialog(getActivity(),
                                "Something went wrong. Please try again.");
                        return;
                    }
                    // An error message of exactly one space counts as success; any other text is
                    // shown as the error, and a null one throws into the catch, leaving only the
                    // hidden spinner.
                    if (response.body()
                            .getErrMsg()
                            .equalsIgnoreCase(" ")) {

                        // The header mark appears at once, without reloading the profile.
                        binding.header.superLikedIcon.setVisibility(View.VISIBLE);

                        AppUiUtils.showHtmlMessageDialog(
                                getActivity(),
                                response.body()
                                        .getSuperlike_success_msg());

                    } else {

                        AppUiUtils.showHtmlMessageDialog(
                                getActivity(),
                                response.body()
                                        .getErrMsg());
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Builds the compose dialog; its title and image come from firstName and profileImage, so they
     * are blank until loadProfile has filled them.
     */
    private void showSuperLikeDialog(SuperLikeCountResponseModel response) {

        Dialog dialog = new Dialog(getActivity());
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popup = inflater.inflate(R.layout.dialog_superlike, null, false);

        // This changes the host activity's window, not the dialog's, asking for the keyboard and a
        // resizing layout; nothing here resets the mode afterwards.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        dialog.setContentView(popup);
        Window window = dialog.getWindow();

        // Full width, height fitted to the content, centred on screen.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);

        TextView superLikeTitle = popup.findViewById(R.id.superlike_title);
        superLikeTitle.setText("SuperLike " + firstName);

        TextView send = popup.findViewById(R.id.sbmt_btn);
        send.setOnClickListener(view -> {

            // The dialog is dismissed first and the message is read from the retained popup view
            // afterwards, which still holds the typed text; an empty message is sent as it is.
            dialog.dismiss();
            sendSuperLike(((EditText) popup.findViewById(R.id.edt_superlike_msg))
                    .getText()
                    .toString());
        });

        TextView topMsg = popup.findViewById(R.id.msg);
        // This text comes from the count response, not from the profile.
        topMsg.setText(response.getBottom_text());

        AppCompatImageView close = popup.findViewById(R.id.cls_btn);
        close.setOnClickListener(view -> dialog.dismiss());

        Log.d("TAG NEW pic URL....", profileImage);

        try {
            // resize fixes a 120 by 120 target and centerCrop fills it, trimming whatever
            // overflows; an exception thrown here is printed and the dialog stays open without the
            // image.
            Picasso.get().load(profileImage)
                    .placeholder(R.drawable.ic_placeholder).resize(120, 120).centerCrop()
                    .into((ImageView) popup.findViewById(R.id.imglogo));

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /* =========================================================
       PROFILE LOAD
       ========================================================= */

    private void loadProfile() {

        // Requests profileUserId with the Firebase token; the response is handled in a fixed order
        // in which each of the first three checks can end rendering early.
        AppUiUtils.showProgressDialog(getActivity());
        Call<MyProfileResponseModel> call = apiService.fetchMyProfile(
                "TRUE", "30.4",
                "1",
                loginUserId,
                "10",
                "28",
                "zz_pg_view_profile.php",
                profileUserId, "", firebaseToken);

        call.enqueue(new Callback<MyProfileResponseModel>() {
            @Override
            public void onFailure(Call<MyProfileResponseModel> call, Throwable t) {
                // On failure only the spinner is removed; the header keeps its defaults.
                AppUiUtils.dismissDialog();
                try {
                    call.cancel();

                } catch (Exception ignored) {

                }
            }

            @Override
            public void onResponse(Call<MyProfileResponseModel> call, Response<MyProfileResponseModel> response) {

                AppUiUtils.dismissDialog();
                // Local and empty at the start, so a profile without photos gives the adapter an
                // empty list.
                List<String> photoList = new ArrayList<>();

                try {

                    // An unsuccessful status or a null body leaves the screen as inflated, with no
                    // message.
                    if (response.isSuccessful() && response.body() != null) {
                        profile = response.body();

                        try {
                            // Any non-empty error message sends the user to LoginContainer with
                            // fromActivity "logout", and the clear-task and new-task flags drop
                            // the current back stack; a null message throws into the catch and
                            // loading continues.
                            if (!response.body()
                                    .getErrorMsg()
                                    .equalsIgnoreCase("")) {

                                AppUiUtils.dismissDialog();
                                Intent intent = new Intent(
                                        getActivity(),
                                        LoginContainer.class);
                                Bundle b = new Bundle();
                                b.putString(
                                        "fromActivity",
                                        "logout");
                                intent.setFlags(
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                                Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtras(b);
                                startActivity(intent);

                                return;
                            }
                        } catch (Exception ignored) {
                        }

                        try {

                            // Flag "1" hands off to the viewed-profile dialog, whose title joins
                            // the server title and username with a space, e.g. "Viewed" and "sam"
                            // give "Viewed sam", and nothing else of the profile is drawn.
                            if (response.body()
                                    .getViewed_profile_flag()
                                    .toString()
                                    .equalsIgnoreCase("1")) {
                                AppUiUtils.showViewedProfileDialog(
                                        getActivity(),
                                        loginUserId,
                                        "0", "",
                                        response.body()
                                                .getViewed_profile_title() + " " +
                                                profile.getUUsername(),
                                        response.body()
                                                .getViewed_profile_msg(),
                                        profile.getUImgName(),
                                        "profile");

                                return;
                            }
                        } catch (Exception ignored) {
                        }

                        try {

                            // Both statuses hide the footer and show the message container instead
                            // of the profile; Banned renders its message as HTML, Inactive as
                            // plain text at size 20, and the comparison ignores case.
                            if (profile
                                    .getUStatus()
                                    .equalsIgnoreCase("Banned")) {
                                binding.footer.setVisibility(View.GONE);
                                binding.container.setVisibility(View.VISIBLE);
                                binding.emptyText.setText(
                                        Html.fromHtml(profile
                                                .getUBannedMessage()));
                                return;
                            }
                            if (profile
                                    .getUStatus()
                                    .equalsIgnoreCase("Inactive")) {
                                binding.footer.setVisibility(View.GONE);
                                binding.container.setVisibility(View.VISIBLE);
                                binding.emptyText.setText(
                                        profile.getUBannedMessage());
                                binding.emptyText.setTextSize(20);

                                return;
                            }

                        } catch (Exception ignored) {
                        }

                        try {

                            // Copies the links one by one; a null list throws into the catch and
                            // photoList stays empty.
                            if (profile
                                    .getLinkUPhoto()
                                    .size() != 0) {
                                photoList.clear();
                                for (int i = 0; i < profile
                                        .getLinkUPhoto()
                                        .size(); i++) {
                                    photoList.add(profile
                                            .getLinkUPhoto()
                                            .get(i));
                                }
                            }

                        } catch (Exception ignored) {
                        }

                        // Each load sets a new adapter and layout manager; setHasFixedSize tells
                        // the list that item changes do not alter its own size.
                        try {
                            PhotoAdapter mAdapter;
                            mAdapter = new PhotoAdapter(
                                    getActivity(),
                                    photoList);
                            binding.list.setAdapter(mAdapter);
                            LinearLayoutManager llm = new LinearLayoutManager(getActivity());
                            binding.list.setLayoutManager(llm);
                            binding.list.setHasFixedSize(true);
                            mAdapter.notifyDataSetChanged();
                        } catch (Exception ignored) {
                        }

                        try {
                            String imageUrl = profile.getUImgName();
                            // profileImage is saved only after Picasso accepts the URL, so if load
                            // throws it keeps its previous value.
                            Picasso.get().load(imageUrl).placeholder(R.drawable.ic_placeholder).into(binding.header.profilePhoto);
                            profileImage = profile.getUImgName();
                        } catch (Exception ignored) {
                        }

                        try {
                            // "1" shows the existing super like mark; INVISIBLE keeps its space in
                            // the layout.
                            if (profile.getU_slStatus().equalsIgnoreCase("1")) {
                                binding.header.superLikedIcon.setVisibility(View.VISIBLE);
                            } else {
                                binding.header.superLikedIcon.setVisibility(View.INVISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            // The id returned by the server, later the target of sendSuperLike.
                            viewedUserId = profile.getUId();
                        } catch (Exception ignored) {
                        }

                        //Name
                        try {
                            binding.header.usernameText.setText(profile.getUUsername());
                            // Holds the full username, which the super like dialog puts in its
                            // title.
                            firstName = profile.getUUsername();
                        } catch (Exception ignored) {
                        }

                        try {
                            // The headline is unescaped first and then parsed as HTML, so escaped
                            // tags in it render as formatting.
                            binding.header.headlineText.setText(
                                    Html.fromHtml(
                                            AppUiUtils
                                                    .unescapeHtml(profile
                                                            .getUHeadline())));
                        } catch (Exception ignored) {
                        }

                        try {
                            // Three lines, e.g. city "Pune", state "MH" and country "India" show
                            // as Pune, MH and India on separate lines.
                            binding.header.locationText
                                    .setText(profile.getUCity()
                                            + "\n"
                                            + profile.getUState()
                                            + "\n"
                                            + profile.getUCountry());
                        } catch (Exception ignored) {
                        }

                        try {
                            // Filled in even while the lock hides it, so showContent only has to
                            // change visibility.
                            binding.header.lastLoginText.setText(profile.getULastLoginDate());
                        } catch (Exception ignored) {
                        }

                        try {
                            // Only "1" loads the badge image and shows it; any other value hides
                            // the badge but keeps its space.
                            if (profile
                                    .getUAdFreeServiceSubscription()
                                    .equalsIgnoreCase("1")) {
                                String imageUrl = profile.getuPremiumBadgeImageUrl();
                                Picasso.get().load(imageUrl).placeholder(R.drawable.ic_placeholder).into(binding.header.premiumBadge);
                                binding.header.premiumBadge.setVisibility(View.VISIBLE);
                            } else
                                binding.header.premiumBadge.setVisibility(View.INVISIBLE);

                        } catch (Exception ignored) {
                        }

                        try {
                            // Gender "Female" and age 29 read "Female | 29".
                            binding.header.genderAgeText.setText(
                                    profile.getUGender()
                                            + " | "
                                            + profile.getUAge());

                        } catch (Exception ignored) {
                        }

                        //  Online Status
                        try {
                            // An empty status hides the icon; a status containing "Online Now"
                            // picks the first icon and any other text the second.
                            if (!profile.getULoginStatus().equalsIgnoreCase("")) {

                                if (profile.getULoginStatus().contains("Online Now")) {

                                    binding.header.onlineStatusIcon.setImageResource(badgeIcons[0]);
                                } else {

                                    binding.header.onlineStatusIcon.setImageResource(badgeIcons[1]);
                                }
                            } else
                                binding.header.onlineStatusIcon.setVisibility(View.INVISIBLE);
                        } catch (Exception ignored) {
                        }

                        // Reached only when no early return fired; passes the wink status, the
                        // favourite status as a string and the profile id to the host.
                        if (interactionListener != null) {

                            interactionListener.onStatusUpdated(
                                    profile.getUWinkStatus(), //Wink
                                    profile.getUFavStatus().toString(),
                                    profile.getUId()
                            );
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        });

    }

    /* =========================================================
       EVENTS
       ========================================================= */

    private void openAbuseReport(String partAbuseReason) {

        // Reads the id and username from profile, so it needs a finished load.
        Intent intent = new Intent(getActivity(), ViewProfileAbuseReportContainer.class);

        Bundle bundle = new Bundle();
        bundle.putString("u_id", profile.getUId());
        bundle.putString("u_username", profile.getUUsername());
        bundle.putString("loginuser_id", loginUserId);
        bundle.putString("user_gender", userGender);
        bundle.putString("user_type", userType);
        bundle.putString("heading", partAbuseReason);

        // The values travel as one nested Bundle under "bundle", unlike openSuperLikeScreen, which
        // adds its keys as top-level extras.
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    private void openSubscription() {
        Intent intent = new Intent(
                getActivity(),
                SubscriptionContainer.class);
        Bundle bundle = new Bundle();
        bundle.putString("userid", loginUserId);
        bundle.putString("user_type", userType);
        bundle.putString("user_gender", userGender);
        // Nested under "user_bundle", so the receiver must read it with that key.
        intent.putExtra("user_bundle", bundle);
        startActivity(intent);
    }

    /**
     * The parameter shadows the field profileUserId, so only the argument passed in reaches the
     * fromuserid key.
     */
    private void openSuperLikeScreen(String profileUserId) {
        Intent intent = new Intent(getActivity(), SuperlikeContainer.class);
        Bundle bundle = new Bundle();
        bundle.putString("LoggedInUserID", loginUserId);
        bundle.putString("LoggedInUserGender", userGender);
        bundle.putString("LoggedInUserType", userType);
        bundle.putString("fromuserid", profileUserId);
        intent.putExtras(bundle);
        // Started through the activity rather than the fragment.
        getActivity().startActivity(intent);
    }

    private void setupReportDialog() {

        // Called on the class, not on an instance, so the colour is not tied to the dialog built
        // below.
        ReportDialog.setStatusBarColor(Color.parseColor("#2368B3"));

        // Create options
        ReportOption option1 = new ReportOption(1, "Abuse Report");
        ReportOption option2 = new ReportOption(2, "Report Scammer");

        // The listener switches on the ids 1 and 2 given to the options above.
        reportDialog = new ReportDialog(getActivity(), 1);
        reportDialog.setTitle(R.color.report_dialog_title);
        reportDialog.setSubtitle(R.color.bg);
        ReportDialog.setHeaderColor(R.color.bg);
        reportDialog.setCancelable(true);
        reportDialog.addOptions(option1, option2);

        // Custom styling
        reportDialog.setBackgroundColor(Color.WHITE);

        reportDialog.setOptionListener(new ReportDialog.ReportOptionListener() {
            @Override
            public void onOptionSelected(ReportOption option) {

                option.select();

                // Option 1 opens the report with heading "Abuse Report", option 2 with "Scammer"
                // rather than its label "Report Scammer", and any other id does nothing; both
                // check connectivity first.
                if (option.getId() == 1) {

                    try {
                        NetworkChecker networkChecker = new NetworkChecker(getActivity());
                        if (networkChecker.isConnected()) {
                            openAbuseReport("Abuse Report");
                        } else {
                            AppUiUtils.showNoInternetDialog(getActivity());
                        }
                    } catch (Exception ignored) {
                    }

                }
                else if (option.getId() == 2) {

                    try {
                        NetworkChecker networkChecker = new NetworkChecker(getActivity());
                        if (networkChecker.isConnected()) {
                            openAbuseReport("Scammer");
                        } else {
                            AppUiUtils.showNoInternetDialog(getActivity());
                        }
                    } catch (Exception ignored) {
                    }

                }
            }


        });
    }

    /**
     * Closing the ad without a reward leaves the lock in place.
     */
    @Override
    public void onRewardedAdClosed() {
    }

    /**
     * Detaches this fragment from the shared manager returned by getInstance; the empty anonymous
     * ActionHandler compiles because that interface gives every callback a default body.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // RewardedAdManager calls its listener without a null check, so a no-op one replaces this.
        adManager.setListener(new ActionHandler() {
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = ScrollListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Same visibility change as onRewardEarned, but without asking the host to refresh.
     */
    public void showContent() {
        binding.header.lastLoginText.setVisibility(View.VISIBLE);
        binding.header.lastLoginLock.setVisibility(View.GONE);
    }

    /**
     * Offers two ways past the lock: "ok" opens the subscription screen and "native_ads" loads a
     * rewarded ad, each cancelling the dialog first; outside touches do not close it, though the
     * back key still can.
     */
    public void showAdDialog() {
        adDialog = new Dialog(getActivity());
        adDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adDialog.setContentView(R.layout.dialog_watch_ad);

        TextView title = adDialog.findViewById(R.id.title);
        title.setText("Watch full video ad or Elevate in order to see last login date");

        TextView ads = adDialog.findViewById(R.id.ok);

        ads.setOnClickListener(v -> {
            adDialog.cancel();
            openSubscription();
        });

        TextView watchAd = adDialog.findViewById(R.id.native_ads);

        watchAd.setOnClickListener(v -> {
            adDialog.cancel();
            // The date is revealed only if the manager later calls onRewardEarned; onAdLoadFailed
            // and onRewardedAdClosed leave the lock.
            adManager.loadAd();
        });

        adDialog.show();
        adDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // With loginUserId "42" the logged screen is "/nativeApp/42/ViewProfilePhotosScreen";
            // any failure is ignored.
            AnalyticsTracker.analytics.logScreen(getActivity(), "/nativeApp/" +loginUserId+
                    "/ViewProfilePhotosScreen");
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onRewardEarned() {
        // Reveals the date, then asks the host to refresh through rewardListener, which is set
        // only when the host implements ProfileHostListener.
        binding.header.lastLoginText.setVisibility(View.VISIBLE);
        binding.header.lastLoginLock.setVisibility(View.GONE);
        rewardListener.refreshProfile();
        Log.i("TAG", "onRewarded: in profile pic");
    }

    /**
     * A failed ad load shows nothing and the lock stays in place.
     */
    @Override
    public void onAdLoadFailed() {
    }


}
