/*
 * Feeds a RecyclerView with one flight-booking row per MyBookInfo in items, inflating
 * list_item_mybooking_flight_content for each holder. onBindViewHolder hands the item at the given
 * position to ViewHolder.bind. bind fills in text, icons and the airline logo, then decides which
 * action rows show from the numeric transaction status and the status text. Clicks on the cancel
 * row, the reconfirm button and the pay-later cancel button go through the holder's @OnClick
 * handlers to the Callback, passing the holder's current booking and the shared bookingResponse.
 * The view-ticket row instead opens WebViewActivity with a ticket URL.
 */
package com.travel.depkey.mybooking;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.travel.depkey.R;
import com.travel.depkey.WebViewActivity;
import com.travel.depkey.model.mybooking.BookingResponse;
import com.travel.depkey.model.mybooking.MyBookInfo;
import com.travel.depkey.sync.SyncUtils;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.CustomButton;
import com.travel.depkey.utilities.CustomTextView;
import com.travel.depkey.utilities.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class FlightBookingAdapter extends RecyclerView.Adapter<FlightBookingAdapter.ViewHolder> {
    /**
     * May be null; each click handler checks it before calling.
     */
    Callback callback;
    /**
     * The same response object is passed with every callback, whichever row was clicked.
     */
    BookingResponse bookingResponse;
    /**
     * Stored by reference, and getItemCount reads its current size, so any change to this list
     * needs a matching notify call on the adapter.
     */
    List<MyBookInfo> items;
    private Context context;

    FlightBookingAdapter(Context context, List<MyBookInfo> items, BookingResponse bookingResponse, Callback callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
        this.bookingResponse = bookingResponse;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // applies the layout's parameters.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_mybooking_flight_content, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A click on the cancel row and a click on the pay-later cancel button both arrive as
     * onCancel.
     */
    public interface Callback {
        void onCancel(MyBookInfo booking, BookingResponse bookingResponse);

        void onReconfirm(MyBookInfo booking, BookingResponse bookingResponse);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvBookingDate)
        CustomTextView tvBookingDate;
        @BindView(R.id.ivTravelType)
        AppCompatImageView ivTravelType;
        @BindView(R.id.tvAirportDepart)
        CustomTextView tvDepart;
        @BindView(R.id.tvDateDepart)
        CustomTextView tvDepartDate;
        @BindView(R.id.llDepart)
        LinearLayout llDepart;
        @BindView(R.id.tvDateArrival)
        CustomTextView tvReturnDate;
        @BindView(R.id.llReturnDate)
        LinearLayout llReturnDate;
        @BindView(R.id.tvStatus)
        CustomTextView tvStatus;
        @BindView(R.id.llStatus)
        LinearLayout llStatus;
        @BindView(R.id.ivLogo)
        AppCompatImageView ivFlightLogo;
        @BindView(R.id.tvFlightName)
        CustomTextView tvFlightName;
        @BindView(R.id.tvViewTicket)
        CustomTextView tvViewTicket;
        @BindView(R.id.llViewTicket)
        LinearLayout llViewTicket;
        @BindView(R.id.llCancelTicket)
        LinearLayout llCancelTicket;
        @BindView(R.id.ll_voucher)
        LinearLayout llVoucher;
        @BindView(R.id.tvflightReferenceNum)
        TextView tvflightReferenceNum;
        @BindView(R.id.tvAirportArrival)
        TextView tvArrival;
        @BindView(R.id.btnReconfirm)
        CustomButton btnReconfirm;
        @BindView(R.id.btnCancel)
        CustomButton btnCancel;
        @BindView(R.id.llPayLater)
        LinearLayout llPayLater;
        @BindView(R.id.tvPayValidity)
        CustomTextView tvPayValidity;
        MyBookInfo myBookInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields and connects the @OnClick methods; a missing or mistyped
            // view id in the row layout throws here.
            ButterKnife.bind(this, itemView);
        }


        /**
         * Must run before any click on this holder, because the handlers use the myBookInfo set
         * here.
         */
        public void bind(final MyBookInfo item) {
            myBookInfo = item;
            SimpleDateFormat df = new SimpleDateFormat("EEE, dd MMM yy", Locale.ENGLISH);
            tvDepartDate.setText(Utils.getBookFlightDate(item.getDateOfTravel()));
            tvReturnDate.setText(Utils.getBookFlightDate(item.getEndDate()));
            tvBookingDate.setText(Utils.getBookFlightDate(item.getBookingDate()));
            tvDepart.setText(item.getOrigin());
            tvArrival.setText(item.getDestination());
            tvStatus.setText(item.getTransactionStatusText());
            // Appending an empty string turns the transaction id into text for setText.
            tvflightReferenceNum.setText(item.getTransactionId() + "");
            tvFlightName.setText(item.getFlightName() + " " + item.getFlightCode() + "-" + item.getFlightNumber());
            int travelTypeIcon = 0;
            // getTripType must not be null, since a switch on a null String throws
            // NullPointerException; MultiCity shares the one-way icon, and any other value leaves
            // the id at 0, which makes setImageResource show no icon.
            switch (item.getTripType()) {
                case "MultiCity":
                case "OneWay":
                    travelTypeIcon = R.drawable.ic_grey_from;
                    break;
                case "RoundTrip":
                    travelTypeIcon = R.drawable.ic_grey_from_to;
                    break;
            }
            ivTravelType.setImageResource(travelTypeIcon);
            // The catch only covers errors thrown while starting the request, such as from
            // Glide.with; a failed download is shown with the error drawable instead.
            try {
                Glide.with(context)
                        .load("https://www.app-host.example/assets/images/" + item.getFlightLogo())
                        .placeholder(R.mipmap.ic_no_image)
                        .error(R.mipmap.ic_no_image)
                        .into(ivFlightLogo);
            } catch (Exception ex) {
                ex.printStackTrace();
                ivFlightLogo.setImageResource(R.mipmap.ic_no_image);
            }


            // Trace for status 15 with the text Ticketed: this branch hides the rows, the Ticketed
            // check below shows view-ticket and cancel again, and the status-98 check shows the
            // voucher row, so those later checks set the final state.
            if (item.getTransactionStatus() == 15 || item.getTransactionStatus() == 60 || item.getTransactionStatus() == 59) {
                llVoucher.setVisibility(View.GONE);
                llViewTicket.setVisibility(View.GONE);
                llCancelTicket.setVisibility(View.GONE);
            } else {
                llViewTicket.setVisibility(View.VISIBLE);
                llViewTicket.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewTicket(Utils.format(SyncUtils.URL_FLIGHT_VIEW_TICKET, CommonFunctions.lang, item.getTransactionId()));
                    }
                });
            }

            // The status text alone decides the final view-ticket and cancel visibility; the
            // listener is set again on every bind, so a recycled row opens the ticket of its
            // current item.
            if (item.getTransactionStatusText().equalsIgnoreCase("Ticketed")) {
                llViewTicket.setVisibility(View.VISIBLE);
                llCancelTicket.setVisibility(View.VISIBLE);
                llViewTicket.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewTicket(Utils.format(SyncUtils.URL_FLIGHT_VIEW_TICKET, CommonFunctions.lang, item.getTransactionId()));
                    }
                });
            } else {
                llViewTicket.setVisibility(View.GONE);
                llCancelTicket.setVisibility(View.GONE);
            }

            /**
             * 98 is pay later
             */
            if (item.getTransactionStatus() == 98) {
                llVoucher.setVisibility(View.GONE);
                llPayLater.setVisibility(View.VISIBLE);
                tvPayValidity.setVisibility(View.VISIBLE);

            } else {
                llVoucher.setVisibility(View.VISIBLE);
                llPayLater.setVisibility(View.GONE);
                tvPayValidity.setVisibility(View.GONE);
            }
            // Set on every bind, whether tvPayValidity is shown or hidden.
            tvPayValidity.setText(context.getString(R.string.last_date_to_pay) + " " + Utils.getBookPayLaterDate(item.getPaymentLastDate()));
            Calendar cal = Calendar.getInstance();

        }

        /**
         * FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity;
         * WebViewActivity receives the address under the extra key "url".
         */
        private void viewTicket(String url) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("url", url);
            context.startActivity(intent);
        }

        @OnClick(R.id.llCancelTicket)
        public void onCancelClick() {
            if (callback != null) {
                callback.onCancel(myBookInfo, bookingResponse);
            }
        }

        @OnClick(R.id.btnReconfirm)
        public void onReconfirmClick() {
            if (callback != null) {
                callback.onReconfirm(myBookInfo, bookingResponse);
            }
        }

        /**
         * Reports through onCancel, just like the cancel row, so the receiver can tell the two
         * apart only from the booking's data.
         */
        @OnClick(R.id.btnCancel)
        public void onCancelPayLaterClick() {
            if (callback != null) {
                callback.onCancel(myBookInfo, bookingResponse);
            }
        }
    }
}
