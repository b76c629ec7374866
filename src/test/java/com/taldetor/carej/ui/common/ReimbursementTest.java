/*
 * Follows expense claims through their life. A technician creates one with its type, item, order
 * number and checkers, and a boss approves or rejects it. A rejected or cancelled claim is then
 * offered to its claimant to send again. Each step is checked in the UI and in what the fake
 * backend stored or received, and child screens' results are fed back by hand with receiveResult.
 * loginAs switches the acting account partway through a test, so one claim is seen by both its
 * checker and its claimant.
 */
package com.taldetor.carej.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.R;
import com.taldetor.carej.ui.base.act.ImagePagerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Expense claims, from the technician's settings. */
public class ReimbursementTest extends CommonTest {

    /** Picks a row of the item picker the screen opens (once the list it shows has arrived). */
    private static void pick(int position) {
        waitFor(() -> dialog() instanceof com.taldetor.carej.ui.dialog.ItemTypeDialog && dialog().isShowing());
        click(row(dialog().findViewById(R.id.rv_list), position));
    }

    @Test
    public void newClaimIsSentWithItsTypeItemOrderAndCheckers() {
        // Set up before any screen opens, so it is in force when the order picker later loads its
        // list.
        answerWithOurs("expenseOrder/listKcOrder");
        Activity setting = open(home(1), R.id.iv_setting, SettingActivity.class);
        Activity claims = open(setting, R.id.rl_reimbursement, ReimbursementActivity.class);
        RecyclerView list = claims.findViewById(R.id.rv_list);
        assertEquals("李技师", text(row(list, 0), R.id.tv_name));
        click(claims, R.id.iv_add);
        Intent addIntent = shadowOf(claims).peekNextStartedActivity();
        Activity add = nextOf(claims, ReimbAddActivity.class);
        // A new claim starts with a single checker row.
        assertEquals(1, ((BaseRecyclerAdapter<?>) ((RecyclerView) add.findViewById(R.id.rv_check_list)).getAdapter()).getAdapterItemCount());

        // Submit validates in order: first the fee type, then each detail line's item. Lines are
        // numbered from 1 in the message.
        click(add, R.id.btn_submit);
        assertEquals("请选择报销类型！", ShadowToast.getTextOfLatestToast());
        click(add, R.id.rl_chose_fee_type);
        pick(0);
        assertEquals("报销", text(add, R.id.tv_fee_type));
        click(add, R.id.btn_submit);
        assertEquals("请选择明细1的报销项目！", ShadowToast.getTextOfLatestToast());
        ViewGroup item = (ViewGroup) ((ViewGroup) add.findViewById(R.id.ll_reimb_item)).getChildAt(0);
        click(item.findViewById(R.id.rl_chose_reimb_item));
        pick(0);
        assertEquals("工具费", text(item, R.id.tv_item_name));
        ((EditText) item.findViewById(R.id.cet_reimb_rmb)).setText("88.5");

        // The order picker finishes on a row tap. Its result is handed back so the add screen
        // shows KC600.
        click(add, R.id.rl_chose_order_number);
        Intent chooseIntent = shadowOf(add).peekNextStartedActivity();
        Activity orders = nextOf(add, ReimbAddOrderNumberChoseActivity.class);
        click(row(orders.findViewById(R.id.rv_list), 0));
        assertTrue(orders.isFinishing());
        shadowOf(add).receiveResult(chooseIntent, shadowOf(orders).getResultCode(), shadowOf(orders).getResultIntent());
        assertEquals("KC600", text(add, R.id.cet_order_number));

        // Submitting asks for confirmation; the first button in the dialog's row confirms.
        click(add, R.id.btn_submit);
        click(((ViewGroup) dialog().findViewById(R.id.btn_layout)).getChildAt(0));
        waitFor(add::isFinishing);
        JSONArray store = backend.records("expenseOrder");
        // The new claim is the last stored record. The amount is kept as the text typed, 88.5, and
        // the claimant is staff 2 with checker 4.
        JSONObject claim = store.getJSONObject(store.size() - 1);
        assertEquals("BX", claim.getString("expenseType"));
        assertEquals("KC600", claim.getString("orderNumber"));
        assertEquals(2, claim.getIntValue("expenseStaff"));
        JSONObject line = claim.getJSONArray("itemList").getJSONObject(0);
        assertEquals(600, line.getIntValue("typeId"));
        assertEquals("88.5", line.getString("amount"));
        assertEquals(4, claim.getJSONArray("checkList").getJSONObject(0).getIntValue("checkdBy"));
        int before = backend.requests().size();
        // RESULT_OK is delivered by hand. After that point the list must be requested again before
        // the new row 1 is read.
        shadowOf(claims).receiveResult(addIntent, Activity.RESULT_OK, null);
        waitFor(() -> backend.requests().subList(before, backend.requests().size()).contains("appJishi/expenseOrder/list"));
        // the new claim is listed with its claimant, sum and state, and opens with its checker
        waitFor(() -> "审核中".equals(text(row(list, 1), R.id.tv_status)));
        assertEquals("李技师 88.5", text(row(list, 1), R.id.tv_name) + " " + text(row(list, 1), R.id.tv_rmb));
        click(row(list, 1));
        Activity detail = nextOf(claims, ReimbursementDetailActivity.class);
        waitFor(() -> text(detail, R.id.tv_status).equals("审核中"));
        assertEquals("88.5", text(detail, R.id.tv_reimb_total_rmb));
        // Row 0 of the detail's check list is the claimant's; row 1 is the checker, 陈老板.
        assertEquals("陈老板", text(row(detail.findViewById(R.id.rv_check_list), 1), R.id.tv_name1));
    }

    @Test
    public void claimDetailIsApprovedAndShowsHistoryAndPictures() {
        loginAs("boss", 3);
        Activity claims = start(ReimbursementActivity.class);
        click(row(claims.findViewById(R.id.rv_list), 0));
        Activity detail = nextOf(claims, ReimbursementDetailActivity.class);
        waitFor(() -> text(detail, R.id.tv_reimb_type).equals("报销"));
        assertEquals("买工具", text(detail, R.id.tv_mark));

        // Tapping the first picture starts ImagePagerActivity. getNextStartedActivity takes that
        // intent off the queue before the history screen is opened.
        click(row(detail.findViewById(R.id.rv_list), 0));
        assertEquals(ImagePagerActivity.class, nextClass(detail));
        shadowOf(detail).getNextStartedActivity();
        click(detail, R.id.rl_history_reimbursement);
        Activity history = nextOf(detail, ReimbursementHistoryActivity.class);
        // The history request is keyed by the claimant's staff id 2, sent as text.
        assertEquals("2", backend.posted("appBoss/expenseOrder/listHistory").getString("staffId"));
        // Reading row 0 requires the history list to have at least one entry.
        row(history.findViewById(R.id.rv_list), 0);

        // Approving takes a remark in a dialog. The check posted must carry claim number BX600,
        // state C1 and the remark.
        click(detail, R.id.btn_check);
        ((EditText) dialog().findViewById(R.id.cet_remark)).setText("同意");
        click(dialog().findViewById(R.id.btn_confirm));
        waitFor(detail::isFinishing);
        JSONObject check = backend.posted("appBoss/expenseOrder/doCheck");
        assertEquals("BX600", check.getString("expenseNumber"));
        assertEquals("C1", check.getString("checkState"));
        assertEquals("同意", check.getString("remark"));
        // reopened, it is approved and offers no check; the checker's own entry holds the verdict and its time
        click(row(claims.findViewById(R.id.rv_list), 0));
        Activity reopened = nextOf(claims, ReimbursementDetailActivity.class);
        waitFor(() -> text(reopened, R.id.tv_status).equals("已通过"));
        // The approved claim shows no bottom bar, and 陈老板's entry holds 已通过.
        assertEquals(android.view.View.GONE, reopened.findViewById(R.id.ll_bottom).getVisibility());
        assertChecked(reopened, "已通过");
    }

    /** A rejected claim is sent again from its detail; a failed send leaves the button usable. */
    @Test
    public void rejectedClaimIsResentAfterAServerFailure() {
        loginAs("boss", 3);
        // The boss first rejects claim 600 with remark 票据不全. A new detail screen must then show
        // 陈老板's entry as 已驳回.
        Activity rejecting = start(ReimbursementDetailActivity.class, "600");
        waitFor(() -> rejecting.findViewById(R.id.btn_reject).getVisibility() == android.view.View.VISIBLE);
        click(rejecting, R.id.btn_reject);
        ((EditText) dialog().findViewById(R.id.cet_remark)).setText("票据不全");
        click(dialog().findViewById(R.id.btn_confirm));
        waitFor(rejecting::isFinishing);
        assertChecked(start(ReimbursementDetailActivity.class, "600"), "已驳回");
        // rejected, it is offered to its claimant for sending again
        loginAs("tech", 1);
        Activity detail = start(ReimbursementDetailActivity.class, "600");
        waitFor(() -> text(detail, R.id.tv_status).equals("已驳回"));
        // tv_again appears only once the claim has loaded, so the test waits for it before
        // clicking.
        waitFor(() -> detail.findViewById(R.id.tv_again).getVisibility() == android.view.View.VISIBLE);
        click(detail, R.id.tv_again);
        // Sending again opens ReimbAddActivity prefilled from the claim, with its type and its
        // first item.
        Activity again = nextOf(detail, ReimbAddActivity.class);
        assertEquals("报销", text(again, R.id.tv_fee_type));
        ViewGroup item = (ViewGroup) ((ViewGroup) again.findViewById(R.id.ll_reimb_item)).getChildAt(0);
        assertEquals("工具费", text(item, R.id.tv_item_name));

        // replyOnce answers only the next add call with status 500. The submit button must come
        // back enabled with the HTTP error shown, so the claim can be sent once more.
        backend.replyOnce("appJishi/expenseOrder/add", JSONObject.parseObject("{\"status\":500}"));
        click(again, R.id.btn_submit);
        click(((ViewGroup) dialog().findViewById(R.id.btn_layout)).getChildAt(0));
        waitFor(() -> again.findViewById(R.id.btn_submit).isEnabled());
        assertEquals("网络错误:HTTP 500 Internal Server Error", ShadowToast.getTextOfLatestToast());
        // The store size before the retry is the index at which the resent claim is stored.
        int before = backend.records("expenseOrder").size();
        click(again, R.id.btn_submit);
        click(((ViewGroup) dialog().findViewById(R.id.btn_layout)).getChildAt(0));
        waitFor(again::isFinishing);
        JSONObject resent = backend.records("expenseOrder").getJSONObject(before);
        assertEquals("BX", resent.getString("expenseType"));
        // The resent line keeps the rejected claim's amount 120.0 and its picture bx600.png.
        assertEquals("120.0", resent.getJSONArray("itemList").getJSONObject(0).getString("amount"));
        assertEquals("bx600.png", resent.getJSONArray("itemList").getJSONObject(0).getString("picIds"));
    }

    @Test
    public void aCancelledClaimIsOfferedForSendingAgain() {
        loginAs("tech", 1);
        Activity detail = start(ReimbursementDetailActivity.class, "600");
        waitFor(() -> detail.findViewById(R.id.btn_cancel).getVisibility() == android.view.View.VISIBLE);
        // Cancelling asks for confirmation. A detail opened afterwards shows 已取消 and offers
        // tv_again, as for a rejected claim.
        click(detail, R.id.btn_cancel);
        click(((ViewGroup) dialog().findViewById(R.id.btn_layout)).getChildAt(0));
        waitFor(detail::isFinishing);
        Activity cancelled = start(ReimbursementDetailActivity.class, "600");
        waitFor(() -> text(cancelled, R.id.tv_status).equals("已取消"));
        assertEquals(android.view.View.VISIBLE, cancelled.findViewById(R.id.tv_again).getVisibility());
    }

    /** The check list holds the applicant's row and one entry of 陈老板's, with the verdict and its time. */
    private static void assertChecked(Activity detail, String verdict) {
        RecyclerView checks = detail.findViewById(R.id.rv_check_list);
        // The check list loads asynchronously, so the wait is on the verdict in row 1 before the
        // row count and the name are checked.
        waitFor(() -> verdict.equals(text(row(checks, 1), R.id.tv_remark)));
        assertEquals(2, ((BaseRecyclerAdapter<?>) checks.getAdapter()).getAdapterItemCount());
        assertEquals("陈老板", text(row(checks, 1), R.id.tv_name1));
        assertTrue(!text(row(checks, 1), R.id.tv_time).isEmpty());
    }

    /**
     * Opens a detail screen straight on one claim, passing its id as the text extra reimbId, with
     * no list in between.
     */
    private static Activity start(Class<? extends Activity> cls, String reimbId) {
        return org.robolectric.Robolectric.buildActivity(cls, new Intent().putExtra("reimbId", reimbId)).setup().get();
    }
}
