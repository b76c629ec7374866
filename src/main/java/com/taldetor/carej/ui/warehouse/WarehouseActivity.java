/*
 * Presents the warehouse-staff home screen: a pull-to-refresh area with user details, outgoing and
 * incoming stock counts, a rotating text banner of adverts, and a four-column grid of shortcut
 * tiles that open other screens. initView configures the refresh view and builds the tile list.
 * initData fires three requests identified by the codes 2002, 2047 and 74, and each reply comes
 * back through onRequestSuccess or onRequestFailed, which switch on the same code to update the
 * matching views. A pull-down refresh repeats the three requests without the loading indicator,
 * and back must be pressed twice within two seconds before AppManager's finishAllActivity is
 * called.
 */
package com.taldetor.carej.ui.warehouse;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.andview.refreshview.XRefreshView;
import com.superluo.textbannerlibrary.TextBannerView;
import com.fenmevia.qcodelib.utils.AppManager;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.common.AdvInfoDetailActivity;
import com.taldetor.carej.ui.common.MessageActivity;
import com.taldetor.carej.ui.common.MyAttendanceActivity;
import com.taldetor.carej.ui.common.SettingActivity;
import com.taldetor.carej.ui.common.entity.AdvInfo;
import com.taldetor.carej.ui.sharedwh.SharedWarehouseActivity;
import com.taldetor.carej.ui.warehouse.adapter.CommonUsedAdapter;
import com.taldetor.carej.ui.warehouse.entity.CommonUsed;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;
import com.taldetor.print.DeviceConnFactoryManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WarehouseActivity extends AppBaseActivity {

    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_org_name)
    TextView tv_org_name;
    @Bind(R.id.tv_attendance)
    TextView tv_attendance;
    @Bind(R.id.tv_message_num)
    TextView tv_message_num;
    @Bind(R.id.tv_achievement)
    TextView tv_achievement;
    @Bind(R.id.tv_task_num)
    TextView tv_task_num;
    /**
     * The tv_out_* fields show outgoing movement counts and the tv_in_* fields incoming ones; all
     * eight are filled only by the 2047 branch of onRequestSuccess.
     */
    @Bind(R.id.tv_out_total)
    TextView tv_out_total;
    @Bind(R.id.tv_out_receive)
    TextView tv_out_receive;
    @Bind(R.id.tv_out_pandian)
    TextView tv_out_pandian;
    @Bind(R.id.tv_out_other)
    TextView tv_out_other;
    @Bind(R.id.tv_in_total)
    TextView tv_in_total;
    @Bind(R.id.tv_in_receive)
    TextView tv_in_receive;
    @Bind(R.id.tv_in_pandian)
    TextView tv_in_pandian;
    @Bind(R.id.tv_in_other)
    TextView tv_in_other;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Tile definitions shown by the grid; the adapter's click listener indexes into this same
     * list, so its order must match the order the adapter renders.
     */
    private List<CommonUsed> commonUsedList;
    private CommonUsedAdapter adapter;
    @Bind(R.id.tv_banner)
    TextBannerView tvBanner;

    /**
     * Time in milliseconds of the last back press that showed the exit hint; it starts at 0, so
     * the first press always shows the hint.
     */
    private long lastBackPressTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_warehouse;
    }

    @Override
    protected void initView() {
        super.initView();
        initBase();
        setTitle("仓管端");

        xRefreshView.setPinnedTime(200);
        // Pull-up loading and auto load-more are off, so only a pull-down gesture reaches
        // onRefresh.
        xRefreshView.setPullLoadEnable(false); // 是否可以上拉加载
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setCustomHeaderView(new CustomGifHeader(WarehouseActivity.this));
        xRefreshView.setCustomFooterView(new CustomFooterView(WarehouseActivity.this));
        xRefreshView.setEmptyView(R.layout.view_empty_list);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                // After a 500 ms delay, reloads all three data sets with showLoading false, since
                // the refresh header already shows progress; the header is stopped only by the
                // 2002 success or failure handling, not by the other two requests.
                new Handler().postDelayed(() -> {
                    loadUserInfo(false);
                    loadStockStats(false);
                    loadAdvs();
                }, 500);
            }

            // Left empty because pull-up loading is disabled above.
            @Override
            public void onLoadMore(boolean isSilence) {

            }
        });


        // Eleven tiles are built, each with an icon, a label and a target activity; the two
        // PartsReceiveListActivity tiles differ only by their "action" extra, 0 for 领料出仓 and 1 for
        // 退料入仓.
        commonUsedList = new ArrayList<>();
        CommonUsed commonUsed = new CommonUsed();
        commonUsed.setResId(R.mipmap.ic_modify_receive_parts);
        commonUsed.setTxt("维修领料");
        commonUsed.setCls(PickingPartsCarsActivity.class);
        commonUsedList.add(commonUsed);
        CommonUsed commonUsed1 = new CommonUsed();
        commonUsed1.setResId(R.mipmap.ic_modify_return_parts);
        commonUsed1.setTxt("维修退料");
        commonUsed1.setCls(ReturnPartsCarsActivity.class);
        commonUsedList.add(commonUsed1);
        CommonUsed commonUsed2 = new CommonUsed();
        commonUsed2.setResId(R.mipmap.ic_modify_return_parts);
        commonUsed2.setTxt("领料出仓");
        // Each tile needs its own Bundle; if one were shared, both tiles would carry the last
        // "action" value written.
        Bundle bundle = new Bundle();
        bundle.putInt("action", 0);
        commonUsed2.setBundle(bundle);
        commonUsed2.setCls(PartsReceiveListActivity.class);
        commonUsedList.add(commonUsed2);
        CommonUsed commonUsed3 = new CommonUsed();
        commonUsed3.setResId(R.mipmap.ic_modify_receive_parts);
        commonUsed3.setTxt("退料入仓");
        Bundle bundle1 = new Bundle();
        bundle1.putInt("action", 1);
        commonUsed3.setBundle(bundle1);
        commonUsed3.setCls(PartsReceiveListActivity.class);
        commonUsedList.add(commonUsed3);
        CommonUsed commonUsed5 = new CommonUsed();
        commonUsed5.setResId(R.mipmap.ic_stock_detail);
        commonUsed5.setTxt("库存管理");
        commonUsed5.setCls(StockManagerActivity.class);
        commonUsedList.add(commonUsed5);
        CommonUsed commonUsed6 = new CommonUsed();
        commonUsed6.setResId(R.mipmap.ic_car_parts_manager);
        commonUsed6.setTxt("配件管理");
        commonUsed6.setCls(PartsManagerActivity.class);
        commonUsedList.add(commonUsed6);

        CommonUsed commonUsed8 = new CommonUsed();
        commonUsed8.setResId(R.mipmap.ic_stock_check);
        commonUsed8.setTxt("库存调整单");
        commonUsed8.setCls(PartsStockCheckListActivity.class);
        commonUsedList.add(commonUsed8);

        CommonUsed commonUsed10 = new CommonUsed();
        commonUsed10.setResId(R.mipmap.ic_stock_check);
        commonUsed10.setTxt("货架整理");
        commonUsed10.setCls(GoodsShelvesManagerActivity.class);
        commonUsedList.add(commonUsed10);

        CommonUsed commonUsed9 = new CommonUsed();
        commonUsed9.setResId(R.mipmap.ic_car_parts_manager);
        commonUsed9.setTxt("销售出库");
        commonUsed9.setCls(SalerOutOrderActivity.class);
        commonUsedList.add(commonUsed9);

        CommonUsed commonUsed11 = new CommonUsed();
        commonUsed11.setResId(R.mipmap.ic_car_parts_manager);
        commonUsed11.setTxt("共享仓库");
        commonUsed11.setCls(SharedWarehouseActivity.class);
        commonUsedList.add(commonUsed11);

        CommonUsed commonUsed12 = new CommonUsed();
        commonUsed12.setResId(R.mipmap.ic_car_parts_manager);
        commonUsed12.setTxt("工具辅料");
        commonUsed12.setCls(ToolsActivity.class);
        commonUsedList.add(commonUsed12);

        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        // With 4 columns, the 11 tiles fill three rows of 4, 4 and 3.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        rvList.setLayoutManager(gridLayoutManager);
        adapter = new CommonUsedAdapter(this, commonUsedList);
        rvList.setAdapter(adapter);
        adapter.setListener(new TagClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the tile's target class, passing its Bundle when one is set; a tile
                // without a target class shows only a "研发中..." toast.
                if (commonUsedList.get(position).getCls() != null) {
                    if (commonUsedList.get(position).getBundle() != null) {
                        $startActivity(commonUsedList.get(position).getCls(), commonUsedList.get(position).getBundle());
                    } else {
                        $startActivity(commonUsedList.get(position).getCls());
                    }
                } else {
                    $toast("研发中...");
                }
            }
        });
    }

    /**
     * The first load shows the loading indicator for the user-info and stats requests, while the
     * advert request always runs without it.
     */
    @Override
    protected void initData() {
        super.initData();
        loadUserInfo(true);
        loadStockStats(true);
        loadAdvs();
    }

    private void loadAdvs() {
        // 74 identifies the advert request; its reply is handled by the case 74 branch of
        // onRequestSuccess.
        request(new HashMap<>(), false, 74);
    }

    @Override
    @OnClick(R.id.ll_my_message)
    public void backViewOnClick(View v) {
        // The id check keeps the method from acting if it is called for any other view.
        if (v.getId() == R.id.ll_my_message) {
            $startActivity(MessageActivity.class);
        }
    }


    /**
     * Example: a press at 10,000 ms stores 10,000 and shows the hint. A second press at 11,500 ms
     * gives a gap of 1,500, which is not above 2,000, so all activities are finished. A second
     * press at 12,500 ms would instead show the hint again and restart the window.
     */
    @Override
    public void onBackPressed() {
        //双击退出
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            lastBackPressTime = System.currentTimeMillis();
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
        } else {
            AppManager.getAppManager().finishAllActivity();
        }
    }

    @OnClick({R.id.iv_setting, R.id.ll_attendance})
    @Override
    public void onClick(View v) {
        // Dispatches the two views bound to this method; any other id matches no case and does
        // nothing.
        switch (v.getId()) {
            case R.id.iv_setting:
                $startActivity(SettingActivity.class);
                break;
            case R.id.ll_attendance:
                $startActivity(MyAttendanceActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base class teardown and calls DeviceConnFactoryManager.closeAll when this
        // screen is destroyed.
        DeviceConnFactoryManager.closeAll();
    }

    private void loadUserInfo(boolean showLoading) {
        request(new HashMap<>(), showLoading, 2002);
    }

    /**
     * Goes through the same request path as loadUserInfo but sends one parameter, rankType 2; the
     * reply is handled by case 2047.
     */
    private void loadStockStats(boolean showLoading) {
        Map<String, Object> params = new HashMap<>();
        params.put("rankType", 2);
        request(params, showLoading, 2047);
    }

    /**
     * Each case parses bean.getData() in its own shape: a JSON object for 2002, a JSON array for
     * 2047 and a typed list for 74.
     */
    @Override
    public void onRequestSuccess(BaseBean bean, int code) {
        super.onRequestSuccess(bean, code);
        switch (code) {
            case 2002: {
                // Ending the refresh here means a pull-down completes when user info arrives, even
                // if the stats or adverts are still pending.
                xRefreshView.stopRefresh();
                JSONObject json = JSON.parseObject(bean.getData());
                tv_name.setText(json.getString("userName"));
                tv_org_name.setText(json.getString("orgName"));
                tv_message_num.setText(json.getString("myMessageNum"));
                tv_task_num.setText(json.getString("taskNum"));
                tv_achievement.setText(json.getString("achievementNum"));
                tv_attendance.setText(json.getString("staffKqNum"));
            }
            break;
            case 2047: {
                JSONArray statsInfo = JSON.parseArray(bean.getData());
                int outTotal = 0, outReceive = 0, outPandian = 0, outOther = 0, inTotal = 0, inReceive = 0, inPandian = 0, inOther = 0;
                // When the array is null or empty, every count stays 0, including both "other"
                // counts.
                if (statsInfo != null && statsInfo.size() > 0) {
                    for (int i = 0; i < statsInfo.size(); i++) {
                        JSONObject v = statsInfo.getJSONObject(i);
                        // An entry whose "value" ends in "-0" adds its "num" to the outgoing
                        // total, and one ending in "-1" adds to the incoming total; entries ending
                        // otherwise are not counted.
                        if (v.getString("value").endsWith("-0")) {
                            outTotal += v.getIntValue("num");
                        } else if (v.getString("value").endsWith("-1")) {
                            inTotal += v.getIntValue("num");
                        }

                        // The exact codes pick single counts by assignment, so a repeated code
                        // overwrites the earlier num, while the total adds every occurrence.
                        if (v.getString("value").equals("IOT3-0")) {
                            outReceive = v.getIntValue("num");
                        }

                        if (v.getString("value").equals("IOT3-1")) {
                            inReceive = v.getIntValue("num");
                        }

                        if (v.getString("value").equals("IOT5-0")) {
                            outPandian = v.getIntValue("num");
                        }

                        if (v.getString("value").equals("IOT5-1")) {
                            inPandian = v.getIntValue("num");
                        }
                    }
                    // The "other" counts are derived from the totals. Example: outgoing entries
                    // with num 5 (IOT3-0), 2 (IOT5-0) and 4 (another value ending in -0) give
                    // outTotal 11, outReceive 5 and outPandian 2, so outOther = 11 - 5 - 2 = 4.
                    inOther = inTotal - inReceive - inPandian;
                    outOther = outTotal - outReceive - outPandian;
                }
                tv_out_total.setText(String.valueOf(outTotal));
                tv_out_receive.setText(String.valueOf(outReceive));
                tv_out_pandian.setText(String.valueOf(outPandian));
                tv_out_other.setText(String.valueOf(outOther));
                tv_in_total.setText(String.valueOf(inTotal));
                tv_in_receive.setText(String.valueOf(inReceive));
                tv_in_pandian.setText(String.valueOf(inPandian));
                tv_in_other.setText(String.valueOf(inOther));
            }
            break;
            case 74: {
                List<AdvInfo> advInfoList = JSON.parseObject(bean.getData(), new TypeReference<List<AdvInfo>>() {
                });
                // The banner is shown only when at least one advert arrives; otherwise it is
                // hidden, and its space is removed with GONE.
                if (advInfoList != null && advInfoList.size() > 0) {
                    tvBanner.setVisibility(View.VISIBLE);
                    List<String> tips = new ArrayList<>();
                    // tips is built in the same order as advInfoList, so the position passed to
                    // the click listener indexes the matching advert.
                    for (int i = 0; i < advInfoList.size(); i++) {
                        tips.add(advInfoList.get(i).title);
                    }
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_adv_icon);
                    tvBanner.setDatasWithDrawableIcon(tips, drawable, 18, 3);
                    // The listener captures this reply's advInfoList; a later refresh installs a
                    // new listener with its own list.
                    tvBanner.setItemOnClickListener((data, position) -> {
                        Bundle bundle = new Bundle();
                        bundle.putInt("advId", advInfoList.get(position).id);
                        $startActivity(AdvInfoDetailActivity.class, bundle);
                    });
                } else {
                    tvBanner.setVisibility(View.GONE);
                }
            }
            break;
        }
    }

    @Override
    public void onRequestFailed(int code, String msg) {
        super.onRequestFailed(code, msg);
        // Only the user-info request stops the refresh header on failure; failures of 2047 or 74
        // have no case here and leave their views unchanged.
        switch (code) {
            case 2002:
                xRefreshView.stopRefresh();
                break;
        }
    }
}
