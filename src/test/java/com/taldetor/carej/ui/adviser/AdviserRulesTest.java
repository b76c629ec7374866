/*
 * Checks that the adviser's forms refuse to go on while a required field is empty, and that a
 * refusal from the server shows as a toast while the form stays usable. Each test logs in with
 * loginAs and builds its activities directly with Robolectric. It drives them through the
 * AdviserTest helpers and reads the outcome from the latest toast and from backend's request log
 * and record store. A reply queued with replyOnce has to be set before the action that sends the
 * matching request.
 */
package com.taldetor.carej.ui.adviser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.taldetor.carej.R;
import com.taldetor.carej.entity.Custom;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules the adviser's forms hold to, and the server's refusals they show. */
public class AdviserRulesTest extends AdviserTest {

    @Test
    public void intakeNeedsMileageAndShowsTheServersRefusal() {
        loginAs("adviser", 0);
        Custom custom = new Custom();
        custom.setId(100);
        custom.setName("张三");
        custom.setPhone("13800000100");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PickUpCarActivity.class)
                .putExtra("carNumber", "京A10001").putExtra("custom", custom);
        PickUpCarActivity pickUp = Robolectric.buildActivity(PickUpCarActivity.class, intent).setup().get();
        // The form is used only after its history request has gone out, so the page's own loading
        // has already run before the first click.
        waitFor(() -> backend.requests().contains("appGuwen/carInfo/history"));
        click(pickUp, R.id.btn_confirm);
        // The mileage check runs only after the confirmation dialog is accepted, which is why the
        // toast is read after clickInDialog and not after the button click.
        clickInDialog("确认");
        assertEquals("请输入里程", ShadowToast.getTextOfLatestToast());
        // A refused submit leaves the button enabled, so the user can correct the form and send it
        // again.
        assertTrue(pickUp.findViewById(R.id.btn_confirm).isEnabled());

        type(pickUp, R.id.cet_mileage, "9000");
        type(pickUp, R.id.cet_send_staff_name, "张三");
        type(pickUp, R.id.cet_send_staff_mobile, "13800000100");
        // The modify type is chosen from the first row of its picker; with mileage and sender
        // filled in too, the next submit gets past the local checks and reaches the server.
        pickUp.findViewById(R.id.rl_modify_type).performClick();
        pickInDialog(R.id.rv_list, 0);
        JSONObject refusal = new JSONObject();
        refusal.put("code", 1);
        refusal.put("msg", "该车已在厂内");
        // The refusal has a non-zero code and its own message, and it answers only the next
        // carWelcome/add call; the message later appears as the toast.
        backend.replyOnce("appGuwen/carWelcome/add", refusal);
        click(pickUp, R.id.btn_confirm);
        clickInDialog("确认");
        waitFor(() -> "该车已在厂内".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(pickUp.findViewById(R.id.btn_confirm).isEnabled());
        // The refused intake leaves no carWelcome record in the store.
        assertTrue(backend.records("carWelcome").isEmpty());
    }

    @Test
    public void formsRefuseWhatTheyLack() {
        loginAs("adviser", 0);
        // a car's file whose owner the server can't find
        JSONObject missing = new JSONObject();
        missing.put("code", 1);
        missing.put("msg", "客户不存在");
        // The owner lookup for the car's file is answered with a refusal, so the file opens
        // without a customer.
        backend.replyOnce("appGuwen/carUser/info", missing);
        CarInfoActivity file = Robolectric.buildActivity(CarInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CarInfoActivity.class).putExtra("carNumber", "京D40001")).setup().get();
        waitFor(() -> "客户不存在".equals(ShadowToast.getTextOfLatestToast()));
        // With no owner found, the file shows the tip asking for a customer to be chosen.
        assertEquals(android.view.View.VISIBLE, file.findViewById(R.id.tv_chose_custom_tip).getVisibility());
        click(file, R.id.btn_save);
        assertEquals("请选择客户", ShadowToast.getTextOfLatestToast());
        // The save is stopped locally: no carInfo/add request is sent.
        assertFalse(backend.requests().contains("appGuwen/carInfo/add"));
        // insurance without its insurer
        CarSafeInfoActivity safe = start(CarSafeInfoActivity.class);
        click(safe, R.id.btn_confirm);
        assertEquals("请选择保险公司", ShadowToast.getTextOfLatestToast());
        // A missing insurer keeps the insurance form open instead of finishing it.
        assertFalse(safe.isFinishing());
        // an inspection date picker that is cancelled leaves the date empty
        click(safe, R.id.tv_chose_year_check_end);
        // The date picker is closed with its cancel button, so no inspection date is set.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        // The insurer list has to be loaded before the insurer picker is opened, or the picker
        // would have no first row to pick.
        waitFor(() -> backend.requests().contains("appGuwen/common/listClaim"));
        click(safe, R.id.tv_chose_safe_company);
        pickInDialog(R.id.rv_list, 0);
        click(safe, R.id.btn_confirm);
        // With the picker cancelled, the result intent carries no checkTime extra at all.
        org.junit.Assert.assertNull(org.robolectric.Shadows.shadowOf(safe).getResultIntent().getStringExtra("checkTime"));
        // a quote without service items
        backend.records("carServicing").removeIf(s -> "JC100".equals(((JSONObject) s).getString("orderNumber")));
        CarOfferActivity offer = Robolectric.buildActivity(CarOfferActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CarOfferActivity.class).putExtra("orderId", "100")).setup().get();
        waitFor(() -> backend.requests().contains("appGuwen/order/info"));
        // Waiting for the item count to read "0" makes sure the empty list has loaded before the
        // quote is tried.
        waitFor(() -> "0".equals(((android.widget.TextView) offer.findViewById(R.id.tv_total_item)).getText().toString()));
        click(offer, R.id.btn_offer);
        assertEquals("请选择服务项目！", ShadowToast.getTextOfLatestToast());
    }
}
