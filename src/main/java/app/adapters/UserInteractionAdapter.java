/*
 * Binds a list of UserInteractionDetail profiles into RecyclerView cards that show a photo, name,
 * age, location and wink, favourite, super-like and message controls, and blurs the photo and text
 * of rows whose u_blur_status is "1". getItemViewType picks a type for each row,
 * onCreateViewHolder inflates a UserViewHolder or ProgressViewHolder for it, and onBindViewHolder
 * fills the card and wires click handlers that capture that row's detail object. On a row whose
 * status is "0", a tap checks connectivity and then runs a Retrofit call (addFavorite, sendWink,
 * checkSuperLikes and, through a dialog, sendSuperLike) or forwards an event through the
 * EventTracker. The callbacks write the result back into the same detail object and refresh the
 * adapter. The context must be an Activity, because the code casts it to one for dialogs and for
 * the display size, and setListener must be called before tracked events can reach the host.
 */
package app.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.ApiService;
import app.listeners.EventTracker;
import listeners.ItemClickListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.AddFavoriteResponseModel;
import cdff.mobileapp.Model.SendSuperLikeResponseModel;
import cdff.mobileapp.Model.SentWinkResponseModel;
import cdff.mobileapp.Model.SuperLikeCountResponseModel;
import cdff.mobileapp.Model.UserInteractionDetail;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.BlurTransformation;
import cdff.mobileapp.utility.NetworkChecker;

import com.squareup.picasso.Picasso;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInteractionAdapter extends RecyclerView.Adapter {
    /**
     * View-type codes. getItemViewType returns only typeBlurred (7) or typeDefault (0).
     * onCreateViewHolder and onBindViewHolder also accept the other codes.
     */
    private final int typeDefault = 0;
    private final int typeBlurred = 7;
    private final int typeMatch = 2;
    private final int typeSearch = 3;
    private final int typeList = 4;
    private final int typeProgress = 1;

    /**
     * Login-status badges: index 0 is drawn when the login status contains "online_now", and index
     * 1 for any other non-empty status.
     */
    private int[] placeholderIds = new int[] { R.drawable.green_check_mark, R.drawable.orangecheckmarkss };

    /**
     * Holds the caller's list by reference, not a copy, so addItems appends to the caller's own
     * list, which must therefore support addAll.
     */
    private List items;
    private ItemClickListener clickListener;
    Context context;
    RecyclerView recyclerView;
    /**
     * Receives the named events "msg", "superlike", "favoriteanimation" and "superlikeanimation".
     * It stays null until setListener is called.
     */
    EventTracker listener;

    /**
     * Sent as the acting user id with every API call and passed to each unlock dialog.
     */
    String userId;
    /**
     * Adapter position of the most recently bound holder, as returned by getPosition. It follows
     * binding order, not clicks or the visible row.
     */
    int position = 0;

    ApiService apiService;
    /**
     * Stores the collaborators and builds the ApiService from ApiClient's Retrofit client for this
     * context. If the RecyclerView already has a layout manager it must be a LinearLayoutManager,
     * or the cast throws ClassCastException.
     */
    public UserInteractionAdapter(Context context1, RecyclerView rv1, List<UserInteractionDetail> allItems1, ItemClickListener clickListener1, String userId) {
        recyclerView = rv1;
        context = context1;
        items = allItems1;
        clickListener = clickListener1;
        this.userId = userId;
        apiService = ApiClient.getClient(context).create(ApiService.class);
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

    }



    /**
     * Types 0, 2, 3, 4 and 7 all inflate user_interaction_item into a UserViewHolder. Type 1
     * inflates progress_item into a ProgressViewHolder, and any other type returns null. Passing
     * attachToRoot false lets the parent supply layout params while RecyclerView does the
     * attaching itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == typeDefault || viewType == typeMatch ||  viewType == typeSearch ||  viewType == typeList) {
            view = LayoutInflater.from(context).inflate(R.layout.user_interaction_item, parent, false);
            return new UserViewHolder(view, clickListener);
        } else if(viewType == typeBlurred){
            view = LayoutInflater.from(context).inflate(R.layout.user_interaction_item, parent, false);
            return new UserViewHolder(view, clickListener);
        }else if (viewType == typeProgress) {
            view = LayoutInflater.from(context).inflate(R.layout.progress_item, parent, false);
            return new ProgressViewHolder(view);
        }
        return null;
    }

    /**
     * Appends a page of rows, then rebinds every visible holder through notifyDataSetChanged
     * instead of animating only the inserted range.
     */
    public void addItems(List<UserInteractionDetail> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * Returns the position last recorded in onBindViewHolder, boxed as an Integer.
     */
    public Integer getPosition(){
        return position;
    }
    /**
     * Must run before any favourite, wink, message or super-like action for those events to reach
     * the host.
     */
    public void setListener(EventTracker eTracker) {
        listener = eTracker;
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView draws nothing instead of throwing.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns typeBlurred only when u_blur_status equals "1" ignoring case. A status of "0" or
        // any other value gives typeDefault. A null status throws NullPointerException, which is
        // caught and logged, and also gives typeDefault.
        try {
            if (((UserInteractionDetail) items.get(position)).u_blur_status.equalsIgnoreCase("1")) {
                return typeBlurred;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return typeDefault;
    }


    /**
     * Fills one card by the type from getItemViewType and installs click handlers that capture
     * this row's detail and holder. Each property is set inside its own try, so a null field
     * leaves only that view untouched. The view type is recomputed from the data here rather than
     * read from the holder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final int pos = getItemViewType(position);
        final UserInteractionDetail detail;
        final UserViewHolder holder;
        // Records this holder's position for getPosition. The value can be NO_POSITION (-1) if the
        // holder is not currently attached to the adapter.
        this.position = viewHolder.getAbsoluteAdapterPosition();
        // Screen size in pixels drives the card geometry below. The cast requires the adapter's
        // context to be an Activity.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();

        // Extra pixels taken off the photo height on API level 35 and above, and zero on older
        // releases.
        int bottemTabMargin = 0;

        if (Build.VERSION.SDK_INT >= 35) {

            try {
                bottemTabMargin = 100;
            } catch (Exception ee) {
                bottemTabMargin = 0;
            }
        }

        // The photo is full screen width and just under half the screen height. For example, on a
        // 1080 x 2340 display at API 35 the photo is 1080 x (1170 - 30 - 100) = 1080 x 1040, and
        // below API 35 it is 1080 x 1140. The card is 150 px narrower than the screen, 930 px
        // here, and matches its parent's height.
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(width, (height / 2 - 30 - bottemTabMargin));
        RelativeLayout.LayoutParams cardViewParams = new RelativeLayout.LayoutParams(width - 150, RelativeLayout.LayoutParams.MATCH_PARENT);

        // Only the typeBlurred and typeDefault branches apply the computed card and photo sizes.
        // The typeList and typeSearch branches keep the sizes from the layout file.
        switch (pos) {
            // Type 4 binds like the default card but keeps the layout's sizes and hides the login
            // badge outright.
            case typeList:
                detail = (UserInteractionDetail) items.get(position);
                holder = (UserViewHolder) viewHolder;


                try {
                    if (detail.u_blur_status.equalsIgnoreCase("1")) {
                        // Blurred rows load the full photo through BlurTransformation with radius
                        // 15. Other rows load the 300-size photo. Both show no_profile_pic while
                        // loading or on a failed load.
                        Picasso.get().load(detail.getPhoto()).transform(new BlurTransformation(context, 15.0f)).placeholder(R.drawable.no_profile_pic).into(holder.photo);
                    } else {
                        Picasso.get().load(detail.getSize_300_photo()).placeholder(R.drawable.no_profile_pic).into(holder.photo);
                    }
                } catch (Exception e) {
                }

                // In this branch the badge is hidden whatever the login status is.
                holder.statusIcon.setVisibility(View.INVISIBLE);
                try {
                    if (detail.u_blur_status.equalsIgnoreCase("1")) {
                        // Names longer than 11 characters are cut to their first 11 plus the dots
                        // string. For example, a 14-character name shows characters 0 to 10
                        // followed by the dots, and an 11-character name is shown whole. The
                        // trailing space sits inside the bold tag.
                        if (detail.getUsername().length() > 11) {
                            holder.nameText.setText(Html.fromHtml("<b>" + detail.getUsername().substring(0, 11) + context.getString(R.string.dots) + " </b>"));

                        } else {
                            holder.nameText.setText(Html.fromHtml("<b>" + detail.getUsername() + " </b>"));
                        }
                        // A NORMAL BlurMaskFilter of radius 14 on the TextView's paint smears the
                        // drawn glyphs, and invalidate forces a redraw so the filter shows at
                        // once.
                        holder.nameText.getPaint().setMaskFilter(new BlurMaskFilter(14*1.0f, BlurMaskFilter.Blur.NORMAL));
                        holder.nameText.invalidate();
                    } else {

                        if (detail.getUsername().length() > 11) {
                            holder.nameText.setText(Html.fromHtml("<b>" + detail.getUsername().substring(0, 11) + context.getString(R.string.dots) + " </b>"));
                        } else {
                            holder.nameText.setText(Html.fromHtml("<b>" + detail.getUsername() + " </b>"));
                        }
                    }
                } catch (Exception e) {
                }
                try {
                    if (detail.u_blur_status.equalsIgnoreCase("1")) {
                        // Age is shown bold with a y suffix, so an age of 29 renders as 29y. The
                        // blurred path uses the same radius-14 filter as the name.
                        holder.ageText.setText(Html.fromHtml("<b>" + detail.getAge() + "y</b>"));
                        holder.ageText.getPaint().setMaskFilter(new BlurMaskFilter(14*1.0f, BlurMaskFilter.Blur.NORMAL));
                        holder.ageText.invalidate();
                    } else {
                        holder.ageText.setText(Html.fromHtml("<b>" + detail.getAge() + "y</b>"));
                    }
                } catch (Exception e) {
                }
                try {
                    // Shows city and state joined by a comma with the country on the next line.
                    // String concatenation prints "null" for a missing part instead of throwing.
                    holder.locationText.setText(detail.getCity() + "," + detail.getState() + "\n" + detail.getCountry());
                } catch (Exception e) {

                }
                try{
                    // A wink status of "1" shows the coloured wink_chat icon and any other value
                    // the grey one. A null status throws and is logged, and the holder keeps its
                    // previous image.
                    if (detail.getUWinkStatus().equalsIgnoreCase("1")) {
                        holder.winkIcon.setImageResource(R.drawable.wink_chat);

                    } else {
                        holder.winkIcon.setImageResource(R.drawable.wink_chat_grey);
                    }



                }catch (Exception e){
                    e.printStackTrace();
                }
                try{

                    // Logs the username and super-like status under a fixed tag on every bind of
                    // this branch.
                    Log.d("NAME...USLSTATUS", detail.getUsername()+"..."+detail.getU_sl_status());
                    // Super-like statuses "1", "2" and "3" each select a different icon and make
                    // it visible. Any other value hides it, and so does a null status, through the
                    // catch below.
                    if (detail.getU_sl_status().equalsIgnoreCase("1")) {
                        holder.superLikeStatusIcon.setImageResource(R.drawable.ic_write_message);
                        holder.superLikeStatusIcon.setVisibility(View.VISIBLE);
                    } else if(detail.getU_sl_status().equalsIgnoreCase("2")){
                        holder.superLikeStatusIcon.setImageResource(R.drawable.ic_write_message_red);
                        holder.superLikeStatusIcon.setVisibility(View.VISIBLE);
                    } else if(detail.getU_sl_status().equalsIgnoreCase("3")){
                        holder.superLikeStatusIcon.setImageResource(R.drawable.ic_msg_signal_red);
                        holder.superLikeStatusIcon.setVisibility(View.VISIBLE);
                    }else {
                        holder.superLikeStatusIcon.setVisibility(View.INVISIBLE);
                    }



                }catch (Exception e){
                    holder.superLikeStatusIcon.setVisibility(View.INVISIBLE);
                    e.printStackTrace();
                }

                try{

                    // A favourite status of 1 shows the red heart. Any other value shows the white
                    // outline.
                    if(detail.getUFavStatus() == 1) {
                        holder.favoriteIcon.setImageResource(R.drawable.red_heart);

                    }else{
                        holder.favoriteIcon.setImageResource(R.drawable.favorite_white);
                    }



                }catch (Exception e){
                    e.printStackTrace();
                }




                // Only a row whose u_blur_status equals "0" ignoring case can send. Any other
                // status, including "1", opens the unlock dialog with the row's blur title plus
                // username, its blur message and its photo, under the "mymatches" source. The
                // position handed to sendWink is read at tap time, so it reflects inserts made
                // after binding.
                holder.winkIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try{
                            if (detail.u_blur_status.equalsIgnoreCase("0")) {
                                // A NetworkChecker is built on each tap, so connectivity is tested
                                // at the moment of the action. When offline, the tap shows the
                                // shared no-internet dialog and sends nothing.
                                NetworkChecker nwkChecker = new NetworkChecker(context);
                                if (nwkChecker.isConnected()) {
                                    sendWink(holder.winkIcon, detail.getId(), viewHolder.getAdapterPosition(), detail);
                                } else {
                                    AppUiUtils.showNoInternetDialog((Activity) context);
                                }
                            }else{
                                AppUiUtils.showBlurUnlockDialog((Activity) context, userId, "0", "", detail.u_blur_title+" "+detail.getUsername(), detail.u_blur_msg, detail.getPhoto(),"mymatches");

                            }
                        }catch (Exception e){

                        }
                    }
                });
                // Uses the same gate as the wink button. addFavorite receives this holder's icon
                // so the reply can change it directly before the rebind.
                holder.favoriteIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            if (detail.u_blur_status.equalsIgnoreCase("0")) {
                                NetworkChecker nwkChecker = new NetworkChecker(context);
                                if (nwkChecker.isConnected()) {
                                    addFavorite(holder.favoriteIcon, detail);
                                } else {
                                    AppUiUtils.showNoInternetDialog((Activity) context);
                                }
                            }else{
                                AppUiUtils.showBlurUnlockDialog((Activity) context, userId, "0", "", detail.u_blur_title+" "+detail.getUsername(), detail.u_blur_msg, detail.getPhoto(),"mymatches");

                            }
                        }catch (Exception e){

                        }
                    }
                });

                // Uses the same gate. checkSuperLikes first asks the server for the remaining
                // count, then chooses between the compose dialog and a host event.
                holder.superLikeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try{
                            if (detail.u_blur_status.equalsIgnoreCase("0")) {
                                NetworkChecker nwkChecker = new NetworkChecker(context);
                                if (nwkChecker.isConnected()) {
                                    checkSuperLikes(detail);
                                } else {
                                    AppUiUtils.showNoInternetDialog((Activity) context);
                                }
                            }else{
                                AppUiUtils.showBlurUnlockDialog((Activity) context, userId, "0", "", detail.u_blur_title+" "+detail.getUsername(), detail.u_blur_msg, detail.getPhoto(),"mymatches");

                            }
                        }catch (Exception e){

                        }
                    }
                });

                // Uses the same gate. sendMessage makes no network call itself; it only passes
                // this row's id to the host listener.
                holder.messageIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try{
                            if (detail.u_blur_status.equalsIgnoreCase("0")) {
                                NetworkChecker nwkChecker = new NetworkChecker(context);
                                if (nwkChecker.isConnected()) {
                                    sendMessage(detail.getId());
                                } else {
                                    AppUiUtils.showNoInternetDialog((Activity) context);
                                }
                            }else{
                                AppUiUtils.showBlurUnlockDialog((Activity) context, userId, "0", "", detail.u_blur_title+" "+detail.getUsername(), detail.u_blur_msg, detail.getPhoto(),"mymatches");

                            }
                        }catch (Exception e){

                        }
                    }
                });
                // The overlay is visible only for status "1". Otherwise it is set to GONE, so it
                // takes no layout space and receives no taps.
                try {
                    if (detail.u_blur_status.equalsIgnoreCase("1")) {
                        holder.blurOverlay.setVisibility(View.VISIBLE);
                    } else {
                        holder.blurOverlay.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }
                try {
                    // While visible, taps on the overlay open the same unlock dialog under the
                    // "mymatches" source.
                    holder.blurOverlay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AppUiUtils.showBlurUnlockDialog((Activity) context, userId, "0", "", detail.u_blur_title+" "+detail.getUsername(), detail.u_blur_msg, detail.getPhoto(),"mymatches");
                        }
                    });
                } catch (Exception e) {

                }

                break;
            // Type 7 card. It uses the computed sizes and blurs the photo with radius 25 instead
            // of 15. It uses the ic_wink and ic_favorite drawables, tags its unlock dialog
            // "basicsearch", and sets no listeners on the action buttons in this branch.
            case typeBlurred:
                detail = (UserInteractionDetail) items.get(position);
                holder = (UserViewHolder) viewHolder;

                // The computed params replace the layout's sizes on every bind of this type.
                holder.cardView.setLayoutParams(cardViewParams);
                holder.photo.setLayoutParams(imageParams);

                try {
                    // Rows only reach this branch when u_blur_status is "1", so the overlay shows.
                    // The else keeps the overlay correct if the check disagrees.
                    if (detail.u_blur_status.equalsIgnoreCase("1")) {
                        holder.blurOverlay.setVisibility(View.VISIBLE);
                    } else {
                        holder.blurOverlay.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }

                try {
                    // The source tag here is "basicsearch", unlike the "mymatches" tag used by
                    // every other unlock dialog in this adapter.
                    holder.blurOverlay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AppUiUtils.showBlurUnlockDialog((Activity) context, userId, "0", "", detail.u_blur_title+" "+detail.getUsername(), detail.u_blur_msg, detail.getPhoto(),"basicsearch");
                        }
                    });
                } catch (Exception e) {

                }

                try {
                    if (detail.u_blur_status.equalsIgnoreCase("1")) {
                        // Same 11-character truncation and radius-14 text blur as the other
                        // branches. Here invalidate runs after either path.
                        if (detail.getUsername().length() > 11) {
                            holder.nameText.setText(Html.fromHtml("<b>" + detail.getUsername().substring(0, 11) + context.getString(R.string.dots) + " </b>"));

                        } else {
                            holder.nameText.setText(Html.fromHtml("<b>" + detail.getUsername() + " </b>"));
                        }
                        holder.nameText.getPaint().setMaskFilter(new BlurMaskFilter(14*1.0f, BlurMaskFilter.Blur.NORMAL));

                    } else {

                        if (detail.getUsername().length() > 11) {
                            holder.nameText.setText(Html.fromHtml("<b>" + detail.getUsername().substring(0, 11) + context.getString(R.string.dots) + " </b>"));
                        } else {
                            holder.nameText.setText(Html.fromHtml("<b>" + detail.getUsername() + " </b>"));
                        }
                    }
                    holder.nameText.invalidate();
                } catch (Exception e) {
                }

                try {
                    if (detail.u_blur_status.equalsIgnoreCase("1")) {
                        // Bold age with a y suffix, blurred like the name for status "1".
                        holder.ageText.setText(Html.fromHtml("<b>" + detail.getAge() + "y</b>"));
                        holder.ageText.getPaint().setMaskFilter(new BlurMaskFilter(14*1.0f, BlurMaskFilter.Blur.NORMAL));
                    } else {
                        holder.ageText.setText(Html.fromHtml("<b>" + detail.getAge() + "y</b>"));
                    }
                    holder.ageText.invalidate();
                } catch (Exception e) {

                }
                // No try is needed here because concatenating null parts produces the text "null"
                // instead of throwing.
                holder.locationText.setText(detail.getCity() + "," + detail.getState() + "\n" + detail.getCountry());
                try {
                    Log.d("NAME...USLSTATUS", detail.getUsername()+"..."+detail.getU_sl_status());
                    // The same three super-like statuses map to the same three icons. Anything
                    // else, or a null status, hides the icon.
                    if(detail.getU_sl_status().equalsIgnoreCase("1")) {
                        holder.superLikeStatusIcon.setImageResource(R.drawable.ic_write_message);
                        holder.superLikeStatusIcon.setVisibility(View.VISIBLE);
                    } else if(detail.getU_sl_status().equalsIgnoreCase("2")){
                        holder.superLikeStatusIcon.setImageResource(R.drawable.ic_write_message_red);
                        holder.superLikeStatusIcon.setVisibility(View.VISIBLE);
                    } else if(detail.getU_sl_status().equalsIgnoreCase("3")){
                        holder.superLikeStatusIcon.setImageResource(R.drawable.ic_msg_signal_red);
                        holder.superLikeStatusIcon.setVisibility(View.VISIBLE);
                    } else {
                        holder.superLikeStatusIcon.setVisibility(View.INVISIBLE);
                    }
                }catch (Exception e){
                    holder.superLikeStatusIcon.setVisibility(View.INVISIBLE);
                    e.printStackTrace();
                }
                try{

                    // This branch uses the ic_wink and ic_wink_grey drawables instead of the
                    // wink_chat pair used elsewhere.
                    if (detail.getUWinkStatus().equalsIgnoreCase("1")) {
                        holder.winkIcon.setImageResource(R.drawable.ic_wink);
                    } else {
                        holder.winkIcon.setImageResource(R.drawable.ic_wink_grey);
                    }

                }catch (Exception e){

                }

                try{



                    // A favourite status of 1 shows ic_favorite and any other value
                    // ic_favorite_blank, the same pair addFavorite sets from its reply.
                    if(detail.getUFavStatus() == 1) {
                        holder.favoriteIcon.setImageResource(R.drawable.ic_favorite);

                    }else{
                        holder.favoriteIcon.setImageResource(R.drawable.ic_favorite_blank);
                    }



                }catch (Exception e){

                }
                try {
                    if (detail.u_blur_status.equalsIgnoreCase("1")) {
                        // The full photo is used in both paths: blurred with radius 25 for status
                        // "1", unblurred otherwise. The 300-size photo is not used here.
                        Picasso.get().load(detail.getPhoto()).transform(new BlurTransformation(context, 25.0f)).placeholder(R.drawable.no_profile_pic).into(holder.photo);
                    } else {
                        Picasso.get().load(detail.getPhoto()).placeholder(R.drawable.no_profile_pic).into(holder.photo);
                    }
                } catch (Exception e) {

                }
                try {
                    // An empty login status hides the badge. Otherwise "online_now" anywhere in
                    // the string picks the green badge and any other text the orange one, loaded
                    // by resource id through Picasso. A null status throws and leaves the badge as
                    // it was.
                    if (!detail.getLoginStatus().equalsIgnoreCase("")) {
                        holder.statusIcon.setVisibility(View.VISIBLE);
                        if (detail.getLoginStatus().contains("online_now")) {
                            Picasso.get().load(R.drawable.green_check_mark).placeholder(R.drawable.no_profile_pic).into(holder.statusIcon);
                        } else {
                            Picasso.get().load(R.drawable.orangecheckmarkss).placeholder(R.drawable.no_profile_pic).into(holder.statusIcon);
                        }
                    } else {
                        holder.statusIcon.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {

                }

                break;

            // Type 0 card. Every row whose status is not "1" lands here, as does any row whose
            // status could not be read. It is sized like the blurred card and gets the full set of
            // action listeners.
            case typeDefault:
                detail = (UserInteractionDetail) items.get(position);
                holder = (UserViewHolder) viewHolder;

                holder.cardView.setLayoutParams(cardViewParams);
                holder.photo.setLayoutParams(imageParams);

                try {
                    if (detail.u_blur_status.equalsIgnoreCase("1")) {
                        // Same photo choice as the list branch: a radius-15 blur of the full photo
                        // for status "1", and the 300-size photo otherwise.
                        Picasso.get().load(detail.getPhoto()).transform(new BlurTransformation(context, 15.0f)).placeholder(R.drawable.no_profile_pic).into(holder.photo);
                    } else {
                        Picasso.get().load(detail.getSize_300_photo()).placeholder(R.drawable.no_profile_pic).into(holder.photo);
                    }
                } catch (Exception e) {
                }
                try {
                    // Same badge rule as the blurred branch, but the drawables are taken from
                    // placeholderIds, and a failure is logged instead of silently ignored.
                    if (!detail.getLoginStatus().equalsIgnoreCase("")) {
                        holder.statusIcon.setVisibility(View.VISIBLE);
                        if (detail.getLoginStatus().contains("online_now")) {
                            Picasso.get().load(placeholderIds[0]).placeholder(R.drawable.no_profile_pic).into(holder.statusIcon);
                        } else {
                            Picasso.get().load(placeholderIds[1]).placeholder(R.drawable.no_profile_pic).into(holder.statusIcon);
                        }
                    } else {
                        holder.statusIcon.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (detail.u_blur_status.equalsIgnoreCase("1")) {
                        // Names longer than 11 characters get the dots suffix. The text blur is
                        // applied only for status "1".
                        if (detail.getUsername().length() > 11) {
                            holder.nameText.setText(Html.fromHtml("<b>" + detail.getUsername().substring(0, 11) + context.getString(R.string.dots) + " </b>"));

                        } else {
                            holder.nameText.setText(Html.fromHtml("<b>" + detail.getUsername() + " </b>"));
                        }
                        holder.nameText.getPaint().setMaskFilter(new BlurMaskFilter(14*1.0f, BlurMaskFilter.Blur.NORMAL));
                        holder.nameText.invalidate();
                    } else {

                        if (detail.getUsername().length() > 11) {
                            holder.nameText.setText(Html.fromHtml("<b>" + detail.getUsername().substring(0, 11) + context.getString(R.string.dots) + " </b>"));
                        } else {
                            holder.nameText.setText(Html.fromHtml("<b>" + detail.getUsername() + " </b>"));
                        }
                    }
                } catch (Exception e) {
                }
                try {
                    // For status "1" the age is blurred with the same radius-14 mask filter.
                    if (detail.u_blur_status.equalsIgnoreCase("1")) {
                        holder.ageText.setText(Html.fromHtml("<b>" + detail.getAge() + "y</b>"));
                        holder.ageText.getPaint().setMaskFilter(new BlurMaskFilter(14*1.0f, BlurMaskFilter.Blur.NORMAL));
                        holder.ageText.invalidate();
                    } else {
                        holder.ageText.setText(Html.fromHtml("<b>" + detail.getAge() + "y</b>"));
                    }
                } catch (Exception e) {

                }
                try {
                    // City,State on the first line and the country on the second.
                    holder.locationText.setText(detail.getCity() + "," + detail.getState() + "\n" + detail.getCountry());
                } catch (Exception e) {

                }

                try{

                    // A wink status of "1" shows wink_chat and anything else wink_chat_grey. After
                    // a successful wink, the row's rebind lands here and shows wink_chat.
                    if (detail.getUWinkStatus().equalsIgnoreCase("1")) {
                        holder.winkIcon.setImageResource(R.drawable.wink_chat);

                    } else {
                        holder.winkIcon.setImageResource(R.drawable.wink_chat_grey);
                    }



                }catch (Exception e){
                    e.printStackTrace();
                }
                try{
                    Log.d("NAME...USLSTATUS", detail.getUsername()+"..."+detail.getU_sl_status());
                    // Super-like icon for statuses 1 to 3. After sendSuperLike succeeds it sets
                    // "1", so the rebind shows ic_write_message.
                    if(detail.getU_sl_status().equalsIgnoreCase("1")) {
                        holder.superLikeStatusIcon.setImageResource(R.drawable.ic_write_message);
                        holder.superLikeStatusIcon.setVisibility(View.VISIBLE);
                    } else if(detail.getU_sl_status().equalsIgnoreCase("2")){
                        holder.superLikeStatusIcon.setImageResource(R.drawable.ic_write_message_red);
                        holder.superLikeStatusIcon.setVisibility(View.VISIBLE);
                    } else if(detail.getU_sl_status().equalsIgnoreCase("3")){
                        holder.superLikeStatusIcon.setImageResource(R.drawable.ic_msg_signal_red);
                        holder.superLikeStatusIcon.setVisibility(View.VISIBLE);
                    }else {
                        holder.superLikeStatusIcon.setVisibility(View.INVISIBLE);
                    }



                }catch (Exception e){
                    holder.superLikeStatusIcon.setVisibility(View.INVISIBLE);
                    e.printStackTrace();
                }

                try{

                    // The favourite icon is redrawn from the status that addFavorite updates
                    // before calling notifyDataSetChanged.
                    if(detail.getUFavStatus() == 1) {
                        holder.favoriteIcon.setImageResource(R.drawable.red_heart);

                    }else{
                        holder.favoriteIcon.setImageResource(R.drawable.favorite_white);
                    }



                }catch (Exception e){
                    e.printStackTrace();
                }




                // Wink tap: a connected row with status "0" calls sendWink with the tap-time
                // adapter position. Any other status opens the unlock dialog.
                holder.winkIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try{
                            if (detail.u_blur_status.equalsIgnoreCase("0")) {
                                NetworkChecker nwkChecker = new NetworkChecker(context);
                                if (nwkChecker.isConnected()) {
                                    sendWink(holder.winkIcon, detail.getId(), viewHolder.getAdapterPosition(), detail);
                                } else {
                                    AppUiUtils.showNoInternetDialog((Activity) context);
                                }
                            }else{
                                AppUiUtils.showBlurUnlockDialog((Activity) context, userId, "0", "", detail.u_blur_title+" "+detail.getUsername(), detail.u_blur_msg, detail.getPhoto(),"mymatches");

                            }
                        }catch (Exception e){

                        }
                    }
                });
                // Favourite tap goes through the same status and connectivity gate before
                // addFavorite.
                holder.favoriteIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            if (detail.u_blur_status.equalsIgnoreCase("0")) {
                                NetworkChecker nwkChecker = new NetworkChecker(context);
                                if (nwkChecker.isConnected()) {
                                    addFavorite(holder.favoriteIcon, detail);
                                } else {
                                    AppUiUtils.showNoInternetDialog((Activity) context);
                                }
                            }else{
                                AppUiUtils.showBlurUnlockDialog((Activity) context, userId, "0", "", detail.u_blur_title+" "+detail.getUsername(), detail.u_blur_msg, detail.getPhoto(),"mymatches");

                            }
                        }catch (Exception e){

                        }
                    }
                });

                // Super-like tap goes through the same gate before checkSuperLikes.
                holder.superLikeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try{
                            if (detail.u_blur_status.equalsIgnoreCase("0")) {
                                NetworkChecker nwkChecker = new NetworkChecker(context);
                                if (nwkChecker.isConnected()) {
                                    checkSuperLikes(detail);
                                } else {
                                    AppUiUtils.showNoInternetDialog((Activity) context);
                                }
                            }else{
                                AppUiUtils.showBlurUnlockDialog((Activity) context, userId, "0", "", detail.u_blur_title+" "+detail.getUsername(), detail.u_blur_msg, detail.getPhoto(),"mymatches");

                            }
                        }catch (Exception e){

                        }
                    }
                });

                // Message tap goes through the same gate, then passes the row id to the host as a
                // "msg" event.
                holder.messageIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try{
                            if (detail.u_blur_status.equalsIgnoreCase("0")) {
                                NetworkChecker nwkChecker = new NetworkChecker(context);
                                if (nwkChecker.isConnected()) {
                                    sendMessage(detail.getId());
                                } else {
                                    AppUiUtils.showNoInternetDialog((Activity) context);
                                }
                            }else{
                                AppUiUtils.showBlurUnlockDialog((Activity) context, userId, "0", "", detail.u_blur_title+" "+detail.getUsername(), detail.u_blur_msg, detail.getPhoto(),"mymatches");

                            }
                        }catch (Exception e){

                        }
                    }
                });
                // The overlay is visible for status "1" and GONE otherwise.
                try {
                    if (detail.u_blur_status.equalsIgnoreCase("1")) {
                        holder.blurOverlay.setVisibility(View.VISIBLE);
                    } else {
                        holder.blurOverlay.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }
                // Overlay tap opens the unlock dialog under "mymatches".
                try {
                    holder.blurOverlay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AppUiUtils.showBlurUnlockDialog((Activity) context, userId, "0", "", detail.u_blur_title+" "+detail.getUsername(), detail.u_blur_msg, detail.getPhoto(),"mymatches");                        }
                    });
                } catch (Exception e) {

                }

                break;
            // Type 3 card. It keeps the layout's sizes and otherwise binds like the default card,
            // apart from the badge.
            case typeSearch:

                detail = (UserInteractionDetail) items.get(position);
                holder = (UserViewHolder) viewHolder;
                try {
                    if (detail.u_blur_status.equalsIgnoreCase("1")) {
                        Picasso.get().load(detail.getPhoto()).transform(new BlurTransformation(context, 15.0f)).placeholder(R.drawable.no_profile_pic).into(holder.photo);
                    } else {
                        Picasso.get().load(detail.getSize_300_photo()).placeholder(R.drawable.no_profile_pic).into(holder.photo);
                    }
                } catch (Exception e) {
                }
                // The badge is always the orange one from placeholderIds[1], set directly without
                // Picasso and without reading the login status.
                holder.statusIcon.setImageResource(placeholderIds[1]);

                try {
                    if (detail.u_blur_status.equalsIgnoreCase("1")) {
                        // Same 11-character truncation and radius-14 blur as the other branches.
                        if (detail.getUsername().length() > 11) {
                            holder.nameText.setText(Html.fromHtml("<b>" + detail.getUsername().substring(0, 11) + context.getString(R.string.dots) + " </b>"));

                        } else {
                            holder.nameText.setText(Html.fromHtml("<b>" + detail.getUsername() + " </b>"));
                        }
                        holder.nameText.getPaint().setMaskFilter(new BlurMaskFilter(14*1.0f, BlurMaskFilter.Blur.NORMAL));
                        holder.nameText.invalidate();
                    } else {

                        if (detail.getUsername().length() > 11) {
                            holder.nameText.setText(Html.fromHtml("<b>" + detail.getUsername().substring(0, 11) + context.getString(R.string.dots) + " </b>"));
                        } else {
                            holder.nameText.setText(Html.fromHtml("<b>" + detail.getUsername() + " </b>"));
                        }
                    }
                } catch (Exception e) {
                }
                try {
                    // Bold age with a y suffix, blurred for status "1".
                    if (detail.u_blur_status.equalsIgnoreCase("1")) {
                        holder.ageText.setText(Html.fromHtml("<b>" + detail.getAge() + "y</b>"));
                        holder.ageText.getPaint().setMaskFilter(new BlurMaskFilter(14*1.0f, BlurMaskFilter.Blur.NORMAL));
                        holder.ageText.invalidate();
                    } else {
                        holder.ageText.setText(Html.fromHtml("<b>" + detail.getAge() + "y</b>"));
                    }
                } catch (Exception e) {

                }
                try {
                    // Location on two lines, with null parts printed as "null".
                    holder.locationText.setText(detail.getCity() + "," + detail.getState() + "\n" + detail.getCountry());
                } catch (Exception e) {

                }

                try{

                    // Wink icon uses the wink_chat pair, as in the default card.
                    if (detail.getUWinkStatus().equalsIgnoreCase("1")) {
                        holder.winkIcon.setImageResource(R.drawable.wink_chat);

                    } else {
                        holder.winkIcon.setImageResource(R.drawable.wink_chat_grey);
                    }



                }catch (Exception e){
                    e.printStackTrace();
                }
                try{
                    // Super-like icon uses the same three-way status mapping.
                    Log.d("NAME...USLSTATUS", detail.getUsername()+"..."+detail.getU_sl_status());
                    if(detail.getU_sl_status().equalsIgnoreCase("1")) {
                        holder.superLikeStatusIcon.setImageResource(R.drawable.ic_write_message);
                        holder.superLikeStatusIcon.setVisibility(View.VISIBLE);
                    } else if(detail.getU_sl_status().equalsIgnoreCase("2")){
                        holder.superLikeStatusIcon.setImageResource(R.drawable.ic_write_message_red);
                        holder.superLikeStatusIcon.setVisibility(View.VISIBLE);
                    } else if(detail.getU_sl_status().equalsIgnoreCase("3")){
                        holder.superLikeStatusIcon.setImageResource(R.drawable.ic_msg_signal_red);
                        holder.superLikeStatusIcon.setVisibility(View.VISIBLE);
                    }else {
                        holder.superLikeStatusIcon.setVisibility(View.INVISIBLE);
                    }



                }catch (Exception e){
                    holder.superLikeStatusIcon.setVisibility(View.INVISIBLE);
                    e.printStackTrace();
                }

                try{

                    // Favourite icon uses the red_heart and favorite_white pair.
                    if(detail.getUFavStatus() == 1) {
                        holder.favoriteIcon.setImageResource(R.drawable.red_heart);

                    }else{
                        holder.favoriteIcon.setImageResource(R.drawable.favorite_white);
                    }



                }catch (Exception e){
                    e.printStackTrace();
                }




                // Wink tap with the same gate and the "mymatches" unlock dialog as the default
                // card.
                holder.winkIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try{
                            if (detail.u_blur_status.equalsIgnoreCase("0")) {
                                NetworkChecker nwkChecker = new NetworkChecker(context);
                                if (nwkChecker.isConnected()) {
                                    sendWink(holder.winkIcon, detail.getId(), viewHolder.getAdapterPosition(), detail);
                                } else {
                                    AppUiUtils.showNoInternetDialog((Activity) context);
                                }
                            }else{
                                AppUiUtils.showBlurUnlockDialog((Activity) context, userId, "0", "", detail.u_blur_title+" "+detail.getUsername(), detail.u_blur_msg, detail.getPhoto(),"mymatches");

                            }
                        }catch (Exception e){

                        }
                    }
                });
                // Favourite tap with the same gate.
                holder.favoriteIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            if (detail.u_blur_status.equalsIgnoreCase("0")) {
                                NetworkChecker nwkChecker = new NetworkChecker(context);
                                if (nwkChecker.isConnected()) {
                                    addFavorite(holder.favoriteIcon, detail);
                                } else {
                                    AppUiUtils.showNoInternetDialog((Activity) context);
                                }
                            }else{
                                AppUiUtils.showBlurUnlockDialog((Activity) context, userId, "0", "", detail.u_blur_title+" "+detail.getUsername(), detail.u_blur_msg, detail.getPhoto(),"mymatches");

                            }
                        }catch (Exception e){

                        }
                    }
                });

                // Super-like tap with the same gate.
                holder.superLikeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try{
                            if (detail.u_blur_status.equalsIgnoreCase("0")) {
                                NetworkChecker nwkChecker = new NetworkChecker(context);
                                if (nwkChecker.isConnected()) {
                                    checkSuperLikes(detail);
                                } else {
                                    AppUiUtils.showNoInternetDialog((Activity) context);
                                }
                            }else{
                                AppUiUtils.showBlurUnlockDialog((Activity) context, userId, "0", "", detail.u_blur_title+" "+detail.getUsername(), detail.u_blur_msg, detail.getPhoto(),"mymatches");

                            }
                        }catch (Exception e){

                        }
                    }
                });

                // Message tap with the same gate.
                holder.messageIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try{
                            if (detail.u_blur_status.equalsIgnoreCase("0")) {
                                NetworkChecker nwkChecker = new NetworkChecker(context);
                                if (nwkChecker.isConnected()) {
                                    sendMessage(detail.getId());
                                } else {
                                    AppUiUtils.showNoInternetDialog((Activity) context);
                                }
                            }else{
                                AppUiUtils.showBlurUnlockDialog((Activity) context, userId, "0", "", detail.u_blur_title+" "+detail.getUsername(), detail.u_blur_msg, detail.getPhoto(),"mymatches");

                            }
                        }catch (Exception e){

                        }
                    }
                });
                // The overlay is shown only for blurred rows.
                try {
                    if (detail.u_blur_status.equalsIgnoreCase("1")) {
                        holder.blurOverlay.setVisibility(View.VISIBLE);
                    } else {
                        holder.blurOverlay.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }
                // Overlay tap opens the unlock dialog.
                try {
                    holder.blurOverlay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AppUiUtils.showBlurUnlockDialog((Activity) context, userId, "0", "", detail.u_blur_title+" "+detail.getUsername(), detail.u_blur_msg, detail.getPhoto(),"mymatches");
                        }
                    });
                } catch (Exception e) {

                }

                break;


        }


    }

    /**
     * Holds only the spinner from progress_item. The adapter binds nothing into it.
     */
    static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public ProgressViewHolder(View v){
            super(v);
            progressBar=(ProgressBar)v.findViewById(R.id.itemProgressBar);
        }

    }
    /**
     * Caches the card's views once per inflated layout so binds skip repeated findViewById calls.
     * A tap on the root view goes to the ItemClickListener, while each button gets its own
     * listener from onBindViewHolder.
     */
    static class UserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView photo;
        public ImageView statusIcon;
        public ImageView favoriteIcon;

        public ImageView winkIcon;
        public ImageView messageIcon;
        public ImageView superLikeButton;
        public ImageView superLikeStatusIcon;
        public LinearLayout infoLayout;
        public View rootView;

        RelativeLayout blurOverlay;
        public TextView nameText;
        public TextView ageText;
        public TextView locationText;
        CardView cardView;
        private ItemClickListener clickListener;

        public UserViewHolder(View v, ItemClickListener itemClickListener) {
            super(v);
            rootView = v;
            clickListener = itemClickListener;
            // The root click listener is set once at creation and lasts for the holder's whole
            // life, unlike the button listeners, which are replaced on each bind.
            v.setOnClickListener(this);
            photo = (ImageView) v.findViewById(R.id.user_photo);
            statusIcon = (ImageView) v.findViewById(R.id.status_icon);
            infoLayout = (LinearLayout) v.findViewById(R.id.infoLayout);
            nameText = v.findViewById(R.id.nameText);
            ageText = v.findViewById(R.id.ageText);

            locationText = (TextView) v.findViewById(R.id.locationText);
            cardView = (CardView) v.findViewById(R.id.cardView);
            favoriteIcon = (ImageView) v.findViewById(R.id.favoriteBUtton);
            winkIcon = (ImageView) v.findViewById(R.id.winkButton);
            messageIcon = (ImageView) v.findViewById(R.id.messageButton);
            superLikeButton = v.findViewById(R.id.sendSuperLikeButton);
            superLikeStatusIcon = v.findViewById(R.id.superLikeSentIcon);
            blurOverlay = v.findViewById(R.id.blurOverlay);


        }

        /**
         * Forwards a whole-card tap with the holder's current adapter position. An exception, for
         * example from a null listener, is swallowed and the tap does nothing.
         */
        @Override
        public void onClick(View v) {
            try {
                clickListener.onItemClick(v, getAdapterPosition());
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Posts an add-favourite request for the row's id, with the fixed arguments shown and the
     * zz_pg_favorites_add.php script name. The reply marks success with an errMsg of a single
     * space: the icon becomes ic_favorite, the row's status becomes 1 and the host receives
     * "favoriteanimation". Any other errMsg sets the icon back to blank and the status to 0, and
     * shows the text as a toast.
     */
    private void addFavorite(final ImageView favView, final UserInteractionDetail detail) {
        Call<AddFavoriteResponseModel> call = apiService.addFavorite("TRUE", "30.4",
                "1", userId, "10", "28", "zz_pg_favorites_add.php", detail.getId(), "", "");

        call.enqueue(new Callback<AddFavoriteResponseModel>() {
            @Override
            public void onResponse(Call<AddFavoriteResponseModel> call, Response<AddFavoriteResponseModel> response) {
                try {
                    // A null body or null errMsg throws here and falls through to the generic
                    // toast.
                    if (!response.body().getErrMsg().equalsIgnoreCase(" ")) {
                        favView.setImageResource(R.drawable.ic_favorite_blank);
                        detail.setUFavStatus(0);
                        // notifyDataSetChanged rebinds the row from the updated detail, so the
                        // drawable chosen by the bind branch replaces the one set just above.
                        notifyDataSetChanged();
                        AppUiUtils.showToast((Activity) context, response.body().getErrMsg());
                    } else {
                        favView.setImageResource(R.drawable.ic_favorite);
                        detail.setUFavStatus(1);
                        notifyDataSetChanged();
                        // With no listener set, this throws after the state has changed, and the
                        // catch shows the generic toast.
                        listener.track("favoriteanimation", "", "");

                    }
                } catch (Exception ex) {
                    AppUiUtils.showToast((Activity) context, "Something went wrong. Please try again.");
                }

            }

            @Override
            public void onFailure(Call<AddFavoriteResponseModel> call, Throwable t) {
                // On a network or conversion failure the user sees no message. dismissDialog
                // closes any progress dialog AppUiUtils is showing.
                call.cancel();
                AppUiUtils.dismissDialog();
            }
        });
    }

        /**
         * Shows the shared progress dialog, then posts a wink for winkedId through
         * zz_pg_wink_pop.php. pos is the adapter position captured at tap time and is used to
         * refresh only that row.
         */
        private void sendWink(final ImageView winkView, final String winkedId, int pos, final UserInteractionDetail detail) {
            AppUiUtils.showProgressDialog(context);
            Call<SentWinkResponseModel> call = apiService.sendWink("TRUE", "30.4",
                    "1", userId, "10", "28", "zz_pg_wink_pop.php",
                    winkedId, "1", "", "");
            call.enqueue(new Callback<SentWinkResponseModel>() {
                @Override
                public void onResponse(Call<SentWinkResponseModel> call, Response<SentWinkResponseModel> response) {
                    // The dialog is dismissed first, so it closes whatever the reply contains.
                    AppUiUtils.dismissDialog();
                    try {
                        // A non-zero error count shows the errors: a single message on its own,
                        // otherwise the first two joined with no separator. For example,
                        // ["A","B","C"] shows "AB". An empty list throws and shows the generic
                        // toast.
                        if (response.body().getNCountError() != 0) {
                            if (response.body().getErrMsg().size() == 1) {
                                AppUiUtils.showHtmlMessageDialog((Activity) context, response.body().getErrMsg().get(0));
                            } else {
                                AppUiUtils.showHtmlMessageDialog((Activity) context, response.body().getErrMsg().get(0) + response.body().getErrMsg().get(1));
                            }

                        } else {
                            // With no counted error, a wink_error_flag of "1" opens the unlock
                            // dialog with the server's title and message. A null flag throws at
                            // toString and shows the generic toast.
                            if (response.body().getWink_error_flag().toString().equalsIgnoreCase("1")) {

                                AppUiUtils.showBlurUnlockDialog((Activity) context, userId, "0", "", response.body().getWink_error_title()+" "+detail.getUsername(), response.body().getWink_error_msg(), detail.getPhoto(),"mymatches");

                            }else {
                                // On success the row is marked as winked, the icon changes now,
                                // and only this row is rebound. The rebind redraws the icon from
                                // the "1" status.
                                detail.setUWinkStatus("1");
                                winkView.setImageResource(R.drawable.ic_wink);
                                UserInteractionAdapter.this.notifyItemChanged(pos);

                                AppUiUtils.showHtmlMessageDialog((Activity) context, "Wink sent successfully");
                            }
                        }

                    } catch (Exception ex) {
                        AppUiUtils.showToast((Activity) context, "Something went wrong. Please try again.");
                    }
                }

                @Override
                public void onFailure(Call<SentWinkResponseModel> call, Throwable t) {
                    call.cancel();
                    AppUiUtils.dismissDialog();
                }
            });
        }

        /**
         * Fetches the viewer's remaining super-like count through zz_pg_superlikes_check.php
         * behind the shared progress dialog.
         */
        private void checkSuperLikes(final UserInteractionDetail detail) {

            AppUiUtils.showProgressDialog(context);

            Call<SuperLikeCountResponseModel> call = apiService.fetchSuperLikeCountRefresh("TRUE", "30.4", "1", userId,
                    "10", "28", "zz_pg_superlikes_check.php",
                    "", "");

            call.enqueue(new Callback<SuperLikeCountResponseModel>() {
                @Override
                public void onResponse(Call<SuperLikeCountResponseModel> call, Response<SuperLikeCountResponseModel> response) {
                    AppUiUtils.dismissDialog();
                    try {
                        // The count arrives as a string. A count above zero, such as "3", opens
                        // the compose dialog with the reply. "0" or a negative number passes the
                        // row id to the host as a "superlike" event. A null or non-numeric count
                        // throws and shows the generic toast.
                        if (Integer.parseInt(response.body().getSuperlikes_count()) > 0) {
                            showSuperLikeDialog(detail, response.body());
                        } else {
                            sendSuperLikeMessage(detail.getId());
                        }
                        if (!response.body().getErrMsg().equalsIgnoreCase(" ")) {
                        }

                    } catch (Exception ex) {
                        AppUiUtils.showToast((Activity) context, "Something went wrong. Please try again.");
                    }
                }

                @Override
                public void onFailure(Call<SuperLikeCountResponseModel> call, Throwable t) {
                    call.cancel();
                    AppUiUtils.dismissDialog();
                }
            });

        }

        /**
         * Sends nothing itself. It reports a "msg" event with the other user's id to the host, and
         * does nothing if no listener has been set.
         */
        private void sendMessage(String pairUserId) {
            try{
                listener.track("msg",pairUserId,"");
            } catch (Exception e) {

            }
        }

    /**
     * Reached when the viewer has no super-likes left. It reports a "superlike" event with the
     * other user's id, and a missing listener is ignored.
     */
    private void sendSuperLikeMessage(String pairUserId) {
        try{
            listener.track("superlike",pairUserId,"");
        } catch (Exception e) {

        }
    }

        /**
         * Sends a super-like with the typed text as a JSON body, for example
         * {"superlike_message":"hi"}, along with the same fixed arguments and the
         * zz_pg_superlikes_add.php script name.
         */
        private void sendSuperLike(final UserInteractionDetail detail, String message) {
            JSONObject info = new JSONObject();
            // put with a String key and a String value does not throw, so the message is always
            // added. The catch only satisfies the checked exception.
            try {
                info.put("superlike_message", message);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The body is sent as a UTF-8 JSON string built from the object above.
            okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), info.toString());

            Call<SendSuperLikeResponseModel> call = apiService.sendSuperLike("TRUE", "30.4",
                    "1", userId, "10", "28", "zz_pg_superlikes_add.php",
                    detail.getId(), "", "", body);

            call.enqueue(new Callback<SendSuperLikeResponseModel>() {
                @Override
                public void onResponse(Call<SendSuperLikeResponseModel> call, Response<SendSuperLikeResponseModel> response) {
                    try {
                        // An errMsg of a single space means success: the row's status becomes "1",
                        // a full rebind shows the ic_write_message icon, and the host receives
                        // "superlikeanimation". Any other text is shown in an HTML dialog.
                        if (!response.body().getErrMsg().equalsIgnoreCase(" ")) {
                            AppUiUtils.showHtmlMessageDialog((Activity) context, response.body().getErrMsg());
                        } else {
                            detail.setU_sl_status("1");
                            notifyDataSetChanged();
                            listener.track("superlikeanimation", "", "");
                        }

                    } catch (Exception ex) {
                        AppUiUtils.showToast((Activity) context, "Something went wrong. Please try again.");
                    }
                }

                @Override
                public void onFailure(Call<SendSuperLikeResponseModel> call, Throwable t) {
                    // A failed call shows nothing to the user. It only closes any progress dialog
                    // AppUiUtils is showing.
                    call.cancel();
                    AppUiUtils.dismissDialog();
                }
            });

        }

        /**
         * Builds a full-width, centred dialog from dialog_superlike. It shows the target's name,
         * the server's bottom text, a 120 x 120 centre-cropped photo, a send button that posts the
         * typed message and a close button.
         */
        private void showSuperLikeDialog(final UserInteractionDetail detail, SuperLikeCountResponseModel model) {
        final Dialog dialog = new Dialog(context);
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Next, the host Activity's window is set to show the keyboard and resize for it. This
        // changes the Activity window, not only the dialog's.
        final View dialogView = inflater.inflate(R.layout.dialog_superlike, null, false);
        ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.setContentView(dialogView);
        Window dialogWindow = dialog.getWindow();
        // Size and gravity are applied to the dialog window after setContentView, so the dialog
        // spans the screen width and its height fits its content.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.show();
        // The views are filled after show. This works because they all belong to the dialogView
        // that was already inflated.
        dialog.setCanceledOnTouchOutside(true);
        TextView titleTv = dialogView.findViewById(R.id.title);
        titleTv.setText("SuperLike "+detail.getUsername());

        TextView sendSuperlike = dialogView.findViewById(R.id.btSendSuperlike);
        sendSuperlike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is dismissed first. The EditText is then read from the retained
                // dialogView and its text, possibly empty, is passed to sendSuperLike.
                dialog.dismiss();

                EditText autoMsgTv = dialogView.findViewById(R.id.autoMsgTv);

                sendSuperLike(detail, autoMsgTv.getText().toString());
            }
        });
        TextView msgTv  = dialogView.findViewById(R.id.cautionView);
        // The caution text comes from the count reply that opened this dialog.
        msgTv.setText(model.getBottom_text());

        AppCompatImageView cls = dialogView.findViewById(R.id.btClose);
        cls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        Log.d("TAG NEW pic URL....", detail.getPhoto().toString());

        try {
            // The photo is resized to 120 x 120 px before centre-cropping, since Picasso's
            // centerCrop needs a target size from resize.
            Picasso.get().load(detail.getPhoto()).placeholder(R.drawable.no_profile_pic).resize(120,120).centerCrop().into((ImageView) dialogView.findViewById(R.id.imageView));
        } catch (Exception e) {

            e.printStackTrace();

        }


    }

}
