/*
 * Shared string keys: one named for a current-language preference and five for Intent extras that
 * carry purchase order, goods receiving, stock counting and work order numbers and a user message.
 */
package com.evtanor.ldsmobile.ui;

public class Constants {
    public static final String PREFS_CURRENT_LANGUAGE = "prefs_current_language";
    public static final String EXTRAS_PURCHASE_ORDER_NUMBER = "extras_purchase_order_number";
    public static final String EXTRAS_GOODS_RECEIVING_NUMBER = "extras_goodsreceiving_number";
    public static final String EXTRAS_STOCK_COUNTING_NUMBER = "extras_stock_counting_number";
    public static final String EXTRAS_WORK_ORDER_NUMBER = "extras_work_order_number";
    public static final String EXTRAS_USER_MESSAGE = "extras_user_message";
}
