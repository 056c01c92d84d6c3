/*
 * Holds static logging state: a tree list, a tree array that starts empty, and a default
 * forwarding tree to which e(Throwable) passes errors.
 */
package com.free.vpn.proxy.hotspot;

import java.util.ArrayList;

import timber.log.Timber;

public abstract class Registry {

  public static final ArrayList<Timber.Tree> trees = new ArrayList<>();

  public static final ForwardingTree defaultInstance = new ForwardingTree();

  public static volatile Timber.Tree[] treeArray = new Timber.Tree[0];

  public static void e(Throwable t) {
    defaultInstance.e(t);
  }

}
