/*
 * Joins iterator items with the separator only between them: a, b and c joined by "-" give
 * "a-b-c". Nulls appear as null.
 */
package horses.camera.util;

import java.util.Iterator;

public class StringUtils {

    private StringUtils() {
        throw new AssertionError();
    }

    public static String join(Iterator<?> iterator, String separator) {
        StringBuilder builder = new StringBuilder();
        while (iterator.hasNext()) {
            builder.append(iterator.next());
            if (iterator.hasNext()) builder.append(separator);
        }
        return builder.toString();
    }
}
