package cdff.mobileapp.Model;

import java.util.List;

import json.Expose;
import json.SerializedKey;

public class EthnicityModel {

    /**
     * list starts as null rather than an empty list, so callers must check it before iterating.
     */
    @Expose
    @SerializedKey("list")
    private List<EList> list = null;
    @Expose
    @SerializedKey("selectedItem")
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
