/*
 * Callback that receives each MotionEvent its caller passes on.
 */
package app.floating;

import android.view.MotionEvent;

public interface TouchEventListener {
    void onTouchEvent(MotionEvent event);
}
