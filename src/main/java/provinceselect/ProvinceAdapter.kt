/*
 * Feeds provinces to an Android spinner, one row per province showing its code. setProvinces swaps
 * the list and notifies the registered observers so the spinner re-reads count and rows, and
 * dropdown rows reuse getView and only change padding.
 */
package provinceselect

import android.content.Context
import android.database.DataSetObservable
import android.database.DataSetObserver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SpinnerAdapter
import android.widget.TextView
import com.torderel.EPark.R
import com.torderel.accountManagement.data.network.model.rpp.Province

class ProvinceAdapter(context: Context, dataSet: List<Province>) : SpinnerAdapter {

  private val inflater = LayoutInflater.from(context)
  private val observable = DataSetObservable()
  private var provinces: List<Province> = dataSet

  override fun getItem(position: Int): Province = provinces[position]

  /**
   * Ids are positions and shift when the list changes, hence hasStableIds reports false.
   */
  override fun getItemId(position: Int): Long = position.toLong()

  fun setProvinces(provinces: List<Province>) {
    this.provinces = provinces
    observable.notifyChanged()
  }

  override fun getCount(): Int = provinces.size

  override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
    val view = getView(position, convertView, parent)
    // getView resets padding to zero, so this runs after it: dropdown rows get 5 and 15 pixel
    // padding while the closed spinner view stays flush.
    view.setPadding(5, 15, 5, 15)
    return view
  }

  override fun getItemViewType(position: Int) = 0
  override fun getViewTypeCount() = 1
  override fun hasStableIds() = false

  override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
    // A recycled view is reused; otherwise one is inflated without attaching, leaving that to the
    // parent.
    val view = convertView ?: inflater.inflate(R.layout.list_item_mutiline_text, parent, false)
    view.findViewById<TextView>(android.R.id.text1)?.text = provinces[position].code
    view.setPadding(0, 0, 0, 0)
    return view
  }

  override fun isEmpty() = provinces.isEmpty()

  override fun registerDataSetObserver(observer: DataSetObserver) {
    observable.registerObserver(observer)
  }

  override fun unregisterDataSetObserver(observer: DataSetObserver) {
    observable.unregisterObserver(observer)
  }
}
