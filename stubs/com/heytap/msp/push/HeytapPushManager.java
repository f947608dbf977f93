// Stand-in for OPPO HeyTap push (com.heytap.msp.push.HeytapPushManager): register returns at once and
// later hands a register ID to the callback on the main thread; push runs only on OPPO, realme and
// OnePlus builds. The notification permission dialog is the phone's and is not shown here.
package com.heytap.msp.push;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

public class HeytapPushManager {
    private static Context context;
    private static String registerID;

    public static void init(Context context, boolean debug) {
        HeytapPushManager.context = context.getApplicationContext();
    }

    public static boolean isSupportPush(Context context) {
        return Build.MANUFACTURER.matches("(?i)oppo|realme|oneplus");
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (registerID == null) registerID = UUID.randomUUID().toString();
            callback.onRegister(0, registerID);
        });
    }

    public static String getRegisterID() {
        return registerID;
    }

    public static void requestNotificationPermission() {
    }

    public static void clearNotifications() {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }
}
