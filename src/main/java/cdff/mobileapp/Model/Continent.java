/*
 * Pairs one Country object with a list of allowed country strings, both filled by Gson from the
 * country and country_allow keys.
 */
package cdff.mobileapp.Model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Continent {

    @SerializedName("country")
    @Expose
    public Country country;
    /**
     * Stays null when country_allow is absent from the JSON, so callers should check for null
     * before iterating.
     */
    @SerializedName("country_allow")
    @Expose
    private List<String> countryAllow = null;

    /**
     * @return The country
     */
    public Country getCountry() {
        return country;
    }

    /**
     * @param country The country
     */
    public void setCountry(Country country) {
        this.country = country;
    }

    /**
     * @return The countryAllow
     */
    public List<String> getCountryAllow() {
        return countryAllow;
    }

    /**
     * @param countryAllow The country_allow
     */
    public void setCountryAllow(List<String> countryAllow) {
        this.countryAllow = countryAllow;
    }

}
