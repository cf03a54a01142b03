package unnamed;

/** A download URL from UrlLoader. */
public class ResolvedUrl {

    final String url;

    ResolvedUrl(String url) {
        this.url = url;
    }
}
