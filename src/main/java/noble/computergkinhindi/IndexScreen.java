/*
 * Lists the items of the section chosen on the home screen and opens the matching detail screen.
 * onCreate prepares and opens the database, then branches on AppConfig.category to one of four
 * loaders. Each loader publishes its list as AppConfig.items and sets a click listener that saves
 * the list's scroll state and passes the chosen item through AppConfig before navigating through
 * AdManager. The ad helper is chosen last from the same four names and is then driven by onResume,
 * onPause and onDestroy.
 */
package noble.computergkinhindi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import adapter.CategoryAdapter;
import ads.AdManager;
import util.AppConfig;
import util.Logger;

import java.util.ArrayList;

public class IndexScreen extends BaseActivity
{

	ListView listView;
	TextView titleView;
	ImageView titleImage;
	DatabaseHelper dbHelper;
	ArrayList <QuestionItem> questions;
	ArrayList <Integer> questionIds;
	AdManager adHelper;
	
	public static String getSiteCode () {
		return "nobl";
	}

	/**
	 * Reapplies the scroll position saved by the last item click, so returning from a detail
	 * screen shows the list where it was. The single AppConfig.listState field is shared by all
	 * four sections and is not cleared here.
	 */
	private void restoreListState ()
	{
		if (AppConfig.listState != null) {
			listView.onRestoreInstanceState (AppConfig.listState);
		}
	}

	/**
	 * Hands the intent and the progress bar to AdManager, which performs the navigation.
	 */
	void launchDescription (Intent i)
	{
		adHelper.navigateOnClick (i, progressBar);
	}

	/**
	 * Picks the ad config for the section; for example, "bank" gives bankIndexConfig. This must
	 * run in onCreate because onResume calls adHelper.onStart.
	 */
	void selectHelper ()
	{
		if (AppConfig.category.equalsIgnoreCase ("gyan")) {
			adHelper = new AdManager (this, AdManager.gkIndexConfig);
		}
		else if (AppConfig.category.equalsIgnoreCase ("bank")) {
			adHelper = new AdManager (this, AdManager.bankIndexConfig);
		}
		else if (AppConfig.category.equalsIgnoreCase ("abhyas")) {
			adHelper = new AdManager (this, AdManager.practiceIndexConfig);
		}
		else if (AppConfig.category.equalsIgnoreCase ("exam")) {
			adHelper = new AdManager (this, AdManager.parixaIndexConfig);
		}
	}

	void launchHome (Intent i)
	{
		adHelper.navigateOnBack (i, progressBar);
	}
	
	void bindViews ()
	{
		titleView = findViewById (R.id.txt_title);
		titleImage = findViewById (R.id.img_title);
		listView = findViewById (R.id.index_lv);
		// progressBar is the field inherited from BaseActivity and is later passed to AdManager.
		progressBar = findViewById (R.id.progress_bar);
	}
	
	@Override
	public void onBackPressed ()
	{
		// A new HomeScreen is started because HomeScreen finished itself when it opened this
		// screen.
		final Intent i = new Intent (IndexScreen.this, HomeScreen.class);
		launchHome (i);
	}
	
	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);
		setContentView (R.layout.index_screen);
		
		// prepareDatabase must come before openDatabase so the asset copy exists; opening a
		// missing path would create an empty file.
		dbHelper = new DatabaseHelper (getActivity ());
		dbHelper.prepareDatabase ();
		dbHelper.openDatabase ();
		questions = new ArrayList <QuestionItem>();
		questionIds = new ArrayList <Integer>();
		AppConfig.questionIds = questionIds;
		
		bindViews ();

		Logger.log ("IndexScreen", "from>>>" + AppConfig.category);
		
		if (AppConfig.category.equalsIgnoreCase ("gyan")) {
			loadGyanList ();
		}
		else if (AppConfig.category.equalsIgnoreCase ("bank")) {
			loadBankList ();
		}
		else if (AppConfig.category.equalsIgnoreCase("abhyas")) {
			loadPracticeList();
		}
		else if (AppConfig.category.equalsIgnoreCase("exam")) {
			loadExamList();
		}

		selectHelper ();
	}
	
	/**
	 * Notes section. A click passes the note's id, title and image path through AppConfig and also
	 * puts the id and list size in the intent.
	 */
	void loadGyanList () 
	{
		questions = dbHelper.getNotes ();
		AppConfig.items = questions;
		titleView.setText (getResources ().getString (R.string.title_comp));
		listView.setAdapter (new CategoryAdapter (getActivity ()));
		restoreListState();
		listView.setOnItemClickListener (new AdapterView.OnItemClickListener () {

				@Override
				public void onItemClick (AdapterView <?> parent, View view, int position, long id) {
					// Saved before navigating so restoreListState can scroll back here later.
					AppConfig.listState = listView.onSaveInstanceState ();
					final Intent i = new Intent (getActivity (), DescGyan.class);
					AppConfig.noteId = questions.get (position).getId ();
					AppConfig.noteTitle = questions.get (position).getTitle ();
					AppConfig.noteImage = questions.get (position).getImagePath ();
					i.putExtra ("id", questions.get(position).getId());
					i.putExtra ("size", questions.size());
					launchDescription (i);
				}
			}
		);
	}

	/**
	 * Bank and practice both list que_category rows and pass only the clicked position as
	 * AppConfig.categoryIndex.
	 */
	void loadBankList ()
	{
		questions = dbHelper.getCategories ();
		AppConfig.items = questions;
		titleView.setText (getResources ().getString (R.string.title_bank));
		listView.setAdapter (new CategoryAdapter (getActivity ()));
		restoreListState();
		listView.setOnItemClickListener (new AdapterView.OnItemClickListener () {

				@Override
				public void onItemClick (AdapterView <?> parent, View view, int position, long id) {
					AppConfig.listState = listView.onSaveInstanceState ();
					final Intent i = new Intent (getActivity (), DescBank.class);
					AppConfig.categoryIndex = position;
					launchDescription (i);
				}
			}
		);
	}

	/**
	 * Same as loadBankList except that it opens DescPractice.
	 */
	void loadPracticeList ()
	{
		questions = dbHelper.getCategories ();
		AppConfig.items = questions;
		titleView.setText (getResources ().getString (R.string.title_practice));
		listView.setAdapter (new CategoryAdapter (getActivity ()));
		restoreListState();
		listView.setOnItemClickListener (new AdapterView.OnItemClickListener () {

				@Override
				public void onItemClick (AdapterView <?> parent, View view, int position, long id) {
					AppConfig.listState = listView.onSaveInstanceState ();
					final Intent i = new Intent (getActivity (), DescPractice.class);
					AppConfig.categoryIndex = position;
					launchDescription (i);
				}
			}
		);
	}

	/**
	 * Lists question sets; a click passes the set's id and the exam title through AppConfig.
	 */
	void loadExamList ()
	{
		questions = dbHelper.getSets ();
		AppConfig.items = questions;
		
		titleView.setText (getResources ().getString (R.string.title_exam));
		
		listView.setAdapter (new CategoryAdapter (getActivity ()));
		restoreListState();
		listView.setOnItemClickListener (new AdapterView.OnItemClickListener () {

				@Override
				public void onItemClick (AdapterView <?> parent, View view, int position, long id) {
					AppConfig.listState = listView.onSaveInstanceState ();
					final Intent i = new Intent (getActivity (), DescExam.class);
					AppConfig.questionSet = questions.get (position).getSetId ();
					AppConfig.examTitle = getResources ().getString (R.string.title_exam);
					launchDescription (i);
				}
			}
		);
	}

	@Override
	protected void onDestroy() {
		// Releases the ad helper and closes the connection opened in onCreate.
		adHelper.onDestroy();
		dbHelper.database.close();
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		// The ad helper is stopped and started along with the activity's pause and resume.
		adHelper.onStop();
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		adHelper.onStart();
		super.onResume();
	}

	
}
