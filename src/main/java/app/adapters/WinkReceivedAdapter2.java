/*
 * Backs a RecyclerView list whose entries are profile models, null placeholders drawn as a loading
 * row, or native ads, and getItemViewType picks the row kind from the entry itself. For profile
 * rows, onBindViewHolder fills text, icons and the photo from the model and wires click listeners
 * that check connectivity first, then call one of the private request methods. Each request method
 * enqueues an asynchronous call on the ApiService built in the constructor; its callback updates
 * the shared model or the list and then notifies the adapter, so the next bind shows the new
 * state. The super-like path runs in order: a count check, then either a message dialog whose send
 * button posts the super-like, or an analytics event when the count is zero. analytics is assigned
 * only by setAnalytics, so events are recorded only after it has been called.
 */
package app.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.BaseBundle;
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
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.ApiService;
import app.listeners.ConfirmCallback;
import app.listeners.EventTracker;
import listeners.RefreshCallback;

import cdff.mobileapp.Model.AddFavoriteResponseModel;
import cdff.mobileapp.Model.DeleteListItemResponseModel;
import cdff.mobileapp.Model.SendSuperLikeResponseModel;
import cdff.mobileapp.Model.SentWinkResponseModel;
import cdff.mobileapp.Model.SuperLikeCountResponseModel;
import cdff.mobileapp.Model.WinkReceivedResponseModel;
import cdff.mobileapp.R;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class WinkReceivedAdapter2 extends RecyclerView.Adapter {

    // view types: 0 profile row, 1 loading row, 3 native ad
    private final int TYPE_ITEM = 0;
    private final int TYPE_PROGRESS = 1;

    /**
     * Index 0 is shown when the login status contains online_now; index 1 is shown for any other
     * non-empty status.
     */
    private int[] onlineIconResIds = { R.drawable.online_now_icon, R.drawable.online_yesterday_icon };
    private int[] iconResIds = {
            R.drawable.badge_airplane,
            R.drawable.badge_wink_single,
            R.drawable.application_rocket
    };

    /**
     * Listeners and callbacks cast this to Activity for toasts and dialogs, so it should be an
     * Activity; those casts sit inside try blocks, so with another context the action quietly does
     * nothing.
     */
    Context context;
    /**
     * Held by reference, not copied: deleteItem removes entries from this same list, and a null
     * entry stands for the loading row.
     */
    private List items;
    ApiService apiService;
    /**
     * Read once in the constructor, so a later change to the stored preference is not seen by this
     * adapter; it is an empty string when the key is missing.
     */
    String firebaseToken;
    EventTracker analytics;

    /**
     * Passed as the fourth argument of every request and handed to the wink error dialog, so the
     * server and dialog see which screen the action came from.
     */
    String sourcePage;
    RecyclerView recyclerView;

    /**
     * Until this runs, analytics is null. Event calls then throw, and the surrounding try blocks
     * swallow the error, so no event is recorded.
     */
    public void setAnalytics(EventTracker tracker) {
        this.analytics = tracker;
    }

    public WinkReceivedAdapter2(Context context, RecyclerView recyclerView, List list, String page) {
        this.recyclerView = recyclerView;
        this.context = context;
        this.items = list;
        this.sourcePage = page;
        // One service instance serves every request this adapter makes, and all rows share it.
        this.apiService = ApiClient.getClient(context).create(ApiService.class);
        this.firebaseToken = PrefsUtils.getString(this.context, "firebase_token", "");
    }

    /**
     * Toggles nothing locally before the reply arrives: the icon and favorite status change only
     * in onResponse, based on the server's message.
     */
    private void addFavorite(ImageView favoriteButton, WinkReceivedResponseModel model) {
        this.apiService
                .addFavorite("TRUE", "30.4", "1", this.sourcePage, "10", "28", "zz_pg_favorites_add.php",
                        model.getUserId(), "", this.firebaseToken)
                .enqueue(new retrofit2.Callback() {
                    // On a network failure the call is cancelled and any progress dialog is
                    // dismissed; the icon and model keep their previous state.
                    @Override
                    public void onFailure(retrofit2.Call ac, Throwable e) {
                        ac.cancel();
                        AppUiUtils.dismissDialog();
                    }

                    @Override
                    public void onResponse(retrofit2.Call ac, retrofit2.Response res) {
                        try {
                            // Returning here keeps the casts below from running on a missing body.
                            if (res.body() == null) {
                                AppUiUtils.showToast((Activity) WinkReceivedAdapter2.this.context, "Could not update favorite");
                                return;
                            }
                            // A reply whose errMsg is exactly one space means success. Any other
                            // text, including an empty string, is treated as an error: for
                            // example, errMsg "Already added" sets the icon to mouseout and the
                            // status to 0, then shows "Already added" as a toast.
                            if (!((AddFavoriteResponseModel) res.body()).getErrMsg().equalsIgnoreCase(" ")) {
                                favoriteButton.setImageResource(R.drawable.textlink_fav_bottom_mouseout);
                                model.setUFavStatus(0);
                                // The direct setImageResource gives instant feedback, and the full
                                // rebind makes every row re-read getUFavStatus, so the icon stays
                                // right after the holder is recycled.
                                notifyDataSetChanged();
                                AppUiUtils.showToast((Activity) WinkReceivedAdapter2.this.context,
                                        ((AddFavoriteResponseModel) res.body()).getErrMsg());
                            } else {
                                favoriteButton.setImageResource(R.drawable.textlink_fav_bottom_mouseover);
                                model.setUFavStatus(1);
                                notifyDataSetChanged();
                                // If setAnalytics was never called, this throws into the empty
                                // catch, but only after the favorite state has already been saved
                                // and shown.
                                EventTracker eventTracker = WinkReceivedAdapter2.this.analytics;
                                eventTracker.onEvent("favoriteanimation", "", "");
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * itemList is the adapter's own items list, and position is the row index captured when the
     * row was bound, not when it was clicked.
     */
    private void deleteItem(List itemList, WinkReceivedResponseModel model, int position) {
        // The progress dialog is dismissed in both onFailure and onResponse, so it closes whatever
        // the outcome.
        AppUiUtils.showProgressDialog(this.context);
        this.apiService
                .deleteListItem("TRUE", "30.4", "1", this.sourcePage, "10", "28",
                        "zz_pg_delete_item_new.php", model.getId(),
                        "undefined", " ", "ViewedMe", "", this.firebaseToken)
                .enqueue(new retrofit2.Callback() {
                    @Override
                    public void onFailure(retrofit2.Call ac, Throwable e) {
                        ac.cancel();
                        AppUiUtils.dismissDialog();
                    }

                    @Override
                    public void onResponse(retrofit2.Call ac, retrofit2.Response res) {
                        AppUiUtils.dismissDialog();
                        try {
                            // Any non-empty msg counts as a successful delete; an empty msg leaves
                            // the list unchanged. A null body throws inside the try and is
                            // ignored, which also leaves the list as it was.
                            if (!((DeleteListItemResponseModel) res.body()).getMsg().equalsIgnoreCase("")) {
                                // Because position is an int, the remove(int) overload is chosen,
                                // so this removes by index and not by object; the list must not
                                // have shifted since this row was bound.
                                itemList.remove(position);
                                notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * winkButton and model belong to the clicked row; position is that row's adapter position at
     * click time, which is used to rebind just that row on success.
     */
    private void sendWink(ImageView winkButton, String userId, int position, WinkReceivedResponseModel model) {
        AppUiUtils.showProgressDialog(this.context);
        this.apiService
                .sendWink("TRUE", "30.4", "1", this.sourcePage, "10", "28",
                        "zz_pg_wink_pop.php", userId, "1", "", this.firebaseToken)
                .enqueue(new retrofit2.Callback() {
                    @Override
                    public void onFailure(retrofit2.Call ac, Throwable e) {
                        ac.cancel();
                        AppUiUtils.dismissDialog();
                    }

                    @Override
                    public void onResponse(retrofit2.Call ac, retrofit2.Response res) {
                        AppUiUtils.dismissDialog();
                        try {
                            if (res.body() == null) {
                                AppUiUtils.showHtmlMessageDialog((Activity) WinkReceivedAdapter2.this.context, "Wink could not be sent");
                                return;
                            }
                            // There are three outcomes, checked in this order: a non-zero error
                            // count shows the server messages, a wink error flag shows the
                            // dedicated wink error dialog, and otherwise the wink counts as sent.
                            if (((SentWinkResponseModel) res.body()).getNCountError().intValue() != 0) {
                                // One message is shown alone. With two or more, only the first two
                                // are joined, with no separator. An empty list shows a generic
                                // message.
                                if (((SentWinkResponseModel) res.body()).getErrMsg().isEmpty()) {
                                    AppUiUtils.showHtmlMessageDialog((Activity) WinkReceivedAdapter2.this.context, "Wink could not be sent");
                                } else if (((SentWinkResponseModel) res.body()).getErrMsg().size() == 1) {
                                    AppUiUtils.showHtmlMessageDialog((Activity) WinkReceivedAdapter2.this.context,
                                            ((SentWinkResponseModel) res.body()).getErrMsg().get(0));
                                } else {
                                    AppUiUtils.showHtmlMessageDialog((Activity) WinkReceivedAdapter2.this.context,
                                            ((SentWinkResponseModel) res.body()).getErrMsg().get(0)
                                                    + ((SentWinkResponseModel) res.body()).getErrMsg().get(1));
                                }
                            } else if (((SentWinkResponseModel) res.body()).getWink_error_flag().toString().equalsIgnoreCase("1")) {
                                Activity activity = (Activity) WinkReceivedAdapter2.this.context;
                                WinkReceivedAdapter2 adapter = WinkReceivedAdapter2.this;
                                // The title is joined to the username with a single space; for
                                // example, a title of "Limit reached" and a username of "sam"
                                // produce "Limit reached sam".
                                AppUiUtils.showWinkErrorDialog(activity, adapter.sourcePage, "0", "",
                                        ((SentWinkResponseModel) res.body()).getWink_error_title() + " " + model.getUsername(),
                                        ((SentWinkResponseModel) res.body()).getWink_error_msg(), model.getPhoto(), "viewedme");
                            } else {
                                // Saving the status on the model makes later binds draw
                                // wink_done_new, and notifyItemChanged rebinds only this row
                                // instead of the whole list.
                                model.setUWinkStatus("1");
                                winkButton.setImageResource(R.drawable.wink_done_new);
                                notifyItemChanged(position);
                                AppUiUtils.showHtmlMessageDialog((Activity) WinkReceivedAdapter2.this.context,
                                        "Wink sent successfully");
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * Asks the server how many super-likes remain before anything is sent; the dialog or event
     * follows only from this reply.
     */
    private void checkSuperLikes(WinkViewHolder holder, WinkReceivedResponseModel model) {
        AppUiUtils.showProgressDialog(this.context);
        this.apiService
                .fetchSuperLikeCountRefresh("TRUE", "30.4", "1", this.sourcePage, "10", "28",
                        "zz_pg_superlikes_check.php", "", "")
                .enqueue(new retrofit2.Callback() {
                    @Override
                    public void onFailure(retrofit2.Call ac, Throwable e) {
                        ac.cancel();
                        AppUiUtils.dismissDialog();
                    }

                    @Override
                    public void onResponse(retrofit2.Call ac, retrofit2.Response res) {
                        AppUiUtils.dismissDialog();
                        try {
                            // The count arrives as a string and is parsed here. For example, "3"
                            // opens the send dialog and "0" records a superlike event. A
                            // non-numeric or null count throws into the empty catch, and then
                            // nothing happens.
                            if (Integer.parseInt(((SuperLikeCountResponseModel) res.body()).getSuperlikes_count()) > 0) {
                                WinkReceivedAdapter2.this.showSuperLikeDialog(holder, model,
                                        (SuperLikeCountResponseModel) res.body());
                            } else {
                                // This records the row's getId, whereas the send path uses
                                // getUserId.
                                trackSuperLike(model.getId());
                            }
                            ((SuperLikeCountResponseModel) res.body()).getErrMsg().equalsIgnoreCase(" ");
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * This throws if analytics is unset; every caller invokes it inside a try that ignores the
     * error.
     */
    private void trackMessage(String id) {
        this.analytics.onEvent("msg", id, "");
    }

    /**
     * Wraps its own event call, so an unset analytics cannot break the reply handling that calls
     * it.
     */
    private void trackSuperLike(String id) {
        try {
            this.analytics.onEvent("superlike", id, "");
        } catch (Exception e) {
        }
    }

    private void trackDetail(String id) {
        this.analytics.onEvent("Detail", id, "");
    }

    /**
     * Copies each asset of the ad into its registered view. Optional assets that are null hide
     * their view with INVISIBLE, so the layout keeps its space and position. setNativeAd is called
     * last, after every asset view is filled.
     */
    private void bindNativeAd(NativeAd ad, NativeAdView adView) {
        Button callToAction = (Button) adView.getCallToActionView();
        callToAction.setText(ad.getCallToAction());

        // Extras may carry a social_context string that replaces the ad body text when present.
        BaseBundle extras = ad.getExtras();
        TextView headline = (TextView) adView.getHeadlineView();
        headline.setText(ad.getHeadline());

        // Any failure here, such as missing extras, is ignored, and the body view keeps whatever
        // text it had before.
        try {
            if (extras.containsKey("social_context")) {
                String socialContext = (String) extras.get("social_context");
                ((TextView) adView.getBodyView()).setText(socialContext);
            } else {
                ((TextView) adView.getBodyView()).setText(ad.getBody());
            }
        } catch (Exception ignored) {
        }

        NativeAd.Image icon = ad.getIcon();
        // A missing icon hides its view instead of showing a stale drawable from a recycled row.
        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Price, store, star rating and advertiser follow the same rule: null hides the view, and
        // a value sets it and makes the view visible again.
        if (ad.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(ad.getPrice());
        }

        if (ad.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(ad.getStore());
        }

        if (ad.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(ad.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (ad.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(ad.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Registers the ad with the view after all assets are set, so the SDK sees the filled-in
        // views.
        adView.setNativeAd(ad);
    }

    /**
     * Sends the typed message as a JSON body. holder is the row captured when the dialog opened,
     * and its badge plays the bounce animation on success.
     */
    private void sendSuperLike(WinkViewHolder holder, WinkReceivedResponseModel model, String message) {
        JSONObject json = new JSONObject();
        try {
            // An empty message is still sent, as an empty string under superlike_message.
            json.put("superlike_message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The two-argument OkHttp 3 form of create, with the body encoded as UTF-8 JSON.
        okhttp3.RequestBody body = okhttp3.RequestBody.create(
                okhttp3.MediaType.parse("application/json; charset=utf-8"),
                json.toString());
        this.apiService
                .sendSuperLike("TRUE", "30.4", "1", this.sourcePage, "10", "28",
                        "zz_pg_superlikes_add.php", model.getUserId(), "", "", body)
                .enqueue(new retrofit2.Callback() {
                    @Override
                    public void onFailure(retrofit2.Call ac, Throwable e) {
                        ac.cancel();
                        AppUiUtils.dismissDialog();
                    }

                    @Override
                    public void onResponse(retrofit2.Call ac, retrofit2.Response res) {
                        try {
                            // This uses the same convention as favorites: an errMsg of exactly one
                            // space means success, and anything else is shown to the user as a
                            // toast.
                            if (!((SendSuperLikeResponseModel) res.body()).getErrMsg().equalsIgnoreCase(" ")) {
                                AppUiUtils.showToast((Activity) WinkReceivedAdapter2.this.context,
                                        ((SendSuperLikeResponseModel) res.body()).getErrMsg());
                            } else {
                                // The status "1" makes later binds draw misc_superlike_notsent.
                                // The full rebind waits until the bounce animation reports back
                                // through onRefresh.
                                model.setU_sl_status("1");
                                AppUiUtils.playBounceAnimation((Activity) WinkReceivedAdapter2.this.context,
                                        holder.badgeIcon, new RefreshCallback() {
                                            @Override
                                            public void onRefresh() {
                                                notifyDataSetChanged();
                                            }
                                        });
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * countModel supplies the dialog's bottom text; the model supplies the username and photo.
     */
    private void showSuperLikeDialog(WinkViewHolder holder, WinkReceivedResponseModel model, SuperLikeCountResponseModel countModel) {
        final Dialog dialog = new Dialog(this.context);
        LayoutInflater inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialogView = inflater.inflate(R.layout.superlike_popup, null, false);
        // The layout is shared with the home screen's super-like explainer; this dialog shows its send panel.
        dialogView.findViewById(R.id.firstPopupLayout).setVisibility(View.GONE);
        dialogView.findViewById(R.id.sendPanel).setVisibility(View.VISIBLE);
        ((Activity) this.context).getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.setContentView(dialogView);
        Window win = dialog.getWindow();
        // Matches the screen width and wraps the height, centered, so the dialog fits its content.
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        win.setGravity(Gravity.CENTER);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        TextView titleView = (TextView) dialogView.findViewById(R.id.popup_title);
        titleView.setText("SuperLike " + model.getUsername());
        TextView sendButton = (TextView) dialogView.findViewById(R.id.popup_button_send);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first; its view still exists, so the EditText text can
                // still be read afterwards.
                dialog.dismiss();
                EditText editText = (EditText) dialogView.findViewById(R.id.superl_editText);
                WinkReceivedAdapter2.this.sendSuperLike(holder, model, editText.getText().toString());
            }
        });
        TextView bottomText = (TextView) dialogView.findViewById(R.id.popup_bottom_text);
        bottomText.setText(countModel.getBottom_text());
        AppCompatImageView closeButton = (AppCompatImageView) dialogView.findViewById(R.id.user_list_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Log.d("TAG NEW pic URL....", model.getPhoto().toString());
        try {
            // Picasso requires resize with positive sizes before centerCrop; without the 120 by
            // 120 resize, the request would fail.
            Picasso.get()
                    .load(model.getPhoto())
                    .placeholder(R.drawable.user_photo_unavailable)
                    .resize(120, 120)
                    .centerCrop()
                    .into((ImageView) dialogView.findViewById(R.id.superlike_photo));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only types 0, 1 and 3 produce a holder, and these are the only values getItemViewType
     * returns.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == this.TYPE_ITEM) {
            View view = LayoutInflater.from(this.context)
                    .inflate(R.layout.winkreceived_item2, parent, false);
            WinkViewHolder holder = new WinkViewHolder(view);
            return (RecyclerView.ViewHolder) holder;
        }
        if (viewType == this.TYPE_PROGRESS) {
            View view = LayoutInflater.from(this.context)
                    .inflate(R.layout.progressbar, parent, false);
            ProgressViewHolder holder = new ProgressViewHolder(view);
            return (RecyclerView.ViewHolder) holder;
        }
        if (viewType == 3) {
            // The ad layout is inflated with the parent's context, while the other two row types
            // use the adapter's stored context.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ad_unified2, parent, false);
            NativeAdViewHolder holder = new NativeAdViewHolder(view);
            return (RecyclerView.ViewHolder) holder;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows nothing instead of failing.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is the loading placeholder, so the null test comes before the ad check.
        Object item = this.items.get(position);
        if (this.items.get(position) == null) {
            return this.TYPE_PROGRESS;
        }
        if (item instanceof NativeAd) {
            Log.i("viewtype", "NATIVE_CONTENT_AD_VIEW_TYPE");
            return 3;
        }
        return this.TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the list entry, so this assumes the list has not changed
        // since onCreateViewHolder ran for this position.
        int viewType = getItemViewType(position);
        switch (viewType) {
            // The fields can serve as case labels because they are final ints with constant
            // initializers, which makes them constant expressions.
            case TYPE_PROGRESS:
                ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
                break;
            case TYPE_ITEM:
                final WinkReceivedResponseModel model = (WinkReceivedResponseModel) this.items.get(position);
                final WinkViewHolder viewHolder = (WinkViewHolder) holder;

                try {
                    // Names longer than 13 characters are cut and end with the converted_char
                    // string. For example, "alexandrastone" (14 characters) shows "alexandraston"
                    // followed by that string.
                    if (model.getUsername().length() > 13) {
                        viewHolder.username.setText(model.getUsername().substring(0, 13) + this.context.getString(R.string.converted_char));
                    } else {
                        viewHolder.username.setText(model.getUsername());
                    }
                } catch (Exception ignored) {
                }

                try {
                    // For example, age 34 with 5 views shows " . 34(5)  ".
                    viewHolder.ageInfo.setText(" . " + model.getAge() + "(" + model.getNo_of_viewed() + ")  ");
                } catch (Exception ignored) {
                }

                try {
                    // City, state and country each go on their own line. Through string
                    // concatenation, a null part appears as the text "null".
                    viewHolder.location.setText(model.getCity() + "\n" + model.getState() + "\n" + model.getCountry());
                } catch (Exception ignored) {
                }

                try {
                    // An empty date hides its layout with INVISIBLE. A null date throws into the
                    // catch, which leaves whatever this recycled holder showed before.
                    if (!model.getWinkSentDate().equalsIgnoreCase("")) {
                        viewHolder.winkSentDate.setText(AppUiUtils.formatDate(model.getWinkSentDate()));
                        viewHolder.winkSentLayout.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.winkSentDate.setText("");
                        viewHolder.winkSentLayout.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                try {
                    Log.d("NAME...USLSTATUS", model.getUsername() + "..." + model.getU_sl_status());
                    // Status codes 1, 2 and 3 choose the not-sent, sent and replied icons; any
                    // other value hides the icon.
                    if (model.getU_sl_status().equalsIgnoreCase("1")) {
                        viewHolder.superLikeStatus.setImageResource(R.drawable.misc_superlike_notsent);
                        viewHolder.superLikeStatus.setVisibility(View.VISIBLE);
                    } else if (model.getU_sl_status().equalsIgnoreCase("2")) {
                        viewHolder.superLikeStatus.setImageResource(R.drawable.misc_superlike_sent);
                        viewHolder.superLikeStatus.setVisibility(View.VISIBLE);
                    } else if (model.getU_sl_status().equalsIgnoreCase("3")) {
                        viewHolder.superLikeStatus.setImageResource(R.drawable.misc_superlike_replied);
                        viewHolder.superLikeStatus.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.superLikeStatus.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception ex2) {
                    // The icon is also hidden on an error, so a recycled holder never keeps
                    // another user's super-like icon.
                    viewHolder.superLikeStatus.setVisibility(View.INVISIBLE);
                    ex2.printStackTrace();
                }

                try {
                    if (!model.getMessageSentDate().equalsIgnoreCase("")) {
                        viewHolder.messageSentDate.setText(AppUiUtils.formatDate(model.getMessageSentDate()));
                        viewHolder.messageSentLayout.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.messageSentDate.setText("");
                        viewHolder.messageSentLayout.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception ex3) {
                    ex3.printStackTrace();
                }

                try {
                    // Only the exact status "1", ignoring case, shows the completed wink icon;
                    // every other value shows the default wink badge.
                    if (model.getUWinkStatus().equalsIgnoreCase("1")) {
                        viewHolder.winkButton.setImageResource(R.drawable.wink_done_new);
                    } else {
                        viewHolder.winkButton.setImageResource(R.drawable.badge_wink_single);
                    }
                } catch (Exception ignored) {
                }

                try {
                    // Only a status of 1 shows the filled favorite icon; 0 or any other value
                    // shows the outline.
                    if (model.getUFavStatus() == 1) {
                        viewHolder.favoriteButton.setImageResource(R.drawable.textlink_fav_bottom_mouseover);
                    } else {
                        viewHolder.favoriteButton.setImageResource(R.drawable.textlink_fav_bottom_mouseout);
                    }
                } catch (Exception ignored) {
                }

                Random random = new Random();
                random.nextInt(3);
                try {
                    Picasso.get()
                            .load(model.getPhoto())
                            .placeholder(R.drawable.user_photo_unavailable)
                            .into(viewHolder.photo);
                } catch (Exception ignored) {
                }

                random.nextInt(2);
                try {
                    // An empty status hides the icon. Any other status shows one of the two online
                    // icons from onlineIconResIds.
                    if (!"".equals(model.getLoginStatus())) {
                        viewHolder.onlineStatus.setVisibility(View.VISIBLE);
                        if (model.getLoginStatus().contains("online_now")) {
                            viewHolder.onlineStatus.setImageResource(this.onlineIconResIds[0]);
                        } else {
                            viewHolder.onlineStatus.setImageResource(this.onlineIconResIds[1]);
                        }
                    } else {
                        viewHolder.onlineStatus.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception ignored) {
                }

                // Tapping the photo only records a Detail event when connected; offline, it shows
                // the no-internet dialog instead.
                viewHolder.photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            NetworkChecker checker = new NetworkChecker(WinkReceivedAdapter2.this.context);
                            if (checker.isConnected()) {
                                trackDetail(model.getUserId());
                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) WinkReceivedAdapter2.this.context);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                });

                viewHolder.winkButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            NetworkChecker checker = new NetworkChecker(WinkReceivedAdapter2.this.context);
                            if (checker.isConnected()) {
                                // The position is read when the button is clicked, so it reflects
                                // any moves since the row was bound.
                                sendWink(viewHolder.winkButton, model.getUserId(), holder.getAdapterPosition(), model);
                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) WinkReceivedAdapter2.this.context);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                });

                viewHolder.favoriteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            NetworkChecker checker = new NetworkChecker(WinkReceivedAdapter2.this.context);
                            if (checker.isConnected()) {
                                addFavorite(viewHolder.favoriteButton, model);
                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) WinkReceivedAdapter2.this.context);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                });

                // Unlike the wink button, the delete listener keeps the position from bind time
                // and passes it to deleteItem.
                viewHolder.deleteButton.setOnClickListener(new DeleteClickListener(this, model, position));

                viewHolder.messageButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            NetworkChecker checker = new NetworkChecker(WinkReceivedAdapter2.this.context);
                            if (checker.isConnected()) {
                                trackMessage(model.getUserId());
                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) WinkReceivedAdapter2.this.context);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                });

                // Starts the super-like flow with the count check. The holder is passed along so
                // the badge of this row can animate after a send.
                viewHolder.superLikeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            NetworkChecker checker = new NetworkChecker(WinkReceivedAdapter2.this.context);
                            if (checker.isConnected()) {
                                checkSuperLikes(viewHolder, model);
                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) WinkReceivedAdapter2.this.context);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                });
                break;
            case 3:
                // Native ads are stored in the list directly, so each entry is cast and bound
                // straight into the holder's ad view.
                NativeAd ad = (NativeAd) this.items.get(position);
                NativeAdViewHolder adHolder = (NativeAdViewHolder) holder;
                NativeAdView adView = adHolder.getNativeAdView();
                bindNativeAd(ad, adView);
                break;
        }
    }

    /**
     * Runs the delete flow in stages: a connectivity check, then a confirmation dialog, then
     * DeleteConfirmCallback calls deleteItem with the model and bind-time position kept here.
     */
    class DeleteClickListener implements View.OnClickListener {
        final WinkReceivedAdapter2 adapter;
        final WinkReceivedResponseModel model;
        final int position;

        DeleteClickListener(WinkReceivedAdapter2 adapter, WinkReceivedResponseModel model, int position) {
            this.adapter = adapter;
            this.model = model;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            try {
                NetworkChecker checker = new NetworkChecker(this.adapter.context);
                if (checker.isConnected()) {
                    // Nothing is deleted unless the user confirms; the request starts from the
                    // callback below.
                    AppUiUtils.showConfirmDialog((Activity) this.adapter.context,
                            "Are You Sure You Want to Delete?", "Yes",
                            new DeleteConfirmCallback(this));
                } else {
                    AppUiUtils.showNoInternetDialog((Activity) this.adapter.context);
                }
            } catch (Exception ignored) {
            }
        }

        /**
         * The confirm callback reaches the adapter through the enclosing listener, so it uses the
         * same model and position that were set at bind time.
         */
        class DeleteConfirmCallback implements ConfirmCallback {
            final DeleteClickListener listener;

            DeleteConfirmCallback(DeleteClickListener listener) {
                this.listener = listener;
            }

            @Override
            public void onConfirm() {
                WinkReceivedAdapter2 adapter = this.listener.adapter;
                // Passes the adapter's own items list, the same one getItemCount reads, so a
                // removal changes the shown count on the next notify.
                adapter.deleteItem(adapter.items, this.listener.model, this.listener.position);
            }
        }
    }

    /**
     * Holder for the loading row drawn for null entries; its bar is set to indeterminate at bind
     * time.
     */
    static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressbar_item);
        }
    }

    /**
     * Looks up every view of a profile row once at creation, so binding never calls findViewById
     * again.
     */
    static class WinkViewHolder extends RecyclerView.ViewHolder {
        public ImageView badgeIcon;
        public LinearLayout adLayout;
        public TextView footerText;
        public TextView messageSentDate;
        public ImageView deleteButton;
        public ImageView favoriteButton;
        public ImageView messageButton;
        public TextView location;
        public TextView ageInfo;
        public TextView username;
        public ImageView onlineStatus;
        public ImageView photo;
        public LinearLayout sectionLayout;
        public TextView winkSentDate;
        public ImageView winkButton;
        public LinearLayout messageSentLayout;
        public LinearLayout winkSentLayout;
        public ImageView superLikeButton;
        public ImageView superLikeStatus;

        public WinkViewHolder(View view) {
            super(view);
            username = view.findViewById(R.id.tile_user_name);
            ageInfo = view.findViewById(R.id.tile_user_info);
            location = view.findViewById(R.id.tile_user_location);
            footerText = view.findViewById(R.id.winkreceived_item_footer);
            winkSentDate = view.findViewById(R.id.wink_senddate_text);
            messageSentDate = view.findViewById(R.id.wink_msgdate_text);
            photo = view.findViewById(R.id.tile_image);
            onlineStatus = view.findViewById(R.id.tile_online_icon);
            favoriteButton = view.findViewById(R.id.tile_action_fav);
            winkButton = view.findViewById(R.id.tile_action_wink);
            messageButton = view.findViewById(R.id.tile_action_msg);
            deleteButton = view.findViewById(R.id.tile_action_delete);
            sectionLayout = view.findViewById(R.id.winkreceiRowlist_winkreceiusername_layout);
            superLikeButton = view.findViewById(R.id.tile_action_superlike);
            superLikeStatus = view.findViewById(R.id.tile_superlike_status);
            badgeIcon = view.findViewById(R.id.tile_superlike_badge);
            adLayout = view.findViewById(R.id.ad_layout_winkreceived);
            winkSentLayout = view.findViewById(R.id.wink_senddate_layout);
            messageSentLayout = view.findViewById(R.id.wink_msgdate_layout);
            // The ad layout inside profile rows is hidden when each holder is created, and no bind
            // path shows it again.
            adLayout.setVisibility(View.GONE);
        }
    }
}
