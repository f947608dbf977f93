/*
 * Checks ImageCompressor.compress on a 3000x2000 PNG written to filesDir. With defaults it yields
 * a 1280x853 JPEG in cache/compressor, and with an empty configure block it yields an unchanged
 * copy; either way the original stays as it was.
 */
package image.compressor

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ImageCompressorTest {
    private val context = RuntimeEnvironment.getApplication()
    private val original = File(context.filesDir, "photo.png").apply {
        outputStream().use { Bitmap.createBitmap(3000, 2000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
    /**
     * Kept to prove that compression does not alter the original file.
     */
    private val bytes = original.readBytes()

    @Test
    fun compressFitsTheDefaultBoundsAsJpegInTheCache() {
        val result = runBlocking { ImageCompressor.compress(context, original) }
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(result.path, options)
        assertEquals(File(context.cacheDir, "compressor/photo.jpg"), result)
        // The width limits the scale: 1280/3000 applied to 2000 gives 853.33, rounded to 853.
        assertEquals(listOf(1280, 853), listOf(options.outWidth, options.outHeight))
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), result.readBytes().take(2)) // JPEG's start of image
        assertArrayEquals(bytes, original.readBytes())
    }

    @Test
    fun configureWithoutDefaultsLeavesTheCopy() {
        // An empty configure block adds no constraints, so the result keeps the .png name and the
        // original bytes.
        val result = runBlocking { ImageCompressor.compress(context, original) {} }
        assertEquals(File(context.cacheDir, "compressor/photo.png"), result)
        assertArrayEquals(bytes, result.readBytes())
    }
}
