/*
 * Shows hotel bookings in a RecyclerView. Each row is inflated from list_item_hotel_booking, its
 * views are bound through ButterKnife in the ViewHolder, and bind fills them from one
 * MyBookHotelInfo. Whether the voucher link, cancel option and pay-later section appear depends on
 * the booking's numeric status, its status name and its check-in date. Tapping a voucher opens
 * WebViewActivity with a formatted URL. Cancel and reconfirm taps go to the supplied Callback
 * together with the shared BookingResponse.
 */
package com.travel.depkey.mybooking;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.travel.depkey.R;
import com.travel.depkey.WebViewActivity;
import com.travel.depkey.model.mybooking.BookingResponse;
import com.travel.depkey.model.mybooking.MyBookHotelInfo;
import com.travel.depkey.sync.SyncUtils;
import com.travel.depkey.utilities.AppUtils;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.CustomButton;
import com.travel.depkey.utilities.CustomTextView;
import com.travel.depkey.utilities.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class HotelBookingAdapter extends RecyclerView.Adapter<HotelBookingAdapter.ViewHolder> {

    /**
     * Read on every bind and count request. The adapter keeps the caller's list reference, so
     * changes made through that reference are seen here.
     */
    List<MyBookHotelInfo> items;
    private Context context;
    /**
     * May be null, which is why each click handler checks it before forwarding.
     */
    Callback callback;
    /**
     * Passed unchanged with every callback, and it is the same object for all rows.
     */
    BookingResponse bookingResponse;


    HotelBookingAdapter(Context context, List<MyBookHotelInfo> items, BookingResponse bookingResponse, Callback callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
        this.bookingResponse = bookingResponse;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, and a row already
        // attached to parent would make that add fail.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_hotel_booking, parent, false);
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
     * A non-static inner class, so rows can reach the adapter's context and callback directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvBookingDate)
        CustomTextView tvBookingDate;
        @BindView(R.id.tvName)
        CustomTextView tvName;
        @BindView(R.id.tvCheckInDate)
        CustomTextView tvCheckInDate;
        @BindView(R.id.llDepart)
        LinearLayout llDepart;
        @BindView(R.id.tvCheckOutDate)
        CustomTextView tvCheckOutDate;
        @BindView(R.id.llReturnDate)
        LinearLayout llReturnDate;
        @BindView(R.id.tvStatus)
        CustomTextView tvStatus;
        @BindView(R.id.tvReferenceNum)
        CustomTextView tvReferenceNum;


        @BindView(R.id.llStatus)
        LinearLayout llStatus;

        @BindView(R.id.tvViewVoucher)
        CustomTextView tvViewVoucher;
        @BindView(R.id.llViewVoucher)
        LinearLayout llViewVoucher;
        @BindView(R.id.llCancelVoucher)
        LinearLayout llCancelVoucher;

        @BindView(R.id.ivLogo)
        AppCompatImageView ivLogo;
        @BindView(R.id.view_gap)
        View view_gap;
        @BindView(R.id.llVoucher)
        LinearLayout llVoucher;
        @BindView(R.id.btnReconfirm)
        CustomButton btnReconfirm;
        @BindView(R.id.btnCancel)
        CustomButton btnCancel;
        @BindView(R.id.tvPayValidity)
        CustomTextView tvPayValidity;
        @BindView(R.id.llPayLater)
        LinearLayout llPayLater;

        /**
         * Replaced on every bind. Click handlers read it at tap time, so a recycled row reports
         * the booking it currently shows.
         */
        MyBookHotelInfo myBookInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields and wires the @OnClick methods. It must run before bind
            // touches any view.
            ButterKnife.bind(this, itemView);
        }

        public void bind(MyBookHotelInfo item) {

            myBookInfo=item;

            tvName.setText(item.getPropertyName());
            tvStatus.setText(item.getTransactionStatusName());
            // Adding "" turns the ID into text, so the CharSequence overload of setText is used
            // rather than the one taking a resource id.
            tvReferenceNum.setText(item.getTransactionID()+"");

            // The same avatar icon serves as the placeholder while loading and as the image on
            // failure. centerCrop fills ivLogo.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.ic_avatar)
                    .error(R.mipmap.ic_avatar);

            Glide.with(context).load(item.getImageUrl()).apply(options).into(ivLogo);
            SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yy", Locale.getDefault());

            tvCheckInDate.setText(Utils.getBookFlightDate(item.getCheckInDate()));
            tvCheckOutDate.setText(Utils.getBookFlightDate(item.getCheckOutDate()));

            tvBookingDate.setText(Utils.getBookFlightDate(item.getTransactionDate()));

            // The five listed status codes hide the voucher link and remove its listener. Removing
            // the listener matters because a recycled row still carries the previous item's
            // listener, and the later check reads hasOnClickListeners.
            if (item.getTransactionStatus() == 15 || item.getTransactionStatus() == 24 || item.getTransactionStatus() == 65
                    || item.getTransactionStatus() == 57
                    || item.getTransactionStatus() == 7) {
                llViewVoucher.setVisibility(View.GONE);
                llViewVoucher.setOnClickListener(null);
            } else {
                llViewVoucher.setVisibility(View.VISIBLE);
                llViewVoucher.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The URL is built at tap time from the current language and this item's
                        // transaction ID.
                        viewTicket(Utils.format(SyncUtils.URL_HOTEL_VIEW_VOUCHER, CommonFunctions.lang, item.getTransactionID()));
                    }
                });
            }

            Calendar calendar = Calendar.getInstance();

            // Cancelling is only offered for booked/reconfirmed stays whose check-in is still ahead
            if (item.getTransactionStatusName().equals("Booked") || item.getTransactionStatusName().equals("Reconfirmed")) {
                // A null parsed date hides the option. compareTo > 0 means check-in is strictly
                // after now: a check-in one day ahead shows the cancel link, and one already
                // passed hides it.
                if (AppUtils.getDate(item.getCheckInDate())!=null&&AppUtils.getDate(item.getCheckInDate()).compareTo(calendar.getTime()) > 0) {
                    llCancelVoucher.setVisibility(View.VISIBLE);
                    // view_gap follows llCancelVoucher, so the spacer appears only together with
                    // the cancel link.
                    view_gap.setVisibility(View.VISIBLE);
                } else {
                    llCancelVoucher.setVisibility(View.GONE);
                    view_gap.setVisibility(View.GONE);

                }
            } else {
                llCancelVoucher.setVisibility(View.GONE);
                view_gap.setVisibility(View.GONE);
            }


            // This check runs last, so it decides whether llViewVoucher is shown. The status-code
            // branch above decides whether a click listener gets attached, and without one the
            // voucher stays hidden. The match here
            // ignores case, but the cancel check above uses exact equals, so "booked" would show
            // the voucher but not the cancel option.
            if (!llViewVoucher.hasOnClickListeners()) {
                llViewVoucher.setVisibility(View.GONE);
            } else if (item.getTransactionStatusName().equalsIgnoreCase("Booked")) {
                llViewVoucher.setVisibility(View.VISIBLE);
            } else if (item.getTransactionStatusName().equalsIgnoreCase("Reconfirmed")) {
                llViewVoucher.setVisibility(View.VISIBLE);
            } else {
                llViewVoucher.setVisibility(View.GONE);
            }

            // Status 98 swaps the voucher row for the pay-later row and its validity text. Every
            // other status shows llVoucher and hides both.
            if (item.getTransactionStatus() == 98) {
                llVoucher.setVisibility(View.GONE);
                llPayLater.setVisibility(View.VISIBLE);
                tvPayValidity.setVisibility(View.VISIBLE);
            } else {
                llVoucher.setVisibility(View.VISIBLE);
                llPayLater.setVisibility(View.GONE);
                tvPayValidity.setVisibility(View.GONE);
            }


            // Set for every item, even when hidden, so a recycled row never keeps another
            // booking's pay date.
            tvPayValidity.setText(context.getString(R.string.last_date_to_pay) + " " + Utils.getBookPayLaterDate(item.getLastDatetoPay()));

        }

        private void viewTicket(String ticketUrl) {
            Intent intent = new Intent(context, WebViewActivity.class);
            // NEW_TASK lets the start succeed even when context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("url", ticketUrl);
            context.startActivity(intent);
        }


        /**
         * This method and onCancelPayLaterClick make the same onCancel call, so the receiver
         * cannot tell which control was tapped.
         */
        @OnClick(R.id.llCancelVoucher)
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

        @OnClick(R.id.btnCancel)
        public void onCancelPayLaterClick() {
            if (callback != null) {
                callback.onCancel(myBookInfo, bookingResponse);
            }
        }
    }

    /**
     * Implemented by whoever owns the list. Both methods receive the tapped row's booking and the
     * adapter's BookingResponse.
     */
    public interface Callback {
        void onReconfirm(MyBookHotelInfo item, BookingResponse bookingResponse);

        void onCancel(MyBookHotelInfo item, BookingResponse bookingResponse);
    }
}
