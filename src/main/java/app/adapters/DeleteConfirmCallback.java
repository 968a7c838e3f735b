/*
 * On confirmation, passes the delete listener's adapter, row model and position, together with
 * that adapter's item list, to the adapter's delete request.
 */
package app.adapters;

import java.util.List;

import app.listeners.ConfirmCallback;

class DeleteConfirmCallback implements ConfirmCallback {
    final DeleteClickListener listener;

    DeleteConfirmCallback(DeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConfirm() {
        WinkListAdapter4 adapter = listener.adapter4;
        List list = WinkListAdapter4.getItems(adapter);
        WinkListAdapter4.deleteItemFrom(adapter, list, listener.model, listener.position);
    }
}
