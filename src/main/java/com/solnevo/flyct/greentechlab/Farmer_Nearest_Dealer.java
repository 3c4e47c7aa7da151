/*
 * Displays the activity_farmer__nearest__dealer layout and attaches no listeners or data.
 */
package com.solnevo.flyct.greentechlab;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Farmer_Nearest_Dealer extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farmer__nearest__dealer);
    }
}
