package database;

/**
 * One row of the bank table (bank_id, bank_name), both Strings. CompanyBank and Delar_Bank hold
 * rows of the same shape from the companybank and delearbank tables.
 */
public class bank {

    String bank_id,bank_name;

    public bank() {
    }

    public String getbank_id() {
        return bank_id;
    }

    public void setbank_id(String bank_id) {
        this.bank_id = bank_id;
    }
    public String getbank_name() {
        return bank_name;
    }

    public void setbank_name(String bank_name) {
        this.bank_name = bank_name;
    }
}
