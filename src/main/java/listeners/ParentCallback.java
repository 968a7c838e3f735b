package listeners;

/**
 * Lets an edit page tell the page that opened it to reload once it is done. Pages report it as
 * triggerParentFunction, trigger, refresh, refreshParent, onParentNotified or onChildClosed; all
 * of them end in triggerParentFunction.
 */
public interface ParentCallback {
    void triggerParentFunction();

    default void trigger() {
        triggerParentFunction();
    }

    default void refresh() {
        triggerParentFunction();
    }

    default void refreshParent() {
        triggerParentFunction();
    }

    default void onParentNotified() {
        triggerParentFunction();
    }

    default void onChildClosed() {
        triggerParentFunction();
    }
}
