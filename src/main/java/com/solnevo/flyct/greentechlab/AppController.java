/*
 * Keeps one process-wide Application object so any screen can reach a shared Volley RequestQueue
 * and ImageLoader through getInstance(). Both are built on first use and reused after that.
 */
package com.solnevo.flyct.greentechlab;

import android.app.Application;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/** The application: holds the app-wide Volley queue and image loader. */
public class AppController extends Application {

    /**
     * Set in onCreate, so getInstance() returns null if it is called before the Application has
     * been created.
     */
    private static AppController mInstance;
    private RequestQueue mRequestQueue;
    private ImageLoader mImageLoader;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // Built from the application context, so the queue holds no reference to any activity.
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public ImageLoader getImageLoader() {
        if (mImageLoader == null) {
            // The cache budget is in kilobytes: maxMemory/1024/8 is one eighth of the heap. For
            // example, a 256 MB heap gives 262144 KB / 8 = 32768 KB.
            final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(
                    (int) (Runtime.getRuntime().maxMemory() / 1024 / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    // sizeOf must also return kilobytes to match the budget unit. A 1 MB bitmap
                    // counts as 1024, so about 32 of them fill a 32768 KB cache.
                    return value.getByteCount() / 1024;
                }
            };
            // ImageLoader looks up and stores decoded bitmaps through this adapter, keyed by the
            // string it passes in.
            mImageLoader = new ImageLoader(getRequestQueue(), new ImageLoader.ImageCache() {
                @Override
                public Bitmap getBitmap(String url) {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cache.put(url, bitmap);
                }
            });
        }
        return mImageLoader;
    }
}
