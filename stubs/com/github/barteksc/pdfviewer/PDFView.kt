// Stand-in for the PDF viewer, which renders no document: it keeps the name it is given and shows
// a plain placeholder.
package com.github.barteksc.pdfviewer

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class PDFView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    var document = ""

    inner class Configurator(private val name: String) {
        fun a() {
            document = name
            text = "PDF $name".trim()
        }
    }

    fun k(name: String) = Configurator(name)
}
