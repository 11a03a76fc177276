package com.stark.more;

/** Plain stand-in for the maker's ad personalisation switch: it keeps the flag, on at first. */
public class MoreUiUtil {

    private static boolean personalRecommendOpened = true;

    public static boolean isPersonalRecommendOpened() {
        return personalRecommendOpened;
    }

    public static void setPersonalRecommendOpened(boolean opened) {
        personalRecommendOpened = opened;
    }
}
