/*
 * Drives the owner's customer screens against the test backend: a customer's detail, edit and car
 * list, what the customer owes and paying it in by amount or by chosen orders, and the figure
 * screens for receivables, claims and payables. customer() opens the same customer from the
 * customer tab and is called again after each payment, so the detail reloads and shows the new
 * amount owed. Rows are found by adapter class and text, which ties each check to one list on
 * screens that show several. The last test shows that a server refusal reaches the screen as a
 * toast.
 */
package com.taldetor.carej.ui.boss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.taldetor.carej.R;
import com.taldetor.carej.ui.boss.adapter.CarListAdapter;
import com.taldetor.carej.ui.boss.adapter.CustomListAdapter;
import com.taldetor.carej.ui.boss.adapter.CustomRecvCarAdapter;
import com.taldetor.carej.ui.boss.adapter.OrderSelectAdapter;
import com.taldetor.carej.ui.boss.adapter.OweStaticsAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 3 and 4: customers and their cars; what customers owe and paying it in; claims and payables. */
public class BossCustomTest extends BossTest {

    /** The customer tab's 王五汽运, opened. */
    private static CustomDetailActivity customer() {
        MainActivity main = home(CUSTOM);
        // The row is found by its adapter and the customer's name, then its screen is awaited,
        // since the list loads from the server.
        click(row(main.getWindow().getDecorView(), CustomListAdapter.class, "王五汽运"));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        CustomDetailActivity detail = (CustomDetailActivity) next(main);
        waitFor(() -> text(detail, R.id.tv_custom_name).equals("王五汽运"));
        return detail;
    }

    @Test
    public void customerDetailCarsAndACar() {
        CustomDetailActivity detail = customer();
        // Car count, spending and amount owed come from the customer's detail request.
        assertEquals("2辆", text(detail, R.id.tv_car_number));
        assertEquals("共8600元", text(detail, R.id.tv_xiaofei_rmb));
        assertEquals("共1500元", text(detail, R.id.tv_receive_rmb));
        // edited from the detail, the customer is listed again with the sex chosen
        Activity edit = open(detail, R.id.rl_modify);
        waitFor(() -> text(edit, R.id.cet_name).equals("王五汽运"));
        click(edit, R.id.rb_sex_woman);
        click(edit, R.id.btn_save);
        waitFor(edit::isFinishing);
        View listed = row(home(CUSTOM).getWindow().getDecorView(), CustomListAdapter.class, "王五汽运");
        // After the edit, the list line joins the name, the chosen sex and the phone in this
        // format.
        assertEquals("王五 （女) 13900000500", ((android.widget.TextView) listed.findViewById(R.id.tv_custom_info)).getText().toString());

        Activity cars = open(detail, R.id.rl_custom_cars);
        assertTrue(cars instanceof CustomCarListActivity);
        View car = row(cars.getWindow().getDecorView(), CarListAdapter.class, "京B50002");
        // The car list is requested with the customer's id, 500, so only that customer's cars are
        // returned.
        assertEquals("500", backend.posted("appBoss/carInfo/list").getString("userId"));
        assertEquals(2, rows(list(cars.getWindow().getDecorView(), CarListAdapter.class))); // its own two cars only
        click(car);
        waitFor(() -> shadowOf(cars).peekNextStartedActivity() != null);
        Activity info = next(cars);
        assertEquals("京B50002", text(info, R.id.tv_car_number));
        // that car is in the shop, so it can't be received again
        click(info, R.id.ll_receive_car);
        // Receiving a car that is already in the shop stops with a toast and opens nothing.
        assertEquals("车辆已在厂！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void whatTheCustomerOwesAndPayingItIn() {
        CustomDetailActivity detail = customer();
        Activity owe = open(detail, R.id.rl_receive_rmb_statics);
        row(owe.getWindow().getDecorView(), OweStaticsAdapter.class, "2026-12");
        // The owed statistics are requested for the same customer id.
        assertEquals(500, backend.posted("appBoss/carUser/incomeList").getIntValue("userId"));

        Activity receive = open(detail, R.id.rl_receive_rmb);
        // The amount owed, 1500, is the starting total the payment is taken from.
        assertEquals("1500", text(receive, R.id.tv_total_rmb));
        click(receive, R.id.btn_submit);
        // The amount is checked before the account, so each missing input gets its own toast in
        // turn.
        assertEquals("请输入收银金额", ShadowToast.getTextOfLatestToast());
        ((EditText) receive.findViewById(R.id.cet_this_rmb)).setText("600");
        // What remains is updated as the amount is typed: 1500 minus 600 gives 900.
        assertEquals("900", text(receive, R.id.tv_left_rmb));
        click(receive, R.id.btn_submit);
        assertEquals("请选择收款账户", ShadowToast.getTextOfLatestToast());
        click(receive, R.id.rl_chose_receive_account);
        clickInDialog("对公账户");
        assertEquals("对公账户", text(receive, R.id.tv_receive_account));
        click(receive, R.id.btn_submit);
        clickInDialog("确定");
        waitFor(receive::isFinishing);
        JSONObject paid = backend.posted("appBoss/carUser/income");
        assertEquals(500, paid.getIntValue("userId"));
        assertEquals(600.0, paid.getDoubleValue("amount"), 0);
        // balanceId is the id of the account chosen in the dialog.
        assertEquals(501, paid.getIntValue("balanceId"));
        assertEquals(Activity.RESULT_OK, shadowOf(receive).getResultCode());
        // the customer owes the rest; the account holds the amount
        assertEquals("共900元", text(customer(), R.id.tv_receive_rmb));
        MainActivity main = home(STATICS);
        // The assets row appears only after the figures load, so it is awaited before being
        // opened.
        waitFor(() -> main.findViewById(R.id.rl_zichan_gaikuang).getVisibility() == View.VISIBLE);
        Activity assets = open(main, R.id.rl_zichan_gaikuang);
        waitFor(() -> text(assets, R.id.tv_account_rmb).equals("￥98600.5"));
    }

    @Test
    public void payingInChosenOrdersOfACar() {
        CustomDetailActivity detail = customer();
        Activity receive = open(detail, R.id.rl_receive_rmb);
        Activity search = open(receive, R.id.iv_search);
        // the car picker lists the customer's cars and hands the chosen one back
        Activity picker = open(search, R.id.tv_chose_carnumber);
        // The search screen passes the customer id to the car picker as a string.
        assertEquals("500", picker.getIntent().getStringExtra("customId"));
        click(row(picker.getWindow().getDecorView(), CustomRecvCarAdapter.class, "京B50002"));
        assertTrue(picker.isFinishing());
        // The picker's result goes back to the search screen as a reply to the intent the search
        // screen started.
        shadowOf(search).receiveResult(shadowOf(search).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("京B50002", text(search, R.id.tv_chose_carnumber));
        click(search, R.id.btn_search);
        waitFor(() -> "京B50002".equals(backend.posted("appBoss/carUser/incomeOrderList").getString("carNumber")));

        click(search, R.id.btn_receive_rmb);
        // Paying with no order ticked is refused with a toast.
        assertEquals("请选择收款订单", ShadowToast.getTextOfLatestToast());
        // the car's own orders only
        assertEquals(1, rows(list(search.getWindow().getDecorView(), OrderSelectAdapter.class)));
        click(row(search.getWindow().getDecorView(), OrderSelectAdapter.class, "WX500").findViewById(R.id.cb_chosed));
        // Ticking the order updates the count and the sum, here 1 order of 800.
        assertEquals("1", text(search, R.id.tv_total_num));
        assertEquals("800", text(search, R.id.tv_total_rmb));
        click(search, R.id.btn_receive_rmb);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The confirm dialog also has a cancel button; the payment is sent only once it is
        // confirmed.
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消"));
        clickInDialog("确定");
        waitFor(() -> "收款成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject paid = backend.posted("appBoss/carUser/incomeByOrderNumber");
        // Orders are posted by number in the orderNumbers field, with the customer's id.
        assertEquals("WX500", paid.getString("orderNumbers"));
        assertEquals(500, paid.getIntValue("userId"));
        // paid, the order leaves the unpaid ones, and its sum what the customer owes
        click(search, R.id.btn_search);
        // Searching again, the paid order is no longer listed.
        waitFor(() -> rows(list(search.getWindow().getDecorView(), OrderSelectAdapter.class)) == 0);
        // The customer now owes 1500 minus the order's 800, which is 700.
        assertEquals("共700元", text(customer(), R.id.tv_receive_rmb));
    }

    @Test
    public void receivablesClaimsAndPayablesFromTheFigures() {
        MainActivity main = home(STATICS);
        Activity receivable = open(main, R.id.rl_custom_receive);
        // Each figure screen loads its totals from the server, so its first value is awaited
        // before the others are checked.
        waitFor(() -> text(receivable, R.id.tv_rmb).equals("12.5"));
        assertEquals("4.5 万", text(receivable, R.id.tv_new_customnum));

        Activity claims = open(main, R.id.rl_lipei_yingshou);
        waitFor(() -> text(claims, R.id.tv_rmb).equals("5.60"));
        assertEquals("3 单", text(claims, R.id.tv_rmb_order));
        assertEquals("0.20 万", text(claims, R.id.tv_rmb_different));

        Activity payable = open(main, R.id.rl_need_pay_rmb);
        waitFor(() -> text(payable, R.id.tv_rmb).equals("8.8"));
        assertEquals("6 家", text(payable, R.id.tv_rmb_order));
        assertEquals("1.2 万", text(payable, R.id.tv_rmb_different));
    }

    @Test
    public void aServerErrorReachesTheScreen() {
        JSONObject refusal = new JSONObject();
        refusal.put("code", 3);
        refusal.put("msg", "无权查看应收");
        // The next reply to this path is replaced once by a refusal with a non-zero code and a
        // message.
        backend.replyOnce("appBoss/count//userIncome", refusal);
        MainActivity main = home(STATICS);
        Activity receivable = open(main, R.id.rl_custom_receive);
        waitFor(() -> "无权查看应收".equals(ShadowToast.getTextOfLatestToast()));
        // With the request refused, the figure stays at its initial "0".
        assertEquals("0", text(receivable, R.id.tv_rmb));
    }
}
