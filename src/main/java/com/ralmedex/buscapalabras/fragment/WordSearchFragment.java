/*
 * Runs one word-search puzzle screen: it splits a '#'-separated word list into rows of at most two
 * words, builds the letter grid by permuting the concatenated letters with a scramble key, and
 * checks each finished grid selection against the words. startLevel expects wordList, scrambleKey,
 * levelId, recordId and the view fields to be set already, and it rebuilds all per-level state on
 * each call. A Handler loop updates elapsedMillis once a second; onStop stops the loop and onStart
 * resumes it without counting the stopped time. When every row is revealed, a score is computed
 * from the elapsed time and the grid size and saved, and three seconds later loadNextLevel either
 * starts the next database record or unlocks the next level. The field named score holds the hint
 * count, which is loaded from HintManager, spent by the hint menu item, refunded when nothing can
 * be revealed and raised by EventBus Integer events.
 */
package com.ralmedex.buscapalabras.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v7.widget.GridLayoutManager;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralmedex.buscapalabras.R;
import com.ralmedex.buscapalabras.adapter.LetterGridAdapter;
import com.ralmedex.buscapalabras.activity.SettingsActivity_;
import com.ralmedex.buscapalabras.base.BaseFragment;
import com.ralmedex.buscapalabras.PurchaseDialog;
import com.ralmedex.buscapalabras.PurchaseListener;
import com.ralmedex.buscapalabras.util.ColorUtils;
import com.ralmedex.buscapalabras.database.DatabaseHelper;
import com.ralmedex.buscapalabras.util.HintManager;
import com.ralmedex.buscapalabras.view.CustomTextView;
import com.ralmedex.buscapalabras.view.GameGridView;
import com.ralmedex.buscapalabras.view.GridSpacingDecoration;
import com.ralmedex.buscapalabras.view.LetterBoard;
import com.ralmedex.buscapalabras.view.LoadingOverlay;
import com.ralmedex.buscapalabras.view.WordShowView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.StringTokenizer;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The grid view calls back through GameGridView.OnWordSelectedListener: onSelectionChanged fires
 * while letters are being picked, and onWordSelected fires when a selection is finished.
 */
public class WordSearchFragment extends BaseFragment implements GameGridView.OnWordSelectedListener {


    RelativeLayout popupLayout;
    ImageView firstButton;
    ImageView secondButton;
    ImageView thirdButton;
    CustomTextView pointsText;
    CustomTextView timerText;
    GameGridView gridView;
    TextView selectionText;
    LinearLayout wordRowsLayout;


    /**
     * Index i matches wordPlacements index i. startLevel may swap entries so that two short words
     * can share a row.
     */
    final ArrayList<String> words = new ArrayList<>();
    /**
     * Largest combined letter count of two words placed in the same row.
     */
    final int maxRowLength = 9;
    ArrayList<LetterBoard> wordRows = new ArrayList<>();
    /**
     * Each entry gives one word's row board and its slot in that row.
     */
    ArrayList<WordPlacement> wordPlacements = new ArrayList<>();
    private Handler timerHandler;
    private Runnable timerTask;
    /**
     * Only updated on timer ticks, so it can lag the real time by up to one second. It feeds the
     * score and the resume offset in onStart.
     */
    long elapsedMillis = 0;
    /**
     * loadSounds fills slots 0 to 8, which play for selections of 1 to 9 letters.
     */
    int[] tapSounds = new int[10];
    /**
     * Starts at -1 so that the first pre-increment in revealWord picks word 0. It is kept between
     * hints, so hints rotate through the words.
     */
    private int hintCursor;
    /**
     * One character per grid cell, each naming a letter index; see permuteLetters.
     */
    String scrambleKey;
    String wordList;
    /**
     * Number of grid columns, computed as ceil(sqrt(letter count)).
     */
    int gridSize;
    /**
     * The letter shown in each grid cell, indexed by the positions the grid reports in a
     * selection.
     */
    private String gridLetters;
    MenuItem hintItem;
    TextView hintCountText;
    int levelId;
    int recordId;
    /**
     * When true, the next startLevel keeps the running timer. startLevel sets it back to false.
     */
    boolean keepTimer;
    boolean soundEnabled = true;
    SoundPool soundPool;
    int wrongWordSound;
    /**
     * The sound ids stay 0 until loadSounds runs. onActivityResult checks hintSound == 0 to detect
     * this.
     */
    int wordCompleteSound;
    int levelCompleteSound;
    int hintSound;
    Animation showAnimation;
    /**
     * Holds the hint count, not the level points.
     */
    private int score;
    private LoadingOverlay progressOverlay;
    private LetterGridAdapter wordAdapter;
    /**
     * Passed to ColorUtils.getColor as a color resource. The value 0 selects the default styling
     * throughout.
     */
    int themeColor;
    /**
     * Uptime base of the timer, so elapsed = now - timerStartTime.
     */
    private long timerStartTime = 0;
    private boolean timerPaused = false;
    private DatabaseHelper database;

    public WordSearchFragment() {

        keepTimer = false;
        hintCursor = -1;

        // A Handler created without a Looper posts to the thread that constructs the fragment.
        timerHandler = new Handler();
        timerTask = new Runnable() {

            @Override
            public void run() {


                // Once the fragment is detached, a tick neither touches the views nor reschedules,
                // so the loop ends.
                if (isAdded()) {
                    elapsedMillis = SystemClock.uptimeMillis() - timerStartTime;
                    timerText.setText(formatElapsed(elapsedMillis));
                    // onStop sets timerPaused, so the tick already posted runs once more and then
                    // stops. onStart posts the loop again.
                    if (!timerPaused) {
                        timerHandler.postDelayed(this, 1000);
                    }
                }

            }
        };
    }


    /**
     * Scales the color's existing alpha. For example, an opaque color has alpha 255, and 255 *
     * 0.75 = 191.25 rounds to 191.
     */
    private int withAlpha(int color, float alpha) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        int a = Color.alpha(color);
        a = Math.round(a * alpha);
        return Color.argb(a, r, g, b);
    }

    /**
     * Each key character selects one letter of word. Digits map through getNumericValue, and
     * uppercase letters map as char - 55, so 'A' is 10 and 'Z' is 35. For example, the word "GATO"
     * with the key "3210" gives "OTAG". The result has as many letters as the key.
     */
    private String permuteLetters(String word, String orderKeys) {

        // A key exactly one character short gets a '0' prepended, so its first pick is letter 0.
        if (orderKeys.length() < word.length()) {
            orderKeys = "0" + orderKeys;
        }

        String retVal = "";

        // each key character is a base-36 index into the letters
        for (int i = 0; i < orderKeys.length(); i++) {

            if (orderKeys.charAt(i) < 'A') {
                retVal += word.charAt(Character.getNumericValue(orderKeys.charAt(i)));
            } else {
                retVal += word.charAt((orderKeys.charAt(i)) - 55);
            }

        }
        return retVal;
    }

    private void styleButton(GradientDrawable button, int radius, int surface, int size, int color) {
        styleButtonWithAlpha(button, radius, surface, size, color, 0);
    }


    /**
     * The radius and the stroke width are given in dp and converted to px. An alpha of 0 means the
     * surface color is used unchanged.
     */
    private void styleButtonWithAlpha(GradientDrawable button, int radius, int surface, int size, int color, float alpha) {


        if (alpha == 0) {
            button.setColor(ColorUtils.getColor(getActivity(), surface));
        } else {
            button.setColor(withAlpha(ColorUtils.getColor(getActivity(), surface), alpha));
        }


        button.setStroke(ColorUtils.dpToPx(size), ColorUtils.getColor(getActivity(), color));
        button.setCornerRadius(ColorUtils.dpToPx(radius));
    }

    private void loadSoundPreference() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Sound stays on while the preference has never been set.
        soundEnabled = sharedPreferences.getBoolean(getString(R.string.sound_preference), true);
    }


    /**
     * Only called while wordAdapter is null, which is on the first startLevel. The sound pool, the
     * grid decoration and the adapter font size are therefore chosen once, from the first level's
     * gridSize.
     */
    private void setupGrid() {


        // Lollipop and later use the builder with game and sonification attributes. Older releases
        // use the deprecated constructor with the music stream. Either way the pool allows 10
        // streams.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes attributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
            soundPool = new SoundPool.Builder().setMaxStreams(10).setAudioAttributes(attributes).build();
        } else {
            soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        }


        loadSounds();

        // themeColor is handed to the grid and the adapter only when a level color is set.
        if (themeColor != 0) {
            gridView.setLevelColor(themeColor);
        }
        gridView.setHasFixedSize(true);
        gridView.setNumberOfColumn(gridSize);
        GridSpacingDecoration decoration = new GridSpacingDecoration(getActivity(), gridItemMarginRes(gridSize));
        gridView.addGridDecoration(decoration);

        if (themeColor == 0) {
            wordAdapter = new LetterGridAdapter(gridLetters, gridFontSize(gridSize), getActivity());
        } else {
            wordAdapter = new LetterGridAdapter(gridLetters, gridFontSize(gridSize), getActivity(), themeColor);
        }


        gridView.setAdapter(wordAdapter);
    }

    /**
     * With sound off nothing loads and the ids stay 0. onActivityResult loads them later if sound
     * is turned on.
     */
    private void loadSounds() {
        if (soundEnabled) {
            tapSounds[0] = soundPool.load(getActivity(), R.raw.tap1, 1);
            tapSounds[1] = soundPool.load(getActivity(), R.raw.tap2, 1);
            tapSounds[2] = soundPool.load(getActivity(), R.raw.tap3, 1);
            tapSounds[3] = soundPool.load(getActivity(), R.raw.tap4, 1);
            tapSounds[4] = soundPool.load(getActivity(), R.raw.tap5, 1);
            tapSounds[5] = soundPool.load(getActivity(), R.raw.tap6, 1);
            tapSounds[6] = soundPool.load(getActivity(), R.raw.tap7, 1);
            tapSounds[7] = soundPool.load(getActivity(), R.raw.tap8, 1);
            tapSounds[8] = soundPool.load(getActivity(), R.raw.tap9, 1);


            levelCompleteSound = soundPool.load(getActivity(), R.raw.compleatelevel01, 1);
            wordCompleteSound = soundPool.load(getActivity(), R.raw.completedword, 1);
            wrongWordSound = soundPool.load(getActivity(), R.raw.wrongword, 1);
            hintSound = soundPool.load(getActivity(), R.raw.hint, 1);
        }
    }

    /**
     * Asks the database for the record after the current one. If there is one, it copies its
     * fields, marks it played and restarts through startLevel. Because keepTimer is false at that
     * point, the timer starts from zero.
     */
    private void loadNextLevel() {

        Cursor cursor = database.getNextRecord(levelId, recordId);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            levelId = cursor.getInt(cursor.getColumnIndex("level_id"));
            recordId = cursor.getInt(cursor.getColumnIndex("_id"));
            scrambleKey = cursor.getString(cursor.getColumnIndex("order"));
            wordList = cursor.getString(cursor.getColumnIndex("words"));
            // This counts the '#' separators too, but startLevel recomputes gridSize from the
            // letters only.
            gridSize = (int) Math.ceil(Math.sqrt(wordList.length()));
            cursor.close();
            database.markRecordPlayed(recordId);

            startLevel();
        } else {
            if (cursor != null) {
                cursor.close();
            }

            // The reward, the activity result and the saved hint count apply only the first time
            // the next level gets unlocked.
            boolean nextLevelHasNotBeenCompleted = database.isLevelLocked(levelId + 1);

            if (nextLevelHasNotBeenCompleted) {

                database.unlockLevel(levelId + 1);
                getActivity().setResult(Activity.RESULT_OK);
                // Grants 2 hints per level number; finishing level 3 adds 6 hints.
                score += (2 * levelId);
                getActivity().invalidateOptionsMenu();
                HintManager.getInstance().saveHints(getActivity(), score);
            }


            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.level_finished_title))
                    .setMessage(getString(R.string.level_finished_message))
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            FragmentManager fm = getActivity().getFragmentManager();
                            // Enqueues getBackStackEntryCount() - 1 pops, so one back-stack entry
                            // remains.
                            for (int i = 0; i < fm.getBackStackEntryCount() - 1; i++) {
                                fm.popBackStack();
                            }
                        }
                    });
            builder.setIcon(android.R.drawable.ic_dialog_info);

            Dialog dialog = builder.create();

            if (dialog.getWindow() != null) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
            }

            dialog.show();
        }
    }

    /**
     * Starting after the word hinted last, it asks each word's row to fill the next letter in that
     * word's slot, and the first success stops the search. Example with 3 words and hintCursor at
     * 2: it tries words 0, 1 and 2 in that order.
     */
    private void revealHintWord() {

        int hintAttempts = 0;

        while (hintAttempts < words.size()) {

            hintCursor = ++hintCursor % words.size();
            WordPlacement hintPlacement = wordPlacements.get(hintCursor);

            if (wordRows.get(hintPlacement.wordRow).fillNextLetter(hintPlacement.direction)) {
                break;
            }
            hintAttempts++;
        }

        // No word accepted a letter, so the hint that onOptionsItemSelected already spent is given
        // back.
        if (hintAttempts == words.size()) {

            score++;
            getActivity().invalidateOptionsMenu();
            HintManager.getInstance().saveHints(getActivity(), score);
        }

    }

    /**
     * The sound plays after a 1 s delay. The popup shows at once, and the next level loads 3 s
     * later, but only if the fragment is still attached.
     */
    private void showPointsPopup(int points) {

        playLevelCompleteSound();
        final Handler handler = new Handler();

        pointsText.setText(String.valueOf(points));
        popupLayout.setVisibility(View.VISIBLE);


        // Points are added to the stored total and the record is noted as completed only when
        // saveResult returns true. titleHost, when set, receives the new total.
        if (database.saveResult(recordId, elapsedMillis, points)) {
            int total;
            total = HintManager.getInstance().getPoints(getActivity()) + points;
            HintManager.getInstance().savePoints(getActivity(), total);
            HintManager.getInstance().saveCompletedRecord(getActivity(), recordId);
            if (titleHost != null) {
                titleHost.submitScore(total);
            }


        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    loadNextLevel();
                }
            }
        }, 3000);

    }

    /**
     * Reads the entry at index size - 2 of font_size, so a size of 2 reads the first entry. The
     * value 16 is used when that entry holds no value.
     */
    private int gridFontSize(int size) {
        int fontSize;
        TypedArray fontSizes = getResources().obtainTypedArray(R.array.font_size);
        fontSize = fontSizes.getInt(size - 2, 16);
        fontSizes.recycle();

        return fontSize;
    }

    /**
     * Uses the same size - 2 indexing on layout_margin. The value is in dp and is converted to px.
     */
    private float gridMarginPx(int size) {
        int marginSize;
        TypedArray fontSizes = getResources().obtainTypedArray(R.array.layout_margin);
        marginSize = fontSizes.getInt(size - 2, 16);
        fontSizes.recycle();

        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginSize, getResources().getDisplayMetrics());
    }


    /**
     * Sizes 2 to 4 each have their own item margin, and every other size shares one.
     */
    private int gridItemMarginRes(int size) {
        int resId;
        switch (size) {
            case 2:
                resId = R.dimen.grig_item_margin_2;
                break;
            case 3:
                resId = R.dimen.grig_item_margin_3;
                break;
            case 4:
                resId = R.dimen.grig_item_margin_4;
                break;

            default:
                resId = R.dimen.grig_item_margin;

        }
        return resId;
    }


    /**
     * Reveals the matched word in its row slot. The level counts as done only when every row board
     * reports that it is fully revealed.
     */
    private void completeWord(int wordIndex) {
        playWordCompleteSound();
        WordPlacement placement = wordPlacements.get(wordIndex);
        wordRows.get(placement.wordRow).revealWord(placement.direction);


        boolean levelCompleted = true;
        for (LetterBoard board : wordRows) {
            if (!board.getRevealStatus()) {
                levelCompleted = false;
                break;
            }

        }

        if (levelCompleted) {

            final Handler handler = new Handler();
            // Tiles are refreshed 1 s later. The score, however, is computed at once from
            // elapsedMillis as of the last tick.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    for (LetterBoard board : wordRows) {
                        board.refreshTiles();
                    }

                }
            }, 1000);
            database.markRecordPlayed(recordId);
            int points = computeScore(elapsedMillis, gridSize);
            showPointsPopup(points);
        }


    }


    /**
     * Runs after any activity result, including the one for settings (request 1). It re-reads the
     * sound preference and loads the sounds if they were skipped at setup.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        loadSoundPreference();
        if (hintSound == 0 && soundPool != null) {
            loadSounds();
        }

    }

    /**
     * The score is inversely proportional to the elapsed time and scales with the grid size, using
     * a different power and factor per size band. For example, size 8 in 60000 ms gives 512 * 2000
     * / 60000 = 17.07, which truncates to 17. An elapsedMillis of 0 gives Infinity, which casts to
     * Integer.MAX_VALUE.
     */
    int computeScore(long elapsedMillis, int gridSize) {

        if (gridSize < 7) {
            return (int) (1.0 / elapsedMillis * gridSize * gridSize * 2000.0);

        } else if (gridSize < 10) {

            return (int) (1.0 / elapsedMillis * gridSize * gridSize * gridSize * 2000.0);

        } else if (gridSize < 13) {

            return (int) (1.0 / elapsedMillis * gridSize * gridSize * 20000.0);

        } else {

            return (int) (1.0 / elapsedMillis * gridSize * gridSize * gridSize * 10000.0);

        }

    }

    /**
     * Formats as minutes and seconds, each padded with zeros to two digits. For example, 125000 ms
     * gives "02:05". There is no hours part, so 100 minutes gives "100:00".
     */
    public String formatElapsed(long elapsedMillis) {

        long elapsedSeconds = elapsedMillis / 1000;
        long minutes = elapsedSeconds / 60;
        long seconds = elapsedSeconds % 60;


        String minutesText = String.valueOf(minutes);
        String secondsText = String.valueOf(seconds);

        minutesText = String.format("%2s", minutesText).replace(' ', '0');
        secondsText = String.format("%2s", secondsText).replace(' ', '0');

        return minutesText + ":" + secondsText;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {


        // Each invalidateOptionsMenu call ends here, which refreshes the hint badge from score.
        // hintCountText is set in onCreateOptionsMenu.
        hintCountText.setText(String.valueOf(score));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu,
                  MenuInflater inflater) {
        inflater.inflate(R.menu.menu_hint, menu);
        hintItem = menu.findItem(R.id.action_hint);

        View actionView = hintItem.getActionView();


        // The custom action view does not trigger the item click by itself. This listener routes
        // clicks through the activity's menu dispatch, so they reach onOptionsItemSelected.
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onMenuItemSelected(0, hintItem);

            }
        });


        Animation bounceAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.hint_pulse);
        actionView.findViewById(R.id.badgeIcon).startAnimation(bounceAnim);
        ((ImageView) actionView.findViewById(R.id.badgeIcon)).setImageResource(R.drawable.ic_action_hint);


        if (this.themeColor != 0) {
            ((ImageView) actionView.findViewById(R.id.badgeIcon)).setColorFilter(ColorUtils.getColor(getActivity(), this.themeColor));
        }

        hintCountText = (TextView) actionView.findViewById(R.id.badgeCount);
    }

    /**
     * Pressed state: the theme color at 75% alpha with a theme-colored border. Any other state: a
     * black fill with the same border. The empty state set matches every state, so it must be
     * added last.
     */
    void setButtonBackground(ImageView button) {
        StateListDrawable states = new StateListDrawable();


        GradientDrawable shape0 = new GradientDrawable();
        styleButtonWithAlpha(shape0, 5, themeColor, 2, themeColor, 0.75f);

        states.addState(new int[]{android.R.attr.state_pressed}, shape0);

        GradientDrawable shape1 = new GradientDrawable();
        styleButton(shape1, 5, R.color.black, 2, themeColor);

        states.addState(new int[]{}, shape1);
        button.setBackgroundDrawable(states);
    }

    @Override
    public void onSelectionChanged(ArrayList<Integer> letterStates) {

        selectionText.setText("");
        // The tap sound is picked by selection length, capped at 9. An empty selection also plays
        // the ninth sound; for example, 4 letters plays tapSounds[3].
        int soundIndex = letterStates.size() > 0 && letterStates.size() <= 9 ? letterStates.size() : 9;
        playTapSound(soundIndex);
        for (Integer letterIndex : letterStates) {

            selectionText.append(String.valueOf(gridLetters.charAt(letterIndex)));

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal;
        switch (item.getItemId()) {

            case R.id.action_hint:

                // With no hints left, the click is still consumed but does nothing. Otherwise the
                // hint is spent before the reveal, which may refund it.
                if (score > 0) {
                    playHintSound();
                    score--;
                    getActivity().invalidateOptionsMenu();
                    HintManager.getInstance().saveHints(getActivity(), score);
                    revealHintWord();
                }
                retVal = true;
                break;


            default:
                retVal = super.onOptionsItemSelected(item);
        }
        return retVal;
    }

    /**
     * Any dialog already shown under the same tag is removed first. Choices 0 to 3 map to the four
     * navigationListener purchase calls, and any other value is ignored.
     */
    void showPurchaseDialog() {
        if (!isAdded()) {
            return;
        }

        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("PURCHASE_DIALOG");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        PurchaseDialog pd = new PurchaseDialog();

        pd.listener = new PurchaseListener() {
            @Override
            public void onItemSelected(int purchase) {
                switch (purchase) {
                    case 0:
                        navigationListener.buyHint20();
                        break;
                    case 1:
                        navigationListener.buyHint50();
                        break;
                    case 2:
                        navigationListener.buyHint100();
                        break;
                    case 3:
                        navigationListener.buyHint200();
                        break;
                }
            }
        };
        pd.show(ft, "PURCHASE_DIALOG");
    }

    void openSettings() {
        // Request code 1; the result comes back through onActivityResult.
        SettingsActivity_.intentFor(this).startForResult(1);
    }

    /**
     * Rebuilds the current level from the existing fields while the running timer keeps going.
     */
    void reloadLevel() {

        keepTimer = true;
        startLevel();
    }

    void playLevelCompleteSound() {
        if (soundEnabled) {

            // The sound starts 1 s later, and soundPool is checked again at that point.
            Handler soundDelay = new Handler();
            soundDelay.postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (soundPool != null) {
                        soundPool.play(levelCompleteSound, 1, 1, 1, 0, 1);
                    }
                }
            }, 1000);

        }
    }

    void playWordCompleteSound() {
        if (soundEnabled && soundPool != null) {
            soundPool.play(wordCompleteSound, 1, 1, 1, 0, 1);
        }
    }

    void playWrongWordSound() {
        if (soundEnabled && soundPool != null) {
            soundPool.play(wrongWordSound, 1, 1, 1, 0, 1);
        }
    }

    void playHintSound() {
        if (soundEnabled && soundPool != null) {
            soundPool.play(hintSound, 1, 1, 1, 0, 1);
        }
    }

    void startLevel() {
        // Runs before the isAdded check, so the menu is requested even if the rest is skipped.
        setHasOptionsMenu(true);

        if (!isAdded()) {
            return;
        }

        progressOverlay = new LoadingOverlay(getActivity());

        // The database is opened once, here, and closed in onDestroy.
        if (database == null) {
            database = new DatabaseHelper(getActivity());
            database.open();
        }


        if (themeColor != 0) {
            setButtonBackground(secondButton);

            setButtonBackground(firstButton);
            setButtonBackground(thirdButton);

        }
        popupLayout.setVisibility(View.INVISIBLE);

        showAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.trans_show_scale);
        showAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                popupLayout.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });


        score = HintManager.getInstance().getHints(getActivity());

        // no stored hint count yet: start with 40
        if (score == -99) {
            score = 40;
            HintManager.getInstance().saveHints(getActivity(), score);
        }

        // Clears every list and view filled by the previous level before the new one is parsed.
        gridLetters = "";
        words.clear();
        wordRows.clear();
        wordRowsLayout.removeAllViews();
        selectionText.setText("");

        // Uppercasing makes the grid letters and the word comparisons in onWordSelected use the
        // same case.
        wordList = wordList.trim().toUpperCase();

        // StringTokenizer skips empty tokens, so repeated '#' characters create no empty words.
        StringTokenizer tokenizer = new StringTokenizer(wordList, "#");
        int letterCount = 0;
        while (tokenizer.hasMoreElements()) {
            String word = tokenizer.nextElement().toString();
            letterCount += word.length();
            words.add(word);
        }


        // For example, "SOL#LUNA" has 7 letters and gives ceil(sqrt(7)) = 3 columns.
        gridSize = (int) Math.ceil(Math.sqrt(letterCount));

        wordPlacements.clear();
        // Each pass creates one row board. i advances an extra step whenever a second word is
        // placed in that row.
        for (int i = 0; i < words.size(); i++) {

            LetterBoard wBoard = WordShowView.create(getActivity(), themeColor);
            wordRows.add(wBoard);
            wordRowsLayout.addView(wBoard);

            ArrayList<String> wordContent = new ArrayList<>();
            wordContent.add(words.get(i));

            WordPlacement wordInfo = new WordPlacement();
            wordInfo.direction = 0;
            wordInfo.wordRow = wordRows.size() - 1;
            wordPlacements.add(i, wordInfo);


            // a row holds a second word if both fit in it together
            if (i + 1 < words.size()) {

                // For example, words of 4 and 5 letters total 9 and share a row.
                if (words.get(i).length() + words.get(i + 1).length() <= maxRowLength) {

                    wordInfo = new WordPlacement();
                    wordInfo.direction = 1;
                    wordInfo.wordRow = wordRows.size() - 1;
                    wordPlacements.add(i + 1, wordInfo);

                    wordContent.add(words.get(i + 1));

                    i++;
                } else {

                    // Searches the later words for one that fits alongside word i (a sum below 10)
                    // and swaps it into i + 1. This keeps words and wordPlacements aligned by
                    // index; add(i + 1, ...) appends, since the list holds i + 1 entries.
                    for (int searchIndex = i + 1; searchIndex < words.size(); searchIndex++) {

                        if (words.get(i).length() + words.get(searchIndex).length() < 10) {

                            Collections.swap(words, i + 1, searchIndex);


                            wordContent.add(words.get(i + 1));
                            wordInfo = new WordPlacement();
                            wordInfo.direction = 1;
                            wordInfo.wordRow = wordRows.size() - 1;
                            wordPlacements.add(i + 1, wordInfo);
                            i++;
                            break;
                        }
                    }
                }
            }


            wBoard.setWords(wordContent, getActivity());
        }
        // Uses wordList in its original order, not the possibly swapped words list, so the key's
        // indices refer to the original concatenation of letters.
        gridLetters = permuteLetters(wordList.replace("#", ""), scrambleKey.trim());


        // The outer margin of the grid depends on this level's gridSize.
        int margin = (int) gridMarginPx(gridSize);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) gridView.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);


        // The first level builds the sound pool and the adapter. Later levels only replace the
        // adapter's letters.
        if (wordAdapter == null) {
            loadSoundPreference();
            setupGrid();

        } else {
            wordAdapter.setWord(gridLetters);
        }

        // A new layout manager is set each time, so the column count follows this level's
        // gridSize.
        gridView.setLayoutManager(new GridLayoutManager(getActivity(), gridSize));
        gridView.setOnNotifyPositionTracks(this);


        // The timer restarts from zero unless reloadLevel asked to keep it.
        if (!keepTimer) {
            timerStartTime = SystemClock.uptimeMillis();
            timerHandler.postDelayed(timerTask, 0);
        }
        keepTimer = false;

        getActivity().invalidateOptionsMenu();
    }

    /**
     * Only words with the same length as the selection are compared. The first one that spells the
     * selected letters is completed, and the return value reports whether any word matched.
     */
    @Override
    public boolean onWordSelected(ArrayList<Integer> letterStates) {

        boolean tracksResolved = false;
        for (int i = 0; i < words.size(); i++) {

            if (letterStates.size() == words.get(i).length()) {

                String word = "";
                for (Integer letterIndex : letterStates) {

                    word += String.valueOf(gridLetters.charAt(letterIndex));

                }

                if (word.equals(words.get(i))) {
                    tracksResolved = true;
                    completeWord(i);
                    break;
                }
            }
        }
        if (!tracksResolved) {
            playWrongWordSound();
        }
        return tracksResolved;
    }

    /**
     * Resuming sets the base to now minus the elapsed time, so the stopped time is not counted.
     * For example, with 30000 ms elapsed at uptime 100000, the new base is 70000.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        if (timerPaused) {
            timerPaused = false;

            timerStartTime = SystemClock.uptimeMillis() - elapsedMillis;
            timerHandler.postDelayed(timerTask, 0);
        }

        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    @Override
    public void onStop() {
        // The loop stops after its next tick, as described in the timer runnable.
        timerPaused = true;
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * letter runs from 1 to 9 and maps to slots 0 to 8.
     */
    void playTapSound(int letter) {
        if (soundEnabled && soundPool != null) {
            soundPool.play(tapSounds[letter - 1], 1, 1, 1, 0, 1);
        }
    }


    /**
     * Any Integer posted on the default EventBus adds that many hints. It is received on the main
     * thread, and only between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Integer gainedPoint) {
        score += gainedPoint;
        HintManager.getInstance().saveHints(getActivity(), score);
        hintCountText.setText(String.valueOf(score));
    }

    @Override
    public void onDestroy() {
        // Frees the sound pool and closes the database, both created during startLevel.
        super.onDestroy();
        if (soundPool != null) {
            soundPool.release();
        }
        if (database != null) {
            database.close();
        }
    }

    /**
     * wordRow indexes wordRows. direction is the slot within that row, 0 for the first word and 1
     * for the second, and it is passed to the LetterBoard reveal and fill calls.
     */
    class WordPlacement {
        int wordRow;
        int direction;

    }
}
