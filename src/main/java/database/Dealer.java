/*
 * Holds an id, a name and a contact value, all as strings, with a three-argument constructor in
 * that order and a getter and setter for each.
 */
package database;

public class Dealer {
    String Dealer_id,Dealer_name,Contact;

    public Dealer(String dealer_id, String dealer_name, String contact) {
        Dealer_id = dealer_id;
        Dealer_name = dealer_name;
        Contact = contact;
    }

    /**
     * An empty instance leaves all three fields null.
     */
    public Dealer() {
    }

    public String getDealer_id() {
        return Dealer_id;
    }

    public void setDealer_id(String dealer_id) {
        Dealer_id = dealer_id;
    }

    public String getDealer_name() {
        return Dealer_name;
    }

    public void setDealer_name(String dealer_name) {
        Dealer_name = dealer_name;
    }

    public String getContact() {
        return Contact;
    }

    public void setContact(String contact) {
        Contact = contact;
    }
}
