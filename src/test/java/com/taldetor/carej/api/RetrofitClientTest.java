/*
 * Checks that RetrofitClient sends the same request code to a different API prefix for each role.
 * It logs in as each seeded account in turn and reads the last path the Backend recorded.
 */
package com.taldetor.carej.api;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.taldetor.carej.AppTest;
import com.taldetor.carej.MyApp;
import com.taldetor.carej.entity.BaseBean;

import org.junit.Test;

import java.util.HashMap;

import rx.observers.TestSubscriber;

public class RetrofitClientTest extends AppTest {

    /** Code 2006 (goods categories) goes to the service interface of the logged-in role. */
    @Test
    public void eachRoleGoesThroughItsOwnServiceInterface() {
        String[] codes = {"adviser", "tech", "keeper", "boss"};
        String[] paths = {"appGuwen/goodsCategory/list", "appJishi/goodsCategory/list",
                "appCangku/goodsCategory/list", "appBoss/goodsCategory/list"};
        // All four roles run in one test with no reset between them, so the check reads the newest
        // request rather than the only one.
        for (int role = 0; role < 4; role++) {
            loginAs(codes[role], role);
            TestSubscriber<BaseBean> subscriber = new TestSubscriber<>();
            RetrofitClient.getInstance().requestData(subscriber, new HashMap<>(), 2006);
            // requestData delivers on another thread, so waitFor pumps the looper until the first
            // onNext arrives.
            waitFor(() -> !subscriber.getOnNextEvents().isEmpty());
            BaseBean reply = subscriber.getOnNextEvents().get(0);
            assertEquals(paths[role], backend.requests().get(backend.requests().size() - 1));
            assertEquals(0, reply.getCode());
            assertEquals("机油", JSON.parseArray(reply.getData()).getJSONObject(0).getString("name"));
            assertEquals(role, MyApp.getInstance().getUserRole());
        }
    }
}
