/*
 * Holds one scheme entry with a customer target, an achievement, a from/to period and a remark,
 * all as text, plus an int id.
 */
package database;

/**
 * Declares no constructor, so only Java's default no-argument one exists and objects are filled
 * solely through the setters; until then id is 0 and every text field null.
 */
public class Promotion {
	
	String scheme,cust_target,cust_achievment,from,periodto,remark;
    int id;
	    
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	
	
	public String getScheme() {
		return scheme;
	}
	public void setScheme(String scheme) {
		this.scheme = scheme;
	}
	public String getCust_target() {
		return cust_target;
	}
	public void setCust_target(String cust_target) {
		this.cust_target = cust_target;
	}
	public String getCust_achievment() {
		return cust_achievment;
	}
	public void setCust_achievment(String cust_achievment) {
		this.cust_achievment = cust_achievment;
	}
	public String getFrom() {
		return from;
	}
	public void setFrom(String from) {
		this.from = from;
	}
	public String getPeriodto() {
		return periodto;
	}
	public void setPeriodto(String periodto) {
		this.periodto = periodto;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	

}
