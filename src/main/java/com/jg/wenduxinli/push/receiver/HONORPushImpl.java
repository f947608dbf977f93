/*
 * Receives Honor push callbacks. A new token is logged and then stored in a static field on
 * config.PushConstants. Each data message is checked for null and then only logged field by field,
 * with no further handling.
 */
package com.jg.wenduxinli.push.receiver;

import android.util.Log;

import com.hihonor.push.sdk.HonorMessageService;
import com.hihonor.push.sdk.HonorPushDataMsg;

/**
 * 接收荣耀push消息推送
 */
public class HONORPushImpl extends HonorMessageService {
    public static final String logTag = "XYPush | Honor";

    @Override
    public void onNewToken(String token) {
        android.util.Log.i(logTag, "onNewToken token=" + token);
        // Each call overwrites the previous value, so the field holds only the most recent token.
        config.PushConstants.honorToken = token;
    }

    @Override
    public void onMessageReceived(HonorPushDataMsg message) {
        android.util.Log.i(logTag, "onMessageReceived is called");
        // 判空
        if (message == null) {
            android.util.Log.e(logTag, "Received message entity is null!");
            return;
        }
        // 获取消息内容
        android.util.Log.i(logTag, "get Data: " + message.getData()
                + "\n getMsgId: " + message.getMsgId()
                + "\n getType: " + message.getType()
                + "\n getVersion: " + message.getVersion()
        );
    }
}
