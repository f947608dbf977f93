// Stand-in for Honor push (com.hihonor.push.sdk.HonorPushDataMsg): a data message.
package com.hihonor.push.sdk;

public class HonorPushDataMsg {
    private final String data;
    private final long msgId;
    private final int type;
    private final int version;

    public HonorPushDataMsg(String data, long msgId, int type, int version) {
        this.data = data;
        this.msgId = msgId;
        this.type = type;
        this.version = version;
    }

    public String getData() {
        return data;
    }

    public long getMsgId() {
        return msgId;
    }

    public int getType() {
        return type;
    }

    public int getVersion() {
        return version;
    }
}
