/*
 * Holds the same eight fields, in the same order, as Pricelist, with an identical constructor
 * signature, so one can be built from the other by passing each getter's result to the other
 * constructor in order. Packing, case size and the price figures stay as unparsed text, and
 * nothing ties product_d_id to product_id beyond both being stored side by side.
 */
package database;

public class Product_Details {
	int product_d_id,product_id;
	String packing,no_of_units_in_a_case,ndp_per_ltr_kg,mrp_per_ltr_kg,mrp_per_unit,name;

	/**
	 * Leaves both ints at 0 and all Strings null.
	 */
	public Product_Details(){
		
	}

	/**
	 * Order is detail id, product id, then six Strings: packing, units per case, the three price
	 * fields and the name; mixing up any two Strings still compiles.
	 */
	public Product_Details(int product_d_id, int product_id, String packing,
			String no_of_units_in_a_case, String ndp_per_ltr_kg, String mrp_per_ltr_kg, String mrp_per_unit, String name) {
		super();
		this.product_d_id = product_d_id;
		this.product_id = product_id;
		this.packing = packing;
		this.no_of_units_in_a_case = no_of_units_in_a_case;
		this.ndp_per_ltr_kg = ndp_per_ltr_kg;		
		this.mrp_per_ltr_kg=mrp_per_ltr_kg;		
		this.mrp_per_unit=mrp_per_unit;
		this.name=name;
	}

	
	

	public int getproduct_d_id() {
		return product_d_id;
	}

	public void setproduct_d_id(int product_d_id) {
		this.product_d_id = product_d_id;
	}

	public int getproduct_id() {
		return product_id;
	}

	public void setproduct_id(int product_id) {
		this.product_id = product_id;
	}

	public String getpacking() {
		return packing;
	}

	public void setpacking(String packing) {
		this.packing = packing;
	}

	public String getno_of_units_in_a_case() {
		return no_of_units_in_a_case;
	}

	public void setno_of_units_in_a_case(String no_of_units_in_a_case) {
		this.no_of_units_in_a_case = no_of_units_in_a_case;
	}
	
	
	public String getndp_per_ltr_kg() {
		return ndp_per_ltr_kg;
	}

	public void setndp_per_ltr_kg(String ndp_per_ltr_kg) {
		this.ndp_per_ltr_kg = ndp_per_ltr_kg;
	}
	
	public String getmrp_per_ltr_kg() {
		return mrp_per_ltr_kg;
	}

	public void setmrp_per_ltr_kg(String mrp_per_ltr_kg) {
		this.mrp_per_ltr_kg = mrp_per_ltr_kg;
	}

	
	public String getmrp_per_unit() {
		return mrp_per_unit;
	}

	public void setmrp_per_unit(String mrp_per_unit) {
		this.mrp_per_unit = mrp_per_unit;
	}
	
	public String getname() {
		return name;
	}

	public void setname(String name) {
		this.name = name;
	}
	
	
}
