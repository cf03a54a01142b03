/*
 * Maps a JSON reply shaped like {"result": n, "data": {"message": ..., "index": n}}. The Gson
 * annotations bind the field names, and the getters return the parsed values.
 */
package com.velnelin.freecash.dollars.firebase;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WheelResponse {

    public class Data {
        @SerializedName(value = "message")
        String message;
        @SerializedName(value = "index")
        int index;

        public int getIndex() {
            return index;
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
