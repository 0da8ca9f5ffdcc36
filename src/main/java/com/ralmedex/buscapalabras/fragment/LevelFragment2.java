/*
 * Lists one level's records and, on a tap, puts the record's puzzle in its place. The level's id,
 * name and colour resource come in as arguments through the nested Builder and are read in
 * onCreate, which also opens a database helper that onDestroy closes. The list's cursor is
 * replaced on every resume, and a tap reads the tapped row's columns to build the puzzle fragment.
 */
package com.ralmedex.buscapalabras.fragment;

import android.app.Fragment;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ralmedex.buscapalabras.R;
import com.ralmedex.buscapalabras.adapter.SecondLevelAdapter;
import com.ralmedex.buscapalabras.base.BaseFragment;
import com.ralmedex.buscapalabras.database.DatabaseHelper;
import com.ralmedex.buscapalabras.util.ColorUtils;

import org.androidannotations.api.builder.FragmentBuilder;

/**
 * The puzzles of one level.
 */
public class LevelFragment2 extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Argument keys shared by Builder, which writes them, and onCreate, which reads them.
     */
    private static final String LEVEL_DATA_ARG = "levelData";
    private static final String LEVEL_ID_ARG = "levelId";
    private static final String LEVEL_NAME_ARG = "levelName";

    private int levelData;
    private int levelId;
    private String levelName;
    private DatabaseHelper repository;
    private SecondLevelAdapter adapter;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Precondition: the fragment is created through Builder, since getArguments() is read with
        // no null check.
        levelData = getArguments().getInt(LEVEL_DATA_ARG);
        levelId = getArguments().getInt(LEVEL_ID_ARG);
        levelName = getArguments().getString(LEVEL_NAME_ARG);
        repository = new DatabaseHelper(getActivity());
        repository.open();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_level, container, false);
        if (titleHost != null) {
            titleHost.showTitle(levelName);
        }
        // The adapter starts with no cursor; onResume, which runs after this view is made,
        // supplies the records. levelData is a colour resource id, resolved here to a colour.
        adapter = new SecondLevelAdapter(getActivity(), null, ColorUtils.getColor(getActivity(), levelData));
        ListView listView = rootView.findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        return rootView;
    }

    // Reloads the records each time the fragment resumes
    @Override
    public void onResume() {
        super.onResume();
        // Querying again on each resume means changes written while another screen was on top,
        // such as a solved flag, appear on return.
        adapter.changeCursor(repository.getRecords(levelId));
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Cursor data = adapter.getCursor();
        // The list position maps one to one onto the cursor row, so moving the cursor there reads
        // the tapped record.
        data.moveToPosition(position);
        // Only a record whose solved column is 1 opens; any other value ignores the tap.
        if (data.getInt(data.getColumnIndex("solved")) == 1) {
            Fragment fragment = WordSearchFragment_.builder()
                    .scrambleKey(data.getString(data.getColumnIndex("order")))
                    .wordList(data.getString(data.getColumnIndex("words")))
                    .levelId(levelId)
                    .recordId(data.getInt(data.getColumnIndex("_id")))
                    .themeColor(levelData)
                    .build();
            // Adding to the back stack lets Back return to this list, which then resumes and
            // reloads.
            getFragmentManager().beginTransaction()
                    .replace(R.id.fragmentHolder, fragment)
                    .addToBackStack(null)
                    .commit();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        repository.close();
    }

    public static class Builder extends FragmentBuilder<Builder, LevelFragment2> {

        public Builder levelData(int levelData) {
            args.putInt(LEVEL_DATA_ARG, levelData);
            return this;
        }

        public Builder levelId(int levelId) {
            args.putInt(LEVEL_ID_ARG, levelId);
            return this;
        }

        public Builder levelName(String levelName) {
            args.putString(LEVEL_NAME_ARG, levelName);
            return this;
        }

        @Override
        public LevelFragment2 build() {
            LevelFragment2 fragment_ = new LevelFragment2();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
