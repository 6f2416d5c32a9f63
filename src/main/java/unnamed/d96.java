/*
 * Declares four methods: a, cancel, b taking an lrf and an IOException, and c returning jeg.
 */
package unnamed;

import java.io.IOException;

public interface d96 {
	void a();
	
	void cancel();
	
	void b(lrf call, IOException e);

	jeg c();
}
