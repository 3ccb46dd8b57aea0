/*
 * Shows one image full screen in a zoomable view. The URL comes from the intent extra imageUrl,
 * Picasso loads it asynchronously into the view, and the back icon closes the activity.
 */
package com.travel.depkey.Sports.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;
import com.travel.depkey.R;
import com.travel.depkey.utilities.TouchImageView;

public class SportsImageViewActivity extends AppCompatActivity {
    TouchImageView imgView;
    ImageView ivBack;
    TextView tvTitle;
    String imageUrl = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sports_image_view);

        // getStringExtra returns null when no imageUrl extra was passed, replacing the
        // empty-string default.
        imageUrl = getIntent().getStringExtra("imageUrl");
        imgView = (TouchImageView) findViewById(R.id.imageEnhance);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        tvTitle = (TextView) findViewById(R.id.tvTitle);

        Picasso.get().load(imageUrl).into(imgView);
        // The title is always blank; no caption is taken from the intent.
        tvTitle.setText("");

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
