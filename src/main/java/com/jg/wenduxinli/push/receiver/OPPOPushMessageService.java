/*
 * Handles OPPO data messages in compatible mode: the message goes to the SDK base class with the
 * application context, and is then logged.
 */
package com.jg.wenduxinli.push.receiver;

import android.content.Context;
import android.util.Log;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;

public class OPPOPushMessageService extends CompatibleDataMessageCallbackService {
    public static final String logTag = "XYPush | OPPO";

    @Override
    public void processMessage(Context context, DataMessage message) {
        // The base class receives the application context here, not the context passed into this
        // method.
        super.processMessage(context.getApplicationContext(), message);
        Log.d(logTag, "processMessage  message" + message.toString());
    }
}
