/*
 * Checks that an ExtensionWrapper holding UnknownField entries reports its size and writes its
 * bytes. It also checks that it compares equal and hashes equal to a wrapper with the same
 * entries, and that a clone can grow without changing the wrapper it was cloned from.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.android.gms.internal.acy;

import org.junit.Test;

public class ExtensionWrapperTest {

    @Test
    public void unknownFieldsGiveSizeBytesAndEquality() throws Exception {
        ExtensionWrapper wrapper = new ExtensionWrapper();
        wrapper.addEntry(new UnknownField(8, new byte[] {1}));
        wrapper.addEntry(new UnknownField(300, new byte[] {2, 3}));
        // Worked size: tag 8 takes one byte and 300 takes two, so the size is 1 + 1 data byte + 2
        // + 2 data bytes = 6.
        assertEquals(6, wrapper.computeSize());
        byte[] bytes = new byte[6];
        wrapper.writeTo(acy.a(bytes));
        // The expected bytes write each tag as a base-128 varint, then the raw data. So 300
        // becomes 0xAC, 0x02, followed by 2, 3.
        assertArrayEquals(new byte[] {8, 1, (byte) 0xAC, 2, 2, 3}, bytes);

        ExtensionWrapper same = new ExtensionWrapper();
        same.addEntry(new UnknownField(8, new byte[] {1}));
        same.addEntry(new UnknownField(300, new byte[] {2, 3}));
        assertEquals(wrapper, same);
        assertEquals(wrapper.hashCode(), same.hashCode());

        ExtensionWrapper copy = (ExtensionWrapper) wrapper.clone();
        assertEquals(wrapper, copy);
        copy.addEntry(new UnknownField(16, new byte[0]));
        assertNotEquals(wrapper, copy);
        // The size of the original stays 6 after the copy gains an entry, so the clone does not
        // share its entry list with the original.
        assertEquals(6, wrapper.computeSize());
    }
}
