/*
 * EditText that reports itself as focused at all times and, on its first touch-down, requests
 * focus and raises the soft keyboard.
 */
package cdff.mobileapp.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

public class AlwaysCursorEditText extends AppCompatEditText {
 private boolean cursorRequested = false;

 public AlwaysCursorEditText(Context context, AttributeSet set) {
  super(context, set);
 }

 private void showKeyboard() {
  InputMethodManager inputMethodManager = (InputMethodManager)
    this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
  inputMethodManager.showSoftInput(this, 1);
 }

 public boolean onTouchEvent(MotionEvent paramMotionEvent) {
  // Action 0 is ACTION_DOWN, so only the start of a touch counts.
  if ((paramMotionEvent.getAction() == 0)
    && (!this.cursorRequested)) {
   // The flag is never cleared, so every later touch goes straight to the normal handling.
   this.cursorRequested = true;
   requestFocus();
   showKeyboard();
  }
  return super.onTouchEvent(paramMotionEvent);
 }

 /**
  * Returns true whatever the real focus state is.
  */
 public boolean isFocused() {
  return true;
 }
}
