/*
 * Gives parsed continent data a typed shape: Gson fills seven public lists, one per continent key,
 * and callers read them through the getters or directly, since the fields are public. No field
 * depends on another, so getters and setters can be called in any order.
 */
package cdff.mobileapp.Model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every continent key maps to a list of the same element type, Africa. SerializedName binds keys
 * with spaces, such as "North America", so the Java field names can change without changing the
 * JSON keys.
 */
public class Country {

    /**
     * Starts as null, and Gson leaves it null when the key is absent from the JSON, so a caller
     * must null-check a list before iterating it; an empty JSON array gives an empty list instead.
     */
    @Expose
    @SerializedName("Africa")
    public List<Africa> africa = null;

    @Expose
    @SerializedName("Antarctica")
    public List<Africa> antarctica = null;

    @Expose
    @SerializedName("Asia")
    public List<Africa> asia = null;

    @Expose
    @SerializedName("Europe")
    public List<Africa> europe = null;

    @Expose
    @SerializedName("North America")
    public List<Africa> northAmerica = null;

    @Expose
    @SerializedName("Oceania")
    public List<Africa> oceania = null;

    @Expose
    @SerializedName("South America")
    public List<Africa> southAmerica = null;

    public List<Africa> getAfrica() {
        return africa;
    }

    public List<Africa> getAntarctica() {
        return antarctica;
    }

    public List<Africa> getAsia() {
        return asia;
    }

    public List<Africa> getEurope() {
        return europe;
    }

    public List<Africa> getNorthAmerica() {
        return northAmerica;
    }

    public List<Africa> getOceania() {
        return oceania;
    }

    public List<Africa> getSouthAmerica() {
        return southAmerica;
    }

    /**
     * Each setter stores the list reference it is handed, so later changes to that list show
     * through the matching getter.
     */
    public void setAfrica(List<Africa> africa) {
        this.africa = africa;
    }

    public void setAntarctica(List<Africa> antarctica) {
        this.antarctica = antarctica;
    }

    public void setAsia(List<Africa> asia) {
        this.asia = asia;
    }

    public void setEurope(List<Africa> europe) {
        this.europe = europe;
    }

    public void setNorthAmerica(List<Africa> northAmerica) {
        this.northAmerica = northAmerica;
    }

    public void setOceania(List<Africa> oceania) {
        this.oceania = oceania;
    }

    public void setSouthAmerica(List<Africa> southAmerica) {
        this.southAmerica = southAmerica;
    }
}
