/*
 * Quotes order 100 from the home grid. The confirm dialog applies a reduction and a prepayment;
 * the stored order, the dispatch screen the home starts and the settle screen after the
 * technician's check are then inspected. A second test checks the price detail and makes a new
 * service item from the item picker. It then changes an item's account type and confirms both by
 * building the quote again from the same intent. Results between screens are handed back by hand
 * with receiveResult.
 */
package com.taldetor.carej.ui.adviser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.taldetor.carej.R;
import com.taldetor.carej.ui.common.CarAddModifyItemActivity;
import com.taldetor.carej.ui.common.CarModifyHistoryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Quoting an order waiting for its quote, from the home's order grid. */
public class QuoteTest extends AdviserTest {

    @Test
    public void quoteWithReductionAndPrepaymentIsSentAndLeadsToDispatch() {
        AdviserActivity home = home();
        RecyclerView orders = home.findViewById(R.id.rv_list);
        rowWith(orders, "京A10001").performClick();
        // The opening intent is kept so the quote's result can be passed back to the home.
        Intent open = shadowOf(home).peekNextStartedActivityForResult().intent;
        CarOfferActivity offer = nextOf(home, CarOfferActivity.class);
        // The quote has loaded once it shows two items, and its list holds the same two.
        waitFor(() -> "2".equals(((TextView) offer.findViewById(R.id.tv_total_item)).getText().toString()));
        assertEquals(2, ((RecyclerView) offer.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        // its more menu opens the car's repair history
        click(offer, R.id.iv_more);
        // The more menu is a popup window, so its history entry is taken from the latest popup's
        // content view.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_modify_history).performClick();
        rowWith((RecyclerView) nextOf(offer, CarModifyHistoryActivity.class).findViewById(R.id.rv_list), "送修时间：2026-11-01 10:00:00");

        click(offer, R.id.btn_offer);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.taldetor.carej.ui.adviser.offer.OfferConfirmDialog);
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        ((EditText) confirm.findViewById(R.id.cet_amount_reduce)).setText("50");
        // The amount due drops from the items' total of 350 by the reduction of 50, giving 300.
        assertEquals("300", ((TextView) confirm.findViewById(R.id.tv_need_rmb)).getText().toString());
        ((EditText) confirm.findViewById(R.id.cet_amount_prepay)).setText("100");
        confirm.findViewById(R.id.rl_pay_type).performClick();
        // Row index 1 of the pay type picker is stored as prePayType "PT_WX".
        pickInDialog(R.id.rv_list, 1);
        confirm.findViewById(R.id.btn_confirm).performClick();
        waitFor(offer::isFinishing);
        JSONObject order = recordWith("order", "id", 100);
        // The reduction is stored as a decimal, "50.0" for the 50 typed in.
        assertEquals("50.0", order.getString("amountReduce"));
        assertEquals("PT_WX", order.getString("prePayType"));

        // the home goes on to dispatching the work
        shadowOf(home).receiveResult(open, Activity.RESULT_OK, shadowOf(offer).getResultIntent());
        // Handing back the quote's result makes the home start dispatch for order 100.
        Intent dispatch = shadowOf(home).getNextStartedActivity();
        assertEquals(CarModifyingActivity.class.getName(), dispatch.getComponent().getClassName());
        assertEquals("100", dispatch.getStringExtra("orderId"));
        waitFor(() -> "维修中".equals(((TextView) rowWith(orders, "京A10001").findViewById(R.id.tv_status)).getText().toString()));
        // checked by the technician, its settle screen asks for what its items add up to
        backend.api("appJishi/order/doZhijian", new JSONObject().fluentPut("id", 100).fluentPut("state", "C1"), com.taldetor.carej.MyApp.getInstance().getToken());
        AdviserActivity again = start(AdviserActivity.class);
        rowWith((RecyclerView) again.findViewById(R.id.rv_list), "京A10001").performClick();
        CarSettlementingActivity settle = nextOf(again, CarSettlementingActivity.class);
        // The settle screen asks for ￥350, the items' total, not the 300 left after the reduction.
        waitFor(() -> "￥350".equals(((TextView) settle.findViewById(R.id.tv_need_rmb)).getText().toString()));
    }

    @Test
    public void priceDetailAndANewServiceItem() {
        loginAs("adviser", 0);
        CarOfferActivity offer = org.robolectric.Robolectric.buildActivity(CarOfferActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CarOfferActivity.class)
                        .putExtra("orderId", "100").putExtra("carNumber", "京A10001")).setup().get();
        waitFor(() -> "2".equals(((TextView) offer.findViewById(R.id.tv_total_item)).getText().toString()));
        click(offer, R.id.ll_price_detail);
        // The price detail shows the customer's total of 350 for the two items.
        assertEquals("350", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_kehu_rmb)).getText().toString());

        // a new item, made from the item picker, is listed there, chosen, and shown on the quote read again
        click(offer, R.id.btn_add_item);
        Intent toItems = shadowOf(offer).peekNextStartedActivityForResult().intent;
        CarAddModifyItemActivity items = nextOf(offer, CarAddModifyItemActivity.class);
        click(items, R.id.iv_add_new_item);
        Intent toNew = shadowOf(items).peekNextStartedActivityForResult().intent;
        CarNewModifyItemActivity item = nextOf(items, CarNewModifyItemActivity.class);
        waitFor(() -> backend.requests().contains("appGuwen/carServicing/itemType"));
        type(item, R.id.cet_name, "空调清洗");
        click(item, R.id.btn_save);
        // Saving without an item type is refused first.
        assertEquals("请选择项目分类", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        click(item, R.id.tv_chose_item_type);
        pickInDialog(R.id.rv_list, 0);
        type(item, R.id.cet_task_time, "2");
        type(item, R.id.cet_unit_price, "0");
        click(item, R.id.btn_save);
        // A unit price of 0 is refused.
        assertEquals("项目单价必须大于0", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        type(item, R.id.cet_unit_price, "60");
        // The price is worked out as it is typed: a task time of 2 at a unit price of 60 gives
        // 120.
        assertEquals("120", ((TextView) item.findViewById(R.id.tv_price)).getText().toString());
        click(item, R.id.btn_save);
        waitFor(item::isFinishing);
        assertEquals("保存成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The new item screen's result code is passed back with no data, which makes the item list
        // reload and show the new item.
        shadowOf(items).receiveResult(toNew, shadowOf(item).getResultCode(), null);
        rowWith((RecyclerView) items.findViewById(R.id.rv_list), "空调清洗").findViewById(R.id.cb_chose).performClick();
        click(items, R.id.btn_confirm);
        waitFor(items::isFinishing);
        shadowOf(offer).receiveResult(toItems, shadowOf(items).getResultCode(), null);
        // The quote now counts three items: the two it had and the new one.
        waitFor(() -> "3".equals(((TextView) offer.findViewById(R.id.tv_total_item)).getText().toString()));

        // an item's account type, changed in its edit dialog, is named on the quote opened again
        row(offer.findViewById(R.id.rv_list), 0).findViewById(R.id.tv_edit).performClick();
        android.app.Dialog edit = ShadowDialog.getLatestDialog();
        edit.findViewById(R.id.tv_chose_account_type).performClick();
        pickInDialog(R.id.rv_list, 1);
        edit.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> backend.requests().contains("appGuwen/carServicing/edit"));
        // Building the quote again from the same intent reads everything back from the backend, so
        // the check shows what was saved, not what the old screen still held.
        CarOfferActivity again = org.robolectric.Robolectric.buildActivity(CarOfferActivity.class, offer.getIntent()).setup().get();
        waitFor(() -> "3".equals(((TextView) again.findViewById(R.id.tv_total_item)).getText().toString()));
        // The first item is now shown with the account type "内".
        assertEquals("内", ((TextView) row(again.findViewById(R.id.rv_list), 0).findViewById(R.id.tv_account_type)).getText().toString());
    }
}
