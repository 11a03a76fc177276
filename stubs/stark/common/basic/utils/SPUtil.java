package stark.common.basic.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the maker's SDK preference helper, over the app's SharedPreferences. */
public class SPUtil {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("sp", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return preferences(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }
}
