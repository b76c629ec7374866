/*
 * Lets the user enter or edit one shipping address: receiver, phone, a province-city-county choice
 * and a detail line. When the intent carries an addressId, the screen is titled for editing and
 * the record is fetched with request 4010. onResult then fills the fields and restores the region
 * choice by matching ids against the tree from MyApp.getProvinceCity(). Submit validates, asks for
 * confirmation, then sends 4009 with the id or 4008 without it, and either success sets RESULT_OK
 * and finishes.
 */
package com.taldetor.carej.ui.sharedwh;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.taldetor.carej.MyApp;
import com.taldetor.carej.R;
import com.taldetor.carej.dialog.CityPickerDialog;
import com.taldetor.carej.dialog.TipDialog;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.ui.sharedwh.entity.Province;
import com.taldetor.carej.ui.sharedwh.entity.SWAddress;
import com.taldetor.carej.widget.ClearableEditText;

import java.util.HashMap;
import java.util.Map;

public class SWAddressAddActivity extends AppBaseActivity {

	@Bind(R.id.cet_name)
	ClearableEditText cet_name;
	@Bind(R.id.cet_mobile)
	ClearableEditText cet_mobile;
	@Bind(R.id.cet_address)
	ClearableEditText cet_address;
	@Bind(R.id.tv_provice_info)
	TextView
			tv_provice_info;
	/**
	 * Empty or null means a new address; otherwise it is the id of the record being edited, and it
	 * is sent back on save.
	 */
	private String addressId;

	/**
	 * All three are assigned together, by the picker or by the restore loop, so a non-null
	 * selectedProvince means city and county are set too; saveAddress depends on this.
	 */
	private Province selectedProvince, selectedCity, selectedCounty;
	/**
	 * Positions in the province list, that province's cities and that city's counties; they reopen
	 * the picker at the last choice.
	 */
	private int provinceIndex = 0, cityIndex = 0, countyIndex = 0;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_sw_address_add;
	}

	private void loadAddress() {
		Map<String, Object> map = new HashMap<>();
		map.put("id", addressId);
		requestData(map, true, 4010);
	}

	private void saveAddress() {
		String name = cet_name.getText().toString();
		String mobile = cet_mobile.getText().toString();
		String address = cet_address.getText().toString();
		Map<String, Object> map = new HashMap<>();
		map.put("provinceId", selectedProvince.getId());
		map.put("cityId", selectedCity.getId());
		map.put("countyId", selectedCounty.getId());
		map.put("address", address);
		map.put("receiver", name);
		map.put("tel", mobile);
		// The presence of an id chooses update (4009, id included) over create (4008).
		if (!TextUtils.isEmpty(addressId)) {
			map.put("id", addressId);
			requestData(map, true, 4009);
		} else {
			requestData(map, true, 4008);
		}
	}

	@OnClick({R.id.rl_chose_provice, R.id.btn_submit})
	@Override
	public void onClick(View view) {

		switch (view.getId()) {
			case R.id.rl_chose_provice:
				CityPickerDialog cityPickerDialog = new CityPickerDialog(SWAddressAddActivity.this,
						MyApp.getProvinceCity(),
						new CityPickerDialog.OnCityChosenListener() {
							@Override
							public void onChosen(int pos, int pos1, int pos2) {
								// Positions walk the same tree that was passed to the dialog, e.g.
								// (2, 0, 3) takes the fourth county of the first city of the third
								// province.
								selectedProvince = MyApp.getProvinceCity().getList().get(pos);
								selectedCity = selectedProvince.getList().get(pos1);
								selectedCounty = selectedCity.getList().get(pos2);

								tv_provice_info.setText(selectedProvince.getCityname() + "•" + selectedCity.getCityname() + "•" + selectedCounty.getCityname());
								provinceIndex = pos;
								cityIndex = pos1;
								countyIndex = pos2;
							}
						});
				cityPickerDialog.showDialog("选择城市", provinceIndex, cityIndex, countyIndex);
				break;
			case R.id.btn_submit:
				final String name = cet_name.getText().toString();
				final String mobile = cet_mobile.getText().toString();
				final String address = cet_address.getText().toString();
				// Checks run in field order and stop at the first empty one with a toast; the
				// region is checked through selectedProvince alone because the three nodes are set
				// together.
				if (TextUtils.isEmpty(name)) {
					$toast("请输入收货人！");
					return;
				}
				if (TextUtils.isEmpty(mobile)) {
					$toast("请输入收货电话！");
					return;
				}
				if (selectedProvince == null) {
					$toast("请选择省市！");
					return;
				}
				if (TextUtils.isEmpty(address)) {
					$toast("请输入收货详细地址！");
					return;
				}

				// saveAddress runs only from the confirm button; cancel just closes the dialog.
				final TipDialog dialog = new TipDialog(this);
				dialog.setMessage("确认保存收货地址？");
				dialog.addConfirmButton(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						dialog.dismiss();
						saveAddress();
					}
				});
				dialog.addCancelButton(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						dialog.dismiss();
					}
				});
				dialog.show();
				break;
		}

	}

	@Override
	protected void initData() {
		super.initData();

		if (!TextUtils.isEmpty(addressId)) {
			loadAddress();
		}
	}


	@Override
	protected void initView() {
		super.initView();
		setTitleText("新增收货地址");
		addressId = getIntent().getStringExtra("addressId");
		if (!TextUtils.isEmpty(addressId)) {
			setTitleText("编辑收货地址");
		}
	}


	@Override
	public void onResult(BaseBean resultInfo, int requstCode) {
		super.onResult(resultInfo, requstCode);
		switch (requstCode) {
			case 4008:
			case 4009:
				$toast("保存成功！");
				setResult(RESULT_OK);
				finish();
				break;
			case 4010:
				// A null parse result leaves the form empty.
				SWAddress address = JSON.parseObject(resultInfo.getData(), SWAddress.class);
				if (address != null) {
					cet_name.setText(address.getReceiver());
					cet_mobile.setText(address.getTel());
					cet_address.setText(address.getAddress());

					//根据已保存的地址还原省市区的选择
					if (MyApp.getProvinceCity() != null) {
						// Each level stops at its first id match. The province and city indices
						// are kept even when no county matches, but the selected nodes and label
						// change only on a full three-level match, so submit then still reports no
						// region chosen.
						for (int i = 0; i < MyApp.getProvinceCity().getList().size(); i++) {
							Province province = MyApp.getProvinceCity().getList().get(i);
							if (province.getId().equals(address.getProvinceId())) {
								provinceIndex = i;
								if (province.getList() != null && province.getList().size() > 0) {
									for (int j = 0; j < province.getList().size(); j++) {
										Province city = province.getList().get(j);
										if (city.getId().equals(address.getCityId())) {
											cityIndex = j;
											for (int k = 0; k < city.getList().size(); k++) {
												Province aCounty = city.getList().get(k);
												if (aCounty.getId().equals(address.getCountyId())) {
													countyIndex = k;
													selectedProvince = province;
													selectedCity = city;
													selectedCounty = aCounty;
													tv_provice_info.setText(province.getCityname() + "•" + selectedCity.getCityname() + "•" + selectedCounty.getCityname());
													break;
												}
											}
											break;
										}
									}
								}
								break;
							}
						}
					}
				}
				break;
		}
	}


}
