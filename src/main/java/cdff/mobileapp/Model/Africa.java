/*
 * Holds one continent-and-country row as Gson reads it: continent code and name, plus country id
 * and name. A boolean selection flag with no SerializedName sits beside them, read through
 * isSelected and changed through setSelected. The accessors only read and assign fields.
 */
package cdff.mobileapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Africa {

    /**
     * continentCode and countriesId are public as well as having accessors, so code can change
     * them without going through the setters.
     */
    @SerializedName("continent_code")
    @Expose
    public String continentCode;
    @SerializedName("continent_name")
    @Expose
    private String continentName;
    @SerializedName("countries_id")
    @Expose
    public String countriesId;
    @SerializedName("countries_name")
    @Expose
    private String countriesName;
/**
 * Starts false on every new object; it is package-visible and also changed through setSelected.
 */
boolean IsSelected=false;
    /**
     * @return The continentCode
     */
    public String getContinentCode() {
        return continentCode;
    }

    /**
     * @param continentCode The continent_code
     */
    public void setContinentCode(String continentCode) {
        this.continentCode = continentCode;
    }

    /**
     * @return The continentName
     */
    public String getContinentName() {
        return continentName;
    }

    /**
     * @param continentName The continent_name
     */
    public void setContinentName(String continentName) {
        this.continentName = continentName;
    }

    /**
     * @return The countriesId
     */
    public String getCountriesId() {
        return countriesId;
    }

    /**
     * @param countriesId The countries_id
     */
    public void setCountriesId(String countriesId) {
        this.countriesId = countriesId;
    }

    /**
     * @return The countriesName
     */
    public String getCountriesName() {
        return countriesName;
    }

    /**
     * @param countriesName The countries_name
     */
    public void setCountriesName(String countriesName) {
        this.countriesName = countriesName;
    }

    public boolean isSelected() {
        return IsSelected;
    }

    public void setSelected(boolean selected) {
        IsSelected = selected;
    }

}
