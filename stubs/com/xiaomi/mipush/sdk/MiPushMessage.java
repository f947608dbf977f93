// Stand-in for Xiaomi MiPush (com.xiaomi.mipush.sdk.MiPushMessage): a notification message.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
    private final String title;

    public MiPushMessage(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
