/*
 * Opens a car's file from the third entry of the receive menu and checks that the insurance screen
 * changes the insurer while handing back the dates the file already had. Two photos are added
 * through the picker and the file is saved. The saved record, the next screen and the reopened
 * file's photo count are then checked. Results between activities are handed back by hand with
 * receiveResult, using the intents peeked when each screen was opened.
 */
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

/** A car's file and its insurance, opened from the car picker of the receive menu. */
public class CarFileTest extends AdviserTest {

    @Test
    public void carFileChangesTheInsurerKeepingItsDatesAndSaves() throws java.io.IOException {
        AdviserActivity home = home();
        click(home, R.id.btn_receive_car);
        // Row index 2 of the receive menu's picker opens the car picker.
        pickInDialog(R.id.rv_list, 2);
        CarChoseActivity chose = nextOf(home, CarChoseActivity.class);
        rowWith((RecyclerView) chose.findViewById(R.id.rv_list), "京A10001").performClick();
        CarInfoActivity file = nextOf(chose, CarInfoActivity.class);
        waitFor(() -> "张三".equals(((TextView) file.findViewById(R.id.tv_chose_custom)).getText().toString()));
        assertEquals("卡罗拉", ((TextView) file.findViewById(R.id.cet_car_type_name)).getText().toString());
        assertEquals("人保 2027-03-01 2027-05-01", ((TextView) file.findViewById(R.id.tv_safe_info)).getText().toString());

        click(file, R.id.rl_safe_info);
        // The opening intent is peeked before nextOf so it can be passed back with the insurance
        // result.
        Intent open = shadowOf(file).peekNextStartedActivityForResult().intent;
        CarSafeInfoActivity safe = nextOf(file, CarSafeInfoActivity.class);
        waitFor(() -> backend.requests().contains("appGuwen/common/listClaim"));
        // The insurer field is tapped again inside the condition until a dialog exists, since the
        // tap may do nothing before the insurer list has loaded.
        waitFor(() -> {
            click(safe, R.id.tv_chose_safe_company);
            return org.robolectric.shadows.ShadowDialog.getLatestDialog() != null;
        });
        pickInDialog(R.id.rv_list, 0);
        click(safe, R.id.btn_confirm);
        Intent result = shadowOf(safe).getResultIntent();
        // The result keeps the file's existing insurance date even though only the insurer was
        // changed.
        assertEquals("2027-03-01", result.getStringExtra("safeTime"));
        shadowOf(file).receiveResult(open, Activity.RESULT_OK, result);
        assertEquals("平安保险 2027-03-01 2027-05-01", ((TextView) file.findViewById(R.id.tv_safe_info)).getText().toString());

        // two photos, from the picker the add tile opens
        java.util.ArrayList<String> paths = new java.util.ArrayList<>();
        // Each temporary file holds four bytes, so it exists and is not empty when the file screen
        // reads it.
        for (int i = 0; i < 2; i++) {
            java.io.File picture = java.io.File.createTempFile("car", ".png");
            java.nio.file.Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            paths.add(picture.getPath());
        }
        // The first row of the picker view's inner list is the add tile, which starts the photo
        // picker.
        row((RecyclerView) ((android.view.ViewGroup) file.findViewById(R.id.it_picker_view)).getChildAt(0), 0).performClick();
        // The photo paths are returned under "key_back_pictures", as the picker result.
        shadowOf(file).receiveResult(shadowOf(file).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putStringArrayListExtra("key_back_pictures", paths));

        click(file, R.id.btn_save);
        // The save has finished once the file starts its next activity.
        waitFor(() -> shadowOf(file).peekNextStartedActivity() != null);
        // The record is found by its new insurer. Its id, inspection date and openid must be the
        // file's own, showing that the save updated the existing car.
        JSONObject saved = recordWith("carInfo", "insuranceCompany", "平安保险");
        assertEquals("100", saved.getString("id"));
        assertEquals("2027-05-01", saved.getString("carInspectDate"));
        assertEquals("op100", saved.getString("openid"));
        assertEquals(PickUpCarActivity.class, nextClass(file));
        // opened again, the file shows its two photos
        click(home, R.id.btn_receive_car);
        pickInDialog(R.id.rv_list, 2);
        CarChoseActivity again = nextOf(home, CarChoseActivity.class);
        rowWith((RecyclerView) again.findViewById(R.id.rv_list), "京A10001").performClick();
        CarInfoActivity reopened = nextOf(again, CarInfoActivity.class);
        // The reopened file has to load both saved photos into its picker.
        waitFor(() -> reopened.pickerView.getDataList().size() == 2);
    }
}
