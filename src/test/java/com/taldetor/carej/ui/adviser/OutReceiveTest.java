package com.taldetor.carej.ui.adviser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.taldetor.carej.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 8: an order taken outside the shop, and the list of them. */
public class OutReceiveTest extends AdviserTest {

    @Test
    public void outOrderNeedsItsFieldsIsSentAndListed() {
        AdviserActivity home = home();
        click(home, R.id.fl_out_receive_car);
        OutReceiveCarAddActivity add = nextOf(home, OutReceiveCarAddActivity.class);
        click(add, R.id.btn_submit);
        assertEquals("请输入车牌号！", ShadowToast.getTextOfLatestToast());

        type(add, R.id.cet_car_number, "京C30001");
        type(add, R.id.cet_name, "孙七");
        type(add, R.id.cet_mobile, "13700000007");
        click(add, R.id.tv_jt_type);
        waitFor(() -> backend.requests().contains("appGuwen/common/listTransMode"));
        pickInDialog(R.id.rv_list, 1);
        assertEquals("拖车", ((TextView) add.findViewById(R.id.tv_jt_type)).getText().toString());
        click(add, R.id.tv_out_staffname);
        Intent open = shadowOf(add).peekNextStartedActivityForResult().intent;
        TechnicianChoseOneActivity tech = nextOf(add, TechnicianChoseOneActivity.class);
        rowWith((RecyclerView) tech.findViewById(R.id.rv_list), "李技师").performClick();
        shadowOf(add).receiveResult(open, Activity.RESULT_OK, shadowOf(tech).getResultIntent());
        assertEquals("李技师", ((TextView) add.findViewById(R.id.tv_out_staffname)).getText().toString());
        type(add, R.id.cet_out_staffnum, "2");
        type(add, R.id.cet_out_address, "西三环路8号");
        click(add, R.id.btn_submit);
        clickInDialog("确定");
        JSONObject order = awaitRecord("outWelcome", "carNumber", "京C30001");
        assertEquals("101", order.getString("transMode"));
        assertEquals("2", order.getString("outMember"));
        assertEquals("西三环路8号", order.getString("destination"));
        waitFor(() -> ((TextView) add.findViewById(R.id.cet_car_number)).getText().length() == 0);

        click(add, R.id.tv_outorder_history);
        OutReceiveCarListActivity list = nextOf(add, OutReceiveCarListActivity.class);
        rowWith((RecyclerView) list.findViewById(R.id.rv_list), "京C30001");
    }
}
