/*
 * Task whose a() passes the inherited d, 50 when the flag is set or 49 otherwise, and c.a(b) to
 * h.a().a.
 */
package com.igexin.push.core.c;

class ab extends com.igexin.push.b.d {

    final h c;

    final boolean a;

    final String b;

    ab(h outer, boolean enabled, String value) {
        this.c = outer;
        this.a = enabled;
        this.b = value;
    }

    @Override
    public void a() {
        h.a().a(this.d, this.a ? 50 : 49, this.c.a(this.b));
    }
}
