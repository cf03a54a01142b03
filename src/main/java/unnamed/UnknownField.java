/*
 * Raw tag and payload pair, with the array held by reference. Equality compares the tag and the
 * byte contents, and the hash combines both.
 */
package unnamed;

import java.util.Arrays;

public final class UnknownField {
    final int tag;
    final byte[] value;

    public UnknownField(int tag, byte[] value) {
        this.tag = tag;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof UnknownField)) {
            return false;
        }
        UnknownField unknownField = (UnknownField) obj;
        return this.tag == unknownField.tag && Arrays.equals(this.value, unknownField.value);
    }

    @Override
    public final int hashCode() {
        // For tag 0 and an empty array: (0 + 527) * 31 + 1 = 16338.
        return (((this.tag + 527) * 31) + Arrays.hashCode(this.value));
    }
}
