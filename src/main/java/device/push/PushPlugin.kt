/*
 * Bridges a Flutter method channel to a push client and to device and ROM checks on Android.
 * Attaching to the engine creates the channel, makes this object its handler and gets a PushClient
 * from the application context. Attaching to an activity stores that activity in a companion slot
 * and replaces the PushClient with one taken from the activity's application context. Each
 * incoming method name goes to a handler that normally answers through result.success with a
 * boolean, a string or a map. Handlers that use the activity need one attached first, and push
 * handlers quietly skip their work while pushService is null.
 */
package device.push

import android.app.Activity
import android.content.Intent
import android.util.Log
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import push.PushClient

class PushPlugin : FlutterPlugin, MethodCallHandler, ActivityAware {
    init {
        // Every new plugin object overwrites the companion's instance, so getInstance returns the
        // most recently constructed one.
        setInstance(this)
    }

    /**
     * Assigned only in onAttachedToEngine, so a detach that runs before any attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var channel: MethodChannel
    private var initialized = false
    private val TAG = "CustomPlugin | MAIN"

    /**
     * Set on engine attach, again on every activity attach, and by initPush when it is still null;
     * the last assignment wins.
     */
    private var pushService: PushClient? = null

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPluginBinding) {
        Log.i(TAG, "onAttachedToEngine")
        // The Dart side must open a channel with exactly this name, or its calls never reach
        // onMethodCall.
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "com.chengan.wenduqingsu.CustomPlugin")
        channel.setMethodCallHandler(this)
        pushService = PushClient.getInstance(flutterPluginBinding.applicationContext)
    }

    override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
        // Only the handler is removed; pushService and the stored activity are kept.
        channel.setMethodCallHandler(null)
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        // Unknown method names are answered with notImplemented, as Flutter's contract asks.
        when (call.method) {
            "initPush" -> initPush(call, result)
            "isOppoRom" -> isOppoRom(call, result)
            "isVivoRom" -> isVivoRom(call, result)
            "isMiuiRom" -> isMiuiRom(call, result)
            "getDeviceManufacturer" -> getDeviceManufacturer(call, result)
            "isEmuiRom" -> isEmuiRom(call, result)
            "isFcmRom" -> isFcmRom(call, result)
            "isMeizuRom" -> isMeizuRom(call, result)
            "isGoogleRom" -> isGoogleRom(call, result)
            "launchApp" -> launchApp(call, result)
            "backDeskTop" -> backDeskTop(call, result)
            "setBadgeNum" -> setBadgeNum(call, result)
            "clearAllNotification" -> clearAllNotification(call, result)
            "requestPermission" -> requestPermission(call, result)
            "getChannel" -> getChannel(call, result)
            "call" -> startVideoCall(call, result)
            "imLogin" -> imLogin(call, result)
            "getDeviceToken" -> getDeviceToken(call, result)
            else -> result.notImplemented()
        }
    }

    fun imLogin(call: MethodCall?, result: Result) {
        result.success(mapOf("code" to 200, "message" to "登录成功"))
    }

    fun getChannel(call: MethodCall?, result: Result) {
        result.success(DeviceUtils.getChannel(getActivity())) // 使用自定义获取渠道
    }

    /**
     * The token is null while pushService is null, and the map then carries a null token.
     */
    fun getDeviceToken(call: MethodCall?, result: Result) {
        // getActivity throws here if no activity is attached, before any reply is sent.
        var device = DeviceUtils.getDevice(getActivity())
        var token = pushService?.getToken()
        result.success(mapOf("device" to device, "token" to token))
    }

    fun isOppoRom(call: MethodCall?, result: Result) {
        // The ROM check runs twice, once for the log and once for the reply, and the two results
        // could in principle differ.
        Log.i(TAG, "isOppoRom===" + DeviceUtils.isOppoRom())
        result.success(DeviceUtils.isOppoRom())
    }

    fun isVivoRom(call: MethodCall?, result: Result) {
        Log.i(TAG, "isVivoRom===" + DeviceUtils.isVivoRom())
        result.success(DeviceUtils.isVivoRom())
    }

    fun isMiuiRom(call: MethodCall?, result: Result) {
        Log.i(TAG, "isMiuiRom===" + DeviceUtils.isMiuiRom())
        result.success(DeviceUtils.isMiuiRom())
    }

    fun isFcmRom(call: MethodCall?, result: Result) {
        result.success(DeviceUtils.isFcmRom())
    }

    fun isMeizuRom(call: MethodCall?, result: Result) {
        Log.i(TAG, "isMeizuRom===" + DeviceUtils.isMeizuRom())
        result.success(DeviceUtils.isMeizuRom())
    }

    fun isGoogleRom(call: MethodCall?, result: Result) {
        result.success(DeviceUtils.isGoogleRom())
    }

    fun isEmuiRom(call: MethodCall?, result: Result) {
        Log.i(TAG, "isEmuiRom===" + DeviceUtils.isEmuiRom())
        result.success(DeviceUtils.isEmuiRom())
    }

    fun getDeviceManufacturer(call: MethodCall?, result: Result) {
        result.success(DeviceUtils.getManufacturer())
    }

    fun initPush(call: MethodCall, result: Result) {
        Log.i(TAG, "initPush")

        // Called before onAttachedToEngine, this falls back to the activity, so getActivity
        // throws if no activity is attached yet.
        if (pushService == null) pushService = PushClient.getInstance(getActivity())
        pushService!!.initialize()
        initialized = true
        result.success("success")
    }

    fun backDeskTop(call: MethodCall, result: Result) {
        getActivity().moveTaskToBack(false)
        result.success("success")
    }

    fun setBadgeNum(call: MethodCall, result: Result) {
        // The arguments must be a non-null Int; anything else makes the cast throw before result
        // is answered.
        val num = call.arguments as Int
        pushService?.setBadgeNum(num)
        result.success("")
    }

    fun clearAllNotification(call: MethodCall, result: Result) {
        pushService?.clearAllNotifications()
        result.success("success")
    }

    fun requestPermission(call: MethodCall, result: Result) {
        pushService?.requestPermission()
        result.success("success")
    }

    fun launchApp(call: MethodCall, result: Result) {
        // This can return null when the package has no launcher activity; nothing is started then,
        // yet the reply is still "success".
        val launchIntent = getActivity().packageManager.getLaunchIntentForPackage(getActivity().packageName)
        if(launchIntent != null){
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            // Plain assignment replaces any flags the package manager set, leaving only NEW_TASK
            // and SINGLE_TOP.
            launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
            getActivity().startActivity(launchIntent)
        }
        result.success("success")
    }

    fun startVideoCall(call: MethodCall, result: Result) {
        result.success(
                mapOf(
                        "code" to 200,
                        "message" to "调用音视频通话"
                )
        )
    }

    override fun onDetachedFromActivity() {
        setActivity(null)
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        // Reattaching after a configuration change follows the full attach path, so the activity
        // is stored again and a new PushClient is fetched.
        onAttachedToActivity(binding)
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        Log.i(TAG, "ActivityPluginBinding")
        setActivity(binding.activity)

        // This overwrites the client set in onAttachedToEngine, and the handlers then use this
        // one.
        pushService = PushClient.getInstance(getActivity().applicationContext )
    }


    /**
     * Both detach paths clear the companion's activity, so a destroyed one is not kept; the next
     * attach stores the new one.
     */
    override fun onDetachedFromActivityForConfigChanges() {
        onDetachedFromActivity()
    }

    companion object {
        private lateinit var instance: PushPlugin
                private set
        /**
         * Only the init block calls this in the code shown, so the slot is filled as soon as any
         * plugin is constructed.
         */
        fun setInstance(customPlugin: PushPlugin){
            this.instance = customPlugin
        }
        /**
         * Reading the lateinit instance before any plugin exists throws
         * UninitializedPropertyAccessException.
         */
        fun getInstance(): PushPlugin{
            return instance
        }
        /**
         * A single static slot shared by all plugin instances. getActivity throws
         * NullPointerException while no activity is attached.
         */
        private var activity: Activity? = null
        fun setActivity(activity: Activity?){
            this.activity = activity
        }
        fun getActivity(): Activity{
            return activity!!
        }
    }

}
