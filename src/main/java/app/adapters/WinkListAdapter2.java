/*
 * Backs a RecyclerView whose list holds member records, null entries, native ad objects and extra
 * items, picking a view type for each position and binding the matching holder. Member rows wire
 * their icons to handlers that check connectivity first. The photo and message taps only log an
 * event through the tracker given to setEventLogger. The wink, favorite and super-like taps call
 * ApiService with a progress dialog that each callback dismisses. Successful replies change the
 * model object inside the shared list and then ask the adapter to rebind, so the list itself is
 * the state the screen is drawn from.
 */
package app.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.os.BaseBundle;
import android.text.Html;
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
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.ApiService;
import app.items.ExtraItem;
import app.listeners.EventTracker;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.AddFavoriteResponseModel;
import cdff.mobileapp.Model.SendSuperLikeResponseModel;
import cdff.mobileapp.Model.SentWinkResponseModel;
import cdff.mobileapp.Model.SuperLikeCountResponseModel;
import cdff.mobileapp.Model.WinkReceivedResponseModel;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.BlurTransformation;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WinkListAdapter2 extends RecyclerView.Adapter {
    /**
     * Built once in the constructor and reused by every request method below.
     */
    ApiService apiService;
    /**
     * Returned by getItemViewType for members whose u_blur_status is "1"; it inflates the same
     * layout as type 0, and the blur comes only from binding.
     */
    private final int viewTypeBlurred = 7;
    /**
     * Index 0 is used when the login status contains "online_now", and index 1 for any other
     * non-empty status.
     */
    private int[] onlineStatusIcons = {R.drawable.online_green, R.drawable.online_red};
    private final int viewTypeContent = 0;
    private final int viewTypeLoading = 1;
    Context context;
    EventTracker eventLogger;
    String firebaseToken;
    /**
     * Kept by reference from the caller. The adapter changes fields on the model objects inside it
     * but never adds or removes entries, and a null entry stands for the loading row.
     */
    private List items;
    /**
     * Sent as the member parameter on every API call and passed to each user action dialog.
     */
    String memberId;
    RecyclerView recyclerView;

    /**
     * Holds the spinner shown for a null list entry, which marks the row at the end of an
     * infinite-scroll list.
     */
    static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            this.progressBar = (ProgressBar) v.findViewById(R.id.progressBar_infinite_scrolling_view_loading_more);
        }
    }

    /**
     * Shared by view types 0 and 7, which both inflate item_matches. It looks up each child view
     * once, so rebinding a recycled row does no further findViewById calls.
     */
    static class WinkViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout blurOverlay;
        public TextView ageView;
        public TextView detailView;
        public LinearLayout detailsLayout;
        public ImageView favoriteView;
        public TextView labelView;
        public TextView locationView;
        public ImageView messageView;
        public TextView nameView;
        public ImageView onlineView;
        public ImageView photoView;
        public TextView subtitleView;
        public ImageView superLikeStatusView;
        public ImageView superLikeView;
        public ImageView winkView;

        public WinkViewHolder(View v) {
            super(v);
            this.nameView = (TextView) v.findViewById(R.id.textview_search_results_username);
            this.ageView = (TextView) v.findViewById(R.id.textview_search_results_age);
            this.locationView = (TextView) v.findViewById(R.id.textview_search_results_location);
            this.labelView = (TextView) v.findViewById(R.id.textview_search_results_new_label);
            this.detailView = (TextView) v.findViewById(R.id.textview_search_results_new_details);
            this.subtitleView = (TextView) v.findViewById(R.id.textview_search_results_subtitle);
            this.photoView = (ImageView) v.findViewById(R.id.imageview_search_results_photo);
            this.onlineView = (ImageView) v.findViewById(R.id.imageview_search_results_online);
            this.favoriteView = (ImageView) v.findViewById(R.id.imageview_search_results_favorite);
            this.winkView = (ImageView) v.findViewById(R.id.imageview_search_results_wink);
            this.messageView = (ImageView) v.findViewById(R.id.imageview_search_results_message);
            this.superLikeView = (ImageView) v.findViewById(R.id.imageview_search_results_superlike);
            this.superLikeStatusView = (ImageView) v.findViewById(R.id.imageview_search_results_superlike_status);
            this.detailsLayout = (LinearLayout) v.findViewById(R.id.linearlayout_search_results_details);
            this.blurOverlay = (RelativeLayout) v.findViewById(R.id.relativeLayout_blur);
        }
    }

    /**
     * The list is stored as given rather than copied, so later changes the caller makes to it show
     * up once the adapter is notified. The stored token falls back to an empty string when the
     * preference is missing.
     */
    public WinkListAdapter2(Context context, RecyclerView recyclerView, List list, String memberId) {
        this.recyclerView = recyclerView;
        this.context = context;
        this.items = list;
        this.memberId = memberId;
        this.apiService = ApiClient.getClient(context).create(ApiService.class);
        this.firebaseToken = PrefsUtils.getString(this.context, "firebase_token", "");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 0 and 7 produce identical holders. The differences between a plain and a blurred
        // row are applied entirely in onBindViewHolder.
        if (viewType == 0) {
            return new WinkViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_matches, parent, false));
        }
        if (viewType == viewTypeBlurred) {
            return new WinkViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_matches, parent, false));
        }
        if (viewType == 1) {
            return new ProgressViewHolder(LayoutInflater.from(this.context).inflate(R.layout.list_item_infinite_scrolling_view_loading, parent, false));
        }
        if (viewType == 3) {
            // The ad layout is inflated from the parent's context, while the other rows use the
            // adapter's stored context.
            return new NativeAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_middle_native_ad_view, parent, false));
        }
        // Any view type other than 0, 7, 1 and 3 gets no holder from this method.
        return null;
    }

    public void setEventLogger(EventTracker eventLogger) {
        this.eventLogger = eventLogger;
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows, so the RecyclerView draws nothing instead of
        // failing.
        return this.items == null ? 0 : this.items.size();
    }

    // 0: member, 1: loading row (null item), 3: native ad, 4: extra item, 7: blurred member
    @Override
    public int getItemViewType(int position) {
        Object item = this.items.get(position);
        // The null test has to come first. A null entry fails both instanceof checks, so it would
        // otherwise fall through to the model cast and throw on u_blur_status.
        if (this.items.get(position) == null) {
            return 1;
        } else if (item instanceof NativeAd) {
            Log.i("viewtype", "NATIVE_CONTENT_AD_VIEW_TYPE");
            return 3;
        } else if (item instanceof ExtraItem) {
            return 4;
        } else {
            // Every remaining item is treated as a WinkReceivedResponseModel, and the comparison
            // ignores case. For example, a blur status of "1" gives type 7, while "0" or "" gives
            // type 0.
            if (((WinkReceivedResponseModel) this.items.get(position)).u_blur_status.equalsIgnoreCase("1")) {
                return viewTypeBlurred;
            }
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the item, so the branch chosen here always matches the
        // holder that onCreateViewHolder built for the same item.
        int typ = getItemViewType(position);
        if (typ == 0) {
            // The user and holder are final so the click listeners below can capture them. The
            // listeners are reassigned on every bind, so a recycled holder always acts on the
            // member it currently shows.
            final WinkReceivedResponseModel user = (WinkReceivedResponseModel) this.items.get(position);
            final WinkViewHolder userViewHolder = (WinkViewHolder) holder;
            try {
                // getItemViewType sends u_blur_status "1" to the blurred type, so rows bound here
                // end up with the overlay GONE rather than VISIBLE.
                if (user.u_blur_status.equalsIgnoreCase("1")) {
                    userViewHolder.blurOverlay.setVisibility(View.VISIBLE);
                } else {
                    userViewHolder.blurOverlay.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
            // Tapping the overlay opens the action dialog with a title made of the blur title, a
            // space and the username, and with the source tag "mymatches".
            try {
                userViewHolder.blurOverlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUiUtils.showUserActionDialog((Activity) WinkListAdapter2.this.context, WinkListAdapter2.this.memberId, "0", "", user.u_blur_title + " " + user.getUsername(), user.u_blur_msg, user.getPhoto(), "mymatches");
                    }
                });
            } catch (Exception e2) {
            }
            // Each field sits in its own try, so a failure in one leaves the others bound, but the
            // failing view keeps whatever the recycled holder last showed.
            try {
                // A name longer than 11 characters keeps its first 11 and gets the
                // updated_on_user_name suffix. For example, "abcdefghijklmno" becomes
                // "abcdefghijk" plus that suffix, all rendered in bold through Html.fromHtml.
                if (user.getUsername().length() > 11) {
                    userViewHolder.nameView.setText(Html.fromHtml("<b>" + user.getUsername().substring(0, 11) + this.context.getString(R.string.updated_on_user_name) + " </b>"));
                } else {
                    userViewHolder.nameView.setText(Html.fromHtml("<b>" + user.getUsername() + " </b>"));
                }
            } catch (Exception e3) {
            }
            try {
                // Shown in bold with a trailing y, so an age of 34 reads "34y".
                userViewHolder.ageView.setText(Html.fromHtml("<b>" + user.getAge() + "y</b>"));
            } catch (Exception e4) {
            }
            try {
                // Produces "City,State" on one line and the country on the next, with no space
                // after the comma. Java string concatenation turns any null part into the text
                // "null".
                userViewHolder.locationView.setText(user.getCity() + "," + user.getState() + "\n" + user.getCountry());
            } catch (Exception e5) {
            }
            try {
                // sendWink sets wink_on on the icon directly after a successful reply and then
                // calls notifyItemChanged. That rebind comes through here and replaces it with
                // ic_wink_sent, because the model status is now "1".
                if (user.getUWinkStatus().equalsIgnoreCase("1")) {
                    userViewHolder.winkView.setImageResource(R.drawable.ic_wink_sent);
                } else {
                    userViewHolder.winkView.setImageResource(R.drawable.wink_icon);
                }
            } catch (Exception e6) {
                e6.printStackTrace();
            }
            try {
                // u_sl_status maps "1" to sent, "2" to received and "3" to mutual. Any other
                // value, or an exception while reading it, leaves the icon INVISIBLE, which
                // keeps its space in the layout.
                Log.d("NAME...USLSTATUS", user.getUsername() + "..." + user.getU_sl_status());
                if (user.getU_sl_status().equalsIgnoreCase("1")) {
                    userViewHolder.superLikeStatusView.setImageResource(R.drawable.sent_list);
                    userViewHolder.superLikeStatusView.setVisibility(View.VISIBLE);
                } else if (user.getU_sl_status().equalsIgnoreCase("2")) {
                    userViewHolder.superLikeStatusView.setImageResource(R.drawable.received_list);
                    userViewHolder.superLikeStatusView.setVisibility(View.VISIBLE);
                } else if (user.getU_sl_status().equalsIgnoreCase("3")) {
                    userViewHolder.superLikeStatusView.setImageResource(R.drawable.sl_mutual);
                    userViewHolder.superLikeStatusView.setVisibility(View.VISIBLE);
                } else {
                    userViewHolder.superLikeStatusView.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e7) {
                userViewHolder.superLikeStatusView.setVisibility(View.INVISIBLE);
                e7.printStackTrace();
            }
            try {
                // Reads an Integer status. A null value throws on intValue, the catch only prints
                // the trace, and the icon keeps its previous image.
                if (user.getUFavStatus().intValue() == 1) {
                    userViewHolder.favoriteView.setImageResource(R.drawable.favorite_on_blank);
                } else {
                    userViewHolder.favoriteView.setImageResource(R.drawable.favorite_off_blank);
                }
            } catch (Exception e8) {
                e8.printStackTrace();
            }
            Random random = new Random();
            random.nextInt(3);
            Log.e("TAG", "onBindViewHolder: img" + user.getPhoto());
            try {
                // Picasso shows the placeholder until the 300-size photo arrives. A new into call
                // on the same ImageView replaces any earlier request for it, so a fast-scrolled
                // recycled row does not show the old member's photo.
                Picasso.get().load(user.getSize_300_photo()).placeholder(R.drawable.profile_placeholder).into(userViewHolder.photoView);
            } catch (Exception e9) {
                e9.printStackTrace();
            }
            random.nextInt(2);
            try {
                // An empty status hides the dot with INVISIBLE, which keeps its space in the
                // layout. Any non-empty status shows it: green when the text contains "online_now"
                // and red otherwise.
                if (!user.getLoginStatus().equalsIgnoreCase("")) {
                    userViewHolder.onlineView.setVisibility(View.VISIBLE);
                    if (user.getLoginStatus().contains("online_now")) {
                        userViewHolder.onlineView.setImageResource(this.onlineStatusIcons[0]);
                    } else {
                        userViewHolder.onlineView.setImageResource(this.onlineStatusIcons[1]);
                    }
                } else {
                    userViewHolder.onlineView.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e10) {
                e10.printStackTrace();
            }
            // Each tap builds a fresh NetworkChecker and, when offline, shows the no-internet
            // dialog. These dialogs cast the context to Activity, so if the adapter was built with
            // any other context the cast throws and the surrounding catch drops the tap silently.
            userViewHolder.photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (new NetworkChecker(WinkListAdapter2.this.context).isConnected()) {
                            WinkListAdapter2.this.trackDetail(user.getId());
                        } else {
                            AppUiUtils.showNoInternetDialog((Activity) WinkListAdapter2.this.context);
                        }
                    } catch (Exception e) {
                    }
                }
            });
            userViewHolder.winkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (new NetworkChecker(WinkListAdapter2.this.context).isConnected()) {
                            // Passes the row's position at tap time rather than the one captured
                            // at bind time, so the later notifyItemChanged refreshes whichever
                            // slot the row occupies when the reply arrives.
                            WinkListAdapter2.this.sendWink(userViewHolder.winkView, user.getId(), holder.getAdapterPosition(), user);
                        } else {
                            AppUiUtils.showNoInternetDialog((Activity) WinkListAdapter2.this.context);
                        }
                    } catch (Exception e) {
                    }
                }
            });
            userViewHolder.favoriteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (new NetworkChecker(WinkListAdapter2.this.context).isConnected()) {
                            // The icon view is passed along so the reply can update it directly
                            // before the adapter rebinds.
                            WinkListAdapter2.this.toggleFavorite(userViewHolder.favoriteView, user);
                        } else {
                            AppUiUtils.showNoInternetDialog((Activity) WinkListAdapter2.this.context);
                        }
                    } catch (Exception e) {
                    }
                }
            });
            userViewHolder.superLikeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (new NetworkChecker(WinkListAdapter2.this.context).isConnected()) {
                            // A tap does not send anything yet: it first asks the server how many
                            // super-likes remain, and checkSuperLikeCount decides what happens
                            // next.
                            WinkListAdapter2.this.checkSuperLikeCount(user);
                        } else {
                            AppUiUtils.showNoInternetDialog((Activity) WinkListAdapter2.this.context);
                        }
                    } catch (Exception e) {
                    }
                }
            });
            userViewHolder.messageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (new NetworkChecker(WinkListAdapter2.this.context).isConnected()) {
                            // A message tap only records an event through the tracker and makes no
                            // network call.
                            WinkListAdapter2.this.trackMessage(user.getId());
                        } else {
                            AppUiUtils.showNoInternetDialog((Activity) WinkListAdapter2.this.context);
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } else if (typ != 1) {
            // Type 1 is handled by the final else. Types other than 0, 1, 3 and 7 bind nothing.
            if (typ == 3) {
                bindNativeAd((NativeAd) this.items.get(position), ((NativeAdViewHolder) holder).getNativeAdView());
            } else if (typ == viewTypeBlurred) {
                final WinkReceivedResponseModel user = (WinkReceivedResponseModel) this.items.get(position);
                final WinkViewHolder holder2 = (WinkViewHolder) holder;
                try {
                    // Type 7 is chosen only when u_blur_status is "1", so this branch shows the
                    // overlay and blocks taps on the row beneath it.
                    if (user.u_blur_status.equalsIgnoreCase("1")) {
                        holder2.blurOverlay.setVisibility(View.VISIBLE);
                    } else {
                        holder2.blurOverlay.setVisibility(View.GONE);
                    }
                } catch (Exception e10) {
                }
                try {
                    holder2.blurOverlay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same action dialog as the plain branch, but with the source tag
                            // "basicsearch".
                            AppUiUtils.showUserActionDialog((Activity) WinkListAdapter2.this.context, WinkListAdapter2.this.memberId, "0", "", user.u_blur_title + " " + user.getUsername(), user.u_blur_msg, user.getPhoto(), "basicsearch");
                        }
                    });
                } catch (Exception e11) {
                }
                try {
                    if (user.u_blur_status.equalsIgnoreCase("1")) {
                        if (user.getUsername().length() > 11) {
                            holder2.nameView.setText(Html.fromHtml("<b>" + user.getUsername().substring(0, 11) + this.context.getString(R.string.updated_on_user_name) + " </b>"));
                        } else {
                            holder2.nameView.setText(Html.fromHtml("<b>" + user.getUsername() + " </b>"));
                        }
                        // The blur is set on the TextView's own Paint, so it stays on that view.
                        // RecyclerView pools holders by view type, so a type-7 holder is only ever
                        // reused for another type-7 row.
                        holder2.nameView.getPaint().setMaskFilter(new BlurMaskFilter(14.0f, BlurMaskFilter.Blur.NORMAL));
                    } else if (user.getUsername().length() > 11) {
                        holder2.nameView.setText(Html.fromHtml("<b>" + user.getUsername().substring(0, 11) + this.context.getString(R.string.updated_on_user_name) + " </b>"));
                    } else {
                        holder2.nameView.setText(Html.fromHtml("<b>" + user.getUsername() + " </b>"));
                    }
                    // Forces a redraw so the mask filter change takes effect even when the text
                    // itself has not changed.
                    holder2.nameView.invalidate();
                } catch (Exception e12) {
                }
                try {
                    if (user.u_blur_status.equalsIgnoreCase("1")) {
                        holder2.ageView.setText(Html.fromHtml("<b>" + user.getAge() + "y</b>"));
                        // Same radius-14 normal blur as the name, applied to the age view's own
                        // paint.
                        holder2.ageView.getPaint().setMaskFilter(new BlurMaskFilter(14.0f, BlurMaskFilter.Blur.NORMAL));
                    } else {
                        holder2.ageView.setText(Html.fromHtml("<b>" + user.getAge() + "y</b>"));
                    }
                    holder2.ageView.invalidate();
                } catch (Exception e13) {
                }
                // Not wrapped in a try, because concatenating null parts only yields "null" text
                // and does not throw.
                holder2.locationView.setText(user.getCity() + "," + user.getState() + "\n" + user.getCountry());
                try {
                    Log.d("NAME...USLSTATUS", user.getUsername() + "..." + user.getU_sl_status());
                    // Uses the same super-like status mapping as the plain branch: "1" sent, "2"
                    // received, "3" mutual, and anything else INVISIBLE.
                    if (user.getU_sl_status().equalsIgnoreCase("1")) {
                        holder2.superLikeStatusView.setImageResource(R.drawable.sent_list);
                        holder2.superLikeStatusView.setVisibility(View.VISIBLE);
                    } else if (user.getU_sl_status().equalsIgnoreCase("2")) {
                        holder2.superLikeStatusView.setImageResource(R.drawable.received_list);
                        holder2.superLikeStatusView.setVisibility(View.VISIBLE);
                    } else if (user.getU_sl_status().equalsIgnoreCase("3")) {
                        holder2.superLikeStatusView.setImageResource(R.drawable.sl_mutual);
                        holder2.superLikeStatusView.setVisibility(View.VISIBLE);
                    } else {
                        holder2.superLikeStatusView.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e14) {
                    holder2.superLikeStatusView.setVisibility(View.INVISIBLE);
                    e14.printStackTrace();
                }
                try {
                    // Blurred rows use wink_on and wink_off, whereas plain rows use ic_wink_sent
                    // and wink_icon.
                    if (user.getUWinkStatus().equalsIgnoreCase("1")) {
                        holder2.winkView.setImageResource(R.drawable.wink_on);
                    } else {
                        holder2.winkView.setImageResource(R.drawable.wink_off);
                    }
                } catch (Exception e15) {
                }
                try {
                    // Blurred rows use favorite_on_matches and favorite_off_search, whereas plain
                    // rows use the blank variants.
                    if (user.getUFavStatus().intValue() == 1) {
                        holder2.favoriteView.setImageResource(R.drawable.favorite_on_matches);
                    } else {
                        holder2.favoriteView.setImageResource(R.drawable.favorite_off_search);
                    }
                } catch (Exception e16) {
                }
                try {
                    if (user.u_blur_status.equalsIgnoreCase("1")) {
                        // A BlurTransformation with radius 25 is applied to the downloaded bitmap
                        // before display, so the member's photo is never shown sharp in this row.
                        Picasso.get().load(user.getSize_300_photo()).transform(new BlurTransformation(this.context, 25.0f)).placeholder(R.drawable.profile_placeholder).into(holder2.photoView);
                    } else {
                        Picasso.get().load(user.getSize_300_photo()).placeholder(R.drawable.profile_placeholder).into(holder2.photoView);
                    }
                } catch (Exception e17) {
                }
                try {
                    // Uses the same online-dot rule as the plain branch.
                    if (!user.getLoginStatus().equalsIgnoreCase("")) {
                        holder2.onlineView.setVisibility(View.VISIBLE);
                        if (user.getLoginStatus().contains("online_now")) {
                            holder2.onlineView.setImageResource(this.onlineStatusIcons[0]);
                        } else {
                            holder2.onlineView.setImageResource(this.onlineStatusIcons[1]);
                        }
                    } else {
                        holder2.onlineView.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e18) {
                }
            }
        } else {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    /**
     * Copies each ad asset into its registered view. Optional assets that are missing are set
     * INVISIBLE rather than GONE, so the ad card keeps a fixed shape. The call-to-action and
     * headline views are cast to Button and TextView, so the ad layout must provide those widget
     * types.
     */
    private void bindNativeAd(NativeAd nativeAd, NativeAdView adView) {
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // A "social_context" extra, when present, replaces the body text. The try also covers a
        // null extras bundle or a value that is not a String, and in either case the body view
        // keeps its previous text.
        BaseBundle extras = nativeAd.getExtras();
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        try {
            if (extras.containsKey("social_context")) {
                ((TextView) adView.getBodyView()).setText((String) extras.get("social_context"));
            } else {
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }
        } catch (Exception e) {
        }
        // The icon, price, store, star rating and advertiser are each shown only when the ad
        // supplies them.
        NativeAd.Image icon = nativeAd.getIcon();
        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Registering the ad with its view comes after every asset view is filled in, so the SDK
        // tracks the view in its final state.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Calls the add-favorite endpoint, leaving the fixed request parameters unchanged. A reply
     * whose error message is a single space counts as success. Any other message turns the icon
     * and status off and shows that message.
     */
    private void toggleFavorite(final ImageView ImageViewFavorites, final WinkReceivedResponseModel user) {
        AppUiUtils.showProgressDialog(this.context);
        // The progress dialog opened just above is closed in both callbacks, so it never outlives
        // the request.
        this.apiService.addFavorite("TRUE", "30.4", "1", this.memberId, "10", "28", "zz_pg_favorites_add.php", user.getId(), "", "")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, Throwable t) {
                        // A network failure cancels the call and closes the dialog without showing
                        // the user any message.
                        call.cancel();
                        AppUiUtils.dismissDialog();
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        AppUiUtils.dismissDialog();
                        try {
                            // A missing body or a null error message throws here and falls into
                            // the catch, which shows the generic toast.
                            if (((AddFavoriteResponseModel) response.body()).getErrMsg().equalsIgnoreCase(" ")) {
                                ImageViewFavorites.setImageResource(R.drawable.favorite_on_matches);
                                user.setUFavStatus(1);
                                // The icon was already set directly; rebinding every row makes all
                                // visible rows reflect the changed status.
                                WinkListAdapter2.this.notifyDataSetChanged();
                                AppUiUtils.showHtmlMessageDialog((Activity) WinkListAdapter2.this.context, "User Successfully added to Favorite list!");
                                return;
                            }
                            ImageViewFavorites.setImageResource(R.drawable.favorite_off_search);
                            user.setUFavStatus(0);
                            WinkListAdapter2.this.notifyDataSetChanged();
                            AppUiUtils.showHtmlMessageDialog((Activity) WinkListAdapter2.this.context, ((AddFavoriteResponseModel) response.body()).getErrMsg());
                        } catch (Exception e) {
                            AppUiUtils.showToast((Activity) WinkListAdapter2.this.context, "Something went wrong. Please try again.");
                        }
                    }
                });

    }

    /**
     * Sends a wink for matchesId, which callers take from the member's id. The reply drives three
     * outcomes: an error message list, a server-side block shown as an action dialog, or success.
     */
    private void sendWink(final ImageView ImageViewWink, String matchesId, final int position, final WinkReceivedResponseModel user) {
        AppUiUtils.showProgressDialog(this.context);
        this.apiService.sendWink("TRUE", "30.4", "1", this.memberId, "10", "28", "zz_pg_wink_pop.php", matchesId, "1", "", "")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, Throwable t) {
                        call.cancel();
                        AppUiUtils.dismissDialog();
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        AppUiUtils.dismissDialog();
                        try {
                            // A non-zero error count shows the first error message, or the first
                            // two joined together when there are two or more. An empty list throws
                            // inside the try, and a generic error message is shown.
                            if (((SentWinkResponseModel) response.body()).getNCountError().intValue() != 0) {
                                if (((SentWinkResponseModel) response.body()).getErrMsg().size() == 1) {
                                    AppUiUtils.showHtmlMessageDialog((Activity) WinkListAdapter2.this.context, ((SentWinkResponseModel) response.body()).getErrMsg().get(0));
                                } else {
                                    AppUiUtils.showHtmlMessageDialog((Activity) WinkListAdapter2.this.context, ((SentWinkResponseModel) response.body()).getErrMsg().get(0) + ((SentWinkResponseModel) response.body()).getErrMsg().get(1));
                                }
                            } else if (((SentWinkResponseModel) response.body()).getWink_error_flag().toString().equalsIgnoreCase("1")) {
                                // The action dialog title is the server's error title followed by
                                // a space and the username.
                                AppUiUtils.showUserActionDialog((Activity) WinkListAdapter2.this.context, WinkListAdapter2.this.memberId, "0", "", ((SentWinkResponseModel) response.body()).getWink_error_title() + " " + user.getUsername(), ((SentWinkResponseModel) response.body()).getWink_error_msg(), user.getPhoto(), "mymatches");
                            } else {
                                // The model is updated before notifyItemChanged, so the rebind for
                                // this position draws the wink as sent.
                                user.setUWinkStatus("1");
                                ImageViewWink.setImageResource(R.drawable.wink_on);
                                WinkListAdapter2.this.notifyItemChanged(position);
                                AppUiUtils.showHtmlMessageDialog((Activity) WinkListAdapter2.this.context, "Wink sent successfully");
                            }
                        } catch (Exception e) {
                            AppUiUtils.showToast((Activity) WinkListAdapter2.this.context, "Something went wrong. Please try again.");
                        }

                    }
                });

    }

    /**
     * Called only from the super-like dialog's send button, after the count check has allowed it.
     */
    private void postSuperLike(WinkReceivedResponseModel user, String superLikeMessage) {
        AppUiUtils.showProgressDialog(this.context);
        // The typed text is wrapped as a JSON object, so "Hi" is sent as
        // {"superlike_message":"Hi"} in the request body with a JSON UTF-8 media type. An empty
        // message is sent as an empty string.
        JSONObject superlikeMessage = new JSONObject();
        try {
            superlikeMessage.put("superlike_message", superLikeMessage);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        this.apiService.sendSuperLike("TRUE", "30.4", "1", this.memberId, "10", "28", "zz_pg_superlikes_add.php", user.getId(), "", "", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), superlikeMessage.toString())).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                call.cancel();
                AppUiUtils.dismissDialog();
            }

            @Override
            public void onResponse(Call call, Response response) {
                AppUiUtils.dismissDialog();
                try {
                    // As with favorites, an error message of a single space marks success.
                    if (((SendSuperLikeResponseModel) response.body()).getErrMsg().equalsIgnoreCase(" ")) {
                        // Setting the status to "1" makes the rebind draw this member with the
                        // sent_list icon.
                        user.setU_sl_status("1");
                        WinkListAdapter2.this.notifyDataSetChanged();
                        AppUiUtils.showHtmlMessageDialog((Activity) WinkListAdapter2.this.context, ((SendSuperLikeResponseModel) response.body()).getSuperlike_success_msg());
                        return;
                    }
                    // Any other error message is shown as-is in the HTML message dialog, and the
                    // model is left unchanged.
                    AppUiUtils.showHtmlMessageDialog((Activity) WinkListAdapter2.this.context, ((SendSuperLikeResponseModel) response.body()).getErrMsg());
                } catch (Exception e) {
                    AppUiUtils.showToast((Activity) WinkListAdapter2.this.context, "Something went wrong. Please try again.");
                }
            }
        });
    }

    /**
     * Fetches the member's remaining super-like count before anything is sent.
     */
    private void checkSuperLikeCount(final WinkReceivedResponseModel user) {
        AppUiUtils.showProgressDialog(this.context);
        this.apiService.fetchSuperLikeCountRefresh("TRUE", "30.4", "1", this.memberId, "10", "28", "zz_pg_superlikes_check.php", "", "")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, Throwable t) {
                        call.cancel();
                        AppUiUtils.dismissDialog();
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        AppUiUtils.dismissDialog();
                        try {
                            // The count arrives as a string. For example, "3" opens the compose
                            // dialog, while "0" only logs a superlike event. A non-numeric value
                            // throws NumberFormatException, which the empty catch swallows, so
                            // nothing is shown.
                            if (Integer.parseInt(((SuperLikeCountResponseModel) response.body()).getSuperlikes_count()) > 0) {
                                WinkListAdapter2.this.showSuperLikeDialog(user, (SuperLikeCountResponseModel) response.body());
                            } else {
                                WinkListAdapter2.this.trackSuperLike(user.getId());
                            }
                            // Any error message other than a single space is also shown as a
                            // toast, whichever branch ran above.
                            if (!((SuperLikeCountResponseModel) response.body()).getErrMsg().equalsIgnoreCase(" "))
                                AppUiUtils.showToast((Activity) WinkListAdapter2.this.context, ((SuperLikeCountResponseModel) response.body()).getErrMsg());
                        } catch (Exception e) {
                        }
                    }
                });

    }

    /**
     * Builds a dialog that lets the user type a message and send a super-like.
     */
    private void showSuperLikeDialog(final WinkReceivedResponseModel user, SuperLikeCountResponseModel myCount) {
        final Dialog dialog = new Dialog(this.context);
        View dialogView = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.activity_super_like, null, false);
        ((Activity) this.context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        // The dialog spans the full width, takes only the height its content needs, and sits
        // centred.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        // The views are filled in after show, which works because the dialog displays these same
        // view objects.
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        ((TextView) dialogView.findViewById(R.id.superlike_dialog_activity_username)).setText("SuperLike " + user.getUsername());
        final View finalDialogView = dialogView;
        ((TextView) dialogView.findViewById(R.id.send_superlike_dialog_activity)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog is dismissed first. The EditText's text is then read from the
                // captured root view and posted as the super-like message.
                WinkListAdapter2.this.postSuperLike(user, ((EditText) finalDialogView.findViewById(R.id.superlike_comment_edittext_activity_superlike)).getText().toString());
            }
        });
        ((TextView) dialogView.findViewById(R.id.superlike_dialog_activity_bottom_text)).setText(myCount.getBottom_text());
        ((AppCompatImageView) dialogView.findViewById(R.id.imageview_dialog_close_superlike)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Log.d("TAG NEW pic URL....", user.getPhoto().toString());
        try {
            // The member's photo is center-cropped to 120 by 120 pixels, with the placeholder
            // shown until it loads.
            Picasso.get().load(user.getPhoto()).placeholder(R.drawable.profile_placeholder).resize(120, 120).centerCrop().into((ImageView) dialogView.findViewById(R.id.superlike_img_activity));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Callers pass the member id from getId, not a display name. This call has no try of its own;
     * the photo tap's catch surrounds it.
     */
    private void trackDetail(String username) {
        this.eventLogger.logEvent("Detail", username, "");
    }

    /**
     * The try makes a missing tracker a silent no-op here.
     */
    private void trackSuperLike(String username) {
        try {
            this.eventLogger.logEvent("superlike", username, "");
        } catch (Exception e) {
        }
    }

    /**
     * The try makes a missing tracker a silent no-op here, as in trackSuperLike.
     */
    private void trackMessage(String username) {
        try {
            this.eventLogger.logEvent("msg", username, "");
        } catch (Exception e) {
        }
    }
}
