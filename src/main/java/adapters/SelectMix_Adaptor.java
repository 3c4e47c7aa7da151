/*
 * An array adapter for the order-confirmation cart of "Mix" packages, where each row shows price,
 * quantity, a per-item GST percentage and a line total including that GST. The last row adds a
 * footer with the GST-inclusive subtotal, a tax taken from the stored user record, and the grand
 * total. Tapping the quantity area opens a dialog that writes a new quantity to SQLiteAdapter;
 * tapping the remove controls asks for confirmation and deletes the cart entry. Both actions
 * restart Activity_ConfirmOrder and finish the current screen, so the list is rebuilt from the
 * database rather than edited in place. Click handlers pass the chosen item's name and quantity to
 * the edit dialog through shared fields.
 */
package adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solnevo.flyct.greentechlab.Activity_ConfirmOrder;
import com.solnevo.flyct.greentechlab.R;

import database.Packages;
import database.SQLiteAdapter;
import database.User;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import lazyload.ImageLoader;

public class SelectMix_Adaptor extends ArrayAdapter {

    /**
     * Backing list read by getCount and getItem; add and remove keep it and the superclass list in
     * step.
     */
    private List itemList = new ArrayList();
    private Context activity;
    ProgressDialog progressDialog;
    /**
     * Tax rate and label come from the user table when a row is first inflated, then are reused by
     * every later render.
     */
    double tax;
    /**
     * Product_Name and Product_Quantity are written by a click handler just before alert(int)
     * reads them to prefill its dialog.
     */
    String Taxvalue, Product_Name, Product_Quantity;
    SQLiteAdapter dbhandler;

    public SelectMix_Adaptor(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        imageLoader = new ImageLoader(context);
        dbhandler = new SQLiteAdapter(context);

    }

    public void add(Packages item) {
        itemList.add(item);
        super.add(item);
    }

    public void remove(Packages item) {
        itemList.remove(item);
        super.remove(item);
    }

    public int getCount() {
        return itemList.size();
    }

    public Packages getItem(int index) {
        return (Packages) itemList.get(index);
    }

    public View getView(int position, View convertView, final ViewGroup parent) {

        final Packages item;
        View row = convertView;
        MessageViewHolder viewHolder;

        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.confirm_product_list_item, parent, false);
            viewHolder = new MessageViewHolder();

            // The user table is read once per newly inflated row, and the last record wins. With
            // no records, tax stays 0 and Taxvalue stays unset.
            dbhandler.openToRead();
            ArrayList<User> userdata = dbhandler.retrieveAllUser();
            for (int i = 0; i < userdata.size(); i++) {
                tax = Double.parseDouble(userdata.get(i).gettax_percentage());
                Taxvalue = userdata.get(i).gettax_name();

                System.out.println("####Taxvalue===" + tax);
            }

            dbhandler.close();

            viewHolder.TextView00 = (TextView) row.findViewById(R.id.TextView00);

            viewHolder.txtsrno = (TextView) row.findViewById(R.id.TextView01);
            viewHolder.txtproductname = (TextView) row.findViewById(R.id.TextView02);
            viewHolder.txtqty = (TextView) row.findViewById(R.id.TextView03);
            viewHolder.txt_total = (TextView) row.findViewById(R.id.TextView04);
            viewHolder.txt_prize = (TextView) row.findViewById(R.id.TextView05);

            viewHolder.TextView06 = (TextView) row.findViewById(R.id.TextView06);
            viewHolder.TextView07 = (TextView) row.findViewById(R.id.TextView07);
            viewHolder.tv_update = (TextView) row.findViewById(R.id.tv_update);
            viewHolder.TextViewTotal = (TextView) row.findViewById(R.id.TextViewTotal);

            viewHolder.Txt_GST = (TextView) row.findViewById(R.id.Txt_GST);
            viewHolder.Linear_Qty = (LinearLayout) row.findViewById(R.id.Linear_Qty);
            viewHolder.Linear_delete = (LinearLayout) row.findViewById(R.id.Linear_delete);


            viewHolder.TextViewTotalwithdelivery = (TextView) row.findViewById(R.id.TextViewvat);
            viewHolder.TextViewwithdelivery = (TextView) row.findViewById(R.id.TextViewGTotal);

            viewHolder.l7 = (LinearLayout) row.findViewById(R.id.r7);
            viewHolder.l5 = (LinearLayout) row.findViewById(R.id.r5);
            viewHolder.l4 = (LinearLayout) row.findViewById(R.id.r4);
            viewHolder.l6 = (LinearLayout) row.findViewById(R.id.r6);
            viewHolder.l8 = (LinearLayout) row.findViewById(R.id.r8);
            viewHolder.rvat = (LinearLayout) row.findViewById(R.id.rvat);
            viewHolder.r10 = (LinearLayout) row.findViewById(R.id.r10);

            row.setTag(viewHolder);
        } else {
            viewHolder = (MessageViewHolder) row.getTag();
        }

        // Recycled rows need visibility set in both branches so the header shows only at position
        // 0.
        if (position == 0)
            viewHolder.l7.setVisibility(View.VISIBLE);
        else
            viewHolder.l7.setVisibility(View.GONE);

        item = getItem(position);

        // Only the last row builds the footer, recomputing totals over all items each time it is
        // bound.
        if (position == getCount()-1) {
            viewHolder.l4.setVisibility(View.VISIBLE);
            viewHolder.l6.setVisibility(View.VISIBLE);
            viewHolder.l8.setVisibility(View.VISIBLE);
            // The rvat and r10 sections stay hidden in every case.
            viewHolder.rvat.setVisibility(View.GONE);
            viewHolder.r10.setVisibility(View.GONE);

            double total = 0;
            for (int k = 0; k < getCount(); k++) {
                Packages listItem = getItem(k);
                try {
                    double aa = Double.parseDouble(listItem.getQty().trim());
                    double bb = Double.parseDouble(listItem.getPk_price().trim());

                    // The value from getPk_image is parsed as the item's GST percentage.
                    double gst = Double.parseDouble(listItem.getPk_image().trim());
                    System.out.println("#####gst====" + gst);

                    // Line amount plus its GST, e.g. qty 2, price 50, GST 12 gives 100 + 12 = 112.
                    double a = aa * bb + ((aa * bb) * gst) / 100;

                    System.out.println("#####Total====" + a);

                    total = total + a;

                    System.out.println("");
                } catch (Exception e) {
                    double a = 0;
                    total = total + a;
                }
            }

            // DecimalFormat("##.##") keeps at most two decimals and drops trailing zeros, so 5.0
            // shows as "5".
            viewHolder.TextView00.setText(Taxvalue + "  " + new DecimalFormat("##.##").format(tax) + "%");

            // The tax applies to the GST-inclusive subtotal, e.g. subtotal 200 at 5% gives 10.
            double vat = (total / 100.0f) * tax;

            viewHolder.TextViewTotal.setText("" + new DecimalFormat("##.##").format(total));
            // This tax text in TextViewwithdelivery is replaced a few lines later by the grand
            // total.
            viewHolder.TextViewwithdelivery.setText("" + new DecimalFormat("##.##").format(vat));

            // Grand total is subtotal plus tax, 200 + 10 = 210 in the example above.
            total = total + vat;

            // After these two calls, the view bound to TextViewvat shows the tax and the one bound
            // to TextViewGTotal shows the grand total.
            viewHolder.TextViewTotalwithdelivery.setText("" + new DecimalFormat("##.##").format(vat));
            viewHolder.TextViewwithdelivery.setText("" + new DecimalFormat("##.##").format(total));

        } else {

            viewHolder.l4.setVisibility(View.GONE);
            viewHolder.l6.setVisibility(View.GONE);
            viewHolder.l8.setVisibility(View.GONE);
            viewHolder.rvat.setVisibility(View.GONE);
            viewHolder.r10.setVisibility(View.GONE);
        }

        viewHolder.txtsrno.setText("" + (position + 1));
        viewHolder.txtproductname.setText("" + item.getPk_name());
        // Shows the raw GST text with a percent sign, even when it will not parse.
        viewHolder.Txt_GST.setText(item.getPk_image() + " %");
        viewHolder.txtqty.setText("" + item.getQty());
        viewHolder.txt_prize.setText("" + item.getPk_price());

        try {

            double aa = Double.parseDouble(item.getQty().trim());
            double bb = Double.parseDouble(item.getPk_price().trim());

            double a = aa * bb;

            double gst = Double.parseDouble(item.getPk_image().trim());

            // Row total includes the item's GST. If parsing fails, txt_total is cleared so a
            // recycled row does not keep another item's total.
            double total = (aa * bb) + ((aa * bb) * gst) / 100;

            // Plain string concatenation keeps the double's form, so 112 shows as "112.0", unlike
            // the footer's formatted values.
            viewHolder.txt_total.setText("" + total);
        } catch (Exception e) {
            viewHolder.txt_total.setText("");
        }

        // Listeners are reattached on every call so a recycled row acts on the item now at its
        // position, captured through the final item.
        viewHolder.TextView06.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                alert(item.getPk_id(), item.getPk_desc());

            }

        });

        viewHolder.TextView07.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // These fields must be set before alert(int) runs, since the dialog reads them to
                // show the name and prefill the quantity.
                Product_Name = item.getPk_name();
                Product_Quantity = item.getQty();
                alert(item.getPk_id());

            }

        });

        // Tapping the quantity text does nothing; the quantity dialog is reached through
        // Linear_Qty.
        viewHolder.txtqty.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

            }

        });

        viewHolder.Linear_Qty.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Product_Name = item.getPk_name();
                Product_Quantity = item.getQty();
                alert(item.getPk_id());

            }

        });

        viewHolder.Linear_delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                alert(item.getPk_id(), item.getPk_desc());

            }

        });

        return row;
    }

    /**
     * Quantity edit dialog for one package: Cancel just dismisses. OK saves the typed text against
     * Pk_id under the "Mix" type, but only if it is non-empty and parseQty gives a value above
     * zero.
     */
    void alert(final int Pk_id) {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.otp_layout);

        final EditText qtyInput = (EditText) dialog.findViewById(R.id.editTextotp);
        TextView Txt_Pname = (TextView) dialog.findViewById(R.id.Txt_Pname);
        Txt_Pname.setText(Product_Name);
        // Moves the cursor to the end of the prefilled quantity so typing appends to it.
        qtyInput.setText(Product_Quantity);
        qtyInput.setSelection(qtyInput.getText().length());
        Button dialogButton = (Button) dialog.findViewById(R.id.btn11);
        Button dialogButton1 = (Button) dialog.findViewById(R.id.btn111);

        dialogButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                String qtyText = qtyInput.getText().toString();

                if (!qtyText.equals("")) {
                    int qty = AllProduct_Adaptor.parseQty(qtyText);
                    if (qty > 0) {

                        dbhandler.openToWrite();
                        // The trimmed-free raw text is stored, not the parsed number, so the
                        // database keeps exactly what was typed.
                        dbhandler.update_qty("" + Pk_id, qtyText, "Mix");
                        dbhandler.close();

                        // Restarting the confirm screen reloads the cart from the database; the
                        // cast requires the adapter's context to be an Activity.
                        Intent i = new Intent(getContext(), Activity_ConfirmOrder.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

                        getContext().startActivity(i);
                        ((Activity) getContext()).finish();
                        dialog.dismiss();

                    } else {
                        Toast.makeText(getContext(), "Please Enter Qty > 0", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), "Please Enter Qty", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.show();
    }

    /**
     * Confirmation dialog that deletes the cart entry matching both the package id and its
     * description, then restarts the confirm screen.
     */
    private void alert(final int Pk_id, final String desc) {
        AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(getContext());
        myAlertDialog.setMessage("Remove this item from your cart ?");

        myAlertDialog.setPositiveButton("REMOVE", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {

                // The cart count is read before and after the delete only for logging; the delete
                // does not depend on it.
                dbhandler.openToRead();
                int carttotal = dbhandler.Get_Total_Cart();
                dbhandler.close();
                System.out.println("### before carttotal:" + carttotal);

                dbhandler.openToWrite();
                dbhandler.deleteCart("" + Pk_id, desc);
                dbhandler.close();

                dbhandler.openToRead();
                int carttotal1 = dbhandler.Get_Total_Cart();
                dbhandler.close();
                System.out.println("### after carttotal:" + carttotal1);

                Intent i = new Intent(getContext(), Activity_ConfirmOrder.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                getContext().startActivity(i);
                ((Activity) getContext()).finish();
            }
        });

        // Cancel only closes the dialog, leaving the cart unchanged.
        myAlertDialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {

            }
        });

        myAlertDialog.show();
    }

    public ImageLoader imageLoader;

    static class MessageViewHolder {
        TextView TextView00,TextViewwithdelivery,TextViewTotalwithdelivery,  txtsrno, txtproductname, Txt_GST, tv_update, TextViewTotal, txt_total, txt_prize, TextView06, TextView07;
        RelativeLayout myLayout;
        LinearLayout Linear_Qty, Linear_delete, l7, l4, l5, l8, r10,rvat, l6;
        TextView txtqty;
    }
}
