/*
 * start replays calls named in system properties. manufacturer picks the vendor path, and calls is
 * a comma list of method[:argument], each printed with its reply. image names a file that is run
 * through ImageCompressor, with its size printed before and after. attach wires a fresh activity,
 * messenger and plug-in, and the sender it returns delivers one call and drains the main looper
 * before handing back the reply as a string.
 */
package example

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.os.Looper
import device.push.PushPlugin
import image.compressor.ImageCompressor
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel.Result
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

/**
 * Plays the Flutter app that loads this plug-in: its launcher activity, the engine's messenger, and
 * PushPlugin attached to both. Run by the README's start command, not by `mvn test`.
 */
@RunWith(RobolectricTestRunner::class)
class FlutterHost {
    @Test
    fun start() {
        val send = attach(System.getProperty("manufacturer"))
        for (call in System.getProperty("calls", "").split(",").filter { it.isNotBlank() }) {
            val name = call.substringBefore(":")
            // setBadgeNum:5 gives the Int 5, name:abc gives the string abc, and a call without a
            // colon gives null.
            val value = if (":" in call) call.substringAfter(":").let { it.toIntOrNull() ?: it } else null
            println("$name -> ${send(name, value)}")
        }
        System.getProperty("image")?.let {
            val file = File(it)
            val result = runBlocking { ImageCompressor.compress(activity, file) }
            println("$result: ${file.length()} -> ${result.length()} bytes, ${size(file)} -> ${size(result)}")
        }
    }

    /**
     * inJustDecodeBounds reads only the header, so this gives e.g. 1280x853 without decoding
     * pixels.
     */
    private fun size(file: File) = BitmapFactory.Options().apply {
        inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.path, this)
    }.let { "${it.outWidth}x${it.outHeight}" }

    companion object {
        /**
         * Set by each attach; reading it before any attach throws.
         */
        lateinit var activity: Activity

        /** Attaches PushPlugin as the app does, and gives back a sender of calls on its channel. */
        fun attach(manufacturer: String?): (String, Any?) -> String {
            // A null manufacturer keeps whatever Build.MANUFACTURER already is.
            manufacturer?.let { ShadowBuild.setManufacturer(it) }
            activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            val packageManager = shadowOf(activity.packageManager)
            // Registering the activity for MAIN and LAUNCHER lets the package's launch intent
            // resolve, which badge setting and launchApp rely on.
            packageManager.addActivityIfNotPresent(activity.componentName)
            packageManager.addIntentFilterForActivity(activity.componentName,
                IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
            val messenger = BinaryMessenger()
            PushPlugin().apply {
                onAttachedToEngine(FlutterPluginBinding(activity.applicationContext, messenger))
                onAttachedToActivity { activity }
            }
            return { method, arguments ->
                var reply = "no reply"
                // The channel name must match the one PushPlugin registers, or the messenger
                // answers notImplemented.
                messenger.send("com.chengan.wenduqingsu.CustomPlugin", MethodCall(method, arguments), object : Result {
                    override fun success(result: Any?) { reply = "$result" }
                    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { reply = "error $errorCode $errorMessage" }
                    override fun notImplemented() { reply = "notImplemented" }
                })
                shadowOf(Looper.getMainLooper()).idle()
                reply
            }
        }
    }
}
