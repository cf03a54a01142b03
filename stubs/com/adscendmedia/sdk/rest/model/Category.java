// Stand-in for Adscend's offer category model, as Gson maps it.
package com.adscendmedia.sdk.rest.model;

public class Category {
    public String name;
}
