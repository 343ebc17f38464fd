/*
 * Static forwarders: each method hands its arguments to one call on a text input layout or
 * navigation item view, or builds a file-system exception, and @JvmStatic lets Java call them
 * without the instance.
 */
package kotlin.io.path

import android.view.ViewStructure
import android.view.autofill.AutofillId
import com.google.android.material.navigation.NavigationBarItemView
import com.google.android.material.textfield.TextInputLayout
import java.nio.file.FileSystemException

object `LinkFollowing$$ExternalSyntheticApiModelOutline0` {

    @JvmStatic
    fun m(layout: TextInputLayout): AutofillId? = layout.getAutofillId()

    @JvmStatic
    fun m(file: String?): FileSystemException = FileSystemException(file)

    @JvmStatic
    fun m() {
    }

    @JvmStatic
    fun m(view: NavigationBarItemView, isFocusHighlightEnabled: Boolean) {
        view.setDefaultFocusHighlightEnabled(isFocusHighlightEnabled)
    }

    @JvmStatic
    fun m(layout: TextInputLayout, structure: ViewStructure, flags: Int) {
        layout.onProvideAutofillStructure(structure, flags)
    }

    @JvmStatic
    fun `m$1`(layout: TextInputLayout, structure: ViewStructure, flags: Int) {
        layout.onProvideAutofillVirtualStructure(structure, flags)
    }
}
