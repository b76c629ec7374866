/*
 * Checks that the shared dialogs (date and time wheels, the city picker, the contact form, the
 * remark box and the suggested-items list) give their result back to the screen that opened them.
 * Each test logs in, builds the screen with any extras it needs, and opens the dialog with a tap.
 * It works inside the latest shown dialog through dialogView and turn, then checks the screen's
 * fields or what was posted. The seeded order 600 is edited in the store before a screen loads it.
 */
package com.taldetor.carej.ui.common;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taldetor.carej.R;
import com.taldetor.carej.ui.adviser.CarOfferActivity;
import com.taldetor.carej.ui.adviser.CarSettlementingActivity;
import com.taldetor.carej.ui.adviser.CustomAddActivity;
import com.taldetor.carej.ui.adviser.CustomOtherContactsActivity;
import com.taldetor.carej.ui.adviser.OutReceiveCarAddActivity;
import com.taldetor.carej.ui.boss.SupplierAddActivity;
import com.taldetor.carej.wheel.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The shared dialogs hand their choice back to the screens that open them. */
public class DialogsTest extends CommonTest {

    private static View dialogView() {
        // Waits for the latest dialog to be showing, since some open only after a request or a
        // post.
        waitFor(() -> dialog() != null && dialog().isShowing());
        return dialog().getWindow().getDecorView();
    }

    /**
     * setCurrentItem takes an index into the wheel's items, not the value shown.
     */
    private static void turn(int wheel, int item) {
        ((WheelView) dialogView().findViewById(wheel)).setCurrentItem(item);
    }

    private static JSONObject order600() {
        // get throws when no order with id 600 is stored.
        return backend.records("order").stream().map(o -> (JSONObject) o)
                .filter(o -> o.getIntValue("id") == 600).findFirst().get();
    }

    @Test
    public void dateAndDateTimeWheelsSetTheScreensField() {
        loginAs("adviser", 0);
        Activity custom = start(CustomAddActivity.class);
        click(custom, R.id.rl_birthday);
        // The year wheel is indexed from 1900, so 90 picks 1990; month index 1 is February and day
        // index 27 is the 28th, which gives "1990-02-28".
        turn(R.id.year, 1990 - 1900);
        turn(R.id.month, 1);
        turn(R.id.day, 27);
        click(dialogView().findViewById(R.id.btn_confirm));
        assertEquals("1990-02-28", text(custom, R.id.tv_birthday));

        Activity out = start(OutReceiveCarAddActivity.class);
        click(out, R.id.tv_out_time);
        turn(R.id.year, 2027 - 1900);
        turn(R.id.month, 0);
        turn(R.id.day, 4);
        // The hour wheel is indexed from 7, so index 2 is 09; with month 0 and day index 4, the
        // result is "2027-01-05 09:30".
        turn(R.id.hour, 9 - 7);
        turn(R.id.minute, 30);
        click(dialogView().findViewById(R.id.btn_confirm));
        assertEquals("2027-01-05 09:30", text(out, R.id.tv_out_time));
    }

    @Test
    public void cityPickerNamesTheChosenDistrict() {
        loginAs("boss", 3);
        Activity supplier = start(SupplierAddActivity.class);
        click(supplier, R.id.tv_chose_area);
        turn(R.id.province, 1);
        turn(R.id.city, 0);
        turn(R.id.district, 2);
        click(dialogView().findViewById(R.id.btn_confirm));
        com.taldetor.carej.ui.sharedwh.entity.Province province = (com.taldetor.carej.ui.sharedwh.entity.Province)
                com.taldetor.carej.MyApp.getProvinceCity().getList().get(1);
        com.taldetor.carej.ui.sharedwh.entity.Province city = (com.taldetor.carej.ui.sharedwh.entity.Province) province.getList().get(0);
        com.taldetor.carej.ui.sharedwh.entity.Province county = (com.taldetor.carej.ui.sharedwh.entity.Province) city.getList().get(2);
        // The expected label is built from the same province data the picker uses, with the three
        // names joined by "•".
        assertEquals(province.getCityname() + "•" + city.getCityname() + "•" + county.getCityname(), text(supplier, R.id.tv_chose_area));
    }

    @Test
    public void contactDialogChecksItsFieldsAndAddsTheContact() {
        loginAs("adviser", 0);
        Activity contacts = Robolectric.buildActivity(CustomOtherContactsActivity.class,
                new Intent().putExtra("customId", "100")).setup().get();
        click(contacts, R.id.iv_add);
        View dialog = dialogView();
        ((EditText) dialog.findViewById(R.id.cet_name)).setText("张小三");
        click(dialog.findViewById(R.id.btn_confirm));
        // A name alone is rejected until a phone is entered.
        assertEquals("请输入电话", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.cet_mobile)).setText("13900000600");
        click(dialog.findViewById(R.id.btn_confirm));
        waitFor(() -> "增加成功！".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject sent = backend.posted("appGuwen/carUser/addOther");
        assertEquals("张小三", sent.getString("name"));
        assertEquals("100", sent.getString("userId"));
        // Sex is sent as 1 even though the test never set it.
        assertEquals(1, sent.getIntValue("sex"));
    }

    @Test
    public void remarkDialogSendsTheSettlementCheck() {
        // The status is changed before the screen loads, so the check button is shown.
        order600().getJSONObject("order").put("status", "SOS4-5");
        loginAs("boss", 3);
        Activity settle = Robolectric.buildActivity(CarSettlementingActivity.class, new Intent()
                .putExtra("orderId", "600").putExtra("carNumber", "粤A60000")).setup().get();
        waitFor(() -> settle.findViewById(R.id.btn_check).getVisibility() == View.VISIBLE);
        click(settle, R.id.btn_check);
        View dialog = dialogView();
        assertEquals("结算审核通过", text(dialog, R.id.tv_title));
        ((EditText) dialog.findViewById(R.id.cet_remark)).setText("金额无误");
        click(dialog.findViewById(R.id.btn_confirm));
        waitFor(settle::isFinishing);
        JSONObject sent = backend.posted("appBoss/order/doCheckJiesuan");
        // Approving sends state C1 together with the typed remark.
        assertEquals("C1", sent.getString("state"));
        assertEquals("金额无误", sent.getString("remark"));
        // the adviser's grid shows it waiting at the cashier
        RecyclerView orders = home(0).findViewById(R.id.rv_list);
        // The grid is read at the order's position in the store, so this relies on the grid
        // listing orders in store order.
        assertEquals("待收银", text(row(orders, backend.records("order").indexOf(order600())), R.id.tv_status));
    }

    @Test
    public void suggestedItemsAreAddedToAnOrderWithoutTasks() {
        // Only the suggestions with ids in the 600s answer, so the list's first row is a known
        // item.
        answerWithOurs("carServicing/smartRemind");
        // Clearing the order's tasks is what makes the screen offer suggestions on load.
        order600().put("servicingTaskList", new JSONArray());
        order600().getJSONObject("order").put("status", "SOS1");
        loginAs("adviser", 0);
        Activity offer = Robolectric.buildActivity(CarOfferActivity.class, new Intent()
                .putExtra("orderId", "600").putExtra("carNumber", "粤A60000")).setup().get();
        // A loading dialog comes first, so this waits for the dialog that holds the list.
        waitFor(() -> dialog() != null && dialog().findViewById(R.id.rv_list) != null); // the suggestions, after the loading ones
        View dialog = dialogView();
        click(dialog.findViewById(R.id.btn_confirm));
        assertEquals("请先选择项目", ShadowToast.getTextOfLatestToast());
        ((CheckBox) row(dialog.findViewById(R.id.rv_list), 0).findViewById(R.id.cb_chose)).performClick();
        click(dialog.findViewById(R.id.btn_confirm));
        waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONArray store = backend.records("carServicing");
        JSONObject added = store.getJSONObject(store.size() - 1);
        // The chosen suggestion is stored as item id "602" against the order's number.
        assertEquals("602", added.getString("servicingItemIds"));
        assertEquals("WX600", added.getString("orderNumber"));
        // the order is read again, with the suggested item as its task
        waitFor(() -> "1".equals(text(offer, R.id.tv_total_item)) && "180".equals(text(offer, R.id.tv_total_rmb)));
    }
}
