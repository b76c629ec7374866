package com.taldetor.carej.ui.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.taldetor.carej.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 2: issuing parts to the cars under repair, and taking their returns. */
public class PartsIssueTest extends WarehouseTest {

    @Test
    public void issuesAWaitingPartToTheCar() {
        Activity cars = shortcut(home(), "维修领料");
        click(row(cars, R.id.rv_list, "京A30001").findViewById(R.id.tv_receiver_detail));
        Activity detail = next(cars);
        click(detail, R.id.btn_check_out);
        assertEquals("请先选择配件！", ShadowToast.getTextOfLatestToast());
        // the task chips are the order's own items only
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) detail.findViewById(R.id.rv_modify_task)).getAdapter().getItemCount());

        click(row(detail, R.id.rv_modify_task, "更换机油"));
        click(row(detail, R.id.rv_list, "博世机油滤芯").findViewById(R.id.tv_edit));
        clickInDialog("确定");
        waitFor(() -> "编辑成功！".equals(ShadowToast.getTextOfLatestToast()));
        click(row(detail, R.id.rv_list, "博世机油滤芯"));
        assertEquals("合计：1件", ((TextView) detail.findViewById(R.id.tv_total_item)).getText().toString());
        click(detail, R.id.btn_check_out);
        clickInDialog("确定");
        waitFor(detail::isFinishing);
        assertTrue(backend.requests().contains("appCangku/taskGoods/doChuku"));
        assertEquals("领用出库成功，等待审核！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void takesBackAReceivedPart() {
        Activity cars = shortcut(home(), "维修退料");
        click(row(cars, R.id.rv_list, "京A30001").findViewById(R.id.tv_return_part));
        Activity detail = next(cars);
        click(detail, R.id.btn_return_parts);
        assertEquals("退料数量不能为0！", ShadowToast.getTextOfLatestToast());

        click(row(detail, R.id.rv_list, "曼牌空气滤芯").findViewById(R.id.tv_edit));
        TextView number = ShadowDialog.getLatestDialog().findViewById(R.id.cet_number);
        number.setText("4");
        clickInDialog("确定");
        assertEquals("退料数量不能大于已领数量", ShadowToast.getTextOfLatestToast());
        number.setText("2");
        clickInDialog("确定");
        click(row(detail, R.id.rv_list, "曼牌空气滤芯").findViewById(R.id.ll_root_view));
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_chose_num)).getText().toString());
        click(detail, R.id.btn_return_parts);
        clickInDialog("确定");
        waitFor(() -> "生成退料单成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.requests().contains("appCangku/taskGoods/doReturn"));
        row(detail, R.id.rv_list, "已退：2.0");
        // the return slip waits in 退料入仓, and only there
        Activity slips = shortcut(home(), "退料入仓");
        row(slips, R.id.rv_list, "单号：RK301");
        assertEquals(1, ((com.andview.refreshview.recyclerview.BaseRecyclerAdapter<?>) ((androidx.recyclerview.widget.RecyclerView) slips.findViewById(R.id.rv_list)).getAdapter()).getAdapterItemCount());
    }
}
