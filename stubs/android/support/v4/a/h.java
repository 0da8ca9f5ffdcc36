// Stand-in for the support library's DialogFragment, on the Fragment stand-in i: while the
// fragment is started it shows the Dialog that b(Bundle) creates; dismissing the dialog
// takes the fragment away again.
package android.support.v4.a;

import android.app.Dialog;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

public class h extends i implements DialogInterface.OnDismissListener {
    private Dialog dialog;
    private int backStackId = -1;

    // show
    public void a(s transaction, String tag) {
        transaction.transaction.add(this, tag);
        backStackId = transaction.b();
    }

    // create dialog
    public Dialog b(Bundle savedInstanceState) {
        return new Dialog(j());
    }

    @Override
    public void d() {
        super.d();
        if (dialog == null) {
            dialog = b(null);
            dialog.setOnDismissListener(this);
        }
        dialog.show();
    }

    @Override
    public void f() {
        super.f();
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (!o()) {
            return;
        }
        if (backStackId >= 0) {
            getFragmentManager().popBackStack(backStackId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            l().a().a(this).b();
        }
    }
}
