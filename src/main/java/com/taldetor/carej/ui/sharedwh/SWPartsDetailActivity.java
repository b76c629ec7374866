/*
 * Shows one shared-warehouse part passed in the Intent and lets the user put it into a cart stored
 * through ZDB. initView reads the part, fills the supplier and stock from it and prepares the
 * WebView. initData then requests the full detail with action 4005, and onResponse fills the name,
 * info, price and remark and renders the part's pictures as HTML. The add-to-cart button stores
 * the part at most once per id, checked by querying the store before saving.
 */
package com.taldetor.carej.ui.sharedwh;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fenmevia.qcodelib.ZDB;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.ui.sharedwh.entity.Pics;
import com.taldetor.carej.ui.sharedwh.entity.SWParts;
import com.taldetor.carej.ui.sharedwh.entity.SWPartsDetail;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 配件详情界面
 */

public class SWPartsDetailActivity extends AppBaseActivity {
    @Bind(R.id.tv_parts_name)
    TextView tv_parts_name;
    @Bind(R.id.tv_parts_info)
    TextView tv_parts_info;
    @Bind(R.id.tv_stock_num)
    TextView tv_stock_num;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.tv_supplier_name)
    TextView tv_supplier_name;
    @Bind(R.id.tv_remark)
    TextView tv_remark;
    @Bind(R.id.wv_image)
    WebView wv_image;

    /**
     * Detail of the part from the server, set only in onResponse.
     */
    private SWPartsDetail partsDetail;
    private SWParts parts;//购物车配件

    private ZDB db;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sw_parts_detail;
    }

    @Override
    protected void initView() {
        super.initView();

        setTitleText("配件详情");

        // A missing extra closes the screen right away; returning here also skips creating db and
        // setting up the WebView.
        parts  = (SWParts) getIntent().getSerializableExtra("swParts");
        if (parts == null) {
            $toast("配件信息不能为空！");
            finish();
            return;
        }

        tv_supplier_name.setText("供应商："+parts.getCompanyName());
        tv_stock_num.setText("库存："+parts.getNum());

        db = ZDB.create(this);

        // JavaScript is on, zoom is off and the layout is a single column, so the image HTML built
        // in onResponse fits the width of the view.
        WebSettings settings = wv_image.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(false);
        settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
    }

    @OnClick({R.id.btn_add2cart})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_add2cart) {//加入购物车
            addToCart();
        }
    }

    private void addToCart() {
        // Looks up stored parts whose goodId equals this part's id. Only when nothing comes back
        // (null or empty) is the part saved, with buy count 1, the current time and goodId copied
        // from getId, so a second tap only shows the already-added toast.
        List<SWParts> partses = db.findAllByWhere(SWParts.class, "goodId = " + parts.getId());
        if (partses == null || partses.size() == 0) {
            parts.setCreateTime(new Date());
            parts.setBuyNum(1);
            parts.setGoodId(parts.getId());
            db.save(parts);

            $toast("加入购物车成功！");
        } else {
            $toast("已经加入过购物车了！");
        }
    }



    @Override
    protected void initData() {
        super.initData();

        loadDetail();
    }

    private void loadDetail() {
        Map<String,Object> params = new HashMap<>();
        // The detail request is keyed by getGoodsId, not by the getId value used for the cart
        // entry.
        params.put("goodsId", parts.getGoodsId());

        doRequest(params,true,4005);
    }

    @Override
    public void onResponse(BaseBean response, int action) {
        super.onResponse(response, action);
        if (action == 4005) {
            partsDetail = JSON.parseObject(response.getData(),SWPartsDetail.class);
            if (partsDetail != null) {
                tv_parts_name.setText(partsDetail.getName());
                // The three fields are joined with single spaces; a null field shows as the text
                // null through string concatenation.
                tv_parts_info.setText(partsDetail.getBarCode()+" "+partsDetail.getModel()+" "+partsDetail.getPlaceOrigin());
                tv_price.setText("售价："+partsDetail.getAmountLs());
                tv_remark.setText("简介："+partsDetail.getRemark());

                if (partsDetail.getPics() != null && partsDetail.getPics().size() > 0) {
                    // Builds one img tag per picture: a non-empty path is HTML-escaped before it
                    // goes into src, and an empty one gets the fixed fallback image. With two
                    // pictures where the second path is empty, the body holds two img tags, the
                    // second pointing at the fallback; the style rule stretches each one to full
                    // width with proportional height.
                    String html = "";
                    for (Pics pics : partsDetail.getPics()) {
                        if (!TextUtils.isEmpty(pics.getPath())) {//图片不为空
                            html += "<img src=\"" + TextUtils.htmlEncode(pics.getPath()) + "\" alt=\"\" />";
                        } else {//使用默认图片
                            html += "<img src=\"http://img1.juimg.com/140916/330502-140916060U383.jpg\" alt=\"\" />";
                        }
                    }
                    html = "<html><header><style type=\"text/css\"> img {width:100%;height:auto;}</style></header><body>" + html + "</body></html>";
                    wv_image.loadData(html, "text/html", "UTF-8");
                }
            }

        }
    }
}
