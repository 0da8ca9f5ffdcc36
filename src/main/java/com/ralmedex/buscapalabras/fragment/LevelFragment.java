/*
 * Supplies the concrete screen for the level list by inflating its layout and binding its views.
 * onCreate installs this fragment's own notifier, registers the fragment on it, then restores the
 * previous notifier. onCreateView inflates fragment_level, and onViewCreated then fires the
 * notifier. That call reaches onViewChanged, which looks up listView and adView and runs
 * setupViews. onDestroyView clears the references, and Builder creates instances that carry the
 * collected arguments.
 */
package com.ralmedex.buscapalabras.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ralmedex.buscapalabras.R;
import com.google.android.gms.ads.AdView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings("unused")
public final class LevelFragment extends LevelListFragment implements HasViews, OnViewChangedListener {
    /**
     * The inflated layout; internalFindViewById searches only inside it.
     */
    private View rootView_;

    /**
     * Notifier owned by this fragment; listeners registered while it is the current notifier are
     * called once the views exist.
     */
    private final OnViewChangedNotifier viewHelper_ = new OnViewChangedNotifier();

    /**
     * The fragment builder for the arguments of {@link com.ralmedex.buscapalabras.fragment.LevelFragment}.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    private void injectDependencies(Bundle savedInstanceState_) {
        // Registers on whichever notifier is current, which onCreate has just made viewHelper_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater_,
                             ViewGroup container_, Bundle savedInstanceState_) {
        rootView_ = super.onCreateView(inflater_, container_, savedInstanceState_);
        // The inherited Fragment implementation returns null, so the layout is normally inflated
        // here; attachToRoot is false because the framework adds the view to the container itself.
        if (rootView_ == null) {
            rootView_ = inflater_.inflate(R.layout.fragment_level, container_, false);
        }
        return rootView_;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in viewHelper_ before injecting makes the registration land on this fragment's
        // notifier; restoring the previous one afterwards keeps later registrations off it.
        final OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(viewHelper_);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after rootView_ is set, so the lookups in onViewChanged find the views.
        viewHelper_.notifyViewChanged(this);
    }

    // Binds the views once the layout is available
    @Override
    public void onViewChanged(HasViews finder) {
        listView = (ListView) finder.internalFindViewById(R.id.listView);
        adView = (AdView) finder.internalFindViewById(R.id.adView);

        // setupViews needs listView and adView assigned first, which is why it is called only
        // here.
        setupViews();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView, so lookups outside that window return
        // null.
        if (rootView_ == null) {
            return null;
        }
        return (T) rootView_.findViewById(id);
    }

    // Drops the view references when the view is destroyed
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the old hierarchy while the fragment sits on the back stack; the next
        // onCreateView and onViewChanged rebind everything.
        rootView_ = null;
        listView = null;
        adView = null;
    }

    /**
     * A fragment builder for {@link com.ralmedex.buscapalabras.fragment.LevelFragment}, which can
     * be used to set the arguments for the
     * Fragment and build the Fragment with {@link #build()}.
     */
    public static class Builder extends FragmentBuilder<Builder, LevelListFragment> {

        @Override
        public LevelListFragment build() {
            // Declared as LevelListFragment but built as LevelFragment, so callers get the layout
            // and view binding.
            LevelFragment fragment_ = new LevelFragment();
            // pass the collected arguments to the fragment
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
