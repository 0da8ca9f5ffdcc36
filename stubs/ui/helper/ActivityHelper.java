// Stand-in for the celebration helper: apply(View) plays a short bounce on a tile of the activity.
package ui.helper;

import android.app.Activity;
import android.view.View;

public class ActivityHelper {
    private final Activity activity;

    private ActivityHelper(Activity activity) {
        this.activity = activity;
    }

    public static ActivityHelper with(Activity activity) {
        return new ActivityHelper(activity);
    }

    public void apply(final View view) {
        if (activity.isFinishing()) {
            return;
        }
        view.animate().scaleX(1.3f).scaleY(1.3f).setDuration(250).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.animate().scaleX(1f).scaleY(1f).setDuration(250).start();
            }
        }).start();
    }
}
