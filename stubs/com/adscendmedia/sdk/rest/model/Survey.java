// Stand-in for Adscend's survey model, as Gson maps it.
package com.adscendmedia.sdk.rest.model;

public class Survey {
    public String name;
}
