/*
 * Implements PushService on HMS messaging. init only switches on HMS auto-initialisation and never
 * fetches a token here, so getToken returns whatever other code has stored in
 * PushConstants.huaweiToken. Clearing notifications and setting the badge both go through the
 * shared utility classes with the context given at construction.
 */
package app.push;

import android.content.Context;

import com.huawei.hms.push.HmsMessaging;

import config.PushConstants;
import log.LogUtil;
import util.BadgeUtils;
import util.NotificationUtils;

public class HuaweiPushService implements PushService {
    public String tag = "XYPush | HUAWEI";

    public boolean enabled = true;

    public Context context;

    public HuaweiPushService(Context context) {
        this.context = context;
    }

    @Override
    public void init() {
        HmsMessaging.getInstance(context).setAutoInitEnabled(true);
    }

    @Override
    public void requestPermission() {
    }

    @Override
    public void clearNotifications() {
        LogUtil.log(tag, "clearAllNotification");
        NotificationUtils.clearAll(context);
    }

    @Override
    public void setBadgeNum(int badgeNum) {
        LogUtil.log(tag, "setBadgeNum");
        BadgeUtils.setHuaweiBadgeNum(context, badgeNum);
    }

    @Override
    public String getToken() {
        // The stored value is returned as is, with no SDK fallback, unlike the OPPO service.
        return PushConstants.huaweiToken;
    }
}
