// Stand-in for AndroidAnnotations' FragmentBuilder: a holds the arguments, a() builds the fragment.
package org.a.a.a;

import android.os.Bundle;

public abstract class c<I extends c<I, F>, F> {
    protected final Bundle a = new Bundle();

    public abstract F a();
}
