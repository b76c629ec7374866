/*
 * Task whose a() passes the inherited d, code 22 and outer a(value) to h.a().a.
 */
package com.igexin.push.core.c;

class w extends com.igexin.push.b.d {

    final h b;

    final String a;

    w(h outer, String value) {
        this.b = outer;
        this.a = value;
    }

    @Override
    public void a() {
        h.a().a(this.d, 22, this.b.a(this.a));
    }
}
