/*
 * Holds location strings and an ErrorMsg object that Gson maps from a JSON response, and lets that
 * data travel in a Parcel. writeToParcel writes the six fields with Parcel.writeValue, which
 * prefixes each value with a type tag. The Parcel constructor, reached through CREATOR, reads them
 * back with readValue in the same order. The public no-argument constructor leaves every field
 * null until Gson or the setters fill it.
 */
package cdff.mobileapp.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationResponseModel implements Parcelable {
    @Expose
    @SerializedName("u_country")
    private String uCountry;

    @Expose
    @SerializedName("u_country_name")
    private String uCountryName;

    @Expose
    @SerializedName("u_state")
    private String uState;


    @Expose
    @SerializedName("u_city")
    private String uCity;

    @Expose
    @SerializedName("u_postalcode")
    private String uPostalcode;

    /**
     * A nested object rather than a string; Gson builds it from the JSON object under error_msg,
     * and leaves it null when the key is missing.
     */
    @Expose
    @SerializedName("error_msg")
    private ErrorMsg errorMsg;

    public ErrorMsg getErrorMsg() {
        return errorMsg;
    }

    public String getUCity() {
        return uCity;
    }

    public String getUCountry() {
        return uCountry;
    }

    public String getUCountryName() {
        return uCountryName;
    }

    public String getUPostalcode() {
        return uPostalcode;
    }

    public String getUState() {
        return uState;
    }

    public void setErrorMsg(ErrorMsg errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setUCity(String uCity) {
        this.uCity = uCity;
    }

    public void setUCountry(String uCountry) {
        this.uCountry = uCountry;
    }

    public void setUCountryName(String uCountryName) {
        this.uCountryName = uCountryName;
    }

    public void setUPostalcode(String uPostalcode) {
        this.uPostalcode = uPostalcode;
    }

    public void setUState(String uState) {
        this.uState = uState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is country name, country, state, city, postal code, then error. It differs
     * from the declaration order and must match the constructor's read order exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.uCountryName);
        dest.writeValue(this.uCountry);
        dest.writeValue(this.uState);
        dest.writeValue(this.uCity);
        dest.writeValue(this.uPostalcode);
        // writeValue accepts null, but for any other value it only accepts types Parcel can
        // marshal, such as Parcelable or Serializable objects; any other type makes this call
        // throw.
        dest.writeValue(this.errorMsg);
    }

    public LocationResponseModel() {
    }

    protected LocationResponseModel(Parcel in) {
        this.uCountryName = (String) in.readValue(String.class.getClassLoader());
        this.uCountry = (String) in.readValue(String.class.getClassLoader());
        this.uState = (String) in.readValue(String.class.getClassLoader());
        this.uCity = (String) in.readValue(String.class.getClassLoader());
        this.uPostalcode = (String) in.readValue(String.class.getClassLoader());
        // readValue uses ErrorMsg's class loader to re-create the stored object; a null written
        // above reads back as null.
        this.errorMsg = (ErrorMsg) in.readValue(ErrorMsg.class.getClassLoader());
    }

    public static final Creator<LocationResponseModel> CREATOR = new Creator<LocationResponseModel>() {
        @Override
        public LocationResponseModel createFromParcel(Parcel source) {
            return new LocationResponseModel(source);
        }

        @Override
        public LocationResponseModel[] newArray(int size) {
            return new LocationResponseModel[size];
        }
    };
}
