package noble.computergkinhindi;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import ads.AdManager;
import util.AppConfig;
import util.FontLoader;
import util.Logger;
import util.Messages;
import util.Prefs;

import java.util.ArrayList;

public class DescPractice extends BaseActivity {

    int currentIndex = 0, highestIndex = 0;
    int retestIndex = 0, correctCount = 0;
    int wrongCount = 0, skipCount = 0;
    String selectedAnswer = "null";

    boolean practiceMode;

    ArrayList<QuestionItem> questions;
    QuestionItem currentQuestion;
    Dialog dialog;
    View dialogView;

    AdManager adHelper;
    DatabaseHelper answerDatabase;

    // Views
    TextView titleText, questionText, wrongText, rightText, numberText, skipText;
    ImageView prevButton, nextButton, zoomInButton, zoomOutButton, shareButton, favoriteButton;
    RadioGroup optionGroup;
    RadioButton optionA, optionB, optionC, optionD;
    Intent launchIntent;

    // --- Helpers ---

    private Intent buildIndexIntent() {
        if (practiceMode) answerDatabase.updateLs(currentQuestion.getId(), currentIndex);
        return new Intent(getActivity(), IndexScreen.class);
    }

    private void showNextIcon() {
        nextButton.setImageDrawable(getResources().getDrawable(R.drawable.next));
    }

    private void showPrevIcon() {
        prevButton.setImageDrawable(getResources().getDrawable(R.drawable.prev));
    }

    private void showPrevDisabledIcon() {
        prevButton.setImageDrawable(getResources().getDrawable(R.drawable.v_prev));
    }

    private void showZoomInIcon() {
        zoomInButton.setImageDrawable(getResources().getDrawable(R.drawable.zoomin));
    }

    private void showZoomInDisabledIcon() {
        zoomInButton.setImageDrawable(getResources().getDrawable(R.drawable.v_zoomin));
    }

    private void showZoomOutIcon() {
        zoomOutButton.setImageDrawable(getResources().getDrawable(R.drawable.zoomout));
    }

    private void showZoomOutDisabledIcon() {
        zoomOutButton.setImageDrawable(getResources().getDrawable(R.drawable.v_zoomout));
    }

    // --- Displays data on screen ---
    @SuppressLint("SetTextI18n")
    public void showQuestion(int index) {
        currentQuestion = questions.get(index);
        numberText.setText(getResources().getString(R.string.prashn) + " " + (index + 1) + " / " + questions.size());
        questionText.setText(currentQuestion.getQuestion());
        optionA.setText(currentQuestion.getOptionA());
        optionB.setText(currentQuestion.getOptionB());
        optionC.setText(currentQuestion.getOptionC());
        optionD.setText(currentQuestion.getOptionD());
        if (currentIndex + 1 > highestIndex) highestIndex = currentIndex;
        restoreAnswerState();
        updateCounters();
        showNextIcon();
        showPrevIcon();
    }

    // --- Intent launch with ad support ---

    void launchIntent(Intent intent) {
        adHelper.navigateOnBack(intent, progressBar);
    }

    // --- Initialize AdManager ---

    void initAdHelper() {
        adHelper = new AdManager(this, AdManager.practiceDescConfig);
    }

    // --- vies binding ---
    void bindViews() {
        titleText = findViewById(R.id.txt_title);
        questionText = findViewById(R.id.desc_que);
        wrongText = findViewById(R.id.desc_txt_wrong);
        rightText = findViewById(R.id.desc_txt_right);
        numberText = findViewById(R.id.desc_no);
        skipText = findViewById(R.id.desc_txt_skip);
        optionGroup = findViewById(R.id.desc_radio_group);
        optionA = findViewById(R.id.desc_opt_a);
        optionB = findViewById(R.id.desc_opt_b);
        optionC = findViewById(R.id.desc_opt_c);
        optionD = findViewById(R.id.desc_opt_d);

        prevButton = findViewById(R.id.prev);
        nextButton = findViewById(R.id.next);
        zoomInButton = findViewById(R.id.zoomin);
        zoomOutButton = findViewById(R.id.zoomout);
        shareButton = findViewById(R.id.share);
        favoriteButton = findViewById(R.id.fav);

        favoriteButton.setVisibility(View.GONE);
        progressBar = findViewById(R.id.progress_bar);
    }

    // --- AfterTextSize ----

    public void applyTextSize() {
        questionText.setTextSize(AppConfig.textSize);
        optionA.setTextSize(AppConfig.textSize);
        optionB.setTextSize(AppConfig.textSize);
        optionC.setTextSize(AppConfig.textSize);
        optionD.setTextSize(AppConfig.textSize);
    }

    // printing value on screen
    @SuppressLint("SetTextI18n")
    public void updateCounters() {
        wrongText.setText("" + wrongCount);
        rightText.setText("" + correctCount);
        if (highestIndex > currentIndex) {
            skipCount = (highestIndex - correctCount - wrongCount);
            if (skipCount < 0) skipCount = 0;
        }
        skipText.setText(skipCount + "");
        highestIndex = correctCount + wrongCount + skipCount;
    }


    // saving the answer and highlighting the results
    public void submitAnswer() {
        if (AppConfig.category.equalsIgnoreCase("abhyas")) {
            if (currentQuestion.getCorrectAnswer().equalsIgnoreCase("a")) {
                optionA.setTextColor(getResources().getColor(R.color.colorGreen));
                optionB.setTextColor(getResources().getColor(R.color.colorRed));
                optionC.setTextColor(getResources().getColor(R.color.colorRed));
                optionD.setTextColor(getResources().getColor(R.color.colorRed));
            } else if (currentQuestion.getCorrectAnswer().equalsIgnoreCase("b")) {
                optionB.setTextColor(getResources().getColor(R.color.colorGreen));
                optionA.setTextColor(getResources().getColor(R.color.colorRed));
                optionC.setTextColor(getResources().getColor(R.color.colorRed));
                optionD.setTextColor(getResources().getColor(R.color.colorRed));
            } else if (currentQuestion.getCorrectAnswer().equalsIgnoreCase("c")) {
                optionC.setTextColor(getResources().getColor(R.color.colorGreen));
                optionB.setTextColor(getResources().getColor(R.color.colorRed));
                optionA.setTextColor(getResources().getColor(R.color.colorRed));
                optionD.setTextColor(getResources().getColor(R.color.colorRed));
            } else if (currentQuestion.getCorrectAnswer().equalsIgnoreCase("d")) {
                optionD.setTextColor(getResources().getColor(R.color.colorGreen));
                optionB.setTextColor(getResources().getColor(R.color.colorRed));
                optionC.setTextColor(getResources().getColor(R.color.colorRed));
                optionA.setTextColor(getResources().getColor(R.color.colorRed));
            }
        }

        optionA.setClickable(false);
        optionB.setClickable(false);
        optionC.setClickable(false);
        optionD.setClickable(false);

        if (currentQuestion.getCorrectAnswer().equalsIgnoreCase(selectedAnswer)) {
            correctCount++;
            if (practiceMode) {
                answerDatabase.markCorrect(currentQuestion.getId());
            }
            Logger.log("R_COUNTER", " >> " + correctCount);
        } else {
            wrongCount++;
            if (practiceMode) {
                answerDatabase.markIncorrect(currentQuestion.getId());
            }
            Logger.log("W_COUNTER", " >> " + wrongCount);
        }

        if (practiceMode) {
            answerDatabase.updateUserAnswer(currentQuestion.getId(), selectedAnswer);
        }

        currentQuestion.setUserAnswer(selectedAnswer);
        questions.set(currentIndex, currentQuestion);
        updateCounters();
    }


    // showing the results on the basis of users selected option
    public void restoreAnswerState() {
        if (!currentQuestion.getUserAnswer().equalsIgnoreCase("null")) {
            selectedAnswer = currentQuestion.getUserAnswer();
            optionGroup.setSelected(true);
            if (currentQuestion.getUserAnswer().equalsIgnoreCase("a")) {
                optionGroup.check(R.id.desc_opt_a);
            } else if (currentQuestion.getUserAnswer().equalsIgnoreCase("b")) {
                optionGroup.check(R.id.desc_opt_b);
            } else if (currentQuestion.getUserAnswer().equalsIgnoreCase("c")) {
                optionGroup.check(R.id.desc_opt_c);
            } else if (currentQuestion.getUserAnswer().equalsIgnoreCase("d")) {
                optionGroup.check(R.id.desc_opt_d);
            }

            if (AppConfig.category.equalsIgnoreCase("abhyas")) {
                if (currentQuestion.getCorrectAnswer().equalsIgnoreCase("a")) {
                    optionA.setTextColor(getResources().getColor(R.color.colorGreen));
                    optionB.setTextColor(getResources().getColor(R.color.colorRed));
                    optionC.setTextColor(getResources().getColor(R.color.colorRed));
                    optionD.setTextColor(getResources().getColor(R.color.colorRed));
                } else if (currentQuestion.getCorrectAnswer().equalsIgnoreCase("b")) {
                    optionB.setTextColor(getResources().getColor(R.color.colorGreen));
                    optionA.setTextColor(getResources().getColor(R.color.colorRed));
                    optionC.setTextColor(getResources().getColor(R.color.colorRed));
                    optionD.setTextColor(getResources().getColor(R.color.colorRed));
                } else if (currentQuestion.getCorrectAnswer().equalsIgnoreCase("c")) {
                    optionC.setTextColor(getResources().getColor(R.color.colorGreen));
                    optionB.setTextColor(getResources().getColor(R.color.colorRed));
                    optionA.setTextColor(getResources().getColor(R.color.colorRed));
                    optionD.setTextColor(getResources().getColor(R.color.colorRed));
                } else if (currentQuestion.getCorrectAnswer().equalsIgnoreCase("d")) {
                    optionD.setTextColor(getResources().getColor(R.color.colorGreen));
                    optionB.setTextColor(getResources().getColor(R.color.colorRed));
                    optionC.setTextColor(getResources().getColor(R.color.colorRed));
                    optionA.setTextColor(getResources().getColor(R.color.colorRed));
                }
            }

            optionA.setClickable(false);
            optionB.setClickable(false);
            optionC.setClickable(false);
            optionD.setClickable(false);
        } else {

            selectedAnswer = "null";
            optionA.setTextColor(getResources().getColor(R.color.colorText));
            optionB.setTextColor(getResources().getColor(R.color.colorText));
            optionC.setTextColor(getResources().getColor(R.color.colorText));
            optionD.setTextColor(getResources().getColor(R.color.colorText));
            optionGroup.setSelected(false);
            optionGroup.check(0);
            optionA.setClickable(true);
            optionB.setClickable(true);
            optionC.setClickable(true);
            optionD.setClickable(true);

        }
    }


    // click listener on next, previous, zoom, share and the options
    public View.OnClickListener createOptionListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.desc_opt_a:
                        selectedAnswer = "a";
                        submitAnswer();
                        break;
                    case R.id.desc_opt_b:
                        selectedAnswer = "b";
                        submitAnswer();
                        break;
                    case R.id.desc_opt_c:
                        selectedAnswer = "c";
                        submitAnswer();
                        break;
                    case R.id.desc_opt_d:
                        selectedAnswer = "d";
                        submitAnswer();
                        break;
                    case R.id.next:
                        if (selectedAnswer.equalsIgnoreCase("null")) {
                            skipCount++;
                            if (practiceMode) {
                                answerDatabase.markSkipped(currentQuestion.getId());
                            } else {
                                answerDatabase.markTSkipped(currentQuestion.getId());
                            }
                        }
                        if (currentIndex + 1 < questions.size()) {
                            currentIndex += 1;
                            showQuestion(currentIndex);
                            showPrevIcon();
                        } else {
                            showFinishedDialog();
                        }
                        break;

                    case R.id.prev:
                        if (currentIndex > 0) {
                            currentIndex -= 1;
                            showQuestion(currentIndex);
                            showNextIcon();
                        } else {
                            Messages.show(getActivity(), getResources().getString(R.string.first));
                            showPrevDisabledIcon();
                        }
                        break;

                    case R.id.zoomin:
                        if (AppConfig.textSize < 31) {
                            AppConfig.textSize += 2;
                            applyTextSize();
                            showZoomOutIcon();
                            Prefs.put(getActivity(), "textsize", AppConfig.textSize);
                        } else {
                            showZoomInDisabledIcon();
                        }
                        break;

                    case R.id.zoomout:
                        if (AppConfig.textSize > 19) {
                            AppConfig.textSize -= 2;
                            applyTextSize();
                            showZoomInIcon();
                            Prefs.put(getActivity(), "textsize", AppConfig.textSize);
                        } else {
                            showZoomOutDisabledIcon();
                        }
                        break;

                    case R.id.share:
                        Messages.share(getActivity(), "https://play.google.com/store/apps/details?id=noble.computergkinhindi&hl=en");
                        break;

                }
            }
        };
    }

    // ----dialog on start
    @SuppressLint("InflateParams")
    public void showResumeDialog() {

        dialog = new Dialog(getActivity());
        dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_for_desc, null);

        TextView dialogText = dialogView.findViewById(R.id.dialog_txt_text);
        TextView dialogNo = dialogView.findViewById(R.id.dialog_txt_menu);
        TextView dialogYes = dialogView.findViewById(R.id.dialog_txt_retest);

        dialogText.setText(getResources().getString(R.string.kya_aap));
        dialogNo.setText(getResources().getString(R.string.na));
        dialogYes.setText(getResources().getString(R.string.ha));
        dialogNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (practiceMode) {
                    if (AppConfig.category.equalsIgnoreCase("abhyas")) answerDatabase.resetCategory(AppConfig.categoryId);
                } else {
                    answerDatabase.resetTCategory(AppConfig.testCategoryId);
                }
                startActivity(getIntent());
                finish();
                dialog.dismiss();
            }
        });


        dialogYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (practiceMode) {
                    if (AppConfig.category.equalsIgnoreCase("abhyas")) retestIndex = answerDatabase.popLs(AppConfig.categoryId);
                } else {
                    retestIndex = answerDatabase.popTls(AppConfig.testCategoryId);
                }
                Logger.log(" ha ", "***" + retestIndex);
                currentIndex = retestIndex;
                showQuestion(currentIndex);
                dialog.dismiss();
            }
        });

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(dialogView);
        dialog.show();

    }

    public void showStartDialog() {

        dialog = new Dialog(getActivity());
        dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_for_desc, null);

        TextView dialogText = dialogView.findViewById(R.id.dialog_txt_text);
        TextView dialogNo = dialogView.findViewById(R.id.dialog_txt_menu);
        TextView dialogYes = dialogView.findViewById(R.id.dialog_txt_retest);
        dialogNo.setVisibility(View.GONE);
        dialogText.setText(getResources().getString(R.string.practice_start_dialog));
        dialogYes.setText(getResources().getString(R.string.practis_shuru_kare));
        dialogYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                onBackPressed();
            }
        });

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        dialog.show();
    }

    // dialog shown after the last question
    @SuppressLint({"InflateParams", "SetTextI18n"})
    public void showFinishedDialog() {
        final Dialog resultDialog = new Dialog(getActivity());
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_for_desc, null);

        TextView dialogText = dialogView.findViewById(R.id.dialog_txt_text);
        TextView dialogNo = dialogView.findViewById(R.id.dialog_txt_menu);
        TextView dialogYes = dialogView.findViewById(R.id.dialog_txt_retest);

        dialogText.setText(getResources().getString(R.string.next_mcq_dialog));
        dialogNo.setText(getResources().getString(R.string.ha));
        dialogYes.setText(getResources().getString(R.string.na));
        dialogNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultDialog.dismiss();
                progressBar.setVisibility(View.VISIBLE);
                AppConfig.categoryIndex++;
                if (AppConfig.categoryIndex >= AppConfig.items.size()) {
                    AppConfig.categoryIndex = 0;
                }
                launchIntent(getIntent());
            }
        });

        dialogYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBar.setVisibility(View.VISIBLE);
                resultDialog.dismiss();
                launchIntent(buildIndexIntent());
            }
        });

        resultDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        resultDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        resultDialog.setCancelable(false);
        resultDialog.setContentView(dialogView);
        resultDialog.show();

        answerDatabase.resetTCategory(AppConfig.testCategoryId);
    }

    @Override
    public void onBackPressed() {
        startActivity(buildIndexIntent());
        finish();
    }
//    --------------------------------------ON_CREATE-------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.desc_practice);

        // --- Database Initialisation
        answerDatabase = new DatabaseHelper(getActivity());
        answerDatabase.prepareDatabase();
        answerDatabase.openDatabase();

        // -----------------------------

        questions = new ArrayList<>();
        currentQuestion = new QuestionItem();

        bindViews();
        launchIntent = getIntent();

        AppConfig.textSize = Prefs.get(getActivity(), "textsize", 21);

        applyTextSize();

        // category checking
        try {
            if (AppConfig.category.equalsIgnoreCase("abhyas")) {
                AppConfig.categoryId = AppConfig.items.get(AppConfig.categoryIndex).getId();
                AppConfig.categoryTitle = AppConfig.items.get(AppConfig.categoryIndex).getTitle();
                titleText.setText(AppConfig.categoryTitle);
                practiceMode = true;
                correctCount = answerDatabase.countNonZero(AppConfig.categoryId, "correct");
                wrongCount = answerDatabase.countNonZero(AppConfig.categoryId, "incorrect");
                skipCount = answerDatabase.countNonZero(AppConfig.categoryId, "skip");
                questions = answerDatabase.getQuestionsByCategory(AppConfig.categoryId);
                if (correctCount == 0 && wrongCount == 0 && skipCount == 0) {
                    showStartDialog();
                } else {
                    showResumeDialog();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        showQuestion(currentIndex);
        updateCounters();

        optionA.setTypeface(FontLoader.getTypeface(getActivity()));
        optionB.setTypeface(FontLoader.getTypeface(getActivity()));
        optionC.setTypeface(FontLoader.getTypeface(getActivity()));
        optionD.setTypeface(FontLoader.getTypeface(getActivity()));

        prevButton.setOnClickListener(createOptionListener());
        nextButton.setOnClickListener(createOptionListener());
        zoomInButton.setOnClickListener(createOptionListener());
        zoomOutButton.setOnClickListener(createOptionListener());
        shareButton.setOnClickListener(createOptionListener());

        optionA.setOnClickListener(createOptionListener());
        optionB.setOnClickListener(createOptionListener());
        optionC.setOnClickListener(createOptionListener());
        optionD.setOnClickListener(createOptionListener());

        initAdHelper();
    }

//--------ON_DESTROY--------------

    @Override
    protected void onDestroy() {
        adHelper.onDestroy();
        answerDatabase.database.close();
        super.onDestroy();
    }

    //-----------------ON_PAUSE-------------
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
