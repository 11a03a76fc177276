/*
 * Looks up the ad containers and image buttons of the easy page by id once, so the page reaches
 * them as fields a to j. A field is null if its id is absent from the inflated layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import saefwe.dser.dre.R;

/** Hand-written for activity_easy_fragment, in place of data binding. */
public class ActivityEasyFragmentBinding {
    public final FrameLayout a, b, c;
    public final ImageView d, e, f, g, h, i, j;

    private ActivityEasyFragmentBinding(View root) {
        a = root.findViewById(R.id.flAd1);
        b = root.findViewById(R.id.flAd2);
        c = root.findViewById(R.id.flAd5);
        d = root.findViewById(R.id.ivEasyMode1);
        e = root.findViewById(R.id.ivEasyMode2);
        f = root.findViewById(R.id.ivEasyMode3);
        g = root.findViewById(R.id.ivEasyMode4);
        h = root.findViewById(R.id.ivEasyMode5);
        i = root.findViewById(R.id.ivEasyMode6);
        j = root.findViewById(R.id.iv_setting);
    }

    /**
     * BaseNoModelFragment calls this by reflection as static bind(View), so its name and signature
     * must stay.
     */
    public static ActivityEasyFragmentBinding bind(View root) {
        return new ActivityEasyFragmentBinding(root);
    }
}
