/*
 * Groups a numeric id with a product id, name, content, uses and benefit, each kept as text and
 * returned by the getters exactly as stored.
 */
package database;

public class ProductImformation {
	
	String product_id,product_name,product_contant,product_uses,product_benifit;
    /**
     * Separate from product_id, which here is a String while Product stores its product_id as an
     * int, so the two do not compare directly without conversion.
     */
    int id;
	public ProductImformation(){
		
	}

	/**
	 * The int id comes first, then five Strings in field order; the compiler cannot tell the
	 * Strings apart, so argument order must be kept by hand.
	 */
	public ProductImformation(int id,String product_id, String product_name,
			String product_contant, String product_uses, String product_benifit) {
				
		this.id = id;
		this.product_id = product_id;
		this.product_name = product_name;
		this.product_contant = product_contant;
		this.product_uses = product_uses;
		this.product_benifit=product_benifit;
	}
	
	

	public int getid() {
		return id;
	}

	public void setid(int id) {
		this.id = id;
	}
	
	public String getproduct_id() {
		return product_id;
	}

	public void setproduct_id(String product_id) {
		this.product_id = product_id;
	}

	public String getproduct_name() {
		return product_name;
	}

	public void setproduct_name(String product_name) {
		this.product_name = product_name;
	}

	public String getproduct_contant() {
		return product_contant;
	}

	public void setproduct_contant(String product_contant) {
		this.product_contant = product_contant;
	}

	public String getproduct_uses() {
		return product_uses;
	}

	public void setproduct_uses(String product_uses) {
		this.product_uses = product_uses;
	}
	
	
	public String getproduct_benifit() {
		return product_benifit;
	}

	public void setproduct_benifit(String product_benifit) {
		this.product_benifit = product_benifit;
	}
	
	
	
}
