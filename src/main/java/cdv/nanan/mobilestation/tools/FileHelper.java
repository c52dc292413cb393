/*
 * Wraps File.delete for a path string; a directory is deleted only when empty.
 */
package cdv.nanan.mobilestation.tools;

import java.io.File;

public class FileHelper {
    /** Deletes the file at path; false when there is none or it could not be deleted. */
    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }
}
