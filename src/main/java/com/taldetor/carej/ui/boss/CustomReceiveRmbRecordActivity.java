/*
 * Sets up the receipt-record screen: a pull-to-refresh container around a vertical list whose
 * adapter is built over the records list. After 500 ms a pull-refresh resets page to 1 and
 * loadMode to 0, and after 1000 ms a load-more increments page and sets loadMode to 1. Both then
 * call loadRecords without a progress dialog. page and loadMode are the state these callbacks hand
 * to the loading step.
 */
package com.taldetor.carej.ui.boss;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.Custom;
import com.taldetor.carej.ui.boss.adapter.CustomReceiveRmbAdapter;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.List;

/** 老板工作台-客户-收款记录 */
public class CustomReceiveRmbRecordActivity extends AppBaseActivity {
  /**
   * Starts at 1, so the first page asked for is page 1.
   */
  private int page = 1;
  @Bind(R.id.xrefreshview)
  XRefreshView xRefreshView;

  private CustomReceiveRmbAdapter adapter;
  private List<Custom> records;
  @Bind(R.id.rv_list)
  RecyclerView rvList;
  /**
   * Set to 0 after a refresh and to 1 after a load-more, recording which gesture caused the latest
   * load.
   */
  private int loadMode;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_custom_receive_rmb_record;
  }

  @Override
  protected void initView() {
    super.initView();
    setPageTitle("收款记录");
    xRefreshView.setPinnedTime(200);
    xRefreshView.setPullLoadEnable(true);
    xRefreshView.setMoveForHorizontal(true);
    xRefreshView.setAutoLoadMore(true);
    xRefreshView.setCustomHeaderView(new CustomGifHeader(this));
    xRefreshView.setEmptyView(R.layout.view_empty_list);

    xRefreshView.setXRefreshViewListener(
        new XRefreshView.SimpleXRefreshListener() {
          @Override
          public void onRefresh() {
            // new Handler() uses the looper of the calling thread, so the delayed runnable runs on
            // the same thread that delivered the refresh callback.
            new Handler()
                .postDelayed(
                    new Runnable() {
                      @Override
                      public void run() {
                        page = 1;
                        loadMode = 0;
                        loadRecords(false);
                      }
                    },
                    500);
          }

          @Override
          public void onLoadMore(boolean isSilence) {
            new Handler()
                .postDelayed(
                    new Runnable() {
                      @Override
                      public void run() {
                        page++;
                        loadMode = 1;
                        loadRecords(false);
                      }
                    },
                    1000);
          }
        });

    // Created before the adapter, so the adapter is built with a non-null list that later changes
    // can go into.
    records = new ArrayList<>();

    rvList.setHasFixedSize(true);
    LinearLayoutManager llm = new LinearLayoutManager(this);
    rvList.setLayoutManager(llm);
    adapter = new CustomReceiveRmbAdapter(this, records);
    rvList.setAdapter(adapter);
    // The custom footer is set on the adapter, not on the refresh container.
    adapter.setCustomLoadMoreView(new CustomFooterView(this));
  }

  private void loadRecords(boolean showDialog) {}
}
