/*
 * Walks through the opening report, its staff members and the quality check paper in Robolectric,
 * checking what each screen shows and what it posts to the test backend. Screens are opened by
 * click-and-follow helpers, choices are made in ItemTypeDialog pickers through pick, and results
 * from edit screens are fed back by hand to the screen that opened them. Some tests first change
 * backend records so a screen meets a given case, such as a missing company code or a paper whose
 * types shrink on reload.
 */
package com.taldetor.carej.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.taldetor.carej.R;
import com.taldetor.carej.ui.dialog.ItemTypeDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs 6 and 7: the opening report and the quality and credit checks, from the adviser's settings. */
public class OpenInfoCheckTest extends CommonTest {

    /**
     * Waits until an ItemTypeDialog is showing, then taps the row at the given position in its
     * list.
     */
    private static void pick(int position) {
        waitFor(() -> dialog() instanceof ItemTypeDialog && dialog().isShowing());
        click(row(dialog().findViewById(R.id.rv_list), position));
    }

    /**
     * Counts the adapter's data items, so the count does not depend on how many rows are laid out.
     */
    private static int rows(RecyclerView list) {
        return ((BaseRecyclerAdapter<?>) list.getAdapter()).getAdapterItemCount();
    }

    @Test
    public void openingReportShowsAndSavesTheCompanyAndItsItems() {
        // With the company code set to null, the form must show an empty code and post an empty
        // string on the next edit.
        backend.records("open").getJSONObject(0).getJSONObject("baseInfo").put("code", null); // no code stored yet
        Activity setting = open(home(0), R.id.iv_setting, SettingActivity.class);
        Activity report = open(setting, R.id.rl_open_info, OpenInfoActivity.class);
        // 管理(1) shows that the report has loaded, so the other fields are read after it.
        waitFor(() -> text(report, R.id.tv_company_member).equals("管理(1)"));
        assertEquals("示范汽修店", text(report, R.id.tv_company_name));
        assertEquals("一类企业", text(report, R.id.tv_company_type));

        click(report, R.id.rl_company_type);
        // Row 1 of the type dialog is 二类企业, which is posted as cate ET1.
        pick(1);
        waitFor(() -> text(report, R.id.tv_company_type).equals("二类企业"));
        assertEquals("ET1", backend.posted("appGuwen/open/edit").getString("cate"));
        // Changing the type posts the code too, so the code must still be empty here.
        assertEquals("", backend.posted("appGuwen/open/edit").getString("code"));
        click(report, R.id.rl_company_code);
        assertEquals("", ((EditText) dialog().findViewById(R.id.cet_code)).getText().toString());
        ((EditText) dialog().findViewById(R.id.cet_code)).setText("91440100MA5NEW0600");
        click(dialog().findViewById(R.id.btn_confirm));
        waitFor(() -> text(report, R.id.tv_company_code).equals("91440100MA5NEW0600"));
        // The code edit keeps the type chosen before it, ET1, rather than resetting it.
        assertEquals("ET1", backend.posted("appGuwen/open/edit").getString("cate"));
        // Reopening from the settings screen shows what the backend now holds, both the type and
        // the code.
        Activity reopened = open(setting, R.id.rl_open_info, OpenInfoActivity.class);
        waitFor(() -> text(reopened, R.id.tv_company_member).equals("管理(1)"));
        assertEquals("二类企业", text(reopened, R.id.tv_company_type));
        assertEquals("91440100MA5NEW0600", text(reopened, R.id.tv_company_code));

        RecyclerView cates = report.findViewById(R.id.rv_list);
        click(row(cates, 0));
        Activity items = nextOf(report, OpenInfoListDetailActivity.class);
        RecyclerView list = items.findViewById(R.id.rv_list);
        assertEquals(2, rows(list));
        click(row(list, 1));
        // The intent is peeked before nextOf, so it can be given back with the edit screen's
        // result.
        Intent editIntent = shadowOf(items).peekNextStartedActivity();
        Activity edit = nextOf(items, OpenInfoListDetailEditActivity.class);
        assertEquals("停车场", text(edit, R.id.tv_name));
        ((EditText) edit.findViewById(R.id.cet_number)).setText("");
        click(edit, R.id.btn_save);
        // An empty quantity is refused with a toast, and the screen stays open.
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.cet_number)).setText("8");
        // Tapping ll_right before saving is what makes the posted yesNo 1.
        click(edit, R.id.ll_right);
        click(edit, R.id.btn_save);
        waitFor(edit::isFinishing);
        JSONObject sent = backend.posted("appGuwen/open/submit");
        assertEquals(601, sent.getIntValue("itemId"));
        assertEquals("8", sent.getString("num"));
        assertEquals(1, sent.getIntValue("yesNo"));
        // Handing back the result updates row 1 of the item list to the new quantity.
        shadowOf(items).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("数量：8", text(row(list, 1), R.id.tv_number));
    }

    @Test
    public void membersAreAddedAndDeleted() {
        // After logging in directly, the report is started without going through settings.
        loginAs("adviser", 0);
        Activity report = start(OpenInfoActivity.class);
        Activity members = open(report, R.id.rl_company_member, OpenInfoMembersActivity.class);
        RecyclerView list = members.findViewById(R.id.rv_list);
        assertEquals("赵师傅", text(row(list, 0), R.id.tv_name));

        click(members, R.id.iv_add);
        Intent addIntent = shadowOf(members).peekNextStartedActivity();
        Activity add = nextOf(members, OpenInfoMemberAddActivity.class);
        ((EditText) add.findViewById(R.id.cet_name)).setText("钱师傅");
        ((EditText) add.findViewById(R.id.cet_idcard)).setText("440100199001010601");
        click(add, R.id.btn_save);
        // Age is checked on save, so the save is refused while only the name and ID are filled.
        assertEquals("请输入年龄", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.cet_age)).setText("36");
        // Each chooser takes row 1 of its dialog. The stored codes below (gender 2, CO_XL_1 and
        // CO_ZC_1) and the labels 女, 高中, 业务负责人, 质检员 and 初级 come from those rows.
        int[] choosers = {R.id.rl_chose_sex, R.id.rl_chose_degree, R.id.rl_chose_job, R.id.rl_chose_job_type, R.id.rl_chose_job_level};
        for (int chooser : choosers) {
            click(add, chooser);
            pick(1);
        }
        assertEquals("女", text(add, R.id.cet_sex));
        click(add, R.id.btn_save);
        waitFor(add::isFinishing);
        JSONArray store = backend.records("open/member");
        // The new member is the last record in the store.
        JSONObject member = store.getJSONObject(store.size() - 1);
        assertEquals("钱师傅", member.getString("title"));
        assertEquals("2", member.getString("gender"));
        assertEquals("CO_XL_1", member.getString("education"));
        assertEquals("CO_ZC_1", member.getString("level"));

        // The add screen's result carries no data, and the list is then expected to reload to two
        // rows.
        shadowOf(members).receiveResult(addIntent, shadowOf(add).getResultCode(), null);
        waitFor(() -> rows(list) == 2);
        assertEquals("业务负责人", text(row(list, 1), R.id.tv_job));
        assertEquals("学历：高中", text(row(list, 1), R.id.tv_degree));
        click(row(list, 1));
        Activity reopened = nextOf(members, OpenInfoMemberAddActivity.class);
        assertEquals("女", text(reopened, R.id.cet_sex));
        assertEquals("质检员", text(reopened, R.id.cet_job_type));
        assertEquals("初级", text(reopened, R.id.cet_job_level));
        // Deleting row 0, the member listed before, leaves the store with only the new member.
        click(row(list, 0).findViewById(R.id.btn_delete));
        waitFor(() -> rows(list) == 1);
        assertEquals(1, store.size());
        assertEquals("钱师傅", store.getJSONObject(0).getString("title"));
    }

    @Test
    public void qualityCheckIsAnsweredAndSubmitted() {
        Activity setting = open(home(0), R.id.iv_setting, SettingActivity.class);
        Activity papers = open(setting, R.id.rl_zlkh, ZlxyCheckActivity.class);
        click(row(papers.findViewById(R.id.rv_list), 0));
        Intent detailIntent = shadowOf(papers).peekNextStartedActivity();
        Activity detail = nextOf(papers, ZlxyCheckDetailActivity.class);
        waitFor(() -> text(detail, R.id.tv_company_name).equals("示范汽修店"));
        // 1项 is the count of items already completed on this paper before the test answers any.
        assertEquals("1项", text(detail, R.id.tv_complete_num));

        Activity paper = open(detail, R.id.btn_start_check, ZlxyCheckStartActivity.class);
        RecyclerView groups = paper.findViewById(R.id.rv_subjects);
        RecyclerView subjects = row(groups, 0).findViewById(R.id.rv_list);
        click(row(subjects, 0));
        Activity subject = nextOf(paper, ZlxyCheckSubjectActivity.class);
        assertEquals("是否设有客户接待室", text(subject, R.id.tv_title));
        ((EditText) subject.findViewById(R.id.cet_number)).setText("1");
        click(subject, R.id.btn_submit);
        // A quantity alone is refused with 请上传图片, and the answer is accepted once the second radio
        // option is checked.
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        RadioGroup options = subject.findViewById(R.id.frg_shaixuan);
        ((RadioButton) options.getChildAt(1)).setChecked(true);
        click(subject, R.id.btn_submit);
        waitFor(subject::isFinishing);
        JSONObject answer = backend.posted("appGuwen/qaPaper/submit");
        // The submitted answer names the paper, the subject and the chosen option by their stored
        // ids.
        assertEquals(600, answer.getIntValue("userPaperId"));
        assertEquals(630, answer.getIntValue("profileId"));
        assertEquals(641, answer.getIntValue("profileItemIds"));
        // the paper opened again holds the answer
        Activity again = open(detail, R.id.btn_start_check, ZlxyCheckStartActivity.class);
        click(row(row((RecyclerView) again.findViewById(R.id.rv_subjects), 0).findViewById(R.id.rv_list), 0));
        Activity reopened = nextOf(again, ZlxyCheckSubjectActivity.class);
        assertEquals("1", text(reopened, R.id.cet_number));

        // The second subject in the first paper screen was answered before, so it shows a
        // rejection remark and the quantity 2.
        click(row(subjects, 1));
        Activity answered = nextOf(paper, ZlxyCheckSubjectActivity.class);
        assertEquals("驳回原因：数量不符", text(answered, R.id.tv_remark));
        assertEquals("2", text(answered, R.id.cet_number));

        click(detail, R.id.btn_submit_check);
        waitFor(detail::isFinishing);
        assertEquals(600, backend.posted("appGuwen/qaPaper/submitPaper").getIntValue("id"));
        // Only requests made after the result is handed back are counted, so the earlier list load
        // does not end the wait.
        int before = backend.requests().size();
        shadowOf(papers).receiveResult(detailIntent, shadowOf(detail).getResultCode(), null);
        waitFor(() -> backend.requests().subList(before, backend.requests().size()).contains("appGuwen/qaPaper/list"));
        assertFalse(answered.isFinishing());
        assertTrue(papers.findViewById(R.id.rv_list).getVisibility() == View.VISIBLE);
        click(row(papers.findViewById(R.id.rv_list), 0));
        Activity submitted = nextOf(papers, ZlxyCheckDetailActivity.class);
        // Opened again, the paper shows as submitted.
        waitFor(() -> text(submitted, R.id.tv_check_status).equals("已提交"));
    }

    @Test
    public void aPaperReloadedWithFewerTypesShowsItsFirstType() {
        JSONArray types = backend.records("qaPaper").getJSONObject(0).getJSONArray("paper");
        types.add(JSON.parseObject("{\"id\":611,\"name\":\"人员条件\",\"children\":[{\"id\":621,\"name\":\"人员\","
                + "\"children\":[{\"id\":632,\"name\":\"是否有质检员\",\"children\":[{\"id\":643,\"name\":\"是\"}]}]}]}"));
        Activity setting = open(home(0), R.id.iv_setting, SettingActivity.class);
        Activity papers = open(setting, R.id.rl_zlkh, ZlxyCheckActivity.class);
        click(row(papers.findViewById(R.id.rv_list), 0));
        Activity detail = nextOf(papers, ZlxyCheckDetailActivity.class);
        Activity paper = open(detail, R.id.btn_start_check, ZlxyCheckStartActivity.class);
        // Row 1 of the type list is the added type, 人员条件.
        click(row(paper.findViewById(R.id.rv_type), 1));
        click(row(row(paper.findViewById(R.id.rv_subjects), 0).findViewById(R.id.rv_list), 0));
        Intent subject = shadowOf(paper).peekNextStartedActivityForResult().intent;
        // Removing the selected type leaves the reload with fewer types than the selection's index
        // needs.
        types.remove(1);
        int before = backend.requests().size();
        shadowOf(paper).receiveResult(subject, Activity.RESULT_OK, null);
        // Waits for a new request and for the type list to shrink to one row before the subjects
        // are read.
        waitFor(() -> backend.requests().size() > before && rows(paper.findViewById(R.id.rv_type)) == 1);
        // The subject list then shows the first type, 场地设施.
        assertEquals("场地设施", text(row(paper.findViewById(R.id.rv_subjects), 0), R.id.tv_subject_type));
    }
}
