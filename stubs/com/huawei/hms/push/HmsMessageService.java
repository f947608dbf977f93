// Stand-in for Huawei HMS push (com.huawei.hms.push.HmsMessageService): the callbacks that HMS calls
// on the app's service.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onMessageSent(String msgId) {
    }

    public void onSendError(String msgId, Exception e) {
    }

    public void onTokenError(Exception e) {
    }

    public void onMessageDelivered(String msgId, Exception e) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
