// Stand-in for OPPO HeyTap push (com.heytap.msp.push.service.CompatibleDataMessageCallbackService):
// the data message service that older HeyTap versions call.
package com.heytap.msp.push.service;

public class CompatibleDataMessageCallbackService extends DataMessageCallbackService {
}
