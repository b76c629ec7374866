/*
 * Shows the user's shipping addresses in a pull-to-refresh list, fetched 20 per page with request
 * 4006. Each trigger sets page and refreshMode before loading: start-up, pull down, pull up, or a
 * result from the add/edit screen. onResult and onError read them to decide whether to replace or
 * append rows and which indicator to stop. Adding and editing both open SWAddressAddActivity with
 * request code 101. With action 1, tapping a row returns that address to the caller.
 */
package com.taldetor.carej.ui.sharedwh;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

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
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.sharedwh.adapter.SWAddressAdapter;
import com.taldetor.carej.ui.sharedwh.entity.SWAddress;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SWAddressManagerActivity extends AppBaseActivity {
	@Bind(R.id.xrefreshview)
	XRefreshView xRefreshView;
	@Bind(R.id.rv_list)
	RecyclerView rvList;
	@Override
	protected int getLayoutId() {
		return R.layout.activity_sw_address_manager;
	}

	private List<SWAddress> addresses;
	private SWAddressAdapter adapter;
	/**
	 * One-based page of the last request; onResult overwrites it with the server's current page.
	 */
	private int page = 1;
	private int refreshMode = 0; //刷新标记，0-下拉刷新,1上拉加载
	/**
	 * Kept so the row can be removed locally once delete request 4007 succeeds.
	 */
	private SWAddress selectedAddress;
	private int action; //0-默认，不带选择动作，1-收货地址选择

	@Override
	protected void initData() {
		super.initData();
		page = 1;
		refreshMode = 0;
		loadAddresses(true);
	}

	@Override
	protected void initView() {
		super.initView();
		setTitleText("收货地址");
		action = getIntent().getIntExtra("action", 0);
		//刷新相关设置
		xRefreshView.setPinnedTime(200);
		xRefreshView.setPullLoadEnable(false);
		xRefreshView.setMoveForHorizontal(true);
		xRefreshView.setAutoLoadMore(false);
		//设置下拉的头部
		xRefreshView.setCustomHeaderView(new CustomGifHeader(this));
		xRefreshView.setEmptyView(R.layout.view_empty_list);
		// onLoadMore is the load-more callback. The page is incremented before the request, and onResult
		// then adopts the server's current page.
		xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
			@Override
			public void onLoadMore(boolean isSilence) {
				// Both flags are set just before the request so onResult appends the rows and
				// stops the footer rather than the header.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						page++;
						refreshMode = 1;
						loadAddresses(false);
					}
				}, 1000);
			}

			@Override
			public void onRefresh() {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						page = 1;
						refreshMode = 0;
						loadAddresses(false);
					}
				}, 500);
			}
		});
		addresses = new ArrayList<>();
		rvList.setHasFixedSize(true);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		rvList.setLayoutManager(layoutManager);
		adapter = new SWAddressAdapter(this, addresses);
		rvList.setAdapter(adapter);
		adapter.setCustomLoadMoreView(new CustomFooterView(this));
		adapter.setOnItemClickListener(new TagClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				if (action == 1) {
					Intent intent = new Intent();
					// Only in selection mode; the address is cast to Serializable for the extra,
					// so SWAddress must implement it or this throws.
					intent.putExtra("address", ((Serializable) addresses.get(position)));
					setResult(RESULT_OK, intent);
					finish();
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Add and edit share code 101; any result other than cancel reloads from page one with the
		// loading indicator.
		if (resultCode != RESULT_CANCELED && requestCode == 101) {
			page = 1;
			refreshMode = 0;
			loadAddresses(true);
		}
	}

	//响应点击调用此方法
	@OnClick({R.id.tv_new_address})
	@Override public void onClick(View v){
		switch (v.getId()) {
			case R.id.tv_new_address:
				$startActivityForResult(SWAddressAddActivity.class, 101);
				break;
			default:
				break;
		}
	}

	public void editAddress(SWAddress address) {//编辑收货地址
		Bundle bundle = new Bundle();
		bundle.putString("addressId", address.getId());
		$startActivityForResult(SWAddressAddActivity.class, bundle, 101);
	}

	private void loadAddresses(boolean showloading) {
		Map<String, Object> map = new HashMap<>();
		map.put("page", page);
		map.put("limit", 20);
		requestData(map, showloading, 4006);
	}

	public void deleteAddress(SWAddress address) { //删除收货地址
		selectedAddress = address;
		Map<String, Object> map = new HashMap<>();
		map.put("id", address.getId());
		requestData(map, true, 4007);
	}

	@Override
	public void onResult(BaseBean resultInfo, int requstCode) {
		switch (requstCode) {
			case 4006:
				page = resultInfo.getCurrentPage();
				// Page one replaces the list and later pages append, so a pull-down refresh drops
				// rows no longer returned.
				if (page == 1) {
					addresses.clear();
				}
				List<SWAddress> _list = JSON.parseObject(resultInfo.getData(), new TypeReference<List<SWAddress>>() {
				});
				if (_list != null) {
					addresses.addAll(_list);
				}
				adapter.notifyDataSetChanged();

				// Once page reaches the total, e.g. page 3 of 3, load-more is marked complete.
				// Below that, a refresh re-enables loading and a load-more only stops its footer.
				if (refreshMode == 0) {//下拉刷新
					xRefreshView.stopRefresh();
					//设置是否可以上拉加载
					if (page >= resultInfo.getTotalPage()) {
						xRefreshView.setLoadComplete(true);
					} else {
						xRefreshView.setLoadComplete(false);
					}
				} else {
					if (page >= resultInfo.getTotalPage()) {
						xRefreshView.setLoadComplete(true);
					} else {
						xRefreshView.stopLoadMore();
					}
				}
				break;
			case 4007:
				$toast("删除成功！");
				if (selectedAddress != null) {
					// Removal matches the object passed to deleteAddress and updates the list
					// without asking the server again.
					addresses.remove(selectedAddress);
					adapter.notifyDataSetChanged();
				}
				break;

		}
	}

	@Override
	public void onError(int requstCode, String errCode) {
		super.onError(requstCode, errCode);
		switch (requstCode) {
			case 4006:
				// Stops whichever indicator refreshMode says is running, so a failed load does not
				// leave a spinner; the rows already shown stay.
				if (refreshMode == 0) {//下拉刷新
					xRefreshView.stopRefresh();
				} else {
					xRefreshView.stopLoadMore();
				}
				adapter.notifyDataSetChanged();
				break;
		}
	}
}
