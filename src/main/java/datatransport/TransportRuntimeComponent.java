/*
 * Holds the runtime's object graph, built from the application context; closing it closes the
 * event store it provides.
 */
package datatransport;

import android.content.Context;

import java.io.Closeable;
import java.io.IOException;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

abstract class TransportRuntimeComponent implements Closeable {

  interface Builder {
    Builder applicationContext(Context applicationContext);

    TransportRuntimeComponent build();
  }

  abstract EventStore getEventStore();
  abstract TransportRuntime getTransportRuntime();

  @Override
  public void close() throws IOException {
    getEventStore().close();
  }
}
