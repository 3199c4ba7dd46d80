/*
 * Wraps a SQLite file copied from the app's assets and serves quiz content and progress from it.
 * Callers run prepareDatabase, which copies the asset only when no file exists at dbPath, and then
 * openDatabase, which sets the database field that every query and update method uses. Text
 * columns pass through decryptText, while ids and stored user answers are read as they are.
 * Progress lives in que_data in two parallel column groups: ls, correct, incorrect, skip and
 * user_ans are keyed by cat_id, and tls and the t_-prefixed columns are keyed by set_id.
 */
package noble.computergkinhindi;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import util.Logger;
import util.Prefs;
import util.TextDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper
{
	SQLiteDatabase database;
	Activity activity;
	ArrayList <QuestionItem> questionList;
	private String dbDirectory = "";
	String dbPath = "";
	
	public DatabaseHelper (Activity act)
	{
		// Version 1 is passed in, so onUpgrade runs only when this number is raised above the
		// version stored in an existing file.
		super (act, "computer.db", null, 1);
		activity = act;
		// Derived from getDatabasePath so the copy lands where SQLiteOpenHelper keeps
		// "computer.db"; the trailing slash lets dbPath be built by concatenation.
		dbDirectory = activity.getDatabasePath ("computer.db").getParent () + "/";
		dbPath = dbDirectory + "computer.db";
	}
	
	// the text is Base64-encoded three times
	public static String decodeText (String crypted)
	{
		String base64 = crypted;
		try {
			// The loop runs for a = 0, 1 and 2, and each pass rebuilds a UTF-8 string for the next
			// pass to decode. If the charset is rejected, the string from the last finished pass
			// is returned.
			for (int a = 0; a <= 2; a++) {
				byte[] data = Base64.decode (base64, Base64.DEFAULT);
				base64 = new String (data, "UTF-8");
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return base64;
	}
	
	/**
	 * Counts the rows of the category whose given column holds a non-zero int by scanning every
	 * row. The column name is spliced into the SQL text, so it must name a que_data column, and an
	 * empty category gives 0.
	 */
	public int countNonZero (int catId, String column)
	{
		String query = "select " + column + " from que_data where cat_id = " + catId;
		Cursor c = database.rawQuery (query, new String [] {
			});
		int count = 0;
		if (c != null && c.moveToFirst ()) {
			do {
				if (c.getInt (0) != 0) {	
					count++;
				}
			}
			while (c.moveToNext ());
		}
		c.close ();
		
		return count;
	}
	
	/**
	 * Any exception from TextDecoder.decrypt is swallowed and "" is returned, so one unreadable
	 * cell leaves that field empty instead of aborting a whole list load.
	 */
	String decryptText (String text)
	{
		String refined = "";
		
		try {
			refined = TextDecoder.decrypt (text);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return refined;
	}
	
	/**
	 * If no note has this id, the item comes back blank with null fields rather than null.
	 */
	public QuestionItem getNote (int id)
	{
		QuestionItem questionItem = new QuestionItem();
		String query = "select title, text, img from notes where id = " + id;
		Cursor c = database.rawQuery (query, new String [] {});
		
		if (c != null && c.moveToFirst ()) {
			questionItem.setTitle (decryptText (c.getString (0)));
			questionItem.setNoteText (decryptText (c.getString (1)));
			questionItem.setImagePath (decryptText(c.getString (2)));
		}
		c.close ();
		
		return questionItem;
	}
	
	/**
	 * Copies the asset byte for byte to dbPath, overwriting any file there. On failure the partial
	 * file is deleted before rethrowing, so databaseExists will not later treat a truncated copy
	 * as present.
	 */
	void copyDatabaseFromAssets () throws IOException
	{
		InputStream is = activity.getResources ().getAssets ().open ("computer.db");
		OutputStream os = new FileOutputStream (dbPath);
		try {
			byte[] buffer = new byte [is.available ()];
			int length;
			
			while ((length = is.read (buffer)) > 0) {
				os.write (buffer, 0, length);
			}
			
			os.flush ();
		} catch (IOException e) {
			new File (dbPath).delete ();
			throw e;
		} finally {
			os.close ();
			is.close ();
		}
	}
	
	/**
	 * Stores a value in one question's ls column; popLs later reads it back and clears it.
	 */
	public void updateLs (int id, int value)
	{
		String query = "update que_data set ls = " + value + " where id = " + id;
		Logger.log ("setLs", ">> " + query);
		database.execSQL (query);
	}
	
	/**
	 * Practice-mode list for a category. user_ans is not decrypted because updateUserAnswer writes
	 * it as plain text, and the result also replaces the questionList field.
	 */
	public ArrayList <QuestionItem> getQuestionsByCategory (int catId)
	{
		questionList = new ArrayList <QuestionItem>();
		String query = "Select que, a, b, c, d, ans, id, user_ans from que_data where cat_id = " + catId;
		Cursor c = database.rawQuery (query, new String[] {});
		if (c != null && c.moveToFirst ()) {
			do {
				QuestionItem questionItem = new QuestionItem();
				
				questionItem.setQuestion (decryptText (c.getString (0)));
				questionItem.setOptionA (decryptText (c.getString (1)));
				questionItem.setOptionB (decryptText (c.getString (2)));
				questionItem.setOptionC (decryptText (c.getString (3)));
				questionItem.setOptionD (decryptText (c.getString (4)));
				questionItem.setCorrectAnswer (decryptText (c.getString (5)));
				questionItem.setId (c.getInt (6));
				questionItem.setUserAnswer (c.getString (7));
				questionList.add (questionItem);
			}
			while (c.moveToNext ());
		}
		c.close ();
		return questionList;
	}
	
	/**
	 * Set-based counterpart of updateLs; popTls reads the value back and clears it.
	 */
	public void updateTls (int id, int value)
	{
		String query = "update que_data set tls = " + value + " where id = " + id;
		Logger.log ("setLs", ">> " + query);
		database.execSQL (query);
	}
	
	public void updateUserAnswer (int id, String userAnswer) {
		// The answer is spliced between single quotes in the SQL text, so quote characters are
		// removed first; for example, It's is stored as Its.
		userAnswer = userAnswer.replace ("\"", "").replace ("\'", "");
		String query = "update que_data set user_ans = '" + userAnswer + "' where id = " + id;
		database.execSQL (query);
	}
	
	/**
	 * Left empty because the schema and data come from the copied asset file.
	 */
	@Override
	public void onCreate (SQLiteDatabase db)
	{
		
	}
	
	boolean databaseExists ()
	{
		File dbFile = new File (dbPath);
		return dbFile.exists ();
	}
	
	/**
	 * Deletes the file and copies the asset again, so any progress stored in it is lost; failures
	 * are only printed.
	 */
	@Override
	public void onUpgrade (SQLiteDatabase db, int oldVersion, int newVersion)
	{
		if (newVersion > oldVersion) {
			File file = new File (dbPath);
			file.delete ();
			try {
				prepareDatabase ();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Exam-mode counterpart keyed by set_id. The user answer comes from t_ans (index 5) as stored,
	 * and the correct answer comes from ans (index 7), decrypted; index 6 is id.
	 */
	public ArrayList <QuestionItem> getQuestionsBySet (int setId)
	{
		questionList = new ArrayList <QuestionItem>();
		String query = "Select que, a, b, c, d, t_ans, id, ans from que_data where set_id = " + setId;
		Logger.log ("QUE", ">>> " + query);
		Cursor c = database.rawQuery (query, new String[] {});
		if (c != null && c.moveToFirst ()) {
			do {
				QuestionItem questionItem = new QuestionItem();
				
				questionItem.setQuestion (decryptText (c.getString (0)));
				questionItem.setOptionA (decryptText (c.getString (1)));
				questionItem.setOptionB (decryptText (c.getString (2)));
				questionItem.setOptionC (decryptText (c.getString (3)));
				questionItem.setOptionD (decryptText (c.getString (4)));
				questionItem.setUserAnswer (c.getString (5));
				questionItem.setCorrectAnswer (decryptText (c.getString (7)));
				questionItem.setId (c.getInt (6));
				questionList.add (questionItem);
			}
			while (c.moveToNext ());
		}
		c.close ();
		return questionList;
	}
	
	/**
	 * getReadableDatabase makes the helper create the database directory and file, and close
	 * releases it so the copy can overwrite it. An existing file is never recopied here, only
	 * through onUpgrade, and copy errors are rethrown unchecked.
	 */
	public void prepareDatabase ()
	{
		if (!databaseExists ()) {
			this.getReadableDatabase ();
			this.close ();
			try {
				copyDatabaseFromAssets ();
			} catch (Exception e) {
				throw new RuntimeException (e);
			}
		}
	}
	
	/**
	 * The answer is bound as a parameter, so no quote stripping is needed. String.valueOf turns a
	 * null answer into the text "null", which matches what resetTCategory writes.
	 */
	public void updateTAnswer (int id, String answer)
	{
		String query = "update que_data set t_ans = ? where id = " + id;
		database.execSQL (query, new Object [] { String.valueOf (answer) });
	}
	
	/**
	 * Takes ls from the first row the cursor returns where ls is non-zero, zeroes it in that row
	 * and returns it. It returns 0 when no row qualifies, so repeated calls drain the stored
	 * values one at a time.
	 */
	public int popLs (int catId)
	{
		String query = "select ls, id from que_data where cat_id = " + catId + " and ls != 0";
		Cursor c = database.rawQuery (query, new String [] {});
		int lsOfQuestion = 0;
		if (c != null && c.moveToFirst ()) {
			lsOfQuestion = c.getInt (0);
			query = "update que_data set ls = 0 where id = " + c.getInt (1);
			database.execSQL (query);
		}
		c.close ();
		return lsOfQuestion;
	}
	
	/**
	 * Opens the file directly instead of through getReadableDatabase, so onUpgrade is not run
	 * here. When Prefs.canOpenDatabase() is false, database keeps its previous value, which is
	 * null on a new helper.
	 */
	public void openDatabase ()
	{
		if (Prefs.canOpenDatabase ()) {
			database = SQLiteDatabase.openDatabase (dbPath, null, SQLiteDatabase.CREATE_IF_NECESSARY);
		}
	}
	
	/**
	 * Set-based counterpart of popLs, using tls and set_id.
	 */
	public int popTls (int setId)
	{
		String query = "select tls, id from que_data where set_id = " + setId + " and tls != 0";
		Cursor c = database.rawQuery (query, new String [] {});
		int tlsOfQuestion = 0;
		if (c != null && c.moveToFirst ()) {
			tlsOfQuestion = c.getInt (0);
			query = "update que_data set tls = 0 where id = " + c.getInt (1);
			database.execSQL (query);
		}
		c.close ();
		return tlsOfQuestion;
	}
	
	/**
	 * The note body is left out of the list; getNote fetches it for a single note.
	 */
	public ArrayList <QuestionItem> getNotes ()
	{
		questionList = new ArrayList <QuestionItem>();
		
		String query = "select id, title, img from notes";
		Cursor c = database.rawQuery (query, new String[] {});
		if (c != null && c.moveToFirst ()) {
			do {
				QuestionItem questionItem = new QuestionItem();
				questionItem.setId (c.getInt (0));
				questionItem.setTitle (decryptText (c.getString (1)));
				questionItem.setImagePath (decryptText (c.getString (2)));
				questionList.add (questionItem);
			}
			while (c.moveToNext ());
		}
		c.close ();
		return questionList;
	}
	
	/**
	 * Reads columns by position: column 0 becomes both id and categoryId, column 1 the title and
	 * column 2 the image path.
	 */
	public ArrayList <QuestionItem> getCategories ()
	{
		questionList = new ArrayList <QuestionItem>();
		Cursor c = database.rawQuery ("select * from que_category", new String [] {
			});
		if (c != null && c.moveToFirst ()) {
			do {
				QuestionItem questionItem = new QuestionItem();
				questionItem.setId (c.getInt (0));
				questionItem.setCategoryId (c.getInt (0));
				questionItem.setTitle (decryptText (c.getString (1)));
				questionItem.setImagePath (decryptText (c.getString (2)));
				questionList.add (questionItem);
			}
			while (c.moveToNext ());
		}
		c.close ();
		return questionList;
	}
	
	/**
	 * user_ans becomes the text 'null', not SQL NULL.
	 */
	public void resetCategory (int catId)
	{
		String query = "update que_data set correct = 0, incorrect = 0, skip = 0, user_ans = 'null' where cat_id = " + catId;
		database.execSQL (query);
	}
	
	/**
	 * Column 0 goes to setId, so getId stays 0 for these items.
	 */
	public ArrayList <QuestionItem> getSets ()
	{
		questionList = new ArrayList <QuestionItem>();
		String query = "select * from que_set";
		Cursor c = database.rawQuery (query, new String [] {});
		
		if (c != null && c.moveToFirst ()) {
			do {
				QuestionItem questionItem = new QuestionItem();
				questionItem.setSetId (c.getInt (0));
				questionItem.setTitle (decryptText (c.getString (1)));
				questionList.add (questionItem);
			}
			while (c.moveToNext ());
		}
		c.close ();
		
		return questionList;
	}
	
	/**
	 * Each mark method sets one of correct, incorrect and skip to 1 and the other two to 0, so
	 * after any mark call exactly one flag is set.
	 */
	public void markCorrect (int id)
	{
		String query = "update que_data set correct = 1, incorrect = 0, skip = 0 where id = " + id;
		database.execSQL (query);
	}
	
	public void markIncorrect (int id)
	{
		String query = "update que_data set correct = 0, incorrect = 1, skip = 0 where id = " + id;
		database.execSQL (query);
	}
	
	public void markSkipped (int id)
	{
		String query = "update que_data set correct = 0, incorrect = 0, skip = 1 where id = " + id;
		database.execSQL (query);
	}
	
	/**
	 * Exam counterpart of resetCategory, clearing the t_ columns of every question in the set.
	 */
	public void resetTCategory (int setId)
	{
		String query = "update que_data set t_correct = 0, t_incorrect = 0, t_skip = 0, t_ans = 'null' where set_id = " + setId;
		database.execSQL (query);
	}
	
	/**
	 * This method and the two below mirror the practice mark methods on t_correct, t_incorrect and
	 * t_skip.
	 */
	public void markTCorrect (int id)
	{
		String query = "update que_data set t_correct = 1, t_incorrect = 0, t_skip = 0 where id = " + id;
		database.execSQL (query);
	}
	
	public void markTIncorrect (int id)
	{
		String query = "update que_data set t_correct = 0, t_incorrect = 1, t_skip = 0 where id = " + id;
		database.execSQL (query);
	}
	
	public void markTSkipped (int id)
	{
		String query = "update que_data set t_correct = 0, t_incorrect = 0, t_skip = 1 where id = " + id;
		database.execSQL (query);
	}
	
}
