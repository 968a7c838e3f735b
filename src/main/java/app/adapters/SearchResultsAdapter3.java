/*
 * Turns a mixed list of search results into RecyclerView rows: a filter header or upgrade footer
 * at position 0, plain or blurred profile cards, native ads and loading rows. getItemViewType
 * derives an int code from each element's class and fields, onCreateViewHolder inflates the
 * matching layout into one of the nested holders, and onBindViewHolder fills it. Profile actions
 * call ApiService through Retrofit for favorites, winks and super likes, update the bound model
 * when the server replies, and then notify the adapter. Other actions are passed as string keys to
 * the EventTracker, which must be set through setActionListener before those actions fire.
 */
package app.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.api.ApiClient;
import app.api.ApiService;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.AddFavoriteResponseModel;
import cdff.mobileapp.Model.BasicSearchResponseModel;
import cdff.mobileapp.Model.SendSuperLikeResponseModel;
import cdff.mobileapp.Model.SentWinkResponseModel;
import cdff.mobileapp.Model.SuperLikeCountResponseModel;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.BlurTransformation;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import listeners.ActionCallback;
import app.listeners.EventTracker;
import listeners.RefreshCallback;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Row kinds are int codes that getItemViewType, onCreateViewHolder and onBindViewHolder must agree
 * on: 0 profile, 7 blurred profile, 1 progress, 4 upgrade footer, 8 filter header, 6 native ad. A
 * new kind has to be added in all three. For any other code, onCreateViewHolder returns null.
 */
public class SearchResultsAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These carry the same values as the codes 1, 7 and 0, but the type methods compare against
     * the literal numbers, not these fields.
     */
    private final int TYPE_PROGRESS = 1;
    private final int TYPE_BLURRED_PROFILE = 7;
    private final int TYPE_PROFILE = 0;
    Context context;
    /**
     * Raw list whose element type decides the row. Index 0 is the header marker or a footer entry;
     * later entries are BasicSearchResponseModel objects, NativeAd objects, or null for a loading
     * row.
     */
    private List items;
    /**
     * Sent as the member identifier with every API call here and passed to every blur unlock
     * dialog.
     */
    String memberCode;
    ApiService searchApi;
    /**
     * Header texts are read from preferences once, in the constructor, so a header bound later
     * shows the values stored when the adapter was built.
     */
    String blueText;
    String blackText;
    /**
     * Sent with the favorite and wink requests. It is empty when the preference was never stored.
     */
    String firebaseToken;
    /**
     * Index 0 is the online drawable and index 1 the offline drawable; the online status binding
     * picks between them.
     */
    private int[] onlineStatusIcons;
    String secondaryToken;
    /**
     * Stays null until setActionListener is called. The open* helpers and the favorite success
     * path call it without a null check.
     */
    EventTracker actionListener;
    /**
     * Run when the upgrade footer is tapped while the network checker reports a connection.
     */
    private ActionCallback upgradeListener;
    RecyclerView recyclerView;

    /**
     * Stores the collaborators, builds the Retrofit service once for all network actions, and
     * loads the token and header texts from preferences with "" as the default. The context must
     * be an Activity, because click handlers cast it to Activity for dialogs and toasts.
     */
    public SearchResultsAdapter3(Context context, RecyclerView recyclerView, List items, String memberCode, String secondaryToken, ActionCallback actionCallback) {
        int[] icons = new int[]{R.drawable.online_now, R.drawable.online_now_offline};
        this.onlineStatusIcons = icons;
        this.recyclerView = recyclerView;
        this.context = context;
        this.items = items;
        this.memberCode = memberCode;
        this.secondaryToken = secondaryToken;
        this.upgradeListener = actionCallback;
        // One service instance is shared by the favorite, wink, super like count and super like
        // calls, so none of them builds its own client.
        this.searchApi = ApiClient.getClient(context).create(ApiService.class);
        this.firebaseToken = PrefsUtils.getString(this.context, "firebase_token", "");
        this.blueText = PrefsUtils.getString(this.context, "search_blue_text", "");
        this.blackText = PrefsUtils.getString(this.context, "search_black_text", "");
    }

    /**
     * Holds the views of the native_ad_unit layout. rootView is kept so binding can cast it to
     * NativeAdView and register the asset views on it.
     */
    private static class NativeAdViewHolder extends RecyclerView.ViewHolder {
        LinearLayout adContainer;
        TextView adBody;
        MediaView adMedia;
        MediaView adMediaIcon;
        Button callToActionButton;
        TextView advertiserName;
        View rootView;
        TextView sponsoredText;

        NativeAdViewHolder(View view) {
            super(view);
            this.rootView = view;
            this.adMedia = view.findViewById(R.id.ad_media);
            this.advertiserName = view.findViewById(R.id.native_ad_title);
            this.adBody = view.findViewById(R.id.native_ad_body);
            this.callToActionButton = view.findViewById(R.id.native_ad_call_to_action);
            this.adContainer = view.findViewById(R.id.ad_choices_container);
            this.adMediaIcon = view.findViewById(R.id.native_ad_icon);
            this.sponsoredText = view.findViewById(R.id.sponsored);
        }
    }

    /**
     * Must be called before any tracked action fires. openFilters, openMessage, openActiveProfiles
     * and openDetail dereference the listener directly.
     */
    public void setActionListener(EventTracker eventTracker) {
        this.actionListener = eventTracker;
    }

    /**
     * Maps a row code to a layout and holder type. Codes 0 and 7 share card_search_profile2; the
     * blurred look comes only from binding. An unlisted code falls through and returns null.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;
        if (viewType == 0) {
            return new ProfileViewHolder(LayoutInflater.from(this.context).inflate(R.layout.card_search_profile2, parent, false));
        }
        if (viewType == 7) {
            return new ProfileViewHolder(LayoutInflater.from(this.context).inflate(R.layout.card_search_profile2, parent, false));
        }
        if (viewType == 1) {
            return new ProgressViewHolder(LayoutInflater.from(this.context).inflate(R.layout.center_progress_bar, parent, false));
        }
        if (viewType == 4) {
            return new FooterViewHolder(LayoutInflater.from(this.context).inflate(R.layout.upgrade_footer, parent, false));
        }
        if (viewType == 8) {
            return new FilterHeaderViewHolder(LayoutInflater.from(this.context).inflate(R.layout.basic_search_header, parent, false));
        }
        if (viewType == 6) {
            // Inflates with the parent's context rather than the stored one, so the ad view takes
            // the RecyclerView's theme.
            return new NativeAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_unit, parent, false));
        }
        return viewHolder;
    }

    /**
     * A null list counts as empty, so the RecyclerView shows no rows instead of failing.
     */
    @Override
    public int getItemCount() {
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }

    /**
     * Example: for the list ["YYY", model with u_blur_status "0", NativeAd, null, model with "1"],
     * the codes are 8, 0, 6, 1 and 7. Position 0 gives 8 only for the "YYY" marker, compared
     * ignoring case; any other object there gives the footer code 4.
     */
    @Override
    public int getItemViewType(int position) {
        if (position != 0) {
            Object item = this.items.get(position);
            if (this.items.get(position) == null) {
                return 1;
            }
            if (item instanceof NativeAd) {
                return 6;
            }
            // Any element that isn't null, a NativeAd or a BasicSearchResponseModel throws
            // ClassCastException here. A null u_blur_status throws NullPointerException. Blur
            // status "1" selects the blurred card; every other value selects the plain card.
            return ((BasicSearchResponseModel) this.items.get(position)).u_blur_status.equalsIgnoreCase("1") ? 7 : 0;
        } else if (this.items.get(position).toString().equalsIgnoreCase("YYY")) {
            return 8;
        } else {
            return 4;
        }
    }

    /**
     * Recomputes the row code from the position instead of reading the holder's code, then
     * branches by code. Each branch casts the holder to the class that onCreateViewHolder made for
     * that code. The profile branches wrap most steps in their own try blocks, so a bad field
     * skips only that step.
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType != 0) {
            if (itemViewType != 1) {
                if (itemViewType != 4) {
                    if (itemViewType != 6) {
                        if (itemViewType == 7) {
                            // Blurred card. It sets the display fields and the overlay tap.
                            // Holders are pooled per view type, so a type 7 holder never carries
                            // the button listeners set in the type 0 branch.
                            final BasicSearchResponseModel basicSearchResponseModel = (BasicSearchResponseModel) this.items.get(position);
                            ProfileViewHolder profileViewHolder = (ProfileViewHolder) viewHolder;
                            try {
                                // The overlay is shown for status "1" and hidden with GONE
                                // otherwise, so a hidden overlay takes no layout space.
                                if (basicSearchResponseModel.u_blur_status.equalsIgnoreCase("1")) {
                                    profileViewHolder.blurOverlay.setVisibility(View.VISIBLE);
                                } else {
                                    profileViewHolder.blurOverlay.setVisibility(View.GONE);
                                }
                            } catch (Exception ignored) {
                            }
                            try {
                                // Tapping the overlay opens the unlock dialog. The dialog title
                                // joins the model's blur title and username with a space, and
                                // "basicsearch" names the calling screen.
                                profileViewHolder.blurOverlay.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        AppUiUtils.showBlurUnlockDialog((Activity) SearchResultsAdapter3.this.context, SearchResultsAdapter3.this.memberCode, "0", "", basicSearchResponseModel.u_blur_title + " " + basicSearchResponseModel.getUsername(), basicSearchResponseModel.u_blur_msg, basicSearchResponseModel.getPhoto(), "basicsearch");
                                    }
                                });
                            } catch (Exception ignored) {
                            }
                            // The closing tag carries a leading space, so the bold text ends with
                            // a space before the tag closes.
                            String closeTag = " </b>";
                            String openTag = "<b>";
                            try {
                                if (basicSearchResponseModel.u_blur_status.equalsIgnoreCase("1")) {
                                    // Names longer than 11 characters are cut to the first 11,
                                    // followed by the plus3 string. For example, "Christopher1"
                                    // (12 characters) shows as "Christopher" plus that suffix,
                                    // while "Christopher" (11) is shown whole.
                                    if (basicSearchResponseModel.getUsername().length() > 11) {
                                        TextView nameView = profileViewHolder.username;
                                        StringBuilder builder = new StringBuilder();
                                        builder.append(openTag);
                                        builder.append(basicSearchResponseModel.getUsername().substring(0, 11));
                                        builder.append(this.context.getString(R.string.plus3));
                                        builder.append(closeTag);
                                        nameView.setText(Html.fromHtml(builder.toString()));
                                    } else {
                                        profileViewHolder.username.setText(Html.fromHtml("<b>" + basicSearchResponseModel.getUsername() + closeTag));
                                    }
                                    // A BlurMaskFilter with radius 14 on the TextView's own Paint
                                    // blurs the drawn glyphs, so the name stays in layout but is
                                    // unreadable.
                                    profileViewHolder.username.getPaint().setMaskFilter(new BlurMaskFilter(14.0f, Blur.NORMAL));
                                } else if (basicSearchResponseModel.getUsername().length() > 11) {
                                    TextView nameView = profileViewHolder.username;
                                    StringBuilder builder = new StringBuilder();
                                    builder.append("<b>");
                                    builder.append(basicSearchResponseModel.getUsername().substring(0, 11));
                                    builder.append(this.context.getString(R.string.plus3));
                                    builder.append(closeTag);
                                    nameView.setText(Html.fromHtml(builder.toString()));
                                } else {
                                    profileViewHolder.username.setText(Html.fromHtml("<b>" + basicSearchResponseModel.getUsername() + closeTag));
                                }
                                // Forces a redraw so the mask filter change on the Paint takes
                                // effect right away.
                                profileViewHolder.username.invalidate();
                            } catch (Exception ignored) {
                            }
                            try {
                                if (basicSearchResponseModel.u_blur_status.equalsIgnoreCase("1")) {
                                    // Age is shown bold with a "y" suffix; for example, age 34
                                    // shows as "34y". For blurred cards the same radius 14 mask
                                    // filter hides it.
                                    profileViewHolder.age.setText(Html.fromHtml("<b>" + basicSearchResponseModel.getAge() + "y</b>"));
                                    profileViewHolder.age.getPaint().setMaskFilter(new BlurMaskFilter(14.0f, Blur.NORMAL));
                                } else {
                                    profileViewHolder.age.setText(Html.fromHtml("<b>" + basicSearchResponseModel.getAge() + "y</b>"));
                                }
                                profileViewHolder.age.invalidate();
                            } catch (Exception ignored) {
                            }
                            // Not wrapped in try. Java string concatenation turns a null city,
                            // state or country into the text "null". For example, "Austin",
                            // "Texas" and "USA" show as "Austin,Texas" with "USA" on the next
                            // line.
                            profileViewHolder.location.setText(basicSearchResponseModel.getCity() + "," + basicSearchResponseModel.getState() + "\n" + basicSearchResponseModel.getCountry());
                            try {
                                // A premium value of "premium", in any case, gives the premium
                                // background. Any other value, or an exception such as a null
                                // value, gives the white card background.
                                if (basicSearchResponseModel.getPremium().equalsIgnoreCase("premium")) {
                                    profileViewHolder.cardView.setBackground(this.context.getResources().getDrawable(R.drawable.premium1));
                                } else {
                                    profileViewHolder.cardView.setBackground(this.context.getResources().getDrawable(R.drawable.card_white_bg));
                                }
                            } catch (Exception ignored) {
                                profileViewHolder.cardView.setBackground(this.context.getResources().getDrawable(R.drawable.card_white_bg));
                            }
                            try {
                                Log.d("NAME...USLSTATUS", basicSearchResponseModel.getUsername() + "..." + basicSearchResponseModel.getU_sl_status());
                                // Super like status "1" shows the sent icon, "2" the reply icon
                                // and "3" the blocked icon. Any other value, or a null that
                                // throws, hides the icon with INVISIBLE, so the icon's space is
                                // kept.
                                if (basicSearchResponseModel.getU_sl_status().equalsIgnoreCase("1")) {
                                    profileViewHolder.superLikeStatusIcon.setImageResource(R.drawable.slsent);
                                    profileViewHolder.superLikeStatusIcon.setVisibility(View.VISIBLE);
                                } else if (basicSearchResponseModel.getU_sl_status().equalsIgnoreCase("2")) {
                                    profileViewHolder.superLikeStatusIcon.setImageResource(R.drawable.superlike_reply);
                                    profileViewHolder.superLikeStatusIcon.setVisibility(View.VISIBLE);
                                } else if (basicSearchResponseModel.getU_sl_status().equalsIgnoreCase("3")) {
                                    profileViewHolder.superLikeStatusIcon.setImageResource(R.drawable.super_like_status_blocked);
                                    profileViewHolder.superLikeStatusIcon.setVisibility(View.VISIBLE);
                                } else {
                                    profileViewHolder.superLikeStatusIcon.setVisibility(View.INVISIBLE);
                                }
                            } catch (Exception e) {
                                profileViewHolder.superLikeStatusIcon.setVisibility(View.INVISIBLE);
                                e.printStackTrace();
                            }
                            try {
                                // Wink status "1" shows the sent drawable and anything else shows
                                // the default. A null status throws, which leaves the image the
                                // recycled holder last had.
                                if (basicSearchResponseModel.getUWinkStatus().equalsIgnoreCase("1")) {
                                    profileViewHolder.winkButton.setImageResource(R.drawable.wink_sent);
                                } else {
                                    profileViewHolder.winkButton.setImageResource(R.drawable.wink_small);
                                }
                            } catch (Exception ignored) {
                            }
                            try {
                                // The favorite flag is unboxed with intValue, so only exactly 1
                                // shows the filled icon; a null flag throws and keeps the previous
                                // image.
                                if (basicSearchResponseModel.getUFavStatus().intValue() == 1) {
                                    profileViewHolder.favoriteButton.setImageResource(R.drawable.favorite_img1);
                                } else {
                                    profileViewHolder.favoriteButton.setImageResource(R.drawable.unfavorite_img1);
                                }
                            } catch (Exception ignored) {
                            }
                            try {
                                if (basicSearchResponseModel.u_blur_status.equalsIgnoreCase("1")) {
                                    // Blurred cards pass the photo through BlurTransformation with
                                    // radius 25 before display. Both paths show profile_pic while
                                    // loading.
                                    Picasso.get().load(basicSearchResponseModel.getPhoto()).transform(new BlurTransformation(this.context, 25.0f)).placeholder(R.drawable.profile_pic).into(profileViewHolder.photo);
                                } else {
                                    Picasso.get().load(basicSearchResponseModel.getPhoto()).placeholder(R.drawable.profile_pic).into(profileViewHolder.photo);
                                }
                            } catch (Exception ignored) {
                            }
                            try {
                                // An empty login status hides the indicator. A status containing
                                // "online_now" anywhere uses the online icon, and any other
                                // non-empty status uses the offline icon.
                                if (basicSearchResponseModel.getLoginStatus().equalsIgnoreCase("")) {
                                    profileViewHolder.onlineStatus.setVisibility(View.INVISIBLE);
                                } else if (basicSearchResponseModel.getLoginStatus().contains("online_now")) {
                                    profileViewHolder.onlineStatus.setImageResource(this.onlineStatusIcons[0]);
                                    profileViewHolder.onlineStatus.setVisibility(View.VISIBLE);
                                } else {
                                    profileViewHolder.onlineStatus.setImageResource(this.onlineStatusIcons[1]);
                                    profileViewHolder.onlineStatus.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception ignored) {
                            }
                        } else if (itemViewType == 8) {
                            // Header row. It fills the two preference texts and the button label,
                            // and wires both buttons to tracked actions.
                            FilterHeaderViewHolder filterHeaderViewHolder = (FilterHeaderViewHolder) viewHolder;
                            filterHeaderViewHolder.adjustFiltersButton.setVisibility(View.VISIBLE);
                            filterHeaderViewHolder.seeActiveButton.setText(this.context.getResources().getString(R.string.see_active_button_text));
                            filterHeaderViewHolder.blueTextView.setText(this.blueText);
                            filterHeaderViewHolder.blackTextView.setText(this.blackText);
                            // Copies the current layout params into a new
                            // LinearLayout.LayoutParams and sets only the top margin. The margin
                            // is assigned, not added, so binding again does not grow it.
                            ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(filterHeaderViewHolder.headerLayout.getLayoutParams());
                            layoutParams.setMargins(0, (int) this.context.getResources().getDimension(R.dimen.filter_header_margin_top), 0, 0);
                            filterHeaderViewHolder.headerLayout.setLayoutParams(layoutParams);
                            // Both header taps go straight to the tracker without a try, so the
                            // listener must be set before the header can be tapped.
                            filterHeaderViewHolder.adjustFiltersButton.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    SearchResultsAdapter3.this.openFilters();
                                }
                            });
                            filterHeaderViewHolder.seeActiveButton.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    SearchResultsAdapter3.this.openActiveProfiles();
                                }
                            });
                        }
                    } else {
                        // Native ad row. It copies the ad's headline, body and call to action into
                        // the views, then registers the asset views with the NativeAdView.
                        NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) viewHolder;
                        NativeAd nativeAd = (NativeAd) this.items.get(position);
                        MediaView mediaView = nativeAdViewHolder.adMedia;
                        TextView titleView = nativeAdViewHolder.advertiserName;
                        TextView bodyView = nativeAdViewHolder.adBody;
                        TextView callToActionView = nativeAdViewHolder.callToActionButton;
                        LinearLayout adChoicesContainer = nativeAdViewHolder.adContainer;
                        MediaView iconView = nativeAdViewHolder.adMediaIcon;
                        TextView sponsoredView = nativeAdViewHolder.sponsoredText;
                        titleView.setText(nativeAd.getHeadline());
                        bodyView.setText(nativeAd.getBody());
                        callToActionView.setText(nativeAd.getCallToAction());
                        // Clears anything a previous bind placed in the ad choices container,
                        // since holders are reused.
                        adChoicesContainer.removeAllViews();
                        // Index 0 is the call to action view and index 1 the icon view; the two
                        // setters below read them by those indexes.
                        List<View> clickableViews = new ArrayList<>();
                        clickableViews.add(callToActionView);
                        clickableViews.add(iconView);
                        // Works only because native_ad_unit's root view is a NativeAdView.
                        NativeAdView adView = (NativeAdView) nativeAdViewHolder.rootView;
                        adView.setCallToActionView(clickableViews.get(0));
                        adView.setIconView(clickableViews.get(1));
                        adView.setMediaView(mediaView);
                        // The asset views are registered before setNativeAd is called, so the SDK
                        // knows them when it binds the ad and tracks clicks on them.
                        adView.setNativeAd(nativeAd);
                        return;
                    }
                } else {
                    ((FooterViewHolder) viewHolder).upgradeContainer.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                // The upgrade action runs only with a connection; otherwise a
                                // no-internet dialog shows. A null upgradeListener throws inside
                                // the try and is ignored.
                                if (new NetworkChecker(SearchResultsAdapter3.this.context).isConnected()) {
                                    SearchResultsAdapter3.this.upgradeListener.onAction();
                                } else {
                                    AppUiUtils.showNoInternetDialog((Activity) SearchResultsAdapter3.this.context);
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    });
                }
            } else {
                ((ProgressViewHolder) viewHolder).progressBar.setIndeterminate(true);
            }
        } else {
            // Plain profile card. It repeats the blurred branch's display steps, then sets the
            // photo and button listeners. Each listener captures this bind's model, so a recycled
            // holder acts on the profile it now shows.
            final BasicSearchResponseModel basicSearchResponseModel = (BasicSearchResponseModel) this.items.get(position);
            final ProfileViewHolder profileViewHolder = (ProfileViewHolder) viewHolder;
            try {
                if (basicSearchResponseModel.u_blur_status.equalsIgnoreCase("1")) {
                    profileViewHolder.blurOverlay.setVisibility(View.VISIBLE);
                } else {
                    profileViewHolder.blurOverlay.setVisibility(View.GONE);
                }
            } catch (Exception ignored) {
            }
            try {
                profileViewHolder.blurOverlay.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppUiUtils.showBlurUnlockDialog((Activity) SearchResultsAdapter3.this.context, SearchResultsAdapter3.this.memberCode, "0", "", basicSearchResponseModel.u_blur_title + " " + basicSearchResponseModel.getUsername(), basicSearchResponseModel.u_blur_msg, basicSearchResponseModel.getPhoto(), "basicsearch");
                    }
                });
            } catch (Exception ignored) {
            }
            String closeTag = " </b>";
            String openTag = "<b>";
            try {
                if (basicSearchResponseModel.u_blur_status.equalsIgnoreCase("1")) {
                    if (basicSearchResponseModel.getUsername().length() > 11) {
                        TextView nameView = profileViewHolder.username;
                        StringBuilder builder = new StringBuilder();
                        builder.append(openTag);
                        builder.append(basicSearchResponseModel.getUsername().substring(0, 11));
                        builder.append(this.context.getString(R.string.plus3));
                        builder.append(closeTag);
                        nameView.setText(Html.fromHtml(builder.toString()));
                    } else {
                        profileViewHolder.username.setText(Html.fromHtml("<b>" + basicSearchResponseModel.getUsername() + closeTag));
                    }
                    profileViewHolder.username.getPaint().setMaskFilter(new BlurMaskFilter(14.0f, Blur.NORMAL));
                } else if (basicSearchResponseModel.getUsername().length() > 11) {
                    TextView nameView = profileViewHolder.username;
                    StringBuilder builder = new StringBuilder();
                    builder.append(openTag);
                    builder.append(basicSearchResponseModel.getUsername().substring(0, 11));
                    builder.append(this.context.getString(R.string.plus3));
                    builder.append(closeTag);
                    nameView.setText(Html.fromHtml(builder.toString()));
                } else {
                    profileViewHolder.username.setText(Html.fromHtml("<b>" + basicSearchResponseModel.getUsername() + closeTag));
                }
                profileViewHolder.username.invalidate();
            } catch (Exception ignored) {
            }
            // The age follows the same rule as the blurred branch: "y" suffix, and a mask filter
            // only for status "1".
            try {
                if (basicSearchResponseModel.u_blur_status.equalsIgnoreCase("1")) {
                    profileViewHolder.age.setText(Html.fromHtml("<b>" + basicSearchResponseModel.getAge() + "y</b>"));
                    profileViewHolder.age.getPaint().setMaskFilter(new BlurMaskFilter(14.0f, Blur.NORMAL));
                } else {
                    profileViewHolder.age.setText(Html.fromHtml("<b>" + basicSearchResponseModel.getAge() + "y</b>"));
                    profileViewHolder.age.invalidate();
                }
                profileViewHolder.age.invalidate();
            } catch (Exception ignored) {
            }
            profileViewHolder.location.setText(basicSearchResponseModel.getCity() + "," + basicSearchResponseModel.getState() + "\n" + basicSearchResponseModel.getCountry());
            try {
                if (basicSearchResponseModel.getPremium().equalsIgnoreCase("premium")) {
                    profileViewHolder.cardView.setBackground(this.context.getResources().getDrawable(R.drawable.premium1));
                } else {
                    profileViewHolder.cardView.setBackground(this.context.getResources().getDrawable(R.drawable.card_white_bg));
                }
            } catch (Exception ignored) {
                profileViewHolder.cardView.setBackground(this.context.getResources().getDrawable(R.drawable.card_white_bg));
            }
            try {
                Log.d("NAME...USLSTATUS", basicSearchResponseModel.getUsername() + "..." + basicSearchResponseModel.getU_sl_status());
                if (basicSearchResponseModel.getU_sl_status().equalsIgnoreCase("1")) {
                    profileViewHolder.superLikeStatusIcon.setImageResource(R.drawable.slsent);
                    profileViewHolder.superLikeStatusIcon.setVisibility(View.VISIBLE);
                } else if (basicSearchResponseModel.getU_sl_status().equalsIgnoreCase("2")) {
                    profileViewHolder.superLikeStatusIcon.setImageResource(R.drawable.superlike_reply);
                    profileViewHolder.superLikeStatusIcon.setVisibility(View.VISIBLE);
                } else if (basicSearchResponseModel.getU_sl_status().equalsIgnoreCase("3")) {
                    profileViewHolder.superLikeStatusIcon.setImageResource(R.drawable.super_like_status_blocked);
                    profileViewHolder.superLikeStatusIcon.setVisibility(View.VISIBLE);
                } else {
                    profileViewHolder.superLikeStatusIcon.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                profileViewHolder.superLikeStatusIcon.setVisibility(View.INVISIBLE);
                e.printStackTrace();
            }
            try {
                if (basicSearchResponseModel.getUWinkStatus().equalsIgnoreCase("1")) {
                    profileViewHolder.winkButton.setImageResource(R.drawable.wink_sent);
                } else {
                    profileViewHolder.winkButton.setImageResource(R.drawable.wink_small);
                }
            } catch (Exception ignored) {
            }
            try {
                if (basicSearchResponseModel.getUFavStatus().intValue() == 1) {
                    profileViewHolder.favoriteButton.setImageResource(R.drawable.favorite_img1);
                } else {
                    profileViewHolder.favoriteButton.setImageResource(R.drawable.unfavorite_img1);
                }
            } catch (Exception ignored) {
            }
            Random random = new Random();
            random.nextInt(3);
            try {
                if (basicSearchResponseModel.u_blur_status.equalsIgnoreCase("1")) {
                    Picasso.get().load(basicSearchResponseModel.getPhoto()).transform(new BlurTransformation(this.context, 25.0f)).placeholder(R.drawable.profile_pic).into(profileViewHolder.photo);
                } else {
                    Picasso.get().load(basicSearchResponseModel.getPhoto()).placeholder(R.drawable.profile_pic).into(profileViewHolder.photo);
                }
            } catch (Exception ignored) {
            }
            random.nextInt(2);
            try {
                if (basicSearchResponseModel.getLoginStatus().equalsIgnoreCase("")) {
                    profileViewHolder.onlineStatus.setVisibility(View.INVISIBLE);
                } else if (basicSearchResponseModel.getLoginStatus().contains("online_now")) {
                    profileViewHolder.onlineStatus.setImageResource(this.onlineStatusIcons[0]);
                    profileViewHolder.onlineStatus.setVisibility(View.VISIBLE);
                } else {
                    profileViewHolder.onlineStatus.setImageResource(this.onlineStatusIcons[1]);
                    profileViewHolder.onlineStatus.setVisibility(View.VISIBLE);
                }
            } catch (Exception ignored) {
            }
            // A photo tap opens the profile detail through the tracker when connected. A missing
            // listener throws inside the try and is ignored.
            profileViewHolder.photo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (new NetworkChecker(SearchResultsAdapter3.this.context).isConnected()) {
                            SearchResultsAdapter3.this.openDetail(basicSearchResponseModel.getId());
                        } else {
                            AppUiUtils.showNoInternetDialog((Activity) SearchResultsAdapter3.this.context);
                        }
                    } catch (Exception ignored) {
                    }
                }
            });
            // Winks go out only for blur status exactly "0". Any other value, including an empty
            // one, opens the unlock dialog instead.
            profileViewHolder.winkButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Compared with "0" rather than against "1", so a status that chose the
                        // plain card type but isn't "0" still goes to the unlock dialog.
                        if (basicSearchResponseModel.u_blur_status.equalsIgnoreCase("0")) {
                            if (new NetworkChecker(SearchResultsAdapter3.this.context).isConnected()) {
                                // The position is read from the holder at click time, so it
                                // follows moves made after this bind rather than using the
                                // position given at bind time.
                                SearchResultsAdapter3.this.sendWink(profileViewHolder.winkButton, basicSearchResponseModel.getId(), viewHolder.getAdapterPosition(), basicSearchResponseModel);
                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) SearchResultsAdapter3.this.context);
                            }
                        } else {
                            AppUiUtils.showBlurUnlockDialog((Activity) SearchResultsAdapter3.this.context, SearchResultsAdapter3.this.memberCode, "0", "", basicSearchResponseModel.u_blur_title + " " + basicSearchResponseModel.getUsername(), basicSearchResponseModel.u_blur_msg, basicSearchResponseModel.getPhoto(), "basicsearch");
                        }
                    } catch (Exception ignored) {
                    }
                }
            });
            profileViewHolder.favoriteButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (basicSearchResponseModel.u_blur_status.equalsIgnoreCase("0")) {
                            if (new NetworkChecker(SearchResultsAdapter3.this.context).isConnected()) {
                                // Passes the button itself so the response can set its image
                                // directly, without waiting for a rebind.
                                SearchResultsAdapter3.this.toggleFavorite(profileViewHolder.favoriteButton, basicSearchResponseModel);
                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) SearchResultsAdapter3.this.context);
                            }
                        } else {
                            AppUiUtils.showBlurUnlockDialog((Activity) SearchResultsAdapter3.this.context, SearchResultsAdapter3.this.memberCode, "0", "", basicSearchResponseModel.u_blur_title + " " + basicSearchResponseModel.getUsername(), basicSearchResponseModel.u_blur_msg, basicSearchResponseModel.getPhoto(), "basicsearch");
                        }
                    } catch (Exception ignored) {
                    }
                }
            });
            profileViewHolder.superLikeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (basicSearchResponseModel.u_blur_status.equalsIgnoreCase("0")) {
                            if (new NetworkChecker(SearchResultsAdapter3.this.context).isConnected()) {
                                // The count is checked first; checkSuperLikeCount then opens the
                                // message dialog or the purchase flow depending on the reply.
                                SearchResultsAdapter3.this.checkSuperLikeCount(profileViewHolder, basicSearchResponseModel);
                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) SearchResultsAdapter3.this.context);
                            }
                        } else {
                            AppUiUtils.showBlurUnlockDialog((Activity) SearchResultsAdapter3.this.context, SearchResultsAdapter3.this.memberCode, "0", "", basicSearchResponseModel.u_blur_title + " " + basicSearchResponseModel.getUsername(), basicSearchResponseModel.u_blur_msg, basicSearchResponseModel.getPhoto(), "basicsearch");
                        }
                    } catch (Exception ignored) {
                    }
                }
            });
            profileViewHolder.messageButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (basicSearchResponseModel.u_blur_status.equalsIgnoreCase("0")) {
                            if (new NetworkChecker(SearchResultsAdapter3.this.context).isConnected()) {
                                // Messaging is a tracked "msg" action with the profile id; the
                                // screen behind the tracker handles it.
                                SearchResultsAdapter3.this.openMessage(basicSearchResponseModel.getId());
                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) SearchResultsAdapter3.this.context);
                            }
                        } else {
                            AppUiUtils.showBlurUnlockDialog((Activity) SearchResultsAdapter3.this.context, SearchResultsAdapter3.this.memberCode, "0", "", basicSearchResponseModel.u_blur_title + " " + basicSearchResponseModel.getUsername(), basicSearchResponseModel.u_blur_msg, basicSearchResponseModel.getPhoto(), "basicsearch");
                        }
                    } catch (Exception ignored) {
                    }
                }
            });
        }
    }

    /**
     * Sends an add-favorite request whatever the current flag is. An err_msg of a single space
     * means success: the flag becomes 1 and the icon fills. Any other message resets the flag to
     * 0, empties the icon and shows the message as a toast.
     */
    private void toggleFavorite(final ImageView imageView, final BasicSearchResponseModel basicSearchResponseModel) {
        // The fixed arguments and script name are passed as the API method expects; the profile
        // id, an empty field and the stored token follow.
        this.searchApi.addFavorite("TRUE", "30.4", "1", this.memberCode, "10", "28", "zz_pg_favorites_add.php", basicSearchResponseModel.getId(), "", this.firebaseToken).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                // On transport failure the call is cancelled and any shared progress dialog is
                // dismissed. The icon and model stay as they were.
                call.cancel();
                AppUiUtils.dismissDialog();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (((AddFavoriteResponseModel) response.body()).getErrMsg().equalsIgnoreCase(" ")) {
                        imageView.setImageResource(R.drawable.favorite_img1);
                        basicSearchResponseModel.setUFavStatus(1);
                        // Rebinds every row so all cards showing this model pick up the new flag.
                        SearchResultsAdapter3.this.notifyDataSetChanged();
                        // Called after the state is saved. With no listener set, this throws, and
                        // the catch shows the generic toast even though the favorite was already
                        // recorded.
                        SearchResultsAdapter3.this.actionListener.track("favoriteanimation", "", "");
                        return;
                    }
                    imageView.setImageResource(R.drawable.unfavorite_img1);
                    basicSearchResponseModel.setUFavStatus(0);
                    SearchResultsAdapter3.this.notifyDataSetChanged();
                    AppUiUtils.showToast((Activity) SearchResultsAdapter3.this.context, ((AddFavoriteResponseModel) response.body()).getErrMsg());
                } catch (Exception ignored) {
                    // Also covers a null body or null err_msg, which throw when dereferenced.
                    AppUiUtils.showToast((Activity) SearchResultsAdapter3.this.context, "Something went wrong. Please try again.");
                }
            }
        });
    }

    /**
     * Shows a progress dialog, sends the wink, and picks a dialog from the reply. The model is
     * marked as winked only when the error count is 0 and the wink error flag isn't "1". The
     * position passed in is the row that notifyItemChanged will refresh.
     */
    private void sendWink(final ImageView imageView, String profileId, final int position, final BasicSearchResponseModel basicSearchResponseModel) {
        // Dismissed as the first step of onResponse and in onFailure, so it closes whichever way
        // the call ends.
        AppUiUtils.showProgressDialog(this.context);
        this.searchApi.sendWink("TRUE", "30.4", "1", this.memberCode, "10", "28", "zz_pg_wink_pop.php", profileId, "1", "", this.firebaseToken).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                call.cancel();
                AppUiUtils.dismissDialog();
            }

            @Override
            public void onResponse(Call call, Response response) {
                AppUiUtils.dismissDialog();
                try {
                    // With a nonzero error count: one message shows that message alone. Other
                    // sizes show the unlock dialog if the flag is "1", or else join messages 0 and
                    // 1. For example, ["Limit ", "reached"] shows "Limit reached". With an empty
                    // list, get(0) throws and the catch shows the failure toast.
                    if (((SentWinkResponseModel) response.body()).getNCountError().intValue() != 0) {
                        if (((SentWinkResponseModel) response.body()).getErrMsg().size() != 1) {
                            if (((SentWinkResponseModel) response.body()).getWink_error_flag().toString().equalsIgnoreCase("1")) {
                                AppUiUtils.showBlurUnlockDialog((Activity) SearchResultsAdapter3.this.context, SearchResultsAdapter3.this.memberCode, "0", "", ((SentWinkResponseModel) response.body()).getWink_error_title() + " " + basicSearchResponseModel.getUsername(), ((SentWinkResponseModel) response.body()).getWink_error_msg(), basicSearchResponseModel.getPhoto(), "basicsearch");
                            } else {
                                AppUiUtils.showHtmlMessageDialog((Activity) SearchResultsAdapter3.this.context, ((SentWinkResponseModel) response.body()).getErrMsg().get(0) + ((SentWinkResponseModel) response.body()).getErrMsg().get(1));
                            }
                        } else {
                            AppUiUtils.showHtmlMessageDialog((Activity) SearchResultsAdapter3.this.context, ((SentWinkResponseModel) response.body()).getErrMsg().get(0));
                        }
                    } else if (((SentWinkResponseModel) response.body()).getWink_error_flag().toString().equalsIgnoreCase("1")) {
                        AppUiUtils.showBlurUnlockDialog((Activity) SearchResultsAdapter3.this.context, SearchResultsAdapter3.this.memberCode, "0", "", ((SentWinkResponseModel) response.body()).getWink_error_title() + " " + basicSearchResponseModel.getUsername(), ((SentWinkResponseModel) response.body()).getWink_error_msg(), basicSearchResponseModel.getPhoto(), "basicsearch");
                    } else {
                        // The model is updated before notifyItemChanged, so the rebind reads "1"
                        // and keeps the sent icon. The direct setImageResource shows it right
                        // away.
                        basicSearchResponseModel.setUWinkStatus("1");
                        imageView.setImageResource(R.drawable.wink_sent);
                        // If the row moved or was removed before the reply, this refreshes
                        // whatever row now holds that index.
                        SearchResultsAdapter3.this.notifyItemChanged(position);
                        AppUiUtils.showHtmlMessageDialog((Activity) SearchResultsAdapter3.this.context, "Wink sent successfully");
                    }
                } catch (Exception ignored) {
                    // Any exception in handling the reply, including a null body, ends here with
                    // one generic toast.
                    AppUiUtils.showToast((Activity) SearchResultsAdapter3.this.context, "Wink could not be sent");
                }
            }
        });
    }

    /**
     * Shows progress and asks the server how many super likes the member has. A count above zero
     * opens the message dialog. Zero or less goes to the tracked super like action. Then a toast
     * shows any err_msg other than a single space.
     */
    private void checkSuperLikeCount(final ProfileViewHolder profileViewHolder, final BasicSearchResponseModel basicSearchResponseModel) {
        AppUiUtils.showProgressDialog(this.context);
        this.searchApi.fetchSuperLikeCountRefresh("TRUE", "30.4", "1", this.memberCode, "10", "28", "zz_pg_superlikes_check.php", "", "").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                call.cancel();
                AppUiUtils.dismissDialog();
            }

            @Override
            public void onResponse(Call call, Response response) {
                AppUiUtils.dismissDialog();
                try {
                    // The count arrives as a string. For example, "3" opens the dialog and "0"
                    // goes to the tracker. Text that isn't a number throws NumberFormatException,
                    // which the catch swallows, so nothing further happens and no toast shows.
                    if (Integer.parseInt(((SuperLikeCountResponseModel) response.body()).getSuperlikes_count()) > 0) {
                        SearchResultsAdapter3.this.showSuperLikeDialog(profileViewHolder, basicSearchResponseModel, (SuperLikeCountResponseModel) response.body());
                    } else {
                        SearchResultsAdapter3.this.openSuperLike(basicSearchResponseModel.getId());
                    }
                    // Runs after either branch, so a reply can open the dialog and also show a
                    // message.
                    if (!((SuperLikeCountResponseModel) response.body()).getErrMsg().equalsIgnoreCase(" "))
                        AppUiUtils.showToast((Activity) SearchResultsAdapter3.this.context, ((SuperLikeCountResponseModel) response.body()).getErrMsg());
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Each open* helper forwards one string key, plus the profile id where there is one, to the
     * tracker; whatever handles the key lives outside this adapter.
     */
    private void openFilters() {
        this.actionListener.track("adjustyourfilters", "", "");
    }

    private void openMessage(String profileId) {
        this.actionListener.track("msg", profileId, "");
    }

    private void openActiveProfiles() {
        this.actionListener.track("seeactiveprofiles", "", "");
    }

    /**
     * The only helper guarded against a missing tracker; an exception here is swallowed.
     */
    private void openSuperLike(String profileId) {
        try {
            this.actionListener.track("superlike", profileId, "");
        } catch (Exception ignored) {
        }
    }

    private void openDetail(String profileId) {
        this.actionListener.track("Detail", profileId, "");
    }

    /**
     * Sends the typed message as a JSON body, {"superlike_message": message}. On success (err_msg
     * a single space) it marks the model as sent and plays a bounce animation. The rebind waits
     * until the animation ends.
     */
    private void sendSuperLike(final ProfileViewHolder profileViewHolder, final BasicSearchResponseModel basicSearchResponseModel, String message) {
        // A JSONException from put is only printed, so the request still goes out with whatever
        // the object holds.
        JSONObject json = new JSONObject();
        try {
            json.put("superlike_message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is sent with the application/json UTF-8 media type, so the server reads it as
        // JSON rather than form fields.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        this.searchApi.sendSuperLike("TRUE", "30.4", "1", this.memberCode, "10", "28", "zz_pg_superlikes_add.php", basicSearchResponseModel.getId(), "", "", requestBody).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                call.cancel();
                AppUiUtils.dismissDialog();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (((SendSuperLikeResponseModel) response.body()).getErrMsg().equalsIgnoreCase(" ")) {
                        // Status "1" makes the next bind show the sent super like icon.
                        basicSearchResponseModel.setU_sl_status("1");
                        // notifyDataSetChanged runs in the animation's completion callback.
                        // Rebinding earlier could recycle the holder and interrupt the bounce on
                        // its icon view.
                        AppUiUtils.playBounceAnimation((Activity) SearchResultsAdapter3.this.context, profileViewHolder.extraIcon, new RefreshCallback() {
                            @Override
                            public void onRefresh() {
                                SearchResultsAdapter3.this.notifyDataSetChanged();
                            }
                        });
                        return;
                    }
                    // A non-success reply shows the server's message as a toast and leaves the
                    // model unchanged.
                    AppUiUtils.showToast((Activity) SearchResultsAdapter3.this.context, ((SendSuperLikeResponseModel) response.body()).getErrMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds a centered, full-width dialog with the profile's name, photo and the server's bottom
     * text, and a field for the message. Done closes the dialog and sends the typed text to
     * sendSuperLike; the close button only dismisses it.
     */
    private void showSuperLikeDialog(final ProfileViewHolder profileViewHolder, final BasicSearchResponseModel basicSearchResponseModel, final SuperLikeCountResponseModel superLikeCountResponseModel) {
        final Dialog dialog = new Dialog(this.context);
        // "layout_inflater" is the system service name for LayoutInflater, so this gets the same
        // inflater as LayoutInflater.from.
        final View dialogView = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.datepicker_layout1, null, false);
        ((Activity) this.context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        // Set after setContentView so the dialog window spans the screen width and is only as tall
        // as its content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        // Shown before the listeners and texts are set; the views are already in the inflated
        // layout, so later updates appear on screen.
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        ((TextView) dialogView.findViewById(R.id.picker_header)).setText("SuperLike " + basicSearchResponseModel.getUsername());
        ((TextView) dialogView.findViewById(R.id.txt_donebtn)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed first so the dialog closes before the request starts. The EditText is
                // read at tap time, not when the dialog was built.
                dialog.dismiss();
                SearchResultsAdapter3.this.sendSuperLike(profileViewHolder, basicSearchResponseModel, ((EditText) dialogView.findViewById(R.id.edt_superlikemessage)).getText().toString());
            }
        });
        ((TextView) dialogView.findViewById(R.id.edt_leftmsg)).setText(superLikeCountResponseModel.getBottom_text());
        ((AppCompatImageView) dialogView.findViewById(R.id.btn_close_popup)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Runs outside the try, so a null photo throws here and the dialog's image is never
        // loaded.
        Log.d("TAG NEW pic URL....", basicSearchResponseModel.getPhoto().toString());
        try {
            // Loads the photo at 120 by 120 pixels, center-cropped to fill the square without
            // distortion.
            Picasso.get().load(basicSearchResponseModel.getPhoto()).placeholder(R.drawable.profile_pic).resize(120, 120).centerCrop().into((ImageView) dialogView.findViewById(R.id.img_profile));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the views of card_search_profile2, used for both plain and blurred profile cards.
     * Binding reaches these public fields directly.
     */
    static class ProfileViewHolder extends ViewHolder {
        public ImageView messageButton;
        public ImageView photo;
        public ImageView onlineStatus;
        public ImageView superLikeButton;
        public ImageView superLikeStatusIcon;
        public ImageView favoriteButton;
        public ImageView extraIcon;
        public ImageView winkButton;
        public TextView age;
        public TextView footnoteText;
        public TextView location;
        public TextView subtitleText;
        public TextView titleText;
        public TextView username;
        public LinearLayout actionsLayout;
        public CardView cardView;
        public RelativeLayout blurOverlay;

        public ProfileViewHolder(View view) {
            super(view);
            this.username = view.findViewById(R.id.txt_username);
            this.age = view.findViewById(R.id.txt_age2);
            this.location = view.findViewById(R.id.txt_location1);
            this.titleText = view.findViewById(R.id.txt_super_like_text);
            this.subtitleText = view.findViewById(R.id.txt_super_like_sub_text);
            this.footnoteText = view.findViewById(R.id.txt_footer_text);
            this.photo = view.findViewById(R.id.img_search1);
            this.onlineStatus = view.findViewById(R.id.imgvw_onlinestatus);
            this.favoriteButton = view.findViewById(R.id.favoriteButton);
            this.winkButton = view.findViewById(R.id.winkB);
            this.messageButton = view.findViewById(R.id.messageButton);
            this.superLikeButton = view.findViewById(R.id.superlikeB);
            this.superLikeStatusIcon = view.findViewById(R.id.imgvw_sl_status);
            this.extraIcon = view.findViewById(R.id.imgw_7days);
            this.actionsLayout = view.findViewById(R.id.see_active_card_layout);
            this.cardView = view.findViewById(R.id.cv_card);
            this.blurOverlay = view.findViewById(R.id.blur_container);
        }
    }

    /**
     * Row with a centered progress bar; binding only sets it to indeterminate, so it spins without
     * a value.
     */
    static class ProgressViewHolder extends ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View view) {
            super(view);
            this.progressBar = view.findViewById(R.id.progressBar);
        }
    }

    /**
     * Header row with the adjust-filters and see-active buttons, the blue and black preference
     * texts, and the layout whose top margin is set on each bind.
     */
    static class FilterHeaderViewHolder extends ViewHolder {
        public TextView adjustFiltersButton;
        public TextView blackTextView;
        public TextView blueTextView;
        public LinearLayout headerLayout;
        public TextView seeActiveButton;

        public FilterHeaderViewHolder(View view) {
            super(view);
            this.adjustFiltersButton = view.findViewById(R.id.txt_adjustfilters_search);
            this.seeActiveButton = view.findViewById(R.id.txt_seeactiveprofiles_search);
            this.blueTextView = view.findViewById(R.id.txt_blue);
            this.blackTextView = view.findViewById(R.id.txt_black);
            this.headerLayout = view.findViewById(R.id.ll_header);
        }
    }

    /**
     * Upgrade footer row; binding sets a tap listener on the container, so the whole footer area
     * responds to taps.
     */
    static class FooterViewHolder extends ViewHolder {
        public TextView upgradeText;
        public RelativeLayout upgradeContainer;

        public FooterViewHolder(View view) {
            super(view);
            this.upgradeText = view.findViewById(R.id.upgrade_text);
            this.upgradeContainer = view.findViewById(R.id.footer_container);
        }
    }
}
