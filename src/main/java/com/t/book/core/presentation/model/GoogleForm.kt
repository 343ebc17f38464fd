/*
 * Builds a form response URL whose query string carries app and device details, in one of two
 * layouts chosen by GoogleFormType. The constructor fixes the base endpoint and the set of entry
 * keys from the type, and buildUrl reads them to write key=value pairs. SUCCESS leads with
 * purchase date and product id, FAILED with reason and error, and both follow with the same six
 * fields in the same order. Nothing changes after construction, so equal arguments always give the
 * same URL.
 */
package com.t.book.core.presentation.model

class GoogleForm(private val formType: GoogleFormType) {
    /**
     * Base address for the chosen type; buildUrl copies it into a builder and appends '?' and the
     * pairs, leaving this field unchanged.
     */
    private var url: String
    /**
     * Holds a GoogleEntrySuccess for SUCCESS and a GoogleEntryFailed for FAILED; the casts in
     * buildUrl rely on this pairing and would throw ClassCastException if it ever differed.
     */
    private var entry: GoogleEntry

    init {
        // Both when expressions cover every GoogleFormType value, so url and entry are assigned
        // before construction ends; a new enum value needs a branch here, below and in buildUrl.
        url = when (formType) {
            GoogleFormType.SUCCESS -> {
                "https://docs.google.com/forms/d/e/SUCCESS_FORM_ID_PLACEHOLDER/formResponse"
            }

            GoogleFormType.FAILED -> {
                "https://docs.google.com/forms/d/e/FAILED_FORM_ID_PLACEHOLDER/formResponse"
            }
        }

        entry = when (formType) {
            GoogleFormType.SUCCESS -> {
                // Keys are passed by position, so each must sit at the constructor slot for the
                // field it labels; the same holds for GoogleEntryFailed below.
                GoogleEntrySuccess(
                    "entry.1244772419",
                    "entry.1837297257",
                    "entry.938455678",
                    "entry.1699659212",
                    "entry.543636957",
                    "entry.55424169",
                    "entry.466358121",
                    "entry.269604755"
                )
            }

            GoogleFormType.FAILED -> {
                GoogleEntryFailed(
                    "entry.1842321012",
                    "entry.1368714810",
                    "entry.1232923278",
                    "entry.532486796",
                    "entry.205589553",
                    "entry.1418487327",
                    "entry.1360744650",
                    "entry.601979944"
                )
            }
        }
    }

    /**
     * Parameters not used by this instance's type are ignored: FAILED drops purchaseDate and
     * productId, SUCCESS drops reason and error. An empty value still writes its pair, so a
     * SUCCESS call with defaults starts with the purchaseDate key followed by '=&'. Every result
     * has eight pairs joined by seven '&'.
     */
    fun buildUrl(
        purchaseDate: String = "",
        productId: String = "",
        system: String,
        deviceId: String,
        deviceLocale: String,
        appVersion: String,
        appLanguage: String,
        note: String,
        reason: String = "",
        error: String = "",
    ): String {
        val result = StringBuilder(this.url)
        result.append("?")

        when (formType) {
            GoogleFormType.FAILED -> {
                result.append((entry as GoogleEntryFailed).reason)
                result.append("=")
                result.append(reason)
                result.append("&")
                result.append((entry as GoogleEntryFailed).error)
                result.append("=")
                result.append(error)
                result.append("&")
                result.append((entry as GoogleEntryFailed).system)
                result.append("=")
                result.append(system)
                result.append("&")
                result.append((entry as GoogleEntryFailed).deviceId)
                result.append("=")
                result.append(deviceId)
                result.append("&")
                result.append((entry as GoogleEntryFailed).deviceLocale)
                result.append("=")
                result.append(deviceLocale)
                result.append("&")
                result.append((entry as GoogleEntryFailed).appVersion)
                result.append("=")
                result.append(appVersion)
                result.append("&")
                result.append((entry as GoogleEntryFailed).appLanguage)
                result.append("=")
                result.append(appLanguage)
                result.append("&")
                result.append((entry as GoogleEntryFailed).note)
                result.append("=")
                result.append(note)
            }

            GoogleFormType.SUCCESS -> {
                result.append((entry as GoogleEntrySuccess).purchaseDate)
                result.append("=")
                result.append(purchaseDate)
                result.append("&")
                result.append((entry as GoogleEntrySuccess).productId)
                result.append("=")
                result.append(productId)
                result.append("&")
                result.append((entry as GoogleEntrySuccess).system)
                result.append("=")
                result.append(system)
                result.append("&")
                result.append((entry as GoogleEntrySuccess).deviceId)
                result.append("=")
                result.append(deviceId)
                result.append("&")
                result.append((entry as GoogleEntrySuccess).deviceLocale)
                result.append("=")
                result.append(deviceLocale)
                result.append("&")
                result.append((entry as GoogleEntrySuccess).appVersion)
                result.append("=")
                result.append(appVersion)
                result.append("&")
                result.append((entry as GoogleEntrySuccess).appLanguage)
                result.append("=")
                result.append(appLanguage)
                result.append("&")
                result.append((entry as GoogleEntrySuccess).note)
                result.append("=")
                result.append(note)
            }
        }

        return result.toString()
    }
}
