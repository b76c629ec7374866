/*
 * Declares the app's calls to its backend, which Retrofit turns into an HTTP client at runtime.
 * Each method is a POST to a relative path under appBoss/. It takes an untyped Map as the request
 * body and emits the server's reply as a BaseBean through an RxJava 1 Observable. Retrofit
 * resolves each path against the base URL it was built with, and its configured converter
 * serializes the map. The interface holds no state, so every call stands alone; the endpoint and
 * the caller decide which keys the map needs and what the BaseBean carries.
 */
package com.taldetor.carej.api;

import com.taldetor.carej.entity.BaseBean;

import java.util.Map;

import rx.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The methods are not grouped by feature: order, car-user, servicing, goods, supplier, staff,
 * warehouse, expense-order and count endpoints are mixed together, so find an endpoint by its
 * path. Every signature has the same shape, so swapping two path strings still compiles, and only
 * the annotation ties a method to its server endpoint.
 */
public interface BossApi {
    /**
     * Calling any method here sends nothing. Retrofit's RxJava adapter returns a cold Observable
     * that makes the POST when it is subscribed to and makes it again on each further
     * subscription. Unless the adapter was created with a scheduler, the request runs on the
     * subscribing thread, so callers must choose their own schedulers.
     */
    @POST("appBoss/goodsInventory/listByGoods.do")
    Observable<BaseBean> listGoodsInventoryByGoods(@Body Map<String, Object> body);

    /**
     * listBalance and getBalanceAmountInOut both read balance data from separate paths. Any
     * filter, such as a period or an account, can reach the server only as a key in the map.
     */
    @POST("appBoss/balance/list.do")
    Observable<BaseBean> listBalance(@Body Map<String, Object> body);

    /**
     * For delete and edit calls like this one, a non-2xx HTTP status reaches the subscriber as an
     * error. A 2xx reply that the server marks as a failure inside BaseBean is still emitted
     * normally, so callers must inspect the bean to know whether the change took effect.
     */
    @POST("appBoss/goodsCategory/del.do")
    Observable<BaseBean> deleteGoodsCategory(@Body Map<String, Object> body);

    @POST("appBoss/warehouse/edit.do")
    Observable<BaseBean> editWarehouse(@Body Map<String, Object> body);

    @POST("appBoss/goodsInventory/list.do")
    Observable<BaseBean> listGoodsInventory(@Body Map<String, Object> body);

    @POST("appBoss/countCar.do")
    Observable<BaseBean> countCar(@Body Map<String, Object> body);

    @POST("appBoss/expenseOrder/listHistory.do")
    Observable<BaseBean> listExpenseOrderHistory(@Body Map<String, Object> body);

    @POST("appBoss/carUser/income.do")
    Observable<BaseBean> carUserIncome(@Body Map<String, Object> body);

    @POST("appBoss/goodsCategory/add.do")
    Observable<BaseBean> addGoodsCategory(@Body Map<String, Object> body);

    /**
     * The reporting calls under count/ take all of their filters from the map body. The interface
     * does not check or default them, so an empty map sends exactly an empty body and leaves the
     * outcome to the server.
     */
    @POST("appBoss/count/wxBoard.do")
    Observable<BaseBean> getWxBoard(@Body Map<String, Object> body);

    @POST("appBoss/carServicing/del.do")
    Observable<BaseBean> deleteCarServicing(@Body Map<String, Object> body);

    @POST("appBoss/supplier/listType.do")
    Observable<BaseBean> listSupplierType(@Body Map<String, Object> body);

    /**
     * settleOrder, reSettleOrder and checkSettleOrder post to three separate order paths. Nothing
     * in this interface orders them relative to each other or to quoteOrder and doOrderInspection,
     * so any workflow sequence must be enforced by the callers or by the server.
     */
    @POST("appBoss/order/doJiesuan.do")
    Observable<BaseBean> settleOrder(@Body Map<String, Object> body);

    @POST("appBoss/staff/list.do")
    Observable<BaseBean> listStaffs(@Body Map<String, Object> body);

    @POST("appBoss/order/info.do")
    Observable<BaseBean> getOrderInfo(@Body Map<String, Object> body);

    @POST("appBoss/carInfo/count.do")
    Observable<BaseBean> countCarInfo(@Body Map<String, Object> body);

    /**
     * returnOrderToWarehouse belongs with the other order-state calls. It changes an order on the
     * server and returns only a BaseBean, so callers that show the order should reload it, for
     * example with getOrderInfo.
     */
    @POST("appBoss/order/doBackWG.do")
    Observable<BaseBean> returnOrderToWarehouse(@Body Map<String, Object> body);

    @POST("appBoss/count/cmIncome.do")
    Observable<BaseBean> getCmIncome(@Body Map<String, Object> body);

    @POST("appBoss/carInfo/add.do")
    Observable<BaseBean> addCarInfo(@Body Map<String, Object> body);

    @POST("appBoss/count/cmPayout.do")
    Observable<BaseBean> getCmPayout(@Body Map<String, Object> body);

    @POST("appBoss/common/listServicingType.do")
    Observable<BaseBean> listServicingTypes(@Body Map<String, Object> body);

    @POST("appBoss/staff/edit.do")
    Observable<BaseBean> editStaff(@Body Map<String, Object> body);

    @POST("appBoss/carInfo/info.do")
    Observable<BaseBean> getCarInfo(@Body Map<String, Object> body);

    @POST("appBoss/supplier/edit.do")
    Observable<BaseBean> editSupplier(@Body Map<String, Object> body);

    @POST("appBoss/carInfo/saveCarInfo.do")
    Observable<BaseBean> saveCarInfo(@Body Map<String, Object> body);

    @POST("appBoss/carUser/incomeByOrderNumber.do")
    Observable<BaseBean> getCarUserIncomeByOrderNumber(@Body Map<String, Object> body);

    @POST("appBoss/carWelcome/listPics.do")
    Observable<BaseBean> listCarWelcomePics(@Body Map<String, Object> body);

    @POST("appBoss/supplier/delete.do")
    Observable<BaseBean> deleteSupplier(@Body Map<String, Object> body);

    /**
     * listCarServicingItems, listCarServicingItemTypes and addCarServicingItem work on servicing
     * items at separate paths. A screen that adds an item and then shows the list needs two
     * subscriptions, because neither call returns the other's data.
     */
    @POST("appBoss/carServicing/itemlist.do")
    Observable<BaseBean> listCarServicingItems(@Body Map<String, Object> body);

    @POST("appBoss/order/list.do")
    Observable<BaseBean> listOrders(@Body Map<String, Object> body);

    @POST("appBoss/carServicing/setTasker.do")
    Observable<BaseBean> setCarServicingTasker(@Body Map<String, Object> body);

    @POST("appBoss/staff/add.do")
    Observable<BaseBean> addStaff(@Body Map<String, Object> body);

    @POST("appBoss/carServicing/add.do")
    Observable<BaseBean> addCarServicing(@Body Map<String, Object> body);

    @POST("appBoss/balance/amountInOut.do")
    Observable<BaseBean> getBalanceAmountInOut(@Body Map<String, Object> body);

    @POST("appBoss/carUser/edit.do")
    Observable<BaseBean> editCarUser(@Body Map<String, Object> body);

    @POST("appBoss/supplier/info.do")
    Observable<BaseBean> getSupplierInfo(@Body Map<String, Object> body);

    @POST("appBoss/order/doBaojia.do")
    Observable<BaseBean> quoteOrder(@Body Map<String, Object> body);

    @POST("appBoss/carUser/count.do")
    Observable<BaseBean> countCarUser(@Body Map<String, Object> body);

    @POST("appBoss/carServicing/edit.do")
    Observable<BaseBean> editCarServicing(@Body Map<String, Object> body);

    @POST("appBoss/count/performanceTotal.do")
    Observable<BaseBean> getPerformanceTotal(@Body Map<String, Object> body);

    @POST("appBoss/carWelcome/add.do")
    Observable<BaseBean> addCarWelcome(@Body Map<String, Object> body);

    @POST("appBoss/supplier/add.do")
    Observable<BaseBean> addSupplier(@Body Map<String, Object> body);

    @POST("appBoss/carInfo/history.do")
    Observable<BaseBean> listCarInfoHistory(@Body Map<String, Object> body);

    @POST("appBoss/carServicing/info.do")
    Observable<BaseBean> getCarServicingInfo(@Body Map<String, Object> body);

    @POST("appBoss/carWelcome/addPics.do")
    Observable<BaseBean> addCarWelcomePics(@Body Map<String, Object> body);

    @POST("appBoss/warehouse/list.do")
    Observable<BaseBean> listWarehouses(@Body Map<String, Object> body);

    @POST("appBoss/carUser/delOther.do")
    Observable<BaseBean> deleteOtherCarUser(@Body Map<String, Object> body);

    @POST("appBoss/carUser/incomeOrderList.do")
    Observable<BaseBean> listCarUserIncomeOrders(@Body Map<String, Object> body);

    @POST("appBoss/carServicing/itemType.do")
    Observable<BaseBean> listCarServicingItemTypes(@Body Map<String, Object> body);

    @POST("appBoss/supplier/listSettle.do")
    Observable<BaseBean> listSupplierSettle(@Body Map<String, Object> body);

    @POST("appBoss/carUser/info.do")
    Observable<BaseBean> getCarUserInfo(@Body Map<String, Object> body);

    @POST("appBoss/carUser/incomeList.do")
    Observable<BaseBean> listCarUserIncomes(@Body Map<String, Object> body);

    @POST("appBoss/common/listStaff.do")
    Observable<BaseBean> listCommonStaff(@Body Map<String, Object> body);

    @POST("appBoss/carServicing/itemAdd.do")
    Observable<BaseBean> addCarServicingItem(@Body Map<String, Object> body);

    @POST("appBoss/warehouse/add.do")
    Observable<BaseBean> addWarehouse(@Body Map<String, Object> body);

    /**
     * editGoods and updateGoodsPic both change a goods record through different paths. An image
     * change goes through its own call rather than through the edit map.
     */
    @POST("appBoss/goods/edit.do")
    Observable<BaseBean> editGoods(@Body Map<String, Object> body);

    @POST("appBoss/carUser/addOther.do")
    Observable<BaseBean> addOtherCarUser(@Body Map<String, Object> body);

    @POST("appBoss/staff/info.do")
    Observable<BaseBean> getStaffInfo(@Body Map<String, Object> body);

    @POST("appBoss/expenseOrder/listChecker.do")
    Observable<BaseBean> listExpenseOrderChecker(@Body Map<String, Object> body);

    @POST("appBoss/common/listBZ.do")
    Observable<BaseBean> listBzOptions(@Body Map<String, Object> body);

    /**
     * countInventory and countGoodsInventory post to different paths, so their results need not
     * agree. Pick the one that matches the endpoint the screen expects.
     */
    @POST("appBoss/count//countInventory.do")
    Observable<BaseBean> countInventory(@Body Map<String, Object> body);

    @POST("appBoss/common/listNoticePT.do")
    Observable<BaseBean> listNoticePt(@Body Map<String, Object> body);

    @POST("appBoss/order/payType.do")
    Observable<BaseBean> getOrderPayType(@Body Map<String, Object> body);

    @POST("appBoss/supplier/list.do")
    Observable<BaseBean> listSuppliers(@Body Map<String, Object> body);

    @POST("appBoss/common/infoNoticePT.do")
    Observable<BaseBean> getNoticePtInfo(@Body Map<String, Object> body);

    @POST("appBoss/carServicing/smartRemind.do")
    Observable<BaseBean> smartRemindCarServicing(@Body Map<String, Object> body);

    @POST("appBoss/staff/resetPwd.do")
    Observable<BaseBean> resetStaffPwd(@Body Map<String, Object> body);

    @POST("appBoss/notice/clear.do")
    Observable<BaseBean> clearNotices(@Body Map<String, Object> body);

    @POST("appBoss/carUser/userFromList.do")
    Observable<BaseBean> listCarUsersFromList(@Body Map<String, Object> body);

    /**
     * listCarInfoPage and listCarInfo, further down, post to the identical path carInfo/list.do.
     * Any difference between the two calls comes only from the map the caller passes.
     */
    @POST("appBoss/carInfo/list.do")
    Observable<BaseBean> listCarInfoPage(@Body Map<String, Object> body);

    @POST("appBoss/common/listBxFyType.do")
    Observable<BaseBean> listBxFyTypes(@Body Map<String, Object> body);

    @POST("appBoss/order/doZhijian.do")
    Observable<BaseBean> doOrderInspection(@Body Map<String, Object> body);

    @POST("appBoss/count//userIncome.do")
    Observable<BaseBean> getUserIncome(@Body Map<String, Object> body);

    @POST("appBoss/expenseOrder/add.do")
    Observable<BaseBean> addExpenseOrder(@Body Map<String, Object> body);

    @POST("appBoss/carUser/list.do")
    Observable<BaseBean> listCarUsers(@Body Map<String, Object> body);

    @POST("appBoss/company/edit.do")
    Observable<BaseBean> editCompany(@Body Map<String, Object> body);

    @POST("appBoss/goodsCategory/list.do")
    Observable<BaseBean> listGoodsCategories(@Body Map<String, Object> body);

    @POST("appBoss/common/listClaim.do")
    Observable<BaseBean> listClaimTypes(@Body Map<String, Object> body);

    @POST("appBoss/staff/listRole.do")
    Observable<BaseBean> listStaffRoles(@Body Map<String, Object> body);

    @POST("appBoss/staff/editPwd.do")
    Observable<BaseBean> editStaffPwd(@Body Map<String, Object> body);

    @POST("appBoss/common/listCarCategory.do")
    Observable<BaseBean> listCarCategories(@Body Map<String, Object> body);

    @POST("appBoss/staffKq.do")
    Observable<BaseBean> getStaffKq(@Body Map<String, Object> body);

    @POST("appBoss/carUser/editOther.do")
    Observable<BaseBean> editOtherCarUser(@Body Map<String, Object> body);

    /**
     * This is the same endpoint as listCarInfoPage. Changing this path string leaves the other
     * method unchanged, so the two can drift apart.
     */
    @POST("appBoss/carInfo/list.do")
    Observable<BaseBean> listCarInfo(@Body Map<String, Object> body);

    @POST("appBoss/carUser/add.do")
    Observable<BaseBean> addCarUser(@Body Map<String, Object> body);

    @POST("appBoss/goods/add.do")
    Observable<BaseBean> addGoods(@Body Map<String, Object> body);

    @POST("appBoss/carUser/userLevelList.do")
    Observable<BaseBean> listCarUserLevels(@Body Map<String, Object> body);

    /**
     * cancelExpenseOrder and checkExpenseOrder move an expense order to a new state at separate
     * paths. Repeating either is not guarded here: a second subscription sends a second POST.
     */
    @POST("appBoss/expenseOrder/doCancel.do")
    Observable<BaseBean> cancelExpenseOrder(@Body Map<String, Object> body);

    @POST("appBoss/carInfo/match.do")
    Observable<BaseBean> matchCarInfo(@Body Map<String, Object> body);

    @POST("appBoss/expenseOrder/list.do")
    Observable<BaseBean> listExpenseOrders(@Body Map<String, Object> body);

    @POST("appBoss/common/listBusinessType.do")
    Observable<BaseBean> listBusinessTypes(@Body Map<String, Object> body);

    @POST("appBoss/goods/updatePic.do")
    Observable<BaseBean> updateGoodsPic(@Body Map<String, Object> body);

    @POST("appBoss/order/doReJiesuan.do")
    Observable<BaseBean> reSettleOrder(@Body Map<String, Object> body);

    @POST("appBoss/goods/list.do")
    Observable<BaseBean> listGoods(@Body Map<String, Object> body);

    @POST("appBoss/ptOrder/add.do")
    Observable<BaseBean> addPtOrder(@Body Map<String, Object> body);

    @POST("appBoss/carServicing/staffList.do")
    Observable<BaseBean> listServicingStaff(@Body Map<String, Object> body);

    @POST("appBoss/order/doCheckJiesuan.do")
    Observable<BaseBean> checkSettleOrder(@Body Map<String, Object> body);

    @POST("appBoss/notice/list.do")
    Observable<BaseBean> listNotices(@Body Map<String, Object> body);

    @POST("appBoss/company/info.do")
    Observable<BaseBean> getCompanyInfo(@Body Map<String, Object> body);

    @POST("appBoss/expenseOrder/doCheck.do")
    Observable<BaseBean> checkExpenseOrder(@Body Map<String, Object> body);

    @POST("appBoss/warehouse/delete.do")
    Observable<BaseBean> deleteWarehouse(@Body Map<String, Object> body);

    @POST("appBoss/common/listExpenseType.do")
    Observable<BaseBean> listExpenseTypes(@Body Map<String, Object> body);

    @POST("appBoss/count/performance.do")
    Observable<BaseBean> getPerformance(@Body Map<String, Object> body);

    @POST("appBoss/expenseOrder/listKcOrder.do")
    Observable<BaseBean> listExpenseOrderKcOrders(@Body Map<String, Object> body);

    /**
     * Login uses the same untyped map as every other call, so whatever it requires travels in the
     * body. No method in this interface declares a header, so any session value that later calls
     * need must be attached elsewhere, such as in the map or in an HTTP client interceptor.
     */
    @POST("appBoss/login.do")
    Observable<BaseBean> login(@Body Map<String, Object> body);

    /**
     * The upload token arrives wrapped in a BaseBean, like every other reply here. The caller must
     * take it out of the payload before using it.
     */
    @POST("appBoss/common/uploadToken.do")
    Observable<BaseBean> getUploadToken(@Body Map<String, Object> body);

    @POST("appBoss/warehouse/listType.do")
    Observable<BaseBean> listWarehouseTypes(@Body Map<String, Object> body);

    @POST("appBoss/goodsInventory/info.do")
    Observable<BaseBean> getGoodsInventoryInfo(@Body Map<String, Object> body);

    @POST("appBoss/goodsInventory/count.do")
    Observable<BaseBean> countGoodsInventory(@Body Map<String, Object> body);

    @POST("appBoss/goods/info.do")
    Observable<BaseBean> getGoodsInfo(@Body Map<String, Object> body);

    @POST("appBoss/todayTurnover.do")
    Observable<BaseBean> getTodayTurnover(@Body Map<String, Object> body);

    @POST("appBoss/expenseOrder/info.do")
    Observable<BaseBean> getExpenseOrderInfo(@Body Map<String, Object> body);

    /**
     * setShelfSpace writes an inventory record, and like the other writes it reports the result
     * only through the emitted BaseBean. Completion of the Observable means the HTTP exchange
     * finished, not that the server accepted the change.
     */
    @POST("appBoss/goodsInventory/setShelfSpace.do")
    Observable<BaseBean> setShelfSpace(@Body Map<String, Object> body);
}
