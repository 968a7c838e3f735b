package popup;

/**
 * One entry of a ReportDialog: an id the listener switches on and the title shown in the list.
 */
public class ReportOption {

    private final int id;
    private final String title;
    boolean selected;

    public ReportOption(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Marks this option as the chosen one; its row is drawn in the selected state the next time
     * the popup is shown.
     */
    public void select() {
        selected = true;
    }
}
