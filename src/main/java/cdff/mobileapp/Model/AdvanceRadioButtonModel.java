/*
 * Plain holder of a name, an id and a boolean flag, filled by the three-argument constructor or
 * left at defaults by the empty one.
 */
package cdff.mobileapp.Model;

public class AdvanceRadioButtonModel {
    public String itemname,itemId;
    public boolean checkbox_status;


    public AdvanceRadioButtonModel(String itemname, String itemId, boolean checkbox_status) {
        this.itemname = itemname;
        this.itemId = itemId;
        this.checkbox_status = checkbox_status;
    }

    public AdvanceRadioButtonModel() {
    }
}
