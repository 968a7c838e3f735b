package app.adapters;

import android.app.Activity;
import android.view.View;

import cdff.mobileapp.Model.WinkReceivedResponseModel;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;

/**
 * Asks for confirmation before deleting. The model and position are the ones captured when the row
 * was bound. Offline, the no-internet dialog appears instead.
 */
class DeleteClickListener implements View.OnClickListener {
    final WinkListAdapter adapter;
    final WinkReceivedResponseModel model;
    final int position;

    DeleteClickListener(WinkListAdapter adapter, WinkReceivedResponseModel model, int position) {
        this.adapter = adapter;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            if (new NetworkChecker(adapter.context).isConnected()) {
                AppUiUtils.showConfirmDialog((Activity) adapter.context,
                        "Are You Sure You Want to Delete?",
                        "Yes", new DeleteConfirmListener(this));
            } else AppUiUtils.showNoInternetDialog((Activity) adapter.context);
        } catch (Exception e) {
        }
    }
}
