/*
 * Lets a technician search a paged list of car parts for a repair task, tick parts and submit
 * them, or submit a single part read from a scanned QR code. initView reads taskId and carNumber
 * from the intent and wires the search box, match checkbox, filter icon, pull-to-refresh and
 * adapter; initData then fetches page one. loadParts and the refresh callbacks share page and
 * loadType, which onRequestSuccess and onRequestFailure read to decide whether to replace or
 * append rows and how to stop the refresh view. Ticked parts are kept in selectedParts apart from
 * the displayed list, so a selection survives searches and reloads.
 */
package com.taldetor.carej.ui.technician;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.andview.refreshview.XRefreshView;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.taldetor.carej.R;
import com.taldetor.carej.dialog.TipDialog;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.CarParts;
import com.taldetor.carej.listener.PositionListener;
import com.taldetor.carej.ui.technician.adapter.ModifyTaskPartsAdapter;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 添加配件-选择配件
 */
public class TechnicianChosePartsActivity extends AppBaseActivity implements EasyPermissions.PermissionCallbacks{

    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.cet_keyword)
    ClearableEditText cet_keyword;
    @Bind(R.id.tv_chose_num)
    TextView tv_chose_num;
    @Bind(R.id.iv_filter)
    ImageView iv_filter;
    @Bind(R.id.cb_pipei)
    CheckBox cb_pipei;

    private ModifyTaskPartsAdapter adapter;
    private String taskId;
    private String carNumber;
    /**
     * Page to request next; set to 1 for a fresh load, raised by load-more, and replaced by the
     * server's currentPage on success.
     */
    private int page = 1;
    /**
     * 0 means a fresh load that replaces the list, 1 means a load-more that appends; the success
     * and failure handlers branch on it.
     */
    private int loadType = 0;

    /**
     * Sent as filter0; starts at 1 and the filter icon toggles it between 1 and 0.
     */
    private int filterFlag=1;

    /**
     * Changed only in place and followed by notifyDataSetChanged, so the list handed to the
     * adapter is never swapped for another instance.
     */
    private List<CarParts> partList;

    private List<CarParts> selectedParts;//已经选择的配件



    @Override
    protected void initData() {
        super.initData();
        page = 1;
        loadType = 0;
        // Explicit reloads pass true for showLoading; the pull gestures below pass false, since
        // the refresh view already shows its own header or footer.
        loadParts(true);
    }

    @Override
    protected void initView() {
        super.initView();
        taskId = getIntent().getStringExtra("taskId");
        carNumber = getIntent().getStringExtra("carNumber");
        setTitleText("添加配件["+carNumber+"]");

        cet_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key reloads; returning false lets the default editor action
                // handling continue.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    loadType = 0;
                    loadParts(true);
                }
                return false;
            }
        });

        // Toggling the match box adds or drops the shelfSpace parameter in loadParts, so the list
        // restarts from page one.
        cb_pipei.setOnCheckedChangeListener((buttonView, isChecked) -> {
            page = 1;
            loadType = 0;
            loadParts(true);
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
                // Posts the reload 500 ms later; load-more below waits 1000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        loadType = 0;
                        loadParts(false);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page is raised before the request; on success the server's
                        // currentPage overwrites it, and on failure it is lowered again.
                        page++;
                        loadType = 1;
                        loadParts(false);
                    }
                }, 1000);
            }
        });

        selectedParts=new ArrayList<>();

        partList = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);

        adapter = new ModifyTaskPartsAdapter(this, partList);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(this));
        // Decides by the row's checked flag whether to drop the part with the same id from
        // selectedParts or to add the row's object, then shows the new count.
        adapter.setPositionListener(new PositionListener() {
            @Override
            public void select(int position) {
                if (!partList.get(position).isChecked()){//已取消选中
                    for (CarParts carParts:selectedParts){
                        if (carParts.getId()==partList.get(position).getId()){
                            // The break right after removing stops the for-each from advancing its
                            // iterator over a list that has just changed.
                            selectedParts.remove(carParts);//删除
                            break;
                        }
                    }
                }else {
                    selectedParts.add(partList.get(position));//添加
                }
                tv_chose_num.setText(String.valueOf(selectedParts.size()));
            }
        });
    }

    /**
     * 扫描二维码
     * @param requestCode 请求码
     * @param resultCode 结果
     * @param data 要找的东西
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 101 is the request code launchScanner uses; any result other than cancel is accepted.
        if (resultCode != RESULT_CANCELED && requestCode == 101) {
            String content = data.getStringExtra("codedContent");

            if (TextUtils.isEmpty(content) || !content.contains("codeType=" + "GoodsInventory")) {
                $toast("无效二维码");
                return;
            }
            // For codeType=GoodsInventory&id=12 the map gets codeType and id = 12; a piece without
            // '=' or with extra ones, such as a=b=c, is skipped, and so is id= because split drops
            // the empty trailing value.
            Map<String, String> map = new HashMap<>();
            String[] tmpArr = content.split("&");
            for (String str : tmpArr) {
                if (str.contains("=") && str.split("=").length == 2) {
                    map.put(str.split("=")[0], str.split("=")[1]);
                }
            }
            if (map.containsKey("id")) {
                try {
                    // A non-numeric id throws NumberFormatException, caught below as an invalid
                    // code; a valid one is sent as a one-item list through the same submit path as
                    // the confirm button, regardless of ticked parts.
                    int parts_id = Integer.parseInt(map.get("id"));
                    List<CarParts> list = new ArrayList<>();
                    CarParts part = new CarParts();
                    part.setId(parts_id);
                    list.add(part);
                    submitParts(list);
                } catch (Exception e) {
                    e.printStackTrace();
                    $toast("无效二维码");
                }
            } else {
                $toast("无效二维码");
            }
        }
    }

    @Override
    @OnClick({R.id.btn_confirm,R.id.iv_scan_code,R.id.iv_filter})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_filter:
                // Each tap flips filterFlag and its icon, then restarts from page one so the new
                // filter0 value applies.
                if (filterFlag==0){
                    filterFlag=1;
                    iv_filter.setImageResource(R.drawable.ic_filter0_yes);
                }else {
                    filterFlag=0;
                    iv_filter.setImageResource(R.drawable.ic_filter0_no);
                }

                page = 1;
                loadType = 0;
                loadParts(true);
                break;
            case R.id.btn_confirm:
                if (selectedParts==null||selectedParts.size()==0){
                    $toast("请先选择配件！");
                    return;
                }
                // Submission happens only after the user confirms in the dialog; cancel just
                // closes it.
                TipDialog tipDialog=new TipDialog(this);
                tipDialog.setMessage("确定添加配件？");
                tipDialog.addButton2("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                        //提交
                        submitParts(selectedParts);
                    }
                });
                tipDialog.addButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });
                tipDialog.show();
                break;
            case R.id.iv_scan_code:
                String[] perms = {Manifest.permission.CAMERA};
                // Without camera permission the scanner is not started here; it starts from
                // onPermissionsGranted once request 102 is granted.
                if (!EasyPermissions.hasPermissions(TechnicianChosePartsActivity.this, perms)) {
                    EasyPermissions.requestPermissions(this, "需要访问相机权限", 102, perms);
                    return;
                }
                launchScanner();
                break;
            default:
                break;
        }
    }

    private void launchScanner() {
        ZxingConfig config = new ZxingConfig();
        config.setPlayBeep(false);
        Bundle bundle = new Bundle();
        bundle.putSerializable("zxingConfig", config);
        $startActivityForResult(CaptureActivity.class, bundle, 101);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwards results to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 102:
                launchScanner();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        $toast("未获得定位权限");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_task_add_parts;
    }

    private void loadParts(boolean showLoading) {
        // Every request sends the current keyword, page, a page size of 20, filter0 and carNumber;
        // when the match box is ticked the car number is also sent as shelfSpace.
        String keyword = cet_keyword.getText().toString();
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("page", page);
        map.put("limit", 20);
        map.put("filter0",filterFlag);
        map.put("carNumber",carNumber);
        if (cb_pipei.isChecked()){
            map.put("shelfSpace",carNumber);
        }
        requestData(map, showLoading, 1016);
    }

    /**
     * Only each part's id is sent, as inventoryId inside servicingGoods, tied to the task by
     * servicingId under request code 1015.
     */
    private void submitParts(List<CarParts> parts) {
        List<Map<String, Object>> servicingParts = new ArrayList<>();
        for (CarParts carParts:parts){
            Map<String,Object> temp=new HashMap<>();
            temp.put("inventoryId",carParts.getId());
            servicingParts.add(temp);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("servicingId", taskId);
        map.put("servicingGoods", servicingParts);
        requestData(map, true, 1015);
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int method) {
        super.onRequestSuccess(bean, method);
        switch (method) {
            case 1015:
                $toast("添加成功！");
                setResult(RESULT_OK);
                finish();
                break;
            case 1016:
                // Taking the server's currentPage keeps page in line with what was actually
                // returned; a result for page 1 clears the old rows first.
                page = bean.getCurrentPage();
                if (page == 1) {
                    partList.clear();
                }
                List<CarParts> list = JSON.parseObject(bean.getData(), new TypeReference<List<CarParts>>() {
                });
                if (list != null) {
                    //匹配列表中是否有已经选择的项目
                    for (CarParts onlineParts:list){
                        for (CarParts selected:selectedParts){
                            if (onlineParts.getId()==selected.getId()){//已经选择
                                onlineParts.setChecked(true);
                                break;
                            }
                        }
                    }
                    partList.addAll(list);
                }
                adapter.notifyDataSetChanged();
                // With totalPage 3: a refresh that returns page 1 stops the header and leaves
                // load-more open; a load-more that returns page 3 marks loading complete instead
                // of only stopping the footer.
                if (loadType == 0) {
                    xRefreshView.stopRefresh();
                    if (page >= bean.getTotalPage())
                        xRefreshView.setLoadComplete(true);
                    else
                        xRefreshView.setLoadComplete(false);
                } else {
                    if (page >= bean.getTotalPage())
                        xRefreshView.setLoadComplete(true);
                    else
                        xRefreshView.stopLoadMore();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestFailure(int method, String err) {
        super.onRequestFailure(method, err);
        switch (method) {
            case 1016:
                if (loadType == 0) {
                    xRefreshView.stopRefresh();
                } else {
                    // Undoes the increment made before the failed load-more, so the next attempt
                    // requests the same page.
                    page--;
                    xRefreshView.stopLoadMore();
                }
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
