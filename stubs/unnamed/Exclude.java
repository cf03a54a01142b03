// Stand-in for the Firebase Realtime Database's @Exclude: marks a model member that is not stored.
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Exclude {
}
