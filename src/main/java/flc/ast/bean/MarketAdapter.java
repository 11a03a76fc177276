package flc.ast.bean;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import saefwe.dser.dre.R;

import stark.common.bean.StkResBean;

/** Grid cells of the emoji page, each showing the picture at its item's thumbUrl. */
public class MarketAdapter extends BaseQuickAdapter<StkResBean, BaseViewHolder> {

    public MarketAdapter() {
        super(R.layout.item_market);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StkResBean item) {
        loadImage(holder.getView(R.id.ivImage), item.getThumbUrl());
    }

    // A recycled view shows only the picture of the url it was given last.
    public static void loadImage(ImageView view, String url) {
        view.setTag(url);
        view.setImageDrawable(null);
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                view.post(() -> {
                    if (url.equals(view.getTag())) {
                        view.setImageBitmap(bitmap);
                    }
                });
            } catch (IOException e) {
                Log.w("MarketAdapter", "cannot load " + url, e);
            }
        }).start();
    }
}
