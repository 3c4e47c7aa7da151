package database;

/**
 * A juice item: the same fields as Fruits, read as j_name and j_prize.
 */
public class Juices extends Fruits {

    public Juices() {
    }

    public String getJ_name() {
        return fruit_name;
    }

    public String getJ_prize() {
        return fruit_prize;
    }
}
