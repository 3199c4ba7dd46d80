/*
 * Supplies list rows for a category screen from the shared AppConfig.items list, inflating one row
 * per position that shows the item's title and an image. The image is chosen by the global
 * AppConfig.category string. For "gyan" and "bank" it is looked up by drawable name taken from the
 * item, while "abhyas" and "exam" use fixed drawables. Any other category leaves the layout's own
 * image. In "gyan" a flag view is also shown on the item whose id matches the stored "book_id"
 * preference.
 */
package adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import util.AppConfig;
import util.Prefs;

import java.util.ArrayList;

import noble.computergkinhindi.QuestionItem;
import noble.computergkinhindi.R;

public class CategoryAdapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<QuestionItem> items;
    private QuestionItem currentItem;

    public CategoryAdapter(Activity activity) {
        this.activity = activity;
        // The field points at the AppConfig.items list object itself, so getCount and getView see
        // whatever that list holds when they run.
        items = AppConfig.items;
    }

    /**
     * Returns the argument with "indi" appended, so "ab" becomes "abindi"; a null argument throws
     * NullPointerException. ResultAdapter.getFolderName calls it.
     */
    public static String appendIndi(String isDataReceived) {
        return isDataReceived.concat("indi");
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
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a new row.
        View vi = activity.getLayoutInflater().inflate(R.layout.view_for_note_category, null);
        TextView catTitle = vi.findViewById(R.id.category_lv_txt_title);
        ImageView catImage = vi.findViewById(R.id.category_img_lv);
        ImageView bookFlag = vi.findViewById(R.id.category_book_flg);

        currentItem = items.get(position);
        catTitle.setText(currentItem.getTitle());

        // Matching ignores case; a null category throws here.
        if (AppConfig.category.equalsIgnoreCase("gyan")) {
            catImage.setImageDrawable(activity.getResources().getDrawable(activity.getResources().getIdentifier(
                    currentItem.getImagePath(), "drawable", activity.getPackageName())));

            // When no "book_id" is stored the default -1 is used, so only an item with id -1 would
            // then get the flag.
            int catId = Prefs.get(activity, "book_id", -1);
            if (currentItem.getId() == catId) {
                bookFlag.setVisibility(View.VISIBLE);
            }
        } else if (AppConfig.category.equalsIgnoreCase("bank")) {
            catImage.setImageDrawable(activity.getResources().getDrawable(activity.getResources().getIdentifier(
                    currentItem.getImagePath(), "drawable", activity.getPackageName())));
        } else if (AppConfig.category.equalsIgnoreCase("abhyas")) {
            catImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.img_abhyas));
        } else if (AppConfig.category.equalsIgnoreCase("exam")) {
            catImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.img_exam));
        }
        return vi;
    }
}
