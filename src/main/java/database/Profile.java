/*
 * Holds one customer account record: an int id plus a long set of identity, contact, banking,
 * credit and registration values, all stored as text. The object is filled either by the single
 * positional constructor or by the per-field setters after the no-argument constructor, and each
 * getter returns its value exactly as stored. No field is validated or converted, so
 * numeric-looking values such as the credit limit, credit days or pincode keep whatever format the
 * caller supplied, and empty or null values are kept as they are.
 */
package database;

public class Profile {
	
	/**
	 * Integer key kept separately from custid, which is text; nothing here keeps the two in step.
	 */
	int id;
    /**
     * All fields have package access, so other classes in this package can read or write them
     * directly and bypass the setters.
     */
    String custid,name,mobileno,address,email,username,firmname,panno,bankaccountno,accounttype,rtgsifsccode;
    /**
     * Credit and deposit amounts and day counts are Strings, so any arithmetic on them needs the
     * caller to parse them first and to handle empty or non-numeric text.
     */
    String creditlimit,creditdays,securitydeposite,securitychique,postaladdress,pincode,statename,telephone;
    /**
     * The date fields in this group are free text with no parsing, so their format is whatever the
     * caller wrote.
     */
    String birthdate,partname,partbirthdate,parmentaddress,dateofestablished,bankaddress,vattinno,csttinno,fertilizerno;
    
	/**
	 * Starts with id 0 and every String null, so any getter returns null for a field that was
	 * never set afterwards.
	 */
	public Profile(){
		
	}

	/**
	 * Takes every field positionally in declaration order, the id first and the rest as Strings;
	 * since all of those share one type, a swapped pair such as pincode and telephone compiles and
	 * is stored in the wrong field without any error.
	 */
	public Profile(int id,String custid, String name, String mobileno,String address,	String email,String username,String firmname,String panno,
			String bankaccountno, String accounttype, String rtgsifsccode, String creditlimit,
			String creditdays, String securitydeposite, String securitychique,
			String postaladdress, String pincode,String statename,String telephone,
			String birthdate, String partname, String partbirthdate,
			String parmentaddress, String dateofestablished,String bankaddress,String vattinno,
			String csttinno, String fertilizerno) {		
		// Only runs Object's constructor, as Java would without it; the assignments below do not
		// depend on each other's order.
		super();
		
		this.id = id;
		this.custid = custid;
		this.name = name;
		this.mobileno = mobileno;
		this.address=address;
		this.email=email;
		this.username=username;
		this.firmname=firmname;		
		this.panno=panno;
		this.bankaccountno=bankaccountno;
		this.accounttype=accounttype;
		this.rtgsifsccode=rtgsifsccode;
		this.creditlimit=creditlimit;
		this.creditdays=creditdays;
		this.securitydeposite=securitydeposite;
		this.securitychique=securitychique;
		this.postaladdress=postaladdress;
		this.pincode=pincode;
		this.statename=statename;
		this.telephone=telephone;
		this.birthdate=birthdate;
		this.partname=partname;
		this.partbirthdate=partbirthdate;
		this.parmentaddress=parmentaddress;
		this.dateofestablished=dateofestablished;
		this.bankaddress=bankaddress;
		this.vattinno=vattinno;
		this.csttinno=csttinno;
		this.fertilizerno=fertilizerno;
	}
	
	
	
	//id
	public int getid() {
		return id;
	}

	public void setid(int id) {
		this.id = id;
	}
		
	//customer id
	public String getcustid() {
		return custid;
	}

	/**
	 * Replaces the text key only; id is left untouched, so a caller changing the customer's
	 * identity has to set both.
	 */
	public void setcustid(String custid) {
		this.custid = custid;
	}
	
	//name
	public String getname() {
		return name;
	}
	
	public void setname(String name) {
		this.name = name;
	}
	
	//mobile no
	public String getmobileno() {
		return mobileno;
	}
	
	public void setmobileno(String mobileno) {
		this.mobileno = mobileno;
	}
	
	//adadress
	public String getaddress() {
		return address;
	}
	
	public void setaddress(String address) {
		this.address = address;
	}
	
	//Email
	public String getemail() {
		return email;
	}
	
	public void setemail(String email) {
		this.email = email;
	}
	
	//User Name
	public String getusername() {
		return username;
	}
	
	public void setusername(String username) {
		this.username = username;
	}
	
	//firm name
	public String getfirmname() {
		return firmname;
	}
	
	public void setfirmname(String firmname) {
		this.firmname = firmname;
	}
	
	
	//PAN NO
	public String getpanno() {
		return panno;
	}
	
	public void setpanno(String panno) {
		this.panno = panno;
	}
	
	
	//bank ac no
	public String getbankaccountno() {
		return bankaccountno;
	}
	
	public void setbankaccountno(String bankaccountno) {
		this.bankaccountno = bankaccountno;
	}
	
	//account type
	public String getaccounttype() {
		return accounttype;
	}
	
	public void setaccounttype(String accounttype) {
		this.accounttype = accounttype;
	}
	
	//ifsc code
	public String getrtgsifsccode() {
		return rtgsifsccode;
	}
	
	public void setrtgsifsccode(String rtgsifsccode) {
		this.rtgsifsccode = rtgsifsccode;
	}
	
	//credit Limit
	public String getcreditlimit() {
		return creditlimit;
	}
	
	/**
	 * Accepts any text, including empty or non-numeric values, since nothing converts or checks it
	 * here.
	 */
	public void setcreditlimit(String creditlimit) {
		this.creditlimit = creditlimit;
	}
	
	
	//credit days
	public String getcreditdays() {
		return creditdays;
	}
	
	public void setcreditdays(String creditdays) {
		this.creditdays = creditdays;
	}
	
	
	//security deposite
	public String getsecuritydeposite() {
		return securitydeposite;
	}
	
	public void setsecuritydeposite(String securitydeposite) {
		this.securitydeposite = securitydeposite;
	}
	
	
	//security cheque
	public String getsecuritychique() {
		return securitychique;
	}
	
	public void setsecuritychique(String securitychique) {
		this.securitychique = securitychique;
	}
	
	
	//postal address
	public String getpostaladdress() {
		return postaladdress;
	}
	
	public void setpostaladdress(String postaladdress) {
		this.postaladdress = postaladdress;
	}
	
	
	//Pin Code
	public String getpincode() {
		return pincode;
	}
	
	public void setpincode(String pincode) {
		this.pincode = pincode;
	}
	
	//State Name
	public String getstatename() {
		return statename;
	}
	
	public void setstatename(String statename) {
		this.statename = statename;
	}
	
	//Tel no
	public String gettelephone() {
		return telephone;
	}
	
	public void settelephone(String telephone) {
		this.telephone = telephone;
	}
	
	
	//birthdate
	public String getbirthdate() {
		return birthdate;
	}
	
	public void setbirthdate(String birthdate) {
		this.birthdate = birthdate;
	}
	
	//partname
	public String getpartname() {
		return partname;
	}
	
	public void setpartname(String partname) {
		this.partname = partname;
	}
	
	
	//partbirthdate
	public String getpartbirthdate() {
		return partbirthdate;
	}
	
	public void setpartbirthdate(String partbirthdate) {
		this.partbirthdate = partbirthdate;
	}
	
	//parment address
	public String getparmentaddress() {
		return parmentaddress;
	}
	
	public void setparmentaddress(String parmentaddress) {
		this.parmentaddress = parmentaddress;
	}
	
	
	//dateofestablished
	public String getdateofestablished() {
		return dateofestablished;
	}
	
	public void setdateofestablished(String dateofestablished) {
		this.dateofestablished = dateofestablished;
	}
	
	
	//bankaddress
	public String getbankaddress() {
		return bankaddress;
	}
	
	public void setbankaddress(String bankaddress) {
		this.bankaddress = bankaddress;
	}
	
	
	//vattinno
	public String getvattinno() {
		return vattinno;
	}
	
	public void setvattinno(String vattinno) {
		this.vattinno = vattinno;
	}
	
	//csttinno
	public String getcsttinno() {
		return csttinno;
	}
	
	public void setcsttinno(String csttinno) {
		this.csttinno = csttinno;
	}
	
	//fertilizerno
	public String getfertilizerno() {
		return fertilizerno;
	}
	
	/**
	 * Last of the constructor's parameters; calling this setter alone leaves every other field as
	 * it was.
	 */
	public void setfertilizerno(String fertilizerno) {
		this.fertilizerno = fertilizerno;
	}
			
	
	
}
