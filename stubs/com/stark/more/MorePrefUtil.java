package com.stark.more;

/** Plain stand-in for the maker's ad personalisation settings: the row is always offered. */
public class MorePrefUtil {

    public static boolean showPersonalRecommend() {
        return true;
    }
}
