package classes;

/**
 * A notice from the comp_alert service: id, text, date and image URL.
 */
public class myAllNotification extends MyNotification {

    String image;

    public myAllNotification(long id, String notification, String noticeDate, String image) {
        super(id, notification, noticeDate);
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
