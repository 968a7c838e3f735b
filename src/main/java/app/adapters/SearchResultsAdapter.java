/*
 * Feeds a RecyclerView of search results. Index 0 holds a header or filter box; later entries are
 * member profiles, native ads, or null markers for a loading row. getItemViewType inspects each
 * list entry to pick a view type, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder fills that holder and attaches click handlers. Row buttons either call the
 * ApiService built in the constructor (wink, favorite, super-like count and send) or report a
 * named event to the EventTracker given through setActionListener, leaving navigation to the host.
 * Network replies change fields on the shared model objects and then trigger a notify call, so
 * rows redraw from that state.
 */
package app.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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

import app.api.ApiClient;
import app.api.ApiService;

import cdff.mobileapp.Model.AddFavoriteResponseModel;
import cdff.mobileapp.Model.BasicSearchResponseModel;
import cdff.mobileapp.Model.SendSuperLikeResponseModel;
import cdff.mobileapp.Model.SentWinkResponseModel;
import cdff.mobileapp.Model.SuperLikeCountResponseModel;
import cdff.mobileapp.R;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.BlurTransformation;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import listeners.ActionCallback;
import app.listeners.EventTracker;
import listeners.RefreshCallback;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchResultsAdapter extends RecyclerView.Adapter {
    /**
     * Id of the signed-in member, sent as the acting user on every API call and passed to the
     * profile-lock dialog.
     */
    String userId;
    /**
     * Shared with the caller, not copied. Index 0 holds the header marker or filter entry, and
     * later slots hold a BasicSearchResponseModel, a NativeAd, or null for the loading row.
     */
    private List items;
    /**
     * Receives every named event this adapter reports. It must be set before any tap that fires
     * one, because the calls do not check it for null.
     */
    EventTracker actionListener;
    Context context;
    /**
     * View type ids returned by getItemViewType; the filter, ad and header rows use the bare
     * literals 4, 6 and 8 instead of named constants.
     */
    private final int TYPE_USER = 0;
    private final int TYPE_PROGRESS = 1;

    String sessionKey;
    ApiService searchApi;

    /**
     * View type for profiles whose u_blur_status is "1". They reuse the normal row layout and
     * holder, but bind a blurred name, age and photo under a lock overlay.
     */
    private
    final int
            TYPE_AD_PLACEHOLDER = 7;

    RecyclerView recyclerView;
    /**
     * Read once from preferences at construction and forwarded with wink and favorite requests.
     */
    String firebaseToken;
    /**
     * Invoked by the filter box button; no super-like path in this class calls it.
     */
    private ActionCallback superLikeCallback;
    /**
     * Header texts read once at construction, so later preference changes show only in a newly
     * built adapter.
     */
    String searchBlueText;
    String searchBlackText;
    /**
     * Index 0 is shown for members whose login status contains online_now, index 1 for any other
     * non-empty status.
     */
    private int[] onlineIcons = new int[]{R.drawable.green_dot, R.drawable.offline_icon_24px};

    /**
     * Keeps a reference to the caller's list and builds one Retrofit service that serves every
     * request this adapter makes. The context must be an Activity, because dialogs, toasts and
     * click handlers cast it to one.
     */
    public SearchResultsAdapter(Context ctx, RecyclerView rv, List list, String owner, String session, ActionCallback cb) {
        recyclerView = rv;
        context = ctx;
        items = list;
        userId = owner;
        sessionKey = session;
        superLikeCallback = cb;
        searchApi = ApiClient.getInstance(ctx).create(ApiService.class);
        firebaseToken = PrefsUtils.getString(context, "firebase_token", "");
        searchBlueText = PrefsUtils.getString(context, "search_blue_text", "");
        searchBlackText = PrefsUtils.getString(context, "search_black_text", "");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_USER) {
            View view = LayoutInflater.from(context).inflate(R.layout.basicsearchlistrowwithoutadds, parent, false);
            return new UserViewHolder(view);
        }
        // RecyclerView pools holders by view type, so the blur mask filters set on type 7 rows
        // never carry over to type 0 rows.
        if (viewType == TYPE_AD_PLACEHOLDER) {
            View adLayout = LayoutInflater.from(context).inflate(R.layout.basicsearchlistrowwithoutadds, parent, false);
            return new UserViewHolder(adLayout);
        }
        if (viewType == TYPE_PROGRESS) {
            View progressView = LayoutInflater.from(context).inflate(R.layout.progress_bar, parent, false);
            return new ProgressViewHolder(progressView);
        }
        if (viewType == 4) {
            View filterLayout = LayoutInflater.from(context).inflate(R.layout.search_filter_box, parent, false);
            return new FilterViewHolder(filterLayout);
        }
        if (viewType == 8) {
            View headerView = LayoutInflater.from(context).inflate(R.layout.search_header_box, parent, false);
            return new HeaderViewHolder(headerView);
        }
        if (viewType == 6) {
            // Inflated with the parent's context. The root of native_ad_layout must be a
            // NativeAdView, since binding casts the holder's root to that class.
            View adView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.native_ad_layout, parent, false);
            return new AdViewHolder(adView);
        }
        return null;
    }

    /**
     * Call before the list is shown, since every header, row and card tap that reports an event
     * goes through this listener.
     */
    public void setActionListener(EventTracker listener) {
        actionListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return (items == null) ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position != 0) {
            Object item = items.get(position);
            if (items.get(position) == null) {
                return TYPE_PROGRESS;
            }
            if (item instanceof NativeAd) {
                return 6;
            }
            if (((BasicSearchResponseModel) items.get(position)).u_blur_status.equalsIgnoreCase("1")) {
                return TYPE_AD_PLACEHOLDER;
            }
            return TYPE_USER;
        }
        // The first item is either the header box (marked "YYY") or the filter box
        if (items.get(position).toString().equalsIgnoreCase("YYY")) {
            return 8;
        }
        // Any other entry at index 0, including a string other than the marker, becomes the filter
        // box; a null entry there throws on toString.
        return 4;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType != TYPE_USER) {
            if (itemViewType != TYPE_PROGRESS) {
                if (itemViewType != 4) {
                    if (itemViewType != 6) {
                        if (itemViewType != TYPE_AD_PLACEHOLDER) {
                            // Header row: the title and subtitle come from the preference texts
                            // read in the constructor, and the see_active_profiles label is set
                            // here.
                            if (itemViewType == 8) {
                                HeaderViewHolder cityTextView = (HeaderViewHolder) holder;
                                cityTextView.cityText.setVisibility(View.VISIBLE);
                                cityTextView.stateText.setText(context.getResources().getString(R.string.see_active_profiles));
                                cityTextView.titleText.setText(searchBlueText);
                                cityTextView.subtitleText.setText(searchBlackText);
                                // Copies the container's current size into new LinearLayout params
                                // and adds a top margin of offset_16.
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(cityTextView.headerContainer.getLayoutParams());
                                params.setMargins(0, (int) context.getResources().getDimension(R.dimen.offset_16), 0, 0);
                                cityTextView.headerContainer.setLayoutParams(params);
                                // Both links only report events, leaving it to the host to decide
                                // what adjusting filters or showing active profiles does.
                                cityTextView.cityText.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        SearchResultsAdapter.this.showAdjustFilters();
                                    }
                                });
                                cityTextView.stateText.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        SearchResultsAdapter.this.showActiveProfiles();
                                    }
                                });
                            }
                        } else {
                            // Blurred-profile row: getItemViewType sends a model here only when
                            // its u_blur_status is "1". The overlay is therefore shown and the
                            // name, age and photo are blurred.
                            final BasicSearchResponseModel model = (BasicSearchResponseModel) items.get(position);
                            final UserViewHolder adPlaceHolderViewHolder = (UserViewHolder) holder;
                            try {
                                if (model.u_blur_status.equalsIgnoreCase("1")) {
                                    adPlaceHolderViewHolder.blurOverlay.setVisibility(View.VISIBLE);

                                } else {
                                    adPlaceHolderViewHolder.blurOverlay.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                            }
                            try {
                                // Tapping the overlay opens the profile-lock dialog, titled with
                                // u_blur_title plus the username and tagged with the basicsearch
                                // source.
                                adPlaceHolderViewHolder.blurOverlay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        AppUiUtils.showProfileLockDialog((Activity) context, userId, "0", "", model.u_blur_title + " " + model.getUsername(), model.u_blur_msg, model.getPhoto(), "basicsearch");
                                    }
                                });
                            } catch (Exception e) {

                            }
                            try {
                                if (model.u_blur_status.equalsIgnoreCase("1")) {
                                    // Names over 11 characters are cut to their first 11 plus the
                                    // three_dots string. A 13-character name keeps 11 characters
                                    // and gains the dots; an 11-character name shows whole.
                                    if (model.getUsername().length() > 11) {
                                        adPlaceHolderViewHolder.name.setText(Html.fromHtml("<b>" + model.getUsername().substring(0, 11) + context.getString(R.string.three_dots_operator_space) + " </b>"));
                                    } else {
                                        adPlaceHolderViewHolder.name.setText(Html.fromHtml("<b>" + model.getUsername() + " </b>"));
                                    }


                                    // The blur, radius 14, is set on the TextView's paint, so it
                                    // affects all text that view draws until the filter is
                                    // replaced.
                                    adPlaceHolderViewHolder.name.getPaint().setMaskFilter(new BlurMaskFilter(14.0f, BlurMaskFilter.Blur.NORMAL));

                                } else {
                                    if (model.getUsername().length() > 11) {
                                        adPlaceHolderViewHolder.name.setText(Html.fromHtml("<b>" + model.getUsername().substring(0, 11) + context.getString(R.string.three_dots_operator_space) + " </b>"));
                                    } else {
                                        adPlaceHolderViewHolder.name.setText(Html.fromHtml("<b>" + model.getUsername() + " </b>"));
                                    }
                                }

                                // Forces a redraw so the new text and mask filter take effect
                                // together.
                                adPlaceHolderViewHolder.name.invalidate();
                            } catch (Exception e) {
                            }
                            try {
                                if (model.u_blur_status.equalsIgnoreCase("1")) {
                                    // Age is shown bold with a trailing y, so 34 becomes "34y".
                                    adPlaceHolderViewHolder.age.setText(Html.fromHtml("<b>" + model.getAge() + "y</b>"));

                                    adPlaceHolderViewHolder.age.getPaint().setMaskFilter(new BlurMaskFilter(14.0f, BlurMaskFilter.Blur.NORMAL));

                                } else {
                                    adPlaceHolderViewHolder.age.setText(Html.fromHtml("<b>" + model.getAge() + "y</b>"));
                                }
                                adPlaceHolderViewHolder.age.invalidate();



                            } catch (Exception e2) {
                            }
                            // Blurred rows format the location as "city,state" with the country on
                            // a second line, unlike the three-line form in normal rows.
                            adPlaceHolderViewHolder.location.setText(model.getCity() + "," + model.getState() + "\n" + model.getCountry());

                            try {
                                // Only the string premium, in any letter case, gets the premium
                                // gradient. A null or other value falls back to the non-premium
                                // gradient, either through the else branch or through the catch.
                                if (model.getPremium().equalsIgnoreCase("premium")) {

                                    adPlaceHolderViewHolder.card.setBackground(context.getResources().getDrawable(R.drawable.premium_gradient));

                                } else {
                                    adPlaceHolderViewHolder.card.setBackground(context.getResources().getDrawable(R.drawable.non_premium_gradient));

                                }
                            } catch (Exception e3) {
                                adPlaceHolderViewHolder.card.setBackground(context.getResources().getDrawable(R.drawable.non_premium_gradient));
                            }
                            try {
                                // Status "1", "2" and "3" each map to their own badge drawable.
                                // Any other value, or a null that throws, hides the badge while
                                // keeping its layout space.
                                Log.d("NAME...USLSTATUS", model.getUsername() + "..." + model.getU_sl_status());
                                if (model.getU_sl_status().equalsIgnoreCase("1")) {
                                    adPlaceHolderViewHolder.superLikeBadge.setImageResource(R.drawable.experimental__like);
                                    adPlaceHolderViewHolder.superLikeBadge.setVisibility(View.VISIBLE);
                                } else if (model.getU_sl_status().equalsIgnoreCase("2")) {
                                    adPlaceHolderViewHolder.superLikeBadge.setImageResource(R.drawable.experimental_successsl);
                                    adPlaceHolderViewHolder.superLikeBadge.setVisibility(View.VISIBLE);
                                } else if (model.getU_sl_status().equalsIgnoreCase("3")) {
                                    adPlaceHolderViewHolder.superLikeBadge.setImageResource(R.drawable.icon);
                                    adPlaceHolderViewHolder.superLikeBadge.setVisibility(View.VISIBLE);
                                } else {
                                    adPlaceHolderViewHolder.superLikeBadge.setVisibility(View.INVISIBLE);
                                }
                            } catch (Exception e4) {
                                adPlaceHolderViewHolder.superLikeBadge.setVisibility(View.INVISIBLE);
                                e4.printStackTrace();
                            }
                            try {
                                // Only "1" counts as already winked; any other string shows the
                                // un-winked icon.
                                if (model.getUWinkStatus().equalsIgnoreCase("1")) {
                                    adPlaceHolderViewHolder.winkButton.setImageResource(R.drawable.icon3);
                                } else {
                                    adPlaceHolderViewHolder.winkButton.setImageResource(R.drawable.icon1);
                                }
                            } catch (Exception e5) {
                            }
                            try {
                                // The favorite status is numeric, unlike the string flags; 1 shows
                                // the filled icon.
                                if (model.getUFavStatus() == 1) {

                                    adPlaceHolderViewHolder.favoriteButton.setImageResource(R.drawable.icon6);
                                } else {
                                    adPlaceHolderViewHolder.favoriteButton.setImageResource(R.drawable.icon7);
                                }
                            } catch (Exception e6) {
                            }
                            try {
                                // Picasso shows nouserimage until the download finishes; blurred
                                // rows pass the bitmap through BlurTransformation with radius 25.
                                if (model.u_blur_status.equalsIgnoreCase("1")) {
                                    Picasso.get()

                                            .load(model.getPhoto())
                                            .transform(new BlurTransformation(context, 25.0F))
                                            .placeholder(R.drawable.nouserimage)
                                            .into(adPlaceHolderViewHolder.photo);
                                } else {
                                    Picasso.get()

                                            .load(model.getPhoto())
                                            .placeholder(R.drawable.nouserimage)
                                            .into(adPlaceHolderViewHolder.photo);
                                }
                            } catch (Exception e7) {
                            }
                            try {
                                // An empty login status hides the icon. A null one throws and is
                                // swallowed, leaving whatever the recycled holder last showed.
                                if (!model.getLoginStatus().equalsIgnoreCase("")) {
                                    adPlaceHolderViewHolder.onlineStatusIcon.setVisibility(View.VISIBLE);
                                    if (model.getLoginStatus().contains("online_now")) {
                                        adPlaceHolderViewHolder.onlineStatusIcon.setImageResource(onlineIcons[0]);
                                    } else {
                                        adPlaceHolderViewHolder.onlineStatusIcon.setImageResource(onlineIcons[1]);
                                    }
                                } else {
                                    adPlaceHolderViewHolder.onlineStatusIcon.setVisibility(View.INVISIBLE);
                                }
                            } catch (Exception e8) {
                            }
                        }
                    } else {
                        // Ad row: the headline, body and call-to-action text are copied from the
                        // NativeAd, and its media goes into a MediaView created for this bind.
                        final AdViewHolder adHolder = (AdViewHolder) holder;
                        final NativeAd nativeAd = (NativeAd) this.items.get(position);
                        final MediaView adMedia = adHolder.adMedia;
                        final TextView advertiserName = adHolder.advertiserName;
                        final TextView adBody = adHolder.adBody;
                        final Button callToActionButton = adHolder.callToActionButton;
                        final LinearLayout adContainer = adHolder.adContainer;
                        final MediaView adIconMedia = adHolder.adIconMedia;
                        final TextView sponsoredText = adHolder.sponsoredText;
                        advertiserName.setText(nativeAd.getHeadline());
                        adBody.setText(nativeAd.getBody());
                        callToActionButton.setText(nativeAd.getCallToAction());
                        // Clearing the container first keeps a recycled ad row from stacking a new
                        // MediaView beside the previous ad's.
                        adContainer.removeAllViews();
                        try {
                            MediaView mediaView = new MediaView(this.context);
                            mediaView.setMediaContent(nativeAd.getMediaContent());
                            adContainer.addView(mediaView);
                        } catch (Exception e9) {
                            e9.printStackTrace();
                        }
                        // The list only orders the two views: index 0 is registered as the
                        // call-to-action and index 1 as the icon.
                        List<View> clickableViews = new ArrayList();
                        clickableViews.add(callToActionButton);
                        clickableViews.add(adIconMedia);
                        NativeAdView adView = (NativeAdView) adHolder.adView;
                        adView.setCallToActionView(clickableViews.get(0));
                        adView.setIconView(clickableViews.get(1));
                        // setNativeAd comes after the asset views are assigned, so the
                        // NativeAdView attaches the ad's click handling to them.
                        adView.setNativeAd(nativeAd);
                    }
                } else {
                    // Filter box: when online, the button runs the constructor's ActionCallback;
                    // when offline, it shows the no-internet dialog.
                    FilterViewHolder filterVieHolder = (FilterViewHolder) holder;
                    filterVieHolder.filterButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                if (new NetworkChecker(context).isConnected()) {
                                    superLikeCallback.onAction();
                                    return;
                                }
                                AppUiUtils.showNoInternetDialog((Activity) context);
                            } catch (Exception e) {
                            }
                        }
                    });
                }
            } else {
                ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
            }
        } else {
            // Normal profile row: reached only when u_blur_status is not "1". Its blur branches
            // therefore never run, and the overlay is hidden.
            final BasicSearchResponseModel model = (BasicSearchResponseModel) items.get(position);
            final UserViewHolder holder1 = (UserViewHolder) holder;
            try {
                if (model.u_blur_status.equalsIgnoreCase("1")) {
                    holder1.blurOverlay.setVisibility(View.VISIBLE);
                } else {
                    holder1.blurOverlay.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
            try {
                // Tagged with the onlinesearch source, where the blurred-row overlay passes
                // basicsearch.
                holder1.blurOverlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUiUtils.showProfileLockDialog((Activity) context, userId, "0", "", model.u_blur_title + " " + model.getUsername(), model.u_blur_msg, model.getPhoto(), "onlinesearch");
                    }
                });
            } catch (Exception e) {
            }
            try {
                if (model.u_blur_status.equalsIgnoreCase("1")) {
                    if (model.getUsername().length() > 11) {
                        holder1.name.setText(Html.fromHtml("<b>" + model.getUsername().substring(0, 11) + context.getString(R.string.three_dots_operator_space) + " </b>"));
                    } else {
                        holder1.name.setText(Html.fromHtml("<b>" + model.getUsername() + " </b>"));
                    }

                    holder1.name.getPaint().setMaskFilter(new BlurMaskFilter(14.0f, BlurMaskFilter.Blur.NORMAL));
                    holder1.name.invalidate();

                } else {
                    if (model.getUsername().length() > 11) {
                        holder1.name.setText(Html.fromHtml("<b>" + model.getUsername().substring(0, 11) + context.getString(R.string.three_dots_operator_space) + " </b>"));
                    } else {
                        holder1.name.setText(Html.fromHtml("<b>" + model.getUsername() + " </b>"));
                    }
                }
            } catch (Exception e) {
            }
            try {
                if (model.u_blur_status.equalsIgnoreCase("1")) {
                    holder1.age.setText(Html.fromHtml("<b>" + model.getAge() + "y</b>"));

                    holder1.age.getPaint().setMaskFilter(new BlurMaskFilter(14.0f, BlurMaskFilter.Blur.NORMAL));
                    holder1.age.invalidate();

                } else {
                    holder1.age.setText(Html.fromHtml("<b>" + model.getAge() + "y</b>"));
                }
            } catch (Exception e) {
            }
            // Three-line location: city, state and country each on their own line.
            holder1.location.setText(model.getCity() + "\n" + model.getState() + "\n" + model.getCountry());
            // Only positions 1 to 3 can get the premium gradient, because position 0 is the header
            // or filter box. A premium member at position 5 gets the non-premium background.
            if (position <= 3) {
                try {
                    if (model.getPremium().equalsIgnoreCase("premium")) {
                        holder1.card.setBackground(context.getResources().getDrawable(R.drawable.premium_gradient));
                    } else {
                        holder1.card.setBackground(context.getResources().getDrawable(R.drawable.non_premium_gradient));
                    }
                } catch (Exception e) {
                    holder1.card.setBackground(context.getResources().getDrawable(R.drawable.non_premium_gradient));
                }
            } else {
                try {
                    holder1.card.setBackground(context.getResources().getDrawable(R.drawable.non_premium_gradient));
                } catch (Exception e) {
                }
            }
            try {
                if (model.getUWinkStatus().equalsIgnoreCase("1")) {
                    holder1.winkButton.setImageResource(R.drawable.icon3);
                } else {
                    holder1.winkButton.setImageResource(R.drawable.icon1);
                }
            } catch (Exception e) {
            }
            try {
                Log.d("NAME...USLSTATUS", model.getUsername() + "..." + model.getU_sl_status());
                if (model.getU_sl_status().equalsIgnoreCase("1")) {
                    holder1.superLikeBadge.setImageResource(R.drawable.experimental__like);
                    holder1.superLikeBadge.setVisibility(View.VISIBLE);
                } else if (model.getU_sl_status().equalsIgnoreCase("2")) {
                    holder1.superLikeBadge.setImageResource(R.drawable.experimental_successsl);
                    holder1.superLikeBadge.setVisibility(View.VISIBLE);
                } else if (model.getU_sl_status().equalsIgnoreCase("3")) {
                    holder1.superLikeBadge.setImageResource(R.drawable.icon);
                    holder1.superLikeBadge.setVisibility(View.VISIBLE);
                } else {
                    holder1.superLikeBadge.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                holder1.superLikeBadge.setVisibility(View.INVISIBLE);
                e.printStackTrace();
            }
            try {
                if (model.getUFavStatus() == 1) {
                    holder1.favoriteButton.setImageResource(R.drawable.icon6);
                } else {
                    holder1.favoriteButton.setImageResource(R.drawable.icon7);
                }
            } catch (Exception e) {
            }
            Random onlineRandom = new Random();
            onlineRandom.nextInt(3);
            try {
                if (model.u_blur_status.equalsIgnoreCase("1")) {
                    Picasso.get().load(model.getPhoto()).transform(new BlurTransformation(this.context, 25.0F)).placeholder(R.drawable.nouserimage).into(holder1.photo);
                } else {
                    Picasso.get().load(model.getPhoto()).placeholder(R.drawable.nouserimage).into(holder1.photo);
                }
            } catch (Exception e) {
            }
            onlineRandom.nextInt(2);
            try {
                if (!model.getLoginStatus().equalsIgnoreCase("")) {
                    holder1.onlineStatusIcon.setVisibility(View.VISIBLE);
                    if (model.getLoginStatus().contains("online_now")) {
                        holder1.onlineStatusIcon.setImageResource(onlineIcons[0]);
                    } else {
                        holder1.onlineStatusIcon.setImageResource(onlineIcons[1]);
                    }
                } else {
                    holder1.onlineStatusIcon.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
            }
            // Each button checks connectivity at tap time, not at bind time, and shows the
            // no-internet dialog instead of acting when offline.
            holder1.photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (new NetworkChecker(context).isConnected()) {
                            openDetail(model.getId());
                        } else {
                            AppUiUtils.showNoInternetDialog((Activity) context);
                        }
                    } catch (Exception e) {
                    }
                }
            });
            holder1.winkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (new NetworkChecker(context).isConnected()) {
                            // getAdapterPosition is read at tap time, so the later
                            // notifyItemChanged targets the row's current place even if entries
                            // were inserted above it after binding.
                            sendWink(holder1.winkButton, model.getId(), holder.getAdapterPosition(), model);
                        } else {
                            AppUiUtils.showNoInternetDialog((Activity) context);
                        }
                    } catch (Exception e) {
                    }
                }
            });
            holder1.favoriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (new NetworkChecker(context).isConnected()) {
                            // Passes the model so the reply can set its favorite flag; on rebind,
                            // the icon is chosen from that flag.
                            addFavorite(holder1, holder1.favoriteButton, model);
                        } else {
                            AppUiUtils.showNoInternetDialog((Activity) context);
                        }
                    } catch (Exception e) {
                    }
                }
            });
            holder1.superLikeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (new NetworkChecker(context).isConnected()) {
                            // Fetches the remaining super-like count first; the reply decides
                            // between the message dialog and a superlike event.
                            checkSuperLike(holder1, model);
                        } else {
                            AppUiUtils.showNoInternetDialog((Activity) context);
                        }
                    } catch (Exception e) {
                    }
                }
            });
            holder1.messageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (new NetworkChecker(context).isConnected()) {
                            // Messaging is left to the host through a msg event carrying the
                            // member id.
                            sendMessage(model.getId());
                        } else {
                            AppUiUtils.showNoInternetDialog((Activity) context);
                        }
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    /**
     * Posts an add-favorite request for the model's id with fixed leading arguments and the stored
     * token. A reply whose errMsg is exactly one space counts as success: the flag becomes 1, the
     * icon fills, and a favoriteanimation event fires. Any other errMsg, including an empty
     * string, is shown as a toast and the flag is set to 0. A null body throws and shows the
     * generic retry toast.
     */
    private void addFavorite(final UserViewHolder holder, final ImageView favIcon, final BasicSearchResponseModel model) {
        searchApi.addFavorite("TRUE", "30.4", "1", userId, "10", "28",
                "zz_pg_favorites_add.php", model.getId(), "", firebaseToken)
                .enqueue(new Callback<AddFavoriteResponseModel>() {
                    // On a transport failure the icon and the model stay as they were.
                    @Override
                    public void onFailure(Call<AddFavoriteResponseModel> call, Throwable t) {
                        call.cancel();
                        AppUiUtils.dismissDialog();
                    }

                    @Override
                    public void onResponse(Call<AddFavoriteResponseModel> call, Response<AddFavoriteResponseModel> response) {
                        try {
                            if (!response.body().getErrMsg().equalsIgnoreCase(" ")) {
                                favIcon.setImageResource(R.drawable.icon7);
                                model.setUFavStatus(0);
                                // notifyDataSetChanged rebinds every row, so each row showing this
                                // model redraws from its updated flag.
                                notifyDataSetChanged();
                                try {

                                    AppUiUtils.showToast((Activity) context, response.body().getErrMsg());
                                } catch (Exception e) {
                                }
                            } else {

                                favIcon.setImageResource(R.drawable.icon6);
                                model.setUFavStatus(1);
                                notifyDataSetChanged();
                                actionListener.trackEvent("favoriteanimation", "", "");
                            }
                        } catch (Exception e) {
                            AppUiUtils.showToast((Activity) context, "Something went wrong. Please try again.");
                        }
                    }
                });

    }

    /**
     * Shows the progress dialog, sends a wink to id, and dismisses the dialog on either outcome. A
     * nonzero NCountError shows the server's error text. Otherwise, wink_error_flag "1" opens the
     * profile-lock dialog with the server's title and message. Any other flag means success: the
     * model, the icon and the row are updated.
     */
    private void sendWink(final ImageView winkButton, String id, final int adapterPosition, final BasicSearchResponseModel model) {
        AppUiUtils.showProgressDialog(context);
        searchApi.sendWink("TRUE", "30.4", "1", userId, "10", "28",
                "zz_pg_wink_pop.php", id, "1", "", firebaseToken)
                .enqueue(new Callback<SentWinkResponseModel>() {
                    @Override
                    public void onFailure(Call<SentWinkResponseModel> call, Throwable t) {
                        call.cancel();
                        AppUiUtils.dismissDialog();
                    }

                    @Override
                    public void onResponse(Call<SentWinkResponseModel> call, Response<SentWinkResponseModel> response) {
                        AppUiUtils.dismissDialog();
                        try {
                            if (response.body().getNCountError() != 0) {

                                // When there are more than two messages, only the first two are
                                // joined and shown. An empty list throws and falls through to the
                                // "Wink could not be sent" toast.
                                if (response.body().getErrMsg().size() == 1) {
                                    AppUiUtils.showHtmlMessageDialog((Activity) context, response.body().getErrMsg().get(0));

                                } else {

                                    AppUiUtils.showHtmlMessageDialog((Activity) context, response.body().getErrMsg().get(0) + response.body().getErrMsg().get(1));
                                }

                            } else {
                                // The flag is compared through toString, so a null flag throws and
                                // lands in the catch.
                                if (response.body().getWink_error_flag().toString().equalsIgnoreCase("1")) {
                                    AppUiUtils.showProfileLockDialog((Activity) context, userId, "0", "", response.body().getWink_error_title() + " " + model.getUsername(), response.body().getWink_error_msg(), model.getPhoto(), "onlinesearch");

                                } else {
                                    // The model is updated before notifyItemChanged, so the rebind
                                    // keeps icon3 rather than restoring the un-winked icon.
                                    model.setUWinkStatus("1");
                                    winkButton.setImageResource(R.drawable.icon3);
                                    notifyItemChanged(adapterPosition);
                                    AppUiUtils.showHtmlMessageDialog((Activity) context, "Wink sent successfully");
                                }
                            }
                        } catch (Exception e) {
                            AppUiUtils.showToast((Activity) context, "Wink could not be sent");
                        }
                    }
                });
    }

    /**
     * Shows the progress dialog and asks for the member's super-like count. A count above 0 (for
     * example "2") opens the message dialog; "0" or below reports a superlike event to the host
     * instead. A non-numeric count throws NumberFormatException, which is swallowed. After either
     * path, any errMsg other than a single space is shown as a toast.
     */
    private void checkSuperLike(UserViewHolder holder, BasicSearchResponseModel model) {
        AppUiUtils.showProgressDialog(context);
        searchApi.fetchSuperLikeCountRefresh("TRUE", "30.4", "1", userId, "10", "28", "zz_pg_superlikes_check.php", "", "")
                .enqueue(new Callback<SuperLikeCountResponseModel>() {
                    @Override
                    public void onFailure(Call<SuperLikeCountResponseModel> call, Throwable t) {
                        call.cancel();
                        AppUiUtils.dismissDialog();
                    }

                    @Override
                    public void onResponse(Call<SuperLikeCountResponseModel> call, Response<SuperLikeCountResponseModel> response) {
                        AppUiUtils.dismissDialog();
                        try {
                            if (Integer.parseInt(response.body().getSuperlikes_count()) > 0) {
                                showSuperLikeDialog(holder, model, response.body());
                            } else {

                                superLike(model.getId());
                            }
                            if (!response.body().getErrMsg().equalsIgnoreCase(" "))
                                AppUiUtils.showToast((Activity) context, response.body().getErrMsg());
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * This and the helpers below only forward named events to actionListener, with the member id
     * as the second argument where one applies.
     */
    private void showAdjustFilters() {
        actionListener.trackEvent("adjustyourfilters", "", "");
    }

    private void sendMessage(String id) {
        actionListener.trackEvent("msg", id, "");
    }

    private void showActiveProfiles() {
        actionListener.trackEvent("seeactiveprofiles", "", "");
    }

    /**
     * Unlike the other helpers, a failure here, such as an unset listener, is caught and ignored.
     */
    private void superLike(String id) {
        try {
            actionListener.trackEvent("superlike", id, "");
        } catch (Exception e) {
        }
    }

    private void openDetail(String id) {
        actionListener.trackEvent("Detail", id, "");
    }

    /**
     * Wraps the typed text as {"superlike_message": text} in a JSON request body and posts it for
     * the model's id; an empty field sends an empty string. Success is again an errMsg of exactly
     * one space: the model's status becomes "1" and the verified badge plays a bounce animation.
     * Any other errMsg is shown as a toast.
     */
    private void sendSuperLike(final UserViewHolder holder, final BasicSearchResponseModel model, String message) {

        JSONObject superLikeObject = new JSONObject();
        try {
            superLikeObject.put("superlike_message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), superLikeObject.toString());

        searchApi.sendSuperLike("TRUE", "30.4", "1", userId, "10", "28",
                "zz_pg_superlikes_add.php", model.getId(), "", "", body)
                .enqueue(new Callback<SendSuperLikeResponseModel>() {
                    @Override
                    public void onFailure(Call<SendSuperLikeResponseModel> call, Throwable t) {
                        call.cancel();
                        AppUiUtils.dismissDialog();

                    }

                    @Override
                    public void onResponse(Call<SendSuperLikeResponseModel> call, Response<SendSuperLikeResponseModel> response) {
                        try {
                            if (!response.body().getErrMsg().equalsIgnoreCase(" ")) {
                                try {
                                    AppUiUtils.showToast((Activity) context, response.body().getErrMsg());
                                } catch (Exception e) {
                                }
                            } else {
                                model.setU_sl_status("1");
                                // notifyDataSetChanged is deferred to the callback handed to
                                // playBounceAnimation, which then redraws rows with the new badge
                                // status.
                                AppUiUtils.playBounceAnimation((Activity) context, holder.verifiedBadge, new RefreshCallback() {
                                    @Override
                                    public void onRefresh() {
                                        notifyDataSetChanged();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            AppUiUtils.showToast((Activity) context, "Something went wrong. Please try again.");
                        }
                    }
                });

    }

    /**
     * Shared by normal and blurred rows. Views are looked up once per inflated row, and
     * verifiedBadge is the target of the super-like bounce animation.
     */
    static class UserViewHolder extends RecyclerView.ViewHolder {
        public TextView age;
        public TextView ageLabel;
        public CardView card;
        public TextView extraLabel;
        public ImageView favoriteButton;
        public LinearLayout detailsLayout;
        public TextView location;
        public ImageView messageButton;
        public RelativeLayout blurOverlay;



        public TextView name;
        public ImageView onlineStatusIcon;
        public ImageView photo;
        public ImageView superLikeButton;
        public TextView subtitle;
        public ImageView superLikeBadge;
        public ImageView verifiedBadge;
        public ImageView winkButton;

        public UserViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            age = itemView.findViewById(R.id.age);
            location = itemView.findViewById(R.id.location);
            subtitle = itemView.findViewById(R.id.subtitle);
            ageLabel = itemView.findViewById(R.id.age_label);
            extraLabel = itemView.findViewById(R.id.extra_label);
            photo = itemView.findViewById(R.id.photo);
            onlineStatusIcon = itemView.findViewById(R.id.online_status_icon);
            favoriteButton = itemView.findViewById(R.id.favourite_icon);
            winkButton = itemView.findViewById(R.id.wink_icon);
            messageButton = itemView.findViewById(R.id.message_icon);
            superLikeButton = itemView.findViewById(R.id.supperlike_icon);
            superLikeBadge = itemView.findViewById(R.id.supperlike_status_icon);
            verifiedBadge = itemView.findViewById(R.id.is_verify_pic_Yes);
            detailsLayout = itemView.findViewById(R.id.overall_column_layout);
            card = itemView.findViewById(R.id.card_view);
            blurOverlay = itemView.findViewById(R.id.blur_view);
        }
    }

    /**
     * Its bar is set indeterminate on each bind, since the loading row has no progress value to
     * show.
     */
    static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar1);
        }
    }

    /**
     * filterButton, a whole layout rather than a button widget, is the tap target that runs the
     * constructor's ActionCallback.
     */
    static class FilterViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout filterButton;
        public TextView filterLabel;

        public FilterViewHolder(View itemView) {
            super(itemView);
            filterLabel = itemView.findViewById(R.id.search_filter_text);
            filterButton = itemView.findViewById(R.id.search_homepage_filter_icon_Layout);
        }
    }

    /**
     * cityText is made visible and opens filter adjustment on tap. stateText shows the
     * see_active_profiles string and reports that event. titleText and subtitleText show the
     * preference texts.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView cityText;
        public LinearLayout headerContainer;
        public TextView stateText;
        public TextView subtitleText;
        public TextView titleText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            cityText = itemView.findViewById(R.id.city_name_acivity);
            stateText = itemView.findViewById(R.id.state_name_first);
            titleText = itemView.findViewById(R.id.content);
            subtitleText = itemView.findViewById(R.id.content_one);
            headerContainer = itemView.findViewById(R.id.identity_file_details_layout);
        }
    }

    /**
     * Holds the views a NativeAd is bound to. adView is the row's root, the ad's NativeAdView.
     */
    private static class AdViewHolder extends RecyclerView.ViewHolder {
        View adView;
        MediaView adMedia;
        TextView advertiserName;
        TextView adBody;
        Button callToActionButton;
        LinearLayout adContainer;
        MediaView adIconMedia;
        TextView sponsoredText;

        /**
         * Looks up each ad asset once per inflated row and keeps the root, so binding can cast it
         * to NativeAdView.
         */
        AdViewHolder(View adView) {
            super(adView);
            this.adView = adView;
            adMedia = adView.findViewById(R.id.native_ad_media);
            advertiserName = adView.findViewById(R.id.native_ad_title);
            adBody = adView.findViewById(R.id.native_ad_body);
            callToActionButton = adView.findViewById(R.id.native_ad_call_to_action);
            adContainer = adView.findViewById(R.id.native_ad_container);
            adIconMedia = adView.findViewById(R.id.native_ad_icon_view);
            sponsoredText = adView.findViewById(R.id.native_ad_sponsored_label);
        }

    }

    /**
     * Builds a full-width, centered dialog from dialog_superlike_model showing the member's name,
     * their photo and the server's bottom text. The OK button dismisses the dialog, reads the
     * typed message, and passes it to sendSuperLike. The close button and taps outside only
     * dismiss it.
     */
    private void showSuperLikeDialog(final UserViewHolder holder, final BasicSearchResponseModel model, SuperLikeCountResponseModel response) {
        final Dialog dialog = new Dialog(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialoglayout = inflater.inflate(R.layout.dialog_superlike_model, null, false);

        ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // Just before this, the host Activity's soft-input mode is changed so the keyboard opens
        // and the window resizes for the message field; that mode stays set on the Activity after
        // the dialog closes.
        dialog.setContentView(dialoglayout);

        Window window = dialog.getWindow();
        // Stretches the dialog to the screen width, with its height fitting the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        ((TextView) dialoglayout.findViewById(R.id.super_like_textview)).setText("SuperLike " + model.getUsername());

        ((TextView) dialoglayout.findViewById(R.id.dialog_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The text is read after dismiss; the dismissed view still holds what was typed.
                String customMessage = ((EditText) dialoglayout.findViewById(R.id.dialog_super_like_edittext)).getText().toString();

                sendSuperLike(holder, model, customMessage);
            }
        });

        ((TextView) dialoglayout.findViewById(R.id.no_superlikes_remaining_text)).setText(response.getBottom_text());
        ((AppCompatImageView) dialoglayout.findViewById(R.id.closeButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });

        String url = model.getPhoto();
        Log.d("TAG NEW pic URL....", url.toString());

        try {
            // Loads the member's photo resized to 120 by 120 pixels and center-cropped, with
            // nouserimage as the placeholder.
            Picasso.get()
                    .load(model.getPhoto())

                    .placeholder(R.drawable.nouserimage)
                    .resize(120, 120)
                    .centerCrop()
                    .into((ImageView) dialoglayout.findViewById(R.id.super_like_user_photo));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
