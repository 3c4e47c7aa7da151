/*
 * Holds one company profile as an int id and nineteen strings covering contact details, addresses,
 * social links and statement text, filled by the 20-argument constructor or by the setters.
 * Nothing is validated or normalised, so each value comes back exactly as stored. Getter and
 * setter names copy the field names after get or set, spelling included.
 */
package database;

public class Company {

    /**
     * An unset id reads as 0, so a profile made with the empty constructor cannot be told apart by
     * id from one whose id really is 0.
     */
    int id;
    /**
     * Declaration order matches the constructor's parameter order after id, from about through
     * value, so the two lists can be checked against each other when adding a field.
     */
    String about,name,url,address,phoneno,email,fax,tagline,bankname,factoryaddress,facebook,linkedin,twitter,godownaddress,headoffice,vission,mission,purpose,value;

    /**
     * Twenty parameters, nineteen of them Strings in a row, so mixing up two neighbours such as
     * facebook and linkedin compiles and silently stores the wrong text.
     */
    public Company(int id, String about, String name, String url, String address, String phoneno, String email, String fax, String tagline, String bankname, String factoryaddress, String facebook, String linkedin, String twitter, String godownaddress, String headoffice, String vission, String mission, String purpose, String value) {
        this.id = id;
        this.about = about;
        this.name = name;
        this.url = url;
        this.address = address;
        this.phoneno = phoneno;
        this.email = email;
        this.fax = fax;
        this.tagline = tagline;
        this.bankname = bankname;
        this.factoryaddress = factoryaddress;
        this.facebook = facebook;
        this.linkedin = linkedin;
        this.twitter = twitter;
        this.godownaddress = godownaddress;
        this.headoffice = headoffice;
        this.vission = vission;
        this.mission = mission;
        this.purpose = purpose;
        this.value = value;
    }

    /**
     * Leaves every string null and id at 0 until setters are called.
     */
    public Company() {
    }

    public int getid() {
        return id;
    }

    public void setid(int id) {
        this.id = id;
    }
    public String getabout() {
        return about;
    }

    public void setabout(String about) {
        this.about = about;
    }
    public String getname() {
        return name;
    }

    public void setname(String name) {
        this.name = name;
    }
    public String geturl() {
        return url;
    }

    public void seturl(String url) {
        this.url = url;
    }
    public String getaddress() {
        return address;
    }

    public void setaddress(String address) {
        this.address = address;
    }
    public String getphoneno() {
        return phoneno;
    }

    public void setphoneno(String phoneno) {
        this.phoneno = phoneno;
    }
    public String getemail() {
        return email;
    }

    /**
     * No format check happens for the email, phone or fax fields; any string, including null, is
     * accepted and returned.
     */
    public void setemail(String email) {
        this.email = email;
    }
    public String getfax() {
        return fax;
    }

    public void setfax(String fax) {
        this.fax = fax;
    }
    public String gettagline() {
        return tagline;
    }

    public void settagline(String tagline) {
        this.tagline = tagline;
    }
    public String getbankname() {
        return bankname;
    }

    public void setbankname(String bankname) {
        this.bankname = bankname;
    }
    public String getfactoryaddress() {
        return factoryaddress;
    }

    public void setfactoryaddress(String factoryaddress) {
        this.factoryaddress = factoryaddress;
    }
    public String getfacebook() {
        return facebook;
    }

    public void setfacebook(String facebook) {
        this.facebook = facebook;
    }
    public String getlinkedin() {
        return linkedin;
    }

    public void setlinkedin(String linkedin) {
        this.linkedin = linkedin;
    }
    public String gettwitter() {
        return twitter;
    }

    public void settwitter(String twitter) {
        this.twitter = twitter;
    }
    public String getgodownaddress() {
        return godownaddress;
    }

    public void setgodownaddress(String godownaddress) {
        this.godownaddress = godownaddress;
    }
    public String getheadoffice() {
        return headoffice;
    }

    public void setheadoffice(String headoffice) {
        this.headoffice = headoffice;
    }
    /**
     * The name getvission keeps the field's spelling, so a caller looking for a differently
     * spelled accessor will not find one.
     */
    public String getvission() {
        return vission;
    }

    public void setvission(String vission) {
        this.vission = vission;
    }
    public String getmission() {
        return mission;
    }

    public void setmission(String mission) {
        this.mission = mission;
    }
    public String getpurpose() {
        return purpose;
    }

    public void setpurpose(String purpose) {
        this.purpose = purpose;
    }
    public String getvalue() {
        return value;
    }

    public void setvalue(String value) {
        this.value = value;
    }
}
