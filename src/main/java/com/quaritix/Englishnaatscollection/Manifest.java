/*
 * Holds the custom permission name string for cloud-to-device messages under this app's package.
 */
package com.quaritix.Englishnaatscollection;

public final class Manifest {
        public static final class permission {
                public static final java.lang.String C2D_MESSAGE = "com.quaritix.Englishnaatscollection.permission.C2D_MESSAGE";
        }
}
