package database;

import classes.MyNotification;

/**
 * One row of the NotificationTable table (id, Notice, date). Notice and date are read back through
 * getNotification and getNoticeDate of MyNotification.
 */
public class NotificationTable extends MyNotification {

    public NotificationTable() {
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNotice(String notice) {
        this.notification = notice;
    }

    public void setDate(String date) {
        this.noticeDate = date;
    }
}
