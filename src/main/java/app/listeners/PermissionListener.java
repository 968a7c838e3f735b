package app.listeners;

/**
 * Reports taps on a photo slot: upload (empty slot) or delete, with the slot position and the
 * photo id. PictureAdapter reports them as onPictureSelected / onPictureDeleted.
 */
public interface PermissionListener {
    void onUploadClick(int position, String photoId);

    void onDeleteClick(int position, String photoId);

    default void onPictureSelected(int position, String photoId) {
        onUploadClick(position, photoId);
    }

    default void onPictureDeleted(int position, String photoId) {
        onDeleteClick(position, photoId);
    }
}
