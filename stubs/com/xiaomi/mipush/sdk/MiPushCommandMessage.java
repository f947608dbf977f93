// Stand-in for Xiaomi MiPush (com.xiaomi.mipush.sdk.MiPushCommandMessage): a command's result.
package com.xiaomi.mipush.sdk;

public class MiPushCommandMessage {
}
