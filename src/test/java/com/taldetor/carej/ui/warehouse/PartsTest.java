/*
 * Drives the warehouse parts screens end to end against the fake backend: it opens the parts list,
 * fills in a new part, and walks through the price dialog, the classification picker and the
 * more-info screen with its own category picker. Child screens return their results through
 * handBack, which delivers each picker's result to the screen that launched it. The test then
 * checks the stored goods record and the backend request log. Finally it opens the new part's
 * detail from the list.
 */
package com.taldetor.carej.ui.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taldetor.carej.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The parts list, adding a part with its category and more info, and its detail. */
public class PartsTest extends WarehouseTest {

    /** Starts the screen the given one asked a result of, lets it finish, and hands its result back. */
    private static Activity forResult(Activity from) {
        return next(from);
    }

    /**
     * Waits until the picker is finishing, then delivers its result code and intent to the
     * launching screen, pairing them with the launcher's next started-for-result intent; call it
     * only after the picker has been made to finish.
     */
    private static void handBack(Activity from, Activity picker) {
        waitFor(picker::isFinishing);
        shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void addsAPartThatTheListAndItsDetailThenShow() {
        Activity parts = shortcut(home(), "配件管理");
        click(parts, R.id.iv_add);
        Activity edit = next(parts);
        type(edit, R.id.cet_map_number, "6900355");
        type(edit, R.id.cet_name, "米其林轮胎");
        click(edit, R.id.btn_save);
        // Saving checks the purchase price before the category, so with only barcode and name
        // filled in, the price error shows first.
        assertEquals("请输入进货价格", ShadowToast.getTextOfLatestToast());

        click(edit, R.id.tv_other_price);
        Dialog prices = ShadowDialog.getLatestDialog();
        ((TextView) prices.findViewById(R.id.cet_amountCk)).setText("400");
        ((TextView) prices.findViewById(R.id.cet_amountLs)).setText("620");
        ((TextView) prices.findViewById(R.id.cet_amountPf)).setText("450");
        click(prices.findViewById(R.id.btn_confirm));
        // Of the three dialog prices, only the retail one (620) is copied into the main price
        // field.
        assertEquals("620", ((TextView) edit.findViewById(R.id.cet_price)).getText().toString());
        // opened again, the prices show as saved
        click(edit, R.id.tv_other_price);
        assertEquals("450", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.cet_amountPf)).getText().toString());
        // The reopened dialog is dismissed so the next click reaches the edit screen rather than
        // the dialog.
        ShadowDialog.getLatestDialog().dismiss();
        click(edit, R.id.btn_save);
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());

        click(edit, R.id.rl_classify);
        Activity classify = next(edit);
        click(row(classify, R.id.rv_list, "轮毂轮胎"));
        // Without handing the result back, the edit screen would never see the chosen
        // classification.
        handBack(edit, classify);
        assertEquals("轮毂轮胎", ((TextView) edit.findViewById(R.id.tv_classify)).getText().toString());

        click(edit, R.id.btn_more);
        Activity more = next(edit);
        type(more, R.id.cet_unit, "条");
        type(more, R.id.cet_stock_up, "10");
        type(more, R.id.cet_stock_down, "2");
        click(more, R.id.rl_chose_category);
        Activity category = next(more);
        click(row(category, R.id.rv_list, "安全阀0"));
        handBack(more, category);
        assertEquals("安全阀0", ((TextView) more.findViewById(R.id.tv_category)).getText().toString());
        click(more, R.id.btn_confirm);
        // Confirming on the more-info screen returns its unit, stock limits and category to the
        // edit screen as one result.
        handBack(edit, more);

        click(edit, R.id.btn_save);
        // The success toast and the stored record are only checked once the edit screen is
        // finishing after the save.
        waitFor(edit::isFinishing);
        assertEquals("新增/编辑成功", ShadowToast.getTextOfLatestToast());
        JSONObject part = backend.records("goods").stream().map(o -> (JSONObject) o)
                .filter(p -> "米其林轮胎".equals(p.getString("name"))).findFirst().get();
        assertEquals("6900355", part.getString("barCode"));
        assertEquals(350, part.getIntValue("goodsCategoryId"));
        assertEquals("400", part.getString("amountCk"));
        assertEquals("条", part.getString("unit"));
        // A picture upload request is sent as part of saving, even though no picture was chosen.
        assertTrue(backend.requests().contains("appCangku/goods/updatePic"));

        // Delivers the edit screen's result to the list, after which the list shows the new part.
        handBack(parts, edit);
        click(row(parts, R.id.rv_list, "米其林轮胎"));
        Activity detail = next(parts);
        // The detail fills in asynchronously, so the test polls until the stock limits typed
        // earlier (10 and 2) appear.
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_stock_num_info)).getText().toString()
                .startsWith("上限: 10  下限: 2"));
        assertEquals("轮毂轮胎", ((TextView) detail.findViewById(R.id.tv_category)).getText().toString());
    }
}
