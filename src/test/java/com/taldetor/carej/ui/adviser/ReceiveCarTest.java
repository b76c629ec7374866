/*
 * Drives the adviser app in Robolectric from the home screen's receive-car button to a saved order
 * with its inspection photos, checking each screen's fields and what the test backend stored. Each
 * step clicks a view and takes the activity it started. For screens opened for a result, the
 * finished screen's result intent is handed back by hand. The helpers typedPlate, recordVoice and
 * cameraFrame stand in for a typed plate, the microphone and the camera, so the scan and recording
 * code runs without a device. Later steps read records that earlier steps created, so the order of
 * steps matters.
 */
package com.taldetor.carej.ui.adviser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Surface;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.taldetor.cameracrop.CameraView;
import com.taldetor.carej.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** Receiving a car, from the home's receive button to the inspection photos. */
public class ReceiveCarTest extends AdviserTest {

    /**
     * One plate, 京B20001, is carried through every step: typed by hand, given a new customer,
     * saved as a car, taken in with a voice note and photographed, then found again from the home
     * grid and the car list.
     */
    @Test
    public void newCarByHandWithNewOwnerVoiceNoteAndPhotosCreatesTheOrder() throws Exception {
        AdviserActivity home = home();
        CarOwenInputActivity owner = typedPlate(home);
        // The owner screen asks the backend to match the plate, and waiting for that request keeps
        // the field checks from running before the reply arrives.
        waitFor(() -> backend.requests().contains("appGuwen/carInfo/match"));
        assertEquals("京B20001", ((TextView) owner.findViewById(R.id.cet_car_number)).getText().toString());

        // a new customer, added from the customer picker
        click(owner, R.id.tv_chose_custom);
        // The request intent is only peeked, so it is still there for nextOf, and it is kept
        // because receiveResult below needs this exact intent to route the chosen customer back to
        // the owner screen.
        Intent choseIntent = shadowOf(owner).peekNextStartedActivityForResult().intent;
        CustomChoseActivity chose = nextOf(owner, CustomChoseActivity.class);
        click(chose, R.id.iv_custom_add);
        Intent addIntent = shadowOf(chose).peekNextStartedActivityForResult().intent;
        CustomAddActivity add = nextOf(chose, CustomAddActivity.class);
        type(add, R.id.cet_name, "王五");
        type(add, R.id.cet_mobile, "13900000005");
        click(add, R.id.btn_save);
        // The stored customer is read only once the add screen has finished, so its save has gone
        // through first.
        waitFor(add::isFinishing);
        assertEquals("13900000005", recordWith("carUser", "name", "王五").getString("phone"));
        // The add screen's result is handed to the picker by hand through the shadow, as is every
        // result passed between screens in these tests.
        shadowOf(chose).receiveResult(addIntent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        RecyclerView customs = chose.findViewById(R.id.rv_list);
        // the picker reloads: the new customer is listed
        waitFor(() -> java.util.Collections.frequency(backend.requests(), "appGuwen/carUser/list") == 2);
        rowWith(customs, "王五").performClick();
        // Picking a row closes the picker at once, before its result is delivered.
        assertTrue(chose.isFinishing());
        shadowOf(owner).receiveResult(choseIntent, Activity.RESULT_OK, shadowOf(chose).getResultIntent());
        assertEquals("王五", ((TextView) owner.findViewById(R.id.tv_chose_custom)).getText().toString());
        type(owner, R.id.cet_owner, "王五");
        click(owner, R.id.btn_confirm);

        // the car's file, with the owner loaded, is saved
        CarInfoActivity carInfo = nextOf(owner, CarInfoActivity.class);
        // The car file screen loads the owner from the backend, so its fields are read only after
        // the name has arrived; 个人 is the owner type it then shows.
        waitFor(() -> "王五".equals(((TextView) carInfo.findViewById(R.id.tv_chose_custom)).getText().toString()));
        assertEquals("个人", ((TextView) carInfo.findViewById(R.id.tv_chose_owner_type)).getText().toString());
        click(carInfo, R.id.btn_save);
        // Saving posts the car and then starts the intake screen, so a started activity shows the
        // save has returned.
        waitFor(() -> shadowOf(carInfo).peekNextStartedActivity() != null);
        JSONObject car = recordWith("carInfo", "carNumber", "京B20001");
        assertEquals("王五", car.getString("owner"));
        // The car is tied to the new customer by the stored id, not just by the name.
        assertEquals(recordWith("carUser", "name", "王五").getString("id"), car.getString("userId"));

        // the intake: mileage, repair category, a voice note
        PickUpCarActivity pickUp = nextOf(carInfo, PickUpCarActivity.class);
        // The intake screen asks for the car's history, and for this new plate the last mileage
        // stays empty.
        waitFor(() -> backend.requests().contains("appGuwen/carInfo/history"));
        // a new car has no last visit to fill in
        assertEquals("", ((TextView) pickUp.findViewById(R.id.tv_last_modify_licheng)).getText().toString());
        type(pickUp, R.id.cet_mileage, "12000");
        type(pickUp, R.id.cet_send_staff_name, "王五");
        type(pickUp, R.id.cet_send_staff_mobile, "13900000005");
        click(pickUp, R.id.rl_modify_type);
        // Row 0 of the repair category dialog is the choice the order stores as servicingType 100
        // below.
        pickInDialog(R.id.rv_list, 0);
        recordVoice(pickUp);
        click(pickUp, R.id.btn_confirm);
        // The confirm button first asks in a dialog, and the order is created only after 确认.
        clickInDialog("确认");
        JSONObject order = awaitRecord("carWelcome", "carNumber", "京B20001");
        assertEquals("12000", order.getString("initMil"));
        assertEquals("100", order.getString("servicingType"));
        assertEquals(car.getString("userId"), order.getString("userId"));
        // resId names the uploaded voice note, so the backend must hold a file under that id.
        assertNotNull(backend.file(order.getString("resId")));

        // the inspection photos
        clickInDialog("确定");
        PickUpTakePicturesActivity photos = nextOf(pickUp, PickUpTakePicturesActivity.class);
        // A temporary file with a few header bytes stands in for the camera's picture, and only
        // its path travels in the intent.
        File picture = File.createTempFile("check", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        // The picked paths travel under the key_back_pictures extra, in the intent given back as
        // the picker's result.
        Intent camera = new Intent().putStringArrayListExtra("key_back_pictures", paths);
        // the add tile opens the device's picture picker; its answer is the camera's picture
        RecyclerView grid = (RecyclerView) ((android.view.ViewGroup) photos.findViewById(R.id.it_picker_view)).getChildAt(0);
        // The picker view wraps a grid, and its first tile, the add tile, is tapped while no photo
        // is in it yet.
        row(grid, 0).performClick();
        // getNextStartedActivity takes the picker request off the queue, and the picture list
        // comes back as its result.
        shadowOf(photos).receiveResult(shadowOf(photos).getNextStartedActivity(), Activity.RESULT_OK, camera);
        click(photos, R.id.btn_confirm);
        waitFor(() -> backend.requests().contains("appGuwen/carWelcome/addPics"));
        waitFor(() -> "环检成功".equals(ShadowToast.getTextOfLatestToast()));
        // The photos are posted against the order just created, matched by its orderNumber.
        assertEquals(order.getString("orderNumber"), backend.posted("appGuwen/carWelcome/addPics").getString("orderNumber"));

        // the order waits for a quote on the home's grid; the car list names the owner, and the car, in the shop, opens
        AdviserActivity again = home();
        assertEquals("待报价", ((TextView) rowWith(again.findViewById(R.id.rv_list), "京B20001").findViewById(R.id.tv_status)).getText().toString());
        click(again, R.id.btn_receive_car);
        // Row 2 of the receive dialog opens the car list, where row 0 opens the plate scanner in
        // typedPlate.
        pickInDialog(R.id.rv_list, 2);
        CarChoseActivity cars = nextOf(again, CarChoseActivity.class);
        rowWith(cars.findViewById(R.id.rv_list), "王五 13900000005").performClick();
        // Choosing a car from the list ends in a PickUpTipDialog rather than in a new screen.
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.taldetor.carej.dialog.PickUpTipDialog);
        // the plate typed again finds the owner
        CarOwenInputActivity known = typedPlate(again);
        // Typed a second time, the plate matches the saved car, and the owner is filled in from
        // the backend.
        waitFor(() -> "王五".equals(((TextView) known.findViewById(R.id.tv_chose_custom)).getText().toString()));
    }

    /** From the home's receive button, the plate scanner, where the adviser types the plate instead: the owner screen. */
    private static CarOwenInputActivity typedPlate(AdviserActivity home) {
        // Row 0 of the receive dialog leads to the plate scanner.
        click(home, R.id.btn_receive_car);
        pickInDialog(R.id.rv_list, 0);
        CarPlateScanActivity scan = nextOf(home, CarPlateScanActivity.class);
        // The edit icon skips the camera and opens manual plate input.
        click(scan, R.id.iv_eidt);
        CarPlateInputActivity input = nextOf(scan, CarPlateInputActivity.class);
        click(input, R.id.tv_change);
        type(input, R.id.cet_plate_number, "京B20001");
        click(input, R.id.btn_confirm);
        return nextOf(input, CarOwenInputActivity.class);
    }

    /** Holds the record button for two seconds; the microphone's file is written as the device would. */
    private static void recordVoice(PickUpCarActivity pickUp) throws Exception {
        android.view.View button = pickUp.findViewById(R.id.btnVoice);
        // Pressing down starts the recording, which sets the output file the manager keeps in its
        // private audioFile field.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Reflection reads the file from the same manager instance the screen uses, so the test
        // writes into the file the upload will send.
        java.lang.reflect.Field recording = com.taldetor.carej.record.AudioRecordManager.class.getDeclaredField("audioFile");
        recording.setAccessible(true);
        File file = (File) recording.get(com.taldetor.carej.record.AudioRecordManager.getInstance(pickUp));
        // A few header bytes make the file non-empty, as a real recording would be.
        Files.write(file.toPath(), new byte[]{'#', '!', 'A', 'M', 'R'});
        // Main looper time moves two seconds forward, so the hold is long enough before the
        // release.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        // The up event's time of 2000 ms matches the two seconds idled, with the down event at 0.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals("录制成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A scanned unknown plate opens the licence scan. A scanned known plate, 京A10001, loads its
     * owner 张三, the model, the phone and the last visit. The owner's record is then edited from
     * the intake.
     */
    @Test
    public void scannedPlateOfAKnownCarFillsTheOwnerAndTheOwnerGetsAContact() throws Exception {
        AdviserActivity home = home();
        // an unknown plate read by the scanner goes on to the driving licence scan, whose read fills the new car's form
        CarPlateScanActivity unknown = start(CarPlateScanActivity.class);
        cameraFrame(unknown);
        // The plate read from the frame is passed on as the carNumber extra.
        assertEquals("京Z99999", shadowOf(unknown).peekNextStartedActivity().getStringExtra("carNumber"));
        CarDrivingLicenseScanActivity licence = nextOf(unknown, CarDrivingLicenseScanActivity.class);
        cameraFrame(licence);
        CarOwenInputActivity fresh = nextOf(licence, CarOwenInputActivity.class);
        // The owner and VIN that the licence read fills in are checked only after the match
        // request has been made.
        waitFor(() -> backend.requests().contains("appGuwen/carInfo/match"));
        assertEquals("赵六", ((TextView) fresh.findViewById(R.id.cet_owner)).getText().toString());
        assertEquals("LFV199", ((TextView) fresh.findViewById(R.id.cet_vin_number)).getText().toString());

        click(home, R.id.btn_receive_car);
        pickInDialog(R.id.rv_list, 0);
        CarPlateScanActivity scan = nextOf(home, CarPlateScanActivity.class);
        // The first stored plate result is changed in place, so the next frame reads 京A10001
        // instead of 京Z99999.
        backend.records("ocr/plate").getJSONObject(0).put("itemstring", "京A10001");
        cameraFrame(scan);
        CarOwenInputActivity owner = nextOf(scan, CarOwenInputActivity.class);
        waitFor(() -> "张三".equals(((TextView) owner.findViewById(R.id.tv_chose_custom)).getText().toString()));
        assertEquals("卡罗拉", ((TextView) owner.findViewById(R.id.cet_car_type_name)).getText().toString());
        // the model picker lists the brands by initial and names the one tapped
        click(owner, R.id.iv_chose_car_brand);
        CarBrandChoseActivity brands = nextOf(owner, CarBrandChoseActivity.class);
        // The brand row is found by name in the grouped brand list, and its name view is tapped,
        // not the whole row.
        rowWith((RecyclerView) brands.findViewById(R.id.cp_city_recyclerview), "大众").findViewById(R.id.cp_list_item_name).performClick();
        assertEquals("大众", ShadowToast.getTextOfLatestToast());
        click(owner, R.id.btn_confirm);
        CarInfoActivity carInfo = nextOf(owner, CarInfoActivity.class);
        waitFor(() -> "13800000100".equals(((TextView) carInfo.findViewById(R.id.cet_owen_mobile)).getText().toString()));
        click(carInfo, R.id.btn_save);
        waitFor(() -> shadowOf(carInfo).peekNextStartedActivity() != null);
        PickUpCarActivity pickUp = nextOf(carInfo, PickUpCarActivity.class);
        // the last visit fills in its mileage, fuel and who brought the car
        waitFor(() -> "8000".equals(((TextView) pickUp.findViewById(R.id.tv_last_modify_licheng)).getText().toString()));
        assertEquals("2/4", ((TextView) pickUp.findViewById(R.id.tv_oil_num)).getText().toString());
        assertEquals("保养", ((TextView) pickUp.findViewById(R.id.tv_business_type)).getText().toString());

        // the owner's record, edited from the intake, gets another contact
        click(pickUp, R.id.iv_edit_owen);
        Intent editIntent = shadowOf(pickUp).peekNextStartedActivityForResult().intent;
        CustomAddActivity edit = nextOf(pickUp, CustomAddActivity.class);
        waitFor(() -> "张三".equals(((TextView) edit.findViewById(R.id.cet_name)).getText().toString()));
        click(edit, R.id.rl_other_contacts);
        Intent contactsIntent = shadowOf(edit).peekNextStartedActivityForResult().intent;
        CustomOtherContactsActivity contacts = nextOf(edit, CustomOtherContactsActivity.class);
        click(contacts, R.id.iv_add);
        // The add-contact form is a dialog, not an activity, so it is taken as the latest dialog
        // and filled in directly.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.cet_name)).setText("张小三");
        ((TextView) dialog.findViewById(R.id.cet_mobile)).setText("13800000199");
        dialog.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "增加成功！".equals(ShadowToast.getTextOfLatestToast()));
        // the contact just added is edited in place, not added again
        rowWith((RecyclerView) contacts.findViewById(R.id.rv_list), "张小三").findViewById(R.id.tv_edit).performClick();
        dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.cet_mobile)).setText("13800000198");
        dialog.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "编辑成功！".equals(ShadowToast.getTextOfLatestToast()));
        // carUser with id 100 is 张三's stored record; its phone, changed below, is what the intake
        // later shows.
        assertEquals("13800000198", recordWith("carUser", "id", 100).getJSONArray("other").getJSONObject(0).getString("phone"));
        // The contacts screen is finished by hand, and its result goes to the edit screen, which
        // then shows the count as 1人.
        contacts.finish();
        shadowOf(edit).receiveResult(contactsIntent, Activity.RESULT_OK, shadowOf(contacts).getResultIntent());
        assertEquals("1人", ((TextView) edit.findViewById(R.id.tv_other_contacts)).getText().toString());
        type(edit, R.id.cet_mobile, "13800000111");
        click(edit, R.id.rl_level);
        // Row 1 of the level and source dialogs gives VIP客户 and 朋友介绍, which are checked when the
        // record is reopened.
        pickInDialog(R.id.rv_list, 1);
        click(edit, R.id.rl_from);
        pickInDialog(R.id.rv_list, 1);
        click(edit, R.id.btn_save);
        waitFor(edit::isFinishing);
        assertEquals("13800000111", recordWith("carUser", "id", 100).getString("phone"));
        shadowOf(pickUp).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        // The intake shows the owner's name with the new phone, taken from the edit result.
        assertEquals("张三 13800000111", ((TextView) pickUp.findViewById(R.id.tv_custom_info)).getText().toString());
        // opened again, the owner's record shows the level, source and contact chosen
        click(pickUp, R.id.iv_edit_owen);
        CustomAddActivity reopened = nextOf(pickUp, CustomAddActivity.class);
        waitFor(() -> "VIP客户".equals(((TextView) reopened.findViewById(R.id.tv_level)).getText().toString()));
        assertEquals("朋友介绍", ((TextView) reopened.findViewById(R.id.tv_from)).getText().toString());
        waitFor(() -> "1人".equals(((TextView) reopened.findViewById(R.id.tv_other_contacts)).getText().toString()));
        click(reopened, R.id.rl_other_contacts);
        // The contact list reached from the reopened record still holds 张小三.
        rowWith((RecyclerView) nextOf(reopened, CustomOtherContactsActivity.class).findViewById(R.id.rv_list), "张小三");
    }

    /** One camera preview frame handed to a scan screen, once its preview surface is up and its sign is in. */
    private static void cameraFrame(Activity scan) throws Exception {
        // A scan screen first fetches an OCR sign, and a frame is sent only once that call is the
        // latest request.
        waitFor(() -> {
            java.util.List<String> calls = backend.requests(); // read again each time: the sign call may still be on its way
            return calls.get(calls.size() - 1).equals("BaiduOcr/get_tx_sign");
        });
        // The CameraView is the first child of the camera frame layout.
        CameraView preview = (CameraView) ((android.view.ViewGroup) scan.findViewById(R.id.fl_camera)).getChildAt(0);
        // surfaceChanged on a 1080 by 1920 surface starts the preview, and the fake holder returns
        // a real Surface object for the view to use.
        preview.surfaceChanged(new ShadowSurfaceView.FakeSurfaceHolder() {
            @Override
            public Surface getSurface() {
                return new Surface();
            }
        }, PixelFormat.RGBA_8888, 1080, 1920);
        // The Camera that the view opened is private, so reflection gets it in order to reach its
        // Robolectric shadow.
        java.lang.reflect.Field field = CameraView.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(preview);
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The buffer is sized for an NV21 preview frame at 1.5 bytes per pixel: a 640 by 480
        // preview gives 640*480*3/2 = 460800 bytes. The read itself comes from the stored OCR
        // record, not from the buffer's contents.
        shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        // The scan screen finishes once it has taken a read from the frame.
        waitFor(scan::isFinishing);
    }
}
