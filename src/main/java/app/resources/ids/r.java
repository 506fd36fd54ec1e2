package app.resources.ids;

import android.content.Context;

import c.b.b.a.i.z.a_2;

import java.util.Collections;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class r implements q {

  private static volatile s e;

  private final a_2 a;
  private final a_2 b;
  private final c.b.b.a.i.x.e_2 c_4;
  private final com.google.android.datatransport.runtime.scheduling.jobscheduling.o d;

  @Inject
  r(
      a_2 wallClock,
      a_2 uptimeClock,
      c.b.b.a.i.x.e_2 uploader,
      com.google.android.datatransport.runtime.scheduling.jobscheduling.o jobScheduler,
      com.google.android.datatransport.runtime.scheduling.jobscheduling.q lifecycle) {
    this.a = wallClock;
    this.b = uptimeClock;
    this.c_4 = uploader;
    this.d = jobScheduler;

    lifecycle.a();
  }

  public static r c() {
    s localRef = e;
    if (localRef == null) {
      throw new IllegalStateException("Not initialized!");
    }

    return localRef.p();
  }

  /**
   * Initializes the runtime, if it isn't already initialized.
   *
   * @param applicationContext the context handed to the component builder
   */
  public static void f(Context applicationContext) {
    if (e == null) {
      synchronized (r.class) {
        if (e == null) {
          s.a_2 builder = e_2.F();
          builder.b(applicationContext);
          e = builder.a();
        }
      }
    }
  }

  @Override
  public void a(m transportContext, c.b.b.a.h callback) {
    c_4.a(
        transportContext.f().e(transportContext.c().c()),
          b(transportContext),
        callback);
  }

  public com.google.android.datatransport.runtime.scheduling.jobscheduling.o e() {
    return d;
  }

  private i b(m transportContext) {
    i.a_2 builder = i.a();
    builder.i(a.a());
    builder.k(b.a());
    builder.j(transportContext.g());
    builder.h(
        new h(
            transportContext.b(),
            transportContext.d()));
    builder.g(transportContext.c().a());
    return builder.d();
  }

  public c.b.b.a.g_2 g(f_2 destination) {
    Set<c.b.b.a.b_2> encodings = d(destination);
    n.a_2 builder = n.a();
    builder.b(destination.d());
    builder.c(destination.c());
    n transportInfo = builder.a();
    return new o(encodings, transportInfo, this);
  }

  private static Set<c.b.b.a.b_2> d(f_2 destination) {
    if (destination instanceof g_2) {
      return Collections.unmodifiableSet(((g_2) destination).a());
    } else {
      return Collections.singleton(c.b.b.a.b_2.b("proto"));
    }
  }
}
