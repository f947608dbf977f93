/*
 * Handles OPPO pass-through data messages by handing them to the SDK base class first and then
 * logging their text.
 */
package com.jg.wenduxinli.push.receiver;

import android.content.Context;
import android.util.Log;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;

public class OPPOAppPushMessageService extends DataMessageCallbackService {
    public static final String logTag = "XYPush | OPPO";
    @Override
    public void processMessage(Context context, DataMessage message) {
        // The base handling runs before the log line, and a null message would throw at toString
        // only after this call returns.
        super.processMessage(context, message);
        //透传消息的内容
        Log.d(logTag, "processMessage  message" + message.toString());
    }
}
