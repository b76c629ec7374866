/*
 * Follows stock-count orders from the keeper's home. One test reads a seeded count's book and
 * counted figures, then makes the next list search fail. The other counts a part from the stock
 * list and finds the order it made in the count list. Both rely on WarehouseTest's home, shortcut,
 * row and withText helpers and on the backend's records.
 */
package com.taldetor.carej.ui.warehouse;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taldetor.carej.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The stock count orders, with what each count found against the books. */
public class StockCountTest extends WarehouseTest {

    @Test
    public void listsACountWithItsShortfallAndShowsAServerError() {
        Activity counts = shortcut(home(), "库存调整单");
        View count = row(counts, R.id.rv_list, "单号：PD350");
        assertNotNull(withText(count, "账面 10"));
        assertNotNull(withText(count, "实盘 8"));
        // 10 on the books against 8 counted: the row shows the difference as -2 and marks it 盘亏.
        assertNotNull(withText(count, "-2"));
        assertNotNull(withText(count, "盘亏"));

        // Only the next call to this list path gets code 1, so the search below is the call that
        // fails, and its msg must come up as a toast.
        backend.replyOnce("appCangku/ptOrder/list", new JSONObject().fluentPut("code", 1).fluentPut("msg", "仓库已停用"));
        type(counts, R.id.cet_keyword, "马牌");
        click(counts, R.id.iv_search);
        waitFor(() -> "仓库已停用".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void countingAPartInTheStockListMakesACountOfItsBooks() {
        WarehouseActivity home = home();
        click(row(shortcut(home, "库存管理"), R.id.rv_list, "NGK火花塞").findViewById(R.id.tv_pandian));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.cet_pandian_num)).setText("11");
        click(dialog.findViewById(R.id.btn_confirm));
        waitFor(() -> "盘点成功！".equals(ShadowToast.getTextOfLatestToast()));
        View count = row(shortcut(home, "库存调整单"), R.id.rv_list, "NGK火花塞");
        // The row shows the book figure 12, not the 11 typed in the dialog.
        assertNotNull(withText(count, "账面 12"));
        assertNotNull(withText(count, "图号：6900320"));
        assertNotNull(withText(count, "仓库：配件仓"));
        // the server numbers it, names who counted and starts it unchecked
        String id = backend.records("ptOrder").getJSONObject(backend.records("ptOrder").size() - 1).getString("id");
        assertNotNull(withText(count, "单号：PD" + id));
        assertNotNull(withText(count, "盘点人：赵仓管"));
        assertNotNull(withText(count, "待审核"));
    }
}
