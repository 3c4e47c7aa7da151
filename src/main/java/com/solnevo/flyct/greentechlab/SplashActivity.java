/*
 * Shows a splash layout and then opens Activity_Login, first making sure the app holds its runtime
 * permissions on API 23 and later. Below that level, onCreate starts a thread that waits three
 * seconds before opening the login screen. From API 23 up, requestPermission checks four
 * permissions. If all are already granted, it runs the same three-second delayed launch. Otherwise
 * it asks for the missing ones, and onRequestPermissionsResult either opens the login screen at
 * once or, on any denial, shows a toast and ends the process.
 */
package com.solnevo.flyct.greentechlab;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity {
    private static final int PENDING_INTENT_REQUEST_CODE = 123;
    private static String[] PERMISSION = {Manifest.permission.READ_PHONE_STATE,  Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * These hold the checkSelfPermission results that requestPermission fills in. The starting
     * value -1 equals PackageManager.PERMISSION_DENIED, so a field that has not been checked yet
     * reads as denied.
     */
    private int READ_PHONE_STATE = -1;
    private int CAMERA = -1;
    private int WRITE_EXTERNAL_STORAGE = -1;
    private int ACCESS_FINE_LOCATION = -1;
    /**
     * Request code passed to requestPermissions. onRequestPermissionsResult acts only on results
     * carrying this code, whichever permissions were asked for.
     */
    private static final int MY_PREMISSIONS_REQUEST_EXTERNAL_STORAGE = 100 ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        // Built here but started only on the pre-API-23 branch. It sleeps three seconds off the
        // main thread, then opens the login screen and finishes the splash so Back cannot return
        // to it. An interrupt during the sleep ends the thread without opening the login screen.
        final Thread background = new Thread() {
            @SuppressWarnings("unused")
            public void run() {
                try {
                    sleep(3 * 1000);
                    Intent i = new Intent(getApplicationContext(),
                            Activity_Login.class);
                    startActivity(i);
                    finish();
                } catch (Exception e) {
                }
            }
        };
        // Runtime permissions exist only from API 23, so older devices skip the check and go
        // straight to the delayed launch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.requestPermission();
        }else {
            final Intent i = new Intent(getApplicationContext(), Activity_Login.class);
            background.start();
        }
    }
    /**
     * Collects every one of the four permissions not yet granted into a list. A non-empty list
     * triggers one system prompt for all of them; an empty list starts the same three-second
     * delayed launch as onCreate. For example, with only CAMERA granted, the prompt asks for
     * READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE and ACCESS_FINE_LOCATION.
     */
    private void requestPermission(){
        CAMERA = ActivityCompat.checkSelfPermission(SplashActivity.this,
                Manifest.permission.CAMERA);
        READ_PHONE_STATE = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE);
        WRITE_EXTERNAL_STORAGE = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ACCESS_FINE_LOCATION = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (READ_PHONE_STATE != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (CAMERA != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (WRITE_EXTERNAL_STORAGE != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ACCESS_FINE_LOCATION != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (listPermissionsNeeded.size() > 0) {
            String[]  requestPermission =new String[listPermissionsNeeded.size()];
            // toArray fills the pre-sized array and returns it, so both names refer to the same
            // array.
            String[] requestPermission1 = listPermissionsNeeded.toArray(requestPermission);
            ActivityCompat.requestPermissions(this, requestPermission1,
                    MY_PREMISSIONS_REQUEST_EXTERNAL_STORAGE);
        }else {
            final Intent i = new Intent(getApplicationContext(), Activity_Login.class);
            final Thread background = new Thread() {
                @SuppressWarnings("unused")
                public void run() {
                    try {
                        sleep(3 * 1000);
                        Intent i = new Intent(getApplicationContext(), Activity_Login.class);
                        startActivity(i);
                        finish();
                    } catch (Exception e) {
                    }
                }
            };
            background.start();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case MY_PREMISSIONS_REQUEST_EXTERNAL_STORAGE: {
                try {
                    boolean allPermissionGranted = true ;
                    for ( int i = 0; i < permissions.length; i++) {
                        if( grantResults[i] != PackageManager.PERMISSION_GRANTED)
                            allPermissionGranted = false ;
                    }
                    if( allPermissionGranted) {
                        Intent i = new Intent(getApplicationContext(), Activity_Login.class);
                        startActivity(i);
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), "Without allow permission the app is unable to start this application.", Toast.LENGTH_LONG).show();
                        // finish closes the splash, then System.exit(0) ends the whole process, so
                        // the app does not continue without the permissions.
                        finish();
                        System.exit(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
