package com.taldetor.carej.ui.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.taldetor.carej.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 4: the stock list, its filter, and moving a part to another shelf space. */
public class StockTest extends WarehouseTest {

    @Test
    public void movesAPartToAnotherShelfSpace() {
        Activity stock = shortcut(home(), "库存管理");
        click(row(stock, R.id.rv_list, "NGK火花塞").findViewById(R.id.tv_huojia));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView shelf = dialog.findViewById(R.id.cet_shelf_space_name);
        assertEquals("A-01", shelf.getText().toString());
        shelf.setText("");
        click(dialog.findViewById(R.id.btn_confirm));
        assertEquals("请输入货架位名称", ShadowToast.getTextOfLatestToast());
        shelf.setText("B-02");
        click(dialog.findViewById(R.id.btn_confirm));
        waitFor(() -> "修改成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(row(stock, R.id.rv_list, "货架:B-02"));

        click(stock, R.id.tv_shaixuan);
        Dialog filter = ShadowDialog.getLatestDialog();
        click(filter.findViewById(R.id.rb_peijianming));
        click(filter.findViewById(R.id.btn_confirm));
        assertFalse(filter.isShowing());
    }
}
