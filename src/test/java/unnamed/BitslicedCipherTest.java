/*
 * Pins the in-place effect of two block transforms on a zzby state. run seeds each public long
 * field of zzby from a Random with a fixed seed and lets one transform process a single block. It
 * then folds the fields, in name order, into one digest, and the test compares that digest with a
 * recorded value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.internal.zzby;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Random;
import java.util.function.Function;

public class BitslicedCipherTest {

    /**
     * Sorts by name because getFields returns fields in no fixed order. Seeding and folding must
     * visit them in the same order, or the digest would change from run to run.
     */
    private static Field[] fields() {
        Field[] fields = zzby.class.getFields();
        Arrays.sort(fields, Comparator.comparing(Field::getName));
        return fields;
    }

    // Fills every word from a seeded generator, runs one block, and folds every word into one digest.
    private static long run(Function<zzby, BlockTransform> cipher) throws Exception {
        zzby state = new zzby();
        Random random = new Random(12);
        for (Field f : fields()) {
            f.setLong(state, random.nextLong());
        }
        // The digest reads only the fields of the state, so empty input and output arrays are
        // enough to observe the transform.
        cipher.apply(state).processBlock(new byte[0], new byte[0]);
        long digest = 0;
        for (Field f : fields()) {
            digest = digest * 31 + f.getLong(state);
        }
        return digest;
    }

    @Test
    public void ciphersMixTheStateInPlace() throws Exception {
        assertEquals(-6883408945403258237L, run(s -> new BitsliceCipher(s, new ConstructorTag())));
        assertEquals(-7269902373101290598L, run(s -> new BitslicedCipher(s, new CipherConfig())));
    }
}
