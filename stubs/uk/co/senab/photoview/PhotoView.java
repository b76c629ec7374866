/*
 * Stand-in for PhotoView (uk.co.senab.photoview), which no registry serves: an image view that
 * shows the whole picture, centred and scaled to fit, as the full-screen image pager needs.
 */
package uk.co.senab.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Unlike PhotoView itself, this has no pinch or double-tap zoom.
 */
public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
