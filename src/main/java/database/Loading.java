/*
 * Wraps a single Loading_Image text value, which the constructor or setter stores and the getter
 * returns unchanged; it is null until set.
 */
package database;

public class Loading
{
    String Loading_Image;

    public Loading() {
    }

    public Loading(String loading_Image) {
        Loading_Image = loading_Image;
    }

    public String getLoading_Image() {
        return Loading_Image;
    }

    public void setLoading_Image(String loading_Image) {
        Loading_Image = loading_Image;
    }
}
