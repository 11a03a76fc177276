/*
 * Looks up two ad containers, the iv_emoticon and iv_setting buttons, the refresh layout and the
 * emoji grid of the emoticon page by id once. A field is null if its id is absent from the
 * inflated layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import saefwe.dser.dre.R;

/** Hand-written for activity_emoticon_fragment, in place of data binding. */
public class ActivityEmoticonFragmentBinding {
    public final FrameLayout a, b;
    public final ImageView c, d;
    public final SmartRefreshLayout e;
    public final RecyclerView f;

    private ActivityEmoticonFragmentBinding(View root) {
        a = root.findViewById(R.id.flAd1);
        b = root.findViewById(R.id.flAd5);
        c = root.findViewById(R.id.iv_emoticon);
        d = root.findViewById(R.id.iv_setting);
        e = root.findViewById(R.id.srlEmoji);
        f = root.findViewById(R.id.rvEmoji);
    }

    /**
     * BaseNoModelFragment calls this by reflection as static bind(View), so its name and signature
     * must stay.
     */
    public static ActivityEmoticonFragmentBinding bind(View root) {
        return new ActivityEmoticonFragmentBinding(root);
    }
}
