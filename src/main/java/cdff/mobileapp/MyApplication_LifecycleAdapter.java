/*
 * Routes process lifecycle events to MyApplication: ON_STOP calls onAppBackgrounded and ON_START
 * calls onAppForegrounded, while the any-event pass and other events do nothing. When a logger is
 * supplied, each call goes through approveCall so a handler is not invoked twice for one event.
 */
package cdff.mobileapp;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MyApplication_LifecycleAdapter implements GeneratedAdapter {
  final MyApplication target;

  MyApplication_LifecycleAdapter(MyApplication target) {
    this.target = target;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      if (!hasLogger || logger.approveCall("onAppBackgrounded", 1)) {
        target.onAppBackgrounded();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onAppForegrounded", 1)) {
        target.onAppForegrounded();
      }
      return;
    }
  }
}
