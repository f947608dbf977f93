/*
 * Answers which vendor made the phone by comparing Build.MANUFACTURER case-insensitively on each
 * call, and reads the ANDROID_ID setting and the app's CHANNEL meta-data.
 */
package device.push

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings

object DeviceUtils {
    private fun isRom(manufacturer: String) = Build.MANUFACTURER.equals(manufacturer, ignoreCase = true)

    fun isOppoRom() = isRom("OPPO")

    fun isVivoRom() = isRom("vivo")

    fun isMiuiRom() = isRom("Xiaomi")

    fun isEmuiRom() = isRom("HUAWEI")

    fun isMeizuRom() = isRom("Meizu")

    fun isGoogleRom() = isRom("Google")

    /** Push goes through FCM where no vendor ROM has its own. */
    fun isFcmRom() = !(isOppoRom() || isVivoRom() || isMiuiRom() || isEmuiRom() || isMeizuRom())

    fun getManufacturer(): String = Build.MANUFACTURER

    /**
     * Null when the ANDROID_ID setting is absent, as the tests show before they write one.
     */
    fun getDevice(activity: Activity): String? =
        Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)

    /**
     * Null when the app has no meta-data bundle or no CHANNEL entry in it.
     */
    fun getChannel(activity: Activity): String? = activity.packageManager
        .getApplicationInfo(activity.packageName, PackageManager.GET_META_DATA).metaData?.getString("CHANNEL")
}
