package com.telvazo.taketrip.manger;

/**
 * Permission-denied flags kept only in static fields. They start as false, so requests are allowed
 * until a setter records a denial. They go back to false whenever the process restarts.
 */
public class SettingManger {

    private static boolean deniedPermissionPhoto = false;
    private static boolean deniedPermissionCream = false;

    public static boolean canRequestPhoto() {
        return !deniedPermissionPhoto;
    }

    public static void setRequestDeniedPhoto(boolean deniedPermission) {
        deniedPermissionPhoto = deniedPermission;
    }

    public static boolean canRequestCream() {
        return !deniedPermissionCream;
    }
    public static void setRequestDeniedCream(boolean deniedPermission) {
        deniedPermissionCream = deniedPermission;
    }

    /**
     * The storage permission asked for when saving to the album is the photo permission above, so
     * these read and set the same flag.
     */
    public static boolean getStoragePermissionDenied() {
        return deniedPermissionPhoto;
    }

    public static void setStoragePermissionDenied(boolean deniedPermission) {
        deniedPermissionPhoto = deniedPermission;
    }
}
