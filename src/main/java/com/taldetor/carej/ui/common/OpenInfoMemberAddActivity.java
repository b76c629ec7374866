/*
 * Collects one member's details in a form, which starts blank or is filled from an OpenMemberInfo
 * passed as the "memberinfo" extra, and saves them with request 66 for a new member or 67 for an
 * existing one. The pickers for degree, post, job type and job level put display text on a
 * TextView and a code in that view's tag, and submitMember sends those codes. Saving first checks
 * every field. With no pictures it submits at once; otherwise it fetches an upload token, and the
 * token response starts uploadNextPicture. That method walks the pictures by the shared picIndex
 * and calls submitMember after the last one.
 */
package com.taldetor.carej.ui.common;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.OnClick;

import com.fenmevia.qcodelib.utils.TimeUtils;
import com.yzs.imageshowpickerview.ImageShowPickerView;
import com.yzs.imageshowpickerview.ImageShowPickerListener;
import com.taldetor.carej.MyApp;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.ui.dialog.ItemTypeDialog;
import com.taldetor.carej.imageshowpick.ImageBean;
import com.taldetor.carej.imageshowpick.Loader;
import com.taldetor.carej.ui.base.act.LoginActivity;
import com.taldetor.carej.ui.common.entity.OpenMemberInfo;
import com.taldetor.carej.util.UploadManager;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.dialog.Effectstype;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenInfoMemberAddActivity extends AppBaseActivity implements pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {

    private TextView jobTypeText;
    private TextView jobLevelText;
    private TextView sexText;
    private ClearableEditText nameEdit;
    private ClearableEditText idCardEdit;
    private ClearableEditText ageEdit;
    private TextView degreeText;
    private TextView postText;
    private ImageShowPickerView pickerView;
    private Button saveButton;

    /**
     * Holds the picker's list as read at save time. uploadNextPicture writes each uploaded key and
     * URL back into these beans, and submitMember joins their URLs.
     */
    private List<ImageBean> pictures;

    /**
     * Null when adding a new member. When set, the form is prefilled from it, and save sends its
     * id with request 67.
     */
    private OpenMemberInfo memberInfo;
    /**
     * Position in pictures of the picture being handled. It is shared between uploadNextPicture
     * and its asynchronous upload callbacks, and a second chain cannot start from a new tap
     * because the save button is disabled while a chain runs.
     */
    private int picIndex = 0;


    @Override
    protected void initView() {
        super.initView();
        setTitleText("添加人员");
        nameEdit = findViewById(R.id.cet_name);
        idCardEdit = findViewById(R.id.cet_idcard);
        ageEdit = findViewById(R.id.cet_age);
        sexText = findViewById(R.id.cet_sex);
        degreeText = findViewById(R.id.cet_degree);
        postText = findViewById(R.id.cet_post);
        jobTypeText = findViewById(R.id.cet_job_type);
        jobLevelText = findViewById(R.id.cet_job_level);
        pickerView = findViewById(R.id.it_picker_view);
        saveButton = findViewById(R.id.btn_save);

        // Starts the picker with an empty list. Saved pictures and newly picked ones are added to
        // it later with addData.
        pickerView.setNewData(new ArrayList<>());

        // The key must match the one OpenInfoMembersActivity uses when it opens a row for editing.
        memberInfo = (OpenMemberInfo) getIntent().getSerializableExtra("memberinfo");
        if (memberInfo != null) {
            nameEdit.setText(memberInfo.title);
            ageEdit.setText(String.valueOf(memberInfo.age));
            idCardEdit.setText(memberInfo.idcrad);
            sexText.setText(memberInfo.genderText);
            degreeText.setText(memberInfo.educationText);
            // The tags hold the codes that submitMember sends, so each code is restored together
            // with its text. Sex has no tag because the gender value is worked out from the text.
            degreeText.setTag(memberInfo.education);
            postText.setText(memberInfo.postText);
            postText.setTag(memberInfo.post);
            jobTypeText.setText(memberInfo.jobText);
            jobTypeText.setTag(memberInfo.job);
            jobLevelText.setText(memberInfo.levelText);
            jobLevelText.setTag(memberInfo.level);
            if (memberInfo.picsList != null && memberInfo.picsList.size() > 0) {
                // Saved pictures are rebuilt only when pics splits into exactly as many URLs as
                // picsList has entries. For example, 3 entries and "a,b,c" are paired by index,
                // but 3 entries and "a,b" add no pictures at all.
                String[] urls = memberInfo.pics.split(",");
                if (urls.length > 0 && urls.length == memberInfo.picsList.size()) {
                    List<ImageBean> pics = new ArrayList<>();
                    for (int i = 0; i < urls.length; i++) {
                        // Each bean gets a non-empty URL, so uploadNextPicture skips it instead of
                        // uploading it again.
                        ImageBean bean = new ImageBean(memberInfo.picsList.get(i));
                        bean.setUrl(urls[i]);
                        pics.add(bean);
                    }
                    pickerView.addData(pics);
                }
            }
        }

        pickerView.setImageLoaderInterface(new Loader());
        pickerView.setShowAnim(true);
        pickerView.setPickerListener(new ImageShowPickerListener() {
            @Override
            public void addOnClickListener(int imageSize) {
                String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                //先判断有没有权限
                if (!pub.devrel.easypermissions.EasyPermissions.hasPermissions(OpenInfoMemberAddActivity.this, permissions)) {
                    // 10022 is the request code that onPermissionsGranted() checks once the permissions are granted.
                    pub.devrel.easypermissions.EasyPermissions.requestPermissions(OpenInfoMemberAddActivity.this, "需要访问相机权限！", 10022, permissions);
                } else {
                    // The permissions are already held, so the image selector opens directly. Its
                    // result comes back to onActivityResult under request code 9100.
                    net.brivoza.selector.ImageSelector.show(OpenInfoMemberAddActivity.this, imageSize + 1, true, null, 9100);
                }
            }

            @Override
            public void picOnClickListener(List<com.yzs.imageshowpickerview.ImageShowPickerBean> list, int index, int size) {

            }

            @Override
            public void delOnClickListener(int index, int size) {

            }
        });
        pickerView.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than a cancel is handled here, not only RESULT_OK.
        if (resultCode != Activity.RESULT_CANCELED) {
            if (requestCode == 9100) {
                ArrayList<String> pics = data.getStringArrayListExtra("key_back_pictures");
                List<ImageBean> imagePickData = new ArrayList<>();
                // Picked images get an empty URL, which marks them for upload in
                // uploadNextPicture. Pictures loaded from an existing member keep their URLs.
                for (String url : pics) {
                    ImageBean bean = new ImageBean(url);
                    bean.setUrl("");
                    imagePickData.add(bean);
                }
                pickerView.addData(imagePickData);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_info_member_add;
    }

    @Override
    @OnClick({R.id.btn_save, R.id.rl_chose_sex, R.id.rl_chose_degree, R.id.rl_chose_job, R.id.rl_chose_job_type, R.id.rl_chose_job_level})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_chose_sex:
                List<String> sexList = new ArrayList<>();
                sexList.add("男");
                sexList.add("女");
                // ItemTypeDialog passes back the chosen position. Sex keeps only the text, and
                // submitMember sends "1" for the first entry and "2" for anything else.
                new ItemTypeDialog(this, sexList, index -> {
                    sexText.setText(sexList.get(index));
                }).show(Effectstype.SlideBottom, 1f);

                break;
            case R.id.rl_chose_degree:
                List<String> degreeList = new ArrayList<>();
                degreeList.add("其他");
                degreeList.add("高中");
                degreeList.add("专科");
                degreeList.add("本科");
                degreeList.add("硕士");
                new ItemTypeDialog(this, degreeList, index -> {
                    degreeText.setText(degreeList.get(index));
                    // The tag is a prefix plus the position. For example, picking the fourth entry
                    // (index 3) stores "CO_XL_3". The order of the list therefore fixes the codes
                    // that are sent.
                    degreeText.setTag("CO_XL_" + index);
                }).show(Effectstype.SlideBottom, 1f);

                break;
            case R.id.rl_chose_job:
                List<String> jobList = new ArrayList<>();
                jobList.add("无");
                jobList.add("业务负责人");
                jobList.add("价格核算员");
                jobList.add("技术负责人");
                jobList.add("企业负责人");
                new ItemTypeDialog(this, jobList, index -> {
                    postText.setText(jobList.get(index));
                    // Uses the same scheme with the prefix CO_GW_, so the first entry gives
                    // "CO_GW_0".
                    postText.setTag("CO_GW_" + index);
                }).show(Effectstype.SlideBottom, 1f);

                break;
            case R.id.rl_chose_job_type:
                List<String> jobTypeList = new ArrayList<>();
                jobTypeList.add("无");
                jobTypeList.add("质检员");
                jobTypeList.add("涂漆");
                jobTypeList.add("电器");
                jobTypeList.add("钣金");
                jobTypeList.add("机修");
                new ItemTypeDialog(this, jobTypeList, index -> {
                    jobTypeText.setText(jobTypeList.get(index));
                    // Uses the same scheme with the prefix CO_GZ_, so the last of the six entries
                    // gives "CO_GZ_5".
                    jobTypeText.setTag("CO_GZ_" + index);
                }).show(Effectstype.SlideBottom, 1f);

                break;
            case R.id.rl_chose_job_level:
                List<String> jobLevelList = new ArrayList<>();
                jobLevelList.add("无");
                jobLevelList.add("初级");
                jobLevelList.add("中级");
                jobLevelList.add("高级");
                new ItemTypeDialog(this, jobLevelList, index -> {
                    jobLevelText.setText(jobLevelList.get(index));
                    // Uses the same scheme with the prefix CO_ZC_, so index 2 gives "CO_ZC_2".
                    jobLevelText.setTag("CO_ZC_" + index);
                }).show(Effectstype.SlideBottom, 1f);

                break;
            case R.id.btn_save:
                // Fields are checked in form order. The first empty one shows a prompt and ends
                // the save before anything is sent.
                if (TextUtils.isEmpty(nameEdit.getText().toString())) {
                    $toast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(idCardEdit.getText().toString())) {
                    $toast("请输入身份证");
                    return;
                }
                if (TextUtils.isEmpty(ageEdit.getText().toString())) {
                    $toast("请输入年龄");
                    return;
                }
                if (TextUtils.isEmpty(sexText.getText().toString())) {
                    $toast("请选择性别");
                    return;
                }
                if (TextUtils.isEmpty(degreeText.getText().toString())) {
                    $toast("请选择学历");
                    return;
                }
                if (TextUtils.isEmpty(postText.getText().toString())) {
                    $toast("请选择岗位");
                    return;
                }
                if (TextUtils.isEmpty(jobTypeText.getText().toString())) {
                    $toast("请选择工种");
                    return;
                }
                if (TextUtils.isEmpty(jobLevelText.getText().toString())) {
                    $toast("请选择职称级别");
                    return;
                }
                // The button is turned back on by the failure paths in uploadNextPicture and in
                // the token response. A successful save finishes the screen instead.
                saveButton.setEnabled(false);
                // The picker's list is read only here, and the whole upload chain works on this
                // list.
                pictures = pickerView.getDataList();
                // With no pictures, no token is needed, so submitMember runs at once and sends an
                // empty pics value.
                if (pictures == null || pictures.size() == 0) {
                    submitMember();
                } else {
                    fetchToken();
                }
                break;
        }
    }

    // 3012: request the upload token
    private void fetchToken() {
        // The token request carries no parameters. Its response arrives in onResponse, which
        // stores the token and starts the upload chain.
        request(new HashMap<>(), true, 3012);
    }

    /**
     * One step of the upload chain. It handles pictures[picIndex], then moves picIndex forward and
     * either continues or submits. For example, with three pictures where only the second already
     * has a URL, it uploads 0, skips 1, uploads 2 and then calls submitMember.
     */
    private void uploadNextPicture() {
        ImageBean bean = pictures.get(picIndex);
        if (TextUtils.isEmpty(bean.getUrl())) {
            // The storage key needs the organization id and the user id. If either is missing, the
            // chain stops, the loading view closes, the button is turned back on and the login
            // screen opens.
            if (MyApp.getInstance().getUserInfo() == null || MyApp.getInstance().getOrganization() == null) {
                dismissLoading();
                saveButton.setEnabled(true);
                $toast("需要重新登录");
                startActivity(new Intent(this, LoginActivity.class));
                return;
            }
            // The key is image/ followed by the organization id, the user id and a timestamp to
            // the millisecond, with a .png ending. This gives each upload its own path under that
            // organization and user.
            String key = "image/" + MyApp.getInstance().getOrganization().getId() + "/" +
                    MyApp.getInstance().getUserInfo().getId() + "/" +
                    TimeUtils.millis2String(System.currentTimeMillis(), "yyyyMMddHHmmssSSS") + ".png";
            UploadManager.getInstance().upload(bean.getLocalPath(), key, new UploadManager.UploadCallback() {
                @Override
                public void onSuccess(String key, String url) {
                    // Stores the returned key and URL on the current bean, so submitMember can
                    // join the URLs.
                    pictures.get(picIndex).setKey(key);
                    pictures.get(picIndex).setUrl(url);
                    picIndex++;
                    if (picIndex < pictures.size()) {
                        uploadNextPicture();
                    } else {
                        submitMember();
                    }
                }

                @Override
                public void onFailure(String err) {
                    // A failed upload ends the chain. Pictures uploaded before the failure keep
                    // their URLs, so the next save skips them after the token response resets
                    // picIndex.
                    dismissLoading();
                    saveButton.setEnabled(true);
                    $toast(err);
                }
            });
        } else {
            // The picture already has a URL, so it is only skipped. The same continue-or-submit
            // test then follows.
            picIndex++;
            if (picIndex < pictures.size()) {
                uploadNextPicture();
            } else {
                submitMember();
            }
        }
    }

    // 66: add member, 67: update member
    private void submitMember() {
        // Builds the request from the form. The codes come from the view tags, and gender comes
        // from the sex text.
        Map<String, Object> params = new HashMap<>();
        params.put("age", ageEdit.getText().toString());
        params.put("idcrad", idCardEdit.getText().toString());
        params.put("education", degreeText.getTag());
        params.put("gender", sexText.getText().toString().equals("男") ? "1" : "2");
        params.put("post", postText.getTag());
        params.put("job", jobTypeText.getTag());
        params.put("level", jobLevelText.getTag());
        params.put("title", nameEdit.getText().toString());
        if (pictures != null && pictures.size() > 0) {
            // Joins the URLs with commas and cuts the trailing comma, so URLs a and b give "a,b".
            // This is the same format that initView splits when it prefills the form.
            String pics = "";
            for (ImageBean item : pictures) {
                pics = pics + item.getUrl() + ",";
            }
            if (pics.endsWith(",")) {
                pics = pics.substring(0, pics.length() - 1);
            }
            params.put("pics", pics);
        } else {
            params.put("pics", "");
        }
        // Without memberInfo the member is added; with it, the same fields plus its id are sent as
        // an update.
        if (memberInfo == null) {
            request(params, true, 66);
        } else {
            params.put("id", memberInfo.id);
            request(params, true, 67);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        pub.devrel.easypermissions.EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResponse(BaseBean json, int reqCode) {
        super.onResponse(json, reqCode);
        // Both add and update end the screen with RESULT_OK. The list screen treats any result
        // other than a cancel as a reason to reload.
        if (reqCode == 66 || reqCode == 67) {
            $toast("保存成功");
            setResult(RESULT_OK);
            finish();
            return;
        }
        if (reqCode == 3012) {
            // picIndex is reset here, not in onClick, so every upload chain starts at the first
            // picture. An empty token shows a toast and enables the save button again.
            if (!TextUtils.isEmpty(json.getData())) {
                UploadManager.getInstance().setToken(json.getData());
                picIndex = 0;
                showLoading();
                uploadNextPicture();
            } else {
                saveButton.setEnabled(true);
                $toast("获取token错误");
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // Runs after the permissions asked for by the add tap are granted. The selector's result
        // also returns through onActivityResult under 9100.
        if (10022 == requestCode) {
            net.brivoza.selector.ImageSelector.show(this, 9, true, null, 9100);
        }
    }

    /**
     * A denial changes nothing, and the picker stays as it was.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
    }
}
