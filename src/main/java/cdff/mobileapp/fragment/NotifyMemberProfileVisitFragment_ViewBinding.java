package cdff.mobileapp.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.b.a;

import cdff.mobileapp.R;

public class NotifyMemberProfileVisitFragment_ViewBinding implements Unbinder {
  public NotifyMemberProfileVisitFragment_ViewBinding(NotifyMemberProfileVisitFragment target,
      View source) {
    target.btn_cancel = a.d(source, R.id.cancelbtn, "field 'btn_cancel'", TextView.class);
    target.btn_save = a.d(source, R.id.savebtn, "field 'btn_save'", TextView.class);
    target.switch_view_their_profile = a.d(source, R.id.switch_view_their_profile, "field 'switch_view_their_profile'", SwitchCompat.class);
  }
}
