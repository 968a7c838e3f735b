/*
 * Gender label with a normal and a selected int icon value, fixed at construction.
 */
package cdff.mobileapp.Model;

public class GenderItem {

    private String gender;
    private int icon;
    private int selectedIcon;

    /**
     * selectedIcon comes before icon, so new GenderItem("x", 2, 1) gives getSelectedIcon() 2 and
     * getIcon() 1.
     */
    public GenderItem(String gender, int selectedIcon, int icon) {
        this.gender = gender;
        this.selectedIcon = selectedIcon;
        this.icon = icon;
    }

    public String getGender() {
        return gender;
    }

    public int getIcon() {
        return icon;
    }

    public int getSelectedIcon() {
        return selectedIcon;
    }
}
