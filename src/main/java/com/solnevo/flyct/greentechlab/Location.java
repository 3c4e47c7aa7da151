/*
 * Tracks one employee's position. onCreate reads the employee id from the intent extra "id" and
 * posts it to a current-location service; the reply sets lat, lon, the last-update time and the
 * battery level, and then the map is loaded and marked at that point. Tapping the distance text
 * opens a date picker. The chosen date is posted with the id to a location-history service, and
 * the returned points are summed pairwise with the haversine formula into a kilometre total shown
 * in that same text view. Both requests share the pDialog field, and the map callback relies on
 * lat and lon being set before initMap runs.
 */
package com.solnevo.flyct.greentechlab;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import config.CustomRequest;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Location extends AppCompatActivity implements OnMapReadyCallback {

    private ProgressDialog pDialog;

    NetworkUtils networkUtils;
    /**
     * Set by the current-location reply and read later in onMapReady; both stay 0.0 until a reply
     * is parsed.
     */
    double lat;
    double lon;
    TextView Txt_Battery, Txt_time, tv_tittle, tv_count,txt_distance;
    String Emp_Id, Date, Time, Battery;
    /**
     * Distance is the running total for the selected day. Distance1 holds the latest single
     * segment; CalculationByDistance writes it and the summing loop reads it.
     */
    double Distance=0,Distance1;
    private int year;
    private int month;
    private int day;
    private int mYear, mMonth, mDay;
    static final int DATE_PICKER_ID1 = 2222;
    static final int DATE_PICKER_ID2 = 3333;
    static final int DATE_PICKER_ID = 1111;

    /**
     * Latitude_list and Longitude_list are parallel: index k in both is one recorded point, in the
     * order the server returned them.
     */
    ArrayList<Double> Latitude_list=new ArrayList<>();
    ArrayList<Double> Longitude_list=new ArrayList<>();
    ArrayList<String> Latitude1_list=new ArrayList<>();
    ArrayList<String> Longitude1_list=new ArrayList<>();
    ArrayList<String> Latitude2_list=new ArrayList<>();
    ArrayList<String> Longitude2_list=new ArrayList<>();
    JSONObject jobj = null;

    Double lat1,lat2;
    Double lon1,lon2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        networkUtils = new NetworkUtils();

        tv_count = (TextView) findViewById(R.id.tv_count);
        tv_count.setVisibility(View.GONE);
        tv_tittle = (TextView) findViewById(R.id.tv_tittle);
        txt_distance= (TextView) findViewById(R.id.txt_distance);
        tv_tittle.setText("Show Location");
        Txt_Battery = (TextView) findViewById(R.id.txt_bettery);
        Txt_time = (TextView) findViewById(R.id.txt_time);
        Intent i = getIntent();
        // Emp_Id is read once here and sent with both requests, so this activity must be started
        // with an "id" string extra.
        Emp_Id = i.getExtras().getString("id");
        System.out.println("###Employee_id===" + Emp_Id);


        // Only the current location is fetched on open; the day's distance is fetched after a date
        // is picked.
        makeJsonGETCustomer();

        txt_distance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dpd = new DatePickerDialog(Location.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int Year, final int monthOfYear, final int dayOfMonth) {
                        year = Year;
                        month = monthOfYear;
                        day = dayOfMonth;
                        // Only the day is zero-padded, never the month. Picking the fifth day of
                        // month index 2 gives year + "-3-05", while the twelfth of month index 10
                        // gives year + "-11-12". DatePicker months are 0-based, hence the + 1.
                        if (day > 9) {
                            Date = year + "-" + (month + 1) + "-" + day;
                            System.out.println("####Date===" + Date);
                        } else {
                            Date = year + "-" + (month + 1) + "-" + ("0" + day);
                            System.out.println("####Date===" + Date);

                        }
                        // Each pick sends a new history request, which resets the total first, so
                        // the label shows the latest pick only.
                        makeJsonGETCustomer1();

                    }
                }, mYear, mMonth, mDay);
                dpd.show();

            }
        });



    }

    /**
     * getMapAsync later calls onMapReady on this activity. It is invoked only after a
     * current-location reply parses, so lat and lon already hold that reply.
     */
    private void initMap() {

        // Configure the map Fragment
        MapFragment mapFragment = (MapFragment) getFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

    }

    @Override
    public void onMapReady(final GoogleMap map) {
        LatLng latLng = new LatLng(lat, lon);
        System.out.println("####latlong===" + lat + "  " + lon);
        // Zoom level 16 gives a street-level view centred on the reported point.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        map.addMarker(new MarkerOptions().position(latLng)
                .title("Alex Field"));

        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);


    }

    private void makeJsonGETCustomer() {
        pDialog = new ProgressDialog(this);
        // Showing progress dialog before making http request
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();

        Map<String, String> params = new HashMap<String, String>();
        params.put("et_id", Emp_Id);

        com.android.volley.RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(
                Request.Method.POST, "https://api.example/new_webservices/emp_track/find_current_location.php?", params,
                createRequestSuccessListenerCustomer(), createRequestErrorListenerCustomer());
        requestQueue.add(jsObjRequest);

    }

    private Response.ErrorListener createRequestErrorListenerCustomer() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On failure the dialog closes and the error is logged; the map is never
                // initialised, so no marker appears.
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + volleyError.toString());
            }
        };

    }

    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer() {

        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                try {
                    JSONArray data1 = jsonObject.getJSONArray("emp_list");

                    // If emp_list holds several entries, each one overwrites lat, lon and the two
                    // labels, so the last entry is the one shown and mapped. An empty array leaves
                    // lat and lon at 0.0.
                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);


                        lat = jobj.getDouble("ul_lat");
                        lon = jobj.getDouble("ul_lang");
                        Time = jobj.getString("ul_time");
                        Battery = jobj.getString("ul_bl");

                        System.out.println("#####lat==" + lat);
                        System.out.println("###lon==" + lon);
                        Txt_time.setText("Last Time\n" + Time);
                        Txt_Battery.setText("Battery \n" + Battery + "%");

                    }

                } catch (Exception ex) {
                    System.out.println("Error in http connection " + ex.toString());
                    // Returning here skips initMap, so a malformed reply leaves the map unloaded
                    // while any labels already set stay.
                    return;
                }

                initMap();
            }


        };

    }

    private void makeJsonGETCustomer1() {
        pDialog = new ProgressDialog(this);
        // Showing progress dialog before making http request
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();


        // The lists and the total are reset before each request so that points and distance from
        // an earlier date do not carry over.
        Latitude_list=new ArrayList<>();
        Longitude_list=new ArrayList<>();
        Latitude1_list=new ArrayList<>();
        Longitude1_list=new ArrayList<>();
        Latitude2_list=new ArrayList<>();
        Longitude2_list=new ArrayList<>();
        Distance = 0;

        Map<String, String> params = new HashMap<String, String>();
        params.put("et_id", Emp_Id);
        // Date is set by the picker callback, the only caller of this method, just before the
        // call.
        params.put("ul_date",Date);

        com.android.volley.RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        CustomRequest jsObjRequest = new CustomRequest(
                Request.Method.POST, "https://api.example/new_webservices/emp_track/find_privious_location.php?", params,
                createRequestSuccessListenerCustomer1(), createRequestErrorListenerCustomer1());
        requestQueue.add(jsObjRequest);

    }

    private Response.ErrorListener createRequestErrorListenerCustomer1() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A failed history request leaves the previous distance label unchanged.
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Log.i("##", "##" + volleyError.toString());
            }
        };

    }

    private Response.Listener<JSONObject> createRequestSuccessListenerCustomer1() {

        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                try {
                    JSONArray data1 = jsonObject.getJSONArray("data");

                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);

                        Double Latitude1 = jobj.getDouble("ul_lat");
                        Double Longitude1 = jobj.getDouble("ul_lang");

                        System.out.println("#####latitude==" + Latitude1);
                        System.out.println("#####latitude==" + Longitude1);
                        Latitude_list.add(Latitude1);
                        Longitude_list.add(Longitude1);

                    }

                } catch (Exception ex) {
                    System.out.println("Error in http connection " + ex.toString());
                    // On a parse error the label reverts to "Distance" and no total is computed,
                    // even for points read before the failure.
                    txt_distance.setText("Distance");
                    return;
                }

                // Each point is paired with the next, so n points give n - 1 segments; with zero
                // or one point the loop adds nothing and 0 is shown.
                for (int k=0;k<Latitude_list.size();k++){
                    if (k<Latitude_list.size()-1){
                        lat1= Latitude_list.get(k);
                        lon1=Longitude_list.get(k);

                        lat2=Latitude_list.get(k+1);
                        lon2=Longitude_list.get(k+1);

                        System.out.println("#####lati=="+lat1);
                        System.out.println("#####lati=="+lon1);

                        // The return value is ignored; the segment length is read from the
                        // Distance1 field set inside the call, so this call must come before the
                        // sum on the next line.
                        CalculationByDistance(lat1,lon1,lat2,lon2);

                        Distance = Distance+Distance1;
                    }
                }

                // Formats with at most two decimals, e.g. a total of 3.456 is shown as "3.46Km".
                DecimalFormat df2 = new DecimalFormat(".##");
                df2.format(Distance);

                System.out.println("####DiStAnCe===="+ df2.format(Distance));
                txt_distance.setText(df2.format(Distance)+"Km");



            }


        };

    }

    // Haversine distance between two points; stores and returns it in km.
    public double CalculationByDistance(double lat1, double lon1, double lat2, double lon2) {
        // The mean earth radius in kilometres makes the result come out in kilometres. Example:
        // two points one degree of latitude apart on the same meridian give dLat ≈ 0.017453 rad, a
        // ≈ 0.00007615, c ≈ 0.017453, and a distance of about 111.19 km.
        double Radius = 6371;// radius of earth in Km
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        // c is the central angle in radians; a lies in [0, 1] for real coordinates, which keeps
        // asin defined.
        double c = 2 * Math.asin(Math.sqrt(a));
        double valueResult = Radius * c;
        double km = valueResult / 1;
        // Stored in the field as well as returned, because the summing loop reads this field.
        Distance1 = Radius * c;

        DecimalFormat df = new DecimalFormat("#.00");
        df.format(Distance1);
        return Distance1;
    }

    /**
     * Computes the central angle by the spherical law of cosines, converts it to degrees, scales
     * it by 1.609344 and adds the result to Distance.
     */
    private void distance(double lat1, double lon1, double lat2, double lon2) {

        double theta = lon1 - lon2;
        double dist = Math.sin(deg2rad(lat1))
                * Math.sin(deg2rad(lat2))
                + Math.cos(deg2rad(lat1))
                * Math.cos(deg2rad(lat2))
                * Math.cos(deg2rad(theta));
        dist = Math.acos(dist);
        dist = rad2deg(dist);
        dist = dist * 1.609344;
        DecimalFormat df = new DecimalFormat("#.00");
        df.format(dist);

        System.out.println("####distance=="+dist);

        Distance+=dist;



    }
    /**
     * Converts degrees to radians for the trigonometric calls in distance; rad2deg below is its
     * inverse.
     */
    private static double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);

    }

    private static double rad2deg(double rad) {
        return (rad * 180 / Math.PI);

    }




}
