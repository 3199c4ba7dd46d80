/*
 * Shows one category's questions as a list. onCreate prepares and opens the quiz database, takes
 * the category selected in AppConfig, puts its questions in AppConfig.resultQuestions and sets a
 * ResultAdapter on the list. The AdManager starts and stops with resume and pause, is released
 * before the database closes, and handles back.
 */
package noble.computergkinhindi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import adapter.ResultAdapter;
import ads.AdManager;
import util.AppConfig;

public class DescBank extends BaseActivity {
    AdManager adHelper;

    DatabaseHelper quizDatabase;
    TextView title;
    ListView questionList;

    public static String appendSegment(String s) {
        return s.concat("ergk");
    }

    void bindViews() {
        title = findViewById(R.id.txt_title);
        questionList = findViewById(R.id.desc_result_lv);
        progressBar = findViewById(R.id.progress_bar);
    }

    @Override
    public void onBackPressed() {
        adHelper.navigateOnBack(new Intent(getActivity(), IndexScreen.class), progressBar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.desc_bank);

        quizDatabase = new DatabaseHelper(getActivity());
        quizDatabase.prepareDatabase();
        quizDatabase.openDatabase();

        bindViews();

        // AppConfig.items and categoryIndex must be set before this screen opens; an index outside
        // the list fails here.
        QuestionItem category = AppConfig.items.get(AppConfig.categoryIndex);
        title.setText(category.getTitle());
        // The questions are stored before the adapter is attached, and the adapter receives only
        // the activity.
        AppConfig.resultQuestions = quizDatabase.getQuestionsByCategory(category.getId());
        questionList.setAdapter(new ResultAdapter(getActivity()));

        adHelper = new AdManager(this, AdManager.bankDescConfig);
    }

    @Override
    protected void onDestroy() {
        adHelper.onDestroy();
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
