/*
 * Wires the three @BindView fields of SendWeekReviewsFragment to views of the inflated layout when
 * constructed, and clears them again in unbind; ButterKnife.bind in the fragment creates this
 * object.
 */
package cdff.mobileapp.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cdff.mobileapp.R;

public class SendWeekReviewsFragment_ViewBinding implements Unbinder {
  private SendWeekReviewsFragment target;

  public SendWeekReviewsFragment_ViewBinding(SendWeekReviewsFragment target, View source) {
    this.target = target;
    // Throws if the id is absent from the layout or the view has another type, naming the field in
    // the message.
    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.cancelbtn, "field 'btn_cancel'", TextView.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.savebtn, "field 'btn_save'", TextView.class);
    target.switch_send_week_in_reviews = Utils.findRequiredViewAsType(source, R.id.switch_send_week_in_reviews, "field 'switch_send_week_in_reviews'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    SendWeekReviewsFragment target = this.target;
    // A second unbind call returns here because target was cleared the first time.
    if (target == null) {
      return;
    }
    this.target = null;
    target.btn_cancel = null;
    target.btn_save = null;
    target.switch_send_week_in_reviews = null;
  }
}
