// Stand-in for Adscend's profile details response: the values that fetchProfile reads.
package com.adscendmedia.sdk.rest.response;

public class ADProfileResponse {
    public Customization customization;
    public String currencyName;
    public boolean showCurrency;
    public boolean isProfileSurveys;

    public static class Customization {
        public String color;
    }
}
