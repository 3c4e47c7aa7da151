/*
 * Carries one product and packing entry: product name, packing id and name, plus In_Case and
 * In_Noms. Every value is an unchecked String, so any arithmetic on them requires parsing.
 */
package database;

public class Stock_Transfer {


    String Product_Name;
    String Packing_Id;
    String Packing_Name;
    String In_Case;
    String In_Noms;

    public Stock_Transfer() {

    }

    /**
     * Argument order is product name, packing id, packing name, In_Case, In_Noms. All five
     * parameters are String, so swapped arguments still compile.
     */
    public Stock_Transfer(String Product_Name,String Packing_Id,String Packing_Name,String In_Case,String In_Noms) {


        this.Product_Name = Product_Name;
        this.Packing_Id =  Packing_Id;
        this.Packing_Name = Packing_Name;
        this.In_Case = In_Case;
        this.In_Noms = In_Noms;

    }

    public String getProduct_Name() {
        return Product_Name;
    }

    public void setProduct_Name(String Product_name) {
        this.Product_Name = Product_name;
    }

    public String getPacking_Id() {
        return Packing_Id;
    }

    public void setPacking_Id(String Packing_id) {
        this.Packing_Id = Packing_id;
    }

    public String getPacking_Name() {
        return Packing_Name;
    }

    public void setPacking_Name(String Packing_name) {
        this.Packing_Name = Packing_name;
    }

    public String getIn_Case() {
        return In_Case;
    }

    public void setIn_Case(String In_case) {
        this.In_Case = In_case;
    }

    public String getIn_Noms() {
        return In_Noms;
    }

    public void setIn_Noms(String In_noms) {
        this.In_Noms = In_noms;
    }
}
