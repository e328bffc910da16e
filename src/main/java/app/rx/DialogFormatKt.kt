package app.rx

import android.text.Spannable

/**
 * Formats a title or message for a confirmation dialog: the whole text centred, as the visitor
 * session dialogs show it.
 */
fun Spannable.formatForDialog(): Spannable {
    return center()
}
