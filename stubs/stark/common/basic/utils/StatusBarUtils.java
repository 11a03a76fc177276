package stark.common.basic.utils;

import android.app.Activity;
import android.view.View;

/** Stand-in for the maker's SDK status bar helper: dark text is the light-status-bar flag. */
public class StatusBarUtils {

    public static void setSystemStatusTextColor(boolean dark, Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
