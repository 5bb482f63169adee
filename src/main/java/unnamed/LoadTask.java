/*
 * Calls load on each SceneLoadStep on a background thread, then calls markLoaded on the same steps
 * on the UI thread.
 */
package unnamed;

import android.os.AsyncTask;

public final class LoadTask extends AsyncTask {
	private SceneLoadStep[] tasks;

	@Override
	protected final Object doInBackground(Object... steps) {
		// execute must receive a SceneLoadStep[] for these casts to succeed.
		tasks = (SceneLoadStep[])steps;
		SceneLoadStep[] arr = (SceneLoadStep[])steps;
		int len = arr.length;

		for(int i = 0; i < len; ++i) {
			(arr[i]).load();
		}

		return true;
	}

	@Override
	protected final void onPostExecute(Object result) {
		int i = 0;

		for(int length = tasks.length; i < length; ++i) {
			tasks[i].markLoaded();
		}

	}
}
