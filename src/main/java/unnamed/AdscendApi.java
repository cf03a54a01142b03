/*
 * Wraps the ad-wall HTTP endpoints as asynchronous calls: each public method builds an HTTPS URL
 * with Uri.Builder, runs the request on a new Thread, parses the JSON reply with Gson, and posts
 * the outcome to a ResponseCallback (or OffersCallback) on the main looper. Static fields hold
 * session settings (userId, profileKind, isUnity) and a shared Profile that several requests read,
 * so they must be set before the calls that use them. Every method reports a thrown exception as
 * onFailure(0, ""), and setUserAgent comes from BaseApiClient.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.adscendmedia.sdk.rest.model.Category;
import com.adscendmedia.sdk.rest.model.Offer;
import com.adscendmedia.sdk.rest.model.Profile;
import com.adscendmedia.sdk.rest.model.Survey;
import com.adscendmedia.sdk.rest.model.Transaction;
import com.adscendmedia.sdk.rest.response.ADProfileResponse;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class AdscendApi extends BaseApiClient {

    public static String clientId;
    public static String apiToken;
    public static String sessionId;
    /**
     * Read by submitTicket and createUserProfile to fill the user path segment, so it must be
     * assigned before those calls run.
     */
    public static String userId;
    /**
     * Chooses which of the two User-Agent forms BaseApiClient.setUserAgent writes.
     */
    public static boolean isUnity;
    /**
     * Path segment after user-profile in getSurveys and createUserProfile; it must be set before
     * either is called.
     */
    public static String profileKind;

    /**
     * Shared across calls: getProfile creates it lazily and createUserProfile posts its JSON, so
     * whatever it holds at that moment is what gets sent.
     */
    private static Profile profile;

    /**
     * Built from the runtime class's simple name through FormatUtil, so a subclass logs under its
     * own tag.
     */
    private String logTag = FormatUtil.formatTag(this.getClass().getSimpleName());
    /**
     * Created lazily by getInstance; callers going through getInstance share this one client.
     */
    private static AdscendApi instance;
    /**
     * Authority used for every request URL built in this class.
     */
    private static String host = "adscendmedia.com";
    /**
     * Sent by fetchProfile as the deviceType query parameter, giving "1".
     */
    private static int deviceType = 1;

    /**
     * Never returns null: the first call, or the first after clearProfile, stores and returns a
     * new empty Profile.
     */
    public static Profile getProfile() {
        if(profile == null) {
            profile = new Profile();
        }
        return profile;
    }

    /**
     * Drops the shared Profile, so the next getProfile call builds a fresh one instead of
     * returning the old data.
     */
    public static void clearProfile() {
        profile = null;
    }

    /**
     * Creates the client on first use and returns that same object afterwards.
     */
    public static AdscendApi getInstance() {
        if (instance == null) {
            instance = new AdscendApi();
        }
        return instance;
    }

    //Returns the Offers

    public void getOffers(final Context context, final String publisherId, final String profileId, final String subId, final String offset,
                          final Hashtable<String, String> params, final OffersCallback callback) {

        // Results go through this handler so the callback runs on the main thread, while the
        // blocking request itself runs on the worker thread below.
        final Handler handler = new Handler(Looper.getMainLooper());

        // The network call blocks, so a new thread is started for each call to this method.
        Thread t = new Thread(new Runnable() {
            public void run() {

                try {
                    String url;
                    Uri.Builder builder = new Uri.Builder();
                    builder.scheme("https")
                            .authority(host)
                            .appendPath("adwall")
                            .appendPath("api")
                            .appendPath("publisher")
                            .appendPath(publisherId)
                            .appendPath("profile")
                            .appendPath(profileId)
                            .appendPath("offers.json")
                            .appendQueryParameter("subid1", subId)
                            .appendQueryParameter("sort_order", "desc")
                            .appendQueryParameter("limit", "30");

                    // The offset string is appended unchanged, after the fixed sort and limit
                    // parameters.
                    builder.appendQueryParameter("offset", offset);
                    builder.appendQueryParameter("internal", "1");
                    // Caller parameters follow the fixed ones in Hashtable iteration order, which
                    // is unspecified; a key that repeats a fixed name is added a second time
                    // rather than replacing it.
                    for (String key : params.keySet())
                        builder.appendQueryParameter(key, params.get(key));

                    url = builder.build().toString();

                    Log.d(logTag, "getOffers " + url);

                    URL finalURL = new URL(url);

                    final HttpsURLConnection conn = (HttpsURLConnection) finalURL.openConnection();
                    // The User-Agent must be set before getResponseCode sends the request; headers
                    // cannot be added once the connection is made.
                    setUserAgent(context, conn);

                    // getResponseCode opens the connection, sends the GET and blocks until the
                    // status line arrives.
                    int status = conn.getResponseCode();
                    Log.d(logTag, "getOffers response code: " + status);

                    // 204 counts as success with an empty list and a count of 0, so callers need
                    // no separate branch for it.
                    if (status == 204) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null)
                                    callback.onSuccess(status, new ArrayList<Offer>(), 0);
                            }
                        });
                    } else if (status == 200) {
                        // The body is only read for 200; FormatUtil.readStream turns it into one
                        // string for parsing.
                        InputStream in = conn.getInputStream();

                        String res = FormatUtil.readStream(in);
                        Log.d(logTag, res);

                        JsonParser parser = new JsonParser();
                        Gson gson = new Gson();
                        // The body must be an object with an "offers" array; a missing key makes
                        // get return null and the chained call throw, which ends in the catch as
                        // onFailure(0, "").
                        JsonArray array = parser.parse(res).getAsJsonObject().get("offers").getAsJsonArray();
                        // count is taken before filtering, so it is the number the server sent,
                        // not the list size: 30 received with 4 video offers gives a list of 27
                        // and a count of 30.
                        final int count = array.size();

                        Log.d(logTag, array.size() + " Offers Received with Status Code: " + status);
                        final List<Offer> offerArrayList = new ArrayList<Offer>();

                        for (JsonElement offer : array) {

                            // Each element is mapped onto Offer by Gson, and
                            // isVideoAssociatedOffer decides which are dropped.
                            Offer parsedOffer = gson.fromJson(offer, Offer.class);
                            // ignore all video associated offers
                            if (!parsedOffer.isVideoAssociatedOffer()) {
                                offerArrayList.add(parsedOffer);
                            }

                        }

                        // The list is fully built before this post, so the main-thread callback
                        // only sees it after the loop has finished.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onSuccess(status, offerArrayList, count);
                                }
                            }
                        });

                    } else {
                        // Any status other than 200 or 204 reports the HTTP code with a fixed
                        // message.
                        Log.d(logTag, "Failure in Connecting to Server");
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null)
                                    callback.onFailure(status, "Failure in Connecting to Server");
                            }
                        });
                    }
                } catch (Exception e) {
                    // Network errors, malformed JSON and missing keys all end here; the callback
                    // gets status 0 and an empty message, so 0 marks a failure that produced no
                    // usable HTTP code.
                    e.printStackTrace();

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null)
                                callback.onFailure(0, "");
                        }
                    });
                }
            }
        });
        t.start();
    }

    /**
     * Fetches the category list for the given visibility value and passes a List<Category> to
     * onSuccess. Unlike getOffers, no User-Agent is set and only 200 succeeds, so a 204 reply goes
     * to onFailure.
     */
    public void fetchCategories(final String visibility, final ResponseCallback callback) {

        final Handler handler = new Handler(Looper.getMainLooper());

        Thread t = new Thread(new Runnable() {
            public void run() {

                try {
                    Uri.Builder builder = new Uri.Builder();
                    builder.scheme("https")
                            .authority(host)
                            .appendPath("adwall")
                            .appendPath("categories.json")
                            .appendQueryParameter("visibility", visibility);

                    String url = builder.build().toString();

                    Log.d(logTag, "fetchCategories " + url);

                    URL finalURL = new URL(url);

                    final HttpsURLConnection conn = (HttpsURLConnection) finalURL.openConnection();
                    int status = conn.getResponseCode();
                    Log.d(logTag, "fetchCategories response code: " + status);

                    if (status == 200) {
                        InputStream in = conn.getInputStream();

                        String res = FormatUtil.readStream(in);
                        Log.d(logTag, res);

                        JsonParser parser = new JsonParser();

                        // Here the whole body must be a JSON array, not an object; any other shape
                        // throws and is reported through the catch.
                        JsonArray array = parser.parse(res).getAsJsonArray();
                        Gson gson = new Gson();

                        final List<Category> categories = new ArrayList<Category>();

                        for (JsonElement categoriesKey : array) {
                            // Each array element becomes one Category, keeping the server's order.
                            Category c = gson.fromJson(categoriesKey, Category.class);
                            categories.add(c);
                        }

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null)
                                    callback.onSuccess(status, categories);
                            }
                        });
                    } else {
                        Log.d(logTag, "Failure in Connecting to Server");
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null)
                                    callback.onFailure(status, "Failure in Connecting to Server");
                            }
                        });
                    }
                } catch (Exception e) {
                    // Covers both connection and parse errors, reported as onFailure(0, "").
                    e.printStackTrace();

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onFailure(0, "");
                            }
                        }
                    });
                }

            }
        });
        t.start();
    }

    /**
     * Loads profile display settings into an ADProfileResponse: currency name and visibility,
     * optional customization, and whether profile surveys are on. It reads
     * profile.settings.currency, .customization and .profile_surveys, and if any of these keys is
     * absent the chained lookup returns null, throws, and the call ends in onFailure(0, "").
     */
    public void fetchProfile(final String publisherId, final String profileId, final ResponseCallback callback) {

        final Handler handler = new Handler(Looper.getMainLooper());

        Thread t = new Thread(new Runnable() {
            public void run() {
                try {
                    Uri.Builder builder = new Uri.Builder();
                    builder.scheme("https")
                            .authority(host)
                            .appendPath("adwall")
                            .appendPath("api")
                            .appendPath("v1.1")
                            .appendPath("publisher")
                            .appendPath(publisherId)
                            .appendPath("profile")
                            .appendPath(profileId)
                            .appendPath("details.json")
                            .appendQueryParameter("deviceType", "" + deviceType);
                    String url = builder.build().toString();

                    Log.d(logTag, "fetchProfile " + url);
                    URL finalURL = new URL(url);

                    final HttpsURLConnection conn = (HttpsURLConnection) finalURL.openConnection();
                    int status = conn.getResponseCode();
                    Log.d(logTag, "fetchProfile response code: " + status);

                    if (status == 200) {
                        InputStream in = conn.getInputStream();
                        String res = FormatUtil.readStream(in);
                        Log.d(logTag, res);
                        Gson gson = new Gson();

                        JsonParser parser = new JsonParser();
                        // The body must be a JSON object holding a "profile" object with
                        // "settings"; the lookups below walk that path again for each value.
                        JsonObject json = parser.parse(res).getAsJsonObject();

                        final ADProfileResponse response = new ADProfileResponse();

                        // Currency settings

                        JsonElement currencyElement = json.get("profile").getAsJsonObject().get("settings").getAsJsonObject().get("currency");

                        // This is the same settings object the currency and customization lookups
                        // start from, kept for the profile_surveys check.
                        JsonElement settingsElement = json.get("profile").getAsJsonObject().get("settings");

                        // Customization settings, an object or an array

                        JsonElement customization = json.get("profile").getAsJsonObject().get("settings").getAsJsonObject().get("customization");

                        // Customization may arrive as an array or an object; an empty array and a
                        // JSON null both leave response.customization as ADProfileResponse
                        // constructs it.
                        if (customization.isJsonArray()) {
                            JsonArray objArray = (JsonArray) customization;
                            // Only a non-empty array is handed to Gson; an empty one means no
                            // customization.
                            if (0 != objArray.size()) {
                                response.customization = gson.fromJson(customization, ADProfileResponse.Customization.class);
                            }
                        } else {
                            // A non-null object is mapped onto ADProfileResponse.Customization
                            // directly.
                            if (!customization.isJsonNull()) {
                                response.customization = gson.fromJson(customization, ADProfileResponse.Customization.class);
                            }
                        }

                        // For a non-boolean visible value Gson parses its string form, so "true"
                        // gives true while the number 1 gives false.
                        response.currencyName = currencyElement.getAsJsonObject().get("name").getAsString();
                        response.showCurrency = currencyElement.getAsJsonObject().get("visible").getAsBoolean();
                        // profile_surveys is false when JSON null or 0 and true for any other
                        // integer, such as 1 or 2; a non-numeric string makes getAsInt throw and
                        // ends in the catch.
                        if (settingsElement.getAsJsonObject().get("profile_surveys").isJsonNull() || settingsElement.getAsJsonObject().get("profile_surveys").getAsInt() == 0)
                            response.isProfileSurveys = false;
                        else
                            response.isProfileSurveys = true;

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null)
                                    callback.onSuccess(status, response);
                            }
                        });

                    } else {
                        Log.d(logTag, "Failure in Connecting to Server");
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null)
                                    callback.onFailure(status, "Failure in Connecting to Server");
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onFailure(0, "");
                            }
                        }
                    });
                }
            }
        });
        t.start();
    }

    //get transactions history

    public void getHistory(final String publisherId, final String profileId, final String userId, final ResponseCallback callback) {

        // As in the other requests, the worker thread makes the HTTP call and this handler moves
        // the result to the main thread.
        final Handler handler = new Handler(Looper.getMainLooper());

        Thread t = new Thread(new Runnable() {
            public void run() {
                try {
                    Uri.Builder builder = new Uri.Builder();
                    // This method sends include_incomplete_offers=1, where getCompletedOffers uses
                    // notification=1 on the same path; no User-Agent is set here.
                    builder.scheme("https")
                            .authority(host)
                            .appendPath("adwall")
                            .appendPath("api")
                            .appendPath("publisher")
                            .appendPath(publisherId)
                            .appendPath("profile")
                            .appendPath(profileId)
                            .appendPath("user")
                            .appendPath(userId)
                            .appendPath("transactions.json")
                            .appendQueryParameter("include_incomplete_offers", "1");


                    String url = builder.build().toString();

                    Log.d(logTag, "getHistory " + url);
                    URL finalURL = new URL(url);
                    final HttpsURLConnection conn = (HttpsURLConnection) finalURL.openConnection();
                    int status = conn.getResponseCode();
                    Log.d(logTag, "getHistory response code: " + status);

                    // 204 means no history and is reported as success with an empty list, so an
                    // empty history is not an error.
                    if (status == 204) {
                        Log.d(logTag, "No transactions in history");
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null)
                                    callback.onSuccess(status, new ArrayList<Transaction>());
                            }
                        });
                    } else if (status == 200) {

                        InputStream in = conn.getInputStream();

                        String res = FormatUtil.readStream(in);
                        Log.d(logTag, res);

                        JsonParser parser = new JsonParser();
                        // Expects an object with a "transactions" array; each element is mapped to
                        // a Transaction in server order.
                        JsonArray array = parser.parse(res).getAsJsonObject().get("transactions").getAsJsonArray();

                        Gson gson = new Gson();

                        final List<Transaction> transactions = new ArrayList<Transaction>();

                        for (JsonElement transaction : array) {
                            Transaction tran = gson.fromJson(transaction, Transaction.class);
                            transactions.add(tran);
                        }

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null)
                                    callback.onSuccess(status, transactions);
                            }
                        });
                    } else {
                        Log.d(logTag, "Failure in Connecting to Server");
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null)
                                    callback.onFailure(status, "Failure in Connecting to Server");
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null)
                                callback.onFailure(0, "");
                        }
                    });
                }
            }
        });
        t.start();
    }

    /**
     * Sends a support ticket as a POST whose data is entirely in the query string; no request body
     * is written. Success needs exactly 201, and any other code or any exception reaches
     * onFailure.
     */
    public void submitTicket(final SupportTicket ticket, final String publisherId, final String profileId, final String userId, final ResponseCallback callback) {

        final Handler handler = new Handler(Looper.getMainLooper());

        Thread t = new Thread(new Runnable() {
            public void run() {

                try {
                    Uri uri;
                    Uri.Builder builder = new Uri.Builder();
                    // The host is parsed into a Uri only to reuse its scheme and encoded authority
                    // in the builder.
                    uri = Uri.parse("https://" + host);
                    builder.scheme(uri.getScheme())
                            .authority(uri.getEncodedAuthority())
                            .appendPath("adwall")
                            .appendPath("api")
                            .appendPath("publisher")
                            .appendPath(publisherId)
                            .appendPath("profile")
                            .appendPath(profileId)
                            .appendPath("user")
                            .appendPath(AdscendApi.userId)
                            .appendPath("tickets.json")
                            .appendQueryParameter("name", ticket.name)
                            .appendQueryParameter("email", ticket.email)
                            .appendQueryParameter("message", ticket.message)
                            .appendQueryParameter("click_id", ticket.clickId)
                            .appendQueryParameter("offer_id", ticket.offerId)
                            .appendQueryParameter("subject", ticket.subject);

                    // offerTitle and completedAt are optional and added only when non-null; the
                    // other ticket fields are always appended.
                    if (ticket.offerTitle != null) {
                        builder.appendQueryParameter("offer_name", ticket.offerTitle);
                    }

                    if (ticket.completedAt != null) {
                        builder.appendQueryParameter("completed_at", ticket.completedAt);
                    }

                    String url = builder.build().toString();
                    URL finalURL = new URL(url);

                    final HttpsURLConnection conn = (HttpsURLConnection) finalURL.openConnection();
                    // POST must be chosen before getResponseCode connects, since the method cannot
                    // change once the request is sent.
                    conn.setRequestMethod("POST");
                    final int status = conn.getResponseCode();
                    Log.d(logTag, "makePOST " + status);

                    // The body is read and discarded; the outcome depends only on the status code.
                    InputStream in = conn.getInputStream();

                    FormatUtil.readStream(in);

                    // getResponseCode returns the code already read above, so this check sees the
                    // same value as status.
                    if (conn.getResponseCode() == 201) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null)
                                    callback.onSuccess(status, new Object());
                            }
                        });
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null)
                                    callback.onFailure(status, "Failure in Connecting to Server");
                            }
                        });

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null)
                                callback.onFailure(0, "");
                        }
                    });

                }

            }
        });
        t.start();
    }

    //Returns surveys

    public void getSurveys(final Context context, final String publisherId, final String profileId, final String userId,
                           final Hashtable<String, String> params, final ResponseCallback callback) {

        // Results reach the caller on the main thread through this handler.
        final Handler handler = new Handler(Looper.getMainLooper());

        Thread t = new Thread(new Runnable() {
            public void run() {

                try {
                    String url;
                    Uri.Builder builder = new Uri.Builder();
                    builder.scheme("https")
                            .authority(host)
                            .appendPath("v1")
                            .appendPath("publisher")
                            .appendPath(publisherId)
                            .appendPath("user-profile")
                            .appendPath(profileKind)
                            .appendPath(profileId)
                            .appendPath(userId)
                            .appendPath("surveys.json");

                    // Every caller parameter becomes a query parameter; an empty table yields a
                    // URL with no query string.
                    for (String key : params.keySet())
                        builder.appendQueryParameter(key, params.get(key));

                    url = builder.build().toString();
                    Log.d(logTag, "getSurveys " + url);

                    URL finalURL = new URL(url);

                    final HttpsURLConnection conn = (HttpsURLConnection) finalURL.openConnection();
                    // Raises the java.util.logging level to ALL for the logger named after the
                    // connection's class.
                    Logger.getLogger(conn.getClass().toString()).setLevel(Level.ALL);
                    setUserAgent(context, conn);
                    int status = conn.getResponseCode();
                    Log.d(logTag, "getSurveys response code: " + status);

                    if (status == 200) {
                        InputStream in = conn.getInputStream();
                        String res = FormatUtil.readStream(in);
                        Log.d(logTag, res);
                        Gson gson = new Gson();

                        JsonParser parser = new JsonParser();

                        JsonObject obj = parser.parse(res).getAsJsonObject();

                        // getAsJsonArray returns null if "surveys" is missing, and array.size()
                        // then throws into the catch.
                        JsonArray array = obj.getAsJsonArray("surveys");

                        Log.d(logTag, array.size() + " Surveys Received with Status Code: " + status);
                        final List<Survey> survList = new ArrayList<Survey>();

                        for (JsonElement survey : array) {
                            Survey currentSurvey = gson.fromJson(survey, Survey.class);
                            survList.add(currentSurvey);
                        }

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null)
                                    callback.onSuccess(status, survList);
                            }
                        });
                    } else if (status == 204) {

                        // 204 and 404 are both success with an empty list, so callers see a
                        // missing survey resource the same way as no surveys.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null)
                                    callback.onSuccess(status, new ArrayList<Survey>());
                            }
                        });

                    } else if (status == 404) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null)
                                    callback.onSuccess(status, new ArrayList<Survey>());
                            }
                        });

                    } else {
                        Log.d(logTag, "Failure in Connecting to Server");
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null)
                                    callback.onFailure(status, "Failure in Connecting to Server");
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null)
                                callback.onFailure(0, "");
                        }
                    });
                }
            }
        });
        t.start();
    }

    //Create New User in Adscend's Database

    public void createUserProfile(final Context context, final String publisherId, final String profileId,
                                  final String userId, final ResponseCallback callback) {

        // Results are posted to the main thread; the POST below sends the shared Profile as JSON.
        final Handler handler = new Handler(Looper.getMainLooper());

        Thread t = new Thread(new Runnable() {
            public void run() {
                try {
                    Uri uri;
                    Uri.Builder builder = new Uri.Builder();
                    uri = Uri.parse("https://" + host);
                    builder.scheme(uri.getScheme())
                            .authority(uri.getEncodedAuthority())
                            .appendPath("v1")
                            .appendPath("publisher")
                            .appendPath(publisherId)
                            .appendPath("user-profile")
                            .appendPath(profileKind)
                            .appendPath(profileId)
                            .appendPath(AdscendApi.userId + ".json");

                    String url = builder.build().toString();
                    Log.d(logTag, "createUserProfile " + url);
                    URL finalURL = new URL(url);

                    // Output, method, headers and caching are configured before connect, because
                    // they cannot change once the connection is open.
                    final HttpsURLConnection conn = (HttpsURLConnection) finalURL.openConnection();
                    setUserAgent(context, conn);
                    conn.setDoInput(true);
                    conn.setDoOutput(true);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type", "application/json");

                    conn.setUseCaches(false);
                    // connect opens the link early; the body is written next, and the request
                    // completes when the response code is requested.
                    conn.connect();

                    // getProfile never returns null, so an unfilled Profile is still posted; its
                    // fields must be set before this call for real data to be sent.
                    JSONObject obj = getProfile().getProfileJSON(context);
                    DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
                    // The JSON text is sent as UTF-8 bytes.
                    byte[] param = (obj.toString()).getBytes("UTF-8");
                    dos.write(param);
                    dos.flush();
                    // Closing the stream finishes the body before getResponseCode reads the reply.
                    dos.close();

                    // status is final so the posted runnables can capture it.
                    final int status = conn.getResponseCode();

                    Log.d(logTag, "createUserProfile " + status + " " + conn.getResponseMessage());

                    // 201 means created, 409 means the profile or email already exists, and 400 is
                    // reported as "invalid_email".
                    if (conn.getResponseCode() == 201) {
                        // Success carries only a placeholder Object, so the status is the only
                        // data the caller receives.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Log.d(logTag, "Profile successfully created");

                                if (callback != null)
                                    callback.onSuccess(status, new Object());
                            }
                        });
                    } else if (conn.getResponseCode() == 409) {
                        Log.d(logTag, "Profile or email already exists");

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null)
                                    callback.onFailure(status, "Profile or email already exists");
                            }
                        });
                    } else if (conn.getResponseCode() == 400) {

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null)
                                    callback.onFailure(status, "invalid_email");
                            }
                        });
                    } else {
                        // Codes other than 201, 409 and 400 land here; this log line runs on the
                        // main thread inside the runnable.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Log.d(logTag, "Profile creation failed");
                                if (callback != null)
                                    callback.onFailure(status, "Profile creation failed");
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null)
                                callback.onFailure(0, "");
                        }
                    });
                }

            }
        });
        t.start();
    }

    //to return completed offers By user

    public void getCompletedOffers(final Context context, final String publisherId, final String profileId, final String userId,
                                   final ResponseCallback callback) {

        // Results are posted to the main thread through this handler.
        final Handler handler = new Handler(Looper.getMainLooper());

        Thread t = new Thread(new Runnable() {

            public void run() {
                try {
                    Uri.Builder builder = new Uri.Builder();
                    // Same transactions path as getHistory but with notification=1, and this
                    // request also sends the User-Agent.
                    builder.scheme("https")
                            .authority(host)
                            .appendPath("adwall")
                            .appendPath("api")
                            .appendPath("publisher")
                            .appendPath(publisherId)
                            .appendPath("profile")
                            .appendPath(profileId)
                            .appendPath("user")
                            .appendPath(userId)
                            .appendPath("transactions.json")
                            .appendQueryParameter("notification", "1");

                    final String url = builder.build().toString();
                    Log.d(logTag, "getCompletedOffers " + url);

                    URL finalURL = new URL(url);
                    final HttpsURLConnection conn = (HttpsURLConnection) finalURL.openConnection();
                    setUserAgent(context, conn);
                    int status = conn.getResponseCode();
                    Log.d(logTag, "getCompletedOffers response code: " + status);

                    // 204 is reported as success with an empty list, as in getHistory.
                    if (status == 204) {

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null)
                                    callback.onSuccess(status, new ArrayList<Offer>());
                            }
                        });
                    } else if (status == 200) {
                        InputStream in = conn.getInputStream();

                        String res = FormatUtil.readStream(in);
                        Log.d(logTag, res);

                        JsonParser parser = new JsonParser();
                        // Expects the same "transactions" array layout as getHistory; each element
                        // becomes a Transaction, and they are passed on as one list.
                        JsonArray array = parser.parse(res).getAsJsonObject().get("transactions").getAsJsonArray();

                        Log.d(logTag, array.size() + " Offers Received with Status Code: " + status);

                        Gson gson = new Gson();

                        final List<Transaction> transactions = new ArrayList<Transaction>();

                        for (JsonElement offer : array) {
                            Transaction transaction = gson.fromJson(offer, Transaction.class);
                            transactions.add(transaction);
                        }

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null)
                                    callback.onSuccess(status, transactions);
                            }
                        });
                    } else {
                        Log.d(logTag, "Failure in Connecting to Server");
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null)
                                    callback.onFailure(status, "Failure in Connecting to Server");
                            }
                        });
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onFailure(0, "");
                            }
                        }
                    });
                }
            }
        });
        t.start();
    }

    /**
     * Asks the server to send the verification email again through a POST with no body; only 200
     * counts as success, and the callback then gets an empty string.
     */
    public void resendEmail(final String publisherId, final String profileId, final String userId, final ResponseCallback callback) {

        final Handler handler = new Handler(Looper.getMainLooper());

        Thread t = new Thread(new Runnable() {
            public void run() {

                try {
                    Uri.Builder builder = new Uri.Builder();
                    // The user-profile segment is the fixed string "4" here, where getSurveys and
                    // createUserProfile use profileKind.
                    builder.scheme("https")
                            .authority(host)
                            .appendPath("v1")
                            .appendPath("publisher")
                            .appendPath(publisherId)
                            .appendPath("user-profile")
                            .appendPath("4")
                            .appendPath(profileId)
                            .appendPath(userId)
                            .appendPath("email")
                            .appendPath("verification.json");
                    String url = builder.build().toString();

                    Log.d(logTag, "resendEmail " + url);
                    URL finalURL = new URL(url);

                    final HttpsURLConnection conn = (HttpsURLConnection) finalURL.openConnection();

                    // POST is set before getResponseCode sends the request.
                    conn.setRequestMethod("POST");

                    int status = conn.getResponseCode();
                    Log.d(logTag, "resendEmail response code: " + status);

                    // The body is read and logged but not passed to the callback.
                    if (status == 200) {
                        InputStream in = conn.getInputStream();
                        String res = FormatUtil.readStream(in);

                        Log.d(logTag, res);

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null)
                                    callback.onSuccess(status, "");
                            }
                        });
                    } else {
                        // Non-200 replies pass status 0 rather than the HTTP code, matching the
                        // exception path below.
                        Log.d(logTag, "Failure in Connecting to Server");
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null)
                                    callback.onFailure(0, "Failure in Connecting to Server");
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null)
                                callback.onFailure(0, "");
                        }
                    });
                }
            }
        });
        t.start();
    }
}
