/*
 * Shows one note at a time from the database, selected by the numeric id i, and lets the user step
 * through ids 1 to totals. loadItem fetches the note for i and refreshes the bookmark icon. The
 * one click listener handles paging, zoom, sharing and a single bookmark slot held in Prefs. Text
 * size is shared with DescExam through AppConfig.textSize and saved in Prefs.
 */
package noble.computergkinhindi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ads.AdManager;
import util.AppConfig;
import util.Messages;
import util.Prefs;

public class DescGyan extends BaseActivity {
    AdManager adHelper;

    DatabaseHelper quizDatabase;
	QuestionItem currentNote;

	TextView note, title;
	ImageView prev, next, zoomin, zoomout, share, fav;
	/**
	 * i is the id of the note on screen; totals, taken from the launching Intent, is the highest
	 * id paging will reach.
	 */
	int i = 0, totals = 0;
    boolean isFav = false;

    /**
     * Returns a new string with a fixed suffix appended; concat leaves s itself unchanged.
     */
    public static String addText(String s){
        return s.concat("e.co");

    }

    void launchWithAd(Intent i){
        adHelper.navigateOnBack(i, progressBar);
    }
    void initAds(){
        adHelper = new AdManager(this, AdManager.gkDescConfig);
    }
    void bindViews(){
		note = findViewById(R.id.gyan_text);
		title = findViewById(R.id.gyan_title);
		prev = findViewById(R.id.prev);
		next = findViewById(R.id.next);
        zoomin = findViewById(R.id.zoomin);
        zoomout = findViewById(R.id.zoomout);
        share = findViewById(R.id.share);
        fav = findViewById(R.id.fav);
        fav.setVisibility(View.VISIBLE);
        progressBar = findViewById(R.id.progress_bar);
	}

	/**
	 * The bookmark icon is chosen by comparing the current category and note id against the single
	 * bookmark stored in Prefs.
	 */
	void loadItem(){
		currentNote = quizDatabase.getNote(i);
		title.setText(currentNote.getTitle()+"\n - - - - - -");
        note.setText(currentNote.getNoteText());

        // Both the category and the note id have to match, so the same id in another category
        // shows as not bookmarked.
        if(AppConfig.categoryId == Prefs.get(getActivity(), "book_cat_id", 0)
                && i == Prefs.get(getActivity(), "book_id", 0)) {
            isFav = true;
            showFavActiveIcon();
        }
        else {
            isFav = false;
            showFavIcon();
        }
	}

	/**
	 * Each call returns a new listener sharing this activity's fields, so all six buttons act on
	 * the same state.
	 */
	View.OnClickListener createClickListener(){
        return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.fav:
                            if(!isFav){
                                isFav = true;
                                showFavActiveIcon();
                                // Only one bookmark is kept; setting a new one overwrites the
                                // earlier id and category.
                                Prefs.put(getActivity(), "book_id", i);
                                Prefs.put(getActivity(), "book_cat_id", AppConfig.categoryId);
                                Messages.show(getActivity(), getResources().getString(R.string.bookmark_done));
                            }else {
                                isFav = false;
                                showFavIcon();
                                // Removing the bookmark stores 0 for both keys, the same values
                                // Prefs.get returns when nothing was stored.
                                Prefs.put(getActivity(), "book_id", 0);
                                Prefs.put(getActivity(), "book_cat_id", 0);
                                Messages.show(getActivity(), getResources().getString(R.string.bookmark_removed));
                            }
                            break;
                        case R.id.prev:
                            // Id 1 is the lowest reachable note; at 1 the previous icon shows as
                            // disabled.
                            if (i > 1) {
                                i--;
                                loadItem();
                                showNextIcon();
                            } else {
                                showPrevDisabledIcon();
                                Messages.show(getActivity(), getResources().getString(R.string.first));
                            }
                            break;
                        case R.id.next:
                            // Stops at totals; for example with totals 20, next from 20 only shows
                            // the last-note message.
                            if (i < totals) {
                                i++;
                                loadItem();
                                showPrevIcon();
                            } else {
                                showNextDisabledIcon();
                                Messages.show(getActivity(), getResources().getString(R.string.last));
                            }
                            break;
                        case R.id.zoomin:
                            // Steps of 2 between 19 and 31 for odd sizes; the new size is saved
                            // before it is applied.
                            if (AppConfig.textSize < 31) {
                                AppConfig.textSize += 2;
                                Prefs.put(getActivity(), "textsize", AppConfig.textSize);
                                applyTextSize();
                                showZoomOutIcon();
                            } else showZoomInDisabledIcon();
                            break;
                        case R.id.zoomout:
                            if (AppConfig.textSize > 19) {
                                AppConfig.textSize -= 2;
                                Prefs.put(getActivity(), "textsize", AppConfig.textSize);
                                applyTextSize();
                                showZoomInIcon();
                            } else showZoomOutDisabledIcon();
                            break;
                        case R.id.share:
                            // Shares a fixed store-page URL for this app's package through
                            // Messages.share.
                            Messages.share(getActivity(), "https://play.google.com/store/apps/details?id=noble.computergkinhindi&hl=en");
                            break;
                    }
                }
            };
    }

    /**
     * Only the note body is scaled; the title keeps its layout size.
     */
    void applyTextSize(){
        note.setTextSize(AppConfig.textSize);
    }

    void showPrevIcon(){
        prev.setImageDrawable(getResources().getDrawable(R.drawable.prev));
    }
    void showPrevDisabledIcon(){
        prev.setImageDrawable(getResources().getDrawable(R.drawable.v_prev));
    }

    void showNextIcon(){
        next.setImageDrawable(getResources().getDrawable(R.drawable.next));
    }
    void showNextDisabledIcon(){
        next.setImageDrawable(getResources().getDrawable(R.drawable.v_next));
    }

    void showZoomInIcon(){
        zoomin.setImageDrawable(getResources().getDrawable(R.drawable.zoomin));
    }
    void showZoomInDisabledIcon(){
        zoomin.setImageDrawable(getResources().getDrawable(R.drawable.v_zoomin));
    }

    void showZoomOutIcon(){
        zoomout.setImageDrawable(getResources().getDrawable(R.drawable.zoomout));
    }
    void showZoomOutDisabledIcon(){
        zoomout.setImageDrawable(getResources().getDrawable(R.drawable.v_zoomout));
    }

    void showFavIcon(){
        fav.setImageDrawable(getResources().getDrawable(R.drawable.fav));
    }
    void showFavActiveIcon(){
        fav.setImageDrawable(getResources().getDrawable(R.drawable.v_fav));
    }

    @Override
    public void onBackPressed() {
        // Goes to the index screen through the ad step; this screen is not finished here.
        launchWithAd(new Intent(getActivity(), IndexScreen.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.desc_gyan);

		quizDatabase = new DatabaseHelper(getActivity());
        quizDatabase.prepareDatabase();
        quizDatabase.openDatabase();

		currentNote = new QuestionItem();

		bindViews();

		// Missing extras keep the current values, so i and totals stay 0.
		i = getIntent().getIntExtra("id", i);
		totals = getIntent().getIntExtra("size", totals);


        // The current static size is the fallback, so a size set earlier in this session is kept
        // when nothing is stored.
        AppConfig.textSize = Prefs.get(getActivity(), "textsize", AppConfig.textSize);
        applyTextSize();

        loadItem();

        prev.setOnClickListener(createClickListener());
        next.setOnClickListener(createClickListener());
        zoomin.setOnClickListener(createClickListener());
        zoomout.setOnClickListener(createClickListener());
        share.setOnClickListener(createClickListener());
        fav.setOnClickListener(createClickListener());

        initAds();
    }

    @Override
    protected void onDestroy() {
        adHelper.onDestroy();
        // Closes the handle opened in onCreate.
        quizDatabase.database.close();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        adHelper.onStop();
        super.onPause();
    }

    @Override
    protected void onResume() {
        adHelper.onStart();
        super.onResume();
    }
}
