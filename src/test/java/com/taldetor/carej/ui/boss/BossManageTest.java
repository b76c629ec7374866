/*
 * Exercises the owner's management screens: commissions, assets and stock, staff, suppliers,
 * warehouses and the company record. Each flow opens a screen from a home tab, fills fields with
 * type and taps through confirm dialogs with clickInDialog. It then checks both the toasts and
 * what reached the backend's store via record. When a child screen finishes with a result, backTo
 * hands that result to its caller so the caller's list or header refreshes before it is checked
 * again.
 */
package com.taldetor.carej.ui.boss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taldetor.carej.R;
import com.taldetor.carej.ui.boss.adapter.GongziTcAdapter;
import com.taldetor.carej.ui.boss.adapter.StaffAdapter;
import com.taldetor.carej.ui.boss.adapter.SupplierAdapter;
import com.taldetor.carej.ui.boss.adapter.WarehouseAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs 5 to 10: commissions, assets and stock, staff, suppliers, warehouses, the company. */
public class BossManageTest extends BossTest {

    /**
     * Sets the text directly on the EditText; no key events are sent.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Linear search that compares each record's field as a String, so ids are matched as text such
     * as "500". The store is re-read on every pass, which lets it see saves and deletes made by
     * screens. Returns the first match, or null when none matches or the store is empty.
     */
    private static JSONObject record(String entity, String field, String value) {
        for (int i = 0; i < backend.records(entity).size(); i++) {
            if (value.equals(backend.records(entity).getJSONObject(i).getString(field))) {
                return backend.records(entity).getJSONObject(i);
            }
        }
        return null;
    }

    /** A screen opened for a result finishes with one, which its caller gets. */
    private static void backTo(Activity caller, Activity callee) {
        assertTrue(callee.isFinishing());
        // Delivers the callee's result to the caller as if the system had returned it, which runs
        // the caller's result handling (for example a list reload).
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        // Lets whatever the result handler posted to the main looper run before the caller is
        // inspected.
        waitFor(() -> true);
    }

    @Test
    public void commissionsOfTheMonthAndOfLastMonth() {
        Activity tc = open(home(STATICS), R.id.rl_gongzi_tc);
        // The row text carries a rank prefix with three spaces, matched exactly.
        row(tc.getWindow().getDecorView(), GongziTcAdapter.class, "第1名   李技师");
        waitFor(() -> text(tc, R.id.tv_rmb).equals("2000.5"));
        // By default the commission request starts on the first day of the current month.
        assertTrue(backend.posted("appBoss/count/performance").getString("beginTime").endsWith("-01 00:00:00"));
        click(tc, R.id.btn_last_month);
        // LocalDate prints as year-month-day, so any day in March gives the first of February plus
        // " 00:00:00"; minusMonths also rolls January back into December of the year before.
        String lastMonth = java.time.LocalDate.now().minusMonths(1).withDayOfMonth(1) + " 00:00:00";
        waitFor(() -> lastMonth.equals(backend.posted("appBoss/count/performanceTotal").getString("beginTime")));
        // Both the total and the per-person requests must be re-posted with the new start.
        waitFor(() -> lastMonth.equals(backend.posted("appBoss/count/performance").getString("beginTime")));
    }

    @Test
    public void assetsForTheOwnersRoleAndStock() {
        MainActivity main = home(STATICS);
        // the owner, of role 4, sees the asset survey
        waitFor(() -> main.findViewById(R.id.rl_zichan_gaikuang).getVisibility() == View.VISIBLE);
        Activity assets = open(main, R.id.rl_zichan_gaikuang);
        // The amount carries a full-width yuan sign.
        waitFor(() -> text(assets, R.id.tv_account_rmb).equals("￥98000.5"));
        assertEquals("2", text(assets, R.id.tv_account_num));
        waitFor(() -> text(assets, R.id.tv_rmb_in).equals("4200"));
        assertEquals("2100", text(assets, R.id.tv_rmb_out));
        click(assets, R.id.btn_yesterday);
        String yesterday = java.time.LocalDate.now().minusDays(1).toString();
        // Here the start bound is sent as a date alone, with no time part.
        waitFor(() -> yesterday.equals(backend.posted("appBoss/balance/amountInOut").getString("createdTimeMin")));

        Activity stock = open(main, R.id.rl_stock_reprot_form);
        waitFor(() -> text(stock, R.id.tv_rmb).equals("35.6"));
        assertEquals("40 个", text(stock, R.id.tv_in_num));
        // The stock screen shows units and a ten-thousand suffix after its numbers.
        assertEquals("0.8 万", text(stock, R.id.tv_out_rmb));
    }

    @Test
    public void addingAndEditingStaff() {
        Activity staff = open(home(BASE), R.id.rl_staff_manager);
        row(staff.getWindow().getDecorView(), StaffAdapter.class, "吴前台");
        Activity add = open(staff, R.id.iv_add);
        click(add, R.id.tv_save);
        // With nothing filled in, the name is checked first and no request is sent.
        assertEquals("请输入员工姓名！", ShadowToast.getTextOfLatestToast());
        type(add, R.id.cet_name, "郑学徒");
        type(add, R.id.cet_mobile, "13700000509");
        type(add, R.id.cet_password, "123");
        click(add, R.id.tv_save);
        // A three-character password fails the six-character minimum.
        assertEquals("登录密码不能小于6位！", ShadowToast.getTextOfLatestToast());
        type(add, R.id.cet_password, "654321");
        // The role checkboxes are built only after the roles load, so the label is polled for.
        waitFor(() -> withText(add.getWindow().getDecorView(), "维修技师") != null);
        click(withText(add.getWindow().getDecorView(), "维修技师"));
        click(add, R.id.tv_save);
        clickInDialog("确定");
        waitFor(add::isFinishing);
        JSONObject added = record("staff", "name", "郑学徒");
        assertEquals("13700000509", added.getString("phone"));
        assertEquals("654321", added.getString("password"));
        // "501" is the id sent for the ticked role, stored as text.
        assertEquals("501", added.getString("roles"));
        assertEquals("S1", added.getString("state"));
        // Returning the result makes the staff list reload, so the new row can be found below.
        backTo(staff, add);
        // listed with the company, the new one reopens with its role ticked
        View joined = row(staff.getWindow().getDecorView(), StaffAdapter.class, "郑学徒");
        assertTrue(withText(joined, "示范汽修店") != null);
        click(joined);
        // The row tap starts an edit screen, taken with next.
        Activity reopened = next(staff);
        waitFor(() -> withText(reopened.getWindow().getDecorView(), "维修技师") != null);
        assertTrue(((android.widget.CheckBox) withText(reopened.getWindow().getDecorView(), "维修技师")).isChecked());

        // an existing one: its roles come ticked, and its password can be reset
        click(row(staff.getWindow().getDecorView(), StaffAdapter.class, "周技师"));
        Activity edit = next(staff);
        waitFor(() -> withText(edit.getWindow().getDecorView(), "维修技师") != null);
        assertTrue(((android.widget.CheckBox) withText(edit.getWindow().getDecorView(), "维修技师")).isChecked());
        click(edit, R.id.btn_reset_password);
        clickInDialog("确定");
        waitFor(() -> "重置成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The reset request names the staff member by the numeric id 500.
        assertEquals(500, backend.posted("appBoss/staff/resetPwd").getIntValue("staffId"));
        type(edit, R.id.cet_mobile, "13700000599");
        click(edit, R.id.tv_save);
        clickInDialog("确定");
        waitFor(edit::isFinishing);
        assertEquals("13700000599", record("staff", "id", "500").getString("phone"));
        // Editing the phone leaves the stored roles unchanged.
        assertEquals("501", record("staff", "id", "500").getString("roles"));
    }

    @Test
    public void onlyTheShopsAdminSavesStaff() {
        Activity staff = open(home(BASE), R.id.rl_staff_manager);
        // The admin id is changed after the list has opened; saving then refuses the logged-in
        // owner because the screen compares against this id at save time.
        com.taldetor.carej.MyApp.getInstance().getOrganization().setAdminId(1);
        Activity add = open(staff, R.id.iv_add);
        click(add, R.id.tv_save);
        assertEquals("您无权限进行此操作", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void suppliersAddedViewedAndDeleted() {
        Activity suppliers = open(home(BASE), R.id.rl_supplier_manager);
        row(suppliers.getWindow().getDecorView(), SupplierAdapter.class, "华北汽配");
        Activity add = open(suppliers, R.id.tv_add);
        type(add, R.id.cet_supplier_name, "东城轮胎");
        type(add, R.id.cet_username, "钱经理");
        type(add, R.id.cet_usermobile, "13600000501");
        click(add, R.id.btn_save);
        // Settlement type is required before saving, even with the other fields filled.
        assertEquals("请选择结算", ShadowToast.getTextOfLatestToast());
        click(add, R.id.tv_chose_settlement_type);
        clickInDialog("现结");
        click(add, R.id.tv_chose_supplier_type);
        clickInDialog("客户兼供应商");
        click(add, R.id.btn_save);
        waitFor(add::isFinishing);
        JSONObject added = record("supplier", "name", "东城轮胎");
        assertEquals("钱经理", added.getString("contact"));
        assertEquals("JS2", added.getString("settleType"));
        // The dialog labels are stored as codes: JS2 for settlement and T2 for supplier type.
        assertEquals("T2", added.getString("type"));
        backTo(suppliers, add);
        click(row(suppliers.getWindow().getDecorView(), SupplierAdapter.class, "东城轮胎"));
        Activity shown = next(suppliers);
        waitFor(() -> text(shown, R.id.tv_username).equals("钱经理"));
        // The detail screen maps those codes back to the same labels.
        assertEquals("现结", text(shown, R.id.tv_settle_type));
        assertEquals("客户兼供应商", text(shown, R.id.tv_supplier_type));

        click(row(suppliers.getWindow().getDecorView(), SupplierAdapter.class, "华北汽配"));
        Activity detail = next(suppliers);
        waitFor(() -> text(detail, R.id.tv_username).equals("孙经理"));
        assertEquals("月结", text(detail, R.id.tv_settle_type));
        click(detail, R.id.btn_delete);
        clickInDialog("确定");
        waitFor(detail::isFinishing);
        // After deletion, the record with id 500 is gone from the store.
        assertNull(record("supplier", "id", "500"));
    }

    @Test
    public void warehousesAddedAndDeleted() {
        Activity warehouses = open(home(BASE), R.id.rl_warehouse_manager);
        row(warehouses.getWindow().getDecorView(), WarehouseAdapter.class, "总仓");
        Activity add = open(warehouses, R.id.iv_add);
        type(add, R.id.cet_name, "油品库");
        click(add, R.id.btn_save);
        // The warehouse type is required and is checked after the name.
        assertEquals("请选择仓库类型", ShadowToast.getTextOfLatestToast());
        click(add, R.id.rl_chose_type);
        clickInDialog("油品仓");
        assertEquals("油品仓", text(add, R.id.tv_type_name));
        click(add, R.id.btn_save);
        clickInDialog("确定");
        waitFor(add::isFinishing);
        assertEquals("W2", record("warehouse", "name", "油品库").getString("type"));
        backTo(warehouses, add);
        // The list shows the type name in parentheses after a warehouse's name.
        assertEquals("(油品仓)", ((TextView) row(warehouses.getWindow().getDecorView(), WarehouseAdapter.class, "油品库")
                .findViewById(R.id.tv_type_name)).getText().toString());

        // The delete control sits inside the row itself, so no detail screen is opened.
        click(row(warehouses.getWindow().getDecorView(), WarehouseAdapter.class, "总仓").findViewById(R.id.tv_delete));
        clickInDialog("确定");
        // Deletion is asynchronous, so both the store and the toast are polled.
        waitFor(() -> record("warehouse", "id", "500") == null);
        waitFor(() -> "删除成功!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void companyEditedWithItsLocationAndBusinessData() {
        MainActivity main = home(BASE);
        waitFor(() -> text(main, R.id.tv_company_name).equals("示范汽修店"));
        Activity company = open(main, R.id.rl_company_info);
        waitFor(() -> text(company, R.id.cet_company_name).equals("示范汽修店"));
        assertEquals("陈老板", text(company, R.id.tv_admin));
        assertEquals("0.3", text(company, R.id.cet_jishi_tc));

        LocationManager locations = (LocationManager) company.getSystemService(Context.LOCATION_SERVICE);
        // The network provider is enabled before the tap, so the location request made on the tap
        // has a provider to listen to.
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        click(company, R.id.iv_location);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(39.9);
        here.setLongitude(116.4);
        // The simulated fix is delivered to the listeners the screen registered.
        shadowOf(locations).simulateLocation(here);
        // The location is shown and later saved as longitude first, then latitude.
        waitFor(() -> text(company, R.id.tv_location).equals("116.4,39.9"));

        type(company, R.id.cet_company_name, "示范汽修二店");
        click(company, R.id.tv_modify);
        clickInDialog("确定");
        waitFor(company::isFinishing);
        JSONObject saved = record("company", "id", "500");
        assertEquals("示范汽修二店", saved.getString("name"));
        assertEquals("116.4,39.9", saved.getString("pos"));
        // printWidth is not edited here, and the saved record carries 58.
        assertEquals(58, saved.getIntValue("printWidth"));
        // The company screen's result makes the home reload, and it then shows the new name.
        backTo(main, company);
        waitFor(() -> text(main, R.id.tv_company_name).equals("示范汽修二店"));

        click(main, HOME);
        Activity business = open(main, R.id.rl_business_data);
        // The business-data tile starts exactly BusinessActivity.
        assertEquals(BusinessActivity.class, business.getClass());
    }
}
