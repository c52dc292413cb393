/*
 * Keeps a file cache keyed by URL on external storage. StringHasher.hashHex turns each URL into a
 * file name inside the app directory, and saveFile, readFile and fileExists all use that same
 * mapping, so a saved URL can be checked and read back. writeFile creates only the file, so the
 * directory must already exist, which createAppDir provides. The class also reports free external
 * storage in gigabytes and extracts a file extension.
 */
package cdv.nanan.mobilestation.tools;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.apache.http.util.ByteArrayBuffer;

public class FileUtils {
    private static String baseDir = "/sdcard/";
    private static String appDir = "cbgs/";
    
    /**
     * Free space is block size times available blocks divided by 2^30, kept to two decimals. For
     * example, 4096-byte blocks with 1,310,720 available give 5.0. With no mounted card the method
     * returns 522.
     */
    public static double getAvailableStorage() {
        double result = 0;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs statFs = new StatFs(sdcardDir.getPath());
            long blockSize = statFs.getBlockSize();
            long blocks = statFs.getBlockCount();
            long availableBlocks = statFs.getAvailableBlocks();
            // A point as the decimal separator whatever the device's language, so parseDouble reads it.
            DecimalFormat value = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
            result = Double.parseDouble(value.format(blockSize * (double) availableBlocks / (1024 * 1024 * 1024)));
        } else {
            result = 522;
        }
        return result;
    }
    
    /**
     * mkdir makes only the last directory level, so this relies on /sdcard/ already existing.
     */
    public static void createAppDir(Context context) {
        File dir = new File(baseDir + appDir);
        if (!dir.exists()) {
            dir.mkdir();
        }
    }
    
    /**
     * FileOutputStream truncates an existing file, so the new data fully replaces the old
     * contents.
     */
    private static void writeFile(String path, String name, byte[] data) throws IOException {
        String fileName = path + name;
        File saveFile = new File(fileName);
        Log.i("cc", "baocun1");
        if (!saveFile.exists()) {
            Log.i("cc", "baocun2");
            saveFile.createNewFile();
        }
        Log.i("cc", "baocun3");
        FileOutputStream fos = new FileOutputStream(saveFile);
        fos.write(data);
        fos.close();
    }
    
    /**
     * A URL always maps to the same name, so saving it again replaces the earlier data.
     */
    public static void saveFile(String url, byte[] data) throws IOException {
        String name = StringHasher.hashHex(url);
        writeFile(baseDir + appDir, name, data);
    }
    
    public static byte[] readFile(String url) {
        String name = StringHasher.hashHex(url);
        return readFileFromDir(baseDir + appDir, name);
    }
    
    /**
     * Returns null when the file is missing. Otherwise it reads in 1024-byte chunks into a growing
     * buffer, so a 2,500-byte file takes reads of 1024, 1024 and 452 bytes. An IOException is
     * rethrown unchanged, even though the method declares none.
     */
    private static byte[] readFileFromDir(String path, String name) {
        String fileName = path + name;
        ByteArrayBuffer readData = null;
        File readFile = new File(fileName);
        if (readFile.exists()) {
            try {
                InputStream in = new FileInputStream(readFile);
                readData = new ByteArrayBuffer(1024);
                int length = 0;
                byte[] buf = new byte[1024];
                while ((length = in.read(buf)) != -1) {
                    readData.append(buf, 0, length);
                }
                in.close();
            } catch (IOException e) {
                throw rethrowUnchecked(e);
            }
        } else {
            return null;
        }
        return readData.toByteArray();
    }
    
    public static boolean fileExists(String url) {
        String name = StringHasher.hashHex(url);
        String filePath = baseDir + appDir + name;
        File file = new File(filePath);
        return file.exists();
    }
    
    /**
     * Returns the extension with its dot, so "/a/movie.mp4" gives ".mp4". A name without a dot
     * makes lastIndexOf return -1, and substring then throws StringIndexOutOfBoundsException.
     */
    public static String getExtension(String toCheck) {
        File file = new File(toCheck);
        String ffname = file.getName();
        Log.i("File", "ffName.length()=" + ffname.length() + "ffName.lastIndexOf=" + ffname.lastIndexOf("."));
        return ffname.substring(ffname.lastIndexOf("."), ffname.length());
    }
    
    // Lets a checked exception propagate without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception is thrown as is; the RuntimeException
        // return type only lets callers write "throw".
        throw (T) thrown;
    }
}
