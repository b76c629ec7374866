/*
 * Builds one shared OkHttp and Retrofit stack and routes the app's requests through a single
 * integer-coded dispatcher. The private constructor wires a disk cache, a connectivity-aware
 * cache-header rewriter, a logger, a per-request token header and a persistent cookie jar into one
 * client, then creates five service proxies from it. requestData picks a proxy method by request
 * code, and for many codes also by the role MyApp reports at that moment, forwards the caller's
 * map unchanged, and subscribes the caller's Subscriber so the call runs on the io scheduler and
 * results arrive on the main thread. The base URL is read once at construction; token,
 * connectivity and role are read per request.
 */
package com.taldetor.carej.api;

import android.text.TextUtils;

import rx.Subscriber;
import rx.schedulers.Schedulers;

import com.fenmevia.qcodelib.utils.LogUtils;
import com.fenmevia.qcodelib.utils.NetworkUtils;
import com.taldetor.carej.MyApp;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.http.cookie.PersistentCookieStore;
import com.taldetor.carej.json.FastJsonConverterFactory;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.logging.HttpLoggingInterceptor.Level;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Holds the only OkHttpClient and Retrofit instance this class creates, plus one proxy per service
 * interface. Every field is assigned once in the constructor and never reassigned, so every
 * request issued through requestData shares the same cache, cookie store and interceptor chain.
 */
public class RetrofitClient {
    /**
     * Used only inside the constructor to create the five proxies below; nothing else in this
     * class reads it afterwards.
     */
    private Retrofit retrofit;
    /**
     * Proxy for UpdateApi; requestData uses it only for inner codes 2 and 3, and neither of them
     * reads the role.
     */
    private UpdateApi commonApi;
    /**
     * Proxy for ApiService; every branch that tests for role 0 calls it, and inner codes 11 to 14,
     * 50 to 52, 60 and 63 to 73 call it with no role check at all.
     */
    private ApiService customerApi;
    /**
     * Proxy for JishiApi; every branch that tests for role 1 calls it, and most codes from 1001 to
     * 1049, plus inner 1028 and 1029, call it with no role check.
     */
    private JishiApi shopApi;
    /**
     * Proxy for CangkuApi; every branch that tests for role 2 calls it, codes 4001 to 4019 always
     * call it, most codes from 2001 to 2058 call it with no role check, and the plain else
     * branches of 2026, 2028, 2029, 2055 and 2057 send any role not matched earlier to it.
     */
    private CangkuApi thirdPartyApi;
    /**
     * Proxy for BossApi; every branch that tests for role 3 calls it, and codes 5001 to 5042 call
     * it with no role check except 5007, which picks a proxy by role.
     */
    private BossApi orderApi;
    /**
     * 缓存
     */
    Interceptor cacheInterceptor = new Interceptor() {
        // Rewrites cache headers around each exchange depending on NetworkUtils.checkNet. The same
        // instance is registered as an application interceptor and as a network interceptor: in
        // the first position it can change the request before OkHttp's cache is consulted and the
        // response handed back to Retrofit, and in the second it changes the network response
        // before the cache stores it, which is what makes the rewritten Cache-Control govern later
        // cache lookups.
        @Override
        public Response intercept(Chain chain) throws IOException {
            // The directive built here is applied only to requests made while checkNet reports no
            // network. With max-age 0 a cached entry counts as fresh for zero seconds, so it can
            // be used only through the max-stale allowance: any entry younger than 365 days
            // (31,536,000 seconds) qualifies. Example: an entry stored 30 days ago is accepted
            // offline, one stored 400 days ago is not.
            CacheControl.Builder cacheBuilder = new CacheControl.Builder();
            cacheBuilder.maxAge(0, TimeUnit.SECONDS);
            cacheBuilder.maxStale(365, TimeUnit.DAYS);
            CacheControl cacheControl = cacheBuilder.build();
            Request request = chain.request();
            // Connectivity is checked before proceeding, and only the offline case rebuilds the
            // request; online requests keep whatever Cache-Control they already carry. Example:
            // offline, a GET answered 3 days ago and stored with max-age=0 is 3 days stale, under
            // the 365-day allowance, so OkHttp returns the cached copy. If no cached entry
            // qualifies, the call still goes to the network, and if that fails the IOException
            // propagates up the chain to the subscriber's onError.
            if (!NetworkUtils.checkNet(MyApp.getInstance().getApplicationContext())) {
                Request.Builder builder = request.newBuilder();
                // cacheControl replaces any Cache-Control header the request already had, so a
                // per-method header declared on a service interface is overridden while offline.
                builder.cacheControl(cacheControl);
                request = builder.build();
            }
            // In the application position the rest of the chain includes OkHttp's cache stage, so
            // the response returned here may come from disk without any network exchange.
            Response originalResponse = chain.proceed(request);
            // Connectivity is checked a second time after the exchange, so the header written
            // reflects the state when the response arrives rather than when the request was sent:
            // a request sent online whose answer comes back after checkNet turns false gets the
            // offline header.
            if (NetworkUtils.checkNet(MyApp.getInstance().getApplicationContext())) {
                Response.Builder builder = originalResponse.newBuilder();
                builder.removeHeader("Pragma");
                // The concatenation yields the value "public ,max-age=0": the response may be
                // stored but is stale at once, so a later online request revalidates or refetches
                // instead of reusing it, while a later offline request can still accept it through
                // its 365-day max-stale allowance.
                builder.header("Cache-Control", "public ," + "max-age=" + 0);
                return builder.build();
            } else {
                Response.Builder builder = originalResponse.newBuilder();
                builder.removeHeader("Pragma");
                // 60 * 60 * 24 * 28 evaluates to 2,419,200 seconds, which is 28 days, so the
                // header value becomes "public, only-if-cached, max-stale=2419200"; the int
                // product stays far below Integer.MAX_VALUE, so it cannot overflow.
                builder.header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 28);
                return builder.build();
            }
        }
    };

    /**
     * Runs once, on the first getInstance call, and needs MyApp.getInstance() to return a live
     * instance with an application context and a base URL. If anything here throws,
     * SingletonHolder fails to initialize: that first call throws ExceptionInInitializerError and
     * every later getInstance call throws NoClassDefFoundError, so there is no retry.
     */
    private RetrofitClient() {
        // Responses are stored under a "responses" subdirectory of the app's cache directory,
        // which Android may clear when storage runs low, so cached entries may disappear between
        // runs and offline reads can then find nothing.
        File httpCacheDirectory = new File(MyApp.getInstance().getApplicationContext().getCacheDir(), "responses");
        // 10 * 1024 * 1024 is 10,485,760 bytes (10 MiB); once stored entries exceed this size,
        // OkHttp's disk cache evicts the least recently used ones first.
        int cacheSize = 10 * 1024 * 1024;
        Cache cache = new Cache(httpCacheDirectory, cacheSize);

        //Log拦截器
        Level level = Level.BASIC;
        // Every line the logger produces is passed to LogUtils.d with the tag "responeData" and an
        // "OkHttp====Message:" prefix, so all traffic recorded by this client appears under that
        // one tag.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                LogUtils.d("responeData", "OkHttp====Message:" + message);
            }
        });
        // BASIC logs only the request line and the response status, with no headers or bodies.
        logging.setLevel(level);
        // Application interceptors run in the order they are added: cacheInterceptor first, then
        // logging, then the token interceptor, and only after them OkHttp's own cache and network
        // stages. Reordering these calls changes what each interceptor sees, for example whether
        // the logger observes the offline Cache-Control or the token header.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // In this application position the interceptor sees the request before OkHttp's cache and
        // the final response after it, including responses served straight from cache.
        builder.addInterceptor(cacheInterceptor);
        // Registering the same instance again as a network interceptor means this copy runs only
        // when a real network exchange happens; its rewritten response is what the cache writes to
        // disk, while cache hits never reach this position.
        builder.addNetworkInterceptor(cacheInterceptor);
        // Added after cacheInterceptor and before the token interceptor, so the request it records
        // already carries any offline directive but not yet the token header.
        builder.addInterceptor(logging);
        //添加统一的请求头
        builder.addInterceptor(new Interceptor() {
            // Attaches the token header to every outgoing request; as the last application
            // interceptor, the request it passes on goes straight to OkHttp's cache and network
            // stages.
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder builder = request.newBuilder();
                //设置token
                if (!TextUtils.isEmpty(MyApp.getInstance().getToken())) {
                    // The token is read from MyApp on every request, so a new token takes effect
                    // on the next call without rebuilding the client. TextUtils.isEmpty treats
                    // null and "" alike, so either value sends no token header at all. header
                    // replaces rather than appends, so a token header declared on a service method
                    // is overwritten by MyApp's value.
                    builder.header("token", MyApp.getInstance().getToken());
                }
                // Re-sets the method and body to the request's own values, so the rebuilt request
                // keeps the same verb and payload it arrived with.
                builder.method(request.method(), request.body());
                // The token header added here is part of the request the cache and network see,
                // but the logger added earlier never observes it.
                return chain.proceed(builder.build());
            }
        });
        //构造缓存
        builder.cache(cache);
        // Only the connect timeout is set, to 15 seconds; read and write timeouts stay at the
        // library defaults, so a connection that opens quickly can still time out later while
        // waiting for the body.
        builder.connectTimeout(15L, TimeUnit.SECONDS);
        //持久化cookie
        builder.cookieJar(new CookieJarImpl());
        // OkHttpClient is immutable once built, so the cache, cookie jar, interceptors and timeout
        // fixed here apply to every proxy for the life of the process.
        OkHttpClient client = builder.build();
        // The base URL is read from MyApp only here, so changing it later has no effect on this
        // singleton; Retrofit rejects a base URL whose path does not end in "/", and that
        // exception would abort construction. RxJavaCallAdapterFactory.create() lets service
        // methods return Observables that execute the HTTP call synchronously on the subscribing
        // thread, which is why requestData adds subscribeOn(Schedulers.io()).
        retrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(FastJsonConverterFactory.create()) // JSON自动转化Model
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()) // RxJava
                .baseUrl(MyApp.getInstance().getBaseUrl())
                .build();
        // Each create returns a proxy whose methods issue requests through the shared client; all
        // five proxies are built eagerly here and reused for every request instead of being
        // created per call.
        commonApi = retrofit.create(UpdateApi.class);
        customerApi = retrofit.create(ApiService.class);
        shopApi = retrofit.create(JishiApi.class);
        thirdPartyApi = retrofit.create(CangkuApi.class);
        orderApi = retrofit.create(BossApi.class);
    }

    /**
     * The holder idiom defers construction until getInstance first touches SingletonHolder, and
     * the JVM's class-initialization locking guarantees exactly one RetrofitClient even when
     * several threads call getInstance at the same moment.
     */
    private static class SingletonHolder {
        private static final RetrofitClient INSTANCE = new RetrofitClient();
    }

    /**
     * 获取RetrofitClient单例对象
     */
    public static RetrofitClient getInstance() {
        // Returns the same instance on every call; the first call runs the whole constructor,
        // including cache and cookie-store setup, on whichever thread makes it.
        return SingletonHolder.INSTANCE;
    }

    /**
     * 按请求码及当前用户角色调用对应的接口
     */
    public void requestData(Subscriber<BaseBean> subscriber, Map<String, Object> map, int requestCode) {
        // Every branch follows one pattern: one proxy method gets the map unchanged,
        // subscribeOn(Schedulers.io()) moves the blocking HTTP call off the caller's thread,
        // unsubscribeOn(Schedulers.io()) runs cancellation on io too,
        // observeOn(AndroidSchedulers.mainThread()) delivers onNext, onError and onCompleted on
        // the main thread, and subscribe starts the request at once. The Subscription that
        // subscribe returns is discarded, so cancelling means unsubscribing the passed Subscriber
        // itself. A code with no case, or a role with no branch in its case, starts nothing and
        // the subscriber gets no callback.
        switch (requestCode) {
            // 1001 calls shopApi.login without reading the role, so its routing does not depend on
            // any stored role value; 2001, 5001 and inner 11 call login on thirdPartyApi, orderApi
            // and customerApi the same way.
            case 1001:
                // Without subscribeOn the adapter would execute the HTTP call on the thread that
                // called requestData, and a main-thread caller would then get
                // NetworkOnMainThreadException from Android; the method itself returns as soon as
                // subscribe has scheduled the work.
                shopApi.login(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                // Each case ends in break; without it control would fall into the next case and
                // fire a second, unrelated request with the same map and subscriber.
                break;
            // 1002 calls shopApi.getHomeIndex for any role; this class adds no parameters of its
            // own, so everything the endpoint needs has to be in the caller's map already.
            case 1002:
                shopApi.getHomeIndex(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 1003 calls shopApi.getRank; inner 13 calls customerApi.getRank instead, so the two
            // codes are not interchangeable even though the method names match.
            case 1003:
                shopApi.getRank(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 1004 calls shopApi.listTasks, while 1008 reaches the separate
            // shopApi.listTasksNoPage.
            case 1004:
                shopApi.listTasks(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 1005 calls shopApi.listBz for every role, unlike inner 42, which sends role 0 to
            // customerApi.listBz and roles 1 and 3 to listBzOptions.
            case 1005:
                shopApi.listBz(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // No case handles 1006, so that value falls to the default branch, matches nothing in
            // the inner switch and sends no request. 1007 calls shopApi.changeTask for any role.
            case 1007:
                shopApi.changeTask(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 1008 calls shopApi.listTasksNoPage, the sibling of 1004's listTasks, with no role
            // check.
            case 1008:
                shopApi.listTasksNoPage(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 1009 calls shopApi.receiveTask with no role check; 1010 and 1012 call cancelTask and
            // finishTask on the same proxy.
            case 1009:
                shopApi.receiveTask(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 1010 calls shopApi.cancelTask; as everywhere in this method, a failure reaches only
            // the subscriber's onError, delivered on the main thread.
            case 1010:
                shopApi.cancelTask(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // No case handles 1011, so it sends nothing, just like 1006; 1012 calls
            // shopApi.finishTask.
            case 1012:
                shopApi.finishTask(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 1013 calls shopApi.listTaskGoods, while 2013 calls thirdPartyApi.listTaskGoods, so
            // for this pair the proxy is chosen by the code, not by the role.
            case 1013:
                shopApi.listTaskGoods(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 1014 calls shopApi.stockOutTaskGoods regardless of role.
            case 1014:
                shopApi.stockOutTaskGoods(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 1015 reads the role: 1 goes to shopApi.addTaskGoods and 2 to
            // thirdPartyApi.addTaskGoods. Roles 0, 3 or any other value match neither test, so
            // nothing is sent and the subscriber receives no callback.
            case 1015:
                // getUserRole is called again in each else-if, so the role is re-read per
                // comparison instead of being captured once; the outcome only differs if the role
                // changes while this method runs.
                if (MyApp.getInstance().getUserRole() == 1)
                    shopApi.addTaskGoods(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                else if (MyApp.getInstance().getUserRole() == 2)
                    thirdPartyApi.addTaskGoods(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                break;
            // 1016 sends role 1 to shopApi.listGoodsInventoryStock and role 2 to
            // thirdPartyApi.listGoodsInventory, two differently named methods rather than one
            // method on two proxies; other roles send nothing.
            case 1016:
                if (MyApp.getInstance().getUserRole() == 1)
                    shopApi.listGoodsInventoryStock(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                else if (MyApp.getInstance().getUserRole() == 2)
                    thirdPartyApi.listGoodsInventory(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                break;
            // 1017 covers roles 0, 1 and 2, each calling editTaskGoods on its own proxy, and role
            // 3 sends nothing; inner 46 routes in exactly the same way.
            case 1017:
                if (MyApp.getInstance().getUserRole() == 0)
                    customerApi.editTaskGoods(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                else if (MyApp.getInstance().getUserRole() == 1)
                    shopApi.editTaskGoods(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                else if (MyApp.getInstance().getUserRole() == 2)
                    thirdPartyApi.editTaskGoods(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                break;
            // 1018 sends role 1 to shopApi.deleteTaskGoods and role 2 to
            // thirdPartyApi.deleteTaskGoods; roles 0, 3 and any other value send nothing.
            case 1018:
                if (MyApp.getInstance().getUserRole() == 1)
                    shopApi.deleteTaskGoods(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                else if (MyApp.getInstance().getUserRole() == 2)
                    thirdPartyApi.deleteTaskGoods(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                break;
            // 1019 calls shopApi.listCheckedTaskGoods for any role.
            case 1019:
                shopApi.listCheckedTaskGoods(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 1020 calls shopApi.returnTaskGoods for any role; thirdPartyApi.returnTaskGoods is
            // reached through 2022, not through a role branch here.
            case 1020:
                shopApi.returnTaskGoods(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // No outer case handles 1021 to 1031; 1028 and 1029 still work because the default
            // branch's inner switch lists them, while the rest of that range send nothing. 1032
            // routes roles 0, 1 and 3 to getCarServicingInfo on customerApi, shopApi and orderApi,
            // and role 2 sends nothing.
            case 1032:
                if (MyApp.getInstance().getUserRole() == 0)
                    customerApi.getCarServicingInfo(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                else if (MyApp.getInstance().getUserRole() == 1)
                    shopApi.getCarServicingInfo(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                else if (MyApp.getInstance().getUserRole() == 3)
                    orderApi.getCarServicingInfo(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                break;
            case 1033:
                // 1033 tests role 1 before role 0; the order does not change the outcome because
                // the tests are exclusive. Role 1 calls shopApi.listPerformances, role 0
                // customerApi.listPerformances, and roles 2 and 3 send nothing.
                if (MyApp.getInstance().getUserRole() == 1)
                    shopApi.listPerformances(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                else if (MyApp.getInstance().getUserRole() == 0)
                    customerApi.listPerformances(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                break;
            // 1034 calls shopApi.listPerformanceByGroup for any role; the matching count call is
            // 1042.
            case 1034:
                shopApi.listPerformanceByGroup(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 1035 calls shopApi.listOutWelcomes for every role, while inner 52 calls
            // customerApi.listOutWelcomes, so the ApiService variant is reachable only through 52.
            case 1035:
                shopApi.listOutWelcomes(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 1036 to 1041 and 1045 share one shape: role 0 uses customerApi, role 1 uses shopApi,
            // and roles 2 and 3 send nothing. Here both branches call getOutWelcomeInfo.
            case 1036:
                if (MyApp.getInstance().getUserRole() == 0)
                    customerApi.getOutWelcomeInfo(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                else if (MyApp.getInstance().getUserRole() == 1)
                    shopApi.getOutWelcomeInfo(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                break;
            // 1037 calls changeOutWelcomeJishi on customerApi for role 0 or on shopApi for role 1.
            case 1037:
                if (MyApp.getInstance().getUserRole() == 0)
                    customerApi.changeOutWelcomeJishi(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                else if (MyApp.getInstance().getUserRole() == 1)
                    shopApi.changeOutWelcomeJishi(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                break;
            // 1038 calls goOutWelcome on customerApi for role 0 or on shopApi for role 1.
            case 1038:
                if (MyApp.getInstance().getUserRole() == 0)
                    customerApi.goOutWelcome(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                else if (MyApp.getInstance().getUserRole() == 1)
                    shopApi.goOutWelcome(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                break;
            // 1039 is the only case in this group whose method names differ: role 0 calls
            // customerApi.arriveOutWelcome, role 1 calls shopApi.markOutWelcomeArrive.
            case 1039:
                if (MyApp.getInstance().getUserRole() == 0)
                    customerApi.arriveOutWelcome(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                else if (MyApp.getInstance().getUserRole() == 1)
                    shopApi.markOutWelcomeArrive(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                break;
            // 1040 calls checkOutWelcomeUsed on customerApi for role 0 or on shopApi for role 1;
            // 1045 calls the separate checkOutWelcome.
            case 1040:
                if (MyApp.getInstance().getUserRole() == 0)
                    customerApi.checkOutWelcomeUsed(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                else if (MyApp.getInstance().getUserRole() == 1)
                    shopApi.checkOutWelcomeUsed(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                break;
            // 1041 calls countPerformanceByPerson on customerApi for role 0 or shopApi for role 1;
            // the per-group count in 1042 exists only on shopApi in this class.
            case 1041:
                if (MyApp.getInstance().getUserRole() == 0)
                    customerApi.countPerformanceByPerson(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                else if (MyApp.getInstance().getUserRole() == 1)
                    shopApi.countPerformanceByPerson(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                break;
            // 1042 calls shopApi.countPerformanceByGroup with no role check.
            case 1042:
                shopApi.countPerformanceByGroup(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 1043 calls shopApi.listOrders; orderApi.listOrders is reached through 5006, and
            // customerApi.listOrder, singular, through inner 14.
            case 1043:
                shopApi.listOrders(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 1044 calls shopApi.updateTask; 1049 calls shopApi.editTask, a separate method.
            case 1044:
                shopApi.updateTask(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 1045 calls checkOutWelcome on customerApi for role 0 or on shopApi for role 1; roles
            // 2 and 3 send nothing.
            case 1045:
                if (MyApp.getInstance().getUserRole() == 0)
                    customerApi.checkOutWelcome(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                else if (MyApp.getInstance().getUserRole() == 1)
                    shopApi.checkOutWelcome(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                break;
            // 1046, 1047 and 1048 all go to shopApi with no role check, calling
            // listCarServicingHgz, editCarServicingHgz and submitCarServicingHgz respectively.
            case 1046:
                shopApi.listCarServicingHgz(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 1047 calls shopApi.editCarServicingHgz for any role.
            case 1047:
                shopApi.editCarServicingHgz(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 1048 calls shopApi.submitCarServicingHgz for any role.
            case 1048:
                shopApi.submitCarServicingHgz(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 1049 calls shopApi.editTask, the last 1000-series code the outer switch handles.
            case 1049:
                shopApi.editTask(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;

            // 2001 calls thirdPartyApi.login without reading the role, mirroring 1001 on shopApi.
            case 2001:
                thirdPartyApi.login(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 2002 calls thirdPartyApi.getIndex; inner 12 calls customerApi.getIndex and 1002
            // calls shopApi.getHomeIndex.
            case 2002:
                thirdPartyApi.getIndex(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 2003 is a four-way case: roles 0 to 3 call listGoods on customerApi, shopApi,
            // thirdPartyApi or orderApi respectively. A role outside 0 to 3 fails all four tests
            // and nothing is sent. Example: role 3 reaches orderApi.listGoods.
            case 2003:
                // These four-way cases wrap each branch in braces while the 1000-series cases omit
                // them; the behaviour is the same because each branch holds a single statement.
                if (MyApp.getInstance().getUserRole() == 0) {
                    customerApi.listGoods(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                } else if (MyApp.getInstance().getUserRole() == 1) {
                    shopApi.listGoods(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                } else if (MyApp.getInstance().getUserRole() == 2) {
                    thirdPartyApi.listGoods(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                } else if (MyApp.getInstance().getUserRole() == 3) {
                    orderApi.listGoods(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                }
                break;
            // 2004 calls getGoodsInfo on the proxy matching roles 0 to 3; other role values send
            // nothing.
            case 2004:
                if (MyApp.getInstance().getUserRole() == 0) {
                    customerApi.getGoodsInfo(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                } else if (MyApp.getInstance().getUserRole() == 1) {
                    shopApi.getGoodsInfo(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                } else if (MyApp.getInstance().getUserRole() == 2) {
                    thirdPartyApi.getGoodsInfo(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                } else if (MyApp.getInstance().getUserRole() == 3) {
                    orderApi.getGoodsInfo(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                }
                break;
            // 2005 calls addGoodsCategory on the proxy matching roles 0 to 3.
            case 2005:
                if (MyApp.getInstance().getUserRole() == 0) {
                    customerApi.addGoodsCategory(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                } else if (MyApp.getInstance().getUserRole() == 1) {
                    shopApi.addGoodsCategory(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                } else if (MyApp.getInstance().getUserRole() == 2) {
                    thirdPartyApi.addGoodsCategory(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                } else if (MyApp.getInstance().getUserRole() == 3) {
                    orderApi.addGoodsCategory(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                }
                break;
            // 2006 differs in one branch: role 2 calls thirdPartyApi.listGoodsCategories2, while
            // roles 0, 1 and 3 call listGoodsCategories.
            case 2006:
                if (MyApp.getInstance().getUserRole() == 0) {
                    customerApi.listGoodsCategories(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                } else if (MyApp.getInstance().getUserRole() == 1) {
                    shopApi.listGoodsCategories(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                } else if (MyApp.getInstance().getUserRole() == 2) {
                    // The only branch of 2006 that uses the name ending in 2.
                    thirdPartyApi.listGoodsCategories2(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                } else if (MyApp.getInstance().getUserRole() == 3) {
                    orderApi.listGoodsCategories(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                }
                break;
            // 2007 calls deleteGoodsCategory on the proxy matching roles 0 to 3.
            case 2007:
                if (MyApp.getInstance().getUserRole() == 0) {
                    customerApi.deleteGoodsCategory(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                } else if (MyApp.getInstance().getUserRole() == 1) {
                    shopApi.deleteGoodsCategory(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                } else if (MyApp.getInstance().getUserRole() == 2) {
                    thirdPartyApi.deleteGoodsCategory(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                } else if (MyApp.getInstance().getUserRole() == 3) {
                    orderApi.deleteGoodsCategory(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                }
                break;
            // 2008 calls addGoods on the proxy matching roles 0 to 3. No case handles 2009, so
            // that code sends nothing.
            case 2008:
                if (MyApp.getInstance().getUserRole() == 0) {
                    customerApi.addGoods(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                } else if (MyApp.getInstance().getUserRole() == 1) {
                    shopApi.addGoods(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                } else if (MyApp.getInstance().getUserRole() == 2) {
                    thirdPartyApi.addGoods(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                } else if (MyApp.getInstance().getUserRole() == 3) {
                    orderApi.addGoods(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                }
                break;
            // 2010 calls thirdPartyApi.listCarInfo for every role; inner 31 instead gives role 2
            // thirdPartyApi.listCarInfo2 and role 3 orderApi.listCarInfo.
            case 2010:
                thirdPartyApi.listCarInfo(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 2011 calls updateGoodsPic on the proxy matching roles 0 to 3.
            case 2011:
                if (MyApp.getInstance().getUserRole() == 0) {
                    customerApi.updateGoodsPic(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                } else if (MyApp.getInstance().getUserRole() == 1) {
                    shopApi.updateGoodsPic(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                } else if (MyApp.getInstance().getUserRole() == 2) {
                    thirdPartyApi.updateGoodsPic(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                } else if (MyApp.getInstance().getUserRole() == 3) {
                    orderApi.updateGoodsPic(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                }
                break;
            // 2012 to 2025 all call thirdPartyApi with no role check, each on the method named in
            // its branch; 2012 calls listServicingCars.
            case 2012:
                thirdPartyApi.listServicingCars(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 2013 calls thirdPartyApi.listTaskGoods, the CangkuApi counterpart of
            // shopApi.listTaskGoods at 1013.
            case 2013:
                thirdPartyApi.listTaskGoods(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 2014 calls thirdPartyApi.outboundTaskGoods for any role.
            case 2014:
                thirdPartyApi.outboundTaskGoods(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 2015 calls thirdPartyApi.listWarehouses; orderApi.listWarehouses is reached through
            // 5020.
            case 2015:
                thirdPartyApi.listWarehouses(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 2016 calls thirdPartyApi.listOutbound; 2023 calls listInbound.
            case 2016:
                thirdPartyApi.listOutbound(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 2017 calls thirdPartyApi.checkOut; 2024 calls checkIn.
            case 2017:
                thirdPartyApi.checkOut(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 2018 calls thirdPartyApi.listReceivedTaskGoods; 2021 calls listReceivedGoods, a
            // different method.
            case 2018:
                thirdPartyApi.listReceivedTaskGoods(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 2019 calls thirdPartyApi.listReturnedTaskGoods for any role.
            case 2019:
                thirdPartyApi.listReturnedTaskGoods(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 2020 calls thirdPartyApi.listReturnableCars for any role.
            case 2020:
                thirdPartyApi.listReturnableCars(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 2021 calls thirdPartyApi.listReceivedGoods for any role.
            case 2021:
                thirdPartyApi.listReceivedGoods(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 2022 calls thirdPartyApi.returnTaskGoods, the CangkuApi counterpart of 1020.
            case 2022:
                thirdPartyApi.returnTaskGoods(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 2023 calls thirdPartyApi.listInbound for any role.
            case 2023:
                thirdPartyApi.listInbound(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 2024 calls thirdPartyApi.checkIn for any role.
            case 2024:
                thirdPartyApi.checkIn(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 2025 calls thirdPartyApi.listPtOrders; adding one goes through 2029, which can route
            // to either of two proxies.
            case 2025:
                thirdPartyApi.listPtOrders(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 2026 ends in a plain else instead of testing role 2, so any role that is not 0, 1 or
            // 3 goes to thirdPartyApi.listGoodsInventories, including values outside 0 to 3.
            // Example: role 2 and role 7 both call listGoodsInventories, while role 3 calls
            // orderApi.listGoodsInventory.
            case 2026:
                if (MyApp.getInstance().getUserRole() == 0) {
                    customerApi.listGoodsInventory(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                } else if (MyApp.getInstance().getUserRole() == 1) {
                    shopApi.listGoodsInventory(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                } else if (MyApp.getInstance().getUserRole() == 3) {
                    orderApi.listGoodsInventory(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                } else {
                    // The fallback uses the plural listGoodsInventories, unlike listGoodsInventory
                    // on the other three proxies.
                    thirdPartyApi.listGoodsInventories(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                }
                break;
            // 2027 calls thirdPartyApi.listGoodsInventoryRecords for any role.
            case 2027:
                thirdPartyApi.listGoodsInventoryRecords(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 2028 tests only role 3, which calls orderApi.setShelfSpace; every other value, 0, 1
            // and 2 included, calls thirdPartyApi.setGoodsInventoryShelfSpace.
            case 2028:
                if (MyApp.getInstance().getUserRole() == 3)
                    orderApi.setShelfSpace(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                else
                    thirdPartyApi.setGoodsInventoryShelfSpace(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                break;
            // 2029 has the same two-way split: role 3 calls orderApi.addPtOrder and every other
            // value calls thirdPartyApi.addPtOrder.
            case 2029:
                if (MyApp.getInstance().getUserRole() == 3)
                    orderApi.addPtOrder(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                else
                    thirdPartyApi.addPtOrder(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                break;
            // 2030 to 2053 call thirdPartyApi with no role check; 2030 calls listShelfSpaces.
            case 2030:
                thirdPartyApi.listShelfSpaces(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 2031 calls thirdPartyApi.addShelfSpace; 2032 is the batch method.
            case 2031:
                thirdPartyApi.addShelfSpace(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 2032 calls thirdPartyApi.batchAddShelfSpaces; any batch structure must already be
            // encoded in the map, since this method forwards the map untouched.
            case 2032:
                thirdPartyApi.batchAddShelfSpaces(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 2033 calls thirdPartyApi.deleteShelfSpace; deleteShelfSpaceGoods is the separate
            // code 2035.
            case 2033:
                thirdPartyApi.deleteShelfSpace(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 2034 calls thirdPartyApi.getShelfSpaceInfo for any role.
            case 2034:
                thirdPartyApi.getShelfSpaceInfo(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 2035 calls thirdPartyApi.deleteShelfSpaceGoods for any role.
            case 2035:
                thirdPartyApi.deleteShelfSpaceGoods(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 2036 calls thirdPartyApi.editShelfSpace for any role.
            case 2036:
                thirdPartyApi.editShelfSpace(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 2037 calls thirdPartyApi.putGoodsOnShelfSpace for any role.
            case 2037:
                thirdPartyApi.putGoodsOnShelfSpace(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 2038 to 2043, 2045 and 2046 call thirdPartyApi methods whose names contain XsOrder;
            // 2038 calls listXsOrders.
            case 2038:
                thirdPartyApi.listXsOrders(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 2039 calls thirdPartyApi.deleteXsOrder; deleteXsOrderItem is the separate code 2043.
            case 2039:
                thirdPartyApi.deleteXsOrder(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 2040 calls thirdPartyApi.getXsOrderInfo for any role.
            case 2040:
                thirdPartyApi.getXsOrderInfo(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 2041 calls thirdPartyApi.checkXsOrder for any role.
            case 2041:
                thirdPartyApi.checkXsOrder(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 2042 calls thirdPartyApi.editXsOrderItem for any role.
            case 2042:
                thirdPartyApi.editXsOrderItem(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 2043 calls thirdPartyApi.deleteXsOrderItem for any role.
            case 2043:
                thirdPartyApi.deleteXsOrderItem(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 2044 calls thirdPartyApi.listUsers; it sits among the XsOrder codes but its method
            // is not named after them.
            case 2044:
                thirdPartyApi.listUsers(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 2045 calls thirdPartyApi.addXsOrderGoods; 2046 calls addXsOrder, a separate method.
            case 2045:
                thirdPartyApi.addXsOrderGoods(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 2046 calls thirdPartyApi.addXsOrder for any role.
            case 2046:
                thirdPartyApi.addXsOrder(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 2047 calls thirdPartyApi.countItems for any role.
            case 2047:
                thirdPartyApi.countItems(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 2048 to 2053 are the Tool methods on thirdPartyApi: getTool, listTools, deleteTool,
            // addTool, editTool and listToolRecords; here 2048 calls getTool.
            case 2048:
                thirdPartyApi.getTool(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 2049 calls thirdPartyApi.listTools for any role.
            case 2049:
                thirdPartyApi.listTools(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 2050 calls thirdPartyApi.deleteTool for any role.
            case 2050:
                thirdPartyApi.deleteTool(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 2051 calls thirdPartyApi.addTool for any role.
            case 2051:
                thirdPartyApi.addTool(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 2052 calls thirdPartyApi.editTool for any role.
            case 2052:
                thirdPartyApi.editTool(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 2053 calls thirdPartyApi.listToolRecords for any role.
            case 2053:
                thirdPartyApi.listToolRecords(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 2054 calls editGoods on the proxy matching roles 0 to 3; other role values send
            // nothing.
            case 2054:
                if (MyApp.getInstance().getUserRole() == 0) {
                    customerApi.editGoods(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                } else if (MyApp.getInstance().getUserRole() == 1) {
                    shopApi.editGoods(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                } else if (MyApp.getInstance().getUserRole() == 2) {
                    thirdPartyApi.editGoods(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                } else if (MyApp.getInstance().getUserRole() == 3) {
                    orderApi.editGoods(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                }
                break;
            // 2055 uses the same role-3-or-else split as 2028 and 2029: role 3 calls
            // orderApi.countGoodsInventory, every other value calls
            // thirdPartyApi.countGoodsInventory.
            case 2055:
                if (MyApp.getInstance().getUserRole() == 3) {
                    orderApi.countGoodsInventory(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                } else {
                    thirdPartyApi.countGoodsInventory(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                }
                break;
            // 2056 is four-way with an explicit role-2 test, so unlike 2026 an out-of-range role
            // sends nothing. The role-1 branch calls shopApi.listInventoryByGoods, while the other
            // three call listGoodsInventoryByGoods.
            case 2056:
                if (MyApp.getInstance().getUserRole() == 0) {
                    customerApi.listGoodsInventoryByGoods(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                } else if (MyApp.getInstance().getUserRole() == 1) {
                    shopApi.listInventoryByGoods(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                } else if (MyApp.getInstance().getUserRole() == 2) {
                    thirdPartyApi.listGoodsInventoryByGoods(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                } else if (MyApp.getInstance().getUserRole() == 3) {
                    orderApi.listGoodsInventoryByGoods(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                }
                break;
            // 2057 tests roles 0, 1 and 3 and sends every other value, role 2 included, to
            // thirdPartyApi.getGoodsInventoryInfo; all four branches use the same method name.
            case 2057:
                if (MyApp.getInstance().getUserRole() == 0) {
                    customerApi.getGoodsInventoryInfo(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                } else if (MyApp.getInstance().getUserRole() == 1) {
                    shopApi.getGoodsInventoryInfo(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                } else if (MyApp.getInstance().getUserRole() == 3) {
                    orderApi.getGoodsInventoryInfo(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                } else {
                    thirdPartyApi.getGoodsInventoryInfo(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                }
                break;
            // 2058 calls thirdPartyApi.checkTaskGoodsIn with no role check, the last 2000-series
            // code.
            case 2058:
                thirdPartyApi.checkTaskGoodsIn(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 3001 to 3011 and 3013 to 3015 switch on the role instead of chaining ifs; for roles
            // 0 to 3 the effect matches the if chains, and any other value matches no inner case,
            // so nothing is sent. Here each role calls listExpenseOrders on its proxy.
            case 3001:
                // Unlike the if chains, the role is read once here and that single value picks the
                // branch.
                switch (MyApp.getInstance().getUserRole()) {
                    case 0:
                        customerApi.listExpenseOrders(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        // This break leaves only the inner role switch; the break after the inner
                        // switch is what leaves the outer one. Removing an inner break would fall
                        // through into the next role's case and issue a second request on another
                        // proxy.
                        break;
                    case 1:
                        shopApi.listExpenseOrders(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    case 2:
                        thirdPartyApi.listExpenseOrders(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    case 3:
                        orderApi.listExpenseOrders(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                }
                break;
            // 3002 calls getExpenseOrderInfo on the proxy for roles 0 to 3.
            case 3002:
                switch (MyApp.getInstance().getUserRole()) {
                    case 0:
                        customerApi.getExpenseOrderInfo(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    case 1:
                        shopApi.getExpenseOrderInfo(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    case 2:
                        thirdPartyApi.getExpenseOrderInfo(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    case 3:
                        orderApi.getExpenseOrderInfo(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                }
                break;
            // 3003 calls listExpenseOrderHistory on the proxy for roles 0 to 3.
            case 3003:
                switch (MyApp.getInstance().getUserRole()) {
                    case 0:
                        customerApi.listExpenseOrderHistory(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    case 1:
                        shopApi.listExpenseOrderHistory(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    case 2:
                        thirdPartyApi.listExpenseOrderHistory(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    case 3:
                        orderApi.listExpenseOrderHistory(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                }
                break;
            // 3004 calls checkExpenseOrder on the proxy for roles 0 to 3.
            case 3004:
                switch (MyApp.getInstance().getUserRole()) {
                    case 0:
                        customerApi.checkExpenseOrder(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    case 1:
                        shopApi.checkExpenseOrder(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    case 2:
                        thirdPartyApi.checkExpenseOrder(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    case 3:
                        orderApi.checkExpenseOrder(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                }
                break;
            // 3005 calls cancelExpenseOrder on the proxy for roles 0 to 3.
            case 3005:
                switch (MyApp.getInstance().getUserRole()) {
                    case 0:
                        customerApi.cancelExpenseOrder(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    case 1:
                        shopApi.cancelExpenseOrder(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    case 2:
                        thirdPartyApi.cancelExpenseOrder(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    case 3:
                        orderApi.cancelExpenseOrder(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                }
                break;
            // 3006 is the first role switch whose method names differ per proxy: listBxFyTypes for
            // roles 0 and 3, listInsuranceExpenseTypes for role 1, listExpenseTypesBx for role 2.
            // The plain listExpenseTypes call is 3008.
            case 3006:
                switch (MyApp.getInstance().getUserRole()) {
                    case 0:
                        customerApi.listBxFyTypes(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    case 1:
                        shopApi.listInsuranceExpenseTypes(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    case 2:
                        thirdPartyApi.listExpenseTypesBx(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    case 3:
                        orderApi.listBxFyTypes(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                }
                break;
            // 3007 calls listStaff for roles 0, 1 and 2 and orderApi.listCommonStaff for role 3;
            // orderApi.listStaffs, reached through 5015, is a different method.
            case 3007:
                switch (MyApp.getInstance().getUserRole()) {
                    case 0:
                        customerApi.listStaff(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    case 1:
                        shopApi.listStaff(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    case 2:
                        thirdPartyApi.listStaff(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    case 3:
                        orderApi.listCommonStaff(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                }
                break;
            // 3008 calls listExpenseTypes on the proxy for roles 0 to 3, with the same method name
            // on all four.
            case 3008:
                switch (MyApp.getInstance().getUserRole()) {
                    case 0:
                        customerApi.listExpenseTypes(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    case 1:
                        shopApi.listExpenseTypes(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    case 2:
                        thirdPartyApi.listExpenseTypes(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    case 3:
                        orderApi.listExpenseTypes(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                }
                break;
            // 3009 calls addExpenseOrder on the proxy for roles 0 to 3.
            case 3009:
                switch (MyApp.getInstance().getUserRole()) {
                    case 0:
                        customerApi.addExpenseOrder(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    case 1:
                        shopApi.addExpenseOrder(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    case 2:
                        thirdPartyApi.addExpenseOrder(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    case 3:
                        orderApi.addExpenseOrder(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                }
                break;
            // 3010 calls listNotices on the proxy for roles 0 to 3; the Qy and Pt notice lists go
            // through inner 74 instead.
            case 3010:
                switch (MyApp.getInstance().getUserRole()) {
                    case 0:
                        customerApi.listNotices(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    case 1:
                        shopApi.listNotices(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    case 2:
                        thirdPartyApi.listNotices(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    case 3:
                        orderApi.listNotices(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                }
                break;
            // 3011 calls clearNotices on the proxy for roles 0 to 3.
            case 3011:
                switch (MyApp.getInstance().getUserRole()) {
                    case 0:
                        customerApi.clearNotices(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    case 1:
                        shopApi.clearNotices(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    case 2:
                        thirdPartyApi.clearNotices(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    case 3:
                        orderApi.clearNotices(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                }
                break;
            // 3012 goes back to an if chain over roles 0 to 3, with the same outcome as a role
            // switch: each role calls getUploadToken on its proxy and an unknown role sends
            // nothing. It is an ordinary request, so the client's interceptor still attaches the
            // token header from MyApp.
            case 3012:
                if (MyApp.getInstance().getUserRole() == 0)
                    customerApi.getUploadToken(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                else if (MyApp.getInstance().getUserRole() == 1)
                    shopApi.getUploadToken(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                else if (MyApp.getInstance().getUserRole() == 2)
                    thirdPartyApi.getUploadToken(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                else if (MyApp.getInstance().getUserRole() == 3)
                    orderApi.getUploadToken(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                break;
            // 3013: roles 0 and 1 call getStaffAttendance, role 2 calls listStaffAttendance, and
            // role 3 calls orderApi.getStaffKq.
            case 3013:
                switch (MyApp.getInstance().getUserRole()) {
                    case 0:
                        customerApi.getStaffAttendance(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    case 1:
                        shopApi.getStaffAttendance(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    case 2:
                        thirdPartyApi.listStaffAttendance(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    case 3:
                        orderApi.getStaffKq(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                }
                break;
            // 3014: roles 0 and 1 call listExpenseOrderCheckers, role 2 calls listExpenseCheckers,
            // and role 3 calls orderApi.listExpenseOrderChecker, singular.
            case 3014:
                switch (MyApp.getInstance().getUserRole()) {
                    case 0:
                        customerApi.listExpenseOrderCheckers(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    case 1:
                        shopApi.listExpenseOrderCheckers(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    case 2:
                        thirdPartyApi.listExpenseCheckers(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    case 3:
                        orderApi.listExpenseOrderChecker(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                }
                break;
            // 3015: roles 0, 1 and 2 call listKcExpenseOrders, and role 3 calls
            // orderApi.listExpenseOrderKcOrders.
            case 3015:
                switch (MyApp.getInstance().getUserRole()) {
                    case 0:
                        customerApi.listKcExpenseOrders(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    case 1:
                        shopApi.listKcExpenseOrders(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    case 2:
                        thirdPartyApi.listKcExpenseOrders(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    case 3:
                        orderApi.listExpenseOrderKcOrders(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                }
                break;
            // 4001 to 4019 all call thirdPartyApi with no role check, so a session in role 0, 1 or
            // 3 that issues them still reaches CangkuApi; 4001 calls listMallGoods.
            case 4001:
                thirdPartyApi.listMallGoods(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 4002 calls thirdPartyApi.listCompanies; orderApi.getCompanyInfo and editCompany are
            // 5026 and 5034.
            case 4002:
                thirdPartyApi.listCompanies(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 4003 calls thirdPartyApi.listGoodsInventory2, distinct from the listGoodsInventory
            // call that 1016 makes for role 2.
            case 4003:
                thirdPartyApi.listGoodsInventory2(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 4004 calls thirdPartyApi.shareMallGoods for any role.
            case 4004:
                thirdPartyApi.shareMallGoods(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 4005 calls thirdPartyApi.getMallGoodsInfo for any role.
            case 4005:
                thirdPartyApi.getMallGoodsInfo(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 4006 to 4010 are the receiving-address methods in the order list, delete, add, edit
            // and get; 4006 calls listReceivingAddresses.
            case 4006:
                thirdPartyApi.listReceivingAddresses(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 4007 calls thirdPartyApi.deleteReceivingAddress for any role.
            case 4007:
                thirdPartyApi.deleteReceivingAddress(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 4008 calls thirdPartyApi.addReceivingAddress for any role.
            case 4008:
                thirdPartyApi.addReceivingAddress(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 4009 calls thirdPartyApi.editReceivingAddress for any role.
            case 4009:
                thirdPartyApi.editReceivingAddress(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 4010 calls thirdPartyApi.getReceivingAddress, the single-entry counterpart of 4006's
            // list.
            case 4010:
                thirdPartyApi.getReceivingAddress(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 4011 calls thirdPartyApi.addBuyMallOrder for any role.
            case 4011:
                thirdPartyApi.addBuyMallOrder(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 4012 calls thirdPartyApi.listBuyMallOrders; the Sale list is listSaleMallOrders at
            // 4014.
            case 4012:
                thirdPartyApi.listBuyMallOrders(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 4013 calls thirdPartyApi.getMallOrderInfo for any role.
            case 4013:
                thirdPartyApi.getMallOrderInfo(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 4014 calls thirdPartyApi.listSaleMallOrders for any role.
            case 4014:
                thirdPartyApi.listSaleMallOrders(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 4015 to 4019 each call one mall-order method on thirdPartyApi: cancelMallOrder,
            // receiveMallOrder, giveUpMallOrder, confirmMallOrder and deliverMallOrder in that
            // order; here 4015 calls cancelMallOrder.
            case 4015:
                thirdPartyApi.cancelMallOrder(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 4016 calls thirdPartyApi.receiveMallOrder for any role.
            case 4016:
                thirdPartyApi.receiveMallOrder(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 4017 calls thirdPartyApi.giveUpMallOrder for any role.
            case 4017:
                thirdPartyApi.giveUpMallOrder(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 4018 calls thirdPartyApi.confirmMallOrder for any role.
            case 4018:
                thirdPartyApi.confirmMallOrder(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 4019 calls thirdPartyApi.deliverMallOrder, the last 4000-series code.
            case 4019:
                thirdPartyApi.deliverMallOrder(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;

            // 5001 to 5042 call orderApi with no role check except 5007; 5001 calls
            // orderApi.login, the BossApi counterpart of 1001, 2001 and inner 11.
            case 5001:
                orderApi.login(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 5002 calls orderApi.countCar; the other count methods here are countCarUser at 5004
            // and countCarInfo at 5010.
            case 5002:
                orderApi.countCar(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 5003 calls orderApi.getTodayTurnover for any role.
            case 5003:
                orderApi.getTodayTurnover(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 5004 calls orderApi.countCarUser for any role.
            case 5004:
                orderApi.countCarUser(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 5005 calls orderApi.listCarInfoPage, a separate method from the listCarInfo that
            // inner 31 uses for role 3.
            case 5005:
                orderApi.listCarInfoPage(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 5006 calls orderApi.listOrders for any role.
            case 5006:
                orderApi.listOrders(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 5007 is the only role check in the 5000 series: role 0 calls
            // customerApi.listCarInfoHistory, role 1 shopApi.getCarInfoHistory, role 3
            // orderApi.listCarInfoHistory, and role 2 sends nothing.
            case 5007:
                if (MyApp.getInstance().getUserRole() == 0)
                    customerApi.listCarInfoHistory(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                else if (MyApp.getInstance().getUserRole() == 1)
                    shopApi.getCarInfoHistory(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                else if (MyApp.getInstance().getUserRole() == 3)
                    orderApi.listCarInfoHistory(map)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                break;
            // 5008 calls orderApi.carUserIncome; 5009 calls listCarUserIncomes.
            case 5008:
                orderApi.carUserIncome(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 5009 calls orderApi.listCarUserIncomes for any role.
            case 5009:
                orderApi.listCarUserIncomes(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 5010 calls orderApi.countCarInfo for any role.
            case 5010:
                orderApi.countCarInfo(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 5011 calls orderApi.checkSettleOrder; settleOrder itself is inner 45.
            case 5011:
                orderApi.checkSettleOrder(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 5012 calls orderApi.getWxBoard for any role.
            case 5012:
                orderApi.getWxBoard(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 5013 calls orderApi.getUserIncome for any role.
            case 5013:
                orderApi.getUserIncome(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 5014 calls orderApi.countInventory for any role.
            case 5014:
                orderApi.countInventory(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 5015 to 5018 are the staff methods on orderApi: listStaffs, listStaffRoles, addStaff
            // and editStaff; 5040 and 5041 add resetStaffPwd and getStaffInfo.
            case 5015:
                orderApi.listStaffs(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 5016 calls orderApi.listStaffRoles for any role.
            case 5016:
                orderApi.listStaffRoles(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 5017 calls orderApi.addStaff for any role.
            case 5017:
                orderApi.addStaff(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 5018 calls orderApi.editStaff for any role.
            case 5018:
                orderApi.editStaff(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 5019 calls orderApi.listWarehouseTypes for any role.
            case 5019:
                orderApi.listWarehouseTypes(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 5020 to 5023 are the warehouse methods on orderApi in the order list, delete, add
            // and edit; 5020 calls listWarehouses.
            case 5020:
                orderApi.listWarehouses(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 5021 calls orderApi.deleteWarehouse for any role.
            case 5021:
                orderApi.deleteWarehouse(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 5022 calls orderApi.addWarehouse for any role.
            case 5022:
                orderApi.addWarehouse(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 5023 calls orderApi.editWarehouse for any role.
            case 5023:
                orderApi.editWarehouse(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 5024 calls orderApi.getCarUserIncomeByOrderNumber; this class adds no parameters, so
            // the caller's map alone supplies whatever the lookup needs.
            case 5024:
                orderApi.getCarUserIncomeByOrderNumber(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 5025 calls orderApi.listCarUserIncomeOrders for any role.
            case 5025:
                orderApi.listCarUserIncomeOrders(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 5026 calls orderApi.getCompanyInfo; editCompany is 5034.
            case 5026:
                orderApi.getCompanyInfo(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 5027 calls orderApi.listSupplierSettle for any role.
            case 5027:
                orderApi.listSupplierSettle(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 5028 to 5033 are the supplier methods on orderApi: listSupplierType, addSupplier,
            // listSuppliers, getSupplierInfo, deleteSupplier and editSupplier; 5028 calls
            // listSupplierType.
            case 5028:
                orderApi.listSupplierType(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 5029 calls orderApi.addSupplier for any role.
            case 5029:
                orderApi.addSupplier(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 5030 calls orderApi.listSuppliers for any role.
            case 5030:
                orderApi.listSuppliers(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 5031 calls orderApi.getSupplierInfo for any role.
            case 5031:
                orderApi.getSupplierInfo(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 5032 calls orderApi.deleteSupplier for any role.
            case 5032:
                orderApi.deleteSupplier(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 5033 calls orderApi.editSupplier for any role.
            case 5033:
                orderApi.editSupplier(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 5034 calls orderApi.editCompany for any role.
            case 5034:
                orderApi.editCompany(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 5035 calls orderApi.getBalanceAmountInOut; listBalance is 5036.
            case 5035:
                orderApi.getBalanceAmountInOut(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 5036 calls orderApi.listBalance for any role.
            case 5036:
                orderApi.listBalance(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 5037 calls orderApi.getCmIncome; its counterpart getCmPayout is 5038.
            case 5037:
                orderApi.getCmIncome(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 5038 calls orderApi.getCmPayout for any role.
            case 5038:
                orderApi.getCmPayout(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 5039 calls orderApi.getPerformance; getPerformanceTotal is 5042.
            case 5039:
                orderApi.getPerformance(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 5040 calls orderApi.resetStaffPwd, distinct from inner 9, which for role 3 calls
            // orderApi.editStaffPwd.
            case 5040:
                orderApi.resetStaffPwd(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 5041 calls orderApi.getStaffInfo for any role.
            case 5041:
                orderApi.getStaffInfo(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // 5042 calls orderApi.getPerformanceTotal, the last code with its own case in the
            // outer switch.
            case 5042:
                orderApi.getPerformanceTotal(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
                break;
            // Every code the outer switch does not list lands here and is matched again by a
            // second switch on the same requestCode; its cases are 2, 3, 9, most values from 11 to
            // 76, and 1028 and 1029. Example: 1028 has no outer case, so it reaches here and calls
            // shopApi.listUsedGoodsHistory. A code matching neither switch sends nothing.
            default:
                // Only codes absent from the outer switch can get here, so an inner case that
                // repeated an outer code would never run.
                switch (requestCode) {
                    // Code 9 switches on the role and calls a differently named password method on
                    // each proxy: customerApi.editStaffPassword, shopApi.changeStaffPassword,
                    // thirdPartyApi.editPassword and orderApi.editStaffPwd.
                    case 9:
                        //修改任意登录者的密码
                        switch (MyApp.getInstance().getUserRole()) {
                            // Roles 0 to 3 each have a case; any other value leaves this switch
                            // without a call.
                            case 0:
                                customerApi.editStaffPassword(map)
                                        .subscribeOn(Schedulers.io())
                                        .unsubscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(subscriber);
                                // As in the 3000 series, these breaks leave only the role switch;
                                // the break after it ends case 9.
                                break;
                            case 1:
                                shopApi.changeStaffPassword(map)
                                        .subscribeOn(Schedulers.io())
                                        .unsubscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(subscriber);
                                break;
                            case 2:
                                thirdPartyApi.editPassword(map)
                                        .subscribeOn(Schedulers.io())
                                        .unsubscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(subscriber);
                                break;
                            case 3:
                                orderApi.editStaffPwd(map)
                                        .subscribeOn(Schedulers.io())
                                        .unsubscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(subscriber);
                                break;
                        }
                        break;
                    // 11 calls customerApi.login without reading the role, so its routing is
                    // independent of the stored role, as with 1001, 2001 and 5001.
                    case 11:
                        customerApi.login(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    // 12 calls customerApi.getIndex for any role.
                    case 12:
                        customerApi.getIndex(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    // 13 calls customerApi.getRank for any role.
                    case 13:
                        customerApi.getRank(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    // 14 calls customerApi.listOrder, singular, for any role.
                    case 14:
                        customerApi.listOrder(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    // 15 to 28 and 30 to 41 mostly follow a three-way pattern: role 0 uses
                    // customerApi, role 1 shopApi and role 3 orderApi, so role 2 sends nothing
                    // unless a branch names thirdPartyApi, as 31 does. Here all three call
                    // getCarInfo.
                    case 15:
                        if (MyApp.getInstance().getUserRole() == 0)
                            customerApi.getCarInfo(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 1)
                            shopApi.getCarInfo(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 3)
                            orderApi.getCarInfo(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        break;
                    // 16 calls listCarUsers on the role-0, role-1 or role-3 proxy.
                    case 16:
                        if (MyApp.getInstance().getUserRole() == 0)
                            customerApi.listCarUsers(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 1)
                            shopApi.listCarUsers(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 3)
                            orderApi.listCarUsers(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        break;
                    // 17 calls addCarUser on the role-0, role-1 or role-3 proxy.
                    case 17:
                        if (MyApp.getInstance().getUserRole() == 0)
                            customerApi.addCarUser(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 1)
                            shopApi.addCarUser(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 3)
                            orderApi.addCarUser(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        break;
                    // 18: roles 0 and 1 call listUserLevels, and role 3 calls
                    // orderApi.listCarUserLevels.
                    case 18:
                        if (MyApp.getInstance().getUserRole() == 0)
                            customerApi.listUserLevels(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 1)
                            shopApi.listUserLevels(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 3)
                            orderApi.listCarUserLevels(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        break;
                    // 19 uses three different names: customerApi.listUserFromCarUsers,
                    // shopApi.listUsersFromList and orderApi.listCarUsersFromList.
                    case 19:
                        if (MyApp.getInstance().getUserRole() == 0)
                            customerApi.listUserFromCarUsers(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 1)
                            shopApi.listUsersFromList(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 3)
                            orderApi.listCarUsersFromList(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        break;
                    // 20 calls addCarInfo on the role-0, role-1 or role-3 proxy; 61 calls
                    // saveCarInfo, a separate method on the same three proxies.
                    case 20:
                        if (MyApp.getInstance().getUserRole() == 0)
                            customerApi.addCarInfo(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 1)
                            shopApi.addCarInfo(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 3)
                            orderApi.addCarInfo(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        break;
                    // 21: roles 0 and 3 call getCarUserInfo, and role 1 calls shopApi.getCarUser.
                    case 21:
                        if (MyApp.getInstance().getUserRole() == 0)
                            customerApi.getCarUserInfo(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 1)
                            shopApi.getCarUser(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 3)
                            orderApi.getCarUserInfo(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        break;
                    // 22 calls addOtherCarUser; 23 and 25 call deleteOtherCarUser and
                    // editOtherCarUser through the same three proxies.
                    case 22:
                        if (MyApp.getInstance().getUserRole() == 0)
                            customerApi.addOtherCarUser(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 1)
                            shopApi.addOtherCarUser(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 3)
                            orderApi.addOtherCarUser(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        break;
                    // 23 calls deleteOtherCarUser on the role-0, role-1 or role-3 proxy.
                    case 23:
                        if (MyApp.getInstance().getUserRole() == 0)
                            customerApi.deleteOtherCarUser(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 1)
                            shopApi.deleteOtherCarUser(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 3)
                            orderApi.deleteOtherCarUser(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        break;
                    // 24 calls addCarWelcome; addCarWelcomePics is 47 and listCarWelcomePics is
                    // 62.
                    case 24:
                        if (MyApp.getInstance().getUserRole() == 0)
                            customerApi.addCarWelcome(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 1)
                            shopApi.addCarWelcome(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 3)
                            orderApi.addCarWelcome(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        break;
                    // 25 calls editOtherCarUser on the role-0, role-1 or role-3 proxy.
                    case 25:
                        if (MyApp.getInstance().getUserRole() == 0)
                            customerApi.editOtherCarUser(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 1)
                            shopApi.editOtherCarUser(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 3)
                            orderApi.editOtherCarUser(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        break;
                    // 26 calls listCarCategories on the role-0, role-1 or role-3 proxy.
                    case 26:
                        if (MyApp.getInstance().getUserRole() == 0)
                            customerApi.listCarCategories(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 1)
                            shopApi.listCarCategories(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 3)
                            orderApi.listCarCategories(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        break;
                    // 27 calls listBusinessTypes on the role-0, role-1 or role-3 proxy.
                    case 27:
                        if (MyApp.getInstance().getUserRole() == 0)
                            customerApi.listBusinessTypes(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 1)
                            shopApi.listBusinessTypes(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 3)
                            orderApi.listBusinessTypes(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        break;
                    // 28 calls listServicingTypes on the role-0, role-1 or role-3 proxy. No case
                    // handles 29, so that code sends nothing.
                    case 28:
                        if (MyApp.getInstance().getUserRole() == 0)
                            customerApi.listServicingTypes(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 1)
                            shopApi.listServicingTypes(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 3)
                            orderApi.listServicingTypes(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        break;
                    // 30 calls editCarUser on the role-0, role-1 or role-3 proxy.
                    case 30:
                        if (MyApp.getInstance().getUserRole() == 0)
                            customerApi.editCarUser(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 1)
                            shopApi.editCarUser(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 3)
                            orderApi.editCarUser(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        break;
                    // 31 is one of the few inner codes with a role-2 branch: roles 0 and 1 call
                    // listCarInfos, role 2 thirdPartyApi.listCarInfo2, role 3
                    // orderApi.listCarInfo. Every role from 0 to 3 is covered, so only an
                    // out-of-range role sends nothing.
                    case 31:
                        if (MyApp.getInstance().getUserRole() == 0)
                            customerApi.listCarInfos(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 1)
                            shopApi.listCarInfos(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 2)
                            thirdPartyApi.listCarInfo2(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 3)
                            orderApi.listCarInfo(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        break;
                    // 32 calls getOrderInfo on the role-0, role-1 or role-3 proxy.
                    case 32:
                        if (MyApp.getInstance().getUserRole() == 0)
                            customerApi.getOrderInfo(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 1)
                            shopApi.getOrderInfo(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 3)
                            orderApi.getOrderInfo(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        break;
                    // 33: roles 0 and 1 call getCarServicingItemType, and role 3 calls
                    // orderApi.listCarServicingItemTypes.
                    case 33:
                        if (MyApp.getInstance().getUserRole() == 0)
                            customerApi.getCarServicingItemType(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 1)
                            shopApi.getCarServicingItemType(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 3)
                            orderApi.listCarServicingItemTypes(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        break;
                    // 34 calls listCarServicingItems on the role-0, role-1 or role-3 proxy.
                    case 34:
                        if (MyApp.getInstance().getUserRole() == 0)
                            customerApi.listCarServicingItems(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 1)
                            shopApi.listCarServicingItems(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 3)
                            orderApi.listCarServicingItems(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        break;
                    // 35 calls addCarServicingItem on the role-0, role-1 or role-3 proxy.
                    case 35:
                        if (MyApp.getInstance().getUserRole() == 0)
                            customerApi.addCarServicingItem(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 1)
                            shopApi.addCarServicingItem(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 3)
                            orderApi.addCarServicingItem(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        break;
                    // 36 calls addCarServicing; 37 and 39 call deleteCarServicing and
                    // editCarServicing through the same three proxies.
                    case 36:
                        if (MyApp.getInstance().getUserRole() == 0)
                            customerApi.addCarServicing(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 1)
                            shopApi.addCarServicing(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 3)
                            orderApi.addCarServicing(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        break;
                    // 37 calls deleteCarServicing on the role-0, role-1 or role-3 proxy.
                    case 37:
                        if (MyApp.getInstance().getUserRole() == 0)
                            customerApi.deleteCarServicing(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 1)
                            shopApi.deleteCarServicing(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 3)
                            orderApi.deleteCarServicing(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        break;
                    // 38: role 0 calls customerApi.listClaims, while roles 1 and 3 call
                    // listClaimTypes.
                    case 38:
                        if (MyApp.getInstance().getUserRole() == 0)
                            customerApi.listClaims(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 1)
                            shopApi.listClaimTypes(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 3)
                            orderApi.listClaimTypes(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        break;
                    // 39 calls editCarServicing on the role-0, role-1 or role-3 proxy.
                    case 39:
                        if (MyApp.getInstance().getUserRole() == 0)
                            customerApi.editCarServicing(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 1)
                            shopApi.editCarServicing(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 3)
                            orderApi.editCarServicing(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        break;
                    // 40: roles 0 and 3 call getOrderPayType, and role 1 calls
                    // shopApi.getOrderPayTypes, plural.
                    case 40:
                        if (MyApp.getInstance().getUserRole() == 0)
                            customerApi.getOrderPayType(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 1)
                            shopApi.getOrderPayTypes(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 3)
                            orderApi.getOrderPayType(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        break;
                    // 41 calls quoteOrder on the role-0, role-1 or role-3 proxy.
                    case 41:
                        if (MyApp.getInstance().getUserRole() == 0)
                            customerApi.quoteOrder(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 1)
                            shopApi.quoteOrder(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 3)
                            orderApi.quoteOrder(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        break;
                    // 42: role 0 calls customerApi.listBz, and roles 1 and 3 call listBzOptions;
                    // 1005 calls shopApi.listBz instead.
                    case 42:
                        if (MyApp.getInstance().getUserRole() == 0)
                            customerApi.listBz(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 1)
                            shopApi.listBzOptions(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 3)
                            orderApi.listBzOptions(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        break;
                    // 43 tests roles in the order 0, 1, 3, 2, which does not change the outcome
                    // since the tests are exclusive: roles 0 and 1 call listCarServicingStaff,
                    // role 3 orderApi.listServicingStaff, role 2 thirdPartyApi.listServicingStaff.
                    case 43:
                        if (MyApp.getInstance().getUserRole() == 0)
                            customerApi.listCarServicingStaff(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 1)
                            shopApi.listCarServicingStaff(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 3)
                            orderApi.listServicingStaff(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 2)
                            thirdPartyApi.listServicingStaff(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        break;
                    // 44 calls setCarServicingTasker on the role-0, role-1 or role-3 proxy.
                    case 44:
                        if (MyApp.getInstance().getUserRole() == 0)
                            customerApi.setCarServicingTasker(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 1)
                            shopApi.setCarServicingTasker(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 3)
                            orderApi.setCarServicingTasker(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        break;
                    // 45 calls settleOrder on the role-0, role-1 or role-3 proxy; resettleOrder is
                    // 49 and orderApi.checkSettleOrder is 5011.
                    case 45:
                        if (MyApp.getInstance().getUserRole() == 0)
                            customerApi.settleOrder(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 1)
                            shopApi.settleOrder(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 3)
                            orderApi.settleOrder(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        break;
                    // 46 routes exactly like 1017: editTaskGoods on customerApi, shopApi or
                    // thirdPartyApi for roles 0, 1 and 2, with role 3 sending nothing.
                    case 46:
                        if (MyApp.getInstance().getUserRole() == 0)
                            customerApi.editTaskGoods(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 1)
                            shopApi.editTaskGoods(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 2)
                            thirdPartyApi.editTaskGoods(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        break;
                    // 47 calls addCarWelcomePics on the role-0, role-1 or role-3 proxy.
                    case 47:
                        if (MyApp.getInstance().getUserRole() == 0)
                            customerApi.addCarWelcomePics(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 1)
                            shopApi.addCarWelcomePics(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 3)
                            orderApi.addCarWelcomePics(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        break;
                    // 48: roles 0 and 1 call inspectOrder, and role 3 calls
                    // orderApi.doOrderInspection.
                    case 48:
                        if (MyApp.getInstance().getUserRole() == 0)
                            customerApi.inspectOrder(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 1)
                            shopApi.inspectOrder(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 3)
                            orderApi.doOrderInspection(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        break;
                    // 49: roles 0 and 1 call resettleOrder, and role 3 calls
                    // orderApi.reSettleOrder, a name differing only in capitalisation.
                    case 49:
                        if (MyApp.getInstance().getUserRole() == 0)
                            customerApi.resettleOrder(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 1)
                            shopApi.resettleOrder(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 3)
                            orderApi.reSettleOrder(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        break;
                    // 50 to 52 call customerApi with no role check: listTransModes, addOutWelcome
                    // and listOutWelcomes; here 50 calls listTransModes.
                    case 50:
                        customerApi.listTransModes(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    // 51 calls customerApi.addOutWelcome for any role; the other out-welcome
                    // methods are reached through 1036 to 1040 and 54.
                    case 51:
                        customerApi.addOutWelcome(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    // 52 calls customerApi.listOutWelcomes for any role. No case handles 53.
                    case 52:
                        customerApi.listOutWelcomes(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    // 54 sends role 0 to customerApi.removeOutWelcome and role 1 to
                    // shopApi.removeOutWelcome; roles 2 and 3 send nothing. No case handles 55.
                    case 54:
                        if (MyApp.getInstance().getUserRole() == 0)
                            customerApi.removeOutWelcome(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 1)
                            shopApi.removeOutWelcome(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        break;
                    // 56: roles 0 and 3 call returnOrderToWarehouse, and role 1 calls
                    // shopApi.returnOrder.
                    case 56:
                        if (MyApp.getInstance().getUserRole() == 0)
                            customerApi.returnOrderToWarehouse(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 1)
                            shopApi.returnOrder(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 3)
                            orderApi.returnOrderToWarehouse(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        break;
                    // 57 uses three different names: customerApi.getCarServicingSmartRemind,
                    // shopApi.getSmartRemind and orderApi.smartRemindCarServicing.
                    case 57:
                        if (MyApp.getInstance().getUserRole() == 0)
                            customerApi.getCarServicingSmartRemind(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 1)
                            shopApi.getSmartRemind(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 3)
                            orderApi.smartRemindCarServicing(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        break;
                    // 58 covers only roles 0 and 1, calling listAllOrders on customerApi or
                    // shopApi; roles 2 and 3 send nothing.
                    case 58:
                        if (MyApp.getInstance().getUserRole() == 0)
                            customerApi.listAllOrders(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 1)
                            shopApi.listAllOrders(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        break;
                    // 59 calls matchCarInfo on the role-0, role-1 or role-3 proxy.
                    case 59:
                        if (MyApp.getInstance().getUserRole() == 0)
                            customerApi.matchCarInfo(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 1)
                            shopApi.matchCarInfo(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 3)
                            orderApi.matchCarInfo(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        break;
                    // 60 calls customerApi.listAppointments for any role.
                    case 60:
                        customerApi.listAppointments(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    // 61 calls saveCarInfo on the role-0, role-1 or role-3 proxy.
                    case 61:
                        if (MyApp.getInstance().getUserRole() == 0)
                            customerApi.saveCarInfo(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 1)
                            shopApi.saveCarInfo(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 3)
                            orderApi.saveCarInfo(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        break;
                    // 62 calls listCarWelcomePics on the role-0, role-1 or role-3 proxy.
                    case 62:
                        if (MyApp.getInstance().getUserRole() == 0)
                            customerApi.listCarWelcomePics(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 1)
                            shopApi.listCarWelcomePics(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if (MyApp.getInstance().getUserRole() == 3)
                            orderApi.listCarWelcomePics(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        break;
                    // 63 to 69 call customerApi's Open methods with no role check: getOpenInfo,
                    // listOpenMembers, editOpen, addOpenMember, editOpenMember, deleteOpenMember
                    // and submitOpen; here 63 calls getOpenInfo.
                    case 63:
                        customerApi.getOpenInfo(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    // 64 calls customerApi.listOpenMembers for any role.
                    case 64:
                        customerApi.listOpenMembers(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    // 65 calls customerApi.editOpen for any role.
                    case 65:
                        customerApi.editOpen(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    // 66 calls customerApi.addOpenMember for any role.
                    case 66:
                        customerApi.addOpenMember(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    // 67 calls customerApi.editOpenMember for any role.
                    case 67:
                        customerApi.editOpenMember(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    // 68 calls customerApi.deleteOpenMember for any role.
                    case 68:
                        customerApi.deleteOpenMember(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    // 69 calls customerApi.submitOpen for any role.
                    case 69:
                        customerApi.submitOpen(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    // 70 to 73 call customerApi's QaPaper methods with no role check:
                    // listQaPapers, getQaPaperInfo, submitQaPaper and submitQaAnswers; here 70
                    // calls listQaPapers.
                    case 70:
                        customerApi.listQaPapers(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    // 71 calls customerApi.getQaPaperInfo for any role.
                    case 71:
                        customerApi.getQaPaperInfo(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    // 72 calls customerApi.submitQaPaper for any role.
                    case 72:
                        customerApi.submitQaPaper(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    // 73 calls customerApi.submitQaAnswers for any role.
                    case 73:
                        customerApi.submitQaAnswers(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    // 74 names each notice list differently: customerApi.listNoticeQy,
                    // shopApi.listNoticeQy, thirdPartyApi.listNoticesQY and orderApi.listNoticePt;
                    // the plain listNotices call is 3010.
                    case 74:
                        if(MyApp.getInstance().getUserRole()==0)
                            customerApi.listNoticeQy(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else  if(MyApp.getInstance().getUserRole()==1)
                            shopApi.listNoticeQy(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if(MyApp.getInstance().getUserRole()==2)
                            thirdPartyApi.listNoticesQY(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if(MyApp.getInstance().getUserRole()==3)
                            orderApi.listNoticePt(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        break;
                    // 75 fetches a single notice with per-proxy names: customerApi.getNoticeQy,
                    // shopApi.getNoticeQyInfo, thirdPartyApi.getNoticeQY and
                    // orderApi.getNoticePtInfo.
                    case 75:
                        if(MyApp.getInstance().getUserRole()==0)
                            customerApi.getNoticeQy(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else  if(MyApp.getInstance().getUserRole()==1)
                            shopApi.getNoticeQyInfo(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if(MyApp.getInstance().getUserRole()==2)
                            thirdPartyApi.getNoticeQY(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        else if(MyApp.getInstance().getUserRole()==3)
                            orderApi.getNoticePtInfo(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        break;
                    // 76 has a single branch, so only role 0 calls customerApi.recallOrder and
                    // every other role sends nothing.
                    case 76:
                        if(MyApp.getInstance().getUserRole()==0)
                            customerApi.recallOrder(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscriber);
                        break;
                    // 2 and 3 are the only uses of commonApi and ignore the role; 2 calls
                    // getVersion. They come after 76 in the source, but case order does not affect
                    // which case matches.
                    case 2:
                        commonApi.getVersion(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    // 3 calls commonApi.getProps for any role.
                    case 3:
                        commonApi.getProps(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    // 1028 reaches this inner switch only because the outer one has no 1028 case;
                    // it calls shopApi.listUsedGoodsHistory.
                    case 1028:
                        shopApi.listUsedGoodsHistory(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                    // 1029 also arrives through the default branch and calls
                    // shopApi.listOrderRecords.
                    case 1029:
                        shopApi.listOrderRecords(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(subscriber);
                        break;
                }
                // Ends the default branch; nothing runs after the outer switch, so the method
                // returns right after subscribing, or without doing anything for an unmatched code
                // or role.
                break;
        }
    }

    /**
     * Bridges OkHttp's CookieJar to PersistentCookieStore: cookies from each response are handed
     * to the store, and each outgoing request asks the store for cookies by URL. The constructor
     * creates exactly one instance, so the whole client shares one store.
     */
    private class CookieJarImpl implements CookieJar {
        /**
         * Built from the application context rather than an Activity; apart from this store the
         * jar keeps no state of its own.
         */
        private final PersistentCookieStore cookieStore;

        /**
         * Runs inside RetrofitClient's constructor, so the store is opened on the first
         * getInstance call.
         */
        CookieJarImpl() {
            this.cookieStore = new PersistentCookieStore(MyApp.getInstance().getApplicationContext());
        }

        /**
         * OkHttp calls this after each response with the cookies it parsed from that response's
         * Set-Cookie headers.
         */
        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            // Returns early on a null or empty list, so the store is not touched when a response
            // sets no cookies.
            if (null == cookies || cookies.size() <= 0) return;
            // Cookies are added one at a time against the response URL; how a cookie that already
            // exists is treated is decided by PersistentCookieStore.add.
            for (Cookie cookie : cookies) {
                cookieStore.add(url, cookie);
            }
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            // OkHttp calls this before each request and sends whatever list comes back; this
            // method adds no filtering of its own, so any matching by domain, path or expiry has
            // to happen inside PersistentCookieStore.get.
            return cookieStore.get(url);
        }
    }

}
