/*
 * Describes one offer: its name, credits, active flag, images, URL, currency, text and
 * call-to-action label. It can travel between Android components as a Parcel through the
 * constructor and `writeToParcel`, which form a matched pair. `toMap` builds a small map from
 * `name` alone.
 */
package com.velnelin.freecash.dollars.firebase;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import unnamed.Exclude;
import unnamed.IgnoreExtraProperties;

@IgnoreExtraProperties
public class OffersDataModel implements Parcelable {

    public String name;
    public long credits;
    public boolean active;
    public String icon;
    public String banner;
    public String url;
    public String currency;
    public String description;
    /**
     * The defaults for `info` (empty string) and `cta` ("Install") apply only when the no-argument
     * constructor is used; the Parcel constructor overwrites them with whatever was written, null
     * included.
     */
    public String info = "";
    public String isSdk;
    public String cta = "Install";

    @Exclude
    public Map<String, Object> toMap() {
        HashMap<String, Object> result = new HashMap<>();
        result.put("cid", name);
        result.put("cname", name);
        // As in the other models, the map carries `name` twice and an empty icon, and none of the
        // offer's other fields.
        result.put("icon", "");
        return result;
    }

    public OffersDataModel() {

    }

    public static final Creator<OffersDataModel> CREATOR = new Creator<OffersDataModel>() {
        @Override
        public OffersDataModel createFromParcel(Parcel in) {
            return new OffersDataModel(in);
        }

        @Override
        public OffersDataModel[] newArray(int size) {
            return new OffersDataModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order written here must stay identical to the read order in the Parcel
        // constructor; adding a field means adding it at the same position in both.
        dest.writeString(this.name);
        dest.writeLong(this.credits);
        // A Parcel is given no boolean write here, so `active` is stored as the byte 1 or 0 and
        // read back with `!= 0`, which makes any non-zero byte true.
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
        dest.writeString(this.icon);
        dest.writeString(this.banner);
        dest.writeString(this.url);
        dest.writeString(this.currency);
        dest.writeString(this.description);
        dest.writeString(this.info);
        dest.writeString(this.isSdk);
        dest.writeString(this.cta);
    }

    protected OffersDataModel(Parcel in) {
        this.name = in.readString();
        this.credits = in.readLong();
        this.active = in.readByte() != 0;
        this.icon = in.readString();
        this.banner = in.readString();
        this.url = in.readString();
        this.currency = in.readString();
        this.description = in.readString();
        this.info = in.readString();
        this.isSdk = in.readString();
        this.cta = in.readString();
    }
}
