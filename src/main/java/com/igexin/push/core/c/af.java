/*
 * Task whose a() passes r, turned to bytes and run through EncryptUtils.getBytesEncrypted, under
 * code 1, then outer a(s) under 20, and then calls util.f.a().
 */
package com.igexin.push.core.c;

import com.igexin.push.util.EncryptUtils;

class af extends com.igexin.push.b.d {

    final h a;

    af(h outer) {
        this.a = outer;
    }

    @Override
    public void a() {
        h.a().a(this.d, 1, EncryptUtils.getBytesEncrypted(String.valueOf(com.igexin.push.core.f.r).getBytes()));
        h.a().a(this.d, 20, this.a.a(com.igexin.push.core.f.s));
        com.igexin.push.util.f.a();
    }
}
