/*
 * Builds an expense reimbursement form from a fee type, a claimant, order and car numbers, a
 * remark, one or more item rows (each with amount, count, remark and photos), and approver and
 * copy lists fetched from the server. Every server call goes through sendRequest with a numeric
 * method code, and handleResult and handleError switch on that same code to parse the data, open a
 * picker dialog or move submission forward. Submitting first validates and asks for confirmation.
 * If any item has photos, it then fetches an upload token, uploads the photos one after another
 * and finally posts the form. btnSubmit stays disabled through this chain and is re-enabled when
 * the token request, an upload or the final post fails. Pickers started for a result come back
 * through onActivityResult under codes 102, 103 and 9100.
 */
package com.taldetor.carej.ui.common;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.fenmevia.qcodelib.utils.TimeUtils;
import com.yzs.imageshowpickerview.ImageShowPickerView;
import com.yzs.imageshowpickerview.ImageShowPickerListener;
import com.taldetor.carej.MyApp;
import com.taldetor.carej.R;
import com.taldetor.carej.dialog.TipDialog;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.CarInfo;
import com.taldetor.carej.entity.Staff;
import com.taldetor.carej.ui.dialog.ItemTypeDialog;
import com.taldetor.carej.util.MoneyFormatter;
import com.taldetor.carej.util.UploadManager;
import com.taldetor.carej.imageshowpick.ImageBean;
import com.taldetor.carej.imageshowpick.Loader;
import com.taldetor.carej.ui.adviser.CarChoseActivity;
import com.taldetor.carej.ui.base.act.LoginActivity;
import com.taldetor.carej.ui.common.adapter.CheckCCMemberAdapter;
import com.taldetor.carej.ui.common.entity.CheckCCMember;
import com.taldetor.carej.ui.common.entity.CheckCCMemberInfo;
import com.taldetor.carej.ui.common.entity.ReimbItem;
import com.taldetor.carej.ui.common.entity.Reimbursement;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.DecimalInputFilter;
import com.taldetor.carej.widget.dialog.Effectstype;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class ReimbAddActivity extends AppBaseActivity {

    @Bind(R.id.tv_fee_type)
    TextView tv_fee_type;
    @Bind(R.id.tv_reimb_name)
    TextView tv_reimb_name;
    @Bind(R.id.cet_order_number)
    TextView cet_order_number;
    @Bind(R.id.cet_car_number)
    ClearableEditText cet_car_number;
    @Bind(R.id.cet_remark)
    ClearableEditText cet_remark;
    @Bind(R.id.ll_reimb_item)
    LinearLayout ll_reimb_item;
    @Bind(R.id.rv_check_list)
    RecyclerView rv_check_list;
    @Bind(R.id.rv_cc_list)
    RecyclerView rv_cc_list;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    /**
     * 报销类型列表数据
     */
    private JSONArray feeTypes;
    /**
     * Item types are cached after the first 3008 response and shared by every row, so they load
     * only once for the whole form.
     */
    private JSONArray itemTypes;
    /**
     * Holds the whole chosen JSON object; submitReimb reads its "value" key. While it is null,
     * submission stops at the first validation step.
     */
    private JSONObject selectedFeeType;
    /**
     * The row whose item-type picker or image selector is open. Click handlers in addItemRow set
     * it before opening the picker, and the callback or result reads it later. Only one row is
     * held at a time.
     */
    private ReimbItem currentItem;
    private TextView currentItemNameView;
    private List<Staff> staffList;
    /**
     * While this is null, submitReimb sends the logged-in user's id as the claimant.
     */
    private Staff selectedStaff;
    /**
     * Kept in step with the child views of ll_reimb_item: addItemRow appends to both, and each
     * row's delete button removes from both.
     */
    private List<ReimbItem> reimbItems;
    /**
     * The picker view of the row that launched the image selector; the 9100 result appends the
     * chosen images to it.
     */
    private ImageShowPickerView pickerView;
    /**
     * Flat list of every row's ImageBean objects for one submission. It holds the same objects as
     * the items' own lists, so values written during upload are seen by submitReimb.
     */
    private List<ImageBean> images;
    /**
     * 抄送列表
     */
    private CheckCCMemberAdapter ccListAdapter;
    /**
     * Backing list of ccListAdapter. It is cleared and refilled in place, so the adapter keeps the
     * same list reference.
     */
    private List<CheckCCMember> ccMembers;
    /**
     * 审核列表
     */
    private CheckCCMemberAdapter checkListAdapter;
    /**
     * Backing list of checkListAdapter, refilled in place in the same way; its order becomes the
     * "sort" value sent with each approver.
     */
    private List<CheckCCMember> checkMembers;


    /**
     * Position in images of the upload now in progress; it is reset to 0 each time a token
     * arrives.
     */
    private int imageIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reimb_add;
    }


    @Override
    protected void initView() {
        super.initView();
        setTitleText("新增费用报销");
        // The claimant label starts as the current user's name while selectedStaff stays null, and
        // submitReimb falls back to that same user's id.
        tv_reimb_name.setText(MyApp.getInstance().getUserInfo().getName());
        checkMembers = new ArrayList<>();
        rv_check_list.setHasFixedSize(true);
        // Turning off nested scrolling lets this grid move with the surrounding page instead of
        // scrolling on its own.
        rv_check_list.setNestedScrollingEnabled(false);
        // Four members are shown in each grid row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        rv_check_list.setLayoutManager(gridLayoutManager);
        checkListAdapter = new CheckCCMemberAdapter(this, checkMembers);
        rv_check_list.setAdapter(checkListAdapter);

        ccMembers = new ArrayList<>();
        rv_cc_list.setHasFixedSize(true);
        rv_cc_list.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 4);
        rv_cc_list.setLayoutManager(gridLayoutManager1);
        ccListAdapter = new CheckCCMemberAdapter(this, ccMembers);
        rv_cc_list.setAdapter(ccListAdapter);

        reimbItems = new ArrayList<>();
        // A Reimbursement extra fills the form from an existing record; without one, the form
        // starts with a single blank item row.
        Reimbursement reimbursement = (Reimbursement) getIntent().getSerializableExtra("reimbursement");
        if (reimbursement == null) {
            addItemRow((ReimbItem) null);
        } else {
            // Rebuilds an object with the same "name" and "value" keys the fee-type picker stores,
            // so submitReimb reads a prefilled type exactly like a picked one.
            selectedFeeType = new JSONObject();
            selectedFeeType.put("name", reimbursement.getExpenseTypeText());
            selectedFeeType.put("value", reimbursement.getExpenseType());
            tv_fee_type.setText(reimbursement.getExpenseTypeText());

            // A Staff built from the record's id and name makes submitReimb send the record's
            // claimant rather than the current user.
            selectedStaff = new Staff();
            selectedStaff.setId(reimbursement.getExpenseStaff());
            selectedStaff.setName(reimbursement.getExpenseStaffName());
            tv_reimb_name.setText(reimbursement.getExpenseStaffName());

            cet_car_number.setText(reimbursement.getCarNumber());
            cet_remark.setText(reimbursement.getRemark());
            if (reimbursement.getItemList() != null && reimbursement.getItemList().size() > 0) {
                // Each stored item gets its own row in list order, so the row labels count up from
                // 1.
                for (ReimbItem item : reimbursement.getItemList()) {
                    addItemRow(item);
                }
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The approver and copy lists are requested as soon as the screen opens; the 3014 branch
        // of handleResult fills both grids.
        loadCheckMembers();
    }

    @Override
    public void handleResult(BaseBean bean, int method) {
        super.handleResult(bean, method);
        // The code matched here is the one passed to sendRequest by the loader that started the
        // call.
        switch (method) {
            case 3006:
                // The picker opens right after the list arrives, so the first tap on the fee-type
                // row both loads the types and shows them.
                feeTypes = JSON.parseArray(bean.getData());
                showFeeTypePicker();
                break;
            case 3008:
                itemTypes = JSON.parseArray(bean.getData());
                showItemTypePicker();
                break;
            case 3007:
                // The TypeReference keeps the element type, so the list holds Staff objects rather
                // than raw JSON objects.
                staffList = JSON.parseObject(bean.getData(), new TypeReference<List<Staff>>() {
                });
                showStaffPicker();
                break;
            case 3012:
                // A non-empty token is handed to UploadManager and the upload chain starts at the
                // first image. An empty token aborts submission and re-enables the button.
                if (!TextUtils.isEmpty(bean.getData())) {
                    UploadManager.getInstance().setToken(bean.getData());
                    imageIndex = 0;
                    showLoading();
                    uploadImages();
                } else {
                    btnSubmit.setEnabled(true);
                    $toast("获取token错误");
                }
                break;
            case 3009:
                btnSubmit.setEnabled(true);
                $toast("新增成功！");
                // On a successful post, RESULT_OK tells the caller that a record was added before
                // the screen closes.
                setResult(RESULT_OK);
                finish();
                break;
            case 3014:
                CheckCCMemberInfo memberInfo = JSON.parseObject(bean.getData(), CheckCCMemberInfo.class);
                // Both lists are replaced in place. If a part is missing from the response, that
                // grid ends up empty.
                checkMembers.clear();
                if (memberInfo.getCheckList() != null) {
                    checkMembers.addAll(memberInfo.getCheckList());
                }
                ccMembers.clear();
                if (memberInfo.getSendList() != null) {
                    ccMembers.addAll(memberInfo.getSendList());
                }
                checkListAdapter.notifyDataSetChanged();
                ccListAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void handleError(int method, String tip) {
        super.handleError(method, tip);
        // Only the token request and the final post disable the button, so only their failures
        // need to turn it back on.
        if (method == 3012 || method == 3009) {
            btnSubmit.setEnabled(true);
        }
    }

    @OnClick({R.id.tv_add_item, R.id.rl_chose_fee_type, R.id.iv_chose_car_number, R.id.rl_chose_reimb_name, R.id.rl_chose_order_number, R.id.btn_submit})
    @Override
    public void onClick(View view) {
        // Every view id wired in the binder lands here and is told apart by getId.
        switch (view.getId()) {
            case R.id.iv_chose_car_number:
                Bundle bundle = new Bundle();
                // The car chooser receives action 2, and its answer returns through
                // onActivityResult under code 102.
                bundle.putInt("action", 2);
                $startActivityForResult(CarChoseActivity.class, bundle, 102);
                break;
            case R.id.rl_chose_order_number:
                $startActivityForResult(ReimbAddOrderNumberChoseActivity.class, 103);
                break;
            case R.id.rl_chose_reimb_name:
                // Lazy load: when the cache is empty, the tap requests staff and handleResult
                // opens the picker once the list arrives. Later taps reuse the cache. An empty
                // response leaves the cache empty, so the next tap requests again.
                if (staffList == null || staffList.size() == 0) {
                    loadStaffs();
                } else {
                    showStaffPicker();
                }
                break;
            case R.id.rl_chose_fee_type:
                if (feeTypes == null || feeTypes.size() == 0) {
                    loadFeeTypes();
                } else {
                    showFeeTypePicker();
                }
                break;
            case R.id.tv_add_item:
                addItemRow((ReimbItem) null);
                break;
            case R.id.btn_submit:
                // Validation runs in order: fee type, then at least one row, then every row must
                // have a type. For example, with rows 1 and 3 set and row 2 not, the toast names
                // detail 2 (i + 1).
                if (selectedFeeType == null) {
                    $toast("请选择报销类型！");
                    return;
                }
                if (reimbItems.size() == 0) {
                    $toast("请增加报销项目！");
                    return;
                }
                for (int i = 0; i < reimbItems.size(); i++) {
                    if (reimbItems.get(i).getTypeId() == 0) {
                        $toast("请选择明细" + (i + 1) + "的报销项目！");
                        return;
                    }
                }

                // Nothing is uploaded or posted unless the user presses confirm; cancel only
                // closes the dialog.
                TipDialog dialog = new TipDialog(this);
                dialog.setMessage("确定提交？");
                dialog.addConfirmButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Gathers the images of all rows into one list so uploads run as a single
                        // sequence.
                        images = new ArrayList<>();
                        for (ReimbItem item : reimbItems) {
                            if (item.getImageBeans() != null && item.getImageBeans().size() > 0) {
                                images.addAll(item.getImageBeans());
                            }
                        }
                        // The button is disabled before any request goes out, to block repeat
                        // submits until the chain succeeds or fails.
                        btnSubmit.setEnabled(false);
                        // A token is requested whenever any image exists, even if every image
                        // already has a picId; with no images, the form posts at once.
                        if (images.size() > 0) {
                            requestUploadToken();
                        } else {
                            submitReimb();
                        }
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
        }
    }

    private void loadFeeTypes() {
        // The params stay empty, so the loaders differ only by method code, which decides what the
        // response contains.
        Map<String, Object> params = new HashMap<>();
        sendRequest(params, true, 3006);
    }

    private void loadItemTypes() {
        Map<String, Object> params = new HashMap<>();
        sendRequest(params, true, 3008);
    }

    private void loadStaffs() {
        Map<String, Object> params = new HashMap<>();
        sendRequest(params, true, 3007);
    }

    private void showFeeTypePicker() {
        if (feeTypes == null || feeTypes.size() == 0) {
            $toast("暂无报销类型！");
            return;
        }
        List<String> names = new ArrayList<>();
        for (int i = 0; i < feeTypes.size(); i++) {
            // The names list is built in the same order as feeTypes, so the dialog position maps
            // straight back to the JSON entry.
            names.add(feeTypes.getJSONObject(i).getString("name"));
        }
        new ItemTypeDialog(this, names, new ItemTypeDialog.OnTypeSelectedListener() {
            @Override
            public void onSelected(int pos) {
                selectedFeeType = feeTypes.getJSONObject(pos);
                tv_fee_type.setText(names.get(pos));

            }
        }).show(Effectstype.SlideBottom, 1.0F);
    }

    private void showItemTypePicker() {
        if (itemTypes == null || itemTypes.size() == 0) {
            $toast("暂无报销项目！");
            return;
        }
        List<String> names = new ArrayList<>();
        for (int i = 0; i < itemTypes.size(); i++) {
            names.add(itemTypes.getJSONObject(i).getString("name"));
        }
        new ItemTypeDialog(this, names, new ItemTypeDialog.OnTypeSelectedListener() {
            @Override
            public void onSelected(int pos) {
                JSONObject jsonObject = itemTypes.getJSONObject(pos);
                // getIntValue gives 0 when "id" is absent, and 0 is the value submit validation
                // treats as "no type chosen".
                currentItem.setTypeId(jsonObject.getIntValue("id"));
                currentItem.setItemName(jsonObject.getString("name"));
                // Writes into whichever row was stored in currentItem when its type row was
                // tapped.
                currentItemNameView.setText(names.get(pos));
            }
        }).show(Effectstype.SlideBottom, 1.0F);
    }

    private void showStaffPicker() {
        if (staffList == null || staffList.size() == 0) {
            $toast("暂无员工！");
            return;
        }
        List<String> names = new ArrayList<>();
        for (int i = 0; i < staffList.size(); i++) {
            names.add(staffList.get(i).getName());
        }
        new ItemTypeDialog(this, names, new ItemTypeDialog.OnTypeSelectedListener() {
            @Override
            public void onSelected(int pos) {
                // The picked Staff replaces any claimant built from a prefilled record.
                selectedStaff = staffList.get(pos);
                tv_reimb_name.setText(names.get(pos));
            }
        }).show(Effectstype.SlideBottom, 1.0F);
    }

    /**
     * Adds one item row: it inflates the view, appends the view and its ReimbItem, wires listeners
     * that each capture that row's item, and, for an existing item, fills in its fields and
     * images.
     */
    private void addItemRow(ReimbItem item) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_reimb_item, null);
        ll_reimb_item.addView(view);
        if (item == null) {
            ReimbItem reimbItem = new ReimbItem();
            reimbItems.add(reimbItem);
        } else {
            reimbItems.add(item);
        }
        // The item just appended, whether new or passed in. The listeners below capture it, so
        // each row edits its own object wherever the row sits.
        final ReimbItem newItem = reimbItems.get(reimbItems.size() - 1);
        TextView tv_index = view.findViewById(R.id.tv_index);
        TextView tv_delete_item = view.findViewById(R.id.tv_delete_item);
        TextView tv_item_name = view.findViewById(R.id.tv_item_name);
        RelativeLayout rl_chose_reimb_item = view.findViewById(R.id.rl_chose_reimb_item);
        ClearableEditText cet_reimb_rmb = view.findViewById(R.id.cet_reimb_rmb);
        ClearableEditText cet_order_num = view.findViewById(R.id.cet_order_num);
        ClearableEditText cet_remark = view.findViewById(R.id.cet_remark);
        ImageShowPickerView pickerView = view.findViewById(R.id.it_picker_view);
        // The amount field carries DecimalInputFilter, and the watcher below turns its text into a
        // number with Double.parseDouble.
        cet_reimb_rmb.setFilters(new InputFilter[]{new DecimalInputFilter()});
        // The label uses the list size after the append, so the third row added shows detail 3.
        tv_index.setText("明细" + reimbItems.size());
        tv_delete_item.setOnClickListener(v -> {
            // Removal is by object identity for the model and by view for the layout, which keeps
            // the two lists matched.
            reimbItems.remove(newItem);
            ll_reimb_item.removeView(view);
        });
        rl_chose_reimb_item.setOnClickListener(view12 -> {
            // Remembers this row before the picker opens, because showItemTypePicker may run
            // later, after an asynchronous load.
            currentItem = newItem;
            currentItemNameView = tv_item_name;
            if (itemTypes == null || itemTypes.size() == 0) {
                loadItemTypes();
            } else {
                showItemTypePicker();
            }
        });

        cet_reimb_rmb.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text stores an amount of 0; any other text is parsed as a double.
                if (!TextUtils.isEmpty(s.toString())) {
                    newItem.setAmount(Double.parseDouble(s.toString()));
                } else {
                    newItem.setAmount(0);
                }
            }
        });

        cet_order_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text stores a count of 0; any other text is parsed with Integer.parseInt.
                if (!TextUtils.isEmpty(s.toString())) {
                    newItem.setNum(Integer.parseInt(s.toString()));
                } else {
                    newItem.setNum(0);
                }
            }
        });
        cet_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The remark is copied on every edit, so the item always holds the current text.
                newItem.setRemark(s.toString());
            }
        });

        // Every row starts with a fresh image list, which replaces any list a passed item had.
        // Existing pictures are added back from picList below.
        newItem.setImageBeans(new ArrayList<ImageBean>());
        pickerView.setNewData(newItem.getImageBeans());
        pickerView.setImageLoaderInterface(new Loader());
        pickerView.setShowAnim(true);
        pickerView.setPickerListener(new ImageShowPickerListener() {
            @Override
            public void addOnClickListener(int position) {
                String[] perms = new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                };
                // When any camera or storage permission is missing, it asks for them and returns,
                // so the user taps add again after granting.
                if (!EasyPermissions.hasPermissions(ReimbAddActivity.this, perms)) {
                    EasyPermissions.requestPermissions(ReimbAddActivity.this, "需要访问相机权限！", 10022, perms);
                    return;
                }
                // Stores this row's item and picker so that the 9100 result in onActivityResult
                // lands on this row.
                currentItem = newItem;
                ReimbAddActivity.this.pickerView = pickerView;
                net.brivoza.selector.ImageSelector.show(ReimbAddActivity.this, position + 1, true, null, 9100);
            }

            @Override
            public void delOnClickListener(int position, int count) {

            }

            @Override
            public void picOnClickListener(List<com.yzs.imageshowpickerview.ImageShowPickerBean> images, int position, int clickPosition) {

            }
        });
        pickerView.show();
        if (item != null) {
            // Calling setText fires the watchers added above, so these values are written back
            // into newItem. The formatted amount therefore passes through the watcher's
            // Double.parseDouble.
            tv_item_name.setText(item.getItemName());
            cet_reimb_rmb.setText(MoneyFormatter.format(item.getAmount()));
            cet_order_num.setText(String.valueOf(item.getNum()));
            cet_remark.setText(item.getRemark());
            if (item.getPicList() != null && item.getPicList().size() > 0) {
                List<ImageBean> images = new ArrayList<>();
                // picIds is split on commas and the i-th id is paired with the i-th path. Because
                // these images already carry a picId, uploadImages skips them.
                String[] picIds = item.getPicIds().split(",");
                for (int i = 0; i < item.getPicList().size(); i++) {
                    String path = (String) item.getPicList().get(i);
                    ImageBean imageBean = new ImageBean(path);
                    imageBean.setPicId(picIds[i]);
                    images.add(imageBean);
                }
                newItem.getImageBeans().addAll(images);
                pickerView.addData(images);
            }
        }
    }

    private void requestUploadToken() {
        Map<String, Object> params = new HashMap<>();
        sendRequest(params, true, 3012);
    }

    private void loadCheckMembers() {
        Map<String, Object> params = new HashMap<>();
        sendRequest(params, true, 3014);
    }

    /**
     * Handles one image per call and calls itself for the next one. An image without a picId is
     * uploaded, and on success its url and key are stored. An image that already has a picId is
     * skipped. After the last image, submitReimb runs. A failure stops the chain, hides the
     * loading view and re-enables the button.
     */
    private void uploadImages() {
        if (images == null) {
            return;
        }
        ImageBean imageBean = images.get(imageIndex);
        if (TextUtils.isEmpty(imageBean.getPicId())) {
            // Without user or organization data, no key can be built, so it stops, re-enables
            // submit and opens the login screen.
            if (MyApp.getInstance().getUserInfo() == null || MyApp.getInstance().getOrganization() == null) {
                dismissLoading();
                btnSubmit.setEnabled(true);
                $toast("需要重新登录");
                startActivity(new Intent(this, LoginActivity.class));
                return;
            }
            // The key has the form image/orgId/userId/timestamp.png, where the timestamp runs down
            // to milliseconds.
            String key = "image/" + MyApp.getInstance().getOrganization().getId() + "/" + MyApp.getInstance().getUserInfo().getId() + "/" +
                    TimeUtils.millis2String(System.currentTimeMillis(), "yyyyMMddHHmmssSSS") + ".png";
            UploadManager.getInstance().upload(imageBean.getPath(), key, new UploadManager.UploadCallback() {
                @Override
                public void onSuccess(String url, String key) {
                    // These writes reach the same ImageBean objects the items hold, so submitReimb
                    // then reads the new picId from each item.
                    images.get(imageIndex).setUrl(url);
                    images.get(imageIndex).setPicId(key);
                    imageIndex++;
                    if (imageIndex < images.size()) {
                        uploadImages();
                    } else {
                        submitReimb();
                    }
                }

                @Override
                public void onFailure(String message) {
                    btnSubmit.setEnabled(true);
                    dismissLoading();
                    $toast(message);
                }
            });
        } else {
            imageIndex++;
            if (imageIndex < images.size()) {
                uploadImages();
            } else {
                submitReimb();
            }
        }
    }

    private void submitReimb() {
        String reimb_order_num = cet_order_number.getText().toString();
        String car_number = cet_car_number.getText().toString();
        String remark = cet_remark.getText().toString();
        Map<String, Object> params = new HashMap<>();
        // orderNumber is sent only when filled in, while carNumber and mark are always sent, even
        // as empty strings.
        if (!TextUtils.isEmpty(reimb_order_num)) {
            params.put("orderNumber", reimb_order_num);
        }
        params.put("carNumber", car_number);
        params.put("expenseType", selectedFeeType.getString("value"));
        // Without an explicit pick, the claimant is the logged-in user.
        if (selectedStaff == null) {
            params.put("expenseStaff", MyApp.getInstance().getUserInfo().getId());
        } else {
            params.put("expenseStaff", selectedStaff.getId());
        }
        params.put("mark", remark);
        List<Map<String, Object>> itemList = new ArrayList<>();
        for (ReimbItem item : reimbItems) {
            Map<String, Object> map = new HashMap<>();
            map.put("typeId", item.getTypeId());
            // Amount goes out as String.valueOf of the double, so 12.5 becomes "12.5" and 10
            // becomes "10.0".
            map.put("amount", String.valueOf(item.getAmount()));
            map.put("num", item.getNum());
            map.put("remark", item.getRemark());
            // Ids are joined with commas and the trailing comma is cut: ids a and b give "a,b",
            // and an item with no images gives "".
            StringBuffer picIds = new StringBuffer();
            for (ImageBean imageBean : item.getImageBeans()) {
                picIds.append(imageBean.getPicId() + ",");
            }
            String result = picIds.toString();
            if (result.endsWith(",")) {
                result = result.substring(0, result.length() - 1);
            }
            map.put("picIds", result);
            itemList.add(map);
        }
        params.put("itemList", itemList);
        if (checkMembers != null) {
            List<Map<String, Object>> checkList = new ArrayList<>();
            for (int i = 0; i < checkMembers.size(); i++) {
                CheckCCMember member = checkMembers.get(i);
                Map<String, Object> map = new HashMap<>();
                map.put("checkdBy", member.getId());
                // Approvers carry a 1-based sort taken from their order in checkMembers.
                map.put("sort", i + 1);
                checkList.add(map);
            }
            params.put("checkList", checkList);
        }
        if (ccMembers != null) {
            List<Map<String, Object>> sendList = new ArrayList<>();
            for (int i = 0; i < ccMembers.size(); i++) {
                CheckCCMember member = ccMembers.get(i);
                Map<String, Object> map = new HashMap<>();
                // Copy entries carry only the member id, with no sort value.
                map.put("checkdBy", member.getId());
                sendList.add(map);
            }
            params.put("sendList", sendList);
        }
        sendRequest(params, true, 3009);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result is ignored for every request code.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            case 102:
                if (data == null) {
                    return;
                }
                // The car chooser returns its choice as a CarInfo under the "carInfo" extra.
                CarInfo carInfo = (CarInfo) data.getSerializableExtra("carInfo");
                if (carInfo != null) {
                    cet_car_number.setText(carInfo.getCarNumber());
                }
                break;
            case 103:
                if (data == null) {
                    return;
                }
                // The order chooser returns its pick as a string under the "orderNumber" extra.
                String orderNumber = data.getStringExtra("orderNumber");
                if (orderNumber != null) {
                    cet_order_number.setText(orderNumber);
                }
                break;
            case 9100:
                // The selected paths come back under "key_back_pictures". Each gets an empty
                // picId, so uploadImages will upload it.
                ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("key_back_pictures");
                List<ImageBean> images = new ArrayList<>();
                for (String image : stringArrayListExtra) {
                    ImageBean imageBean = new ImageBean(image);
                    imageBean.setPicId("");
                    images.add(imageBean);
                }
                // The new images go to the item and picker stored when add was tapped, not
                // necessarily the last row.
                currentItem.getImageBeans().addAll(images);
                pickerView.addData(images);
                break;
        }
    }
}
