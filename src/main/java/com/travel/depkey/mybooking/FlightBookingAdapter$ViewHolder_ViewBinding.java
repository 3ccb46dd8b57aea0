/*
 * Wires each view field of a FlightBookingAdapter.ViewHolder to its view in the inflated row and
 * routes three click targets back to the holder. The constructor looks up every view by resource
 * id in source and stores it in the holder's fields. The cancel row, the reconfirm button and the
 * pay-later cancel button also get debounced listeners that call onCancelClick, onReconfirmClick
 * and onCancelPayLaterClick. unbind reverses this by clearing the holder's fields and detaching
 * the three listeners, and it may run only once per binding.
 */
package com.travel.depkey.mybooking;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.travel.depkey.R;
import com.travel.depkey.utilities.CustomButton;
import com.travel.depkey.utilities.CustomTextView;

public class FlightBookingAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; unbind sets this to null, which is how a second unbind call is
     * detected.
     */
    private FlightBookingAdapter.ViewHolder target;

    /**
     * The three View fields keep the clickable views so that unbind can remove their listeners
     * later; there is one per click target.
     */
    private View view7f090234;

    private View view7f090083;

    private View view7f090077;

    /**
     * Each findRequiredViewAsType call throws IllegalStateException, with the quoted description
     * in its message, when the id is absent from source or the view has a different type, so the
     * row layout must contain every id used here.
     */
    public FlightBookingAdapter$ViewHolder_ViewBinding(final FlightBookingAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        target.tvBookingDate = Utils.findRequiredViewAsType(source, R.id.tvBookingDate, "field 'tvBookingDate'", CustomTextView.class);
        target.ivTravelType = Utils.findRequiredViewAsType(source, R.id.ivTravelType, "field 'ivTravelType'", AppCompatImageView.class);
        target.tvDepart = Utils.findRequiredViewAsType(source, R.id.tvAirportDepart, "field 'tvDepart'", CustomTextView.class);
        target.tvDepartDate = Utils.findRequiredViewAsType(source, R.id.tvDateDepart, "field 'tvDepartDate'", CustomTextView.class);
        target.llDepart = Utils.findRequiredViewAsType(source, R.id.llDepart, "field 'llDepart'", LinearLayout.class);
        target.tvReturnDate = Utils.findRequiredViewAsType(source, R.id.tvDateArrival, "field 'tvReturnDate'", CustomTextView.class);
        target.llReturnDate = Utils.findRequiredViewAsType(source, R.id.llReturnDate, "field 'llReturnDate'", LinearLayout.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", CustomTextView.class);
        target.llStatus = Utils.findRequiredViewAsType(source, R.id.llStatus, "field 'llStatus'", LinearLayout.class);
        target.ivFlightLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivFlightLogo'", AppCompatImageView.class);
        target.tvFlightName = Utils.findRequiredViewAsType(source, R.id.tvFlightName, "field 'tvFlightName'", CustomTextView.class);
        target.tvViewTicket = Utils.findRequiredViewAsType(source, R.id.tvViewTicket, "field 'tvViewTicket'", CustomTextView.class);
        target.llViewTicket = Utils.findRequiredViewAsType(source, R.id.llViewTicket, "field 'llViewTicket'", LinearLayout.class);
        // A view that is both a field and a click target is found once, cast into the field, kept
        // for unbind, and then given a listener.
        view = Utils.findRequiredView(source, R.id.llCancelTicket, "field 'llCancelTicket' and method 'onCancelClick'");
        target.llCancelTicket = Utils.castView(view, R.id.llCancelTicket, "field 'llCancelTicket'", LinearLayout.class);
        view7f090234 = view;
        // DebouncingOnClickListener drops a click that arrives before its reset has run, so a fast
        // double tap reaches the handler once; the listener captures target and so keeps the
        // holder reachable until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClick();
            }
        });
        target.llVoucher = Utils.findRequiredViewAsType(source, R.id.ll_voucher, "field 'llVoucher'", LinearLayout.class);
        target.tvflightReferenceNum = Utils.findRequiredViewAsType(source, R.id.tvflightReferenceNum, "field 'tvflightReferenceNum'", TextView.class);
        target.tvArrival = Utils.findRequiredViewAsType(source, R.id.tvAirportArrival, "field 'tvArrival'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnReconfirm, "field 'btnReconfirm' and method 'onReconfirmClick'");
        target.btnReconfirm = Utils.castView(view, R.id.btnReconfirm, "field 'btnReconfirm'", CustomButton.class);
        view7f090083 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReconfirmClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onCancelPayLaterClick'");
        target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", CustomButton.class);
        view7f090077 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelPayLaterClick();
            }
        });
        target.llPayLater = Utils.findRequiredViewAsType(source, R.id.llPayLater, "field 'llPayLater'", LinearLayout.class);
        target.tvPayValidity = Utils.findRequiredViewAsType(source, R.id.tvPayValidity, "field 'tvPayValidity'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local and nulling the field before anything else makes a second
        // unbind fail with IllegalStateException instead of clearing the fields again.
        FlightBookingAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBookingDate = null;
        target.ivTravelType = null;
        target.tvDepart = null;
        target.tvDepartDate = null;
        target.llDepart = null;
        target.tvReturnDate = null;
        target.llReturnDate = null;
        target.tvStatus = null;
        target.llStatus = null;
        target.ivFlightLogo = null;
        target.tvFlightName = null;
        target.tvViewTicket = null;
        target.llViewTicket = null;
        target.llCancelTicket = null;
        target.llVoucher = null;
        target.tvflightReferenceNum = null;
        target.tvArrival = null;
        target.btnReconfirm = null;
        target.btnCancel = null;
        target.llPayLater = null;
        target.tvPayValidity = null;

        // Removing each listener releases the anonymous listener and the holder it captures, and
        // the stored view is then dropped.
        view7f090234.setOnClickListener(null);
        view7f090234 = null;
        view7f090083.setOnClickListener(null);
        view7f090083 = null;
        view7f090077.setOnClickListener(null);
        view7f090077 = null;
    }
}
