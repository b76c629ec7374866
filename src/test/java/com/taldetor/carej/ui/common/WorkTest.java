/*
 * Drives the technician and adviser work screens under Robolectric and checks both what they show
 * and what reaches the backend object's records and posted bodies. Each test logs in or opens a
 * home screen, walks from a list row to a detail, and acts through buttons and dialog choices. It
 * then waits for the screen to finish or for a request to appear. Order 600 is shared by several
 * tests: its record is looked up by id, and one test edits the record's nested status before
 * opening the detail so the screen loads the changed state. Results of child screens are relayed
 * by hand with receiveResult, because Robolectric does not deliver them by itself.
 */
package com.taldetor.carej.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Jobs 3 and 4: my attendance; a car's repair history and detail, service items, quality checks. */
public class WorkTest extends CommonTest {

    /**
     * Counts data items with getAdapterItemCount; the cast throws ClassCastException if a list
     * ever uses another adapter type.
     */
    private static int rows(RecyclerView list) {
        return ((BaseRecyclerAdapter<?>) list.getAdapter()).getAdapterItemCount();
    }

    /**
     * Finds order 600 among the "order" records by its integer id; get() throws
     * NoSuchElementException when no record has that id.
     */
    private static JSONObject order600() {
        return backend.records("order").stream().map(o -> (JSONObject) o)
                .filter(o -> o.getIntValue("id") == 600).findFirst().get();
    }

    @Test
    public void attendanceExpandsADayAndAsksForThePickedRange() {
        // Set before the screen opens, so its very first load already gets this test's answer.
        answerWithOurs("/staffKq");
        Activity attendance = open(home(0), R.id.ll_attendance, MyAttendanceActivity.class);
        RecyclerView list = attendance.findViewById(R.id.rv_list);
        // Tapping the first day expands it; its detail list lives inside the row's own view, so it
        // is looked up from the row rather than from the activity.
        click(row(list, 0));
        RecyclerView details = row(list, 0).findViewById(R.id.rv_list);
        // The details arrive after a load, so visibility is polled instead of being asserted right
        // after the tap.
        waitFor(() -> details.getVisibility() == View.VISIBLE);
        assertEquals(2, rows(details));
        // The second day has no detail entries, so tapping it only shows a toast instead of
        // expanding.
        click(row(list, 1));
        assertEquals("无考勤明细", ShadowToast.getTextOfLatestToast());

        click(attendance, R.id.iv_date_filter);
        View dialog = dialog().getWindow().getDecorView();
        RadioButton start = dialog.findViewById(R.id.rb_starttime);
        RadioButton end = dialog.findViewById(R.id.rb_endtime);
        start.performClick();
        dialog.findViewById(R.id.front_month).performClick();
        end.performClick();
        GridView grid = dialog.findViewById(R.id.list);
        // Leading grid cells carry an empty date where the month starts mid-week, so the loop
        // skips them to reach the first real day.
        int first = 0;
        while (android.text.TextUtils.isEmpty(((com.taldetor.calendarview.entity.DateEntity) grid.getAdapter().getItem(first)).date)) {
            first++;
        }
        // performItemClick passes the cell's view, its position and, as the id, the same position
        // again.
        grid.performItemClick(grid.getChildAt(first), first, first);
        String from = start.getText().toString();
        String to = end.getText().toString();
        // Both picked dates fall on day 01, and comparing the yyyy-MM-dd strings orders them by
        // date, so the start must be strictly earlier than the end.
        assertTrue(from.endsWith("-01") && to.endsWith("-01") && from.compareTo(to) < 0);
        dialog.findViewById(R.id.btn_confirm).performClick();
        // Waits until the posted end date matches the picked day, because the request goes out
        // after the confirm click; substring(0, 10) keeps only the date part of the timestamp.
        waitFor(() -> to.equals(backend.posted("appGuwen/staffKq").getString("dakaTimeEnd").substring(0, 10)));
        // The range is sent as whole days: the start at midnight and the end at the last second of
        // its day.
        assertEquals(from + " 00:00:00", backend.posted("appGuwen/staffKq").getString("dakaTimeStart"));
        assertEquals(to + " 23:59:59", backend.posted("appGuwen/staffKq").getString("dakaTimeEnd"));
    }

    @Test
    public void repairHistoryOpensTheOrdersDetail() {
        answerWithOurs("carInfo/history");
        // Role index 1 logs in as the technician, and the history request is then checked under
        // the appJishi path.
        loginAs("tech", 1);
        // Opened directly with a car number extra, not through a home screen.
        Activity history = Robolectric.buildActivity(CarModifyHistoryActivity.class,
                new Intent().putExtra("carNumber", "粤A60000")).setup().get();
        RecyclerView list = history.findViewById(R.id.rv_list);
        click(row(list, 0));
        // The car number from the extra is what the history request posts.
        assertEquals("粤A60000", backend.posted("appJishi/carInfo/history").getString("carNumber"));
        Activity detail = nextOf(history, CarModifyDetailActivity.class);
        // The car number label filling in is taken as the sign that the detail finished loading.
        waitFor(() -> text(detail, R.id.tv_car_number).equals("粤A60000"));
        assertEquals("丰田卡罗拉", text(detail, R.id.tv_car_info));
        // Here rows counts the order's service items shown on the detail.
        assertEquals(2, rows(detail.findViewById(R.id.rv_list)));
    }

    /** From the adviser's home: the quality check list, an order's detail, confirming it. */
    @Test
    public void qualityCheckConfirmsTheOrder() {
        Activity quality = open(home(0), R.id.iv_test_car, QualityTestingActivity.class);
        RecyclerView list = quality.findViewById(R.id.rv_list);
        click(row(list, 0));
        Activity detail = nextOf(quality, CarModifyDetailActivity.class);
        // The bottom bar with confirm and reject appears only after the order loads, so the test
        // waits for it before tapping.
        waitFor(() -> detail.findViewById(R.id.rl_bottom).getVisibility() == View.VISIBLE);
        click(detail, R.id.btn_confirm);
        // The first child of the dialog's button layout is the choice that confirms the check.
        click(((ViewGroup) dialog().findViewById(R.id.btn_layout)).getChildAt(0));
        waitFor(detail::isFinishing);
        // Confirming moves the record's state to C1 and closes the detail with RESULT_OK for the
        // screen that opened it.
        assertEquals("C1", order600().getString("state"));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // the adviser's grid shows it waiting for settlement
        RecyclerView orders = home(0).findViewById(R.id.rv_list);
        // Finds the order's row in the home grid by the record's index among the order records, so
        // the grid must list orders in record order.
        assertEquals("待结算", text(row(orders, backend.records("order").indexOf(order600())), R.id.tv_status));
    }

    @Test
    public void qualityCheckRejectsOneItem() {
        // Opens order 600's detail directly as the adviser, with the id passed as a string extra.
        loginAs("adviser", 0);
        Activity detail = Robolectric.buildActivity(CarModifyDetailActivity.class,
                new Intent().putExtra("orderId", "600")).setup().get();
        waitFor(() -> detail.findViewById(R.id.rl_bottom).getVisibility() == View.VISIBLE);
        click(detail, R.id.btn_reject);
        // This time the second dialog button is taken, which leads to the single-item reject
        // screen instead of closing.
        click(((ViewGroup) dialog().findViewById(R.id.btn_layout)).getChildAt(1));
        // The started intent is peeked, which leaves it queued, before nextOf opens the reject
        // screen. It is kept so receiveResult can later match the request.
        Intent started = shadowOf(detail).peekNextStartedActivity();
        Activity reject = nextOf(detail, ModifyItemRejcetSingleActivity.class);
        RecyclerView list = reject.findViewById(R.id.rv_list);
        click(reject, R.id.btn_reject);
        // Rejecting with nothing checked is refused with a toast.
        assertEquals("请选择要驳回的项目", ShadowToast.getTextOfLatestToast());
        ((CheckBox) row(list, 1).findViewById(R.id.cb_chose)).performClick();
        // With only the second row checked, reject asks again for confirmation, and the first
        // button answers it.
        click(reject, R.id.btn_reject);
        click(((ViewGroup) dialog().findViewById(R.id.btn_layout)).getChildAt(0));
        waitFor(reject::isFinishing);
        // Only the checked item's id is posted, here a single id with no separator.
        assertEquals("611", backend.posted("appGuwen/order/doBackWG").getString("servicingIds"));
        // Relays the reject screen's result code to the detail, which then finishes too.
        shadowOf(detail).receiveResult(started, shadowOf(reject).getResultCode(), null);
        assertTrue(detail.isFinishing());
        // back in repair, the order offers no quality check
        Activity reopened = order600Detail();
        // Reloaded, the order hides the bottom bar, which shows that the rejection put it back in
        // repair.
        assertEquals(View.GONE, reopened.findViewById(R.id.rl_bottom).getVisibility());
    }

    @Test
    public void chosenServiceItemsAreAddedToTheOrder() {
        // Both the item-type and the item-list requests get this test's answers, set before the
        // screen is built.
        answerWithOurs("carServicing/itemType", "carServicing/itemlist");
        loginAs("tech", 1);
        // The extras carry the car, the order number and the servicing id that the new items are
        // attached to.
        Activity items = Robolectric.buildActivity(CarAddModifyItemActivity.class, new Intent()
                .putExtra("carNumber", "粤A60000").putExtra("orderNumber", "WX600").putExtra("servicingId", "600"))
                .setup().get();
        RecyclerView types = items.findViewById(R.id.rv_type);
        RecyclerView list = items.findViewById(R.id.rv_list);
        // Checking type row 2 by its label confirms that the type list loaded, and in the expected
        // order.
        assertEquals("钣金喷漆", text(row(types, 2), R.id.tv_txt));
        click(items, R.id.btn_confirm);
        // Confirming with nothing chosen is refused with a toast.
        assertEquals("请先选择项目", ShadowToast.getTextOfLatestToast());
        ((CheckBox) row(list, 0).findViewById(R.id.cb_chose)).performClick();
        // The chosen-count label updates as soon as a row's checkbox is tapped.
        assertEquals("1", text(items, R.id.tv_chose_num));
        click(items, R.id.btn_confirm);
        waitFor(items::isFinishing);
        // The new item is read as the last carServicing record, so this check assumes that adding
        // appends.
        JSONObject added = (JSONObject) backend.records("carServicing").get(backend.records("carServicing").size() - 1);
        // servicingItemIds holds the chosen item's id, filed under the order number passed in the
        // extras.
        assertEquals("600", added.getString("servicingItemIds"));
        assertEquals("WX600", added.getString("orderNumber"));
        // the technician's repair detail opens with the new item, not yet dispatched
        Activity detail = Robolectric.buildActivity(CarModifyDetailActivity.class, new Intent().putExtra("orderId", "600")).setup().get();
        // The new item shows at position 2 of the detail list. Its technician label has nothing
        // after the colon because no technician is assigned yet.
        View item = row(detail.findViewById(R.id.rv_list), 2);
        assertEquals("更换机油", text(item, R.id.tv_item_name));
        assertEquals("技师：", text(item, R.id.tv_technician));
    }

    /** A delivered order's detail offers the adviser a return visit: it is recorded, then the sender is dialled. */
    @Test
    public void returnVisitIsRecordedAndDialsTheSender() {
        // The nested order status is changed on the record before the detail loads, and that
        // change is what makes the visit button appear.
        order600().getJSONObject("order").put("status", "SOS6");
        loginAs("adviser", 0);
        Activity detail = Robolectric.buildActivity(CarModifyDetailActivity.class,
                new Intent().putExtra("orderId", "600")).setup().get();
        waitFor(() -> detail.findViewById(R.id.btn_visit).getVisibility() == View.VISIBLE);
        // A delivered order offers no quality check, so the bottom bar stays hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.rl_bottom).getVisibility());
        click(detail, R.id.btn_visit);
        // A one-slot array holds the intent because the lambda cannot assign a local variable.
        Intent[] dial = new Intent[1];
        // getNextStartedActivity consumes the intent, so the poll keeps the one it found; the dial
        // comes after a request, hence the wait.
        waitFor(() -> (dial[0] = shadowOf(detail).getNextStartedActivity()) != null);
        // ACTION_DIAL opens the dialer with the number filled in, rather than placing the call.
        assertEquals(Intent.ACTION_DIAL, dial[0].getAction());
        assertEquals("tel:13800000600", dial[0].getDataString());
        assertEquals("WX600", backend.posted("appGuwen/order/doReCall").getString("orderNumber"));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // A freshly opened detail hides the visit button, which shows that the recall was stored
        // on the record.
        assertEquals(View.GONE, order600Detail().findViewById(R.id.btn_visit).getVisibility());
    }

    /** Order 600's detail, loaded. */
    private static Activity order600Detail() {
        // Waits for the car number as the sign that the order has loaded, before the caller checks
        // anything.
        Activity detail = Robolectric.buildActivity(CarModifyDetailActivity.class, new Intent().putExtra("orderId", "600")).setup().get();
        waitFor(() -> text(detail, R.id.tv_car_number).equals("粤A60000"));
        return detail;
    }
}
