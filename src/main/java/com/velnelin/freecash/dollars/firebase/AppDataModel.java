/*
 * Holds app-wide settings read as one object: three flags, a version number, and nested Refer,
 * Version and WheelData objects. The getters and setters only read and write the public fields
 * `refer` and `version`.
 */
package com.velnelin.freecash.dollars.firebase;

import unnamed.Exclude;
import unnamed.IgnoreExtraProperties;

@IgnoreExtraProperties
public class AppDataModel {

    public boolean rateApp;
    public boolean adEnabled;
    public boolean otpVerification;
    public long appVersion;
    public Refer refer;
    public Version version;
    public WheelData wheelData;

    @Exclude
    public Refer getRefer() {
        return refer;
    }

    @Exclude
    public void setRefer(Refer refer) {
        this.refer = refer;
    }

    @Exclude
    public Version getVersion() {
        return version;
    }

    @Exclude
    public void setVersion(Version version) {
        this.version = version;
    }
}
