/*
 * Lists warehouses page by page in a pull-to-refresh container, filtered by the keyword field, and
 * lets the user add, edit or delete them. loadData sends the keyword as name with the page and a
 * size of 20 under code 5020. onDataResult then fills the shared warehouseList, starting over when
 * page 1 comes back, and onFailed restores the paging state. currentPage and loadMode carry state
 * from the trigger that starts a load to the callback that ends it. A row tap or the add icon
 * opens the add screen under 101, and a non-cancelled return reloads from page 1. showDeleteDialog
 * sends a delete under 5021, and a success refreshes the list.
 */
package com.taldetor.carej.ui.boss;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.dialog.TipDialog;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.boss.adapter.WarehouseAdapter;
import com.taldetor.carej.ui.warehouse.entity.Warehouse;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WarehouseManagerActivity extends AppBaseActivity {

    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;

    @Bind(R.id.cet_keyword)
    ClearableEditText cet_keyword;

    /**
     * This list is shared with the adapter and changed in place, so notifyDataSetChanged is enough
     * to show new rows.
     */
    private List<Warehouse> warehouseList;

    private WarehouseAdapter adapter;

    /**
     * Holds the page to request next; after a success it takes the server's page number.
     */
    private int currentPage = 1;

    /**
     * The result and failure callbacks read this value to decide whether to end the header refresh
     * or the footer load.
     */
    private int loadMode = 0;  //0刷新，1加载

    @Override
    protected int getLayoutId() {
        return R.layout.activity_warehouse_manager;
    }

    /**
     * The first load passes true to show the progress indicator, while the pull gestures pass
     * false.
     */
    @Override
    protected void initData() {
        super.initData();
        loadMode = 0;
        currentPage = 1;
        loadData(true);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("仓库管理");

        // The keyboard's search action reloads page 1 just like the search icon. Returning false
        // lets the editor still apply its default handling.
        cet_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//修改回车键功能
                    currentPage = 1;
                    loadMode = 0;
                    loadData(true);
                }
                return false;
            }
        });

        xRefreshView.setPinnedTime(200);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        // With auto load-more on, reaching the end of the list calls onLoadMore without a drag.
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setCustomHeaderView(new CustomGifHeader(this));

        xRefreshView.setEmptyView(R.layout.view_empty_list);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs 500 ms later through a Handler tied to the current thread's
                // looper.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        currentPage = 1;
                        loadMode = 0;
                        loadData(false);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSlience) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // The page is incremented before the request is sent. onFailed decrements
                        // it, so after page 2 a failed request for page 3 leaves currentPage at 2
                        // for the next try.
                        currentPage++;
                        loadMode = 1;
                        loadData(false);
                    }
                }, 1000);
            }
        });

        // The list is created before the adapter, which is given this same list.
        warehouseList = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        adapter = new WarehouseAdapter(this, warehouseList);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(this));

        adapter.setOnItemClickListener(new TagClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Passing the row's Warehouse under "warehouse" opens the add screen in edit mode.
                // The cast requires the object to be Serializable at run time.
                bundle.putSerializable("warehouse", (Serializable) warehouseList.get(position));
                $startActivityForResult(WarehouseAddActivity.class, bundle, 101);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is RESULT_CANCELED, and the add screen sets RESULT_OK only after a successful save.
        if (resultCode == 0) return;
        if (requestCode == 101) {
            loadMode = 0;
            currentPage = 1;
            loadData(true);
        }
    }

    @OnClick({R.id.iv_add, R.id.iv_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                $startActivityForResult(WarehouseAddActivity.class, 101);
                break;
            case R.id.iv_search:
                currentPage = 1;
                loadMode = 0;
                loadData(true);
                break;
        }
    }

    private void loadData(boolean showPb) {
        String keyword = cet_keyword.getText().toString();

        Map<String, Object> map = new HashMap<>();
        // On this screen the keyword is sent under the key name, and an empty field sends an empty
        // string.
        map.put("name", keyword);
        map.put("page", currentPage);
        map.put("limit", 20);
        requestData(map, showPb, 5020);
    }

    /**
     * Asks for confirmation before deleting. Only the confirm button sends the warehouse id under
     * 5021, and the answer comes back to onDataResult.
     */
    public void showDeleteDialog(final Warehouse warehouse) {
        final TipDialog tipDialog = new TipDialog(this);
        tipDialog.setMessage("确定删除？");
        tipDialog.addConfirmButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                Map<String, Object> map = new HashMap<>();
                map.put("id", warehouse.getId());
                requestData(map, true, 5021);
            }
        });
        tipDialog.addCancelButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
        tipDialog.show();
    }

    @Override
    public void onDataResult(BaseBean bean, int requestCode) {
        super.onDataResult(bean, requestCode);

        switch (requestCode) {
            case 5020:
                // The server's page number replaces the local one. Page 1 clears the old rows
                // before adding, so a refresh replaces the list instead of appending to it.
                currentPage = bean.getCurrentPage();
                if (currentPage == 1) {
                    warehouseList.clear();
                }
                List<Warehouse> list = JSON.parseObject(bean.getData(), new TypeReference<List<Warehouse>>() {
                });
                if (list != null) {
                    warehouseList.addAll(list);
                }

                adapter.notifyDataSetChanged();

                // Example: page 1 of 3 stops the header and keeps load-more open. Page 1 of 1
                // marks loading complete, so no pull-up request follows.
                if (loadMode == 0) {
                    //刷新
                    xRefreshView.stopRefresh();
                    if (currentPage >= bean.getTotalPage()) {
                        xRefreshView.setLoadComplete(true);
                    } else {
                        xRefreshView.setLoadComplete(false);
                    }
                } else {
                    //加载
                    if (currentPage >= bean.getTotalPage()) {
                        // On the last page the footer is set complete rather than stopped.
                        xRefreshView.setLoadComplete(true);
                    } else {
                        xRefreshView.stopLoadMore();
                    }
                }
                break;
            case 5021:
                $toast("删除成功!");
                // Starts a refresh on the view instead of calling loadData directly, so the list
                // reloads through the onRefresh listener set in initView.
                xRefreshView.startRefresh();
                break;
        }
    }

    @Override
    public void onFailed(int requestCode, String error) {
        super.onFailed(requestCode, error);
        if (requestCode == 5020) {
            // Only a failed load-more steps the page back; a failed refresh just stops the header.
            // Failures of the delete request are left to the base class.
            if (loadMode == 0) {
                xRefreshView.stopRefresh();
            } else {
                currentPage--;
                xRefreshView.stopLoadMore();
            }
            adapter.notifyDataSetChanged();
        }
    }
}
