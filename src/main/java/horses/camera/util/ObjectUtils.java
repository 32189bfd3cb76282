/*
 * Null-safe equality: two nulls are equal, while null and non-null are not.
 */
package horses.camera.util;

public class ObjectUtils {

    private ObjectUtils() {
        throw new AssertionError();
    }

    public static boolean isEquals(Object actual, Object expected) {
        return actual == expected || (actual != null && actual.equals(expected));
    }
}
