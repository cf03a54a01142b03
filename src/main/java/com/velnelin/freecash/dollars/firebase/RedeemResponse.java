/*
 * Maps a JSON reply shaped like {"result": n, "data": {"message": ..., "key": ...}}. The Gson
 * annotations tie each field to its JSON name, and the getters expose the parsed values.
 */
package com.velnelin.freecash.dollars.firebase;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RedeemResponse {

    public class Data {
        @SerializedName(value = "message")
        String message;
        @SerializedName(value = "key")
        String key;

        public String getKey() {
            return key;
        }

        public String getMessage() {
            return message;
        }
    }

    @Expose
    @SerializedName(value = "result")
    private int result;

    public int getResult() {
        return result;
    }

    @Expose
    @SerializedName(value = "data")
    public Data data;

    public Data getData() {
        return data;
    }

}
