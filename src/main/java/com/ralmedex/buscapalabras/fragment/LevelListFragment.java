package com.ralmedex.buscapalabras.fragment;

import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.a.x;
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
public class LevelListFragment extends BaseFragment implements x.a_2<Cursor>, AdapterView.OnItemClickListener {

    ListView listView;
    AdView adView;
    
    private DatabaseHelper repository;

    FirstLevelAdapter adapter;

    private Explode explodeTransition;

    private LoadingOverlay loadingOverlay;

    @Override
    public android.support.v4.b.e<Cursor> a(int i, Bundle bundle) {
        return new android.support.v4.b.d(j()) {
            @Override
            public Object d() {
                return h();
            }

            @Override
            public Cursor h() {
                return repository.getLevels();
            }
        };
    }

    @Override
    public void a(android.support.v4.b.e<Cursor> cursorLoader) {

    }

    @Override
    public void a(android.support.v4.b.e<Cursor> cursorLoader, Cursor data) {
        adapter.swapCursor(data);
        adapter.notifyDataSetChanged();
    }

    void setupViews() {
        if (titleHost != null) {
            titleHost.showTitle(a(R.string.app_title2));
        }

        AdViewHelper.loadAd(adView);

        loadingOverlay = new LoadingOverlay(j());

        if (repository == null) {
            repository = new DatabaseHelper(j());
            repository.open();
        }

        adapter = new FirstLevelAdapter(j(), null);
        AlphaInAnimationAdapter animationAdapter = new AlphaInAnimationAdapter(adapter);
        animationAdapter.setAbsListView(listView);
        assert animationAdapter.getViewAnimator() != null;
        listView.setAdapter(animationAdapter);

        listView.setOnItemClickListener(this);
        
        if(Build.VERSION.SDK_INT>=21) {
            explodeTransition = new Explode();
            explodeTransition.setDuration(400L);
        }

        // start loading the levels
        r().a(0, null, this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        loadingOverlay.show();

        Cursor data = adapter.getCursor();
        data.moveToPosition(position);
        if(data.getInt(data.getColumnIndex("locked"))==1) {
            android.support.v4.a.i fragment =
                    LevelFragment2.builder()
                            .levelData(adapter.getColor(position))
                            .levelId(data.getInt(data.getColumnIndex("_id")))
                            .levelName(data.getString(data.getColumnIndex("name")))
                            .build();

            if (Build.VERSION.SDK_INT >= 21) {
                fragment.a(explodeTransition);
            }

            l()
                    .a()
                    .a(R.id.fragmentHolder, fragment)
                    .a((String) null)
                    .b();
        }
    }

    // Reloads the levels each time the fragment resumes
    @Override
    public void t() {
        super.t();

        r().b(0, null, this);
    }

    // Closes the database when the fragment is destroyed
    @Override
    public void v() {
        super.v();

        if(repository!=null) {
            repository.close();
        }
    }
}
