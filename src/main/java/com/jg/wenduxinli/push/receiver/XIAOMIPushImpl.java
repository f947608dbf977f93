/*
 * Receives Xiaomi push broadcasts. Every callback forwards to the PushMessageReceiver base
 * implementation. Only a notification click adds work: it logs the message title through LogUtil
 * under a fixed tag. The command, register, pass-through, arrival and permission callbacks add
 * nothing beyond the base behaviour.
 */
package com.jg.wenduxinli.push.receiver;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.jetbrains.annotations.NotNull;

import log.LogUtil;

public final class XIAOMIPushImpl extends PushMessageReceiver {

    /**
     * This is an instance field, not a static one, so each receiver object holds its own copy of
     * the tag.
     */
    @NotNull
    private final String TAG = "XYPush | XIAOMI";

    @Override
    public void onCommandResult(@NotNull Context context, @NotNull MiPushCommandMessage message) {
        super.onCommandResult(context, message);
    }

    @Override
    public void onNotificationMessageArrived(@NotNull Context context, @NotNull MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);
    }

    @Override
    public void onNotificationMessageClicked(@NotNull Context context, @NotNull MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
        // The null check guards the title lookup even though the parameter is marked @NotNull. A
        // null message logs the word null. The title is appended right after the label with no
        // separator.
        LogUtil.log(TAG, "onNotificationMessageClicked" + (message != null ? message.getTitle() : null));
    }

    @Override
    public void onReceivePassThroughMessage(@NotNull Context context, @NotNull MiPushMessage message) {
        super.onReceivePassThroughMessage(context, message);
    }

    @Override
    public void onReceiveRegisterResult(@NotNull Context context, @NotNull MiPushCommandMessage message) {
        super.onReceiveRegisterResult(context, message);
    }

    @Override
    public void onRequirePermissions(@NotNull Context context, @NotNull String[] permissions) {
        // The permissions array is passed to the base class unchanged.
        super.onRequirePermissions(context, permissions);
    }
}
