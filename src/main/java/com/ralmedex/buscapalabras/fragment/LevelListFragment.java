/*
 * Shows the list of levels, read from DatabaseHelper by a CursorLoader and displayed through
 * FirstLevelAdapter with a fade-in animation. setupViews must run after listView and adView are
 * assigned. It opens the database, builds the adapter and starts loader 0. onResume restarts that
 * loader so the list is refreshed, and onDestroy closes the database. Clicking a row whose
 * "locked" column is 1 replaces this screen with LevelFragment2, passing that level's colour, id
 * and name.
 */
package com.ralmedex.buscapalabras.fragment;

import android.app.Fragment;
import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.transition.Explode;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ralmedex.buscapalabras.R;
import com.ralmedex.buscapalabras.adapter.FirstLevelAdapter;
import com.ralmedex.buscapalabras.base.BaseFragment;
import com.ralmedex.buscapalabras.database.DatabaseHelper;
import com.ralmedex.buscapalabras.view.AdViewHelper;
import com.ralmedex.buscapalabras.view.LoadingOverlay;
import com.google.android.gms.ads.AdView;
import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;

/**
 * Level selection Main screen.
 */
public class LevelListFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>, AdapterView.OnItemClickListener {

    /**
     * Package-private so the subclass can assign them when binding views.
     */
    ListView listView;
    AdView adView;
    
    /**
     * Opened once and reused when the view is recreated; closed in onDestroy.
     */
    private DatabaseHelper repository;

    FirstLevelAdapter adapter;

    /**
     * Created only on API 21 and above; it stays null otherwise and is only used behind the same
     * check.
     */
    private Explode explodeTransition;

    private LoadingOverlay loadingOverlay;

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        // getLevels runs on the loader's background thread; the repository must already be open,
        // which setupViews ensures before starting the loader.
        return new CursorLoader(getActivity()) {
            @Override
            public Cursor loadInBackground() {
                return repository.getLevels();
            }
        };
    }

    @Override
    public void onLoaderReset(Loader<Cursor> cursorLoader) {

    }

    @Override
    public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor data) {
        // Hands the fresh cursor to the adapter so the rows reflect the current lock states.
        adapter.swapCursor(data);
        adapter.notifyDataSetChanged();
    }

    void setupViews() {
        // titleHost is null unless the host is a GamesActivity.
        if (titleHost != null) {
            titleHost.showTitle(getString(R.string.app_title2));
        }

        AdViewHelper.loadAd(adView);

        loadingOverlay = new LoadingOverlay(getActivity());

        // Kept across view recreation, so only one connection is opened per fragment instance.
        if (repository == null) {
            repository = new DatabaseHelper(getActivity());
            repository.open();
        }

        // Starts without a cursor; rows appear once onLoadFinished swaps one in.
        adapter = new FirstLevelAdapter(getActivity(), null);
        AlphaInAnimationAdapter animationAdapter = new AlphaInAnimationAdapter(adapter);
        // The animation wrapper needs the list view to animate rows as they scroll into view.
        animationAdapter.setAbsListView(listView);
        assert animationAdapter.getViewAnimator() != null;
        listView.setAdapter(animationAdapter);

        listView.setOnItemClickListener(this);
        
        if(Build.VERSION.SDK_INT>=21) {
            explodeTransition = new Explode();
            explodeTransition.setDuration(400L);
        }

        // start loading the levels
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The overlay is shown on every click, before the lock check.
        loadingOverlay.show();

        Cursor data = adapter.getCursor();
        // The adapter position indexes the cursor directly, so the column reads below come from
        // the clicked level.
        data.moveToPosition(position);
        // Navigation happens only when "locked" equals 1; a row with 0 leaves this screen in
        // place.
        if(data.getInt(data.getColumnIndex("locked"))==1) {
            Fragment fragment =
                    LevelFragment2.builder()
                            .levelData(adapter.getColor(position))
                            .levelId(data.getInt(data.getColumnIndex("_id")))
                            .levelName(data.getString(data.getColumnIndex("name")))
                            .build();

            if (Build.VERSION.SDK_INT >= 21) {
                fragment.setEnterTransition(explodeTransition);
            }

            // Added to the back stack so Back returns here; onResume then reloads the list.
            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragmentHolder, fragment)
                    .addToBackStack(null)
                    .commit();
        }
    }

    // Reloads the levels each time the fragment resumes
    @Override
    public void onResume() {
        super.onResume();

        // restartLoader discards the earlier result, so level changes made on other screens show
        // up on return.
        getLoaderManager().restartLoader(0, null, this);
    }

    // Closes the database when the fragment is destroyed
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Null if setupViews never ran.
        if(repository!=null) {
            repository.close();
        }
    }
}
