/*
 * Bundles one order response: the OrderInfo, a carWelcome object, and two lists, servicingList of
 * OrderModifyItem and servicingTaskList of OrderModifyTask. Field names match the keys in the
 * sample in the class comment. Plain getters and setters only, with no logic.
 */
package com.taldetor.carej.ui.common.entity;

import com.taldetor.carej.entity.OrderModifyItem;
import com.taldetor.carej.entity.OrderModifyTask;

import java.util.List;

public class OrderReply {
    /**
     * order : {"carNumber":"京A001","cashTime":"2021-01-12 23:26:42","createdBy":1,"createdTime":"2021-01-12T23:26:46","currencyType":"1","currencyTypeText":"人民币","delFlag":0,"id":1,"inspectTime":"2021-01-12 23:26:32","orderNumber":"20210129585322","orgId":10,"path":"公共路径","payAccount":"0","payType":"1","payTypeText":"现金","remark":"","settleTime":"2021-01-12 23:26:29","settleType":"1","settleTypeText":"现金","state":"2","stateText":"已结算","updatedBy":1,"updatedTime":"2021-01-12T23:26:54","userId":1}
     * carWelcome : {"companyId":124,"brand":"品牌10","serialNumber":"流水号20210129585322","discount":99,"dispatch":0,"orderId":1,"remind":0,"settlement":999}
     * servicingTaskList : [{}]
     * servicingList : [{}]
     */

    private OrderInfo order;
    /**
     * Matches the carWelcome object in the sample.
     */
    private OrderWelcome carWelcome;
    /**
     * The sample shows each list holding empty objects. Both lists are null until set, and an
     * empty list is kept as empty.
     */
    private List<OrderModifyItem> servicingList;
    private List<OrderModifyTask> servicingTaskList;

    public OrderWelcome getCarWelcome() {
        return carWelcome;
    }

    /**
     * Returns the held OrderInfo itself, so changes made through it affect this reply.
     */
    public OrderInfo getOrder() {
        return order;
    }

    public List<OrderModifyItem> getServicingList() {
        return servicingList;
    }

    public List<OrderModifyTask> getServicingTaskList() {
        return servicingTaskList;
    }

    public void setCarWelcome(OrderWelcome carWelcome) {
        this.carWelcome = carWelcome;
    }

    public void setOrder(OrderInfo order) {
        this.order = order;
    }

    public void setServicingList(List<OrderModifyItem> servicingList) {
        this.servicingList = servicingList;
    }

    public void setServicingTaskList(List<OrderModifyTask> servicingTaskList) {
        this.servicingTaskList = servicingTaskList;
    }


}
