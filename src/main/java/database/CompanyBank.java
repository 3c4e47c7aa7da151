package database;

/**
 * One row of the companybank table: the same bank_id and bank_name as bank.
 */
public class CompanyBank extends bank {

    public CompanyBank() {
    }
}
