// Stand-in for Adscend's transaction model: one row of the user's history, as Gson maps it.
package com.adscendmedia.sdk.rest.model;

public class Transaction {
    public String offerName, offerId, clickId, timestamp, currencyAdjustment, description;
    public int hours;

    public String getOfferName() {
        return offerName;
    }

    public String getDescription() {
        return description;
    }
}
