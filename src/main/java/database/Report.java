/*
 * Holds one report entry that combines customer name and contact, collection, order and supply
 * values, location names paired with their ids, two date fields, a remark, an image reference and
 * coordinates, all as text apart from the int id. It is built either by the positional constructor
 * or by setters after the empty constructor, and read back through getters that do no conversion.
 */
package database;

public class Report {
	int id;
	/**
	 * Each location level pairs a name with an id string (dist/dist_id, tal/tal_id,
	 * place/place_id, state_name/state_id); nothing checks that a name matches its id.
	 */
	String rdate,cust_name,cust_contact,collection,dist,dist_id,tal,tal_id,place,place_id,order,supply,nf,date,remark,Image,Latitude,Longitude,state_id,state_name;

	/**
	 * Leaves id at 0 and every text field null until the setters fill them.
	 */
	public Report() {
	}

	/**
	 * The id is followed by Strings in exactly the field-list order, ending with state_id then
	 * state_name; because they share one type, a swapped pair compiles and lands in the wrong
	 * field.
	 */
	public Report(int id, String rdate, String cust_name, String cust_contact,
			String collection, String dist, String dist_id, String tal, String tal_id,
			String place, String place_id, String order, String supply, String nf, String date, String remark,
			String Image,String Latitude,String Longitude, String state_id,
			String state_name) {
		super();
		this.id = id;
		this.rdate = rdate;
		this.cust_name = cust_name;
		this.cust_contact = cust_contact;
		this.collection = collection;
		this.dist = dist;
		this.dist_id = dist_id;
		this.tal = tal;
		this.tal_id = tal_id;
		this.place = place;
		this.place_id = place_id;
		this.order = order;
		this.supply = supply;
		this.nf = nf;
		this.date = date;
		this.remark=remark;
		this.Image=Image;
		this.Latitude=Latitude;
		this.Longitude=Longitude;
		this.state_id=state_id;
		this.state_name=state_name;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getRdate() {
		return rdate;
	}

	public void setRdate(String rdate) {
		this.rdate = rdate;
	}

	public String getCust_name() {
		return cust_name;
	}

	public void setCust_name(String cust_name) {
		this.cust_name = cust_name;
	}

	public String getCust_contact() {
		return cust_contact;
	}

	public void setCust_contact(String cust_contact) {
		this.cust_contact = cust_contact;
	}

     public String getCollection() {
		return collection;
	 }

      public void setCollection(String collection) {
	      this.collection = collection;
	 }
      
      public String getDist() {
		return dist;
	 }

      public void setDist(String dist) {
	      this.dist = dist;
	 }
      
      public String getDist_id() {
		return dist_id;
	 }

      public void setDist_id(String dist_id) {
	      this.dist_id = dist_id;
	 }
	
	public String getTal() {
		return tal;
	}

	public void setTal(String tal) {
		this.tal = tal;
	}
	
	public String getTal_id() {
		return tal_id;
	}

	public void setTal_id(String tal_id) {
		this.tal_id = tal_id;
	}

	/**
	 * The accessors for place and place_id are named EmpPlace and EmpPlace_id, so code that
	 * matches accessors to the field names place or place_id will not find them.
	 */
	public String getEmpPlace() {
		return place;
	}

	public void setEmpPlace(String place) {
		this.place = place;
	}
	
	public String getEmpPlace_id() {
		return place_id;
	}

	public void setEmpPlace_id(String place_id) {
		this.place_id = place_id;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public String getSupply() {
		return supply;
	}

	public void setSupply(String supply) {
		this.supply = supply;
	}

	public String getNf() {
		return nf;
	}

	public void setNf(String nf) {
		this.nf = nf;
	}

	/**
	 * Kept apart from rdate; this class never compares the two or derives one from the other.
	 */
	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
	
	public String getremark() {
		return remark;
	}

	public void setremark(String remark) {
		this.remark = remark;
	}
	
	public String getImage() {
		return Image;
	}

	public void setImage(String Image) {
		this.Image = Image;
	}
	
	/**
	 * Coordinates are kept as text, so any distance or map use must parse them first and handle
	 * empty or malformed values.
	 */
	public String getLatitude() {
		return Latitude;
	}

	public void setLatitude(String Latitude) {
		this.Latitude = Latitude;
	}
	
	public String getLongitude() {
		return Longitude;
	}

	public void setLongitude(String Longitude) {
		this.Longitude = Longitude;
	}
	
	public String getstate_id() {
		return state_id;
	}

	public void setstate_id(String state_id) {
		this.state_id = state_id;
	}

	
	public String getstate_name() {
		return state_name;
	}

	public void setstate_name(String state_name) {
		this.state_name = state_name;
	}
	
}
