// Stand-in for the support library's android.support.v4.view.ViewCompat, which Iconify 2.2.2's
// bytecode calls: no support-v4 that builds here is served, so these forward to androidx.
package android.support.v4.view;

import android.view.View;

public class ViewCompat {

    public static boolean isAttachedToWindow(View view) {
        return androidx.core.view.ViewCompat.isAttachedToWindow(view);
    }

    public static void postOnAnimation(View view, Runnable action) {
        androidx.core.view.ViewCompat.postOnAnimation(view, action);
    }
}
