package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

/** Plain stand-in for the maker's ad and statistics slots: it shows and counts nothing. */
public class EventStatProxy {

    public static EventStatProxy getInstance() {
        return new EventStatProxy();
    }

    public void statEvent1(Activity activity, ViewGroup container) {
    }

    public void statEvent5(Activity activity, ViewGroup container) {
    }
}
