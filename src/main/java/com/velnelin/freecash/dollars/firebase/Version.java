/*
 * Holds two version numbers, `current` and `min`. They are read and written directly or through
 * their plain getters and setters.
 */
package com.velnelin.freecash.dollars.firebase;

import unnamed.Exclude;
import unnamed.IgnoreExtraProperties;

@IgnoreExtraProperties
public class Version{

    public long current;
    public long min;

    @Exclude
    public long getCurrent() {
        return current;
    }

    @Exclude
    public void setCurrent(long current) {
        this.current = current;
    }

    @Exclude
    public long getMin() {
        return min;
    }

    @Exclude
    public void setMin(long min) {
        this.min = min;
    }
}
