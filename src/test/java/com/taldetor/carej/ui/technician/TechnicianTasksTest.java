/*
 * These tests cover the technician's own tasks. They take open tasks from the home, and work task
 * 201 through its detail: the remark, the photo and video groups that upload files, the received
 * parts with stock-out, and handing the task to another technician. Task 201 is always opened by
 * finding its row position in the backend's task records, so the home list must follow store
 * order. The tests check the last body posted to each path and the files the backend stored, and
 * they reopen screens to see that the saved state is loaded back.
 */
package com.taldetor.carej.ui.technician;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.taldetor.carej.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

/** Jobs 2 and 3: taking tasks, and working one (its remark, photos and videos, parts). */
public class TechnicianTasksTest extends TechTest {

    private static RecyclerView loadedList(Activity a, int size) {
        RecyclerView list = a.findViewById(R.id.rv_list);
        // getAdapterItemCount: the items without the list's load-more footer
        waitFor(() -> list.getAdapter() != null && ((BaseRecyclerAdapter<?>) list.getAdapter()).getAdapterItemCount() == size
                && list.getChildCount() > 0);
        return list;
    }

    @Test
    public void takingTasksSendsTheCheckedOnes() {
        TechnicianActivity home = start(TechnicianActivity.class);
        click(home.findViewById(R.id.btn_receive_task));
        Activity take = next(home);
        // the tasks no technician has taken
        RecyclerView list = loadedList(take, 1);

        click(take.findViewById(R.id.btn_receive_task));
        assertEquals("请选择任务！", ShadowToast.getTextOfLatestToast());

        list.getChildAt(0).findViewById(R.id.ll_root_view).performClick();
        assertEquals("1", ((TextView) take.findViewById(R.id.tv_chose_num)).getText().toString());
        click(take.findViewById(R.id.btn_receive_task));
        confirmTip();
        waitFor(take::isFinishing);
        // The only open task is 202, so it is the one sent.
        assertEquals("202", backend.posted("appJishi/task/receiveTask").getString("taskIds"));
        // taken, it leaves the open tasks
        click(home.findViewById(R.id.btn_receive_task));
        RecyclerView again = next(home).findViewById(R.id.rv_list);
        // The count of 2 means the reopened screen has made its own request, so the empty list
        // below reflects the reload and not stale data.
        waitFor(() -> backend.requests().stream().filter("appJishi/task/listNoPg"::equals).count() == 2);
        assertEquals(0, ((BaseRecyclerAdapter<?>) again.getAdapter()).getAdapterItemCount());
    }

    private ModifyTaskDetailActivity openTask201() {
        TechnicianActivity home = start(TechnicianActivity.class);
        RecyclerView tasks = loadedList(home, backend.records("task").size());
        int position = 0;
        // The loop walks the store to find task 201's index. It assumes that row is already laid
        // out, since getChildAt only sees rows on screen.
        while (backend.records("task").getJSONObject(position).getIntValue("id") != 201) {
            position++;
        }
        tasks.getChildAt(position).performClick();
        ModifyTaskDetailActivity detail = (ModifyTaskDetailActivity) next(home);
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_remark)).getText().length() > 0);
        return detail;
    }

    @Test
    public void workingATaskSavesItsRemarkAndUploadsItsPhotosAndVideos() throws Exception {
        ModifyTaskDetailActivity detail = openTask201();
        assertEquals("客户反映发动机异响", ((TextView) detail.findViewById(R.id.tv_remark)).getText().toString());

        EditText remark = detail.findViewById(R.id.cet_remark);
        // An empty remark is refused, and the saved text is both posted and loaded into a freshly
        // opened detail.
        remark.setText("");
        click(detail.findViewById(R.id.tv_save));
        assertEquals("请输入故障描述", ShadowToast.getTextOfLatestToast());
        remark.setText("更换机油后异响消失");
        click(detail.findViewById(R.id.tv_save));
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("更换机油后异响消失", backend.posted("appJishi/task/edit").getString("remark"));
        assertEquals("更换机油后异响消失", ((EditText) openTask201().findViewById(R.id.cet_remark)).getText().toString());

        // completing without the photos the task's rule asks for is refused
        click(detail.findViewById(R.id.btn_complete));
        confirmTip();
        assertEquals("请先添加图片", ShadowToast.getTextOfLatestToast());

        click(detail.findViewById(R.id.rl_picture));
        Activity photos = next(detail);
        RecyclerView groups = photos.findViewById(R.id.rv_list);
        // The task's rule gives two groups: images first, then video.
        waitFor(() -> groups.getChildCount() == 2);
        File image = new File(photos.getCacheDir(), "before.jpg");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        File video = new File(photos.getCacheDir(), "work.mp4");
        Files.write(video.toPath(), new byte[]{4, 5, 6, 7});
        // The first picture's upload must appear in the pics of the edit post.
        pick(groups, 0, image);
        waitFor(() -> backend.posted("appJishi/task/edit").containsKey("pics"));
        // The greedy ".*" makes the regex capture the last "image/" key in the string. With only
        // one picture so far, that is the first picture's key.
        String first = backend.posted("appJishi/task/edit").getString("pics").replaceAll(".*(image/[^\",]+).*", "$1");
        pick(groups, 0, image); // a second picture in the same group: the first keeps its upload
        waitFor(() -> backend.posted("appJishi/task/edit").getString("pics").matches(".*image/.*image/.*"));
        assertTrue(backend.posted("appJishi/task/edit").getString("pics").contains(first));
        pick(groups, 1, video);
        waitFor(() -> backend.posted("appJishi/task/edit").getString("pics").contains("video/"));

        String pics = backend.posted("appJishi/task/edit").getString("pics");
        // With two pictures stored, imageKey is the second picture's key, because the greedy
        // prefix skips the first.
        String imageKey = pics.replaceAll(".*(image/[^\",]+).*", "$1");
        String videoKey = pics.replaceAll(".*(video/[^\",]+).*", "$1");
        // The stored image key ends in .png even though the file was .jpg.
        assertTrue(imageKey, imageKey.endsWith(".png"));
        // The stored sizes match the bytes written: 3 for the image and 4 for the video.
        assertEquals(3, backend.file(imageKey).length);
        assertEquals(4, backend.file(videoKey).length);
        assertEquals(201, backend.posted("appJishi/task/edit").getIntValue("taskId"));

        // reopened, the task's photo groups hold the two pictures and the video
        ModifyTaskDetailActivity reopened = openTask201();
        click(reopened.findViewById(R.id.rl_picture));
        RecyclerView stored = next(reopened).findViewById(R.id.rv_list);
        waitFor(() -> stored.getChildCount() == 2);
        assertEquals(3, ((RecyclerView) stored.getChildAt(0).findViewById(R.id.rv_images)).getChildCount()); // and the add cell
        // The video group holds the one video plus its add cell.
        assertEquals(2, ((RecyclerView) stored.getChildAt(1).findViewById(R.id.rv_images)).getChildCount());
    }

    /** Picks a file in one photo group: its add cell opens the picker, whose result comes back. */
    private static void pick(RecyclerView groups, int group, File file) throws InterruptedException {
        // the picker ignores a second opening within 800 ms of the last
        Thread.sleep(900);
        // The listener is cleared first, so the assertion below proves that this click installed a
        // fresh one.
        PictureSelectionConfig.listener = null;
        RecyclerView grid = groups.getChildAt(group).findViewById(R.id.rv_images);
        waitFor(() -> grid.getChildCount() > 0);
        // The last cell in a group's grid is the add cell, which opens the picker.
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.fiv).performClick();
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        assertTrue(PictureSelectionConfig.listener != null);
        // The picker's result is delivered straight to its listener with a single media item
        // pointing at the file.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
    }

    @Test
    public void partsReceivedAreEditedAndSentToTheStore() {
        ModifyTaskDetailActivity detail = openTask201();
        click(detail.findViewById(R.id.rl_receive_materiel));
        Activity receive = next(detail);
        // the task's own parts only
        RecyclerView parts = loadedList(receive, (int) backend.records("taskGoods").stream().filter(g -> "201".equals(((JSONObject) g).getString("servicingId"))).count());
        int position = 0;
        while (backend.records("taskGoods").getJSONObject(position).getIntValue("id") != 201) {
            position++;
        }
        parts.getChildAt(position).findViewById(R.id.tv_edit).performClick();
        EditText number = ShadowDialog.getLatestDialog().findViewById(R.id.cet_number);
        // A count of 0 is refused, and 3 is saved as numApply 3.0 on the stored record.
        number.setText("0");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertEquals("领取数量不能为0！", ShadowToast.getTextOfLatestToast());
        number.setText("3");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "修改成功！".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject part = backend.records("taskGoods").getJSONObject(position);
        assertEquals(3.0, part.getDoubleValue("numApply"), 0);

        click(receive.findViewById(R.id.btn_notify_outstore));
        confirmTip();
        waitFor(receive::isFinishing);
        // Asking for stock-out posts the task's servicing id and finishes the parts screen.
        assertEquals("201", backend.posted("appJishi/taskGoods/doChuku").getString("servicingId"));
    }

    @Test
    public void aTaskIsHandedToTheChosenTechnician() {
        ModifyTaskDetailActivity detail = openTask201();
        click(detail.findViewById(R.id.tv_change_technician));
        Activity change = next(detail);
        // The chooser lists 3 technicians.
        RecyclerView staff = loadedList(change, 3);
        RecyclerView groups = change.findViewById(R.id.rv_tech_group);
        // Exactly one group label must match the given group name.
        assertEquals(1, java.util.stream.IntStream.range(0, groups.getChildCount())
                .filter(i -> "机修组".equals(((TextView) groups.getChildAt(i).findViewById(R.id.tv_txt)).getText().toString())).count());
        click(change.findViewById(R.id.btn_confirm_change));
        assertEquals("请选择技师！", ShadowToast.getTextOfLatestToast());
        // The second technician is picked, and the change posts staffId 500 for task 201.
        staff.getChildAt(1).performClick();
        click(change.findViewById(R.id.btn_confirm_change));
        confirmTip();
        waitFor(change::isFinishing);
        JSONObject posted = backend.posted("appJishi/task/changeTask");
        assertEquals("201", posted.getString("taskId"));
        assertEquals(500, posted.getIntValue("staffId"));
        // its order's detail names the new technician
        ModifyTaskDetailActivity reopened = openTask201();
        click(reopened.findViewById(R.id.iv_more));
        // The order detail is opened from the detail's popup menu.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_modify_detail).performClick();
        android.view.View order = next(reopened).getWindow().getDecorView();
        java.util.ArrayList<android.view.View> named = new java.util.ArrayList<>();
        waitFor(() -> {
            // findViewsWithText appends, so the list fills once the loaded detail shows the new
            // technician's line.
            order.findViewsWithText(named, "技师：周技师", android.view.View.FIND_VIEWS_WITH_TEXT);
            return !named.isEmpty();
        });
    }

    @Test
    public void aFinishedTaskKeepsItsRemark() {
        TechnicianActivity home = start(TechnicianActivity.class);
        RecyclerView tasks = loadedList(home, backend.records("task").size());
        // The second task in the home list is the one completed here.
        tasks.getChildAt(1).performClick();
        ModifyTaskDetailActivity detail = (ModifyTaskDetailActivity) next(home);
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_remark)).getText().length() > 0);
        ((EditText) detail.findViewById(R.id.cet_remark)).setText("定位完成");
        click(detail.findViewById(R.id.btn_complete));
        confirmTip();
        waitFor(detail::isFinishing);
        // The same home list is reused. After the detail finishes, its second row still opens that
        // task, and the reopened task keeps the remark entered before completing.
        tasks.getChildAt(1).performClick();
        ModifyTaskDetailActivity reopened = (ModifyTaskDetailActivity) next(home);
        waitFor(() -> "定位完成".equals(((EditText) reopened.findViewById(R.id.cet_remark)).getText().toString()));
    }
}
