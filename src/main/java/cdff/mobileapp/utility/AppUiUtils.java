/*
 * Static helpers for the app's screens: custom dialogs, toasts, keyboard control, heart and wink
 * animations, date-text conversion, and Intent launches that pass the logged-in user's id, type
 * and gender on to other screens. Only the loading dialog is tracked, in currentDialog, so each
 * dismiss alias closes that one dialog while every other dialog stays local to the method that
 * builds it. The animations create ImageViews at run time and post them to the target view or the
 * main looper. They then hand each image to a listener class that removes it, hides it or reports
 * when it is done. routeByPage maps a server page name to one of the open methods and then
 * finishes the calling activity. Many short methods near the end only forward to these helpers
 * under other names.
 */
package cdff.mobileapp.utility;

import app.listeners.AccountListener;
import listeners.ChoiceCallback;
import app.listeners.ConfirmCallback;
import listeners.FilterChangeListener;
import listeners.RefreshCallback;
import app.listeners.Refreshable;
import listeners.RoomClickListener;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.media3.ui.PlayerView;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.AdvancePreCheckResponseModel;
import cdff.mobileapp.container.AccountSettingContainer;
import cdff.mobileapp.container.DetailContainer;
import cdff.mobileapp.container.DynamicSubscriptionBillingListDialogActivity;
import cdff.mobileapp.container.FavoriteContainerActivity;
import cdff.mobileapp.container.HomeContainer;
import cdff.mobileapp.container.LiveChatContainer;
import cdff.mobileapp.container.MessageContainer;
import cdff.mobileapp.container.MyMatchesContainerActivity;
import cdff.mobileapp.container.MyProfileContainerActivity;
import cdff.mobileapp.container.OnlineContainerActivity;
import cdff.mobileapp.container.SearchResultContainer;
import cdff.mobileapp.container.SubscriptionContainer;
import cdff.mobileapp.container.SuperLikeListContainerActivity;
import cdff.mobileapp.container.ViewedMeContainerActivity;
import cdff.mobileapp.container.WinkContainerActivity;


import androidx.media3.exoplayer.ExoPlayer;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.Vector;

public abstract class AppUiUtils {

    public static AccountListener quaternaryStore;
    public static FilterChangeListener tertiaryStore;
    public static Refreshable secondaryStore;
    public static RoomClickListener primaryStore;

    /**
     * The loading dialog from showLoadingDialog, read by dismissCurrentDialog and its aliases. No
     * other dialog builder here assigns it, so hiding the loader never closes a message or confirm
     * dialog.
     */
    public static Dialog currentDialog;

    /**
     * Dismiss currently displayed dialog if any.
     */
    public static void dismissCurrentDialog() {
        // Exceptions from dismiss, for example when the owning window is already gone, are
        // swallowed. The field is cleared afterwards, so the dismissed dialog is not kept.
        try {
            if (currentDialog != null) {
                currentDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
        currentDialog = null;
    }

    /**
     * toggleSoftInput shows the keyboard when it is hidden. When it is already shown,
     * HIDE_IMPLICIT_ONLY lets the toggle hide it only if it was not opened explicitly. If the
     * system returns no InputMethodManager, nothing happens.
     */
    public static void showKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * Hides whichever keyboard belongs to the window that holds view, found through the view's
     * window token. prepareForLogin passes the activity's decor view, which covers the whole
     * activity window.
     */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Same as dismissCurrentDialog.
     */
    public static void dismissDialog() {
        dismissCurrentDialog();
    }

    /**
     * Utility null and empty check
     */
    public static boolean isBlank(String text) {
        // "0" also counts as blank.
        Log.d("CheckFor", "isCheckForBlank: " + text);
        // Whitespace-only text counts as blank because of trim, but "0" must match exactly: " 0 "
        // trims to "0", is not empty, and fails the equals test, so it is not blank. Every checked
        // value is logged under the tag CheckFor.
        return text == null || text.trim().isEmpty() ||
                "0".equals(text) || text.equalsIgnoreCase("");
    }

    /**
     * Listener body for the elevate dialog's checkbox. The callback hears "Yes" or "No" first,
     * then the same value is stored under show_video_with_checkbox, which showElevateVideoDialog
     * reads to restore the box the next time it opens.
     */
    private static void onVideoCheckChanged(Dialog dialog, ExoPlayer player, ChoiceCallback ish, Activity activity, CompoundButton buttonView, boolean isChecked) {
        // Checked hides the video card and calls pause() on the player when present. Unchecking shows
        // the card again but leaves the player untouched.
        if (isChecked) {
            dialog.findViewById(R.id.card_video_box).setVisibility(View.GONE);
            if (player != null) {
                player.pause();
            }
            ish.onChoice("Yes");
            PrefsUtils.saveString(activity, "show_video_with_checkbox", "Yes");
        } else {
            dialog.findViewById(R.id.card_video_box).setVisibility(View.VISIBLE);
            ish.onChoice("No");
            PrefsUtils.saveString(activity, "show_video_with_checkbox", "No");
        }
    }

    /**
     * Animate an image upward with fading and scale-up effect.
     *
     * @param layout Parent FrameLayout.
     * @param image  ImageView to be animated.
     */
    private static void animateFloatingImage(FrameLayout layout, ImageView image) {
        // The image is added to the layout before its animation starts, and
        // BubbleAnimationListener takes it out again once the set ends, so each floating heart
        // lives for about 2000 ms.
        layout.addView(image);

        // nextInt(200) yields 0 to 199, so the sideways drift runs from -100 to 99 px. For
        // example, a draw of 150 moves the heart 50 px to the right as it rises.
        int dx = new Random().nextInt(200) - 100;

        // The heart rises 800 px over 2000 ms while the fade takes the same 2000 ms, so it becomes
        // fully transparent just as it reaches the top of its path.
        Animation translate = new TranslateAnimation(0, dx, 0, -800);
        translate.setDuration(2000);

        Animation fade = new AlphaAnimation(1f, 0f);
        fade.setDuration(2000);

        // Grows from half to full size about the image's centre in the first 300 ms, while the
        // rise and fade keep running to the 2000 ms mark.
        Animation scaleUp = new ScaleAnimation(
                0.5f, 1.0f, 0.5f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleUp.setDuration(300);

        // The true argument makes the three parts share the set's interpolator. setFillAfter keeps
        // the faded, risen end state until the posted removal runs, instead of snapping back to
        // the start position at full opacity.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(scaleUp);
        set.addAnimation(fade);
        set.addAnimation(translate);
        set.setFillAfter(true);

        set.setAnimationListener(new BubbleAnimationListener(layout, image));

        image.startAnimation(set);
    }

    /**
     * Create and animate a normal-size floating icon.
     *
     * @param context Context to load image.
     * @param layout  Parent FrameLayout to attach animation to.
     * @param startX  Starting X-position of icon.
     */
    private static void addFloatingHeart(Context context, FrameLayout layout, int startX) {
        // Passes largeSize false, so the heart is 120 to 219 px square, the same size range that
        // addFloatingHeartAlt produces.
        addFloatingIcon(context, layout, startX, false);
    }

    /**
     * Same as addFloatingHeart.
     *
     * @param context Context to load image.
     * @param layout  Parent FrameLayout to attach animation to.
     * @param startX  Starting X-position of icon.
     */
    private static void addFloatingHeartAlt(Context context, FrameLayout layout, int startX) {
        addFloatingIcon(context, layout, startX, false);
    }

    /**
     * Create and animate a large floating heart icon.
     *
     * @param context Context to load resource.
     * @param layout  Parent FrameLayout to host the heart.
     * @param startX  Initial X position.
     */
    private static void addLargeFloatingHeart(Context context, FrameLayout layout, int startX) {
        // Passes largeSize true, giving 140 to 239 px square. showHeartRain is its only caller
        // here.
        addFloatingIcon(context, layout, startX, true);
    }

    /**
     * Perform a scale-down + fade-out animation and remove the view afterward.
     *
     * @param heartImage ImageView to animate.
     * @param parent     Parent ViewGroup to remove view from.
     */
    private static void animateOutAndRemove(ImageView heartImage, ViewGroup parent) {
        // Starts from scale 2, where the entry animation of showBounceImage ends, and shrinks to 0
        // over 300 ms while the fade runs alongside.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(heartImage, View.SCALE_X, 2f, 0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(heartImage, View.SCALE_Y, 2f, 0f);
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(heartImage, View.ALPHA, 2f, 0f);

        set.setDuration(300);
        set.playTogether(scaleX, scaleY, fadeOut);
        // RemoveViewOnEndListener detaches the image from parent when the set ends, so each bounce
        // image is removed from the hierarchy after its exit.
        set.addListener(new RemoveViewOnEndListener(parent, heartImage));
        set.start();
    }

    /**
     * Perform a scale-down + fade-out animation and notify when done.
     *
     * @param heartImage ImageView to animate.
     * @param listener   Callback to notify once complete.
     */
    private static void animateOutAndNotify(ImageView heartImage, RefreshCallback listener) {
        // Same exit as animateOutAndRemove, but the image stays in its parent.
        // HideAndNotifyListener sets it GONE and then calls onRefresh, which lets animateIn replay
        // the same ImageView later.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(heartImage, View.SCALE_X, 2f, 0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(heartImage, View.SCALE_Y, 2f, 0f);
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(heartImage, View.ALPHA, 2f, 0f);

        set.setDuration(300);
        set.playTogether(scaleX, scaleY, fadeOut);
        set.addListener(new HideAndNotifyListener(heartImage, listener));
        set.start();
    }

    /**
     * Handle scale-up + fade-in animation, followed by scale-out after a delay.
     */
    private static void animateIn(ImageView heartImage, RefreshCallback listener) {
        // Visibility, alpha and scale are reset before each run. A previous run leaves the image
        // GONE at scale 0, so without these lines a replay would stay hidden.
        try {
            heartImage.setVisibility(View.VISIBLE);
            heartImage.setAlpha(0f);
            heartImage.setScaleX(0f);
            heartImage.setScaleY(0f);
            heartImage.setAdjustViewBounds(true);
            heartImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            AnimatorSet set = new AnimatorSet();
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(heartImage, View.SCALE_X, 0f, 2f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(heartImage, View.SCALE_Y, 0f, 2f);
            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(heartImage, View.ALPHA, 0f, 2f);

            // BounceInterpolator applies to scale only, so the growth settles at 2x with bounces
            // while the alpha rises linearly over the same 700 ms.
            scaleX.setInterpolator(new BounceInterpolator());
            scaleY.setInterpolator(new BounceInterpolator());

            set.setDuration(700);
            set.playTogether(scaleX, scaleY, fadeIn);
            set.start();

            // The exit is scheduled 1200 ms after the entry begins: 700 ms of entry, a 500 ms hold
            // at full size, then the 300 ms exit. onRefresh therefore fires about 1500 ms after
            // the call.
            heartImage.postDelayed(() -> animateOutAndNotify(heartImage, listener), 1200);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only these five entities are converted, so others such as &nbsp; pass through unchanged.
     * Calling replace on a null html throws NullPointerException.
     */
    public static String unescapeHtml(String html) {
        // Entities are replaced one after another, and "&amp;" goes last, so "&amp;lt;" ends up
        // as "&lt;".
        return html.replace("&#039;", "'")
                .replace("&lt;", "<")
                .replace("&quot;", "\"")
                .replace("&gt;", ">")
                .replace("&amp;", "&")
                .replace("", "");
    }

    /**
     * confirmation dialog
     *
     * @param activity activity
     * @param Title    title of dialog
     * @param Text     message of dialog
     */
    public static void showConfirmDialog(Activity activity, String Title, String Text, ConfirmCallback ish) {
        // Tapping the message view tv_alert_text cancels the dialog and then calls onConfirm.
        // btn_no only cancels, so ish hears only a confirmation and never a refusal.
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_1_live_help);
        TextView title = dialog.findViewById(R.id.tv_alert_title);
        title.setText(Title);
        TextView text = dialog.findViewById(R.id.tv_alert_text);
        text.setText(Text);
        TextView dialogNo = dialog.findViewById(R.id.btn_no);
        dialogNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                ish.onConfirm();
            }
        });
        dialog.show();
        // Set after show(). Touches outside the dialog do not close it, but the back key still
        // cancels it because setCancelable is left at its default.
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Title and Text are rendered as HTML. showOkAsHideRuta is unboxed, so a null value throws.
     * False hides the Yes button, leaving only the close icon, which cancels without calling ish,
     * so ish only ever receives "Yes".
     */
    public static void showHtmlChoiceDialog(Activity activity, Boolean showOkAsHideRuta, String Title, String Text, ChoiceCallback ish) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background means only the inflated layout's own background is
        // drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.html_popup_domestic);
        TextView title = dialog.findViewById(R.id.tv_html_title);
        title.setText(Html.fromHtml(Title));
        TextView text = dialog.findViewById(R.id.tv_alert_msg);
        text.setText(Html.fromHtml(Text));
        LinearLayout dialogYes = dialog.findViewById(R.id.htmlBtnYes);
        if (!showOkAsHideRuta) {
            dialogYes.setVisibility(View.GONE);
        }

        dialogYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                ish.onChoice("Yes");
            }
        });
        AppCompatImageView cancel = dialog.findViewById(R.id.ivCancelDialog);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * The caller's playerra is played inside the dialog and released when the dialog is cancelled,
     * so that player instance cannot be used again afterwards. When checkBox is "Yes", a checkbox
     * labelled checkboxName is offered; any other value hides the video card and the checkbox.
     */
    public static void showElevateVideoDialog(Activity activity, String Title, ExoPlayer playerra, String videoPath, String
            checkBox, String checkboxName, ChoiceCallback ish) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.layout_elevate_dialog_instruction);
        TextView title = dialog.findViewById(R.id.tv_html_title);
        title.setText(Html.fromHtml(Title));
        PlayerView playerView = dialog.findViewById(R.id.playerView);
        AppCompatCheckBox checkboxHomePage = dialog.findViewById(R.id.cb_dont_check);
        // setChecked restores the stored state while no listener is attached, and the listener is
        // added only afterwards. The restore therefore neither calls ish nor rewrites the
        // preference.
        checkboxHomePage.setOnCheckedChangeListener(null);
        // An empty stored value means no choice has been saved yet; the checkbox then keeps its
        // state from the layout.
        String strShowVideo = PrefsUtils.getString(activity, "show_video_with_checkbox", "");
        Log.d("CHECKBOX", "showCustomDialogForElevateUser: " + strShowVideo);

        if (checkBox.equalsIgnoreCase("Yes")) {
            TextView checkboxHome = dialog.findViewById(R.id.tv_do_not_show);
            checkboxHome.setText(checkboxName);
            if (!strShowVideo.equalsIgnoreCase("")) {
                if (strShowVideo.equalsIgnoreCase("Yes")) {
                    checkboxHomePage.setChecked(true);
                } else {
                    checkboxHomePage.setChecked(false);
                }
            }
        } else {
            CardView cardVideoBox = dialog.findViewById(R.id.card_video_box);
            cardVideoBox.setVisibility(View.GONE);

            TextView checkboxHome = dialog.findViewById(R.id.tv_do_not_show);
            checkboxHome.setVisibility(View.GONE);
            checkboxHomePage.setVisibility(View.GONE);
        }

        // Set event listener for checkbox
        checkboxHomePage.setOnCheckedChangeListener((buttonView, isChecked) ->
                onVideoCheckChanged(dialog, playerra, ish, activity, buttonView, isChecked));

        // Media is always handed to the player, and prepare() and play() are called, before visibility is
        // decided below.
        playerView.setPlayer(playerra);
        // The video is set and started even when the card is about to be hidden; the visibility
        // block below then pauses it in that case.
        playerra.setMediaItem(androidx.media3.common.MediaItem.fromUri(Uri.parse(videoPath)));
        playerra.prepare();
        playerra.play();


        // Visibility is decided again after the media is set. A stored "Yes" hides the card and
        // calls pause(), matching the checked box; no stored value leaves the card visible.
        if (checkBox.equalsIgnoreCase("Yes")) {
            CardView cardVideoBox = dialog.findViewById(R.id.card_video_box);
            cardVideoBox.setVisibility(View.VISIBLE);
            if (!strShowVideo.equalsIgnoreCase("")) {
                if (strShowVideo.equalsIgnoreCase("Yes")) {
                    CardView cardVideoBox1 = dialog.findViewById(R.id.card_video_box);
                    cardVideoBox1.setVisibility(View.GONE);
                    playerra.pause();
                } else {
                    CardView cardVideoBox1 = dialog.findViewById(R.id.card_video_box);
                    cardVideoBox1.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Without the checkbox option, the video card is always hidden and the player that has
            // just started is paused.
            CardView cardVideoBox = dialog.findViewById(R.id.card_video_box);
            cardVideoBox.setVisibility(View.GONE);
            playerra.pause();
        }

        AppCompatImageView cancel = dialog.findViewById(R.id.ivCancelDialog);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel listener below releases the player, so both the close icon and a
                // back-key cancel free it.
                dialog.cancel();
            }
        });
        // Only a cancel runs this listener and releases the player. A plain dismiss() would close
        // the dialog without releasing it.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (playerra != null) {
                    playerra.release();
                }
            }
        });
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * At most one loading dialog is tracked: any earlier one is dismissed before the new one takes
     * its place in currentDialog. The context must be an Activity. Any exception here, including a
     * failed cast, is only printed.
     */
    public static void showLoadingDialog(Context context) {
        if (context == null) return;
        try {
            if (currentDialog != null) {
                currentDialog.dismiss();
            }

            currentDialog = new Dialog((Activity) context);
            currentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            currentDialog.setContentView(R.layout.loading_dialog1);

            ImageView imageView = currentDialog.findViewById(R.id.gifImageView);
            // Glide loads the raw resource new_cdff_loader into gifImageView, with the request
            // bound to the given context.
            com.bumptech.glide.Glide.with(context)
                    .load(R.raw.new_cdff_loader)
                    .into(imageView);

            currentDialog.show();
            currentDialog.setCanceledOnTouchOutside(false);
            // The window background is cleared after show(), so only the loader layout itself is
            // visible over the screen.
            currentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds an animated floating icon (heart) at the specified position.
     *
     * @param context   Context for resources.
     * @param layout    Parent layout to add the image.
     * @param startX    Horizontal starting position.
     * @param largeSize Flag to determine if a large heart should be added.
     */
    private static void addFloatingIcon(Context context, FrameLayout layout, int startX, boolean largeSize) {
        // A null layout makes the call return without creating an image, so a heart posted for a
        // missing holder does nothing.
        if (layout == null) return;

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.icon_heart_new);

        // Large icons are 140 to 239 px square and normal ones 120 to 219. For example, a draw of
        // 30 gives 170 px when large and 150 px when not.
        int size = largeSize ? 140 + new Random().nextInt(100) : 120 + new Random().nextInt(100);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        // Anchored to the bottom edge, 400 px up and startX px from the left. The rise animation
        // then starts from that point.
        params.gravity = Gravity.BOTTOM;
        params.bottomMargin = 400;
        params.leftMargin = startX;

        imageView.setLayoutParams(params);

        // Adding the view and starting the animation are posted to the layout's queue, so both run
        // on the UI thread after any pending layout work.
        layout.post(() -> animateFloatingImage(layout, imageView));
    }

    /**
     * Hearts are scheduled on the main looper 200 ms apart; for example, a count of 4 spawns them
     * at 0, 200, 400 and 600 ms. isLargeHeart is unboxed. Both branches create normal-size hearts,
     * and the flag only picks the horizontal range.
     */
    public static void showHeartBurst(Context context, FrameLayout bubbleHolder, int count, Boolean isLargeHeart) {
        Random random = new Random();
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;

        for (int i = 0; i < count; i++) {
            int delay = i * 200;

            if (isLargeHeart) {
                // Narrow spread: second quarter of the screen width
                int centerX = screenWidth / 2;
                int offset = centerX / 2;
                // Range: offset is a quarter of the width, so spawnX falls in [w/4, w/2). For
                // example, with a width of 1080, offset is 270 and spawnX runs from 270 to 539.
                int spawnX = offset + random.nextInt(offset);
                new Handler(Looper.getMainLooper()).postDelayed(() -> addFloatingHeart(context, bubbleHolder, spawnX), delay);
            } else {
                // Wider spread
                int spawnX = (screenWidth / 4) + random.nextInt(screenWidth / 2);
                // The spawn range here is [w/4, 3w/4). For example, with a width of 1080, this
                // gives 270 to 809.
                new Handler(Looper.getMainLooper()).postDelayed(() -> addFloatingHeartAlt(context, bubbleHolder, spawnX), delay);
            }
        }
    }

    /**
     * Spawns heartCount large hearts 200 ms apart over the same [w/4, w/2) range as the
     * large-heart burst. Unlike that branch, these hearts really are large, at 140 to 239 px.
     */
    public static void showHeartRain(Context context, FrameLayout bubbleHolder, int heartCount) {
        Random random = new Random();
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;

        for (int i = 0; i < heartCount; i++) {
            int centerX = screenWidth / 2;
            int offset = centerX / 2;
            int spawnX = offset + random.nextInt(offset);
            // Each lambda captures its own spawnX. For example, with 3 hearts the spawns fire at
            // 0, 200 and 400 ms.
            new Handler(Looper.getMainLooper()).postDelayed(() -> addLargeFloatingHeart(context, bubbleHolder, spawnX), i * 200);
        }
    }

    public static void showClickableTextDialog(Context context, String videoLinks) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_for_database_clickable_text);
        TextView title = dialog.findViewById(R.id.tv_alert_title);

        // videoLinks is trimmed and rendered as HTML for display, while the click handler below
        // parses the untouched raw string.
        Spanned text = Html.fromHtml(videoLinks.toString().trim());
        SpannableString spannableString = new SpannableString(text);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                // Retrieve the original string
                String originalString = videoLinks.toString().trim();

                // Parse the links from the original string
                Vector<LinkParser.Link> linkVector = new LinkParser().parse(originalString);
                // Opens the first link that LinkParser finds in the raw string with ACTION_VIEW.
                // get(0) throws if the parser finds no link.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkVector.get(0).getUrl()));
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The clickable words are drawn blue and underlined, on top of the default link
                // styling from super.
                ds.setColor(android.graphics.Color.BLUE);
                ds.setUnderlineText(true);
            }
        };

        if (spannableString.toString().contains("Tap here")) {
            // The span runs from the first "Tap" to five characters past the last "here", capped
            // at the text length. For example, in "Tap here now", Tap is at 0 and here at 4, so
            // the span ends at 9 and covers "Tap here ". If "Tap here" is absent, no span is set.
            spannableString.setSpan(clickableSpan, spannableString.toString().indexOf("Tap"), Math.min(spannableString.length(), spannableString.toString().lastIndexOf("here") + 5), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        title.setText(spannableString);
        // LinkMovementMethod is what routes taps on the text view to the ClickableSpan.
        title.setMovementMethod(LinkMovementMethod.getInstance());

        TextView text_ok = dialog.findViewById(R.id.tv_alert_text);
        text_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * The message is set as plain text, with no HTML parsing. The OK view only cancels the dialog.
     */
    public static void showMessageDialog(Activity activity, String message) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_for_no_internet_and_database_error);
        TextView title = dialog.findViewById(R.id.tv_alert_title);
        title.setText(message);

        TextView text_ok = dialog.findViewById(R.id.tv_alert_text);
        text_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
    }

    public static void showProgressDialog(Context context) {
        showLoadingDialog(context);
    }

    /**
     * The OK view finishes the calling activity and then cancels the dialog, so the user leaves
     * the screen that raised the message.
     */
    public static void showFinishDialog(Activity activity, String message) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.service_isue);
        TextView title = dialog.findViewById(R.id.tv_alert_title);
        title.setText(message);

        TextView text_ok = dialog.findViewById(R.id.tv_alert_text);
        text_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
                dialog.cancel();
            }
        });
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * setCancelable(false) stops both the back key and outside touches from closing the dialog, so
     * only the two buttons close it. Settings opens the device's main settings screen.
     */
    public static void showNoInternetDialog(final Activity activity) {
        if (activity == null) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("No Internet connection.");

        // Settings button → open system settings
        builder.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
            }
        });

        // Cancel button → close dialog
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" as Los Angeles time, with daylight saving handled by the time
     * zone, and prints it in the device's zone. For example, 10:00:00 in Los Angeles winter time
     * on a device set to UTC prints as 06:00 PM on the same day. Fresh formatter instances are
     * created on each call, so no SimpleDateFormat is shared.
     */
    public static String convertPstToLocal(String pstTime) {
        String localTime;
        Date pstDate = null;
        DateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        utcFormat.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));

        // Uses the default locale, so the month name and the AM/PM marker follow the device
        // language.
        DateFormat currentTFormat = new SimpleDateFormat("MMM dd, yyyy hh:mm aa");
        currentTFormat.setTimeZone(Calendar.getInstance().getTimeZone());

        try {
            pstDate = utcFormat.parse(pstTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A parse failure leaves pstDate null, and an empty string is returned instead of a
        // formatted time.
        localTime = pstDate != null ? currentTFormat.format(pstDate) : "";
        return localTime;
    }

    /**
     * Shows the wink image growing in with a bounce, holds it, then shrinks it out and removes it
     * from parentLayout.
     */
    public static void showBounceImage(Context context, ViewGroup parentLayout) {
        ImageView heartImage = new ImageView(context);
        heartImage.setImageResource(R.drawable.winkimg);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;

        // Margins come from the screen size. For example, at 1080 x 1920 the left margin is 390 px
        // and the top margin 384 px.
        params.leftMargin = screenWidth / 2 - 150;
        params.topMargin = screenHeight / 5;
        heartImage.setLayoutParams(params);

        // Start with invisible & zero scale
        heartImage.setAlpha(0f);
        heartImage.setScaleX(0f);
        heartImage.setScaleY(0f);
        heartImage.setAdjustViewBounds(true);
        heartImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // The image is added already invisible at scale 0, so nothing is visible before the
        // animation starts.
        parentLayout.addView(heartImage);

        AnimatorSet set = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(heartImage, View.SCALE_X, 0f, 2f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(heartImage, View.SCALE_Y, 0f, 2f);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(heartImage, View.ALPHA, 0f, 2f);

        scaleX.setInterpolator(new BounceInterpolator());
        scaleY.setInterpolator(new BounceInterpolator());

        set.setDuration(700);
        set.playTogether(scaleX, scaleY, fadeIn);
        set.start();

        // Timeline: 700 ms of entry, a hold until 1200 ms, then the 300 ms exit, after which the
        // image is removed at about 1500 ms.
        heartImage.postDelayed(() -> animateOutAndRemove(heartImage, parentLayout), 1200);
    }

    /**
     * Converts English "MMM dd, yyyy" to "MM/dd/yyyy": "Mar 05" with its year becomes "03/05/"
     * followed by that year. Parse failures are only logged, and an empty string is returned.
     */
    public static String formatDate(String date) {

        String formattedDate = "";
        Date d = null;
        DateFormat formatOnlySuprLike = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
        DateFormat currentTFormat = new SimpleDateFormat("MM/dd/yyyy");
        try {
            d = formatOnlySuprLike.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (d != null) {
            formattedDate = currentTFormat.format(d);
        }
        return formattedDate;
    }

    /**
     * Triggers the bounce animation on the given image.
     *
     * @param context        Context of the caller.
     * @param imageView      Image to animate.
     * @param refreshAdapter Callback after animation completes.
     */
    public static void playBounceAnimation(final Context context, final ImageView imageView, final RefreshCallback refreshAdapter) {
        // Posted to imageView, so the animation starts after pending layout work. refreshAdapter
        // is called when the exit ends, about 1500 ms after the start.
        imageView.post(() -> animateIn(imageView, refreshAdapter));
    }

    /**
     * Redirect user based on page type.
     */
    public static void routeByPage(String myPage, Activity activity, String userId, String userType, String userGender, String fromUserId, String elevateBildFlag) {
        // Page names are compared ignoring case. view_profile.php has two branches, split by
        // whether elevateBildFlag is empty, so that flag must not be null when this page is
        // passed.
        if (myPage.equalsIgnoreCase("ad_free_cdff.php")) {
            openSubscription(activity, userId, userType, userGender);
        } else if (myPage.equalsIgnoreCase("favorite_by.php")) {
            openFavoritesFrom(activity, userId, userType, userGender, "1");
        } else if (myPage.equalsIgnoreCase("super_likes_by.php")) {
            openSuperLikeList(activity, userId, userType, userGender);
        } else if (myPage.equalsIgnoreCase("mail_inbox.php")) {
            openMessages(activity, userId, userType, userGender);
        } else if (myPage.equalsIgnoreCase("view_profile.php") && elevateBildFlag.equalsIgnoreCase("")) {
            openDetail(activity, userId, userType, userGender, fromUserId);
        } else if (myPage.equalsIgnoreCase("view_match.php")) {
            // openHomeAndFinish already calls finish on the activity, and the finish below runs as
            // well.
            openHomeAndFinish(activity, userId, userType, userGender);
        } else if (myPage.equalsIgnoreCase("favorites.php")) {
            openFavorites(activity, userId, userType, userGender);
        } else if (myPage.equalsIgnoreCase("mutual_favorites.php")) {
            openFavoritesFrom(activity, userId, userType, userGender, "2");
        } else if (myPage.equalsIgnoreCase("viewed_me.php")) {
            openViewedMe(activity, userId, userType, userGender);
        } else if (myPage.equalsIgnoreCase("super_likes.php")) {
            openSuperLikeSent(activity, userId, userType, userGender);
        } else if (myPage.equalsIgnoreCase("winks.php")) {
            openWinks(activity, userId, userType, userGender);
        } else if (myPage.equalsIgnoreCase("wink_sent.php")) {
            openWinkSent(activity, userId, userType, userGender);
        } else if (myPage.equalsIgnoreCase("edit_profile.php")) {
            // Photo-tab flag values: "2" for edit_profile.php and "1" for user_image.php.
            openProfileWithPhotoTab(activity, userId, userType, userGender, "2");
        } else if (myPage.equalsIgnoreCase("account_setting.php")) {
            openAccountSettings(activity, "Account Settings", userId, userType, userGender);
        } else if (myPage.equalsIgnoreCase("user_image.php")) {
            openProfileWithPhotoTab(activity, userId, userType, userGender, "1");
        } else if (myPage.equalsIgnoreCase("mchat")) {
            openLiveChat(activity, userId, userType, userGender);
        } else if (myPage.equalsIgnoreCase("view_profile.php") && !elevateBildFlag.equalsIgnoreCase("")) {
            openMyProfile(activity, userId, userType, userGender);
        } else if (myPage.equalsIgnoreCase("basic_search.php")) {
            openSearchTab(activity, userId, userType, userGender, "0");
        } else if (myPage.equalsIgnoreCase("advance_search.php")) {
            openSearchTab(activity, userId, userType, userGender, "1");
        } else if (myPage.equalsIgnoreCase("user_search.php")) {
            openSearchTab(activity, userId, userType, userGender, "2");
        } else if (myPage.equalsIgnoreCase("onlinenow.php")) {
            openOnlineTab(activity, userId, userType, userGender, "0");
        } else if (myPage.equalsIgnoreCase("onlinetoday.php")) {
            openOnlineTab(activity, userId, userType, userGender, "1");
        } else if (myPage.equalsIgnoreCase("newuser_search.php")) {
            openOnlineTab(activity, userId, userType, userGender, "2");
        }
        // Runs after every branch, including a page name that matches nothing, so the caller is
        // always closed.
        activity.finish();
    }

    public static void showToast(Activity activity, String message) {

        // The custom view is inflated without a parent, and its text goes into
        // tv_custom_toast_text.
        LayoutInflater inflater = activity.getLayoutInflater();
        //Get the custom xml view
        View view = inflater.inflate(R.layout.customtoast, null);
        //Our custom view contains TextView
        TextView txtMessage = view.findViewById(R.id.tv_custom_toast_text);
        txtMessage.setText(message);
        // The toast is built with the application context but uses the view inflated from the
        // activity.
        Toast toast = new Toast(activity.getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    /**
     * date formatter
     */
    public static String currentTimestamp() {
        // Formats the current moment in the device's default time zone and locale, for example
        // "2024-..." style text with 24-hour hours.
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat1.format(cal.getTime());
    }

    public static void showToastBottom(Activity activity, String message) {

        LayoutInflater inflater = activity.getLayoutInflater();
        //Get the custom xml view
        View view = inflater.inflate(R.layout.customtoast, null);
        //Our custom view contains TextView
        TextView txtMessage = view.findViewById(R.id.tv_custom_toast_text);
        txtMessage.setText(message);
        Toast toast = new Toast(activity.getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        // Shown 400 px above the bottom edge, with no horizontal offset.
        toast.setGravity(Gravity.BOTTOM, 0, 400);
        toast.setView(view);
        toast.show();
    }

    /**
     * Same layout as showFinishDialog, but the message is rendered as HTML and OK only cancels the
     * dialog, leaving the activity open.
     */
    public static void showHtmlMessageDialog(Activity activity, String Text) {
        Dialog dialog = new Dialog(activity);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.service_isue);
        TextView title = dialog.findViewById(R.id.tv_alert_title);
        title.setText(Html.fromHtml(Text));

        TextView text_ok = dialog.findViewById(R.id.tv_alert_text);
        text_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.cancel();
            }
        });
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);

    }

    /**
     * Open account settings with the given title.
     */
    public static void openAccountSettings(Activity activity, String title, String liuserId, String liuType, String ligender) {
        // The title travels as a top-level "Title" extra, while the user data goes in the
        // "user_bundle" bundle.
        Intent intent = new Intent(activity, AccountSettingContainer.class);
        intent.putExtra("Title", title);
        Bundle myBundle = new Bundle();
        // Most open methods here share this convention: keys userid, user_type and user_gender
        // inside an extra named user_bundle.
        myBundle.putString("userid", liuserId);
        myBundle.putString("user_type", liuType);
        myBundle.putString("user_gender", ligender);
        intent.putExtra("user_bundle", myBundle);
        activity.startActivity(intent);

    }

    /**
     * Open Online Activity and pass values through bundle
     */
    public static void openOnlineActivity(Activity activity, String liuserId, String liuType, String ligender) {
        // Same as openOnlineTab but without tab_pos, so the target screen picks its own default
        // tab.
        Intent p =
                new Intent(activity, OnlineContainerActivity.class);
        Bundle myBundle = new Bundle();
        myBundle.putString("userid", liuserId);
        myBundle.putString("user_type", liuType);
        myBundle.putString("user_gender", ligender);
        p.putExtra("user_bundle", myBundle);
        activity.startActivity(p);
    }

    public static void openOnlineTab(Activity activity, String liuserId, String liuType, String ligender, String tabIndex) {
        Intent p =
                new Intent(activity, OnlineContainerActivity.class);
        Bundle myBundle = new Bundle();
        myBundle.putString("userid", liuserId);
        myBundle.putString("user_type", liuType);
        myBundle.putString("user_gender", ligender);
        // Tab indexes are strings: routeByPage passes "0" for onlinenow.php, "1" for
        // onlinetoday.php and "2" for newuser_search.php.
        myBundle.putString("tab_pos", tabIndex);
        p.putExtra("user_bundle", myBundle);
        activity.startActivity(p);
    }

    /**
     * Open search results activity
     */
    public static void openSearchResults(Activity activity, String liuserId, String liuType, String ligender) {
        Intent intent =
                new Intent(activity, SearchResultContainer.class);
        // Sets the class loader used when these extras are unparcelled to the one that loaded
        // AdvancePreCheckResponseModel.
        intent.setExtrasClassLoader(AdvancePreCheckResponseModel.class.getClassLoader());
        Bundle myBundle = new Bundle();
        myBundle.putString("userid", liuserId);
        myBundle.putString("user_type", liuType);
        myBundle.putString("user_gender", ligender);
        intent.putExtra("user_bundle", myBundle);
        activity.startActivity(intent);

    }

    public static void openSearchTab(Activity activity, String liuserId, String liuType, String ligender, String tabIndex) {
        Intent intent =
                new Intent(activity, SearchResultContainer.class);
        intent.setExtrasClassLoader(AdvancePreCheckResponseModel.class.getClassLoader());
        Bundle myBundle = new Bundle();
        myBundle.putString("userid", liuserId);
        myBundle.putString("user_type", liuType);
        myBundle.putString("user_gender", ligender);
        // Search tab strings: "0" for basic search, "1" for advanced search and "2" for user
        // search, as routeByPage passes them.
        myBundle.putString("tab_pos", tabIndex);
        intent.putExtra("user_bundle", myBundle);
        activity.startActivity(intent);

    }

    /**
     * Uses different keys from the other launchers: LoggedInUserID, LoggedInUserGender,
     * LoggedInUserType and fromuserid, which is the profile to show.
     */
    public static void openDetail(Activity activity, String liuserId, String liuType, String ligender, String fromuserId) {
        Intent intent = new Intent(activity, DetailContainer.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("LoggedInUserID", liuserId);
        mBundle.putString("LoggedInUserGender", ligender);
        mBundle.putString("LoggedInUserType", liuType);
        mBundle.putString("fromuserid", fromuserId);
        // putExtras copies the keys straight into the intent, with no user_bundle wrapper.
        intent.putExtras(mBundle);
        activity.startActivity(intent);

    }

    /**
     * Open Favorite Activity with the given from_receiver flag
     */
    public static void openFavoritesFrom(Activity activity, String liuserId, String liuType, String ligender, String isReceived) {
        // from_receiver is "1" for favorite_by.php and "2" for mutual_favorites.php.
        Intent intent = new Intent(activity, FavoriteContainerActivity.class);
        Bundle myBundle = new Bundle();
        myBundle.putString("userid", liuserId);
        myBundle.putString("user_type", liuType);
        myBundle.putString("user_gender", ligender);
        myBundle.putString("from_receiver", isReceived);
        intent.putExtra("user_bundle", myBundle);
        activity.startActivity(intent);

    }

    public static void openFavorites(Activity activity, String liuserId, String liuType, String ligender) {
        Intent intent = new Intent(activity, FavoriteContainerActivity.class);
        Bundle myBundle = new Bundle();
        myBundle.putString("userid", liuserId);
        myBundle.putString("user_type", liuType);
        myBundle.putString("user_gender", ligender);
        intent.putExtra("user_bundle", myBundle);
        activity.startActivity(intent);

    }

    /**
     * Open home screen in a new task, clearing the existing one.
     */
    public static void openHome(Activity activity, String liuserId, String liuType, String ligender) {
        // HomeContainer reads an extra named "userbundle" with the key user_id, which differs from
        // the user_bundle and userid pair used elsewhere.
        Intent i = new Intent(activity, HomeContainer.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("user_id", liuserId);
        mBundle.putString("user_type", liuType);
        mBundle.putString("user_gender", ligender);
        i.putExtra("userbundle", mBundle);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so home becomes
        // the only screen.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(i);
    }

    /**
     * Keeps the existing task but finishes the caller, so back from home does not return to it.
     */
    public static void openHomeAndFinish(Activity activity, String liuserId, String liuType, String ligender) {
        Intent i = new Intent(activity, HomeContainer.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("user_id", liuserId);
        mBundle.putString("user_type", liuType);
        mBundle.putString("user_gender", ligender);
        i.putExtra("userbundle", mBundle);
        activity.startActivity(i);
        activity.finish();
    }

    public static void openLiveChat(Activity activity, String liuserId, String liuType, String ligender) {

        Intent intent = new Intent(activity, LiveChatContainer.class);
        Bundle myBundle = new Bundle();
        myBundle.putString("userid", liuserId);
        myBundle.putString("user_type", liuType);
        myBundle.putString("user_gender", ligender);
        intent.putExtra("user_bundle", myBundle);
        activity.startActivity(intent);

    }

    public static void openMessages(Activity activity, String liuserId, String liuType, String ligender) {
        Intent intent = new Intent(activity, MessageContainer.class);
        Bundle myBundle = new Bundle();
        myBundle.putString("userid", liuserId);
        myBundle.putString("user_type", liuType);
        myBundle.putString("user_gender", ligender);
        intent.putExtra("user_bundle", myBundle);

        activity.startActivity(intent);
    }

    /**
     * The photo-tab flag travels in its own bundle, user_bundle_photo_tab, next to the usual
     * user_bundle.
     */
    public static void openProfileWithPhotoTab(Activity activity, String liuserId, String liuType, String ligender, String position) {
        Bundle photoBundle = new Bundle();
        photoBundle.putString("show_photo_screen_flag", position);
        Intent in = new Intent(activity, MyProfileContainerActivity.class);
        Bundle myBundle = new Bundle();
        myBundle.putString("userid", liuserId);
        myBundle.putString("user_type", liuType);
        myBundle.putString("user_gender", ligender);
        in.putExtra("user_bundle", myBundle);
        in.putExtra("user_bundle_photo_tab", photoBundle);
        activity.startActivity(in);

    }

    /**
     * Besides the user keys, the popup reads popup_title, popup_bodymsg, popup_pic and
     * called_from.
     */
    public static void openSubscriptionBilling(Activity activity, String liuserId, String liuType, String ligender, String title, String message, String image, String from) {
        Intent intent = new Intent(activity, DynamicSubscriptionBillingListDialogActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("userid", liuserId);
        mBundle.putString("user_type", liuType);
        mBundle.putString("user_gender", ligender);
        mBundle.putString("popup_title", title);
        mBundle.putString("popup_bodymsg", message);
        mBundle.putString("popup_pic", image);
        mBundle.putString("called_from", from);
        intent.putExtra("user_bundle", mBundle);
        activity.startActivity(intent);
    }

    public static void openMyMatches(Activity activity, String liuserId, String liuType, String ligender) {
        Intent intent = new Intent(activity, MyMatchesContainerActivity.class);
        Bundle myBundle = new Bundle();
        myBundle.putString("userid", liuserId);
        myBundle.putString("user_type", liuType);
        myBundle.putString("user_gender", ligender);
        intent.putExtra("user_bundle", myBundle);
        activity.startActivity(intent);

    }

    public static void openMyProfile(Activity activity, String liuserId, String liuType, String ligender) {
        Intent intent = new Intent(activity, MyProfileContainerActivity.class);
        Bundle myBundle = new Bundle();
        myBundle.putString("userid", liuserId);
        myBundle.putString("user_type", liuType);
        myBundle.putString("user_gender", ligender);
        intent.putExtra("user_bundle", myBundle);
        activity.startActivity(intent);

    }

    /**
     * Open super likes list on the sent tab.
     */
    public static void openSuperLikeSent(Activity activity, String liuserId, String liuType, String ligender) {
        // type "sent" selects the sent list. openSuperLikeList sends no type at all.
        Intent intent = new Intent(activity, SuperLikeListContainerActivity.class);
        Bundle myBundle = new Bundle();
        myBundle.putString("userid", liuserId);
        myBundle.putString("user_type", liuType);
        myBundle.putString("user_gender", ligender);
        myBundle.putString("type", "sent");
        intent.putExtra("user_bundle", myBundle);
        activity.startActivity(intent);
    }

    /**
     * Open winks list on the sent tab.
     */
    public static void openWinkSent(Activity activity, String liuserId, String liuType, String ligender) {
        // type "sent" selects the sent winks. openWinks sends no type.
        Intent intent = new Intent(activity, WinkContainerActivity.class);
        Bundle myBundle = new Bundle();
        myBundle.putString("userid", liuserId);
        myBundle.putString("user_type", liuType);
        myBundle.putString("user_gender", ligender);
        myBundle.putString("type", "sent");
        intent.putExtra("user_bundle", myBundle);
        activity.startActivity(intent);
    }

    public static void openSubscription(Activity activity, String liuserId, String liuType, String ligender) {
        Intent intent = new Intent(activity, SubscriptionContainer.class);
        Bundle myBundle = new Bundle();
        myBundle.putString("userid", liuserId);
        myBundle.putString("user_type", liuType);
        myBundle.putString("user_gender", ligender);
        intent.putExtra("user_bundle", myBundle);
        activity.startActivity(intent);
    }

    public static void openSuperLikeList(Activity activity, String liuserId, String liuType, String ligender) {
        Intent intent = new Intent(activity, SuperLikeListContainerActivity.class);
        Bundle myBundle = new Bundle();
        myBundle.putString("userid", liuserId);
        myBundle.putString("user_type", liuType);
        myBundle.putString("user_gender", ligender);
        intent.putExtra("user_bundle", myBundle);
        activity.startActivity(intent);
    }

    public static void openViewedMe(Activity activity, String liuserId, String liuType, String ligender) {
        Intent intent = new Intent(activity, ViewedMeContainerActivity.class);
        Bundle myBundle = new Bundle();
        myBundle.putString("userid", liuserId);
        myBundle.putString("user_type", liuType);
        myBundle.putString("user_gender", ligender);
        intent.putExtra("user_bundle", myBundle);
        activity.startActivity(intent);
    }

    public static void openWinks(Activity activity, String liuserId, String liuType, String ligender) {
        Intent intent = new Intent(activity, WinkContainerActivity.class);
        Bundle myBundle = new Bundle();
        myBundle.putString("userid", liuserId);
        myBundle.putString("user_type", liuType);
        myBundle.putString("user_gender", ligender);
        intent.putExtra("user_bundle", myBundle);
        activity.startActivity(intent);
    }

    /**
     * Same as routeByPage; LoginFragment calls it after a login that carries a target page.
     */
    public static void openTargetActivity(String myPage, Activity activity, String userId, String userType, String userGender, String fromUserId, String elevateBildFlag) {
        routeByPage(myPage, activity, userId, userType, userGender, fromUserId, elevateBildFlag);
    }

    /**
     * Login error message from the server; it may hold HTML, so it goes through showHtmlMessageDialog.
     */
    public static void showAlertDialog(Activity activity, String message) {
        showHtmlMessageDialog(activity, message);
    }

    /**
     * Blurred or locked member popups: every caller passes (userId, "0", "", title, message, photo,
     * called_from), the arguments of openSubscriptionBilling, which opens the subscription upsell.
     */
    public static void showBlurUnlockDialog(Activity activity, String liuserId, String liuType, String ligender, String title, String message, String image, String from) {
        openSubscriptionBilling(activity, liuserId, liuType, ligender, title, message, image, from);
    }

    /**
     * Forwards its arguments unchanged to openSubscriptionBilling, so it starts an activity rather
     * than showing a Dialog.
     */
    public static void showBlurUpsellDialog(Activity activity, String liuserId, String liuType, String ligender, String title, String message, String image, String from) {
        openSubscriptionBilling(activity, liuserId, liuType, ligender, title, message, image, from);
    }

    /**
     * Forwards its arguments unchanged to openSubscriptionBilling.
     */
    public static void showBlurredProfilePopup(Activity activity, String liuserId, String liuType, String ligender, String title, String message, String image, String from) {
        openSubscriptionBilling(activity, liuserId, liuType, ligender, title, message, image, from);
    }

    /**
     * Forwards its arguments unchanged to openSubscriptionBilling.
     */
    public static void showProfileLockDialog(Activity activity, String liuserId, String liuType, String ligender, String title, String message, String image, String from) {
        openSubscriptionBilling(activity, liuserId, liuType, ligender, title, message, image, from);
    }

    /**
     * Forwards its arguments unchanged to openSubscriptionBilling.
     */
    public static void showUserActionDialog(Activity activity, String liuserId, String liuType, String ligender, String title, String message, String image, String from) {
        openSubscriptionBilling(activity, liuserId, liuType, ligender, title, message, image, from);
    }

    /**
     * Wink refused (wink_error_flag "1"): the server title and message go to the upsell popup.
     */
    public static void showWinkErrorDialog(Activity activity, String liuserId, String liuType, String ligender, String title, String message, String image, String from) {
        openSubscriptionBilling(activity, liuserId, liuType, ligender, title, message, image, from);
    }

    /**
     * Forwards its arguments unchanged to openSubscriptionBilling.
     */
    public static void showMutualFavoriteDialog(Activity activity, String liuserId, String liuType, String ligender, String title, String message, String image, String from) {
        openSubscriptionBilling(activity, liuserId, liuType, ligender, title, message, image, from);
    }

    /**
     * Profile view refused (viewed_profile_flag "1"): the server title and message go to the upsell popup.
     */
    public static void showViewedProfileDialog(Activity activity, String liuserId, String liuType, String ligender, String title, String message, String image, String from) {
        openSubscriptionBilling(activity, liuserId, liuType, ligender, title, message, image, from);
    }

    /**
     * Same as showHeartBurst.
     */
    public static void showFavoriteAnimation(Context context, FrameLayout bubbleHolder, int count, Boolean isLargeHeart) {
        showHeartBurst(context, bubbleHolder, count, isLargeHeart);
    }

    /**
     * Same as showBounceImage, which ProfileDetailFragment2 plays after a super like is sent.
     */
    public static void showSuperlikeAnimation(Context context, FrameLayout parentLayout) {
        showBounceImage(context, parentLayout);
    }

    /**
     * Same as dismissDialog.
     */
    public static void hideProgressDialog() {
        dismissDialog();
    }

    /**
     * Same as dismissDialog.
     */
    public static void hideProgress() {
        dismissDialog();
    }

    /**
     * Same as dismissDialog.
     */
    public static void hideLoader() {
        dismissDialog();
    }

    /**
     * Same as showProgressDialog.
     */
    public static void showProgress(Context context) {
        showProgressDialog(context);
    }

    /**
     * Same as showLoadingDialog.
     */
    public static void showLoader(Context context) {
        showLoadingDialog(context);
    }

    /**
     * Same as showHtmlMessageDialog, which the sibling adapters use for the same server messages.
     */
    public static void showMessage(Activity activity, String message) {
        showHtmlMessageDialog(activity, message);
    }

    /**
     * Same as showNoInternetDialog.
     */
    public static void showNoInternetMessage(Activity activity) {
        showNoInternetDialog(activity);
    }

    /**
     * Same as isBlank: a blank profile field (null, empty or "0") is shown blurred.
     */
    public static boolean shouldBlur(String text) {
        return isBlank(text);
    }

    /**
     * Same as unescapeHtml.
     */
    public static String formatHtml(String html) {
        return unescapeHtml(html);
    }

    /**
     * Hides the soft keyboard before an automatic login, as the login button does before a manual one.
     */
    public static void prepareForLogin(Activity activity) {
        hideKeyboard(activity, activity.getWindow().getDecorView());
    }

    /**
     * Chat display name: the part of the address before "@", or the whole text when it has none.
     */
    public static String getEmailPrefixFromEmail(String email) {
        // The first '@' splits the text. For example, "user@host" gives "user", and "@host" gives
        // an empty string.
        int at = email.indexOf('@');
        return at >= 0 ? email.substring(0, at) : email;
    }

    /**
     * Same as showMessageDialog: shows a field error from the server.
     */
    public static void displayErrorMessage(Activity activity, String message) {
        showMessageDialog(activity, message);
    }
}
