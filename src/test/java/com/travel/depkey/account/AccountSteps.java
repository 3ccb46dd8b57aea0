package com.travel.depkey.account;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.travel.depkey.AppHost;
import com.travel.depkey.HomeActivity;
import com.travel.depkey.R;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/** What a user does on the account screens (typing, picking, answering dialogs), shared by the account tests. */
final class AccountSteps {

    private AccountSteps() {
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types into a field as the keyboard would. */
    static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        field.requestFocus();
        field.setText(text);
    }

    /** The showing alerts (app or AppCompat AlertDialogs; loaders are passed over), newest first. */
    private static List<Dialog> alerts() {
        List<Dialog> alerts = new ArrayList<>();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            if (dialog.isShowing() && (dialog instanceof AlertDialog || dialog instanceof android.app.AlertDialog)
                    && !alerts.contains(dialog)) {
                alerts.add(dialog);
            }
        }
        return alerts;
    }

    /** The showing alert with this text, or null. */
    static Dialog alertWith(String text) {
        for (Dialog dialog : alerts()) {
            if (AppHost.visibleTexts(dialog.getWindow().getDecorView()).contains(text)) {
                return dialog;
            }
        }
        return null;
    }

    /** The visible texts of all showing alerts. */
    static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        for (Dialog dialog : alerts()) {
            texts.addAll(AppHost.visibleTexts(dialog.getWindow().getDecorView()));
        }
        return texts;
    }

    static boolean waitForDialog(String text) {
        return AppHost.runUntil(() -> alertWith(text) != null, 15_000);
    }

    /** Taps the positive button of the alert that shows this text. */
    static void closeDialog(String text) {
        Dialog dialog = alertWith(text);
        if (dialog instanceof AlertDialog) {
            AppHost.tap(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
        } else {
            AppHost.tap(((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
        }
    }

    /** Ticks a check box (it has no click listener of its own, so AppHost.tap would refuse it). */
    static void tick(Activity activity, int id) {
        CompoundButton box = activity.findViewById(id);
        box.performClick();
        if (!box.isChecked()) {
            throw new AssertionError("the box did not tick");
        }
    }

    /** Picks a date in the date picker that the field opens. */
    static void pickDate(Activity activity, int id, int year, int month, int day) {
        AppHost.tap(activity.findViewById(id));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        AppHost.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Fills the registration form (title Ms, Layla Hassan, 55511122, born 20 May 1992) with an e-mail and password. */
    static void fillRegistration(Activity activity, String email, String password) {
        ((Spinner) activity.findViewById(R.id.Spn_title)).setSelection(2);
        type(activity, R.id.reg_fname, "Layla");
        type(activity, R.id.reg_lname, "Hassan");
        type(activity, R.id.reg_phoneno, "55511122");
        pickDate(activity, R.id.reg_dob, 1992, 4, 20);
        type(activity, R.id.reg_emailaddress, email);
        type(activity, R.id.reg_password, password);
        type(activity, R.id.reg_cpassword, password);
    }

    /** Logs in from the home screen's bar with e-mail and password and waits until the bar offers logout. */
    static void login(HomeActivity home, String email, String password) {
        AppHost.tap(home.findViewById(R.id.ll_login));
        type(home, R.id.login_email, email);
        type(home, R.id.login_password, password);
        AppHost.tap(home.findViewById(R.id.btn_login));
        if (!AppHost.runUntil(() -> "Logout".equals(text(home, R.id.tv_login_name)), 15_000)) {
            throw new AssertionError("login did not complete: " + dialogTexts());
        }
    }

    /** What Google's sign-in screen hands back for an account: the account in the result's extras. */
    static Intent googleResult(String id, String email, String givenName, String familyName) throws Exception {
        Constructor<GoogleSignInAccount> make = GoogleSignInAccount.class.getDeclaredConstructor(int.class, String.class,
                String.class, String.class, String.class, Uri.class, String.class, long.class, String.class, List.class,
                String.class, String.class);
        make.setAccessible(true);
        GoogleSignInAccount account = make.newInstance(3, id, null, email, givenName + " " + familyName, null, null,
                System.currentTimeMillis() / 1000 + 3600, id, new ArrayList<Scope>(), givenName, familyName);
        if (!email.equals(account.getEmail()) || !id.equals(account.getId()) || !familyName.equals(account.getFamilyName())) {
            throw new AssertionError("the account was not built as Google builds it");
        }
        return new Intent().putExtra("googleSignInAccount", account);
    }
}
