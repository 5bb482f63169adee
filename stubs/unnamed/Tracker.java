// Plain stand-in for the Google Analytics v2 tracker that landed in package unnamed: keeps its state, sends nothing.
package unnamed;

import android.content.Context;

import java.util.UUID;

class Tracker {

    /** Sends queued hits; OptOutTask calls it on opting out. The tracker's creator passes it. */
    interface Dispatcher {
        void dispatch();
    }

    /** Starts from the "gaOptOut" marker file that OptOutTask keeps in the context's files dir. */
    boolean appOptOut;
    Context context;
    Dispatcher dispatcher;
    String clientId;

    Tracker(Context context, Dispatcher dispatcher) {
        this.context = context;
        this.dispatcher = dispatcher;
        this.appOptOut = context.getFileStreamPath("gaOptOut").exists();
        this.clientId = UUID.randomUUID().toString();
    }
}
