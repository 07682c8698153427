/*
 * Turns photo URI strings into multipart form parts for upload by streaming each local image
 * through the content resolver. prepareImageFiles names parts file0, file1 and so on by list
 * position, then drops null results, so three photos where the second is remote give parts named
 * file0 and file2. prepareImageFile skips http(s) URIs and missing file paths. It then builds a
 * ContentResolverRequestBody, whose constructor checks that the URI opens and picks a PNG or JPEG
 * type. Its writeTo later opens the stream again to copy the bytes into the request.
 */
package restaurant.guru.domain

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import dagger.hilt.android.qualifiers.ApplicationContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.BufferedSink
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.util.Locale
import javax.inject.Inject

class FileToMultiPartParser @Inject constructor(
    @ApplicationContext private val context: Context
) {

    fun prepareImageFiles(photos: List<String>): List<MultipartBody.Part> {
        return photos.mapIndexed { i, s -> prepareImageFile(s, "file$i") }.filterNotNull()
    }

    fun prepareImageFile(uriString: String, filename: String): MultipartBody.Part? {
        val uri = Uri.parse(uriString)

        // Remote images are already uploaded and are skipped
        if(uri.scheme!!.startsWith("http")) return null

        val name: String
        if (uri.scheme == "file") {
            val file = File(uri.path!!)
            if (!file.isFile) return null
            name = file.name
        } else {
            name = filename
        }
        val body = try {
            ContentResolverRequestBody(context.contentResolver, uri, name)
        } catch (e: Exception) {
            Timber.e(e)
            return null
        }

        // The form field name is the positional one, such as file2. The uploaded file name is the
        // real file name for file URIs and the positional name for other schemes.
        return MultipartBody.Part.createFormData(filename, name, body)
    }

    private class ContentResolverRequestBody(
        private val cr: ContentResolver,
        private val uri: Uri,
        filename: String?
    ) : RequestBody() {
        private val contentType: MediaType?
        private var contentLength : Long = 0


        init {
            val stream = cr.openInputStream(uri)
            var mediaType = cr.getType(uri)
            // If the resolver reports no type, a name ending in png in any case is treated as PNG.
            // Any other reported type, even a non-image one, is labelled image/jpeg below.
            if(mediaType.isNullOrEmpty() && filename?.lowercase(Locale.getDefault())?.endsWith("png") == true) {
                mediaType = "image/png"
            }

            contentType = (if("image/png".equals(mediaType, true)) "image/png" else "image/jpeg").toMediaTypeOrNull()

            try {
                // -1 marks the length as unknown; available() does not give the full size
                stream!!
                contentLength = -1L
            } catch (e: IOException){
                Timber.e(e)
                throw IOException(e)
            } finally {
                try {
                    stream?.close()
                } catch (e: IOException) {
                    Timber.e(e)
                }
            }
        }

        override fun contentType(): MediaType? {
            return contentType
        }

        override fun contentLength(): Long {
            return contentLength
        }

        @Throws(IOException::class)
        override fun writeTo(sink: BufferedSink) {
            val stream = try{
                cr.openInputStream(uri)
            }catch (e: Exception){
                Timber.e(e)
                throw IOException(e)
            }
            val buffer = ByteArray(1024)
            try {
                var read: Int
                // read returns -1 at the end of the stream. Each pass copies up to 1024 bytes.
                while (stream!!.read(buffer).also { read = it } > 0) {
                    sink.write(buffer, 0, read)
                }
            } catch (e: IOException) {
                Timber.e(e)
                throw IOException(e)
            }finally {
                try {
                    stream?.close()
                }catch (e: IOException){
                    Timber.e(e)
                }
            }
        }
    }
}
