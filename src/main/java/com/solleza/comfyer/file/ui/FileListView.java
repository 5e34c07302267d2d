/*
 * Declares an empty final class with no fields or methods.
 */
package com.solleza.comfyer.file.ui;

public final class FileListView {
}
