/*
 * Plain holder for one drawer entry: an id, a label, an image resource id and a count, set through
 * the constructor and changed through setters; nothing here is bound to JSON.
 */
package cdff.mobileapp.Model;

public class DrawerItem {
    private String itemName;
    private int imgResID;
    private int itemId;

    /**
     * Package-private, unlike the other fields, so classes in this package can set it without
     * calling setCount.
     */
    int count;

    public DrawerItem(int id, String itemName, int imgResID, int count) {
        this.itemName = itemName;
        this.imgResID = imgResID;
        itemId = id;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public int getImgResID() {
        return imgResID;
    }

    public int getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setImgResID(int imgResID) {
        this.imgResID = imgResID;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }
}
