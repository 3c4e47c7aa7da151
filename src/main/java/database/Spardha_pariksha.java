/*
 * Holds one entry with an int id, a heading, a description and a date, the date kept as unparsed
 * text and set either all at once by the constructor or through the setters.
 */
package database;

public class Spardha_pariksha {

	int sp_id;
	String sp_heading,sp_discription,sp_date;
	/**
	 * Leaves sp_id at 0 and the text fields null.
	 */
	public Spardha_pariksha() {
		
	}
	public Spardha_pariksha(int sp_id, String sp_heading,
			String sp_discription, String sp_date) {
		super();
		this.sp_id = sp_id;
		this.sp_heading = sp_heading;
		this.sp_discription = sp_discription;
		this.sp_date = sp_date;
	}
	
	
	
	
	
	public int getSp_id() {
		return sp_id;
	}
	public void setSp_id(int sp_id) {
		this.sp_id = sp_id;
	}
	public String getSp_heading() {
		return sp_heading;
	}
	public void setSp_heading(String sp_heading) {
		this.sp_heading = sp_heading;
	}
	public String getSp_discription() {
		return sp_discription;
	}
	public void setSp_discription(String sp_discription) {
		this.sp_discription = sp_discription;
	}
	public String getSp_date() {
		return sp_date;
	}
	public void setSp_date(String sp_date) {
		this.sp_date = sp_date;
	}
	
	
	
}
