/*
 * Receives HeyTap's registration answer, logs every code, and stores the register ID as the OPPO
 * token only when the code is 0.
 */
package callback;

import com.heytap.msp.push.callback.ICallBackResultService;

import config.PushConstants;
import log.LogUtil;

public class OppoRegisterCallback implements ICallBackResultService {
    public String tag = "XYPush | OPPO";

    @Override
    public void onRegister(int responseCode, String registerID) {
        LogUtil.log(tag, "onRegister code=" + responseCode);
        if (responseCode == 0) {
            PushConstants.oppoToken = registerID;
        }
    }
}
