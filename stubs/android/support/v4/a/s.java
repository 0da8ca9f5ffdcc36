// Stand-in for the support library's FragmentTransaction, on the framework FragmentTransaction.
package android.support.v4.a;

import android.app.FragmentTransaction;

public class s {
    final FragmentTransaction transaction;

    s(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    // replace
    public s a(int containerId, i fragment) {
        transaction.replace(containerId, fragment);
        return this;
    }

    // add to back stack
    public s a(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    // remove
    public s a(i fragment) {
        transaction.remove(fragment);
        return this;
    }

    // commit
    public int b() {
        return transaction.commit();
    }
}
