/*
 * Follows appointments from the home's appointment entry. A cancelled appointment only shows a
 * toast. A confirmed one opens the car's file and then an intake that carries the appointment
 * number. The list's add icon leads into booking through the car picker. The intent captured from
 * the file later builds the intake, and once that intake is sent the reloaded list shows the
 * appointment as received and opening it starts nothing.
 */
package com.taldetor.carej.ui.adviser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldetor.carej.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Appointments: receiving a confirmed one, and the way to book one. */
public class AppointmentTest extends AdviserTest {

    @Test
    public void confirmedAppointmentIsReceivedWithItsNumber() {
        AdviserActivity home = home();
        click(home, R.id.fl_appointment_order);
        AppointmentOrderActivity list = nextOf(home, AppointmentOrderActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        rowWith(rows, "京A10002").performClick();
        // Tapping the cancelled appointment shows a toast that it was cancelled.
        assertEquals("该订单已取消", ShadowToast.getTextOfLatestToast());

        rowWith(rows, "京A10001").performClick();
        CarInfoActivity file = nextOf(list, CarInfoActivity.class);
        // The save is pressed only after the customer has loaded into the file, so the file is
        // complete.
        waitFor(() -> "张三".equals(((TextView) file.findViewById(R.id.tv_chose_custom)).getText().toString()));
        click(file, R.id.btn_save);
        waitFor(() -> shadowOf(file).peekNextStartedActivity() != null);
        // getNextStartedActivity takes the intent off the queue; it is kept to build the intake
        // later.
        Intent pickUp = shadowOf(file).getNextStartedActivity();
        assertEquals(PickUpCarActivity.class.getName(), pickUp.getComponent().getClassName());
        // The intake receives the appointment's number from the file.
        assertEquals("YY100", pickUp.getStringExtra("appointmentNumber"));

        // booking: the car picker in booking mode offers a new car and opens the booking form
        click(list, R.id.iv_add);
        CarChoseActivity chose = nextOf(list, CarChoseActivity.class);
        // In booking mode the car picker shows the new-car entry.
        assertEquals(View.VISIBLE, chose.findViewById(R.id.tv_new_car).getVisibility());
        rowWith((RecyclerView) chose.findViewById(R.id.rv_list), "京A10001").performClick();
        assertEquals(CarAppointmentAddActivity.class, nextOf(chose, CarAppointmentAddActivity.class).getClass());
        // The same picker is used again after its first pick, so both the existing-car and new-car
        // routes are checked from one screen.
        click(chose, R.id.tv_new_car);
        nextOf(chose, CarAddNewActivity.class);

        // received, the booking is 已接车 and is not received again
        PickUpCarActivity intake = org.robolectric.Robolectric.buildActivity(PickUpCarActivity.class, pickUp).setup().get();
        type(intake, R.id.cet_mileage, "15000");
        click(intake, R.id.rl_modify_type);
        pickInDialog(R.id.rv_list, 0);
        click(intake, R.id.btn_confirm);
        clickInDialog("确认");
        // The list is reopened only after carWelcome/add has been sent.
        waitFor(() -> backend.requests().contains("appGuwen/carWelcome/add"));
        click(home, R.id.fl_appointment_order);
        AppointmentOrderActivity reloaded = nextOf(home, AppointmentOrderActivity.class);
        rowWith(reloaded.findViewById(R.id.rv_list), "状态：已接车").performClick();
        // A received appointment starts no activity when tapped.
        assertEquals(null, shadowOf(reloaded).peekNextStartedActivity());
    }
}
