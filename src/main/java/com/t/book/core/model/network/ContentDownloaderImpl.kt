/*
 * Downloads a story's asset archive or one language's audio archive over HTTP, writes it as a zip
 * under the app's files directory, unzips it into the story folder and then deletes the zip.
 * loadContent and loadAudio each build their own OkHttp client and Retrofit API, wrap the response
 * body in ProgressResponseBody with a listener that turns byte counts into percentages, and cancel
 * the call once isRequestActive returns false. The availability checks count a folder as installed
 * only while its zip is absent; both downloads delete the zip inside the unzip completion
 * callback. All paths come from the helpers at the end, rooted at filesDir/resources.
 */
package com.t.book.core.model.network

import android.content.Context
import android.os.StatFs
import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.skydoves.retrofit.adapters.result.ResultCallAdapterFactory
import com.t.book.core.model.network.resources.ResourcesApi
import com.t.book.core.model.network.utils.NetworkUtils
import com.t.book.core.model.network.utils.UnzipUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ContentDownloaderImpl(
    private val mContext: Context,
    private val networkUtils: NetworkUtils
) : ContentDownloader {

    companion object {
        /**
         * Used as the connect timeout and, separately, as the read timeout, both in seconds.
         */
        const val TIMEOUT = 30L
    }

    val TAG = "ContentDownloader"

    /**
     * A leftover zip next to an existing assets folder makes this false, so content whose download
     * or unzip never reached its completion callback is not treated as installed.
     */
    override fun isBaseContentAvailable(storyName: String): Boolean {
        val assetsDir = File(getContentDirPath(storyName))
        val assetsZip = File(getContentZipPath(storyName))
        return assetsDir.exists() && assetsDir.isDirectory && !assetsZip.exists()
    }

    override fun isLanguageContentAvailable(storyName: String, bookLanguageName: String): Boolean {
        Log.e("@@@","isLanguageContentAvailable ${storyName} ${bookLanguageName}")
        val languageDir = File(getLanguageDirPath(storyName, bookLanguageName))
        val languageZip = File(getLanguageZipPath(storyName, bookLanguageName))
        return languageDir.exists() && languageDir.isDirectory && !languageZip.exists()
    }

    /**
     * Each call creates a new interceptor; level BODY logs headers and bodies of both requests and
     * responses.
     */
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
    }

    override fun loadAudio(
        localizationToken: String,
        storyName: String,
        bookLanguageName: String,
        onEndEvent: () -> Unit,
        onProgressEvent: (Int) -> Unit,
        isRequestActive: () -> Boolean
    ) {
        // Declared before the listener so the listener's closure can cancel the call later; until
        // the call is assigned below, the safe calls skip cancelling.
        var audioResponseBodyCall: Call<ResponseBody>? = null
        // Remembers the last percentage sent, so onProgressEvent fires only when the whole-number
        // value changes.
        var lastProgressValue = 0
        val listener: ProgressListener = object : ProgressListener {
            // Makes the content-length log line appear once per download.
            var firstUpdate = true
            override fun update(bytesRead: Long, contentLength: Long, done: Boolean) {
                // Here the done update only logs, so 100 reaches onProgressEvent only if a byte
                // update computes it; loadContent sends 100 explicitly.
                if (done) {
                    println("completed")
                } else {
                    if (firstUpdate) {
                        firstUpdate = false
                        if (contentLength == -1L) {
                            println("content-length: unknown")
                        } else {
                            System.out.format("content-length: %d\n", contentLength)
                        }
                    }
                    println(bytesRead)
                    if (contentLength != -1L) {
                        // The multiplication is done in Long before dividing, and integer division
                        // truncates: 1_500_000 of 3_000_000 bytes gives 50, and 2_999_999 of
                        // 3_000_000 gives 99.
                        val progress = (100 * bytesRead / contentLength).toInt()
                        System.out.format("%d%% done\n", progress)
                        if (lastProgressValue != progress) {
                            lastProgressValue = progress
                            onProgressEvent.invoke(progress)
                        }
                        // isRequestActive is checked only when the length is known, so a response
                        // without a content length is never cancelled from here. The isCanceled ==
                        // false test avoids cancelling twice, and it is false while the call is
                        // still null.
                        if (!isRequestActive.invoke() && audioResponseBodyCall?.isCanceled == false)
                            audioResponseBodyCall?.cancel()
                    }
                }
            }
        }

        // A new client is built per download, so its network interceptor can hold this download's
        // own listener.
        val httpClient = OkHttpClient.Builder().apply {
            connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            readTimeout(TIMEOUT, TimeUnit.SECONDS)
            addInterceptor(provideLoggingInterceptor())
            // Wraps the response body so download progress is reported to the listener
            addNetworkInterceptor { chain ->
                val originalResponse = chain.proceed(chain.request())
                originalResponse.newBuilder()
                    .body(ProgressResponseBody(originalResponse.body, listener))
                    .build()
            }
        }

        val gson: Gson = GsonBuilder().setLenient().create()
        val retrofit = Retrofit.Builder()
            .baseUrl(NetworkBaseValues.apiUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(ResultCallAdapterFactory.create())
            .client(httpClient.build()).build()
        val api = retrofit.create(ResourcesApi::class.java)

        // Sent before the request starts, so the caller's progress display begins at zero.
        onProgressEvent.invoke(0)
        val jsonObject = ContextBody(networkUtils.provideRequestContext())
        audioResponseBodyCall = api.downloadLanguage(
            localizationToken,
            jsonObject
        )

        // enqueue returns at once; this method returns before any byte is written, and the result
        // arrives only through onEndEvent.
        audioResponseBodyCall.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: retrofit2.Response<ResponseBody>
            ) {
                try {
                    // A non-2xx status is routed into the catch block before any deletion, so an
                    // error response leaves the existing language folder untouched.
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code()}")
                    // The old language folder is removed before the new archive is written, so
                    // files from an earlier download cannot mix with the new ones.
                    deleteLanguageDir(storyName, bookLanguageName)
                    val languageZip =
                        File(getLanguageZipPath(storyName, bookLanguageName))
                    // Creates filesDir/resources if needed, since the zip is written directly into
                    // it.
                    languageZip.parentFile?.mkdirs()
                    // The archive is extracted into the story folder, not the language folder, so
                    // where the language files end up depends on the entry paths inside the
                    // archive.
                    val dirPath = getAllStoryContentPath(storyName)
                    Log.e("@@@", "contentLocation $dirPath")
                    // use closes both streams even if copying throws, and the loop copies 8 KB at
                    // a time.
                    response.body()!!.byteStream().use { inputStream ->
                        FileOutputStream(languageZip).use { outputStream ->
                            val buf = ByteArray(8192)
                            var len: Int
                            // read returns -1 at end of stream, which ends the loop.
                            while (inputStream.read(buf).also { len = it } >= 0) {
                                outputStream.write(buf, 0, len)
                            }
                        }
                    }
                    Log.d(TAG, "File saved successfully!")
                    // The archive is deleted only inside this completion callback. An HTTP error,
                    // an IOException or a failed request ends the download without it.
                    UnzipUtils.unzip(languageZip, dirPath) {
                        Log.d(TAG, "unzip end event")
                        // Removing the zip is what makes isLanguageContentAvailable return true
                        // for this language.
                        deleteArchive(storyName, bookLanguageName)
                        onEndEvent.invoke()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    Log.d(TAG, "Failed to save the file!")
                    onEndEvent.invoke()
                }
            }

            // Reached on connection errors and timeouts, and also after the listener cancels the
            // call before a response arrives; either way the caller only gets onEndEvent.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.d(TAG, "Response onFailure")
                onEndEvent.invoke()
            }
        })
    }

    override fun loadContent(
        assetToken: String,
        storyName: String,
        onEndEvent: () -> Unit,
        onProgressEvent: (Int) -> Unit,
        isRequestActive: () -> Boolean
    ) {
        Log.e("@@@","loadContent ${storyName}")
        // Same pattern as in loadAudio: declared first so the listener can cancel the call once it
        // exists.
        var assetResponseBodyCall: Call<ResponseBody>? = null
        val httpClient = OkHttpClient.Builder()
        var lastProgressValue = 0
        val listener: ProgressListener = object : ProgressListener {
            var firstUpdate = true
            override fun update(bytesRead: Long, contentLength: Long, done: Boolean) {
                if (done) {
                    println("completed")
                    // Ensures the caller sees 100 when the body is fully read, even if the last
                    // computed percentage was truncated below it.
                    onProgressEvent.invoke(100)
                } else {
                    if (firstUpdate) {
                        firstUpdate = false
                        if (contentLength == -1L) {
                            println("content-length: unknown")
                        } else {
                            System.out.format("content-length: %d\n", contentLength)
                        }
                    }
                    println(bytesRead)
                    if (contentLength != -1L) {
                        val progress = (100 * bytesRead / contentLength).toInt()
                        System.out.format("%d%% done\n", progress)
                        if (lastProgressValue != progress) {
                            lastProgressValue = progress
                            onProgressEvent.invoke(progress)
                        }
                        // Cancelling depends on a known content length, as in loadAudio.
                        if (!isRequestActive.invoke() && assetResponseBodyCall?.isCanceled == false)
                            assetResponseBodyCall?.cancel()
                    }
                }
            }
        }

        httpClient.apply {
            connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            readTimeout(TIMEOUT, TimeUnit.SECONDS)
            addInterceptor(provideLoggingInterceptor())
            // Wraps the response body so download progress is reported to the listener
            addNetworkInterceptor { chain ->
                val originalResponse = chain.proceed(chain.request())
                originalResponse.newBuilder()
                    .body(ProgressResponseBody(originalResponse.body, listener))
                    .build()
            }
        }

        val gson: Gson = GsonBuilder().setLenient().create()
        val retrofit = Retrofit.Builder()
            .baseUrl(NetworkBaseValues.apiUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(ResultCallAdapterFactory.create())
            .client(httpClient.build()).build()
        val api = retrofit.create(ResourcesApi::class.java)

        onProgressEvent.invoke(0)
        val jsonObject = ContextBody(networkUtils.provideRequestContext())
        assetResponseBodyCall = api.downloadContent(
            assetToken,
            jsonObject
        )

        assetResponseBodyCall.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: retrofit2.Response<ResponseBody>
            ) {
                try {
                    // Error statuses skip the deletion below and reach the catch block, which
                    // reports the end.
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code()}")
                    Log.e("@@@", "onResponse")
                    // Only the assets folder is cleared; language folders under the same story
                    // stay as they are.
                    deleteContentDir(storyName)
                    val assetZip = File(getContentZipPath(storyName))
                    assetZip.parentFile?.mkdirs()
                    val dirPath = getAllStoryContentPath(storyName)
                    Log.e("@@@", "contentLocation $dirPath")
                    response.body()!!.byteStream().use { inputStream ->
                        FileOutputStream(assetZip).use { outputStream ->
                            val buf = ByteArray(8192)
                            var len: Int
                            while (inputStream.read(buf).also { len = it } >= 0) {
                                outputStream.write(buf, 0, len)
                            }
                        }
                    }
                    Log.d(TAG, "File saved successfully!")
                    // Unzips into the story folder, and the completion callback deletes the assets
                    // zip, which marks the base content as available.
                    UnzipUtils.unzip(assetZip, dirPath) {
                        Log.d(TAG, "unzip end event")
                        deleteArchive(storyName)
                        onEndEvent.invoke()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    Log.d(TAG, "Failed to save the file!")
                    onEndEvent.invoke()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.d(TAG, "Response onFailure")
                onEndEvent.invoke()
            }
        })
    }

    /**
     * Does nothing if the zip is missing. A failed delete is only printed, and the remaining zip
     * keeps isBaseContentAvailable false.
     */
    override fun deleteArchive(storyName: String) {
        val assetZip = File(getContentZipPath(storyName))
        if (assetZip.exists()) {
            if (assetZip.delete()) {
                println("file Deleted")
            } else {
                println("file not Deleted")
            }
        }
    }

    /**
     * Language counterpart of the method above: it behaves the same for the language zip and
     * isLanguageContentAvailable.
     */
    override fun deleteArchive(storyName: String, bookLanguageName: String) {
        val languageZip = File(getLanguageZipPath(storyName, bookLanguageName))
        if (languageZip.exists()) {
            if (languageZip.delete()) {
                println("file Deleted")
            } else {
                println("file not Deleted")
            }
        }
    }

    /**
     * Returns the free bytes on the /data filesystem that this app may use, as reported by StatFs.
     */
    override fun getAvailableBytes(): Long {
            val stat = StatFs("/data")
            val bytesFree = stat.availableBytes
            Log.e("@@@", bytesFree.toString())
            return bytesFree
        }

    override fun getContentDirPath(
        storyName: String
    ): String {
        // For example, story "s1" resolves to <filesDir>/resources/s1/assets.
        return mContext.filesDir.toString() + File.separator + "resources" + File.separator + storyName + File.separator + "assets"
    }

    override fun getContentZipPath(storyName: String): String {
        // The zip sits beside the story folder, as <filesDir>/resources/s1_assets.zip, so clearing
        // a story subfolder never deletes it.
        return mContext.filesDir.toString() + File.separator + "resources" + File.separator + "${storyName}_assets.zip"
    }

    override fun getLanguageDirPath(storyName: String, bookLanguageName: String): String {
        // A language folder is a sibling of assets inside the story folder, for example
        // <filesDir>/resources/s1/en.
        return mContext.filesDir.toString() + File.separator + "resources" + File.separator + storyName + File.separator + "${bookLanguageName}"
    }

    override fun getLanguageZipPath(storyName: String, bookLanguageName: String): String {
        // For example, <filesDir>/resources/s1_en.zip, in the same resources folder as the assets
        // zip.
        return mContext.filesDir.toString() + File.separator + "resources" + File.separator + "${storyName}_${bookLanguageName}.zip"
    }

    override fun getAllStoryContentPath(storyName: String): String {
        // The trailing separator is part of the returned path, which the downloads pass as the
        // unzip target.
        return mContext.filesDir.toString() + File.separator + "resources" + File.separator + "${storyName}" + File.separator
    }

    override fun deleteContentDir(storyName: String) {
        val assetsDir = File(getContentDirPath(storyName))
        // The Boolean result of deleteRecursively is ignored, so a partial delete goes unreported;
        // a missing folder is no error.
        assetsDir.deleteRecursively()
    }

    override fun deleteLanguageDir(storyName: String, bookLanguageName: String) {
        val languageDir = File(getLanguageDirPath(storyName, bookLanguageName))
        // Called before each language download, so an existing language folder is removed before
        // its new archive is saved.
        languageDir.deleteRecursively()
    }

}
