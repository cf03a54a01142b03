/*
 * Holds one extension field in one of two forms: a parsed value with the schema that encodes it,
 * or a list of raw tag/payload entries. computeSize, writeTo, equals and hashCode all branch on
 * whether value is set. The private toByteArray ties sizing and writing together, so equality and
 * hashing can fall back to serialized bytes. clone deep-copies the value but shares the list
 * entries.
 */
package unnamed;

import com.google.android.gms.internal.acy;
import com.google.android.gms.internal.adb;
import com.google.android.gms.internal.adg;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ExtensionWrapper implements Cloneable {
    /**
     * When non-null, this takes precedence over unknownFields for size and writing, and schema
     * must be set alongside it.
     */
    private Object value;
    private adb<?, ?> schema;
    /**
     * Starts empty; copy can set it to null, which sends equals to the byte comparison.
     */
    private List<UnknownField> unknownFields = new ArrayList();

    private final byte[] toByteArray() throws IOException {
        // The buffer is sized exactly by computeSize, so writeTo must emit exactly that many
        // bytes.
        byte[] bytes = new byte[computeSize()];
        writeTo(acy.a(bytes));
        return bytes;
    }

    // Copies the value deeply so the clone shares no mutable arrays or messages.
    private ExtensionWrapper copy() {
        ExtensionWrapper extensionWrapper = new ExtensionWrapper();
        try {
            extensionWrapper.schema = this.schema;
            if (this.unknownFields == null) {
                extensionWrapper.unknownFields = null;
            } else {
                // Entries are shared with the source, not cloned, so their byte arrays stay common
                // to both wrappers.
                extensionWrapper.unknownFields.addAll(this.unknownFields);
            }
            if (this.value != null) {
                if (this.value instanceof adg) {
                    extensionWrapper.value = ((adg) this.value).clone();
                } else if (this.value instanceof byte[]) {
                    extensionWrapper.value = ((byte[]) this.value).clone();
                } else if (this.value instanceof byte[][]) {
                    // Each row of a two-level byte array is cloned separately, so no inner array
                    // is shared.
                    byte[][] source = (byte[][]) this.value;
                    byte[][] copies = new byte[source.length][];
                    extensionWrapper.value = copies;
                    for (int i = 0; i < source.length; i++) {
                        copies[i] = source[i].clone();
                    }
                } else if (this.value instanceof boolean[]) {
                    extensionWrapper.value = ((boolean[]) this.value).clone();
                } else if (this.value instanceof int[]) {
                    extensionWrapper.value = ((int[]) this.value).clone();
                } else if (this.value instanceof long[]) {
                    extensionWrapper.value = ((long[]) this.value).clone();
                } else if (this.value instanceof float[]) {
                    extensionWrapper.value = ((float[]) this.value).clone();
                } else if (this.value instanceof double[]) {
                    extensionWrapper.value = ((double[]) this.value).clone();
                } else if (this.value instanceof adg[]) {
                    adg[] messages = (adg[]) this.value;
                    adg[] messageCopies = new adg[messages.length];
                    extensionWrapper.value = messageCopies;
                    for (int i = 0; i < messages.length; i++) {
                        messageCopies[i] = messages[i].clone();
                    }
                }
            }
            return extensionWrapper;
        } catch (CloneNotSupportedException e) {
            // A failed message clone surfaces as an unchecked AssertionError, so copy declares no
            // checked exception.
            throw new AssertionError(e);
        }
    }

    public final int computeSize() {
        if (this.value != null) {
            return this.schema.a(this.value);
        }
        int size = 0;
        // Without a parsed value, the size is the sum over entries of acy.d(tag) plus the payload
        // length. An empty list gives 0.
        for (UnknownField unknownField : this.unknownFields) {
            size += acy.d(unknownField.tag) + unknownField.value.length;
        }
        return size;
    }

    public final void addEntry(UnknownField unknownField) {
        this.unknownFields.add(unknownField);
    }

    public final void writeTo(acy output) throws IOException {
        if (this.value != null) {
            this.schema.a(this.value, output);
            return;
        }
        // Writes each entry as its tag then its payload, in insertion order, matching the sum in
        // computeSize.
        for (UnknownField unknownField : this.unknownFields) {
            output.c(unknownField.tag);
            output.c(unknownField.value);
        }
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ExtensionWrapper)) {
            return false;
        }
        ExtensionWrapper extensionWrapper = (ExtensionWrapper) obj;
        // If either side is still unparsed and either list is null, the serialized bytes are
        // compared. Otherwise the two lists are compared entry by entry, on tag and bytes.
        if (this.value == null || extensionWrapper.value == null) {
            if (this.unknownFields == null || extensionWrapper.unknownFields == null) {
                try {
                    return Arrays.equals(toByteArray(), extensionWrapper.toByteArray());
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
            return this.unknownFields.equals(extensionWrapper.unknownFields);
        } else if (this.schema != extensionWrapper.schema) {
            return false;
        } else {
            // Non-array types use the value's own equals; array types are compared element by
            // element.
            if (!this.schema.a.isArray()) {
                return this.value.equals(extensionWrapper.value);
            }
            if (this.value instanceof byte[]) {
                return Arrays.equals((byte[]) this.value, (byte[]) extensionWrapper.value);
            } else if (this.value instanceof int[]) {
                return Arrays.equals((int[]) this.value, (int[]) extensionWrapper.value);
            } else if (this.value instanceof long[]) {
                return Arrays.equals((long[]) this.value, (long[]) extensionWrapper.value);
            } else if (this.value instanceof float[]) {
                return Arrays.equals((float[]) this.value, (float[]) extensionWrapper.value);
            } else if (this.value instanceof double[]) {
                return Arrays.equals((double[]) this.value, (double[]) extensionWrapper.value);
            } else if (this.value instanceof boolean[]) {
                return Arrays.equals((boolean[]) this.value, (boolean[]) extensionWrapper.value);
            } else {
                // The remaining arrays, such as byte[][] or message arrays, are compared deeply.
                return Arrays.deepEquals((Object[]) this.value, (Object[]) extensionWrapper.value);
            }
        }
    }

    @Override
    public final int hashCode() {
        try {
            // Hashing the serialized bytes gives wrappers that serialize identically the same
            // hash; 527 is 17 * 31. Every call serializes the whole field.
            return Arrays.hashCode(toByteArray()) + 527;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
