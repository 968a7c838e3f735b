package app.adapters;

/**
 * Pairs a fixed key with a public, mutable checked flag; a new instance always starts unchecked.
 */
public class CheckableItem {
    private final String key;
    public boolean checked;

    public CheckableItem(String key, boolean checked) {
        this.checked = false;
        this.key = key;
    }

    public String getKey() {
        return this.key;
    }


}
