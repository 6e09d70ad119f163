/*
 * Tests the two supplication pagers and DoaActivity, each started with a "type" extra. The pager
 * checks press next and previous and read the shown text. They need every page's text to be
 * distinct and paging to stop at both ends.
 */
package com.evvadex.rememberthem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SupplicationsTest {

    /** Pages from the first text past the last and back past the first, checking both ends hold. */
    private static void pagesThrough(Activity activity, int textId, int nextId, int previousId, int count) {
        TextView text = (TextView) activity.findViewById(textId);
        String first = text.getText().toString();
        // Pressing previous on the first page must leave it in place.
        activity.findViewById(previousId).performClick();
        assertEquals(first, text.getText().toString());
        Set<String> seen = new LinkedHashSet<>();
        seen.add(first);
        // Overshooting by two proves there is no wrap. For example, 35 texts take 34 presses to
        // reach the end, yet 37 presses still collect only 35 distinct texts.
        for (int i = 0; i < count + 2; i++) {
            activity.findViewById(nextId).performClick();
            seen.add(text.getText().toString());
        }
        assertEquals(count, seen.size());
        // On the last page the next button is fully transparent.
        assertEquals(0f, activity.findViewById(nextId).getAlpha(), 0f);
        for (int i = 0; i < count + 2; i++) {
            activity.findViewById(previousId).performClick();
        }
        assertEquals(first, text.getText().toString());
        // Back on the first page the previous button is fully transparent.
        assertEquals(0f, activity.findViewById(previousId).getAlpha(), 0f);
    }

    @Test
    public void deceasedPagerStepsThroughItsTexts() {
        Intent intent = new Intent().putExtra("type", "dead");
        SingleDeadDoaActivity activity = Robolectric.buildActivity(SingleDeadDoaActivity.class, intent).setup().get();
        assertEquals(true, ((TextView) activity.findViewById(R.id.txtSingleDoa)).getText().toString().contains("استغفروا لأخيكم"));
        pagesThrough(activity, R.id.txtSingleDoa, R.id.btnNext, R.id.btnPrevious, 35);
    }

    @Test
    public void sickPagerStepsThroughItsTexts() {
        Intent intent = new Intent().putExtra("type", "sick");
        SingleSickDoaActivity activity = Robolectric.buildActivity(SingleSickDoaActivity.class, intent).setup().get();
        assertEquals(true, ((TextView) activity.findViewById(R.id.txtSingleSickDoa)).getText().toString().contains("اللهم اشف سعدا"));
        pagesThrough(activity, R.id.txtSingleSickDoa, R.id.btnNextSickDoa, R.id.btnPreviousSickDoa, 17);
    }

    private static DoaActivity doa(String type) {
        return Robolectric.buildActivity(DoaActivity.class, new Intent().putExtra("type", type)).setup().get();
    }

    @Test
    public void oneSupplicationShowsTheDeadTextOnlyForDead() {
        DoaActivity dead = doa("dead");
        // The screen must install a support action bar.
        assertNotNull(dead.getSupportActionBar());
        assertEquals(dead.getString(R.string.deadDoa), ((TextView) dead.findViewById(R.id.doa_tv)).getText().toString());
        DoaActivity other = doa("sick");
        // The "sick" type shows the sickDoa string instead of the deceased one.
        assertEquals(other.getString(R.string.sickDoa), ((TextView) other.findViewById(R.id.doa_tv)).getText().toString());
    }
}
