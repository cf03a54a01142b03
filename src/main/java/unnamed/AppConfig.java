package unnamed;

public class AppConfig {
    public static String baseUrl = "https://offerwall.example";
}
