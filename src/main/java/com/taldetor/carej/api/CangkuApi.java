package com.taldetor.carej.api;

import com.taldetor.carej.entity.BaseBean;

import java.util.Map;

import call.ApiCall;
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
    ApiCall<BaseBean> getIndex(@Body Map<String, Object> params);

    /**
     * 登录
     */
    @POST("appCangku/login.do")
    ApiCall<BaseBean> login(@Body Map<String, Object> params);

    /**
     * 修改密码
     */
    @POST("appCangku/staff/editPwd.do")
    ApiCall<BaseBean> editPassword(@Body Map<String, Object> params);

    /**
     * 获取上传token
     */
    @POST("appCangku/common/uploadToken.do")
    ApiCall<BaseBean> getUploadToken(@Body Map<String, Object> params);

    /**
     * 更新货品图片
     */
    @POST("appCangku/goods/updatePic.do")
    ApiCall<BaseBean> updateGoodsPic(@Body Map<String, Object> params);

    /**
     * 获取货品列表
     */
    @POST("appCangku/goods/list.do")
    ApiCall<BaseBean> listGoods(@Body Map<String, Object> params);

    /**
     * 获取货品库存列表
     */
    @POST("appCangku/goods/inventorylist.do")
    ApiCall<BaseBean> listGoodsInventory(@Body Map<String, Object> params);

    /**
     * 获取货品详情
     */
    @POST("appCangku/goods/info.do")
    ApiCall<BaseBean> getGoodsInfo(@Body Map<String, Object> params);

    /**
     * 获取仓库列表
     */
    @POST("appCangku/warehouse/list.do")
    ApiCall<BaseBean> listWarehouses(@Body Map<String, Object> params);

    /**
     * 新增货品
     */
    @POST("appCangku/goods/add.do")
    ApiCall<BaseBean> addGoods(@Body Map<String, Object> params);

    /**
     * 编辑货品
     */
    @POST("appCangku/goods/edit.do")
    ApiCall<BaseBean> editGoods(@Body Map<String, Object> params);

    /**
     * 获取公司列表
     */
    @POST("appCangku/common/listCompany.do")
    ApiCall<BaseBean> listCompanies(@Body Map<String, Object> params);

    /**
     * 获取入库记录
     */
    @POST("appCangku/inout/listIn.do")
    ApiCall<BaseBean> listInbound(@Body Map<String, Object> params);

    /**
     * 获取出库记录
     */
    @POST("appCangku/inout/listOut.do")
    ApiCall<BaseBean> listOutbound(@Body Map<String, Object> params);

    /**
     * 入库核对
     */
    @POST("appCangku/inout/checkIn.do")
    ApiCall<BaseBean> checkIn(@Body Map<String, Object> params);

    /**
     * 出库核对
     */
    @POST("appCangku/inout/checkOut.do")
    ApiCall<BaseBean> checkOut(@Body Map<String, Object> params);

    /**
     * 获取货品分类
     */
    @POST("appCangku/goodsCategory/list.do")
    ApiCall<BaseBean> listGoodsCategories2(@Body Map<String, Object> params);

    /**
     * 新增货品分类
     */
    @POST("appCangku/goodsCategory/add.do")
    ApiCall<BaseBean> addGoodsCategory(@Body Map<String, Object> params);

    /**
     * 删除货品分类
     */
    @POST("appCangku/goodsCategory/del.do")
    ApiCall<BaseBean> deleteGoodsCategory(@Body Map<String, Object> params);

    /**
     * 获取货架/库位列表
     */
    @POST("appCangku/shelfSpace/list.do")
    ApiCall<BaseBean> listShelfSpaces(@Body Map<String, Object> params);

    /**
     * 设置货品库存的货架/库位
     */
    @POST("appCangku/goodsInventory/setShelfSpace.do")
    ApiCall<BaseBean> setGoodsInventoryShelfSpace(@Body Map<String, Object> params);

    /**
     * 获取货品库存记录详情
     */
    @POST("appCangku/goodsInventory/info.do")
    ApiCall<BaseBean> getGoodsInventoryInfo(@Body Map<String, Object> params);

    /**
     * 开始统计
     */
    @POST("appCangku/goodsInventory/count.do")
    ApiCall<BaseBean> countGoodsInventory(@Body Map<String, Object> params);

    /**
     * 创建货架/库位
     */
    @POST("appCangku/shelfSpace/add.do")
    ApiCall<BaseBean> addShelfSpace(@Body Map<String, Object> params);

    /**
     * 批量创建货架/库位
     */
    @POST("appCangku/shelfSpace/batchAdd.do")
    ApiCall<BaseBean> batchAddShelfSpaces(@Body Map<String, Object> params);

    /**
     * 编辑货架/库位
     */
    @POST("appCangku/shelfSpace/edit.do")
    ApiCall<BaseBean> editShelfSpace(@Body Map<String, Object> params);

    /**
     * 删除货架/库位
     */
    @POST("appCangku/shelfSpace/shelfSpace/del.do")
    ApiCall<BaseBean> deleteShelfSpace(@Body Map<String, Object> params);

    /**
     * 获取货架/库位详情
     */
    @POST("appCangku/shelfSpace/info.do")
    ApiCall<BaseBean> getShelfSpaceInfo(@Body Map<String, Object> params);

    /**
     * 货品上架
     */
    @POST("appCangku/shelfSpace/goodsOn.do")
    ApiCall<BaseBean> putGoodsOnShelfSpace(@Body Map<String, Object> params);

    /**
     * 从货架/库位删除货品
     */
    @POST("appCangku/shelfSpace/goodsDel.do")
    ApiCall<BaseBean> deleteShelfSpaceGoods(@Body Map<String, Object> params);

    /**
     * 获取货品库存列表
     */
    @POST("appCangku/goodsInventory/list.do")
    ApiCall<BaseBean> listGoodsInventory2(@Body Map<String, Object> params);

    /**
     * 获取货品库存列表
     */
    @POST("appCangku/goodsInventory/list.do")
    ApiCall<BaseBean> listGoodsInventories(@Body Map<String, Object> params);

    /**
     * 获取货品库存记录
     */
    @POST("appCangku/goodsInventory/listRecord.do")
    ApiCall<BaseBean> listGoodsInventoryRecords(@Body Map<String, Object> params);

    /**
     * 按货品获取库存列表
     */
    @POST("appCangku/goodsInventory/listByGoods.do")
    ApiCall<BaseBean> listGoodsInventoryByGoods(@Body Map<String, Object> params);

    /**
     * 获取销售订单列表
     */
    @POST("appCangku/xsOrder/list.do")
    ApiCall<BaseBean> listXsOrders(@Body Map<String, Object> params);

    /**
     * 获取销售订单详情
     */
    @POST("appCangku/xsOrder/info.do")
    ApiCall<BaseBean> getXsOrderInfo(@Body Map<String, Object> params);

    /**
     * 新增销售订单
     */
    @POST("appCangku/xsOrder/add.do")
    ApiCall<BaseBean> addXsOrder(@Body Map<String, Object> params);

    /**
     * 新增销售订单货品
     */
    @POST("appCangku/xsOrder/addGoods.do")
    ApiCall<BaseBean> addXsOrderGoods(@Body Map<String, Object> params);

    /**
     * 更新销售订单项
     */
    @POST("appCangku/xsOrder/editItem.do")
    ApiCall<BaseBean> editXsOrderItem(@Body Map<String, Object> params);

    /**
     * 删除销售订单项
     */
    @POST("appCangku/xsOrder/deleteItem.do")
    ApiCall<BaseBean> deleteXsOrderItem(@Body Map<String, Object> params);

    /**
     * 核对销售订单
     */
    @POST("appCangku/xsOrder/check.do")
    ApiCall<BaseBean> checkXsOrder(@Body Map<String, Object> params);

    /**
     * 删除销售订单
     */
    @POST("appCangku/xsOrder/delete.do")
    ApiCall<BaseBean> deleteXsOrder(@Body Map<String, Object> params);

    /**
     * 获取已领用货品列表
     */
    @POST("appCangku/taskGoods/listReceived.do")
    ApiCall<BaseBean> listReceivedTaskGoods(@Body Map<String, Object> params);

    /**
     * 获取工具列表
     */
    @POST("appCangku/tools/list.do")
    ApiCall<BaseBean> listTools(@Body Map<String, Object> params);

    /**
     * 归还货品
     */
    @POST("appCangku/taskGoods/doReturn.do")
    ApiCall<BaseBean> returnTaskGoods(@Body Map<String, Object> params);

    /**
     * 获取领用货品列表
     */
    @POST("appCangku/taskGoods/list.do")
    ApiCall<BaseBean> listTaskGoods(@Body Map<String, Object> params);

    /**
     * 获取工具
     */
    @POST("appCangku/tools/get.do")
    ApiCall<BaseBean> getTool(@Body Map<String, Object> params);

    /**
     * 编辑工具信息
     */
    @POST("appCangku/tools/edit.do")
    ApiCall<BaseBean> editTool(@Body Map<String, Object> params);

    /**
     * 删除工具
     */
    @POST("appCangku/tools/del.do")
    ApiCall<BaseBean> deleteTool(@Body Map<String, Object> params);

    /**
     * 获取工具记录
     */
    @POST("appCangku/tools/listRecord.do")
    ApiCall<BaseBean> listToolRecords(@Body Map<String, Object> params);

    /**
     * 获取统计数据
     */
    @POST("appCangku/count.do")
    ApiCall<BaseBean> countItems(@Body Map<String, Object> params);

    /**
     * 获取车辆信息列表
     */
    @POST("appCangku/carInfo/list.do")
    ApiCall<BaseBean> listCarInfo(@Body Map<String, Object> params);

    /**
     * 获取车辆信息列表
     */
    @POST("appCangku/carInfo/list.do")
    ApiCall<BaseBean> listCarInfo2(@Body Map<String, Object> params);

    /**
     * 添加工具信息
     */
    @POST("appCangku/tools/add.do")
    ApiCall<BaseBean> addTool(@Body Map<String, Object> params);

    /**
     * 领用货品出库
     */
    @POST("appCangku/taskGoods/doChuku.do")
    ApiCall<BaseBean> outboundTaskGoods(@Body Map<String, Object> params);

    /**
     * 获取报销类型列表
     */
    @POST("appCangku/common/listExpenseType.do")
    ApiCall<BaseBean> listExpenseTypes(@Body Map<String, Object> params);

    /**
     * 添加报销订单
     */
    @POST("appCangku/expenseOrder/add.do")
    ApiCall<BaseBean> addExpenseOrder(@Body Map<String, Object> params);

    /**
     * 获取报销订单列表
     */
    @POST("appCangku/expenseOrder/list.do")
    ApiCall<BaseBean> listExpenseOrders(@Body Map<String, Object> params);

    /**
     * 获取报销订单详情
     */
    @POST("appCangku/expenseOrder/info.do")
    ApiCall<BaseBean> getExpenseOrderInfo(@Body Map<String, Object> params);

    /**
     * 获取报销费用类型列表
     */
    @POST("appCangku/common/listBxFyType.do")
    ApiCall<BaseBean> listExpenseTypesBx(@Body Map<String, Object> params);

    /**
     * 获取报销订单列表（kc订单）
     */
    @POST("appCangku/expenseOrder/listKcOrder.do")
    ApiCall<BaseBean> listKcExpenseOrders(@Body Map<String, Object> params);

    /**
     * 获取历史报销订单
     */
    @POST("appCangku/expenseOrder/listHistory.do")
    ApiCall<BaseBean> listExpenseOrderHistory(@Body Map<String, Object> params);

    /**
     * 获取所有审核人
     */
    @POST("appCangku/expenseOrder/listChecker.do")
    ApiCall<BaseBean> listExpenseCheckers(@Body Map<String, Object> params);

    /**
     * 获取商城销售订单列表
     */
    @POST("appCangku/mallOrder/listSale.do")
    ApiCall<BaseBean> listSaleMallOrders(@Body Map<String, Object> params);

    /**
     * 获取用户列表
     */
    @POST("appCangku/common/listUser.do")
    ApiCall<BaseBean> listUsers(@Body Map<String, Object> params);

    /**
     * 获取员工列表
     */
    @POST("appCangku/common/listStaff.do")
    ApiCall<BaseBean> listStaff(@Body Map<String, Object> params);

    /**
     * 审核报销订单
     */
    @POST("appCangku/expenseOrder/doCheck.do")
    ApiCall<BaseBean> checkExpenseOrder(@Body Map<String, Object> params);

    /**
     * 取消报销订单
     */
    @POST("appCangku/expenseOrder/doCancel.do")
    ApiCall<BaseBean> cancelExpenseOrder(@Body Map<String, Object> params);

    /**
     * 新增订单
     */
    @POST("appCangku/ptOrder/add.do")
    ApiCall<BaseBean> addPtOrder(@Body Map<String, Object> params);

    /**
     * 订单列表
     */
    @POST("appCangku/ptOrder/list.do")
    ApiCall<BaseBean> listPtOrders(@Body Map<String, Object> params);

    /**
     * 获取通知列表
     */
    @POST("appCangku/notice/list.do")
    ApiCall<BaseBean> listNotices(@Body Map<String, Object> params);

    /**
     * 获取维修员工列表
     */
    @POST("appCangku/carServicing/staffList.do")
    ApiCall<BaseBean> listServicingStaff(@Body Map<String, Object> params);

    /**
     * 通知列表
     */
    @POST("appCangku/common/listNoticeQY.do")
    ApiCall<BaseBean> listNoticesQY(@Body Map<String, Object> params);

    /**
     * 通知详情
     */
    @POST("appCangku/common/infoNoticeQY.do")
    ApiCall<BaseBean> getNoticeQY(@Body Map<String, Object> params);

    /**
     * 获取考勤信息
     */
    @POST("appCangku/staffKq.do")
    ApiCall<BaseBean> listStaffAttendance(@Body Map<String, Object> params);

    /**
     * 添加领用货品
     */
    @POST("appCangku/taskGoods/add.do")
    ApiCall<BaseBean> addTaskGoods(@Body Map<String, Object> params);

    /**
     * 领取货品记录
     */
    @POST("appCangku/taskGoods/listReceived.do")
    ApiCall<BaseBean> listReceivedGoods(@Body Map<String, Object> params);

    /**
     * 删除领取货品记录
     */
    @POST("appCangku/taskGoods/del.do")
    ApiCall<BaseBean> deleteTaskGoods(@Body Map<String, Object> params);

    /**
     * 编辑领用货品
     */
    @POST("appCangku/taskGoods/edit.do")
    ApiCall<BaseBean> editTaskGoods(@Body Map<String, Object> params);

    /**
     * 货品入库核对
     */
    @POST("appCangku/taskGoods/inCheck.do")
    ApiCall<BaseBean> checkTaskGoodsIn(@Body Map<String, Object> params);

    /**
     * 获取可归还的车辆列表
     */
    @POST("appCangku/carInfo/listCanReturn.do")
    ApiCall<BaseBean> listReturnableCars(@Body Map<String, Object> params);

    /**
     * 获取归还货品列表
     */
    @POST("appCangku/taskGoods/listReturn.do")
    ApiCall<BaseBean> listReturnedTaskGoods(@Body Map<String, Object> params);

    /**
     * 清空系统通知
     */
    @POST("appCangku/notice/clear.do")
    ApiCall<BaseBean> clearNotices(@Body Map<String, Object> params);

    /**
     * 获取维修中车辆列表
     */
    @POST("appCangku/carInfo/servicinglist.do")
    ApiCall<BaseBean> listServicingCars(@Body Map<String, Object> params);

    /**
     * 获取商品信息列表
     */
    @POST("appCangku/mallGoods/list.do")
    ApiCall<BaseBean> listMallGoods(@Body Map<String, Object> params);

    /**
     * 获取商品信息详情
     */
    @POST("appCangku/mallGoods/info.do")
    ApiCall<BaseBean> getMallGoodsInfo(@Body Map<String, Object> params);

    /**
     * 分享商品
     */
    @POST("appCangku/mallGoods/share.do")
    ApiCall<BaseBean> shareMallGoods(@Body Map<String, Object> params);

    /**
     * 获取用户地址列表
     */
    @POST("appCangku/mallReceivingAddress/list.do")
    ApiCall<BaseBean> listReceivingAddresses(@Body Map<String, Object> params);

    /**
     * 添加用户地址
     */
    @POST("appCangku/mallReceivingAddress/add.do")
    ApiCall<BaseBean> addReceivingAddress(@Body Map<String, Object> params);

    /**
     * 编辑用户地址
     */
    @POST("appCangku/mallReceivingAddress/edit.do")
    ApiCall<BaseBean> editReceivingAddress(@Body Map<String, Object> params);

    /**
     * 删除用户地址
     */
    @POST("appCangku/mallReceivingAddress/del.do")
    ApiCall<BaseBean> deleteReceivingAddress(@Body Map<String, Object> params);

    /**
     * 获取用户地址详情
     */
    @POST("appCangku/mallReceivingAddress/info.do")
    ApiCall<BaseBean> getReceivingAddress(@Body Map<String, Object> params);

    /**
     * 添加采购订单
     */
    @POST("appCangku/mallOrder/addBuyOrder.do")
    ApiCall<BaseBean> addBuyMallOrder(@Body Map<String, Object> params);

    /**
     * 获取商城采购订单列表
     */
    @POST("appCangku/mallOrder/listBuy.do")
    ApiCall<BaseBean> listBuyMallOrders(@Body Map<String, Object> params);

    /**
     * 获取商场订单信息
     */
    @POST("appCangku/mallOrder/info.do")
    ApiCall<BaseBean> getMallOrderInfo(@Body Map<String, Object> params);

    /**
     * 取消订单
     */
    @POST("appCangku/mallOrder/doCancel.do")
    ApiCall<BaseBean> cancelMallOrder(@Body Map<String, Object> params);

    /**
     * 放弃订单
     */
    @POST("appCangku/mallOrder/doGiveup.do")
    ApiCall<BaseBean> giveUpMallOrder(@Body Map<String, Object> params);

    /**
     * 确认订单
     */
    @POST("appCangku/mallOrder/doConfirm.do")
    ApiCall<BaseBean> confirmMallOrder(@Body Map<String, Object> params);

    /**
     * 确认收货
     */
    @POST("appCangku/mallOrder/doReceive.do")
    ApiCall<BaseBean> receiveMallOrder(@Body Map<String, Object> params);

    /**
     * 确认发货
     */
    @POST("appCangku/mallOrder/doDeliver.do")
    ApiCall<BaseBean> deliverMallOrder(@Body Map<String, Object> params);

}
