/*
 * Lists the entries of a folder given as a path relative to the external storage root. It returns
 * null when the folder is missing, is not a directory, cannot be listed or is empty.
 */
package app.sysabex;

import android.os.Environment;

import java.io.File;

public class DirectoryLister {

  String path;
  File[] files;

  public DirectoryLister(String path) {
    this.path = path;
  }

  public File[] listFiles() {
    System.out.println("in directory created method.");
    // The path is appended as is, so it should begin with a separator.
    File directory = new File(Environment.getExternalStorageDirectory() + path);
    if (!directory.exists()) {
      return null;
    }
    System.out.println("File present.");
    if (!directory.isDirectory()) {
      return null;
    }
    System.out.println("File is directory");
    files = directory.listFiles();
    if (files == null || files.length <= 0) {
      return null;
    }
    return files;
  }
}
