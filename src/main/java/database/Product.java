/*
 * Carries a product's int id with its name, description and image reference as plain text, set
 * either all at once through the constructor or one field at a time through the setters.
 */
package database;

public class Product {
int product_id;
String product_name;
String product_discription;
String product_img;

/**
 * Gives 0 for the id and null for every text field until they are set.
 */
public Product(){
	
}
public Product(int product_id, String product_name,
		String product_discription, String product_img) {
	super();
	this.product_id = product_id;
	this.product_name = product_name;
	this.product_discription = product_discription;
	this.product_img = product_img;
}
public int getproduct_id() {
	return product_id;
}
public void setproduct_id(int product_id) {
	this.product_id = product_id;
}
public String getproduct_name() {
	return product_name;
}
public void setproduct_name(String product_name) {
	this.product_name = product_name;
}
public String getproduct_discription() {
	return product_discription;
}
public void setproduct_discription(String product_discription) {
	this.product_discription = product_discription;
}
public String getproduct_img() {
	return product_img;
}
public void setproduct_img(String product_img) {
	this.product_img = product_img;
}

}
