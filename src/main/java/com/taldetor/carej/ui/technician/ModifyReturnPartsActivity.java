/*
 * Lets the user choose parts of one servicing task to return and submit their return quantities.
 * allParts holds the loaded rows shown by the adapter. selectedParts follows the checked rows
 * through the adapter's position callback, and tv_chose_num displays its size. Loading uses
 * request code 1019 and submitting uses 1020. A successful submit starts the refresh view's
 * refresh, and each load reply clears the selection along with the rows.
 */
package com.taldetor.carej.ui.technician;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;
import com.taldetor.carej.dialog.TipDialog;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.CarParts;
import com.taldetor.carej.ui.technician.adapter.ModifyReturnPartsAdapter;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModifyReturnPartsActivity extends AppBaseActivity {
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.tv_chose_num)
    TextView tv_chose_num;
    private ModifyReturnPartsAdapter adapter;
    private List<CarParts> allParts;// 用于存放全部配件数据
    private List<CarParts> selectedParts;// 用于存放已选择配件
    private String taskId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_return_parts;
    }

    @Override
    protected void initData() {
        super.initData();
        loadParts(true);
    }

    @Override
    protected void initView() {
        super.initView();
        setPageTitle("维修退料");
        taskId = getIntent().getStringExtra("taskId");
        xRefreshView.setPinnedTime(200);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setMoveForHorizontal(true);
        // Paging and auto load-more are both off; the list is always loaded in one request.
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setCustomHeaderView(new CustomGifHeader(this));
        xRefreshView.setEmptyView(R.layout.view_empty_list);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onLoadMore(boolean isSilence) {

            }

            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Pull-to-refresh reloads after 500 ms without the blocking indicator.
                        loadParts(false);
                    }
                }, 500);
            }
        });

        selectedParts = new ArrayList<>();
        allParts = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        // The adapter shares allParts, so rows are only changed through this list plus
        // notifyDataSetChanged.
        adapter = new ModifyReturnPartsAdapter(this, allParts);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(this));
        // The callback reads the row's checked flag as it stands when called. If the row is
        // unchecked, the entry with the same id is removed. If it is checked, the row object
        // itself is appended. For example, checking rows 0 and 2 shows 2, and unchecking row 0
        // then shows 1.
        adapter.setPositionListener(position -> {
            if (!allParts.get(position).isChecked()) {// 从选中组里移除
                for (CarParts parts : selectedParts) {
                    if (parts.getId() == allParts.get(position).getId()) {
                        // The loop stops right after removing, because continuing a for-each after
                        // a remove would throw ConcurrentModificationException.
                        selectedParts.remove(parts);
                        break;
                    }
                }
            } else {// 要本次添加
                // The same object as in allParts is stored, so return quantities edited on the row
                // are seen when submitting.
                selectedParts.add(allParts.get(position));
            }
            tv_chose_num.setText(String.valueOf(selectedParts.size()));
        });
    }

    @OnClick({R.id.btn_return_parts})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return_parts:
                // With nothing selected the user gets a toast and no dialog.
                if (selectedParts.size() == 0) {
                    $toast("请选择退料！");
                    return;
                }
                // 至少有一个已选配件的退料数量大于0
                boolean canReturn = false;
                for (CarParts parts : selectedParts) {
                    // The checked flag is tested as well, so an entry whose row is no longer
                    // checked does not count.
                    if (parts.getBackNum() > 0 && parts.isChecked()) {
                        canReturn = true;
                        break;
                    }
                }
                if (!canReturn) {
                    $toast("退料数量不能为0！");
                    return;
                }

                final TipDialog dialog = new TipDialog(this);
                dialog.setMessage("确定退料？");
                dialog.addButton2("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        submitReturn();
                    }
                });
                dialog.addButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * Only selected parts with a return number above 0 are sent. For example, selecting part A
     * with 2 and part B with 0 sends a single entry for A.
     */
    private void submitReturn() {
        List list = new ArrayList<>();
        for (CarParts parts : selectedParts) {
            if (parts.getBackNum() > 0) {
                Map map = new HashMap<>();
                map.put("servicingGoodsId", parts.getId());
                map.put("returnNum", parts.getBackNum());
                list.add(map);
            }
        }

        // The entries are wrapped in one map under returnOrders and sent with code 1020.
        Map<String, Object> map = new HashMap<>();
        map.put("returnOrders", list);
        sendRequest(map, true, 1020);
    }

    private void loadParts(boolean show) {
        Map<String, Object> map = new HashMap<>();
        map.put("servicingId", taskId);
        sendRequest(map, show, 1019);
    }

    @Override
    public void onResponse(BaseBean bean, int requestCode) {
        super.onResponse(bean, requestCode);
        if (requestCode == 1019) {
            List<CarParts> list = JSON.parseObject(bean.getData(), new TypeReference<List<CarParts>>() {
            });
            // Both lists are cleared because a reload creates new row objects, and old selections
            // would point at rows no longer shown.
            allParts.clear();
            selectedParts.clear();
            if (list != null)
                allParts.addAll(list);
            adapter.notifyDataSetChanged();
            xRefreshView.stopRefresh();
        } else if (requestCode == 1020) {
            $toast("退料成功！");
            // After a successful return, a refresh is started on the refresh view rather than
            // calling loadParts directly.
            xRefreshView.startRefresh();
        }
    }

    @Override
    public void onError(int requestCode, String message) {
        super.onError(requestCode, message);
        // Only a failed load stops the refresh header and redraws the current rows. A failed
        // submit is not handled further here.
        if (requestCode == 1019) {
            xRefreshView.stopRefresh();
            adapter.notifyDataSetChanged();
        }
    }
}
