/*
 * Holds shared app state in public static fields that any class can set or read, lasting only as
 * long as the process.
 */
package util;

import android.os.Parcelable;

import java.util.ArrayList;

import noble.computergkinhindi.QuestionItem;

public class AppConfig {
    public static String category;
    public static ArrayList<QuestionItem> items;
    public static int categoryIndex;
    public static int questionSet;
    public static ArrayList<QuestionItem> resultQuestions;
    public static Parcelable listState;
    public static ArrayList<Integer> questionIds;
    public static int noteId;
    public static String noteTitle;
    public static String noteImage;
    public static String examTitle;
    public static int categoryId;
    public static String categoryTitle;
    public static int testCategoryId;
    /**
     * This is the only field with a starting value; the others start as null or 0.
     */
    public static int textSize = 21;
}
