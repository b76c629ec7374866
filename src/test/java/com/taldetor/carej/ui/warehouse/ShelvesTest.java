/*
 * Covers shelves: adding one in a chosen warehouse and deleting it, putting a part on a shelf and
 * taking another off, and creating a numbered group. The tests check validation toasts and list
 * rows, and verify results against the records and posts the backend keeps. handBack carries each
 * picker's result to its opener in the order the screens were opened.
 */
package com.taldetor.carej.ui.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taldetor.carej.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The shelves, adding one in a chosen warehouse, and putting a part on a shelf. */
public class ShelvesTest extends WarehouseTest {

    /**
     * Waits for the picker to finish, then answers from's oldest pending for-result intent with
     * the picker's result code and data.
     */
    private static void handBack(Activity from, Activity picker) {
        waitFor(picker::isFinishing);
        shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void addsAShelfInAChosenWarehouseAndDeletesIt() {
        Activity shelves = shortcut(home(), "货架整理");
        row(shelves, R.id.rv_list, "D-01");
        click(shelves, R.id.iv_add);
        Activity add = next(shelves);
        click(add, R.id.btn_create);
        // The name is validated before the warehouse, so an empty form reports the name.
        assertEquals("请输入货架名称！", ShadowToast.getTextOfLatestToast());
        type(add, R.id.cet_name, "D-02");
        click(add, R.id.btn_create);
        assertEquals("请选择仓库！", ShadowToast.getTextOfLatestToast());
        click(add, R.id.rl_chose_warehouse);
        Activity warehouses = next(add);
        click(row(warehouses, R.id.rv_list, "三号仓"));
        handBack(add, warehouses);
        click(add, R.id.btn_create);
        clickInDialog("确定");
        waitFor(add::isFinishing);

        JSONObject shelf = backend.records("shelfSpace").stream().map(o -> (JSONObject) o)
                .filter(s -> "D-02".equals(s.getString("name"))).findFirst().get();
        // The stored shelf carries the chosen warehouse's id.
        assertEquals(350, shelf.getIntValue("warehouseId"));
        handBack(shelves, add);
        assertEquals("三号仓", ((TextView) row(shelves, R.id.rv_list, "D-02").findViewById(R.id.tv_warehouse_name)).getText().toString());
        // Deleting needs no confirmation dialog. The test waits for the toast, then checks that
        // the record is gone.
        click(row(shelves, R.id.rv_list, "D-02").findViewById(R.id.tv_delete));
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // contains compares JSONObjects by content, so this fails while any record equal to the
        // saved one remains.
        assertFalse(backend.records("shelfSpace").contains(shelf));
    }

    @Test
    public void putsAPartOnAShelf() {
        Activity shelves = shortcut(home(), "货架整理");
        click(row(shelves, R.id.rv_list, "D-01"));
        Activity detail = next(shelves);
        row(detail, R.id.rv_list, "博世雨刮器");
        click(detail, R.id.rl_up_parts);
        Activity up = next(detail);
        // Tapping a part shelves it straight away, with no confirmation, and posts goodsOn.
        click(row(up, R.id.rv_list, "马牌轮胎"));
        waitFor(() -> "上架成功！".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject posted = backend.posted("appCangku/shelfSpace/goodsOn");
        assertEquals(350, posted.getIntValue("shelfSpaceId"));
        assertEquals(350, posted.getIntValue("goodsInventoryId"));
        // The up screen stays open after shelving, so it is finished by hand before its result is
        // handed back.
        up.finish();
        handBack(detail, up);
        row(detail, R.id.rv_list, "马牌轮胎");
        // 下架 takes 博世雨刮器 off: the shelf opened again lists 马牌轮胎 alone
        click(withText(row(detail, R.id.rv_list, "博世雨刮器"), "下架"));
        clickInDialog("确定");
        waitFor(() -> "下架成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Reopens the shelf from the list so that the count below reflects a fresh load, not the
        // old screen.
        click(row(shelves, R.id.rv_list, "D-01"));
        Activity again = next(shelves);
        row(again, R.id.rv_list, "马牌轮胎");
        assertEquals(1, ((com.andview.refreshview.recyclerview.BaseRecyclerAdapter<?>) ((androidx.recyclerview.widget.RecyclerView)
                again.findViewById(R.id.rv_list)).getAdapter()).getAdapterItemCount());
    }

    @Test
    public void createsAGroupOfShelves() {
        Activity shelves = shortcut(home(), "货架整理");
        click(shelves, R.id.btn_create_goods_shelves_group);
        Activity create = next(shelves);
        click(create, R.id.rl_chose_warehouse);
        Activity warehouses = next(create);
        click(row(warehouses, R.id.rv_list, "三号仓"));
        handBack(create, warehouses);
        type(create, R.id.cet_sign, "F");
        int[] ranges = {R.id.cet_segment_1_start, R.id.cet_segment_1_end, R.id.cet_segment_2_start, R.id.cet_segment_2_end,
                R.id.cet_segment_3_start, R.id.cet_segment_3_end};
        for (int i = 0; i < ranges.length; i++) {
            // Only the second field, segment 1's end, gets 2, so the ranges are 1 to 2, 1 to 1 and
            // 1 to 1. That makes 2×1×1 = 2 shelves, F-1-1-1 and F-2-1-1.
            type(create, ranges[i], i == 1 ? "2" : "1");
        }
        click(create, R.id.btn_create);
        clickInDialog("确定");
        handBack(shelves, create);
        row(shelves, R.id.rv_list, "F-1-1-1");
        row(shelves, R.id.rv_list, "F-2-1-1");
        // The existing shelf D-01 is still listed next to the new group.
        row(shelves, R.id.rv_list, "D-01");
    }
}
