package com.taldetor.carej.api;

import com.taldetor.carej.entity.BaseBean;

import java.util.Map;

import call.ApiCall;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 技师端接口定义。
 *
 * 所有请求使用 Body（Map 参数）。
 */
public interface JishiApi {

    // ---------- 认证与首页 ----------
    @POST("appJishi/login.do")
    ApiCall<BaseBean> login(@Body Map<String, Object> params);

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL including that
     * URL's path; adding a slash would drop any base path segment. This applies to every endpoint
     * in this interface.
     */
    @POST("appJishi/index.do")
    ApiCall<BaseBean> getHomeIndex(@Body Map<String, Object> params);

    @POST("appJishi/rank.do")
    ApiCall<BaseBean> getRank(@Body Map<String, Object> params);

    /**
     * Each call sends its Map as the JSON request body through the configured Retrofit converter,
     * so keys and value types must match what the server expects; nothing here checks them.
     */
    @POST("appJishi/common/uploadToken.do")
    ApiCall<BaseBean> getUploadToken(@Body Map<String, Object> params);

    // ---------- 员工 ----------
    @POST("appJishi/common/listStaff.do")
    ApiCall<BaseBean> listStaff(@Body Map<String, Object> params);

    @POST("appJishi/staff/editPwd.do")
    ApiCall<BaseBean> changeStaffPassword(@Body Map<String, Object> params);

    @POST("appJishi/staffKq.do")
    ApiCall<BaseBean> getStaffAttendance(@Body Map<String, Object> params);

    // ---------- 绩效 ----------
    @POST("appJishi/performance/list.do")
    ApiCall<BaseBean> listPerformances(@Body Map<String, Object> params);

    @POST("appJishi/performance/listByGroup.do")
    ApiCall<BaseBean> listPerformanceByGroup(@Body Map<String, Object> params);

    @POST("appJishi/performance/countByGroup.do")
    ApiCall<BaseBean> countPerformanceByGroup(@Body Map<String, Object> params);

    @POST("appJishi/performance/countByPerson.do")
    ApiCall<BaseBean> countPerformanceByPerson(@Body Map<String, Object> params);

    // ---------- 车辆 ----------
    @POST("appJishi/carInfo/info.do")
    ApiCall<BaseBean> getCarInfo(@Body Map<String, Object> params);

    @POST("appJishi/carInfo/saveCarInfo.do")
    ApiCall<BaseBean> saveCarInfo(@Body Map<String, Object> params);

    @POST("appJishi/carInfo/history.do")
    ApiCall<BaseBean> getCarInfoHistory(@Body Map<String, Object> params);

    @POST("appJishi/carInfo/list.do")
    ApiCall<BaseBean> listCarInfos(@Body Map<String, Object> params);

    @POST("appJishi/carInfo/add.do")
    ApiCall<BaseBean> addCarInfo(@Body Map<String, Object> params);

    @POST("appJishi/carInfo/match.do")
    ApiCall<BaseBean> matchCarInfo(@Body Map<String, Object> params);

    // ---------- 公共数据 ----------
    @POST("appJishi/common/listCarCategory.do")
    ApiCall<BaseBean> listCarCategories(@Body Map<String, Object> params);

    @POST("appJishi/common/listBusinessType.do")
    ApiCall<BaseBean> listBusinessTypes(@Body Map<String, Object> params);

    @POST("appJishi/common/listNoticeQY.do")
    ApiCall<BaseBean> listNoticeQy(@Body Map<String, Object> params);

    @POST("appJishi/common/infoNoticeQY.do")
    ApiCall<BaseBean> getNoticeQyInfo(@Body Map<String, Object> params);

    @POST("appJishi/common/listClaim.do")
    ApiCall<BaseBean> listClaimTypes(@Body Map<String, Object> params);

    @POST("appJishi/common/listServicingType.do")
    ApiCall<BaseBean> listServicingTypes(@Body Map<String, Object> params);

    @POST("appJishi/common/listExpenseType.do")
    ApiCall<BaseBean> listExpenseTypes(@Body Map<String, Object> params);

    @POST("appJishi/common/listBxFyType.do")
    ApiCall<BaseBean> listInsuranceExpenseTypes(@Body Map<String, Object> params);

    /**
     * listBz and listBzOptions share one endpoint.
     */
    @POST("appJishi/common/listBZ.do")
    ApiCall<BaseBean> listBz(@Body Map<String, Object> params);

    /**
     * Posts to the same appJishi/common/listBZ.do path as listBz above, so both methods return the
     * same server data and any change to that path or its parameters must be made in both.
     */
    @POST("appJishi/common/listBZ.do")
    ApiCall<BaseBean> listBzOptions(@Body Map<String, Object> params);

    // ---------- 车主 ----------
    @POST("appJishi/carUser/list.do")
    ApiCall<BaseBean> listCarUsers(@Body Map<String, Object> params);

    @POST("appJishi/carUser/info.do")
    ApiCall<BaseBean> getCarUser(@Body Map<String, Object> params);

    @POST("appJishi/carUser/edit.do")
    ApiCall<BaseBean> editCarUser(@Body Map<String, Object> params);

    @POST("appJishi/carUser/add.do")
    ApiCall<BaseBean> addCarUser(@Body Map<String, Object> params);

    @POST("appJishi/carUser/userFromList.do")
    ApiCall<BaseBean> listUsersFromList(@Body Map<String, Object> params);

    @POST("appJishi/carUser/userLevelList.do")
    ApiCall<BaseBean> listUserLevels(@Body Map<String, Object> params);

    @POST("appJishi/carUser/editOther.do")
    ApiCall<BaseBean> editOtherCarUser(@Body Map<String, Object> params);

    @POST("appJishi/carUser/addOther.do")
    ApiCall<BaseBean> addOtherCarUser(@Body Map<String, Object> params);

    @POST("appJishi/carUser/delOther.do")
    ApiCall<BaseBean> deleteOtherCarUser(@Body Map<String, Object> params);

    // ---------- 接车 & 外出迎宾 ----------
    @POST("appJishi/carWelcome/add.do")
    ApiCall<BaseBean> addCarWelcome(@Body Map<String, Object> params);

    @POST("appJishi/carWelcome/addPics.do")
    ApiCall<BaseBean> addCarWelcomePics(@Body Map<String, Object> params);

    @POST("appJishi/carWelcome/listPics.do")
    ApiCall<BaseBean> listCarWelcomePics(@Body Map<String, Object> params);

    @POST("appJishi/outWelcome/info.do")
    ApiCall<BaseBean> getOutWelcomeInfo(@Body Map<String, Object> params);

    /**
     * Changes the technician on an out-welcome record; send it only with the record's identifier
     * in the Map.
     */
    @POST("appJishi/outWelcome/changeJishi.do")
    ApiCall<BaseBean> changeOutWelcomeJishi(@Body Map<String, Object> params);

    @POST("appJishi/outWelcome/list.do")
    ApiCall<BaseBean> listOutWelcomes(@Body Map<String, Object> params);

    @POST("appJishi/outWelcome/go.do")
    ApiCall<BaseBean> goOutWelcome(@Body Map<String, Object> params);

    @POST("appJishi/outWelcome/remove.do")
    ApiCall<BaseBean> removeOutWelcome(@Body Map<String, Object> params);

    @POST("appJishi/outWelcome/arrive.do")
    ApiCall<BaseBean> markOutWelcomeArrive(@Body Map<String, Object> params);

    /**
     * checkUsed and doCheck are separate endpoints; the first only queries, the second performs
     * the check.
     */
    @POST("appJishi/outWelcome/checkUsed.do")
    ApiCall<BaseBean> checkOutWelcomeUsed(@Body Map<String, Object> params);

    @POST("appJishi/outWelcome/doCheck.do")
    ApiCall<BaseBean> checkOutWelcome(@Body Map<String, Object> params);

    // ---------- 订单 ----------
    @POST("appJishi/order/list.do")
    ApiCall<BaseBean> listOrders(@Body Map<String, Object> params);

    @POST("appJishi/order/listAll.do")
    ApiCall<BaseBean> listAllOrders(@Body Map<String, Object> params);

    @POST("appJishi/order/info.do")
    ApiCall<BaseBean> getOrderInfo(@Body Map<String, Object> params);

    /**
     * The path ends in doBackWG, the action name the server uses; the method name is only a local
     * label.
     */
    @POST("appJishi/order/doBackWG.do")
    ApiCall<BaseBean> returnOrder(@Body Map<String, Object> params);

    @POST("appJishi/order/doBaojia.do")
    ApiCall<BaseBean> quoteOrder(@Body Map<String, Object> params);

    /**
     * doJiesuan and doReJiesuan are separate endpoints; calling settleOrder a second time does not
     * go to the resettle path.
     */
    @POST("appJishi/order/doJiesuan.do")
    ApiCall<BaseBean> settleOrder(@Body Map<String, Object> params);

    @POST("appJishi/order/doReJiesuan.do")
    ApiCall<BaseBean> resettleOrder(@Body Map<String, Object> params);

    @POST("appJishi/order/doZhijian.do")
    ApiCall<BaseBean> inspectOrder(@Body Map<String, Object> params);

    @POST("appJishi/order/payType.do")
    ApiCall<BaseBean> getOrderPayTypes(@Body Map<String, Object> params);

    /**
     * Shares appJishi/order/list.do with listOrders; the two differ only by name, so whatever the
     * Map carries is the only thing that separates these calls on the server.
     */
    @POST("appJishi/order/list.do")
    ApiCall<BaseBean> listOrderRecords(@Body Map<String, Object> params);

    // ---------- 车辆维修 ----------
    @POST("appJishi/carServicing/itemlist.do")
    ApiCall<BaseBean> listCarServicingItems(@Body Map<String, Object> params);

    @POST("appJishi/carServicing/setTasker.do")
    ApiCall<BaseBean> setCarServicingTasker(@Body Map<String, Object> params);

    /**
     * Same appJishi/goods/inventorylist.do path as listGoodsInventory in the goods section; it is
     * grouped here with servicing, but both call one endpoint.
     */
    @POST("appJishi/goods/inventorylist.do")
    ApiCall<BaseBean> listGoodsInventoryStock(@Body Map<String, Object> params);

    @POST("appJishi/carServicing/add.do")
    ApiCall<BaseBean> addCarServicing(@Body Map<String, Object> params);

    @POST("appJishi/carServicing/info.do")
    ApiCall<BaseBean> getCarServicingInfo(@Body Map<String, Object> params);

    @POST("appJishi/carServicing/del.do")
    ApiCall<BaseBean> deleteCarServicing(@Body Map<String, Object> params);

    @POST("appJishi/carServicing/edit.do")
    ApiCall<BaseBean> editCarServicing(@Body Map<String, Object> params);

    @POST("appJishi/carServicing/itemType.do")
    ApiCall<BaseBean> getCarServicingItemType(@Body Map<String, Object> params);

    @POST("appJishi/carServicing/smartRemind.do")
    ApiCall<BaseBean> getSmartRemind(@Body Map<String, Object> params);

    @POST("appJishi/carServicing/staffList.do")
    ApiCall<BaseBean> listCarServicingStaff(@Body Map<String, Object> params);

    @POST("appJishi/carServicing/itemAdd.do")
    ApiCall<BaseBean> addCarServicingItem(@Body Map<String, Object> params);

    // ---------- 合格证 ----------
    @POST("appJishi/carServicingHgz/list.do")
    ApiCall<BaseBean> listCarServicingHgz(@Body Map<String, Object> params);

    @POST("appJishi/carServicingHgz/edit.do")
    ApiCall<BaseBean> editCarServicingHgz(@Body Map<String, Object> params);

    @POST("appJishi/carServicingHgz/submit.do")
    ApiCall<BaseBean> submitCarServicingHgz(@Body Map<String, Object> params);

    // ---------- 费用单 ----------
    @POST("appJishi/expenseOrder/info.do")
    ApiCall<BaseBean> getExpenseOrderInfo(@Body Map<String, Object> params);

    @POST("appJishi/expenseOrder/list.do")
    ApiCall<BaseBean> listExpenseOrders(@Body Map<String, Object> params);

    @POST("appJishi/expenseOrder/listHistory.do")
    ApiCall<BaseBean> listExpenseOrderHistory(@Body Map<String, Object> params);

    @POST("appJishi/expenseOrder/listKcOrder.do")
    ApiCall<BaseBean> listKcExpenseOrders(@Body Map<String, Object> params);

    @POST("appJishi/expenseOrder/listChecker.do")
    ApiCall<BaseBean> listExpenseOrderCheckers(@Body Map<String, Object> params);

    @POST("appJishi/expenseOrder/add.do")
    ApiCall<BaseBean> addExpenseOrder(@Body Map<String, Object> params);

    @POST("appJishi/expenseOrder/doCheck.do")
    ApiCall<BaseBean> checkExpenseOrder(@Body Map<String, Object> params);

    @POST("appJishi/expenseOrder/doCancel.do")
    ApiCall<BaseBean> cancelExpenseOrder(@Body Map<String, Object> params);

    // ---------- 商品 ----------
    @POST("appJishi/goods/list.do")
    ApiCall<BaseBean> listGoods(@Body Map<String, Object> params);

    @POST("appJishi/goods/info.do")
    ApiCall<BaseBean> getGoodsInfo(@Body Map<String, Object> params);

    @POST("appJishi/goods/add.do")
    ApiCall<BaseBean> addGoods(@Body Map<String, Object> params);

    @POST("appJishi/goods/edit.do")
    ApiCall<BaseBean> editGoods(@Body Map<String, Object> params);

    /**
     * Same path as listGoodsInventoryStock, so the two calls cannot diverge server-side except
     * through their parameters.
     */
    @POST("appJishi/goods/inventorylist.do")
    ApiCall<BaseBean> listGoodsInventory(@Body Map<String, Object> params);

    @POST("appJishi/goods/updatePic.do")
    ApiCall<BaseBean> updateGoodsPic(@Body Map<String, Object> params);

    @POST("appJishi/goodsCategory/add.do")
    ApiCall<BaseBean> addGoodsCategory(@Body Map<String, Object> params);

    @POST("appJishi/goodsCategory/del.do")
    ApiCall<BaseBean> deleteGoodsCategory(@Body Map<String, Object> params);

    @POST("appJishi/goodsCategory/list.do")
    ApiCall<BaseBean> listGoodsCategories(@Body Map<String, Object> params);

    @POST("appJishi/goodsInventory/listByGoods.do")
    ApiCall<BaseBean> listInventoryByGoods(@Body Map<String, Object> params);

    @POST("appJishi/goodsInventory/info.do")
    ApiCall<BaseBean> getGoodsInventoryInfo(@Body Map<String, Object> params);

    // ---------- 任务用料 ----------
    @POST("appJishi/taskGoods/listChecked.do")
    ApiCall<BaseBean> listCheckedTaskGoods(@Body Map<String, Object> params);

    @POST("appJishi/taskGoods/list.do")
    ApiCall<BaseBean> listTaskGoods(@Body Map<String, Object> params);

    @POST("appJishi/taskGoods/add.do")
    ApiCall<BaseBean> addTaskGoods(@Body Map<String, Object> params);

    @POST("appJishi/taskGoods/edit.do")
    ApiCall<BaseBean> editTaskGoods(@Body Map<String, Object> params);

    @POST("appJishi/taskGoods/del.do")
    ApiCall<BaseBean> deleteTaskGoods(@Body Map<String, Object> params);

    /**
     * Stock-out and return go to different endpoints, doChuku and doReturn.
     */
    @POST("appJishi/taskGoods/doChuku.do")
    ApiCall<BaseBean> stockOutTaskGoods(@Body Map<String, Object> params);

    @POST("appJishi/taskGoods/doReturn.do")
    ApiCall<BaseBean> returnTaskGoods(@Body Map<String, Object> params);

    @POST("appJishi/taskGoods/usedGoodsHistory.do")
    ApiCall<BaseBean> listUsedGoodsHistory(@Body Map<String, Object> params);

    // ---------- 任务 ----------
    @POST("appJishi/task/list.do")
    ApiCall<BaseBean> listTasks(@Body Map<String, Object> params);

    /**
     * listNoPg is a separate endpoint from task/list.do, used for task lists without paging
     * parameters.
     */
    @POST("appJishi/task/listNoPg.do")
    ApiCall<BaseBean> listTasksNoPage(@Body Map<String, Object> params);

    @POST("appJishi/task/edit.do")
    ApiCall<BaseBean> editTask(@Body Map<String, Object> params);

    /**
     * Same appJishi/task/edit.do endpoint as editTask; a rename or path change on one leaves the
     * other still calling the old path unless both are edited.
     */
    @POST("appJishi/task/edit.do")
    ApiCall<BaseBean> updateTask(@Body Map<String, Object> params);

    @POST("appJishi/task/cancelTask.do")
    ApiCall<BaseBean> cancelTask(@Body Map<String, Object> params);

    @POST("appJishi/task/finishTask.do")
    ApiCall<BaseBean> finishTask(@Body Map<String, Object> params);

    @POST("appJishi/task/receiveTask.do")
    ApiCall<BaseBean> receiveTask(@Body Map<String, Object> params);

    @POST("appJishi/task/changeTask.do")
    ApiCall<BaseBean> changeTask(@Body Map<String, Object> params);

    // ---------- 通知 ----------
    @POST("appJishi/notice/list.do")
    ApiCall<BaseBean> listNotices(@Body Map<String, Object> params);

    /**
     * Posts to notice/clear.do; nothing on this side limits which notices it affects, only what
     * the Map carries.
     */
    @POST("appJishi/notice/clear.do")
    ApiCall<BaseBean> clearNotices(@Body Map<String, Object> params);
}
