/*
 * Exercises the keeper's shared-warehouse screens end to end and supplies the helpers that the
 * purchasing tests import. Most steps start from sharedWarehouse, which logs in and waits for the
 * shared parts to load. They then go through click, row and rowWith, which let queued main-looper
 * work run after each action and find rows by position or by text. Effects are checked in three
 * places: the bodies posted to the backend object, its stored records found with record, and the
 * cart rows kept in the device's database and read back through cart. Child screens hand results
 * back only through returnResult, so a test must call it before checking the parent.
 */
package com.taldetor.carej.ui.sharedwh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.fenmevia.qcodelib.ZDB;
import com.taldetor.carej.AppTest;
import com.taldetor.carej.R;
import com.taldetor.carej.ui.sharedwh.entity.SWParts;
import com.taldetor.carej.ui.warehouse.WarehouseActivity;
import com.taldetor.carej.wheel.WheelView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The shared warehouse from the keeper's home: shared parts, the cart (kept in the device's own
 * database) and ordering, my parts, and my purchase and sales orders.
 */
public class SharedWarehouseTest extends AppTest {

    // ---------------- helpers ----------------

    /** The keeper's home, and from its "共享仓库" tile the shared parts list, loaded. */
    static SharedWarehouseActivity sharedWarehouse() {
        // Role index 2 is the keeper, whose home lists the warehouse tiles.
        loginAs("keeper", 2);
        WarehouseActivity home = start(WarehouseActivity.class);
        // An always-true condition only gives queued work a turn, so the tiles are laid out before
        // they are scanned.
        waitFor(() -> true);
        RecyclerView tiles = home.findViewById(R.id.rv_list);
        // Only tiles already laid out as children are scanned, and every tile whose text contains
        // the label is tapped.
        for (int i = 0; i < tiles.getChildCount(); i++) {
            if (text(tiles.getChildAt(i)).contains("共享仓库")) {
                tiles.getChildAt(i).performClick();
            }
        }
        // The cast fails if the tile did not open the shared-warehouse screen.
        SharedWarehouseActivity shared = (SharedWarehouseActivity) next(home);
        // Waiting for a known part's row means callers always start from a loaded list.
        rowWith(shared, "刹车片");
        return shared;
    }

    static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.rv_list);
    }

    static int rows(Activity activity) {
        // Lets pending loads land before counting.
        waitFor(() -> true);
        RecyclerView.Adapter<?> adapter = list(activity).getAdapter();
        // BaseRecyclerAdapter lists are counted with getAdapterItemCount, and any other adapter
        // with getItemCount.
        return adapter instanceof BaseRecyclerAdapter ? ((BaseRecyclerAdapter<?>) adapter).getAdapterItemCount() : adapter.getItemCount();
    }

    static View row(Activity activity, int position) {
        // Scrolling first makes the position bound, since findViewHolderForAdapterPosition returns
        // null for rows that are not laid out.
        list(activity).scrollToPosition(position);
        waitFor(() -> true);
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of a list showing the text (other seeds may share the entity), once loaded. */
    static View rowWith(Activity activity, String text) {
        View[] found = new View[1];
        // Retried until some row matches; rows and row are read again on each try, so rows that
        // arrive late are still found.
        waitFor(() -> {
            // Stops at the first row whose joined text contains the wanted text, so a substring
            // shared by two rows yields the upper one.
            for (int i = 0; i < rows(activity) && found[0] == null; i++) {
                // Each miss writes null back, keeping the slot empty until a match is found.
                found[0] = text(row(activity, i)).contains(text) ? row(activity, i) : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The stand-in's record of the entity whose field has the value. */
    static JSONObject record(String entity, String field, Object value) {
        // Scans in record order and returns the first match, or null when no record has the value.
        for (Object o : backend.records(entity)) {
            // Both sides are compared as strings, so the number 431 matches a field holding either
            // the integer 431 or the text "431".
            if (String.valueOf(value).equals(((JSONObject) o).getString(field))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** A user's tap: ButterKnife's listeners take the next tap only after the main looper ran. */
    static void click(View view) {
        // The always-true wait that follows each tap lets the next tap be taken.
        view.performClick();
        waitFor(() -> true);
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static void click(Dialog dialog, int id) {
        click(dialog.findViewById(id));
    }

    /** All the texts of a view and its children, joined. */
    static String text(View view) {
        // Walks the view tree depth first: a TextView's text is followed by '|', then each child's
        // texts in order, so a row holding texts A and B gives "A|B|".
        StringBuilder texts = new StringBuilder();
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    static String textOf(Activity activity, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens an entry of the shared warehouse's "more" menu. */
    static Activity menu(SharedWarehouseActivity shared, int id) {
        // The more icon opens a popup window; the entry is found in the latest popup's content and
        // tapped.
        click(shared, R.id.iv_more);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
        // Returns the screen that the entry started.
        return next(shared);
    }

    /** Hands the finished child's result back to the activity that started it for a result. */
    static void returnResult(Activity parent, Activity child) {
        // The child must have finished before its result is handed back.
        assertTrue(child.isFinishing());
        // The request intent names only the child's class, which receiveResult uses to find the
        // request that started that child; the result code and data come from the child's shadow.
        shadowOf(parent).receiveResult(new Intent(parent, child.getClass()), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
        // Lets the parent's result handling run before the caller checks it.
        waitFor(() -> true);
    }

    /** Clicks the confirm button of the TipDialog just shown. */
    static void confirm() {
        // The dialog may appear only after a load, so the wait covers both its creation and its
        // showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup buttons = dialog.findViewById(R.id.btn_layout);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            // The button is matched by its label, not by its position in the layout.
            if ("确定".contentEquals(((TextView) buttons.getChildAt(i)).getText())) {
                buttons.getChildAt(i).performClick();
            }
        }
        waitFor(() -> true);
    }

    static List<SWParts> cart() {
        // Reads every SWParts row saved locally for the application, in whatever order findAll
        // returns them.
        return ZDB.create(RuntimeEnvironment.getApplication()).findAll(SWParts.class);
    }

    // ---------------- 1. shared parts ----------------

    @Test
    public void sharedPartsListFilterDetailAndAddToCart() {
        SharedWarehouseActivity shared = sharedWarehouse();
        // Rows show each part's supplier label.
        assertTrue(text(rowWith(shared, "机油滤清器")).contains("供应商：东风配件行"));

        // the detail of a part, read by its goods id, and adding it to the cart once
        click(rowWith(shared, "机油滤清器"));
        Activity detail = next(shared);
        waitFor(() -> textOf(detail, R.id.tv_parts_name).equals("机油滤清器"));
        assertEquals("售价：45.5", textOf(detail, R.id.tv_price));
        // The first add stores the part once with quantity 1; the second is refused with a toast
        // and leaves the cart unchanged.
        click(detail, R.id.btn_add2cart);
        assertEquals("加入购物车成功！", ShadowToast.getTextOfLatestToast());
        click(detail, R.id.btn_add2cart);
        assertEquals("已经加入过购物车了！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, cart().size());
        // goodId 401 is the goods id the detail was read by.
        assertEquals(401, cart().get(0).getGoodId());
        assertEquals(1, cart().get(0).getBuyNum());

        // the supplier picker lists the companies and hands the chosen one back: the list keeps its parts
        click(shared, R.id.ll_supplier);
        Activity picker = next(shared);
        click(rowWith(picker, "南城汽配"));
        returnResult(shared, picker);
        assertEquals("南城汽配", textOf(shared, R.id.tv_supplier_name));
        // The reload posts the chosen company name, and the filtered list then holds a single
        // part.
        waitFor(() -> "南城汽配".equals(backend.posted("appCangku/mallGoods/list").getString("companyName")));
        assertEquals(1, rows(shared));
    }

    // ---------------- 2. cart and ordering ----------------

    @Test
    public void cartOrdersTheCheckedPartsPerSupplierToANewAddress() {
        SharedWarehouseActivity shared = sharedWarehouse();
        // Rows offer their own add icon, so parts reach the cart without opening a detail.
        click(rowWith(shared, "机油滤清器").findViewById(R.id.tv_add2cart));
        click(rowWith(shared, "刹车片").findViewById(R.id.tv_add2cart));

        SWCartActivity cartScreen = (SWCartActivity) menu(shared, R.id.tv_my_carts);
        assertEquals(2, rows(cartScreen));
        // The plus icon raises the first row's quantity to 2, which the order screen later shows.
        click(row(cartScreen, 0).findViewById(R.id.iv_plus));
        // Checking all selects both parts before ordering; the extra wait lets the selection
        // settle.
        click(cartScreen, R.id.tv_all_check);
        waitFor(() -> true);
        click(cartScreen, R.id.btn_press_order);
        SWPressOrderActivity order = (SWPressOrderActivity) next(cartScreen);
        // Both checked parts come over to the order screen.
        assertEquals(2, rows(order));
        assertTrue(text(row(order, 0)).contains("数量：2"));

        // choosing the address: a new one, entered with the city picker
        click(order, R.id.rl_chose_address);
        Activity addresses = next(order);
        // Waiting for the existing address means the address list has loaded before a new one is
        // added.
        rowWith(addresses, "赵仓管");
        click(addresses, R.id.tv_new_address);
        Activity add = next(addresses);
        ((EditText) add.findViewById(R.id.cet_name)).setText("钱采购");
        ((EditText) add.findViewById(R.id.cet_mobile)).setText("13900000009");
        ((EditText) add.findViewById(R.id.cet_address)).setText("南京路1号");
        click(add, R.id.rl_chose_provice);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.province)).setCurrentItem(1);
        click(picker, R.id.btn_confirm);
        assertEquals("上海市•上海市•黄浦区", textOf(add, R.id.tv_provice_info));
        click(add, R.id.btn_submit);
        confirm();
        waitFor(add::isFinishing);
        // The saved address carries the phone and the area codes of the chosen province and
        // county.
        JSONObject address = record("mallReceivingAddress", "receiver", "钱采购");
        assertEquals("13900000009", address.getString("tel"));
        assertEquals("310000", address.getString("provinceId"));
        assertEquals("310101", address.getString("countyId"));

        returnResult(addresses, add);
        // The list row joins province, city, county and street without separators.
        assertTrue(text(rowWith(addresses, "钱采购")).contains("地址：上海市上海市黄浦区南京路1号"));
        click(rowWith(addresses, "钱采购"));
        // Tapping an address picks it for the order screen, which then shows the receiver and the
        // phone separated by a space.
        returnResult(order, addresses);
        assertEquals("钱采购 13900000009", textOf(order, R.id.tv_name_info));

        // one order per supplier, then the ordered parts leave the cart
        click(order, R.id.btn_submit);
        confirm();
        waitFor(order::isFinishing);
        assertEquals("下单成功！", ShadowToast.getTextOfLatestToast());
        JSONArray orders = new JSONArray();
        // Only records holding a cartGoodsList came from this submit, so seeded orders are left
        // out; two parts from two suppliers give two orders.
        backend.records("mallOrder").stream().filter(o -> ((JSONObject) o).containsKey("cartGoodsList")).forEach(orders::add);
        assertEquals(2, orders.size());
        JSONObject first = orders.getJSONObject(0).getJSONArray("cartGoodsList").getJSONObject(0);
        // The first order carries part 401 with the raised quantity 2, and the new address's id.
        assertEquals(401, first.getIntValue("goodsInventoryId"));
        assertEquals(2, first.getIntValue("numCg"));
        assertEquals(address.getString("id"), orders.getJSONObject(0).getString("receivingAddressId"));
        assertEquals(402, orders.getJSONObject(1).getJSONArray("cartGoodsList").getJSONObject(0).getIntValue("goodsInventoryId"));
        // Once the order screen's result reaches the cart, the ordered parts are gone from both
        // the list and the database.
        returnResult(cartScreen, order);
        assertEquals(0, rows(cartScreen));
        assertEquals(0, cart().size());

        // each is listed under its own number and supplier, and opens with its state and address
        Activity bought = menu(shared, R.id.tv_purchase_orders);
        // New orders are listed under their generated number with their supplier.
        View placed = rowWith(bought, "订单号：" + orders.getJSONObject(0).getString("orderNumber"));
        assertTrue(text(placed).contains("供应商：东风配件行"));
        click(placed);
        Activity detail = next(bought);
        // A freshly placed order opens as awaiting confirmation, with the new receiver.
        waitFor(() -> textOf(detail, R.id.tv_status).equals("状态：待确认"));
        assertEquals("钱采购 13900000009", textOf(detail, R.id.tv_name_info));
    }

    @Test
    public void orderingNeedsPartsAnAddressAndItsFieldsAndShowsTheServersMessage() {
        SharedWarehouseActivity shared = sharedWarehouse();
        click(rowWith(shared, "机油滤清器").findViewById(R.id.tv_add2cart));
        SWCartActivity cartScreen = (SWCartActivity) menu(shared, R.id.tv_my_carts);
        click(cartScreen, R.id.btn_press_order);
        // Ordering with nothing checked is refused with a toast.
        assertEquals("请选择配件！", ShadowToast.getTextOfLatestToast());

        // Checking the row's select icon is enough to order that part.
        click(row(cartScreen, 0).findViewById(R.id.iv_select));
        waitFor(() -> true);
        click(cartScreen, R.id.btn_press_order);
        SWPressOrderActivity order = (SWPressOrderActivity) next(cartScreen);
        click(order, R.id.btn_submit);
        // Submitting without an address is refused with a toast.
        assertEquals("请选择收货地址！", ShadowToast.getTextOfLatestToast());

        click(order, R.id.rl_chose_address);
        Activity addresses = next(order);
        click(rowWith(addresses, "赵仓管"));
        returnResult(order, addresses);
        JSONObject refused = new JSONObject();
        refused.put("code", 1);
        refused.put("msg", "库存不足");
        // Only the next addBuyOrder request gets this refusal with code 1, and its message is then
        // shown as a toast.
        backend.replyOnce("appCangku/mallOrder/addBuyOrder", refused);
        click(order, R.id.btn_submit);
        confirm();
        waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        // A refused order keeps the screen open and leaves the part in the cart.
        assertTrue(!order.isFinishing());
        assertEquals(1, cart().size());

        // the address form's required fields, in order
        Activity add = start(SWAddressAddActivity.class);
        click(add, R.id.btn_submit);
        assertEquals("请输入收货人！", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.cet_name)).setText("钱采购");
        click(add, R.id.btn_submit);
        assertEquals("请输入收货电话！", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.cet_mobile)).setText("13900000009");
        click(add, R.id.btn_submit);
        assertEquals("请选择省市！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, record("mallReceivingAddress", "receiver", "钱采购"));
    }

    @Test
    public void aSuppliersCheckTakesItsPartsAndEditModeDeletes() {
        SharedWarehouseActivity shared = sharedWarehouse();
        click(rowWith(shared, "机油滤清器").findViewById(R.id.tv_add2cart));
        click(rowWith(shared, "刹车片").findViewById(R.id.tv_add2cart));
        SWCartActivity cartScreen = (SWCartActivity) menu(shared, R.id.tv_my_carts);
        // The supplier check on row 1 selects only that supplier's parts, so the order holds just
        // that row's part.
        click(row(cartScreen, 1).findViewById(R.id.iv_supplier_select));
        click(cartScreen, R.id.btn_press_order);
        SWPressOrderActivity order = (SWPressOrderActivity) next(cartScreen);
        assertEquals(1, rows(order));
        assertTrue(text(row(order, 0)).contains("刹车片"));

        // Back on the cart, edit mode offers a delete action on each row; deleting removes the
        // part from both the database and the list.
        click(cartScreen, R.id.tv_edit);
        click(row(cartScreen, 0).findViewById(R.id.tv_delete));
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, cart().size());
        assertEquals("刹车片", cart().get(0).getGoodsName());
        assertTrue(!text(list(cartScreen)).contains("机油滤清器"));
    }

    @Test
    public void addressesAreEditedAndDeleted() {
        loginAs("keeper", 2);
        // Started directly after logging in, without going through the warehouse home.
        SWAddressManagerActivity addresses = start(SWAddressManagerActivity.class);
        // The edit action on the existing address opens the form filled from that record.
        click(rowWith(addresses, "赵仓管").findViewById(R.id.tv_edit));
        Activity edit = next(addresses);
        waitFor(() -> textOf(edit, R.id.cet_name).equals("赵仓管"));
        assertEquals("北京市•北京市•朝阳区", textOf(edit, R.id.tv_provice_info));
        ((EditText) edit.findViewById(R.id.cet_address)).setText("建国路99号");
        // Only the street is changed, so the county code of record 431 stays as it was loaded.
        click(edit, R.id.btn_submit);
        confirm();
        waitFor(edit::isFinishing);
        assertEquals("建国路99号", record("mallReceivingAddress", "id", 431).getString("address"));
        assertEquals("110105", record("mallReceivingAddress", "id", 431).getString("countyId"));

        returnResult(addresses, edit);
        // The row is found again by its new street, which shows that the list reloaded after the
        // edit result.
        click(rowWith(addresses, "建国路99号").findViewById(R.id.tv_delete));
        waitFor(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Deleting removes record 431 from the records and its row from the list.
        assertEquals(null, record("mallReceivingAddress", "id", 431));
        assertTrue(!text(list(addresses)).contains("赵仓管"));
    }

    // ---------------- 3. my parts ----------------

    @Test
    public void myPartsListAndShareToggle() {
        SharedWarehouseActivity shared = sharedWarehouse();
        Activity mine = menu(shared, R.id.tv_sw_parts_list);
        // Both parts start with the same action label.
        assertTrue(text(rowWith(mine, "铱金火花塞")).contains("上 架"));
        assertTrue(text(rowWith(mine, "德尔福油泵")).contains("上 架"));
        // The action posts the part's inventory id to the share path and flips the row's label.
        click(rowWith(mine, "铱金火花塞").findViewById(R.id.tv_action));
        waitFor(() -> "操作成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(441, backend.posted("appCangku/mallGoods/share").getIntValue("goodsInventoryId"));
        assertTrue(text(rowWith(mine, "铱金火花塞")).contains("下 架"));
        // reloaded, the 已共享 tab lists the shared parts only, this one among them
        ((android.widget.RadioButton) mine.findViewById(R.id.rb_type_2)).performClick();
        // The tab's reload posts shared as "1", and the list then holds two parts, including the
        // one just shared.
        waitFor(() -> "1".equals(backend.posted("appCangku/goodsInventory/list").getString("shared")));
        assertEquals(2, rows(mine));
        assertTrue(text(rowWith(mine, "铱金火花塞")).contains("下 架"));

        // leaving it reloads the shared list
        mine.finish();
        // Handing back the finished screen's result makes the shared list load again, so its list
        // request is seen a second time.
        returnResult(shared, mine);
        waitFor(() -> backend.requests().stream().filter("appCangku/mallGoods/list"::equals).count() == 2);
    }

    // ---------------- 4. my purchase and sales orders ----------------

    @Test
    public void purchaseOrderDetailAndCancel() {
        SharedWarehouseActivity shared = sharedWarehouse();
        Activity orders = menu(shared, R.id.tv_purchase_orders);
        click(rowWith(orders, "订单号：MO2026121401"));
        Activity detail = next(orders);
        // The existing purchase order opens awaiting confirmation, with one part.
        waitFor(() -> textOf(detail, R.id.tv_status).equals("状态：待确认"));
        assertEquals("赵仓管 13800000003", textOf(detail, R.id.tv_name_info));
        assertEquals(1, rows(detail));
        // In that state cancel is offered and sign is not.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_cancel).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_sign).getVisibility());
        click(detail, R.id.btn_cancel);
        confirm();
        waitFor(detail::isFinishing);
        assertEquals("取消成功！", ShadowToast.getTextOfLatestToast());
        // Cancel posts the order's number.
        assertEquals("MO2026121401", backend.posted("appCangku/mallOrder/doCancel").getString("orderNumber"));
        returnResult(orders, detail);
        // The returned result reloads the purchase list, giving a second listBuy request.
        waitFor(() -> backend.requests().stream().filter("appCangku/mallOrder/listBuy"::equals).count() == 2);
        // The rb_type_5 tab then lists this order alone.
        click(orders, R.id.rb_type_5);
        waitFor(() -> rows(orders) == 1 && text(row(orders, 0)).contains("MO2026121401"));
    }

    @Test
    public void salesOrderIsShippedWithTheExpressEntered() {
        SharedWarehouseActivity shared = sharedWarehouse();
        Activity orders = menu(shared, R.id.tv_sale_orders);
        click(rowWith(orders, "订单号：MO2026121402"));
        Activity detail = next(orders);
        // A sales order awaiting shipment offers the send button.
        waitFor(() -> textOf(detail, R.id.tv_status).equals("状态：待发货"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_send).getVisibility());
        click(detail, R.id.btn_send);
        Dialog send = ShadowDialog.getLatestDialog();
        click(send, R.id.btn_confirm);
        // Confirming the send dialog while empty is refused, with the express company checked
        // first.
        assertEquals("请输入快递公司！", ShadowToast.getTextOfLatestToast());
        ((EditText) send.findViewById(R.id.cet_send_name)).setText("顺丰");
        ((EditText) send.findViewById(R.id.cet_send_no)).setText("SF1234567890");
        click(send, R.id.btn_confirm);
        waitFor(detail::isFinishing);
        assertEquals("发货成功！", ShadowToast.getTextOfLatestToast());
        // Shipping stores the company and the tracking number on the order's record.
        JSONObject shipped = record("mallOrder", "orderNumber", "MO2026121402");
        assertEquals("顺丰", shipped.getString("expressCompany"));
        assertEquals("SF1234567890", shipped.getString("expressNo"));
        returnResult(orders, detail);
        // The rb_type_3 tab then lists this order alone.
        click(orders, R.id.rb_type_3);
        waitFor(() -> rows(orders) == 1 && text(row(orders, 0)).contains("MO2026121402"));
    }
}
