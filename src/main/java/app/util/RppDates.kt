package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RppDates {
    companion object {
        /**
         * "2024-01-15T09:30:00.123-0500" becomes "2024-01-15T09:30:00-0500"; a positive offset or
         * a "Z" suffix keeps its fraction and fails the pattern.
         */
        fun parse(rppDateString: String): Date? {
            // Drop fractional seconds that precede a negative UTC offset
            val preFormatted = rppDateString.replace("\\.[0-9]*-".toRegex(), "-")
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.CANADA)
            return formatter.parse(preFormatted)
        }
    }
}
