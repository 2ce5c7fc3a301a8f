package com.wellelin.ringtone;

/** Values the screens hand to each other. */
public class FilesForVar {

    // The interstitial's ad unit id
    public static String aID = "interstitial";
    // "ok" once RingtoneLast reopens SelectBhasa to only save the language
    public static String lan = "";
    // The language SelectBhasa hands to RingtoneLast
    public static String lang = "";
}
