package com.free.vpn.proxy.hotspot;

import java.util.List;

public interface rc3 {
    boolean b();

    int c(String name);

    int d();

    String e(int index);

    List f(int index);

    rc3 g(int index);

    List getAnnotations();

    StringUtils2 getKind();

    String h();

    boolean i(int index);

    boolean isInline();
}
