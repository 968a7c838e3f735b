package app.listeners;

import cdff.mobileapp.Model.GiftItemModal;

/**
 * Reports the gift the member tapped in the gift list.
 */
public interface GiftItemCallback {
    void onGiftSelected(GiftItemModal gift);
}
