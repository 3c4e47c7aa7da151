package database;

/**
 * Element type of SQLiteAdapter's Brands_and_Channel_chat_list, which nothing fills.
 */
public class Brands_and_Channel {

    public Brands_and_Channel() {
    }
}
