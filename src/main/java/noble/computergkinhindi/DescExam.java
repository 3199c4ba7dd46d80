/*
 * Runs a timed-free multiple-choice exam over the questions of the set in AppConfig.questionSet,
 * loaded from DatabaseHelper in onCreate. showQuestion fills the screen for the current index and
 * resetOptions unlocks the four options. An option click records the letter, and checkAnswer
 * scores it, stores it in the database and in the list, then locks the options. The Next area
 * advances only once an answer exists; past the last question an exam category opens the result
 * dialog. The score fields and temp_que are shared by all of these steps, and leaving the screen
 * saves the current position first.
 */
package noble.computergkinhindi;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import ads.AdManager;
import adapter.ResultAdapter;
import util.AppConfig;
import util.Logger;
import util.FontLoader;
import util.Messages;
import util.Prefs;

import java.util.ArrayList;

public class DescExam extends BaseActivity{
    AdManager adHelper;

    TextView title, que, txt_wrong, txt_right, no;
    LinearLayout next;
    ImageView zoomin, zoomout;
    ListView result_list;

    DatabaseHelper quizDatabase ;
    QuestionItem temp_que;
	Intent i;
    RadioGroup rg;
	RadioButton opt_a, opt_b, opt_c, opt_d;
	ArrayList<QuestionItem> questionItemArrayList;
    Dialog dialog; View dialog_view;
	/**
	 * Position of the question on screen; temp tracks the scored count that updateScore rebuilds
	 * from right, wrong and skip.
	 */
	int index = 0;	
	int temp = 0;
    int right = 0;
    int wrong = 0;
    int skip = 0;
	/**
	 * The literal string "null" marks "no answer yet"; resetOptions writes it and the Next handler
	 * refuses to advance while it is still set.
	 */
	String userAnswer = "null";
    /**
     * True until the result dialog's second button has switched the dialog from the score summary
     * to the per-question list.
     */
    boolean examResultPage = true;

    // saves the current position before leaving to the index screen
    private Intent createIndexIntent(){
        // Both onBackPressed and the result dialog's menu button come through here; it reads
        // temp_que, so a question must already have been shown.
        quizDatabase.updateTls(temp_que.getId(), index);
        return new Intent(getActivity(), IndexScreen.class);
    }

    /**
     * Navigation goes through AdManager together with the inherited progressBar, which bindViews
     * must have bound first.
     */
    void launchWithAd(Intent i){
        adHelper.navigateOnBack(i, progressBar);
    }
    void initAds(){
        adHelper = new AdManager(this, AdManager.parixaDescConfig);
    }
	void bindViews(){
		// ... ... ... ... ... ... ... View binding... ... ... ... ... ... ... //
		title = findViewById(R.id.txt_title);
		que = findViewById(R.id.desc_que);
		txt_wrong = findViewById(R.id.desc_txt_wrong);
		txt_right = findViewById(R.id.desc_txt_right);
		no = findViewById(R.id.desc_no);
		next = findViewById(R.id.desc_ll_next);
		rg = findViewById(R.id.desc_radio_group);
		opt_a = findViewById(R.id.desc_opt_a);
		opt_b = findViewById(R.id.desc_opt_b);
		opt_c = findViewById(R.id.desc_opt_c);
		opt_d = findViewById(R.id.desc_opt_d);
        zoomin = findViewById(R.id.zoomin);
        zoomout = findViewById(R.id.zoomout);
        progressBar = findViewById(R.id.progress_bar);
	}

	/**
	 * AppConfig.textSize is a shared static, so a size chosen here also applies in DescGyan; the
	 * title and counter keep their layout size.
	 */
	public void applyTextSize(){
        que.setTextSize(AppConfig.textSize);
        opt_a.setTextSize(AppConfig.textSize);
        opt_b.setTextSize(AppConfig.textSize);
        opt_c.setTextSize(AppConfig.textSize);
        opt_d.setTextSize(AppConfig.textSize);
    }

    /**
     * The index parameter shadows the field; callers always pass the field, so both hold the same
     * value. Refilling the views and calling resetOptions makes the new question answerable again.
     */
    @SuppressLint("SetTextI18n")
    public void showQuestion(int index){
		temp_que = questionItemArrayList.get(index);
        no.setText(getResources().getString(R.string.prashn)+" "+(index + 1)+" / "+questionItemArrayList.size());
		que.setText(temp_que.getQuestion());
		opt_a.setText(temp_que.getOptionA());
		opt_b.setText(temp_que.getOptionB());
		opt_c.setText(temp_que.getOptionC());
		opt_d.setText(temp_que.getOptionD());

        resetOptions();
        
        // Reads the field this.index, not the parameter; on the first question 0+1 > 0 sets temp
        // to 0.
        if ((this.index+1) > temp) {
            temp = this.index;
        }
        updateScore();

    }

    /**
     * Skip is recomputed only when temp is ahead of the current index, and is clamped at zero.
     * Example: after one right answer on question 1, temp becomes 0+1+0 = 1, and moving to index 1
     * leaves skip at 0.
     */
    @SuppressLint("SetTextI18n")
    public void updateScore(){
        txt_wrong.setText(""+wrong);
        txt_right.setText(""+right);
        if(temp > index) {
            skip = temp - right - wrong;
            if (skip < 0) skip = 0;
        }
        temp = right + wrong + skip;
    }

	/**
	 * Runs straight from an option click, after userAnswer has been set to its letter, and
	 * compares case-insensitively with the stored correct answer.
	 */
	public void checkAnswer(){
		// Locking all four options allows only one scored answer per question, until showQuestion
		// calls resetOptions.
		opt_a.setClickable(false); opt_b.setClickable(false);
		opt_c.setClickable(false); opt_d.setClickable(false);
        if(temp_que.getCorrectAnswer().equalsIgnoreCase(userAnswer)) {
            right++;
            quizDatabase.markTCorrect(temp_que.getId());
            Logger.log("R_COUNTER", " >> " + right);
        }else {
            wrong++;
            quizDatabase.markTIncorrect(temp_que.getId());
            Logger.log("W_COUNTER", " >> " + wrong);
        }
        //add user ans opt in db
        quizDatabase.updateTAnswer(temp_que.getId(), userAnswer);
        //add user ans opt to Question Item arrayList
        temp_que.setUserAnswer(userAnswer);
        // Writes the answered item back at its index, so the result list built from
        // questionItemArrayList shows the user's choice.
        questionItemArrayList.set(index, temp_que);

        updateScore();
	}

	/**
	 * Restores the "null" marker, the normal text colour and clickability, so the Next handler
	 * again requires a fresh answer.
	 */
	public void resetOptions(){
		userAnswer = "null";
		opt_a.setTextColor(getResources().getColor(R.color.colorText));
		opt_b.setTextColor(getResources().getColor(R.color.colorText));
		opt_c.setTextColor(getResources().getColor(R.color.colorText));
		opt_d.setTextColor(getResources().getColor(R.color.colorText));
		rg.setSelected(false);
		rg.check(0);
		opt_a.setClickable(true); opt_b.setClickable(true);
        opt_c.setClickable(true); opt_d.setClickable(true);
    }
    
    /**
     * Each call builds a new listener; all of them share this activity's fields, so any instance
     * behaves the same.
     */
    public View.OnClickListener getOnclickListener(){

    	return new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
					case R.id.desc_opt_a:
						userAnswer="a";
						checkAnswer();
						return;
					case R.id.desc_opt_b:
						userAnswer="b";
						checkAnswer();
						return;
					case R.id.desc_opt_c:
						userAnswer="c";
						checkAnswer();
						return;
					case R.id.desc_opt_d:
						userAnswer="d";
						checkAnswer();
						return;
					case R.id.desc_ll_next:
						// Advances only after the current question has been answered; otherwise it
						// shows a prompt and stays put.
						if(!userAnswer.equalsIgnoreCase("null")){
							if((index+1)<questionItemArrayList.size()){
								index++;
								showQuestion(index);
							}else {
								Messages.show(getActivity(), getResources().getString(R.string.last));
								// For other categories, reaching the end only shows the
								// last-question message.
								if(AppConfig.category.equalsIgnoreCase("exam")) showResultDialog();
							}
						}else 
						Messages.show(getActivity(), getResources().getString(R.string.select_any_answer));
						return;
                    case R.id.zoomin:
                        // Size moves in steps of 2; from the default 21 it can rise to 31 and fall
                        // to 19.
                        if(AppConfig.textSize < 31) {
                            AppConfig.textSize += 2;
                            applyTextSize();
                            showZoomOutIcon();
                        }else { showZoomInDisabledIcon(); return; }
                        break;
                    case R.id.zoomout:
                        if (AppConfig.textSize > 19) {
                            AppConfig.textSize -= 2;
                            applyTextSize();
                            showZoomInIcon();
                        }else { showZoomOutDisabledIcon(); return; }
                        break;
                    default:
                        return;
				}
                // Only the zoom cases break out of the switch, so only a changed text size is
                // persisted.
                Prefs.put(getActivity(), "textsize", AppConfig.textSize);
			}

		};
    }

    private void showZoomInIcon(){
        zoomin.setImageDrawable(getResources().getDrawable(R.drawable.zoomin));
    }
    private void showZoomInDisabledIcon(){
        zoomin.setImageDrawable(getResources().getDrawable(R.drawable.v_zoomin));
    }
    private void showZoomOutIcon(){
        zoomout.setImageDrawable(getResources().getDrawable(R.drawable.zoomout));
    }
    private void showZoomOutDisabledIcon(){
        zoomout.setImageDrawable(getResources().getDrawable(R.drawable.v_zoomout));
    }


	LinearLayout result;
    /**
     * Builds the non-cancelable score dialog from right, wrong and the list size; the same dialog
     * later turns into the per-question result list.
     */
    @SuppressLint({"InflateParams", "SetTextI18n"})
    public void showResultDialog(){
        dialog = new Dialog(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        dialog_view = inflater.inflate(R.layout.dialog_for_desc, null);

        result = dialog_view.findViewById(R.id.desc_ll_result);
        result.setVisibility(View.VISIBLE);

        TextView txt_percentage = dialog_view.findViewById(R.id.dialog_txt_result_parsentage);
        TextView txt_total = dialog_view.findViewById(R.id.dialog_txt_result_total);
        TextView txt_Tres = dialog_view.findViewById(R.id.dialog_txt_result_true);
        TextView txt_Fres = dialog_view.findViewById(R.id.dialog_txt_result_false);
        final TextView txt_text = dialog_view.findViewById(R.id.dialog_txt_text);           //For text
        final TextView menu = dialog_view.findViewById(R.id.dialog_txt_menu);
        final TextView retest = dialog_view.findViewById(R.id.dialog_txt_retest);
        TextView dialogTitle = dialog_view.findViewById(R.id.dialog_txt_titlr);
        final ImageView smily = dialog_view.findViewById(R.id.dialog_smily);
        smily.setVisibility(View.VISIBLE);
        result_list = dialog_view.findViewById(R.id.desc_result_lv);

        dialogTitle.setText(getResources().getString(R.string.parinam));
        // Integer percentage: 7 right out of 9 gives 700 / 9 = 77.
        txt_percentage.setText(right*100/questionItemArrayList.size()+" / 100");
        txt_total.setText(getResources().getString(R.string.total_question)+" "+questionItemArrayList.size());
        txt_Tres.setText(getResources().getString(R.string.write_question)+" "+right);
        txt_Fres.setText(getResources().getString(R.string.wrong_question)+" "+wrong);

        txt_text.setText(getResources().getString(R.string.desc_dialog_5));
        menu.setText(getResources().getString(R.string.na));
        retest.setText(getResources().getString(R.string.ha));

        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { dialog.dismiss(); launchWithAd(createIndexIntent());}
        });

        retest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First press swaps the summary for the answer list and relabels the buttons; the
                // second press dismisses and restarts.
                if(examResultPage){
                    examResultPage = false;
                    // ResultAdapter is built only with the activity, so the answered list reaches
                    // it through this static field.
                    AppConfig.resultQuestions = questionItemArrayList;
                    result_list.setVisibility(View.VISIBLE);
                    result.setVisibility(View.GONE);
                    txt_text.setVisibility(View.GONE);
                    result_list.setAdapter(new ResultAdapter(getActivity()));
                    menu.setTextSize(17); retest.setTextSize(17);
                    menu.setText(getResources().getString(R.string.exit));
                    retest.setText(getResources().getString(R.string.re_test));
                }else {
                    dialog.dismiss();
                    // Restarts the exam with the same Intent that opened this screen.
                    launchWithAd(getIntent());
                }
            }
        });


        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Android requires requestFeature before setContentView, otherwise the call throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the user has to choose one of the two buttons.
        dialog.setCancelable(false);
        dialog.setContentView(dialog_view);
        dialog.show();

        // The scores shown above are already in the views and in memory before the set is reset in
        // the database.
        quizDatabase.resetTCategory(AppConfig.questionSet);
    }

    /**
     * Shows the intro dialog over the first question; only its start button is shown.
     */
    @SuppressLint("InflateParams")
    public void showStartDialog(){
        dialog = new Dialog(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        dialog_view = inflater.inflate(R.layout.dialog_for_desc, null);

        final TextView txt_text = dialog_view.findViewById(R.id.dialog_txt_text);           //For text
        final TextView menu = dialog_view.findViewById(R.id.dialog_txt_menu);
        final TextView retest = dialog_view.findViewById(R.id.dialog_txt_retest);

        // The menu button is hidden, leaving start as the single action.
        menu.setVisibility(View.GONE);

        txt_text.setText(getResources().getString(R.string.exam_start_dialog));
        retest.setText(getResources().getString(R.string.start_exam));

        retest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { dialog.dismiss(); }
        });

        // Cancelling the dialog, such as with the back key, leaves the exam through onBackPressed
        // instead of starting it.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) { dialog.dismiss(); DescExam.this.onBackPressed(); }
        });
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialog_view);
        dialog.show();
    }

	/**
	 * Saves the position, opens the index screen and finishes this one directly, without the ad
	 * step the dialog buttons use.
	 */
	@Override
	public void onBackPressed() {
		startActivity(createIndexIntent());
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.desc_exam);
		
		// The database is prepared and opened before any query, since getQuestionsBySet runs a few
		// lines later.
		quizDatabase = new DatabaseHelper(getActivity());
		quizDatabase.prepareDatabase();
		quizDatabase.openDatabase();

        questionItemArrayList = new ArrayList<QuestionItem>();
        temp_que = new QuestionItem();
        bindViews();
        i = getIntent();

        // Falls back to 21 when no size has been stored yet.
        AppConfig.textSize = Prefs.get(getActivity(), "textsize", 21);
        applyTextSize();

        // An exception while loading is printed and onCreate carries on to showQuestion.
        try {

            title.setText(getResources().getString(R.string.title_exam));

            // Counters start from zero for each new exam.
            right = 0; wrong = 0; skip = 0;

			questionItemArrayList = quizDatabase.getQuestionsBySet(AppConfig.questionSet);

            showStartDialog();
        }catch(Exception e){
			e.printStackTrace();
		}
        showQuestion(index);

        updateScore();

        opt_a.setTypeface(FontLoader.getTypeface(getActivity()));
        opt_b.setTypeface(FontLoader.getTypeface(getActivity()));
        opt_c.setTypeface(FontLoader.getTypeface(getActivity()));
        opt_d.setTypeface(FontLoader.getTypeface(getActivity()));

		//next and finish button handler here
        next.setOnClickListener(getOnclickListener());
        zoomin.setOnClickListener(getOnclickListener());
        zoomout.setOnClickListener(getOnclickListener());

		//options handler here
		opt_a.setOnClickListener(getOnclickListener());
		opt_b.setOnClickListener(getOnclickListener());
		opt_c.setOnClickListener(getOnclickListener());
		opt_d.setOnClickListener(getOnclickListener());

        // Ads are set up last; onResume runs after onCreate, so adHelper is set before onStart is
        // called.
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
