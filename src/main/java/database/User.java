/*
 * Holds one record of cust_-prefixed contact fields plus type, designation, tax, status and
 * several more values, each with its own getter and setter. It is filled either by the empty
 * constructor followed by setters, or by the twenty-argument constructor that assigns everything
 * at once. Every field except id is a String. Nothing is validated, converted or defaulted, so
 * unset fields stay null, or 0 for id.
 */
package database;

public class User {

        /**
         * The full constructor sets every field except this one, so et_id stays null unless
         * setEt_id is called.
         */
        String et_id;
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
        String Designation;
        String tax_name;
        /**
         * Kept as text, so a caller computing tax must parse it first, for example
         * Double.parseDouble on "18".
         */
        String tax_percentage;
        /**
         * Status and Status_Id are independent fields with separate accessors. Setting one never
         * updates the other.
         */
        String Status;
        String Direct_bill;
        String Four_wheel;
        String Two_wheel;
        String Status_Id;
        String Indoor_Da;
        String Outdoor_Da;


        /**
         * Leaves every String field null and id at 0 until setters run.
         */
        public User() {

        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCust_id() {
            return cust_id;
        }

        public void setCust_id(String cust_id) {
            this.cust_id = cust_id;
        }

        public String getEt_id() {
            return et_id;
        }

        public void setEt_id(String et_id) {
            this.et_id = et_id;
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

        public String getCust_landline() {
            return cust_landline;
        }

    public void setCust_landline(String cust_landline) {
        this.cust_landline = cust_landline;
    }


    public String getCust_addr() {
        return cust_addr;
    }

    public void setCust_addr(String cust_addr) {
        this.cust_addr = cust_addr;
    }


    public String getCust_landmark() {
        return cust_landmark;
    }

    public void setCust_landmark(String cust_landmark) {
        this.cust_landmark = cust_landmark;
    }


    public String getCust_email() {
        return cust_email;
    }

    public void setCust_email(String cust_email) {
        this.cust_email = cust_email;
    }


    public String getCust_reg_date() {
        return cust_reg_date;
    }

    public void setCust_reg_date(String cust_reg_date) {
        this.cust_reg_date = cust_reg_date;
    }


    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }

    public String getDesignation() {
        return Designation;
    }

    public void setDesignation(String Designation) {
        this.Designation = Designation;
    }


    /**
     * These two accessors use a lowercase tax prefix, so bean-style lookups that expect
     * getTax_name find nothing.
     */
    public String gettax_name() {
            return tax_name;
        }

        public void settax_name(String tax_name) {
            this.tax_name = tax_name;
        }

        public String gettax_percentage() {
            return tax_percentage;
        }

        public void settax_percentage(String tax_percentage) {
            this.tax_percentage = tax_percentage;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }


    public String getDirect_bill() {
        return Direct_bill;
    }

    public void setDirect_bill(String Direct_bill) {
        this.Direct_bill = Direct_bill;
    }


    public String getFour_wheel() {
        return Four_wheel;
    }

    public void setFour_wheel(String Four_wheel) {
        this.Four_wheel = Four_wheel;
    }

    public String getTwo_wheel() {
        return Two_wheel;
    }

    public void setTwo_wheel(String Two_wheel) {
        this.Two_wheel = Two_wheel;
    }


    public String getStatus_Id() {
        return Status_Id;
    }

    public void setStatus_Id(String Status_Id) {
        this.Status_Id = Status_Id;
    }

    public String getIndoor_Da() {
        return Indoor_Da;
    }

    public void setIndoor_Da(String Indoor_Da) {
        this.Indoor_Da = Indoor_Da;
    }

    public String getOutdoor_Da() {
        return Outdoor_Da;
    }

    public void setOutdoor_Da(String Outdoor_Da) {
        this.Outdoor_Da = Outdoor_Da;
    }


    /**
     * Parameter order: id, cust_id, cust_name, cust_contact, cust_landline, cust_addr,
     * cust_landmark, cust_email, cust_reg_date, type, Designation, tax_name, tax_percentage,
     * Status, Direct_bill, Four_wheel, Two_wheel, Status_Id, Indoor_Da, Outdoor_Da. Nineteen of
     * the parameters are String, so swapped arguments compile silently.
     */
    public User(int id, String cust_id, String cust_name, String cust_contact,String cust_landline, String cust_addr,
                String cust_landmark,String cust_email, String cust_reg_date, String type,String Designation,String tax_name, String tax_percentage, String Status,
                String Direct_bill, String Four_wheel, String Two_wheel,String Status_Id, String Indoor_Da, String Outdoor_Da) {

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
        this.Designation = Designation;
        this.tax_name = tax_name;
        this.tax_percentage = tax_percentage;
        this.Status = Status;

        this.Direct_bill = Direct_bill;
        this.Four_wheel = Four_wheel;
        this.Two_wheel =   Two_wheel;
        this.Status_Id = Status_Id;
        this.Indoor_Da = Indoor_Da;
        this.Outdoor_Da = Outdoor_Da;


    }


}
