package com.free.vpn.proxy.hotspot;

import java.util.ArrayList;

public abstract class Registry {

  public static final ArrayList<LogTree> trees = new ArrayList<>();

  public static final ForwardingTree defaultInstance = new ForwardingTree();

  /**
   * Starts as an empty array, never null; volatile so replacements are seen by all threads.
   */
  public static volatile LogTree[] treeArray = new LogTree[0];

  public static void e(Throwable t) {
    defaultInstance.e(t);
  }

}
