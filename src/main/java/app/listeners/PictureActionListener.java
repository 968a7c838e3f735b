package app.listeners;

/**
 * Reports an action chosen on a photo (the clicked view or menu id, such as rotate or delete)
 * together with the photo id.
 */
public interface PictureActionListener {
    void onItemAction(int actionId, String photoId);
}
