/*
 * Callback handed the View that was clicked.
 */
package app.floating;

import android.view.View;

public interface ClickListener {
    void onClick(View view);
}
