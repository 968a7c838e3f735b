package app.listeners;

/**
 * Reports the address of the GIF the member picked in the GIF search.
 */
public interface GifSelectListener {
    void onGifSelected(String gifUrl);
}
