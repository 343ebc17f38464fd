/*
 * Builds a Destination for each app screen, with one factory function per screen. Every factory
 * returns an anonymous Destination that captures the call's arguments. Each newFragment() call
 * builds a fresh fragment from those captured values, usually through the fragment's newInstance.
 * Each factory has a fixed id and none overrides idSuffix(), so toId() equals id() whatever the
 * arguments. newFragmentWithIdArg() joins the two halves by writing toId() into the fragment's
 * arguments under Destination.ARG_ID.
 */
package com.t.book.rudolph.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.t.book.core.presentation.model.tutorial.TutorialType
import com.t.book.features.account.presentation.AccountFragment
import com.t.book.features.booklanguagepicker.presentation.BookLanguagePickerFragment
import com.t.book.features.bookselection.presentation.BookSelectionFragment
import com.t.book.features.collectibles.presentation.CollectiblesFragment
import com.t.book.features.coloring.coloring.presentation.ColoringFragment
import com.t.book.features.coloring.coloringpageselection.presentation.ColoringPageSelectionFragment
import com.t.book.features.coloring.coloringpause.presentation.ColoringPauseFragment
import com.t.book.features.coloring.palettepicker.presentation.PalettePickerFragment
import com.t.book.features.credits.presentation.CreditsFragment
import com.t.book.features.languagepicker.presentation.LanguagePickerFragment
import com.t.book.features.main.presentation.MainFragment
import com.t.book.features.ourproducts.presentation.OurProductsFragment
import com.t.book.features.pickmode.presentation.PickModeFragment
import com.t.book.features.progress.presentation.ProgressFragment
import com.t.book.features.reading.reading.presentation.ReadingFragment
import com.t.book.features.reading.readingend.presentation.ReadingEndFragment
import com.t.book.features.reading.readingpageselection.presentation.ReadingPageSelectionFragment
import com.t.book.features.reading.readingpause.presentation.ReadingPauseFragment
import com.t.book.features.signin.presentation.SignInFragment
import com.t.book.features.splash.presentation.SplashFragment
import com.t.book.features.subscriptions.detail.presentation.SubscriptionsDetailFragment
import com.t.book.features.subscriptions.home.presentation.SubscriptionsFragment
import com.t.book.features.time.presentation.TimeFragment
import com.t.book.features.tutorial.presentation.TutorialFragment
import java.util.ArrayList

object Destinations {

    /**
     * Takes no arguments, so the fragment comes from its no-arg constructor and the id is the only
     * thing this destination carries.
     */
    fun splash(): Destination {
        return object : Destination {
            /**
             * An override may narrow the return type to a Fragment subclass, but callers holding
             * only a Destination still see a Fragment.
             */
            override fun newFragment(): SplashFragment {
                return SplashFragment()
            }

            override fun id(): String {
                return "Splash"
            }
        }
    }

    /**
     * The id is "MainMenu", not the function name. isFromSplash defaults to false and is captured,
     * so every fragment built from this instance gets the same flag.
     */
    fun main(isFromSplash: Boolean = false): Destination {
        return object : Destination {
            override fun newFragment(): MainFragment {
                return MainFragment.newInstance(isFromSplash)
            }

            override fun id(): String {
                return "MainMenu"
            }
        }
    }

    /**
     * Same shape as splash(): a plain constructor and a fixed id.
     */
    fun languagePicker(): Destination {
        return object : Destination {
            override fun newFragment(): LanguagePickerFragment {
                return LanguagePickerFragment()
            }

            override fun id(): String {
                return "LanguagePicker"
            }
        }
    }

    /**
     * The id is "StorySelection", so code matching on ids must use that string. The list object
     * itself is captured, so changes made to it before newFragment() runs reach the newInstance
     * call.
     */
    fun bookSelection(books: ArrayList<String>): Destination {
        return object : Destination {
            override fun newFragment(): BookSelectionFragment {
                return BookSelectionFragment.newInstance(books)
            }

            override fun id(): String {
                return "StorySelection"
            }
        }
    }

    /**
     * page comes before the required bookId, so a caller that relies on page's default must pass
     * the later arguments by name. The values go to newInstance in their declared order.
     */
    fun readingPageSelection(page: Int = 0, bookId: String, isFromEnd: Boolean = false, bookLanguageName : String): Destination {
        return object : Destination {
            override fun newFragment(): ReadingPageSelectionFragment {
                return ReadingPageSelectionFragment.newInstance(page, bookId, isFromEnd, bookLanguageName)
            }

            override fun id(): String {
                return "ReadingPageSelection"
            }
        }
    }

    /**
     * All three values are required. Every page and book shares the id "Reading", so two reading
     * destinations have equal toId() values.
     */
    fun reading(page: Int, bookId: String, bookLanguageName : String): Destination {
        return object : Destination {
            override fun newFragment(): ReadingFragment {
                return ReadingFragment.newInstance(page, bookId, bookLanguageName)
            }

            override fun id(): String {
                return "Reading"
            }
        }
    }

    /**
     * Forwards eight values to newInstance by position, six of them Ints. Reordering the
     * parameters here or there still compiles but mixes up counts such as progress and pagesTotal.
     */
    fun progress(
        progress: Int,
        pagesTotal: Int,
        lastPage: Int,
        words: Int,
        wordsTotal: Int,
        bookId: String,
        pageSelectionPage: Int,
        bookLanguageName : String
    ): Destination {
        return object : Destination {
            override fun newFragment(): ProgressFragment {
                return ProgressFragment.newInstance(
                    progress,
                    pagesTotal,
                    lastPage,
                    words,
                    wordsTotal,
                    bookId,
                    pageSelectionPage,
                    bookLanguageName
                )
            }

            override fun id(): String {
                return "Progress"
            }
        }
    }

    /**
     * Carries pageSelectionPage along with the book id and language name, as progress() and
     * collectibles() do.
     */
    fun time(bookId: String, pageSelectionPage: Int, bookLanguageName : String): Destination {
        return object : Destination {
            override fun newFragment(): TimeFragment {
                return TimeFragment.newInstance(bookId, pageSelectionPage, bookLanguageName)
            }

            override fun id(): String {
                return "Time"
            }
        }
    }

    /**
     * No arguments; each newFragment() call returns a new CreditsFragment.
     */
    fun credits(): Destination {
        return object : Destination {
            override fun newFragment(): CreditsFragment {
                return CreditsFragment()
            }

            override fun id(): String {
                return "Credits"
            }
        }
    }


    /**
     * uniqueWords is a read-only Set in this signature. It is handed to newInstance together with
     * the page numbers, collectibles count, book id and language name.
     */
    fun readingPause(page: Int, pageCount: Int, uniqueWords: Set<String>, collectiblesCount: Int, bookId: String, bookLanguageName : String): Destination {
        return object : Destination {
            override fun newFragment(): ReadingPauseFragment {
                return ReadingPauseFragment.newInstance(
                    page,
                    pageCount,
                    uniqueWords,
                    collectiblesCount,
                    bookId,
                    bookLanguageName
                )
            }

            override fun id(): String {
                return "ReadingPause"
            }
        }
    }

    /**
     * Forwards page, bookId and bookLanguageName in that order, matching reading() and coloring().
     */
    fun readingEnd(page: Int, bookId: String, bookLanguageName : String): Destination {
        return object : Destination {
            override fun newFragment(): ReadingEndFragment {
                return ReadingEndFragment.newInstance(page, bookId, bookLanguageName)
            }

            override fun id(): String {
                return "ReadingEnd"
            }
        }
    }

    /**
     * page defaults to 0 but precedes required parameters, so it can be left out only when the
     * rest are named. pageSelectionPage has no default.
     */
    fun collectibles(page: Int = 0, bookId: String, pageSelectionPage: Int, bookLanguageName : String): Destination {
        return object : Destination {
            override fun newFragment(): CollectiblesFragment {
                return CollectiblesFragment.newInstance(page, bookId, pageSelectionPage, bookLanguageName)
            }

            override fun id(): String {
                return "Collectibles"
            }
        }
    }

    /**
     * Fixed id "OurProducts" with a no-arg constructor.
     */
    fun ourProducts(): Destination {
        return object : Destination {
            override fun newFragment(): OurProductsFragment {
                return OurProductsFragment()
            }

            override fun id(): String {
                return "OurProducts"
            }
        }
    }

    /**
     * Takes the same arguments in the same order as reading(). The "Coloring" id keeps coloring
     * screens distinct from reading screens when ids are compared.
     */
    fun coloring(page: Int, bookId: String, bookLanguageName: String): Destination {
        return object : Destination {
            override fun newFragment(): ColoringFragment {
                return ColoringFragment.newInstance(page, bookId, bookLanguageName)
            }

            override fun id(): String {
                return "Coloring"
            }
        }
    }

    /**
     * paletteId sits between bookId and bookLanguageName, matching the order newInstance takes.
     */
    fun palettePicker(bookId: String, paletteId: Int, bookLanguageName: String): Destination {
        return object : Destination {
            override fun newFragment(): PalettePickerFragment {
                return PalettePickerFragment.newInstance(bookId, paletteId, bookLanguageName)
            }

            override fun id(): String {
                return "PalettePicker"
            }
        }
    }

    /**
     * Every tutorial type shares the id "Tutorial"; only the argument given to the fragment
     * differs.
     */
    fun tutorial(tutorialType: TutorialType): Destination {
        return object : Destination {
            override fun newFragment(): TutorialFragment {
                return TutorialFragment.newInstance(tutorialType)
            }

            override fun id(): String {
                return "Tutorial"
            }
        }
    }

    /**
     * Mirrors coloring(), with the same parameters and order but the distinct id "ColoringPause".
     */
    fun coloringPause(page: Int, bookId: String, bookLanguageName: String): Destination {
        return object : Destination {
            override fun newFragment(): ColoringPauseFragment {
                return ColoringPauseFragment.newInstance(page, bookId, bookLanguageName)
            }

            override fun id(): String {
                return "ColoringPause"
            }
        }
    }

    /**
     * Needs only the book id and language name, passed in that order.
     */
    fun pickMode(bookId: String, bookLanguageName: String): Destination {
        return object : Destination {
            override fun newFragment(): PickModeFragment {
                return PickModeFragment.newInstance(bookId, bookLanguageName)
            }

            override fun id(): String {
                return "PickMode"
            }
        }
    }

    /**
     * The parameters list bookId before page, but newInstance takes page first. Reordering either
     * list must keep the two matched; the compiler catches a swap only because their types differ.
     * Both page and isFromFullColoredImage have defaults, yet bookLanguageName after them is
     * required.
     */
    fun coloringPageSelection(
        bookId: String,
        page: Int = 0,
        isFromFullColoredImage: Boolean = false,
        bookLanguageName: String
    ): Destination {
        return object : Destination {
            override fun newFragment(): ColoringPageSelectionFragment {
                return ColoringPageSelectionFragment.newInstance(page, bookId, isFromFullColoredImage, bookLanguageName)
            }

            override fun id(): String {
                return "ColoringPageSelection"
            }
        }
    }

    /* -------------------------- ACCOUNT FEATURE --------------------------------- */

    fun signIn(): Destination {
        // The account screens also use fixed ids. This one and the next two build their fragments
        // with no-arg constructors.
        return object : Destination {
            override fun newFragment(): SignInFragment {
                return SignInFragment()
            }

            override fun id(): String {
                return "SignIn"
            }
        }
    }

    fun subscriptions(): Destination {
        return object : Destination {
            override fun newFragment(): SubscriptionsFragment {
                return SubscriptionsFragment()
            }

            override fun id(): String {
                return "Subscriptions"
            }
        }
    }

    fun account(): Destination {
        return object : Destination {
            override fun newFragment(): AccountFragment {
                return AccountFragment()
            }

            override fun id(): String {
                return "Account"
            }
        }
    }

    /**
     * page defaults to 0 and is the only value passed to the fragment.
     */
    fun subscriptionsDetail(page : Int = 0): Destination {
        return object : Destination {
            override fun newFragment(): SubscriptionsDetailFragment {
                return SubscriptionsDetailFragment.newInstance(page)
            }

            override fun id(): String {
                return "SubscriptionsDetail"
            }
        }
    }

    /**
     * bookId is required and is the only argument forwarded.
     */
    fun bookLanguagePicker(bookId : String): Destination {
        return object : Destination {
            override fun newFragment(): BookLanguagePickerFragment {
                return BookLanguagePickerFragment.newInstance(bookId)
            }

            override fun id(): String {
                return "BookLanguagePicker"
            }
        }
    }
}

/**
 * Builds the fragment and stores its toId() in the fragment's arguments, so the id travels with
 * the fragment.
 */
fun Destination.newFragmentWithIdArg(): Fragment = newFragment().apply {
	(arguments ?: Bundle()).apply {
		// Overwrites any value already stored under ARG_ID. For these destinations it is the plain
		// id, for example "Reading".
		putString(Destination.ARG_ID, toId())
		// Inside this inner apply, this is the Bundle, while arguments still resolves to the
		// fragment property of the outer apply. The assignment attaches a newly created Bundle;
		// for an existing one it sets the same bundle again.
		arguments = this
	}
}
