/*
 * Holds the app's custom C2D_MESSAGE permission name as a constant.
 */
package org.melvinor.android;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "org.melvinor.android.permission.C2D_MESSAGE";
    }
}
