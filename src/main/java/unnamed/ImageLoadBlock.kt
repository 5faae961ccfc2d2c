/*
 * A coroutine block that reads an image from a content URI and puts it, or a fallback, into an
 * ImageView in one step. The decode and the view update run on whatever dispatcher the caller
 * uses.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.ImageView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Decodes the image at [uri] into [imageView], or shows [fallback] when it cannot be read. */
class ImageLoadBlock(
    private val loader: SlotImageLoader,
    private val uri: Uri,
    private val imageView: ImageView,
    private val name: String?,
    private val fallback: Bitmap?,
    private val key: String?,
    completion: Continuation<*>?,
    arity: Int
) : suspend (CoroutineScope) -> kotlin.Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val bitmap = try {
            // A null stream, undecodable data or a thrown exception all leave bitmap null; use
            // closes the stream either way.
            imageView.context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }
        // If fallback is null as well, the view is cleared.
        imageView.setImageBitmap(bitmap ?: fallback)
    }
}
