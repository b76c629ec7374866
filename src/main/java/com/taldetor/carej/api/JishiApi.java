/*
 * Declares the client's HTTP contract with the appJishi server as a Retrofit service interface,
 * for which Retrofit builds an implementation at runtime. Every method sends a POST whose body is
 * the caller's Map, serialized by the Retrofit converter, and returns an rx Observable that emits
 * the reply as a generic BaseBean. The methods have no typed parameters, so the keys each endpoint
 * expects exist only in calling code and on the server, and a wrong or absent key shows up in the
 * server's reply rather than at compile time. Several methods share a path, so different names can
 * reach the same server action. Each relative path resolves against the base URL of the Retrofit
 * instance that creates this service.
 */
package com.taldetor.carej.api;

import com.taldetor.carej.entity.BaseBean;

import java.util.Map;

import rx.Observable;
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
    Observable<BaseBean> login(@Body Map<String, Object> params);

    @POST("appJishi/index.do")
    Observable<BaseBean> getHomeIndex(@Body Map<String, Object> params);

    /**
     * With Retrofit's RxJava adapter, no request leaves the device until the returned Observable
     * is subscribed, and each new subscription sends a new POST.
     */
    @POST("appJishi/rank.do")
    Observable<BaseBean> getRank(@Body Map<String, Object> params);

    /**
     * Only fetches the token, wrapped in BaseBean. Code that needs the token for a later upload
     * has to wait for this Observable to emit before it starts that upload.
     */
    @POST("appJishi/common/uploadToken.do")
    Observable<BaseBean> getUploadToken(@Body Map<String, Object> params);

    // ---------- 员工 ----------
    @POST("appJishi/common/listStaff.do")
    Observable<BaseBean> listStaff(@Body Map<String, Object> params);

    /**
     * This path sits under staff/ while listStaff sits under common/, so the folder for a new
     * endpoint cannot be inferred from its neighbours in the same section.
     */
    @POST("appJishi/staff/editPwd.do")
    Observable<BaseBean> changeStaffPassword(@Body Map<String, Object> params);

    @POST("appJishi/staffKq.do")
    Observable<BaseBean> getStaffAttendance(@Body Map<String, Object> params);

    // ---------- 绩效 ----------
    @POST("appJishi/performance/list.do")
    Observable<BaseBean> listPerformances(@Body Map<String, Object> params);

    /**
     * listByGroup and countByGroup are separate round trips. A screen that subscribes to both gets
     * two independent replies, which can arrive in either order.
     */
    @POST("appJishi/performance/listByGroup.do")
    Observable<BaseBean> listPerformanceByGroup(@Body Map<String, Object> params);

    @POST("appJishi/performance/countByGroup.do")
    Observable<BaseBean> countPerformanceByGroup(@Body Map<String, Object> params);

    /**
     * Differs from countByGroup only in the last path segment. Which figures come back depends on
     * the server action, not on anything declared here.
     */
    @POST("appJishi/performance/countByPerson.do")
    Observable<BaseBean> countPerformanceByPerson(@Body Map<String, Object> params);

    // ---------- 车辆 ----------
    @POST("appJishi/carInfo/info.do")
    Observable<BaseBean> getCarInfo(@Body Map<String, Object> params);

    @POST("appJishi/carInfo/saveCarInfo.do")
    Observable<BaseBean> saveCarInfo(@Body Map<String, Object> params);

    @POST("appJishi/carInfo/history.do")
    Observable<BaseBean> getCarInfoHistory(@Body Map<String, Object> params);

    @POST("appJishi/carInfo/list.do")
    Observable<BaseBean> listCarInfos(@Body Map<String, Object> params);

    @POST("appJishi/carInfo/add.do")
    Observable<BaseBean> addCarInfo(@Body Map<String, Object> params);

    /**
     * Reaches a separate server action from info.do and list.do, even though all three take the
     * same kind of Map.
     */
    @POST("appJishi/carInfo/match.do")
    Observable<BaseBean> matchCarInfo(@Body Map<String, Object> params);

    // ---------- 公共数据 ----------
    @POST("appJishi/common/listCarCategory.do")
    Observable<BaseBean> listCarCategories(@Body Map<String, Object> params);

    @POST("appJishi/common/listBusinessType.do")
    Observable<BaseBean> listBusinessTypes(@Body Map<String, Object> params);

    @POST("appJishi/common/listNoticeQY.do")
    Observable<BaseBean> listNoticeQy(@Body Map<String, Object> params);

    @POST("appJishi/common/infoNoticeQY.do")
    Observable<BaseBean> getNoticeQyInfo(@Body Map<String, Object> params);

    @POST("appJishi/common/listClaim.do")
    Observable<BaseBean> listClaimTypes(@Body Map<String, Object> params);

    @POST("appJishi/common/listServicingType.do")
    Observable<BaseBean> listServicingTypes(@Body Map<String, Object> params);

    @POST("appJishi/common/listExpenseType.do")
    Observable<BaseBean> listExpenseTypes(@Body Map<String, Object> params);

    @POST("appJishi/common/listBxFyType.do")
    Observable<BaseBean> listInsuranceExpenseTypes(@Body Map<String, Object> params);

    /**
     * Shares appJishi/common/listBZ.do with listBzOptions below, so both send identical requests
     * for the same map.
     */
    @POST("appJishi/common/listBZ.do")
    Observable<BaseBean> listBz(@Body Map<String, Object> params);

    /**
     * Same path as listBz. Changing the path on one of these methods leaves the other pointing at
     * the old one.
     */
    @POST("appJishi/common/listBZ.do")
    Observable<BaseBean> listBzOptions(@Body Map<String, Object> params);

    // ---------- 车主 ----------
    @POST("appJishi/carUser/list.do")
    Observable<BaseBean> listCarUsers(@Body Map<String, Object> params);

    @POST("appJishi/carUser/info.do")
    Observable<BaseBean> getCarUser(@Body Map<String, Object> params);

    @POST("appJishi/carUser/edit.do")
    Observable<BaseBean> editCarUser(@Body Map<String, Object> params);

    @POST("appJishi/carUser/add.do")
    Observable<BaseBean> addCarUser(@Body Map<String, Object> params);

    /**
     * The userFromList and userLevelList actions live under carUser/, not under common/ with the
     * other list lookups.
     */
    @POST("appJishi/carUser/userFromList.do")
    Observable<BaseBean> listUsersFromList(@Body Map<String, Object> params);

    @POST("appJishi/carUser/userLevelList.do")
    Observable<BaseBean> listUserLevels(@Body Map<String, Object> params);

    @POST("appJishi/carUser/editOther.do")
    Observable<BaseBean> editOtherCarUser(@Body Map<String, Object> params);

    @POST("appJishi/carUser/addOther.do")
    Observable<BaseBean> addOtherCarUser(@Body Map<String, Object> params);

    /**
     * Together with editOther and addOther, this covers the *Other actions under carUser/, which
     * are separate server actions from edit.do and add.do.
     */
    @POST("appJishi/carUser/delOther.do")
    Observable<BaseBean> deleteOtherCarUser(@Body Map<String, Object> params);

    // ---------- 接车 & 外出迎宾 ----------
    @POST("appJishi/carWelcome/add.do")
    Observable<BaseBean> addCarWelcome(@Body Map<String, Object> params);

    @POST("appJishi/carWelcome/addPics.do")
    Observable<BaseBean> addCarWelcomePics(@Body Map<String, Object> params);

    /**
     * addPics and listPics are independent requests. A list subscribed before the addPics
     * Observable completes is not ordered after that add by anything in this interface.
     */
    @POST("appJishi/carWelcome/listPics.do")
    Observable<BaseBean> listCarWelcomePics(@Body Map<String, Object> params);

    @POST("appJishi/outWelcome/info.do")
    Observable<BaseBean> getOutWelcomeInfo(@Body Map<String, Object> params);

    @POST("appJishi/outWelcome/changeJishi.do")
    Observable<BaseBean> changeOutWelcomeJishi(@Body Map<String, Object> params);

    @POST("appJishi/outWelcome/list.do")
    Observable<BaseBean> listOutWelcomes(@Body Map<String, Object> params);

    @POST("appJishi/outWelcome/go.do")
    Observable<BaseBean> goOutWelcome(@Body Map<String, Object> params);

    @POST("appJishi/outWelcome/remove.do")
    Observable<BaseBean> removeOutWelcome(@Body Map<String, Object> params);

    @POST("appJishi/outWelcome/arrive.do")
    Observable<BaseBean> markOutWelcomeArrive(@Body Map<String, Object> params);

    @POST("appJishi/outWelcome/checkUsed.do")
    Observable<BaseBean> checkOutWelcomeUsed(@Body Map<String, Object> params);

    /**
     * Shares the last segment doCheck.do with checkExpenseOrder, but under outWelcome/ instead of
     * expenseOrder/, so the two are distinct endpoints.
     */
    @POST("appJishi/outWelcome/doCheck.do")
    Observable<BaseBean> checkOutWelcome(@Body Map<String, Object> params);

    // ---------- 订单 ----------
    @POST("appJishi/order/list.do")
    Observable<BaseBean> listOrders(@Body Map<String, Object> params);

    @POST("appJishi/order/listAll.do")
    Observable<BaseBean> listAllOrders(@Body Map<String, Object> params);

    @POST("appJishi/order/info.do")
    Observable<BaseBean> getOrderInfo(@Body Map<String, Object> params);

    /**
     * The action segments in this group (doBackWG, doBaojia, doJiesuan, doReJiesuan, doZhijian)
     * are sent exactly as written. Renaming the Java method does not change the request.
     */
    @POST("appJishi/order/doBackWG.do")
    Observable<BaseBean> returnOrder(@Body Map<String, Object> params);

    @POST("appJishi/order/doBaojia.do")
    Observable<BaseBean> quoteOrder(@Body Map<String, Object> params);

    @POST("appJishi/order/doJiesuan.do")
    Observable<BaseBean> settleOrder(@Body Map<String, Object> params);

    /**
     * Only the path differs from settleOrder. Both take the same Map type, so the interface does
     * not distinguish settling from resettling.
     */
    @POST("appJishi/order/doReJiesuan.do")
    Observable<BaseBean> resettleOrder(@Body Map<String, Object> params);

    @POST("appJishi/order/doZhijian.do")
    Observable<BaseBean> inspectOrder(@Body Map<String, Object> params);

    @POST("appJishi/order/payType.do")
    Observable<BaseBean> getOrderPayTypes(@Body Map<String, Object> params);

    /**
     * Same path as listOrders, appJishi/order/list.do. The two methods differ only in name and
     * reach one server action.
     */
    @POST("appJishi/order/list.do")
    Observable<BaseBean> listOrderRecords(@Body Map<String, Object> params);

    // ---------- 车辆维修 ----------
    @POST("appJishi/carServicing/itemlist.do")
    Observable<BaseBean> listCarServicingItems(@Body Map<String, Object> params);

    @POST("appJishi/carServicing/setTasker.do")
    Observable<BaseBean> setCarServicingTasker(@Body Map<String, Object> params);

    /**
     * Declared in the servicing group but sends to appJishi/goods/inventorylist.do, the same path
     * as listGoodsInventory in the goods group.
     */
    @POST("appJishi/goods/inventorylist.do")
    Observable<BaseBean> listGoodsInventoryStock(@Body Map<String, Object> params);

    @POST("appJishi/carServicing/add.do")
    Observable<BaseBean> addCarServicing(@Body Map<String, Object> params);

    @POST("appJishi/carServicing/info.do")
    Observable<BaseBean> getCarServicingInfo(@Body Map<String, Object> params);

    @POST("appJishi/carServicing/del.do")
    Observable<BaseBean> deleteCarServicing(@Body Map<String, Object> params);

    @POST("appJishi/carServicing/edit.do")
    Observable<BaseBean> editCarServicing(@Body Map<String, Object> params);

    @POST("appJishi/carServicing/itemType.do")
    Observable<BaseBean> getCarServicingItemType(@Body Map<String, Object> params);

    @POST("appJishi/carServicing/smartRemind.do")
    Observable<BaseBean> getSmartRemind(@Body Map<String, Object> params);

    @POST("appJishi/carServicing/staffList.do")
    Observable<BaseBean> listCarServicingStaff(@Body Map<String, Object> params);

    /**
     * itemAdd.do is distinct from add.do above, even though both live under carServicing/.
     */
    @POST("appJishi/carServicing/itemAdd.do")
    Observable<BaseBean> addCarServicingItem(@Body Map<String, Object> params);

    // ---------- 合格证 ----------
    @POST("appJishi/carServicingHgz/list.do")
    Observable<BaseBean> listCarServicingHgz(@Body Map<String, Object> params);

    @POST("appJishi/carServicingHgz/edit.do")
    Observable<BaseBean> editCarServicingHgz(@Body Map<String, Object> params);

    /**
     * Goes to submit.do, separate from edit.do, so saving through editCarServicingHgz and
     * submitting are two different requests.
     */
    @POST("appJishi/carServicingHgz/submit.do")
    Observable<BaseBean> submitCarServicingHgz(@Body Map<String, Object> params);

    // ---------- 费用单 ----------
    @POST("appJishi/expenseOrder/info.do")
    Observable<BaseBean> getExpenseOrderInfo(@Body Map<String, Object> params);

    @POST("appJishi/expenseOrder/list.do")
    Observable<BaseBean> listExpenseOrders(@Body Map<String, Object> params);

    @POST("appJishi/expenseOrder/listHistory.do")
    Observable<BaseBean> listExpenseOrderHistory(@Body Map<String, Object> params);

    /**
     * Under expenseOrder/ like the other methods in this group. The listKcOrder segment is sent as
     * written.
     */
    @POST("appJishi/expenseOrder/listKcOrder.do")
    Observable<BaseBean> listKcExpenseOrders(@Body Map<String, Object> params);

    @POST("appJishi/expenseOrder/listChecker.do")
    Observable<BaseBean> listExpenseOrderCheckers(@Body Map<String, Object> params);

    @POST("appJishi/expenseOrder/add.do")
    Observable<BaseBean> addExpenseOrder(@Body Map<String, Object> params);

    @POST("appJishi/expenseOrder/doCheck.do")
    Observable<BaseBean> checkExpenseOrder(@Body Map<String, Object> params);

    /**
     * doCancel and doCheck are both POSTs to sibling paths. Any rule about which may follow the
     * other is enforced on the server, not here.
     */
    @POST("appJishi/expenseOrder/doCancel.do")
    Observable<BaseBean> cancelExpenseOrder(@Body Map<String, Object> params);

    // ---------- 商品 ----------
    @POST("appJishi/goods/list.do")
    Observable<BaseBean> listGoods(@Body Map<String, Object> params);

    @POST("appJishi/goods/info.do")
    Observable<BaseBean> getGoodsInfo(@Body Map<String, Object> params);

    @POST("appJishi/goods/add.do")
    Observable<BaseBean> addGoods(@Body Map<String, Object> params);

    @POST("appJishi/goods/edit.do")
    Observable<BaseBean> editGoods(@Body Map<String, Object> params);

    /**
     * Same path as listGoodsInventoryStock, so either method can be used for this request.
     */
    @POST("appJishi/goods/inventorylist.do")
    Observable<BaseBean> listGoodsInventory(@Body Map<String, Object> params);

    @POST("appJishi/goods/updatePic.do")
    Observable<BaseBean> updateGoodsPic(@Body Map<String, Object> params);

    @POST("appJishi/goodsCategory/add.do")
    Observable<BaseBean> addGoodsCategory(@Body Map<String, Object> params);

    @POST("appJishi/goodsCategory/del.do")
    Observable<BaseBean> deleteGoodsCategory(@Body Map<String, Object> params);

    @POST("appJishi/goodsCategory/list.do")
    Observable<BaseBean> listGoodsCategories(@Body Map<String, Object> params);

    /**
     * Sends to goodsInventory/, while listGoodsInventory above sends to goods/inventorylist.do, so
     * these are two different server actions.
     */
    @POST("appJishi/goodsInventory/listByGoods.do")
    Observable<BaseBean> listInventoryByGoods(@Body Map<String, Object> params);

    @POST("appJishi/goodsInventory/info.do")
    Observable<BaseBean> getGoodsInventoryInfo(@Body Map<String, Object> params);

    // ---------- 任务用料 ----------
    @POST("appJishi/taskGoods/listChecked.do")
    Observable<BaseBean> listCheckedTaskGoods(@Body Map<String, Object> params);

    @POST("appJishi/taskGoods/list.do")
    Observable<BaseBean> listTaskGoods(@Body Map<String, Object> params);

    @POST("appJishi/taskGoods/add.do")
    Observable<BaseBean> addTaskGoods(@Body Map<String, Object> params);

    @POST("appJishi/taskGoods/edit.do")
    Observable<BaseBean> editTaskGoods(@Body Map<String, Object> params);

    @POST("appJishi/taskGoods/del.do")
    Observable<BaseBean> deleteTaskGoods(@Body Map<String, Object> params);

    /**
     * doChuku and doReturn are separate POSTs. Any limit on returning goods that were never
     * stocked out is enforced on the server, not in this interface.
     */
    @POST("appJishi/taskGoods/doChuku.do")
    Observable<BaseBean> stockOutTaskGoods(@Body Map<String, Object> params);

    @POST("appJishi/taskGoods/doReturn.do")
    Observable<BaseBean> returnTaskGoods(@Body Map<String, Object> params);

    @POST("appJishi/taskGoods/usedGoodsHistory.do")
    Observable<BaseBean> listUsedGoodsHistory(@Body Map<String, Object> params);

    // ---------- 任务 ----------
    @POST("appJishi/task/list.do")
    Observable<BaseBean> listTasks(@Body Map<String, Object> params);

    /**
     * listNoPg.do is a different server action from list.do. Nothing here marks which map keys
     * either one reads.
     */
    @POST("appJishi/task/listNoPg.do")
    Observable<BaseBean> listTasksNoPage(@Body Map<String, Object> params);

    @POST("appJishi/task/edit.do")
    Observable<BaseBean> editTask(@Body Map<String, Object> params);

    /**
     * Shares appJishi/task/edit.do with editTask. Both names send identical requests for the same
     * map.
     */
    @POST("appJishi/task/edit.do")
    Observable<BaseBean> updateTask(@Body Map<String, Object> params);

    @POST("appJishi/task/cancelTask.do")
    Observable<BaseBean> cancelTask(@Body Map<String, Object> params);

    @POST("appJishi/task/finishTask.do")
    Observable<BaseBean> finishTask(@Body Map<String, Object> params);

    @POST("appJishi/task/receiveTask.do")
    Observable<BaseBean> receiveTask(@Body Map<String, Object> params);

    /**
     * changeTask.do is distinct from edit.do, so changeTask and editTask go to different server
     * actions even though both take a Map.
     */
    @POST("appJishi/task/changeTask.do")
    Observable<BaseBean> changeTask(@Body Map<String, Object> params);

    // ---------- 通知 ----------
    @POST("appJishi/notice/list.do")
    Observable<BaseBean> listNotices(@Body Map<String, Object> params);

    /**
     * Also a POST with a Map body, like every other method here, so callers pass a map, empty if
     * they have nothing to send, rather than null.
     */
    @POST("appJishi/notice/clear.do")
    Observable<BaseBean> clearNotices(@Body Map<String, Object> params);
}
