/*
 * Lets the user pick service items for a car, filtered by item type and keyword, and submit the
 * picks. A type list and a paged, pull-to-refresh item list share selectedType, the keyword text,
 * pageNumber and pageMode, which fetchItems reads to build each request. onRequestSuccess and
 * onRequestFailure then update the lists and the refresh view by request code. Picks live in
 * chosenItems, seeded from the launching intent and matched by id against every loaded page so
 * check marks survive paging and filtering. Without a car number in the intent the screen only
 * browses.
 */
package com.taldetor.carej.ui.common;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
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
import com.taldetor.carej.entity.ModifyItem;
import com.taldetor.carej.entity.ModifyItemType;
import com.taldetor.carej.listener.PositionListener;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.util.HighlightKeywords;
import com.taldetor.carej.ui.adviser.CarNewModifyItemActivity;
import com.taldetor.carej.ui.common.adapter.ModifyItemChoseAdapter;
import com.taldetor.carej.ui.common.adapter.ModifyItemTypeAdapter;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarAddModifyItemActivity extends AppBaseActivity {

    @Bind(R.id.rv_type) RecyclerView rvType;
    @Bind(R.id.rv_list) RecyclerView rvList;
    @Bind(R.id.xrefreshview) XRefreshView xRefreshView;
    @Bind(R.id.cet_keyword) ClearableEditText cet_keyword;
    @Bind(R.id.tv_chose_num) TextView tv_chose_num;
    @Bind(R.id.rl_bottom) RelativeLayout rl_bottom;

    /**
     * pageNumber is the page sent by the next fetchItems and is overwritten by the server's
     * current page on success.
     */
    private int pageNumber = 1, pageMode = 0;// pageMode：0 刷新，1 加载更多
    private ModifyItemTypeAdapter itemTypeAdapter;
    private ModifyItemChoseAdapter itemAdapter;
    private List<ModifyItemType> itemTypes;
    private List<ModifyItem> items;// 列表加载的所有项目
    /**
     * Starts as the list passed in the intent as choseItems. Membership is decided by id, not
     * object identity, because every reloaded page produces new ModifyItem objects.
     */
    private ArrayList<ModifyItem> chosenItems;// 选中的项目
    /**
     * Its value is sent as the type filter, and the type click handler compares against it to skip
     * reselecting the current type.
     */
    private ModifyItemType selectedType;
    private String orderNumber;
    private String carNumber;
    private String servicingId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_add_modify_item;
    }

    /**
     * Code 33 asks for the type list with an empty parameter map. onRequestSuccess appends the
     * reply after the local 全部 entry.
     */
    private void fetchItemTypes() {
        Map<String, Object> params = new HashMap<>();
        requestData(params, true, 33);
    }

    @Override
    protected void initData() {
        super.initData();
        // Builds the local 全部 entry with value "0", checked, so it becomes the first type row and
        // the initial filter. This assumes initView has already created itemTypes and the bound
        // views.
        selectedType = new ModifyItemType();
        selectedType.setId(0);
        selectedType.setValue("0");
        selectedType.setName("全部");
        selectedType.setCheck(true);
        itemTypes.add(selectedType);
        fetchItemTypes();
        // Loads the first page without a progress dialog; search and type changes pass true
        // instead.
        fetchItems(false);
    }

    @Override
    protected void initView() {
        super.initView();
        orderNumber = getIntent().getStringExtra("orderNumber");
        carNumber = getIntent().getStringExtra("carNumber");
        servicingId = getIntent().getStringExtra("servicingId");
        // A missing extra falls back to an empty list, so the counter shows 0 and the later size
        // checks work.
        chosenItems = (ArrayList<ModifyItem>) getIntent().getSerializableExtra("choseItems");
        if (chosenItems == null) {
            chosenItems = new ArrayList<>();
        }
        tv_chose_num.setText(String.valueOf(chosenItems.size()));
        cet_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A keyboard search restarts at page 1 in refresh mode, so the reply clears the
                // old rows. Returning false leaves the action unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageMode = 0;
                    pageNumber = 1;
                    fetchItems(true);
                }
                return false;
            }
        });

        itemTypes = new ArrayList<>();
        rvType.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvType.setLayoutManager(layoutManager);
        itemTypeAdapter = new ModifyItemTypeAdapter(this, itemTypes);
        rvType.setAdapter(itemTypeAdapter);
        itemTypeAdapter.setOnItemClickListener(new TagClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Comparing by value makes a tap on the already selected type do nothing, avoiding
                // a repeat request.
                if (selectedType.getValue().equals(itemTypes.get(position).getValue())) {
                    return;
                }
                // Clears every check before marking the new type, so only one type is highlighted.
                for (int i = 0; i < itemTypes.size(); i++) {
                    itemTypes.get(i).setCheck(false);
                }
                selectedType = itemTypes.get(position);
                selectedType.setCheck(true);
                itemTypeAdapter.notifyDataSetChanged();
                pageNumber = 1;
                pageMode = 0;
                fetchItems(true);
                // 类型名称包含关键字时提示需要照片备案
                boolean isPhoto = false;
                // Runs after the fetch has started, so the dialog does not hold back loading. The
                // first matching keyword is enough.
                for (String keyword : HighlightKeywords.PHOTO_REQUIRED_KEYWORDS) {
                    if (selectedType.getName().contains(keyword)) {
                        isPhoto = true;
                        break;
                    }
                }
                if (isPhoto) {
                    final TipDialog tipDialog = new TipDialog(CarAddModifyItemActivity.this);
                    tipDialog.setMessage("依据行业规定，必须照片备案");
                    tipDialog.addButton2("好 的", view1 -> tipDialog.dismiss());
                    tipDialog.show();
                }
            }
        });

        items = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager1);
        itemAdapter = new ModifyItemChoseAdapter(this, items);
        itemAdapter.setCustomLoadMoreView(new CustomFooterView(this));
        rvList.setAdapter(itemAdapter);
        itemAdapter.setOnItemCheckedListener(new PositionListener() {
            @Override
            public void select(int position) {
                // Treats the item's current check flag as the state just chosen. Unchecked removes
                // the chosen entry with the same id; checked appends the item.
                if (!items.get(position).isCheck()) {
                    for (ModifyItem modifyItem : chosenItems) {
                        if (modifyItem.getId() == items.get(position).getId()) {
                            // The break right after remove is needed, since continuing a for-each
                            // over a list just modified throws ConcurrentModificationException.
                            chosenItems.remove(modifyItem);
                            break;
                        }
                    }
                } else {
                    chosenItems.add(items.get(position));
                }
                tv_chose_num.setText(String.valueOf(chosenItems.size()));
            }
        });
        // Without a car number, the check boxes and rl_bottom are hidden, so nothing can be picked
        // or submitted from this screen.
        if (TextUtils.isEmpty(carNumber)) {
            setTitleText("服务项目");
            itemAdapter.setCheckBoxHidden(true);
            rl_bottom.setVisibility(View.GONE);
        } else setTitleText(carNumber + "添加项目");

        xRefreshView.setPinnedTime(200);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(true);
        //设置头部刷新的view
        xRefreshView.setCustomHeaderView(new CustomGifHeader(this));
        xRefreshView.setEmptyView(R.layout.view_empty_list);

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh waits 500 ms, then restarts at page 1 in refresh mode without a dialog.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNumber = 1;
                        pageMode = 0;
                        fetchItems(false);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Load-more waits 1000 ms and asks for the next page in mode 1, so the
                        // reply is appended instead of clearing the list.
                        pageNumber++;
                        pageMode = 1;
                        fetchItems(false);
                    }
                }, 1000);
            }
        });
    }

    @Override
    @OnClick({R.id.btn_confirm, R.id.iv_add_new_item, R.id.iv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                pageNumber = 1;
                pageMode = 0;
                fetchItems(true);
                break;
            case R.id.iv_add_new_item:
                // Request code 106 comes back to onActivityResult, which refreshes the list so the
                // new item can appear.
                $startActivityForResult(CarNewModifyItemActivity.class, 106);
                break;
            case R.id.btn_confirm:
                submitChosenItems();
                break;
        }
    }

    private void submitChosenItems() {
        // An empty selection stops here with a toast and sends no request.
        if (chosenItems.size() == 0) {
            $toast("请先选择项目");
            return;
        }
        StringBuilder sb = new StringBuilder();
        // Joins the ids with commas and no trailing comma; for example, ids 5, 9 and 12 give
        // "5,9,12".
        for (int i = 0; i < chosenItems.size(); i++) {
            ModifyItem modifyItem = chosenItems.get(i);
            if (i == chosenItems.size() - 1) {// 是最后一项
                sb.append(modifyItem.getId());
            } else {
                sb.append(modifyItem.getId()).append(",");
            }
        }
        Map<String, Object> params = new HashMap<>();
        params.put("orderNumber", orderNumber);
        params.put("carNumber", carNumber);
        params.put("servicingId", servicingId);
        params.put("servicingItemIds", sb.toString());
        // Code 36; on success it shows a toast, sets RESULT_OK and finishes the activity.
        requestData(params, true, 36);
    }

    private void fetchItems(boolean isDialog) {
        // Reads the keyword, type and page at call time, so callers must set pageNumber and
        // pageMode first. The page size is fixed at 20.
        String keyword = cet_keyword.getText().toString();
        Map<String, Object> params = new HashMap<>();
        params.put("type", selectedType.getValue());
        params.put("keyword", keyword);
        params.put("page", pageNumber);
        params.put("limit", 20);
        requestData(params, isDialog, 34);
    }

    @Override
    public void onRequestSuccess(BaseBean result, int type) {
        super.onRequestSuccess(result, type);
        switch (type) {
            case 33:// 获取项目标签
                // The reply is appended rather than replaced, so the 全部 entry stays at the head. A
                // null parse leaves the list unchanged but still redraws.
                List<ModifyItemType> list = JSON.parseObject(result.getData(), new TypeReference<List<ModifyItemType>>() {});
                if (list != null) {
                    itemTypes.addAll(list);
                }
                itemTypeAdapter.notifyDataSetChanged();
                break;
            case 34:
                // Page 1 clears the old rows, so a refresh or a new filter does not mix with
                // earlier results; later pages are appended.
                pageNumber = result.getCurrentPage();
                if (pageNumber == 1) {
                    items.clear();
                }
                // This local list shadows the items field, which is why the append uses
                // this.items.
                List<ModifyItem> items = JSON.parseObject(result.getData(), new TypeReference<List<ModifyItem>>() {});
                if (items != null) {// 把已经选择的项目给匹配上
                    // Marks each loaded item whose id is in chosenItems, so picks made under
                    // another filter or page show as checked. With n loaded and m chosen, this
                    // costs n×m comparisons.
                    for (ModifyItem item : items) {
                        for (ModifyItem item1 : chosenItems) {
                            if (item.getId() == item1.getId()) {
                                item.setCheck(true);
                                break;
                            }
                        }
                    }
                    this.items.addAll(items);
                }
                itemAdapter.notifyDataSetChanged();
                // For example, currentPage 3 of totalPage 3 marks loading complete, so no further
                // load-more fires. currentPage 1 of 3 after a refresh calls setLoadComplete(false)
                // to allow it again.
                if (pageMode == 0) {//刷新重置
                    xRefreshView.stopRefresh();
                    if (pageNumber >= result.getTotalPage()) {
                        xRefreshView.setLoadComplete(true);
                    } else {
                        xRefreshView.setLoadComplete(false);
                    }
                } else {
                    // In load-more mode the last page ends loading through setLoadComplete(true);
                    // otherwise stopLoadMore just closes the footer.
                    if (pageNumber >= result.getTotalPage()) {
                        xRefreshView.setLoadComplete(true);
                    } else {
                        xRefreshView.stopLoadMore();
                    }
                }
                break;
            case 36:
                $toast("添加成功");
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void onRequestFailure(int code, String msg) {
        super.onRequestFailure(code, msg);
        // Only the item list request, code 34, gets extra cleanup; failures of 33 and 36 get only
        // what super does.
        if (code == 34) {
            // Ends whichever animation is running so the view can accept another pull. pageNumber
            // is rolled back after a failed load-more so the same page is requested again.
            if (pageMode == 0) xRefreshView.stopRefresh();
            else {
                pageNumber--;
                xRefreshView.stopLoadMore();
            }
            itemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than cancel for code 106 starts a header refresh of the item list.
        if (resultCode != RESULT_CANCELED) {
            if (requestCode == 106) {// 新增项目
                xRefreshView.startRefresh();
            }
        }
    }
}
