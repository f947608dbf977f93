// Stand-in for OPPO HeyTap push: the callback that register answers, code 0 on success.
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int responseCode, String registerID);
}
