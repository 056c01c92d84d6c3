/*
 * Implements every public Timber.Tree logging overload by passing its arguments unchanged to the
 * same overload on each registered tree, so priority, throwable, message and format arguments
 * arrive exactly as given. No overload calls super, so this tree never tags or formats anything
 * itself. Registry.treeArray is read again on each call, so trees added to or removed from it take
 * effect on the next log call.
 */
package com.free.vpn.proxy.hotspot

import timber.log.Timber

/**
 * Fans each logging call out to every tree in Registry.treeArray, in iteration order; with no
 * entries the call is dropped. A throw from one tree stops the trees after it.
 */
class ForwardingTree : Timber.Tree() {
    /**
     * The spread operator hands each tree the same argument elements, not a single array nested
     * inside another array.
     */
    override fun d(message: String?, vararg args: Any?) {
        Registry.treeArray.forEach { tree ->
            tree.d(message, *args)
        }
    }

    override fun e(message: String?, vararg args: Any?) {
        Registry.treeArray.forEach { tree ->
            tree.e(message, *args)
        }
    }

    override fun i(message: String?, vararg args: Any?) {
        Registry.treeArray.forEach { tree ->
            tree.i(message, *args)
        }
    }

    /**
     * The priority is passed through as given, so every tree filters it by its own rules.
     */
    override fun log(priority: Int, message: String?, vararg args: Any?) {
        Registry.treeArray.forEach { tree ->
            tree.log(priority, message, *args)
        }
    }

    override fun v(message: String?, vararg args: Any?) {
        Registry.treeArray.forEach { tree ->
            tree.v(message, *args)
        }
    }

    override fun w(message: String?, vararg args: Any?) {
        Registry.treeArray.forEach { tree ->
            tree.w(message, *args)
        }
    }

    override fun wtf(message: String?, vararg args: Any?) {
        Registry.treeArray.forEach { tree ->
            tree.wtf(message, *args)
        }
    }

    /**
     * Throwable-only overloads pass t through even when it is null, and each tree decides how to
     * handle that.
     */
    override fun d(t: Throwable?) {
        Registry.treeArray.forEach { tree ->
            tree.d(t)
        }
    }

    override fun e(t: Throwable?) {
        Registry.treeArray.forEach { tree ->
            tree.e(t)
        }
    }

    override fun i(t: Throwable?) {
        Registry.treeArray.forEach { tree ->
            tree.i(t)
        }
    }

    override fun log(priority: Int, t: Throwable?) {
        Registry.treeArray.forEach { tree ->
            tree.log(priority, t)
        }
    }

    override fun v(t: Throwable?) {
        Registry.treeArray.forEach { tree ->
            tree.v(t)
        }
    }

    override fun w(t: Throwable?) {
        Registry.treeArray.forEach { tree ->
            tree.w(t)
        }
    }

    override fun wtf(t: Throwable?) {
        Registry.treeArray.forEach { tree ->
            tree.wtf(t)
        }
    }

    /**
     * Combined throwable and message overloads keep the same argument order for every tree.
     */
    override fun d(t: Throwable?, message: String?, vararg args: Any?) {
        Registry.treeArray.forEach { tree ->
            tree.d(t, message, *args)
        }
    }

    override fun e(t: Throwable?, message: String?, vararg args: Any?) {
        Registry.treeArray.forEach { tree ->
            tree.e(t, message, *args)
        }
    }

    override fun i(t: Throwable?, message: String?, vararg args: Any?) {
        Registry.treeArray.forEach { tree ->
            tree.i(t, message, *args)
        }
    }

    /**
     * This is the most general public form, and it still forwards instead of reaching the
     * protected four-argument log below.
     */
    override fun log(priority: Int, t: Throwable?, message: String?, vararg args: Any?) {
        Registry.treeArray.forEach { tree ->
            tree.log(priority, t, message, *args)
        }
    }

    override fun v(t: Throwable?, message: String?, vararg args: Any?) {
        Registry.treeArray.forEach { tree ->
            tree.v(t, message, *args)
        }
    }

    override fun w(t: Throwable?, message: String?, vararg args: Any?) {
        Registry.treeArray.forEach { tree ->
            tree.w(t, message, *args)
        }
    }

    override fun wtf(t: Throwable?, message: String?, vararg args: Any?) {
        Registry.treeArray.forEach { tree ->
            tree.wtf(t, message, *args)
        }
    }

    // Every public overload forwards to the registered trees, so this one must never be reached.
    public override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // AssertionError is an Error, so handlers that catch only Exception do not swallow it.
        throw AssertionError()
    }
}
