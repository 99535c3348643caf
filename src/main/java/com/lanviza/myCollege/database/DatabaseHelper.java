/*
 * Provides the app's SQLite database by copying the bundled raw resource college to a file named
 * college.db, if that file is absent, and then opening it. Call open() before getDatabase(), which
 * returns null until open succeeds; close() releases the handle only if one was opened.
 */
package com.lanviza.myCollege.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lanviza.myCollege.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * SQLite辅助(设置数据库相关)
 * 
 *
 */
public final class DatabaseHelper {
	
	/** 文件读取缓冲区 */
	private final int bufferSize = 1024;
	
	/** 数据库名 */
	private final String dbName = "college.db";
	
	private Context context;
	
	/** 数据库路径 */
	private String dbPath = "";
	
	/** 数据库文件 */
	private File dbFile = null;
	
	/** 数据库 */
	private SQLiteDatabase database;
	
	public DatabaseHelper(Context context) {
		this.context = context;
		// getParent() of the files directory is the app's data directory, so the database sits
		// beside files/ rather than inside it.
		this.dbPath = context.getFilesDir().getParent()+"/" + dbName;
	}
	
	/**
	 * 数据库文件不存在时从raw资源复制到应用目录下，并打开
	 */
	private SQLiteDatabase copyAndOpen(String databaseFilename) {
        
        SQLiteDatabase sqLiteDatabase = null;
        
        try {
            // An existing file at this path is opened as is and is never overwritten from the
            // resource.
            dbFile = new File(databaseFilename);
            
            // 本地数据库文件不存在
            if (!dbFile.exists()) {
                InputStream is = context.getResources().openRawResource(R.raw.college);
                FileOutputStream fos = null;
                boolean copied = false;
                try {
                    fos = new FileOutputStream(databaseFilename);
                    byte[] buff = new byte[bufferSize];
                    int count = 0;
                    
                    // read returns -1 at end of stream, which ends the loop; each chunk written is
                    // at most bufferSize (1024) bytes.
                    while ((count = is.read(buff)) > 0) {
                        fos.write(buff, 0, count);
                        fos.flush();
                    }
                    
                    fos.close();
                    fos = null;
                    copied = true;
                } finally {
                    // On any failure during the copy, the partial file is deleted so that the next
                    // open retries the copy instead of opening a truncated database.
                    if (!copied) {
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException ce) {
                                ce.printStackTrace();
                            }
                        }
                        dbFile.delete();
                    }
                    is.close();
                }
            }
            
            sqLiteDatabase = SQLiteDatabase.openOrCreateDatabase(
            		databaseFilename, null);
        }
        catch (FileNotFoundException fe) {
            fe.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        catch (Exception ie) {
            ie.printStackTrace();
        }

        // Any exception is printed and swallowed, so a failed copy or open yields null here and
        // leaves database null after open().
        return sqLiteDatabase;
    }
	
	/**
     * 初始化执行的操作：必要时复制raw资源中的数据库，并打开
     */
    public final void open() {
    	this.database = copyAndOpen(dbPath);
    }
	
	public final SQLiteDatabase getDatabase() {
		return this.database;
	}
	
	public final void close() {
		if (this.database != null) {
			this.database.close();
		}
	}
}
