// Stand-in for the coreprogress library (not served; the app's listener has a tag and a failed()
// call): progress of an okhttp upload or download, reported from the transfer's thread.
package cn.edu.zafu.coreprogress.listener;

public interface ProgressListener {
    void onProgress(long currentBytes, long contentLength, boolean done, Object tag);

    void failed();
}
