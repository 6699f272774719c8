/* Small working replacement for the InfiniteIndicator library (not served as a jar): the plain image page. */
package cn.lightsky.infiniteindicator.slideview;

import android.content.Context;

public class DefaultSliderView extends BaseSliderView {
    public DefaultSliderView(Context context) {
        super(context);
    }
}
