package database;

/**
 * Element type of SQLiteAdapter's Faqlist, which nothing fills.
 */
public class FAQ_Table {

    public FAQ_Table() {
    }
}
