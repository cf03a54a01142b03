/*
 * Abstraction for building a PropertyValuesHolder that moves a PointF property along a Path.
 */
package unnamed;

import android.animation.PropertyValuesHolder;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

interface PathPropertyFactory {
    PropertyValuesHolder createHolder(Property<?, PointF> property, Path path);
}
