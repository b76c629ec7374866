/*
 * These tests cover the technician's secondary jobs: returning and adding parts, condition search,
 * part photos, order lists, out trips with their arrival distance and check, the used-parts
 * history, and commissions. Each test drives real activities from the home or from a built intent.
 * Results that are expected back are delivered by hand through receiveResult. The tests assert on
 * the toasts, on the last body posted to each backend path, and on the records the backend keeps.
 * The helpers find a row by looking up its record's position in the backend's array, so list order
 * must match store order.
 */
package com.taldetor.carej.ui.technician;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.R;
import com.taldetor.carej.ui.adviser.CarModifyingActivity;
import com.taldetor.carej.ui.common.CarModifyDetailActivity;
import com.taldetor.carej.ui.technician.dialogs.ArriveDialog;
import com.taldetor.carej.ui.technician.dialogs.CheckedDialog;
import com.taldetor.carej.ui.warehouse.PartsManagerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** Jobs 3 (parts returned, added, photographed), 4, 6, 7 and 8 of the technician. */
public class TechnicianJobsTest extends TechTest {

    /**
     * The test waits for three things: an adapter to exist, its data count (footer excluded) to
     * equal size, and at least one row to be laid out. Until all three hold, findViewHolder and
     * getChildAt can return nothing.
     */
    private static RecyclerView loadedList(Activity a, int size) {
        RecyclerView list = a.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter() != null && ((BaseRecyclerAdapter<?>) list.getAdapter()).getAdapterItemCount() == size
                && list.getChildCount() > 0);
        return list;
    }

    /** The row of a list at an adapter position, scrolled into view. */
    private static android.view.View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // The holder stays null until the scroll has been laid out, so the helper waits for it.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The technician's out trips, opened from the home. */
    private static Activity trips() {
        TechnicianActivity home = home();
        click(home.findViewById(R.id.fl_out_receive_car));
        return next(home);
    }

    /** The trip with this id, opened from the list of trips. */
    private static Activity trip(Activity trips, int id) {
        // The trip's row is found by the record's position in the outWelcome array. The list must
        // therefore hold every outWelcome record in store order.
        row(loadedList(trips, backend.records("outWelcome").size()), position(backend.records("outWelcome"), id)).performClick();
        return next(trips);
    }

    /** The position in a list of the record with this id, as the store holds them (filtered). */
    private static int position(JSONArray records, int id) {
        for (int i = 0; i < records.size(); i++) {
            if (records.getJSONObject(i).getIntValue("id") == id) {
                return i;
            }
        }
        // An unknown id fails the test here rather than clicking a wrong row.
        throw new AssertionError("no record " + id);
    }

    /** The store's records of an entity holding these values. */
    private static JSONArray where(String entity, String key, Object value, String key2, Object value2) {
        JSONArray rows = new JSONArray();
        for (Object o : backend.records(entity)) {
            JSONObject r = (JSONObject) o;
            // A record without the key is kept, not dropped. Values are compared as strings, so
            // 201 matches both 201 and "201". When key2 is null, only the first condition applies.
            if ((!r.containsKey(key) || String.valueOf(value).equals(r.getString(key)))
                    && (key2 == null || !r.containsKey(key2) || String.valueOf(value2).equals(r.getString(key2)))) {
                rows.add(r);
            }
        }
        return rows;
    }

    /**
     * This opens the task detail for task 201 directly through an intent, skipping the home list.
     */
    private static ModifyTaskDetailActivity task201() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyTaskDetailActivity.class)
                .putExtra("taskId", "201").putExtra("orderCarServicingId", "201")
                .putExtra("orderNumber", "WX20261214201").putExtra("carNumber", "京A20001").putExtra("name", "更换机油");
        ModifyTaskDetailActivity detail = Robolectric.buildActivity(ModifyTaskDetailActivity.class, intent).setup().get();
        // The remark text is filled only after the task detail has loaded, so it serves as the
        // ready signal.
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_remark)).getText().length() > 0);
        return detail;
    }

    private static TechnicianActivity home() {
        return start(TechnicianActivity.class);
    }

    /**
     * Fields are looked up in whichever dialog was shown last, so a call must follow the click
     * that opens the dialog.
     */
    private static EditText dialogField(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    private static void dialogClick(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        // Idling runs the dialog's request or dismissal before the next assertion.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void returningPartsSendsTheChosenCounts() {
        ModifyTaskDetailActivity detail = task201();
        click(detail.findViewById(R.id.iv_more));
        // The return-parts entry lives in the popup menu that iv_more opens.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_return_materiel).performClick();
        Activity back = next(detail);
        // Only the parts whose servicingId is 201 appear in the return list.
        JSONArray parts = where("taskGoods", "servicingId", 201, null, null);
        RecyclerView list = loadedList(back, parts.size());
        android.view.View row = row(list, position(parts, 250));

        // Submitting with nothing selected is refused with a toast.
        click(back.findViewById(R.id.btn_return_parts));
        assertEquals("请选择退料！", ShadowToast.getTextOfLatestToast());
        // Selecting a row while its return count is zero is refused too.
        row.findViewById(R.id.ll_root_view).performClick();
        assertEquals("本次退料数量不能为0！", ShadowToast.getTextOfLatestToast());

        row.findViewById(R.id.tv_edit).performClick();
        // A count of 4 is refused because it exceeds the count received. The accepted 2 is then
        // what gets posted, as returnNum 2.0.
        dialogField(R.id.cet_number).setText("4");
        dialogClick(R.id.btn_confirm);
        assertEquals("退料数量不能大于已领数量", ShadowToast.getTextOfLatestToast());
        dialogField(R.id.cet_number).setText("2");
        dialogClick(R.id.btn_confirm);
        // Once the row has a count, the row can be selected, and the chosen-count label reads 1.
        row.findViewById(R.id.ll_root_view).performClick();
        assertEquals("1", ((TextView) back.findViewById(R.id.tv_chose_num)).getText().toString());
        click(back.findViewById(R.id.btn_return_parts));
        confirmTip();
        waitFor(() -> "退料成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Only the first return order is checked. It must name part 250 with the count set in the
        // dialog.
        JSONObject returned = backend.posted("appJishi/taskGoods/doReturn").getJSONArray("returnOrders").getJSONObject(0);
        assertEquals(250, returned.getIntValue("servicingGoodsId"));
        assertEquals(2.0, returned.getDoubleValue("returnNum"), 0);
        // the reloaded list shows the part returned
        waitFor(() -> list.findViewHolderForAdapterPosition(position(parts, 250)) != null && "已退：2.0".equals(((TextView) list
                .findViewHolderForAdapterPosition(position(parts, 250)).itemView.findViewById(R.id.tv_has_back)).getText().toString()));
    }

    @Test
    public void partsAddedBecomeTheTasksOwnAndShowInItsList() {
        ModifyTaskDetailActivity detail = task201();
        click(detail.findViewById(R.id.rl_receive_materiel));
        Activity receive = next(detail);
        loadedList(receive, where("taskGoods", "servicingId", 201, null, null).size());
        click(receive.findViewById(R.id.iv_add_car_parts));
        // The intent is peeked rather than taken, so it can be used later to deliver the add
        // screen's result back to the receive screen.
        Intent toAdd = shadowOf(receive).peekNextStartedActivity();
        Activity add = next(receive);
        RecyclerView goods = loadedList(add, backend.records("goods").size());

        click(add.findViewById(R.id.btn_confirm));
        assertEquals("请先选择配件！", ShadowToast.getTextOfLatestToast());
        // a scanned code that is not a part's is refused
        click(add.findViewById(R.id.iv_scan_code));
        // A scanned code whose codeType is not a part's is refused with a toast.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("codedContent", "codeType=Car&id=1"));
        assertEquals("无效二维码", ShadowToast.getTextOfLatestToast());

        // This baseline count lets the test find the new records. They are appended, so the first
        // one added sits at index before.
        int before = backend.records("taskGoods").size();
        row(goods, position(backend.records("goods"), 250)).findViewById(R.id.ll_root_view).performClick();
        row(goods, position(backend.records("goods"), 251)).findViewById(R.id.ll_root_view).performClick();
        assertEquals("2", ((TextView) add.findViewById(R.id.tv_chose_num)).getText().toString());
        // Two parts are chosen: 250, then 251. Confirming posts them, and the add screen finishes
        // with RESULT_OK.
        click(add.findViewById(R.id.btn_confirm));
        confirmTip();
        waitFor(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        JSONArray taskGoods = backend.records("taskGoods");
        assertEquals(before + 2, taskGoods.size());
        JSONObject added = taskGoods.getJSONObject(before);
        assertEquals(250, added.getIntValue("inventoryId"));
        assertEquals("201", added.getString("servicingId"));
        // A newly added part is stored with state C0.
        assertEquals("C0", added.getString("state"));

        // back on the task's parts, the list reloads with them and stock-out can be asked for
        shadowOf(receive).receiveResult(toAdd, Activity.RESULT_OK, null);
        RecyclerView parts = loadedList(receive, where("taskGoods", "servicingId", 201, null, null).size());
        // With the new parts listed, the stock-out button is enabled.
        assertTrue(receive.findViewById(R.id.btn_notify_outstore).isEnabled());

        // one taken from stock is edited within its stock, and deleted
        row(parts, position(where("taskGoods", "servicingId", 201, null, null), added.getIntValue("id"))).findViewById(R.id.tv_edit).performClick();
        dialogField(R.id.cet_number).setText("2");
        dialogClick(R.id.btn_confirm);
        waitFor(() -> "修改成功！".equals(ShadowToast.getTextOfLatestToast()));
        row(parts, position(where("taskGoods", "servicingId", 201, null, null), added.getIntValue("id"))).findViewById(R.id.tv_delete).performClick();
        confirmTip();
        waitFor(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void searchingPartsByConditionOpensTheNameSearchAndTheList() {
        Activity search = start(PartsConditionSearchActivity.class);
        click(search.findViewById(R.id.rl_chose_name));
        Activity byName = next(search);
        // The name search shows 20 rows, and the first one's name ends in 0.
        RecyclerView names = loadedList(byName, 20);
        assertEquals("配件名称0", ((TextView) names.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        names.getChildAt(0).performClick();
        // Picking a name finishes the name search, returning to the condition screen.
        assertTrue(byName.isFinishing());
        click(search.findViewById(R.id.btn_search));
        assertEquals(PartsManagerActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPartsPhotoIsUploadedAndSavedOnThePart() throws Exception {
        TechnicianActivity home = home();
        click(home.findViewById(R.id.fl_parts_info));
        Activity stock = next(home);
        // Part 250 is opened from the stock list reached from the home.
        row(loadedList(stock, backend.records("goods").size()), position(backend.records("goods"), 250)).performClick();
        Activity detail = next(stock);
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_name)).getText().length() > 0);
        // The detail's create-time label begins with its prefix and the stored entry date.
        assertTrue(((TextView) detail.findViewById(R.id.tv_create_time)).getText().toString().startsWith("入库时间：2026-12-01"));
        click(detail.findViewById(R.id.ll_photo));
        // The photo screen is started for a result. Its intent is kept so the result can be sent
        // back at the end of the test.
        Intent toPhoto = shadowOf(detail).peekNextStartedActivityForResult().intent;
        Activity photo = next(detail);
        click(photo.findViewById(R.id.btn_confirm));
        // Confirming with no photo taken is refused with a toast.
        assertEquals("请拍摄图片", ShadowToast.getTextOfLatestToast());

        click(photo.findViewById(R.id.iv_chose_photo));
        Intent picker = shadowOf(photo).getNextStartedActivity();
        File image = new File(photo.getCacheDir(), "part.jpg");
        // The test writes 5 bytes here so that the upload can be checked by size.
        Files.write(image.toPath(), new byte[]{9, 8, 7, 6, 5});
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(image.getAbsolutePath());
        // The picker's result carries the chosen paths in key_back_pictures, and the photo grid
        // then holds one item.
        shadowOf(photo).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("key_back_pictures", chosen));
        RecyclerView photos = photo.findViewById(R.id.rv_photos);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, photos.getAdapter().getItemCount());

        click(photo.findViewById(R.id.btn_confirm));
        waitFor(photo::isFinishing);
        JSONObject pic = backend.posted("appJishi/goods/updatePic").getJSONArray("pics").getJSONObject(0);
        // The update is posted for part 250, with the id sent as a string.
        assertEquals("250", backend.posted("appJishi/goods/updatePic").getString("id"));
        // The picture's name is the label of the photo screen's first tag.
        assertEquals(((TextView) photo.findViewById(R.id.cb_tag_1)).getText().toString(), pic.getString("name"));
        // The regex cuts everything before the first "image/". For example,
        // ".../files/image/a.png" becomes "image/a.png". That is the key under which the backend
        // holds the file, and the file must have the 5 bytes that were written.
        assertEquals(5, backend.file(pic.getString("id").replaceAll(".*?(image/.*)", "$1")).length);
        // the reloaded part shows the picture from its path
        shadowOf(detail).receiveResult(toPhoto, shadowOf(photo).getResultCode(), null);
        // The test waits for a goods/info request that comes after the updatePic request. That
        // later request shows the detail reloaded the part.
        waitFor(() -> backend.requests().lastIndexOf("appJishi/goods/info") > backend.requests().indexOf("appJishi/goods/updatePic"));
        click(detail.findViewById(R.id.iv_parts));
        // The viewer is given the picture's URL: the backend's base URL, then "files/", then the
        // same image key.
        assertEquals(backend.baseUrl() + "files/" + pic.getString("id").replaceAll(".*?(image/.*)", "$1"),
                shadowOf(detail).getNextStartedActivity().getStringArrayListExtra("image_urls").get(0));
    }

    @Test
    public void allRepairOrdersAreListedFilteredAndOpened() {
        TechnicianActivity home = home();
        click(home.findViewById(R.id.fl_modify_orders));
        Activity orders = next(home);
        RecyclerView list = loadedList(orders, backend.records("order").size());

        click(orders.findViewById(R.id.ll_chose_status));
        RecyclerView statuses = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        // The status dialog's rows are loaded before one is picked. The third row maps to status
        // SOS2, which the reloaded list request posts.
        waitFor(() -> statuses.getChildCount() > 2);
        statuses.getChildAt(2).performClick();
        waitFor(() -> "SOS2".equals(backend.posted("appJishi/order/listAll").getString("status")));
        assertEquals("维修中", ((TextView) orders.findViewById(R.id.tv_status)).getText().toString());

        // the list narrows to the orders in repair; one the technician opened goes to its repair screen
        JSONArray repairing = where("order", "status", "SOS2", null, null);
        // The narrowed list must hold exactly the orders in status SOS2.
        loadedList(orders, repairing.size());
        row(list, position(repairing, 250)).performClick();
        Intent opened = shadowOf(orders).getNextStartedActivity();
        // Opening order 250 from the narrowed list starts the repair screen with orderId "250".
        assertEquals(CarModifyingActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("250", opened.getStringExtra("orderId"));
    }

    @Test
    public void qualityChecksListOnlyTheOrdersWaitingForOne() {
        TechnicianActivity home = home();
        click(home.findViewById(R.id.fl_test_car));
        // The quality-check list holds only the SOS3 orders, and its first row must be order
        // WX600.
        RecyclerView list = loadedList(next(home), where("order", "status", "SOS3", null, null).size());
        assertEquals("WX600", ((TextView) row(list, 0).findViewById(R.id.tv_order_id)).getText().toString());
    }

    @Test
    public void anArrivedTripNotYetReceivedOffersTheReceive() {
        Activity detail = trip(trips(), 251);
        // Trip 251's seeded state shows the receive button once the detail has loaded.
        waitFor(() -> detail.findViewById(R.id.btn_receive_car).getVisibility() == android.view.View.VISIBLE);
    }

    @Test
    public void aTripNotYetSetOutIsReassignedAndNamesItsNewTechnician() {
        // Trip 250's status is set to OUTS1 before the list opens. In that status the change
        // button is shown.
        backend.records("outWelcome").getJSONObject(position(backend.records("outWelcome"), 250)).put("status", "OUTS1");
        Activity orders = trips();
        Activity detail = trip(orders, 250);
        waitFor(() -> detail.findViewById(R.id.btn_change).getVisibility() == android.view.View.VISIBLE);
        click(detail.findViewById(R.id.btn_change));
        Intent pick = shadowOf(detail).peekNextStartedActivityForResult().intent;
        Activity chose = next(detail);
        // The chooser lists 3 technicians, and the second one is picked. Its result intent is
        // forwarded to the detail by hand.
        row(loadedList(chose, 3), 1).performClick();
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, shadowOf(chose).getResultIntent());
        waitFor(detail::isFinishing);
        // The trip is reopened from the same list, so the new name comes from a fresh load of the
        // detail.
        Activity again = trip(orders, 250);
        waitFor(() -> "周技师".equals(((TextView) again.findViewById(R.id.tv_staffname)).getText().toString()));
    }

    @Test
    public void anOrderToCompleteByItsCodeGetsItsPhotosSubmitted() {
        TechnicianActivity home = home();
        click(home.findViewById(R.id.fl_erwei_order));
        Activity erwei = next(home);
        RecyclerView list = loadedList(erwei, backend.records("carServicingHgz").size());
        int at = position(backend.records("carServicingHgz"), 250);
        assertEquals("项目名称：更换刹车片", ((TextView) list.getChildAt(at).findViewById(R.id.tv_item_name)).getText().toString());
        list.getChildAt(at).performClick();
        Activity photos = next(erwei);
        RecyclerView groups = photos.findViewById(R.id.rv_list);
        waitFor(() -> groups.getChildCount() == 1);
        click(photos.findViewById(R.id.btn_submit));
        waitFor(photos::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(250, backend.posted("appJishi/carServicingHgz/submit").getIntValue("id"));
    }

    @Test
    public void aCarsPartsHistoryListsItsUsedParts() {
        ModifyTaskDetailActivity detail = task201();
        click(detail.findViewById(R.id.rl_receive_materiel_history));
        Activity history = next(detail);
        JSONArray used = where("taskGoods", "servicingId", 201, "carNumber", "京A20001");
        RecyclerView list = loadedList(history, used.size());
        assertEquals("刹车片", ((TextView) row(list, position(used, 250)).findViewById(R.id.tv_name)).getText().toString());
        ((RadioButton) history.findViewById(R.id.rb_type_2)).setChecked(true);
        waitFor(() -> "2".equals(backend.posted("appJishi/taskGoods/usedGoodsHistory").getString("type")));
    }

    @Test
    public void myCommissionsShowTheirTotalsPersonalAndByGroup() {
        TechnicianActivity home = home();
        click(home.findViewById(R.id.ll_my_chievements));
        Activity mine = next(home);
        RecyclerView list = loadedList(mine, backend.records("performance").size());
        TextView total = mine.findViewById(R.id.tv_total_rmb);
        waitFor(() -> total.getText().toString().contains("32"));
        ((RadioButton) mine.findViewById(R.id.rb_group_value)).setChecked(true);
        waitFor(() -> total.getText().toString().contains("560"));
        assertTrue(backend.requests().contains("appJishi/performance/listByGroup"));

        loadedList(mine, backend.records("performance").size());
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(mine).getNextStartedActivity();
        assertEquals(CarModifyDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(backend.records("performance").getJSONObject(0).getString("orderId"), opened.getStringExtra("orderId"));
    }

    @Test
    public void arrivingAtTheCustomerSendsTheDistanceTravelled() {
        Activity detail = trip(trips(), 250);
        Button arrive = detail.findViewById(R.id.btn_out_arrive);
        // The arrive button shows its arrive label only when the trip is in the right state.
        waitFor(() -> "到达".equals(arrive.getText().toString()));

        // the device's position: about 1.1 km north of where the technician set out
        LocationManager locations = (LocationManager) detail.getSystemService(Context.LOCATION_SERVICE);
        // The network provider is enabled before the click, so the location request the click
        // makes can be served by simulateLocation afterwards.
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        click(arrive);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(39.919);
        here.setLongitude(116.397);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(here);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ArriveDialog);
        EditText value = dialogField(R.id.cet_value);
        // The dialog prefills the automatic distance to two decimals, here 1.11. The 0 typed next
        // is refused, and 1.5 is accepted.
        assertEquals("1.11", value.getText().toString());
        value.setText("0");
        dialogClick(R.id.btn_confirm);
        assertEquals("请输入实际公里数", ShadowToast.getTextOfLatestToast());
        value.setText("1.5");
        dialogClick(R.id.btn_confirm);
        waitFor(detail::isFinishing);
        JSONObject posted = backend.posted("appJishi/outWelcome/arrive");
        assertEquals("250", posted.getString("id"));
        // The typed 1.5 is posted as "1.50". The automatic 1.11 goes separately as distanceAuto.
        assertEquals("1.50", posted.getString("distance"));
        assertEquals("1.11", posted.getString("distanceAuto"));
        // The end coordinate is posted as longitude, then latitude: 116.397 then 39.919.
        assertEquals("116.397,39.919", posted.getString("endCoordinate"));
    }

    @Test
    public void theAdviserChecksAnOutOrderWithItsDistanceAndRemark() {
        // Logging in as the adviser (role 0) replaces the technician login made before the test.
        // This makes the detail offer the check instead.
        loginAs("adviser", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OutReceiveCarDetailActivity.class).putExtra("orderId", "251");
        Activity detail = Robolectric.buildActivity(OutReceiveCarDetailActivity.class, intent).setup().get();
        waitFor(() -> detail.findViewById(R.id.btn_check).getVisibility() == android.view.View.VISIBLE);
        click(detail.findViewById(R.id.btn_check));
        assertTrue(ShadowDialog.getLatestDialog() instanceof CheckedDialog);
        // The check dialog prefills trip 251's distance as 12.50.
        assertEquals("12.50", dialogField(R.id.cet_value).getText().toString());
        dialogField(R.id.cet_value).setText("13");
        dialogField(R.id.cet_remark).setText("路程核实");
        dialogClick(R.id.btn_confirm);
        waitFor(detail::isFinishing);
        JSONObject posted = backend.posted("appGuwen/outWelcome/doCheck");
        assertEquals(251, posted.getIntValue("id"));
        // The typed 13 is posted as "13.0", along with the remark that was typed.
        assertEquals("13.0", posted.getString("distance"));
        assertEquals("路程核实", posted.getString("remark"));
    }
}
