package unnamed;

import okhttp3.ResponseBody;

/**
 * The progress-reporting body a CountingSource reports to: the wrapped body (whose length is the total) and the
 * listener told of each read.
 */
public class ProgressBody {
    public final ResponseBody delegate;
    public final ProgressListener listener;

    public ProgressBody(ResponseBody delegate, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }
}
