/*
 * Shows productdetails items as grid rows whose quantity field is tied to a local SQLite cart kept
 * under the type "Mix". getView reuses rows through MessageViewHolder, fills five text fields from
 * the item, and shows the cart quantity if there is one or else the item's own. The minus and plus
 * buttons step the quantity and then delete, update or insert the cart row. Tapping the quantity
 * opens a dialog where a typed amount is checked and written with insertCart. Every database
 * access is bracketed by openToRead or openToWrite and close.
 */
package adapters;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import classes.productdetails;

import com.solnevo.flyct.greentechlab.Activity_ConfirmOrder;
import com.solnevo.flyct.greentechlab.R;

import database.SQLiteAdapter;

import java.util.ArrayList;
import java.util.List;

import lazyload.ImageLoader;

/**
 * Keeps its own itemList next to ArrayAdapter's storage. getCount and getItem read only
 * itemList, so items must go through add and remove here to stay counted.
 */
public class Stock_Details_Adaptor extends ArrayAdapter {

    private Context activity;
    private List itemList = new ArrayList();
    SQLiteAdapter dbhandler;
    MessageViewHolder viewHolder;
    public ImageLoader imageLoader;
    ProgressDialog progressDialog;

    public Stock_Details_Adaptor(Context context, int iResourceId) {
        super(context, iResourceId);
        // One SQLiteAdapter is kept per adapter and is opened and closed around each use instead
        // of staying open.
        dbhandler = new SQLiteAdapter(context);
        imageLoader = new ImageLoader(context);
    }

    public void add(productdetails item) {
        // The item is added to itemList first and then to ArrayAdapter's own storage, so both hold
        // it.
        itemList.add(item);
        super.add(item);
    }

    /**
     * Removes the first element equal to the item from each list.
     */
    public void remove(productdetails item) {
        this.itemList.remove(item);
        super.remove(item);
    }

    public int getCount() {
        return this.itemList.size();
    }

    /**
     * Casts from itemList, which holds only what add(productdetails) put there.
     */
    public productdetails getItem(int index) {
        return (productdetails) this.itemList.get(index);
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        View row = convertView;
        final MessageViewHolder viewHolder;

        // On first use the row is inflated without attaching it to the parent, and its views are
        // cached in a holder stored as the row tag. Recycled rows just read that tag back.
        if (row == null) {

            LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.stock_details_grid_item, parent, false);
            viewHolder = new MessageViewHolder();

            viewHolder.txtsrno = (TextView) row.findViewById(R.id.TextView01);
            viewHolder.txtproductname = (TextView) row.findViewById(R.id.TextView02);
            viewHolder.txtqty = (TextView) row.findViewById(R.id.TextView03);
            viewHolder.txt_total = (TextView) row.findViewById(R.id.TextView04);
            viewHolder.txt_prize = (TextView) row.findViewById(R.id.TextView05);
            viewHolder.edt_total = (EditText) row.findViewById(R.id.edt_total);
            viewHolder.imageViewminus = (ImageView) row.findViewById(R.id.imageViewminus);
            viewHolder.imageViewplus = (ImageView) row.findViewById(R.id.imageViewplus);

            row.setTag(viewHolder);

        } else {
            viewHolder = (MessageViewHolder) row.getTag();
        }



        final productdetails item = this.getItem(position);
        viewHolder.txtsrno.setText(item.getPacking());
        viewHolder.txtproductname.setText(item.getUnit());
        viewHolder.txtqty.setText(item.getNdp());
        viewHolder.txt_total.setText(item.getMrp_ltr());
        viewHolder.txt_prize.setText(item.getMrpunit());

        // A cart result of "-1" makes the field show the item's own quantity. Any other result is
        // shown as the quantity.
        dbhandler.openToRead();
        String result = dbhandler.qty_From_Cart(""+item.getId(), "Mix");
        viewHolder.edt_total.setText(result.equals("-1") ? ""+item.getQty() : result);
        dbhandler.close();

        // The listeners below are reassigned on every bind, so on a recycled row they act on the
        // item now shown.
        final MessageViewHolder holder = viewHolder;

        viewHolder.imageViewminus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String total =  holder.edt_total.getText().toString();
                int qty = 0;

                // Integer.parseInt throws NumberFormatException on empty or non-numeric field
                // text, and it is not caught here.
                qty = Integer.parseInt(total)-1;

                // Keeps the value from going below zero. Field "0" gives -1, which is ignored;
                // field "1" gives 0, which is shown and then deletes the cart row.
                if ((""+qty).equals("-1"))
                {

                }else
                {

                    holder.edt_total.setText(""+qty);

                    item.setQty(""+qty);

                    // Zero removes the item from the cart; any other new value updates the stored
                    // quantity.
                    if (holder.edt_total.getText().toString().equals("0"))
                    {
                        dbhandler.openToWrite();
                        dbhandler.deleteCart(""+item.getId(), "Mix");
                        dbhandler.close();

                        System.out.println("## Delete ");

                    }else
                    {
                        dbhandler.openToWrite();
                        dbhandler.update_qty(""+item.getId(), item.getQty() ,"Mix");
                        dbhandler.close();

                        System.out.println("## Update  ");
                    }

                }

            }
        });


        // Tapping the quantity field opens a dialog to type an exact amount instead of stepping.
        viewHolder.edt_total.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                final Dialog dialog = new Dialog(getContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.otp_layout);

                final EditText Qty = (EditText)dialog.findViewById(R.id.editTextotp);

                Button dialogButton1 = (Button) dialog.findViewById(R.id.btn11);
                // if button is clicked, close the custom dialog
                dialogButton1.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        String qtyText = Qty.getText().toString();

                        // Empty input and amounts that AllProduct_Adaptor.parseQty does not rate
                        // above zero each get their own message popup. Nothing is written in
                        // either case.
                        if(!qtyText.equals("")){

                            if (AllProduct_Adaptor.parseQty(qtyText)>0){

                                item.setQty(""+qtyText);

                                dbhandler.openToWrite();
                                // Writes through insertCart directly, without the
                                // getp_id_From_Cart lookup the plus button does first.
                                dbhandler.insertCart(item.getId(), item.getPacking(), item.getQty(), item.getMrp_ltr(), "Mix", item.getQtyinbox(), "");
                                dbhandler.close();

                                holder.edt_total.setText(""+qtyText);


                            } else{
                                alertMessage("Please Enter Qty > 0.");
                            }


                        } else {
                            alertMessage("Please Enter Qty.");
                        }

                        // The input dialog closes in all three branches, including the ones that
                        // show a message.
                        dialog.dismiss();
                        Qty.setText(""+qtyText);
                    }
                });

                dialog.show();


            }
        });

        viewHolder.imageViewplus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                int total = 0;

                holder.edt_total.getText().toString();
                String s_total =  holder.edt_total.getText().toString();

                // Same parse rule as the minus button. Field "2" becomes 3, which is shown and
                // stored on the item.
                total = Integer.parseInt(s_total)+1;


                holder.edt_total.setText(""+total);
                item.setQty(""+total);

                int total1 = Integer.parseInt(holder.edt_total.getText().toString());

                System.out.println("## total "+total1);

                // The value just written is read back. When it is still not positive (field "-3"
                // gives -2), the else branch adds one more and inserts that.
                if (total1 > 0){

                    dbhandler.openToRead();
                    // A "-1" result means no cart row is found for this id, so one is inserted;
                    // otherwise the existing row's quantity is updated.
                    String result = dbhandler.getp_id_From_Cart("" + item.getId(), "Mix");
                    dbhandler.close();

                    System.out.println("## result "+result);

                    if (result.equals("-1")) {

                        dbhandler.openToWrite();
                        dbhandler.insertCart(item.getId(), item.getPacking(), item.getQty(), item.getMrp_ltr(), "Mix", item.getQtyinbox(), "");
                        dbhandler.close();

                        System.out.println("## add  qty");
                    } else {

                        dbhandler.openToWrite();
                        dbhandler.update_qty("" + item.getId(), item.getQty(), "Mix");
                        dbhandler.close();

                        System.out.println("## update qty");

                    }

                } else{

                    int total2 = total1+1;

                    holder.edt_total.setText(""+total2);
                    item.setQty(""+total2);

                    dbhandler.openToWrite();
                    dbhandler.insertCart(item.getId(), item.getPacking(), item.getQty(), item.getMrp_ltr(), "Mix", item.getQtyinbox(), "");
                    dbhandler.close();

                }
            }
        });

        return row;
    }



    /**
     * Asks for a quantity for the given cart id. A valid amount is written with update_qty and
     * then Activity_ConfirmOrder is started. Invalid input only shows a toast.
     */
    void alert(int Pk_id) {

        final int pk_id = Pk_id;

        final Dialog dialog = new Dialog(this.getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.otp_layout);

        final EditText qtyInput = (EditText) dialog.findViewById(R.id.editTextotp);
        Button dialogButton = (Button) dialog.findViewById(R.id.btn11);

        // if button is clicked, close the custom dialog
        dialogButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String qtyText = qtyInput.getText().toString();

                if (!qtyText.equals("")) {

                    if (AllProduct_Adaptor.parseQty(qtyText) > 0) {

                        dbhandler.openToWrite();
                        dbhandler.update_qty("" + pk_id, qtyText, "Mix");
                        dbhandler.close();

                        Intent i = new Intent(getContext(), Activity_ConfirmOrder.class);
                        // setFlags replaces any flags already on the intent with
                        // FLAG_ACTIVITY_CLEAR_TASK alone.
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

                        getContext().startActivity(i);

                    } else {
                        Toast.makeText(getContext(), "Please Enter Qty > 0", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), "Please Enter Qty", Toast.LENGTH_SHORT).show();
                }

                // The dialog closes whether or not the input passed the checks.
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Shows msg in a popup titled "Welcome". The popup cannot be cancelled, so only its close
     * button dismisses it.
     */
    void alertMessage(String msg) {


        final Dialog dialog = new Dialog(getContext());
        dialog.setTitle("Welcome");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_window);

        TextView text = (TextView) dialog.findViewById(R.id.tv_popup);
        text.setText(""+msg);

        Button dialogButton = (Button) dialog.findViewById(R.id.close);
        // if button is clicked, close the custom dialog
        dialogButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        dialog.show();

    }



    /**
     * View holder for the views we need access to
     */
    static class MessageViewHolder {

        /**
         * Filled once per inflated row and kept as the row tag, so findViewById runs only when a
         * row is first created.
         */
        TextView txtsrno,txtproductname,txt_prize,txt_total, txtqty;
        ImageView imgView;
        RelativeLayout myLayout;
        EditText edt_total;

        ImageView imageViewminus, imageViewplus;
    }
}
