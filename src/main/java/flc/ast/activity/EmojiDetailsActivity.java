package flc.ast.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import flc.ast.bean.MarketAdapter;

/** Shows the picture at url, which the caller sets before starting it. */
public class EmojiDetailsActivity extends Activity {
    public static String url;
    public static int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        setContentView(image);
        MarketAdapter.loadImage(image, url);
    }
}
