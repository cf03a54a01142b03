/*
 * Describes one gift option with a name, an amount, an icon and a credit cost. It can be passed
 * between Android components as a Parcel, and `toMap` builds a small map keyed by name.
 */
package com.velnelin.freecash.dollars.firebase;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import unnamed.Exclude;
import unnamed.IgnoreExtraProperties;

@IgnoreExtraProperties
public class GiftsDataModel implements Parcelable {

    public String name;
    public long amount;
    public String icon;
    public long credits;

    @Exclude
    public Map<String, Object> toMap() {
        // Only `name` goes into the map, under both "cid" and "cname", and "icon" is always the
        // empty string; `amount` and `credits` are left out.
        HashMap<String, Object> result = new HashMap<>();
        result.put("cid", name);
        result.put("cname", name);
        result.put("icon", "");
        return result;
    }

    public GiftsDataModel() {

    }

    @Exclude
    public static final Parcelable.Creator<GiftsDataModel> CREATOR = new Parcelable.Creator<GiftsDataModel>() {
        @Override
        public GiftsDataModel createFromParcel(Parcel in) {
            return new GiftsDataModel(in);
        }

        @Override
        public GiftsDataModel[] newArray(int size) {
            return new GiftsDataModel[size];
        }
    };

    @Override
    @Exclude
    public int describeContents() {
        return 0;
    }

    @Override
    @Exclude
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here (name, amount, icon, credits) must match the read order in the
        // Parcel constructor below, or fields will be read into the wrong members.
        dest.writeString(this.name);
        dest.writeLong(this.amount);
        dest.writeString(this.icon);
        dest.writeLong(this.credits);
    }

    protected GiftsDataModel(Parcel in) {
        this.name = in.readString();
        this.amount = in.readLong();
        this.icon = in.readString();
        this.credits = in.readLong();
    }
}
