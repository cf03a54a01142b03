/*
 * Robolectric tests of small helper classes: each test builds its input inside the simulated
 * Android runtime (the application context, a built Activity, shadowed Build fields or resource
 * qualifiers), calls the helper and checks the result with assertEquals or assertNotEquals. The
 * tests share only the application context and keep no other state between them. The device test
 * changes Build and qualifier values step by step, so each assertion there depends on the setting
 * made just above it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    /**
     * Robolectric's application serves as the Context for the menus and the device queries.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void subMenuTellsItsParentOfChanges() {
        List<Boolean> changes = new ArrayList<>();
        // The anonymous parent records each structureChanged flag it receives, so the list shows
        // exactly what the sub menu passed on; a result of [true] means one call, carrying true.
        ParentMenu parent = new ParentMenu(app) {
            @Override
            public void onItemsChanged(boolean structureChanged) {
                changes.add(structureChanged);
            }
        };
        new ParentNotifyingSubMenu(app, parent, null).onItemsChanged(true);
        assertEquals(Arrays.asList(true), changes);
    }

    @Test
    public void callbackKeysMatchOnSameActivityAndRunnableAndEqualKey() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        Runnable runnable = () -> { };
        ActivityCallbackKey key = new ActivityCallbackKey(activity, runnable, "k");
        // new String("k") is a separate object, so this equality shows that the key is compared
        // with equals, not identity.
        assertEquals(key, new ActivityCallbackKey(activity, runnable, new String("k")));
        assertEquals(key.hashCode(), new ActivityCallbackKey(activity, runnable, "k").hashCode());
        // A second lambda with the same empty body is still a different object, so a key built
        // with it must not match.
        assertNotEquals(key, new ActivityCallbackKey(activity, () -> { }, "k"));
        assertNotEquals(key, new ActivityCallbackKey(Robolectric.buildActivity(Activity.class).get(), runnable, "k"));
    }

    @Test
    public void jsonWrapsMapsAndListsAndBack() throws Exception {
        // The nested object comes back as a Map, its array as a List holding a Map and a number,
        // and the JSON null as a Java null value.
        Map<String, Object> map = JsonUtils.getMap(new JSONObject("{\"o\":{\"a\":[{\"x\":1},2],\"n\":null}}"), "o");
        Map<String, Object> expected = new HashMap<>();
        expected.put("a", Arrays.asList(Map.of("x", 1), 2));
        expected.put("n", null);
        assertEquals(expected, map);

        map.remove("n");
        // The remaining map is wrapped back into JSON and read again, so wrap and getMap must undo
        // each other for nested maps, lists and numbers.
        assertEquals(map, JsonUtils.getMap(new JSONObject().put("o", JsonUtils.wrap(map)), "o"));
    }

    @Test
    public void deviceNameOrientationAndDensity() {
        ShadowBuild.setManufacturer("acme");
        ShadowBuild.setModel("Phone 1");
        // The manufacturer is capitalised and put in front of the model: "acme" and "Phone 1" give
        // "Acme Phone 1".
        assertEquals("Acme Phone 1", DeviceInfo.getDeviceName());
        ShadowBuild.setModel("acme Phone 2");
        // The model already starts with the manufacturer, so it is not repeated, and the leading
        // "acme" is still capitalised.
        assertEquals("Acme Phone 2", DeviceInfo.getDeviceName());

        // Changing qualifiers reconfigures the runtime, so the orientation and density bucket read
        // afterwards follow "port-xhdpi".
        RuntimeEnvironment.setQualifiers("port-xhdpi");
        assertEquals("Portrait", DeviceInfo.getOrientation(app));
        assertEquals("xhdpi", DeviceInfo.getDensityBucket(app));
        RuntimeEnvironment.setQualifiers("land-ldpi");
        assertEquals("Landscape", DeviceInfo.getOrientation(app));
        assertEquals("ldpi", DeviceInfo.getDensityBucket(app));
    }
}
