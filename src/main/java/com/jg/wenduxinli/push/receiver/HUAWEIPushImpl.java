/*
 * Receives Huawei push service callbacks. A new token is logged and saved to
 * config.PushConstants.huaweiToken. Data messages are checked for null and then logged with their
 * sender, recipient, id, send time, data map, type and TTL. The sent, send-error, delivery and
 * token-error callbacks only write a log line. showBadge is a static helper that only logs the
 * given count.
 */
package com.jg.wenduxinli.push.receiver;

import android.content.Context;
import android.util.Log;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

/**
 * 接收华为push消息推送
 */
public class HUAWEIPushImpl extends HmsMessageService {
    public static final String logTag = "XYPush | HUAWEI";

    @Override
    public void onNewToken(String token) {
        Log.i(logTag, "onNewToken token=" + token);
        // Each call replaces the stored value, so only the latest token is kept.
        config.PushConstants.huaweiToken = token;
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Log.i(logTag, "onMessageReceived is called");
        // 判空
        if (message == null) {
            Log.e(logTag, "Received message entity is null!");
            return;
        }
        // 获取消息内容
        android.util.Log.i(logTag, "get Data: " + message.getData()
                + "\n getFrom: " + message.getFrom()
                + "\n getTo: " + message.getTo()
                + "\n getMessageId: " + message.getMessageId()
                + "\n getSentTime: " + message.getSentTime()
                + "\n getDataMap: " + message.getDataOfMap()
                + "\n getMessageType: " + message.getMessageType()
                + "\n getTtl: " + message.getTtl()
        );
    }

    @Override
    public void onMessageSent(String msgId) {
        Log.i(logTag, "onMessageSent msgId=" + msgId);
    }

    @Override
    public void onSendError(String msgId, Exception e) {
        Log.i(logTag, "onSendError msgId=" + msgId);
    }

    @Override
    public void onTokenError(Exception e) {
        // The exception appears in the log through its toString via string concatenation.
        Log.i(logTag, "onTokenError exception=" + e);
    }


    @Override
    public void onMessageDelivered(String msgId, Exception e) {
        Log.i(logTag, "onMessageDelivered msgId=" + msgId);
    }

    /**
     * Static, so it can be called without a service instance; it only logs the number passed in.
     */
    public static void showBadge(Context context, int badgeNum) {
        Log.i(logTag, "huawei badge = " + badgeNum);
    }
}
