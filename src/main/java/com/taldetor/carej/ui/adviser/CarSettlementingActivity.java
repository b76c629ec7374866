/*
 * Shows a vehicle order's settlement figures and lets the user either submit a settlement with
 * reductions or approve or reject one awaiting review. initView reads carNumber and orderId from
 * the launching intent and wires three reduction fields. initData then requests the order detail,
 * and handleResult fills the screen and chooses which buttons and rows show, based on the order
 * status and user role. Each reduction field's watcher recomputes the displayed total from
 * realAmount, which the detail response sets. Button presses go through onClick to a confirm or
 * remark dialog, and a successful request finishes the activity with RESULT_OK.
 */
package com.taldetor.carej.ui.adviser;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.taldetor.carej.MyApp;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.dialog.RemarkDialog;
import com.taldetor.carej.dialog.TipDialog;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.ui.common.CarModifyDetailActivity;
import com.taldetor.carej.ui.common.entity.OrderInfo;
import com.taldetor.carej.ui.common.entity.OrderReply;
import com.taldetor.carej.ui.common.entity.OrderWelcome;
import com.taldetor.carej.util.MoneyFormatter;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.DecimalInputFilter;

import java.util.HashMap;
import java.util.Map;

/**
 * initData sends orderId, which initView reads from the intent, so initView must have run before
 * initData.
 */
public class CarSettlementingActivity extends AppBaseActivity {

    /**
     * The bound fields are package-private so the binder in this package can assign them. They are
     * valid between bind and unbind.
     */
    @Bind(R.id.btn_check)
    Button btn_check;
    @Bind(R.id.btn_rejcet)
    Button btn_rejcet;
    @Bind(R.id.btn_settlement)
    Button btn_settlement;
    @Bind(R.id.cet_peijian_reduce)
    ClearableEditText cet_peijian_reduce;
    @Bind(R.id.cet_worktime_reduce)
    ClearableEditText cet_worktime_reduce;
    @Bind(R.id.cet_youhui_rmb)
    ClearableEditText cet_youhui_rmb;
    /**
     * Sent as a String by loadOrderDetail and submitSettlement. The approve and reject paths parse
     * it with Integer.parseInt, which throws NumberFormatException unless it is a decimal integer
     * string.
     */
    private String orderId;
    private String carNumber;
    private OrderReply orderReply;
    @Bind(R.id.iv_car)
    ImageView iv_car;
    @Bind(R.id.rl_peijian_youhui)
    RelativeLayout rl_peijian_youhui;
    @Bind(R.id.rl_worktime_youhui)
    RelativeLayout rl_worktime_youhui;
    @Bind(R.id.tv_car_brand)
    TextView tv_car_brand;
    @Bind(R.id.tv_car_number)
    TextView tv_car_number;
    @Bind(R.id.tv_car_owen)
    TextView tv_car_owen;
    @Bind(R.id.tv_need_rmb)
    TextView tv_need_rmb;
    @Bind(R.id.tv_parts_rmb)
    TextView tv_parts_rmb;
    @Bind(R.id.tv_peijian_reduce)
    TextView tv_peijian_reduce;
    @Bind(R.id.tv_total_rmb)
    TextView tv_total_rmb;
    @Bind(R.id.tv_work_rmb)
    TextView tv_work_rmb;
    @Bind(R.id.tv_worktime_reduce)
    TextView tv_worktime_reduce;
    @Bind(R.id.tv_youhui_info)
    TextView tv_youhui_info;
    /**
     * The amount that every reduction is subtracted from. It stays 0 until the detail response
     * arrives, and handleResult floors it at 0.
     */
    private float realAmount = 0;

    /**
     * 审核通过
     */
    private void approveSettlement() {
        // The request is sent only when the dialog reports a remark, with state C1. Its success
        // under code 5011 finishes the screen.
        final RemarkDialog remarkDialog = new RemarkDialog(this, new RemarkDialog.RemarkListener() {
            @Override
            public void onRemark(String remark) {
                Map<String, Object> param = new HashMap<>();
                param.put("id", Integer.parseInt(orderId));
                param.put("state", "C1");
                param.put("remark", remark);
                sendRequest(param, true, 5011);
            }
        });
        remarkDialog.setTitle("结算审核通过");
        remarkDialog.show();
    }

    private void loadOrderDetail() {
        Map<String, Object> param = new HashMap<>();
        param.put("id", orderId);
        // Code 32 is the one handleResult matches to parse the order detail. The id goes as a
        // String here, unlike in the approve and reject requests.
        sendRequest(param, true, 32);
    }

    /**
     * 审核驳回
     */
    private void rejectSettlement() {
        // Same as approveSettlement except for state C2 and the dialog title. Both use code 5011,
        // so handleResult treats their success identically.
        final RemarkDialog remarkDialog = new RemarkDialog(this, new RemarkDialog.RemarkListener() {
            @Override
            public void onRemark(String remark) {
                Map<String, Object> param = new HashMap<>();
                param.put("id", Integer.parseInt(orderId));
                param.put("state", "C2");
                param.put("remark", remark);
                sendRequest(param, true, 5011);
            }
        });
        remarkDialog.setTitle("结算审核驳回");
        remarkDialog.show();
    }

    /**
     * 提交结算
     */
    private void submitSettlement() {
        // The overall discount field is read here. The labor and parts discount fields are added
        // to it, so the request carries the same total discount as the displayed total.
        String youhui = cet_youhui_rmb.getText().toString();
        // Empty fields count as 0. Example: overall 20, labor 10 and parts empty give
        // amountReduceTotal 30.0. The sum is not capped at realAmount, whereas the displayed total
        // drops to 0.
        float amountReduceTotal;
        if (!TextUtils.isEmpty(youhui)) {
            amountReduceTotal = Float.valueOf(youhui);
        } else {
            amountReduceTotal = 0;
        }
        String worktime = cet_worktime_reduce.getText().toString();
        if (!TextUtils.isEmpty(worktime)) {
            amountReduceTotal += Float.valueOf(worktime);
        }
        String peijian = cet_peijian_reduce.getText().toString();
        if (!TextUtils.isEmpty(peijian)) {
            amountReduceTotal += Float.valueOf(peijian);
        }
        Map<String, Object> param = new HashMap<>();
        param.put("id", orderId);
        param.put("amountReduceTotal", amountReduceTotal);
        // Code 45 is matched in handleResult, which toasts and finishes with RESULT_OK.
        sendRequest(param, true, 45);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_settlementing;
    }

    @Override
    protected void initData() {
        super.initData();
        loadOrderDetail();
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing extra yields null, which string concatenation renders as "null" inside the
        // title.
        carNumber = getIntent().getStringExtra("carNumber");
        setTitleText("结算[" + carNumber + "]");
        orderId = getIntent().getStringExtra("orderId");

        // One filter array is shared by all three fields. DecimalInputFilter decides which
        // characters each field accepts.
        InputFilter[] filters = new InputFilter[]{new DecimalInputFilter()};

        cet_youhui_rmb.setFilters(filters);
        cet_worktime_reduce.setFilters(filters);
        cet_peijian_reduce.setFilters(filters);
        // All three watchers follow one pattern. Each reads the other two reduction fields,
        // treating empty as 0, then sets its own caption and recomputes tv_total_rmb from
        // realAmount. Only afterTextChanged does any work.
        cet_youhui_rmb.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                float workRmb, peijianRmb;
                String worktime = cet_worktime_reduce.getText().toString();
                if (!TextUtils.isEmpty(worktime)) {
                    workRmb = Float.parseFloat(worktime);
                } else {
                    workRmb = 0;
                }
                String peijian = cet_peijian_reduce.getText().toString();
                if (!TextUtils.isEmpty(peijian)) {
                    peijianRmb = Float.parseFloat(peijian);
                } else {
                    peijianRmb = 0;
                }
                // With text present, total = realAmount − labor − overall − parts, shown as "0"
                // when that is 0 or less. Example: realAmount 100, labor 10, parts 5 and overall
                // 20 give 65, while overall 90 gives −5, so "0" is shown.
                if (!TextUtils.isEmpty(s.toString())) {
                    tv_youhui_info.setText("优惠" + s.toString() + "元");
                    float youhui = Float.valueOf(s.toString());
                    if (realAmount - workRmb - youhui - peijianRmb > 0) {
                        tv_total_rmb.setText(MoneyFormatter.format(realAmount - workRmb - youhui - peijianRmb));
                    } else {
                        tv_total_rmb.setText("0");
                    }
                } else {
                    // When this field is cleared, the total is recomputed from the other two
                    // reductions alone and formatted without the floor at 0.
                    tv_youhui_info.setText("");
                    tv_total_rmb.setText(MoneyFormatter.format(realAmount - workRmb - peijianRmb));
                }
            }
        });
        // Mirrors the overall-reduction watcher with the labor field and the overall field in
        // swapped roles. It writes its caption to tv_worktime_reduce.
        cet_worktime_reduce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                float youhuiRmb, peijianRmb;
                String youhui = cet_youhui_rmb.getText().toString();
                if (!TextUtils.isEmpty(youhui)) {
                    youhuiRmb = Float.parseFloat(youhui);
                } else {
                    youhuiRmb = 0;
                }
                String peijian = cet_peijian_reduce.getText().toString();
                if (!TextUtils.isEmpty(peijian)) {
                    peijianRmb = Float.parseFloat(peijian);
                } else {
                    peijianRmb = 0;
                }
                if (!TextUtils.isEmpty(s.toString())) {
                    tv_worktime_reduce.setText("优惠" + s.toString() + "元");
                    float worktimeReduce = Float.valueOf(s.toString());
                    // Every watcher subtracts the same three values, so whichever field changes
                    // last, tv_total_rmb reflects all of them.
                    if (realAmount - worktimeReduce - youhuiRmb - peijianRmb > 0) {
                        tv_total_rmb.setText(MoneyFormatter.format(realAmount - worktimeReduce - youhuiRmb - peijianRmb));
                    } else {
                        tv_total_rmb.setText("0");
                    }
                } else {
                    tv_worktime_reduce.setText("");
                    tv_total_rmb.setText(MoneyFormatter.format(realAmount - youhuiRmb - peijianRmb));
                }
            }
        });
        // The parts counterpart of the two watchers above. Its caption goes to tv_peijian_reduce.
        cet_peijian_reduce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                float youhuiRmb, workRmb;
                String youhui = cet_youhui_rmb.getText().toString();
                if (!TextUtils.isEmpty(youhui)) {
                    youhuiRmb = Float.parseFloat(youhui);
                } else {
                    youhuiRmb = 0;
                }
                String worktime = cet_worktime_reduce.getText().toString();
                if (!TextUtils.isEmpty(worktime)) {
                    workRmb = Float.parseFloat(worktime);
                } else {
                    workRmb = 0;
                }
                if (!TextUtils.isEmpty(s.toString())) {
                    tv_peijian_reduce.setText("优惠" + s.toString() + "元");
                    float peijianReduce = Float.valueOf(s.toString());
                    if (realAmount - workRmb - youhuiRmb - peijianReduce > 0) {
                        tv_total_rmb.setText(MoneyFormatter.format(realAmount - workRmb - youhuiRmb - peijianReduce));
                    } else {
                        tv_total_rmb.setText("0");
                    }
                } else {
                    tv_peijian_reduce.setText("");
                    tv_total_rmb.setText(MoneyFormatter.format(realAmount - youhuiRmb - workRmb));
                }
            }
        });
    }

    /**
     * Receives clicks from the four buttons the binder wires. A settlement is confirmed through a
     * TipDialog first, while reject and approve open a remark dialog.
     */
    @OnClick({R.id.btn_settlement, R.id.btn_rejcet, R.id.btn_check, R.id.btn_detail})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_settlement:
                final TipDialog tipDialog = new TipDialog(this);
                tipDialog.setMessage("确认结算？");
                tipDialog.addConfirmButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses the dialog before submitting, so it is gone when the request
                        // starts.
                        tipDialog.dismiss();
                        submitSettlement();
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
            case R.id.btn_rejcet:
                rejectSettlement();
                break;
            case R.id.btn_check:
                approveSettlement();
                break;
            case R.id.btn_detail:
                // Passes the same carNumber and orderId to the detail screen, with
                // isAllModifyOrder set to true.
                Bundle bundle = new Bundle();
                bundle.putString("carNumber", carNumber);
                bundle.putString("orderId", orderId);
                bundle.putBoolean("isAllModifyOrder", true);
                $startActivity(CarModifyDetailActivity.class, bundle);
                break;
        }
    }

    @Override
    public void handleResult(BaseBean result, int url) {
        // super runs first with the same result and code. The switch then acts only on 32, 45 and
        // 5011 and ignores any other code.
        super.handleResult(result, url);
        switch (url) {
            case 32:
                orderReply = JSON.parseObject(result.getData(), OrderReply.class);
                // A null parse result leads to a toast with the server message and closes the
                // screen.
                if (orderReply != null) {
                    OrderInfo order = orderReply.getOrder();
                    OrderWelcome welcome = orderReply.getCarWelcome();

                    tv_car_number.setText(order.getCarNumber());
                    tv_car_owen.setText(welcome.getUserName());
                    tv_car_brand.setText("单号：" + welcome.getOrderNumber());
                    tv_parts_rmb.setText("￥" + MoneyFormatter.format(order.getAmountCl()));
                    tv_work_rmb.setText("￥" + MoneyFormatter.format(order.getAmountGs()));
                    // Floored at 0 so the watchers never subtract from a negative base.
                    realAmount = order.getAmountReal();
                    if (realAmount < 0) {
                        realAmount = 0;
                    }
                    tv_need_rmb.setText("￥" + MoneyFormatter.format(realAmount));
                    // The total starts at realAmount so it is correct before any reduction is
                    // typed.
                    tv_total_rmb.setText(MoneyFormatter.format(realAmount));
                    // Status SOS4-5 switches to review mode: only reject and approve show, the
                    // labor and parts rows hide, and the overall field is locked to the order's
                    // stored reduction total. Setting that text fires its watcher, which replaces
                    // the total just shown with realAmount minus that reduction, floored at 0.
                    if (order.getStatus().equals("SOS4-5")) {
                        btn_settlement.setVisibility(View.GONE);
                        btn_rejcet.setVisibility(View.VISIBLE);
                        btn_check.setVisibility(View.VISIBLE);
                        rl_worktime_youhui.setVisibility(View.GONE);
                        rl_peijian_youhui.setVisibility(View.GONE);
                        cet_youhui_rmb.setEnabled(false);
                        cet_youhui_rmb.setText(MoneyFormatter.format(order.getAmountReduceTotal()));
                    } else {
                        // Otherwise only the settlement button shows, and the overall field is
                        // editable. The labor and parts rows appear only when MyApp reports user
                        // role 3.
                        btn_settlement.setVisibility(View.VISIBLE);
                        btn_rejcet.setVisibility(View.GONE);
                        btn_check.setVisibility(View.GONE);
                        if (MyApp.getInstance().getUserRole() == 3) {
                            rl_worktime_youhui.setVisibility(View.VISIBLE);
                            rl_peijian_youhui.setVisibility(View.VISIBLE);
                        } else {
                            rl_worktime_youhui.setVisibility(View.GONE);
                            rl_peijian_youhui.setVisibility(View.GONE);
                        }
                        cet_youhui_rmb.setEnabled(true);
                    }
                } else {
                    $toast(result.getMsg());
                    finish();
                }
                break;
            case 45:
                // Both success codes toast, set RESULT_OK and finish. They differ only in the
                // message.
                $toast("结算成功！");
                setResult(RESULT_OK);
                finish();
                break;
            case 5011:
                $toast("操作成功！");
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
