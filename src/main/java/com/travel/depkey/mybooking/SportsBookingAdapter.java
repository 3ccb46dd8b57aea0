/*
 * Turns a list of sports bookings into rows of a RecyclerView. onCreateViewHolder inflates one row
 * layout, the ViewHolder binds its views through ButterKnife, and onBindViewHolder fills them from
 * the booking at that position. The adapter keeps the list it was given by reference, so it and
 * its owner see the same items. A tap on a row's voucher area opens a web screen for that booking.
 */
package com.travel.depkey.mybooking;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.travel.depkey.R;
import com.travel.depkey.Sports.activity.SportsWebActivity;
import com.travel.depkey.model.mybooking.mybookingsports.MyBookSportsInfo;
import com.travel.depkey.sync.SyncUtils;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.CustomTextView;
import com.travel.depkey.utilities.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class SportsBookingAdapter extends RecyclerView.Adapter<SportsBookingAdapter.ViewHolder> {

	ArrayList<MyBookSportsInfo> items;
	private Context context;

	/**
	 * context is kept to start the voucher screen; items must not be null, since getItemCount and
	 * onBindViewHolder read it without a check.
	 */
	SportsBookingAdapter(Context context, ArrayList<MyBookSportsInfo> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_sports_booking, parent, false);
		return new ViewHolder(itemview);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		holder.bind(items.get(position));
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.tvBookingDate)
		CustomTextView tvBookingDate;

		@BindView(R.id.tvSportsName)
		CustomTextView tvSportsName;

		@BindView(R.id.tvVenueAddress)
		CustomTextView tvVenueAddress;

		@BindView(R.id.tvEventName)
		CustomTextView tvEventName;

		@BindView(R.id.tvDate)
		CustomTextView tvDate;

		@BindView(R.id.tvStatus)
		CustomTextView tvStatus;

		@BindView(R.id.tvReferenceNum)
		CustomTextView tvReferenceNum;

		@BindView(R.id.llStatus)
		LinearLayout llStatus;

		@BindView(R.id.llViewVoucher)
		LinearLayout llViewVoucher;


		public ViewHolder(final View view) {
			super(view);
			ButterKnife.bind(this, view);
		}

		public void bind( final MyBookSportsInfo item) {
			tvSportsName.setText(item.getSports()) ;
			tvStatus.setText(item.getTransactionStatus()) ;
			// Concatenating with an empty string turns the ID into text, printing null for a null
			// value.
			tvReferenceNum.setText(item.getTransactionID()+"") ;
			tvEventName.setText(item.getEventName()) ;
			tvVenueAddress.setText(item.getVenue()) ;

			SimpleDateFormat sdf_original = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
			tvDate.setText(Utils.getBookFlightDate(item.getDateofEvent()));

			// The booking date arrives as "MMM dd, yyyy" and is shown as "dd/MM/yyyy". If it is
			// empty or fails to parse, tvBookingDate is left blank.
			tvBookingDate.setText("");
			// The blank set just above matters because holders are reused: without it, a row whose
			// date is missing or unparsable would keep the date of the booking it showed before.
			if (!TextUtils.isEmpty(item.getTransactionDate())) {
				// Both formats use an English locale, so month abbreviations are parsed in English
				// whatever the device language is.
				SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy", new Locale("en"));
				SimpleDateFormat sdf_converted = new SimpleDateFormat("dd/MM/yyyy", new Locale("en"));
				try {
					Date date = sdf.parse(item.getTransactionDate());
					tvBookingDate.setText(sdf_converted.format(date));
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}


			// The listener is set again on every bind so a reused holder opens the voucher of the
			// booking it now shows, not the one captured earlier.
			llViewVoucher.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
				String url	=	Utils.format(SyncUtils.URL_SPORTS_VIEW_VOUCHER,CommonFunctions.lang, item.getTransactionID());
					Intent intent = new Intent(context, SportsWebActivity.class);
					// NEW_TASK lets startActivity work when context is not an Activity, such as an
					// application context.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("url", url);
					Log.e("url........", url);
					context.startActivity(intent);
				}
			});

		}
	}
}
