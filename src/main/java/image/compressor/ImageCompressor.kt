package image.compressor

import android.content.Context
import constraint.Compression
import constraint.applyDefaults
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ImageCompressor {
    /**
     * Runs on the IO dispatcher by default. A custom configure block replaces applyDefaults
     * entirely, so it must call applyDefaults itself to keep the defaults.
     */
    suspend fun compress(context: Context, file: File, coroutineContext: CoroutineContext = Dispatchers.IO, configure: Compression.() -> Unit = { applyDefaults() }): File = withContext(coroutineContext) {
        val cfg = Compression().apply(configure)
        var finishedFile = copyToCache(context, file)
        // apply each constraint until the file satisfies it
        cfg.constraints.forEach { r ->
            while (!r.isSatisfied(finishedFile)) {
                finishedFile = r.satisfy(finishedFile)
            }
        }
        return@withContext finishedFile
    }
}

/** Copies the file into the app's cache, so that compressing never touches the original. */
fun copyToCache(context: Context, file: File): File =
    file.copyTo(File(context.cacheDir, "compressor/" + file.name), overwrite = true)
