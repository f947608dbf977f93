/*
 * Holds an ordered list of image constraints. The one default constraint shrinks the image to fit
 * a bounding box and rewrites it as JPEG beside the source, then deletes the source when the new
 * name differs.
 */
package constraint

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import kotlin.math.min
import kotlin.math.roundToInt

/** What ImageCompressor.compress applies to the image, in order. */
class Compression {
    val constraints: MutableList<Constraint> = mutableListOf()
}

interface Constraint {
    fun isSatisfied(imageFile: File): Boolean

    fun satisfy(imageFile: File): File
}

/** Scales the image down to fit width x height, keeping its aspect ratio, and saves it as JPEG. */
class DefaultConstraint(private val width: Int, private val height: Int, private val quality: Int) : Constraint {
    private var isResolved = false

    /**
     * Reports satisfied only after satisfy has run once on this instance, whatever the file now
     * holds.
     */
    override fun isSatisfied(imageFile: File) = isResolved

    override fun satisfy(imageFile: File): File {
        val bitmap = BitmapFactory.decodeFile(imageFile.absolutePath)
        // The 1f cap keeps small images from being enlarged; for 3000x2000 in 1280x1280 the scale
        // is min(0.427, 0.64), giving 1280x853.
        val scale = min(1f, min(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height))
        val scaled = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).roundToInt(), (bitmap.height * scale).roundToInt(), true)
        val result = File(imageFile.parent, imageFile.nameWithoutExtension + ".jpg")
        result.outputStream().use { scaled.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        // A .jpg input yields the same path, so it is overwritten in place rather than deleted.
        if (result != imageFile) imageFile.delete()
        isResolved = true
        return result
    }
}

fun Compression.applyDefaults() {
    constraints += DefaultConstraint(1280, 1280, 80)
}
