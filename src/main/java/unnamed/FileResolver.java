package unnamed;

import java.io.File;

public interface FileResolver {
    File resolveFile(Charsets2 charsets2);

    void write(Charsets2 chars, HandlerCallbackHolder holder);
}
