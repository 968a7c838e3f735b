/*
 * Gson model for a zip code lookup result holding city name, country id and state name. The fields
 * are public and also reachable through plain getters and setters. None of these validate or
 * change values, so an absent JSON key just leaves null.
 */
package cdff.mobileapp.Model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ZipCodeResponseModel {

    @SerializedName("city_name")
    @Expose
    public String cityName;
    @SerializedName("country_id")
    @Expose
    public String countryId;
    @SerializedName("state_name")
    @Expose
    public String stateName;

    public String getCityName() {
        return cityName;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getStateName() {
        return stateName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }
}
