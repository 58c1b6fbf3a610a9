// Stand-in for the PDF viewer, which renders no document: loading shows the asset's name as a
// plain placeholder.
package com.github.barteksc.pdfviewer

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * Extends TextView, whereas the library's PDFView is a RelativeLayout.
 */
class PDFView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {

    inner class Configurator(private val name: String) {
        fun load() {
            text = "PDF $name".trim()
        }
    }

    fun fromAsset(name: String) = Configurator(name)
}
