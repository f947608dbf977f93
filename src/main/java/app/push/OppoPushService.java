/*
 * Implements PushService on the Heytap push SDK. init sets up the SDK and, on supported devices,
 * registers with the app key and secret, with OppoRegisterCallback receiving the result. getToken
 * prefers a token kept in PushConstants.oppoToken over the SDK's register id.
 */
package app.push;

import android.content.Context;

import com.heytap.msp.push.HeytapPushManager;

import callback.OppoRegisterCallback;
import config.PushConstants;
import log.LogUtil;
import util.BadgeUtils;
import util.NotificationUtils;

public class OppoPushService implements PushService {

    public String tag = "XYPush | OPPO";
    public Context context;

    public OppoPushService(Context context) {
        this.context = context;
    }

    @Override
    public void init() {
        HeytapPushManager.init(context, true);
        // On devices without Heytap push support, registration is skipped, so no token is stored
        // and getToken relies on getRegisterID.
        if (HeytapPushManager.isSupportPush(context)) {
            OppoRegisterCallback mOppoRegisterCallback = new OppoRegisterCallback();
            HeytapPushManager.register(context, PushConstants.oppoAppKey, PushConstants.oppoAppSecret, mOppoRegisterCallback);
        }
    }

    @Override
    public void requestPermission() {
        HeytapPushManager.requestNotificationPermission();
    }

    @Override
    public void clearNotifications() {
        LogUtil.log(tag, "clearAllNotification");
        // Clearing runs through the SDK first and then through NotificationUtils, whereas the
        // other services use only the utility.
        HeytapPushManager.clearNotifications();
        NotificationUtils.clearAll(context);
    }

    @Override
    public void setBadgeNum(int badgeNum) {
        LogUtil.log(tag, "setBadgeNum");
        BadgeUtils.setOppoBadgeNum(context, badgeNum);
    }

    @Override
    public String getToken() {
        // fall back to the SDK's register id when no token has been stored
        return NotificationUtils.isEmpty(PushConstants.oppoToken) ? HeytapPushManager.getRegisterID() : PushConstants.oppoToken;
    }
}
