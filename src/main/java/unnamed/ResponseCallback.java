/*
 * Single-call listener that receives a URL, status code, exception, raw body bytes and headers.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public interface ResponseCallback {
   void onResponse(String url, int statusCode, IOException exception, byte[] response, Map headers);
}
