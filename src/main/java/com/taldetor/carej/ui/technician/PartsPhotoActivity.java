/*
 * Builds a set of photos with one photo per tag, chosen from six check boxes that act as a single
 * choice, taken with an embedded camera or picked from the album. Each new photo takes the checked
 * tag's text as its name, that tag is then disabled, and the check moves to the next enabled tag.
 * selectedTagName holds the current tag and becomes empty once no tag is left. On confirm, a token
 * request (3012) starts uploadPhotos, which uploads the photos one at a time through uploadIndex,
 * and then submitPhotos either returns the list to the caller or saves it with request 2011. The
 * camera view is created in onResume and removed in onPause.
 */
package com.taldetor.carej.ui.technician;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenmevia.qcodelib.utils.ScreenUtils;
import com.fenmevia.qcodelib.utils.TimeUtils;
import com.taldetor.cameratexture.CameraProxy;
import com.taldetor.cameratexture.CameraTextureView;
import com.taldetor.cameratexture.ImageUtils;
import com.taldetor.carej.MyApp;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.PhotoBean;
import com.taldetor.carej.util.UploadManager;
import com.taldetor.carej.ui.base.act.LoginActivity;
import com.taldetor.carej.ui.technician.adapter.PartsPhotoAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartsPhotoActivity extends AppBaseActivity {

    @Bind(R.id.rl_camera_view)
    RelativeLayout rl_camera_view;
    @Bind(R.id.rv_photos)
    RecyclerView rv_photos;
    @Bind(R.id.cb_tag_1)
    CheckBox cb_tag_1;
    @Bind(R.id.cb_tag_2)
    CheckBox cb_tag_2;
    @Bind(R.id.cb_tag_3)
    CheckBox cb_tag_3;
    @Bind(R.id.cb_tag_4)
    CheckBox cb_tag_4;
    @Bind(R.id.cb_tag_5)
    CheckBox cb_tag_5;
    @Bind(R.id.cb_tag_6)
    CheckBox cb_tag_6;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Non-null only between setupCamera and onPause; onPause uses it to tell whether a camera is
     * live.
     */
    CameraTextureView cameraView;
    private CameraProxy cameraProxy;
    /**
     * Empty means every tag box is disabled, and that blocks both taking and choosing photos.
     */
    private String selectedTagName;//选中的名称
    private CheckBox[] tagBoxes;
    private PartsPhotoAdapter photoAdapter;
    private ArrayList<PhotoBean> photos;
    private String partsId;

    /**
     * Index into photos of the photo being uploaded; set to 0 when a token arrives and advanced by
     * the upload chain.
     */
    private int uploadIndex = 0;

    /**
     * Called only after uploadPhotos has passed the last index. With no partsId, the photos go
     * back to the caller as a result extra; otherwise they are saved through request 2011, and
     * onSuccess finishes the activity.
     */
    private void submitPhotos() {
        if (TextUtils.isEmpty(partsId)) {
            Intent intent = new Intent();
            intent.putExtra("photos", photos);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Map<String, Object> paramsEdit = new HashMap<>();
            // Each entry pairs an uploaded resource id with its tag name; two photos give
            // [{id:r1,name:tagA},{id:r2,name:tagB}].
            List<Map<String, String>> pics = new ArrayList<>();
            for (PhotoBean photo : photos) {
                Map<String, String> pic = new HashMap<>();
                pic.put("id", photo.getResourceId());
                pic.put("name", photo.getName());
                pics.add(pic);
            }
            paramsEdit.put("pics", pics);
            paramsEdit.put("id", partsId);
            requestData(paramsEdit, true, 2011);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("配件图片");
        // A null or empty partsId selects the return-to-caller path in submitPhotos.
        partsId = getIntent().getStringExtra("partsId");

        // Photos passed in by the caller form the starting list, and their tags are disabled
        // below.
        photos = (ArrayList<PhotoBean>) getIntent().getSerializableExtra("photos");
        if (photos == null)
            photos = new ArrayList<>();

        tagBoxes = new CheckBox[6];
        tagBoxes[0] = cb_tag_1;
        tagBoxes[1] = cb_tag_2;
        tagBoxes[2] = cb_tag_3;
        tagBoxes[3] = cb_tag_4;
        tagBoxes[4] = cb_tag_5;
        tagBoxes[5] = cb_tag_6;
        // The listeners are attached only after this call, so selectedTagName is set here by hand.
        tagBoxes[0].setChecked(true);
        selectedTagName = tagBoxes[0].getText().toString();
        for (CheckBox tb : tagBoxes) {
            tb.setOnCheckedChangeListener(tagCheckListener);
        }
        // For each existing photo, the tag box matching its name is disabled and the first enabled
        // box is checked, which lets the listener update selectedTagName. Example: photos named
        // after tags 1 and 2 leave boxes 1 and 2 disabled and box 3 checked.
        if (photos.size() > 0) {
            for (PhotoBean photo : photos) {
                for (CheckBox tb : tagBoxes) {
                    if (photo.getName().equals(tb.getText().toString())) {
                        tb.setEnabled(false);

                        boolean check = true;
                        for (CheckBox cb : tagBoxes) {
                            if (cb.isEnabled()) {
                                cb.setChecked(true);
                                check = false;
                                break;
                            }
                        }
                        // check is still true only when the scan found no enabled box.
                        if (check) {
                            selectedTagName = "";
                        }
                        break;
                    }
                }
            }
        }
        rv_photos.setHasFixedSize(true);
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(this);
        recyclerViewLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        rv_photos.setLayoutManager(recyclerViewLayoutManager);
        photoAdapter = new PartsPhotoAdapter(this, photos);
        rv_photos.setAdapter(photoAdapter);
        // Deleting a photo re-enables and checks its tag box, so that tag is offered again. The
        // name is read before remove(), because removing shifts the later positions down.
        photoAdapter.setOnDeleteListener(new PartsPhotoAdapter.PhotoDeleteListener() {
            @Override
            public void onDelete(int position) {
                String photoName = photos.get(position).getName();
                for (int i = 0; i < tagBoxes.length; i++) {
                    CheckBox tagBox = tagBoxes[i];
                    if (tagBox.getText().toString().equals(photoName)) {
                        tagBox.setEnabled(true);
                        tagBox.setChecked(true);
                        selectedTagName = tagBox.getText().toString();
                        break;
                    }
                }
                photos.remove(position);
                photoAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick is ignored; for 9100 only the first returned path is added.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            case 9100://选择相册
                ArrayList<String> selectedPictures = data.getStringArrayListExtra("key_back_pictures");
                if (selectedPictures != null && selectedPictures.size() > 0) { //获取的图片可能是多选，取第一张
                    addPhoto(selectedPictures.get(0));
                }
                break;
        }
    }

    @Override
    @OnClick({R.id.iv_take_photo, R.id.iv_splash, R.id.iv_chose_photo, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_take_photo:
                // An empty tag name means every tag already has a photo.
                if (TextUtils.isEmpty(selectedTagName)) {
                    $toast("图片已拍摄完毕，请确定！");
                    return;
                }
                if (cameraProxy == null) {
                    return;
                }
                // The photo is added later, in PhotoEncodeTask.onPostExecute, once the bytes are
                // decoded and saved.
                cameraProxy.takePicture(pictureCallback);
                break;
            case R.id.iv_splash:
                if (cameraProxy != null) cameraProxy.releaseCamera();
                break;
            case R.id.iv_chose_photo:
                if (TextUtils.isEmpty(selectedTagName)) {
                    $toast("图片已拍摄完毕，请确定！");
                    return;
                }
                net.brivoza.selector.ImageSelector.show(this, 9100);
                break;
            case R.id.btn_confirm:
                if (photos == null || photos.size() == 0) {
                    $toast("请拍摄图片");
                    return;
                }
                // Disabled while the token request, uploads and save run; the empty-token,
                // re-login, upload-failure and save-success paths enable it again.
                btnConfirm.setEnabled(false);
                requestToken();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // From API 23 the camera permission is checked at runtime, and if it is not granted the
        // camera is not set up here. Older versions grant permissions at install, so the camera is
        // set up directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                setupCamera();
            }
        } else {
            setupCamera();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera view is removed and its camera released; onResume sets up a new one.
        if (cameraView != null) {
            // setupCamera assigns cameraProxy together with cameraView, so it is non-null here.
            cameraProxy.releaseCamera();
            rl_camera_view.removeView(cameraView);
            cameraView = null;
        }
    }


    /**
     * 申请token
     */
    private void requestToken() {
        Map<String, Object> params = new HashMap<>();
        // The empty params ask for an upload token; request id 3012 sends the reply to onSuccess,
        // which stores the token.
        requestData(params, true, 3012);
    }

    private void setupCamera() {
        int screenWidth = ScreenUtils.getScreenWidth();
        // Makes a 3:4 preview area, so a screen width of 1080 gives a height of 1440.
        int screenHeight = screenWidth * 4 / 3;
        cameraView = new CameraTextureView(this);
        cameraView.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenHeight));
        rl_camera_view.addView(cameraView);
        cameraView.init(this);
        // The proxy belongs to this view, so it is released when onPause removes the view.
        cameraProxy = cameraView.getCameraProxy();
    }

    private void uploadPhotos() {
        // Requires uploadIndex < photos.size(); the confirm check and the index reset in onSuccess
        // give this for the first call.
        PhotoBean photo = photos.get(uploadIndex);

        // A photo that already has a resource id, such as one passed in and saved before, is
        // skipped without uploading.
        if (TextUtils.isEmpty(photo.getResourceId())) {
            // The storage key needs both the organization id and the user id; if either is
            // missing, the chain stops and login opens.
            if (MyApp.getInstance().getUserInfo() == null || MyApp.getInstance().getOrganization() == null) {
                dismissLoadingDialog();
                btnConfirm.setEnabled(true);
                $toast("需要重新登录");
                startActivity(new Intent(this, LoginActivity.class));
                return;
            }
            // Key form is image/<orgId>/<userId>/<yyyyMMddHHmmssSSS>.png, with the current time
            // down to milliseconds.
            String key = "image/" + MyApp.getInstance().getOrganization().getId() + "/" + MyApp.getInstance().getUserInfo().getId() + "/" + TimeUtils.millis2String(System.currentTimeMillis(),
                    "yyyyMMddHHmmssSSS") + ".png";

            UploadManager.getInstance().upload(photo.getPath(), key, new UploadManager.UploadCallback() {
                @Override
                public void onUploadSuccess(String originUrl, String resourceUrl) {
                    // Storing the resource id means a later confirm skips this photo; the chain
                    // goes on from this callback, so uploads never overlap.
                    photos.get(uploadIndex).setPath(originUrl);
                    photos.get(uploadIndex).setResourceId(resourceUrl);
                    uploadIndex++;
                    if (uploadIndex < photos.size()) {
                        uploadPhotos();
                    } else {
                        submitPhotos();
                    }
                }

                @Override
                public void onUploadFailure(String error) {
                    // uploadIndex stays where it failed; the next confirm gets a new token, resets
                    // the index to 0 and skips photos that already have resource ids.
                    btnConfirm.setEnabled(true);
                    dismissLoadingDialog();
                    $toast(error);
                }
            });
        } else {
            uploadIndex++;
            if (uploadIndex < photos.size()) {
                uploadPhotos();
            } else {
                submitPhotos();
            }
        }

    }

    /**
     * 拍照后的回调
     */
    private final Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // Restarts the preview on the current view's texture after the capture, but only while
            // a camera view exists.
            if (cameraView != null) cameraProxy.startPreview(cameraView.getSurfaceTexture());
            // The decode and save run off the UI thread.
            new PhotoEncodeTask().execute(data);
        }
    };

    /**
     * 编码并处理图片
     */
    private class PhotoEncodeTask extends AsyncTask<byte[], Void, String> {

        @Override
        protected String doInBackground(byte[]... datas) {
            Bitmap temp = BitmapFactory.decodeByteArray(datas[0], 0, datas[0].length);
            // Scales the decoded bitmap to the proxy's width and height, and saveBitmap returns
            // the path of the saved file.
            temp = ImageUtils.scaleBitmap(temp, cameraProxy.getWidth(), cameraProxy.getHeight(), true);
            return ImageUtils.saveBitmap(temp);
        }

        @Override
        protected void onPostExecute(String path) {
            // Runs on the UI thread, so photos and the adapter change only there.
            addPhoto(path);
        }
    }

    /**
     * 直接添加Photo
     */
    private void addPhoto(String path) {
        // Shared by the camera and album paths: the photo takes the current tag name, then that
        // tag's box is disabled.
        PhotoBean photoBean = new PhotoBean();
        photoBean.setPath(path);
        photoBean.setName(selectedTagName);
        photos.add(photoBean);
        photoAdapter.notifyDataSetChanged();

        for (int i = 0; i < tagBoxes.length; i++) {
            CheckBox tagBox = tagBoxes[i];
            if (tagBox.getText().toString().equals(selectedTagName)) {
                tagBox.setEnabled(false);
                break;
            }
        }

        // Checking the first enabled box fires tagCheckListener, which moves selectedTagName to
        // that box. With none enabled, the name is cleared.
        boolean check = true;
        for (CheckBox cb : tagBoxes) {
            if (cb.isEnabled()) {
                cb.setChecked(true);
                check = false;
                break;
            }
        }
        if (check) {
            selectedTagName = "";
        }
    }

    /**
     * Makes the six boxes act as one choice: checking a box unchecks the other five and records
     * its text. Those unchecks call back with isChecked false and do nothing. Tapping the checked
     * box unchecks it but leaves selectedTagName unchanged.
     */
    private CompoundButton.OnCheckedChangeListener tagCheckListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                switch (buttonView.getId()) {
                    // The cases differ only in the index kept checked, which matches the box's
                    // place in tagBoxes.
                    case R.id.cb_tag_1:
                        for (int i = 0; i < tagBoxes.length; i++) {
                            if (i != 0) {
                                tagBoxes[i].setChecked(false);
                            } else {
                                selectedTagName = tagBoxes[i].getText().toString();
                            }
                        }
                        break;
                    case R.id.cb_tag_2:
                        for (int i = 0; i < tagBoxes.length; i++) {
                            if (i != 1) {
                                tagBoxes[i].setChecked(false);
                            } else {
                                selectedTagName = tagBoxes[i].getText().toString();
                            }
                        }
                        break;
                    case R.id.cb_tag_3:
                        for (int i = 0; i < tagBoxes.length; i++) {
                            if (i != 2) {
                                tagBoxes[i].setChecked(false);
                            } else {
                                selectedTagName = tagBoxes[i].getText().toString();
                            }
                        }
                        break;
                    case R.id.cb_tag_4:
                        for (int i = 0; i < tagBoxes.length; i++) {
                            if (i != 3) {
                                tagBoxes[i].setChecked(false);
                            } else {
                                selectedTagName = tagBoxes[i].getText().toString();
                            }
                        }
                        break;
                    case R.id.cb_tag_5:
                        for (int i = 0; i < tagBoxes.length; i++) {
                            if (i != 4) {
                                tagBoxes[i].setChecked(false);
                            } else {
                                selectedTagName = tagBoxes[i].getText().toString();
                            }
                        }
                        break;
                    case R.id.cb_tag_6:
                        for (int i = 0; i < tagBoxes.length; i++) {
                            if (i != 5) {
                                tagBoxes[i].setChecked(false);
                            } else {
                                selectedTagName = tagBoxes[i].getText().toString();
                            }
                        }
                        break;
                }
            }
        }
    };

    @Override
    public void onSuccess(BaseBean data, int requestId) {
        super.onSuccess(data, requestId);
        switch (requestId) {
            // The save succeeded; the result is set without data, unlike the no-partsId path in
            // submitPhotos.
            case 2011:
                btnConfirm.setEnabled(true);
                $toast("编辑成功！");
                setResult(RESULT_OK );
                finish();
                break;
            case 3012:
                // The token is the response data; an empty token stops the flow before any upload.
                if (!TextUtils.isEmpty(data.getData())) {
                    UploadManager.getInstance().setToken(data.getData());
                    // The chain always restarts at the first photo; photos that already have
                    // resource ids are skipped.
                    uploadIndex = 0;
                    showLoadingDialog();
                    uploadPhotos();
                } else {
                    btnConfirm.setEnabled(true);
                    $toast("获取token错误");
                }
                break;
        }
    }

    @Override
    public void onError(int status, String msg) {
        super.onError(status, msg);
        switch (status) {
            case 3012:
            case 2011:
                btnConfirm.setEnabled(true);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // The same layout whose ids the ViewBinder looks up.
        return R.layout.activity_parts_photo;
    }
}
