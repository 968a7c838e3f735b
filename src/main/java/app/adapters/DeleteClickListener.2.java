package app.adapters;

import android.app.Activity;
import android.view.View;

import cdff.mobileapp.Model.WinkReceivedResponseModel;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;

class DeleteClickListener implements View.OnClickListener {
    final WinkListAdapter4 adapter;
    final WinkReceivedResponseModel model;
    final int position;

    DeleteClickListener(WinkListAdapter4 adapter, WinkReceivedResponseModel model, int position) {
        this.adapter = adapter;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            NetworkChecker checker = new NetworkChecker(adapter.context);
            if (checker.isConnected()) {
                // Nothing is deleted here. The request is sent only after "Yes" is confirmed.
                AppUiUtils.showConfirmDialog((Activity) adapter.context, "Are You Sure You Want to Delete?", "Yes", new DeleteConfirmCallback(this));

            } else {
                // With no connection, nothing is deleted and the user sees the no-internet dialog.
                AppUiUtils.showNoInternetDialog((Activity) adapter.context);
            }
        } catch (Exception ex) {
        }
    }
}
