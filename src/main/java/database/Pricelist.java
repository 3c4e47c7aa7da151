/*
 * Holds one row of product pricing as a mutable value object: two int keys, then packing, case
 * size, three price figures and a name, all kept as text. Values enter through the all-arguments
 * constructor or the setters and come back unchanged through the matching getters, with no checks
 * or conversion, so any number format the caller supplies passes straight through.
 */
package database;

public class Pricelist {
	int product_d_id,product_id;
	String packing,no_of_units_in_a_case,ndp_per_ltr_kg,mrp_per_ltr_kg,mrp_per_unit,name;

	/**
	 * Leaves both ints at 0 and every String at null until the setters are called.
	 */
	public Pricelist(){
		
	}

	/**
	 * Every parameter after the two ints is a String, so swapping two of them still compiles and
	 * stores the value in the wrong field; keep calls in exactly this order.
	 */
	public Pricelist(int product_d_id, int product_id, String packing,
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
