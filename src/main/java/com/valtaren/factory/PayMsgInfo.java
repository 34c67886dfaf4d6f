package com.valtaren.factory;

/**
 * 支付的订单信息,保存在 {@link ExtraData} 中
 *
 */
public class PayMsgInfo {
}
