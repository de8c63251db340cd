/*
 * Drives the today's-oil-price screen under Robolectric. It opens the screen for the province
 * passed in the "city" extra and waits for that province's price. It then opens the province
 * picker dialog, taps one row and waits for that province's price. listIn digs the picker's
 * ListView out of the dialog's window, because only the decor view is at hand.
 */
package com.fenlevik.app.oil;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlevik.app.R;
import com.fenlevik.app.TestBackend;
import com.fenlevik.app.view.activity.TodayOilPriceAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.fenlevik.app.oil.OilScreens.click;
import static com.fenlevik.app.oil.OilScreens.find;
import static com.fenlevik.app.oil.OilScreens.text;
import static com.fenlevik.app.oil.OilScreens.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Today's oil prices of a province, given or picked. */
@RunWith(RobolectricTestRunner.class)
public class TodayOilPriceTest {

    /**
     * Depth-first search that checks root itself before its children, in child order, and returns
     * the first ListView it meets, or null when the tree holds none.
     */
    private static ListView listIn(View root) {
        if (root instanceof ListView) {
            return (ListView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void showsThePricesOfTheGivenAndThePickedProvince() {
        TestBackend.server();
        TodayOilPriceAct act = Robolectric.buildActivity(TodayOilPriceAct.class,
                new Intent().putExtra("city", "浙江")).setup().get();
        // The price text is the one for the province given in the intent, and it arrives later, so
        // the test waits for it rather than reading it at once.
        waitText(act, "7.56元/升");
        assertNotNull(find(act, "92#汽油"));
        // Only the prefix is checked, because the time after it changes from run to run.
        assertTrue(text(act, R.id.current_time).startsWith("更新时间："));

        click(act, R.id.city);
        // Clicking the city view shows the picker as a dialog, so the latest dialog is taken to be
        // that picker.
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView provinces = listIn(picker.getWindow().getDecorView());
        // The row is built straight from the adapter rather than taken from the laid-out list, so
        // it exists even if position 18 is off screen. The assertion ties that position to the
        // province before it is clicked.
        View row = provinces.getAdapter().getView(18, null, provinces);
        assertEquals("广东省", ((TextView) row).getText().toString());
        // performItemClick runs the list's item-click listener with position and id 18, as a tap
        // on that row would.
        provinces.performItemClick(row, 18, 18);
        assertEquals("广东省", text(act, R.id.city));
        waitText(act, "7.61元/升");
    }
}
