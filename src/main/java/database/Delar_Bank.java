package database;

/**
 * One row of the delearbank table: the same bank_id and bank_name as bank.
 */
public class Delar_Bank extends bank {

    public Delar_Bank() {
    }
}
