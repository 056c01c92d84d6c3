/*
 * Describes one payment page as a singleton PaymentParams. Pages whose URL fits URL_REGEX are
 * targeted by a script that reads the value attribute of the J_qrCode element. It offers no items,
 * lists itself as its only unit, and takes its name and handler from the interface defaults.
 */
package com.free.vpn.proxy.hotspot;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;

public final class ExCashierAlipayQrTrigger implements PaymentParams {
   public static final Regex URL_REGEX = new Regex("https://excashier.alipay.com/");
   public static final ScriptTarget qrCodeTarget = new ScriptTarget("document.getElementById('J_qrCode').getAttribute('value').toString()");
   public static final ExCashierAlipayQrTrigger INSTANCE = new ExCashierAlipayQrTrigger();

   @Override
   public String getName() {
      return PaymentParams.super.getName();
   }

   @Override
   public List getItems() {
      return EmptyLists.EMPTY;
   }

   @Override
   public Regex getUrlPattern() {
      return URL_REGEX;
   }

   @Override
   public Function2 getHandler() {
      return PaymentParams.super.getHandler();
   }

   /**
    * Every instance of this class equals every other one, so hashCode returns a single constant to
    * stay consistent with equals.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof ExCashierAlipayQrTrigger)) {
         return false;
      }
      return true;
   }

   @Override
   public ScrapeTarget getTarget() {
      return qrCodeTarget;
   }

   @Override
   public List getUnits() {
      return CollectionsKt.listOf(this);
   }

   public int hashCode() {
      return -1051038522;
   }

   @Override
   public String toString() {
      return "ExCashierAlipayQrTriggerParams";
   }
}
