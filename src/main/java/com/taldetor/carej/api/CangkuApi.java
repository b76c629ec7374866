package com.taldetor.carej.api;

import com.taldetor.carej.entity.BaseBean;

import java.util.Map;

import rx.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 仓库API接口
 */
public interface CangkuApi {

    /**
     * 获取首页显示数据
     */
    @POST("appCangku/index.do")
    Observable<BaseBean> getIndex(@Body Map<String, Object> params);

    /**
     * 登录
     */
    @POST("appCangku/login.do")
    Observable<BaseBean> login(@Body Map<String, Object> params);

    /**
     * 修改密码
     */
    @POST("appCangku/staff/editPwd.do")
    Observable<BaseBean> editPassword(@Body Map<String, Object> params);

    /**
     * 获取上传token
     */
    @POST("appCangku/common/uploadToken.do")
    Observable<BaseBean> getUploadToken(@Body Map<String, Object> params);

    /**
     * 更新货品图片
     */
    @POST("appCangku/goods/updatePic.do")
    Observable<BaseBean> updateGoodsPic(@Body Map<String, Object> params);

    /**
     * 获取货品列表
     */
    @POST("appCangku/goods/list.do")
    Observable<BaseBean> listGoods(@Body Map<String, Object> params);

    /**
     * 获取货品库存列表
     */
    @POST("appCangku/goods/inventorylist.do")
    Observable<BaseBean> listGoodsInventory(@Body Map<String, Object> params);

    /**
     * 获取货品详情
     */
    @POST("appCangku/goods/info.do")
    Observable<BaseBean> getGoodsInfo(@Body Map<String, Object> params);

    /**
     * 获取仓库列表
     */
    @POST("appCangku/warehouse/list.do")
    Observable<BaseBean> listWarehouses(@Body Map<String, Object> params);

    /**
     * 新增货品
     */
    @POST("appCangku/goods/add.do")
    Observable<BaseBean> addGoods(@Body Map<String, Object> params);

    /**
     * 编辑货品
     */
    @POST("appCangku/goods/edit.do")
    Observable<BaseBean> editGoods(@Body Map<String, Object> params);

    /**
     * 获取公司列表
     */
    @POST("appCangku/common/listCompany.do")
    Observable<BaseBean> listCompanies(@Body Map<String, Object> params);

    /**
     * 获取入库记录
     */
    @POST("appCangku/inout/listIn.do")
    Observable<BaseBean> listInbound(@Body Map<String, Object> params);

    /**
     * 获取出库记录
     */
    @POST("appCangku/inout/listOut.do")
    Observable<BaseBean> listOutbound(@Body Map<String, Object> params);

    /**
     * 入库核对
     */
    @POST("appCangku/inout/checkIn.do")
    Observable<BaseBean> checkIn(@Body Map<String, Object> params);

    /**
     * 出库核对
     */
    @POST("appCangku/inout/checkOut.do")
    Observable<BaseBean> checkOut(@Body Map<String, Object> params);

    /**
     * 获取货品分类
     */
    @POST("appCangku/goodsCategory/list.do")
    Observable<BaseBean> listGoodsCategories2(@Body Map<String, Object> params);

    /**
     * 新增货品分类
     */
    @POST("appCangku/goodsCategory/add.do")
    Observable<BaseBean> addGoodsCategory(@Body Map<String, Object> params);

    /**
     * 删除货品分类
     */
    @POST("appCangku/goodsCategory/del.do")
    Observable<BaseBean> deleteGoodsCategory(@Body Map<String, Object> params);

    /**
     * 获取货架/库位列表
     */
    @POST("appCangku/shelfSpace/list.do")
    Observable<BaseBean> listShelfSpaces(@Body Map<String, Object> params);

    /**
     * 设置货品库存的货架/库位
     */
    @POST("appCangku/goodsInventory/setShelfSpace.do")
    Observable<BaseBean> setGoodsInventoryShelfSpace(@Body Map<String, Object> params);

    /**
     * 获取货品库存记录详情
     */
    @POST("appCangku/goodsInventory/info.do")
    Observable<BaseBean> getGoodsInventoryInfo(@Body Map<String, Object> params);

    /**
     * 开始统计
     */
    @POST("appCangku/goodsInventory/count.do")
    Observable<BaseBean> countGoodsInventory(@Body Map<String, Object> params);

    /**
     * 创建货架/库位
     */
    @POST("appCangku/shelfSpace/add.do")
    Observable<BaseBean> addShelfSpace(@Body Map<String, Object> params);

    /**
     * 批量创建货架/库位
     */
    @POST("appCangku/shelfSpace/batchAdd.do")
    Observable<BaseBean> batchAddShelfSpaces(@Body Map<String, Object> params);

    /**
     * 编辑货架/库位
     */
    @POST("appCangku/shelfSpace/edit.do")
    Observable<BaseBean> editShelfSpace(@Body Map<String, Object> params);

    /**
     * 删除货架/库位
     */
    @POST("appCangku/shelfSpace/del.do")
    Observable<BaseBean> deleteShelfSpace(@Body Map<String, Object> params);

    /**
     * 获取货架/库位详情
     */
    @POST("appCangku/shelfSpace/info.do")
    Observable<BaseBean> getShelfSpaceInfo(@Body Map<String, Object> params);

    /**
     * 货品上架
     */
    @POST("appCangku/shelfSpace/goodsOn.do")
    Observable<BaseBean> putGoodsOnShelfSpace(@Body Map<String, Object> params);

    /**
     * 从货架/库位删除货品
     */
    @POST("appCangku/shelfSpace/goodsDel.do")
    Observable<BaseBean> deleteShelfSpaceGoods(@Body Map<String, Object> params);

    /**
     * 获取货品库存列表
     */
    @POST("appCangku/goodsInventory/list.do")
    Observable<BaseBean> listGoodsInventory2(@Body Map<String, Object> params);

    /**
     * 获取货品库存列表
     */
    @POST("appCangku/goodsInventory/list.do")
    Observable<BaseBean> listGoodsInventories(@Body Map<String, Object> params);

    /**
     * 获取货品库存记录
     */
    @POST("appCangku/goodsInventory/listRecord.do")
    Observable<BaseBean> listGoodsInventoryRecords(@Body Map<String, Object> params);

    /**
     * 按货品获取库存列表
     */
    @POST("appCangku/goodsInventory/listByGoods.do")
    Observable<BaseBean> listGoodsInventoryByGoods(@Body Map<String, Object> params);

    /**
     * 获取销售订单列表
     */
    @POST("appCangku/xsOrder/list.do")
    Observable<BaseBean> listXsOrders(@Body Map<String, Object> params);

    /**
     * 获取销售订单详情
     */
    @POST("appCangku/xsOrder/info.do")
    Observable<BaseBean> getXsOrderInfo(@Body Map<String, Object> params);

    /**
     * 新增销售订单
     */
    @POST("appCangku/xsOrder/add.do")
    Observable<BaseBean> addXsOrder(@Body Map<String, Object> params);

    /**
     * 新增销售订单货品
     */
    @POST("appCangku/xsOrder/addGoods.do")
    Observable<BaseBean> addXsOrderGoods(@Body Map<String, Object> params);

    /**
     * 更新销售订单项
     */
    @POST("appCangku/xsOrder/editItem.do")
    Observable<BaseBean> editXsOrderItem(@Body Map<String, Object> params);

    /**
     * 删除销售订单项
     */
    @POST("appCangku/xsOrder/deleteItem.do")
    Observable<BaseBean> deleteXsOrderItem(@Body Map<String, Object> params);

    /**
     * 核对销售订单
     */
    @POST("appCangku/xsOrder/check.do")
    Observable<BaseBean> checkXsOrder(@Body Map<String, Object> params);

    /**
     * 删除销售订单
     */
    @POST("appCangku/xsOrder/delete.do")
    Observable<BaseBean> deleteXsOrder(@Body Map<String, Object> params);

    /**
     * 获取已领用货品列表
     */
    @POST("appCangku/taskGoods/listReceived.do")
    Observable<BaseBean> listReceivedTaskGoods(@Body Map<String, Object> params);

    /**
     * 获取工具列表
     */
    @POST("appCangku/tools/list.do")
    Observable<BaseBean> listTools(@Body Map<String, Object> params);

    /**
     * 归还货品
     */
    @POST("appCangku/taskGoods/doReturn.do")
    Observable<BaseBean> returnTaskGoods(@Body Map<String, Object> params);

    /**
     * 获取领用货品列表
     */
    @POST("appCangku/taskGoods/list.do")
    Observable<BaseBean> listTaskGoods(@Body Map<String, Object> params);

    /**
     * 获取工具
     */
    @POST("appCangku/tools/get.do")
    Observable<BaseBean> getTool(@Body Map<String, Object> params);

    /**
     * 编辑工具信息
     */
    @POST("appCangku/tools/edit.do")
    Observable<BaseBean> editTool(@Body Map<String, Object> params);

    /**
     * 删除工具
     */
    @POST("appCangku/tools/del.do")
    Observable<BaseBean> deleteTool(@Body Map<String, Object> params);

    /**
     * 获取工具记录
     */
    @POST("appCangku/tools/listRecord.do")
    Observable<BaseBean> listToolRecords(@Body Map<String, Object> params);

    /**
     * 获取统计数据
     */
    @POST("appCangku/count.do")
    Observable<BaseBean> countItems(@Body Map<String, Object> params);

    /**
     * 获取车辆信息列表
     */
    @POST("appCangku/carInfo/list.do")
    Observable<BaseBean> listCarInfo(@Body Map<String, Object> params);

    /**
     * 获取车辆信息列表
     */
    @POST("appCangku/carInfo/list.do")
    Observable<BaseBean> listCarInfo2(@Body Map<String, Object> params);

    /**
     * 添加工具信息
     */
    @POST("appCangku/tools/add.do")
    Observable<BaseBean> addTool(@Body Map<String, Object> params);

    /**
     * 领用货品出库
     */
    @POST("appCangku/taskGoods/doChuku.do")
    Observable<BaseBean> outboundTaskGoods(@Body Map<String, Object> params);

    /**
     * 获取报销类型列表
     */
    @POST("appCangku/common/listExpenseType.do")
    Observable<BaseBean> listExpenseTypes(@Body Map<String, Object> params);

    /**
     * 添加报销订单
     */
    @POST("appCangku/expenseOrder/add.do")
    Observable<BaseBean> addExpenseOrder(@Body Map<String, Object> params);

    /**
     * 获取报销订单列表
     */
    @POST("appCangku/expenseOrder/list.do")
    Observable<BaseBean> listExpenseOrders(@Body Map<String, Object> params);

    /**
     * 获取报销订单详情
     */
    @POST("appCangku/expenseOrder/info.do")
    Observable<BaseBean> getExpenseOrderInfo(@Body Map<String, Object> params);

    /**
     * 获取报销费用类型列表
     */
    @POST("appCangku/common/listBxFyType.do")
    Observable<BaseBean> listExpenseTypesBx(@Body Map<String, Object> params);

    /**
     * 获取报销订单列表（kc订单）
     */
    @POST("appCangku/expenseOrder/listKcOrder.do")
    Observable<BaseBean> listKcExpenseOrders(@Body Map<String, Object> params);

    /**
     * 获取历史报销订单
     */
    @POST("appCangku/expenseOrder/listHistory.do")
    Observable<BaseBean> listExpenseOrderHistory(@Body Map<String, Object> params);

    /**
     * 获取所有审核人
     */
    @POST("appCangku/expenseOrder/listChecker.do")
    Observable<BaseBean> listExpenseCheckers(@Body Map<String, Object> params);

    /**
     * 获取商城销售订单列表
     */
    @POST("appCangku/mallOrder/listSale.do")
    Observable<BaseBean> listSaleMallOrders(@Body Map<String, Object> params);

    /**
     * 获取用户列表
     */
    @POST("appCangku/common/listUser.do")
    Observable<BaseBean> listUsers(@Body Map<String, Object> params);

    /**
     * 获取员工列表
     */
    @POST("appCangku/common/listStaff.do")
    Observable<BaseBean> listStaff(@Body Map<String, Object> params);

    /**
     * 审核报销订单
     */
    @POST("appCangku/expenseOrder/doCheck.do")
    Observable<BaseBean> checkExpenseOrder(@Body Map<String, Object> params);

    /**
     * 取消报销订单
     */
    @POST("appCangku/expenseOrder/doCancel.do")
    Observable<BaseBean> cancelExpenseOrder(@Body Map<String, Object> params);

    /**
     * 新增订单
     */
    @POST("appCangku/ptOrder/add.do")
    Observable<BaseBean> addPtOrder(@Body Map<String, Object> params);

    /**
     * 订单列表
     */
    @POST("appCangku/ptOrder/list.do")
    Observable<BaseBean> listPtOrders(@Body Map<String, Object> params);

    /**
     * 获取通知列表
     */
    @POST("appCangku/notice/list.do")
    Observable<BaseBean> listNotices(@Body Map<String, Object> params);

    /**
     * 获取维修员工列表
     */
    @POST("appCangku/carServicing/staffList.do")
    Observable<BaseBean> listServicingStaff(@Body Map<String, Object> params);

    /**
     * 通知列表
     */
    @POST("appCangku/common/listNoticeQY.do")
    Observable<BaseBean> listNoticesQY(@Body Map<String, Object> params);

    /**
     * 通知详情
     */
    @POST("appCangku/common/infoNoticeQY.do")
    Observable<BaseBean> getNoticeQY(@Body Map<String, Object> params);

    /**
     * 获取考勤信息
     */
    @POST("appCangku/staffKq.do")
    Observable<BaseBean> listStaffAttendance(@Body Map<String, Object> params);

    /**
     * 添加领用货品
     */
    @POST("appCangku/taskGoods/add.do")
    Observable<BaseBean> addTaskGoods(@Body Map<String, Object> params);

    /**
     * 领取货品记录
     */
    @POST("appCangku/taskGoods/listReceived.do")
    Observable<BaseBean> listReceivedGoods(@Body Map<String, Object> params);

    /**
     * 删除领取货品记录
     */
    @POST("appCangku/taskGoods/del.do")
    Observable<BaseBean> deleteTaskGoods(@Body Map<String, Object> params);

    /**
     * 编辑领用货品
     */
    @POST("appCangku/taskGoods/edit.do")
    Observable<BaseBean> editTaskGoods(@Body Map<String, Object> params);

    /**
     * 货品入库核对
     */
    @POST("appCangku/taskGoods/inCheck.do")
    Observable<BaseBean> checkTaskGoodsIn(@Body Map<String, Object> params);

    /**
     * 获取可归还的车辆列表
     */
    @POST("appCangku/carInfo/listCanReturn.do")
    Observable<BaseBean> listReturnableCars(@Body Map<String, Object> params);

    /**
     * 获取归还货品列表
     */
    @POST("appCangku/taskGoods/listReturn.do")
    Observable<BaseBean> listReturnedTaskGoods(@Body Map<String, Object> params);

    /**
     * 清空系统通知
     */
    @POST("appCangku/notice/clear.do")
    Observable<BaseBean> clearNotices(@Body Map<String, Object> params);

    /**
     * 获取维修中车辆列表
     */
    @POST("appCangku/carInfo/servicinglist.do")
    Observable<BaseBean> listServicingCars(@Body Map<String, Object> params);

    /**
     * 获取商品信息列表
     */
    @POST("appCangku/mallGoods/list.do")
    Observable<BaseBean> listMallGoods(@Body Map<String, Object> params);

    /**
     * 获取商品信息详情
     */
    @POST("appCangku/mallGoods/info.do")
    Observable<BaseBean> getMallGoodsInfo(@Body Map<String, Object> params);

    /**
     * 分享商品
     */
    @POST("appCangku/mallGoods/share.do")
    Observable<BaseBean> shareMallGoods(@Body Map<String, Object> params);

    /**
     * 获取用户地址列表
     */
    @POST("appCangku/mallReceivingAddress/list.do")
    Observable<BaseBean> listReceivingAddresses(@Body Map<String, Object> params);

    /**
     * 添加用户地址
     */
    @POST("appCangku/mallReceivingAddress/add.do")
    Observable<BaseBean> addReceivingAddress(@Body Map<String, Object> params);

    /**
     * 编辑用户地址
     */
    @POST("appCangku/mallReceivingAddress/edit.do")
    Observable<BaseBean> editReceivingAddress(@Body Map<String, Object> params);

    /**
     * 删除用户地址
     */
    @POST("appCangku/mallReceivingAddress/del.do")
    Observable<BaseBean> deleteReceivingAddress(@Body Map<String, Object> params);

    /**
     * 获取用户地址详情
     */
    @POST("appCangku/mallReceivingAddress/info.do")
    Observable<BaseBean> getReceivingAddress(@Body Map<String, Object> params);

    /**
     * 添加采购订单
     */
    @POST("appCangku/mallOrder/addBuyOrder.do")
    Observable<BaseBean> addBuyMallOrder(@Body Map<String, Object> params);

    /**
     * 获取商城采购订单列表
     */
    @POST("appCangku/mallOrder/listBuy.do")
    Observable<BaseBean> listBuyMallOrders(@Body Map<String, Object> params);

    /**
     * 获取商场订单信息
     */
    @POST("appCangku/mallOrder/info.do")
    Observable<BaseBean> getMallOrderInfo(@Body Map<String, Object> params);

    /**
     * 取消订单
     */
    @POST("appCangku/mallOrder/doCancel.do")
    Observable<BaseBean> cancelMallOrder(@Body Map<String, Object> params);

    /**
     * 放弃订单
     */
    @POST("appCangku/mallOrder/doGiveup.do")
    Observable<BaseBean> giveUpMallOrder(@Body Map<String, Object> params);

    /**
     * 确认订单
     */
    @POST("appCangku/mallOrder/doConfirm.do")
    Observable<BaseBean> confirmMallOrder(@Body Map<String, Object> params);

    /**
     * 确认收货
     */
    @POST("appCangku/mallOrder/doReceive.do")
    Observable<BaseBean> receiveMallOrder(@Body Map<String, Object> params);

    /**
     * 确认发货
     */
    @POST("appCangku/mallOrder/doDeliver.do")
    Observable<BaseBean> deliverMallOrder(@Body Map<String, Object> params);

}
