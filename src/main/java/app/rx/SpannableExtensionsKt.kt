package app.rx

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.Spannable
import android.text.Spanned
import android.text.style.AlignmentSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan

/**
 * Show the drawable in place of the first character of the first occurrence of the substring
 */
fun Spannable.imageBefore(substring: String, drawable: Drawable?): Spannable {
    // Only one character is replaced, so a multi-character substring keeps its other characters
    // visible after the image.
    val startIndex = indexOf(substring)
    if (startIndex >= 0 && drawable != null) {
        setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), startIndex,
                startIndex + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    }
    return this
}

/**
 * Align the whole spannable center
 */
fun Spannable.center(): Spannable {
    // The start is inclusive and the end exclusive, so text inserted at the front becomes centred
    // and text appended at the end does not.
    setSpan(AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
            0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * Set every occurrence of the substring to be bold
 */
fun Spannable.boldEvery(substring: String): Spannable {
    // Searching again from startIndex + 1 means overlapping occurrences are bolded too. An empty
    // substring matches at every index, through to the end.
    var startIndex = indexOf(substring)
    while (startIndex >= 0) {
        setSpan(StyleSpan(Typeface.BOLD),
                startIndex, startIndex + substring.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        startIndex = indexOf(substring, startIndex + 1)
    }
    return this
}


/**
 * Set the first occurrence of the substring to be color
 */
fun Spannable.colorFirst(substring: String, color: Int): Spannable {
    val startIndex = indexOf(substring)
    if (startIndex >= 0) {
        setSpan(ForegroundColorSpan(color),
                startIndex, startIndex + substring.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }
    return this
}

/**
 * Set the first occurrence of the substring to be aligned center
 */
fun Spannable.centerFirst(substring: String): Spannable {
    val startIndex = indexOf(substring)
    if (startIndex >= 0) {
        setSpan(AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
                startIndex, startIndex + substring.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }
    return this
}
