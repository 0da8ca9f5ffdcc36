// Stand-in for the support library's AlertDialog and its Builder, on the framework AlertDialog.
package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class b {
    private b() {
    }

    public static class a {
        private final AlertDialog.Builder builder;

        public a(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        // title
        public a a(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        // message
        public a b(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        // positive button
        public a a(int textId, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(textId, listener);
            return this;
        }

        // icon
        public a a(int iconId) {
            builder.setIcon(iconId);
            return this;
        }

        // create
        public AlertDialog b() {
            return builder.create();
        }
    }
}
