/*
 * Supplies deal rows to an adapter-backed list. updateDeals replaces the list and notifies
 * observers. getView fills a recycled or newly inflated row with the title, description, coupon
 * code and a reformatted expiry date. Item ids are the positions.
 */
package app.cydetec

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.torderel.EPark.R
import deals.Deal
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class CydeTecAdapter(private val context: Context) : BaseAdapter() {

    /**
     * Starts empty, so getCount returns 0 until updateDeals is called.
     */
    private var deals: List<Deal> = emptyList()

    override fun getItem(position: Int): Deal = deals[position]

    fun updateDeals(dataSource: List<Deal>) {
        this.deals = dataSource
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int = deals.size

    override fun getView(position: Int, v: View?, parent: ViewGroup?): View {

        // Reuses the recycled row when one is given. Otherwise it inflates with attachToRoot
        // false, since the list attaches the row itself.
        val rowView: View = v ?: run {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            inflater.inflate(R.layout.local_deals_deal_cell, parent, false)
        }

        val deal = deals[position]

        val titleTextView = rowView.findViewById<TextView>(R.id.deals_title)
        titleTextView.text = deal.title

        val descriptionTextView = rowView.findViewById<TextView>(R.id.deals_description)
        descriptionTextView.text = deal.description

        val couponCode = rowView.findViewById<TextView>(R.id.coupon_code)
        couponCode.text = context.getString(R.string.local_deals_deal_coupon_code, deal.couponCode)

        var expiryDate = deal.expiryDate

        // Only a non-empty value is parsed. The input pattern expects a timestamp with a numeric
        // offset such as -0600. The output shows a month abbreviation, day, year, 12-hour time and
        // zone name in America/Edmonton time.
        if (expiryDate != "") {
            try {
                val source = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.CANADA).parse(deal.expiryDate)
                val formatter = SimpleDateFormat("MMM dd, yyyy 'at' hh:mm a z", Locale.CANADA).also {
                    it.timeZone = TimeZone.getTimeZone("America/Edmonton")
                }
                // A parse failure, or a null from parse reaching the !!, is caught below, so the
                // row keeps the raw string.
                expiryDate = formatter.format(source!!)
            } catch (e: Exception) {
                // Keep the raw value if it cannot be parsed
            }
        }

        val expiryDateTextView = rowView.findViewById<TextView>(R.id.expiry_date)
        expiryDateTextView.text = context.getString(R.string.local_deals_deal_expiry_day, expiryDate)

        return rowView
    }
}
