/*
 * Holds a country, country code and city that can only be read; nothing in the class sets them.
 */
package com.velnelin.freecash.dollars.firebase;

public class IpGeo {
    private String country;
    private String countryCode;
    private String city;

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCity() {
        return city;
    }
}
