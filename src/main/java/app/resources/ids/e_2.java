package app.resources.ids;

import android.content.Context;

import c.b.b.a.i.x.j.b0;
import c.b.b.a.i.x.j.c0;
import c.b.b.a.i.x.j.d0;
import c.b.b.a.i.x.j.f0;
import c.b.b.a.i.x.j.g0;
import c.b.b.a.i.x.j.i0;
import c.b.b.a.i.x.j.y;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Creates all its providers once, in the constructor. i() and p() only read from them.
 */
final class e_2 extends s {
  private Provider<Context> k_2;

  private Provider<Executor> j_2;

  private Provider<f0> o;

  private Provider l_2;

  private Provider m;

  private Provider<com.google.android.datatransport.runtime.scheduling.jobscheduling.n> p_2;

  private Provider n;

  private Provider<com.google.android.datatransport.runtime.scheduling.jobscheduling.s> q;

  private Provider<c.b.b.a.i.x.c_2> r_2;

  private Provider<com.google.android.datatransport.runtime.scheduling.jobscheduling.o> s;

  private Provider<com.google.android.datatransport.runtime.scheduling.jobscheduling.q> t_2;

  private Provider<r> u;

  private e_2(Context applicationContextParam) {

    N(applicationContextParam);
  }

  /**
   * Each call returns a new builder. b() must be called before a().
   */
  public static s.a_2 F() {
    return new b_2();
  }

  // Creates every provider of this component, each one after those it depends on.
  private void N(final Context applicationContextParam) {

    this.j_2 = c.b.b.a.i.u.a.a_2.a(k.a());

    this.k_2 = c.b.b.a.i.u.a.c_2.a(applicationContextParam);

    this.l_2 =
        com.google.android.datatransport.runtime.backends.j.a(k_2,
            c.b.b.a.i.z.c_2.a(),
            c.b.b.a.i.z.d_2.a());

    this.m =
        c.b.b.a.i.u.a.a_2.a(
            com.google.android.datatransport.runtime.backends.l.a(k_2,
                (com.google.android.datatransport.runtime.backends.j) l_2));

    this.n =
        i0.a(k_2,
            b0.a(),
            c0.a());

    // o must be assigned before q, r_2, s and t_2, because all of them take it. Moving this later
    // would hand them a null field.
    this.o =
        c.b.b.a.i.u.a.a_2.a(
            g0.a(
                c.b.b.a.i.z.c_2.a(),
                c.b.b.a.i.z.d_2.a(),
                d0.a(),
                n));

    this.p_2 = c.b.b.a.i.x.g_2.b(c.b.b.a.i.z.c_2.a());

    // Must come after o and p_2, which it takes.
    this.q =
        c.b.b.a.i.x.i.a(
            k_2,
            (Provider) o,
            (c.b.b.a.i.x.g_2) p_2,
            c.b.b.a.i.z.d_2.a());

    this.r_2 =
        c.b.b.a.i.x.d_2.a(
            j_2,
            m,
            (c.b.b.a.i.x.i) q,
            (Provider) o,
            (Provider) o);

    this.s =
        com.google.android.datatransport.runtime.scheduling.jobscheduling.p.a(
            k_2,
            m,
            (Provider) o,
            q,
            j_2,
            (Provider) o,
            c.b.b.a.i.z.c_2.a());

    this.t_2 =
        com.google.android.datatransport.runtime.scheduling.jobscheduling.r.a(
            j_2, (Provider) o, q, (Provider) o);

    // Built last because it takes r_2, s and t_2. p() returns u.get().
    this.u =
        c.b.b.a.i.u.a.a_2.a(
            t.a(
                c.b.b.a.i.z.c_2.a(),
                c.b.b.a.i.z.d_2.a(),
                (Provider) r_2,
                s,
                t_2));
  }

  @Override
  y i() {
    return o.get();
  }

  @Override
  r p() {
    return u.get();
  }

  private static final class b_2
      implements s.a_2 {
    private Context a;

    @Override
    public s a() {
      // The field a stays null unless b() or c() ran first.
      c.b.b.a.i.u.a.d_2.a(a, Context.class);
      return new e_2(a);
    }

    @Override
    public s.a_2 b(Context applicationContext) {
      c(applicationContext);
      return this;
    }

    public b_2 c(Context applicationContext) {
      c.b.b.a.i.u.a.d_2.b(applicationContext);
      this.a = applicationContext;
      return this;
    }
  }
}
