/*
 * Handles a tap on a row's delete button for either of two list adapters. Each constructor sets
 * one adapter field and nulls the other. A tap checks connectivity and then asks for confirmation;
 * only the Yes choice leads to a delete. The listener passes itself to the confirm callback, so
 * the callback can read the adapter, model and position captured when the row was bound.
 */
package app.adapters;

import android.app.Activity;
import android.view.View;

import cdff.mobileapp.Model.WinkReceivedResponseModel;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;

class DeleteClickListener implements View.OnClickListener {
    final WinkListAdapter adapter;
    /** Set instead of adapter when the row belongs to a WinkListAdapter4 list. */
    final WinkListAdapter4 adapter4;
    final WinkReceivedResponseModel model;
    final int position;

    DeleteClickListener(WinkListAdapter adapter, WinkReceivedResponseModel model, int position) {
        this.adapter = adapter;
        this.adapter4 = null;
        this.model = model;
        this.position = position;
    }

    DeleteClickListener(WinkListAdapter4 adapter, WinkReceivedResponseModel model, int position) {
        this.adapter = null;
        this.adapter4 = adapter;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A non-null adapter4 sends the tap down the WinkListAdapter4 path; otherwise adapter is
        // the one the first constructor set.
        if (adapter4 != null) {
            onClickInAdapter4();
            return;
        }
        try {
            // With no connection, no confirmation is shown. The context is cast to Activity for
            // both dialogs, and any exception, including a failed cast, ends the click with
            // nothing shown.
            if (new NetworkChecker(adapter.context).isConnected()) {
                AppUiUtils.showConfirmDialog((Activity) adapter.context,
                        "Are You Sure You Want to Delete?",
                        "Yes", new DeleteConfirmListener(this));
            } else AppUiUtils.showNoInternetDialog((Activity) adapter.context);
        } catch (Exception e) {
        }
    }

    /** The same confirmation for a WinkListAdapter4 row; "Yes" deletes through DeleteConfirmCallback. */
    private void onClickInAdapter4() {
        try {
            NetworkChecker checker = new NetworkChecker(adapter4.context);
            if (checker.isConnected()) {
                AppUiUtils.showConfirmDialog((Activity) adapter4.context, "Are You Sure You Want to Delete?", "Yes", new DeleteConfirmCallback(this));

            } else {
                AppUiUtils.showNoInternetDialog((Activity) adapter4.context);
            }
        } catch (Exception ex) {
        }
    }
}
