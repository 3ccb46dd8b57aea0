/*
 * Wires SportsPaxActivity to its layout for ButterKnife: the constructor assigns 31 view fields by
 * id and attaches click handlers to six views, and unbind clears the fields and detaches those
 * handlers. Each handler forwards to a method on the activity, so renaming onPaxCountinueClick,
 * onNextClick, onRegisterClick, onSportRegisterClick, Forgotpass or onLoginClick there needs the
 * same change here. Views that carry a listener are also kept in their own fields, which exist
 * only so unbind can remove the listener later.
 */
package com.travel.depkey.Sports.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.travel.depkey.R;
import com.travel.depkey.utilities.CustomButton;
import com.travel.depkey.utilities.CustomEditText;
import com.travel.depkey.utilities.CustomTextView;

public class SportsPaxActivity_ViewBinding implements Unbinder {
    private SportsPaxActivity target;
    /**
     * There is one field per clickable view. Each holds its view only so unbind can reach it to
     * clear the listener, and none is reset until unbind.
     */
    private View paxContinueView;
    private View btnNextView;
    private View registerView;
    private View sportRegisterView;
    private View forgotView;
    private View loginView;

    /**
     * Searches the window's decor view, so it is valid only after setContentView has inflated the
     * layout.
     */
    public SportsPaxActivity_ViewBinding(SportsPaxActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listeners below capture it and call back into
     * the activity.
     */
    public SportsPaxActivity_ViewBinding(final SportsPaxActivity target, View source) {
        this.target = target;

        target.tvCheckInDate = Utils.findRequiredViewAsType(source, R.id.tvCheckInDate, "field 'tvCheckInDate'", CustomTextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", CustomTextView.class);
        target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'tvQuantity'", CustomTextView.class);
        target.spnTitle = Utils.findRequiredViewAsType(source, R.id.spnTitle, "field 'spnTitle'", Spinner.class);
        target.etFirstname = Utils.findRequiredViewAsType(source, R.id.etFirstname, "field 'etFirstname'", CustomEditText.class);
        target.etLastname = Utils.findRequiredViewAsType(source, R.id.etLastname, "field 'etLastname'", CustomEditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", CustomEditText.class);
        target.ll_login_bg = Utils.findRequiredViewAsType(source, R.id.ll_login_bg, "field 'll_login_bg'", LinearLayout.class);
        target.llLogin = Utils.findRequiredViewAsType(source, R.id.llLogin, "field 'llLogin'", LinearLayout.class);
        // pax_continue is bound both as a field and as a click target. It is first found as a
        // plain View and then cast, and each step throws IllegalStateException if the id is absent
        // or the type differs.
        View view = Utils.findRequiredView(source, R.id.pax_continue, "field 'pax_continue' and method 'onPaxCountinueClick'");
        target.pax_continue = Utils.castView(view, R.id.pax_continue, "field 'pax_continue'", CustomTextView.class);
        paxContinueView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one from any
        // debounced view is still pending, so a rapid double tap runs onPaxCountinueClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPaxCountinueClick();
            }
        });
        target.tvNationality = Utils.findRequiredViewAsType(source, R.id.tvNationality, "field 'tvNationality'", CustomTextView.class);
        // Several field names differ from their layout ids; here edt_loginemail reads
        // R.id.edt_email. Renaming an id in the layout must be matched by the id here, not by the
        // field name.
        target.edt_loginemail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edt_loginemail'", CustomEditText.class);
        target.edt_loginpassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edt_loginpassword'", CustomEditText.class);
        target.tvCountrycode = Utils.findRequiredViewAsType(source, R.id.tvCountrycode, "field 'tvCountrycode'", CustomTextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", CustomEditText.class);
        target.tvDOB = Utils.findRequiredViewAsType(source, R.id.tvDOB, "field 'tvDOB'", CustomTextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", CustomTextView.class);
        // tvDiscount is bound to R.id.tvDiscountPrice, another case where the field and id names
        // differ.
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscountPrice, "field 'tvDiscount'", CustomTextView.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", CustomEditText.class);
        target.ll_loginlayout = Utils.findRequiredViewAsType(source, R.id.ll_loginlayout, "field 'll_loginlayout'", LinearLayout.class);
        // ll_forgotPasslayout is bound to R.id.llFogot; the id spelling is used as it stands.
        target.ll_forgotPasslayout = Utils.findRequiredViewAsType(source, R.id.llFogot, "field 'll_forgotPasslayout'", LinearLayout.class);
        target.tvCaption = Utils.findRequiredViewAsType(source, R.id.tvCaption, "field 'tvCaption'", CustomTextView.class);
        target.tvSeatSection = Utils.findRequiredViewAsType(source, R.id.tvSeatSection, "field 'tvSeatSection'", CustomTextView.class);
        target.tvTicketPrice = Utils.findRequiredViewAsType(source, R.id.tvTicketPrice, "field 'tvTicketPrice'", CustomTextView.class);
        target.tvShippingCost = Utils.findRequiredViewAsType(source, R.id.tvShippingCost, "field 'tvShippingCost'", CustomTextView.class);
        // Like pax_continue, btnNext is both a field and a click target; its view is stored in
        // btnNextView for unbind.
        View view1 = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onNextClick'");
        target.btnNext = Utils.castView(view1, R.id.btnNext, "field 'btnNext'", CustomButton.class);
        btnNextView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextClick();
            }
        });
        target.tvTournament = Utils.findRequiredViewAsType(source, R.id.tvTournament, "field 'tvTournament'", CustomTextView.class);
        target.tvVenue = Utils.findRequiredViewAsType(source, R.id.tvVenue, "field 'tvVenue'", CustomTextView.class);
        target.llBookingBlock = Utils.findRequiredViewAsType(source, R.id.llBookingBlock, "field 'llBookingBlock'", LinearLayout.class);
        target.llDetails = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'llDetails'", LinearLayout.class);
        target.etForgotEmail = Utils.findRequiredViewAsType(source, R.id.forgot_mail, "field 'etForgotEmail'", CustomEditText.class);
        // The register, forgot-password and login buttons have no field in the activity. The
        // reused local view only carries the listener, and the stored View field is the only
        // reference kept.
        view = Utils.findRequiredView(source, R.id.btn_register, "method 'onRegisterClick'");
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRegisterClick();
            }
        });
        // R.id.btnRegister and R.id.btn_register are two distinct views that send clicks to
        // different methods, onSportRegisterClick and onRegisterClick.
        view = Utils.findRequiredView(source, R.id.btnRegister, "method 'onSportRegisterClick'");
        sportRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSportRegisterClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_forgot, "method 'Forgotpass'");
        forgotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Forgotpass();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onLoginClick'");
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginClick();
            }
        });
    }

    @Override
    public void unbind() {
        SportsPaxActivity target = this.target;
        // The local copy of target is taken before this.target is nulled. A repeated unbind
        // therefore throws here before touching any listener field, which would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCheckInDate = null;
        target.tvTime = null;
        target.tvQuantity = null;
        target.spnTitle = null;
        target.etFirstname = null;
        target.etLastname = null;
        target.etEmail = null;
        target.ll_login_bg = null;
        target.llLogin = null;
        target.pax_continue = null;
        target.tvNationality = null;
        target.edt_loginemail = null;
        target.edt_loginpassword = null;
        target.tvCountrycode = null;
        target.etPhone = null;
        target.tvDOB = null;
        target.tvPrice = null;
        target.tvDiscount = null;
        target.etAddress = null;
        target.ll_loginlayout = null;
        target.ll_forgotPasslayout = null;
        target.tvCaption = null;
        target.tvSeatSection = null;
        target.tvTicketPrice = null;
        target.tvShippingCost = null;
        target.btnNext = null;
        target.tvTournament = null;
        target.tvVenue = null;
        target.llBookingBlock = null;
        target.llDetails = null;
        target.etForgotEmail = null;

        // Removing the listeners drops the anonymous handlers that hold target, so after unbind
        // the views no longer keep the activity reachable.
        paxContinueView.setOnClickListener(null);
        paxContinueView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        registerView.setOnClickListener(null);
        registerView = null;
        sportRegisterView.setOnClickListener(null);
        sportRegisterView = null;
        forgotView.setOnClickListener(null);
        forgotView = null;
        loginView.setOnClickListener(null);
        loginView = null;
    }
}
