package app.resources.ids;

import android.content.Context;

import c.b.b.a.i.x.j.y;

import java.io.Closeable;
import java.io.IOException;

import javax.inject.Singleton;

/**
 * close() only closes what i() returns. p() gives the r instance.
 */
@Singleton
abstract class s implements Closeable {

  abstract r p();

  abstract y i();

  @Override
  public void close() throws IOException {
    i().close();
  }

  interface a_2 {
    a_2 b(Context applicationContext);

    s a();
  }
}
