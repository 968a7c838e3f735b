package listeners;

/**
 * Reports a drawer menu entry chosen in a base activity: the entry's id and its title.
 */
public interface MenuActionListener {
    void onMenuAction(int itemId, String title);
}
