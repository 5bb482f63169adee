package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * Applies an opt-out choice to the tracker only when it differs from tracker.appOptOut. Opting out
 * creates a "gaOptOut" file in the app's files directory and calls dispatcher.dispatch; opting in
 * deletes that file. The flag is updated even if file creation fails, which is only logged.
 */
final class OptOutTask implements Runnable {
    private boolean optOut;
    private Tracker tracker;

    OptOutTask(Tracker tracker, boolean optOut) {
        this.tracker = tracker;
        this.optOut = optOut;
    }

    @Override
    public final void run() {
        if (this.tracker.appOptOut != this.optOut) {
            if (this.optOut) {
                File filesDir = this.tracker.context.getFileStreamPath("gaOptOut");
                try {
                    filesDir.createNewFile();
                } catch (IOException e) {
                    Utils.logError("Error creating optOut file.");
                }
                this.tracker.dispatcher.dispatch();
            } else {
                this.tracker.context.deleteFile("gaOptOut");
            }
            this.tracker.appOptOut = this.optOut;
        }
    }
}
