package cdff.mobileapp.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cdff.mobileapp.R;

public class SendWeekReviewsFragment_ViewBinding implements Unbinder {
  public SendWeekReviewsFragment_ViewBinding(SendWeekReviewsFragment target, View source) {
    target.btn_cancel = Utils.d(source, R.id.cancelbtn, "field 'btn_cancel'", TextView.class);
    target.btn_save = Utils.d(source, R.id.savebtn, "field 'btn_save'", TextView.class);
    target.switch_send_week_in_reviews = Utils.d(source, R.id.switch_send_week_in_reviews, "field 'switch_send_week_in_reviews'", SwitchCompat.class);
  }
}
