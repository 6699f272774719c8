/* Small working replacement for the InfiniteIndicator library (not served as a jar): one page of the
 * carousel, an image loaded from a url by Universal Image Loader, which the app has set up. */
package cn.lightsky.infiniteindicator.slideview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public abstract class BaseSliderView {
    public enum ScaleType {
        Fit(ImageView.ScaleType.FIT_XY);

        final ImageView.ScaleType imageScaleType;

        ScaleType(ImageView.ScaleType imageScaleType) {
            this.imageScaleType = imageScaleType;
        }
    }

    protected final Context context;
    private String url;
    private ScaleType scaleType = ScaleType.Fit;

    protected BaseSliderView(Context context) {
        this.context = context;
    }

    public BaseSliderView image(String url) {
        this.url = url;
        return this;
    }

    public BaseSliderView setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    /** A new view of this page, its image on the way. */
    public View getView() {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(scaleType.imageScaleType);
        ImageLoader.getInstance().displayImage(url, imageView);
        return imageView;
    }
}
