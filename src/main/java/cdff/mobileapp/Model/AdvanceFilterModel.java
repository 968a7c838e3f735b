/*
 * Plain mutable record of four strings and one int, with no logic of its own.
 */
package cdff.mobileapp.Model;

public class AdvanceFilterModel {

    public String itemname, itemDetail,itevalue,itemcode;
    public int src;
}
