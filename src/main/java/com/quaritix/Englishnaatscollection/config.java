/*
 * Holds app-wide values read statically: package id, display name, interstitial and rewarded ad
 * unit ids, and dir_name.
 */
package com.quaritix.Englishnaatscollection;

public class config {

    public static String app_id = "com.quaritix.Englishnaatscollection";
    public static String app_name = "Enlish Nasheed";
    public static String inter_id = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static String rewarded_video = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
    public static String dir_name = "English naat";
}
