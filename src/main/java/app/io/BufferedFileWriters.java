/*
 * Opens a buffered text writer on a file by passing the path, charset and open options straight to
 * Files.newBufferedWriter.
 */
package app.io;

import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.OpenOption;
import java.nio.file.Path;

public final class BufferedFileWriters {
    
    public static BufferedWriter newBufferedWriter(Path dest, Charset charset, OpenOption[] writeOptions) throws IOException {
        return Files.newBufferedWriter(dest, charset, writeOptions);
    }
    
}
