/*
 * Builds absolute file paths for a story's coloring pages, all rooted at filesDir/data/storyName
 * and split into a preview area and a save area. Each function comes in two overloads: one puts a
 * languageName folder between the story and coloring, the other leaves it out, so callers must use
 * the same form when saving and loading a page. The segments after the story name use a literal
 * "/" rather than File.separator. Folder paths end with a slash, while page paths add the page
 * number and then ".png", "_map.json" or "_list.json".
 */
package com.t.book.core.presentation.utils

import java.io.File

fun getColoringPreviewFolderPath(filesDir: String, storyName: String, languageName: String): String {
    return filesDir + File.separator + "data" + File.separator + storyName + "/$languageName/coloring/preview/"
}

fun getColoringPreviewFolderPath(filesDir: String, storyName: String): String {
    return filesDir + File.separator + "data" + File.separator + storyName + "/coloring/preview/"
}

fun getColoringPreviewImagePath(filesDir: String, storyName: String, page: Int): String {
    return filesDir + File.separator + "data" + File.separator + storyName + "/coloring/preview/" + page + ".png"
}

fun getColoringPreviewImagePath(
    filesDir: String,
    storyName: String,
    languageName: String,
    page: Int,
): String {
    // For example, filesDir "/f", storyName "s", languageName "en" and page 3 give
    // "/f/data/s/en/coloring/preview/3.png" where the separator is "/".
    return filesDir + File.separator + "data" + File.separator + storyName + "/$languageName/coloring/preview/" + page + ".png"
}

fun getColoringSaveFolderPath(filesDir: String, storyName: String, languageName: String): String {
    return filesDir + File.separator + "data" + File.separator + storyName + "/$languageName/coloring/save/"
}

fun getColoringSaveFolderPath(filesDir: String, storyName: String): String {
    return filesDir + File.separator + "data" + File.separator + storyName + "/coloring/save/"
}

fun getColoringSaveImagePath(
    filesDir: String,
    storyName: String,
    languageName: String,
    page: Int,
): String {
    return filesDir + File.separator + "data" + File.separator + storyName + "/$languageName/coloring/save/" + page + ".png"
}

fun getColoringSaveImagePath(filesDir: String, storyName: String, page: Int): String {
    return filesDir + File.separator + "data" + File.separator + storyName + "/coloring/save/" + page + ".png"
}

fun getColoringSaveHistoryMapPath(
    filesDir: String,
    storyName: String,
    languageName: String,
    page: Int,
): String {
    // The map and list JSON files share the save folder and page number with the saved PNG, so all
    // three files for one page sit side by side.
    return filesDir + File.separator + "data" + File.separator + storyName + "/$languageName/coloring/save/" + page + "_map.json"
}

fun getColoringSaveHistoryMapPath(filesDir: String, storyName: String, page: Int): String {
    return filesDir + File.separator + "data" + File.separator + storyName + "/coloring/save/" + page + "_map.json"
}

fun getColoringSaveHistoryListPath(
    filesDir: String,
    storyName: String,
    languageName: String,
    page: Int,
): String {
    return filesDir + File.separator + "data" + File.separator + storyName + "/$languageName/coloring/save/" + page + "_list.json"
}

fun getColoringSaveHistoryListPath(filesDir: String, storyName: String, page: Int): String {
    return filesDir + File.separator + "data" + File.separator + storyName + "/coloring/save/" + page + "_list.json"
}
