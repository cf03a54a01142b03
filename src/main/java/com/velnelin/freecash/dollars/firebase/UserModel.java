/*
 * A user's record kept as plain public fields. notificationTokens starts as an empty list rather
 * than null.
 */
package com.velnelin.freecash.dollars.firebase;

import java.util.ArrayList;
import java.util.List;

import unnamed.IgnoreExtraProperties;

@IgnoreExtraProperties
public class UserModel {
    public long credits;
    public boolean hasRated;
    public String referredby;
    public boolean signup_bonus;
    public String peanutId;
    public String uid;
    public String shortid;
    public List<String> notificationTokens = new ArrayList<>();
}
