/*
 * Backs a RecyclerView of wink entries in which each list element decides its row type. A null
 * element becomes a progress row, a NativeAd becomes an ad row, and a WinkReceivedResponseModel
 * becomes a full wink row, or a reduced row in the same layout when its status is Banned.
 * onBindViewHolder fills each row from its model and wires its taps. A tap checks connectivity,
 * then goes through a static on…Clicked helper to a private method that either logs an event on
 * the EventTracker from setListener or calls ApiService through Retrofit. API calls show a
 * progress dialog until the reply arrives, then update the model, the icon and the list.
 */
package app.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.ApiService;
import app.listeners.EventTracker;

import cdff.mobileapp.Model.AddFavoriteResponseModel;
import cdff.mobileapp.Model.DeleteListItemResponseModel;
import cdff.mobileapp.Model.SentWinkResponseModel;
import cdff.mobileapp.Model.WinkReceivedResponseModel;
import cdff.mobileapp.R;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;
import java.util.Random;

public class WinkAdapter extends RecyclerView.Adapter {
    /**
     * View-type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder.
     * Native-ad rows use the literal 3, so none of these constants may take that value.
     */
    private final int viewTypeWink = 0;
    private final int viewTypeProgress = 1;
    private final int viewTypeBanned = 5;

    /**
     * Index 0 is shown when the login status contains online_now; index 1 is shown for any other
     * non-empty status.
     */
    private int[] onlineIcons = {R.drawable.ic_online_home, R.drawable.ic_offline_home};

    Context context;
    /**
     * Mixed list of null progress markers, NativeAd objects and WinkReceivedResponseModel entries.
     * deleteItem removes entries from this same list object, so the caller's list changes too.
     */
    private List items;
    RecyclerView recyclerView;
    EventTracker listener;

    ApiService apiService;
    /**
     * Both values are sent with every API request. The token is read from preferences only once,
     * in the constructor, with an empty default, so a later change to the stored token is not seen
     * by this adapter.
     */
    String userKey, firebaseToken;

    public WinkAdapter(Context context, RecyclerView rv, List items, String userKey) {
        this.recyclerView = rv;
        this.context = context;
        this.items = items;
        this.userKey = userKey;
        // One ApiService is created per adapter and shared by addFavorite, deleteItem and
        // sendWinkRequest.
        apiService = ApiClient.getInstance(context).create(ApiService.class);
        firebaseToken = PrefsUtils.getString(WinkAdapter.this.context, "firebase_token", "");
    }


    @Override
    public int getItemViewType(int position) {
        // The checks run in order. The null and NativeAd cases must come before the cast to
        // WinkReceivedResponseModel, which would fail on either. A model whose status equals
        // Banned in any letter case becomes viewTypeBanned; every other model becomes
        // viewTypeWink.
        Object recyclerViewItem = items.get(position);
        if (items.get(position) == null) {
            return viewTypeProgress;
        } else if (recyclerViewItem instanceof NativeAd) {
            Log.i("viewtype", "NATIVE_CONTENT_AD_VIEW_TYPE");
            // native ad row
            return 3;
        } else if (((WinkReceivedResponseModel) items.get(position)).getuStatus().toString().equalsIgnoreCase("Banned"))
            return viewTypeBanned;

        return viewTypeWink;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Banned and wink rows inflate the same list_item_wink layout into a WinkViewHolder. They
        // differ only in which fields onBindViewHolder fills and which taps it wires.
        RecyclerView.ViewHolder vh = null;
        if (viewType == viewTypeWink) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_wink, parent, false);
            vh = new WinkViewHolder(view);
        }else if (viewType == viewTypeBanned) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_wink, parent, false);
            vh = new WinkViewHolder(view);
        } else if (viewType == viewTypeProgress) {
            View view = LayoutInflater.from(context).inflate(R.layout.progress_layout, parent, false);
            vh = new ProgressViewHolder(view);
        } else if (viewType == 3) {
            // The ad container is inflated with the parent's context, while the other row types
            // use the adapter's context.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_container, parent, false);
            vh = new NativeAdViewHolder(view);
        }
        return vh;
    }

    public void setListener(EventTracker eventTracker) {
        this.listener = eventTracker;
    }

    /**
     * Shows a whole message in a dialog with no title bar. The text scrolls, and the OK button
     * cancels the dialog. Wink rows open it from the Read more span of a shortened message.
     */
    public void showMessageDialog(String message) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_dialog_custom);

        TextView textView = (TextView) dialog.findViewById(R.id.alert_message_text);
        textView.setText(message);
        textView.setMovementMethod(new ScrollingMovementMethod());

        TextView okDialogButton = (TextView) dialog.findViewById(R.id.ok_dialog_button);
        okDialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
        // Tapping outside the dialog does not close it, so the OK button is the on-screen way out.
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The type is computed again from the item rather than read from the holder. It must match
        // the type the holder was created with, because each case casts the holder to that type's
        // class.
        final int viewType = getItemViewType(position);
        switch (viewType) {
            case 3:
                NativeAd nativeAd = (NativeAd) items.get(position);
                // The ad case casts the item to NativeAd, which getItemViewType has already
                // confirmed.
                populateNativeAd(nativeAd, ((NativeAdViewHolder) holder).getNativeAdView());
                break;
            case viewTypeBanned:
                // Banned rows fill the name, age, location, received and sent dates, message, wink
                // and favorite icons, photo and online status. Only the photo and delete taps get
                // listeners here; the wink, favorite and user-name buttons are not wired for this
                // type.
                final WinkReceivedResponseModel model2 = (WinkReceivedResponseModel) items.get(position);
                final WinkViewHolder winkViewHolder1 = (WinkViewHolder) holder;
                // Each field has its own try block, so a missing or malformed field leaves only
                // that view as it was, and the rest of the row is still filled.
                try {
                    // Names longer than 13 characters keep their first 13 and get the ellipses
                    // string appended. For example, a 16-character name shows 13 characters plus
                    // the ellipses; a 13-character name is shown whole.
                    if(model2.getUsername().length() > 13)
                        winkViewHolder1.nameText.setText(model2.getUsername().substring(0, 13) + (context.getString(R.string.ellipses_text)));
                    else
                        winkViewHolder1.nameText.setText(model2.getUsername());
                } catch (Exception e) { }
                try {
                    winkViewHolder1.ageText.setText(" . " + model2.getAge() + "  ");
                } catch (Exception e) {

                }
                try {
                    winkViewHolder1.locationText.setText(model2.getCity() + "\n" + model2.getState() + "\n" + model2.getCountry());
                } catch (Exception e) {

                }
                //received date
                try {
                    // A non-empty received date is formatted by AppUiUtils.formatDate and its
                    // block is made visible. An empty one clears the text and uses INVISIBLE,
                    // which keeps the block's space, unlike the GONE the holder starts with.
                    if (!model2.getWinkReceivedDate().equalsIgnoreCase("")) {
                        winkViewHolder1.receivedDateText.setText(AppUiUtils.formatDate(model2.getWinkReceivedDate()));
                        winkViewHolder1.receivedLayout.setVisibility(View.VISIBLE);
                    } else {
                        winkViewHolder1.receivedDateText.setText("");
                        winkViewHolder1.receivedLayout.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {

                }
                //sent date
                try {
                    // The sent date follows the same rule as the received date and uses its own
                    // layout block.
                    if (!model2.getWinkSentDate().equalsIgnoreCase("")) {
                        winkViewHolder1.sentDateText.setText(AppUiUtils.formatDate(model2.getWinkSentDate()));
                        winkViewHolder1.sentLayout.setVisibility(View.VISIBLE);
                    } else {
                        winkViewHolder1.sentDateText.setText("");
                        winkViewHolder1.sentLayout.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    winkViewHolder1.messageText.setText(model2.getUsl_message());
                    winkViewHolder1.receivedDateTimeText.setText("Received Date : " + model2.getUsl_datetime());
                } catch (Exception e) {

                }

                try {
                    // Wink status "1" shows the green wink icon; any other value shows the plain
                    // icon.
                    if (model2.getUWinkStatus().equalsIgnoreCase("1"))
                        winkViewHolder1.winkButton.setImageResource(R.drawable.ic_wink_green);
                    else
                        winkViewHolder1.winkButton.setImageResource(R.drawable.ic_wink);
                } catch (Exception e) {

                }

                try {
                    // Favorite status 1 shows the filled heart. addFavorite later writes this same
                    // field from the server reply.
                    if (model2.getUFavStatus() == 1)
                        winkViewHolder1.favoriteButton.setImageResource(R.drawable.ic_favorite_heart_selected);
                    else
                        winkViewHolder1.favoriteButton.setImageResource(R.drawable.ic_favorite_heart);

                } catch (Exception e) {

                }
                Random rand = new Random();
                int randNum = rand.nextInt(3);
                // This repeats the test that chose viewTypeBanned, so the photo is always loaded
                // here, with no placeholder.
                if (model2.getuStatus().equalsIgnoreCase("Banned")) {
                    try {
                        Picasso.get()
                                .load(model2.getPhoto())
                                .into(winkViewHolder1.photoView);
                    } catch (Exception e) {

                    }
                }

                randNum = rand.nextInt(2);
                try {
                    // An empty login status hides the online dot with INVISIBLE. Any other status
                    // shows the dot and picks its icon from onlineIcons.
                    if (!"".equals(model2.getLoginStatus())) {
                        winkViewHolder1.onlineStatusView.setVisibility(View.VISIBLE);
                        if (model2.getLoginStatus().contains("online_now")) {
                            winkViewHolder1.onlineStatusView.setImageResource(onlineIcons[0]);
                        } else
                            winkViewHolder1.onlineStatusView.setImageResource(onlineIcons[1]);
                    } else {
                        winkViewHolder1.onlineStatusView.setVisibility(View.INVISIBLE);

                    }
                } catch (Exception e) {

                }
                // Tapping the photo only logs a Detail event with the user's id through
                // trackDetail, and only when online.
                winkViewHolder1.photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            NetworkChecker nw = new NetworkChecker(context);
                            if (nw.isConnected()) {
                                onDetailClicked(WinkAdapter.this, model2.getUserId());
                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) context);
                            }
                        } catch (Exception e) {

                        }
                    }
                });

                winkViewHolder1.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            NetworkChecker nw = new NetworkChecker(context);
                            if (nw.isConnected()) {
                                // The index passed here is the position captured when this row was
                                // bound, and deleteItem later removes the entry at that index.
                                onDeleteClicked(WinkAdapter.this, getItems(WinkAdapter.this), model2, position);
                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) context);
                            }
                        } catch (Exception e) {

                        }
                    }
                });
                break;
            case viewTypeWink:
                // Full wink rows do not touch the received and sent date blocks, so these stay
                // GONE as set in the holder constructor.
                final WinkReceivedResponseModel model = (WinkReceivedResponseModel) items.get(position);
                Log.d("userstatus==", "" + model.getPhoto());
                final WinkViewHolder winkViewHolder = (WinkViewHolder) holder;
                try {
                    // Uses the same 13-character cut and ellipses string as banned rows.
                    if(model.getUsername().length() > 13)
                        winkViewHolder.nameText.setText(model.getUsername().substring(0, 13) + (context.getString(R.string.ellipses_text)));
                    else
                        winkViewHolder.nameText.setText(model.getUsername());
                } catch (Exception e) {

                }
                try {
                    winkViewHolder.ageText.setText(" . " + model.getAge() + "  ");
                } catch (Exception e) {

                }
                try {
                    winkViewHolder.locationText.setText(model.getCity() + "\n" + model.getState() + "\n" + model.getCountry());
                } catch (Exception e) {

                }


                try {
                    if (model.getUWinkStatus().equalsIgnoreCase("1"))
                        winkViewHolder.winkButton.setImageResource(R.drawable.ic_wink_green);
                    else
                        winkViewHolder.winkButton.setImageResource(R.drawable.ic_wink);
                } catch (Exception e) {

                }

                try {
                    if (model.getUFavStatus() == 1)
                        winkViewHolder.favoriteButton.setImageResource(R.drawable.ic_favorite_heart_selected);
                    else
                        winkViewHolder.favoriteButton.setImageResource(R.drawable.ic_favorite_heart);

                } catch (Exception e) {

                }

                try {
                    // Messages longer than 50 characters keep their first 42 characters, followed
                    // by "... Read more". With the 10-character "Message : " prefix the text is 10
                    // + 42 + 13 = 65 characters long. Characters 56 to 65 are then exactly "Read
                    // more", which becomes the clickable span.
                    if (model.getUsl_message().length() > 50) {
                        SpannableString ss = new SpannableString("Message : " + model.getUsl_message().subSequence(0, 42) + "... Read more");

                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(View textView) {
                                Log.d("TXT...", model.getUsl_message());
                                showMessageDialog(model.getUsl_message());
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                // Underlines the Read more link while keeping the default link
                                // color.
                                ds.setUnderlineText(true);
                            }
                        };
                        ss.setSpan(clickableSpan, 56, 65, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        winkViewHolder.messageText.setText(ss);
                        // LinkMovementMethod lets the span receive taps. The transparent highlight
                        // hides the selection color that would otherwise show on the pressed link.
                        winkViewHolder.messageText.setMovementMethod(LinkMovementMethod.getInstance());
                        winkViewHolder.messageText.setHighlightColor(Color.TRANSPARENT);
                    } else {
                        // Messages of 50 characters or fewer are shown in full after the same
                        // prefix.
                        winkViewHolder.messageText.setText("Message : " + model.getUsl_message());
                    }
                    winkViewHolder.receivedDateTimeText.setText("Received Date : " + model.getUsl_datetime());
                } catch (Exception e) {

                }

                Random rand2 = new Random();
                int randNum2 = rand2.nextInt(3);

                try {
                    // The photo is loaded with no placeholder, so until Picasso finishes, the view
                    // shows what it held before.
                    Picasso.get()
                            .load(model.getPhoto())
                            .into(winkViewHolder.photoView);
                } catch (Exception e) {

                }

                randNum2 = rand2.nextInt(2);
                try {
                    if (!"".equals(model.getLoginStatus())) {
                        winkViewHolder.onlineStatusView.setVisibility(View.VISIBLE);
                        if (model.getLoginStatus().contains("online_now")) {
                            winkViewHolder.onlineStatusView.setImageResource(onlineIcons[0]);
                        } else
                            winkViewHolder.onlineStatusView.setImageResource(onlineIcons[1]);
                    } else {
                        winkViewHolder.onlineStatusView.setVisibility(View.INVISIBLE);

                    }
                } catch (Exception e) {

                }

                // Same as the banned rows: when online, the photo tap only logs a Detail event.
                winkViewHolder.photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            NetworkChecker nw = new NetworkChecker(context);
                            if (nw.isConnected()) {
                                onDetailClicked(WinkAdapter.this, model.getUserId());
                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) context);
                            }
                        } catch (Exception e) {

                        }
                    }
                });

                winkViewHolder.winkButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            NetworkChecker nw = new NetworkChecker(context);
                            if (nw.isConnected()) {
                                // getAdapterPosition is read when the button is tapped, so the
                                // position passed to sendWinkRequest accounts for any shifts in
                                // the list since binding.
                                onWinkClicked(WinkAdapter.this, winkViewHolder.winkButton, model.getUserId(), holder.getAdapterPosition(), model);
                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) context);
                            }
                        } catch (Exception e) {

                        }
                    }
                });

                winkViewHolder.favoriteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            NetworkChecker nw = new NetworkChecker(context);
                            if (nw.isConnected()) {
                                // The button itself is passed along so that addFavorite can switch
                                // its icon as soon as the reply arrives.
                                onFavoriteClicked(WinkAdapter.this, winkViewHolder.favoriteButton, model);
                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) context);
                            }
                        } catch (Exception e) {

                        }
                    }
                });

                winkViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            NetworkChecker nw = new NetworkChecker(context);
                            if (nw.isConnected()) {
                                // As in banned rows, this passes the position captured at bind
                                // time together with the adapter's own list.
                                onDeleteClicked(WinkAdapter.this, getItems(WinkAdapter.this), model, position);
                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) context);
                            }
                        } catch (Exception e) {

                        }
                    }
                });

                winkViewHolder.userIdButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            NetworkChecker nw = new NetworkChecker(context);
                            if (nw.isConnected()) {
                                // The user-name button logs a msg event with the user's id when
                                // online.
                                onMessageClicked(WinkAdapter.this, model.getUserId());
                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) context);
                            }
                        } catch (Exception e) {

                        }
                    }
                });
                break;

            case viewTypeProgress:
                ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
                break;
        }
    }

    /**
     * These static helpers only forward to the private methods of the adapter they are given. The
     * row listeners pass WinkAdapter.this.
     */
    static void onFavoriteClicked(WinkAdapter adapter, ImageView favoriteButton, WinkReceivedResponseModel item) {
        adapter.addFavorite(favoriteButton, item);
    }

    static void onDeleteClicked(WinkAdapter adapter, List items, WinkReceivedResponseModel item, int position) {
        adapter.deleteItem(items,item,position);
    }

    static void onWinkClicked(WinkAdapter adapter, ImageView winkButton, String userId, int position, WinkReceivedResponseModel item) {
        adapter.sendWinkRequest(winkButton, userId, position, item);
    }

    static void onMessageClicked(WinkAdapter adapter, String userId) {
        adapter.trackMessage(userId);
    }

    static void onDetailClicked(WinkAdapter adapter, String userId) {
        adapter.trackDetail(userId);
    }

    /**
     * Gives the click listeners the adapter's live list, the same object that deleteItem modifies.
     */
    static List getItems(WinkAdapter adapter) {
        return adapter.items;
    }

    /**
     * Requests that the row's user be added as a favorite, passing the target's user id. The
     * progress dialog stays up until either callback dismisses it.
     */
    private void addFavorite(final ImageView favoriteButton, final WinkReceivedResponseModel item) {
        AppUiUtils.showProgressDialog(context);
        // The fixed string arguments and the script name are sent as they are, together with
        // userKey, the target id and the stored token.
        apiService.addFavorite("TRUE", "30.4", "1",
                userKey, "10", "28",
                "zz_pg_favorites_add.php", item.getUserId(),
                "", firebaseToken).enqueue(new Callback<AddFavoriteResponseModel>() {
            @Override
            public void onFailure(Call<AddFavoriteResponseModel> call, Throwable t) {
                // A failed request only closes the progress dialog, leaving the icon and the model
                // unchanged.
                call.cancel();
                AppUiUtils.dismissDialog();
            }

            @Override
            public void onResponse(Call<AddFavoriteResponseModel> call, Response<AddFavoriteResponseModel> response) {
                AppUiUtils.dismissDialog();
                try {
                    // A reply with no body produces a toast and no change to the row.
                    if (response.body() == null) {
                        AppUiUtils.showToast((Activity) context, "Could not update favorite");
                        return;
                    }
                    // The reply's error text decides the outcome. Anything other than a single
                    // space marks the user as not a favorite and shows that text as a toast.
                    // Exactly one space marks the user as a favorite and logs favoriteanimation.
                    // Either way the icon, the model's favorite status and the list redraw change
                    // together.
                    if (!response.body().getErrMsg().equalsIgnoreCase(" ")) {
                        favoriteButton.setImageResource(R.drawable.ic_favorite_heart);
                        item.setUFavStatus(0);
                        notifyDataSetChanged();
                        AppUiUtils.showToast((Activity) context, response.body().getErrMsg());
                    } else {
                        favoriteButton.setImageResource(R.drawable.ic_favorite_heart_selected);
                        item.setUFavStatus(1);
                        notifyDataSetChanged();
                        listener.logEvent("favoriteanimation", "", "");
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Sends the entry's own id, from getId and not the user id, for deletion. A reply with a
     * non-empty msg removes the element at position from the list and redraws every row. A null
     * body throws inside the try block and leaves the list unchanged.
     */
    private void deleteItem(final List items, final WinkReceivedResponseModel item, final int position) {
        AppUiUtils.showProgressDialog(context);
        apiService.deleteListItem("TRUE", "30.4", "1",
                userKey, "10", "28", "zz_pg_delete_item_new.php",item.getId(),

                "undefined", " ",
                "Superlike", "", firebaseToken).enqueue(new Callback<DeleteListItemResponseModel>() {
            @Override
            public void onFailure(Call<DeleteListItemResponseModel> call, Throwable t) {
                call.cancel();
                AppUiUtils.dismissDialog();
            }

            @Override
            public void onResponse(Call<DeleteListItemResponseModel> call, Response<DeleteListItemResponseModel> response) {
                AppUiUtils.dismissDialog();
                try {
                    if (!response.body().getMsg().equalsIgnoreCase("")) {
                        // The removal happens only after the server replies, so the row stays on
                        // screen while the request is pending.
                        items.remove(position);
                        notifyDataSetChanged();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Sends a wink to userId, then shows the outcome in an HTML message dialog, or in the
     * wink-error dialog when the server sets its flag.
     */
    private void sendWinkRequest(final ImageView winkButton, String userId, final int adapterPosition, final WinkReceivedResponseModel model){
        AppUiUtils.showProgressDialog(context);
        apiService.sendWink("TRUE", "30.4", "1",
                userKey, "10", "28",
                "zz_pg_wink_pop.php",
                userId, "1",
                "", firebaseToken).enqueue(new Callback<SentWinkResponseModel>() {
            @Override
            public void onFailure(Call<SentWinkResponseModel> call, Throwable t) {
                // On failure only the progress dialog closes; the button keeps its previous icon.
                call.cancel();
                AppUiUtils.dismissDialog();
            }

            @Override
            public void onResponse(Call<SentWinkResponseModel> call, Response<SentWinkResponseModel> response) {
                AppUiUtils.dismissDialog();
                try {
                    if (response.body() == null) {
                        AppUiUtils.showHtmlMessageDialog((Activity) context, "Wink could not be sent");
                        return;
                    }
                    // A nonzero error count shows the server's messages. An empty list gives a
                    // generic text, one message is shown alone, and two or more show the first two
                    // joined with no separator.
                    if (response.body().getNCountError() != 0) {
                        if (response.body().getErrMsg().isEmpty()) {
                            AppUiUtils.showHtmlMessageDialog((Activity) context, "Wink could not be sent");
                        } else if (response.body().getErrMsg().size() == 1) {
                            AppUiUtils.showHtmlMessageDialog((Activity) context, response.body().getErrMsg().get(0));
                        } else {
                            AppUiUtils.showHtmlMessageDialog((Activity) context, response.body().getErrMsg().get(0) + response.body().getErrMsg().get(1));
                        }

                    } else {
                        // With no counted errors, a wink_error_flag of "1" opens
                        // showWinkErrorDialog. It shows the server's title followed by the user's
                        // name, the server's message and the user's photo. Any other flag counts
                        // as a sent wink.
                        if (response.body().getWink_error_flag().toString().equalsIgnoreCase("1")) {
                            AppUiUtils.showWinkErrorDialog((Activity) context, userKey, "0",
                                    "",
                                    response.body().getWink_error_title() + " " + model.getUsername(),
                                    response.body().getWink_error_msg(), model.getPhoto(), "receivedsuperlike");

                        } else {
                            // The model is updated along with the button, so when
                            // notifyItemChanged rebinds the row, it still shows the green icon.
                            model.setUWinkStatus("1");
                            winkButton.setImageResource(R.drawable.ic_wink_green);
                            notifyItemChanged(adapterPosition);
                            AppUiUtils.showHtmlMessageDialog((Activity) context, "Wink sent successfully");
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }
    /**
     * Logs a msg event carrying the user id. This needs setListener to have been called
     * beforehand.
     */
    private void trackMessage(String message) {
        listener.logEvent("msg", message, "");
    }

    /**
     * Logs a Detail event carrying the user id, also through the listener from setListener.
     */
    private void trackDetail(String data) {
        listener.logEvent("Detail", data, "");
    }

    /**
     * Copies the ad's assets into the views that the NativeAdView has registered. The
     * call-to-action and headline views are filled without a null check.
     */
    private void populateNativeAd(NativeAd ad, NativeAdView adView) {
        ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
        Bundle extras = ad.getExtras();
        TextView headlineView = ((TextView) adView.getHeadlineView());
        headlineView.setText(ad.getHeadline());
        try {
            // A social_context extra, when present, replaces the ad's body text in the body view.
            if (extras.containsKey("social_context")) {
                String social_context = (String) extras.get("social_context");
                TextView t = ((TextView) adView.getBodyView());
                t.setText(social_context);
            } else {
                TextView t = ((TextView) adView.getBodyView());
                t.setText(ad.getBody());
            }
        } catch (Exception e) {
        }


        NativeAd.Image icon = ad.getIcon();
        // Each optional asset that is missing hides its view with INVISIBLE, which keeps the
        // view's space. Price, store, star rating and advertiser follow the same pattern.
        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        String price = ad.getPrice();
        if (price == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(price);
        }
        String store = ad.getStore();
        if (store == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(store);
        }
        Double starRating = ad.getStarRating();
        if (starRating == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(starRating.floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        String advertiser = ad.getAdvertiser();
        if (advertiser == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(advertiser);
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Attaches the ad to its view only after all asset views have been filled.
        adView.setNativeAd(ad);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return items == null ? 0 : items.size();
    }

    /**
     * Holds every view a wink row uses. Banned and full rows share this holder, and RecyclerView
     * only reuses a holder for rows of the same view type.
     */
    static class WinkViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, ageText, locationText, receivedDateText, sentDateText, messageText, receivedDateTimeText;
        public ImageView photoView, onlineStatusView, favoriteButton, winkButton, deleteButton, userIdButton;
        public LinearLayout actionsLayout, receivedLayout, sentLayout, footerLayout, headerLayout;

        public WinkViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.name_text_view);
            ageText = (TextView) itemView.findViewById(R.id.age_text_view);
            locationText = (TextView) itemView.findViewById(R.id.location_text_view);
            receivedDateText = (TextView) itemView.findViewById(R.id.received_date_text_view);
            sentDateText = (TextView) itemView.findViewById(R.id.sent_date_text_view);
            messageText = (TextView) itemView.findViewById(R.id.message_text_view);
            receivedDateTimeText = (TextView) itemView.findViewById(R.id.received_date_time_text_view);
            photoView = (ImageView) itemView.findViewById(R.id.profile_photo);
            onlineStatusView = (ImageView) itemView.findViewById(R.id.iv_online_status);
            favoriteButton = (ImageView) itemView.findViewById(R.id.favorite_image_button);
            winkButton = (ImageView) itemView.findViewById(R.id.wink_image_button);
            userIdButton = (ImageView) itemView.findViewById(R.id.user_name_image_view_button);
            deleteButton = (ImageView) itemView.findViewById(R.id.delete_image_button);
            actionsLayout = (LinearLayout) itemView.findViewById(R.id.action_linear_layout);
            receivedLayout = (LinearLayout) itemView.findViewById(R.id.received_layout);
            // The received and sent blocks start GONE. Only banned rows switch them to VISIBLE or
            // INVISIBLE, so in full wink rows they stay hidden and take no space.
            receivedLayout.setVisibility(View.GONE);

            sentLayout = (LinearLayout) itemView.findViewById(R.id.sent_layout);
            sentLayout.setVisibility(View.GONE);
            footerLayout = (LinearLayout) itemView.findViewById(R.id.footer_layout_id);
            headerLayout = (LinearLayout) itemView.findViewById(R.id.header_layout_id);


        }
    }

    /**
     * Holder for the loading row shown where the list holds a null element.
     */
    static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
        }
    }
}
