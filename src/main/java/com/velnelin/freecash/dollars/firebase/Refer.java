/*
 * Wraps one text field, `desc`, with a plain getter and setter.
 */
package com.velnelin.freecash.dollars.firebase;

import unnamed.Exclude;
import unnamed.IgnoreExtraProperties;

@IgnoreExtraProperties
public class Refer {

    public String desc;

    @Exclude
    public String getDesc() {
        return desc;
    }

    @Exclude
    public void setDesc(String desc) {
        this.desc = desc;
    }
}
