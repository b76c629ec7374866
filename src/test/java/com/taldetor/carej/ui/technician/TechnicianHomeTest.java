/*
 * These tests check the technician home screen. It shows the user's summary, the task list and the
 * rank from the backend's seeded records, and a notice banner that opens its notice. It also
 * reacts to EventBus messages. A new-task message reloads the tasks, and a pick-up message opens
 * the list of all repair orders. Every expected value is read from the backend's records, so the
 * assertions follow the seed data.
 */
package com.taldetor.carej.ui.technician;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.taldetor.carej.R;
import com.taldetor.carej.event.MessageEvent;
import com.taldetor.carej.event.PickUpCarEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** The technician's home, its tasks, banner and the messages that reach it. */
public class TechnicianHomeTest extends TechTest {

    /**
     * Reads a TextView's text by id. Callers use it both inside waitFor conditions and in
     * assertions.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsSummaryTasksAndBannerAndFollowsMessages() {
        TechnicianActivity home = start(TechnicianActivity.class);
        RecyclerView tasks = home.findViewById(R.id.rv_list);
        int seeded = backend.records("task").size();
        // The test waits until the list size matches the seeded tasks and the name field is
        // filled. The summary and the tasks come from separate loads.
        waitFor(() -> tasks.getAdapter().getItemCount() == seeded && !text(home, R.id.tv_name).isEmpty());
        JSONObject index = backend.records("appJishi/index").getJSONObject(0);
        assertEquals(index.getString("userName"), text(home, R.id.tv_name));
        assertEquals(index.getString("taskNum"), text(home, R.id.tv_task_num));
        // The rank record is keyed by position. Key "1" holds the first-ranked entry, whose name
        // should appear in the first rank slot.
        assertEquals(backend.records("appJishi/rank").getJSONObject(0).getJSONObject("1").getString("name"), text(home, R.id.tv_rank1_name));

        // the notice banner opens the notice it shows
        ViewGroup banner = home.findViewById(R.id.tv_banner);
        // The banner stays hidden until notices have loaded.
        waitFor(() -> banner.getVisibility() == View.VISIBLE);
        JSONObject notice = backend.records("noticeQY").getJSONObject(0);
        assertEquals(notice.getString("title"), ((TextView) banner.getChildAt(0)).getText().toString());
        banner.getChildAt(0).performClick();
        // The extra defaults to 0, so a missing extra fails unless the notice id is itself 0.
        assertEquals(notice.getIntValue("id"), shadowOf(home).getNextStartedActivity().getIntExtra("advId", 0));

        // a pushed message reloads the tasks; a car picked up opens all repair orders
        JSONObject task = new JSONObject();
        task.put("id", 299);
        task.put("carNumber", "京A29999");
        task.put("itemName", "补胎");
        task.put("createdTime", "2026-12-14 10:00:00");
        // The task is added to the backend's records first, so the reload triggered by the message
        // returns it.
        backend.records("task").add(task);
        EventBus.getDefault().post(new MessageEvent("新任务"));
        // A successful reload has exactly one more row than the seed.
        waitFor(() -> tasks.getAdapter().getItemCount() == seeded + 1);
        EventBus.getDefault().post(new PickUpCarEvent("技师接车成功"));
        // The main looper is idled so the pick-up event is handled before the started activity is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(AllModifyOrdersActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
