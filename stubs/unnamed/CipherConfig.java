// Stand-in for the Play services tag type that selects BitslicedCipher's public constructor; it carries nothing.
package unnamed;

public final class CipherConfig {
}
