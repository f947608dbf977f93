package app.push;

/**
 * Each implementation puts one vendor's push SDK behind these calls.
 */
public interface PushService {
    /**
     * 初始化push sdk
     */
    void init();

    /**
     * 动态申请通知权限
     */
    void requestPermission();

    /**
     * 清除所有通知
     */
    void clearNotifications();

    /**
     * 设置应用图标处的数字
     */
    void setBadgeNum(int badgeNum);

    /**
     * 获取 pushSdk token
     */
    String getToken();
}
