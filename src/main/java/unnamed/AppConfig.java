/*
 * Mutable static settings; appId and userToken stay empty until something assigns them.
 */
package unnamed;

public class AppConfig {
    public static String baseUrl = "https://offerwall.example";
    public static String appId = "";
    public static String userToken = "";
}
