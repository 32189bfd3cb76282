/*
 * Holds the C2D_MESSAGE permission name as a compile-time string constant.
 */
package agency.mimo;

public final class Manifest {

    public static final class permission {

        public static final String C2D_MESSAGE = "app.agency.mimo.permission.C2D_MESSAGE";
    }
}
