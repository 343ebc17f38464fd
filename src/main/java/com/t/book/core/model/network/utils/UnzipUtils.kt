package com.t.book.core.model.network.utils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipInputStream

object UnzipUtils {

    /**
     * Unpacks every entry of the zip under destDir, keeping the paths the archive holds, and calls
     * onEnd once all are written. An entry that would land outside destDir stops the unpacking.
     */
    @Throws(IOException::class)
    fun unzip(zip: File, destDir: String, onEnd: () -> Unit) {
        val destination = File(destDir)
        destination.mkdirs()
        val canonicalDestination = destination.canonicalPath + File.separator
        ZipInputStream(zip.inputStream().buffered()).use { zipInputStream ->
            var entry = zipInputStream.nextEntry
            while (entry != null) {
                val file = File(destination, entry.name)
                if (!file.canonicalPath.startsWith(canonicalDestination)) {
                    throw IOException("Entry is outside of the target dir: ${entry.name}")
                }
                if (entry.isDirectory) {
                    file.mkdirs()
                } else {
                    file.parentFile?.mkdirs()
                    FileOutputStream(file).use { zipInputStream.copyTo(it) }
                }
                zipInputStream.closeEntry()
                entry = zipInputStream.nextEntry
            }
        }
        onEnd.invoke()
    }
}
