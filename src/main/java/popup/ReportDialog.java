package popup;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Option popup anchored below a view (screen menus, report abuse / scammer): a plain list of option
 * titles in a PopupWindow; a tap hands the chosen ReportOption to the listener.
 * <p>
 * The screens style it through setters of several names that do the same job (popup colour, text
 * colour, static defaults for every later popup). Colour setters take a colour value or a colour /
 * drawable resource id, as callers pass both (for example setTextColor(-1) and
 * setTextColor(R.color.popup_text_color)).
 */
public class ReportDialog {

    /** Callback with the option the user tapped. */
    public interface ReportOptionListener {
        void onOptionSelected(ReportOption option);
    }

    private static final int NOT_SET = 0;

    // Defaults for popups that set no colour of their own; 0 means "not set".
    private static int defaultColor = NOT_SET;
    private static int defaultTextColor = NOT_SET;
    private static int defaultItemBackground = NOT_SET;

    private final Activity activity;
    private final int orientation;
    private final List<ReportOption> options = new ArrayList<>();
    private ReportOptionListener listener;

    private int color = NOT_SET;
    private int textColor = NOT_SET;
    private int itemBackground = NOT_SET;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean dismissOnSelect = true;
    private boolean animationEnabled;
    private boolean selectable;
    private boolean cancelable = true;
    private boolean dividerEnabled;

    private PopupWindow window;

    /**
     * @param orientation LinearLayout orientation of the list; every caller passes 1 (vertical).
     */
    public ReportDialog(Activity activity, int orientation) {
        this.activity = activity;
        this.orientation = orientation;
    }

    // --- static defaults (popup colour, text colour, item background) under the callers' names ---

    public static void setDefaultColor(int color) {
        defaultColor = color;
    }

    public static void setDefaultBackgroundColor(int color) {
        defaultColor = color;
    }

    public static void setAccentColor(int color) {
        defaultColor = color;
    }

    public static void setHighlightColor(int color) {
        defaultColor = color;
    }

    public static void setStatusBarColor(int color) {
        defaultColor = color;
    }

    public static void setHeaderColor(int color) {
        defaultColor = color;
    }

    public static void setDefaultTextColor(int color) {
        defaultTextColor = color;
    }

    public static void setDefaultTextColorRes(int colorRes) {
        defaultTextColor = colorRes;
    }

    public static void setDefaultTextColorResource(int colorRes) {
        defaultTextColor = colorRes;
    }

    public static void setDefaultItemBackgroundColorRes(int res) {
        defaultItemBackground = res;
    }

    // --- this popup's colours ---

    public void setBackgroundColor(int color) {
        this.color = color;
    }

    public void setBackgroundColorRes(int res) {
        this.color = res;
    }

    public void setBackgroundColorResource(int res) {
        this.color = res;
    }

    public void setColorRes(int res) {
        this.color = res;
    }

    /** Popup colour; ProfileFragment passes R.color.bg. */
    public void setSubtitle(int res) {
        this.color = res;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public void setTextColorRes(int res) {
        this.textColor = res;
    }

    public void setTextColorResource(int res) {
        this.textColor = res;
    }

    public void setItemColor(int color) {
        this.textColor = color;
    }

    /** Colour of the option titles; ProfileFragment passes R.color.report_dialog_title. */
    public void setTitle(int res) {
        this.textColor = res;
    }

    public void setItemBackgroundColorRes(int res) {
        this.itemBackground = res;
    }

    // --- behaviour ---

    /** Popup width in px, or a LayoutParams constant such as -1 (match parent). */
    public void setWidth(int width) {
        this.width = width;
    }

    public void setDismissOnSelect(boolean dismissOnSelect) {
        this.dismissOnSelect = dismissOnSelect;
    }

    public void setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
    }

    /** When true, a tapped option is also marked selected (ReportOption.select()). */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /** Whether a touch outside the popup or the back key closes it. */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setDividerEnabled(boolean dividerEnabled) {
        this.dividerEnabled = dividerEnabled;
    }

    /** Marks the option at position as selected and clears the others; -1 clears all. */
    public void setSelectedPosition(int position) {
        for (int i = 0; i < options.size(); i++) {
            options.get(i).selected = i == position;
        }
    }

    // --- options and listener ---

    public void addItem(ReportOption option) {
        options.add(option);
    }

    public void addOption(ReportOption option) {
        options.add(option);
    }

    public void addItems(ReportOption... items) {
        Collections.addAll(options, items);
    }

    public void addOptions(ReportOption... items) {
        Collections.addAll(options, items);
    }

    public void setOnItemClickListener(ReportOptionListener listener) {
        this.listener = listener;
    }

    public void setOnItemSelectedListener(ReportOptionListener listener) {
        this.listener = listener;
    }

    public void setOnOptionClickListener(ReportOptionListener listener) {
        this.listener = listener;
    }

    public void setOptionListener(ReportOptionListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the options in the order they were added, just below anchor.
     */
    public void show(View anchor) {
        if (window != null && window.isShowing()) {
            window.dismiss();
        }

        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(orientation);
        paintBackground(list, pick(color, defaultColor), Color.WHITE);
        if (dividerEnabled) {
            GradientDrawable divider = new GradientDrawable();
            divider.setColor(Color.argb(32, 0, 0, 0));
            divider.setSize(1, 1);
            list.setDividerDrawable(divider);
            list.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        }

        int padH = dp(16);
        int padV = dp(12);
        int rowTextColor = resolveColor(pick(textColor, defaultTextColor), Color.BLACK);
        int rowBackground = pick(itemBackground, defaultItemBackground);
        for (ReportOption option : options) {
            TextView row = new TextView(activity);
            row.setText(option.getTitle());
            row.setTextColor(rowTextColor);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setPadding(padH, padV, padH, padV);
            if (rowBackground != NOT_SET) {
                paintBackground(row, rowBackground, Color.TRANSPARENT);
            }
            row.setSelected(option.selected);
            if (option.selected) {
                row.setTypeface(row.getTypeface(), Typeface.BOLD);
            }
            row.setOnClickListener(v -> onOptionTapped(option));
            list.addView(row, new LinearLayout.LayoutParams(
                    orientation == LinearLayout.VERTICAL ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        ScrollView content = new ScrollView(activity);
        content.addView(list);

        window = new PopupWindow(content, width, ViewGroup.LayoutParams.WRAP_CONTENT, cancelable);
        window.setOutsideTouchable(cancelable);
        // A background is needed for outside touches to reach the window and close it.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setElevation(dp(8));
        if (animationEnabled) {
            window.setAnimationStyle(android.R.style.Animation_Dialog);
        }
        window.showAsDropDown(anchor);
    }

    private void onOptionTapped(ReportOption option) {
        if (selectable) {
            for (ReportOption other : options) {
                other.selected = false;
            }
            option.select();
        }
        if (dismissOnSelect && window != null) {
            window.dismiss();
        }
        if (listener != null) {
            listener.onOptionSelected(option);
        }
    }

    private static int pick(int own, int fallback) {
        return own != NOT_SET ? own : fallback;
    }

    private int dp(int value) {
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }

    /** Resource type name ("color", "drawable") when value is a resource id, else null. */
    private String resourceType(int value) {
        if ((value >>> 24) != 0x7f) {
            return null;
        }
        try {
            return activity.getResources().getResourceTypeName(value);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    private int resolveColor(int value, int fallback) {
        if (value == NOT_SET) {
            return fallback;
        }
        return "color".equals(resourceType(value)) ? ContextCompat.getColor(activity, value) : value;
    }

    private void paintBackground(View view, int value, int fallback) {
        String type = resourceType(value);
        if ("color".equals(type) || "drawable".equals(type)) {
            view.setBackgroundResource(value);
        } else {
            view.setBackgroundColor(value != NOT_SET ? value : fallback);
        }
    }
}
