package classes;

/**
 * An offer notice; Offer_Activity declares one but keeps its offers in parallel lists.
 */
public class MyOffer extends MyNotification {

    public MyOffer() {
    }
}
