/*
 * Exercises the stock list reached by the 库存管理 shortcut. It moves a part to another shelf,
 * checking the dialog's empty-name refusal, and closes the filter dialog on confirm. It also opens
 * a part's in/out records and uses the 货架整理 screen's warehouse picker, handing its choice back.
 * Each test starts from WarehouseTest.home() and finds rows by their text, waiting until the list
 * shows them.
 */
package com.taldetor.carej.ui.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldetor.carej.R;
import com.taldetor.carej.ui.warehouse.adapter.StockInOutAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The stock list, its filter, moving a part to another shelf space, a part's in/out records, the warehouse picker. */
public class StockTest extends WarehouseTest {

    @Test
    public void movesAPartToAnotherShelfSpace() {
        WarehouseActivity home = home();
        Activity stock = shortcut(home, "库存管理");
        click(row(stock, R.id.rv_list, "NGK火花塞").findViewById(R.id.tv_huojia));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView shelf = dialog.findViewById(R.id.cet_shelf_space_name);
        // The dialog opens with the part's current shelf already filled in.
        assertEquals("A-01", shelf.getText().toString());
        shelf.setText("");
        click(dialog.findViewById(R.id.btn_confirm));
        // Read without waitFor: the empty name is turned down on the spot.
        assertEquals("请输入货架位名称", ShadowToast.getTextOfLatestToast());
        shelf.setText("B-02");
        click(dialog.findViewById(R.id.btn_confirm));
        waitFor(() -> "修改成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(row(stock, R.id.rv_list, "货架:B-02"));
        assertNotNull(row(shortcut(home, "库存管理"), R.id.rv_list, "货架:B-02")); // loaded again, it keeps it

        // The filter dialog only has to close once a field is picked and confirmed.
        click(stock, R.id.tv_shaixuan);
        Dialog filter = ShadowDialog.getLatestDialog();
        click(filter.findViewById(R.id.rb_peijianming));
        click(filter.findViewById(R.id.btn_confirm));
        assertFalse(filter.isShowing());
    }

    @Test
    public void listsTheInOutRecordsForAPart() {
        Activity stock = shortcut(home(), "库存管理");
        click(row(stock, R.id.rv_list, "德尔福油泵").findViewById(R.id.tv_liushui));
        Activity flow = next(stock);
        assertEquals("德尔福油泵", ((TextView) flow.findViewById(R.id.tv_parts_name)).getText().toString());
        View out = row(flow, R.id.rv_list, "CK391");
        // Only the out slip CK391's count is checked; the quantity is printed with a decimal, 2.0.
        assertEquals("发生数：2.0", ((TextView) out.findViewById(R.id.tv_inout_num)).getText().toString());
        row(flow, R.id.rv_list, "RK390");
        RecyclerView list = flow.findViewById(R.id.rv_list);
        assertEquals(2, ((StockInOutAdapter) list.getAdapter()).getAdapterItemCount()); // its own two, not NGK's RK392
    }

    @Test
    public void picksTheWarehouseTheShelvesAreListedFor() {
        Activity shelves = shortcut(home(), "货架整理");
        row(shelves, R.id.rv_list, "D-01");
        click(shelves, R.id.ll_stock);
        Activity picker = next(shelves);
        row(picker, R.id.rv_list, "全部");
        click(row(picker, R.id.rv_list, "四号仓"));
        // Picking a row finishes the picker, but Robolectric doesn't deliver the result by itself.
        // So the test hands the picker's result code and intent to the shelves screen by hand.
        waitFor(picker::isFinishing);
        shadowOf(shelves).receiveResult(shadowOf(shelves).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The chosen name shows and the list is reloaded for that warehouse: E-01 appears and D-01
        // is gone.
        assertEquals("四号仓", ((TextView) shelves.findViewById(R.id.tv_stock_name)).getText().toString());
        row(shelves, R.id.rv_list, "E-01");
        assertNull(withText(shelves.findViewById(R.id.rv_list), "D-01"));
    }
}
