package unnamed;

/** Turns an image link stored with an offer or gift into the URL that it is downloaded from. */
public class UrlLoader {

    private static final UrlLoader instance = new UrlLoader();

    public static UrlLoader getInstance() {
        return instance;
    }

    // Storage links in the data are already download URLs.
    public ResolvedUrl fromUrl(String url) {
        // Nothing is looked up: the link is wrapped as given, including null.
        return new ResolvedUrl(url);
    }
}
