/*
 * Holds the `coolDown` value and a list of WheelValues entries. They are exposed through
 * `getCoolDownTimer()` and `getWheelValues()`.
 */
package com.velnelin.freecash.dollars.firebase;

import java.util.List;

import unnamed.Exclude;

public class WheelData {

    public int coolDown;
    public List<WheelValues> values;

    @Exclude
    public int getCoolDownTimer() {
        return coolDown;
    }

    @Exclude
    public List<WheelValues> getWheelValues(){
        return values;
    }
}
