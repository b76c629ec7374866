/*
 * Shows the service tasks of one vehicle order with an item count and a customer-billed total, and
 * lets the user add, edit or delete tasks, see a price breakdown and submit an offer. Every server
 * call goes through request with a numeric type, and onRequestResult dispatches on that type. The
 * order-detail reply (type 32) fills orderReply, which most other actions need. Deleting a task,
 * returning from the add-item screen and closing the suggested-item dialog all reload the order
 * detail rather than editing local state. A successful offer returns RESULT_OK and closes the
 * screen.
 */
package com.taldetor.carej.ui.adviser;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.fenmevia.qcodelib.utils.SizeUtils;
import com.taldetor.carej.R;
import com.taldetor.carej.dialog.ItemSelectDialog;
import com.taldetor.carej.dialog.OrderTaskEditDialog;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.ModifyItem;
import com.taldetor.carej.entity.OrderModifyItem;
import com.taldetor.carej.entity.OrderModifyTask;
import com.taldetor.carej.ui.adviser.adapter.OfferTaskAdapter;
import com.taldetor.carej.ui.adviser.offer.CarMorePopup;
import com.taldetor.carej.ui.adviser.offer.OfferConfirmDialog;
import com.taldetor.carej.ui.adviser.offer.RmbInfoDialog;
import com.taldetor.carej.ui.adviser.entity.PayType;
import com.taldetor.carej.ui.common.CarAddModifyItemActivity;
import com.taldetor.carej.ui.common.entity.OrderReply;
import com.taldetor.carej.util.MoneyFormatter;
import com.taldetor.carej.widget.FullyLinearLayoutManager;
import com.taldetor.carej.widget.dialog.Effectstype;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarOfferActivity extends AppBaseActivity {

    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.iv_more)
    ImageView iv_more;
    @Bind(R.id.tv_total_item)
    TextView tv_total_item;
    @Bind(R.id.tv_total_rmb)
    TextView tv_total_rmb;

    private OrderTaskEditDialog taskDialog;
    private CarMorePopup orderMenu;
    private OfferTaskAdapter taskAdapter;
    /**
     * The same list instance is passed to the adapter in initView. Case 32 clears and refills it
     * in place rather than replacing it, then notifies the adapter.
     */
    private List<OrderModifyTask> taskList;
    private OfferConfirmDialog payDialog;
    private OrderReply orderReply;
    private List<PayType> payTypes;
    private String carNumber;
    private String orderId;


    /**
     * Requires a non-null orderReply. The count is the size of getServicingList, but the amount
     * sums only getServicingTaskList entries with account type "AT_KH". For example, tasks of 100
     * (AT_KH) and 50 (another type) show a total of 100.
     */
    private void refreshTotals() {
        if (orderReply.getServicingList() != null && orderReply.getServicingList().size() > 0) {
            tv_total_item.setText(String.valueOf(orderReply.getServicingList().size()));
            double totalRmb = 0;
            // only tasks billed to the customer count towards the total
            for (OrderModifyTask modifyItem : orderReply.getServicingTaskList()) {
                if (modifyItem.getAccountType().equals("AT_KH")) {
                    totalRmb += modifyItem.getAmount();
                }
            }
            tv_total_rmb.setText(MoneyFormatter.format(totalRmb));
        } else {
            // A null or empty servicing list sets both labels to a plain "0" rather than a
            // formatted amount.
            tv_total_item.setText("0");
            tv_total_rmb.setText("0");
        }
    }

    private void loadOrderDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", orderId);
        // The reply arrives in onRequestResult under type 32.
        request(params, true, 32);
    }

    private void loadSuggestedItems() {
        Map<String, Object> params = new HashMap<>();
        params.put("carNumber", carNumber);
        // Suggested items for this car are answered under type 57. They are requested only from
        // case 32 after orderReply has been set.
        request(params, true, 57);
    }

    /**
     * Each call builds a new dialog and overwrites payDialog, so case 41 dismisses the latest one.
     * The callback passes the four values entered in the dialog to submitOffer.
     */
    private void showPayDialog() {
        payDialog = new OfferConfirmDialog(this, orderReply, payTypes,
                (amountReduce, amountPrePay, prePayType, prePayTime) -> {
                    submitOffer(amountReduce, amountPrePay, prePayType, prePayTime);
        });
        payDialog.show();
    }

    private void showPriceDetail() {
        new RmbInfoDialog(this, orderReply).showWithEffect(Effectstype.SlideBottom, 1f);
    }


    /**
     * pos must be a valid index into taskList. When the edit dialog calls back, the list is
     * redrawn and the totals are recomputed locally, with no server reload.
     */
    public void editTask(int pos) {
        final OrderModifyTask taskItem = taskList.get(pos);
        taskDialog = new OrderTaskEditDialog(this, () -> {
            taskAdapter.notifyDataSetChanged();
            refreshTotals();
        });
        taskDialog.bindTask(taskItem);
        taskDialog.show();
    }


    public void loadPayTypes() {
        // This request carries no parameters. Case 40 stores the result in payTypes and opens the
        // pay dialog.
        request(new HashMap<>(), false, 40);
    }

    @Override
    protected void initData() {
        super.initData();
        // orderReply stays null until request 32 answers. Until then, the add-item, offer and
        // price-detail buttons do nothing.
        loadOrderDetail();
    }

    @Override
    protected void initView() {
        super.initView();
        // Both extras come from the launching intent. carNumber is used in the title, the
        // suggestion request and the result intent.
        carNumber = getIntent().getStringExtra("carNumber");
        orderId = getIntent().getStringExtra("orderId");
        setTitleText("报价[" + carNumber + "]");
        taskList = new ArrayList<>();
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        taskAdapter = new OfferTaskAdapter(this, taskList);
        rvList.setAdapter(taskAdapter);
    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CANCELED is 0, so any other result code, such as RESULT_OK (-1), counts as a
        // change.
        if (resultCode != 0) {
            switch (requestCode) {
                // returned from CarAddModifyItemActivity
                case 107:
                    loadOrderDetail();
                    break;
            }
        }
    }

    @OnClick({R.id.ll_price_detail, R.id.btn_offer, R.id.btn_add_item, R.id.iv_more})
    @Override
    public void onClick(View v) {
        // iv_more is exempt because it checks orderMenu instead, and orderMenu is only created
        // together with a successful orderReply.
        if (orderReply == null && v.getId() != R.id.iv_more) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_price_detail: {
                showPriceDetail();
                break;
            }
            case R.id.btn_add_item: {
                Bundle bundle2 = new Bundle();
                // The car number here comes from the loaded order, not from the intent extra.
                bundle2.putString("carNumber", orderReply.getOrder().getCarNumber());
                bundle2.putString("orderNumber", orderReply.getOrder().getOrderNumber());
                // Items already on the order go to the add screen as "choseItems", carrying only
                // id and name. The extra is left out when the list is empty.
                if (orderReply.getServicingList() != null && orderReply.getServicingList().size() > 0) {
                    ArrayList<ModifyItem> items = new ArrayList<>();
                    for (OrderModifyItem i : orderReply.getServicingList()) {
                        ModifyItem item = new ModifyItem();
                        item.setId(i.getServicingItemId());
                        item.setName(i.getServicingName());
                        items.add(item);
                    }
                    bundle2.putSerializable("choseItems", items);
                }
                // Request code 107 matches the case in onActivityResult, which reloads the order
                // detail.
                $startActivityForResult(CarAddModifyItemActivity.class, bundle2, 107);
                break;
            }
            case R.id.btn_offer: {
                if (orderReply.getServicingList() == null || orderReply.getServicingList().size() == 0) {
                    $toast("请选择服务项目！");
                } else {
                    // Cached pay types open the dialog at once. Otherwise case 40 opens it once
                    // the types arrive, so a non-empty list is fetched only once.
                    if (payTypes != null && payTypes.size() != 0) {
                        showPayDialog();
                    } else {
                        loadPayTypes();
                    }
                }
                break;
            }
            case R.id.iv_more: {
                if (orderMenu != null) {
                    // The offsets are converted from dp to pixels. They shift the popup 44dp left
                    // and 4dp up from the anchor's lower-left corner.
                    orderMenu.showAsDropDown(iv_more, -SizeUtils.dp2px(44f), -SizeUtils.dp2px(4f));
                }
                break;
            }
        }
    }


    /**
     * Only the task id is sent. Case 37 shows a toast and reloads the order detail.
     */
    public void deleteTask(OrderModifyTask taskItem) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", taskItem.getId());
        request(params, true, 37);
    }

    /**
     * The pre-pay time is sent under the key "preOutTime". This is reached only from the pay
     * dialog, which opens only after onClick has checked that orderReply is non-null.
     */
    private void submitOffer(float amountReduce, float amountPrePay, String prePayType, String prePayTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderReply.getOrder().getId());
        map.put("amountReduce", amountReduce);
        map.put("amountPrePay", amountPrePay);
        map.put("prePayType", prePayType);
        map.put("preOutTime", prePayTime);
        request(map, true, 41);
    }


    // request types: 32 order detail, 37 delete task, 40 pay types, 41 submit offer, 57 suggested items
    @SuppressWarnings("unchecked")
    @Override
    public void onRequestResult(BaseBean bean, int type) {
        super.onRequestResult(bean, type);
        switch (type) {
            case 32:
                // A failed parse keeps the previous orderReply, and the server message is shown
                // instead.
                OrderReply reply = JSON.parseObject(bean.getData(), OrderReply.class);
                if (reply != null) {
                    orderReply = reply;
                    // The popup is rebuilt on every successful reload so it holds the current
                    // order.
                    orderMenu = new CarMorePopup(this, orderReply.getOrder());
                    refreshTotals();
                    taskList.clear();
                    if (orderReply.getServicingList() != null) {
                        taskList.addAll(orderReply.getServicingTaskList());
                    }
                    taskAdapter.notifyDataSetChanged();
                    // With no tasks on the order, suggested items are fetched, and case 57 may
                    // offer them for selection.
                    if (taskList.size() == 0) {
                        loadSuggestedItems();
                    }
                } else {
                    $toast(bean.getMsg());
                }
                break;
            case 40: {
                // The parsed list replaces payTypes, so later offer clicks skip this request while
                // the list is non-empty.
                payTypes = JSON.parseObject(bean.getData(), new TypeReference<List<PayType>>() {
                });
                showPayDialog();
                break;
            }
            case 37:
                $toast("删除成功");
                loadOrderDetail();
                break;
            case 41: {
                if (payDialog != null) {
                    payDialog.dismiss();
                }
                $toast("报价成功");
                Intent intent = new Intent();
                // The caller receives offer = 1 together with the orderId and carNumber this
                // screen was opened with.
                intent.putExtra("offer", 1);
                intent.putExtra("orderId", orderId);
                intent.putExtra("carNumber", carNumber);
                setResult(RESULT_OK, intent);
                finish();
                break;
            }
            case 57:
                List<ModifyItem> list = JSON.parseObject(bean.getData(), new TypeReference<List<ModifyItem>>() {
                });
                if (list != null && list.size() > 0) {
                    // Closing the selection dialog triggers its callback, which reloads the order
                    // detail to pick up any items it added.
                    new ItemSelectDialog(this, list, orderReply.getOrder().getOrderNumber(), carNumber, () -> {
                        loadOrderDetail();
                    }).show();
                }
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_offer;
    }
}
