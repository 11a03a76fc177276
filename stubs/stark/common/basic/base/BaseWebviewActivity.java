package stark.common.basic.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import stark.common.api.StkResApi;

/** Stand-in for the maker's SDK web screen: a WebView that loads the url of its intent. */
public class BaseWebviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    private static void open(Context context, String url) {
        context.startActivity(new Intent(context, BaseWebviewActivity.class).putExtra("url", url));
    }

    public static void openAssetPrivacy(Context context) {
        open(context, "file:///android_asset/privacy.html");
    }

    public static void openAssetTerms(Context context) {
        open(context, "file:///android_asset/terms.html");
    }

    public static void openFeedback(Context context) {
        open(context, StkResApi.resolveHost("http://resource.example/feedback.html"));
    }
}
