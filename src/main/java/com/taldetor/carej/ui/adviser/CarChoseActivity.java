/*
 * Lists the user's cars twenty at a time, filtered by the keyword field, with pull to refresh and
 * automatic load more. Every list request goes through loadCarList under code 31. handleResult and
 * handleError read the shared currentPage and loadMode to decide whether to replace or append rows
 * and how to stop the refresh view. The "action" extra sets what a row tap does: open the
 * appointment form (1), check the car's last visit or complete its details (0), or return the
 * chosen car to the caller (2). For action 0 a second request, code 5007, fetches order history
 * and ends in a tip dialog.
 */
package com.taldetor.carej.ui.adviser;

import android.content.Intent;
import android.os.Bundle;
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
import com.fenmevia.qcodelib.utils.TimeUtils;
import com.taldetor.carej.R;
import com.taldetor.carej.dialog.PickUpTipDialog;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.CarInfo;
import com.taldetor.carej.ui.adviser.adapter.CarInfoAdapter;
import com.taldetor.carej.ui.boss.entity.OrderHistory;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarChoseActivity extends AppBaseActivity {
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.cet_keyword)
    ClearableEditText cet_keyword;
    @Bind(R.id.tv_new_car)
    TextView tv_new_car;

    private CarInfoAdapter adapter;
    private List<CarInfo> carList;
    /**
     * Starts at 1 and is overwritten by the page number the server returns, so the next load more
     * counts up from the server's value.
     */
    private int currentPage = 1;
    // 0: refresh, 1: load more
    private int loadMode = 0;
    /**
     * Read from the intent, defaulting to 0; a value other than 0, 1 or 2 makes row taps do
     * nothing.
     */
    private int action = 0;
    /**
     * Kept between the history request and the tip dialog, whose confirm button opens details for
     * this car.
     */
    private CarInfo selectedCar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_chose;
    }

    @Override
    protected void initData() {
        super.initData();
        loadCarList(true);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("选择车辆");

        action = getIntent().getIntExtra("action",0);
        // Only in action 1 can a new car be added from here.
        if (action==1){
            tv_new_car.setVisibility(View.VISIBLE);
        }else {
            tv_new_car.setVisibility(View.GONE);
        }

        cet_keyword.setOnEditorActionListener((v, actionId, event) -> {
            // Action id 3 is the IME search action; it restarts from page 1 in refresh mode.
            // Returning false leaves the editor's default handling in place.
            if (actionId == 3) {
                currentPage = 1;
                loadMode = 0;
                loadCarList(true);
            }
            return false;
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
                // The pull header already shows progress, so the request is sent without the
                // progress dialog.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        currentPage = 1;
                        loadMode = 0;
                        loadCarList(false);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSlience) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Page is advanced before the request; if it fails, handleError steps it
                        // back so the next load-more retries the same page.
                        currentPage++;
                        loadMode = 1;
                        loadCarList(false);
                    }
                }, 1000);
            }
        });

        // The adapter holds this same list, and handleResult changes it in place; assigning a new
        // list here would leave the adapter showing stale rows.
        carList = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        adapter = new CarInfoAdapter(this, carList);

        CustomFooterView footerView = new CustomFooterView(this);
        adapter.setLoadMoreView(footerView);

        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(((view, i) -> {
            if (action==1){
                $startActivity(CarAppointmentAddActivity.class);
            }else if (action==0){
                // A car whose isInFactory is not "0" goes through the history check and tip
                // dialog; a car with "0" opens straight into its info screen with action 1.
                if (!carList.get(i).getIsInFactory().equals("0")){
                    selectedCar = carList.get(i);
                    loadOrderHistory(selectedCar.getCarNumber(),selectedCar.getUserId());
                }else {
                    CarInfo car = carList.get(i);
                    Bundle bundle = new Bundle();
                    bundle.putString("carNumber",car.getCarNumber());
                    bundle.putInt("action",1);
                    $startActivity(CarInfoActivity.class,bundle);
                    //汽车信息完善
                }
            }else if (action==2){
                // The CarInfo is put in the result intent, and the picker closes with RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("carInfo",carList.get(i));
                setResult(RESULT_OK,intent);
                finish();
            }
        }));

    }

    @Override
    @OnClick({R.id.iv_search,R.id.tv_new_car})
    public void onClick(View v){
        if (v.getId() == R.id.tv_new_car){
            $startActivity(CarAddNewActivity.class);
        }else if (v.getId() == R.id.iv_search) {
            // A search always reloads from page 1 in refresh mode with the progress dialog, the
            // same as the keyboard's search key.
            currentPage = 1;
            loadMode = 0;
            loadCarList(true);
        }
    }

    /**
     * Shown after the history request, whether it succeeds or fails; an empty message means no
     * earlier visit was found or the request failed.
     */
    private void showLastAcceptTip(String tipMsg){
        PickUpTipDialog pickUpTipDialog = new PickUpTipDialog(this,tipMsg);
        pickUpTipDialog.setConfirmListener(view -> {
            pickUpTipDialog.dismiss();
            Bundle bundle = new Bundle();
            bundle.putString("carNumber",selectedCar.getCarNumber());
            bundle.putInt("action",1);
            $startActivity(CarInfoActivity.class,bundle);
        });
        pickUpTipDialog.show();
    }

    private void loadCarList(boolean showProgress) {
        // The keyword is read fresh on each call, so refresh and load more keep the current
        // filter.
        String keyword = cet_keyword.getText().toString();
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("isInFactory", "");
        params.put("page", currentPage);
        params.put("limit", 20);
        requestData(params, showProgress, 31);
    }

    private void loadOrderHistory(String carNumber,int userId){
        Map<String, Object> params = new HashMap<>();
        params.put("carNumber", carNumber);
        params.put("userId", userId);
        params.put("page", 1);
        // Only the first entry is read, so a small page is enough.
        params.put("limit", 2);
        requestData(params, true, 5007);
    }

    @Override
    public void handleResult(BaseBean result, int requestCode) {
        switch (requestCode) {
            case 31:
                // For example, a refresh that returns page 1 clears the rows before adding, while
                // a load more that returns page 3 appends to the rows already shown.
                currentPage = result.getCurrentPage();
                if (currentPage == 1) {
                    carList.clear();
                }
                List<CarInfo> list = JSON.parseObject(result.getData(), new TypeReference<List<CarInfo>>() {
                });
                if (list != null) {
                    carList.addAll(list);
                }
                adapter.notifyDataSetChanged();

                // In refresh mode the header is stopped, and load more is closed or reopened by
                // comparing against the total page count. With total 3, page 1 keeps it open. In
                // load more mode, reaching the last page marks it complete instead of just
                // stopping the footer.
                if (loadMode == 0) {
                    xRefreshView.stopRefresh();
                    if (currentPage >= result.getTotalPage()) {
                        xRefreshView.setLoadComplete(true);
                    } else {
                        xRefreshView.setLoadComplete(false);
                    }
                } else {
                    if (currentPage >= result.getTotalPage()) {
                        xRefreshView.setLoadComplete(true);
                    } else {
                        xRefreshView.stopLoadMore();
                    }
                }
                break;
            case 5007:
                List<OrderHistory> historyList = JSON.parseObject(result.getData(),new TypeReference<List<OrderHistory>>(){});
                String tipContent = "";
                if (historyList!=null&&historyList.size()>0){
                    // The first entry's welcome time is formatted to the second as the last
                    // pick-up time.
                    tipContent = "上次接车时间：" + TimeUtils.date2String(historyList.get(0).getWelcomeTime(),"yyyy-MM-dd HH:mm:ss");
                }
                showLastAcceptTip(tipContent);
                break;
        }
    }

    @Override
    public void handleError(int requestCode, String msg) {
        super.handleError(requestCode, msg);
        if (requestCode == 31) {
            if (loadMode == 0) {
                // A failed refresh only stops the header; the rows already shown stay.
                xRefreshView.stopRefresh();
            } else {
                currentPage--;
                xRefreshView.stopLoadMore();
            }
            // Redraws the list so the footer and empty view match the unchanged data.
            adapter.notifyDataSetChanged();
        }else if (requestCode==5007){
            // On failure the dialog still opens with an empty message, so the user can go on to
            // the car's details.
            showLastAcceptTip("");
        }
    }
}
