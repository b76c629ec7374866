/*
 * Shows one spare part's header (picture, name, bar code, warehouse) above a paged list of that
 * part's stock records, loaded from the server. initView reads the part from the "parts" extra and
 * sets up the refresh view and the RecyclerView, and initData then requests page 1 with the dialog
 * shown. Pull-down and pull-up both reach loadData after a delay, and each records in loadType
 * which gesture started the request. onRequestSuccess and onRequestFailed read pageNum and
 * loadType to decide whether to clear or append and which indicator to stop.
 */
package com.taldetor.carej.ui.warehouse;

import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.common.ImageLoader;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.CarParts;
import com.taldetor.carej.ui.warehouse.adapter.StockInOutAdapter;
import com.taldetor.carej.ui.warehouse.entity.PickingPartsOrder;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StockPartsInOutListActivity extends AppBaseActivity {

    @Bind(R.id.iv_pic)
    ImageView iv_pic;
    @Bind(R.id.tv_parts_name)
    TextView tv_parts_name;
    @Bind(R.id.tv_bar_code)
    TextView tv_bar_code;
    @Bind(R.id.tv_warehouse_name)
    TextView tv_warehouse_name;

    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;

    /**
     * The same instance is handed to the adapter in initView and afterwards is only cleared or
     * appended to, each time followed by notifyDataSetChanged.
     */
    private List<PickingPartsOrder> pickingOrders;
    private StockInOutAdapter adapter;
    /**
     * The page count starts at 1 and is overwritten by the server's currentPage after each
     * successful load.
     */
    private int pageNum = 1;
    /**
     * This stays 0 when the intent carries no part, and 0 is then still sent as inventoryId.
     */
    private int inventoryId;
    private int loadType = 0; // 0:下拉刷新 , 1:上拉加载

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_parts_inout_list;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("配件流水");
        // Without the extra, the header views keep whatever the layout gives them.
        CarParts parts = (CarParts) getIntent().getSerializableExtra("parts");
        if (parts != null) {
            inventoryId = parts.getId();
            tv_parts_name.setText(parts.getGoodsName());
            tv_bar_code.setText("图号：" + parts.getBarCode());
            tv_warehouse_name.setText("仓库：" + parts.getWarehouseName());
            ImageLoader.display(this, iv_pic, parts.getPath());
        }

        xRefreshView.setPinnedTime(200);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setCustomHeaderView(new CustomGifHeader(this));
        xRefreshView.setEmptyView(R.layout.view_empty_list);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 here makes onRequestSuccess clear the list instead of
                // appending to it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum = 1;
                        loadType = 0;
                        loadData(false);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page is advanced before the request is sent, and onRequestFailed
                        // steps it back so that the next pull asks for the same page again.
                        pageNum++;
                        loadType = 1;
                        loadData(false);
                    }
                }, 1000);
            }
        });

        pickingOrders = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        adapter = new StockInOutAdapter(this, pickingOrders);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(this));
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load uses the same state as a pull-down refresh, but with the request dialog
        // shown.
        pageNum = 1;
        loadType = 0;
        loadData(true);
    }

    /**
     * Asks for the records of the part's stock row (inventoryId); keyword is always empty and the
     * page size is fixed at 20; requests are told apart only by the flag 2027.
     */
    private void loadData(boolean showDialog) {
        Map<String, Object> map = new HashMap<>();
        map.put("inventoryId", inventoryId);
        map.put("keyword", "");
        map.put("page", pageNum);
        map.put("limit", 20);
        sendRequest(map, showDialog, 2027);
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int flag) {
        super.onRequestSuccess(bean, flag);
        if (flag == 2027) {
            // The server's currentPage decides whether rows replace the list or are added to it.
            // For example, a load-more answered with currentPage 3 appends to the rows of pages 1
            // and 2, while currentPage 1 clears the list first.
            pageNum = bean.getCurrentPage();
            if (pageNum == 1) {
                pickingOrders.clear();
            }
            // A null parse result adds nothing, but the adapter is still notified.
            List<PickingPartsOrder> list = JSON.parseObject(bean.getData(), new TypeReference<List<PickingPartsOrder>>() {
            });
            if (list != null) pickingOrders.addAll(list);
            adapter.notifyDataSetChanged();

            // After a refresh, load-more is switched off or back on depending on whether pages
            // remain. After a load-more, only the footer is stopped unless this was the last page.
            // With totalPage 3, pageNum 3 gives setLoadComplete(true) and pageNum 2 leaves more
            // pages to load.
            if (loadType == 0) {
                xRefreshView.stopRefresh();
                if (pageNum >= bean.getTotalPage()) {
                    xRefreshView.setLoadComplete(true);
                } else {
                    xRefreshView.setLoadComplete(false);
                }
            } else {
                if (pageNum >= bean.getTotalPage()) {
                    xRefreshView.setLoadComplete(true);
                } else {
                    xRefreshView.stopLoadMore();
                }
            }
        }
    }

    @Override
    public void onRequestFailed(int flag, String msg) {
        // The list is left as it was; the refresh or load indicator matching loadType is stopped,
        // and a failed load-more steps the page back.
        super.onRequestFailed(flag, msg);
        if (flag == 2027) {
            if (loadType == 0) {
                xRefreshView.stopRefresh();
            } else {
                pageNum--;
                xRefreshView.stopLoadMore();
            }
            adapter.notifyDataSetChanged();
        }
    }
}
