/*
 * clearAll cancels every notification this app has posted; isEmpty is true for null or zero-length
 * strings.
 */
package util;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationUtils {
    public static void clearAll(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
