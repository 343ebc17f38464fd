/*
 * Reads story, language, item, palette, line and saved-coloring JSON from the app's files
 * directory or bundled assets, turns it into model objects with Gson, and computes word counts,
 * sums and percentages from the parsed data. Story loaders build a path under
 * filesDir/resources/<story>, and saved-coloring loaders build one under filesDir/data/<story>.
 * Each loader reads the whole file as text and then parses it with a TypeToken, so generic lists
 * keep their element type. Content loaders log and rethrow IOException, while version and
 * saved-history loaders return null on a read failure. The counting and map helpers work only on
 * their arguments and share no state.
 */
package com.t.book.core.presentation.utils

import android.content.Context
import android.graphics.Rect
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.t.book.core.model.model.ColoringScore
import com.t.book.core.model.model.audio.PageContent
import com.t.book.core.model.model.coloring.HistoryItem
import com.t.book.core.model.model.coloring.LineItem
import com.t.book.core.model.model.coloring.PaletteItem
import com.t.book.core.presentation.model.ContentState
import com.t.book.core.presentation.model.achievements.Achievement
import com.t.book.core.presentation.model.credits.InfoItem
import com.t.book.core.presentation.model.info.items.ItemInfo
import com.t.book.core.presentation.model.info.items.ItemWordInfo
import com.t.book.core.presentation.model.info.language.LanguageInfo
import com.t.book.core.presentation.model.info.story.StoryInfo
import com.t.book.core.presentation.model.layer.ImagesInfo
import com.t.book.core.presentation.model.tutorial.TutorialDataItem
import com.t.book.core.presentation.utils.analytics.Logger
import java.io.File
import java.io.IOException
import java.util.HashMap
import kotlin.math.roundToInt

/**
 * Tag passed to every Logger call in this file.
 */
private val TAG = "LogicUtils"

/**
 * Reads filesDir/resources/<storyName>/assets/images/images.json, so storyName "forest" maps to
 * filesDir/resources/forest/assets/images/images.json. The path mixes File.separator with literal
 * slashes, which resolve the same way on Android, where the separator is '/'.
 */
fun getImagesInfo(context: Context, storyName: String): List<ImagesInfo> {
    Logger.d(TAG, "getImagesInfo")

    lateinit var jsonString: String
    try {
        jsonString = File(
            context.filesDir.toString()
                    + File.separator + "resources" + File.separator + storyName + "/assets/images/images.json"
        ).bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        Logger.e(TAG, "getImagesInfo exception " + e.message)
        // Rethrows after logging so callers see the read failure. Parsing happens outside the try,
        // so malformed JSON surfaces as a Gson exception rather than an IOException.
        throw e
    }
    // The anonymous TypeToken subclass keeps List<ImagesInfo> at runtime. With a raw List type,
    // Gson would build generic map objects instead of ImagesInfo elements.
    val imagesInfoType = object : TypeToken<List<ImagesInfo>>() {}.type
    return Gson().fromJson(jsonString, imagesInfoType)
}

/**
 * Reads the per-language file filesDir/resources/<storyName>/<bookLanguageName>/info.json.
 */
fun getLanguageInfo(context: Context, bookLanguageName: String, storyName: String): LanguageInfo {
    Logger.d(TAG, "getLanguageInfo")

    lateinit var jsonString: String
    try {
        jsonString = File(
            context.filesDir.toString()
                    + File.separator + "resources" + File.separator + storyName + File.separator + bookLanguageName + File.separator + "info.json"
        ).bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        Logger.e(TAG, "getLanguageInfo exception " + e.message)
        throw e
    }
    val languageInfoType = object : TypeToken<LanguageInfo>() {}.type
    return Gson().fromJson(jsonString, languageInfoType)
}

fun getLanguageInfoVersion(context: Context, bookLanguageName: String, storyName: String): Int? {
    Logger.d(TAG, "getLanguageInfoVersion")

    // Unlike the other loaders, a read failure returns null here instead of rethrowing.
    val myJsonString = try {
        File(
            context.filesDir.toString()
                    + File.separator + "resources" + File.separator + storyName + File.separator + bookLanguageName + File.separator + "info.json"
        ).bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        Logger.e(TAG, "getLanguageInfoVersion exception " + e.message)
        return null
    }
    val type = object : TypeToken<LanguageInfo>() {}.type
    // Parses the full LanguageInfo from the same file that getLanguageInfo reads, and keeps only
    // its version.
    return Gson().fromJson<LanguageInfo>(myJsonString, type).version
}

/**
 * Reads filesDir/resources/<storyName>/<bookLanguageName>/content/content.json. The resulting
 * pages are what getUniqueWords and getAllWordsCount walk.
 */
fun getPageContent(context: Context, bookLanguageName: String, storyName: String): List<PageContent> {
    Logger.d(TAG, "getPageContent")

    lateinit var jsonString: String
    try {
        jsonString = File(
            context.filesDir.toString()
                    + File.separator + "resources" + File.separator + storyName + File.separator + bookLanguageName + File.separator + "content" + File.separator + "content.json"
        ).bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        Logger.e(TAG, "getPageContent exception " + e.message)
        throw e
    }
    val pageContentType = object : TypeToken<List<PageContent>>() {}.type
    return Gson().fromJson(jsonString, pageContentType)
}

/**
 * Reads the story-level filesDir/resources/<storyName>/assets/info.json, which is not the
 * per-language info.json.
 */
fun getStoryInfo(context: Context, storyName: String): StoryInfo {
    Logger.d(TAG, "getStoryInfo")

    lateinit var jsonString: String
    try {
        jsonString = File(
            context.filesDir.toString()
                    + File.separator + "resources" + File.separator + storyName + File.separator + "assets" + File.separator + "info.json"
        ).bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        Logger.e(TAG, "getStoryInfo exception " + e.message)
        throw e
    }
    val storyInfoType = object : TypeToken<StoryInfo>() {}.type
    return Gson().fromJson(jsonString, storyInfoType)
}

/**
 * Same path pattern and result type as getStoryInfo, with the folder name passed as bookName.
 */
fun getBookInfo(context: Context, bookName: String): StoryInfo {
    Logger.d(TAG, "getBookInfo")

    lateinit var jsonString: String
    try {
        jsonString = File(
            context.filesDir.toString()
                    + File.separator + "resources" + File.separator + bookName + File.separator + "assets" + File.separator + "info.json"
        ).bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        Logger.e(TAG, "getBookInfo exception " + e.message)
        throw e
    }
    val bookInfoType = object : TypeToken<StoryInfo>() {}.type
    return Gson().fromJson(jsonString, bookInfoType)
}

/**
 * Returns only the version from the file getStoryInfo reads, or null when the file can't be read
 * instead of throwing.
 */
fun getStoryAssetsVersion(context: Context, storyName: String): Int? {
    Logger.d(TAG, "getStoryAssetsVersion")

    val myJsonString = try {
        File(
            context.filesDir.toString()
                    + File.separator + "resources" + File.separator + storyName + File.separator + "assets" + File.separator + "info.json"
        ).bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        Logger.e(TAG, "getStoryAssetsVersion exception " + e.message)
        return null
    }
    val type = object : TypeToken<StoryInfo>() {}.type
    return Gson().fromJson<StoryInfo>(myJsonString, type).version
}

/**
 * Extension form of getStoryAssetsVersion that takes filesDir from the receiving Context. It reads
 * the same assets/info.json path and also returns null on a read failure.
 */
fun Context.getBookAssetsVersion(bookName: String): Int? {
    Logger.d(TAG, "getBookAssetsVersion")

    val myJsonString = try {
        File(
            filesDir.toString()
                    + File.separator + "resources" + File.separator + bookName + File.separator + "assets" + File.separator + "info.json"
        ).bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        Logger.e(TAG, "getBookAssetsVersion exception " + e.message)
        return null
    }
    val type = object : TypeToken<StoryInfo>() {}.type
    return Gson().fromJson<StoryInfo>(myJsonString, type).version
}

/**
 * Reads filesDir/resources/<story>/assets/items/items.json. These ItemInfo ids are matched against
 * ItemWordInfo ids in getClickableWordsWithPrefix.
 */
fun getItemsInfo(context: Context, story: String): List<ItemInfo> {
    Logger.d(TAG, "getItemsInfo")

    lateinit var jsonString: String
    try {
        jsonString = File(
            context.filesDir.toString()
                    + File.separator + "resources" + File.separator + story + "/assets/items/items.json"
        ).bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        Logger.e(TAG, "getItemsInfo exception " + e.message)
        throw e
    }
    val itemInfo = object : TypeToken<List<ItemInfo>>() {}.type
    return Gson().fromJson(jsonString, itemInfo)
}

/**
 * Reads the per-language filesDir/resources/<story>/<bookLanguageName>/words/words.json, which
 * holds the display text for item ids.
 */
fun getItemsWordInfo(
    context: Context,
    story: String,
    bookLanguageName: String
): List<ItemWordInfo> {
    Logger.d(TAG, "getItemsWordInfo")

    lateinit var jsonString: String
    try {
        jsonString = File(
            context.filesDir.toString() + File.separator + "resources" + File.separator + story + "/" + bookLanguageName + "/words/words.json"
        ).bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        Logger.e(TAG, "getItemsWordInfo exception " + e.message)
        throw e
    }
    val itemWordInfo = object : TypeToken<List<ItemWordInfo>>() {}.type
    return Gson().fromJson(jsonString, itemWordInfo)
}

/**
 * Reads info.json from the APK's bundled assets through AssetManager, not from filesDir, so it
 * doesn't depend on a downloaded story.
 */
fun getInfoItems(context: Context): List<InfoItem> {
    Logger.d(TAG, "getInfoItems")

    lateinit var jsonString: String
    try {
        jsonString = context.assets.open("info.json").bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        Logger.e(TAG, "getInfoItems exception " + e.message)
    }
    val infoItems = object : TypeToken<List<InfoItem>>() {}.type
    return Gson().fromJson(jsonString, infoItems)
}

/**
 * Reads achievements.json from the bundled assets.
 */
fun getAchievements(context: Context): List<Achievement> {
    Logger.d(TAG, "getAchievements")

    lateinit var jsonString: String
    try {
        jsonString = context.assets.open("achievements.json").bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        Logger.e(TAG, "getAchievements exception " + e.message)
    }
    val achievements = object : TypeToken<List<Achievement>>() {}.type
    return Gson().fromJson(jsonString, achievements)
}

/**
 * Reads the app-wide palettes.json from the bundled assets. The overload that takes storyName
 * reads a story's own palettes instead.
 */
fun getPalettes(context: Context): List<PaletteItem> {
    Logger.d(TAG, "getPalettes")

    lateinit var jsonString: String
    try {
        jsonString = context.assets.open("palettes.json").bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        Logger.e(TAG, "getPalettes exception " + e.message)
    }
    val palettes = object : TypeToken<List<PaletteItem>>() {}.type
    return Gson().fromJson(jsonString, palettes)
}

/**
 * Story-specific palettes live beside the line art in
 * filesDir/resources/<storyName>/assets/lines/palettes.json. Unlike the asset overload, this one
 * rethrows on a read failure.
 */
fun getPalettes(context: Context, storyName: String): List<PaletteItem> {
    Logger.d(TAG, "getPalettes")

    lateinit var jsonString: String
    try {
        jsonString = File(
            context.filesDir.toString()
                    + File.separator + "resources" + File.separator + storyName + "/assets/lines/palettes.json"
        ).bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        Logger.e(TAG, "getPalettes exception " + e.message)
        throw e
    }
    val palettes = object : TypeToken<List<PaletteItem>>() {}.type
    return Gson().fromJson(jsonString, palettes)
}

/**
 * Reads every page's line data from filesDir/resources/<storyName>/assets/lines/lines.json in one
 * file.
 */
fun getLines(context: Context, storyName: String): List<LineItem> {
    Logger.d(TAG, "getLines")

    lateinit var jsonString: String
    try {
        jsonString = File(
            context.filesDir.toString()
                    + File.separator + "resources" + File.separator + storyName + "/assets/lines/lines.json"
        ).bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        Logger.e(TAG, "getLines exception " + e.message)
        throw e
    }
    val lines = object : TypeToken<List<LineItem>>() {}.type
    return Gson().fromJson(jsonString, lines)
}

fun getLine(context: Context, storyName: String, page: Int): LineItem? {
    // Re-reads and re-parses the whole lines.json on each call, then returns the first entry whose
    // page matches, or null if none does.
    return getLines(context, storyName).firstOrNull { it.page == page }
}

/**
 * jsonPath is an asset path chosen by the caller, so one loader serves any tutorial file. The log
 * text uses a different name than the function.
 */
fun getTutorialItems(context: Context, jsonPath: String): List<TutorialDataItem> {
    Logger.d(TAG, "getBookTutorialItems")

    lateinit var jsonString: String
    try {
        jsonString = context.assets.open(jsonPath).bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        Logger.e(TAG, "getBookTutorialItems exception " + e.message)
    }
    val bookTutorialItems = object : TypeToken<List<TutorialDataItem>>() {}.type
    return Gson().fromJson(jsonString, bookTutorialItems)
}

/**
 * Walks every text of every dialog on every page and splits it with getWordsListFromString. Each
 * word is lowercased before it is added, so "The" and "the" count once. The set size gives the
 * unique-word total for getPercentage.
 */
fun getUniqueWords(pagesContent: List<PageContent>): Set<String> {
    val words: MutableSet<String> = hashSetOf()

    pagesContent.forEach { pageContentItem ->
        pageContentItem.dialogs.forEach {
            it.texts.forEach { text ->
                getWordsListFromString(text).forEach { word ->
                    words.add(word.lowercase())
                }
            }
        }
    }

    return words
}

/**
 * Same collection as getUniqueWords but over ContentState entries. An entry whose content is null
 * contributes no words because orEmpty yields an empty list.
 */
fun getUniqueWordsForDialog(contentStateList: List<ContentState>): Set<String> {
    val words: MutableSet<String> = hashSetOf()

    contentStateList.forEach { contentState ->
        contentState.content?.texts.orEmpty().forEach { text ->
            getWordsListFromString(text).forEach { word ->
                words.add(word.lowercase())
            }
        }
    }

    return words
}

/**
 * Counts every word occurrence, repeats included, and applies no lowercasing. A text that
 * getWordsListFromString splits into five words, two of them "the", adds 5 here, while
 * getUniqueWords adds "the" only once.
 */
fun getAllWordsCount(pagesContent: List<PageContent>): Int {
    var result = 0
    pagesContent.forEach { pageContentItem ->
        pageContentItem.dialogs.forEach {
            it.texts.forEach { text ->
                result += getWordsListFromString(text).size
            }
        }
    }
    return result
}

/**
 * Adds every inner value across all outer keys and treats null as 0. For example, {1:{1:2,
 * 2:null}, 2:{1:3}} gives 5.
 */
fun Map<Int, Map<Int, Int?>>.sumInnerMapValues(): Int {
    var result = 0
    forEach { (_, inner) ->
        inner.forEach { (_, value) ->
            result += value ?: 0
        }
    }
    return result
}

/**
 * Plain sum of all values, accumulated in a Long.
 */
fun Map<Int, Long>.sumInnerMapValuesForTime(): Long {
    var result = 0L
    forEach { (_, value) ->
        result += value
    }
    return result
}

/**
 * Sums the time field of every ColoringScore in the map.
 */
fun Map<Int, ColoringScore>.sumInnerMapValuesForColoringTime(): Long {
    var result = 0L
    forEach { (_, value) ->
        result += value.time
    }
    return result
}

/**
 * Sums progress as a Long and divides by pageCount rather than by the map size, so pages absent
 * from the map count as 0. Progress 100 and 50 with pageCount 4 gives 150/4 = 37.5, which
 * roundToInt turns into 38.
 */
fun Map<Int, ColoringScore>.sumInnerMapValuesForColoringProgress(pageCount: Int): Int {
    var result = 0L
    forEach { (_, value) ->
        result += value.progress.toLong()
    }
    return (result.toDouble() / pageCount).roundToInt()
}

/**
 * Returns the key of the last entry visited whose time is nonzero, or 0 if there is none, so the
 * answer follows the map's iteration order. For {1:30, 2:0, 3:12} iterated in that order, the
 * result is 3.
 */
fun Map<Int, Long>.getLastReadPage(): Int {
    var result = 0
    forEach { (key, time) ->
        if (time != 0L) {
            result = key
        }
    }
    return result
}

/**
 * Returns the last outer key visited that has at least one non-null inner value, or 0 if every
 * value is null or the map is empty.
 */
fun Map<Int, Map<Int, Int?>>.getLastSeenPage(): Int {
    var result = 0
    forEach { (key, listener) ->
        listener.forEach { (_, value) ->
            if (value != null) {
                result = key
            }
        }
    }
    return result
}

/**
 * Only items with an image count. Their tags are pooled and deduplicated, so items tagged [a, b]
 * and [b, c] give 3.
 */
fun List<ItemInfo>.getCollectibleTagsSize(): Int {
    val collectiblesList: MutableList<String> = mutableListOf()

    this
        .filter { it.image != null }
        .forEach { collectiblesList.addAll(it.tags) }

    return collectiblesList.distinct().size
}

/**
 * For each item with at least one tag starting with prefix, adds the lowercased text of the word
 * entry sharing its id. Items without a matching word entry are skipped, and the order follows
 * itemsInfo.
 */
fun getClickableWordsWithPrefix(
    itemsInfo: List<ItemInfo>,
    itemsWordInfo: List<ItemWordInfo>,
    prefix: String
): List<String> {
    val result: MutableList<String> = mutableListOf()
    itemsInfo.forEach { itemInfo ->
        if (itemInfo.tags.filter { it.startsWith(prefix) }.isNotEmpty()) {
            itemsWordInfo.find { it.id == itemInfo.id }?.let {
                result.add(it.text.lowercase())
            }
        }
    }
    return result
}

/**
 * Unlike getCollectibleTagsSize, this keeps duplicates and keeps only the prefixed tags of items
 * that have an image.
 */
fun getCollectiblesTagsWithPrefix(list: List<ItemInfo>, prefix: String): List<String> {
    val collectiblesList: MutableList<String> = mutableListOf()

    list
        .filter { it.image != null }
        .forEach { item ->
            collectiblesList.addAll(item.tags.filter { tag -> tag.startsWith(prefix) })
        }

    return collectiblesList
}

/**
 * Loads a page's saved coloring history from
 * filesDir/data/<storyName>/<languageName>/coloring/save/<page>_map.json. It returns null when the
 * file can't be read, for example when the page has never been saved.
 */
fun getSavedHistoryMap(
    context: Context,
    storyName: String,
    languageName: String,
    page: Int
): HashMap<Rect, List<HistoryItem?>?>? {
    Logger.d(TAG, "getSavedHistoryMap")

    val myJsonString = try {
        File(
            context.filesDir.toString()
                    + File.separator + "data" + File.separator + storyName + "/" + languageName + "/coloring/save/" + page + "_map.json"
        ).bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        Logger.e(TAG, "getSavedHistoryMap exception " + e.message)
        return null
    }
    val historyMapType = object : TypeToken<HashMap<Rect, List<HistoryItem?>?>?>() {}.type
    GsonBuilder().enableComplexMapKeySerialization().create()
    return Gson().fromJson(myJsonString, historyMapType)
}

/**
 * Same as the language-specific overload, but the save folder sits directly under the story, with
 * no language folder.
 */
fun getSavedHistoryMap(
    context: Context,
    storyName: String,
    page: Int
): HashMap<Rect, List<HistoryItem?>?>? {
    Logger.d(TAG, "getSavedHistoryMap")

    val myJsonString = try {
        File(
            context.filesDir.toString()
                    + File.separator + "data" + File.separator + storyName + "/coloring/save/" + page + "_map.json"
        ).bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        Logger.e(TAG, "getSavedHistoryMap exception " + e.message)
        return null
    }
    val historyMapType = object : TypeToken<HashMap<Rect, List<HistoryItem?>?>?>() {}.type
    GsonBuilder().enableComplexMapKeySerialization().create()
    return Gson().fromJson(myJsonString, historyMapType)
}

/**
 * Reads the companion <page>_list.json from the same language-specific save folder as the map
 * file. It returns null when the file can't be read.
 */
fun getSavedHistoryList(
    context: Context,
    storyName: String,
    languageName: String,
    page: Int
): List<Rect?>? {
    Logger.d(TAG, "getSavedHistoryList")

    val myJsonString = try {
        File(
            context.filesDir.toString()
                    + File.separator + "data" + File.separator + storyName + "/" + languageName + "/coloring/save/" + page + "_list.json"
        ).bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        Logger.e(TAG, "getSavedHistoryList exception " + e.message)
        return null
    }
    val historyListType = object : TypeToken<List<Rect?>?>() {}.type
    return Gson().fromJson(myJsonString, historyListType)
}

/**
 * Story-level variant of the list loader, with no language folder in the path.
 */
fun getSavedHistoryList(context: Context, storyName: String, page: Int): List<Rect?>? {
    Logger.d(TAG, "getSavedHistoryList")

    val myJsonString = try {
        File(
            context.filesDir.toString()
                    + File.separator + "data" + File.separator + storyName + "/coloring/save/" + page + "_list.json"
        ).bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        Logger.e(TAG, "getSavedHistoryList exception " + e.message)
        return null
    }
    val historyListType = object : TypeToken<List<Rect?>?>() {}.type
    return Gson().fromJson(myJsonString, historyListType)
}

/**
 * Each ratio is scaled to at most 50, so full clicks and full soundings reach 100. Clicking 10 of
 * 20 unique words and sounding 30 of 60 words gives 25 + 25 = 50. toInt truncates toward zero, so
 * 49.9 becomes 49.
 */
fun getPercentage(
    clickedWords: Int,
    uniqueWords: Int,
    soundedWords: Int,
    allWords: Int
): Int {
    val goal =
        (clickedWords.toDouble() / uniqueWords * 50 + soundedWords.toDouble() / allWords * 50).toInt()

    return goal
}
