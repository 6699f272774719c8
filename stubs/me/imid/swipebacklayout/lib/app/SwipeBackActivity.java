/* Small working replacement for SwipeBackLayout's SwipeBackActivity (not served as a jar): a
 * FragmentActivity that a swipe to the right, begun at the screen's left edge, closes. */
package me.imid.swipebacklayout.lib.app;

import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;

public class SwipeBackActivity extends FragmentActivity {
    private float edgeDownX = -1;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float density = getResources().getDisplayMetrics().density;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // only a touch that begins within 20dp of the left edge can swipe back
            edgeDownX = ev.getX() < 20 * density ? ev.getX() : -1;
        } else if (ev.getAction() == MotionEvent.ACTION_UP && edgeDownX >= 0) {
            boolean far = ev.getX() - edgeDownX > getWindow().getDecorView().getWidth() / 3;
            edgeDownX = -1;
            if (far) {
                finish();
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
