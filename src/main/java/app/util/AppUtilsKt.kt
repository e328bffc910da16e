/*
 * Collects stateless helpers for parsing and formatting balances, months, dates, durations, phone
 * numbers and currency. It also cleans and validates strings, finds the centre of a set of map
 * points and builds an HTML wrapper and a store Intent. Every date and currency formatter uses
 * Locale.CANADA. Each SimpleDateFormat is created inside its call and never shared. No method
 * keeps state, so they may be called in any order.
 */
package app.util

import android.content.Intent
import android.net.Uri
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.abs

object AppUtils {

    /**
     * Keeps only digits and dots, so "$1,234.50" becomes "1234.50" and parses to 1234.5. A minus
     * sign is stripped as well. Input with no digits or with two dots throws
     * NumberFormatException.
     */
    fun parseBalance(balance: String): Double {
        val tempBalance = balance.replace("[^0-9.]".toRegex(), "")
        return tempBalance.toDouble()
    }

    /**
     * Maps an English full month name to its zero-based Calendar constant, so "January" gives 0.
     * Any other spelling or case, or null, falls through to -1.
     */
    fun monthIndex(month: String?): Int {
        when (month) {
            "January" -> return Calendar.JANUARY
            "February" -> return Calendar.FEBRUARY
            "March" -> return Calendar.MARCH
            "April" -> return Calendar.APRIL
            "May" -> return Calendar.MAY
            "June" -> return Calendar.JUNE
            "July" -> return Calendar.JULY
            "August" -> return Calendar.AUGUST
            "September" -> return Calendar.SEPTEMBER
            "October" -> return Calendar.OCTOBER
            "November" -> return Calendar.NOVEMBER
            "December" -> return Calendar.DECEMBER
        }
        return -1
    }

    /**
     * Keeps letters, digits and spaces, so "ab-12 c" becomes "ab12 c".
     */
    fun sanitizePlate(plate: String) =  plate.replace("[^A-Za-z 0-9]".toRegex(), "")

    fun digitsOnly(phone: String) = phone.replace("[^0-9]".toRegex(), "")

    @Throws(ParseException::class)
    fun formatIso8601(iso8601string: String): String? {
        // The pattern expects compact digits for date and time with a literal T and a numeric
        // offset such as -0500. A mismatch throws ParseException.
        val parser = SimpleDateFormat("yyyyMMdd'T'HHmmssZ", Locale.CANADA)
        val date = parser.parse(iso8601string) ?: return null
        return SimpleDateFormat("""EEEE, MMMM dd - hh:mm a""", Locale.CANADA).format(date)
    }

    /**
     * Returns fractional days as a Float by dividing the millisecond gap by 86,400,000, so 36
     * hours gives 1.5. The result is negative when end is before start.
     */
    fun daysBetween(start: Date, end: Date) = (end.time - start.time)/(1000f*60*60*24)

    /**
     * Uses the same pattern as formatIso8601 but returns epoch milliseconds instead of text.
     */
    @Throws(ParseException::class)
    fun parseIso8601(iso8601string: String): Long? {
        val parser = SimpleDateFormat("yyyyMMdd'T'HHmmssZ", Locale.CANADA)
        val date = parser.parse(iso8601string)
        date?.run {
            return date.time
        }
        return null
    }

    fun formatDate(date: Date, format: String?): String = SimpleDateFormat(format, Locale.CANADA).format(date)

    fun formatCurrency(balance: Double): String {
        // With the Canadian locale, 1234.5 formats as $1,234.50.
        val currencyFormatter = NumberFormat.getCurrencyInstance(Locale.CANADA)
        return currencyFormatter.format(balance)
    }

    fun formatNationalPhone(phone: String?): String? {
        val phoneInstance = PhoneNumberUtil.getInstance()
        var phoneString : String? = null
        try {
            // Parses with the Canadian region so numbers without a country code are read as
            // Canadian, then prints them in national format. A NumberParseException leaves the
            // result null.
            phoneString = phoneInstance.format(phoneInstance.parse(phone, Locale.CANADA.country), PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
        } catch (e: NumberParseException) {
            // An unparseable number yields null
        }

        return phoneString
    }

    /**
     * True only when the string reads as an Int.
     */
    fun isValidFormat(s: String) = s.toIntOrNull() != null

    /**
     * Returns the centre of the smallest bounds that cover every point. An empty list makes build
     * throw IllegalStateException.
     */
    fun centerOf(latLngList: List<LatLng>): LatLng {
        val builder = LatLngBounds.Builder()
        latLngList.forEach {
            builder.include(it)
        }
        val bounds = builder.build()
        return bounds.center
    }

    /**
     * Returns true if any character is outside ASCII letters and digits, so a space counts. Null
     * also returns true.
     */
    fun containsSpecialChars(name: String?): Boolean {
        name?.let {
            return Pattern.compile("[^A-Za-z0-9]").matcher(name).find()
        } ?: return true
    }

    fun isValidEmail(email: String?): Boolean {
        email?.let {
            val VALID_EMAIL_ADDRESS_REGEX = Pattern.compile(
                    "^[_A-Za-z0-9-+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")
            val matcher = VALID_EMAIL_ADDRESS_REGEX.matcher(email)
            return matcher.matches()
        } ?: return false
    }

    fun formatDuration(timeInMills: Long): String {
        // Works in whole seconds of the absolute value, so the sign and any leftover milliseconds
        // are dropped.
        val total = abs(timeInMills).toLong() / 1000
        val hours = total / 3600
        val minuteHalfealter = total / 60
        val minutes = minuteHalfealter % 60
        val secondHalfealter = total / 1
        val seconds = secondHalfealter % 60

        var secsString = "00"
        var minsString = "00"
        // A zero value keeps the preset "00", and values below 10 gain a leading zero.
        if (minutes != 0L) {
            minsString = if (minutes < 10) "0$minutes" else "" + minutes
        }
        if (seconds != 0L) {
            secsString = if (seconds < 10) "0$seconds" else "" + seconds
        }
        // For 3,725,000 ms, total is 3725, which gives 1 hour, 2 minutes and 5 seconds, shown as
        // "1 hrs : 02 mins : 05 secs". For 65,000 ms the result is "1 mins : 05 secs", because
        // that branch prints the raw minutes.
        return when {
            hours > 0 -> "$hours hrs : $minsString mins : $secsString secs"
            minutes > 0 -> "$minutes mins : $secsString secs"
            else -> "$secsString secs"
        }
    }

    /**
     * Puts source as is inside a div styled text-align:center.
     */
    fun centerHtml(source: String) = "<div style='text-align:center'>$source</div>"

    /**
     * Only builds the VIEW intent for the market URI and does not start it.
     */
    fun playStoreIntent() =  Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.app"))
}
