/*
 * Presents a searchable list for picking one item and hands the pick back to the launching screen
 * as a RESULT_OK Intent with "code", "name" and "subname". Once the header is set, setUpView
 * creates a ListFilterPrefferedAdapter over getDataSource and routes each text change to that
 * adapter's filter. Only "type" equal to "preferred" reads FlightFragment.arrayAirlineList. Every
 * other value, including a missing one, reads the serializable "list" extra.
 */
package com.travel.depkey.autocomplete

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.travel.depkey.R
import com.travel.depkey.flight.fragment.FlightFragment

import java.util.ArrayList

class ListFilterPrefferedActivity : AppCompatActivity(), ListFilterPrefferedAdapter.Callback
{
    var customAdapter: ListFilterPrefferedAdapter? = null
    private lateinit var rvList: RecyclerView
    // Holds the loaded items; getDataSource clears it first, so repeated loads replace the items
    // instead of appending to them.
    private val dataItems = ArrayList<ItemObject>()
    // Reached through ListFilterPrefferedAdapter.Callback, because setUpView registers this
    // activity as the adapter's callback.
    override fun onCountrySelected(itemObject: ItemObject?) {
        val output = Intent()
        output.putExtra("code", itemObject!!.Code)
        output.putExtra("name", itemObject.Name)
        output.putExtra("subname", itemObject.SubName)
        setResult(Activity.RESULT_OK, output)
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flight_search)
        setHeader()
        setUpView()
    }


    // A "flight" type falls into the else branch here and so needs a "list" extra. The returned
    // list is a new ArrayList with the same items as dataItems.
    private fun getDataSource(): ArrayList<ItemObject> {
        dataItems.clear()
        val dataSource = ArrayList<ItemObject>()
        val recbundle = this.intent.extras
        val type = recbundle!!.getString("type", "others")
        if (type == "preferred") {
            dataItems.addAll(FlightFragment.arrayAirlineList)
        } else {
            val recbundle1 = this.intent.extras
            dataItems.addAll(recbundle1!!.getSerializable("list") as ArrayList<ItemObject>)
        }
        dataSource.addAll(dataItems)
        return dataSource
    }

    private fun setHeader() {
        val ivBack = findViewById<ImageView>(R.id.ivBack)
        ivBack.setOnClickListener {
            finish()
        }
        (findViewById<TextView>(R.id.etHeader)).apply {
            visibility = View.VISIBLE
            requestFocus()
        }
        val ivClear = findViewById<AppCompatImageView>(R.id.ivClear)
        // Starts hidden because no query exists yet; onTextChanged reveals it.
        ivClear.visibility = View.GONE
    }

    private fun setUpView() {
        val layoutManager = LinearLayoutManager(this)
        rvList = findViewById<RecyclerView>(R.id.rv_list)
        rvList.layoutManager = layoutManager
        rvList.setHasFixedSize(true)
        customAdapter = ListFilterPrefferedAdapter(this, getDataSource(), this)
        rvList.adapter = customAdapter

        val ivClear = findViewById<AppCompatImageView>(R.id.ivClear)
        val etSearch = findViewById<EditText>(R.id.etHeader)
        etSearch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f) // set textSize
        val recbundle = this.intent.extras
        // The "hint" extra is used as a string resource id.
        etSearch.setHint(recbundle!!.getInt("hint"))
        ivClear.setOnClickListener {
            // Setting null text triggers onTextChanged with an empty sequence, which hides the
            // list as well as this icon.
            etSearch.setText(null)
            ivClear.visibility = View.GONE
        }

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Runs the filter before adjusting visibility. For example, typing "b" shows the list
            // and the clear icon, and erasing back to empty hides both.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if(customAdapter!=null) {
                    customAdapter!!.filter.filter(s)
                }
                if (s.isNotEmpty()){
                    ivClear.visibility = View.VISIBLE
                    rvList.visibility = View.VISIBLE
                }else {
                    ivClear.visibility = View.GONE
                    rvList.visibility = View.GONE
                }
            }
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
