// Replacement for the app's HTTP backend (the app/ calls of RetrofitService), served on this machine with the
// JDK's HTTP server. It checks the bearer token with the sign-in stand-in and does its work on the database
// stand-in; refusals answer StatusError JSON with a non-2xx status. The sign-in stand-in has it make a new account's user record.
package unnamed;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.velnelin.freecash.dollars.firebase.GiftsDataModel;
import com.velnelin.freecash.dollars.firebase.GiftsRedeemDataModel;
import com.velnelin.freecash.dollars.firebase.UserModel;
import com.velnelin.freecash.dollars.firebase.WheelData;
import com.velnelin.freecash.dollars.firebase.WheelValues;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public final class BackendServer {
    /** The system property that ApiClient reads its base URL from. */
    public static final String URL_SETTING = "freecash.api.url";
    /** Where the verification code of a redeemed gift is kept: OTP_PATH + uid + "/" + gift key. */
    public static final String OTP_PATH = "backend/otp/";
    public static final long SIGNUP_BONUS = 100;
    private static final SecureRandom random = new SecureRandom();
    private static HttpServer server;

    /** Starts the server once on a free local port and points ApiClient's base URL at it; returns that URL. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", BackendServer::handle);
            server.start();
            System.setProperty(URL_SETTING, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        }
        return System.getProperty(URL_SETTING);
    }

    private static final class Refusal extends Exception {
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object body;
        try {
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            String uid = authorization == null || !authorization.startsWith("Bearer ") ? null
                    : FirebaseAuth.getInstance().verifyIdToken(authorization.substring(7));
            if (uid == null) {
                throw new Refusal(401, "The ID token is missing or not valid.");
            }
            Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            Database database = Database.getInstance();
            synchronized (database) {
                switch (exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath()) {
                    case "POST /app/onGiftRequest":
                        body = giftRequest(database, uid, form);
                        break;
                    case "POST /app/onGiftOtpVerification":
                        body = verifyCode(database, uid, form.get("key"), form.get("auth"));
                        break;
                    case "GET /app/onWheelStart":
                        body = spinWheel(database, uid);
                        break;
                    case "POST /app/onSignupBonus":
                        body = signupBonus(database, uid);
                        break;
                    default:
                        throw new Refusal(404, "No such call.");
                }
            }
        } catch (Refusal refusal) {
            status = refusal.status;
            body = error(status, refusal.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            body = error(status, "Bad request: " + e.getMessage());
        }
        byte[] bytes = Database.GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static Map<String, Object> error(int status, String message) {
        Map<String, Object> error = new HashMap<>();
        error.put("statusCode", status);
        error.put("message", message);
        return error;
    }

    private static Map<String, Object> answer(String name, Object value, String message) {
        Map<String, Object> data = new HashMap<>();
        data.put(name, value);
        data.put("message", message);
        Map<String, Object> answer = new HashMap<>();
        answer.put("result", 1);
        answer.put("data", data);
        return answer;
    }

    private static <T> T read(Database database, String path, Class<T> type) {
        JsonElement value = database.read(path);
        return value == null ? null : Database.GSON.fromJson(value, type);
    }

    private static UserModel user(Database database, String uid) {
        UserModel user = read(database, Constants.USERS_REF + uid, UserModel.class);
        return user == null ? new UserModel() : user;
    }

    /** The backend's part of a new account: its user record, with no credits, the sign-up bonus unclaimed and a short id (the referral code) from the uid. */
    public static void createUser(String uid) {
        Map<String, Object> values = new HashMap<>();
        values.put(Constants.USERS_REF + uid + "/credits", 0);
        values.put(Constants.USERS_REF + uid + "/signup_bonus", false);
        values.put(Constants.USERS_REF + uid + "/shortid", uid.substring(0, 8));
        Database.getInstance().write(values);
    }

    /** Checks and deducts the gift's credits, records the redeemed gift and issues its verification code. */
    private static Object giftRequest(Database database, String uid, Map<String, String> form) throws Refusal {
        String giftKey = form.get("key");
        GiftsDataModel gift = giftKey == null ? null : read(database, Constants.GIFTS_PATH + "/" + giftKey, GiftsDataModel.class);
        if (gift == null) {
            throw new Refusal(404, "No such gift.");
        }
        UserModel user = user(database, uid);
        if (user.credits < gift.credits) {
            throw new Refusal(402, "Not enough credits to redeem this reward.");
        }
        String key = database.pushKey();
        long now = System.currentTimeMillis();
        GiftsRedeemDataModel redeemed = new GiftsRedeemDataModel();
        redeemed.createdAt = now;
        redeemed.time = -now;
        redeemed.key = giftKey;
        redeemed.name = gift.name;
        redeemed.amount = gift.amount;
        redeemed.credits = gift.credits;
        redeemed.email = form.get("email");
        redeemed.status = "UNVERIFIED";
        redeemed.statusCode = 1;
        Map<String, Object> values = new HashMap<>();
        values.put(Constants.USERS_REF + uid + "/credits", user.credits - gift.credits);
        values.put(String.format(Constants.REDEEMED_GIFTS_PATH, uid) + "/" + key, redeemed);
        values.put(OTP_PATH + uid + "/" + key, String.format("%06d", random.nextInt(1000000)));
        database.write(values);
        return answer("key", key, "Gift requested: enter the code we sent you.");
    }

    /** Accepts only the code issued for this user's gift; the gift then waits for delivery. */
    private static Object verifyCode(Database database, String uid, String key, String code) throws Refusal {
        String codePath = OTP_PATH + uid + "/" + key;
        JsonElement issued = database.read(codePath);
        if (issued == null || !issued.getAsString().equals(code)) {
            throw new Refusal(400, "Wrong verification code.");
        }
        String giftPath = String.format(Constants.REDEEMED_GIFTS_PATH, uid) + "/" + key;
        Map<String, Object> values = new HashMap<>();
        values.put(codePath, null);
        values.put(giftPath + "/status", "PENDING");
        values.put(giftPath + "/statusCode", 0);
        database.write(values);
        return answer("key", key, "Gift verified.");
    }

    /** Picks a wheel index by the values' weights (p) and credits its value. */
    private static Object spinWheel(Database database, String uid) throws Refusal {
        WheelData wheel = read(database, Constants.APP_DATA_REF + "/wheelData", WheelData.class);
        int total = 0;
        for (int i = 0; wheel != null && wheel.values != null && i < wheel.values.size(); i++) {
            total += wheel.values.get(i).p;
        }
        if (total <= 0) {
            throw new Refusal(503, "The wheel is not available.");
        }
        int index = 0;
        for (int pick = random.nextInt(total); pick >= wheel.values.get(index).p; index++) {
            pick -= wheel.values.get(index).p;
        }
        WheelValues won = wheel.values.get(index);
        Map<String, Object> values = new HashMap<>();
        values.put(Constants.USERS_REF + uid + "/credits", user(database, uid).credits + won.value);
        database.write(values);
        return answer("index", index, "You won " + won.value + " credits.");
    }

    /** Grants the sign-up bonus once. */
    private static Object signupBonus(Database database, String uid) throws Refusal {
        UserModel user = user(database, uid);
        if (user.signup_bonus) {
            throw new Refusal(409, "The sign-up bonus was already granted.");
        }
        Map<String, Object> values = new HashMap<>();
        values.put(Constants.USERS_REF + uid + "/credits", user.credits + SIGNUP_BONUS);
        values.put(Constants.USERS_REF + uid + "/signup_bonus", true);
        database.write(values);
        return answer("key", null, "Sign-up bonus of " + SIGNUP_BONUS + " credits granted.");
    }
}
