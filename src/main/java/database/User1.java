/*
 * Holds the same first eleven fields as User: et_id, id and the cust_ fields through type. Every
 * accessor name ends in 1. The two classes share no supertype, so turning one into the other means
 * copying values field by field.
 */
package database;

public class User1 {

        /**
         * No constructor assigns et_id, so it stays null unless setEt_id1 is called.
         */
        String et_id;
        /**
         * Defaults to 0 when the empty constructor is used and setId1 is never called.
         */
        int id;
        String cust_id;
        String cust_name;
        String cust_contact;
        String cust_landline;
        String cust_addr;
        String cust_landmark;
        String cust_email;
        String cust_reg_date;
        String type;


        /**
         * Leaves all String fields null, so getters return null until the matching setter runs.
         */
        public User1() {

        }

    /**
     * The 1 suffix means code written against User's getId or getCust_name cannot be pointed at a
     * User1.
     */
    public int getId1() {
        return id;
    }

    public void setId1(int id) {
        this.id = id;
    }

    public String getCust_id1() {
        return cust_id;
    }

    public void setCust_id1(String cust_id) {
        this.cust_id = cust_id;
    }

    public String getEt_id1() {
        return et_id;
    }

    public void setEt_id1(String et_id) {
        this.et_id = et_id;
    }

    public String getCust_name1() {
        return cust_name;
    }

    public void setCust_name1(String cust_name) {
        this.cust_name = cust_name;
    }


    public String getCust_contact1() {
        return cust_contact;
    }

    public void setCust_contact1(String cust_contact) {
        this.cust_contact = cust_contact;
    }

    public String getCust_landline1() {
        return cust_landline;
    }

    public void setCust_landline1(String cust_landline) {
        this.cust_landline = cust_landline;
    }


    public String getCust_addr1() {
        return cust_addr;
    }

    public void setCust_addr1(String cust_addr) {
        this.cust_addr = cust_addr;
    }


    public String getCust_landmark1() {
        return cust_landmark;
    }

    public void setCust_landmark1(String cust_landmark) {
        this.cust_landmark = cust_landmark;
    }


    public String getCust_email1() {
        return cust_email;
    }

    public void setCust_email1(String cust_email) {
        this.cust_email = cust_email;
    }


    public String getCust_reg_date1() {
        return cust_reg_date;
    }

    public void setCust_reg_date1(String cust_reg_date) {
        this.cust_reg_date = cust_reg_date;
    }


    public String getType1() {
        return type;
    }
    public void setType1(String type) {
        this.type = type;
    }


    /**
     * Takes User's first ten constructor parameters in the same order, id, cust_id, cust_name,
     * cust_contact, cust_landline, cust_addr, cust_landmark, cust_email, cust_reg_date, type, and
     * assigns each one straight to its field.
     */
    public User1(int id, String cust_id, String cust_name, String cust_contact,String cust_landline, String cust_addr,
                String cust_landmark,String cust_email, String cust_reg_date, String type) {

        this.id = id;
        this.cust_id = cust_id;
        this.cust_name = cust_name;
        this.cust_contact = cust_contact;
        this.cust_landline = cust_landline;
        this.cust_addr = cust_addr;
        this.cust_landmark = cust_landmark;
        this.cust_email = cust_email;
        this.cust_reg_date = cust_reg_date;
        this.type = type;


    }


}
