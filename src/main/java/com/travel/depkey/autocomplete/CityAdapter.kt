/*
 * Fills each search row from a Hit, choosing its texts by CommonFunctions.lang, and passes taps
 * back to CityActivity.selectItem. It reads the list it is given by reference, and CityActivity
 * attaches a new adapter after each response instead of notifying this one.
 */
package com.travel.depkey.autocomplete

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.travel.depkey.R
import com.travel.depkey.model.city.Hit
import com.travel.depkey.utilities.CommonFunctions
import com.travel.depkey.utilities.CustomTextView

class CityAdapter(private val context: Context, private val items: List<Hit>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_list_item, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyViewHolder) {
            holder.bind(items[position])
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        internal var itemCode: CustomTextView

        internal var itemName: CustomTextView

        internal var itemSubName: CustomTextView

        internal var item: Hit? = null

        internal var llHolder: LinearLayout

        init {
            this.itemCode = view.findViewById(R.id.tv_list_code)
            this.itemName = view.findViewById(R.id.tv_list_name)
            this.itemSubName = view.findViewById(R.id.tv_list_subname)
            this.llHolder = view.findViewById(R.id.ll_item_holder)
        }

        fun bind(item: Hit) {
            this.item = item
            itemCode.setText(item.source.countrycode)
            // The code view is hidden when the hit has no country code.
            itemCode.setVisibility(if (TextUtils.isEmpty(item.source.countrycode)) View.GONE else View.VISIBLE)

            // In Arabic the name line is hidden, so only the sub line shows.
            itemName.setVisibility(if (TextUtils.equals("ar", CommonFunctions.lang)) View.GONE else View.VISIBLE)

            // Hotel rows show the hotel name over "city - country". City rows show the city over
            // the country.
            if (item.source.isIshotel) {
                itemName.text = item.source.getHotelName(CommonFunctions.lang)
                itemSubName.text = item.source.getCityname(CommonFunctions.lang) + " - " + item.source.getCountryName(CommonFunctions.lang)
            } else {
                itemName.text = item.source.getCityname(CommonFunctions.lang)
                itemSubName.text = item.source.getCountryName(CommonFunctions.lang)
            }

            // In Arabic this replaces the sub line set above with the display name.
            if (CommonFunctions.lang.equals("ar")) {
                itemSubName.text = item.source.getDisplayName(CommonFunctions.lang)
            }

            // The context must be a CityActivity, otherwise the cast throws on tap.
            llHolder.setOnClickListener { (context as CityActivity).selectItem(item) }
        }
    }
}
