/*
 * Shows one order and lets the user cancel it or sign for it. initView reads the order number from
 * the launching intent and sets up an empty parts list with its adapter. initData then requests
 * the details, and onResponse fills the header fields, appends the parts and shows at most one
 * action button according to the order status. Each button opens a confirm dialog whose confirm
 * path sends a request for the same order number. When that request answers, the screen sets
 * RESULT_OK and closes so its caller can reload.
 */
package com.taldetor.carej.ui.sharedwh;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.taldetor.carej.R;
import com.taldetor.carej.dialog.TipDialog;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.ui.sharedwh.adapter.SWOrderPartsAdapter;
import com.taldetor.carej.ui.sharedwh.entity.SWAddress;
import com.taldetor.carej.ui.sharedwh.entity.SWOrderInfo;
import com.taldetor.carej.ui.sharedwh.entity.SWOrderParts;
import com.taldetor.carej.util.MoneyFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SWPurchaseOrderDetailActivity extends AppBaseActivity {


    /**
     * The generated binder writes these fields directly, which is why they are package-private
     * rather than private.
     */
    @Bind(R.id.tv_order_no)
    TextView tv_order_no;
    @Bind(R.id.tv_supplier_name)
    TextView tv_supplier_name;
    @Bind(R.id.tv_num)
    TextView tv_num;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.tv_name_info)
    TextView tv_name_info;
    @Bind(R.id.tv_address)
    TextView tv_address;
    @Bind(R.id.tv_status)
    TextView tv_status;
    @Bind(R.id.tv_send_name)
    TextView tv_send_name;
    @Bind(R.id.tv_send_no)
    TextView tv_send_no;
    @Bind(R.id.btn_cancel)
    Button btn_cancel;
    @Bind(R.id.btn_sign)
    Button btn_sign;
    @Bind(R.id.rv_list)
    RecyclerView rvList;

    /**
     * The adapter is built over this same orderParts instance, so appending to the list and
     * calling notifyDataSetChanged is how rows appear.
     */
    private SWOrderPartsAdapter adapter;
    private ArrayList<SWOrderParts> orderParts;

    /**
     * Stays null until a detail response has been parsed into it.
     */
    private SWOrderInfo orderInfo;
    /**
     * Key for all three requests. It is read from the intent extra orderNumber and is null if the
     * caller did not put one.
     */
    private String orderNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sw_purchase_order_detail;
    }

    @Override
    protected void initData() {
        super.initData();

        // loadDetail reads orderNumber, which initView sets, so the view setup must already have
        // run.
        loadDetail();
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("订单详情");

        orderNumber = getIntent().getStringExtra("orderNumber");

        orderParts = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager llManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(llManager);
        adapter = new SWOrderPartsAdapter(this, orderParts);
        rvList.setAdapter(adapter);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_sign})
    @Override
    public void onClick(View view) {
        // Both cases follow the same pattern: nothing is sent until the user confirms, and the
        // dialog is dismissed before the request goes out.
        switch (view.getId()) {
            case R.id.btn_cancel:
                final TipDialog dialog = new TipDialog(this);
                dialog.setMessage("确定取消订单？");
                dialog.addConfirmButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        cancelOrder();
                    }
                });
                dialog.addCancelButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.btn_sign:
                final TipDialog dialog2 = new TipDialog(this);
                dialog2.setMessage("确定签收订单？");
                dialog2.addConfirmButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog2.dismiss();
                        signOrder();
                    }
                });
                dialog2.addCancelButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog2.dismiss();
                    }
                });
                dialog2.show();
                break;
        }
    }

    private void loadDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderNumber", orderNumber);
        // onResponse switches on this request id to recognise a detail answer. true is passed as
        // the argument the list screen names showProgress.
        sendRequest(params, true, 4013);
    }

    private void cancelOrder() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderNumber", orderNumber);
        // Answered in the 4015 case, which toasts, sets RESULT_OK and finishes.
        sendRequest(params, true, 4015);
    }

    private void signOrder() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderNumber", orderNumber);
        // Answered in the 4016 case, which closes the screen the same way as a cancel.
        sendRequest(params, true, 4016);
    }

    @Override
    public void onResponse(BaseBean bean, int id) {
        // The base handler runs first for every id; the cases below only handle ids this screen
        // sent.
        super.onResponse(bean, id);
        switch (id) {
            case 4013:
                orderInfo = JSON.parseObject(bean.getData(), SWOrderInfo.class);
                // A null parse result skips every update below, leaving the layout's text and
                // button visibility as they were.
                if (orderInfo != null) {
                    tv_order_no.setText("订单号：" + orderInfo.getOrderNumber());
                    tv_supplier_name.setText("供应商：" + orderInfo.getCompanySaleName());
                    tv_num.setText("数量：" + orderInfo.getCountItem() + " 项 " + orderInfo.getCountNum() + " 件");
                    tv_price.setText("总价：" + MoneyFormatter.format(orderInfo.getAmountTotal()));
                    tv_status.setText("状态：" + orderInfo.getOrderStatusText());

                    // Express company and number are filled only when a company is present;
                    // otherwise the layout's own text stays.
                    if (!TextUtils.isEmpty(orderInfo.getExpressCompany())) {
                        tv_send_name.setText("快递公司：" + orderInfo.getExpressCompany());
                        tv_send_no.setText("快递单号：" + orderInfo.getExpressNo());
                    }

                    SWAddress address = orderInfo.getReceivingAddressObject();
                    if (address != null) {
                        tv_name_info.setText(address.getReceiver() + " " + address.getTel());
                        // The address parts are joined with no separator, e.g. province A, city B,
                        // county C and street D give ABCD.
                        tv_address.setText(address.getProvinceName() + address.getCityName() + address.getCountyName() + address.getAddress());
                    } else {
                        tv_name_info.setText("姓名 电话");
                        tv_address.setText("详细地址...");
                    }

                    if (orderInfo.getGoodsList() != null) {
                        // The parts are appended into the list the adapter shows; a null goods
                        // list adds nothing.
                        orderParts.addAll(orderInfo.getGoodsList());
                    }

                    adapter.notifyDataSetChanged();

                    // Status picks the single visible action. MOS1 and MOS2 show only cancel, MOS3
                    // shows only sign, and any other status hides both. For example, an order in
                    // MOS3 gets the sign button and no cancel button.
                    if (orderInfo.getOrderStatus().equals("MOS1") || orderInfo.getOrderStatus().equals("MOS2")) {
                        btn_cancel.setVisibility(View.VISIBLE);
                        btn_sign.setVisibility(View.GONE);
                    } else if (orderInfo.getOrderStatus().equals("MOS3")) {
                        btn_cancel.setVisibility(View.GONE);
                        btn_sign.setVisibility(View.VISIBLE);
                    } else {
                        btn_cancel.setVisibility(View.GONE);
                        btn_sign.setVisibility(View.GONE);
                    }
                }
                break;
            case 4015:
                $toast("取消成功！");
                // RESULT_OK is what the list screen checks in onActivityResult before reloading
                // its orders.
                setResult(RESULT_OK);
                finish();
                break;
            case 4016:
                $toast("签收成功！");
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
