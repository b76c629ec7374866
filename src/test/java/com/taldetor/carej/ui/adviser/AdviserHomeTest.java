/*
 * Tests the adviser's home against the Backend's seed data: its header figures, order list and
 * notice banner, the ticket check reached through the scanner's result, and the repair-order
 * search. Screens are reached and driven through helpers inherited from AdviserTest.
 */
package com.taldetor.carej.ui.adviser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.superluo.textbannerlibrary.TextBannerView;
import com.taldetor.carej.R;
import com.taldetor.carej.ui.common.AdvInfoDetailActivity;
import com.taldetor.carej.ui.technician.AllModifyOrdersActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The adviser's home. */
public class AdviserHomeTest extends AdviserTest {

    @Test
    public void homeShowsFiguresOrdersAndNoticeAndOpensAnOrderByStatus() {
        AdviserActivity home = home();
        // Waits on the name because the header fills from an asynchronous reply; by the time the
        // name shows, waitFor's quiet phase has settled the other requests, so the count is read
        // directly.
        waitFor(() -> "王顾问".equals(((TextView) home.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals("5", ((TextView) home.findViewById(R.id.tv_message_num)).getText().toString());
        RecyclerView orders = home.findViewById(R.id.rv_list);
        waitFor(() -> orders.getAdapter().getItemCount() >= 2);
        TextBannerView banner = home.findViewById(R.id.tv_banner);
        waitFor(() -> banner.getVisibility() == View.VISIBLE);
        // a tap on the first order (SOS1, to quote) opens the quote
        row(orders, 0).performClick();
        // getNextStartedActivity consumes this intent, so the banner tap below reads the next one.
        Intent quote = shadowOf(home).getNextStartedActivity();
        assertEquals(CarOfferActivity.class.getName(), quote.getComponent().getClassName());
        assertEquals("100", quote.getStringExtra("orderId"));
        // the banner's notice opens its detail
        ((android.view.ViewGroup) banner).getChildAt(0).performClick();
        Intent notice = shadowOf(home).getNextStartedActivity();
        assertEquals(AdvInfoDetailActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals(100, notice.getIntExtra("advId", 0));
    }

    @Test
    public void scanningACodeChecksTheTicket() {
        AdviserActivity home = home();
        home.findViewById(R.id.iv_scan_code).performClick();
        Intent scan = shadowOf(home).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // the scanner reads nothing: no request goes out
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", ""));
        assertEquals("无效二维码", ShadowToast.getTextOfLatestToast());
        // a seeded ticket is checked once; checked again, the server's message shows
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", "QJ100"));
        // Unlike the empty code, this needs waitFor because the check goes through the Backend.
        waitFor(() -> "核销成功".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", "QJ100"));
        // The second check depends on the first one's effect in the Backend; the reset in AppTest
        // makes the code valid again for the next test.
        waitFor(() -> "该券已核销".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void repairOrdersAreFoundByKeyword() {
        AdviserActivity home = home();
        click(home, R.id.fl_modify_orders);
        AllModifyOrdersActivity orders = nextOf(home, AllModifyOrdersActivity.class);
        // A keyword taken from inside the plate still matches, as the single hit shows the plate
        // with its leading character.
        type(orders, R.id.cet_keyword, "A10002");
        click(orders, R.id.iv_search);
        RecyclerView list = orders.findViewById(R.id.rv_list);
        waitFor(() -> ((BaseRecyclerAdapter<?>) list.getAdapter()).getAdapterItemCount() == 1);
        rowWith(list, "京A10002");
    }
}
