// Stand-in for the Firebase Realtime Database's @IgnoreExtraProperties (Gson ignores extra properties anyway).
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface IgnoreExtraProperties {
}
