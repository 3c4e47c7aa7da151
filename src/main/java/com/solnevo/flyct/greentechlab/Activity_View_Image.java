/*
 * Reads the image address from the launching Intent and hands it to Glide, which fetches it off
 * the main thread and fills the single ImageView.
 */
package com.solnevo.flyct.greentechlab;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Shows the image whose address comes in the "Image" extra over the whole screen.
 */
public class Activity_View_Image extends AppCompatActivity {

    ImageView Img;
    String Image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_image);
        Image = getIntent().getStringExtra("Image");
        Img = (ImageView) findViewById(R.id.Img);
        // thumbnail(0.5f) first shows a half-resolution copy while the full image loads.
        // DiskCacheStrategy.ALL keeps both the source and the resized copy on disk, so reopening
        // the same address can skip the download.
        Glide.with(this).load(Image)
                .thumbnail(0.5f)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(Img);
    }
}
