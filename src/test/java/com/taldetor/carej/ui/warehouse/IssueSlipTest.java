/*
 * Drives the warehouse keeper's slip screens through the UI and checks both the toasts and the
 * requests the test backend records. The first test approves a slip after scanning its part. The
 * second has a technician raise a stock-out and the keeper reject the slip it makes. The third
 * lists the parts a car has received. Each step works on the screen opened by the previous one, so
 * the order of clicks is the order of navigation.
 */
package com.taldetor.carej.ui.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The parts issue slips, and the parts a car has received. */
public class IssueSlipTest extends WarehouseTest {

    /**
     * Stands in for the scanner screen by taking the intent the scan button started for a result
     * and answering it with RESULT_OK and a "codedContent" extra. Each call consumes one pending
     * intent, so the click has to come before every answer.
     */
    private static void scan(Activity detail, String code) {
        click(detail, R.id.btn_scan);
        Intent scanner = shadowOf(detail).getNextStartedActivityForResult().intent;
        shadowOf(detail).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("codedContent", code));
    }

    @Test
    public void approvesAnIssueSlipAfterScanningItsPart() {
        Activity slips = shortcut(home(), "领料出仓");
        click(row(slips, R.id.rv_list, "单号：CK300"));
        Activity detail = next(slips);
        // The detail screen is expected to open with action 0 in its intent, which is the mode the
        // approve button below then uses.
        assertEquals(0, detail.getIntent().getIntExtra("action", -1));

        // A code without the codeType and id fields is refused with a toast, and no match dialog
        // opens.
        scan(detail, "https://x/y");
        assertEquals("无效二维码", ShadowToast.getTextOfLatestToast());
        // A code naming a GoodsInventory id is expected to open the 配件匹配 dialog, which must be
        // confirmed before approval.
        scan(detail, "codeType=GoodsInventory&id=300");
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "配件匹配"));
        clickInDialog("确定");

        click(detail, R.id.btn_check);
        clickInDialog("审核通过");
        // Approval finishes the detail screen asynchronously, so the toast, result code and
        // request are only checked once it is finishing.
        waitFor(detail::isFinishing);
        assertEquals("审核成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertTrue(backend.requests().contains("appCangku/inout/checkOut"));
        // it leaves the 待审核 tab for the 已完成 one
        click(slips, R.id.rb_new);
        // The list reloads asynchronously, so the test polls until the pending tab's adapter
        // reports no items, not just until the first frame.
        waitFor(() -> ((BaseRecyclerAdapter<?>) ((RecyclerView) slips.findViewById(R.id.rv_list)).getAdapter()).getAdapterItemCount() == 0);
        click(slips, R.id.rb_complete);
        assertNotNull(withText(row(slips, R.id.rv_list, "单号：CK300"), "已完成"));
    }

    /** The technician's 通知出库 gives a slip the keeper sees in 领料出仓 and rejects. */
    @Test
    public void aTechniciansStockOutGivesASlipTheKeeperRejects() {
        // The stock-out starts on the technician's side, so the test logs in as that user before
        // opening TechnicianActivity.
        loginAs("tech", 1);
        com.taldetor.carej.ui.technician.TechnicianActivity tech = start(com.taldetor.carej.ui.technician.TechnicianActivity.class);
        click(row(tech, R.id.rv_list, "更换机油"));
        Activity task = next(tech);
        click(task, R.id.rl_receive_materiel);
        Activity parts = next(task);
        // This only checks that the part row is present before notifying stock-out.
        row(parts, R.id.rv_list, "机油 5W-30");
        click(parts, R.id.btn_notify_outstore);
        clickInDialog("确定");
        waitFor(parts::isFinishing);

        Activity slips = shortcut(home(), "领料出仓");
        click(row(slips, R.id.rv_list, "单号：CK301"));
        Activity detail = next(slips);
        // The new slip should carry the part, plus the plate and technician of the car it came
        // from.
        assertEquals("机油 5W-30", ((TextView) detail.findViewById(R.id.tv_parts_name)).getText().toString());
        assertEquals("京A20001 李技师", ((TextView) detail.findViewById(R.id.tv_car_info)).getText().toString());
        click(detail, R.id.btn_check);
        clickInDialog("审核驳回");
        waitFor(detail::isFinishing);
        click(slips, R.id.rb_new);
        // After the rejection exactly one slip is expected to remain in the pending tab.
        waitFor(() -> ((BaseRecyclerAdapter<?>) ((RecyclerView) slips.findViewById(R.id.rv_list)).getAdapter()).getAdapterItemCount() == 1);
        click(slips, R.id.rb_all);
        // The 全部 tab still lists the rejected slip, marked 已驳回.
        assertNotNull(withText(row(slips, R.id.rv_list, "单号：CK301"), "已驳回"));
    }

    @Test
    public void listsThePartsACarHasReceived() {
        Activity cars = shortcut(home(), "维修领料");
        // The 已领 link inside the car's row opens the received-parts list, which is served by
        // listReceived.
        click(row(cars, R.id.rv_list, "京A30001").findViewById(R.id.ll_received));
        Activity received = next(cars);
        row(received, R.id.rv_list, "曼牌空气滤芯");
        assertTrue(backend.requests().contains("appCangku/taskGoods/listReceived"));
    }
}
