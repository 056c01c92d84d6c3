/*
 * Interface of queries over a serial structure by index and by name. They return element names,
 * annotations, nested rc3 values, a SerialKind and whether the structure is inline.
 */
package com.free.vpn.proxy.hotspot;

import java.lang.annotation.Annotation;
import java.util.List;

import kotlinx.serialization.descriptors.SerialKind;

public interface rc3 {
    boolean b();

    int c(String name);

    int d();

    String e(int index);

    List<Annotation> f(int index);

    rc3 g(int index);

    List<Annotation> getAnnotations();

    SerialKind getKind();

    String h();

    boolean i(int index);

    boolean isInline();
}
