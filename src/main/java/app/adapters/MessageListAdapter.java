/*
 * Turns a mixed list into RecyclerView rows: null entries become loading spinners, NativeAd
 * entries become ad rows, and every other entry is read as a MessageListResponseModel and shown as
 * one of five message row kinds. getItemViewType picks the kind, onCreateViewHolder inflates a
 * layout for it, and onBindViewHolder fills the views and sets click handlers that report
 * "navigate" or "delete" to a MessageActionListener after a connectivity check. The adapter is
 * also the Html.ImageGetter for plain message rows. While such a row's subject is parsed,
 * getDrawable returns a placeholder and starts an ImageLoadTask, which later swaps in the
 * downloaded bitmap. That task writes to currentHolder's subject view, so onBindViewHolder must
 * set currentHolder before parsing the HTML.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.BaseBundle;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.ApiService;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.MessageListResponseModel;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.CircularTextView;
import cdff.mobileapp.utility.ListTagHandler;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.squareup.picasso.Picasso;

import app.listeners.ConfirmCallback;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter implements Html.ImageGetter{
    /**
     * Used for inflation, resources, preferences and connectivity checks. It is also cast to
     * Activity for dialogs and the display lookup, so those paths need an Activity here.
     */
    Context context;
    /**
     * Held by reference, not copied, so the caller's later changes to the list show up after a
     * notify call. Entries must be null, a NativeAd or a MessageListResponseModel, because
     * getItemViewType casts anything else to the model.
     */
    private List items;
    RecyclerView recyclerView;
    /**
     * Index 0 is used when the login status contains "user-online now", and index 1 for any other
     * login status.
     */
    private int[] statusIcons = {R.drawable.ic_online_icon_g, R.drawable.ic_circle_red};
    /**
     * Native ad rows use the literal 3 in getItemViewType, onCreateViewHolder and
     * onBindViewHolder, so none of these constants may take that value.
     */
    private final int typeMessage = 0, typeProgress = 1, typeEmailAd = 4, typeBanned = 5, typeLinkMedia = 7, typeInactive = 8;
    /**
     * Called directly from the click handlers with the bound position and "navigate" or "delete",
     * so it must be set before rows can be tapped.
     */
    private MessageListAdapter.MessageActionListener listener;
    /**
     * Passed to Html.fromHtml only for banned and inactive rows; plain message rows use the
     * adapter itself as getter. Set through setImageGetter.
     */
    Html.ImageGetter imageGetter;
    /**
     * Holds the holder most recently bound as typeMessage, and is replaced on every such bind.
     * getDrawable hands this holder's subject view to ImageLoadTask, which re-sets that view.
     */
    public MessageListAdapter.MessageViewHolder currentHolder;
    /**
     * The token is read once in the constructor with an empty default, so a later change to that
     * preference is not seen by this adapter.
     */
    String firebaseToken,filter;    

    ApiService apiService;

    /**
     * Stores the collaborators, builds the API service and reads the saved token. No rows are
     * bound here; the RecyclerView asks for them once the adapter is attached.
     */
    public MessageListAdapter(Context context, RecyclerView recyclerView, List items, String filter) {
        this.recyclerView = recyclerView;
        this.context = context;
        this.items = items;
        this.filter=filter;
        apiService = ApiClient.getClient().create(ApiService.class);
        firebaseToken = PrefsUtils.getString(this.context, "firebase_token", "");


    }

    /**
     * Fills the headline and call-to-action views, then the optional assets. A missing optional
     * asset makes its view INVISIBLE, which keeps the row's layout space, and a present one makes
     * it VISIBLE again so a recycled ad view is corrected. Registering the ad with setNativeAd
     * comes last, after every asset view is filled.
     */
    private void bindNativeAd(NativeAd nativeAd, NativeAdView adView) {

        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // If the extras are null, the containsKey call below throws inside the try, and the body
        // is left as it was.
        BaseBundle args = nativeAd.getExtras();
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // The extras entry "social_context" takes priority over the ad body. Any exception here,
        // such as a non-String value, is swallowed and leaves the body text unchanged.
        try {
            if (args.containsKey("social_context")) {
                String social_context = (String) args.get("social_context");
                ((TextView) adView.getBodyView()).setText(social_context);
            } else {
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }
        } catch (Exception e) {

        }

        NativeAd.Image icon = nativeAd.getIcon();

        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    icon.getDrawable());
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
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Hands the ad to the view once all asset views are populated, so the view is tied to this
        // ad.
        adView.setNativeAd(nativeAd);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.i("ViewType..", viewType + "");
        RecyclerView.ViewHolder viewHolder;
        View v;
        switch (viewType) {
            case 3:
                // Ad rows inflate with the parent's context, while message rows use the adapter's
                // stored context.
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.native_ad_container, parent, false);
                viewHolder = new NativeAdViewHolder(v);
                return viewHolder;
            case typeEmailAd:
                v = LayoutInflater.from(context).inflate(R.layout.messages_list_item, parent, false);
                viewHolder = new MessageListAdapter.MessageViewHolder(v);
                return viewHolder;
            case typeBanned:
                v = LayoutInflater.from(context).inflate(R.layout.messages_list_item, parent, false);
                viewHolder = new MessageListAdapter.MessageViewHolder(v);
                return viewHolder;

            case typeMessage:
                v = LayoutInflater.from(context).inflate(R.layout.messages_list_item, parent, false);
                viewHolder = new MessageListAdapter.MessageViewHolder(v);
                return viewHolder;
            case typeProgress:
                v = LayoutInflater.from(context).inflate(R.layout.row_progress_alert, parent, false);
                viewHolder = new MessageListAdapter.ProgressViewHolder(v);
                return viewHolder;
            case typeInactive:
                v = LayoutInflater.from(context).inflate(R.layout.messages_list_item, parent, false);
                viewHolder = new MessageListAdapter.MessageViewHolder(v);
                return viewHolder;
            case typeLinkMedia:
                v = LayoutInflater.from(context).inflate(R.layout.messages_list_item, parent, false);
                viewHolder = new MessageListAdapter.MessageViewHolder(v);
                return viewHolder;
            default:
                return null;
        }
    }

    /**
     * List.remove throws for an out-of-range index. notifyDataSetChanged rebinds every row, which
     * also refreshes the positions captured by the click handlers, since each handler keeps the
     * position it was bound with.
     */
    public void removeItem(int listPos) {
        items.remove(listPos);
        notifyDataSetChanged();
    }

    /**
     * Assigns to the adapter passed in, not necessarily to this one. The getter set here only
     * affects how banned and inactive rows parse their subject.
     */
    public void setImageGetter(MessageListAdapter heroListAdapter, Html.ImageGetter imageGetter) {
        heroListAdapter.imageGetter = imageGetter;
    }

    /**
     * pos is the adapter position when the row was bound; type is "navigate" when the row body is
     * tapped and "delete" when the delete action runs.
     */
    public interface MessageActionListener {
        void onMessageAction(int pos, String type);
    }

    public void setListener(MessageListAdapter.MessageActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    /**
     * Arguments must be passed in the order URL string, LevelListDrawable, TextView, because
     * doInBackground casts them by index. AsyncTask runs onPostExecute on the main thread after
     * doInBackground returns, so the drawable and textView fields are set by the time applyBitmap
     * reads them.
     */
    class ImageLoadTask extends AsyncTask<Object, Void, Bitmap> {
        private LevelListDrawable drawable;
        private TextView textView;

        @Override
        protected Bitmap doInBackground(Object... pairs) {
            String source = (String) pairs[0];
            drawable = (LevelListDrawable) pairs[1];
            textView = (TextView) pairs[2];
            try {
                URL url = new URL(source);
                // try-with-resources closes the stream even when decoding fails. decodeStream
                // returns null for data it cannot decode.
                try (InputStream in = url.openStream()) {
                    return BitmapFactory.decodeStream(in);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A null result leaves the placeholder showing, because applyBitmap ignores a null
            // bitmap.
            return null;
        }

        @SuppressWarnings("deprecation")
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            applyBitmap(bitmap);
        }

        /**
         * Adds the bitmap as level 1 and switches the LevelListDrawable to that level, so the same
         * drawable object the text span holds now draws the bitmap instead of the placeholder. The
         * bounds grow by 20 px each way: a 300x200 bitmap gets bounds 0,0,320,220.
         */
        protected void applyBitmap(Bitmap bitmap) {
            if (bitmap != null) {
                Drawable d = new BitmapDrawable(bitmap);
                drawable.addLevel(1, 1, d);
                drawable.setBounds(0, 0, bitmap.getWidth() + 20, bitmap.getHeight() + 20);
                drawable.setLevel(1);
                // re-set the text so the subject redraws with the loaded image
                try {
                    // Setting the same text again makes the TextView of the row that asked for
                    // the image lay out its spans again.
                    CharSequence t = textView.getText();
                    textView.setText(t);
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public Drawable getDrawable(String source) {
        LevelListDrawable d = new LevelListDrawable();
        Drawable empty = context.getResources().getDrawable(R.drawable.ic_image_load);
        d.addLevel(0, 0, empty);
        d.setBounds(0, 0, empty.getIntrinsicWidth(), empty.getIntrinsicHeight());

        new ImageLoadTask().execute(source, d, currentHolder.subjectView);

        return d;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal the position, so an item's id changes whenever earlier items are removed or
        // inserted.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        Object recyclerViewItem = items.get(position);
        if (items.get(position) == null) {
            return typeProgress;
        }
        if (recyclerViewItem instanceof NativeAd) {
            Log.i("viewtype", "NATIVE_CONTENT_AD_VIEW_TYPE");

            return 3;
        }

        Log.i("viewtype else...", ((MessageListResponseModel) items.get(position)).getUStatus().toString());
        String type = ((MessageListResponseModel) items.get(position)).getType();

        if (type.equalsIgnoreCase("email_ad")) {
            return typeEmailAd;
        }

        // The status comparisons ignore case, so "banned" and "BANNED" both give typeBanned.
        if ((((MessageListResponseModel) items.get(position)).getUStatus().toString()).equalsIgnoreCase("Banned")) {
            return typeBanned;
        }
        if ((((MessageListResponseModel) items.get(position)).getUStatus().toString()).equalsIgnoreCase("Inactive")) {
            return typeInactive;
        }

        try {

            if ((((MessageListResponseModel) items.get(position)).getMsgSubject().contains("https://media"))) {
                return typeLinkMedia;
            }
        } catch (Exception e) {

        }
        return typeMessage;

    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        switch (viewType) {

            case typeProgress:

                MessageListAdapter.ProgressViewHolder holderProgress = (MessageListAdapter.ProgressViewHolder) holder;
                // Progress rows only need the spinner set to indeterminate; they carry no data.
                holderProgress.progressBar.setIndeterminate(true);
                break;
            case typeInactive:
            // Banned and inactive rows share this code; they differ only in the status label and
            // its drawable.
            case typeBanned: {
                final MessageListResponseModel messageModel = (MessageListResponseModel) items.get(position);
                final MessageListAdapter.MessageViewHolder messageViewHolder = (MessageListAdapter.MessageViewHolder) holder;
                try {
                    // Names longer than 13 characters are cut: "abcdefghijklmnop" (16) becomes
                    // "abcdefghijklm" followed by the shortName string and a space. Shorter names
                    // just get a trailing space.
                    if (messageModel.getFromUserName().toString().length() > 13) {
                        messageViewHolder.fromName.setText(messageModel.getFromUserName().toString().substring(0, 13) + context.getString(R.string.shortName) + " ");
                    } else {
                        messageViewHolder.fromName.setText(messageModel.getFromUserName().toString() + " ");
                    }
                } catch (Exception e) {
                }

                try {
                    String msgSubject = messageModel.getMsgSubject();

                    // A subject without a media link is parsed as HTML using the imageGetter
                    // field. A subject with a media link shows the media icon instead, and the
                    // subject text is not set.
                    if (!msgSubject.contains("https://media")) {
                        Spanned message;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            message = Html.fromHtml(msgSubject, Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
                        } else {
                            message = Html.fromHtml(msgSubject, imageGetter, null);
                        }
                        messageViewHolder.subjectView.setText(message);
                    } else {
                        messageViewHolder.mediaIcon.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }

                try {
                    messageViewHolder.dateView.setText(messageModel.getMsgDateFormatted());
                } catch (Exception e) {
                }

                try {

                    messageViewHolder.deleteButton.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
                //Status Icons And Text
                try {
                    if (viewType == typeBanned) {
                        // The non-breaking space keeps "Banned Account" together when the text
                        // wraps.
                        messageViewHolder.statusView.setText("Banned" + "\u00A0" + "Account");

                    } else {

                        messageViewHolder.statusView.setText("Deactivated" + "\u00A0" + "Account");
                    }

                } catch (Exception e) {
                }
                try {
                    if (viewType == typeBanned) {
                        // The drawable goes on the start side, so it flips in right-to-left
                        // layouts.
                        messageViewHolder.statusView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_block_red_24dp, 0, 0, 0);
                    } else {
                        messageViewHolder.statusView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_delete_24dp, 0, 0, 0);
                    }
                    messageViewHolder.statusView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
                try {
                    messageViewHolder.statusView.setTextColor(context.getResources().getColor(R.color.gray_upi));
                } catch (Exception e) {
                }
                try {
                    // Read, hidden and status icons are always hidden for banned and inactive
                    // rows.
                    messageViewHolder.readIcon.setVisibility(View.GONE);
                } catch (Exception e) {
                }
                try {
                    messageViewHolder.hiddenIcon.setVisibility(View.GONE);
                } catch (Exception e) {
                }


                try {
                    messageViewHolder.statusIcon.setVisibility(View.GONE);
                } catch (Exception e) {
                }
                //Status Icons And Text Ends

                try {
                    // No placeholder is set here, so a recycled avatar stays until the new image
                    // loads. A null photo throws before load and is swallowed.
                    Picasso.get()
                            .load(messageModel.getUser_photo_latest_large().toString())
                            .into(messageViewHolder.avatarView);

                } catch (Exception e) {
                }

                // When connected, a Banned row does nothing on tap and an Inactive row navigates.
                // Email ads never reach this branch. When offline, the no-internet dialog is
                // shown. Any exception, such as an unset listener, is swallowed.
                messageViewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try {
                            NetworkChecker net = new NetworkChecker(context);

                            if (net.isConnected()) {
                                if (messageModel.getType().equalsIgnoreCase("email_ad")) {
                                    listener.onMessageAction(position, "navigate");
                                    return;
                                } else if ((messageModel.getUStatus().toString()).equalsIgnoreCase("Banned")) {
                                    return;
                                }
                                listener.onMessageAction(position, "navigate");

                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) context);
                            }
                        } catch (Exception e) {
                        }

                    }
                });
                // Banned and inactive rows report "delete" straight away, with no confirmation
                // dialog.
                messageViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            NetworkChecker net = new NetworkChecker(context);

                            if (net.isConnected()) {
                                listener.onMessageAction(position, "delete");
                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) context);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
                break;
            }
            // Link-media rows show the media icon in place of a parsed subject. Apart from the
            // subject, they fill the same fields as plain message rows.
            case typeLinkMedia: {
                final MessageListResponseModel messageModel = (MessageListResponseModel) items.get(position);
                final MessageListAdapter.MessageViewHolder messageViewHolder = (MessageListAdapter.MessageViewHolder) holder;
                try {
                    if (messageModel.getFromUserName().toString().length() > 13) {
                        messageViewHolder.fromName.setText(messageModel.getFromUserName().toString().substring(0, 13) + context.getString(R.string.shortName) + " ");
                    } else {
                        messageViewHolder.fromName.setText(messageModel.getFromUserName().toString() + " ");
                    }
                } catch (Exception e) {
                }
                try {
                    messageModel.getMsgSubject();
                    messageViewHolder.mediaIcon.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }

                try {
                    messageViewHolder.dateView.setText(messageModel.getMsgDateFormatted());
                } catch (Exception e) {
                }

                try {
                    // A count of "0" hides the badge. Any other value, such as "3", shows it as a
                    // circle with a 1-width white stroke, a pink fill and the count as text, sized
                    // to wrap its content. A null count throws and leaves the badge as it was.
                    if (messageModel.getMsg_count().toString().equalsIgnoreCase("0")) {
                        messageViewHolder.countBadge.setVisibility(View.GONE);

                    } else {
                        messageViewHolder.countBadge.setVisibility(View.VISIBLE);

                        //getting screen size
                        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
                        int width = display.getWidth();
                        int height = display.getHeight();

                        // Setting stroke width of the circle
                        messageViewHolder.countBadge.setStrokeWidth(1);

                        // Setting stroke color of the circle
                        messageViewHolder.countBadge.setStrokeColor("#ffffff");

                        // Setting solid background color
                        messageViewHolder.countBadge.setSolidColor("#FF4081");
                        messageViewHolder.countBadge.setText(messageModel.getMsg_count());
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        messageViewHolder.countBadge.setLayoutParams(layoutParams);
                    }
                } catch (Exception e) {
                }

                try {

                    messageViewHolder.deleteButton.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
                try {
                    // A null login status throws at toString; the exception is caught and logged,
                    // and the online icon is left as it was.
                    if (messageModel.getLoginStatus() != "") {
                        if (messageModel.getLoginStatus().toString().contains("user-online now")) {
                            messageViewHolder.onlineIcon.setImageResource(statusIcons[0]);
                        } else
                            messageViewHolder.onlineIcon.setImageResource(statusIcons[1]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //Status Icons And Text
                try {
                    // Replied and Sent are checked in separate try blocks, so a failure in one
                    // does not skip the other. A null getIsSentRecived() skips both. Any other
                    // value hides the status that a recycled row may still show.
                    messageViewHolder.statusView.setVisibility(View.GONE);
                    if (messageModel.getIsSentRecived().equalsIgnoreCase("Replied")) {
                        messageViewHolder.statusView.setText("Replied");
                        messageViewHolder.statusView.setTextColor(context.getResources().getColor(R.color.grey_500));
                        messageViewHolder.statusView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_box_received_24dp, 0, 0, 0);
                        messageViewHolder.statusView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }

                try {
                    if (messageModel.getIsSentRecived().equalsIgnoreCase("Sent")) {
                        messageViewHolder.statusView.setText("Sent");
                        messageViewHolder.statusView.setTextColor(context.getResources().getColor(R.color.grey_500));
                        messageViewHolder.statusView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_box_sent_24dp, 0, 0, 0);
                        messageViewHolder.statusView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }

                try {
                    // For link-media rows the read indicator is shown only for "Read" with a
                    // non-empty sent/received value. "Unread" hides the indicator and shows the unread icon.
                    if (messageModel.getMsgStatus().equalsIgnoreCase("Read") && !messageModel.getIsSentRecived().equalsIgnoreCase("")) {
                        messageViewHolder.readIndicator.setVisibility(View.VISIBLE);
                        messageViewHolder.readIcon.setImageResource(R.drawable.ic_read_red);
                        messageViewHolder.readIcon.setVisibility(View.VISIBLE);
                    } else if (messageModel.getMsgStatus().equalsIgnoreCase("Unread") && !messageModel.getIsSentRecived().equalsIgnoreCase("")) {
                        messageViewHolder.readIndicator.setVisibility(View.GONE);
                        messageViewHolder.readIcon.setImageResource(R.drawable.ic_unread_grey);
                        messageViewHolder.readIcon.setVisibility(View.VISIBLE);
                    } else {
                        messageViewHolder.readIndicator.setVisibility(View.GONE);
                        messageViewHolder.readIcon.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }

                try {
                    // Only the value "Deleted" (ignoring case) shows the deleted label, with a
                    // trash drawable at its start.
                    if (messageModel.getIsDeleted().equalsIgnoreCase("Deleted")) {
                        messageViewHolder.deletedView.setVisibility(View.VISIBLE);
                        messageViewHolder.deletedView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_delete_24dp, 0, 0, 0);
                    } else {
                        messageViewHolder.deletedView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }


                //Status Icons And Text end

                try {
                    // The placeholder replaces a recycled avatar at once while the new photo
                    // loads.
                    Picasso.get()
                            .load(messageModel.getUser_photo_latest_large().toString())
                            .placeholder(R.drawable.ic_avatar)
                            .into(messageViewHolder.avatarView);
                } catch (Exception e) {
                }

                // getItemViewType sends email_ad and Banned items to other branches, so a
                // connected tap on a link-media row, classified at bind time, reaches the final
                // navigate call.
                messageViewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        NetworkChecker net = new NetworkChecker(context);

                        if (net.isConnected()) {
                            if (messageModel.getType().equalsIgnoreCase("email_ad")) {
                                listener.onMessageAction(position, "navigate");
                                return;
                            } else if ((messageModel.getUStatus().toString()).equalsIgnoreCase("Banned")) {
                                return;
                            }
                            listener.onMessageAction(position, "navigate");

                        } else {
                            AppUiUtils.showNoInternetDialog((Activity) context);
                        }

                    }
                });
                // Link-media rows also delete without confirmation.
                messageViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NetworkChecker net = new NetworkChecker(context);

                        if (net.isConnected()) {
                            listener.onMessageAction(position, "delete");


                        } else {
                            AppUiUtils.showNoInternetDialog((Activity) context);
                        }
                    }
                });
                break;
            }
            case 3:


                // The item is a NativeAd and the holder a NativeAdViewHolder, both guaranteed by
                // the shared type value 3.
                NativeAd nativeAd = (NativeAd) items.get(position);
                NativeAdViewHolder nativeAdHolder = (NativeAdViewHolder) holder;
                NativeAdView adView = nativeAdHolder.getNativeAdView();
                bindNativeAd(nativeAd, adView);
                break;
            case typeEmailAd:
                // Email-ad rows show the full name with two trailing spaces and no truncation.
                // They hide the delete action and every status icon, and keep the status view
                // visible but empty, so recycled message state is cleared.
                MessageListResponseModel messageModel1 = (MessageListResponseModel) items.get(position);
                MessageListAdapter.MessageViewHolder emailadViewHolder = (MessageListAdapter.MessageViewHolder) holder;
                try {
                    Picasso.get()
                            .load(messageModel1.getUser_photo_latest_large().toString())
                            .into(emailadViewHolder.avatarView);
                } catch (Exception e) {
                }

                try {
                    emailadViewHolder.fromName.setText(messageModel1.getFromUserName().toString() + "  ");
                } catch (Exception e) {
                }


                try {
                    String msgSubject = messageModel1.getMsgSubject();

                    // No image getter is passed, so this adapter fetches no images for email ads.
                    // Tags are handled by ListTagHandler.
                    emailadViewHolder.subjectView.setText(Html.fromHtml(msgSubject,
                            null, new ListTagHandler()));
                } catch (Exception e) {
                }

                try {
                    emailadViewHolder.dateView.setText(messageModel1.getMsgDateFormatted());
                } catch (Exception e) {
                }

                try {

                    emailadViewHolder.deleteButton.setVisibility(View.GONE);
                } catch (Exception e) {
                }

                try {
                    emailadViewHolder.statusView.setText("");
                } catch (Exception e) {
                }
                try {
                    emailadViewHolder.statusView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
                try {
                    emailadViewHolder.readIndicator.setVisibility(View.GONE);
                } catch (Exception e) {
                }
                try {
                    emailadViewHolder.readIcon.setVisibility(View.GONE);
                } catch (Exception e) {
                }
                try {
                    emailadViewHolder.deletedView.setVisibility(View.GONE);
                } catch (Exception e) {
                }
                try {
                    emailadViewHolder.hiddenIcon.setVisibility(View.GONE);
                } catch (Exception e) {
                }

                try {
                    emailadViewHolder.statusIcon.setVisibility(View.GONE);
                } catch (Exception e) {
                }
                //Status Icons And Text ends

                emailadViewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try {
                            NetworkChecker net = new NetworkChecker(context);

                            if (net.isConnected()) {
                                // The type is always "email_ad" in this branch, so a connected tap
                                // navigates.
                                if (messageModel1.getType().equalsIgnoreCase("email_ad")) {
                                    listener.onMessageAction(position, "navigate");
                                    return;
                                } else if ((messageModel1.getUStatus().toString()).equalsIgnoreCase("Banned")) {
                                    return;
                                }
                                listener.onMessageAction(position, "navigate");

                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) context);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
                // The handler is set even though the delete button is hidden above.
                emailadViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            NetworkChecker net = new NetworkChecker(context);

                            if (net.isConnected()) {
                                listener.onMessageAction(position, "delete");


                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) context);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
                break;
            case typeMessage:
                // currentHolder is assigned before the subject is parsed, because Html.fromHtml
                // below calls getDrawable synchronously, and getDrawable reads currentHolder to
                // know which subject view the download should refresh.
                final MessageListResponseModel messageModelTemp = (MessageListResponseModel) items.get(position);


                currentHolder = (MessageListAdapter.MessageViewHolder) holder;

                try {
                    if (messageModelTemp.getFromUserName().toString().length() > 13) {
                        currentHolder.fromName.setText(messageModelTemp.getFromUserName().toString().substring(0, 13) + context.getString(R.string.shortName) + " ");
                    } else {
                        currentHolder.fromName.setText(messageModelTemp.getFromUserName().toString() + " ");
                    }
                } catch (Exception e) {
                }
                try {
                    String msgSubject = messageModelTemp.getMsgSubject();
                    Spanned message;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Passing the adapter as getter makes each img tag start an ImageLoadTask.
                        // Both SDK branches call the same overload.
                        message = Html.fromHtml(msgSubject, this, null);
                    } else {
                        message = Html.fromHtml(msgSubject, this, null);
                    }
                    Log.d("KTTT in adaper", message.toString());
                    currentHolder.subjectView.setText(message);

                    // Hiding the media icon clears the state a recycled link-media or banned row
                    // may have left.
                    currentHolder.mediaIcon.setVisibility(View.GONE);
                } catch (Exception e) {
                }

                try {
                    currentHolder.dateView.setText(messageModelTemp.getMsgDateFormatted());
                } catch (Exception e) {
                }

                try {
                    if (messageModelTemp.getMsg_count().toString().equalsIgnoreCase("0")) {
                        currentHolder.countBadge.setVisibility(View.GONE);

                    } else {
                        currentHolder.countBadge.setVisibility(View.VISIBLE);

                        //getting screen size
                        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
                        int width = display.getWidth();
                        int height = display.getHeight();

                        // Setting stroke width of the circle
                        currentHolder.countBadge.setStrokeWidth(1);

                        // Setting stroke color of the circle
                        currentHolder.countBadge.setStrokeColor("#ffffff");

                        // Setting solid background color
                        currentHolder.countBadge.setSolidColor("#FF4081");
                        currentHolder.countBadge.setText(messageModelTemp.getMsg_count());
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        currentHolder.countBadge.setLayoutParams(layoutParams);
                    }
                } catch (Exception e) {
                }

                try {
                    currentHolder.deleteButton.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }

                try {
                    // Same online mapping as link-media rows: statusIcons[0] when the status
                    // contains "user-online now", otherwise statusIcons[1].
                    if (messageModelTemp.getLoginStatus() != "") {
                        if (messageModelTemp.getLoginStatus().toString().contains("user-online now")) {
                            currentHolder.onlineIcon.setImageResource(statusIcons[0]);
                        } else
                            currentHolder.onlineIcon.setImageResource(statusIcons[1]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //Status Icons And Text
                try {
                    // Hidden first so that only "Replied" or "Sent" shows a status. The two values
                    // are tested in separate try blocks, as in link-media rows.
                    currentHolder.statusView.setVisibility(View.GONE);
                    if (messageModelTemp.getIsSentRecived().equalsIgnoreCase("Replied")) {
                        currentHolder.statusView.setText("Replied");
                        currentHolder.statusView.setTextColor(context.getResources().getColor(R.color.grey_500));
                        currentHolder.statusView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_box_received_24dp, 0, 0, 0);
                        currentHolder.statusView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }

                try {
                    if (messageModelTemp.getIsSentRecived().equalsIgnoreCase("Sent")) {
                        currentHolder.statusView.setText("Sent");
                        currentHolder.statusView.setTextColor(context.getResources().getColor(R.color.grey_500));
                        currentHolder.statusView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_box_sent_24dp, 0, 0, 0);
                        currentHolder.statusView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }

                try {
                    // Unlike link-media rows, a Read message keeps readIndicator hidden. The
                    // fallback branch hides only readIcon, so readIndicator keeps its last state
                    // there.
                    if (messageModelTemp.getMsgStatus().equalsIgnoreCase("Read") && !messageModelTemp.getIsSentRecived().equalsIgnoreCase("")) {
                        currentHolder.readIndicator.setVisibility(View.GONE);
                        currentHolder.readIcon.setImageResource(R.drawable.ic_read_red);
                        currentHolder.readIcon.setVisibility(View.VISIBLE);
                    } else if (messageModelTemp.getMsgStatus().equalsIgnoreCase("Unread") && !messageModelTemp.getIsSentRecived().equalsIgnoreCase("")) {
                        currentHolder.readIndicator.setVisibility(View.GONE);
                        currentHolder.readIcon.setImageResource(R.drawable.ic_unread_grey);
                        currentHolder.readIcon.setVisibility(View.VISIBLE);
                    } else {
                        currentHolder.readIcon.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }

                try {
                    if (messageModelTemp.getIsDeleted().equalsIgnoreCase("Deleted")) {
                        currentHolder.deletedView.setVisibility(View.VISIBLE);
                        currentHolder.deletedView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_delete_24dp, 0, 0, 0);
                    } else {
                        currentHolder.deletedView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }

                try {
                    // "1", "2" and "3" select the silver, gold and platinum diamond drawables; any
                    // other value makes the icon INVISIBLE. A null value throws and the catch also
                    // sets INVISIBLE, so this icon never keeps a recycled state.
                    if (messageModelTemp.getU_sl_status().equalsIgnoreCase("1"))
                    {
                        currentHolder.statusIcon.setImageResource(R.drawable.ic_silver_diamond);
                        currentHolder.statusIcon.setVisibility(View.VISIBLE);
                    } else if (messageModelTemp.getU_sl_status().equalsIgnoreCase("2")) {
                        currentHolder.statusIcon.setImageResource(R.drawable.ic_gold_diamond);
                        currentHolder.statusIcon.setVisibility(View.VISIBLE);
                    } else if (messageModelTemp.getU_sl_status().equalsIgnoreCase("3")) {
                        currentHolder.statusIcon.setImageResource(R.drawable.ic_platinum_diamond);
                        currentHolder.statusIcon.setVisibility(View.VISIBLE);
                    } else {
                        currentHolder.statusIcon.setVisibility(View.INVISIBLE);
                    }

                } catch (Exception e) {
                    currentHolder.statusIcon.setVisibility(View.INVISIBLE);
                    e.printStackTrace();
                }
                //Status Icons And Text end

                try {
                    // Shows the placeholder until the photo arrives; a null photo throws and is
                    // swallowed.
                    Picasso.get()
                            .load(messageModelTemp.getUser_photo_latest_large().toString())
                            .placeholder(R.drawable.ic_avatar)
                            .into(currentHolder.avatarView);
                } catch (Exception e) {
                }

                // Because plain message rows cannot be email ads or Banned at bind time, a
                // connected tap navigates.
                currentHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        NetworkChecker net = new NetworkChecker(context);

                        if (net.isConnected()) {
                            if (messageModelTemp.getType().equalsIgnoreCase("email_ad")) {
                                listener.onMessageAction(position, "navigate");
                                return;
                            } else if ((messageModelTemp.getUStatus().toString()).equalsIgnoreCase("Banned")) {
                                return;
                            }
                            listener.onMessageAction(position, "navigate");

                        } else {
                            AppUiUtils.showNoInternetDialog((Activity) context);
                        }

                    }
                });
                // Only plain message rows ask for confirmation. "delete" is reported only from
                // onConfirm, and the context must be an Activity for both dialogs.
                currentHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NetworkChecker net = new NetworkChecker(context);

                        if (net.isConnected()) {
                            AppUiUtils.showConfirmDialog((Activity) context, "Would You Like to Delete Message?", "Continue", new ConfirmCallback() {
                                @Override
                                public void onConfirm() {
                                    listener.onMessageAction(position, "delete");
                                }
                            });
                        } else {
                            AppUiUtils.showNoInternetDialog((Activity) context);
                        }
                    }
                });
                break;
        }
    }


    /**
     * Looks up every child view once per holder, so binding does not search the view tree again.
     * All five message kinds use this holder, and each binding branch decides which of these views
     * it sets.
     */
    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        public TextView fromName;
        public TextView subjectView;
        public TextView dateView;
        public TextView statusView;
        public TextView readIndicator;
        public TextView deletedView;
        public ImageView avatarView;
        public ImageView mediaIcon;
        public ImageView onlineIcon;
        public ImageView deleteButton;
        public ImageView hiddenIcon;
        public ImageView readIcon;
        public ImageView statusIcon;
        CircularTextView countBadge;
        public LinearLayout contentLayout;


        public MessageViewHolder(View v) {
            super(v);
            fromName = (TextView) v.findViewById(R.id.listItemFrom);
            subjectView = (TextView) v.findViewById(R.id.listItemSubject);
            dateView = (TextView) v.findViewById(R.id.listItemDate);
            statusView = (TextView) v.findViewById(R.id.listItemStatus);
            readIndicator = (TextView) v.findViewById(R.id.readIndicator);
            deletedView = (TextView) v.findViewById(R.id.deletedView);
            avatarView = (ImageView) v.findViewById(R.id.ivAvatar);
            mediaIcon = (ImageView) v.findViewById(R.id.mediaIcon);
            onlineIcon = (ImageView) v.findViewById(R.id.onlineIcon);
            deleteButton = (ImageView) v.findViewById(R.id.deleteButton);
            hiddenIcon = (ImageView) v.findViewById(R.id.hiddenIcon);
            countBadge = (CircularTextView) v.findViewById(R.id.countBadge);
            readIcon = (ImageView) v.findViewById(R.id.readIcon);
            statusIcon = (ImageView) v.findViewById(R.id.statusIcon);
            contentLayout = (LinearLayout) v.findViewById(R.id.messageTitleLayout);
        }
    }

    /**
     * Backs the rows created for null list entries; only the progress bar is looked up.
     */
    static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.progress_bar);
        }
    }

}
