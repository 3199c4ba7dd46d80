/*
 * Covers the three question screens, each opened from its section through Screens. DescBank is a
 * read-only list that colours each correct option green. DescPractice counts answers, colours
 * options and resumes after back, and DescExam requires an answer, scores, reviews and retests.
 * Dialog contents come from ShadowDialog's latest dialog, and the exam test queries the que_data
 * table to see that answers were cleared.
 */
package noble.computergkinhindi;

import static noble.computergkinhindi.Screens.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.database.DatabaseUtils;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    @Test
    public void bankListsTheCategorysQuestionsWithTheRightAnswerInGreen() {
        // Row 1 of the bank section is its second category.
        DescBank bank = openRow(section(R.id.home_bank), 1);
        int green = bank.getColor(R.color.colorGreen);
        assertEquals("ऑपरेटिंग सिस्टम", bank.title.getText().toString());
        assertEquals(3, bank.questionList.getAdapter().getCount());
        View first = row(bank.questionList, 0);
        // Each question text is prefixed with its position and a colon.
        assertEquals("1: इनमें से कौन एक ऑपरेटिंग सिस्टम है?", text(first, R.id.lv_txt_que));
        assertEquals("लिनक्स", text(first, R.id.lv_txt_d));
        assertEquals(green, color(first, R.id.lv_txt_d));
        // Only the correct option is green; in the third row the correct option is b.
        assertNotEquals(green, color(first, R.id.lv_txt_a));
        assertEquals(green, color(row(bank.questionList, 2), R.id.lv_txt_b));
    }

    @Test
    public void practiceCountsColoursSavesResumesAndGoesOnToTheNextCategory() {
        IndexScreen index = section(R.id.home_practice);
        DescPractice practice = openRow(index, 0);
        Dialog start = ShadowDialog.getLatestDialog();
        assertEquals(practice.getString(R.string.practice_start_dialog), text(start.getWindow().getDecorView(), R.id.dialog_txt_text));
        // The start dialog's retest button dismisses it and shows the first question.
        start.findViewById(R.id.dialog_txt_retest).performClick();
        assertFalse(start.isShowing());
        assertEquals("कंप्यूटर के मूल तत्व", practice.titleText.getText().toString());
        assertEquals("चार्ल्स बैबेज", practice.optionA.getText().toString());
        assertEquals("टिम बर्नर्स-ली", practice.optionD.getText().toString());

        int green = practice.getColor(R.color.colorGreen), red = practice.getColor(R.color.colorRed);
        practice.optionA.performClick();                       // right: the answer is a
        assertEquals("1", practice.rightText.getText().toString());
        // After an answer the correct option turns green and the others red, even when the answer
        // was right.
        assertEquals(green, practice.optionA.getCurrentTextColor());
        assertEquals(red, practice.optionB.getCurrentTextColor());
        // Moves to question 2.
        practice.nextButton.performClick();
        practice.nextButton.performClick();                    // no answer: a skip
        assertEquals("1", practice.skipText.getText().toString());
        // On question 3 the wrong choice b turns red while the correct c turns green.
        practice.optionB.performClick();                       // wrong: the answer is c
        assertEquals("1", practice.wrongText.getText().toString());
        assertEquals(red, practice.optionB.getCurrentTextColor());
        assertEquals(green, practice.optionC.getCurrentTextColor());

        practice.onBackPressed();
        practice = openRow(next(practice), 0);
        // The counts come back after reopening, before the resume dialog is even answered.
        assertEquals("1", practice.rightText.getText().toString());
        assertEquals("1", practice.wrongText.getText().toString());
        assertEquals("1", practice.skipText.getText().toString());
        Dialog resume = ShadowDialog.getLatestDialog();
        assertEquals(practice.getString(R.string.kya_aap), text(resume.getWindow().getDecorView(), R.id.dialog_txt_text));
        resume.findViewById(R.id.dialog_txt_retest).performClick();
        // Resuming returns to question 3 of 3, the last one answered, with its colours restored.
        assertEquals(practice.getString(R.string.prashn) + " 3 / 3", practice.numberText.getText().toString());
        assertEquals(green, practice.optionC.getCurrentTextColor());

        // Next on the last question offers the next category, whose menu button carries the yes
        // label.
        practice.nextButton.performClick();
        Dialog finished = ShadowDialog.getLatestDialog();
        assertEquals(practice.getString(R.string.next_mcq_dialog), text(finished.getWindow().getDecorView(), R.id.dialog_txt_text));
        assertEquals(practice.getString(R.string.ha), text(finished.getWindow().getDecorView(), R.id.dialog_txt_menu));
        finished.findViewById(R.id.dialog_txt_menu).performClick();
        // The next category is the section's second row.
        DescPractice nextCategory = next(practice);
        assertEquals("ऑपरेटिंग सिस्टम", nextCategory.titleText.getText().toString());
    }

    @Test
    public void examAsksForAnAnswerScoresOutOf100ShowsTheAnswersAndRetests() {
        DescExam exam = openRow(section(R.id.home_exam), 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_txt_retest).performClick();

        // Next without an answer only shows a toast and stays on question 1 of 3.
        exam.next.performClick();
        assertEquals(exam.getString(R.string.select_any_answer), ShadowToast.getTextOfLatestToast());
        assertEquals(exam.getString(R.string.prashn) + " 1 / 3", exam.no.getText().toString());
        assertEquals("कंप्यूटर का जनक किसे कहा जाता है?", exam.que.getText().toString());
        assertEquals("टिम बर्नर्स-ली", exam.opt_d.getText().toString());

        // Two of three right scores 2 × 100 / 3, shown truncated as 66 rather than rounded to 67.
        for (View answer : new View[] {exam.opt_a, exam.opt_a, exam.opt_d}) { // right, wrong, right
            answer.performClick();
            exam.next.performClick();
        }
        assertEquals(exam.getString(R.string.last), ShadowToast.getTextOfLatestToast());
        View result = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("66 / 100", text(result, R.id.dialog_txt_result_parsentage));
        assertEquals(exam.getString(R.string.total_question) + " 3", text(result, R.id.dialog_txt_result_total));
        assertEquals(exam.getString(R.string.write_question) + " 2", text(result, R.id.dialog_txt_result_true));
        assertEquals(exam.getString(R.string.wrong_question) + " 1", text(result, R.id.dialog_txt_result_false));
        assertEquals(0, DatabaseUtils.longForQuery(exam.quizDatabase.database,   // the set's answers are cleared for a retest
                "select count(*) from que_data where set_id = 1 and (t_ans != 'null' or t_correct + t_incorrect > 0)", null));

        // The first retest click in the result dialog reveals the answer list instead of
        // restarting, and relabels the button.
        result.findViewById(R.id.dialog_txt_retest).performClick();
        ListView answers = result.findViewById(R.id.desc_result_lv);
        assertEquals(View.VISIBLE, answers.getVisibility());
        View second = row(answers, 1);
        // The second question was answered a, so a is red and the correct b is green.
        assertEquals(exam.getColor(R.color.colorRed), color(second, R.id.lv_txt_a));
        assertEquals(exam.getColor(R.color.colorGreen), color(second, R.id.lv_txt_b));
        assertEquals(exam.getString(R.string.re_test), text(result, R.id.dialog_txt_retest));

        // The second click restarts the exam as a new DescExam at question 1 with a right count of
        // 0.
        result.findViewById(R.id.dialog_txt_retest).performClick();
        DescExam again = next(exam);
        assertEquals(again.getString(R.string.prashn) + " 1 / 3", again.no.getText().toString());
        assertEquals("0", again.txt_right.getText().toString());
    }
}
