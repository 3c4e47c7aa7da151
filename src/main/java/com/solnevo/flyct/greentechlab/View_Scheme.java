/*
 * Shows one scheme's name and image, both taken from the launching Intent's "Name" and
 * "Image_Path" extras. Glide loads the image from that path. The screen closes when the toolbar's
 * up arrow is pressed.
 */
package com.solnevo.flyct.greentechlab;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class View_Scheme extends AppCompatActivity {


    ImageView Img;
    String Image_Path,Name;

    TextView txt_name,Txt_Schemename;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view__scheme);
        Toolbar toolbar = (Toolbar)findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txt_name=(TextView)findViewById(R.id.txt_name);
        txt_name.setText("Scheme Details");

        Intent intent=getIntent();
        Image_Path=intent.getStringExtra("Image_Path");
        Name=intent.getStringExtra("Name");



        Img=(ImageView)findViewById(R.id.Img);
        Txt_Schemename=(TextView)findViewById(R.id.Txt_Schemename);

        Txt_Schemename.setText(Name);

        // Glide first shows a half-size thumbnail, crossfades to the full image, and keeps both
        // the source and the resized result in its disk cache for later opens.
        Glide.with(this).load(Image_Path)
                .thumbnail(0.5f)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(Img);

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        switch (menuItem.getItemId()) {
            // This id belongs to the up arrow enabled in onCreate. Finishing returns to the
            // previous screen.
            case android.R.id.home:
                this.finish();
                break;
        }

        return super.onOptionsItemSelected(menuItem);
    }
}
