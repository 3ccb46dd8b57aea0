/*
 * Shows a message built from a string resource and the transaction id passed in the launching
 * intent, rendered as HTML. ButterKnife binds the views in onCreate before initialized() uses
 * them. The toolbar back icon and the system back button both return to HomeActivity.
 */
package com.travel.depkey.flight.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.travel.depkey.HomeActivity;
import com.travel.depkey.R;
import com.travel.depkey.utilities.Utils;

public class CODActivity extends AppCompatActivity {

    @BindView(R.id.codText)
    TextView codText;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.codHeading)
    TextView codHeading;
    /**
     * Holds 0 when the intent carries no "transactionId" extra.
     */
    int Transactionid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cod);
        // Must run before initialized(), which writes to the bound views.
        ButterKnife.bind(this);
        initialized();
    }

    /**
     * Called onCreate(), initialized view and its members(any resources that the app wants to initialize).
     */
    private void initialized()
    {
        Transactionid = getIntent().getIntExtra("transactionId",0);
        tvTitle.setText("");
        // Utils.format places the id into the codText resource, and fromHtml then renders any
        // markup in the result.
        String codData = Utils.format(getString(R.string.codText), Transactionid);
        codText.setText(Utils.fromHtml(codData));
    }

    /**
     * Click listeners for Views
     */
    @OnClick(R.id.ivBack)
    public void OnBackClick()
    {
        Intent intent = new Intent(CODActivity.this, HomeActivity.class);
        // NEW_TASK together with CLEAR_TOP means that if HomeActivity is already in the task, the
        // activities above it are removed instead of a second copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen first, and HomeActivity is started afterwards
        // with the same flags as the back icon.
        super.onBackPressed();
        Intent intent = new Intent(CODActivity.this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
