/*
 * Follows one order through settlement: the adviser applies a whole-order discount, the owner's
 * approval screen shows it, and the cashier sends another order back to settlement. A second test
 * enters the owner's labor and parts discounts along with the total discount and checks the summed
 * reduction stored on the order. ownersOrder switches the session to the owner, so the first test
 * logs the adviser back in before using the adviser's home again.
 */
package com.taldetor.carej.ui.adviser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldetor.carej.R;
import com.taldetor.carej.ui.common.CarModifyDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Settling an order and, at the cashier, sending it back to settlement. */
public class SettleTest extends AdviserTest {

    @Test
    public void settlementWithDiscountAndCashierReturn() {
        AdviserActivity home = home();
        RecyclerView orders = home.findViewById(R.id.rv_list);
        // The row for this plate is an order waiting for settlement, so tapping it opens the
        // settlement screen.
        rowWith(orders, "京A10003").performClick();
        Intent open = shadowOf(home).peekNextStartedActivityForResult().intent;
        CarSettlementingActivity settle = nextOf(home, CarSettlementingActivity.class);
        // The amount due is loaded from the server, so everything after it waits for ￥500.
        waitFor(() -> "￥500".equals(((TextView) settle.findViewById(R.id.tv_need_rmb)).getText().toString()));
        assertEquals("张三", ((TextView) settle.findViewById(R.id.tv_car_owen)).getText().toString());
        click(settle, R.id.btn_detail);
        CarModifyDetailActivity detail = nextOf(settle, CarModifyDetailActivity.class);
        waitFor(() -> "张三 13800000100".equals(((TextView) detail.findViewById(R.id.tv_send_info)).getText().toString()));
        // The detail screen shows the same amount with two decimals, while the settlement screen
        // shows none.
        assertEquals("￥500.00", ((TextView) detail.findViewById(R.id.tv_yingshou_price)).getText().toString());
        ((EditText) settle.findViewById(R.id.cet_youhui_rmb)).setText("30");
        // The total is recomputed as the discount is typed: 500 minus 30 gives 470.
        assertEquals("470", ((TextView) settle.findViewById(R.id.tv_total_rmb)).getText().toString());
        click(settle, R.id.btn_settlement);
        clickInDialog("确定");
        waitFor(settle::isFinishing);
        assertEquals("结算成功！", ShadowToast.getTextOfLatestToast());
        // The saved reduction is stored as a decimal string, so the 30 typed comes back as "30.0".
        assertEquals("30.0", recordWith("order", "id", 102).getString("amountReduceTotal"));
        // it waits for the owner's approval, and the cashier's return sends its order back to settlement
        shadowOf(home).receiveResult(open, Activity.RESULT_OK, shadowOf(settle).getResultIntent());
        waitFor(() -> "待结算审核".equals(((TextView) rowWith(orders, "京A10003").findViewById(R.id.tv_status)).getText().toString()));
        // the owner's approval screen, from his home's 待结算审核 orders, shows the adviser's 整单优惠
        CarSettlementingActivity approval = ownersOrder(R.id.ll_order_sos4_5, "京A10003");
        waitFor(() -> "30".equals(((TextView) approval.findViewById(R.id.cet_youhui_rmb)).getText().toString()));
        // The owner's login replaced the adviser's, so the adviser is logged back in before the
        // home list is used again.
        loginAs("adviser", 0);

        // This order is at the cashier stage, so its row opens the cashier screen instead.
        rowWith(orders, "京A10004").performClick();
        Intent cash = shadowOf(home).peekNextStartedActivityForResult().intent;
        CarCashieringActivity cashier = nextOf(home, CarCashieringActivity.class);
        waitFor(() -> "￥260".equals(((TextView) cashier.findViewById(R.id.tv_need_rmb)).getText().toString()));
        // The return button posts doReJiesuan, then finishes the screen with a toast.
        click(cashier, R.id.btn_rejiesuan);
        waitFor(cashier::isFinishing);
        assertEquals("退回结算成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests().contains("appGuwen/order/doReJiesuan"));
        shadowOf(home).receiveResult(cash, Activity.RESULT_OK, shadowOf(cashier).getResultIntent());
        // After the result, the order's status goes back to the one the first order had before it
        // was settled.
        waitFor(() -> "待结算".equals(((TextView) rowWith(orders, "京A10004").findViewById(R.id.tv_status)).getText().toString()));
    }

    @Test
    public void theOwnersLaborAndPartsDiscountsAreSettledWithTheTotal() {
        // This list holds the orders the owner settles himself, unlike the approval list used
        // above.
        CarSettlementingActivity settle = ownersOrder(R.id.ll_order_sos4, "京A10003");
        waitFor(() -> "￥500".equals(((TextView) settle.findViewById(R.id.tv_need_rmb)).getText().toString()));
        ((EditText) settle.findViewById(R.id.cet_youhui_rmb)).setText("30");
        ((EditText) settle.findViewById(R.id.cet_worktime_reduce)).setText("20");
        ((EditText) settle.findViewById(R.id.cet_peijian_reduce)).setText("10");
        // All three discounts are taken off the 500: 500 minus 30, 20 and 10 gives 440.
        assertEquals("440", ((TextView) settle.findViewById(R.id.tv_total_rmb)).getText().toString());
        click(settle, R.id.btn_settlement);
        clickInDialog("确定");
        waitFor(settle::isFinishing);
        // The stored reduction is the sum of the three discounts: 30 plus 20 plus 10 gives 60.0.
        assertEquals("60.0", recordWith("order", "id", 102).getString("amountReduceTotal"));
    }

    /** The owner, from his home's list of orders in one state, opens the order of that car. */
    private static CarSettlementingActivity ownersOrder(int list, String car) {
        // Role 3 is the owner; his home shows the order lists once its turnover request has been
        // made.
        loginAs("boss", 3);
        Activity owner = start(com.taldetor.carej.ui.boss.MainActivity.class);
        waitFor(() -> backend.requests().contains("appBoss/todayTurnover"));
        click(owner, list);
        Activity orders = next(owner);
        // Each order list is found by plate, so the car picks one order.
        rowWith((RecyclerView) orders.findViewById(R.id.rv_list), car).performClick();
        return nextOf(orders, CarSettlementingActivity.class);
    }
}
