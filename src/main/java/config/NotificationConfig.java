/*
 * Holds fixed notification title and type strings as public compile-time constants, which Java
 * copies into each class that reads them.
 */
package config;

public class NotificationConfig {
    public static final String New_Offer="New Offer Notification in the Cropwise";
    public static final String New_Alert="New alert Notification in the Cropwise";
    public static final String MESSAGE_NOTIFICATION="TextMessage";
    public static final String Image_NOTIFICATION="ImageMessage";



    public static final String APP_NOTIFICATION="New Alert in Sunfield";
}
