/*
 * Connects HotelPaxActivity to its layout. The constructor looks up each required view and stores
 * most of them in the activity's fields. For twelve clickable views it attaches a debounced
 * listener that forwards to a named handler on the activity. Several fields are filled from ids
 * with different names, so a field's name is no guide to its id. Four views (rl_back, btnRegister,
 * btnLogin, btnRenew) are bound only for their clicks and get no field, and unbind reverses all of
 * this once, nulling the 30 view fields and detaching every listener.
 */
package com.travel.depkey.hotel.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.travel.depkey.R;
import com.travel.depkey.utilities.CustomButton;
import com.travel.depkey.utilities.CustomEditText;
import com.travel.depkey.utilities.CustomTextView;

public class HotelPaxActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private HotelPaxActivity target;

    /**
     * Each ...ClickView field keeps a view that carries a listener, so unbind can detach it. Field
     * names need not match ids: btnRegClickView is the btnRegister view, while
     * btnRegisterClickView is the btn_register view.
     */
    private View paxContinueClickView;
    private View btnLoginClickView;
    private View btnRegisterClickView;
    private View forgotClickView;
    private View btnForgotClickView;
    private View txtLoginClickView;
    private View btnNextClickView;
    private View ivHomeClickView;
    private View rlBackClickView;
    private View btnRegClickView;
    private View btnLogClickView;
    private View btnRenewClickView;

    /**
     * Uses the window's decor view as the search root, so it only works after the activity has set
     * its content view.
     */
    public HotelPaxActivity_ViewBinding(HotelPaxActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HotelPaxActivity_ViewBinding(final HotelPaxActivity target, View source) {
        this.target = target;

        View view;
        // Field and id differ here: tvTitle is the tv_Hotel_city view and tvSubTitle is the
        // tv_checkin_date view. The lookup throws with the quoted description if the id is missing
        // or the view is not a CustomTextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Hotel_city, "field 'tvTitle'", CustomTextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_checkin_date, "field 'tvSubTitle'", CustomTextView.class);
        target.tv_check_in_date = Utils.findRequiredViewAsType(source, R.id.tv_check_in_date, "field 'tv_check_in_date'", CustomTextView.class);
        target.tv_check_out_date = Utils.findRequiredViewAsType(source, R.id.tv_check_out_date, "field 'tv_check_out_date'", CustomTextView.class);
        // tvRoom is filled from the tv_rooms view.
        target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_rooms, "field 'tvRoom'", CustomTextView.class);
        target.llLoginLayout = Utils.findRequiredViewAsType(source, R.id.ll_loginlayout, "field 'llLoginLayout'", LinearLayout.class);
        target.llPax = Utils.findRequiredViewAsType(source, R.id.llPax, "field 'llPax'", LinearLayout.class);
        target.llLogin = Utils.findRequiredViewAsType(source, R.id.llLogin, "field 'llLogin'", LinearLayout.class);
        target.llFogot = Utils.findRequiredViewAsType(source, R.id.llFogot, "field 'llFogot'", LinearLayout.class);
        target.ll_login_background = Utils.findRequiredViewAsType(source, R.id.ll_login_background, "field 'll_login_background'", LinearLayout.class);
        target.ll_login_bg = Utils.findRequiredViewAsType(source, R.id.ll_login_bg, "field 'll_login_bg'", LinearLayout.class);
        target.tv_hotel_name = Utils.findRequiredViewAsType(source, R.id.tv_hotel_name, "field 'tv_hotel_name'", CustomTextView.class);
        // The room header, caption, category and guest count come from the room-1 ids
        // (l1_room_header1, txt_room1_caption, txt_room1_category, tv_room1_guest).
        target.linearRoomHeader = Utils.findRequiredViewAsType(source, R.id.l1_room_header1, "field 'linearRoomHeader'", LinearLayout.class);
        target.tvRoomCaption = Utils.findRequiredViewAsType(source, R.id.txt_room1_caption, "field 'tvRoomCaption'", CustomTextView.class);
        target.tvRoomCategory = Utils.findRequiredViewAsType(source, R.id.txt_room1_category, "field 'tvRoomCategory'", CustomTextView.class);
        target.tvGuestCount = Utils.findRequiredViewAsType(source, R.id.tv_room1_guest, "field 'tvGuestCount'", CustomTextView.class);
        // The view is looked up once as a plain View and then cast for the field. That same object
        // is kept for listener removal and receives the click listener.
        view = Utils.findRequiredView(source, R.id.pax_continue, "field 'pax_continue' and method 'onPaxCountinueClick'");
        target.pax_continue = Utils.castView(view, R.id.pax_continue, "field 'pax_continue'", CustomTextView.class);
        paxContinueClickView = view;
        // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs,
        // so a double tap on continue calls onPaxCountinueClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPaxCountinueClick();
            }
        });
        // btn_login and the later btnLogin are separate ids with separate handlers (onLoginClick
        // here, onLogClick below); btn_register and btnRegister are split the same way.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onLoginClick'");
        target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", CustomButton.class);
        btnLoginClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginClick();
            }
        });
        // The email and password inputs get no listener here; only their fields are set.
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'etEmail'", CustomEditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'etPassword'", CustomEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onRegisterClick'");
        target.btn_register = Utils.castView(view, R.id.btn_register, "field 'btn_register'", CustomButton.class);
        btnRegisterClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRegisterClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.forgot, "field 'forgot' and method 'onForgotPasswordClick'");
        target.forgot = Utils.castView(view, R.id.forgot, "field 'forgot'", CustomTextView.class);
        forgotClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onForgotPasswordClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_forgot, "field 'btn_forgot' and method 'onForgotClick'");
        target.btn_forgot = Utils.castView(view, R.id.btn_forgot, "field 'btn_forgot'", CustomButton.class);
        btnForgotClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onForgotClick();
            }
        });
        // forgot_mail is bound as a field only, like the email and password inputs.
        target.forgot_mail = Utils.findRequiredViewAsType(source, R.id.forgot_mail, "field 'forgot_mail'", CustomEditText.class);
        view = Utils.findRequiredView(source, R.id.txt_login, "field 'txt_login' and method 'onLofinTxtClick'");
        target.txt_login = Utils.castView(view, R.id.txt_login, "field 'txt_login'", CustomTextView.class);
        txtLoginClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLofinTxtClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onContinueClick'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", CustomButton.class);
        btnNextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContinueClick();
            }
        });
        target.tv_room_price_per_night = Utils.findRequiredViewAsType(source, R.id.tv_room_price_per_night, "field 'tv_room_price_per_night'", CustomTextView.class);
        // ivBack is bound as a field but gets no listener; back handling is attached to the
        // rl_back view further down.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.ivHome, "field 'ivHome' and method 'onHomeClick'");
        target.ivHome = Utils.castView(view, R.id.ivHome, "field 'ivHome'", AppCompatImageView.class);
        ivHomeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHomeClick();
            }
        });
        target.llBookingBlock = Utils.findRequiredViewAsType(source, R.id.llBookingBlock, "field 'llBookingBlock'", LinearLayout.class);
        // Method-only bindings start here: each view is found and given a listener but is stored
        // in no activity field, so the activity cannot reach it through this class.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onBackClick'");
        rlBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnRegister, "method 'onRegClick'");
        btnRegClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRegClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onLogClick'");
        btnLogClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnRenew, "method 'onRenewClick'");
        btnRenewClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRenewClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before clearing so the fields below can still be nulled. A second call
        // throws because this.target is already null.
        HotelPaxActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each field set in the constructor, so the activity stops holding these views after
        // unbinding.
        target.tvTitle = null;
        target.tvSubTitle = null;
        target.tv_check_in_date = null;
        target.tv_check_out_date = null;
        target.tvRoom = null;
        target.llLoginLayout = null;
        target.llPax = null;
        target.llLogin = null;
        target.llFogot = null;
        target.ll_login_background = null;
        target.ll_login_bg = null;
        target.tv_hotel_name = null;
        target.linearRoomHeader = null;
        target.tvRoomCaption = null;
        target.tvRoomCategory = null;
        target.tvGuestCount = null;
        target.pax_continue = null;
        target.btn_login = null;
        target.etEmail = null;
        target.etPassword = null;
        target.btn_register = null;
        target.forgot = null;
        target.btn_forgot = null;
        target.forgot_mail = null;
        target.txt_login = null;
        target.btn_next = null;
        target.tv_room_price_per_night = null;
        target.ivBack = null;
        target.ivHome = null;
        target.llBookingBlock = null;

        // Every stored click view, including the four method-only ones, has its listener removed,
        // so no handler can call into the activity after unbind.
        paxContinueClickView.setOnClickListener(null);
        paxContinueClickView = null;
        btnLoginClickView.setOnClickListener(null);
        btnLoginClickView = null;
        btnRegisterClickView.setOnClickListener(null);
        btnRegisterClickView = null;
        forgotClickView.setOnClickListener(null);
        forgotClickView = null;
        btnForgotClickView.setOnClickListener(null);
        btnForgotClickView = null;
        txtLoginClickView.setOnClickListener(null);
        txtLoginClickView = null;
        btnNextClickView.setOnClickListener(null);
        btnNextClickView = null;
        ivHomeClickView.setOnClickListener(null);
        ivHomeClickView = null;
        rlBackClickView.setOnClickListener(null);
        rlBackClickView = null;
        btnRegClickView.setOnClickListener(null);
        btnRegClickView = null;
        btnLogClickView.setOnClickListener(null);
        btnLogClickView = null;
        btnRenewClickView.setOnClickListener(null);
        btnRenewClickView = null;
    }
}
