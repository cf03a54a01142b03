// Stand-in for Adscend's offer model: the fields of one offer as Gson maps them.
package com.adscendmedia.sdk.rest.model;

public class Offer {
    public String name;
    public boolean video;

    public boolean isVideoAssociatedOffer() {
        return video;
    }
}
