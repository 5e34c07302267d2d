/*
 * Thin static wrapper that forwards to Files.move and returns the target path, letting any
 * IOException reach the caller.
 */
package com.calverex.loguploader.core.log;

import java.io.IOException;
import java.nio.file.CopyOption;
import java.nio.file.Files;
import java.nio.file.Path;

public final class PathMover {

  public static Path move(Path source, Path target, CopyOption[] options) throws IOException {
    return Files.move(source, target, options);
  }
}
