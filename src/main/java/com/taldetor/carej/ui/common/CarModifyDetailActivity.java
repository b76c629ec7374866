/*
 * Shows one repair order and lets the user act on it. initView reads orderId and two flags from
 * the intent and attaches a ModifyTaskAdapter to taskList. initData then sends request 32, and its
 * response fills orderReply, the text views, section visibility and the adapter's price and edit
 * flags. Clicks toggle two sections, confirm or reject the order through request 48, start request
 * 76 and then dial, or open other screens. Clicking a task row sends request 1032 for that task,
 * and the response opens its photos. orderReply is null until response 32 arrives, so most
 * branches that use it check it first.
 */
package com.taldetor.carej.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fenmevia.qcodelib.utils.TimeUtils;
import com.taldetor.carej.MyApp;
import com.taldetor.carej.R;
import com.taldetor.carej.dialog.TipDialog;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.OrderModifyTask;
import com.taldetor.carej.ui.adviser.CarInfoActivity;
import com.taldetor.carej.ui.adviser.PickUpTakePicturesActivity;
import com.taldetor.carej.ui.common.adapter.ModifyTaskAdapter;
import com.taldetor.carej.ui.common.entity.OrderReply;
import com.taldetor.carej.ui.technician.ModifyTaskPhotosActivity;
import com.taldetor.carej.ui.technician.OutReceiveCarDetailActivity;
import com.taldetor.carej.util.MoneyFormatter;
import com.taldetor.carej.widget.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Every view field is package-private, because the binder in this package assigns each one
 * directly by name.
 */
public class CarModifyDetailActivity extends AppBaseActivity {

    /**
     * Each bound field is set by the binder's bind and reset to null by its unbind, so none can be
     * used after unbind.
     */
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.ll_receive_info)
    LinearLayout ll_receive_info;
    @Bind(R.id.iv_info_show_hide)
    ImageView iv_info_show_hide;
    @Bind(R.id.ll_receive_money)
    LinearLayout ll_receive_money;
    @Bind(R.id.iv_money_show_hide)
    ImageView iv_money_show_hide;
    @Bind(R.id.rl_bottom)
    RelativeLayout rl_bottom;

    @Bind(R.id.tv_car_number)
    TextView tv_car_number;
    @Bind(R.id.tv_car_info)
    TextView tv_car_info;
    @Bind(R.id.tv_yingshou_price)
    TextView tv_yingshou_price;
    @Bind(R.id.tv_parts_price)
    TextView tv_parts_price;
    @Bind(R.id.tv_work_price)
    TextView tv_work_price;
    @Bind(R.id.tv_owen_info)
    TextView tv_owen_info;
    @Bind(R.id.tv_send_info)
    TextView tv_send_info;
    @Bind(R.id.tv_guwen)
    TextView tv_guwen;
    @Bind(R.id.tv_mileage)
    TextView tv_mileage;
    @Bind(R.id.tv_create_time)
    TextView tv_create_time;
    @Bind(R.id.tv_describe)
    TextView tv_describe;
    @Bind(R.id.tv_remark)
    TextView tv_remark;
    /**
     * tv_out_order is made visible only when response 32 carries a non-empty outNumber. Nothing
     * here hides it again.
     */
    @Bind(R.id.tv_out_order)
    TextView tv_out_order;
    @Bind(R.id.tv_paytype)
    TextView tv_paytype;
    @Bind(R.id.tv_account_type)
    TextView tv_account_type;
    @Bind(R.id.tv_yingshou_rmb)
    TextView tv_yingshou_rmb;
    @Bind(R.id.tv_yishou_rmb)
    TextView tv_yishou_rmb;
    @Bind(R.id.tv_receive_name)
    TextView tv_receive_name;
    @Bind(R.id.tv_receive_time)
    TextView tv_receive_time;
    /**
     * rl_receive_momey is shown by response 32 when the order state is SOS5, SOS6 or SOS7. No code
     * path here sets it back to hidden.
     */
    @Bind(R.id.rl_receive_momey)
    LinearLayout rl_receive_momey;
    @Bind(R.id.ll_receive_car_info)
    LinearLayout ll_receive_car_info;
    /**
     * btn_visit is shown only for user role 0 while the order status is SOS6, and the click
     * handler checks the same condition again.
     */
    @Bind(R.id.btn_visit)
    Button btn_visit;


    /**
     * The same list instance is handed to the adapter, so response 32 clears and refills it in
     * place rather than replacing it. Assigning a new list would leave the adapter showing the old
     * one.
     */
    private ArrayList<OrderModifyTask> taskList;
    private ModifyTaskAdapter taskAdapter;

    /**
     * Holds the parsed response of request 32. It is null before that response arrives, and also
     * when the data fails to parse into an OrderReply.
     */
    private OrderReply orderReply;
    /**
     * Sent as "id" in both the detail request (32) and the state update (48). It is null if the
     * intent has no "orderId" extra.
     */
    private String orderId;
    /**
     * If isAllModifyOrder or isJixiao is true, response 32 hides rl_bottom whatever the order
     * status is.
     */
    private boolean isAllModifyOrder = false;
    private boolean isJixiao = false;

    @Override
    protected void initView() {
        super.initView();
        setTitleText("维修详情");
        // A missing boolean extra reads as false, so by default the bottom bar follows the order
        // status.
        orderId = getIntent().getStringExtra("orderId");
        isAllModifyOrder = getIntent().getBooleanExtra("isAllModifyOrder", false);
        isJixiao = getIntent().getBooleanExtra("isJixiao", false);
        taskList = new ArrayList<>();

        rvList.setHasFixedSize(true);
        // Nested scrolling is turned off on the list.
        rvList.setNestedScrollingEnabled(false);
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        taskAdapter = new ModifyTaskAdapter(this, taskList);
        rvList.setAdapter(taskAdapter);
        // position comes from the adapter, and loadTaskPhotos uses it as an index into taskList,
        // so rows must stay in taskList order.
        taskAdapter.setOnItemClickListener((v, position) -> {
            loadTaskPhotos(position);
        });
        // Only role 1 hides the car-receiving block. Every other role value shows it.
        if (MyApp.getInstance().getUserRole() == 1) {
            ll_receive_car_info.setVisibility(View.GONE);
        } else {
            ll_receive_car_info.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 0 equals RESULT_CANCELED, so a cancelled screen changes nothing here.
        if (resultCode == 0) return;
        switch (requestCode) {
            // 101 is the single-item reject screen. Its OK result is passed on as RESULT_OK and
            // this screen closes. Other request codes are ignored.
            case 101:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * One handler for all bound clicks. Only the call, visit, car-info and detail branches check
     * orderReply for null. The other branches expect request 32 to have filled it already.
     */
    @Override
    @OnClick({R.id.iv_call_owen, R.id.iv_call_send, R.id.tv_out_order, R.id.rl_receive_info_title
            , R.id.rl_receive_momey_title, R.id.btn_confirm, R.id.btn_reject, R.id.btn_visit,R.id.rl_see_detail, R.id.ll_car_info})
    public void onClick(View view) {
        // Dispatches on the clicked view's id. Only the ten ids listed in @OnClick reach this
        // method.
        switch (view.getId()) {
            case R.id.iv_call_owen:
                if (orderReply != null) {
                    MoneyFormatter.callPhone(this, orderReply.getCarWelcome().getUserPhone());
                }
                break;
            case R.id.iv_call_send:
                if (orderReply != null) {
                    MoneyFormatter.callPhone(this, orderReply.getCarWelcome().getRepairPhone());
                }
                break;
            case R.id.tv_out_order:
                Bundle bundle2 = new Bundle();
                bundle2.putString("outNumber", orderReply.getCarWelcome().getOutNumber());
                $startActivity(OutReceiveCarDetailActivity.class, bundle2);
                break;
            case R.id.rl_receive_info_title:
                // Toggles the section. A visible section becomes GONE with the up arrow, and a
                // hidden one becomes VISIBLE with the down arrow. The first click therefore hides
                // a section that starts out visible.
                if (ll_receive_info.getVisibility() == View.VISIBLE) {
                    ll_receive_info.setVisibility(View.GONE);
                    iv_info_show_hide.setImageResource(R.drawable.ic_arrow_up);
                } else {
                    ll_receive_info.setVisibility(View.VISIBLE);
                    iv_info_show_hide.setImageResource(R.drawable.ic_arrow_down);
                }
                break;
            case R.id.rl_receive_momey_title:
                if (ll_receive_money.getVisibility() == View.VISIBLE) {
                    ll_receive_money.setVisibility(View.GONE);
                    iv_money_show_hide.setImageResource(R.drawable.ic_arrow_up);
                } else {
                    ll_receive_money.setVisibility(View.VISIBLE);
                    iv_money_show_hide.setImageResource(R.drawable.ic_arrow_down);
                }
                break;
            case R.id.btn_confirm:
                // Confirm dismisses the dialog and sends state C1, while cancel only dismisses it.
                // A successful update toasts, sets RESULT_OK and finishes.
                TipDialog tipDialog = new TipDialog(this);
                tipDialog.setMessage("确认质检？");
                tipDialog.addConfirmButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                        updateState("C1");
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
            case R.id.btn_visit:
                if (orderReply != null) {
                    // Checks the same role 0 and SOS6 condition that made btn_visit visible, so
                    // the button does nothing for other roles or statuses.
                    if (MyApp.getInstance().getUserRole() == 0 && orderReply.getOrder().getStatus().equals("SOS6")) {
                        requestRepairCall();
                    }
                }

                break;

            case R.id.btn_reject:
                TipDialog tipDialog2 = new TipDialog(this);
                tipDialog2.setMessage("确认驳回重修？");
                // The first button rejects the whole order with state C2 through the same request
                // 48. The second button opens ModifyItemRejcetSingleActivity with the full
                // taskList under "datas" and waits for request code 101.
                tipDialog2.addButton2("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog2.dismiss();
                        updateState("C2");
                    }
                });
                tipDialog2.addButton("单项驳回", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog2.dismiss();
                        Bundle bundle1 = new Bundle();
                        bundle1.putSerializable("datas", taskList);

                        $startActivityForResult(ModifyItemRejcetSingleActivity.class, bundle1, 101);

                    }
                });
                tipDialog2.show();
                break;

            case R.id.rl_see_detail:
                if (orderReply == null) {
                    break;
                }
                // Passes the order number with action 1 to the picture screen.
                Bundle bundle1 = new Bundle();
                bundle1.putString("orderNumber", orderReply.getOrder().getOrderNumber());
                bundle1.putInt("action", 1);
                $startActivity(PickUpTakePicturesActivity.class, bundle1);
                break;

            case R.id.ll_car_info:
                if (orderReply != null) {
                    // Passes the car number with action 1 and result 1 to CarInfoActivity.
                    Bundle bundle = new Bundle();
                    bundle.putString("carNumber", orderReply.getCarWelcome().getCarNumber());
                    bundle.putInt("action",1);
                    bundle.putInt("result", 1);
                    $startActivity(CarInfoActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_modify_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        // Loading the detail here needs orderId, which initView has already read from the intent.
        loadOrderDetail();
    }

    /**
     * Both C1 and C2 go out under request id 48, so their responses are handled identically.
     */
    private void updateState(String status) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        map.put("state", status);
        sendRequest(map, true, 48);
    }

    private void loadOrderDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", orderId);
        // Its response is the only place orderReply is assigned.
        sendRequest(params, true, 32);
    }

    /**
     * Reads orderReply without a null check. Its only caller checks it first.
     */
    private void requestRepairCall() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderNumber", orderReply.getOrder().getOrderNumber());
        sendRequest(params, true, 76);
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int requestId) {
        super.onRequestSuccess(bean, requestId);
        switch (requestId) {
            // state update
            case 48:
                $toast("质检成功！");
                setResult(RESULT_OK);
                finish();
                break;
            // order detail
            case 32:
                // If parsing returns null, only the server message is shown and no view is filled.
                orderReply = JSON.parseObject(bean.getData(), OrderReply.class);
                if (orderReply != null) {

                    // Example: with both flags false, status SOS3 shows rl_bottom and status SOS4
                    // hides it. With either flag true it is hidden regardless of status.
                    if (isAllModifyOrder || isJixiao) {
                         rl_bottom.setVisibility(View.GONE);
                    }else {
                        if (orderReply.getOrder().getStatus().equals("SOS3")) {
                            rl_bottom.setVisibility(View.VISIBLE);
                        } else {
                            rl_bottom.setVisibility(View.GONE);
                        }
                    }

                    if (!TextUtils.isEmpty(orderReply.getCarWelcome().getOutNumber())) {
                        tv_out_order.setVisibility(View.VISIBLE);
                    }
                    tv_car_number.setText(orderReply.getCarWelcome().getCarNumber());
                    if (!TextUtils.isEmpty(orderReply.getCarWelcome().getCarCategory())) {
                        tv_car_info.setText(orderReply.getCarWelcome().getCarCategory());
                    } else {
                        // This placeholder text is used when the car category is null or empty.
                        tv_car_info.setText("请完善车型信息");
                    }
                    tv_owen_info.setText(orderReply.getCarWelcome().getUserName() + " " + orderReply.getCarWelcome().getUserPhone());
                    tv_send_info.setText(orderReply.getCarWelcome().getRepairUser() + " " + orderReply.getCarWelcome().getRepairPhone());
                    tv_guwen.setText(orderReply.getCarWelcome().getWelcomeName());
                    tv_mileage.setText(orderReply.getCarWelcome().getInitMil());
                    tv_create_time.setText(TimeUtils.date2String(orderReply.getCarWelcome().getCreatedTime(), "yyyy-MM-dd HH:mm:ss"));
                    tv_describe.setText(orderReply.getOrder().getRemark());
                    tv_remark.setText(orderReply.getCarWelcome().getRemark());
                    // Amounts are shown with a ￥ prefix. Lower down, a role 1 user who did not
                    // create the order has all three overwritten with ￥0.
                    tv_yingshou_price.setText("￥" + MoneyFormatter.formatMoney(orderReply.getOrder().getAmountReal()));
                    tv_parts_price.setText("￥" + MoneyFormatter.formatMoney(orderReply.getOrder().getAmountCl()));
                    tv_work_price.setText("￥" + MoneyFormatter.formatMoney(orderReply.getOrder().getAmountGs()));


                    if (orderReply.getOrder().getState().equals("SOS5") || orderReply.getOrder().getState().equals("SOS6") || orderReply.getOrder().getState().equals("SOS7")) {
                        rl_receive_momey.setVisibility(View.VISIBLE);
                    }
                    // Cleared first so a repeated response does not duplicate rows. If the task
                    // list is null, the list is left empty.
                    taskList.clear();
                    if (orderReply.getServicingTaskList() != null) {
                        taskList.addAll(orderReply.getServicingTaskList());
                    }

                    // Role 0, or the creator of the order, sees prices and gets all rows editable
                    // in SOS1 to SOS4. Anyone else gets no editing. setShowPrice is called only
                    // for role 1, so other roles that did not create the order keep the adapter's
                    // existing setting.
                    if (MyApp.getInstance().getUserRole() == 0 || orderReply.getOrder().getCreatedBy() == MyApp.getInstance().getUserInfo().getId()) {
                        taskAdapter.setShowPrice(true);
                        if (orderReply.getOrder().getStatus().equals("SOS3") || orderReply.getOrder().getStatus().equals("SOS1") || orderReply.getOrder().getStatus().equals("SOS2") || orderReply.getOrder().getStatus().equals("SOS4")) {
                            taskAdapter.setAllEditable(true);
                        } else {
                            taskAdapter.setAllEditable(false);
                        }
                    } else {
                        taskAdapter.setAllEditable(false);
                        if (MyApp.getInstance().getUserRole() == 1) {
                            taskAdapter.setShowPrice(false);
                            tv_yingshou_price.setText("￥0");
                            tv_parts_price.setText("￥0");
                            tv_work_price.setText("￥0");

                            // Example: if every task's jishi is null or empty, hasWorkTime stays
                            // false and the whole list is hidden. If one task has a value, the
                            // list is shown.
                            boolean hasWorkTime = false;
                            for (OrderModifyTask orderModifyTask : taskList) {
                                if (!TextUtils.isEmpty(orderModifyTask.getJishi())) {
                                    hasWorkTime = true;
                                    break;
                                }
                            }

                            if (!hasWorkTime) {
                                rvList.setVisibility(View.GONE);
                            } else {
                                rvList.setVisibility(View.VISIBLE);
                            }


                        }
                    }

                    // Creator editing follows the status alone, with the same SOS1 to SOS4 set,
                    // whatever the user's role.
                    if (orderReply.getOrder().getStatus().equals("SOS3") || orderReply.getOrder().getStatus().equals("SOS1") || orderReply.getOrder().getStatus().equals("SOS2") || orderReply.getOrder().getStatus().equals("SOS4")) {
                        taskAdapter.setCreatorEditable(true);
                    } else {
                        taskAdapter.setCreatorEditable(false);
                    }

                    // Runs after the list and every flag are set, so the rows rebind with the new
                    // values.
                    taskAdapter.notifyDataSetChanged();

                    if (MyApp.getInstance().getUserRole() == 0 && orderReply.getOrder().getStatus().equals("SOS6")) {
                        btn_visit.setVisibility(View.VISIBLE);
                    } else {
                        btn_visit.setVisibility(View.GONE);
                    }

                } else {
                    $toast(bean.getMsg());
                }
                break;

            // task photos
            case 1032:
                // If the task parses, its pictures, picture rule and id are passed on with
                // showAddItem false. If parsing returns null, nothing happens and no message is
                // shown.
                OrderModifyTask orderModifyTask = JSON.parseObject(bean.getData(), OrderModifyTask.class);
                if (orderModifyTask != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("picsList", orderModifyTask.getPicsList());
                    bundle.putString("picsRule", orderModifyTask.getPicsRule());
                    bundle.putInt("taskId", orderModifyTask.getId());
                    bundle.putBoolean("showAddItem", false);
                    $startActivity(ModifyTaskPhotosActivity.class, bundle);

                }

                break;
            // return visit: call the repair contact
            case 76:
                // The result is set to RESULT_OK but the screen stays open. Dialing uses
                // orderReply, which was non-null when this request was sent.
                setResult(RESULT_OK);
                MoneyFormatter.callPhone(this, orderReply.getCarWelcome().getRepairPhone());
                break;
            default:

        }
    }

    /**
     * position is an adapter row index into taskList. The task's own id is sent as "id" under
     * request 1032.
     */
    private void loadTaskPhotos(int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", taskList.get(position).getId());
        sendRequest(params, true, 1032);
    }

}
