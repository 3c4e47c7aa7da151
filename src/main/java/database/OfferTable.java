package database;

/**
 * One row of the OfferTable table, which has the same columns as NotificationTable.
 */
public class OfferTable extends NotificationTable {

    public OfferTable() {
    }
}
