/*
 * Describes one completed offer, with its name, amount, date, time, key and icon. `toMap` puts
 * `name` under "cid" and "cname" and sets "icon" to the empty string.
 */
package com.velnelin.freecash.dollars.firebase;

import java.util.HashMap;
import java.util.Map;

import unnamed.Exclude;
import unnamed.IgnoreExtraProperties;

@IgnoreExtraProperties
public class OffersCompletedDataModel {

    public String name;
    public long amount;
    public long date;
    public String key;
    public String icon;
    public long time;

    @Exclude
    public Map<String, Object> toMap() {
        HashMap<String, Object> result = new HashMap<>();
        result.put("cid", name);
        result.put("cname", name);
        result.put("icon", "");
        return result;
    }

    public OffersCompletedDataModel() {

    }

}
