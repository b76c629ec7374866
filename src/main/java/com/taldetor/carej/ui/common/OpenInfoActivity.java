/*
 * Shows a company's basic information, a member count and its checklist items grouped by category.
 * initData sends two requests, and onResponse dispatches their replies by request code, filling
 * the text views and building cateList by merging each item with its recorded values. The company
 * code and type are kept as view tags, separate from the displayed text: the two dialogs in
 * onClick write the new values to the tags and send a save request, and only a successful save
 * reply copies the tags into the text. Tapping a category opens OpenInfoListDetailActivity with
 * that category's items.
 */
package com.taldetor.carej.ui.common;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.taldetor.carej.MyApp;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.ui.common.adapter.OpenInfoCateAdapter;
import com.taldetor.carej.ui.common.dialog.SocialCreditCodeDialog;
import com.taldetor.carej.ui.common.entity.OpenInfoCate;
import com.taldetor.carej.ui.common.entity.OpenInfoList;
import com.taldetor.carej.ui.common.entity.OpenMemberInfo;
import com.taldetor.carej.ui.dialog.ItemTypeDialog;
import com.taldetor.carej.widget.dialog.Effectstype;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 描述 开业报备基础信息
 */
public class OpenInfoActivity extends AppBaseActivity {

    private TextView tvCompanyName;
    private TextView tvCompanyAddress;
    /**
     * Its tag holds the code last loaded or last sent for saving, and this is what every save
     * sends.
     */
    private TextView tvCompanyCode;
    /**
     * Its tag holds the type key, such as "ET1"; its text holds the label shown.
     */
    private TextView tvCompanyType;
    private TextView tvCompanyMember;
    private RecyclerView rvList;

    private OpenInfoCateAdapter cateAdapter;
    /**
     * Shared by reference with cateAdapter, so onResponse refills it in place and then notifies;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<OpenInfoCate> cateList;

    private void loadCompanyInfo() {
        Map<String, Object> map = new HashMap<>();
        // Request code 63 routes the reply to the company-info branch of onResponse.
        requestData(map, true, 63);
    }

    private void loadMemberList() {
        Map<String, Object> map = new HashMap<>();
        // A limit of 999 on page 1 fetches the members in one page; only their count is used.
        map.put("limit", 999);
        map.put("page", 1);
        requestData(map, true, 64);
    }

    @Override
    protected void initData() {
        super.initData();
        // The two requests do not wait for each other, and their replies update separate views, so
        // either may arrive first.
        loadCompanyInfo();
        loadMemberList();
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("开业报备");

        tvCompanyName = findViewById(R.id.tv_company_name);
        tvCompanyAddress = findViewById(R.id.tv_company_address);
        tvCompanyCode = findViewById(R.id.tv_company_code);
        tvCompanyType = findViewById(R.id.tv_company_type);
        tvCompanyMember = findViewById(R.id.tv_company_member);
        rvList = findViewById(R.id.rv_list);

        cateList = new ArrayList<>();
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        cateAdapter = new OpenInfoCateAdapter(this, cateList);
        rvList.setAdapter(cateAdapter);

        // position indexes cateList directly because the adapter was built over that same list.
        cateAdapter.setOnItemClickListener((view, position) -> {
            Bundle params = new Bundle();
            params.putString("title", cateList.get(position).title);
            params.putSerializable("openinfolist", cateList.get(position).subList);
            $startActivity(OpenInfoListDetailActivity.class, params);
        });
    }

    @Override
    @OnClick({R.id.rl_company_code, R.id.rl_company_type, R.id.rl_company_member})
    public void onClick(View v) {
        switch (v.getId()) {
            // The callback resends the type key from tvCompanyType's tag unchanged alongside the
            // new code.
            case R.id.rl_company_code:
                // The tag, not the text, holds the code; if the tag was never set, the dialog gets
                // an empty code.
                SocialCreditCodeDialog dialog = new SocialCreditCodeDialog(this, Objects.toString(tvCompanyCode.getTag(), ""),
                        code -> saveCompanyCode(Objects.toString(tvCompanyType.getTag(), ""), code));
                dialog.show();
                break;
            case R.id.rl_company_type:
                // The list order defines the saved key: positions 0, 1 and 2 become ET0, ET1 and
                // ET2, which the 65 branch of onResponse maps back to these same labels; picking
                // the second entry stores "ET1" and, after the save, shows 二类企业.
                List<String> list = new ArrayList<>();
                list.add("一类企业");
                list.add("二类企业");
                list.add("三类企业");
                ItemTypeDialog dialog2 = new ItemTypeDialog(this, list, position -> {
                    // The tag changes before the request so the 65 branch can read the new key;
                    // the label stays as it was until that reply arrives.
                    tvCompanyType.setTag("ET" + position);
                    // The code is taken from its tag, so only the type changes in this save.
                    saveCompanyCode("ET" + position, Objects.toString(tvCompanyCode.getTag(), ""));
                });
                dialog2.showWithEffect(Effectstype.SlideBottom, 1);
                break;
            case R.id.rl_company_member:
                //成员管理
                $startActivity(OpenInfoMembersActivity.class);
                break;
        }
    }

    /**
     * 保存修改企业类型和代码
     */
    private void saveCompanyCode(String cate, String code) {
        // The tag is written before the request so the 65 branch can copy it into the text; on the
        // type path this rewrites the same code. If the save fails, the tag keeps the unsaved
        // value and the next save sends it.
        tvCompanyCode.setTag(code);

        Map<String, Object> map = new HashMap<>();
        map.put("cate", cate);
        map.put("code", code);
        requestData(map, true, 65);
    }

    @Override
    public void onResponse(BaseBean response, int reqcode) {
        super.onResponse(response, reqcode);
        switch (reqcode) {
            case 63://基础信息
                JSONObject data1 = JSON.parseObject(response.getData());
                // When the data parses to null, nothing on screen changes.
                if (data1 != null) {
                    JSONObject base = data1.getJSONObject("baseInfo");
                    // Name and address come from the app's cached organization, not from this
                    // response.
                    tvCompanyName.setText(MyApp.getInstance().getOrganization().getName());
                    tvCompanyAddress.setText(MyApp.getInstance().getOrganization().getAddress());
                    tvCompanyCode.setText(base.getString("code"));
                    // Code and type key are stored on the tags so that later edits in onClick send
                    // the current values.
                    tvCompanyCode.setTag(base.getString("code"));
                    tvCompanyType.setText(base.getString("cateText"));
                    tvCompanyType.setTag(base.getString("cate"));
                    String itemList = data1.getString("itemList");
                    String itemRecordList = data1.getString("itemRecordList");
                    // itemList gives every item; itemRecordList gives recorded values that are
                    // merged into matching items below.
                    List<OpenInfoList> reviewlist = JSON.parseObject(itemList, new TypeReference<List<OpenInfoList>>() {
                    });
                    List<OpenInfoList> businesslist = JSON.parseObject(itemRecordList, new TypeReference<List<OpenInfoList>>() {
                    });
                    // When no items come back, cateList and the adapter keep their previous
                    // contents.
                    if (reviewlist != null && reviewlist.size() > 0) {
                        cateList.clear();
                        for (int i = 0; i < reviewlist.size(); i++) {
                            // A record matches an item when its itemId equals the item's id and
                            // their cate strings are equal; if several records match, the last
                            // one's fields win.
                            for (OpenInfoList item : businesslist) {
                                if (reviewlist.get(i).id == item.itemId && reviewlist.get(i).cate.equals(item.cate)) {
                                    reviewlist.get(i).companyId = item.companyId;
                                    reviewlist.get(i).companyName = item.companyName;
                                    reviewlist.get(i).yesNo = item.yesNo;
                                    reviewlist.get(i).yesNoText = item.yesNoText;
                                    reviewlist.get(i).num = item.num;
                                    reviewlist.get(i).pics = item.pics;
                                    reviewlist.get(i).picsList = item.picsList;
                                }
                            }
                            /**将数据分类**/
                            boolean isExist = false;
                            // Categories are collected in first-seen order, and the scan keeps
                            // each title once: items with cates A, B, A yield [A, B].
                            for (int j = 0; j < cateList.size(); j++) {
                                if (cateList.get(j).title.equals(reviewlist.get(i).cate)) {
                                    isExist = true;
                                    break;
                                }
                            }
                            if (!isExist) {
                                OpenInfoCate cate = new OpenInfoCate();
                                cate.title = reviewlist.get(i).cate;
                                cate.subList = new ArrayList<>();
                                cateList.add(cate);
                            }
                        }
                        // The second pass fills each category with its items in reply order: for
                        // items 1:A, 2:B, 3:A, category A gets 1 and 3 and category B gets 2.
                        for (OpenInfoCate cate : cateList) {
                            for (OpenInfoList item : reviewlist) {
                                if (cate.title.equals(item.cate)) {
                                    cate.subList.add(item);
                                }
                            }
                        }
                        // The adapter is notified once, after the whole list has been rebuilt.
                        cateAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case 64:
                List<OpenMemberInfo> memberlist = JSON.parseObject(response.getData(), new TypeReference<List<OpenMemberInfo>>() {
                });
                if (memberlist != null) {
                    // Only the size is shown: five members give "管理(5)", and a null list gives
                    // "管理(0)".
                    tvCompanyMember.setText("管理(" + memberlist.size() + ")");
                } else {
                    tvCompanyMember.setText("管理(0)");
                }
                break;
            case 65:
                $toast("修改成功");
                // The text takes the value from the tag only now, after the save succeeded.
                tvCompanyCode.setText((String) tvCompanyCode.getTag());
                // String.valueOf turns a missing tag into "null", which matches no case; any key
                // other than ET0 to ET2 leaves the type label unchanged.
                switch (String.valueOf(tvCompanyType.getTag())) {
                    case "ET0":
                        tvCompanyType.setText("一类企业");
                        break;
                    case "ET1":
                        tvCompanyType.setText("二类企业");
                        break;
                    case "ET2":
                        tvCompanyType.setText("三类企业");
                        break;
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_info;
    }
}
