package push

import android.content.Context
import app.push.DefaultPushService
import app.push.HuaweiPushService
import app.push.OppoPushService
import app.push.PushService
import device.push.DeviceUtils

/**
 * Puts the phone's own vendor push behind one client: HMS on Huawei (EMUI) phones, HeyTap on OPPO
 * phones, and no vendor SDK elsewhere.
 */
class PushClient private constructor(context: Context) {
    private val service: PushService = when {
        DeviceUtils.isEmuiRom() -> HuaweiPushService(context)
        DeviceUtils.isOppoRom() -> OppoPushService(context)
        else -> DefaultPushService(context)
    }

    fun initialize() = service.init()

    fun getToken(): String? = service.token

    fun setBadgeNum(badgeNum: Int) = service.setBadgeNum(badgeNum)

    fun clearAllNotifications() = service.clearNotifications()

    fun requestPermission() = service.requestPermission()

    companion object {
        fun getInstance(context: Context) = PushClient(context)
    }
}
