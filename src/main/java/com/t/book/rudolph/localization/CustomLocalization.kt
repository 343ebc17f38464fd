/*
 * Holds the app's fixed UI text in English, Ukrainian and Polish, grouped by screen in nested
 * objects. Each function takes a Language and returns the matching string through an exhaustive
 * when. Because of this, a new Language constant stops compilation until every function gains a
 * case. No Android resources are involved, so callers must pass the current language each time
 * they need text.
 */
package com.t.book.rudolph.localization

import com.t.book.core.model.model.Language

object CustomLocalization {

    /**
     * Two short phrases for the main screen; rudolph gives the name as spelled in each language,
     * for example Rudolf in Polish.
     */
    object Main {

        fun rudolph(language: Language) = when (language) {
            Language.EN -> "Rudolph"
            Language.UK -> "Рудольф"
            Language.PL -> "Rudolf"
        }

        fun theArrogantCat(language: Language) = when (language) {
            Language.EN -> "the arrogant cat"
            Language.UK -> "пихатий кіт"
            Language.PL -> "zarozumiały kot"
        }
    }

    /**
     * Messages for picking a story, including the notices for when a story must be downloaded
     * first or when a chosen language becomes available for it.
     */
    object BookSelection {

        /**
         * Each function returns fixed text with no placeholders, so callers cannot insert a story
         * name or any other value.
         */
        fun excitingNewStoriesComingSoon(language: Language) = when (language) {
            Language.EN -> "Exciting new stories coming soon!"
            Language.UK -> "Нові захоплюючі історії вже скоро!"
            Language.PL -> "Nowe ekscytujące historie już wkrótce!"
        }

        fun pickStory(language: Language) = when (language) {
            Language.EN -> "Pick a story"
            Language.UK -> "Обери історію"
            Language.PL -> "Wybierz historię"
        }

        fun languageIsNowAvailable(language: Language) = when (language) {
            Language.EN -> "The selected language is now available for this story."
            Language.UK -> "Обрана мова тепер доступна для цієї історії."
            Language.PL -> "Wybrany język jest teraz dostępny dla tej historii."
        }

        fun youMustDownloadThisBook(language: Language) = when (language) {
            Language.EN -> "You must download this story before continue."
            Language.UK -> "Завантаж цю історію перед тим як продовжити."
            Language.PL -> "Musisz pobrać tę historię, zanim będziesz kontynuować."
        }

        fun downloadStory(language: Language) = when (language) {
            Language.EN -> "Download story"
            Language.UK -> "Завантажити історію"
            Language.PL -> "Pobierz opowieść"
        }
    }

    /**
     * Longer descriptions of what a subscription unlocks: narration, coloring and palettes. Each
     * ends with the same no-limits clause in its language.
     */
    object SubscriptionsDetail {

        fun narrationMore(language: Language) = when (language) {
            Language.EN -> "Read the full story along with the narrator and learn new words by listening to how they are pronounced (by tapping on them) - without limitations."
            Language.UK -> "Читайте повну історію разом з диктором та вивчайте нові слова, слухаючи як вони вимовляються (натискаючи на них) - без обмежень."
            Language.PL -> "Przeczytaj całą historię razem z lektorem i ucz się nowych słów, słuchając, jak są wymawiane (poprzez kliknięcie na nie) - bez ograniczeń."
        }

        fun coloringMore(language: Language) = when (language) {
            Language.EN -> "Color the full story using cool coloring features such as color blending - without limitations."
            Language.UK -> "Розмальовуйте повну історію використовуючи крутий функціонал розмальовки, такий як змішування кольорів - без обмежень."
            Language.PL -> "Rozmieniaj pełną historię korzystając z fajnych funkcji kolorowania, takich jak mieszanie kolorów - bez ograniczeń."
        }

        fun palettesMore(language: Language) = when (language) {
            Language.EN -> "We've prepared special palettes for each story, with which the drawings will become even better and more creative. Get access to additional palettes - without limitations."
            Language.UK -> "Ми підготували спеціальні палітри до кожної з історії, з якими малюнки стануть ще кращими та креативнішими. Отримайте доступ до додаткових палітр - без обмежень."
            Language.PL -> "Przygotowaliśmy specjalne palety dla każdej historii, dzięki którym rysunki staną się jeszcze lepsze i bardziej kreatywne. Zdobądź dostęp do dodatkowych palet - bez ograniczeń."
        }
    }

    /**
     * Credits text for the end of the book. Each line is a role followed by names, separated by
     * newline characters, so callers must render it with line breaks kept.
     */
    object BookEnd {

        /**
         * All three versions keep the same line layout, with a blank line that separates the
         * editorial credits from the voiceover credits.
         */
        fun details(language: Language) = when (language) {
            Language.EN -> "Author and illustrator: Oksana Lisova\nChief and literary editor: Halyna Breza\nManaging editor: Larysa Dub\nLiterary editor of the English text: Petro Klen\nArt editor: Taras Yavir\nProofreaders: Nina Vyshnia and Zoia Lypa\n\nUkrainian voiceover: Andrii Sosna\nEnglish voiceover: Sam Rivers"
            Language.UK -> "Автор та ілюстратор: Оксана Лісова\nГоловна і літературна редакторка: Галина Бреза\nВідповідальна редакторка: Лариса Дуб\nЛітературний редактор англ. тексту: Петро Клен\nХудожній редактор: Тарас Явір\nКоректорки: Ніна Вишня та Зоя Липа\n\nОзвучування українського тексту: Андрій Сосна\nОзвучування англійського тексту: Sam Rivers"
            Language.PL -> "Autor i ilustrator: Oksana Lisova\nGłówna i literacka redaktorka: Halyna Breza\nRedaktorka odpowiedzialna: Larysa Dub\nRedaktor literacki tekstu angielskiego: Petro Klen\nRedaktor artystyczny: Taras Yavir\nKorektorki: Nina Vyshnia and Zoia Lypa\n\nUkraińskie dubbing: Andrii Sosna\nAngielskie dubbing: Sam Rivers"
        }
    }
}
