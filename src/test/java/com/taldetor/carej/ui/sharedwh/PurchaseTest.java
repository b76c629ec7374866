/*
 * Walks the four purchasing tabs of the shared warehouse. Each test opens its list through a tab
 * and opens the add form from the plus icon. It then fills every chooser field and confirms,
 * starts the matching search screen directly, and submits it. The tests borrow the
 * shared-warehouse helpers, so each tab list is reached after the keeper login and shared-parts
 * load those helpers perform, and every click lets the main looper run before the next step. The
 * screens answer with toasts and by finishing, and these tests check only texts, row counts and
 * finishing, never a request.
 */
package com.taldetor.carej.ui.sharedwh;

import static com.taldetor.carej.ui.sharedwh.SharedWarehouseTest.click;
import static com.taldetor.carej.ui.sharedwh.SharedWarehouseTest.row;
import static com.taldetor.carej.ui.sharedwh.SharedWarehouseTest.rows;
import static com.taldetor.carej.ui.sharedwh.SharedWarehouseTest.sharedWarehouse;
import static com.taldetor.carej.ui.sharedwh.SharedWarehouseTest.textOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taldetor.carej.AppTest;
import com.taldetor.carej.R;
import com.taldetor.carej.ui.technician.TechnicianChosePartsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The purchasing screens the shared warehouse opens: purchase orders, in-stock, returns and sales
 * out-stock. They keep no records yet: their lists show placeholder rows, their forms fill from
 * pickers and confirm locally.
 */
public class PurchaseTest extends AppTest {

    /** Opens a chooser and picks the entry at the position; returns the text the field shows. */
    private static String pick(Activity activity, int field, int position) {
        // The chooser opens as a dialog, taken as the latest one shown.
        click(activity, field);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView items = dialog.findViewById(R.id.rv_list);
        // The row must already be laid out, because findViewHolderForAdapterPosition returns null
        // for an unbound position and the click would then throw.
        click(items.findViewHolderForAdapterPosition(position).itemView);
        // Picking an entry must close the dialog.
        assertTrue(!dialog.isShowing());
        // The field is read after the pick, so callers compare it with the label expected at that
        // position.
        return textOf(activity, field);
    }

    /** The list screen a shared-warehouse tab opens, with its first tab's placeholder rows. */
    private static Activity tab(int id, String title) {
        // Starts from a fresh shared-warehouse screen every time, which logs in as the keeper.
        SharedWarehouseActivity shared = sharedWarehouse();
        click(shared, id);
        // next returns the screen that the tab started.
        Activity list = AppTest.next(shared);
        assertEquals(title, textOf(list, R.id.base_title));
        // Every tab list opens with 20 rows.
        assertEquals(20, rows(list));
        return list;
    }

    private static void confirmed(Activity add) {
        // Confirming an add shows the success toast and closes the form at once.
        click(add, R.id.btn_confirm);
        assertEquals("新增成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
    }

    // ---------------- 5. purchase orders ----------------

    @Test
    public void purchaseOrderAddAndSearch() {
        Activity orders = tab(R.id.tv_purchase_order, "采购订单");
        // Tapping a list row opens the same add screen used for new orders.
        click(row(orders, 0));
        assertEquals(PurchaseOrderAddActivity.class, AppTest.next(orders).getClass());
        click(orders, R.id.iv_add);
        Activity add = AppTest.next(orders);
        // Generated chooser entries end with their position, so the picked position can be read
        // back from the text, e.g. position 2 gives the "-2" supplier.
        assertEquals("供应商-2", pick(add, R.id.tv_chose_supplier, 2));
        assertEquals("采购员-1", pick(add, R.id.tv_chose_buyer, 1));
        assertEquals("采购类型-3", pick(add, R.id.tv_chose_buy_type, 3));
        // The add form shows five rows in its own list before any parts are chosen.
        assertEquals(5, rows(add));
        click(add, R.id.rl_chose_parts);
        // The parts row hands over to the technician's parts chooser.
        assertEquals(TechnicianChosePartsActivity.class, AppTest.next(add).getClass());
        confirmed(add);

        Activity search = start(PurchaseOrderSearchActivity.class);
        ((EditText) search.findViewById(R.id.cet_order_no)).setText("CG001");
        ((RadioButton) search.findViewById(R.id.rb_some_in)).setChecked(true);
        // Reset clears both the order number and the in-stock choice; -1 is RadioGroup's value for
        // no checked button.
        click(search, R.id.btn_reset);
        assertEquals("", textOf(search, R.id.cet_order_no));
        assertEquals(-1, ((RadioGroup) search.findViewById(R.id.rg_instock_status)).getCheckedRadioButtonId());
        click(search, R.id.btn_search);
        // Searching with cleared criteria still succeeds, shows a toast and closes.
        assertEquals("查询成功", ShadowToast.getTextOfLatestToast());
        assertTrue(search.isFinishing());
    }

    // ---------------- 6. purchase in-stock ----------------

    @Test
    public void purchaseInStockAddAndSearch() {
        Activity inStock = tab(R.id.tv_purchase_instock, "采购入库");
        click(inStock, R.id.iv_add);
        Activity add = AppTest.next(inStock);
        assertEquals("供应商-5", pick(add, R.id.tv_chose_supplier, 5));
        // Fixed choices such as freight type carry their own labels rather than numbered ones.
        assertEquals("我方自付", pick(add, R.id.tv_chose_freight_type, 2));
        assertEquals("普通发票", pick(add, R.id.tv_chose_bill_type, 1));
        assertEquals("微信", pick(add, R.id.tv_chose_settlement_type, 3));
        confirmed(add);

        // The search screen is started directly, not from the list.
        Activity search = start(PurchaseInStockSearchActivity.class);
        assertEquals("采购员-0", pick(search, R.id.tv_chose_buyer, 0));
        assertEquals("小规模纳税发票", pick(search, R.id.tv_chose_bill_type, 3));
        click(search, R.id.btn_search);
        // Submitting closes the search screen.
        assertTrue(search.isFinishing());
    }

    // ---------------- 7. purchase returns ----------------

    @Test
    public void purchaseReturnAddAndSearch() {
        Activity returns = tab(R.id.tv_purchase_out_stock, "采购退货");
        click(returns, R.id.iv_add);
        Activity add = AppTest.next(returns);
        assertEquals("库存退货", pick(add, R.id.tv_chose_return_type, 1));
        assertEquals("采购员-4", pick(add, R.id.tv_chose_buyer, 4));
        assertEquals("现结", pick(add, R.id.tv_chose_settlement_type, 4));
        confirmed(add);

        // Started directly, like the other search screens, and submitted with only a supplier
        // chosen.
        Activity search = start(PurchaseOutStockSearchActivity.class);
        assertEquals("供应商-1", pick(search, R.id.tv_chose_supplier, 1));
        click(search, R.id.btn_search);
        assertTrue(search.isFinishing());
    }

    // ---------------- 8. sales out-stock ----------------

    @Test
    public void salesOutAddAndSearch() {
        Activity out = tab(R.id.tv_saler_out, "销售出库");
        // The search icon opens the sales search screen, which is checked by its title only; the
        // test then goes on from the list.
        click(out, R.id.iv_search);
        assertEquals("销售单搜索", textOf(AppTest.next(out), R.id.base_title));
        click(out, R.id.iv_add);
        Activity add = AppTest.next(out);
        // The same position can give a different label on different choosers, because each field
        // has its own list of choices.
        assertEquals("收据和不开票", pick(add, R.id.tv_chose_bill_type, 2));
        assertEquals("支付宝", pick(add, R.id.tv_chose_settlement_type, 5));
        confirmed(add);
    }
}
