/*
 * Reads the bundled info.json asset as text and parses it with Gson into the credit items that are
 * returned through CreditsHelper. A read failure is only logged.
 */
package com.t.book.rudolph.data

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.t.book.core.presentation.CreditsHelper
import com.t.book.core.presentation.model.credits.InfoItem
import com.t.book.core.presentation.utils.analytics.Logger
import java.io.IOException
import javax.inject.Inject

class CreditsHelperImpl @Inject constructor(
    val context: Context
) : CreditsHelper {

    val TAG = "CreditsHelperImpl"

    override fun getInfoItems(): List<InfoItem> {
        Logger.d(TAG, "getInfoItems")

        // Left uninitialized when the asset cannot be read, so the access below fails
        lateinit var jsonString: String
        try {
            // Using use closes the reader after readText, even if reading throws.
            jsonString = context.assets.open("info.json")
                .bufferedReader()
                .use { it.readText() }

        } catch (e: IOException) {
            Logger.e(TAG, "getInfoItems exception ${e.message}")
        }

        // The anonymous TypeToken subclass keeps List<InfoItem> at runtime, so Gson knows to build
        // InfoItem elements and not generic maps.
        val infoItemsType = object : TypeToken<List<InfoItem>>() {}.type
        return Gson().fromJson(jsonString, infoItemsType)
    }
}
