package app.rx

import android.text.SpannableString

/**
 * Transform String to SpannableString for ease of styling etc.
 */
fun String.spannableString(): SpannableString {
    // This copies only the characters and gives a fresh Spannable that the extensions above can
    // style.
    return SpannableString(this)
}
