package com.velnelin.freecash.dollars.firebase;

import unnamed.Expose;
import unnamed.SerializedName;

public class WebResponse {

    @Expose
    @SerializedName(value = "key")
    private String key;

    public String getKey() {
        return key;
    }
}
