/*
 * Each vendor setter packs the count into a Bundle for its launcher's provider URI and method
 * name. It then passes the Bundle to call, which invokes ContentResolver.call and logs a thrown
 * error instead of passing it on.
 */
package util;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import log.LogUtil;

/**
 * Sets the number on the app's icon through the launcher's badge provider.
 */
public class BadgeUtils {
    public static String tag = "XYPush | Badge";

    public static void setHuaweiBadgeNum(Context context, int badgeNum) {
        Bundle extras = new Bundle();
        extras.putString("package", context.getPackageName());
        // The class is the launcher activity that the package manager resolves for this package,
        // android.app.Activity in the tests.
        extras.putString("class", context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName());
        extras.putInt("badgenumber", badgeNum);
        call(context, "content://com.huawei.android.launcher.settings/badge/", "change_badge", extras);
    }

    public static void setOppoBadgeNum(Context context, int badgeNum) {
        Bundle extras = new Bundle();
        extras.putInt("app_badge_count", badgeNum);
        // OPPO's provider takes only the count, with no package or class.
        call(context, "content://com.android.badge/badge", "setAppBadgeCount", extras);
    }

    private static void call(Context context, String uri, String method, Bundle extras) {
        try {
            context.getContentResolver().call(Uri.parse(uri), method, null, extras);
        } catch (Exception e) {
            // a launcher without this badge provider
            LogUtil.log(tag, method + " failed: " + e);
        }
    }
}
