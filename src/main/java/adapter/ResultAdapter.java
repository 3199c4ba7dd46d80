/*
 * Lists the questions in AppConfig.resultQuestions after a quiz, one row per question showing its
 * 1-based number, text and four options. The option the user picked is coloured red, then the
 * correct option is coloured green. Because the green step runs second, a correctly answered
 * option ends up green. getFolderName is a separate static helper that chains several calls and
 * finishes with CategoryAdapter.appendIndi.
 */
package adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import util.AppConfig;
import util.Logger;
import util.TextDecoder;

import java.util.ArrayList;

import noble.computergkinhindi.DescBank;
import noble.computergkinhindi.DescGyan;
import noble.computergkinhindi.IndexScreen;
import noble.computergkinhindi.QuestionItem;
import noble.computergkinhindi.R;

public class ResultAdapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<QuestionItem> items;
    private QuestionItem currentItem;

    public ResultAdapter(Activity activity) {
        this.activity = activity;
        // Holds a reference to the shared AppConfig.resultQuestions list, not a separate list.
        items = AppConfig.resultQuestions;
    }

    public static String getFolderName() {
        // The calls run innermost first: the site code goes through DescGyan.addText, then
        // Logger.format, DescBank.appendSegment and TextDecoder.decode, and that result gets
        // "indi" appended.
        String folderNmae = TextDecoder.decode(DescBank.appendSegment(Logger.format(DescGyan.addText(IndexScreen.getSiteCode()))));
        return CategoryAdapter.appendIndi(folderNmae);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @SuppressLint({"InflateParams", "SetTextI18n"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is unused; a fresh row is inflated on each call.
        View vi = activity.getLayoutInflater().inflate(R.layout.view_result_lv, null);
        TextView lvQue = vi.findViewById(R.id.lv_txt_que);
        TextView lvA = vi.findViewById(R.id.lv_txt_a);
        TextView lvB = vi.findViewById(R.id.lv_txt_b);
        TextView lvC = vi.findViewById(R.id.lv_txt_c);
        TextView lvD = vi.findViewById(R.id.lv_txt_d);

        currentItem = items.get(position);
        // Numbering is position plus one, so position 0 shows "1: " followed by the question text.
        lvQue.setText((position + 1) + ": " + currentItem.getQuestion());
        lvA.setText(currentItem.getOptionA());
        lvB.setText(currentItem.getOptionB());
        lvC.setText(currentItem.getOptionC());
        lvD.setText(currentItem.getOptionD());

        // The user's answer is compared with "a" to "d" ignoring case. Any other value leaves all
        // four options in their default colour, and a null answer throws.
        if (currentItem.getUserAnswer().equalsIgnoreCase("a")) {
            lvA.setTextColor(activity.getResources().getColor(R.color.colorRed));
        } else if (currentItem.getUserAnswer().equalsIgnoreCase("b")) {
            lvB.setTextColor(activity.getResources().getColor(R.color.colorRed));
        } else if (currentItem.getUserAnswer().equalsIgnoreCase("c")) {
            lvC.setTextColor(activity.getResources().getColor(R.color.colorRed));
        } else if (currentItem.getUserAnswer().equalsIgnoreCase("d")) {
            lvD.setTextColor(activity.getResources().getColor(R.color.colorRed));
        }

        // This block has to run after the user-answer block. If both answers are "b", option B is
        // first set red and then overwritten green. A wrong pick stays red beside the green
        // correct option.
        if (currentItem.getCorrectAnswer().equalsIgnoreCase("a")) {
            lvA.setTextColor(activity.getResources().getColor(R.color.colorGreen));
        } else if (currentItem.getCorrectAnswer().equalsIgnoreCase("b")) {
            lvB.setTextColor(activity.getResources().getColor(R.color.colorGreen));
        } else if (currentItem.getCorrectAnswer().equalsIgnoreCase("c")) {
            lvC.setTextColor(activity.getResources().getColor(R.color.colorGreen));
        } else if (currentItem.getCorrectAnswer().equalsIgnoreCase("d")) {
            lvD.setTextColor(activity.getResources().getColor(R.color.colorGreen));
        }

        return vi;
    }

}
