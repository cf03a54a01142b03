// Stand-in for Adscend's user profile model: the survey's answers (-1 or null while unanswered) and the JSON they are sent as.
package com.adscendmedia.sdk.rest.model;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Profile {
    public int highestEducationIndex = -1, preTaxIndex = -1, occupationIndex = -1, hispanicIndex = -1,
            childrenAnswerIndex = -1, ethnicIndex = -1;
    public Date childDob;
    public String address1, address2, city, state, zip;

    public JSONObject getProfileJSON(Context context) throws JSONException {
        return new JSONObject().put("highest_education", highestEducationIndex).put("pretax_income", preTaxIndex)
                .put("occupation", occupationIndex).put("hispanic", hispanicIndex).put("children", childrenAnswerIndex)
                .put("child_dob", childDob == null ? null : new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(childDob))
                .put("ethnicity", ethnicIndex).put("address1", address1).put("address2", address2)
                .put("city", city).put("state", state).put("zip", zip);
    }
}
