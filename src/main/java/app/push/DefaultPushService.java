/*
 * Implements PushService without any push SDK behind it. Permission and token requests are only
 * logged, init and badge updates do nothing, and clearing notifications goes through
 * NotificationUtils with the context passed at construction.
 */
package app.push;

import android.content.Context;

import log.LogUtil;
import util.NotificationUtils;

public class DefaultPushService implements PushService {

    public String tag = "XYPush | DEFAULT";
    public Context context;

    public DefaultPushService(Context context) {
        this.context = context;
    }

    @Override
    public void init() {

    }

    @Override
    public void requestPermission() {
        LogUtil.log(tag, "requirePermission");
    }

    @Override
    public void clearNotifications() {
        LogUtil.log(tag, "clearAllNotification");
        NotificationUtils.clearAll(context);
    }

    @Override
    public void setBadgeNum(int badgeNum) {
    }

    @Override
    public String getToken() {
        LogUtil.log(tag, "getToken");
        // An empty string is returned every time, so callers never receive a usable token from
        // this service.
        return "";
    }
}
