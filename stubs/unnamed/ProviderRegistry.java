// Stand-in for the Fyber SDK's registry of request parameter providers: no server request reads them here, so it keeps none.
package unnamed;

public final class ProviderRegistry {

    public static void register(Object provider) {
    }
}
