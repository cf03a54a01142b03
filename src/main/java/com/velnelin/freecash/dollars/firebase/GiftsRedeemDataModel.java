/*
 * Describes one gift redemption request, with its amount, credits, email and times, plus a status
 * that starts out pending. `toMap` builds a small map keyed by name.
 */
package com.velnelin.freecash.dollars.firebase;

import java.util.HashMap;
import java.util.Map;

import unnamed.Exclude;
import unnamed.IgnoreExtraProperties;

@IgnoreExtraProperties
public class GiftsRedeemDataModel {

    public long createdAt;
    public String key;
    public String name;
    public long amount;
    public long credits;
    /**
     * A new instance starts with status "PENDING" and statusCode 0 until something assigns other
     * values.
     */
    public String status = "PENDING";
    public int statusCode = 0;
    public long time;
    public String email;

    @Exclude
    public Map<String, Object> toMap() {
        HashMap<String, Object> result = new HashMap<>();
        result.put("cid", name);
        result.put("cname", name);
        result.put("icon", "");
        return result;
    }

    public GiftsRedeemDataModel() {

    }
}
