package cdff.mobileapp.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cdff.mobileapp.R;

public class EditChurchInfoFragment_ViewBinding implements Unbinder {
  public EditChurchInfoFragment_ViewBinding(
      EditChurchInfoFragment target, View source) {
    target.txt_heading = Utils.d(source, R.id.txtHeading,
            "field 'txt_heading'", TextView.class);
    target.edittxt_churchname = Utils.d(source, R.id.edittext_churchname,
        "field 'edittxt_churchname'", EditText.class);
    target.spinner_churchattendance = Utils.d(source, R.id.spinner_churchattendance,
        "field 'spinner_churchattendance'", Spinner.class);
    target.btn_save = Utils.d(source, R.id.savebtn,
        "field 'btn_save'", TextView.class);
    target.btn_cancel = Utils.d(source, R.id.cancelbtn,
        "field 'btn_cancel'", TextView.class);
  }
}
