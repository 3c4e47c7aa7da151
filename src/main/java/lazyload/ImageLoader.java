package lazyload;

import android.content.Context;

/** The adapters only create one of these and keep it in a field; images are loaded elsewhere. */
public class ImageLoader {

    public ImageLoader(Context context) {
    }
}
