/*
 * Plain holder, with no JSON mapping, for one selectable sub-item: its category id, its own id,
 * its name and a checked state kept as a String.
 */
package cdff.mobileapp.Model;

public class SubCategoryItem_AllowMessageCountry {
    private String categoryId;
    private String subId;
    private String subCategoryName;
    /**
     * The checked state is a String, not a boolean, so readers compare its text. It is null until
     * setIsChecked is called.
     */
    private String isChecked;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getSubId() {
        return subId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public void setSubCategoryName(String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }

    public String getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }
}
