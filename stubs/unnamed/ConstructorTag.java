// Stand-in for the Play services tag type that selects BitsliceCipher's public constructor; it carries nothing.
package unnamed;

public final class ConstructorTag {
}
