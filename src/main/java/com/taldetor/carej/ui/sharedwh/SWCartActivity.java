/*
 * Shows the shopping cart of parts kept in a local ZDB database and lets the user check items,
 * select all, switch the list into edit mode and send the checked parts to the order screen.
 * loadData reads every stored part, clears its checked flag, sorts the parts by company id and
 * marks the first row of each company group for the adapter. partList is shared with the adapter
 * and changed in place, so each change is followed by notifyDataSetChanged. loadData uses db,
 * partList and adapter, which are created in initView, so initView must run before initData. When
 * the order screen comes back with a non-zero result for request 101, the parts that were sent are
 * deleted from both the database and the list.
 */
package com.taldetor.carej.ui.sharedwh;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.fenmevia.qcodelib.ZDB;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.ui.sharedwh.adapter.SWCartAdapter;
import com.taldetor.carej.ui.sharedwh.entity.SWParts;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 我的购物车
 */
public class SWCartActivity extends AppBaseActivity {

    @Bind(R.id.tv_edit)
    TextView tv_edit;
    @Bind(R.id.tv_all_check)
    TextView tv_all_check;
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;

    private ZDB db;
    /**
     * This is the same list object the adapter holds, so it is cleared and refilled rather than
     * replaced.
     */
    private List<SWParts> partList;
    private SWCartAdapter adapter;

    /**
     * Holds the checked parts passed to the order screen until it returns, so that exactly those
     * parts can be deleted afterward.
     */
    private ArrayList<SWParts> selectedParts;

    @Override
    protected void initData() {
        super.initData();
        // Passing true wraps the first load in the loading dialog; refreshes pass false.
        loadData(true);
    }

    @Override
    protected void initView() {
        super.initView();

        setTitleText("我的购物车");

        db = ZDB.create(this);

        xRefreshView.setPinnedTime(200);
        // The whole cart is read from the database in one pass, so pulling up to load more is
        // turned off.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(false);

        xRefreshView.setCustomHeaderView(new CustomGifHeader(this));
        xRefreshView.setEmptyView(R.layout.view_empty_list);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // The reload is delayed 500 ms so the refresh header stays visible for a moment
                // before loadData calls stopRefresh.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData(false);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
            }
        });

        partList = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        adapter = new SWCartAdapter(this, partList);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(this));

        adapter.setCheckAllListener(new SWCartAdapter.CheckAllListener() {
            @Override
            public void onCheckedChanged(boolean isAllChecked) {
                // The adapter reports whether every item is now checked, and the label and icon
                // follow it so the next tap does the right thing.
                if (isAllChecked) {
                    tv_all_check.setText("全不选");
                    tv_all_check.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_check_sel, 0, 0, 0);
                } else {
                    tv_all_check.setText("全选");
                    tv_all_check.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_check_nor, 0, 0, 0);
                }
            }
        });

        tv_all_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text is the only record of the select-all state. "全选" means the next
                // tap checks everything; any other text unchecks everything. On an empty list only
                // the label changes.
                if (tv_all_check.getText().equals("全选")) {
                    tv_all_check.setText("全不选");
                    tv_all_check.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_check_sel, 0, 0, 0);
                    for (SWParts part : partList) {
                        part.setChecked(true);
                        // The shop flag is set along with the item flag so the company group
                        // headers match their rows.
                        part.setShopChecked(true);
                    }
                } else {
                    tv_all_check.setText("全选");
                    tv_all_check.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_check_nor, 0, 0, 0);
                    for (SWParts part : partList) {
                        part.setChecked(false);
                        part.setShopChecked(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 0 is RESULT_CANCELED, so the cart is left untouched when the order
        // screen is cancelled.
        if (resultCode == 0)
            return;
        if (requestCode == 101) {
            if (selectedParts != null && selectedParts.size() > 0) {
                for (SWParts part : selectedParts) {
                    // removeParts deletes the database row, drops the part from partList and
                    // refreshes the adapter.
                    removeParts(part);
                    partList.remove(part);
                }
                // Clearing the snapshot stops a later result for the same request from deleting
                // anything again.
                selectedParts.clear();
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    @OnClick({R.id.tv_edit, R.id.btn_press_order})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_edit:
                // The adapter's edit mode is the state; the button label just shows the action
                // that the next tap will perform.
                if (adapter.isEditMode()) {
                    tv_edit.setText("编辑");
                    adapter.setEditMode(false);
                } else {
                    tv_edit.setText("完成");
                    adapter.setEditMode(true);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.btn_press_order:
                // A new list is built on each tap, so it reflects the current check marks and not
                // an earlier selection.
                selectedParts = new ArrayList<>();
                for (SWParts part : partList) {
                    if (part.isChecked())
                        selectedParts.add(part);
                }
                if (selectedParts.size() == 0) {
                    $toast("请选择配件！");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("choseItems", selectedParts);
                // Request code 101 matches the branch in onActivityResult that deletes the ordered
                // parts.
                $startActivityForResult(SWPressOrderActivity.class, bundle, 101);
                break;
        }
    }

    /**
     * Writes the given part's current fields back to its database row.
     */
    public void updateParts(SWParts part) {
        db.update(part);
    }

    private void loadData(boolean isOnCreate) {
        if (isOnCreate) showLoading();
        partList.clear();
        // Rows come back ordered by createTime. Collections.sort is stable, so after sorting by
        // company id, parts of the same company keep their createTime order. For example, (company
        // 5, t1), (3, t2), (5, t3) becomes (3, t2), (5, t1), (5, t3).
        List<SWParts> parts = db.findAll(SWParts.class, "createTime");
        if (parts != null) {
            for (SWParts part : parts) {
                // Check marks are not kept across loads; every refresh starts with nothing
                // selected.
                part.setChecked(false);
            }
            Collections.sort(parts, new Comparator<SWParts>() {
                @Override
                public int compare(SWParts o1, SWParts o2) {
                    return o1.getCompanyId() - o2.getCompanyId();
                }
            });
            partList.addAll(parts);
            // This step must come after the sort, because it compares each part only with the part
            // just before it.
            markFirstInGroup(partList);
        }
        adapter.notifyDataSetChanged();
        if (isOnCreate) dismissLoading();
        // stopRefresh runs on the first load as well, which is harmless when no refresh is in
        // progress.
        xRefreshView.stopRefresh();
    }

    public void removeParts(SWParts part) {
        // The part is removed by its id from the database and by object from the in-memory list.
        db.deleteById(SWParts.class, part.getId());
        partList.remove(part);
        adapter.notifyDataSetChanged();
    }

    // 标记第一个元素
    public static void markFirstInGroup(List<SWParts> parts) {
        // isFirst is 1 on the first row of each run of equal company ids and 2 on the rows that
        // follow. For example, company ids [3, 3, 5] give [1, 2, 1]. An empty list is left as it
        // is. Runs are only detected between neighbours, so the list must already be grouped.
        if (parts.size() > 0) {
            parts.get(0).setIsFirst(1);
            for (int i = 1; i < parts.size(); i++) {
                if (parts.get(i).getCompanyId() == parts.get(i - 1).getCompanyId()) {
                    parts.get(i).setIsFirst(2);
                } else {
                    parts.get(i).setIsFirst(1);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound by the view binder, or the required-view lookups
        // fail.
        return R.layout.activity_sw_cart;
    }
}
