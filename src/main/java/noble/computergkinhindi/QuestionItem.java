/*
 * Holds one row of any list in the app, whether a note, category, set or question; only the fields
 * that its source query fills are set, and the rest stay null or 0. For example, getSets fills
 * only setId and title, so getId returns 0 for a set. The accessors only store and return values;
 * categoryId has a setter but no getter.
 */
package noble.computergkinhindi;

public class QuestionItem
{
	String title;
	String question;
	String optionA;
	String optionB;
	String optionC;
	String optionD;
	String correctAnswer;
	/**
	 * Holds the stored answer text undecrypted; after a reset it is the text "null".
	 */
	String userAnswer;
	String imagePath;
	/**
	 * Filled only by getNote; list queries leave it null.
	 */
	String noteText;
	int id;
	int setId;
	int categoryId;
	
	public int getId () {
		return id;
	}
	public void setId (int id) {
		this.id = id;
	}
	public void setTitle (String title) {
		this.title = title;
	}
	public String getTitle () {
		return title;
	}
	public void setCategoryId (int id) {
		categoryId = id;
	}
	public void setNoteText (String text) {
		noteText = text;
	}
	public String getNoteText () {
		return noteText;
	}
	public void setSetId (int setId) {
		this.setId = setId;
	}
	public void setQuestion (String question) {
		this.question = question;
	}
	public String getQuestion () {
		return question;
	}
	public void setOptionA (String optionA) {
		this.optionA = optionA;
	}
	public String getOptionA () {
		return optionA;
	}
	public void setOptionB (String optionB) {
		this.optionB = optionB;
	}
	public String getOptionB () {
		return optionB;
	}
	public void setOptionC (String optionC) {
		this.optionC = optionC;
	}
	public String getOptionC () {
		return optionC;
	}
	public void setOptionD (String optionD) {
		this.optionD = optionD;
	}
	public String getOptionD () {
		return optionD;
	}
	public void setCorrectAnswer (String correctAnswer) {
		this.correctAnswer = correctAnswer;
	}
	public String getCorrectAnswer () {
		return correctAnswer;
	}
	public void setUserAnswer (String userAnswer) {
		this.userAnswer = userAnswer;
	}
	public String getUserAnswer () {
		return userAnswer;
	}
	public void setImagePath (String path) {
		imagePath = path;
	}
	public String getImagePath () {
		return imagePath;
	}
	public int getSetId () {
		return setId;
	}

}
