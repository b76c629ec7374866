/*
 * Lists parts page by page, filtered by a keyword, and lets the user put a tapped part onto the
 * shelf passed in the intent or take it off that shelf. Search (button or keyboard action),
 * pull-to-refresh and load-more each set page and loadMode and then call loadParts. The 2026 reply
 * uses loadMode to decide which XRefreshView state to end. A row tap goes through toggleShelf,
 * which keeps the part in selectedPart so the 2035 or 2037 reply can update that row in place
 * without reloading the list.
 */
package com.taldetor.carej.ui.warehouse;

import android.os.Handler;
import android.text.TextUtils;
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
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.CarParts;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.warehouse.entity.GoodsShelves;
import com.taldetor.carej.ui.warehouse.adapter.PartsUp2ShelvesAdapter;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartsUp2ShelvesActivity extends AppBaseActivity {

    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;

    @Bind(R.id.rv_list)
    RecyclerView rvList;

    @Bind(R.id.cet_keyword)
    ClearableEditText cet_keyword;

    private List<CarParts> parts;

    private PartsUp2ShelvesAdapter adapter;

    private int page = 1;

    /**
     * 0 means the first page is being loaded (search or refresh) and 1 means the next page is
     * being appended. onSuccess and onFailure read it, so it must be set before each loadParts
     * call.
     */
    private int loadMode = 0;

    /**
     * Read from the "shelves" intent extra in initView. toggleShelf and the 2037 reply call its
     * getters, so the screen expects that extra.
     */
    public GoodsShelves shelves;

    /**
     * The last tapped part. The shelve or unshelve reply updates this object's checked flag and
     * shelf space.
     */
    private CarParts selectedPart;

    @Override
    public void finish() {
        // -1 is Activity.RESULT_OK, so the calling screen gets a success result on every exit,
        // including back.
        setResult(-1);
        super.finish();
    }

    /**
     * Starts from page 1 in first-page mode and passes true as requestData's second argument, as
     * search does. The refresh listeners pass false.
     */
    @Override
    protected void initData() {
        super.initData();
        page = 1;
        loadMode = 0;
        loadParts(true);
    }

    @Override
    protected void initView() {
        super.initView();

        setHeaderTitle("配件选择");

        shelves = (GoodsShelves) getIntent().getSerializableExtra("shelves");

        cet_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Returning false leaves the action unconsumed, so the editor still performs its
                // default handling after the search starts.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    loadMode = 0;
                    loadParts(true);
                }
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
            public void onLoadMore(boolean isSilence) {
                // The page is only advanced inside the delayed run, 1000 ms later (500 ms for
                // refresh). onFailure steps it back if the request fails.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // For example, page 2 becomes 3 and loadMode 1 makes the reply append
                        // instead of clearing.
                        page += 1;
                        loadMode = 1;
                        loadParts(false);
                    }
                }, 1000);
            }

            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        page = 1;
                        loadMode = 0;
                        loadParts(false);
                    }
                }, 500);
            }
        });

        // This same list instance is handed to the adapter. Later code clears or extends it and
        // then calls notifyDataSetChanged.
        parts = new ArrayList<>();

        //列表控件的定义
        rvList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);

        adapter = new PartsUp2ShelvesAdapter(this, parts);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(this));

        adapter.setItemClickListener(new TagClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the parts list, which holds the rows in display order.
                toggleShelf(parts.get(position));
            }
        });

    }

    @OnClick({
            R.id.iv_search
    })
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_search) {
            page = 1;
            loadMode = 0;
            loadParts(true);
        }
    }

    /**
     * Sends the current keyword (an empty string when the field is empty), the page, and a page
     * size of 20 under request code 2026.
     */
    private void loadParts(boolean pl) {
        String keyword = cet_keyword.getText().toString();
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("page", page);
        map.put("limit", 20);
        requestData(map, pl, 2026);
    }

    private void toggleShelf(CarParts parts) {
        selectedPart = parts;
        // If the part's shelf space equals this shelf's name, it is taken off with only its
        // inventory id (2035). If the shelf space is empty or names another shelf, 2037 is sent
        // with this shelf's id. For example, with a part on "A-01" and shelf "A-01", the tap
        // unshelves. With a part on "B-02", it sends 2037.
        if (!TextUtils.isEmpty(selectedPart.getShelfSpace())
                && selectedPart.getShelfSpace().equals(shelves.getName())) {//下架
            Map<String, Object> map = new HashMap<>();
            map.put("goodsInventoryId", parts.getId());
            requestData(map, true, 2035);
        } else {//上架
            Map<String, Object> map = new HashMap<>();
            map.put("shelfSpaceId", shelves.getId());
            map.put("goodsInventoryId", parts.getId());
            requestData(map, true, 2037);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parts_up2shelves;
    }

    @Override
    public void onSuccess(BaseBean result, int method) {
        super.onSuccess(result, method);
        switch (method) {
            case 2026://获取列表
                // The page comes from the server's currentPage rather than the local counter. Page
                // 1 clears the list so a refresh or new search replaces the rows instead of
                // appending.
                page = result.getCurrentPage();
                if (page == 1) {
                    parts.clear();
                }
                List<CarParts> carParts = JSON.parseObject(result.getData(),
                        new TypeReference<List<CarParts>>() {
                        });
                if (carParts != null) {
                    parts.addAll(carParts);
                }
                adapter.notifyDataSetChanged();

                // For example, with totalPage 3, a refresh answered with page 1 stops the refresh
                // and reopens load-more. A load-more answered with page 3 marks loading complete
                // instead of just stopping the footer.
                if (loadMode == 0) {
                    xRefreshView.stopRefresh();
                    if (page >= result.getTotalPage()) {
                        xRefreshView.setLoadComplete(true);
                    } else {
                        xRefreshView.setLoadComplete(false);
                    }
                } else {
                    if (page >= result.getTotalPage()) {
                        xRefreshView.setLoadComplete(true);
                    } else {
                        xRefreshView.stopLoadMore();
                    }
                }
                break;
            case 2035://下架
                $toast("下架成功！");
                // The local flags mirror the server change, so the next tap on the same row takes
                // the opposite branch in toggleShelf.
                if (selectedPart != null) {
                    selectedPart.setChecked(false);
                    selectedPart.setShelfSpace("");
                    adapter.notifyDataSetChanged();
                }
                break;
            case 2037://上架
                $toast("上架成功！");
                if (selectedPart != null) {
                    selectedPart.setChecked(true);
                    selectedPart.setShelfSpace(shelves.getName());
                    adapter.notifyDataSetChanged();
                }
                break;
        }

    }

    @Override
    public void onFailure(int method, String result) {
        super.onFailure(method, result);
        switch (method) {
            case 2026://获取列表
                if (loadMode == 0) {
                    xRefreshView.stopRefresh();
                } else {
                    // A failed load-more undoes the increment, so the next attempt asks for the
                    // same page again. For example, a failed page 3 returns the counter to 2.
                    page -= 1;
                    xRefreshView.stopLoadMore();
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
