/*
 * Supplies the rows of a vendor list from a list of Business objects. setVendors swaps the backing
 * list and tells the attached list view to redraw. getView reuses or inflates a row, fills in
 * name, category and description, shows a progress bar and starts a Glide load of the vendor logo
 * into that row. ImageLoadListener is bound to the row it was created for, and hides that row's
 * progress bar once the load ends either way.
 */
package app.brarevo

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.torderel.EPark.R
import deals.Business

class VendorAdapter(private val context: Context) : BaseAdapter() {

	/**
	 * Starts empty, so getCount returns 0 until setVendors is first called.
	 */
	private var vendors: List<Business> = emptyList()

	private class ImageLoadListener(
		private val view: View
	) : RequestListener<Drawable> {

		override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {

			// On failure a fallback icon is shown and the progress bar is hidden.
			view.findViewById<AppCompatImageView>(R.id.local_deals_vendor_logo).setImageResource(R.drawable.icon_clear_field)
			view.findViewById<ProgressBar>(R.id.local_deals_vendor_logo_progress).visibility = View.GONE

			// Returning true keeps Glide from applying its own error handling to the target.
			return true
		}

		// Returning false lets Glide place the loaded drawable into the logo view.
		override fun onResourceReady(
			resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource,
			isFirstResource: Boolean
		): Boolean {

			view.findViewById<ProgressBar>(R.id.local_deals_vendor_logo_progress).visibility = View.GONE

			return false
		}
	}

	fun setVendors(dataSource: List<Business>) {
		vendors = dataSource
		// Without this call, rows already on screen keep showing the old list.
		notifyDataSetChanged()
	}

	override fun getCount(): Int =
		vendors.size

	/**
	 * Indexes the list directly, so a position outside 0 until getCount throws.
	 */
	override fun getItem(position: Int): Any =
		vendors[position]

	/**
	 * The id is just the position, so it does not follow a vendor when the list is replaced.
	 */
	override fun getItemId(position: Int): Long = position.toLong()

	override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

		// convertView is a recycled row, so the inflater only runs when there is nothing to reuse.
		val rowView = convertView
			?: (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
				.inflate(R.layout.local_deals_vendor_cell, parent, false)

		val vendor = vendors[position]

		rowView.findViewById<TextView>(R.id.local_deals_vendor_name).text = vendor.name
		rowView.findViewById<TextView>(R.id.local_deals_vendor_category).text = vendor.categoryDescription
		rowView.findViewById<TextView>(R.id.local_deals_vendor_description).text = vendor.description

		// This is reset on every bind because a recycled row may have had its bar hidden by an
		// earlier load.
		rowView.findViewById<ProgressBar>(R.id.local_deals_vendor_logo_progress).visibility = View.VISIBLE

		Glide.with(context)
			.load(vendor.logo)
			.apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
			.listener(ImageLoadListener(rowView))
			.into(rowView.findViewById<AppCompatImageView>(R.id.local_deals_vendor_logo))

		return rowView
	}
}
