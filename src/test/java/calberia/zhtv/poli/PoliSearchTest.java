/*
 * Types a keyword with spaces around it and searches: only matching questions must show, with
 * their state. It then clears the field, which also hides the results, and leaves the screen
 * through the tv_search button, which finishes the activity.
 */
package calberia.zhtv.poli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;

import calberia.zhtv.R;
import calberia.zhtv.ui.main.activity.PoliSearchActivity;

/** Job 4: searching the questions, clearing the search and leaving the screen. */
public class PoliSearchTest extends PoliScreenTest {

    @Test
    public void searchShowsTheQuestionsOfTheKeywordClearsAndCancels() {
        PoliSearchActivity search = start(PoliSearchActivity.class);
        EditText key = search.findViewById(R.id.searchkey);
        View clear = search.findViewById(R.id.iv_clear);
        RecyclerView results = search.findViewById(R.id.rv_subs);
        // The spaces are part of the input; the elevator question still matching shows that they
        // do not block the search.
        key.setText(" 电梯 ");
        // The clear icon appears as soon as the field has text, before any search.
        assertEquals(View.VISIBLE, clear.getVisibility());
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> rowWith(results, "老旧小区加装电梯进度") != null);
        assertTrue(texts(rowWith(results, "老旧小区加装电梯进度")).contains("已处理"));
        assertNull(rowWith(results, "学校周边道路拥堵"));

        clear.performClick();
        idle();
        assertEquals("", key.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
        // Clearing hides the result list as well as emptying the field.
        assertEquals(View.GONE, results.getVisibility());

        search.findViewById(R.id.tv_search).performClick();
        assertTrue(search.isFinishing());
    }
}
