package app.items;

/**
 * Marker for an extra (non-member, non-ad) row mixed into a list adapter's items; adapters tell it
 * apart with instanceof and give it its own view type.
 */
public class ExtraItem {
}
