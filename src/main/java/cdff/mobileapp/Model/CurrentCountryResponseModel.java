/*
 * Carries a country, state and city name from a JSON response, filled by Gson, and lets the same
 * object cross Android component boundaries as a Parcelable. The Parcel constructor and
 * writeToParcel must read and write the three fields in the same order: country, then state, then
 * city.
 */
package cdff.mobileapp.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrentCountryResponseModel implements Parcelable {

    @Expose
    @SerializedName("country_name")
    private String countryName;

    @Expose
    @SerializedName("state_name")
    private String stateName;
    @Expose
    @SerializedName("city_name")
    private String cityName;

    /**
     * Reads fields in exactly the order writeToParcel wrote them; swapping two reads would
     * silently put, say, the city into the state field. readValue restores a null that writeValue
     * wrote.
     */
    protected CurrentCountryResponseModel(Parcel in) {
        countryName = (String) in.readValue(String.class.getClassLoader());
        stateName = (String) in.readValue(String.class.getClassLoader());
        cityName = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Android locates this field by its name CREATOR to rebuild single instances and arrays when
     * unparcelling.
     */
    public static final Creator<CurrentCountryResponseModel> CREATOR = new Creator<CurrentCountryResponseModel>() {
        @Override
        public CurrentCountryResponseModel createFromParcel(Parcel in) {
            return new CurrentCountryResponseModel(in);
        }

        @Override
        public CurrentCountryResponseModel[] newArray(int size) {
            return new CurrentCountryResponseModel[size];
        }
    };

    public String getCityName() {
        return cityName;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getStateName() {
        return stateName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public CurrentCountryResponseModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(countryName);
        dest.writeValue(stateName);
        dest.writeValue(cityName);
    }
}
