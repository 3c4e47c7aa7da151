package database;

/**
 * One row of the Cart table: id, p_id, pname, pqty, pprize, ptotal, gst, discount. Every column
 * but id is text.
 */
public class Cart {

    int id;
    String p_id,pname,pqty,pprize,ptotal,gst,discount;

    public Cart() {
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getP_id() {
        return p_id;
    }

    public void setP_id(String p_id) {
        this.p_id = p_id;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getPqty() {
        return pqty;
    }

    public void setPqty(String pqty) {
        this.pqty = pqty;
    }

    public String getPprize() {
        return pprize;
    }

    public void setPprize(String pprize) {
        this.pprize = pprize;
    }

    public String getPtotal() {
        return ptotal;
    }

    public void setPtotal(String ptotal) {
        this.ptotal = ptotal;
    }

    public String getgst() {
        return gst;
    }

    public void setgst(String gst) {
        this.gst = gst;
    }

    public String getdiscount() {
        return discount;
    }

    public void setdiscount(String discount) {
        this.discount = discount;
    }
}
