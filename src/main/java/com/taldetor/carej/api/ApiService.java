/*
 * Declares the back end's HTTP interface as a Retrofit service. Retrofit turns it into an object
 * whose methods each send a POST to the relative path in their annotation, with the given map
 * serialized by the configured converter as the request body. Every method takes a Map<String,
 * Object> and returns Observable<BaseBean>, so neither the parameter names nor the response
 * payloads are typed here. Callers put the keys an endpoint expects into the map and read the
 * result out of the BaseBean. With Retrofit's RxJava adapter, nothing is sent until the Observable
 * is subscribed to, and each further subscription sends the request again.
 */
package com.taldetor.carej.api;

import com.taldetor.carej.entity.BaseBean;

import java.util.Map;

import rx.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 访问后台接口
 */

public interface ApiService {
    /**
     * Paths have no leading slash, so Retrofit resolves them against the full base URL, path
     * included. With a base URL ending in /server/, this call goes to
     * /server/appGuwen/goodsInventory/listByGoods.do. Adding a leading slash would drop the
     * /server part.
     */
    @POST("appGuwen/goodsInventory/listByGoods.do")
    Observable<BaseBean> listGoodsInventoryByGoods(@Body Map<String, Object> map);//按物品查询库存列表

    /**
     * Map keys are not checked at compile time, so a misspelled key is sent to the server as it
     * is. Retrofit rejects a null map with an IllegalArgumentException instead of sending an empty
     * body.
     */
    @POST("appGuwen/open/submit.do")
    Observable<BaseBean> submitOpen(@Body Map<String, Object> map);//提交资料

    @POST("appGuwen/goodsCategory/del.do")
    Observable<BaseBean> deleteGoodsCategory(@Body Map<String, Object> map);//删除物品分类

    /**
     * The element type is BaseBean itself, so the RxJava adapter decodes only 2xx replies. Any
     * other HTTP status reaches the subscriber's onError as an HttpException, and a network
     * failure arrives there as an IOException.
     */
    @POST("appGuwen/index.do")
    Observable<BaseBean> getIndex(@Body Map<String, Object> map);//获取首页数据

    @POST("appGuwen/goods/inventorylist.do")
    Observable<BaseBean> listGoodsInventory(@Body Map<String, Object> map);//获取物品库存列表

    /**
     * memberAdd, memberEdit, memberDel and memberList are separate paths from open/submit,
     * open/edit and open/info. This interface keeps no state between them, so whatever ties a
     * member to its record must be put into each map by the caller.
     */
    @POST("appGuwen/open/memberAdd.do")
    Observable<BaseBean> addOpenMember(@Body Map<String, Object> map);//添加成员信息

    @POST("appGuwen/expenseOrder/listHistory.do")
    Observable<BaseBean> listExpenseOrderHistory(@Body Map<String, Object> map);//获取对公消费历史列表

    @POST("appGuwen/qaPaper/info.do")
    Observable<BaseBean> getQaPaperInfo(@Body Map<String, Object> map);//获取问卷详情信息

    @POST("appGuwen/goodsCategory/add.do")
    Observable<BaseBean> addGoodsCategory(@Body Map<String, Object> map);//添加商品分类

    @POST("appGuwen/outWelcome/changeJishi.do")
    Observable<BaseBean> changeOutWelcomeJishi(@Body Map<String, Object> map);//修改迎宾登记资料 更换技师

    @POST("appGuwen/carServicing/del.do")
    Observable<BaseBean> deleteCarServicing(@Body Map<String, Object> map);//删除服务类型登记资料

    @POST("appGuwen/carServicing/info.do")
    Observable<BaseBean> getCarServicingInfo(@Body Map<String, Object> map);//获取服务类型详情信息

    /**
     * doJiesuan here and doReJiesuan at resettleOrder are distinct endpoints. Nothing in this
     * interface orders the quote, inspection, settlement, recall and return calls on an order, so
     * that sequencing is left to the caller and the server.
     */
    @POST("appGuwen/order/doJiesuan.do")
    Observable<BaseBean> settleOrder(@Body Map<String, Object> map);//结算订单
    /**
     * listOrder posts to order/list.do, while listAllOrders further down posts to
     * order/listAll.do. The two are separate endpoints and are not interchangeable.
     */
    @POST("appGuwen/order/list.do")
    Observable<BaseBean> listOrder(@Body Map<String, Object> map);//订单界面列表

    @POST("appGuwen/order/info.do")
    Observable<BaseBean> getOrderInfo(@Body Map<String, Object> map);//获取订单详情信息

    @POST("appGuwen/open/memberDel.do")
    Observable<BaseBean> deleteOpenMember(@Body Map<String, Object> map);//删除成员信息

    @POST("appGuwen/order/doBackWG.do")
    Observable<BaseBean> returnOrderToWarehouse(@Body Map<String, Object> map);//订单退回

    @POST("appGuwen/open/edit.do")
    Observable<BaseBean> editOpen(@Body Map<String, Object> map);//修改资料

    /**
     * carInfo/add.do and carInfo/saveCarInfo.do, used by saveCarInfo, are different server paths.
     * Switching a caller from one to the other changes which endpoint receives the data.
     */
    @POST("appGuwen/carInfo/add.do")
    Observable<BaseBean> addCarInfo(@Body Map<String, Object> map);//登记车辆信息

    @POST("appGuwen/login.do")
    Observable<BaseBean> login(@Body Map<String, Object> map);//登录接口

    /**
     * The common/ lookup calls still take a map body like every other method. A caller with no
     * filter to send still has to pass a map, because a null one is rejected.
     */
    @POST("appGuwen/common/listServicingType.do")
    Observable<BaseBean> listServicingTypes(@Body Map<String, Object> map);//获取服务类型

    @POST("appGuwen/appointment/list.do")
    Observable<BaseBean> listAppointments(@Body Map<String, Object> map);//获取预约列表

    @POST("appGuwen/carInfo/info.do")
    Observable<BaseBean> getCarInfo(@Body Map<String, Object> map);//获取车辆详情信息

    @POST("appGuwen/qaPaper/list.do")
    Observable<BaseBean> listQaPapers(@Body Map<String, Object> map);//问卷列表

    @POST("appGuwen/carInfo/saveCarInfo.do")
    Observable<BaseBean> saveCarInfo(@Body Map<String, Object> map);//保存车辆信息

    @POST("appGuwen/common/listTransMode.do")
    Observable<BaseBean> listTransModes(@Body Map<String, Object> map);//获取交车方式

    @POST("appGuwen/carWelcome/listPics.do")
    Observable<BaseBean> listCarWelcomePics(@Body Map<String, Object> map);//获取车辆迎宾登记照片

    @POST("appGuwen/open/memberList.do")
    Observable<BaseBean> listOpenMembers(@Body Map<String, Object> map);//查询成员列表

    @POST("appGuwen/carServicing/itemlist.do")
    Observable<BaseBean> listCarServicingItems(@Body Map<String, Object> map);//列出服务类型项目

    @POST("appGuwen/open/info.do")
    Observable<BaseBean> getOpenInfo(@Body Map<String, Object> map);//获取资料详情

    @POST("appGuwen/carServicing/setTasker.do")
    Observable<BaseBean> setCarServicingTasker(@Body Map<String, Object> map);//设置服务工单接单人

    @POST("appGuwen/order/doReCall.do")
    Observable<BaseBean> recallOrder(@Body Map<String, Object> map);//撤回订单

    @POST("appGuwen/carServicing/add.do")
    Observable<BaseBean> addCarServicing(@Body Map<String, Object> map);//登记服务类型

    @POST("appGuwen/rank.do")
    Observable<BaseBean> getRank(@Body Map<String, Object> map);//获取排行榜

    @POST("appGuwen/carUser/edit.do")
    Observable<BaseBean> editCarUser(@Body Map<String, Object> map);//编辑车主信息

    /**
     * This posts to qaPaper/submitPaper.do, while submitQaAnswers posts to qaPaper/submit.do. The
     * two are not interchangeable even though both submit questionnaire data.
     */
    @POST("appGuwen/qaPaper/submitPaper.do")
    Observable<BaseBean> submitQaPaper(@Body Map<String, Object> map);//提交问卷

    @POST("appGuwen/order/doBaojia.do")
    Observable<BaseBean> quoteOrder(@Body Map<String, Object> map);//订单报价

    @POST("appGuwen/qaPaper/submit.do")
    Observable<BaseBean> submitQaAnswers(@Body Map<String, Object> map);//提交问卷答案

    @POST("appGuwen/carServicing/edit.do")
    Observable<BaseBean> editCarServicing(@Body Map<String, Object> map);//修改服务类型登记资料

    @POST("appGuwen/outWelcome/info.do")
    Observable<BaseBean> getOutWelcomeInfo(@Body Map<String, Object> map);//获取迎宾信息详情

    @POST("appGuwen/carWelcome/add.do")
    Observable<BaseBean> addCarWelcome(@Body Map<String, Object> map);//保存车辆迎宾登记

    @POST("appGuwen/open/memberEdit.do")
    Observable<BaseBean> editOpenMember(@Body Map<String, Object> map);//修改成员信息

    @POST("appGuwen/carInfo/history.do")
    Observable<BaseBean> listCarInfoHistory(@Body Map<String, Object> map);//车辆的登记或服务经历信息

    @POST("appGuwen/taskGoods/edit.do")
    Observable<BaseBean> editTaskGoods(@Body Map<String, Object> map);//修改工单物品

    /**
     * Pictures travel inside the same map body, not as multipart parts. Whatever identifies a
     * picture must therefore be a value the converter can serialize.
     */
    @POST("appGuwen/carWelcome/addPics.do")
    Observable<BaseBean> addCarWelcomePics(@Body Map<String, Object> map);//保存车辆迎宾登记照片

    @POST("appGuwen/outWelcome/list.do")
    Observable<BaseBean> listOutWelcomes(@Body Map<String, Object> map);//获取迎宾信息列表

    @POST("appGuwen/carUser/delOther.do")
    Observable<BaseBean> deleteOtherCarUser(@Body Map<String, Object> map);//删除车主关联人

    @POST("appGuwen/outWelcome/add.do")
    Observable<BaseBean> addOutWelcome(@Body Map<String, Object> map);//添加迎宾信息

    @POST("appGuwen/carServicing/itemType.do")
    Observable<BaseBean> getCarServicingItemType(@Body Map<String, Object> map);//获取服务类型项目类型

    @POST("appGuwen/carUser/info.do")
    Observable<BaseBean> getCarUserInfo(@Body Map<String, Object> map);//获取车主资料信息

    @POST("appGuwen/common/listStaff.do")
    Observable<BaseBean> listStaff(@Body Map<String, Object> map);//取员工列表

    @POST("appGuwen/carServicing/itemAdd.do")
    Observable<BaseBean> addCarServicingItem(@Body Map<String, Object> map);//服务类型保存服务项目信息

    @POST("appGuwen/goods/edit.do")
    Observable<BaseBean> editGoods(@Body Map<String, Object> map);//修改商品

    @POST("appGuwen/carUser/addOther.do")
    Observable<BaseBean> addOtherCarUser(@Body Map<String, Object> map);//添加车主关联人

    @POST("appGuwen/expenseOrder/listChecker.do")
    Observable<BaseBean> listExpenseOrderCheckers(@Body Map<String, Object> map);//获取对公消费的审核人数据

    /**
     * listBz has the same shape as every other call: a map body in, a BaseBean out. Nothing in
     * this interface describes its keys or its payload.
     */
    @POST("appGuwen/common/listBZ.do")
    Observable<BaseBean> listBz(@Body Map<String, Object> map);

    @POST("appGuwen/common/listNoticeQY.do")
    Observable<BaseBean> listNoticeQy(@Body Map<String, Object> map);//获取企业通知列表

    @POST("appGuwen/order/payType.do")
    Observable<BaseBean> getOrderPayType(@Body Map<String, Object> map);//获取订单支付方式

    @POST("appGuwen/common/infoNoticeQY.do")
    Observable<BaseBean> getNoticeQy(@Body Map<String, Object> map);//获取企业通知详情

    @POST("appGuwen/carServicing/smartRemind.do")
    Observable<BaseBean> getCarServicingSmartRemind(@Body Map<String, Object> map);//查询智能提醒

    @POST("appGuwen/notice/clear.do")
    Observable<BaseBean> clearNotices(@Body Map<String, Object> map);//清空消息

    @POST("appGuwen/carUser/userFromList.do")
    Observable<BaseBean> listUserFromCarUsers(@Body Map<String, Object> map);//获取客户来源列表

    @POST("appGuwen/common/listBxFyType.do")
    Observable<BaseBean> listBxFyTypes(@Body Map<String, Object> map);//获取报销，非报销

    @POST("appGuwen/order/doZhijian.do")
    Observable<BaseBean> inspectOrder(@Body Map<String, Object> map);//订单质检

    @POST("appGuwen/expenseOrder/add.do")
    Observable<BaseBean> addExpenseOrder(@Body Map<String, Object> map);//提交对公消费订单

    @POST("appGuwen/carUser/list.do")
    Observable<BaseBean> listCarUsers(@Body Map<String, Object> map);//客户资料--客户列表

    @POST("appGuwen/goodsCategory/list.do")
    Observable<BaseBean> listGoodsCategories(@Body Map<String, Object> map);//获取商品分类列表

    @POST("appGuwen/common/listClaim.do")
    Observable<BaseBean> listClaims(@Body Map<String, Object> map);//获取索赔类型

    /**
     * The password fields travel in the map body exactly as the converter serializes them. Nothing
     * here transforms them before they are sent.
     */
    @POST("appGuwen/staff/editPwd.do")
    Observable<BaseBean> editStaffPassword(@Body Map<String, Object> map);//修改密码

    @POST("appGuwen/common/listCarCategory.do")
    Observable<BaseBean> listCarCategories(@Body Map<String, Object> map);//获取车辆类型

    /**
     * Unlike most calls, this path sits directly under appGuwen/, as do index.do, login.do and
     * rank.do.
     */
    @POST("appGuwen/staffKq.do")
    Observable<BaseBean> getStaffAttendance(@Body Map<String, Object> map);//查询考勤

    @POST("appGuwen/carUser/editOther.do")
    Observable<BaseBean> editOtherCarUser(@Body Map<String, Object> map);//修改车主关联人

    @POST("appGuwen/carInfo/list.do")
    Observable<BaseBean> listCarInfos(@Body Map<String, Object> map);//车辆列表

    @POST("appGuwen/carUser/add.do")
    Observable<BaseBean> addCarUser(@Body Map<String, Object> map);//添加车主资料

    @POST("appGuwen/goods/add.do")
    Observable<BaseBean> addGoods(@Body Map<String, Object> map);//添加商品

    @POST("appGuwen/carUser/userLevelList.do")
    Observable<BaseBean> listUserLevels(@Body Map<String, Object> map);//获取客户等级

    @POST("appGuwen/expenseOrder/doCancel.do")
    Observable<BaseBean> cancelExpenseOrder(@Body Map<String, Object> map);//取消对公消费订单

    @POST("appGuwen/carInfo/match.do")
    Observable<BaseBean> matchCarInfo(@Body Map<String, Object> map);//车辆匹配

    @POST("appGuwen/expenseOrder/list.do")
    Observable<BaseBean> listExpenseOrders(@Body Map<String, Object> map);//获取对公消费订单列表

    @POST("appGuwen/common/listBusinessType.do")
    Observable<BaseBean> listBusinessTypes(@Body Map<String, Object> map);//获取业务类型

    /**
     * Like addCarWelcomePics, this sends its picture data as ordinary map values rather than as a
     * file upload.
     */
    @POST("appGuwen/goods/updatePic.do")
    Observable<BaseBean> updateGoodsPic(@Body Map<String, Object> map);//修改物品图片

    @POST("appGuwen/order/doReJiesuan.do")
    Observable<BaseBean> resettleOrder(@Body Map<String, Object> map);//重新结算

    @POST("appGuwen/goods/list.do")
    Observable<BaseBean> listGoods(@Body Map<String, Object> map);//获取物品列表

    @POST("appGuwen/outWelcome/go.do")
    Observable<BaseBean> goOutWelcome(@Body Map<String, Object> map);//迎宾出发操作

    @POST("appGuwen/carServicing/staffList.do")
    Observable<BaseBean> listCarServicingStaff(@Body Map<String, Object> map);//取服务类型工单的员工列表

    @POST("appGuwen/performance/countByPerson.do")
    Observable<BaseBean> countPerformanceByPerson(@Body Map<String, Object> map);//根据个人统计绩效列表

    @POST("appGuwen/notice/list.do")
    Observable<BaseBean> listNotices(@Body Map<String, Object> map);//获取消息列表

    @POST("appGuwen/outWelcome/remove.do")
    Observable<BaseBean> removeOutWelcome(@Body Map<String, Object> map);//删除迎宾登记信息

    @POST("appGuwen/expenseOrder/doCheck.do")
    Observable<BaseBean> checkExpenseOrder(@Body Map<String, Object> map);//审核对公消费订单

    @POST("appGuwen/outWelcome/doCheck.do")
    Observable<BaseBean> checkOutWelcome(@Body Map<String, Object> map);//迎宾审核

    @POST("appGuwen/common/listExpenseType.do")
    Observable<BaseBean> listExpenseTypes(@Body Map<String, Object> map);//获取对公消费类型

    @POST("appGuwen/order/listAll.do")
    Observable<BaseBean> listAllOrders(@Body Map<String, Object> map);//查询所有订单

    /**
     * listKcExpenseOrders posts to expenseOrder/listKcOrder.do. That is a separate path from
     * expenseOrder/list.do and expenseOrder/listHistory.do, with the same map-in, BaseBean-out
     * shape.
     */
    @POST("appGuwen/expenseOrder/listKcOrder.do")
    Observable<BaseBean> listKcExpenseOrders(@Body Map<String, Object> map);

    @POST("appGuwen/outWelcome/checkUsed.do")
    Observable<BaseBean> checkOutWelcomeUsed(@Body Map<String, Object> map);//检查是否已被使用

    /**
     * The token comes back inside BaseBean like any other result. This interface performs no
     * upload itself.
     */
    @POST("appGuwen/common/uploadToken.do")
    Observable<BaseBean> getUploadToken(@Body Map<String, Object> map);//获取上传token

    @POST("appGuwen/goodsInventory/info.do")
    Observable<BaseBean> getGoodsInventoryInfo(@Body Map<String, Object> map);//获取物品库存详情信息

    @POST("appGuwen/performance/list.do")
    Observable<BaseBean> listPerformances(@Body Map<String, Object> map);//绩效列表

    @POST("appGuwen/goods/info.do")
    Observable<BaseBean> getGoodsInfo(@Body Map<String, Object> map);//获取物品详细信息

    @POST("appGuwen/expenseOrder/info.do")
    Observable<BaseBean> getExpenseOrderInfo(@Body Map<String, Object> map);//获取对公消费记录详情

    /**
     * The trip is recorded by separate POSTs: go.do at goOutWelcome and arrive.do here. No state
     * links them, so the caller must put whatever ties the two calls together into each map.
     */
    @POST("appGuwen/outWelcome/arrive.do")
    Observable<BaseBean> arriveOutWelcome(@Body Map<String, Object> map);//迎宾到达登记
}
