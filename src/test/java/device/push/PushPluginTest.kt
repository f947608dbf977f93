/*
 * Robolectric tests that drive PushPlugin only through FlutterHost.attach's sender, picking the
 * vendor path by the faked manufacturer. They check string replies, the static PushConstants
 * tokens, calls recorded by fake launcher providers, the notification manager's shadow and log
 * lines; vendor receivers are also called directly, without their SDKs.
 */
package device.push

import android.app.Notification
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import com.heytap.msp.push.HeytapPushManager
import com.heytap.msp.push.mode.DataMessage
import com.hihonor.push.sdk.HonorPushDataMsg
import com.jg.wenduxinli.push.receiver.HONORPushImpl
import com.jg.wenduxinli.push.receiver.HUAWEIPushImpl
import com.jg.wenduxinli.push.receiver.OPPOAppPushMessageService
import com.jg.wenduxinli.push.receiver.OPPOPushMessageService
import com.jg.wenduxinli.push.receiver.XIAOMIPushImpl
import com.xiaomi.mipush.sdk.MiPushMessage
import config.PushConstants
import example.FlutterHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PushPluginTest {
    /** A launcher's badge provider that records each call. */
    class Launcher : ContentProvider() {
        var call: String? = null
        override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
            // Records e.g. setAppBadgeCount [app_badge_count=7]; keys are sorted so the string
            // does not depend on Bundle order.
            call = "$method " + extras!!.keySet().sorted().map { "$it=${extras.get(it)}" }
            return null
        }
        override fun onCreate() = true
        /**
         * These remaining ContentProvider overrides are required by the base class and are never
         * reached by the badge calls.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /**
     * The tokens are static fields, so a value left by an earlier test would otherwise pass the
     * assertNotNull checks.
     */
    @Before
    fun clearTokens() {
        PushConstants.huaweiToken = null
        PushConstants.oppoToken = null
    }

    @Test
    fun initPushIssuesTheHuaweiToken() {
        val send = FlutterHost.attach("HUAWEI")
        // Before initPush there is no token, and with no ANDROID_ID written the device is null.
        assertEquals("{device=null, token=null}", send("getDeviceToken", null))
        // The sender idles the main looper before returning, so a token handed over in a posted
        // callback is already stored here.
        assertEquals("success", send("initPush", null))
        assertNotNull(PushConstants.huaweiToken)
        assertEquals("{device=null, token=${PushConstants.huaweiToken}}", send("getDeviceToken", null))
    }

    @Test
    fun initPushIssuesTheOppoTokenAndFallsBackToTheRegisterId() {
        val send = FlutterHost.attach("OPPO")
        send("initPush", null)
        assertNotNull(PushConstants.oppoToken)
        assertEquals("{device=null, token=${PushConstants.oppoToken}}", send("getDeviceToken", null))
        // With oppoToken cleared, getDeviceToken answers with HeyTap's register ID instead.
        PushConstants.oppoToken = ""
        assertEquals("{device=null, token=${HeytapPushManager.getRegisterID()}}", send("getDeviceToken", null))
    }

    @Test
    fun setBadgeNumReachesEachLauncher() {
        // setupContentProvider registers the recorder under the authority of Huawei's badge URI,
        // so BadgeUtils' call reaches it.
        val huawei = Robolectric.setupContentProvider(Launcher::class.java, "com.huawei.android.launcher.settings")
        assertEquals("", FlutterHost.attach("HUAWEI")("setBadgeNum", 5))
        // class is the bare Activity that attach registers as the launcher activity.
        assertEquals("change_badge [badgenumber=5, class=android.app.Activity, package=device.push]", huawei.call)
        val oppo = Robolectric.setupContentProvider(Launcher::class.java, "com.android.badge")
        // A fresh attach as OPPO sends the count to the com.android.badge authority instead.
        FlutterHost.attach("OPPO")("setBadgeNum", 7)
        assertEquals("setAppBadgeCount [app_badge_count=7]", oppo.call)
    }

    @Test
    fun clearAllNotificationCancelsThem() {
        val send = FlutterHost.attach("OPPO")
        send("initPush", null)
        val manager = FlutterHost.activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(1, Notification())
        assertEquals("success", send("clearAllNotification", null))
        assertEquals(0, shadowOf(manager).size())
    }

    @Test
    fun romChecksChannelAndDevice() {
        val send = FlutterHost.attach("vivo")
        // The ANDROID_ID written here comes back as device in getDeviceToken's reply.
        Settings.Secure.putString(FlutterHost.activity.contentResolver, Settings.Secure.ANDROID_ID, "phone-1")
        // vivo counts as a vendor ROM, so isFcmRom is false.
        assertEquals(listOf("true", "false", "false", "false", "false", "false", "false", "vivo", "official"),
            listOf("isVivoRom", "isOppoRom", "isMiuiRom", "isEmuiRom", "isMeizuRom", "isGoogleRom", "isFcmRom",
                "getDeviceManufacturer", "getChannel").map { send(it, null) })
        assertEquals("{device=phone-1, token=}", send("getDeviceToken", null))
        // The answers follow a manufacturer change made after attach; Google is not among
        // isFcmRom's vendors, so both checks are true.
        ShadowBuild.setManufacturer("Google")
        assertEquals(listOf("true", "true"), listOf("isGoogleRom", "isFcmRom").map { send(it, null) })
    }

    @Test
    fun launchAppStartsTheLauncherActivity() {
        val send = FlutterHost.attach(null)
        assertEquals("success", send("launchApp", null))
        // launchApp starts the activity that attach registered for MAIN and LAUNCHER.
        assertEquals(FlutterHost.activity.componentName, shadowOf(FlutterHost.activity).nextStartedActivity.component)
        assertEquals("success", send("backDeskTop", null))
        PushPlugin.getInstance().onDetachedFromActivity()
        // With the activity detached, backDeskTop gets an error reply with code error and no
        // message, the shape MethodChannel gives a handler's RuntimeException.
        assertEquals("error error null", send("backDeskTop", null))
    }

    @Test
    fun unknownMethodIsNotImplemented() {
        assertEquals("notImplemented", FlutterHost.attach(null)("nope", null))
    }

    @Test
    fun vendorCallbacksKeepTokensAndLogMessages() {
        val context = FlutterHost.activity
        // The receivers are called directly, so this tests their own handling, not token delivery
        // by HMS or Honor.
        HUAWEIPushImpl().onNewToken("hms-1")
        HONORPushImpl().onNewToken("honor-1")
        assertEquals(listOf("hms-1", "honor-1"), listOf(PushConstants.huaweiToken, PushConstants.honorToken))
        HUAWEIPushImpl().onMessageReceived(null)
        HONORPushImpl().onMessageReceived(null)
        HONORPushImpl().onMessageReceived(HonorPushDataMsg("hello", 9, 0, 1))
        OPPOAppPushMessageService().processMessage(context, DataMessage("pass-through"))
        OPPOPushMessageService().processMessage(context, DataMessage("pass-through"))
        XIAOMIPushImpl().onNotificationMessageClicked(context, MiPushMessage("news"))
        val logs = ShadowLog.getLogs().map { it.msg }
        // One null-message log each from the Huawei and Honor receivers.
        assertEquals(2, logs.count { it == "Received message entity is null!" })
        assertNotNull(logs.find { it.startsWith("get Data: hello") })
        // Both OPPO services log text holding the message's content.
        assertEquals(2, logs.count { it.contains("pass-through") })
        // The Xiaomi receiver logs the method name with the title joined directly after it.
        assertNotNull(logs.find { it == "onNotificationMessageClickednews" })
    }
}
