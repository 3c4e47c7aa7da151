/*
 * Checks the director's two stock reports, opened from the dashboard that DirectorTestBase
 * provides.
 */
package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.Toolbar;

import org.junit.Test;

import stubserver.Db;

/** The director's stock tiles: factory stock and godown stock. */
public class StockDirectorTest extends DirectorTestBase {

    @Test
    public void theDirectorSeesTheFactoryStockAndTheGodownStockWithAVerifiedReturn() throws Exception {
        // Seeds a verified return by employee 5 (ord_verify '1') from customer 1 to godown 1, with
        // 3 units of packing 1 at rate 400, before the dashboard opens so both reports load it.
        long back = Db.insert("INSERT INTO orders (ord_type, fk_cust_id, fk_dg_id, fk_et_id, ord_verify, mseting_id)"
                + " VALUES ('return', 1, 1, 5, '1', 2)");
        Db.insert("INSERT INTO order_product (fk_ord_id, fk_product_d_id, product_qty, product_rate) VALUES (?, 1, 3, 400)", back);
        Director_Dashbord_Activity dashboard = dashboard();

        click(dashboard, R.id.img_factorystock);
        String factory = rows(next(Director_Factory_Report.class), R.id.lv_sales);
        // The joined row text is the assertion message, so a failure prints the whole list. The
        // trailing newline keeps a figure such as 60 from also matching a longer one such as 600.
        assertTrue(factory, factory.contains("Green Grow 250 ml 500\n") && factory.contains("Aqua Soil 5 ltr 60\n"));

        click(dashboard, R.id.img_Godownstock);
        Director_Godown_Report godown = next(Director_Godown_Report.class);
        assertEquals("Godown Stock", ((Toolbar) godown.findViewById(R.id.app_action_bar)).getTitle().toString());
        String godowns = rows(godown, R.id.lv_sales);
        assertTrue(godowns, godowns.contains("Green Grow 250 ml 58\n") && godowns.contains("Root Boost 500 ml 30\n"));
    }
}
