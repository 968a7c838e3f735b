package cdff.mobileapp.Model;

import java.util.List;

import q6.a_2;
import q6.c_2;

public class Continent {

    @c_2("country")
    @a_2
    public Country country;
    /**
     * The list starts null and the getter returns this same reference uncopied, so getCountryAllow
     * may return null.
     */
    @c_2("country_allow")
    @a_2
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
