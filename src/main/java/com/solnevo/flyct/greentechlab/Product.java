/*
 * Menu screen with two buttons, each opening Product_List with a different "Comp_Id" extra. It
 * also reads the stored users from the local database and keeps one user's id, contact, address
 * and designation in fields, logging the id. The logo returns to Activity_Home.
 */
package com.solnevo.flyct.greentechlab;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;

public class Product extends AppCompatActivity {

    SQLiteAdapter dbhandle;
    Button Btn_inovative_life_science,Btn_asean_agritechnilogies;
    ImageView Img_Logo;
    TextView txt_name;
    String emp_ID,custid,mobilenumber,address,Designation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);

        dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();

        txt_name=(TextView)findViewById(R.id.txt_name);
        txt_name.setText("Product List");

        // The database was opened for reading just above and is closed after this loop.
        ArrayList<User> userdata = dbhandle.retrieveAllUser();
        Btn_inovative_life_science=(Button)findViewById(R.id.Btn_inovative_life_science);
        Btn_asean_agritechnilogies=(Button)findViewById(R.id.Btn_asean_agritechnilogies);

        // Each iteration overwrites the fields, so afterwards they hold the last user's values;
        // with no users they stay null.
        for (int i = 0; i < userdata.size(); i++) {

            emp_ID = userdata.get(i).getCust_id();
            // emp_ID and custid both come from getCust_id, so they always hold the same value.
            custid = userdata.get(i).getCust_id();
            mobilenumber=userdata.get(i).getCust_contact();
            address=userdata.get(i).getCust_addr();
            Designation=userdata.get(i).getDesignation();
            System.out.println("####Designation==="+Designation);

        }
        // With no stored users emp_ID is null, and String.valueOf logs the text "null" instead of
        // throwing.
        Log.i("## EMPI ", String.valueOf(emp_ID));
        dbhandle.close();

        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Starts a new Activity_Home without closing this screen.
                Intent i = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(i);
            }

        });



        Btn_inovative_life_science.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Product.this, Product_List.class);
                // The two buttons differ only in this extra, "1" here and "2" below; Product_List
                // reads it under the key "Comp_Id".
                intent.putExtra("Comp_Id","1");
                startActivity(intent);
            }
        });

        Btn_asean_agritechnilogies.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Product.this, Product_List.class);
                intent.putExtra("Comp_Id","2");
                startActivity(intent);
            }
        });

    }
}
