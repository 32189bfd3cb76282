/*
 * Null-safe emptiness test for lists; the private constructor blocks instances.
 */
package horses.camera.util;

import java.util.List;

public class ListUtils {

    private ListUtils() {
        throw new AssertionError();
    }

    public static <V> boolean isEmpty(List<V> list) {
        return list == null || list.isEmpty();
    }
}
