/*
 * Exercises the owner's home screen and the repair-order screens reached from it, against the
 * shared backend. Each test starts a fresh MainActivity through home(tab), which logs in and waits
 * for the first figures request. It then taps tabs and tiles and checks the shown text either
 * against fixed seeded figures or against the backend's records and the bodies it was posted.
 * waitFor polls wherever a value is only set once a request has been answered.
 */
package com.taldetor.carej.ui.boss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taldetor.carej.R;
import com.taldetor.carej.ui.adviser.CarCashieringActivity;
import com.taldetor.carej.ui.boss.adapter.CarListAdapter;
import com.taldetor.carej.ui.boss.adapter.CustomListAdapter;
import com.taldetor.carej.ui.boss.adapter.OrderModifyAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 and 2: the owner's home and its tabs; the repair board and all repair orders. */
public class BossHomeTest extends BossTest {

    @Test
    public void homeAndItsTabsShowTheShopsFigures() {
        MainActivity main = home(HOME);
        // in-shop cars add SOS1 to SOS5 (2+3+1+1+0+4), leaving out SOS6
        waitFor(() -> text(main, R.id.tv_in_carnum).equals("11"));
        // SOS6 has its own counter, which matches the sum above leaving it out.
        assertEquals("9", text(main, R.id.tv_status_sos6_num));
        waitFor(() -> text(main, R.id.tv_yingye_rmb).equals("5280.5"));
        assertEquals("4", text(main, R.id.tv_today_cars_out));

        click(main, CUSTOM);
        // Waiting for a known row first means the count on the next line compares a loaded list,
        // not an empty one.
        row(main.getWindow().getDecorView(), CustomListAdapter.class, "王五汽运");
        // Every seeded carUser record must appear as a row, so the list shows the whole store
        // rather than a filtered part of it.
        assertEquals(backend.records("carUser").size(), rows(list(main.getWindow().getDecorView(), CustomListAdapter.class)));
        // Name, sex and phone share one text view, and the match is exact, brackets and spacing
        // included.
        row(main.getWindow().getDecorView(), CustomListAdapter.class, "张三 （男) 13800000100");
        waitFor(() -> text(main, R.id.tv_custom_number).equals("128"));
        // The car list sits in the same window as the customer list, so both adapters are found
        // from the one decor view.
        row(main.getWindow().getDecorView(), CarListAdapter.class, "京B50001");
        assertEquals(backend.records("carInfo").size(), rows(list(main.getWindow().getDecorView(), CarListAdapter.class)));
        waitFor(() -> text(main, R.id.tv_car_num).equals("150"));

        click(main, BASE);
        waitFor(() -> text(main, R.id.tv_company_name).equals("示范汽修店"));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity main = home(HOME);
        main.onBackPressed();
        // The first press only shows the toast and leaves the activity running.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertTrue(!main.isFinishing());
        main.onBackPressed();
        // A second press straight after the first finishes the activity.
        assertTrue(main.isFinishing());
    }

    @Test
    public void repairBoardAndOrdersOfAStatus() {
        MainActivity main = home(STATICS);
        // open taps the tile and returns the activity it started, which here must be the repair
        // board.
        Activity board = open(main, R.id.rl_modify_statics);
        assertTrue(board instanceof ModifyStatisBoardActivity);
        waitFor(() -> text(board, R.id.tv_rmb).equals("5.28"));
        assertEquals("10辆", text(board, R.id.tv_in_carnum));
        assertEquals("5个", text(board, R.id.tv_new_customnum));
        click(board, R.id.btn_month);
        // The month button re-posts the board request from the first of the month; checking only
        // the suffix keeps the assertion independent of today's date.
        waitFor(() -> backend.posted("appBoss/count/wxBoard").getString("beginTime").endsWith("-01 00:00:00"));

        // the 待收银 tile opens the orders of that status
        click(main, HOME);
        // The main activity is still usable after the board was opened, so its home tab is tapped
        // directly.
        Activity orders = open(main, R.id.ll_order_sos5);
        assertTrue(orders instanceof ModifyOrderAllActivity);
        assertEquals("待收银", text(orders, R.id.tv_status));
        waitFor(() -> backend.posted("appBoss/order/list") != null);
        // The tile asks the order list for its own status, SOS5.
        assertEquals("SOS5", backend.posted("appBoss/order/list").getString("status"));
        android.view.View row = row(orders.getWindow().getDecorView(), OrderModifyAdapter.class, "京B50002");
        // The row count must equal the number of stored orders whose status is SOS5.
        assertEquals(backend.records("order").stream().filter(o -> "SOS5".equals(((com.alibaba.fastjson.JSONObject) o).getString("status"))).count(),
                rows(list(orders.getWindow().getDecorView(), OrderModifyAdapter.class)));
        click(row);
        // getNextStartedActivity consumes the recorded intent, so it can be read only once.
        android.content.Intent cashier = org.robolectric.Shadows.shadowOf(orders).getNextStartedActivity();
        assertEquals(CarCashieringActivity.class.getName(), cashier.getComponent().getClassName());
        // The order id travels as a String extra.
        assertEquals("500", cashier.getStringExtra("orderId"));
        // The started screen is not launched automatically, so it is built and set up from the
        // captured intent.
        Activity till = org.robolectric.Robolectric.buildActivity(CarCashieringActivity.class, cashier).setup().get();
        waitFor(() -> text(till, R.id.tv_car_owen).equals("王五"));
    }
}
