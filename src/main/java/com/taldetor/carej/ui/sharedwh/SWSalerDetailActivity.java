/*
 * Shows one sale order to its seller and lets the seller reject, accept or ship it. initView reads
 * orderNumber from the launching intent and sets up the parts list; initData then asks for the
 * detail. Each request goes through $api with a request code, and its reply comes back to
 * onResponse under that same code. The 4013 reply fills the text, the parts list and the button
 * visibility. Replies 4017, 4018 and 4019 show a toast, set result -1 and close the screen, so the
 * caller can reload its list.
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
import com.taldetor.carej.dialog.OrderSendDialog;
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

/**
 * 售方订单详情
 */
public class SWSalerDetailActivity extends AppBaseActivity {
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
    @Bind(R.id.btn_accept)
    Button btn_accept;
    @Bind(R.id.btn_send)
    Button btn_send;
    @Bind(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Read once from the intent extra "orderNumber" and sent with every request on this screen;
     * getStringExtra gives null when the extra is missing.
     */
    private String orderNumber;
    /**
     * The same list instance is handed to the adapter, so rows appear only after items are added
     * here and notifyDataSetChanged is called.
     */
    private ArrayList<SWOrderParts> orderParts;
    private SWOrderPartsAdapter adapter;
    /**
     * Holds the last parsed detail; stays null until the 4013 reply parses to an object.
     */
    private SWOrderInfo orderInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sw_saler_order_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        // loadDetail sends the orderNumber field, which is set only in initView.
        loadDetail();
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("订单详情");
        orderNumber = getIntent().getStringExtra("orderNumber");

        orderParts = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        // The adapter keeps the orderParts reference, not a copy made here, which is why
        // onResponse fills orderParts in place.
        adapter = new SWOrderPartsAdapter(this, orderParts);
        rvList.setAdapter(adapter);
    }

    /**
     * Accept and cancel each ask for confirmation first and send their request only from the
     * dialog's confirm button; ship opens a dialog that collects the courier and the tracking
     * number.
     */
    @OnClick({R.id.btn_send, R.id.btn_cancel, R.id.btn_accept})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_accept:
                final TipDialog tipDialog = new TipDialog(this);
                tipDialog.setMessage("确定接受订单？");
                tipDialog.addConfirmButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the request starts, so it is not left
                        // open behind the loading state or the closing screen.
                        tipDialog.dismiss();
                        acceptOrder();
                    }
                });
                tipDialog.addCancelButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });
                tipDialog.show();
                break;
            case R.id.btn_cancel:
                final TipDialog tipDialog2 = new TipDialog(this);
                tipDialog2.setMessage("确定取消订单？");
                tipDialog2.addConfirmButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog2.dismiss();
                        // The cancel button leads to rejectOrder and request 4017, not to a
                        // separate cancel call.
                        rejectOrder();
                    }
                });
                tipDialog2.addCancelButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog2.dismiss();
                    }
                });
                tipDialog2.show();
                break;
            case R.id.btn_send:
                // Whatever the dialog hands back is passed straight to shipOrder; nothing on this
                // screen checks it.
                OrderSendDialog orderSendDialog = new OrderSendDialog(SWSalerDetailActivity.this, new OrderSendDialog.ExpressSendListener() {
                    @Override
                    public void onSend(String expressType, String expressNo) {
                        shipOrder(expressType, expressNo);
                    }
                });
                orderSendDialog.show();
                break;
        }
    }

    /**
     * 售方拒绝订单
     */
    private void rejectOrder() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderNumber", orderNumber);
        // The second argument is the same flag SWSalerOrdersActivity calls isShow; each action
        // here passes true.
        $api(params, true, 4017);
    }

    /**
     * 售方接收订单
     */
    private void acceptOrder() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderNumber", orderNumber);
        $api(params, true, 4018);
    }

    /**
     * 售方发货
     */
    private void shipOrder(String expressType, String expressNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderNumber", orderNumber);
        // These keys match the fields read back in the 4013 reply through getExpressCompany and
        // getExpressNo.
        params.put("expressCompany", expressType);
        params.put("expressNo", expressNo);
        $api(params, true, 4019);
    }

    private void loadDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderNumber", orderNumber);
        $api(params, true, 4013);
    }

    @Override
    public void onResponse(BaseBean bean, int where) {
        super.onResponse(bean, where);
        switch (where) {
            case 4013:
                // When parsing yields null, the whole block is skipped and the screen keeps its
                // layout text.
                orderInfo = JSON.parseObject(bean.getData(), SWOrderInfo.class);
                if (orderInfo != null) {
                    tv_order_no.setText("订单号：" + orderInfo.getOrderNumber());
                    tv_supplier_name.setText("供应商：" + orderInfo.getCompanySaleName());
                    tv_num.setText("数量：" + orderInfo.getCountItem() + " 项 " + orderInfo.getCountNum() + " 件");
                    tv_price.setText("总价：" + MoneyFormatter.format(orderInfo.getAmountTotal()));
                    tv_status.setText("状态：" + orderInfo.getOrderStatusText());
                    // The courier lines are set only when a company is present; otherwise both
                    // views keep whatever the layout shows.
                    if (!TextUtils.isEmpty(orderInfo.getExpressCompany())) {
                        tv_send_name.setText("快递公司：" + orderInfo.getExpressCompany());
                        tv_send_no.setText("快递单号：" + orderInfo.getExpressNo());
                    }

                    SWAddress swAddress = orderInfo.getReceivingAddressObject();
                    if (swAddress != null) {
                        tv_name_info.setText(swAddress.getReceiver() + " " + swAddress.getTel());
                        tv_address.setText(swAddress.getProvinceName()+swAddress.getCityName()+swAddress.getCountyName()+swAddress.getAddress());
                    } else {
                        tv_name_info.setText("姓名 电话");
                        tv_address.setText("详细地址...");
                    }

                    if (orderInfo.getGoodsList() != null) {
                        // Items are appended without clearing the list; the detail is requested
                        // only once, from initData.
                        orderParts.addAll(orderInfo.getGoodsList());
                    }
                    adapter.notifyDataSetChanged();

                    // The status decides the buttons: "MOS1" shows cancel and accept, "MOS2" shows
                    // only ship, and any other status hides all three. For example, "MOS3" leaves
                    // the seller with no action.
                    if (orderInfo.getOrderStatus().equals("MOS1")) {
                        btn_cancel.setVisibility(View.VISIBLE);
                        btn_accept.setVisibility(View.VISIBLE);
                        btn_send.setVisibility(View.GONE);
                    } else if (orderInfo.getOrderStatus().equals("MOS2")) {
                        btn_cancel.setVisibility(View.GONE);
                        btn_accept.setVisibility(View.GONE);
                        btn_send.setVisibility(View.VISIBLE);
                    } else {
                        btn_cancel.setVisibility(View.GONE);
                        btn_accept.setVisibility(View.GONE);
                        btn_send.setVisibility(View.GONE);
                    }
                }
                break;
            case 4017:
                $toast("拒接成功！");
                // -1 is Activity.RESULT_OK; the list screen reloads from page 1 for any result
                // other than RESULT_CANCELED under request 102.
                setResult(-1);
                finish();
                break;
            case 4018:
                $toast("接单成功！");
                setResult(-1);
                finish();
                break;
            case 4019:
                $toast("发货成功！");
                setResult(-1);
                finish();
                break;
        }
    }
}
