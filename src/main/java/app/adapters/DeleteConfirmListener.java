/*
 * Runs the delete once the user confirms. It calls back into WinkListAdapter with the originating
 * listener's adapter, that adapter's current item list, and the captured model and position.
 */
package app.adapters;

import app.listeners.ConfirmCallback;

class DeleteConfirmListener implements ConfirmCallback {
    final DeleteClickListener clickListener;

    DeleteConfirmListener(DeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onConfirm() {
        WinkListAdapter.callDeleteItem(clickListener.adapter,
                WinkListAdapter.getItems(clickListener.adapter),
                clickListener.model, clickListener.position);
    }
}
