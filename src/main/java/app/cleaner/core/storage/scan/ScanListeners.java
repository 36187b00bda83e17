/*
 * Callback shapes for a scan's lifecycle; ProgressListener adds onProgress, which carries
 * progress, count and total numbers.
 */
package app.cleaner.core.storage.scan;

public interface ScanListeners {

    interface StateListener {
        void onStart();

        void onPause();

        void onResume();

        void onStop();

        void onFinish();
    }


    interface ProgressListener {
        void onStart();

        void onPause();

        void onResume();

        void onStop();

        void onFinish();

        void onProgress(int progress, int count, int total);
    }


}
