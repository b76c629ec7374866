/*
 * Runs the home dashboard, which shows order counts per status, today's vehicle and revenue
 * figures, and a scrolling ad banner. Three requests go out through requestData with codes 5002,
 * 5003 and 74: first from initData, and again 500 ms after each pull-down refresh. Their replies
 * come back to onDataResponse, which parses the JSON by request code and writes it into the bound
 * views. The pull-down spinner is stopped only when the 5002 reply is handled. Taps on rows open
 * an order list with an "action" number, the business data screen, or settings.
 */
package com.taldetor.carej.ui.boss.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.andview.refreshview.XRefreshView;
import com.superluo.textbannerlibrary.TextBannerView;
import com.taldetor.carej.R;
import com.taldetor.carej.common.BaseFragment;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.ui.boss.BusinessActivity;
import com.taldetor.carej.ui.boss.ModifyOrderAllActivity;
import com.taldetor.carej.ui.common.AdvInfoDetailActivity;
import com.taldetor.carej.ui.common.SettingActivity;
import com.taldetor.carej.ui.common.entity.AdvInfo;
import com.taldetor.carej.util.MoneyFormatter;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页
 */

public class HomeFragment extends BaseFragment {
    /**
     * Pull-down container for the dashboard. initWidget sets it up, and the 5002 reply handler
     * stops its refresh.
     */
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    /**
     * Name labels for each status code. They keep their layout text until a 5002 reply contains
     * that code.
     */
    @Bind(R.id.tv_status_sos1)
    TextView tv_status_sos1;
    @Bind(R.id.tv_status_sos2)
    TextView tv_status_sos2;
    @Bind(R.id.tv_status_sos3)
    TextView tv_status_sos3;
    @Bind(R.id.tv_status_sos4)
    TextView tv_status_sos4;
    @Bind(R.id.tv_status_sos4_5)
    TextView tv_status_sos4_5;
    @Bind(R.id.tv_status_sos5)
    TextView tv_status_sos5;
    @Bind(R.id.tv_status_sos6)
    TextView tv_status_sos6;
    /**
     * Per-status counts, written as the reply's "num" string rather than the summed integer.
     */
    @Bind(R.id.tv_status_sos1_num)
    TextView tv_status_sos1_num;
    @Bind(R.id.tv_status_sos2_num)
    TextView tv_status_sos2_num;
    @Bind(R.id.tv_status_sos3_num)
    TextView tv_status_sos3_num;
    @Bind(R.id.tv_status_sos4_num)
    TextView tv_status_sos4_num;
    @Bind(R.id.tv_status_sos4_5_num)
    TextView tv_status_sos4_5_num;
    @Bind(R.id.tv_status_sos5_num)
    TextView tv_status_sos5_num;
    @Bind(R.id.tv_status_sos6_num)
    TextView tv_status_sos6_num;

    /**
     * Sum of the "num" values for SOS1 through SOS5, including SOS4-5 but leaving out SOS6.
     */
    @Bind(R.id.tv_in_carnum)
    TextView tv_in_carnum;
    /**
     * The four labels filled from the 5003 reply. Each one is updated only when its type string is
     * present.
     */
    @Bind(R.id.tv_yingye_rmb)
    TextView tv_yingye_rmb;
    @Bind(R.id.tv_today_rmb)
    TextView tv_today_rmb;
    @Bind(R.id.tv_today_cars_in)
    TextView tv_today_cars_in;
    @Bind(R.id.tv_today_cars_out)
    TextView tv_today_cars_out;
    /**
     * Shows ad titles, and is hidden whenever the 74 reply holds no ads.
     */
    @Bind(R.id.tv_banner)
    TextBannerView tvBanner;
    public HomeFragment() {
    }

    /**
     * The arguments bundle is empty, so nothing in this class reads back from it.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 加载商家每日营业统计数据,包括进出车辆,营业额和收入
     */
    public void loadBusinessData() {
        // Sends no parameters and no loading tip. The reply is handled under case 5003 of
        // onDataResponse.
        Map<String, Object> map = new HashMap<>();
        requestData(map, false, 5003);
    }

    @Override
    protected void initData() {
        // Only the first order-status load shows a loading tip. Refreshes call it with false.
        super.initData();
        loadOrderStatus(true);
        loadBusinessData();
        loadBanner();
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Pull-up loading and auto load-more are turned off and onLoadMore is empty, so only
        // pull-down refresh triggers any work.
        xRefreshView.setPinnedTime(200);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setCustomHeaderView(new CustomGifHeader(getContext()));
        xRefreshView.setCustomFooterView(new CustomFooterView(getContext()));
        xRefreshView.setEmptyView(R.layout.view_empty_list);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                // After a 500 ms delay, all three requests are sent again without loading tips.
                // The spinner stays up until the 5002 reply reaches stopRefresh.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadOrderStatus(false);
                        loadBusinessData();
                        loadBanner();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean pullLoading) {
            }
        });
    }

    /**
     * Starts ModifyOrderAllActivity with an "action" value as follows: the appointment row passes
     * 1, sos2 to sos5 pass 2 to 6 in order (sos4_5 passes 5), today_in passes 0, and sos6,
     * today_out and today_business_in each pass 7.
     */
    @Override
    @OnClick({R.id.ll_order_appointment,
            R.id.ll_order_sos2,
            R.id.ll_order_sos3,
            R.id.ll_order_sos4,
            R.id.ll_order_sos4_5,
            R.id.ll_order_sos5,
            R.id.ll_order_sos6,
            R.id.ll_today_in,
            R.id.ll_today_out,
            R.id.rl_business_data, R.id.ll_today_business_in, R.id.iv_setting})
    public void onClick(View view) {
        Bundle bundle;
        // Ids that are not listed fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.ll_order_appointment:
                bundle = new Bundle();
                bundle.putInt("action", 1);
                $startActivity(ModifyOrderAllActivity.class, bundle);
                break;
            case R.id.ll_order_sos2:
                bundle = new Bundle();
                bundle.putInt("action", 2);
                $startActivity(ModifyOrderAllActivity.class, bundle);
                break;
            case R.id.ll_order_sos3:

                bundle = new Bundle();
                bundle.putInt("action", 3);
                $startActivity(ModifyOrderAllActivity.class, bundle);
                break;
            case R.id.ll_order_sos4:
                bundle = new Bundle();
                bundle.putInt("action", 4);
                $startActivity(ModifyOrderAllActivity.class, bundle);
                break;
            case R.id.ll_order_sos4_5:
                bundle = new Bundle();
                bundle.putInt("action", 5);
                $startActivity(ModifyOrderAllActivity.class, bundle);
                break;
            case R.id.ll_order_sos5:
                bundle = new Bundle();
                bundle.putInt("action", 6);
                $startActivity(ModifyOrderAllActivity.class, bundle);
                break;
            case R.id.ll_order_sos6:
                bundle = new Bundle();
                bundle.putInt("action", 7);
                $startActivity(ModifyOrderAllActivity.class, bundle);
                break;
            case R.id.ll_today_in:
                bundle = new Bundle();
                bundle.putInt("action", 0);
                $startActivity(ModifyOrderAllActivity.class, bundle);
                break;
            case R.id.ll_today_out:
                bundle = new Bundle();
                bundle.putInt("action", 7);
                $startActivity(ModifyOrderAllActivity.class, bundle);
                break;
            // Clicking rl_business_data opens the business data screen.
            case R.id.rl_business_data:
                // Business data and settings are opened with no bundle, unlike the order rows.
                $startActivity(BusinessActivity.class);
                break;
            case R.id.ll_today_business_in:
                bundle = new Bundle();
                bundle.putInt("action", 7);
                $startActivity(ModifyOrderAllActivity.class, bundle);
                break;
            case R.id.iv_setting:
                $startActivity(SettingActivity.class);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Adds nothing to the base onCreate. All setup goes through initWidget and initData.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }

    /**
     * Request code 5002 ties this call to the status-count branch of onDataResponse.
     * showLoadingTip is passed through as given.
     */
    public void loadOrderStatus(boolean showLoadingTip) {
        Map<String, Object> map = new HashMap<>();
        requestData(map, showLoadingTip, 5002);
    }

    private void loadBanner() {
        // Request code 74 leads to the banner branch of onDataResponse.
        Map<String, Object> map = new HashMap<>();
        requestData(map, false, 74);
    }
    @Override
    public void onDataResponse(BaseBean result, int requestCode) {
        // The base handler runs first, then the request code picks the parser. Codes other than
        // 74, 5002 and 5003 are ignored.
        super.onDataResponse(result, requestCode);
        switch (requestCode) {
            case 74:
                // A null or empty list hides the banner, so an ad reply with no items removes ads
                // shown by an earlier reply.
                List<AdvInfo> advList = JSON.parseObject(result.getData(),new TypeReference<List<AdvInfo>>(){});
                if(advList!=null&&advList.size()>0){
                    tvBanner.setVisibility(View.VISIBLE);
                    // The titles are built in advList order, so a banner position matches the
                    // advList index of the same ad.
                    List<String> titles = new ArrayList<>();
                    for (int i =0;i<advList.size();i++){
                        titles.add(advList.get(i).title);
                    }
                    Drawable userDrawable = getResources().getDrawable(R.drawable.ic_adv_icon);
                    // The drawable and the numeric arguments are handed to the banner library
                    // unchanged.
                    tvBanner.setDatasWithDrawableIcon(titles, userDrawable, 18, 3);
                    // The lambda captures advList from this reply. For example, tapping position 2
                    // opens AdvInfoDetailActivity with "advId" set to advList.get(2).id.
                    tvBanner.setItemOnClickListener((item, position) -> {
                        Bundle bundle = new Bundle();
                        bundle.putInt("advId",advList.get(position).id);
                        $startActivity(AdvInfoDetailActivity.class, bundle);
                    });
                }else{
                    tvBanner.setVisibility(View.GONE);
                }
                break;
            case 5002:
                // xRefreshView.stopRefresh() runs before the data is checked, so it runs even when the
                // reply is empty or null.
                xRefreshView.stopRefresh();
                // A null or empty array skips the block, so every label and the total keep their
                // previous values.
                JSONArray jsonArray = JSON.parseArray(result.getData());
                if (jsonArray != null && jsonArray.size() > 0) {
                    // getIntValue counts a missing "num" as 0. For example, SOS1 with 2, SOS3 with
                    // 5 and SOS6 with 4 give a total of 7, because SOS6 is not added. Codes that
                    // are not listed add nothing.
                    int totalNum = 0;
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        String code = obj.getString("value");
                        switch (code) {
                            case "SOS1":
                                totalNum += obj.getIntValue("num");
                                tv_status_sos1.setText(obj.getString("name"));
                                tv_status_sos1_num.setText(obj.getString("num"));
                                break;
                            case "SOS2":
                                totalNum += obj.getIntValue("num");
                                tv_status_sos2.setText(obj.getString("name"));
                                tv_status_sos2_num.setText(obj.getString("num"));
                                break;
                            case "SOS3":
                                totalNum += obj.getIntValue("num");
                                tv_status_sos3.setText(obj.getString("name"));
                                tv_status_sos3_num.setText(obj.getString("num"));
                                break;
                            case "SOS4":
                                totalNum += obj.getIntValue("num");
                                tv_status_sos4.setText(obj.getString("name"));
                                tv_status_sos4_num.setText(obj.getString("num"));
                                break;
                            case "SOS4-5":
                                totalNum += obj.getIntValue("num");
                                tv_status_sos4_5.setText(obj.getString("name"));
                                tv_status_sos4_5_num.setText(obj.getString("num"));
                                break;
                            case "SOS5":
                                totalNum += obj.getIntValue("num");
                                tv_status_sos5.setText(obj.getString("name"));
                                tv_status_sos5_num.setText(obj.getString("num"));
                                break;
                            case "SOS6":
                                // SOS6 updates its own labels but, unlike the other cases, adds
                                // nothing to totalNum.
                                tv_status_sos6.setText(obj.getString("name"));
                                tv_status_sos6_num.setText(obj.getString("num"));
                                break;
                        }
                    }
                    // The total is written once after the loop, and only when the array had
                    // entries.
                    tv_in_carnum.setText(String.valueOf(totalNum));
                }
                break;
            case 5003:
                // Each entry is matched on its "type" string against four fixed labels. Entries
                // with other types change nothing.
                JSONArray array = JSON.parseArray(result.getData());
                if (array != null && array.size() > 0) {
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        String type = obj.getString("type");
                        switch (type) {
                            case "今日出厂": {
                                // getDoubleValue reads a missing "num" as 0. The vehicle counts go
                                // through MoneyFormatter just like the two money figures.
                                tv_today_cars_out.setText(MoneyFormatter.format(obj.getDoubleValue("num")));
                            }
                            break;
                            case "今日进厂": {
                                tv_today_cars_in.setText(MoneyFormatter.format(obj.getDoubleValue("num")));
                            }
                            break;
                            case "今日营业额": {
                                tv_yingye_rmb.setText(MoneyFormatter.format(obj.getDoubleValue("num")));
                            }
                            break;
                            case "今日收入": {
                                // The last of the four figures. If a type appears twice in one
                                // reply, the later entry overwrites the earlier one.
                                tv_today_rmb.setText(MoneyFormatter.format(obj.getDoubleValue("num")));
                            }
                            break;
                        }
                    }
                }
                break;
        }
    }
}
