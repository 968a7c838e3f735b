/*
 * Holds a list of EList entries and a selectedItem string, both filled by Gson from the keys list
 * and selectedItem; list stays null when that key is absent.
 */
package cdff.mobileapp.Model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EthnicityModel {

    @Expose
    @SerializedName("list")
    private List<EList> list = null;
    @Expose
    @SerializedName("selectedItem")
    private String selectedItem;

    public List<EList> getList() {
        return list;
    }

    public String getSelectedItem() {
        return selectedItem;
    }

    public void setList(List<EList> list) {
        this.list = list;
    }

    public void setSelectedItem(String selectedItem) {
        this.selectedItem = selectedItem;
    }
}
