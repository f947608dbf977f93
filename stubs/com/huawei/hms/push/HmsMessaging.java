// Stand-in for Huawei HMS push (com.huawei.hms.push.HmsMessaging): with auto-init on, it issues a
// token and hands it, on the main thread, to the app's service for MESSAGING_EVENT.
package com.huawei.hms.push;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class HmsMessaging {
    private final Context context;

    private HmsMessaging(Context context) {
        this.context = context.getApplicationContext();
    }

    public static HmsMessaging getInstance(Context context) {
        return new HmsMessaging(context);
    }

    public void setAutoInitEnabled(boolean enabled) {
        if (!enabled) return;
        Intent intent = new Intent("com.huawei.push.action.MESSAGING_EVENT").setPackage(context.getPackageName());
        String token = UUID.randomUUID().toString();
        for (ResolveInfo info : context.getPackageManager().queryIntentServices(intent, 0)) {
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    ((HmsMessageService) Class.forName(info.serviceInfo.name).getDeclaredConstructor().newInstance()).onNewToken(token);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }
}
