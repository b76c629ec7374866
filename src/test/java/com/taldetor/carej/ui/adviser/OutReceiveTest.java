/*
 * Covers out-of-shop orders. The adviser fills in and sends the form, which is checked field by
 * field. Logged in as a technician, the order is then taken through setting out and arriving, with
 * locations supplied by the shadow LocationManager. A second test opens such an order from a
 * repair order's detail and reviews it. Each step reads its outcome from the backend's store or
 * posted requests, and from the rows of lists opened again.
 */
package com.taldetor.carej.ui.adviser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.taldetor.carej.R;
import com.taldetor.carej.ui.common.CarModifyDetailActivity;
import com.taldetor.carej.ui.technician.OutReceiveCarDetailActivity;
import com.taldetor.carej.ui.technician.TechnicianActivity;
import com.taldetor.carej.ui.technician.dialogs.ArriveDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An order taken outside the shop, the list of them, and its technician setting out. */
public class OutReceiveTest extends AdviserTest {

    @Test
    public void outOrderNeedsItsFieldsIsSentAndListed() {
        AdviserActivity home = home();
        click(home, R.id.fl_out_receive_car);
        OutReceiveCarAddActivity add = nextOf(home, OutReceiveCarAddActivity.class);
        click(add, R.id.btn_submit);
        // An empty form is refused first for its car number.
        assertEquals("请输入车牌号！", ShadowToast.getTextOfLatestToast());

        type(add, R.id.cet_car_number, "京C30001");
        type(add, R.id.cet_name, "孙七");
        type(add, R.id.cet_mobile, "13700000007");
        click(add, R.id.tv_jt_type);
        // The transport modes have to be requested before the picker has rows to pick.
        waitFor(() -> backend.requests().contains("appGuwen/common/listTransMode"));
        // Row index 1 of the transport picker is the one shown as "拖车" and stored as transMode
        // "101".
        pickInDialog(R.id.rv_list, 1);
        assertEquals("拖车", ((TextView) add.findViewById(R.id.tv_jt_type)).getText().toString());
        click(add, R.id.tv_out_staffname);
        // The opening intent is kept so the technician picker's result can be passed back to the
        // form.
        Intent open = shadowOf(add).peekNextStartedActivityForResult().intent;
        TechnicianChoseOneActivity tech = nextOf(add, TechnicianChoseOneActivity.class);
        rowWith((RecyclerView) tech.findViewById(R.id.rv_list), "李技师").performClick();
        shadowOf(add).receiveResult(open, Activity.RESULT_OK, shadowOf(tech).getResultIntent());
        assertEquals("李技师", ((TextView) add.findViewById(R.id.tv_out_staffname)).getText().toString());
        type(add, R.id.cet_out_staffnum, "2");
        type(add, R.id.cet_out_address, "西三环路8号");
        click(add, R.id.btn_submit);
        clickInDialog("确定");
        // The sent order is found in the store by its car number; its transport mode, member count
        // and destination come from the form.
        JSONObject order = awaitRecord("outWelcome", "carNumber", "京C30001");
        assertEquals("101", order.getString("transMode"));
        assertEquals("2", order.getString("outMember"));
        assertEquals("西三环路8号", order.getString("destination"));
        // A sent form clears its car number, ready for the next order.
        waitFor(() -> ((TextView) add.findViewById(R.id.cet_car_number)).getText().length() == 0);

        click(add, R.id.tv_outorder_history);
        OutReceiveCarListActivity list = nextOf(add, OutReceiveCarListActivity.class);
        View row = rowWith((RecyclerView) list.findViewById(R.id.rv_list), "京C30001");
        assertEquals("创建人：王顾问", ((TextView) row.findViewById(R.id.tv_create_name)).getText().toString());
        assertEquals("待出发", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());

        // the technician it was sent to opens it from 外出接车 and sets out
        loginAs("tech", 1);
        TechnicianActivity techHome = start(TechnicianActivity.class);
        click(techHome, R.id.fl_out_receive_car);
        Activity trips = next(techHome);
        rowWith((RecyclerView) trips.findViewById(R.id.rv_list), "京C30001").performClick();
        OutReceiveCarDetailActivity trip = nextOf(trips, OutReceiveCarDetailActivity.class);
        Button go = trip.findViewById(R.id.btn_out_arrive);
        waitFor(() -> "出发".equals(go.getText().toString()) && go.getVisibility() == View.VISIBLE);
        assertEquals("订单号：OUT" + order.getString("id"), ((TextView) trip.findViewById(R.id.tv_order_no)).getText().toString());
        assertEquals("拖车", ((TextView) trip.findViewById(R.id.tv_jt_type)).getText().toString());
        assertEquals("李技师", ((TextView) trip.findViewById(R.id.tv_staffname)).getText().toString());
        LocationManager locations = (LocationManager) trip.getSystemService(Context.LOCATION_SERVICE);
        // The network provider is enabled before the tap, so the trip can ask for a location after
        // its confirm dialog.
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        click(trip, R.id.btn_out_arrive);
        clickInDialog("确定");
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(39.909);
        here.setLongitude(116.397);
        here.setTime(System.currentTimeMillis());
        // The location arrives only after the confirmation, and the trip finishes once it has been
        // delivered.
        shadowOf(locations).simulateLocation(here);
        waitFor(trip::isFinishing);
        // The go request carries the order's id.
        assertEquals(order.getString("id"), backend.posted("appJishi/outWelcome/go").getString("id"));

        // it reads 已出发 and offers 到达; arriving, with the distance, makes it 已到达 and 待审核
        click(techHome, R.id.fl_out_receive_car);
        Activity again = next(techHome);
        View gone = rowWith((RecyclerView) again.findViewById(R.id.rv_list), "京C30001");
        assertEquals("已出发", ((TextView) gone.findViewById(R.id.tv_status)).getText().toString());
        gone.performClick();
        OutReceiveCarDetailActivity arriving = nextOf(again, OutReceiveCarDetailActivity.class);
        Button arrive = arriving.findViewById(R.id.btn_out_arrive);
        waitFor(() -> "到达".equals(arrive.getText().toString()));
        click(arriving, R.id.btn_out_arrive);
        // A location is supplied again after the tap, and only then does the distance dialog
        // appear.
        shadowOf(locations).simulateLocation(here);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ArriveDialog);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.cet_value)).setText("1.5");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        waitFor(arriving::isFinishing);
        click(techHome, R.id.fl_out_receive_car);
        View arrived = rowWith((RecyclerView) next(techHome).findViewById(R.id.rv_list), "京C30001");
        assertEquals("已到达", ((TextView) arrived.findViewById(R.id.tv_status)).getText().toString());
        // After arrival the row reads 已到达, with a review status of 待审核.
        assertEquals("待审核", ((TextView) arrived.findViewById(R.id.tv_status_check)).getText().toString());
    }

    @Test
    public void anOutOrderOpenedFromItsRepairOrderIsReviewed() {
        AdviserActivity home = home();
        rowWith((RecyclerView) home.findViewById(R.id.rv_list), "京A10003").performClick();
        CarSettlementingActivity settle = nextOf(home, CarSettlementingActivity.class);
        // The settle screen has loaded once it shows ￥500, and only then is its detail opened.
        waitFor(() -> "￥500".equals(((TextView) settle.findViewById(R.id.tv_need_rmb)).getText().toString()));
        click(settle, R.id.btn_detail);
        CarModifyDetailActivity detail = nextOf(settle, CarModifyDetailActivity.class);
        // The out-order link is shown only after the detail has loaded.
        waitFor(() -> detail.findViewById(R.id.tv_out_order).getVisibility() == View.VISIBLE);
        click(detail, R.id.tv_out_order);
        OutReceiveCarDetailActivity trip = nextOf(detail, OutReceiveCarDetailActivity.class);
        waitFor(() -> trip.findViewById(R.id.btn_check).getVisibility() == View.VISIBLE);
        click(trip, R.id.btn_check);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.cet_value)).setText("12.5");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        waitFor(trip::isFinishing);
        assertEquals("审核成功！", ShadowToast.getTextOfLatestToast());
        // The review is posted for out order 251, the one linked to this repair order.
        assertEquals(251, backend.posted("appGuwen/outWelcome/doCheck").getIntValue("id"));
    }
}
