// Stand-in for OPPO HeyTap push (com.heytap.msp.push.mode.DataMessage): a pass-through message.
package com.heytap.msp.push.mode;

public class DataMessage {
    private final String content;

    public DataMessage(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "DataMessage{content=" + content + "}";
    }
}
