package com.taldetor.carej.ui.warehouse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.taldetor.carej.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 9: tools and consumables. */
public class ToolsTest extends WarehouseTest {

    @Test
    public void addsAToolThatTheListThenShows() {
        Activity tools = shortcut(home(), "工具辅料");
        click(tools, R.id.iv_add);
        Activity add = next(tools);
        click(add, R.id.btn_save);
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        type(add, R.id.cet_name, "扭力扳手");
        type(add, R.id.cet_price, "120");
        click(add, R.id.btn_save);
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        type(add, R.id.cet_number, "2");
        type(add, R.id.cet_remark, "二楼工具柜");
        click(add, R.id.btn_save);
        waitFor(add::isFinishing);

        JSONObject tool = backend.records("tools").stream().map(o -> (JSONObject) o)
                .filter(t -> "扭力扳手".equals(t.getString("name"))).findFirst().get();
        assertEquals("120", tool.getString("price"));
        assertEquals("2", tool.getString("num"));
        assertEquals("二楼工具柜", tool.getString("remark"));
        shadowOf(tools).receiveResult(shadowOf(tools).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        row(tools, R.id.rv_list, "扭力扳手");
    }
}
