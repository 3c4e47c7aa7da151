package classes;

/**
 * A notice with its date, as Offer_Adaptor shows it. myAllNotification adds an image;
 * database.NotificationTable fills the same fields from a stored row.
 */
public class MyNotification {

    protected long id;
    protected String notification, noticeDate;

    public MyNotification() {
    }

    public MyNotification(long id, String notification, String noticeDate) {
        this.id = id;
        this.notification = notification;
        this.noticeDate = noticeDate;
    }

    public String getNotification() {
        return notification;
    }

    public String getNoticeDate() {
        return noticeDate;
    }
}
