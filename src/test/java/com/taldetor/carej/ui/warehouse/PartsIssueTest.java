/*
 * Covers issuing parts to a car under repair and taking a received part back. The issue test
 * checks the validation toast, picks a task and edits a part. It then adds a second part through
 * the add screen, issues both, and checks that each produces a slip naming the car and technician.
 * The return test checks the quantity limits in the edit dialog, submits a return, and checks that
 * the return slip shows up only in the 退料入仓 list.
 */
package com.taldetor.carej.ui.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.taldetor.carej.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issuing parts to the cars under repair, and taking their returns. */
public class PartsIssueTest extends WarehouseTest {

    @Test
    public void issuesAWaitingPartToTheCar() {
        Activity cars = shortcut(home(), "维修领料");
        click(row(cars, R.id.rv_list, "京A30001").findViewById(R.id.tv_receiver_detail));
        Activity detail = next(cars);
        click(detail, R.id.btn_check_out);
        // Issuing with nothing selected is refused before any request is made.
        assertEquals("请先选择配件！", ShadowToast.getTextOfLatestToast());
        // the task chips are the order's own items only
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) detail.findViewById(R.id.rv_modify_task)).getAdapter().getItemCount());

        // A task chip must be selected before parts can be edited or added for it.
        click(row(detail, R.id.rv_modify_task, "更换机油"));
        click(row(detail, R.id.rv_list, "博世机油滤芯").findViewById(R.id.tv_edit));
        clickInDialog("确定");
        // The edit is saved through a request, so the test polls for the success toast.
        waitFor(() -> "编辑成功！".equals(ShadowToast.getTextOfLatestToast()));
        // a part added to the task goes out with it
        click(detail, R.id.iv_add);
        // The intent is peeked rather than taken, so it stays queued and can still be answered
        // after the add screen finishes.
        android.content.Intent toAdd = shadowOf(detail).peekNextStartedActivityForResult().intent;
        Activity add = next(detail);
        click(row(add, R.id.rv_list, "马牌轮胎").findViewById(R.id.ll_root_view));
        click(add, R.id.btn_confirm);
        clickInDialog("确定");
        waitFor(add::isFinishing);
        // Answering RESULT_OK with no data intent is enough to make the detail screen reload its
        // parts, after which the added part is listed.
        shadowOf(detail).receiveResult(toAdd, Activity.RESULT_OK, null);
        click(row(detail, R.id.rv_list, "博世机油滤芯"));
        click(row(detail, R.id.rv_list, "马牌轮胎"));
        // Selecting both rows gives a total of 2 items, one per selected row.
        assertEquals("合计：2件", ((TextView) detail.findViewById(R.id.tv_total_item)).getText().toString());
        click(detail, R.id.btn_check_out);
        clickInDialog("确定");
        waitFor(detail::isFinishing);
        assertTrue(backend.requests().contains("appCangku/taskGoods/doChuku"));
        assertEquals("领用出库成功，等待审核！", ShadowToast.getTextOfLatestToast());
        // each slip, the seeded part's and the added one's, names the car and its technician
        Activity slips = shortcut(home(), "领料出仓");
        // The seeded part and the added part each become their own slip, CK301 and CK302, and both
        // must show the plate and the technician.
        for (String slip : new String[]{"单号：CK301", "单号：CK302"}) {
            assertNotNull(withText(row(slips, R.id.rv_list, slip), "京A30001"));
            assertNotNull(withText(row(slips, R.id.rv_list, slip), "李技师"));
        }
    }

    @Test
    public void takesBackAReceivedPart() {
        Activity cars = shortcut(home(), "维修退料");
        click(row(cars, R.id.rv_list, "京A30001").findViewById(R.id.tv_return_part));
        Activity detail = next(cars);
        click(detail, R.id.btn_return_parts);
        // With no quantity entered, the return is refused.
        assertEquals("退料数量不能为0！", ShadowToast.getTextOfLatestToast());

        click(row(detail, R.id.rv_list, "曼牌空气滤芯").findViewById(R.id.tv_edit));
        TextView number = ShadowDialog.getLatestDialog().findViewById(R.id.cet_number);
        // Four is more than the quantity received, so the dialog refuses it with a toast. The same
        // field is then reused for the next attempt.
        number.setText("4");
        clickInDialog("确定");
        assertEquals("退料数量不能大于已领数量", ShadowToast.getTextOfLatestToast());
        // Two is within the received quantity, so it is accepted.
        number.setText("2");
        clickInDialog("确定");
        click(row(detail, R.id.rv_list, "曼牌空气滤芯").findViewById(R.id.ll_root_view));
        // The chosen count counts rows, not units: one row selected with 2 units shows "1".
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_chose_num)).getText().toString());
        click(detail, R.id.btn_return_parts);
        clickInDialog("确定");
        waitFor(() -> "生成退料单成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.requests().contains("appCangku/taskGoods/doReturn"));
        // After the return the row shows the returned quantity formatted as a decimal, 2.0.
        row(detail, R.id.rv_list, "已退：2.0");
        // the return slip waits in 退料入仓, and only there
        Activity slips = shortcut(home(), "退料入仓");
        row(slips, R.id.rv_list, "单号：RK301");
        // Exactly one row is expected, so the return slip is listed only in this screen.
        assertEquals(1, ((com.andview.refreshview.recyclerview.BaseRecyclerAdapter<?>) ((androidx.recyclerview.widget.RecyclerView) slips.findViewById(R.id.rv_list)).getAdapter()).getAdapterItemCount());
    }
}
