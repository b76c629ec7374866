/*
 * Covers sales out-stock orders: creating one for a picked part and customer, and approving a
 * pending one after adding a part from stock. handBack answers each picker's result back to the
 * screen that opened it. Checks combine toasts, list contents and the bodies the backend saw
 * posted. The create test's validation order is fixed: part first, then customer.
 */
package com.taldetor.carej.ui.warehouse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Sales out-stock orders: a new one for a chosen customer and part, and approving one. */
public class SalesOutTest extends WarehouseTest {

    /**
     * Waits for the picker to finish, then answers from's oldest pending for-result intent with
     * the picker's code and data. This is correct only when that intent is the picker's.
     */
    private static void handBack(Activity from, Activity picker) {
        waitFor(picker::isFinishing);
        shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void addsAnOrderForAChosenCustomerAndPart() {
        Activity orders = shortcut(home(), "销售出库");
        row(orders, R.id.rv_list, "顺达物流");
        click(orders, R.id.tv_add);
        Activity add = next(orders);
        click(add, R.id.btn_confirm);
        // Confirming with nothing chosen reports the missing part first, ahead of the customer.
        assertEquals("请选择配件！", ShadowToast.getTextOfLatestToast());
        click(add, R.id.rl_chose_parts);
        Activity parts = next(add);
        click(row(parts, R.id.rv_list, "马牌轮胎"));
        handBack(add, parts);
        click(add, R.id.btn_confirm);
        assertEquals("请选择客户！", ShadowToast.getTextOfLatestToast());
        click(add, R.id.rl_chose_custom);
        Activity customs = next(add);
        click(row(customs, R.id.rv_list, "顺达物流"));
        handBack(add, customs);
        click(add, R.id.btn_confirm);
        clickInDialog("确定");
        waitFor(add::isFinishing);
        assertEquals("新增成功！", ShadowToast.getTextOfLatestToast());

        JSONObject posted = backend.posted("appCangku/xsOrder/add");
        // The posted body names the chosen customer by id, and its goodsList holds the picked part
        // with the part's price.
        assertEquals(350, posted.getIntValue("userId"));
        JSONObject line = posted.getJSONArray("goodsList").getJSONObject(0);
        assertEquals(350, line.getIntValue("inventoryId"));
        // The price is compared as a double with a tolerance of 0.001.
        assertEquals(560, line.getDoubleValue("unitPrice"), 0.001);
        // Handing the add screen's result back makes the list reload.
        handBack(orders, add);
        RecyclerView list = orders.findViewById(R.id.rv_list);
        // Polls until the list shows as many orders as the backend holds, so the new one has
        // arrived.
        waitFor(() -> ((BaseRecyclerAdapter<?>) list.getAdapter()).getAdapterItemCount() == backend.records("xsOrder").size());
        // the new order names its customer and operator, and opens with its customer
        android.view.View added = list.getChildAt(1);
        // Customer and operator are joined with a space, so a single assert checks both.
        assertEquals("顺达物流 赵仓管", ((android.widget.TextView) added.findViewById(R.id.tv_custom_name)).getText() + " "
                + ((android.widget.TextView) added.findViewById(R.id.tv_operator)).getText());
        click(added);
        Activity detail = next(orders);
        waitFor(() -> "顺达物流".equals(((android.widget.TextView) detail.findViewById(R.id.tv_custom_name)).getText().toString()));
    }

    @Test
    public void approvesAWaitingOrder() {
        Activity orders = shortcut(home(), "销售出库");
        click(row(orders, R.id.rv_list, "顺达物流"));
        Activity detail = next(orders);
        row(detail, R.id.rv_list, "马牌轮胎");
        // a part added from stock is listed on the reloaded order, and its total counts it
        click(detail, R.id.rl_chose_parts);
        Activity parts = next(detail);
        click(row(parts, R.id.rv_list, "NGK火花塞"));
        handBack(detail, parts);
        row(detail, R.id.rv_list, "NGK火花塞");
        // The reloaded order's total includes the added spark plug.
        assertEquals("总价：1165", ((android.widget.TextView) detail.findViewById(R.id.tv_total_rmb)).getText().toString());
        click(detail, R.id.btn_confirm);
        clickInDialog("确定");
        waitFor(detail::isFinishing);
        assertEquals("出库审核成功！", ShadowToast.getTextOfLatestToast());
        // The check request carries the order id as the string "350".
        assertEquals("350", backend.posted("appCangku/xsOrder/check").getString("id"));
        // it leaves the 未出库 tab for the 已出库 one
        RecyclerView list = orders.findViewById(R.id.rv_list);
        click(orders, R.id.rb_new);
        // After approval the pending tab empties asynchronously, so the test polls for zero before
        // opening the done tab.
        waitFor(() -> ((BaseRecyclerAdapter<?>) list.getAdapter()).getAdapterItemCount() == 0);
        click(orders, R.id.rb_complete);
        row(orders, R.id.rv_list, "顺达物流");
    }
}
