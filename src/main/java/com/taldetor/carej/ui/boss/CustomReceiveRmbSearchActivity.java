/*
 * Lists one customer's orders page by page and lets the user tick orders. It shows the count and
 * unpaid sum of the ticked ones and submits their order numbers as one receipt. The date-range and
 * car-number filters live in fields that loadOrders reads on each query, so a changed filter only
 * applies on the next search, refresh or load-more. Page replies (5025) use the server's current
 * and total page, together with loadMode, to replace or append rows and to stop the right
 * indicator. A successful receipt reply (5024) starts a refresh.
 */
package com.taldetor.carej.ui.boss;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.dialog.DateRangeDialog;
import com.taldetor.carej.dialog.TipDialog;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.ui.boss.adapter.OrderSelectAdapter;
import com.taldetor.carej.ui.common.entity.OrderInfo;
import com.taldetor.carej.util.MoneyFormatter;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 老板工作台-客户-收银-搜索 */
public class CustomReceiveRmbSearchActivity extends AppBaseActivity {
  @Bind(R.id.rv_list)
  RecyclerView rvList;

  @Bind(R.id.tv_chose_time)
  TextView tvChoseTime;
  @Bind(R.id.tv_chose_carnumber)
  TextView tvChoseCarnumber;
  @Bind(R.id.tv_total_num)
  TextView tvTotalNum;
  @Bind(R.id.tv_total_rmb)
  TextView tvTotalRmb;
  @Bind(R.id.xrefreshview)
  XRefreshView xRefreshView;

  /**
   * This is the same list the adapter is built with, and each item's isChosed flag holds its
   * selection; there is no separate selection set.
   */
  private List<OrderInfo> orders;
  private OrderSelectAdapter adapter;
  /**
   * Read from the intent in initView, defaulting to 0; it is sent as userId with every request.
   */
  private int customId;
  /**
   * page is advanced locally for a load-more and then overwritten by the server's current page in
   * handleResponse.
   */
  private int page = 1;

  /**
   * 0 marks a first-page query (initial, search or refresh) and 1 a load-more; handleResponse and
   * handleError use it to pick which indicator to stop.
   */
  private int loadMode = 0;
  /**
   * An empty string means no filter. The date range is sent only when both ends are set.
   */
  private String startTime = "";
  private String endTime = "";
  private String carNumber = "";

  private void receiveOrders() {
    // Joins the numbers of the ticked orders with commas. For example, ticked A1 and C3 give
    // "A1,C3," and the trailing comma is then cut to leave "A1,C3".
    StringBuilder builer = new StringBuilder();
    for (OrderInfo o : orders) {
      if (o.isChosed) {
        builer.append(o.getOrderNumber());
        builer.append(",");
      }
    }
    String idsStr = builer.toString();
    if (idsStr.endsWith(",")) {
      idsStr = idsStr.substring(0, idsStr.length() - 1);
    }
    Map<String, Object> map = new HashMap<>();
    map.put("userId", customId);
    map.put("orderNumbers", idsStr);
    doRequest(map, true, 5024);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_custom_receive_rmb_search;
  }

  /**
   * The initial load asks for the first page without filters and shows a progress dialog.
   */
  @Override
  protected void initData() {
    super.initData();
    page = 1;
    loadMode = 0;
    loadOrders(true);
  }

  @Override
  protected void initView() {
    super.initView();
    setPageTitle("客户车辆列表");
    customId = getIntent().getIntExtra("customId", 0);
    xRefreshView.setPinnedTime(200);
    xRefreshView.setPullLoadEnable(true);
    xRefreshView.setMoveForHorizontal(true);
    xRefreshView.setAutoLoadMore(true);
    xRefreshView.setCustomHeaderView(new CustomGifHeader(this));
    xRefreshView.setEmptyView(R.layout.view_empty_list);
    xRefreshView.setXRefreshViewListener(
        new XRefreshView.SimpleXRefreshListener() {
          @Override
          public void onRefresh(boolean isPullDown) {
            // Resets to page 1 and loadMode 0 after a short delay, with no dialog because the pull
            // header is already on screen.
            new Handler()
                .postDelayed(
                    () -> {
                      page = 1;
                      loadMode = 0;
                      loadOrders(false);
                    },
                    500);
          }

          @Override
          public void onLoadMore(boolean isSilence) {
            // The page is advanced before the request; if the load fails, handleError steps it
            // back so the next attempt asks for the same page.
            new Handler()
                .postDelayed(
                    () -> {
                      page++;
                      loadMode = 1;
                      loadOrders(false);
                    },
                    1000);
          }
        });

    orders = new ArrayList<>();
    rvList.setHasFixedSize(true);
    LinearLayoutManager llm = new LinearLayoutManager(this);
    rvList.setLayoutManager(llm);
    adapter = new OrderSelectAdapter(this, orders);
    rvList.setAdapter(adapter);
    adapter.setCustomLoadMoreView(new CustomFooterView(this));

    // The totals are recomputed from scratch on each selection change. For example, ticked orders
    // unpaid 12.5 and 30 show 2 and 42.5.
    adapter.setSelectionListener(
        () -> {
          int num = 0;
          float rmb = 0f;
          for (OrderInfo o : orders) {
            if (o.isChosed) {
              num++;
              rmb = rmb + o.getAmountNotPay();
            }
          }
          tvTotalNum.setText(String.valueOf(num));
          tvTotalRmb.setText(MoneyFormatter.format(rmb));
        });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A resultCode of 0 is Activity.RESULT_CANCELED, so a cancelled car picker leaves the current
    // filter as it is.
    if (resultCode == 0) {
      return;
    }
    switch (requestCode) {
      case 101:
        // Request code 101 matches the car list started from the car-number label. An empty result
        // clears the car filter but leaves the label text unchanged.
        carNumber = data.getStringExtra("carNumber");
        if (!TextUtils.isEmpty(carNumber)) {
          tvChoseCarnumber.setText(carNumber);
        }
        break;
    }
  }

  @Override
  @OnClick({R.id.tv_chose_time, R.id.tv_chose_carnumber, R.id.btn_search, R.id.btn_receive_rmb})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_search:
        // Search restarts from page 1 with a dialog and applies whatever filters are currently
        // set.
        page = 1;
        loadMode = 0;
        loadOrders(true);
        break;
      case R.id.tv_chose_carnumber:
        Bundle cars = new Bundle();
        // The car list gets customId as a string extra and is started with request code 101, which
        // onActivityResult matches.
        cars.putString("customId", String.valueOf(customId));
        $startActivityForResult(CustomRecvCarListActivity.class, cars, 101);
        break;
      case R.id.tv_chose_time:
        DateRangeDialog dialog =
            new DateRangeDialog(
                this,
                startTime,
                endTime,
                (start, end) -> {
                  // Only stores the chosen range and updates the label; no query runs until search
                  // or refresh.
                  startTime = start;
                  endTime = end;
                  tvChoseTime.setText(startTime + " 至 " + endTime);
                });
        dialog.show();
        break;
      case R.id.btn_receive_rmb:
        // onClick only calls receiveOrders after this check finds at least one ticked order, so it
        // never runs with an empty selection.
        boolean hasSelected = false;
        for (OrderInfo o : orders) {
          if (o.isChosed) {
            hasSelected = true;
            break;
          }
        }
        if (!hasSelected) {
          $toast("请选择收款订单");
          break;
        }
        TipDialog dialog2 = new TipDialog(this);
        dialog2.setMessage("确定收款？");
        dialog2.addConfirmButton(
            view1 -> {
              dialog2.dismiss();
              receiveOrders();
            });
        dialog2.addCancelButton(
            view1 -> {
              dialog2.dismiss();
            });
        dialog2.show();
        break;
    }
  }

  private void loadOrders(boolean showDialog) {
    Map<String, Object> map = new HashMap<>();
    map.put("userId", customId);
    // Widens the dates to whole days: start S and end E are sent as "S 00:00:00" and "E 23:59:59".
    if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
      map.put("createdTimeMin", startTime + " 00:00:00");
      map.put("createdTimeMax", endTime + " 23:59:59");
    }
    if (!TextUtils.isEmpty(carNumber)) {
      map.put("carNumber", carNumber);
    }
    map.put("page", page);
    // Each page asks for 20 rows.
    map.put("limit", 20);
    doRequest(map, showDialog, 5025);
  }

  @Override
  public void handleResponse(BaseBean bean, int type) {
    super.handleResponse(bean, type);
    if (type == 5025) {
      // The server's current page replaces the local counter. Page 1 clears the list first, so a
      // first-page reply replaces the rows and later pages append to them.
      page = bean.getCurrentPage();
      if (page == 1) {
        orders.clear();
      }
      // A null parse result adds nothing, but the adapter is still notified.
      List<OrderInfo> tmp = JSON.parseObject(bean.getData(), new TypeReference<List<OrderInfo>>() {});
      if (tmp != null) {
        orders.addAll(tmp);
      }
      adapter.notifyDataSetChanged();

      // In first-page mode, load-more is marked complete when no further page exists (page 1 of 1)
      // and re-enabled otherwise (page 1 of 3). In load-more mode, the last page marks it
      // complete, and any other page only stops the footer.
      if (loadMode == 0) {
        xRefreshView.stopRefresh();
        if (page >= bean.getTotalPage()) {
          xRefreshView.setLoadComplete(true);
        } else {
          xRefreshView.setLoadComplete(false);
        }
      } else {
        if (page >= bean.getTotalPage()) {
          xRefreshView.setLoadComplete(true);
        } else {
          xRefreshView.stopLoadMore();
        }
      }
    } else if (type == 5024) {
      $toast("收款成功");
      // Starts the refresh view's refresh, whose onRefresh above reloads page 1 with the current
      // filters.
      xRefreshView.startRefresh();
    }
  }

  @Override
  public void handleError(int type, String error) {
    super.handleError(type, error);
    // Only failed page loads are handled here; any other failed request is left to the base class.
    if (type == 5025) {
      if (loadMode == 0) {
        xRefreshView.stopRefresh();
      } else {
        // Undoes the increment from onLoadMore so a retry asks for the same page again.
        page--;
        xRefreshView.stopLoadMore();
      }
      adapter.notifyDataSetChanged();
    }
  }
}
