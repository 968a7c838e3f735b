/*
 * Plain holder pairing a country code with a country name; no JSON annotations.
 */
package cdff.mobileapp.Model;

public class EthnicityListModal {
    public String countrycode;
    public String countryname;
}
