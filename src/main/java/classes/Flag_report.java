package classes;

/**
 * One flag row of the customer payment report: serial number, flag name and flag amount.
 */
public class Flag_report {

    int id;
    String flag_name, flag_Amount;

    public Flag_report(int id, String flag_name, String flag_Amount) {
        this.id = id;
        this.flag_name = flag_name;
        this.flag_Amount = flag_Amount;
    }

    public String getFlag_name() {
        return flag_name;
    }

    public String getFlag_Amount() {
        return flag_Amount;
    }
}
