/*
 * Covers screens tested on their own: the picture pager loading files served by the fake backend,
 * the web page opened from a notice with its JavaScript bridge, and the register screen's field
 * checks and code countdown. Each screen is built directly with Robolectric from intent extras, or
 * from the login screen, without going through a home screen.
 */
package com.taldetor.carej.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.taldetor.carej.R;
import com.taldetor.carej.ui.base.act.ImagePagerActivity;
import com.taldetor.carej.ui.base.act.LoginActivity;
import com.taldetor.carej.ui.base.act.RegisterActivity;
import com.taldetor.carej.ui.base.act.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

/** Viewing pictures, a web page from a notice, registering. */
public class ViewsTest extends CommonTest {

    /**
     * Encodes an 8×8 bitmap of one colour as PNG, so the backend serves image bytes that really
     * decode. The quality of 100 has no effect on PNG, which is lossless.
     */
    private static byte[] png(int color) {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void picturesArePagedAndLoaded() {
        backend.putFile("p1.png", png(Color.RED));
        backend.putFile("p2.png", png(Color.BLUE));
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(backend.baseUrl() + "files/p1.png", backend.baseUrl() + "files/p2.png"));
        // image_index 1 opens on the second of the two pictures, so the one-based indicator reads
        // 2/2.
        Activity pager = Robolectric.buildActivity(ImagePagerActivity.class, new Intent()
                .putExtra("image_urls", urls).putExtra("image_index", 1)).setup().get();
        ViewPager viewPager = pager.findViewById(R.id.pager);
        assertEquals(1, viewPager.getCurrentItem());
        assertEquals("2/2", text(pager, R.id.indicator));
        viewPager.setCurrentItem(0);
        assertEquals("1/2", text(pager, R.id.indicator));
        // The picture loads asynchronously and the pager child may not exist yet, so the check
        // guards against null before reading the drawable.
        waitFor(() -> {
            ImageView image = viewPager.getChildAt(0) == null ? null : viewPager.getChildAt(0).findViewById(R.id.image);
            return image != null && image.getDrawable() != null;
        });
        // Once the picture is shown, its loading view is hidden.
        assertEquals(View.GONE, viewPager.getChildAt(0).findViewById(R.id.loading).getVisibility());
        pager.findViewById(R.id.header_bar_photo_back).performClick();
        assertTrue(pager.isFinishing());
    }

    @Test
    public void noticeLinkOpensTheWebPageWhichOnlyItsOwnSiteAsksForTheUser() throws Exception {
        loginAs("adviser", 0);
        Activity notice = Robolectric.buildActivity(AdvInfoDetailActivity.class, new Intent().putExtra("advId", 601)).setup().get();
        waitFor(() -> text(notice, R.id.tv_title).equals("安全操作规程"));
        // Tapping the content opens the notice's page, notice601.html on the backend, in
        // WebViewActivity.
        click(notice, R.id.tv_content);
        Activity web = nextOf(notice, WebViewActivity.class);
        WebView view = web.findViewById(R.id.mwebview);
        String url = backend.baseUrl() + "files/notice601.html";
        assertEquals(url, shadowOf(view).getLastLoadedUrl());

        // The bridge comes back as a plain Object, so its methods are called by reflection.
        Object bridge = shadowOf(view).getJavascriptInterface("client");
        Method userInfo = bridge.getClass().getMethod("getUserInfo");
        userInfo.setAccessible(true);
        // After a page on another host starts, getUserInfo returns null. After the notice's own
        // URL with a fragment starts, it returns data naming the logged-in adviser, 王顾问.
        shadowOf(view).getWebViewClient().onPageStarted(view, "http://other.example/page", null);
        assertNull(userInfo.invoke(bridge));
        shadowOf(view).getWebViewClient().onPageStarted(view, url + "#more", null);
        assertTrue(((String) userInfo.invoke(bridge)).contains("王顾问"));
        Method back = bridge.getClass().getMethod("returnAndroid");
        back.setAccessible(true);
        // returnAndroid closes the web screen.
        back.invoke(bridge);
        assertTrue(web.isFinishing());
    }

    @Test
    public void registerFromTheLoginScreenChecksItsFieldsAndCountsDownTheCode() {
        Activity login = start(LoginActivity.class);
        Activity register = open(login, R.id.tv_register, RegisterActivity.class);
        // Sending a code needs the mobile number first; registering then asks for the code.
        click(register, R.id.btn_send_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) register.findViewById(R.id.et_mobile)).setText("13800000600");
        click(register, R.id.btn_register);
        assertEquals("请输入手机号验证码", ShadowToast.getTextOfLatestToast());
        click(register, R.id.btn_send_code);
        Button send = register.findViewById(R.id.btn_send_code);
        // After the send, the button shows 已发送 and stays disabled while the countdown runs.
        waitFor(() -> send.getText().toString().startsWith("已发送"));
        assertFalse(send.isEnabled());
    }
}
