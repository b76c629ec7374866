/*
 * Task whose a() makes three h.a().a calls on the inherited d, with codes 2, 1 and 20, then calls
 * h() on the outer instance.
 */
package com.igexin.push.core.c;

class ad extends com.igexin.push.b.d {

    final h a;

    ad(h outer) {
        this.a = outer;
    }

    @Override
    public void a() {
        h instance = h.a();
        instance.a(this.d, 2, com.igexin.push.core.f.z);
        instance.a(this.d, 1, this.a.a(String.valueOf(com.igexin.push.core.f.r)));
        instance.a(this.d, 20, this.a.a(com.igexin.push.core.f.s));
        this.a.h();
    }
}
