/*
 * Follows one order from the home grid to task dispatch: a checked unfinished task is sent to a
 * technician, and the order is reloaded when the result returns. The list of task ids travels in
 * the intent to the technician picker. The picker sends the setTasker call after its confirm
 * dialog. The task row then shows the technician and the repair state.
 */
package com.taldetor.carej.ui.adviser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldetor.carej.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

/** Dispatching an order's unfinished task to a technician. */
public class DispatchTest extends AdviserTest {

    @Test
    public void checkedTaskGoesToTheChosenTechnician() {
        AdviserActivity home = home();
        rowWith((RecyclerView) home.findViewById(R.id.rv_list), "京A10002").performClick();
        CarModifyingActivity modifying = nextOf(home, CarModifyingActivity.class);
        RecyclerView tasks = modifying.findViewById(R.id.rv_list);
        // the finished task can't be checked; the other is checked and sent
        ((CheckBox) rowWith(tasks, "更换刹车片").findViewById(R.id.cb_chose)).setChecked(true);
        click(modifying, R.id.btn_send_job);
        Intent open = shadowOf(modifying).peekNextStartedActivityForResult().intent;
        // Only the checked task's id, 110, is passed on; the finished task is left out.
        assertEquals(new ArrayList<>(Collections.singletonList(110)), open.getSerializableExtra("taskIds"));

        TechnicianChoseActivity chose = nextOf(modifying, TechnicianChoseActivity.class);
        rowWith((RecyclerView) chose.findViewById(R.id.rv_list), "李技师").performClick();
        // The chosen count reads 1 after one technician is picked.
        assertEquals("1", ((TextView) chose.findViewById(R.id.tv_chose_num)).getText().toString());
        click(chose, R.id.btn_send_job);
        clickInDialog("确定");
        waitFor(chose::isFinishing);
        assertEquals("派工成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests().contains("appGuwen/carServicing/setTasker"));

        // Requests are counted before the result is handed back, so the reload shows up as exactly
        // one more order/info request.
        int loads = Collections.frequency(backend.requests(), "appGuwen/order/info");
        shadowOf(modifying).receiveResult(open, Activity.RESULT_OK, null);
        waitFor(() -> Collections.frequency(backend.requests(), "appGuwen/order/info") == loads + 1);
        // The row is looked up again because the reload rebinds the list.
        View sent = rowWith(tasks, "更换刹车片");
        assertEquals("技师：李技师", ((TextView) sent.findViewById(R.id.tv_jishi)).getText().toString());
        assertEquals("维修中", ((TextView) sent.findViewById(R.id.tv_status)).getText().toString());
    }
}
