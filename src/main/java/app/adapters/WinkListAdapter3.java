/*
 * Drives a RecyclerView whose items list mixes wink entries, Google native ads, and null
 * placeholders that render as loading spinners. getItemViewType picks one of three layouts per
 * entry. onBindViewHolder fills rows and wires their buttons, and the buttons start Retrofit
 * requests through apiService using the session and Firebase tokens captured at construction.
 * Network callbacks change the WinkSentResponseModel held in items and call notifyDataSetChanged,
 * so rows redraw from model state. The super-like flow runs in a fixed order: count check, then
 * the dialog when credits remain, then the send request.
 */
package app.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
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

import androidx.recyclerview.widget.RecyclerView;

import cdff.mobileapp.Model.AddFavoriteResponseModel;
import cdff.mobileapp.Model.DeleteListItemResponseModel;
import cdff.mobileapp.Model.SendSuperLikeResponseModel;
import cdff.mobileapp.Model.SuperLikeCountResponseModel;
import cdff.mobileapp.Model.WinkSentResponseModel;
import cdff.mobileapp.R;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.squareup.picasso.Picasso;

import app.api.ApiClient;
import app.api.ApiService;

import app.listeners.EventTracker;
import app.listeners.ConfirmCallback;

import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class WinkListAdapter3 extends RecyclerView.Adapter {

    /**
     * The native ad layout uses the literal 3 instead of a named constant, so getItemViewType,
     * onCreateViewHolder and onBindViewHolder must all agree on that value.
     */
    private final int ITEM_VIEW_TYPE = 0;
    private final int PROGRESS_VIEW_TYPE = 1;
    String sessionToken;
    /**
     * Shared with the caller, which can append entries. A null entry means a spinner row, a
     * NativeAd means an ad row, and anything else is cast to WinkSentResponseModel.
     */
    private List items;
    Context context;
    RecyclerView recyclerView;
    /**
     * Index 0 is used when the login status contains "online_now", and index 1 for any other
     * non-empty status.
     */
    private int[] onlineStatusIcons = {R.drawable.dot_green_online_now_17jun20, R.drawable.dot_yellow_online_recently_16jun20};
    ApiService apiService;
    String firebaseToken;
    /**
     * Stays null until setEventTracker is called. The three log methods call it directly, so they
     * need the tracker set first.
     */
    EventTracker eventTracker;

    public WinkListAdapter3(Context context, RecyclerView recyclerView, List items,
                            String sessionToken) {
        this.recyclerView = recyclerView;
        this.context = context;
        this.items = items;
        this.sessionToken=sessionToken;

        // One ApiService is built per adapter and reused for every request made from its rows.
        apiService = ApiClient.getClient(context).create(ApiService.class);
        // Falls back to an empty string when no token was saved. It is read once, so a token
        // stored later is not seen by this adapter.
        firebaseToken = PrefsUtils.getString(this.context, "firebase_token", "");
    }

    /**
     * Sends the favorite request and shows a progress indicator until either callback hides it. A
     * transport failure leaves the favorite state and icon unchanged.
     */
    private void addToFavorites(final ImageView imageView, final WinkSentResponseModel model) {
        AppUiUtils.showProgress(context);

        apiService.addFavorite("TRUE", "30.4", "1", sessionToken, "10", "28", "zz_pg_favorites_add.php",
                model.getUserId(), "", firebaseToken).enqueue(new retrofit2.Callback<AddFavoriteResponseModel>() {
            @Override
            public void onFailure(retrofit2.Call<AddFavoriteResponseModel> call, Throwable t) {
                call.cancel();
                AppUiUtils.hideProgress();
            }

            @Override
            public void onResponse(retrofit2.Call<AddFavoriteResponseModel> call, retrofit2.Response<AddFavoriteResponseModel> apiResponse) {
                AppUiUtils.hideProgress();
                try {
                    // A single space in errMsg means success. Any other text, empty string
                    // included, is shown as an error and the row is marked not-favorite. A null
                    // body lands in the catch and shows the fallback toast.
                    if (!apiResponse.body().getErrMsg().equalsIgnoreCase(" ")) {
                        imageView.setImageResource(R.drawable.ic_not_favourite);
                        model.setUFavStatus(0);
                        // Rebinding every row redraws the heart from getUFavStatus, which keeps
                        // the directly set icon in step with the model.
                        notifyDataSetChanged();

                        AppUiUtils.showMessage((Activity) context, apiResponse.body().getErrMsg());
                    } else {
                        imageView.setImageResource(R.drawable.ic_favourite);
                        model.setUFavStatus(1);
                        notifyDataSetChanged();

                        AppUiUtils.showMessage((Activity) context, "User Successfully added to Favorite list!");
                    }

                } catch (Exception ignore) {
                    AppUiUtils.showToast((Activity) context, "Unable to add user to Favorite list!");
                }
            }
        });
    }

    /**
     * Deletes on the server first, and removes the row locally only if the server answers with a
     * non-empty msg. A failure or empty msg leaves the list unchanged.
     */
    private void removeWink(final List items, final WinkSentResponseModel model, final int pos) {
        AppUiUtils.showProgress(context);
        apiService.deleteListItem("TRUE", "30.4", "1", sessionToken, "10", "28", "zz_pg_delete_item_new.php",
                model.getId(), "undefined", " ", "WinkReceived",
                "", firebaseToken).enqueue(new retrofit2.Callback<DeleteListItemResponseModel>() {
            @Override
            public void onFailure(retrofit2.Call<DeleteListItemResponseModel> call, Throwable t) {
                call.cancel();
                AppUiUtils.hideProgress();
            }

            @Override
            public void onResponse(retrofit2.Call<DeleteListItemResponseModel> call, retrofit2.Response<DeleteListItemResponseModel> apiResponse) {
                AppUiUtils.hideProgress();
                try {
                    if (!apiResponse.body().getMsg().equalsIgnoreCase("")) {
                        // Removes by object rather than by index, so the right row goes even if
                        // positions shifted after the row was bound.
                        items.remove(model);
                        notifyDataSetChanged();
                    }
                } catch (Exception ignore) {
                }
            }
        });
    }

    /**
     * Builds and shows the send dialog for one user. The bottom text comes from the count response
     * that triggered it.
     */
    private void showSuperLikeDialog(final WinkSentResponseModel model, SuperLikeCountResponseModel superLikeCountResponseModel) {
        final android.app.Dialog dialog = new android.app.Dialog(context);

        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        final View dialogView = inflater.inflate(R.layout.dialog_superlike_payment, null, false);

        ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        // Full width, height sized to content, centred on screen.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        dialog.show();
        dialog.setCanceledOnTouchOutside(true);

        TextView dialogTitle = dialogView.findViewById(R.id.text_dlg_title_superlike);
        dialogTitle.setText("SuperLike " + model.getUsername());

        TextView textSendSuperLike = dialogView.findViewById(R.id.text_send_superlike);
        textSendSuperLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The EditText is read after dismiss. This still works because dialogView stays
                // referenced by this listener.
                dialog.dismiss();
                String superLikeMessage = ((EditText) dialogView.findViewById(R.id.edit_superlike_message)).getText().toString();
                sendSuperLike(model, superLikeMessage);
            }
        });

        TextView textSuperLikeBottomMessage = dialogView.findViewById(R.id.text_superlike_bottom_message);
        textSuperLikeBottomMessage.setText(superLikeCountResponseModel.getBottom_text());

        final ImageView close = dialogView.findViewById(R.id.sponsored_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Log.d("TAG NEW pic URL....", model.getPhoto().toString());

        try {
            // Scales the photo to 120x120 and crops from the centre. Load errors are only printed
            // and the dialog stays open.
            Picasso.get().load(model.getPhoto()).placeholder(R.drawable.ssp_profile_big_space).resize(120, 120).centerCrop().into((ImageView) dialogView.findViewById(R.id.dlg_user_corner_img_superlike_dialog));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * First step of the super-like flow. It asks how many credits the user has, then either opens
     * the dialog or only logs the attempt.
     */
    private void checkSuperLikeCount(final WinkSentResponseModel model) {
        AppUiUtils.showProgress(context);
        apiService.fetchSuperLikeCountRefresh("TRUE", "30.4", "1", sessionToken, "10", "28", "zz_pg_superlikes_check.php",
                "", "").enqueue(new retrofit2.Callback<SuperLikeCountResponseModel>() {
            @Override
            public void onFailure(retrofit2.Call<SuperLikeCountResponseModel> call, Throwable t) {
                call.cancel();
                AppUiUtils.hideProgress();
            }

            @Override
            public void onResponse(retrofit2.Call<SuperLikeCountResponseModel> call, retrofit2.Response<SuperLikeCountResponseModel> apiResponse) {
                AppUiUtils.hideProgress();
                try {
                    // A parsed count of "3" opens the dialog and "0" logs a superlike event
                    // instead. A non-numeric count throws NumberFormatException, which the catch
                    // swallows, so neither path runs.
                    if (Integer.parseInt(apiResponse.body().getSuperlikes_count()) > 0) {
                        showSuperLikeDialog(model, apiResponse.body());
                    } else {
                        logSuperLike(model.getUserId());
                    }

                    // Runs after either branch, so a server message can appear on top of the
                    // dialog.
                    if (!apiResponse.body().getErrMsg().equalsIgnoreCase(" "))
                        AppUiUtils.showToast((Activity) context, apiResponse.body().getErrMsg());

                } catch (Exception ignore) {
                }
            }
        });
    }


    /**
     * Sends the message typed in the dialog. The server message text travels as a JSON request
     * body, for example {"superlike_message":"hi"}.
     */
    private void sendSuperLike(final WinkSentResponseModel model, String superLikeMessage) {
        AppUiUtils.showProgress(context);

        JSONObject json = new JSONObject();
        try {
            json.put("superlike_message", superLikeMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        okhttp3.MediaType JSON = okhttp3.MediaType.parse("application/json; charset=utf-8");
        // The JSON text is wrapped with an explicit UTF-8 content type.
        okhttp3.RequestBody superLikeMessageRequestBody = okhttp3.RequestBody.create(JSON, json.toString());

        apiService.sendSuperLike("TRUE", "30.4", "1", sessionToken, "10", "28", "zz_pg_superlikes_add.php",
                model.getUserId(), "", "", superLikeMessageRequestBody).enqueue(new retrofit2.Callback<SendSuperLikeResponseModel>() {
            @Override
            public void onFailure(retrofit2.Call<SendSuperLikeResponseModel> call, Throwable t) {
                call.cancel();
                AppUiUtils.hideProgress();
            }

            @Override
            public void onResponse(retrofit2.Call<SendSuperLikeResponseModel> call, retrofit2.Response<SendSuperLikeResponseModel> apiResponse) {
                AppUiUtils.hideProgress();
                try {
                    // As with favorites, only a single-space errMsg counts as success.
                    if (!apiResponse.body().getErrMsg().equalsIgnoreCase(" ")) {
                        AppUiUtils.showMessage((Activity) context, apiResponse.body().getErrMsg());
                    } else {
                        // Status "1" makes the next bind show the ic_superlike_new badge on this
                        // row.
                        model.setU_sl_status("1");
                        notifyDataSetChanged();

                        AppUiUtils.showMessage((Activity) context, apiResponse.body().getSuperlike_success_msg());
                    }

                } catch (Exception ignore) {
                    AppUiUtils.showToast((Activity) context, "Something went wrong. Please try again.");
                }
            }
        });
    }

    private void logMessage(String userId) {
        eventTracker.onEvent("msg", userId, "");
    }

    /**
     * Unlike logMessage and logDetail, this catches its own exceptions, because it runs inside a
     * network callback rather than behind a click handler's catch.
     */
    private void logSuperLike(String userId) {
        try {
            eventTracker.onEvent("superlike", userId, "");
        } catch (Exception ignore) {
        }
    }

    private void logDetail(String userId) {
        eventTracker.onEvent("Detail", userId, "");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View cell;

        if (viewType == ITEM_VIEW_TYPE) {
            cell = LayoutInflater.from(context).inflate(R.layout.recycler_view_item_wink_3, parent, false);
            viewHolder = new WinkViewHolder(cell);
        } else if (viewType == PROGRESS_VIEW_TYPE) {
            cell = LayoutInflater.from(context).inflate(R.layout.progress_spinner_item, parent, false);
            viewHolder = new ProgressViewHolder(cell);

        } else if (viewType == 3) {
            // native ad
            cell = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.native_ad, parent, false);
            viewHolder = new NativeAdViewHolder(cell);
        } else {
            viewHolder = null;
        }

        return viewHolder;
    }

    public void setEventTracker(EventTracker eventTracker) {
        this.eventTracker = eventTracker;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty. Null entries inside the list are still counted, because
        // they become spinner rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(final int position) {
        Object recyclerViewItem = items.get(position);
        if (items.get(position) == null) {
            return PROGRESS_VIEW_TYPE;
        }

        if (recyclerViewItem instanceof NativeAd) {
            Log.i("viewtype", "NATIVE_CONTENT_AD_VIEW_TYPE");
            return 3;
        }

        return ITEM_VIEW_TYPE;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Recomputed from the current list instead of using holder.getItemViewType.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case ITEM_VIEW_TYPE:
                // Captured as final so the click listeners below act on this exact model. position
                // is also fixed at bind time.
                final WinkSentResponseModel model = (WinkSentResponseModel) items.get(position);
                final WinkViewHolder winkHolder = (WinkViewHolder) holder;

                // Each field sits in its own try, so one missing or failing value does not stop
                // the rest of the row from binding.
                try {
                    if (model.getUsername().length() > 13) {
                        // Names longer than 13 characters are cut. A 17-character name keeps its
                        // first 13 and gets the continue_dots string appended. A 13-character name
                        // is shown whole.
                        winkHolder.usernameView.setText(model.getUsername().substring(0, 13) + context.getString(R.string.continue_dots));
                    } else {
                        winkHolder.usernameView.setText(model.getUsername());
                    }
                } catch (Exception ignore) {
                }

                try {
                    winkHolder.ageView.setText(" . " + model.getAge() + "  ");
                } catch (Exception ignore) {
                }

                try {
                    winkHolder.locationView.setText(model.getCity() + "\n" + model.getState() + "\n" + model.getCountry());
                } catch (Exception ignore) {
                }

                try {
                    if (!model.getWinkStatus().equalsIgnoreCase("")) {
                        winkHolder.winkStatusView.setText(model.getWinkStatus());
                        // INVISIBLE rather than GONE keeps the row height the same whether or not
                        // a status exists. The date rows below follow the same pattern.
                        winkHolder.winkStatusLayout.setVisibility(View.VISIBLE);
                    } else {
                        winkHolder.winkStatusView.setText("");
                        winkHolder.winkStatusLayout.setVisibility(View.INVISIBLE);
                    }

                    // Builds on the current typeface, so the bold style is added on top of
                    // whatever font the view already has.
                    winkHolder.winkStatusView.setTypeface(winkHolder.winkStatusView.getTypeface(), Typeface.BOLD);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (!model.getWinkSentDate().equalsIgnoreCase("")) {
                        // Non-empty dates go through AppUiUtils.formatDate before display.
                        winkHolder.winkSentDateView.setText(AppUiUtils.formatDate(model.getWinkSentDate()));
                        winkHolder.winkSentLayout.setVisibility(View.VISIBLE);
                    } else {
                        winkHolder.winkSentDateView.setText("");
                        winkHolder.winkSentLayout.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (!model.getMessageSentDate().equalsIgnoreCase("")) {
                        winkHolder.messageSentDateView.setText(AppUiUtils.formatDate(model.getMessageSentDate()));
                        winkHolder.messageSentLayout.setVisibility(View.VISIBLE);
                    } else {
                        winkHolder.messageSentDateView.setText("");
                        winkHolder.messageSentLayout.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    Log.d("NAME...USLSTATUS", model.getUsername() + "..." + model.getU_sl_status());
                    // "1", "2" and "3" each pick a different badge drawable. Any other value, or
                    // an exception such as a null status, hides the badge.
                    if (model.getU_sl_status().equalsIgnoreCase("1")) {
                        winkHolder.superLikeIcon.setImageResource(R.drawable.ic_superlike_new);
                        winkHolder.superLikeIcon.setVisibility(View.VISIBLE);
                    } else if (model.getU_sl_status().equalsIgnoreCase("2")){
                        winkHolder.superLikeIcon.setImageResource(R.drawable.ic_superlike_colored_new);
                        winkHolder.superLikeIcon.setVisibility(View.VISIBLE);
                    } else if (model.getU_sl_status().equalsIgnoreCase("3")){
                        winkHolder.superLikeIcon.setImageResource(R.drawable.ic_superlike_colored_url_pic);
                        winkHolder.superLikeIcon.setVisibility(View.VISIBLE);
                    } else {
                        winkHolder.superLikeIcon.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    // Hidden here too, so a recycled row cannot keep the previous item's badge
                    // after a failure.
                    winkHolder.superLikeIcon.setVisibility(View.INVISIBLE);
                    e.printStackTrace();
                }

                try {
                    // Only the value 1 shows a filled heart. Every other value shows the empty
                    // one.
                    if (model.getUFavStatus() == 1) {
                        winkHolder.favoriteButton.setImageResource(R.drawable.ic_favourite);
                    } else {
                        winkHolder.favoriteButton.setImageResource(R.drawable.ic_not_favourite);
                    }

                } catch (Exception ignore) {
                }

                Random r=new Random();
                int i1=r.nextInt(3);
                try {
                    // Falls back to the placeholder while loading. Picasso cancels an earlier
                    // request on the same ImageView when the row is reused.
                    Picasso.get().load(model.getPhoto()).placeholder(R.drawable.ssp_profile_big_space).into(winkHolder.photoView);
                } catch (Exception ignore) {
                }

                int i2 = r.nextInt(2);
                try {
                    // An empty status hides the dot. Any non-empty status shows one of the two
                    // icons.
                    if (!"".equals(model.getLoginStatus())) {
                        winkHolder.onlineStatusView.setVisibility(View.VISIBLE);
                        winkHolder.onlineStatusView.setVisibility(View.VISIBLE);
                        if (model.getLoginStatus().contains("online_now")) {
                            winkHolder.onlineStatusView.setImageResource(onlineStatusIcons[0]);
                        } else {
                            winkHolder.onlineStatusView.setImageResource(onlineStatusIcons[1]);
                        }
                    } else {
                        winkHolder.onlineStatusView.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception ignore) {
                }

                winkHolder.photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each button checks connectivity at click time and shows the
                            // no-internet dialog instead of acting when offline.
                            if (new NetworkChecker(context).isConnected()) {
                                logDetail(model.getUserId());
                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) context);
                            }
                        } catch (Exception ignore) {
                        }
                    }
                });

                winkHolder.favoriteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (new NetworkChecker(context).isConnected()) {
                                // Passes the button itself so the callback can swap its icon
                                // directly.
                                addToFavorites(winkHolder.favoriteButton, model);
                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) context);
                            }
                        } catch (Exception ignore) {
                        }
                    }
                });

                winkHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (new NetworkChecker(context).isConnected()) {
                                // Deletion needs confirmation. Only the Yes action calls
                                // removeWink.
                                AppUiUtils.showConfirmDialog(((Activity) context), "Are You Sure You Want to Delete?", "Yes", new ConfirmCallback() {
                                    @Override
                                    public void onConfirm() {
                                        removeWink(items, model, position);
                                    }
                                });
                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) context);
                            }
                        } catch (Exception ignore) {
                        }
                    }
                });

                winkHolder.messageButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (new NetworkChecker(context).isConnected()) {
                                logMessage(model.getUserId());
                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) context);
                            }
                        } catch (Exception ignore) {
                        }
                    }
                });

                // Starts the super-like flow with the count check rather than sending right away.
                winkHolder.superLikeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (new NetworkChecker(context).isConnected()) {
                                checkSuperLikeCount(model);
                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) context);
                            }
                        } catch (Exception ignore) {
                        }
                    }
                });
                break;
            // The item is cast to NativeAd, which matches the instanceof check in getItemViewType.
            case 3:
                // native ad
                NativeAd nativeAd = (NativeAd) items.get(position);
                bindNativeAd(nativeAd, ((NativeAdViewHolder) holder).getNativeAdView());
                break;
            case PROGRESS_VIEW_TYPE:
                ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
                // Set on every bind so recycled spinner rows keep animating.
                progressViewHolder.progressBar.setIndeterminate(true);
                break;
        }
    }

    /**
     * Copies the ad's assets into the views that the NativeAdView already has registered. Optional
     * assets that are null are made INVISIBLE, so the layout keeps its shape.
     */
    private void bindNativeAd(NativeAd nativeAd, NativeAdView nativeAdView) {

        ((Button) nativeAdView.getCallToActionView())
                .setText(nativeAd.getCallToAction());

        BaseBundle adMetadata = nativeAd.getExtras();

        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        try {
            // A "social_context" extra, when present, replaces the ad body text. A null extras
            // bundle throws here and leaves the body unset.
            if (adMetadata.containsKey("social_context")) {
                String socialContext = (String) adMetadata.get("social_context");
                ((TextView) nativeAdView.getBodyView()).setText(socialContext);
            } else {
                ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
            }
        } catch (Exception ignore) {
        }

        NativeAd.Image icon = nativeAd.getIcon();

        if (icon == null) {
            nativeAdView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(
                    icon.getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            nativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) nativeAdView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called last, after every asset view is filled, to attach the ad to its view.
        nativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Looks up every child view once per inflated row so binding does not repeat findViewById
     * calls.
     */
    static class WinkViewHolder extends RecyclerView.ViewHolder {
        public TextView usernameView;
        public TextView ageView;
        public TextView locationView;
        public TextView hiddenLabel;
        public TextView winkStatusView, winkSentDateView, messageSentDateView;
        public ImageView photoView;
        public ImageView onlineStatusView, favoriteButton
                , unusedIcon, messageButton, deleteButton, superLikeButton, superLikeIcon;
        public LinearLayout actionLayout, winkStatusLayout, winkSentLayout, messageSentLayout;

        public WinkViewHolder(View itemView) {
            super(itemView);
            usernameView = (TextView) itemView.findViewById(R.id.text_username_wink);
            ageView = (TextView) itemView.findViewById(R.id.text_age_wink);
            locationView = (TextView) itemView.findViewById(R.id.text_location_address_wink);
            hiddenLabel = (TextView) itemView.findViewById(R.id.text_hidden_label_wink);
            winkStatusView = (TextView) itemView.findViewById(R.id.text_wink_status);
            winkSentDateView = (TextView) itemView.findViewById(R.id.text_wink_sent_date);
            messageSentDateView = (TextView) itemView.findViewById(R.id.text_message_sent_date);
            photoView = (ImageView) itemView.findViewById(R.id.image_user_wink);
            onlineStatusView = (ImageView) itemView.findViewById(R.id.online_status_circle_wink);
            favoriteButton = (ImageView) itemView.findViewById(R.id.favorite_button_wink);
            unusedIcon = (ImageView) itemView.findViewById(R.id.star_rating_bar_winks);
            messageButton = (ImageView) itemView.findViewById(R.id.message_button_wink);
            deleteButton = (ImageView) itemView.findViewById(R.id.delete_button_wink);
            actionLayout = (LinearLayout) itemView.findViewById(R.id.action_button_layout_wink);
            // The super-like button uses the cupid_button_matches id from the shared layout.
            superLikeButton = (ImageView) itemView.findViewById(R.id.cupid_button_matches);
            superLikeIcon = (ImageView) itemView.findViewById(R.id.superlike_handle_view);

            // Set once at construction. onBindViewHolder never touches these two views again.
            unusedIcon.setVisibility(View.INVISIBLE);
            hiddenLabel.setVisibility(View.GONE);
            winkStatusLayout = (LinearLayout) itemView.findViewById(R.id.linear_layout_wink_status);
            winkSentLayout = (LinearLayout) itemView.findViewById(R.id.linear_layout_wink_sent_date);
            messageSentLayout = (LinearLayout) itemView.findViewById(R.id.linear_layout_message_sent_date);
        }

    }

    /**
     * Holds the spinner shown for null entries in items.
     */
    static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar_item);
        }
    }
}
