/*
 * Maps an interface language to the text shown for each user-facing phrase, so screens can pick
 * their wording at run time. The outer object holds one nested object per screen or feature. Each
 * function inside takes a Language and returns a String chosen by a when expression over EN, UK
 * and PL. The functions keep no state and call nothing outside this object, so they can be called
 * in any order and always return the same text for the same arguments. Only
 * Subscriptions.trialSubtitle builds its text from a number, reusing the day and days words
 * defined beside it.
 */
package com.t.book.core.presentation.localization

import com.t.book.core.model.model.Language

/**
 * As a Kotlin object this has a single instance, and every phrase is reached as
 * Localization.Group.name(language) with no setup. Every when below names EN, UK and PL and has no
 * else branch. A when used as an expression must be exhaustive, so adding a Language value makes
 * each such function fail to compile until it gains a branch. No language can silently fall back
 * to another's text.
 */
object Localization {
    /**
     * Texts grouped under Account cover the profile header, subscription status, account linking,
     * promo codes and the delete and sign-out confirmations. Several entries match texts in other
     * groups word for word but are separate literals, so changing one never updates the other.
     */
    object Account {
        fun profile(language: Language) = when (language) {
            Language.EN -> "Profile"
            Language.UK -> "Профіль"
            Language.PL -> "Profil"
        }

        fun mySubscriptions(language: Language) = when (language) {
            Language.EN -> "My subscriptions"
            Language.UK -> "Мої підписки"
            Language.PL -> "Moje subskrypcje"
        }

        fun sharedProfile(language: Language) = when (language) {
            Language.EN -> "Shared profile"
            Language.UK -> "Зв'язний профіль"
            Language.PL -> "Udostępniony profil"
        }

        fun signOut(language: Language) = when (language) {
            Language.EN -> "Sign out"
            Language.UK -> "Вийти"
            Language.PL -> "Wyloguj się"
        }

        /**
         * Returns only the greeting word, with no punctuation or trailing space, so any text
         * placed after it needs its own separator.
         */
        fun welcome(language: Language) = when (language) {
            Language.EN -> "Hi"
            Language.UK -> "Вітаємо"
            Language.PL -> "Witaj"
        }

        fun yourProfileInformationWillBeHere(language: Language) = when (language) {
            Language.EN -> "Your profile information will be\ndisplayed here. \uD83D\uDE0E"
            Language.UK -> "Тут буде відображатися інформація\nвашого профілю. \uD83D\uDE0E"
            Language.PL -> "Twoje informacje profilowe będą\nwyświetlane tutaj. \uD83D\uDE0E"
        }

        fun signInWithApple(language: Language) = when (language) {
            Language.EN -> "Sign in with Apple"
            Language.UK -> "Увійти через Apple"
            Language.PL -> "Zaloguj się z Apple"
        }

        /**
         * The shorter delete further down holds a different, one-word label in every language, so
         * the two functions are not interchangeable.
         */
        fun deleteAccount(language: Language) = when (language) {
            Language.EN -> "Delete account"
            Language.UK -> "Видалити обліковий запис"
            Language.PL -> "Usunąć konto"
        }

        /**
         * EN and PL share one branch because the word is spelled the same in both. Giving PL its
         * own wording later only needs that branch split in two.
         */
        fun status(language: Language) = when (language) {
            Language.EN, Language.PL -> "Status"
            Language.UK -> "Статус"
        }

        /**
         * active and notActive are a pair of status values. When editing one translation, keep the
         * other in the same grammatical form for that language so the two still read as
         * alternatives.
         */
        fun active(language: Language) = when (language) {
            Language.EN -> "Active"
            Language.UK -> "Активна"
            Language.PL -> "Aktywny"
        }

        fun notActive(language: Language) = when (language) {
            Language.EN -> "Not active"
            Language.UK -> "Не активна"
            Language.PL -> "Nieaktywny"
        }

        fun manageSubscription(language: Language) = when (language) {
            Language.EN -> "Manage subscription"
            Language.UK -> "Керувати підпискою"
            Language.PL -> "Zarządzaj subskrypcją"
        }

        /**
         * Holds only the label; no date is formatted here, so any value shown after it is supplied
         * and formatted by the caller. expiredAt below is the past-tense counterpart and needs the
         * same treatment.
         */
        fun expiresAt(language: Language) = when (language) {
            Language.EN -> "Expires at"
            Language.UK -> "Закінчиться"
            Language.PL -> "Wygasa"
        }

        fun expiredAt(language: Language) = when (language) {
            Language.EN -> "Expired at"
            Language.UK -> "Закінчилась"
            Language.PL -> "Wygasła"
        }

        /**
         * The longest text in this group, written as one paragraph with no \n in any language, so
         * line wrapping comes entirely from whatever displays it. This differs from
         * sharedAccountActive, which breaks at a fixed point.
         */
        fun sharedAccountInactive(language: Language) = when (language) {
            Language.EN -> "To access your active subscription on the Apple platform, please sign in to your Apple account below. We will automatically link your accounts, and you will be able to use a single subscription. If you already have an active subscription on the Apple platform, after linking your accounts, you will be able to use it with this account."
            Language.UK -> "Щоб отримати доступ до вашої активної підписки на платформі Apple, увійдіть у свій обліковий запис Apple нижче. Ми автоматично зв'яжемо ваші облікові записи, і ви зможете користуватись однією підпискою. Якщо у вас вже є активна підписка на платформі Apple, після зв'язання облікових записів ви зможете використовувати її у цьому обліковому записі."
            Language.PL -> "Aby uzyskać dostęp do swojej aktywnej subskrypcji na platformie Apple, proszę zalogować się na swoje konto Apple poniżej. Automatycznie połączymy twoje konta, a ty będziesz mógł korzystać z jednej subskrypcji. Jeśli masz już aktywną subskrypcję na platformie Apple, po połączeniu kont będziesz mógł z niej korzystać na tym koncie."
        }

        fun sharedAccountActive(language: Language) = when (language) {
            Language.EN -> "Now you can use one subscription\nacross linked accounts. \uD83D\uDC4D"
            Language.UK -> "Тепер ви можете користуватись однією підпискою\nв зв’язаних облікових записах. \uD83D\uDC4D"
            Language.PL -> "Teraz możesz korzystać z jednej subskrypcji\nw powiązanych kontach. \uD83D\uDC4D"
        }

        /**
         * The EN label uses the same verb as detachProfile's question at the end of this group,
         * not the word in the function name.
         */
        fun unlink(language: Language) = when (language) {
            Language.EN -> "Detach"
            Language.UK -> "Відв’язати"
            Language.PL -> "Odczepić"
        }

        /**
         * youDontHaveAnySubscription and itTimeToChoose are separate sentences, each ending with
         * its own full stop. They can be shown together or apart without adding punctuation.
         */
        fun youDontHaveAnySubscription(language: Language) = when (language) {
            Language.EN -> "You don't have any subscriptions yet."
            Language.UK -> "У вас поки немає підписки."
            Language.PL -> "Nie masz jeszcze żadnej subskrypcji."
        }

        fun itTimeToChoose(language: Language) = when (language) {
            Language.EN -> "It's time to choose one."
            Language.UK -> "Саме час її обрати."
            Language.PL -> "Czas wybrać jedną."
        }

        /**
         * Lowercase in every language, unlike Buttons.choose and Subscriptions.choose, which start
         * with a capital. The three are independent literals, so use the one whose case fits the
         * place it is shown.
         */
        fun choose(language: Language) = when (language) {
            Language.EN -> "choose"
            Language.UK -> "обрати"
            Language.PL -> "wybrać"
        }

        fun havePromoCode(language: Language) = when (language) {
            Language.EN -> "Have a promo code"
            Language.UK -> "Маю промо-код"
            Language.PL -> "Mam kod promocyjny"
        }

        fun thankYouForChoosingTheSubscription(language: Language) = when (language) {
            Language.EN -> "Thank you for choosing the subscription. \uD83E\uDD70"
            Language.UK -> "Дякуємо, що обрали підписку. \uD83E\uDD70"
            Language.PL -> "Dziękuję za wybór subskrypcji. \uD83E\uDD70"
        }

        fun parentsCorner(language: Language) = when (language) {
            Language.EN -> "Parents corner"
            Language.UK -> "Батьківський куточок"
            Language.PL -> "Kącik rodziców"
        }

        /**
         * Each language starts with a symbol on its own line, followed by the failure and then the
         * advice, each on its own line. The result spans three lines wherever \n is honoured.
         */
        fun failedToConnect(language: Language) = when (language) {
            Language.EN -> "❌\nFailed to connect.\nMake sure you're connected to Wi-Fi or your mobile data network."
            Language.UK -> "❌\nНе вдалося з'єднатися.\nУпевніться, що ви під'єдналися до Wi-Fi чи своєї стильникової мережі."
            Language.PL -> "❌\nNie udało się połączyć.\nUpewnij się, że jesteś połączony z Wi-Fi lub swoją siecią danych komórkowych."
        }

        fun deleteAccountTitle(language: Language) = when (language) {
            Language.EN -> "Do you really want to delete your account?"
            Language.UK -> "Ви дійсно хочете видалити обліковий запис?"
            Language.PL -> "Czy na pewno chcesz usunąć swoje konto?"
        }

        /**
         * Each language joins three literals with + into one String. The first two pieces end with
         * \n, so the three dash-prefixed points fall on separate lines, and the last piece has no
         * trailing newline. Adding a point means appending \n to the previous piece as well.
         */
        fun deleteAccountInfo(language: Language) = when (language) {
            Language.EN -> "- This action is irreversible;\n" +
                    "- This action does not affect active subscriptions linked to your Google account;\n" +
                    "- Your account's personal data will be permanently deleted;"
            Language.UK -> "- Ця операція немає зворотньої дії;\n" +
                    "- Ця операція не впливає на діючі підписки пов'язанні з Google account;\n" +
                    "- Персональні дані облікового запису буде видалено назавжди;"
            Language.PL -> "- Ta czynność jest nieodwracalna;\n" +
                    "- Ta czynność nie wpływa na aktywne subskrypcje powiązane z Twoim identyfikatorem Google account;\n" +
                    "- Dane osobowe Twojego konta zostaną trwale usunięte;"
        }

        fun delete(language: Language) = when (language) {
            Language.EN -> "Delete"
            Language.UK -> "Видалити"
            Language.PL -> "Usunąć"
        }

        /**
         * Gives the same texts as Buttons.cancel, while BookSelection.cancelButton uses a
         * different UK word. All three are independent literals, so a wording change must be made
         * in each one that should change.
         */
        fun cancel(language: Language) = when (language) {
            Language.EN -> "Cancel"
            Language.UK -> "Відміна"
            Language.PL -> "Anulować"
        }

        fun signOutInfo(language: Language) = when (language) {
            Language.EN -> "Do you really want to sign out of your account?"
            Language.UK -> "Ви дійсно хочете вийти з облікового запису?"
            Language.PL -> "Czy naprawdę chcesz się wylogować z konta?"
        }

        fun enterCode(language: Language) = when (language) {
            Language.EN -> "Enter the code \uD83C\uDF81"
            Language.UK -> "Введіть код \uD83C\uDF81"
            Language.PL -> "Wpisać kod \uD83C\uDF81"
        }

        fun redeem(language: Language) = when (language) {
            Language.EN -> "Redeem"
            Language.UK -> "Активувати"
            Language.PL -> "Zrealizuj"
        }

        fun detachProfile(language: Language) = when (language) {
            Language.EN -> "Do you really want to detach linked profile?"
            Language.UK -> "Ви дійсно хочете відв'язати обліковий запис?"
            Language.PL -> "Czy na pewno chcesz odłączyć powiązany profil?"
        }
    }

    /**
     * Texts for choosing the language of a book. Each of pl, uk and en returns how that book
     * language is labelled in the interface language passed in. The argument picks the wording,
     * and the function picks which language is being named. For example, uk(Language.PL) returns
     * the Polish label for Ukrainian, while en(Language.EN) returns "English (US)".
     */
    object BookLanguagePicker {
        fun pickLanguage(language: Language) = when (language) {
            Language.EN -> "Pick a language"
            Language.UK -> "Обери мову"
            Language.PL -> "Wybierz język"
        }

        fun pl(language: Language) = when (language) {
            Language.EN -> "Polish"
            Language.UK -> "Польська"
            Language.PL -> "Polski"
        }

        fun uk(language: Language) = when (language) {
            Language.EN -> "Ukrainian"
            Language.UK -> "Рідна"
            Language.PL -> "Ukraiński"
        }

        fun en(language: Language) = when (language) {
            Language.EN -> "English (US)"
            Language.UK -> "Англійська"
            Language.PL -> "Angielski"
        }
    }

    /**
     * Texts grouped under BookSelection cover an update prompt, messages about resource downloads
     * and mismatches, and plain answer labels.
     */
    object BookSelection {
        fun notNow(language: Language) = when (language) {
            Language.EN -> "Not now"
            Language.UK -> "Не зараз"
            Language.PL -> "Nie Teraz"
        }

        fun updateNow(language: Language) = when (language) {
            Language.EN -> "Update now"
            Language.UK -> "Оновити зараз"
            Language.PL -> "Aktualizuj teraz"
        }

        fun updateApp(language: Language) = when (language) {
            Language.EN -> "Update app"
            Language.UK -> "Оновити додаток"
            Language.PL -> "Aktualizuj aplikację"
        }

        /**
         * This text ends with a full stop rather than a question, unlike
         * resourcesAreCurrentlyBeingDownloaded and downloadFailureMessage, so it carries no prompt
         * of its own.
         */
        fun installedResourcesDoNotMatch(language: Language) = when (language) {
            Language.EN -> "It seems that the installed resources do not match the version of this application."
            Language.UK -> "Схоже що встановленні ресурси не відповідають версії цього додатка."
            Language.PL -> "Wygląda na to, że zainstalowane zasoby nie są zgodne z wersją tej aplikacji."
        }

        /**
         * Ends with a question in each language, as downloadFailureMessage does. The yes and no
         * labels in this group are plain single words that can answer either.
         */
        fun resourcesAreCurrentlyBeingDownloaded(language: Language) = when (language) {
            Language.EN -> "Resources are currently being downloaded. Would you like to cancel?"
            Language.UK -> "Наразі триває процес завантаження ресурсів. Хочеш скасувати?"
            Language.PL -> "Trwa pobieranie zasobów. Czy chcesz anulować?"
        }

        /**
         * Same EN and PL text as Buttons.cancel, but a different UK word. The two are kept apart,
         * so editing one leaves the other unchanged.
         */
        fun cancelButton(language: Language) = when (language) {
            Language.EN -> "Cancel"
            Language.UK -> "Скасувати"
            Language.PL -> "Anulować"
        }

        fun continueButton(language: Language) = when (language) {
            Language.EN -> "Continue"
            Language.UK -> "Продовжити"
            Language.PL -> "Kontynuować"
        }

        /**
         * A statement ending with a full stop. The retry question lives only in
         * downloadFailureMessage, so the title and message are meant to be read together.
         */
        fun downloadFailureTitle(language: Language) = when (language) {
            Language.EN -> "An error occurred while loading resources."
            Language.UK -> "Під час завантаження ресурсів сталася помилка."
            Language.PL -> "Wystąpił błąd podczas ładowania zasobów."
        }

        fun downloadFailureMessage(language: Language) = when (language) {
            Language.EN -> "This could be due to poor internet connection. Would you like to try again?"
            Language.UK -> "Це може бути пов’язано зі слабким інтернет-з’єднанням. Хочеш спробувати ще раз?"
            Language.PL -> "Może to być spowodowane słabym połączeniem internetowym. Czy chcesz spróbować ponownie?"
        }

        /**
         * yes and no return single words with no punctuation in any language.
         */
        fun yes(language: Language) = when (language) {
            Language.EN -> "Yes"
            Language.UK -> "Так"
            Language.PL -> "Tak"
        }

        fun no(language: Language) = when (language) {
            Language.EN -> "No"
            Language.UK -> "Ні"
            Language.PL -> "Nie"
        }
    }

    /**
     * Short labels for generic buttons. Every function takes a Language so all calls have the same
     * shape, including ok, whose result does not depend on it.
     */
    object Buttons {
        fun go(language: Language) = when (language) {
            Language.EN -> "Go"
            Language.UK -> "Уперед"
            Language.PL -> "Naprzód"
        }

        fun confirm(language: Language) = when (language) {
            Language.EN -> "Confirm"
            Language.UK -> "Підтвердити"
            Language.PL -> "Potwierdzić"
        }

        fun cancel(language: Language) = when (language) {
            Language.EN -> "Cancel"
            Language.UK -> "Відміна"
            Language.PL -> "Anulować"
        }

        /**
         * Returns one literal for every language, with no when, so adding a Language value never
         * requires a change here.
         */
        fun ok(language: Language) = "OK"

        fun choose(language: Language) = when (language) {
            Language.EN -> "Choose"
            Language.UK -> "Обрати"
            Language.PL -> "Wybrać"
        }

        fun next(language: Language) = when (language) {
            Language.EN -> "Next"
            Language.UK -> "Далі"
            Language.PL -> "Dalej"
        }

        fun start(language: Language) = when (language) {
            Language.EN -> "Start"
            Language.UK -> "Почати"
            Language.PL -> "Rozpocznij"
        }

        /**
         * The capitals are written into each literal, so no case conversion is needed to show the
         * label in upper case.
         */
        fun unlockNow(language: Language) = when (language) {
            Language.EN -> "UNLOCK NOW!"
            Language.UK -> "РОЗБЛОКУВАТИ!"
            Language.PL -> "ODBLOKUJ TERAZ!"
        }
    }

    /**
     * Texts grouped under CancellationSurvey: two explanatory sentences followed by three short
     * answer labels, tooExpensive, dissatisfiedQuality and haveProblem.
     */
    object CancellationSurvey {
        fun weWantToGrowUp(language: Language) = when (language) {
            Language.EN -> "We want to grow up, so we would like to know the reason why you decided cancel payment."
            Language.UK -> "Ми хочемо бути кращими, тому хотіли би дізнатись причину, чому ви вирішили відхилити платіж."
            Language.PL -> "Chcemy się rozwijać, dlatego pragniemy poznać powod Twojej decyzji o anulowaniu płatności."
        }

        fun yourResponsesWillBeKeptConfidential(language: Language) = when (language) {
            Language.EN -> "Your responses will be kept confidential and will not be used for any purposes other than research conducted by our company."
            Language.UK -> "Ваші відповіді залишатимуться конфіденційними та не використовуватимуться для будь-яких інших цілей, окрім досліджень, які проводить наша компанія."
            Language.PL -> "Twoje odpowiedzi będą traktowane jako poufne i nie będą wykorzystywane do żadnych innych celów niż badania prowadzone przez naszą firmę."
        }

        fun tooExpensive(language: Language) = when (language) {
            Language.EN -> "Too expensive"
            Language.UK -> "Висока ціна"
            Language.PL -> "Za drogo"
        }

        fun dissatisfiedQuality(language: Language) = when (language) {
            Language.EN -> "Dissatisfied quality"
            Language.UK -> "Неналежна якість"
            Language.PL -> "Niezadowolająca jakość"
        }

        fun haveProblem(language: Language) = when (language) {
            Language.EN -> "I have a problem"
            Language.UK -> "Маю проблему"
            Language.PL -> "Mam problem"
        }
    }

    /**
     * collectibles returns the same words as ReadingPause.collectibles in every language but is a
     * separate literal. resetYourCollectibles is a yes/no confirmation question.
     */
    object Collectibles {
        fun collectibles(language: Language) = when (language) {
            Language.EN -> "Collectibles"
            Language.UK -> "Знахідки"
            Language.PL -> "Zebrane rzeczy"
        }

        fun resetYourCollectibles(language: Language) = when (language) {
            Language.EN -> "Are you sure you want to reset your collectibles?"
            Language.UK -> "Впевнений, що хочеш скинути усі знахідки?"
            Language.PL -> "Czy na pewno chcesz zresetować swoje kolekcje?"
        }
    }

    /**
     * Single-word labels only. No numbers, percentages or durations are formatted here, so any
     * value shown beside page, filled or time comes from the caller. page repeats
     * ReadingPause.page word for word.
     */
    object ColoringPause {
        fun page(language: Language) = when (language) {
            Language.EN -> "Page"
            Language.UK -> "Сторінка"
            Language.PL -> "Strona"
        }

        fun filled(language: Language) = when (language) {
            Language.EN -> "Filled"
            Language.UK -> "Замальовано"
            Language.PL -> "Pomalowane"
        }

        fun time(language: Language) = when (language) {
            Language.EN -> "Time"
            Language.UK -> "Час"
            Language.PL -> "Czas"
        }
    }

    /**
     * Texts grouped under Dialogs cover an adult check, a notification prompt with its two
     * choices, a notice when no app can open a link, and the two purchase-restore results.
     */
    object Dialogs {
        /**
         * Holds only the question. The problem the adult is asked to solve is not part of this
         * text, so it must be built and shown separately.
         */
        fun whatIsTheResult(language: Language) = when (language) {
            Language.EN -> "What is the result?"
            Language.UK -> "Який результат?"
            Language.PL -> "Jaki jest rezultat?"
        }

        fun actionIsBeingCompletedByAnAdult(language: Language) = when (language) {
            Language.EN -> "To continue, we need to make sure this action is being completed by an adult."
            Language.UK -> "Щоб продовжити, нам потрібно переконатися, що цю дію виконує доросла особа."
            Language.PL -> "Aby kontynuować, musimy upewnić się, że to działanie jest wykonywane przez osobę dorosłą."
        }

        /**
         * turnNotificationsOn is a full sentence, while allowNotifications and noThanks are short
         * labels. Unlike most sentences here, the first has no final full stop in any language.
         */
        fun turnNotificationsOn(language: Language) = when (language) {
            Language.EN -> "Turn notifications on to receive notifications for new stories and new features"
            Language.UK -> "Увімкніть сповіщення, щоб отримувати повідомлення про нові історії та функції"
            Language.PL -> "Włącz powiadomienia, aby otrzymywać powiadomienia o nowych artykułach i nowych funkcjach"
        }

        fun allowNotifications(language: Language) = when (language) {
            Language.EN -> "Allow notifications"
            Language.UK -> "Дозволити сповіщення"
            Language.PL -> "Zezwól na powiadomienia"
        }

        fun noThanks(language: Language) = when (language) {
            Language.EN -> "No, thanks"
            Language.UK -> "Ні, дякую"
            Language.PL -> "Nie, dziękuję"
        }

        fun noCompatibleAppsFoundToOpenLink(language: Language) = when (language) {
            Language.EN -> "No compatible apps found to open this link"
            Language.UK -> "Не знайдено підходящих додатків для відкриття посилання"
            Language.PL -> "Nie znaleziono odpowiednich aplikacji do otwarcia tego odnośnika"
        }

        /**
         * restorePurchasesWasSuccessful and restorePurchasesWasFailed are a pair of result
         * messages. The action label lives in PopUp.restorePurchases and
         * Subscriptions.restorePurchases, whose UK wordings differ from each other.
         */
        fun restorePurchasesWasSuccessful(language: Language) = when (language) {
            Language.EN -> "Restore purchases was successful"
            Language.UK -> "Відновлення покупок пройшло успішно"
            Language.PL -> "Przywrócenie zakupów powiodło się"
        }

        fun restorePurchasesWasFailed(language: Language) = when (language) {
            Language.EN -> "Restore purchases was failed"
            Language.UK -> "Не вдалося відновити купівлі"
            Language.PL -> "Nie udało się przywrócić zakupów"
        }
    }

    /**
     * language returns the heading, and languageName returns the label for the given language. One
     * argument decides both the language being named and the wording used, unlike
     * BookLanguagePicker, where those two can differ.
     */
    object LanguagePicker {
        fun language(language: Language) = when (language) {
            Language.EN -> "Language"
            Language.UK -> "Мова"
            Language.PL -> "Język"
        }

        fun languageName(language: Language) = when (language) {
            Language.EN -> "English (US)"
            Language.UK -> "Українська"
            Language.PL -> "Polish"
        }
    }

    object Mail {
        fun ifYouHaveAnyQuestionsOrSuggestions(language: Language) = when (language) {
            Language.EN -> "If you have any questions or suggestions, please describe them below."
            Language.UK -> "Якщо маєш питання чи пропозиції, будь-ласка опиши їх нижче."
            Language.PL -> "Jeśli masz jakieś pytania lub sugestie, proszę opisz je poniżej."
        }

        fun pleaseDescribeYourProblemBelow(language: Language) = when (language) {
            Language.EN -> "Please describe your problem below so we can help."
            Language.UK -> "Будь ласка, опишіть вашу проблему нижче, щоб ми могли допомогти."
            Language.PL -> "Opisz swój problem poniżej, abyśmy mogli pomóc."
        }

        /**
         * Contains literal <b> and </b> tags in every language. Whatever shows or sends this text
         * receives the tags unchanged. Keep the opening and closing tags paired when editing any
         * translation.
         */
        fun pleaseDoNotRemoveTheInformationBelow(language: Language) = when (language) {
            Language.EN -> "Please, <b>do not remove</b> the information in this section."
            Language.UK -> "Будь ласка, <b>не видаляйте</b> інформацію в цій секції."
            Language.PL -> "Prosimy <b>nie usuwać</b> informacji w tej sekcji."
        }
    }

    /**
     * Holds only the message asking for one more back press to exit. Counting the presses or
     * timing them is not done here.
     */
    object Main {
        fun doubleClickToExit(language: Language) = when (language) {
            Language.EN -> "Please back again to exit"
            Language.UK -> "Натисни ще раз, щоб вийти"
            Language.PL -> "Ponownie przejdź wstecz, aby wyjść"
        }
    }

    /**
     * Titles, descriptions and labels for other apps listed under OurProducts. Each app has a
     * matching ...Title and ...Description pair, so a new entry needs both functions, each with
     * all three languages.
     */
    object OurProducts {
        fun ourProducts(language: Language) = when (language) {
            Language.EN -> "Our products"
            Language.UK -> "Наші продукти"
            Language.PL -> "Nasze produkty"
        }

        fun skryniaTitle(language: Language) = when (language) {
            Language.EN -> "Skrynia: Ukrainian folk tales"
            Language.UK -> "Скриня: Українські народні казки"
            Language.PL -> "Skrynia: Ukraińskie baśnie ludowe"
        }

        /**
         * Each description is a single paragraph with no \n, so line wrapping is left entirely to
         * whatever displays it.
         */
        fun skryniaDescription(language: Language) = when (language) {
            Language.EN -> "This is a collection of the best Ukrainian folk tales, voiced by professional narrators and reproduced in different languages. The app is built on the same platform, so it will be very easy for you and your kids to navigate and access additional books to read"
            Language.UK -> "Це збірка найкращих народних казок, озвучених професійними дикторами і відтворених на різних мовах. Застосунок побудований на такій же самій платформі, тому вам та вашим діткам буде дуже просто з орієнтуватися та отримати додаткові книги для читання."
            Language.PL -> "To zbiór najlepszych ludowych ukraińskich bajek, czytanych przez profesjonalnych lektorów i odtwarzanych w różnych językach. Aplikacja została zbudowana na tej samej platformie, dzięki czemu będzie dla was i waszych dzieci łatwo się poruszać i otrzymać dodatkowe książki do czytania."
        }

        fun rudolphTitle(language: Language) = when (language) {
            Language.EN -> "Rudolph, the arrogant cat"
            Language.UK -> "Рудольф, пихатий кіт"
            Language.PL -> "Rudolf, zarozumiały kot"
        }

        fun rudolphDescription(language: Language) = when (language) {
            Language.EN -> "Join the incredible adventure of Rudolph the Cat! After Rudolph decides to run away from his loving family, he'll have to overcome obstacles and learn important lessons along the way. Find out what happens next in this fun, interactive reading app made for kids."
            Language.UK -> "Приєднуйтесь до неймовірної пригоди про кота Рудольфа! Коли він вирішує втекти від своєї люблячої родини, Рудольф долає перешкоди та засвоює важливі уроки на цьому шляху. Дізнайтеся, що станеться далі у цьому веселому та інтерактивному додатку для читання, створеному для дітей."
            Language.PL -> "Dołącz do niesamowitej przygody Kota Rudolfa! Po tym, jak Rudolf zdecyduje się uciec od swojej kochającej rodziny, będzie musiał pokonać przeszkody i po drodze wyciągnąć ważne lekcje. Dowiedz się, co będzie dalej, w tej zabawnej, interaktywnej aplikacji do czytania stworzonej dla dzieci."
        }

        fun rudolphColoringTitle(language: Language) = when (language) {
            Language.EN -> "Rudolph: Coloring book"
            Language.UK -> "Рудольф: Дитяча розмальовка"
            Language.PL -> "Rudolf: Kolorowanka dla dzieci"
        }

        fun rudolphColoringDescription(language: Language) = when (language) {
            Language.EN -> "Do your kids love coloring animals, dinosaurs, and other themed pictures? We've created a dedicated app for this and filled it with cool drawings."
            Language.UK -> "Ваші діти люблять розмальовувати тваринок, динозаврів та інші тематичні малюнки? Ми створили окремий додаток для цього та наповнили його чудовими малюнками."
            Language.PL -> "Wasze dzieci lubią malować zwierzątka, dinozaury i inne tematyczne obrazki? Stworzyliśmy osobną aplikację właśnie na to, wypełnioną świetnymi ilustracjami."
        }

        /**
         * newApp is a badge word. get and open include the word for app in EN, while UK and PL use
         * the verb alone, so the labels are not word-for-word matches across languages.
         */
        fun newApp(language: Language) = when (language) {
            Language.EN -> "New"
            Language.UK -> "Новинка"
            Language.PL -> "Nowa"
        }

        fun get(language: Language) = when (language) {
            Language.EN -> "Get app"
            Language.UK -> "Отримати"
            Language.PL -> "Pobierz"
        }

        fun open(language: Language) = when (language) {
            Language.EN -> "Open app"
            Language.UK -> "Відкрити"
            Language.PL -> "Otwórz"
        }
    }

    object PalettesPicker {
        fun pickPalette(language: Language) = when (language) {
            Language.EN -> "Pick a palette"
            Language.UK -> "Обери палітру"
            Language.PL -> "Wybierz paletę"
        }
    }

    /**
     * The three texts form one choice: whatWillWeDo is the question, and color and read are the
     * two mode labels.
     */
    object PickMode {
        fun color(language: Language) = when (language) {
            Language.EN -> "Color"
            Language.UK -> "Розмальовувати"
            Language.PL -> "Pomalować"
        }

        fun read(language: Language) = when (language) {
            Language.EN -> "Read"
            Language.UK -> "Читати"
            Language.PL -> "Czytać"
        }

        fun whatWillWeDo(language: Language) = when (language) {
            Language.EN -> "What will we do?"
            Language.UK -> "Що будемо робити?"
            Language.PL -> "Co będziemy robić?"
        }
    }

    /**
     * ughh, failed and excellent are short exclamations ending in "!", while noInternetConnection
     * and troubleProcessingYourPayment are full messages.
     */
    object PopUp {
        fun restorePurchases(language: Language) = when (language) {
            Language.EN -> "Restore purchases"
            Language.UK -> "Відновити покупки"
            Language.PL -> "Przywróć zakupy"
        }

        fun ughh(language: Language) = when (language) {
            Language.EN -> "Ughh!"
            Language.UK -> "Халепа!"
            Language.PL -> "Ech!"
        }

        /**
         * A \n separates the problem from the advice in each language, so the advice always starts
         * on its own line.
         */
        fun noInternetConnection(language: Language) = when (language) {
            Language.EN -> "No internet connection.\nPlease check your connection settings and try again."
            Language.UK -> "Немає інтернету.\nПеревір з'єднання в налаштуваннях та спробуй ще раз."
            Language.PL -> "Brak połączenia z internetem.\nProszę sprawdzić swoje ustawienia połączenia i spróbować ponownie."
        }

        fun failed(language: Language) = when (language) {
            Language.EN -> "Failed!"
            Language.UK -> "Помилка!"
            Language.PL -> "Problem!"
        }

        fun troubleProcessingYourPayment(language: Language) = when (language) {
            Language.EN -> "We're having trouble processing your payment right now. Please try again later."
            Language.UK -> "Виникла проблема з обробкою платежу. Спробуй пізніше."
            Language.PL -> "Wystąpił problem z przetworzeniem płatności. Spróbuj ponownie później."
        }

        fun excellent(language: Language) = when (language) {
            Language.EN -> "Excellent!"
            Language.UK -> "Чудово!"
            Language.PL -> "Świetnie!"
        }
    }

    /**
     * Headings and plural labels with no counts formatted in, plus a reset confirmation question.
     */
    object Progress {
        fun progress(language: Language) = when (language) {
            Language.EN -> "Progress"
            Language.UK -> "Просування"
            Language.PL -> "Postęp"
        }

        fun pages(language: Language) = when (language) {
            Language.EN -> "Pages"
            Language.UK -> "Сторінки"
            Language.PL -> "Strony"
        }

        fun words(language: Language) = when (language) {
            Language.EN -> "Words"
            Language.UK -> "Слова"
            Language.PL -> "Słowa"
        }

        /**
         * Follows the same question pattern as resetYourCollectibles and resetYourTime in their
         * own groups. Reword all three together if they should stay parallel.
         */
        fun resetYourProgress(language: Language) = when (language) {
            Language.EN -> "Are you sure you want to reset your progress?"
            Language.UK -> "Впевнений, що хочеш скинути свій прогрес?"
            Language.PL -> "Czy na pewno chcesz zresetować swoje postępy?"
        }
    }

    /**
     * theEnd and followUs are written in capitals in the literals themselves, and followUs ends
     * with a colon in every language.
     */
    object ReadingEnd {
        fun theEnd(language: Language) = when (language) {
            Language.EN -> "THE END"
            Language.UK -> "КІНЕЦЬ"
            Language.PL -> "KONIEC"
        }

        fun followUs(language: Language) = when (language) {
            Language.EN -> "FOLLOW US:"
            Language.UK -> "ПІДПИШИСЬ:"
            Language.PL -> "OBSERWUJ NAS:"
        }

        fun displayedAreEntirelyFictional(language: Language) = when (language) {
            Language.EN -> "This application and all of the characters and events displayed are entirely fictional. No similarity to any actual persons, places or events are intended by the producers or distributors of this application. Any such similarity is purely coincidental and should not be interpreted as referring to any actual persons, places or events."
            Language.UK -> "Цей додаток та всі персонажі і події, які в ній зображені, є повністю вигаданими. Виробники та дистриб'ютори цієї програми не мають на меті створювати схожість з будь-якими реальними особами, місцями або подіями. Якщо така схожість існує, то вона є випадковою та не повинна тлумачитися як посилання на будь-які реальні особи, місця або події."
            Language.PL -> "Niniejsza aplikacja i wszystkie postaci oraz wydarzenia w niej zawarte są fikcyjne. Żadne podobieństwo do prawdziwych osób, miejsc lub wydarzeń nie było zamierzone przez producentów lub dystrybutorów tej aplikacji. Wszelkie podobieństwo jest wyłącznie przypadkowe i nie powinno być interpretowane jako odniesienie do prawdziwych osób, miejsc lub wydarzeń."
        }
    }

    /**
     * page and collectibles repeat ColoringPause.page and Collectibles.collectibles word for word,
     * but they are separate literals and change independently.
     */
    object ReadingPause {
        fun page(language: Language) = when (language) {
            Language.EN -> "Page"
            Language.UK -> "Сторінка"
            Language.PL -> "Strona"
        }

        fun learnedWords(language: Language) = when (language) {
            Language.EN -> "Learned words"
            Language.UK -> "Вивчено слів"
            Language.PL -> "Nauczone słowa"
        }

        fun collectibles(language: Language) = when (language) {
            Language.EN -> "Collectibles"
            Language.UK -> "Знахідки"
            Language.PL -> "Zebrane rzeczy"
        }
    }

    /**
     * Texts grouped under SignIn: an invitation, a privacy notice with a phrase to highlight, and
     * a sign-in button label.
     */
    object SignIn {
        /**
         * Each language puts a \n before the closing invitation, so it always sits on a second
         * line.
         */
        fun signInToSingleAccountLabel(language: Language) = when (language) {
            Language.EN -> "Sign in to a single account to enjoy all the benefits of our platform.\nJoin our big family!"
            Language.UK -> "Отримайте всі переваги нашої платформи, увійшовши в єдиний обліковий запис.\nДоєднуйтесь до нашої великої родини!"
            Language.PL -> "Zdobądź wszystkie korzyści naszej platformy, logując się na jedno konto.\nDołącz do naszej wielkiej rodziny!"
        }

        /**
         * In every language the sentence contains the matching highlightedPrivacyPolicy text
         * verbatim. Editing one without the other breaks that match.
         */
        fun agreeToOurPrivacyPolicy(language: Language) = when (language) {
            Language.EN -> "By registering on our platform, you agree to our privacy policy."
            Language.UK -> "Реєструючись у нашій платформі, ви погоджуєтеся з нашою політикою конфеденційності"
            Language.PL -> "Rejestrując się na naszej platformie, zgadzasz się z naszą polityką prywatności."
        }

        /**
         * Each value is an exact substring of agreeToOurPrivacyPolicy for the same language,
         * including case and inflection. For example, the UK phrase appears unchanged at the end
         * of the UK sentence. Change both functions together.
         */
        fun highlightedPrivacyPolicy(language: Language) = when (language) {
            Language.EN -> "privacy policy"
            Language.UK -> "політикою конфеденційності"
            Language.PL -> "polityką prywatności"
        }

        fun signInWithGoogle(language: Language) = when (language) {
            Language.EN -> "Sign in with Google"
            Language.UK -> "Увійти через Google"
            Language.PL -> "Zaloguj się z Google"
        }
    }

    /**
     * Both functions list all three languages in one branch, so the text is the same for every
     * language. The when stays exhaustive, so a new Language value must still be added to that
     * branch.
     */
    object Splash {
        fun twoBirdStalkStudio(language: Language) = when (language) {
            Language.EN,
            Language.UK,
            Language.PL -> "SAMPLE\nWORKS"
        }

        fun allRightsReserved(language: Language) = when (language) {
            Language.EN,
            Language.UK,
            Language.PL -> "Copyright © 2024 Sample Works. All rights reserved"
        }
    }

    /**
     * Texts for the subscription offer: benefit lines, period words, legal link labels and the
     * free-trial wording.
     */
    object Subscriptions {
        fun whyChooseSubscription(language: Language) = when (language) {
            Language.EN -> "Why choose a subscription?"
            Language.UK -> "Чому варто обрати підписку?"
            Language.PL -> "Dlaczego warto wybrać subskrypcję?"
        }

        fun learnMore(language: Language) = when (language) {
            Language.EN -> "Learn more"
            Language.UK -> "Дізнатися більше"
            Language.PL -> "Dowiedz się więcej"
        }

        fun accessToAllColoringPalettes(language: Language) = when (language) {
            Language.EN -> "Access to all palettes"
            Language.UK -> "Доступ до всіх палітр"
            Language.PL -> "Dostęp do wszystkich palet"
        }

        fun fullAccessToCrossApp(language: Language) = when (language) {
            Language.EN -> "Full access to a cross-app library"
            Language.UK -> "Необмежений доступ до книг"
            Language.PL -> "Nieograniczony dostęp do książek"
        }

        /**
         * The UK text has a \n after the hyphen, splitting the word over two lines, while EN and
         * PL have no break.
         */
        fun usageAcrossMultiplePlatforms(language: Language) = when (language) {
            Language.EN -> "Usage across multiple platforms"
            Language.UK -> "Крос-\nплатформність"
            Language.PL -> "Wieloplatformowy"
        }

        fun readingAlongWithNarration(language: Language) = when (language) {
            Language.EN -> "Reading along with a narrator"
            Language.UK -> "Читання разом з диктором"
            Language.PL -> "Czytanie razem z lektorem"
        }

        fun coloringBelovedCharacters(language: Language) = when (language) {
            Language.EN -> "Coloring favorite characters"
            Language.UK -> "Розмальовування улюблених героїв"
            Language.PL -> "Kolorowanie ulubionych postac"
        }

        fun restorePurchases(language: Language) = when (language) {
            Language.EN -> "Restore purchases"
            Language.UK -> "Відновити купівлі"
            Language.PL -> "Przywróć zakupy"
        }

        fun accessToAllPictures(language: Language) = when (language) {
            Language.EN -> "Access to all pictures"
            Language.UK -> "Доступ до всіх малюнків"
            Language.PL -> "Nieograniczony dostęp do biblioteki książek"
        }

        /**
         * month, months and year are bare nouns. Nothing here chooses between month and months for
         * a count, so the caller picks the form.
         */
        fun month(language: Language) = when (language) {
            Language.EN -> "month"
            Language.UK -> "місяць"
            Language.PL -> "miesiąc"
        }

        fun months(language: Language) = when (language) {
            Language.EN -> "months"
            Language.UK -> "місяців"
            Language.PL -> "miesiące"
        }

        fun year(language: Language) = when (language) {
            Language.EN -> "year"
            Language.UK -> "рік"
            Language.PL -> "rok"
        }

        fun termsOfUse(language: Language) = when (language) {
            Language.EN -> "Terms of use"
            Language.UK -> "Умови користування"
            Language.PL -> "Warunki użytkowania"
        }

        fun choose(language: Language) = when (language) {
            Language.EN -> "Choose"
            Language.UK -> "Обрати"
            Language.PL -> "Wybrać"
        }

        fun startFreeTrial(language: Language) = when (language) {
            Language.EN -> "Start with a free trial"
            Language.UK -> "Почати безкоштовний період"
            Language.PL -> "Start okres bezpłatny"
        }

        /**
         * Each language has a single \n after the clause about the renewal term, so the text
         * always takes two lines.
         */
        fun subscriptionAutoRenewing(language: Language) = when (language) {
            Language.EN -> "The subscription will automatically renew for the selected term\nuntil you cancel it in your Google Play settings."
            Language.UK -> "Підписка автоматично продовжуватиметься на обраний термін,\nдоки ви не скасуєте її в налаштуваннях Google Play."
            Language.PL -> "Subskrypcja będzie automatycznie odnawiana na wybrany okres czasu,\ndopóki nie anulujesz jej w ustawieniach Google Play."
        }

        fun privacyPolicy(language: Language) = when (language) {
            Language.EN -> "Privacy policy"
            Language.UK -> "Конфеденційнісь"
            Language.PL -> "Prywatność"
        }

        /**
         * Builds two dash-prefixed lines joined by \n: the trial length, then a note about
         * cancelling. The count is inserted as given. The unit word comes from days when trialDays
         * is at least 5 and from day otherwise, both looked up for the same language. EN and PL
         * join count and word with a hyphen, UK with a space. For trialDays = 7 in EN the result
         * is "- 7-days free trial\n- cancel at any time"; for 3 it reads "- 3-day free trial…".
         * Zero or negative counts are not checked and take the day branch.
         */
        fun trialSubtitle(language: Language, trialDays: Int) = when (language) {
            Language.EN -> "- $trialDays-${if (trialDays >= 5) days(language) else day(language)} free trial\n- cancel at any time"
            Language.UK -> "- $trialDays ${if (trialDays >= 5) days(language) else day(language)} безкоштовно\n- скасування в будь-який час"
            Language.PL -> "- $trialDays-${if (trialDays >= 5) days(language) else day(language)} próbny\n- anuluj kiedy chcesz"
        }

        /**
         * day and days are used in this file only by trialSubtitle: day below 5 and days from 5
         * up. Changing either word changes the subtitle for that whole range of counts.
         */
        fun day(language: Language) = when (language) {
            Language.EN -> "day"
            Language.UK -> "дня"
            Language.PL -> "dni"
        }

        fun days(language: Language) = when (language) {
            Language.EN -> "days"
            Language.UK -> "днів"
            Language.PL -> "dniowy"
        }

        /**
         * A phrase rather than a full sentence, with no final full stop in any language.
         */
        fun trialDescription(language: Language) = when (language) {
            Language.EN -> "included with a one-year subscription"
            Language.UK -> "при умові підписки на 1 рік"
            Language.PL -> "Włączony w jednoroczną subskrypcj"
        }

        fun bestPrice(language: Language) = when (language) {
            Language.EN -> "best price"
            Language.UK -> "краща ціна"
            Language.PL -> "najlepsza cena"
        }

        /**
         * The count is written into each literal and there is no day-count parameter, unlike
         * trialSubtitle. The text reads the same whatever trial length is actually offered.
         */
        fun sevenDaysTrial(language: Language) = when (language) {
            Language.EN -> "7-days free trial"
            Language.UK -> "7 днів безкоштовно"
            Language.PL -> "7-dniowy próbny"
        }
    }

    /**
     * Each explanation joins two literals with +. The first piece is a paragraph ending in \n\n,
     * leaving a blank line before the second piece, a note on what is needed to use the feature.
     */
    object SubscriptionsDetail {
        fun booksMore(language: Language) = when (language) {
            Language.EN -> "We already have two apps where we fill them with narrated interactive children's books. One subscription in each app allows you to use all the functionality regardless of where it was purchased.\n\n" +
                    "* To take advantage of this, you need to sign in to a single account in both apps and have an active subscription."
            Language.UK -> "Ми вже маємо два додатки, які ми наповнюємо озвученими дитячими інтерактивними книгами. Одна підписка в кожному з додатків, дає змогу користуватися усім функціоналом незалежно де вона була придбана.\n\n" +
                    "* Щоб скористатися цим, потрібно увійти в єдиний обліковий запис в обох додатках та мати діючу підписку."
            Language.PL -> "Mamy już dwie aplikacje, w których wypełniamy je z narracyjnymi interaktywnymi książkami dla dzieci. Jedna subskrypcja w każdej aplikacji pozwala korzystać z wszystkich funkcji, niezależnie od tego, gdzie została zakupiona.\n\n" +
                    "Aby skorzystać z tego, musisz zalogować się na jedno konto w obu aplikacjach i mieć aktywną subskrypcję."
        }

        fun platformMore(language: Language) = when (language) {
            Language.EN -> "In many cases, kids have their own device - a tablet or phone on a different platform. For example, parents may have an iOS phone, while the child has an Android tablet, or vice versa. By linking our accounts on two devices, it will allow us to use one subscription.\n\n" +
                    "* To do this, you need to sign in to a single account on both devices, link them together, and have an active subscription."
            Language.UK -> "Багато випадків, коли діти мають окремий пристрій - планшет чи телефон на іншій платформі. Ось наприклад у батьків iOS телефон, а в дитини Android планшет чи навпаки. Зв’язавши наші облікові записи на двох пристроях, нададуть змогу користуватись однією підпискою.\n\n" +
                    "* Щоб скористатися цим, потрібно увійти в єдиний обліковий запис на обох пристроях, зв’язати їх між собою та мати діючу підписку."
            Language.PL -> "W wielu przypadkach dzieci mają swój własny sprzęt - tablet lub telefon na innej platformie. Na przykład rodzice mogą mieć telefon iOS, podczas gdy dziecko ma tablet z systemem Android, lub odwrotnie. Połączenie naszych kont na dwóch urządzeniach pozwoli nam korzystać z jednej subskrypcji.\n\n" +
                    "* Aby to zrobić, musisz zalogować się na jedno konto na obu urządzeniach, połączyć je ze sobą i mieć aktywną subskrypcję."
        }
    }

    /**
     * Labels for time statistics plus a reset question. No durations are formatted here, so the
     * numbers shown next to these labels come from the caller.
     */
    object Time {
        fun timeSpent(language: Language) = when (language) {
            Language.EN -> "Time spent"
            Language.UK -> "Витрати часу"
            Language.PL -> "Czas spędzony"
        }

        fun total(language: Language) = when (language) {
            Language.EN -> "Total"
            Language.UK -> "Всього"
            Language.PL -> "Ogółem"
        }

        fun averagePage(language: Language) = when (language) {
            Language.EN -> "Average page"
            Language.UK -> "Середній час"
            Language.PL -> "Na stronę"
        }

        fun fromLaunch(language: Language) = when (language) {
            Language.EN -> "From launch"
            Language.UK -> "Від початку"
            Language.PL -> "Od uruchomienia"
        }

        fun resetYourTime(language: Language) = when (language) {
            Language.EN -> "Are you sure you want to reset your time?"
            Language.UK -> "Впевнений, що хочеш скинути весь час?"
            Language.PL -> "Czy na pewno chcesz zresetować swój czas?"
        }
    }
}
