package com.taldetor.carej.api;

import com.taldetor.carej.entity.BaseBean;

import java.util.Map;

import call.ApiCall;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service for the boss-side endpoints. Every call is a POST whose request body is an
 * untyped map serialized as the JSON body, and every response is parsed into the same BaseBean.
 * The compiler therefore cannot check field names or payload shapes, so callers must build the
 * keys each endpoint expects. Paths are relative, so they resolve against the base URL the
 * Retrofit instance is built with.
 */
public interface BossApi {
    @POST("appBoss/goodsInventory/listByGoods.do")
    ApiCall<BaseBean> listGoodsInventoryByGoods(@Body Map<String, Object> body);

    @POST("appBoss/balance/list.do")
    ApiCall<BaseBean> listBalance(@Body Map<String, Object> body);

    @POST("appBoss/goodsCategory/del.do")
    ApiCall<BaseBean> deleteGoodsCategory(@Body Map<String, Object> body);

    @POST("appBoss/warehouse/edit.do")
    ApiCall<BaseBean> editWarehouse(@Body Map<String, Object> body);

    @POST("appBoss/goodsInventory/list.do")
    ApiCall<BaseBean> listGoodsInventory(@Body Map<String, Object> body);

    @POST("appBoss/countCar.do")
    ApiCall<BaseBean> countCar(@Body Map<String, Object> body);

    @POST("appBoss/expenseOrder/listHistory.do")
    ApiCall<BaseBean> listExpenseOrderHistory(@Body Map<String, Object> body);

    @POST("appBoss/carUser/income.do")
    ApiCall<BaseBean> carUserIncome(@Body Map<String, Object> body);

    @POST("appBoss/goodsCategory/add.do")
    ApiCall<BaseBean> addGoodsCategory(@Body Map<String, Object> body);

    @POST("appBoss/count/wxBoard.do")
    ApiCall<BaseBean> getWxBoard(@Body Map<String, Object> body);

    @POST("appBoss/carServicing/del.do")
    ApiCall<BaseBean> deleteCarServicing(@Body Map<String, Object> body);

    @POST("appBoss/supplier/listType.do")
    ApiCall<BaseBean> listSupplierType(@Body Map<String, Object> body);

    /**
     * Settlement has several related endpoints: doJiesuan here, doCheckJiesuan for checking and
     * doReJiesuan for re-settling. They are separate paths, so a caller invoking one does not
     * trigger the others.
     */
    @POST("appBoss/order/doJiesuan.do")
    ApiCall<BaseBean> settleOrder(@Body Map<String, Object> body);

    @POST("appBoss/staff/list.do")
    ApiCall<BaseBean> listStaffs(@Body Map<String, Object> body);

    @POST("appBoss/order/info.do")
    ApiCall<BaseBean> getOrderInfo(@Body Map<String, Object> body);

    @POST("appBoss/carInfo/count.do")
    ApiCall<BaseBean> countCarInfo(@Body Map<String, Object> body);

    /**
     * The path name doBackWG is kept as the server defines it. The method name describes the call,
     * but the request goes only to this exact path string.
     */
    @POST("appBoss/order/doBackWG.do")
    ApiCall<BaseBean> returnOrderToWarehouse(@Body Map<String, Object> body);

    @POST("appBoss/count/cmIncome.do")
    ApiCall<BaseBean> getCmIncome(@Body Map<String, Object> body);

    @POST("appBoss/carInfo/add.do")
    ApiCall<BaseBean> addCarInfo(@Body Map<String, Object> body);

    @POST("appBoss/count/cmPayout.do")
    ApiCall<BaseBean> getCmPayout(@Body Map<String, Object> body);

    @POST("appBoss/common/listServicingType.do")
    ApiCall<BaseBean> listServicingTypes(@Body Map<String, Object> body);

    @POST("appBoss/staff/edit.do")
    ApiCall<BaseBean> editStaff(@Body Map<String, Object> body);

    @POST("appBoss/carInfo/info.do")
    ApiCall<BaseBean> getCarInfo(@Body Map<String, Object> body);

    @POST("appBoss/supplier/edit.do")
    ApiCall<BaseBean> editSupplier(@Body Map<String, Object> body);

    @POST("appBoss/carInfo/saveCarInfo.do")
    ApiCall<BaseBean> saveCarInfo(@Body Map<String, Object> body);

    @POST("appBoss/carUser/incomeByOrderNumber.do")
    ApiCall<BaseBean> getCarUserIncomeByOrderNumber(@Body Map<String, Object> body);

    @POST("appBoss/carWelcome/listPics.do")
    ApiCall<BaseBean> listCarWelcomePics(@Body Map<String, Object> body);

    @POST("appBoss/supplier/delete.do")
    ApiCall<BaseBean> deleteSupplier(@Body Map<String, Object> body);

    @POST("appBoss/carServicing/itemlist.do")
    ApiCall<BaseBean> listCarServicingItems(@Body Map<String, Object> body);

    @POST("appBoss/order/list.do")
    ApiCall<BaseBean> listOrders(@Body Map<String, Object> body);

    @POST("appBoss/carServicing/setTasker.do")
    ApiCall<BaseBean> setCarServicingTasker(@Body Map<String, Object> body);

    @POST("appBoss/staff/add.do")
    ApiCall<BaseBean> addStaff(@Body Map<String, Object> body);

    @POST("appBoss/carServicing/add.do")
    ApiCall<BaseBean> addCarServicing(@Body Map<String, Object> body);

    @POST("appBoss/balance/amountInOut.do")
    ApiCall<BaseBean> getBalanceAmountInOut(@Body Map<String, Object> body);

    @POST("appBoss/carUser/edit.do")
    ApiCall<BaseBean> editCarUser(@Body Map<String, Object> body);

    @POST("appBoss/supplier/info.do")
    ApiCall<BaseBean> getSupplierInfo(@Body Map<String, Object> body);

    /**
     * Quoting (doBaojia) and inspection (doZhijian) are independent POSTs. This interface imposes
     * no ordering between them and the settle calls, so any required sequence must be enforced by
     * the caller or the server.
     */
    @POST("appBoss/order/doBaojia.do")
    ApiCall<BaseBean> quoteOrder(@Body Map<String, Object> body);

    @POST("appBoss/carUser/count.do")
    ApiCall<BaseBean> countCarUser(@Body Map<String, Object> body);

    @POST("appBoss/carServicing/edit.do")
    ApiCall<BaseBean> editCarServicing(@Body Map<String, Object> body);

    @POST("appBoss/count/performanceTotal.do")
    ApiCall<BaseBean> getPerformanceTotal(@Body Map<String, Object> body);

    @POST("appBoss/carWelcome/add.do")
    ApiCall<BaseBean> addCarWelcome(@Body Map<String, Object> body);

    @POST("appBoss/supplier/add.do")
    ApiCall<BaseBean> addSupplier(@Body Map<String, Object> body);

    @POST("appBoss/carInfo/history.do")
    ApiCall<BaseBean> listCarInfoHistory(@Body Map<String, Object> body);

    @POST("appBoss/carServicing/info.do")
    ApiCall<BaseBean> getCarServicingInfo(@Body Map<String, Object> body);

    @POST("appBoss/carWelcome/addPics.do")
    ApiCall<BaseBean> addCarWelcomePics(@Body Map<String, Object> body);

    @POST("appBoss/warehouse/list.do")
    ApiCall<BaseBean> listWarehouses(@Body Map<String, Object> body);

    /**
     * The addOther, editOther and delOther paths form a separate group from the plain carUser add,
     * edit and list endpoints. Mixing the two groups sends the request to a different server
     * route.
     */
    @POST("appBoss/carUser/delOther.do")
    ApiCall<BaseBean> deleteOtherCarUser(@Body Map<String, Object> body);

    @POST("appBoss/carUser/incomeOrderList.do")
    ApiCall<BaseBean> listCarUserIncomeOrders(@Body Map<String, Object> body);

    @POST("appBoss/carServicing/itemType.do")
    ApiCall<BaseBean> listCarServicingItemTypes(@Body Map<String, Object> body);

    @POST("appBoss/supplier/listSettle.do")
    ApiCall<BaseBean> listSupplierSettle(@Body Map<String, Object> body);

    @POST("appBoss/carUser/info.do")
    ApiCall<BaseBean> getCarUserInfo(@Body Map<String, Object> body);

    @POST("appBoss/carUser/incomeList.do")
    ApiCall<BaseBean> listCarUserIncomes(@Body Map<String, Object> body);

    @POST("appBoss/common/listStaff.do")
    ApiCall<BaseBean> listCommonStaff(@Body Map<String, Object> body);

    @POST("appBoss/carServicing/itemAdd.do")
    ApiCall<BaseBean> addCarServicingItem(@Body Map<String, Object> body);

    @POST("appBoss/warehouse/add.do")
    ApiCall<BaseBean> addWarehouse(@Body Map<String, Object> body);

    @POST("appBoss/goods/edit.do")
    ApiCall<BaseBean> editGoods(@Body Map<String, Object> body);

    @POST("appBoss/carUser/addOther.do")
    ApiCall<BaseBean> addOtherCarUser(@Body Map<String, Object> body);

    @POST("appBoss/staff/info.do")
    ApiCall<BaseBean> getStaffInfo(@Body Map<String, Object> body);

    @POST("appBoss/expenseOrder/listChecker.do")
    ApiCall<BaseBean> listExpenseOrderChecker(@Body Map<String, Object> body);

    @POST("appBoss/common/listBZ.do")
    ApiCall<BaseBean> listBzOptions(@Body Map<String, Object> body);

    /**
     * The double slash is part of the path string as written. Retrofit does not collapse it, so
     * the request goes out with an empty path segment. Changing it to a single slash changes the
     * URL the server sees.
     */
    @POST("appBoss/count//countInventory.do")
    ApiCall<BaseBean> countInventory(@Body Map<String, Object> body);

    @POST("appBoss/common/listNoticePT.do")
    ApiCall<BaseBean> listNoticePt(@Body Map<String, Object> body);

    @POST("appBoss/order/payType.do")
    ApiCall<BaseBean> getOrderPayType(@Body Map<String, Object> body);

    @POST("appBoss/supplier/list.do")
    ApiCall<BaseBean> listSuppliers(@Body Map<String, Object> body);

    @POST("appBoss/common/infoNoticePT.do")
    ApiCall<BaseBean> getNoticePtInfo(@Body Map<String, Object> body);

    @POST("appBoss/carServicing/smartRemind.do")
    ApiCall<BaseBean> smartRemindCarServicing(@Body Map<String, Object> body);

    /**
     * Resetting a password (resetPwd) and editing a password (editPwd) are distinct paths. They
     * may expect different body keys, so reusing one map for both is not implied by anything here.
     */
    @POST("appBoss/staff/resetPwd.do")
    ApiCall<BaseBean> resetStaffPwd(@Body Map<String, Object> body);

    /**
     * notice/clear.do acts on notices server-side with whatever the body map specifies. An empty
     * map is still sent as a valid POST.
     */
    @POST("appBoss/notice/clear.do")
    ApiCall<BaseBean> clearNotices(@Body Map<String, Object> body);

    @POST("appBoss/carUser/userFromList.do")
    ApiCall<BaseBean> listCarUsersFromList(@Body Map<String, Object> body);

    /**
     * Shares its path with listCarInfo. Any paging fields must be supplied in the body map,
     * because nothing here adds them.
     */
    @POST("appBoss/carInfo/list.do")
    ApiCall<BaseBean> listCarInfoPage(@Body Map<String, Object> body);

    @POST("appBoss/common/listBxFyType.do")
    ApiCall<BaseBean> listBxFyTypes(@Body Map<String, Object> body);

    @POST("appBoss/order/doZhijian.do")
    ApiCall<BaseBean> doOrderInspection(@Body Map<String, Object> body);

    /**
     * This path also carries a double slash, unlike the sibling count endpoints such as
     * count/performance.do. Any edit to the count paths must keep each string exactly as the
     * server routes it.
     */
    @POST("appBoss/count//userIncome.do")
    ApiCall<BaseBean> getUserIncome(@Body Map<String, Object> body);

    @POST("appBoss/expenseOrder/add.do")
    ApiCall<BaseBean> addExpenseOrder(@Body Map<String, Object> body);

    @POST("appBoss/carUser/list.do")
    ApiCall<BaseBean> listCarUsers(@Body Map<String, Object> body);

    @POST("appBoss/company/edit.do")
    ApiCall<BaseBean> editCompany(@Body Map<String, Object> body);

    @POST("appBoss/goodsCategory/list.do")
    ApiCall<BaseBean> listGoodsCategories(@Body Map<String, Object> body);

    @POST("appBoss/common/listClaim.do")
    ApiCall<BaseBean> listClaimTypes(@Body Map<String, Object> body);

    @POST("appBoss/staff/listRole.do")
    ApiCall<BaseBean> listStaffRoles(@Body Map<String, Object> body);

    @POST("appBoss/staff/editPwd.do")
    ApiCall<BaseBean> editStaffPwd(@Body Map<String, Object> body);

    @POST("appBoss/common/listCarCategory.do")
    ApiCall<BaseBean> listCarCategories(@Body Map<String, Object> body);

    /**
     * staffKq.do, countCar.do and todayTurnover.do sit directly under appBoss with no module
     * segment, unlike most paths here. Moving them under a module would change the request URL.
     */
    @POST("appBoss/staffKq.do")
    ApiCall<BaseBean> getStaffKq(@Body Map<String, Object> body);

    @POST("appBoss/carUser/editOther.do")
    ApiCall<BaseBean> editOtherCarUser(@Body Map<String, Object> body);

    /**
     * This maps to the same carInfo/list.do path as listCarInfoPage. Both methods send identical
     * requests, so callers differ only in the body they pass. Removing either method breaks its
     * callers but not the endpoint.
     */
    @POST("appBoss/carInfo/list.do")
    ApiCall<BaseBean> listCarInfo(@Body Map<String, Object> body);

    @POST("appBoss/carUser/add.do")
    ApiCall<BaseBean> addCarUser(@Body Map<String, Object> body);

    @POST("appBoss/goods/add.do")
    ApiCall<BaseBean> addGoods(@Body Map<String, Object> body);

    @POST("appBoss/carUser/userLevelList.do")
    ApiCall<BaseBean> listCarUserLevels(@Body Map<String, Object> body);

    /**
     * Cancel and check for expense orders are separate endpoints. The outcome of either is
     * reported only through the returned BaseBean, so callers must inspect it rather than assume
     * success from a completed call.
     */
    @POST("appBoss/expenseOrder/doCancel.do")
    ApiCall<BaseBean> cancelExpenseOrder(@Body Map<String, Object> body);

    @POST("appBoss/carInfo/match.do")
    ApiCall<BaseBean> matchCarInfo(@Body Map<String, Object> body);

    @POST("appBoss/expenseOrder/list.do")
    ApiCall<BaseBean> listExpenseOrders(@Body Map<String, Object> body);

    @POST("appBoss/common/listBusinessType.do")
    ApiCall<BaseBean> listBusinessTypes(@Body Map<String, Object> body);

    @POST("appBoss/goods/updatePic.do")
    ApiCall<BaseBean> updateGoodsPic(@Body Map<String, Object> body);

    @POST("appBoss/order/doReJiesuan.do")
    ApiCall<BaseBean> reSettleOrder(@Body Map<String, Object> body);

    @POST("appBoss/goods/list.do")
    ApiCall<BaseBean> listGoods(@Body Map<String, Object> body);

    @POST("appBoss/ptOrder/add.do")
    ApiCall<BaseBean> addPtOrder(@Body Map<String, Object> body);

    @POST("appBoss/carServicing/staffList.do")
    ApiCall<BaseBean> listServicingStaff(@Body Map<String, Object> body);

    @POST("appBoss/order/doCheckJiesuan.do")
    ApiCall<BaseBean> checkSettleOrder(@Body Map<String, Object> body);

    @POST("appBoss/notice/list.do")
    ApiCall<BaseBean> listNotices(@Body Map<String, Object> body);

    @POST("appBoss/company/info.do")
    ApiCall<BaseBean> getCompanyInfo(@Body Map<String, Object> body);

    @POST("appBoss/expenseOrder/doCheck.do")
    ApiCall<BaseBean> checkExpenseOrder(@Body Map<String, Object> body);

    @POST("appBoss/warehouse/delete.do")
    ApiCall<BaseBean> deleteWarehouse(@Body Map<String, Object> body);

    @POST("appBoss/common/listExpenseType.do")
    ApiCall<BaseBean> listExpenseTypes(@Body Map<String, Object> body);

    @POST("appBoss/count/performance.do")
    ApiCall<BaseBean> getPerformance(@Body Map<String, Object> body);

    @POST("appBoss/expenseOrder/listKcOrder.do")
    ApiCall<BaseBean> listExpenseOrderKcOrders(@Body Map<String, Object> body);

    /**
     * Login goes through the same map-body POST as every other call. No separate header or form
     * encoding is declared here, so credentials travel as keys in the JSON body.
     */
    @POST("appBoss/login.do")
    ApiCall<BaseBean> login(@Body Map<String, Object> body);

    /**
     * Returns a token used for uploads. Endpoints that take pictures, such as goods/updatePic.do
     * and carWelcome/addPics.do, receive only what the caller puts in the map. No file part is
     * declared in this interface.
     */
    @POST("appBoss/common/uploadToken.do")
    ApiCall<BaseBean> getUploadToken(@Body Map<String, Object> body);

    @POST("appBoss/warehouse/listType.do")
    ApiCall<BaseBean> listWarehouseTypes(@Body Map<String, Object> body);

    @POST("appBoss/goodsInventory/info.do")
    ApiCall<BaseBean> getGoodsInventoryInfo(@Body Map<String, Object> body);

    @POST("appBoss/goodsInventory/count.do")
    ApiCall<BaseBean> countGoodsInventory(@Body Map<String, Object> body);

    @POST("appBoss/goods/info.do")
    ApiCall<BaseBean> getGoodsInfo(@Body Map<String, Object> body);

    @POST("appBoss/todayTurnover.do")
    ApiCall<BaseBean> getTodayTurnover(@Body Map<String, Object> body);

    @POST("appBoss/expenseOrder/info.do")
    ApiCall<BaseBean> getExpenseOrderInfo(@Body Map<String, Object> body);

    @POST("appBoss/goodsInventory/setShelfSpace.do")
    ApiCall<BaseBean> setShelfSpace(@Body Map<String, Object> body);
}
