/*
 * Shows a paged, searchable list of shared parts, filtered by supplier and keyword, and can save a
 * part to the local db as a cart entry. Every reload path resets pageNo to 1 and loadType to 0
 * before calling loadData: first start, keyboard search, the search icon, a supplier pick, a
 * return from request 103, and pull-to-refresh. Load-more instead increments pageNo and sets
 * loadType to 1. loadData sends request 4001, whose answer arrives in onSuccess or onError; these
 * read loadType to decide how to end the XRefreshView animation and whether paging is finished.
 * parts is the same list object the adapter displays, so it is changed in place and followed by
 * notifyDataSetChanged.
 */
package com.taldetor.carej.ui.sharedwh;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.andview.refreshview.XRefreshView;
import com.fenmevia.qcodelib.ZDB;
import com.fenmevia.qcodelib.utils.SizeUtils;
import com.taldetor.carej.R;
import com.taldetor.carej.dialog.MorePopupWindow;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.sharedwh.adapter.SharedWarehouseAdapter;
import com.taldetor.carej.ui.sharedwh.entity.SWParts;
import com.taldetor.carej.ui.sharedwh.entity.SWSupplier;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 共享仓库
 */

public class SharedWarehouseActivity extends AppBaseActivity {

    @Bind(R.id.iv_more)
    ImageView iv_more;
    @Bind(R.id.tv_supplier_name)
    TextView tv_supplier_name;
    @Bind(R.id.cet_keyword)
    ClearableEditText cet_keyword;

    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Current supplier filter; an id of 0 means no filter, and loadData then sends an empty
     * companyName.
     */
    private SWSupplier supplier;

    // 分页控制
    private int pageNo = 1;
    // 加载类型，0-默认，1-加载更多
    private int loadType = 0;

    @Override
    protected void initData() {
        super.initData();

        // Starts with a placeholder supplier whose id 0 makes the first load unfiltered; its name
        // 全部 is only a label.
        supplier = new SWSupplier();
        supplier.setName("全部");
        supplier.setId(0);

        pageNo = 1;
        loadType = 0;
        // User-triggered reloads pass border true to sendRequest, while pull-to-refresh and
        // load-more pass false.
        loadData(true);
    }

    private ZDB db;

    @Override
    protected void initView() {
        super.initView();
        setTitleText("共享配件列表");

        // db is created here, so addToCart can only be used after initView has run.
        db = ZDB.create(this);
        cet_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        pageNo = 1;
                        loadType = 0;
                        loadData(true);
                        break;
                    default:
                        break;
                }
                // Returning false marks the action as not consumed, so the editor's default
                // handling still runs after the search starts.
                return false;
            }
        });

        xRefreshView.setPinnedTime(200);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setCustomHeaderView(new CustomGifHeader(this));
        xRefreshView.setEmptyView(R.layout.view_empty_list);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs 500 ms after the pull, on the thread that created this Handler;
                // load-more below waits 1000 ms the same way.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNo = 1;
                        loadType = 0;
                        loadData(false);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Load-more advances pageNo before the request; onSuccess overwrites it with the
                // server's current page, and a failed request steps it back.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNo++;
                        loadType = 1;
                        loadData(false);
                    }
                }, 1000);
            }
        });

        // The list has to exist before the adapter is built, because the adapter keeps this same
        // list and onSuccess fills it in place.
        parts = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        adapter = new SharedWarehouseAdapter(this, parts);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(this));
        // The tapped position indexes parts directly, and the chosen SWParts is passed serialized
        // under the key swParts to the detail screen.
        adapter.setItemClickListener(new TagClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SWParts sp = parts.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("swParts", sp);
                $startActivity(SWPartsDetailActivity.class, bundle);
            }
        });

        moreMenu = new MorePopupWindow(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_CANCELED is handled. Request 102 carries the supplier
        // picked in SWSupplierChoseActivity, and request 103 only triggers a reload from page 1
        // without reading data.
        if (resultCode != RESULT_CANCELED) {
            if (requestCode == 102) {
                supplier = (SWSupplier) data.getSerializableExtra("swSupplier");
                // The reload from page 1 happens only when the returned extra actually holds a
                // supplier; its title becomes the filter label.
                if (supplier != null) {
                    tv_supplier_name.setText(supplier.getTitle());
                    pageNo = 1;
                    loadType = 0;
                    loadData(true);
                }
            } else if (requestCode == 103) {
                pageNo = 1;
                loadType = 0;
                loadData(true);
            }
        }
    }

    @OnClick({R.id.iv_more, R.id.iv_search, R.id.ll_supplier})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_more:
                // Places the popup 44 dp to the left of and 4 dp above iv_more's default drop-down
                // position, converted to pixels for the current screen.
                moreMenu.showAsDropDown(iv_more, -SizeUtils.dp2px(44.0F), -SizeUtils.dp2px(4.0F));
                break;
            case R.id.ll_supplier:
                // The picked supplier comes back through onActivityResult under request code 102.
                $startActivityForResult(SWSupplierChoseActivity.class, 102);
                break;
            case R.id.iv_search:
                pageNo = 1;
                loadType = 0;
                loadData(true);
                break;
            case R.id.tv_purchase_order:
                $startActivity(PurchaseOrderActivity.class);
                break;
            case R.id.tv_purchase_instock:
                $startActivity(PurchaseInStockActivity.class);
                break;
            case R.id.tv_purchase_out_stock:
                $startActivity(PurchaseOutStockActivity.class);
                break;
            case R.id.tv_saler_out:
                $startActivity(SalerOutActivity.class);
                break;
            default:
                break;
        }
    }

    private MorePopupWindow moreMenu;

    // 数据列表
    private List<SWParts> parts;
    private SharedWarehouseAdapter adapter;

    /**
     * Builds request 4001 from the keyword text, the supplier name (empty when the id is 0),
     * pageNo and a page size of 20. For example, pageNo 3 asks for items 41 to 60. The reply
     * arrives later in onSuccess or onError, so the caller must set pageNo and loadType before
     * calling this.
     */
    private void loadData(boolean border) {
        String searchKey = cet_keyword.getText().toString();
        Map<String, Object> params = new HashMap<>();
        params.put("goodsName", searchKey);
        if (supplier.getId() == 0) {
            params.put("companyName", "");
        } else {
            params.put("companyName", supplier.getName());
        }
        params.put("page", pageNo);
        params.put("limit", 20);

        sendRequest(params, border, 4001);
    }

    /**
     * Saves the part only if no cart row with its goodId exists yet. A new row gets the current
     * time, a quantity of 1 and goodId copied from the part's id; a duplicate only shows a toast.
     */
    public void addToCart(SWParts parts) {
        List<SWParts> sts = db.findAllByWhere(SWParts.class, "goodId = " + parts.getId());
        if (sts == null || sts.size() == 0) {
            parts.setCreateTime(new Date());
            parts.setBuyNum(1);
            parts.setGoodId(parts.getId());
            db.save(parts);
            $toast("加入购物车成功！");
        } else {
            $toast("已经加入过购物车了！");
        }
    }

    /**
     * pageNo is taken from the server's current page rather than the local counter. Page 1
     * replaces the list and later pages append to it. After a reload (loadType 0), the refresh
     * stops and further loading is switched on or off by comparing with the total pages. After a
     * load-more, the view either marks loading complete or just ends the load-more animation. For
     * example, currentPage 3 with totalPage 3 marks loading complete.
     */
    @Override
    public void onSuccess(final BaseBean b, int requestCode) {
        if (requestCode == 4001) {
            // 共享配件列表数据
            pageNo = b.getCurrentPage();
            if (pageNo == 1) {
                parts.clear();
            }
            List<SWParts> mParts = JSON.parseObject(b.getData(), new TypeReference<List<SWParts>>() {
            });
            // A null parse result adds nothing, but the adapter and refresh view are still updated
            // below.
            if (mParts != null) {
                parts.addAll(mParts);
            }
            adapter.notifyDataSetChanged();

            if (loadType == 0) {
                xRefreshView.stopRefresh();
                if (pageNo >= b.getTotalPage()) {
                    xRefreshView.setLoadComplete(true);
                } else {
                    xRefreshView.setLoadComplete(false);
                }
            } else {
                if (pageNo >= b.getTotalPage()) {
                    xRefreshView.setLoadComplete(true);
                } else {
                    xRefreshView.stopLoadMore();
                }
            }
        }
    }

    /**
     * A failed load-more steps pageNo back so the next load-more asks for the same page again. For
     * example, a failed request for page 3 leaves pageNo at 2, and the next load-more retries page
     * 3. A failed reload only stops the refresh animation and keeps pageNo at 1.
     */
    @Override
    public void onError(int requestCode, String message) {
        super.onError(requestCode, message);
        if (requestCode == 4001) {
            // 共享配件列表数据
            if (loadType == 0) {
                xRefreshView.stopRefresh();
            } else {
                pageNo--;
                xRefreshView.stopLoadMore();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_warehouse;
    }

}
