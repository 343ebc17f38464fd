/*
 * Uploads saved analytics sessions and keeps polling so new events get sent. loadOldSessionFiles
 * uploads every stored session file except the current one, then starts a loop that uploads the
 * current session every 30 seconds. Without network, each loop retries after one second instead.
 * Uploads run in MainScope coroutines, and the repeats are posted to the main looper, so each call
 * that starts a loop adds its own chain of callbacks. Recording events is handed straight to
 * crmAnalytics.
 */
package com.t.book.core.model.analytics

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.t.book.core.model.AnalyticsNetworkRepository
import com.t.book.core.model.network.utils.NetworkUtils
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class AnalyticsManager @Inject constructor(
    private val networkUtils: NetworkUtils,
    private val analyticsNetworkRepository: AnalyticsNetworkRepository,
    private val crmAnalytics: CRMAnalytics
) {

    fun loadOldSessionFiles() {
        Log.e("@@@", "loadOldSessionFiles")
        if (networkUtils.isNetworkAvailable()) {
            val path = crmAnalytics.sessionFilesPath
            Log.d("Files", "Path: $path")
            val files = File(path).listFiles()!!
            Log.d("Files", "Size: " + files.size)
            for (file in files) {
                Log.d("Files", "FileName:" + file.name)
                // The current session file is uploaded separately by loadCurrentSessionFiles
                if (file.name != crmAnalytics.currentSessionFileName) {
                    loadSessionFile(file.name)
                }
            }
            // This is scheduled right after the uploads are launched, without waiting for them to
            // finish.
            startDelayHandler()
        } else {
            // No network means no files are read; the whole scan is retried one second later.
            startInternetReachabilityDelayHandler()
        }
    }

    fun loadSessionFile(fileName: String) {
        Log.e("@@@", "loadSessionFile $fileName")
        val fileDataEntry = crmAnalytics.readDataFromFile(fileName)
        // A session with no events is deleted without any upload.
        if (fileDataEntry.session.eventsList.isEmpty()) {
            deleteFileByName(fileName)
        } else {
            MainScope().launch {
                // The token overload is used only when the token is non-null and not blank. Null
                // or blank sends the session without a token.
                val uploadSessionResponse = if (fileDataEntry.token?.isNotBlank() == true) {
                    val body = fileDataEntry.session.toByteArray()
                        .toRequestBody("application/protobuf".toMediaTypeOrNull())
                    analyticsNetworkRepository.uploadSession(fileDataEntry.token, body)
                } else {
                    val body = fileDataEntry.session.toByteArray()
                        .toRequestBody("application/protobuf".toMediaTypeOrNull())
                    analyticsNetworkRepository.uploadSession(body)
                }
                // A non-null response counts as success. On null, the file stays on disk, so a
                // later loadOldSessionFiles call tries it again.
                if (uploadSessionResponse != null) {
                    deleteFileByName(fileName)
                }
            }
        }
    }

    /**
     * Sends the current session without deleting its file. On success, crmAnalytics gets the
     * response and lastId. The next run is scheduled after the coroutine finishes, whatever the
     * upload returned.
     */
    fun loadCurrentSessionFiles() {
        Log.e("@@@", "loadCurrentSessionFiles")
        if (networkUtils.isNetworkAvailable()) {
            val fileDataEntry = crmAnalytics.readDataFromFile()
            if (fileDataEntry.session.eventsList.isNotEmpty()) {
                MainScope().launch {
                    val uploadSessionResponse = if (fileDataEntry.token?.isNotBlank() == true) {
                        val body = fileDataEntry.session.toByteArray()
                            .toRequestBody("application/protobuf".toMediaTypeOrNull())
                        analyticsNetworkRepository.uploadSession(fileDataEntry.token, body)
                    } else {
                        val body = fileDataEntry.session.toByteArray()
                            .toRequestBody("application/protobuf".toMediaTypeOrNull())
                        analyticsNetworkRepository.uploadSession(body)
                    }
                    if (uploadSessionResponse != null) {
                        crmAnalytics.onSuccessfulUpload(
                            uploadSessionResponse,
                            fileDataEntry.lastId
                        )
                    }
                    // The 30-second wait starts only after the upload has finished, so polls never
                    // overlap within one chain.
                    startDelayHandler()
                }
            } else {
                startDelayHandler()
            }
        } else {
            // Offline checks repeat every second until the network is back, then return to
            // 30-second spacing.
            startOneSecDelayHandler()
        }
    }

    /**
     * 30000 ms is 30 seconds between uploads of the current session.
     */
    fun startDelayHandler() {
        Handler(Looper.getMainLooper()).postDelayed(
            {
                loadCurrentSessionFiles()
            }, 30000L
        )
    }

    fun startOneSecDelayHandler() {
        Handler(Looper.getMainLooper()).postDelayed(
            {
                loadCurrentSessionFiles()
            }, 1000L
        )
    }

    fun startInternetReachabilityDelayHandler() {
        Handler(Looper.getMainLooper()).postDelayed(
            {
                loadOldSessionFiles()
            }, 1000L
        )
    }

    fun deleteFileByName(fileName: String) {
        // The name is joined to sessionFilesPath with no separator. The path must therefore end
        // with one to match the files listed in loadOldSessionFiles.
        val file = File(crmAnalytics.sessionFilesPath + fileName)

        // A missing file is ignored. A failed delete is only printed, so the file is picked up
        // again on the next scan.
        if (file.exists()) {
            if (file.delete()) {
                System.out.println("file Deleted")
            } else {
                System.out.println("file not Deleted")
            }
        }
    }

    fun addEvent(analyticsEvent: AnalyticsEvent, isEvent: Boolean = true) {
        crmAnalytics.addEvent(analyticsEvent, isEvent)
    }

    fun addLaunchEvent(analyticsEvent: AnalyticsEvent, isEvent: Boolean = true) {
        crmAnalytics.addLaunchEvent(analyticsEvent, isEvent)
    }
}
