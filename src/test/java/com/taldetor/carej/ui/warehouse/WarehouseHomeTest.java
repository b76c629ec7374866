/*
 * Checks the keeper's home screen against the backend's appCangku/index and notice records. It
 * covers the figures at the top, every shortcut tile opening its screen, the attendance, settings
 * and message links, and a banner line opening its notice. The second test fails the index call
 * and empties the notices. It then expects a toast, an empty name, a hidden banner and the screen
 * still open.
 */
package com.taldetor.carej.ui.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.taldetor.carej.AppTest;
import com.taldetor.carej.R;
import com.taldetor.carej.ui.common.AdvInfoDetailActivity;
import com.taldetor.carej.ui.common.MessageActivity;
import com.taldetor.carej.ui.common.MyAttendanceActivity;
import com.taldetor.carej.ui.common.SettingActivity;
import com.taldetor.carej.ui.sharedwh.SharedWarehouseActivity;
import com.superluo.textbannerlibrary.TextBannerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The keeper's home, its figures, shortcuts and notice banner. */
public class WarehouseHomeTest extends AppTest {

    /**
     * The activity each shortcut tile starts, in grid order. PartsReceiveListActivity appears
     * twice, once for each action.
     */
    private static final Class<?>[] TILES = {PickingPartsCarsActivity.class, ReturnPartsCarsActivity.class,
            PartsReceiveListActivity.class, PartsReceiveListActivity.class, StockManagerActivity.class,
            PartsManagerActivity.class, PartsStockCheckListActivity.class, GoodsShelvesManagerActivity.class,
            SalerOutOrderActivity.class, SharedWarehouseActivity.class, ToolsActivity.class};

    private static String text(WarehouseActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private static Class<?> started(WarehouseActivity home, View clicked) {
        waitFor(() -> true); // ButterKnife's click debounce is lifted by a posted runnable
        clicked.performClick();
        // Robolectric's getNextStartedActivity takes the intent off its queue, so each call sees
        // only the start that followed its own click.
        return classOf(shadowOf(home).getNextStartedActivity());
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A class the intent names but the test can't load fails the test as an assertion.
            throw new AssertionError(e);
        }
    }

    @Test
    public void homeShowsTheKeepersFiguresAndOpensEachShortcut() {
        loginAs("keeper", 2);
        WarehouseActivity home = start(WarehouseActivity.class);
        JSONObject index = backend.records("appCangku/index").getJSONObject(0);
        // The index answer arrives after start, so the test waits for the user name before
        // comparing the other figures at once.
        waitFor(() -> text(home, R.id.tv_name).equals(index.getString("userName")));
        assertEquals(index.getString("orgName"), text(home, R.id.tv_org_name));
        assertEquals(index.getString("myMessageNum"), text(home, R.id.tv_message_num));
        assertEquals(index.getString("staffKqNum"), text(home, R.id.tv_attendance));

        RecyclerView tiles = home.findViewById(R.id.rv_list);
        // Tiles are clicked by child position, so all of them must be laid out first.
        waitFor(() -> tiles.getChildCount() == TILES.length);
        for (int i = 0; i < TILES.length; i++) {
            tiles.getChildAt(i).performClick();
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(TILES[i], classOf(intent));
            if (TILES[i] == PartsReceiveListActivity.class) {
                // The two PartsReceiveListActivity tiles sit at positions 2 and 3 and carry action
                // 0 and 1, which is i - 2.
                assertEquals(i - 2, intent.getIntExtra("action", -1));
            }
        }
        assertEquals(MyAttendanceActivity.class, started(home, home.findViewById(R.id.ll_attendance)));
        assertEquals(SettingActivity.class, started(home, home.findViewById(R.id.iv_setting)));
        assertEquals(MessageActivity.class, started(home, home.findViewById(R.id.ll_my_message)));

        TextBannerView banner = home.findViewById(R.id.tv_banner);
        waitFor(() -> banner.getVisibility() == View.VISIBLE);
        TextView line = (TextView) banner.getChildAt(0);
        // The first banner line is matched back to its notice by title, so the test doesn't depend
        // on which notice comes first.
        JSONObject notice = backend.records("noticeQY").stream().map(o -> (JSONObject) o)
                .filter(n -> n.getString("title").equals(line.getText().toString())).findFirst().get();
        line.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(AdvInfoDetailActivity.class, classOf(intent));
        assertEquals(notice.getIntValue("id"), intent.getIntExtra("advId", 0));
    }

    @Test
    public void aFailedUserInfoShowsTheMessageAndNoNoticesHideTheBanner() {
        loginAs("keeper", 2);
        backend.records("noticeQY").clear();
        backend.replyOnce("appCangku/index", new JSONObject().fluentPut("code", 1).fluentPut("msg", "用户不存在"));
        WarehouseActivity home = start(WarehouseActivity.class);
        // Both the notice call and the failed index call's toast must have happened before the
        // banner is checked.
        waitFor(() -> backend.requests().contains("appCangku/common/listNoticeQY")
                && "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> home.findViewById(R.id.tv_banner).getVisibility() == View.GONE);
        assertEquals("", text(home, R.id.tv_name));
        assertTrue(!home.isFinishing());
    }
}
