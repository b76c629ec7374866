/*
 * Covers the 工具辅料 screens from the keeper's home. It adds a tool through its form's checks and
 * receives a tool for a picked staff member through the receive dialog's checks. It also reads the
 * receive history, both for one tool and filtered by staff. Checks go both ways: toasts and rows
 * in the app, and the records the backend stored or the fields it was last posted.
 */
package com.taldetor.carej.ui.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.taldetor.carej.R;
import com.taldetor.carej.ui.warehouse.adapter.ToolsHistoryAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Tools and consumables, receiving one, the receive history. */
public class ToolsTest extends WarehouseTest {

    @Test
    public void addsAToolThatTheListThenShows() {
        Activity tools = shortcut(home(), "工具辅料");
        click(tools, R.id.iv_add);
        Activity add = next(tools);
        click(add, R.id.btn_save);
        // Save checks the name first, then the number; each toast is read at once, with no
        // waitFor.
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        type(add, R.id.cet_name, "扭力扳手");
        type(add, R.id.cet_price, "120");
        click(add, R.id.btn_save);
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        type(add, R.id.cet_number, "2");
        type(add, R.id.cet_remark, "二楼工具柜");
        click(add, R.id.btn_save);
        waitFor(add::isFinishing);

        // The stored tool is found by its name; the typed fields are then compared as strings.
        JSONObject tool = backend.records("tools").stream().map(o -> (JSONObject) o)
                .filter(t -> "扭力扳手".equals(t.getString("name"))).findFirst().get();
        assertEquals("120", tool.getString("price"));
        assertEquals("2", tool.getString("num"));
        assertEquals("二楼工具柜", tool.getString("remark"));
        // The add screen was started for a result, and Robolectric doesn't deliver it. Handing
        // back RESULT_OK by hand lets the tools list show the new tool.
        shadowOf(tools).receiveResult(shadowOf(tools).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // a new tool has received nothing yet
        click(row(tools, R.id.rv_list, "扭力扳手").findViewById(R.id.tv_history));
        Activity history = next(tools);
        // The history call is awaited first, then the adapter itself. The adapter is null until it
        // is set, so the count is only read once it exists.
        waitForCall("appCangku/tools/listRecord");
        RecyclerView list = history.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(0, ((ToolsHistoryAdapter) list.getAdapter()).getAdapterItemCount());
    }

    @Test
    public void receivesAToolForAChosenStaff() {
        WarehouseActivity home = home();
        Activity tools = shortcut(home, "工具辅料");
        click(row(tools, R.id.rv_list, "数字万用表").findViewById(R.id.tv_receive));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView number = dialog.findViewById(R.id.cet_number);
        click(dialog.findViewById(R.id.btn_confirm));
        assertEquals("请输入领取数量", ShadowToast.getTextOfLatestToast());
        // The stock is 3, since receiving 2 below leaves 1. Asking for 4 is more than that, so the
        // receive is refused.
        number.setText("4");
        click(dialog.findViewById(R.id.btn_confirm));
        assertEquals("领取数量不能大于库存", ShadowToast.getTextOfLatestToast());
        number.setText("2");
        click(dialog.findViewById(R.id.btn_confirm));
        assertEquals("请选择领取员工", ShadowToast.getTextOfLatestToast());
        click(dialog.findViewById(R.id.rl_chose_staff));
        clickInDialog("赵技师");
        assertEquals("赵技师", ((TextView) dialog.findViewById(R.id.tv_staffname)).getText().toString());
        click(dialog.findViewById(R.id.btn_confirm));
        waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());

        JSONObject posted = backend.posted("appCangku/tools/get");
        // The tool's id and the picked staff's id, as posted in the last call to tools/get.
        assertEquals(390, posted.getIntValue("toolsId"));
        assertEquals(2, posted.getIntValue("num"));
        assertEquals(102, posted.getIntValue("staffId"));
        // the stock goes down, and the tool's receive history shows who took it
        assertNotNull(withText(row(shortcut(home, "工具辅料"), R.id.rv_list, "数字万用表"), "数量：1"));
        click(row(tools, R.id.rv_list, "数字万用表").findViewById(R.id.tv_history));
        row(next(tools), R.id.rv_list, "领用人：赵技师");
    }

    @Test
    public void listsTheReceiveHistoryOfAChosenStaff() {
        Activity tools = shortcut(home(), "工具辅料");
        click(tools, R.id.iv_history);
        Activity history = next(tools);
        row(history, R.id.rv_list, "千斤顶");
        click(history, R.id.rl_chose_staff);
        clickInDialog("李技师");
        RecyclerView list = history.findViewById(R.id.rv_list);
        // Picking 李技师 reloads the list. Waiting for exactly one row tells the filtered list apart
        // from the first, unfiltered one.
        waitFor(() -> ((ToolsHistoryAdapter) list.getAdapter()).getAdapterItemCount() == 1);
        row(list, "数字万用表");
        assertEquals("李技师", ((TextView) history.findViewById(R.id.tv_staffname)).getText().toString());
    }
}
