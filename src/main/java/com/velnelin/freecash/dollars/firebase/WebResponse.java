/*
 * Maps a JSON reply that holds a single "key" string, exposed through `getKey()`.
 */
package com.velnelin.freecash.dollars.firebase;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WebResponse {

    @Expose
    @SerializedName(value = "key")
    private String key;

    public String getKey() {
        return key;
    }
}
